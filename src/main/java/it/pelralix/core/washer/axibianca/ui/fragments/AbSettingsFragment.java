/*
 * Shows the washer settings screen and keeps each control in step with stored state. Checkup and
 * warning switches read and write the Preferences singleton, while the chatbot switch and language
 * choice live on the washer taken from the host AbActivity. onCreateView inflates the layout and
 * fetches Preferences, and onViewCreated then builds the controls through initUi, so helpers here
 * need both to have run. loadOrRefreshDRS draws the Amazon DRS section, hiding it in demo mode or
 * without support, and otherwise sets texts, rows and listeners that open DRSActivity or run the
 * unsubscribe flow. Each resume logs the page and redraws that section.
 */
package it.pelralix.core.washer.axibianca.ui.fragments;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import it.pelralix.core.CandyApplication;
import it.pelralix.core.R;
import it.pelralix.core.activities.enrollment.drs.DRSActivity;
import it.pelralix.core.activities.enrollment.drs.connection.amazon.DRSAmazonConnector;
import it.pelralix.core.activities.enrollment.drs.connection.server.DRSServerRouter;
import it.pelralix.core.classes.FirebaseAnalyticsManager;
import it.pelralix.core.classes.utilities.CandyUIUtility;
import it.pelralix.core.datamanager.CandyDataManager;
import it.pelralix.core.models.appliances.CandyAppliance;
import it.pelralix.core.models.appliances.CandyWasher;
import it.pelralix.core.washer.axi.ui.activities.AxiWasherHardnessActivity;
import it.pelralix.core.washer.axibianca.chatbot.ChatbotManagerV2;
import it.pelralix.core.washer.axibianca.manager.Preferences;
import it.pelralix.core.washer.axibianca.ui.activities.AbActivity;
import it.pelralix.core.washer.axibianca.ui.activities.AbCareDoseSettingsActivity;

import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import org.apache.commons.lang3.StringUtils;

public class AbSettingsFragment extends AbStatisticsBaseFragment {


