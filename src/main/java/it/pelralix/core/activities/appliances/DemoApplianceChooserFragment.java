/*
 * Shows a dialog with a title, one button for each entry of the labels argument and a cancel
 * button, and reports the outcome to responder. onCreateView reads the arguments bundle before
 * building the views, because the buttons are generated from the labels and keys arrays. Tapping a
 * generated button sends its key, together with the type argument, to onSelectionConfirmed; cancel
 * sends the type to onSelectionCanceled. In both cases responder is cleared and the dialog is
 * dismissed.
 */
package it.pelralix.core.activities.appliances;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import it.pelralix.core.R;
import it.pelralix.core.classes.utilities.CandyUIUtility;

public class DemoApplianceChooserFragment extends DialogFragment implements View.OnClickListener{

    public static final String LABELS = "labels";
    public static final String KEYS = "keys";
    public static final String TITLE = "title";
    public static final String TYPE = "type";
    private String [] labels;
    private String [] keys;
    private String title;
    private LinearLayout buttons_insertion_point;
    private String type;

    /**
     * Must be set by the caller before any button is tapped; it is set to null after the first
     * callback.
     */
    public DemoApplianceChooserFragmentInterface responder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Removes the dialog's title bar; requestFeature has to be called before the dialog's
        // content is added.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        View rootView = inflater.inflate(R.layout.fragment_appliance_chooser, container, false);

        Bundle bundle = getArguments();
        handleArguments(bundle);
        initUI(rootView);

        return rootView;
    }

    /**
     * A missing key leaves its field null. initUI reads labels.length, so the LABELS key has to be
     * supplied.
     */
    private void handleArguments(Bundle bundle){
        if(bundle.containsKey(TITLE)){
            title = bundle.getString(TITLE);
        }
        if(bundle.containsKey(LABELS)){
            labels = bundle.getStringArray(LABELS);
        }
        if(bundle.containsKey(KEYS)){
            keys = bundle.getStringArray(KEYS);
        }
        if(bundle.containsKey(TYPE)){
            type = bundle.getString(TYPE);
        }
    }

    private void initUI(View rootView){
        //title
        TextView titleTxt = rootView.findViewById(R.id.title);
        titleTxt.setText(title);
        CandyUIUtility.setFont(titleTxt, getContext());
        //cancel button
        Button cancelButton = rootView.findViewById(R.id.cancel_button);
        cancelButton.setOnClickListener(this);
        CandyUIUtility.setFont(cancelButton, getContext());
        //insertion point for dynamic buttons
        buttons_insertion_point = rootView.findViewById(R.id.buttons_insertion_point);

        // labels and keys are parallel arrays: button i shows labels[i] and reports keys[i]. keys
        // therefore needs at least as many entries as labels.
        for (int i=0; i < labels.length; i++){
            Button button = generateButton(labels[i], keys[i]);
            buttons_insertion_point.addView(button);
        }

    }

    /**
     * Inflated against the container for its layout params but not attached; initUI adds it. The
     * click listener captures the final tag.
     */
    private Button generateButton(String label, final String tag){

        Button button = (Button)LayoutInflater.from(getContext()).inflate(R.layout.cell_demo_button, buttons_insertion_point, false);
        TextView text = button.findViewById(R.id.text);
        text.setText(label);
        CandyUIUtility.setFont(text, getContext());

        button.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
                onSelectedItem(tag);
            }
        });
        return button;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();

        if (id == R.id.cancel_button) {
            onSelectionCancel();
        }
    }

    /**
     * Clearing responder drops the dialog's reference to the listener. dismissAllowingStateLoss
     * also works after the activity's state has been saved.
     */
    private void onSelectionCancel(){
        responder.onSelectionCanceled(type);
        responder = null;
        dismissAllowingStateLoss();
    }

    /**
     * Reports the tapped button's key and the dialog's type, then clears responder and dismisses,
     * as cancel does.
     */
    private void onSelectedItem(String tag){
        responder.onSelectionConfirmed(tag, type);
        responder = null;
        dismissAllowingStateLoss();
    }

    public interface DemoApplianceChooserFragmentInterface{
        void onSelectionConfirmed(String tag, String type);
        void onSelectionCanceled(String type);
    }
}
