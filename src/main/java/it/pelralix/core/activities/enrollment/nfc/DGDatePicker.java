/*
 * Shows a date picker dialog preset from its arguments, or from today's date, and reports the
 * chosen date in two ways: to the hosting activity if it implements DGDatePickerInterface, and to
 * a target fragment as a result intent. onAttach captures the host as responder and onDestroy
 * clears it. onCreateDialog builds the dialog with this fragment as its listener, and onDateSet
 * runs when the user confirms a date.
 */
package it.pelralix.core.activities.enrollment.nfc;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Bundle;
import android.widget.DatePicker;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.fragment.app.DialogFragment;

import it.pelralix.core.classes.utilities.CandyUIUtility;

import java.util.Calendar;

public class DGDatePicker extends DialogFragment implements DatePickerDialog.OnDateSetListener {

    /**
     * Set only when the host implements the interface; otherwise it stays null and onDateSet skips
     * the direct callback.
     */
    private DGDatePickerInterface responder;

    /**
     * Argument keys read in onCreateDialog; the month is zero-based like Calendar.MONTH, so March
     * is passed as 2.
     */
    public final static String REQUEST_YEAR = "REQUEST_YEAR";
    public final static String REQUEST_MONTH = "REQUEST_MONTH";
    public final static String REQUEST_DAY = "REQUEST_DAY";

    /**
     * Extra keys in the intent sent to the target fragment; the month stays zero-based.
     */
    public final static String RESULT_YEAR = "RESULT_YEAR";
    public final static String RESULT_MONTH = "RESULT_MONTH";
    public final static String RESULT_DAY = "RESULT_DAY";


    public DGDatePicker() {
        super();
    }

    /**
     * Both attach overloads capture the responder; assigning the same host twice is harmless.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        if(activity instanceof DGDatePickerInterface){
            responder = (DGDatePickerInterface) activity;
        }
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        if(context instanceof DGDatePickerInterface){
            responder = (DGDatePickerInterface) context;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dropped here so that no date callback can reach a host after this fragment is destroyed.
        responder = null;
    }


    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        final Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH);
        int day = c.get(Calendar.DAY_OF_MONTH);


        if (getArguments() != null) {

            // Each key falls back on its own to today's field, so passing only REQUEST_YEAR 1990
            // opens on today's day and month in 1990.
            year = getArguments().getInt(REQUEST_YEAR, c.get(Calendar.YEAR));
            month = getArguments().getInt(REQUEST_MONTH, c.get(Calendar.MONTH));
            day = getArguments().getInt(REQUEST_DAY, c.get(Calendar.DAY_OF_MONTH));

        }

        ContextWrapper context = getActivity();

        // some Samsung devices need the Holo dialog theme for the picker
        if(CandyUIUtility.isBrokenSamsungDevice()){
            context = new ContextThemeWrapper(getActivity(), android.R.style.Theme_Holo_Light_Dialog);
        }

        // DatePickerDialog takes a zero-based month, which matches the Calendar values above.
        return new DatePickerDialog(context, this, year, month, day);
    }

    @Override
    public void onDateSet(final DatePicker view, final int year, final int month, final int day) {

        // The interface takes its arguments in day, month, year order, the reverse of this
        // listener, and the month is still zero-based.
        if (responder != null)
            responder.onDateSelected(day, month, year);

        if (this.getTargetFragment() != null) {

            Intent i = new Intent();
            i.putExtra(RESULT_YEAR, year);
            i.putExtra(RESULT_MONTH, month);
            i.putExtra(RESULT_DAY, day);

            // Delivers the result by calling the target's onActivityResult directly, with
            // RESULT_OK and the request code set with the target fragment.
            getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, i);
        }
    }


    public interface DGDatePickerInterface {
        void onDateSelected(int day, int month, int year);
    }

}
