/*
 * Shows one options page for a washing program in a dialog, with close and confirm buttons that
 * only forward to the listener given to newInstance. Applying or discarding changes is up to that
 * listener. The page body is a child fragment: dry options when the option type is "D" in any
 * letter case, washing options otherwise. The option type, program type and listener must be set
 * before onCreateView, which newInstance does. The washer's editing command is read and written
 * through the hosting AbActivity.
 */
package it.pelralix.core.washer.axibianca.ui.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import it.pelralix.core.R;
import it.pelralix.core.classes.utilities.Utility;
import it.pelralix.core.washer.axibianca.model.Program;
import it.pelralix.core.washer.axibianca.model.Washer;
import it.pelralix.core.washer.axibianca.model.command.Command;
import it.pelralix.core.washer.axibianca.ui.activities.AbActivity;
import it.pelralix.core.washer.axibianca.ui.activities.AbProgramOptionsInfoActivity;
import it.pelralix.core.washer.axibianca.ui.dialog.AbOptionsInfoDialogFragment;

public class AbProgramOptionsDialogFragment extends AbDialogFragment {

    public static final String COMMAND_EXTRA = "command_extra";
    protected View mView;
    /**
     * Stays -1 until newInstance sets it, and is passed unchanged to whichever options fragment is
     * chosen.
     */
    private int mProgramType = -1;
    /**
     * The default "W" selects the washing options page; only "D", in any letter case, selects the
     * dry page.
     */
    private String mOptionType = "W";
    private ProgramOptionListener listener;

    private AbProgramOptionsDialogFragment() {
        FLURRY_PAGE_NAME = "V02_05_Washing_Options_A";
    }

    public static AbProgramOptionsDialogFragment newInstance(int menuType, String optionType, ProgramOptionListener listener) {
        AbProgramOptionsDialogFragment fragment = new AbProgramOptionsDialogFragment();
        fragment.setOptionType(optionType);
        fragment.setProgramType(menuType);
        fragment.setListener(listener);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.findViewById(R.id.close_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.close();
            }
        });
        view.findViewById(R.id.confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.confirm();
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        mView = inflater.inflate(R.layout.activity_ab_program_options, container, false);


        View infoView = mView.findViewById(R.id.help_needed_container_linearLayout);
        infoView.setOnClickListener(view -> showInfos());

        if ("D".equalsIgnoreCase(mOptionType)) {
            addFragment(AbDryOptionsFragment.newInstance(mProgramType));
        } else {
            addFragment(AbOptionsFragment.newInstance(mProgramType));
        }

        return mView;
    }

    /**
     * Replaces the content of the inner container, so only one options page is shown at a time.
     */
    protected void addFragment(Fragment fragment) {

        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        ft.replace(R.id.container, fragment);
        ft.commit();
    }

    public Program getProgram() {
        // Reads through the washer of the hosting AbActivity, so the fragment must be attached to
        // an activity of that type that has an editing command set.
        return getWasher().getEditingWashingCycleCommand().getProgram();
    }

    public Command getCommand() {
        // Logs the editing command, then returns the same object the washer holds.
        Log.d("COMMAND -> ", getWasher().getEditingWashingCycleCommand().toString());
        return getWasher().getEditingWashingCycleCommand();
    }

    public void setCommand(Command cmd) {
        getWasher().setEditingWashingCycleCommand(cmd);
    }

    private Washer getWasher() {
        return ((AbActivity) getActivity()).getWasher();
    }

    private void showInfos(){
        // On a phone the info opens as its own activity that slides in from the right; on other
        // devices it opens as a dialog tagged "options_info" in the activity's fragment manager.
        if (Utility.isPhone(getActivity())){
            startActivity(new Intent(getActivity(), AbProgramOptionsInfoActivity.class));
            getActivity().overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
        }else{
            showInfosDialog();
        }
    }

    private void showInfosDialog(){
        AbOptionsInfoDialogFragment dialog = new AbOptionsInfoDialogFragment();
        dialog.show(getActivity().getSupportFragmentManager(), "options_info");
    }

    public int getProgramType() {
        return mProgramType;
    }

    public void setProgramType(int menuType) {
        this.mProgramType = menuType;
    }

    public String getOptionType() {
        return mOptionType;
    }

    public void setOptionType(String optionType) {
        this.mOptionType = optionType;
    }

    public void setListener(ProgramOptionListener listener) {
        this.listener = listener;
    }

    public interface ProgramOptionListener {

        void close();
        void confirm();
    }
}
