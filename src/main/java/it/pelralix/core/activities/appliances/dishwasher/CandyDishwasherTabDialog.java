/*
 * Shows how many tabs an appliance has available, lets the user pick how many more to add, and
 * sends that number to the appliance. The fragment inflates the layout and passes button clicks to
 * an inner presenter. The presenter holds both counts and calls back into the fragment's private
 * on... methods to refresh text and visibility. At creation the presenter loads the current count,
 * or fixed values in demo mode, and shows a how-to disclaimer unless a stored preference
 * suppresses it. While tabs are being sent, a loading layer covers the dialog.
 */
package it.pelralix.core.activities.appliances.dishwasher;

import android.app.Dialog;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import it.pelralix.core.CandyApplication;
import it.pelralix.core.R;
import it.pelralix.core.classes.utilities.CandyNetworkUtility;
import it.pelralix.core.classes.utilities.CandyStringUtility;
import it.pelralix.core.classes.utilities.CandyUIUtility;
import it.pelralix.core.classes.utilities.Utility;
import it.pelralix.core.connectionmanager.ConnectionManager;
import it.pelralix.core.connectionmanager.RemoteApplianceInterface;
import it.pelralix.core.managers.CandyPreferencesManager;

import org.json.JSONException;
import org.json.JSONObject;

public class CandyDishwasherTabDialog extends DialogFragment implements View.OnClickListener {

    /**
     * Argument key for the appliance UID; if it is absent, the dialog skips the remote lookup
     * outside demo mode.
     */
    public static final String APPLIANCE_UID = "APPLIANCE_UID";

    private DWTabsPresenter presenter;
    private Button buttonAdd;
    private Button buttonSub;
    private TextView yourRemoteTabs;
    private TextView addingTabsText;
    private Button buttonAddTabs;
    private Button buttonCloseTabs;

    private CheckBox checkboxShowNoMore;
    private Button buttonCloseDisclaimer;
    private View disclaimerContainer;
    private View loadingContainer;
    private View workingPanel;

    private View buttonShowDisclaimer;

