/*
 * Phone version of the washer-dryer à la carte screen. It always uses a two-column grid and hides
 * the text label inside the spin selector once a programme is found.
 */
package it.pelralix.core.activities.appliances.dualtech.washer;

import android.view.View;
import android.widget.TextView;

import it.pelralix.core.R;
import it.pelralix.core.activities.appliances.dualtech.washer.adapter.ALaCarteGridAdapter;

public class WSHR_01_ALaCarteWasherDryerDualTechPhone extends WSHR_01_ALaCarteWasherDryerDualTech {

    @Override
    protected int getColsForGrid(ALaCarteGridAdapter gridAdapter) {
        return 2;
    }

    @Override
    public void onProgramFound(String programName) {
        // The parent handles the found programme first, and then the spin selector's text view is
        // hidden.
        super.onProgramFound(programName);

        TextView textView = (TextView)spinSelectorView.findViewById(R.id.text);
        textView.setVisibility(View.GONE);
    }


}
