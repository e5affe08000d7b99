/*
 * Builds the care cards for the fridge tab and handles taps on them. User manual (type 3) and help
 * online (type 4) are always listed, and tips and tricks (type 5) only when the app is not Hoover.
 * A tap on id 5 opens the brand's tips URL in a browser, and every other id goes to the base care
 * tab.
 */
package it.pelralix.core.nfc.fragments.fridge;

import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.FragmentActivity;

import it.pelralix.core.CandyApplication;
import it.pelralix.core.R;
import it.pelralix.core.models.appliances.CandyFridgeNFC;
import it.pelralix.core.nfc.classes.CareObject;
import it.pelralix.core.nfc.fragments.CandyNFCCareTab;

import java.util.ArrayList;

public class CandyNFCRFCareTab extends CandyNFCCareTab {
    // card types: 3 user manual, 4 help online, 5 tips and tricks
    @Override
    protected ArrayList<CareObject> getModel() {
        ArrayList<CareObject> objects = new ArrayList<CareObject>();
        objects.add(new CareObject(getContext().getString(R.string.NFC_CARE_USER_MANUAL), 3));
        objects.add(new CareObject(getContext().getString(R.string.NFC_CARE_HELP_ONLINE), 4));
        // Hoover builds get no tips and tricks card.
        if(!CandyApplication.isHoover(this.getActivity()))
            objects.add(new CareObject(getContext().getString(R.string.NFC_CARE_TIPS_N_TRICKS), 5));
        return objects;
    }

    @Override
    public void handleTap(int id, FragmentActivity activity) {
        String brand = CandyApplication.getBrand(getContext());
        // Only id 5 is handled here; the brand read above picks which tips URL is opened.
        if(id == 5) {
            String link = CandyFridgeNFC.getTipsUrl(brand);
            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
            startActivity(browserIntent);
        } else {
            super.handleTap(id,activity);
        }
    }
}