    /**
     * Settings store used by all checkup and warning listeners; it is set in onCreateView, so it
     * is null before that.
     */
    private Preferences mPreferences;
    /**
     * Root of the inflated layout; every findViewById in this class searches under it.
     */
    private View mView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.bianca_settings_fragment, container, false);

        mPreferences = Preferences.getInstance(getActivity());

        return mView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initUi();
    }

    @Override
    public void onResume() {
        // The base class runs fillWithDemoData or updateUI here; neither is overridden in this
        // class, so both stay the base's empty hooks.
        super.onResume();

        // Taken from the data manager rather than the host activity; its serial number tags the
        // analytics page event.
        CandyAppliance appliance = CandyDataManager.getInstance().getAxiBiancaWasher();

        FirebaseAnalyticsManager.INSTANCE.logPage(this, "washer_settings", appliance.serialNumber);
        // back from the DRS screens, the Amazon section shows what they changed
        loadOrRefreshDRS();
    }

    private void initUi() {
        final SwitchCompat checkupSwitch = mView.findViewById(R.id.automatic_checkup);
        final SwitchCompat completeCheckupSwitch = mView.findViewById(R.id.complete_checkup);
        final SwitchCompat filterCheckupSwitch = mView.findViewById(R.id.filter_cleaning);
        final SwitchCompat resistanceCheckupSwitch = mView.findViewById(R.id.resistance_cleaning);
        final SwitchCompat endOfCycleWarningSwitch = mView.findViewById(R.id.end_of_cycle_warning);
        SwitchCompat chatBotDisabledSwitch = mView.findViewById(R.id.settings_disable_chatbot_switch);

        final LinearLayout optionsContainer = mView.findViewById(R.id.automatic_checkup_options);
        // The options start shown or hidden from the stored flag; later changes go through the
        // fade in the checkup switch listener.
        optionsContainer.setVisibility(mPreferences.isAutomaticCheckupEnabled() ? View.VISIBLE : View.GONE);

        loadOrRefreshDRS();
        initCheckUpModeRadioGroup();
        initBotLanguagesRadioGroup();

        // Initial states are set before any listener is attached, so restoring them writes nothing
        // back into Preferences or the washer.
        checkupSwitch.setChecked(mPreferences.isAutomaticCheckupEnabled());
        completeCheckupSwitch.setChecked(mPreferences.isCompleteCheckupEnabled());
        filterCheckupSwitch.setChecked(mPreferences.isFilterCleaningEnabled());
        resistanceCheckupSwitch.setChecked(mPreferences.isResistanceCleaningEnabled());
        endOfCycleWarningSwitch.setChecked(mPreferences.isEndCycleWarningEnabled());
        chatBotDisabledSwitch.setChecked(washer().isChatbotDisabled());

        // The language list is hidden while the chatbot is disabled; the disable switch listener
        // below keeps it in step afterwards.
        mView.findViewById(R.id.settings_chatbot_languages_container_linearLayout).setVisibility(washer().isChatbotDisabled() ? View.GONE : View.VISIBLE);
        checkupSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, final boolean isChecked) {
                mPreferences.enableAutomaticCheckup(isChecked);
                // Fades the options to full or zero opacity over 300 ms and changes visibility
                // only once the fade ends, so a hidden container frees its space after it has
                // faded out.
                optionsContainer.animate().alpha(isChecked ? 1 : 0).setDuration(300).setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        optionsContainer.setVisibility(isChecked ? View.VISIBLE : View.GONE);
                    }
                });
            }
        });

        completeCheckupSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                mPreferences.enableCompleteCheckup(isChecked);
            }
        });

        filterCheckupSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                mPreferences.enableFilterCleaning(isChecked);
            }
        });

        resistanceCheckupSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                mPreferences.enableResistanceCleaning(isChecked);
            }
        });

        endOfCycleWarningSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                mPreferences.enableEndCycleWarning(isChecked);
            }
        });

        chatBotDisabledSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                washer().setChatbotDisabled(isChecked);
                mView.findViewById(R.id.settings_chatbot_languages_container_linearLayout).setVisibility(isChecked ? View.GONE : View.VISIBLE);
            }
        });

        mView.findViewById(R.id.settings_autodose_textView).setOnClickListener(view -> {
            // Candy builds open the care dose settings and all other builds open the Axi hardness
            // screen; the slide animation is applied right after the start call.
            startActivity(new Intent(getActivity(), CandyApplication.isCandy(getActivity()) ? AbCareDoseSettingsActivity.class : AxiWasherHardnessActivity.class));

            getActivity().overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
        });

        AbActivity activity = (AbActivity) getActivity();

        // Washers with autodose get relabelled title and entry texts; the click target stays the
        // same.
        if (activity.getWasher().supportsAutodose()) {
            ((TextView) mView.findViewById(R.id.autodose_title)).setText(R.string.WM_DETERGENT_SETTINGS_WATER);
            ((TextView) mView.findViewById(R.id.settings_autodose_textView)).setText(R.string.WM_SETTINGS_SET_AUTODOSE);
        }

    }

    /**
     * Casts the host to AbActivity on every call, so the fragment must be attached to one; the
     * result can be null, which loadOrRefreshDRS checks for.
     */
    CandyWasher washer() {
        return ((AbActivity) getActivity()).getWasher();
    }

    /**
     * Called from initUi, on each resume and after a successful unsubscribe to redraw the Amazon section.
     * Each call replaces the click listeners set by the one before.
     */
    private void loadOrRefreshDRS() {
        // Demo mode, a missing washer and a washer without DRS support each hide the whole Amazon
        // container and return before any text or listener is touched.
        if(CandyApplication.isDemo(CandyApplication.getAppContext())){
            mView.findViewById(R.id.amazon_container).setVisibility(View.GONE);
            return;
        }
        if(washer() == null){
            mView.findViewById(R.id.amazon_container).setVisibility(View.GONE);
            return;
        }
        if(!washer().supportsAmazonDRS()){
            mView.findViewById(R.id.amazon_container).setVisibility(View.GONE);
            return;
        }
        TextView amazonTextView = mView.findViewById(R.id.amazon_textview);
        TextView chooseProductTextView = mView.findViewById(R.id.select_product_textview);
        LinearLayout detergentConsumptionContainer = mView.findViewById(R.id.consumable_usage_container);
        LinearLayout chooseProductContainer = mView.findViewById(R.id.select_product_container);
        LinearLayout unsubscribeAmazonContainer = mView.findViewById(R.id.unsubscrive_amazon_container);

        // DRS state is read from the data manager's washer, not from washer(); the listeners below
        // capture this instance.
        CandyAppliance app = CandyDataManager.getInstance().getAxiBiancaWasher();

        // With DRS enabled the section shows the settings wording plus the consumption and
        // unsubscribe rows; otherwise it invites activation and hides both rows.
        if(app.hasEnabledAmazonDRS()){
            amazonTextView.setText(getString(R.string.DRS_SETTINGS_BODY));
            chooseProductTextView.setText(getString(R.string.DRS_SETTINGS_SET_PRODUCTS));
            detergentConsumptionContainer.setVisibility(View.VISIBLE);
            unsubscribeAmazonContainer.setVisibility(View.VISIBLE);


        }else {
            amazonTextView.setText(getString(R.string.DRS_ACTIVATE_INFO));
            chooseProductTextView.setText(R.string.DRS_DO_ACTIVATE);
            detergentConsumptionContainer.setVisibility(View.GONE);
            unsubscribeAmazonContainer.setVisibility(View.GONE);
        }

        detergentConsumptionContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Looks the washer up again at click time, so the uid comes from the current data
                // manager state.
                CandyAppliance app = CandyDataManager.getInstance().getAxiBiancaWasher();

                DRSActivity.show(getActivity(), app.uid, false, DRSActivity.DRSActionType.advanced);
            }
        });
        chooseProductContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Settings when DRS is enabled on the washer captured when the section was drawn,
                // login otherwise; the uid passed on comes from the fresh lookup below.
                DRSActivity.DRSActionType action = app.hasEnabledAmazonDRS() ? DRSActivity.DRSActionType.settings : DRSActivity.DRSActionType.login;
                CandyAppliance app = CandyDataManager.getInstance().getAxiBiancaWasher();

                DRSActivity.show(getActivity(), app.uid, false, action);
            }
        });
        unsubscribeAmazonContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Asks for confirmation first; the cancel action is empty, so dismissing the popup
                // changes nothing.
                CandyUIUtility.showNaivePopup(getString(R.string.GEN_WARNING), getString(R.string.DRS_UNSUBSCRIBE_ALERT), getString(R.string.GEN_OK), getString(R.string.GEN_CANCEL), getContext(), new Runnable() {
                    @Override
                    public void run() {
                        // Two network steps run in order: fetch a refresh token from the server
                        // for this uid, then deregister with Amazon using it; a failure at either
                        // step shows the same generic failure popup.
                        DRSServerRouter serverRouter = new DRSServerRouter(CandyDataManager.loadToken(getContext()));
                        serverRouter.getRefreshToken(app.uid, (token) -> {
                            DRSAmazonConnector drsAmazonConnector = new DRSAmazonConnector(app.serialNumber, app.drsDeviceModel(), getContext());
                            drsAmazonConnector.deregister(token,()-> {
                                // The access token is cleared and persisted before the redraw, so
                                // loadOrRefreshDRS rebuilds the section from the updated
                                // appliance.
                                app.lwa_access_token = "";
                                app.upadateLwa_access_token();
                                loadOrRefreshDRS();
                                CandyUIUtility.showNaivePopup(getString(R.string.GEN_ATTENTION), getString(R.string.DRS_UNSUBSCRIBED), getString(R.string.GEN_OK), getContext());
                                // Each callback returns null because its interface expects a
                                // return value.
                                return null;
                            }, (error) -> {
                                CandyUIUtility.showNaivePopup(getString(R.string.GEN_ATTENTION), getString(R.string.GEN_OPERATION_FAILURE), getString(R.string.GEN_OK), getContext());
                                return null;
                            });
                            return null;
                        }, (error) -> {
                            CandyUIUtility.showNaivePopup(getString(R.string.GEN_ATTENTION), getString(R.string.GEN_OPERATION_FAILURE), getString(R.string.GEN_OK), getContext());
                            return null;
                        });
                    }

                }, new Runnable() {
                    @Override
                    public void run() {
                    }
                });
            }


        });

    }

    /**
     * Checks the button whose child index equals the stored mode, so stored mode 1 checks the
     * second child; the listener is attached afterwards, so this restore saves nothing.
     */
    private void initCheckUpModeRadioGroup() {
        RadioGroup checkupOptions = mView.findViewById(R.id.automatic_checkup_options_radio_group);

        for (int i = 0; i < checkupOptions.getChildCount(); i++) {
            RadioButton button = (RadioButton) checkupOptions.getChildAt(i);

            if (mPreferences.getAutomaticCycleMode() == i) {
                button.setChecked(true);
            }
        }

        checkupOptions.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int ID) {
                // The mode is the position of the chosen option in the group
                int mode = 2;

                // Any id other than the every-cycle and weekly options falls through to mode 2.
                if (ID == R.id.every_cycle_checkup) {
                    mode = 0;
                } else if (ID == R.id.weekly_checkup) {
                    mode = 1;
                }

                mPreferences.setAutomaticCycleMode(mode);

            }
        });
    }

    private void initBotLanguagesRadioGroup() {

        // The container is shown only for a supported chatbot that is not disabled and hidden when
        // unsupported; a supported but disabled chatbot leaves the layout's own visibility.
        if (ChatbotManagerV2.isChatbotSupported(washer())) {
            if (!washer().isChatbotDisabled())
                mView.findViewById(R.id.settings_chatbot_container_linearLayout).setVisibility(View.VISIBLE);
        }
        if (!ChatbotManagerV2.isChatbotSupported(washer())) {
            mView.findViewById(R.id.settings_chatbot_container_linearLayout).setVisibility(View.GONE);
        }
        LinearLayout languagesContainer = mView.findViewById(R.id.languages_container);
        // The radio group is built in code and filled below with one button per language from the
        // washer.
        RadioGroup group = new RadioGroup(getActivity());
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

            }
        });
        languagesContainer.addView(group, params);

        String[] languages = washer().getChatBotLanguages();
        String language = washer().getChatbotLanguage();
        // With no stored language the first entry becomes the choice and is saved on the washer;
        // this needs a non-empty language list.
        if (language == null){
            washer().setChatbotLanguage(languages[0]);
            language = languages[0];
        }

        for (int i = 0; i < languages.length; i++) {
            // Labels are each tag's language name in the device locale with the first letter
            // capitalized; the button id is its index in the list.
            RadioButton button = getRadioButton(StringUtils.capitalize(Locale.forLanguageTag(languages[i]).getDisplayLanguage()), i, language.equals(languages[i]));
            group.addView(button, params);
        }
    }

    private RadioButton getRadioButton(String text, int id, boolean checked) {
        RadioButton button = new RadioButton(getActivity());
        button.setText(text);
        button.setChecked(checked);
        // The id doubles as the index into the language list fetched again below, which must keep
        // the same order as the caller's array.
        button.setId(id);
        button.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_START);
        // Right-to-left layout direction places the radio mark at the right edge of the row.
        button.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        String[] languages = washer().getChatBotLanguages();
        button.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Only the newly checked button writes, so unchecking the previous one saves
                // nothing.
                if (isChecked)
                    washer().setChatbotLanguage(languages[id]);
            }
        });
        return button;
    }


}
