/*
 * Lets the user pick a tablet count, starting from the value passed to the constructor, using
 * increase and decrease buttons. Confirming saves the count in Preferences under two keys and
 * sends an UpdateDataCommand to the dishwasher. The activity finishes on success or shows an error
 * dialog on failure. In demo mode no command is sent, and the activity finishes after a 3 second
 * delay. The hosting activity must be a NautilusActivity, because confirmSelection casts to it.
 */
package it.pelralix.core.dishwasher.nautilus.ui.fragments;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import it.pelralix.core.CandyApplication;
import it.pelralix.core.R;
import it.pelralix.core.classes.utilities.CandyStringUtility;
import it.pelralix.core.dishwasher.nautilus.manager.Preferences;
import it.pelralix.core.dishwasher.nautilus.model.DishWasher;
import it.pelralix.core.dishwasher.nautilus.model.command.UpdateDataCommand;
import it.pelralix.core.dishwasher.nautilus.services.ServiceListener;
import it.pelralix.core.dishwasher.nautilus.ui.activities.NautilusActivity;

import okhttp3.ResponseBody;

public class NautilusTabSettingsFragment extends NautilusStatisticsBaseFragment  {


    /**
     * Inserted into the how-to description text.
     */
    public static String MIN_TABS = "5";
    protected View mView;
    private Preferences mPreferences;
    int mTabs;

    /**
     * Initial count, displayed in onViewCreated and changed in place by the buttons.
     */
    public NautilusTabSettingsFragment(int tabs){
        mTabs = tabs;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView =  inflater.inflate(R.layout.nautilus_set_tabs_fragment, container, false);
        mPreferences = Preferences.getInstance(getActivity());

        return mView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.findViewById(R.id.decrease).setOnClickListener(v -> decrease());
        view.findViewById(R.id.increase).setOnClickListener(v -> increase());
        view.findViewById(R.id.confirm).setOnClickListener(v -> confirmSelection());

        ((TextView) mView.findViewById(R.id.description)).setText(CandyStringUtility.internationalize(getActivity(),R.string.DW_TABS_HOWTO_TEXT,new String[]{MIN_TABS}));
        display(mTabs);
    }


    public void increase() {
        // Pre-increment, so the displayed value is the new count; there is no upper limit here.
        display(++mTabs);
    }


    public void decrease() {
        // The count never drops below 0; a press at 0 is ignored.
        if(mTabs > 0){
            mTabs--;
            display(mTabs);
        }

    }


    private void display(int number) {
        ((TextView) mView.findViewById(R.id.tabs)).setText("" + number);
    }


    protected void confirmSelection(){
        NautilusActivity nautilusActivity = (NautilusActivity) getActivity();
        DishWasher dishWasher = nautilusActivity.getWasher();
        // Both preferences are written before the command is sent, so they hold the new count even
        // if sending fails.
        mPreferences.set("MAX_TABS_SIZE", String.valueOf(mTabs));
        mPreferences.set("AVAILABLE_TABS", String.valueOf(mTabs));
        // The progress bar stays visible until the activity finishes; the error path leaves it
        // shown.
        mView.findViewById(R.id.progressBar).setVisibility(View.VISIBLE);
        if(CandyApplication.isDemo(getActivity())){
            // Demo path: no command is sent, and after 3000 ms the activity closes with a
            // slide-down exit.
            Handler handler = new Handler();
            handler.postDelayed( () -> {
                getActivity().finish();
                getActivity().overridePendingTransition(0, R.anim.slide_to_down);
            }, 3000);

            return;
        }

        // The same count is passed as both numeric arguments of the update command.
        nautilusActivity.getWasher().sendCommand(dishWasher.uid,  new UpdateDataCommand( getContext(),  mTabs,  mTabs, dishWasher), new ServiceListener<ResponseBody>() {

            @Override
            public void onSuccess( ResponseBody response,  boolean isLocale) {
                getActivity().finish();
                getActivity().overridePendingTransition(0, R.anim.slide_to_down);
            }

            @Override
            public void onError(String message,  Integer errorCode, boolean isLocale) {
                // On failure the activity stays open and shows the request error dialog.
                NautilusActivity nautilusActivity = (NautilusActivity) getActivity();
                nautilusActivity.showErrorDialog(R.string.CNY_BOT_ERROR_REQUEST, null,  getActivity());
            }
        });
    }

}
