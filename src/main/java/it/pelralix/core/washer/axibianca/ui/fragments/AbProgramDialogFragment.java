/*
 * Runs the program-selection flow inside one dialog by swapping pages in a single child container.
 * The pages are the program detail page and the settings, options, autodose and suggestion pages
 * that the detail page opens through its ProgramListener callbacks. The detail fragment is built
 * once in addFragment and reused, so every sub-page returns to that same instance through
 * showProgramDetail. Forward pages slide in from the right, and the return to the detail page
 * slides in from the left. Leaving the flow goes through backHome, which either finishes the phone
 * activity with a result or dismisses the dialog.
 */
package it.pelralix.core.washer.axibianca.ui.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentTransaction;

import it.pelralix.core.R;
import it.pelralix.core.classes.utilities.Utility;
import it.pelralix.core.washer.axibianca.model.ProgramSettingParameter;
import it.pelralix.core.washer.axibianca.model.command.Command;
import it.pelralix.core.washer.axibianca.ui.activities.AbActivity;
import it.pelralix.core.washer.axibianca.ui.activities.AbWasherHomeActivity;
import it.pelralix.core.washer.axibianca.ui.dialog.AbProgramSettingsFragment;

public class AbProgramDialogFragment extends AbDialogFragment {

    protected View mView;

    private int mProgramType;
    /**
     * The one detail page instance, created in addFragment and put back into the container each
     * time a sub-page ends; the options confirm path also updates its command clone.
     */
    private AbProgramFragment mAbProgramFragment;
    /**
     * Must be set before the view is created: addFragment passes it to the detail page only when
     * it is non-null, and a later call does not reach the page already built.
     */
    private Command mWashingCycleCommandClone;

