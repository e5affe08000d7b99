/*
 * Shows a list of NFC error wrappers as text rows, one per item. getView reuses a recycled row
 * when it gets one; otherwise it inflates cell_error_fail_text and attaches a holder that finds
 * the text view and applies the NFC font once. Each bind then only copies the item's label into
 * that cached view.
 */
package it.pelralix.core.nfc.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import it.pelralix.core.R;
import it.pelralix.core.classes.utilities.CandyUIUtility;
import it.pelralix.core.classes.utilities.WidgetLib;
import it.pelralix.core.nfc.activities.CheckUpResultActivity;

import java.util.ArrayList;

public class NFCErrorAdapter extends ArrayAdapter<CheckUpResultActivity.NFCErrorWrapper> {

    /**
     * Kept for the holder, which needs it to apply the font; the inflater itself uses the parent's
     * context.
     */
    private final Context ctx;

    public NFCErrorAdapter(ArrayList<CheckUpResultActivity.NFCErrorWrapper> suggestions, Context ctx) {
        super(ctx, 0, suggestions);
        this.ctx = ctx;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        if (null == convertView) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_error_fail_text, parent, false);
            // The holder is made only when a row is freshly inflated, so a recycled row keeps its
            // lookup and font setup, and the getTag cast below finds it.
            convertView.setTag(new SuggestionVHolder(convertView));
        }

        CheckUpResultActivity.NFCErrorWrapper suggestion = getItem(position);

        SuggestionVHolder holder = (SuggestionVHolder)convertView.getTag();
        holder.initWith(suggestion);

        return convertView;

    }

    private class SuggestionVHolder {

        private final TextView txtText;

        public SuggestionVHolder(View convertView) {

            txtText = WidgetLib.getAsTextView(R.id.nfc_error_text_explanation, convertView);
            CandyUIUtility.setFontNFC(txtText, ctx);

        }

        /**
         * Only the label changes between bindings; the font was set once in the constructor.
         */
        public void initWith(CheckUpResultActivity.NFCErrorWrapper suggestion) {

            txtText.setText(suggestion.label);

        }
    }


}
