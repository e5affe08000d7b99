/*
 * Adapts the washer home screen: the favourites button is shown and the zoom button hidden, the
 * programme screen opens as HNautilusProgramActivity, and resuming from pause sends a
 * NautilusPauseWasherCommand built for this washer.
 */
package it.pelralix.core.dishwasher.hnautilus.ui.activities;

import android.view.View;

import it.pelralix.core.dishwasher.hnautilus.model.command.NautilusPauseWasherCommand;
import it.pelralix.core.dishwasher.nautilus.ui.activities.NautilusWasherHomeActivity;

public class HNautilusWasherHomeActivity extends NautilusWasherHomeActivity {

    @Override
    public void setButtonVisibility(){
        mFavouritesButton.setVisibility(View.VISIBLE);
        mZoomImageButton.setVisibility(View.GONE);
    }

    @Override
    protected Class getProgramActivity(){
        return HNautilusProgramActivity.class;
    }

    @Override
    protected void resumePause(){
        sendCommand(new NautilusPauseWasherCommand(this,false, getWasher()));
    }
}
