/*
 * Shows a dialog without a title bar, 70% of the screen wide, that hosts one care-dose settings
 * fragment as a child and closes when the close button is tapped. onCreate sets the style.
 * onCreateView inflates the layout and queues the child fragment into its container. onStart sizes
 * the window once the dialog exists. onViewCreated wires the close button to dismiss().
 */
package it.pelralix.core.washer.axibianca.ui.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import it.pelralix.core.CandyApplication;
import it.pelralix.core.R;
import it.pelralix.core.washer.axi.ui.fragments.AxiCareDoseSettingsFragment;
import it.pelralix.core.washer.axibianca.ui.fragments.AbCareDoseSettingsFragment;

public class AbWaterHardnessDialogFragment extends DialogFragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Dialog without a title
        setStyle(STYLE_NO_TITLE, 0);
    }

    @Override
    public void onStart() {
        super.onStart();

        // Set the width of the dialog to 70% of the screen width
        double percentW = 0.7;
        // Example: on a 1080-pixel-wide display, 1080 * 0.7 = 756.0, and the int cast truncates it
        // to 756 pixels; the height wraps the content.
        int w = (int) (getResources().getDisplayMetrics().widthPixels * percentW);
        getDialog().getWindow().setLayout(w, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.bianca_water_hardness_dialog, container, false);

        // The no-title feature is requested here as well, before DialogFragment attaches the
        // returned view as the dialog's content.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // Copies the window's current attributes into a fresh LayoutParams and writes them back,
        // so the attribute values stay the same.
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        Window window = getDialog().getWindow();
        layoutParams.copyFrom(window.getAttributes());
        window.setAttributes(layoutParams);

        // The isCandy check on the host activity picks the Ab settings fragment when true and the
        // Axi one otherwise.
        Fragment a2wSettingsFragment = CandyApplication.isCandy(getActivity()) ?
                new AbCareDoseSettingsFragment() : new AxiCareDoseSettingsFragment();

        // commit() is asynchronous, so the child transaction runs after this view is returned and
        // attached, when water_hardness_container can be found.
        addFragment(a2wSettingsFragment, R.id.water_hardness_container);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        view.findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    /**
     * Uses the child fragment manager, so the embedded fragment is tied to this dialog's lifecycle
     * and not to the activity's.
     */
    private void addFragment(final Fragment newFragment, final int resContainer) {

        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();

        transaction.add(resContainer, newFragment);
        transaction.commit();

    }

}
