/*
 * Shows fridge functions as rows with an icon, title, description and a single select button, and
 * reports taps through a delegate. Count and item lookup read the adapter's own model list rather
 * than the superclass storage, so the list given to the constructor is the data source. getView
 * inflates a row only when no recycled view is given. It binds the row through a holder that
 * remembers the operation id of the function it shows, and a tap on select sends that id to the
 * delegate if one is set.
 */
package it.pelralix.core.nfc.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import it.pelralix.core.R;
import it.pelralix.core.classes.utilities.CandyUIUtility;
import it.pelralix.core.nfc.classes.UILib;
import it.pelralix.core.nfc.customviews.CandyButtonWithIcon;
import it.pelralix.core.nfc.fragments.fridge.CandyNFCRFFunctionsTab;

import java.util.ArrayList;
import java.util.List;

public class NFCFridgeFunctionsAdapter extends ArrayAdapter<CandyNFCRFFunctionsTab.RFFunctionObject> {

    /**
     * Optional listener; while it is null, select taps do nothing.
     */
    public NFCFunctionsCellDelegate delegate;
    public Context ctx;

    /**
     * Same list instance the constructor receives, so later changes the caller makes to it are
     * seen by getCount and getItem.
     */
    protected final List<CandyNFCRFFunctionsTab.RFFunctionObject> model;

    public NFCFridgeFunctionsAdapter(Context context, int resource, ArrayList<CandyNFCRFFunctionsTab.RFFunctionObject> objects) {
        super(context, resource, objects);
        this.ctx = context;

        this.model = objects;

    }

    @Override
    public int getCount() {

        // A null list gives zero rows instead of an exception.
        if (null != model) {
            return model.size();
        }

        return 0;

    }

    @Override
    public CandyNFCRFFunctionsTab.RFFunctionObject getItem(int position) {
        return this.model.get(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        if (null == convertView) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_nfc_rf_function, parent, false);
            convertView.setTag(new FunctionCellViewHolder(convertView));
        }

        FunctionCellViewHolder holder = (FunctionCellViewHolder)convertView.getTag();
        CandyNFCRFFunctionsTab.RFFunctionObject function = this.getItem(position);

        holder.initWith(function, ctx);

        return convertView;

    }


    private class FunctionCellViewHolder implements CandyButtonWithIcon.CandyButtonDelegate {

        private final ImageView icon;
        private final CandyButtonWithIcon buttonSelect;
        private final TextView title;
        private final TextView description;

        /**
         * Overwritten on every bind, so a recycled holder reports the function it currently shows,
         * not the one it was first created for.
         */
        private int operationId;

        public FunctionCellViewHolder(View convertView) {

            this.icon = (ImageView)convertView.findViewById(R.id.cell_nfc_program_icon);

            title = (TextView)convertView.findViewById(R.id.cell_nfc_program_title);
            description = (TextView)convertView.findViewById(R.id.cell_nfc_program_descr);

            buttonSelect = UILib.getButtonWithIcon(R.id.cell_nfc_program_button_0, convertView);
            // The holder is its own button delegate, which is how onTappedButton can read
            // operationId from the latest bind.
            buttonSelect.init(R.drawable.program_start, NFCFridgeFunctionsAdapter.this.getContext().getString(R.string.NFC_RF_GEN_SELECT_OPTION), this);

            CandyUIUtility.setFontNFC(buttonSelect.getTextView(), ctx);

            CandyButtonWithIcon secondButton = (CandyButtonWithIcon)convertView.findViewById(R.id.cell_nfc_program_button_1);
            // Only one action exists per function; the second button is hidden with INVISIBLE, so
            // it still takes its layout space.
            secondButton.setVisibility(View.INVISIBLE);

            CandyUIUtility.setFontBoldNFC(title, ctx);
            CandyUIUtility.setFontBoldNFC(description, ctx);

        }

        public void initWith(CandyNFCRFFunctionsTab.RFFunctionObject function, Context ctx) {

            operationId = function.getOperationId();

            String titleText = ctx.getString(function.getTitle());
            String descrText = ctx.getString(function.getSubtitle());
            int iconResId = function.getIcon();

            // An icon id of zero or below means no icon, and the image is cleared so a recycled
            // row does not show the previous function's picture.
            if (iconResId > 0) {

                try {

                    // Any exception thrown while starting the Picasso load is caught and ignored,
                    // leaving the view as it was.
                    Picasso.with(ctx)
                            .load(iconResId)
                            .noFade()
                            .into(this.icon);

                } catch (Exception e) {}

            } else {

                icon.setImageDrawable(null);

            }


            title.setText(titleText);
            description.setText(descrText);

        }

        @Override
        public void onTappedButton(View v) {

            // Taps are dropped while no delegate is set.
            if (null != NFCFridgeFunctionsAdapter.this.delegate) {
                NFCFridgeFunctionsAdapter.this.delegate.onFunctionSelected(operationId);
            }

        }
    }

    public interface NFCFunctionsCellDelegate {
        public void onFunctionSelected(int operationId);
    }
}
