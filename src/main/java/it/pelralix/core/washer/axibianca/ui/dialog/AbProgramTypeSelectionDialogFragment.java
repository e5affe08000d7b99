/*
 * The fragment swaps children inside fragment_container through its child fragment manager. If the
 * washer's supportsDry is true, the type picker is shown first, and its selection callback leads
 * to showPrograms. Otherwise showPrograms runs at once with WASHER_TYPE. The program list receives
 * mProgramListListener and the chosen type under "EXTRA_TYPE". The host activity must be an
 * AbActivity, because onCreateView casts it.
 */
package it.pelralix.core.washer.axibianca.ui.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import it.pelralix.core.R;
import it.pelralix.core.washer.axibianca.ui.activities.AbActivity;
import it.pelralix.core.washer.axibianca.ui.fragments.AbProgramTabbedFragment;
import it.pelralix.core.washer.axibianca.ui.fragments.AbProgramTypeSelectionFragment;

/**
 * Tablet form of AbProgramTypeSelectionActivity + AbProgramTabbedActivity, shown inside the
 * program screen: washers that can dry first pick the program type, then the program list of that
 * type is shown; the chosen type is reported to the ProgramListListener.
 */
public class AbProgramTypeSelectionDialogFragment extends Fragment {

    public interface ProgramTypeListener {
        void onSelection(int programType);
    }

    public interface ProgramListListener {
        void onFinish(int programType);
    }

    /**
     * Not called here; it is handed to the program list fragment, which reports the finish.
     */
    private ProgramListListener mProgramListListener;

    public static AbProgramTypeSelectionDialogFragment newInstance(ProgramListListener programListListener) {
        AbProgramTypeSelectionDialogFragment fragment = new AbProgramTypeSelectionDialogFragment();
        fragment.mProgramListListener = programListListener;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_ab_program_type_selection, container, false);
        // The layout's close button is hidden in this embedded form.
        view.findViewById(R.id.close_button).setVisibility(View.GONE);

        // The cast throws ClassCastException if the host is not an AbActivity.
        if (((AbActivity) getActivity()).getWasher().supportsDry()) {
            getChildFragmentManager().beginTransaction()
                    .replace(R.id.fragment_container, AbProgramTypeSelectionFragment.newInstance(this::showPrograms))
                    .commit();
        } else {
            // Safe to call before the view is returned, because commit only schedules the
            // transaction, so fragment_container exists when it runs.
            showPrograms(AbProgramTypeSelectionFragment.WASHER_TYPE);
        }
        return view;
    }

    private void showPrograms(int programType) {
        AbProgramTabbedFragment fragment = AbProgramTabbedFragment.newInstance(mProgramListListener);
        Bundle b = new Bundle();
        // The key is a plain string literal, so the reading side must use exactly the same text.
        b.putInt("EXTRA_TYPE", programType);
        fragment.setArguments(b);
        // replace discards the type picker. No addToBackStack is called, so back does not return
        // to it. The two animations cover only enter and exit.
        getChildFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.slide_from_right, R.anim.slide_to_left)
                .replace(R.id.fragment_container, fragment)
                .commit();
    }
}