    public static AbProgramDialogFragment newInstance(int menuType) {
        AbProgramDialogFragment abProgramDialogFragment = new AbProgramDialogFragment();
        abProgramDialogFragment.setProgramType(menuType);
        return abProgramDialogFragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        mView = inflater.inflate(R.layout.washing_programme_dialog_fragment, container, false);

        addFragment();

        return mView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    protected void addFragment() {

        mAbProgramFragment = AbProgramFragment.newInstance(new AbProgramFragment.ProgramListener() {
            @Override
            public void cancel() {
                backHome(mProgramType, null);

            }

            @Override
            public void close(int selectedProgramType) {

                // Only a positive program type copies the dry setting from the washer's editing
                // command into its washing cycle command; with zero or a negative type that
                // command is left as it was, but its program name is still reported.
                if (selectedProgramType > 0) {
                    ((AbActivity) getActivity()).getWasher().getWashingCycleCommand().setDry(((AbActivity) getActivity()).getWasher().getEditingWashingCycleCommand().getDry());
                }

                backHome(selectedProgramType, ((AbActivity) getActivity()).getWasher().getWashingCycleCommand().getProgramName());
            }

            @Override
            public void back() {
                showProgramDetail();
            }

            @Override
            public void settings(ProgramSettingParameter settingParameter, AbProgramFragment.SettingListener listener) {
                showSettings(settingParameter, listener);
            }

            @Override
            public void options(int selectedProgramType, String optionType, Command washingCycleCommand) {
                showOptions(selectedProgramType, optionType, washingCycleCommand);
            }

            @Override
            public void autodose() {
                showAutodose();
            }

            @Override
            public void suggestion() {
                showSuggestion();
            }
        }, mProgramType);

        if (mWashingCycleCommandClone!= null){
            mAbProgramFragment.setWashingCycleCommandClone(mWashingCycleCommandClone);
        }
        showProgramDetail();
    }

    private void showSettings(ProgramSettingParameter settingParameter, AbProgramFragment.SettingListener listener) {

        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        ft.setCustomAnimations(R.anim.slide_from_right, R.anim.slide_to_left);

        AbProgramSettingsFragment abProgramSettingsFragment = AbProgramSettingsFragment.newInstance(new AbProgramSettingsFragment.ProgramSettingsListener() {
            @Override
            public void confirm(String value) {
                // The chosen value reaches the caller's listener before the detail page is shown
                // again; the back path drops the value without applying it.
                listener.doOperation(value);
                showProgramDetail();
            }

            @Override
            public void back(String value) {
                showProgramDetail();
            }
        });

        abProgramSettingsFragment.setSettingParameter(settingParameter);

        ft.replace(R.id.program_selection_container, abProgramSettingsFragment);
        ft.commit();
    }

    private void showProgramDetail() {

        // When called off the main thread, the call is reposted to the UI thread; if the fragment
        // is no longer attached to an activity, nothing is shown.
        if (Looper.getMainLooper().getThread() != Thread.currentThread()) {
            Activity activity = getActivity();
            if (activity == null) return;
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    showProgramDetail();
                }
            });
            return;
        }

        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        ft.setCustomAnimations(R.anim.slide_from_left, R.anim.slide_to_right);

        ft.replace(R.id.program_selection_container, mAbProgramFragment);
        ft.commit();
    }

    private void backHome(int programType, String selectedProgram) {
        // On a phone the choice goes back as an activity result: EXTRA_TYPE always, and
        // EXTRA_SELECTED only when a name is given (cancel passes null). Otherwise the host is
        // cast to AbWasherHomeActivity, which receives the type and reloads favourites before the
        // dialog is dismissed.
        if (Utility.isPhone(getActivity())) {
            Intent intent = new Intent();
            Bundle extras = new Bundle();
            extras.putSerializable("EXTRA_TYPE", programType);
            if (selectedProgram != null) {
                extras.putSerializable("EXTRA_SELECTED", selectedProgram);
            }
            intent.putExtras(extras);

            getActivity().setResult(Activity.RESULT_OK, intent);
            getActivity().finish();
            getActivity().overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right);
        } else {
            ((AbWasherHomeActivity) getActivity()).setProgramType(programType);
            ((AbWasherHomeActivity) getActivity()).reloadFavourites();
            dismiss();
        }
    }

    private void showOptions(int selectedProgramType, String optionType, Command washingCycleCommand) {

            // The options page opens only while the activity reports it is not running; otherwise
            // the request is ignored and the current page stays.
            if (!((AbActivity) getActivity()).isRunning()) {
            FragmentTransaction ft = getChildFragmentManager().beginTransaction();
                ft.setCustomAnimations(R.anim.slide_from_right, R.anim.slide_to_left);

            AbProgramOptionsDialogFragment abProgramOptionsDialogFragment = AbProgramOptionsDialogFragment.newInstance(selectedProgramType, optionType, new AbProgramOptionsDialogFragment.ProgramOptionListener() {
                // On confirm, the command passed with the request becomes both the washer's
                // editing command and the detail page's clone before the detail page returns.
                @Override
                public void confirm() {
                        ((AbActivity) getActivity()).getWasher().setEditingWashingCycleCommand(washingCycleCommand);
                    mAbProgramFragment.setWashingCycleCommandClone(washingCycleCommand);
                        showProgramDetail();
                    }

                @Override
                public void close() {
                    showProgramDetail();
                }
            });

            ft.replace(R.id.program_selection_container, abProgramOptionsDialogFragment);
            ft.commit();
        }

    }

    public int getProgramType() {
        return mProgramType;
    }

    public void setProgramType(int programType) {
        this.mProgramType = programType;
    }

    public void setWashingCycleCommandClone(Command wcc) {
        mWashingCycleCommandClone= wcc;
    }


    private void showAutodose() {
        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        ft.setCustomAnimations(R.anim.slide_from_right, R.anim.slide_to_left);

        ToolbarCaredoseFragment abProgramCaredoseFragment = new ToolbarCaredoseFragment();

        ft.replace(R.id.program_selection_container, abProgramCaredoseFragment);
        ft.commit();
    }

    private void showSuggestion() {
        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        ft.setCustomAnimations(R.anim.slide_from_right, R.anim.slide_to_left);

        // The dose values are read from the detail page at the moment the suggestion opens, and
        // the suggestion's close callback returns to the detail page.
        AbAutodoseSuggestionFragment abProgramSuggestionFragment = AbAutodoseSuggestionFragment.newInstance(mAbProgramFragment.getLiquidDoseValue(), mAbProgramFragment.getSolidDoseValue(), () -> showProgramDetail());

        ft.replace(R.id.program_selection_container, abProgramSuggestionFragment);
        ft.commit();
    }

}