    /**
     * The framework recreates fragments through this no-argument constructor, so input must arrive
     * through getArguments().
     */
    public CandyDishwasherTabDialog() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.dw_tabs, container, false);
        // Views must be bound before the presenter is created, because in demo mode or without a
        // UID it calls back synchronously and updates them.
        initUI(v);

        String applianceUid = null;
        // With no arguments bundle or no UID entry, applianceUid stays null and updateFromRemote
        // falls back to onCannotUpdate.
        if (getArguments() != null && getArguments().getString(APPLIANCE_UID) != null) {
            applianceUid = getArguments().getString(APPLIANCE_UID);
        }

        presenter = new DWTabsPresenter(this);
        presenter.updateFromRemote(applianceUid);
        presenter.showDisclaimer();

        return v;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Dropping the title bar here, while the dialog is built and before the fragment's view is
        // attached, keeps the request early enough to take effect.
        dialog.requestWindowFeature(android.view.Window.FEATURE_NO_TITLE);
        // Back and outside taps do nothing, so the close button's dismiss() is the only exit shown
        // here.
        dialog.setCancelable(false);
        return dialog;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check covers a fragment destroyed before onCreateView ran; otherwise the
        // presenter's view reference is cleared and the presenter is released.
        if (presenter != null) {
            presenter.onDestroy();
            presenter = null;
        }

    }

    private void initUI(View v) {
        workingPanel = v.findViewById(R.id.working_panel);

        TextView tt = v.findViewById(R.id.you_have_title);
        CandyUIUtility.setFont(tt, getContext());

        yourRemoteTabs = v.findViewById(R.id.you_have_current_tabs);
        CandyUIUtility.setFont(yourRemoteTabs, getContext());

        addingTabsText = v.findViewById(R.id.adding_tabs_value);
        CandyUIUtility.setFont(addingTabsText, getContext());

        buttonAdd = v.findViewById(R.id.add_1_tab);
        buttonAdd.setOnClickListener(this);
        CandyUIUtility.setFont(buttonAdd, getContext());

        buttonSub = v.findViewById(R.id.sub_1_tab);
        buttonSub.setOnClickListener(this);
        CandyUIUtility.setFont(buttonSub, getContext());

        buttonAddTabs = v.findViewById(R.id.add_tabs_button);
        buttonAddTabs.setOnClickListener(this);
        CandyUIUtility.setFont(buttonAddTabs, getContext());


        buttonCloseTabs = v.findViewById(R.id.close_tabs);
        buttonCloseTabs.setOnClickListener(this);
        CandyUIUtility.setFont(buttonCloseTabs, getContext());

        buttonShowDisclaimer = v.findViewById(R.id.show_discl);
        buttonShowDisclaimer.setOnClickListener(this);

        loadingContainer = v.findViewById(R.id.loading_info);
        // onClick has no branch for this overlay, but registering a listener makes it clickable,
        // so taps on the loading layer are consumed and do not reach the buttons beneath.
        loadingContainer.setOnClickListener(this);

        ProgressBar pb = v.findViewById(R.id.progress);
        // If tinting fails, the spinner keeps its default colour and the dialog still opens.
        try {
            int colorPrimary = ContextCompat.getColor(getContext(), R.color.colorAccent);
            pb.getIndeterminateDrawable().setColorFilter(colorPrimary, PorterDuff.Mode.MULTIPLY);
        } catch (Exception ex) {

        }


        disclaimerContainer = v.findViewById(R.id.disclaimer_layer);
        // Same as the loading layer: the disclaimer overlay swallows taps so the panel underneath
        // cannot be used while it is shown.
        disclaimerContainer.setOnClickListener(this);
        TextView disText = v.findViewById(R.id.disclaimer_text);
        String tx = CandyStringUtility.internationalize(getContext(), R.string.DW_TABS_HOWTO_TEXT, new String[]{""});
        disText.setText(tx);
        CandyUIUtility.setFont(disText, getContext());

        checkboxShowNoMore = v.findViewById(R.id.disclaimer_checkbox);
        CandyUIUtility.setFont(checkboxShowNoMore, getContext());

        buttonCloseDisclaimer = v.findViewById(R.id.disclaimer_close);
        buttonCloseDisclaimer.setOnClickListener(this);
        CandyUIUtility.setFont(buttonCloseDisclaimer, getContext());


    }

    @Override
    public void onClick(View v) {
        // Buttons are told apart by identity against the fields bound in initUI, so these fields
        // must be set before any click.
        if (v == buttonAdd) {
            presenter.addTabs(1);
        } else if (v == buttonSub) {
            presenter.addTabs(-1);
        } else if (v == buttonCloseDisclaimer) {
            // The preference is written only when the box is checked; the overlay hides either
            // way.
            presenter.hideDisclaimer(checkboxShowNoMore.isChecked());
            disclaimerContainer.setVisibility(View.GONE);
        } else if (v == buttonCloseTabs) {
            dismiss();
        } else if (v == buttonAddTabs) {
            // The loading layer is shown before the request and hidden again in the presenter's
            // completion callbacks.
            showLoading(true);
            presenter.updateRemote();
        } else if (v == buttonShowDisclaimer) {
            presenter.showDisclaimerOnDemand();
        }
    }

    /**
     * Any count above 1 picks the plural string and everything else the singular one, so 0 also
     * uses the singular form. For example, 3 formats the plural string with "3". Hides loading and
     * reveals the panel.
     */
    private void onUpdate(int remoteTabs) {
        String text;
        if (remoteTabs > 1)
            text = CandyStringUtility.internationalize(getContext(), R.string.DW_TABS_N_TABS_PLUR, new String[]{"" + remoteTabs});
        else
            text = CandyStringUtility.internationalize(getContext(), R.string.DW_TABS_N_TABS_SING, new String[]{"" + remoteTabs});
        yourRemoteTabs.setText(text);
        showLoading(false);
        showPanel(true);
    }

    /**
     * Reveals the panel without touching the count text, which keeps whatever the layout set.
     */
    private void onCannotUpdate() {
        showPanel(true);
        showLoading(false);
    }

    private void showLoading(boolean show) {
        loadingContainer.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    private void showPanel(boolean show) {
        // INVISIBLE keeps the panel's space in the layout while data loads, whereas the loading
        // layer uses GONE.
        workingPanel.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
    }

    private void onAddingTabsChanged(int addingTabs) {
        String text;
        if (addingTabs > 1)
            text = CandyStringUtility.internationalize(getContext(), R.string.DW_TABS_ADD_N_TABS_PLUR, new String[]{"" + addingTabs});
        else
            text = CandyStringUtility.internationalize(getContext(), R.string.DW_TABS_ADD_N_TABS_SING, new String[]{"" + addingTabs});
        addingTabsText.setText(text);
    }

    /**
     * The checkbox starts checked when the user has already opted out, so closing again keeps that
     * choice.
     */
    private void onDisplayDisclaimer(boolean showNoMore) {
        checkboxShowNoMore.setChecked(showNoMore);
        disclaimerContainer.setVisibility(View.VISIBLE);
    }


    /**
     * Holds addingTabs, which starts at 1 and is never allowed below 1, and the last known
     * remoteTabs. It uses the enclosing fragment's getContext and getActivity, and receives lookup
     * results through RemoteApplianceInterface.
     */
    private class DWTabsPresenter implements RemoteApplianceInterface {
        private CandyDishwasherTabDialog view;
        int addingTabs = 1;
        int remoteTabs;

        private String uid = null;

        public DWTabsPresenter(CandyDishwasherTabDialog view) {
            this.view = view;
        }

        public void addTabs(int count) {
            addingTabs += count;
            // Clamp example: at 1, a count of -1 gives 0, which is raised back to 1. At 3, a count
            // of +1 gives 4.
            if (addingTabs < 1) addingTabs = 1;
            view.onAddingTabsChanged(addingTabs);
        }

        public void onDestroy() {
            view = null;
        }

        public void showDisclaimer() {
            String nomore = CandyPreferencesManager.getString("dw.tabs.disclaimer");
            // Shown automatically only while no value is stored under the key; any stored value
            // suppresses it.
            if (nomore == null) {
                view.onDisplayDisclaimer(false);
            }
        }

        public void showDisclaimerOnDemand() {
            String nomore = CandyPreferencesManager.getString("dw.tabs.disclaimer");
            // Always shows the overlay on request, and ticks the checkbox when an opt-out is
            // already stored.
            view.onDisplayDisclaimer(nomore != null);
        }

        public void hideDisclaimer(boolean noMore) {
            if (noMore) {
                CandyPreferencesManager.putString("dw.tabs.disclaimer", "hide");
            }
        }

        public void updateFromRemote(final String uid) {
            // Demo mode displays one available tab and one to add without contacting the network.
            if (CandyApplication.isDemo(getContext())) {
                view.onUpdate(1);
                view.onAddingTabsChanged(1);
            } else {
                // Kept so updateRemote can target the same appliance later.
                this.uid = uid;
                if (uid == null) {
                    view.onCannotUpdate();
                    return;
                }

                // The first Runnable performs the lookup and the second handles the unauthorized
                // case.
                CandyNetworkUtility.checkToken(getActivity(), new Runnable() {
                    @Override
                    public void run() {


                        // Passes this presenter as the callback, so the result arrives in
                        // onApplianceFound or onApplianceNotFound.
                        ConnectionManager.getApplianceWithUID(uid, getContext(), DWTabsPresenter.this);
                    }
                }, new Runnable() {
                    @Override
                    public void run() {
                        CandyNetworkUtility.handleUnauthorized(getActivity());
                    }
                });

            }
        }

        @Override
        public void onApplianceNotFound(Throwable err) {
            view.onCannotUpdate();
        }

        @Override
        public void onApplianceFound(JSONObject json) {
            // Reset first so that a null reply, a reply without additional_info, or a
            // JSONException all leave the count at 0. available_tabs is read as a string and
            // converted by Utility.parseInt.
            remoteTabs = 0;
            if (json != null && !json.isNull("additional_info")) {
                try {
                    remoteTabs = Utility.parseInt(json.getJSONObject("additional_info").getString("available_tabs"));
                } catch (JSONException e) {
                    e.printStackTrace();
                    remoteTabs = 0;
                }
            }
            view.onUpdate(remoteTabs);
            // Redisplays the user's current selection, which the lookup does not change.
            view.onAddingTabsChanged(addingTabs);
        }

        public void updateRemote() {
            // Demo mode updates locally: with 4 remote and 3 adding, the result is 7 remote and
            // adding resets to 1.
            if (CandyApplication.isDemo(getContext())) {
                remoteTabs += addingTabs;
                addingTabs = 1;
                view.onUpdate(remoteTabs);
                view.onAddingTabsChanged(addingTabs);
            } else {
                CandyNetworkUtility.checkToken(getActivity(), new Runnable() {
                    @Override
                    public void run() {


                        // The amount is sent as a string under the "new_tabs" field. On success
                        // the local count is advanced by the sent amount rather than read back,
                        // for example 2 remote plus 3 sent shows 5.
                        ConnectionManager.updateApplianceWithField(uid, "new_tabs", addingTabs + "", getContext(), new Runnable() {
                                    @Override
                                    public void run() {
                                        remoteTabs += addingTabs;
                                        addingTabs = 1;
                                        view.onUpdate(remoteTabs);
                                        view.onAddingTabsChanged(addingTabs);
                                        showLoading(false);
                                    }
                                }, new Runnable() {
                                    @Override
                                    public void run() {
                                        // On failure only the loading layer hides, so addingTabs
                                        // keeps the user's choice for another attempt.
                                        showLoading(false);
                                    }
                                }
                        );


                    }
                }, new Runnable() {
                    @Override
                    public void run() {
                        CandyNetworkUtility.handleUnauthorized(getActivity());
                    }
                });
            }
        }
    }


}
