/*
 * Phone variant of the à la carte washer screen. It keeps the parent's whole step flow and changes
 * only the layout: the grid always has two columns, and the text inside the spin selector is
 * hidden.
 */
package it.pelralix.core.activities.appliances.dualtech.washer;

import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import it.pelralix.core.R;
import it.pelralix.core.activities.appliances.dualtech.washer.adapter.ALaCarteGridAdapter;
import it.pelralix.core.activities.appliances.dualtech.washer.presenter.ALaCarteWasherDTPresenter;
import it.pelralix.core.interfaces.CandyFragmentDelayInterface;

public class WSHR_01_ALaCarteWasherDualTechPhone extends WSHR_01_ALaCarteWasherDualTech implements View.OnClickListener, ALaCarteWasherDTPresenter.ALaCarteWasherDTPresenterInterface, CandyFragmentDelayInterface{
    @Override
    public void onProgramFound(String assistedProgramName) {
        // super runs first because it creates spinSelectorView.
        super.onProgramFound(assistedProgramName);
        TextView titleTitle = (TextView)spinSelectorView.findViewById(R.id.text);
        titleTitle.setVisibility(View.GONE);
    }
    @Override
    protected int getColsForGrid(ALaCarteGridAdapter adapter){
        // Fixed at two columns whatever the item count.
        return 2;
    }
    @Override
    protected int getStepGravity(){
        return Gravity.CENTER_HORIZONTAL;
    }
}
