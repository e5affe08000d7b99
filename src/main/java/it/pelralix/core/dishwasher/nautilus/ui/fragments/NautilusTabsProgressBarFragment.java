/*
 * Shows the dishwasher's remaining detergent-tab supply as a progress bar and a text line, first
 * from cached preferences and then refreshed from the appliance. When the view is created,
 * updateUI draws the cached box size and available count, then calls updateTabs, which sends a
 * data-retrieval command through the hosting NautilusActivity's washer. If the response carries
 * values that differ from the cached ones, both are written to preferences and updateUI(false)
 * redraws without sending another request, so a refresh does not chain into a new one. The button
 * opens the tab settings screen with the current count, and the info icon opens an explanation, as
 * an activity on phones or as a dialog otherwise.
 */
package it.pelralix.core.dishwasher.nautilus.ui.fragments;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import it.pelralix.core.R;
import it.pelralix.core.classes.utilities.CandyStringUtility;
import it.pelralix.core.classes.utilities.Utility;
import it.pelralix.core.dishwasher.nautilus.manager.Preferences;
import it.pelralix.core.dishwasher.nautilus.model.command.RetrieveDataCommand;
import it.pelralix.core.dishwasher.nautilus.services.ServiceListener;
import it.pelralix.core.dishwasher.nautilus.ui.activities.NautilusActivity;
import it.pelralix.core.dishwasher.nautilus.ui.activities.NautilusStatsInfoActivity;
import it.pelralix.core.dishwasher.nautilus.ui.activities.NautilusTabSettingsActivity;
import it.pelralix.core.dishwasher.nautilus.ui.dialog.NautilusStatsInfoDialogFragment;
import it.pelralix.core.dishwasher.nautilus.ui.widget.NautilusProgressBar;
import it.pelralix.core.interfaces.CandyApplianceStatusUpdateInterface;
import it.pelralix.core.models.appliances.CandyDishWasher;

import okhttp3.ResponseBody;

import org.json.JSONObject;

public class NautilusTabsProgressBarFragment extends NautilusStatisticsBaseFragment implements CandyApplianceStatusUpdateInterface
{
    private Preferences mPreferences;
    private View mView;
    private Button mSetTabsButton;

    private NautilusProgressBar limestoneAbProgressBar;

    private CandyDishWasher mWasher;

    private int mTabsBoxSize;
    /**
     * Count drawn by the last updateUI; updateTabs compares the response against this and
     * mTabsBoxSize to decide whether anything must be stored and redrawn.
     */
    private int mAvailableTabs;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        mView = inflater.inflate(R.layout.fragment_nautilus_tabs, container, false);

