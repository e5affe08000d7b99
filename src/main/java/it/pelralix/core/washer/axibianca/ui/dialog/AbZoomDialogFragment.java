/*
 * Shows a full-width dialog without a title, with an action button and a dismiss button. The
 * action button first notifies an optional OnButtonClickListener and then dismisses. The dismiss
 * button only closes the dialog. The listener is a plain field set through setListener and is not
 * stored in the fragment's arguments, so a recreated dialog has none and its action button just
 * dismisses.
 */
package it.pelralix.core.washer.axibianca.ui.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.fragment.app.DialogFragment;

import it.pelralix.core.R;

public class AbZoomDialogFragment extends DialogFragment {

    /**
     * Callback with a single method, called when the action button is tapped.
     */
    public interface OnButtonClickListener {
        void onActionClicked();
    }

    /**
     * Package-visible and may stay null; the click handler checks it before calling it.
     */
    OnButtonClickListener mListener;

    /**
     * Constructor
     */
    public AbZoomDialogFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Dialog without a title
        setStyle(STYLE_NO_TITLE, 0);
    }

    @Override
    public void onStart() {
        super.onStart();

        // Full width, height wraps the content
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Can be called at any point before the tap, because the click handler reads the field only
     * when the tap happens.
     */
    public void setListener(OnButtonClickListener listener) {
        mListener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.bianca_zoom_dialog, container, false);

        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        Window window = getDialog().getWindow();
        layoutParams.copyFrom(window.getAttributes());
        window.setAttributes(layoutParams);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        AppCompatCheckBox showAgain = view.findViewById(R.id.show_again_zoom);

        // The listener runs before dismiss(), so it is called while the dialog is still showing.
        view.findViewById(R.id.action).setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onActionClicked();
            }
            dismiss();
        });

        // This button never calls the listener, even when one is set.
        view.findViewById(R.id.dismiss).setOnClickListener(v -> {
            dismiss();
        });

    }
}
