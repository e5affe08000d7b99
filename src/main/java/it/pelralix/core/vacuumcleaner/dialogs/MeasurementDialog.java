/*
 * Shows a titled list of strings taken from the arguments and reports the tapped row to the target
 * fragment. onCreateDialog reads the title, list, item position and type, then hands the list to
 * the inner adapter. A row click calls onElementSelected(type, statPosition, row) on the target
 * fragment, then dismisses. A target fragment implementing MeasurementDialogInterface must be set,
 * or taps leave the dialog open and report nothing.
 */
package it.pelralix.core.vacuumcleaner.dialogs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import it.pelralix.core.R;
import it.pelralix.core.classes.utilities.CandyUIUtility;

import java.util.ArrayList;

public class MeasurementDialog extends DialogFragment {

  public interface MeasurementDialogInterface{
    /**
     * type and position echo the MEASUREMENT_TYPE and ITEM_POSITION arguments unchanged. select is
     * the zero-based index of the tapped row.
     */
    public void onElementSelected(int type, int position, int select);
  }

  /**
   * A non-static inner class, so each adapter keeps a reference to the enclosing dialog.
   */
  public class MeasurementDialogAdapter extends ArrayAdapter<String> {
    private final Context context;
    private final ArrayList<String> values;

    public MeasurementDialogAdapter(Context context, ArrayList<String> values) {
      // The resource id -1 is never inflated by the superclass, because getView inflates its own
      // row layout.
      super(context, -1, values);
      this.context = context;
      this.values = values;
    }

    @Override
    @NonNull
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
      LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

      // convertView is ignored, and a fresh row is inflated on every call.
      View rowView = inflater.inflate(R.layout.dialog_list_row, parent, false);

      TextView textView = (TextView) rowView.findViewById(R.id.dialog_text);
      textView.setText(values.get(position));

      CandyUIUtility.setFontNFC(textView, context);

      return rowView;
    }
  }

  public final static String TITLE = "title";
  public final static String MEASUREMENT_LIST = "measurementList";
  public final static String ITEM_POSITION = "itemPosition";
  public final static String MEASUREMENT_TYPE = "measurementType";

  private String title;
  /**
   * Defaults to 0 when ITEM_POSITION is absent. It is passed back to the listener unchanged.
   */
  private int statPosition;
  private int type;
  /**
   * Remains null if MEASUREMENT_LIST is absent. It is handed to the adapter as is.
   */
  private ArrayList<String> measurementsList;


  @NonNull
  @Override
  public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
    final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

    final LayoutInflater inflater = getActivity().getLayoutInflater();
    final View dialogView = inflater.inflate(R.layout.dialog_measurement, null);

    if (getArguments() != null) {
      if (getArguments().containsKey(TITLE)) {
        title  = getArguments().getString(TITLE);
        // The title view is looked up and filled only when TITLE is present. Otherwise the
        // layout's text stays.
        TextView dialogTitle = (TextView) dialogView.findViewById(R.id.dialog_title);
        dialogTitle.setText(title);
        CandyUIUtility.setFontNFC(dialogTitle, getContext());
      }
      if (getArguments().containsKey(MEASUREMENT_LIST)) {
        measurementsList  = getArguments().getStringArrayList(MEASUREMENT_LIST);
      }
      if (getArguments().containsKey(ITEM_POSITION)) {
        statPosition  = getArguments().getInt(ITEM_POSITION);
      }
      if (getArguments().containsKey(MEASUREMENT_TYPE)) {
        type  = getArguments().getInt(MEASUREMENT_TYPE);
      }
    }


    ListView listView = (ListView) dialogView.findViewById(R.id.dialog_list);
    listView.setAdapter(new MeasurementDialogAdapter(getContext(), measurementsList));
    listView.setOnItemClickListener(( parent, view, position, id ) -> {
        Fragment parentFragment = getTargetFragment();
        if (parentFragment instanceof MeasurementDialogInterface) {
          ((MeasurementDialogInterface) parentFragment).onElementSelected(type, statPosition, position);
          dismiss();
        }
    });

    builder.setView(dialogView);
    // Back press and outside taps close the dialog without notifying the target fragment.
    setCancelable(true);

    AlertDialog mDialog = builder.create();
    mDialog.setCanceledOnTouchOutside(true);

    return mDialog;
  }

}