        mWasher = Utility.getSharedDataManager(getActivity()).getNautilusDishwasher();
        // Clicks on the info icon open the explanation screen or dialog built in showInfo.
        mView.findViewById(R.id.stats_tabs_i_imageView).setOnClickListener(v -> showInfo());
        return mView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        // mPreferences must be set before updateUI runs, since updateUI reads both cached values
        // from it; mView is already set because onCreateView runs first.
        mPreferences = Preferences.getInstance(getActivity());
        mSetTabsButton = (Button) mView.findViewById(R.id.set_tabs_button);
        mSetTabsButton.setOnClickListener(v -> startTabsActivity());
        limestoneAbProgressBar = (NautilusProgressBar)mView.findViewById(R.id.tabs_level);
        // Passing true draws the cached values now and also asks the appliance for fresh ones.
        updateUI(true);
    }

    @Override
    public void onStatusUpdated()
    {
    }

    @Override
    public void onStatusUpdateFailed(Throwable error)
    {
    }

    /**
     * Does nothing until onCreateView has set mView; the flag decides whether a network refresh
     * follows the redraw.
     */
    public void updateUI(boolean update)
    {
        if(mView != null)
        {
            // Both values default to 100 when nothing is stored, so a first launch shows a full
            // bar, 100 of 100, until the appliance answers.
            mTabsBoxSize = mPreferences.getInt("MAX_TABS_SIZE", 100);
            mAvailableTabs = mPreferences.getInt("AVAILABLE_TABS", 100);
            limestoneAbProgressBar.setMax(mTabsBoxSize);
            limestoneAbProgressBar.setProgress(mAvailableTabs);

            TextView textView = (TextView)mView.findViewById(R.id.tabs_available);
            // The count is placed into the localized DW_TABS_AVAILABLE string as its only
            // parameter.
            textView.setText(CandyStringUtility.internationalize(getActivity(), R.string.DW_TABS_AVAILABLE, new String[]{String.valueOf(mAvailableTabs)}));

            if(update)
                updateTabs();
        }
    }

    /**
     * Requires the host activity to be a NautilusActivity; the command is addressed to that
     * washer's uid.
     */
    public void updateTabs()
    {
        ((NautilusActivity) getActivity()).getWasher().sendCommand(((NautilusActivity) getActivity()).getWasher().uid, new RetrieveDataCommand(getActivity(), ((NautilusActivity)getActivity()).getWasher()), new ServiceListener<ResponseBody>()
        {
            @Override
            public void onSuccess(ResponseBody t, boolean saveLastSync)
            {
                try
                {
                    // Expects the body to hold appliance.additional_info, with available_tabs and
                    // tabs_box_size as numeric strings, for example "12" and "30".
                    JSONObject json = new JSONObject(t.string());
                    JSONObject applianceFullData = (JSONObject)json.get("appliance");
                    JSONObject additionalInfo = (JSONObject)applianceFullData.get("additional_info");
                    int tabs = Integer.valueOf((String) additionalInfo.get("available_tabs"));
                    int maxSize = Integer.valueOf((String) additionalInfo.get("tabs_box_size"));
                    // Writes only on a change; for example, cached 100/100 and a response of 12/30
                    // stores both values and redraws the bar at 12 of 30.
                    if(tabs != mAvailableTabs || maxSize != mTabsBoxSize)
                    {
                        try
                        {
                            mPreferences.set("AVAILABLE_TABS", tabs);
                        } catch (Exception e)
                        {
                            // If storing the count fails, 100 is stored instead.
                            mPreferences.set("AVAILABLE_TABS", 100);
                        }

                        try
                        {
                            mPreferences.set("MAX_TABS_SIZE", maxSize);
                        } catch (Exception e)
                        {
                            // If storing the box size fails, the stored available count is used as
                            // the box size, so the bar reads full.
                            mPreferences.set("MAX_TABS_SIZE", mPreferences.getInt("AVAILABLE_TABS"));
                        }

                        // false rereads the new preferences and redraws without sending another
                        // command.
                        updateUI(false);
                    }
                } catch (Exception e)
                {
                }
            }

            @Override
            public void onError(String errorMessage, Integer errorCode, boolean broadcast)
            {

            }
        });


    }

    /**
     * Opens the tab settings screen and passes the current count under the "tabs" extra.
     */
    private void startTabsActivity()
    {
        Intent intent = new Intent(getActivity(), NautilusTabSettingsActivity.class);
        intent.putExtra("tabs", new Integer(mAvailableTabs));
        getActivity().startActivity(intent);
    }

    private void showInfo()
    {
        Bundle extras = new Bundle();
        extras.putInt("title_extra", R.string.GEN_BACK);
        extras.putInt("image_res_id_extra", R.drawable.riserva_pastiglie);
        extras.putInt("content_extra", R.string.DW_INFO_DETAIL_TABS_CELLS);
        // MIN_TABS from the settings fragment is passed as the parameter for the detail text.
        extras.putString("content_extra_parameter", NautilusTabSettingsFragment.MIN_TABS);
        // Phones get a full-screen activity with a slide transition; other devices get a child
        // dialog fragment.
        if (Utility.isPhone(getActivity()))
        {
            Intent intent = new Intent(getActivity(), NautilusStatsInfoActivity.class);
            intent.putExtras(extras);
            startActivity(intent);
            getActivity().overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
        } else
        {
            NautilusStatsInfoDialogFragment subfragment = new NautilusStatsInfoDialogFragment();
            subfragment.setArguments(extras);
            subfragment.show(getChildFragmentManager(), "stats_info");
            // Runs the show transaction at once so that getDialog returns the created dialog on
            // the next line.
            getChildFragmentManager().executePendingTransactions();
            Dialog dialog = subfragment.getDialog();
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener()
            {
                @Override
                public void onDismiss(DialogInterface dialogInterface)
                {
                }
            });
        }

    }
}
