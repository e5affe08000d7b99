/*
 * Washer-dryer version of the available-programs list: it keeps the parent's list handling and
 * adds a line saying whether each program washes, dries or both. getView recycles rows of
 * cell_nfc_wd_programs with its own holder. Binding follows the parent: a cleaned description, an
 * icon only for the DOWNLOADABLE type, and an add button that sends the item to the delegate with
 * index 0.
 */
package it.pelralix.core.nfc.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import it.pelralix.core.R;
import it.pelralix.core.classes.utilities.CandyUIUtility;
import it.pelralix.core.models.programs.CandyWasherDryerNFCStorableProgram;
import it.pelralix.core.nfc.customviews.CandyButtonWithIcon;
import it.pelralix.core.nfc.models.ProgramsListObject;

import java.util.List;

public class NFCProgramsWDAvailableAdapter extends NFCProgramsAvailableAdapter {

    public NFCProgramsWDAvailableAdapter(Context context, int resource, List<ProgramsListObject> objects) {
        super(context, resource, objects);

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        if (null == convertView) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_nfc_wd_programs, parent, false);
            // The holder is made once per inflated row; the cast below expects every recycled view
            // to come from this adapter.
            convertView.setTag(new ProgramWDCellViewHolder(convertView));
        }

        ProgramWDCellViewHolder holder = (ProgramWDCellViewHolder)convertView.getTag();
        ProgramsListObject program = this.getItem(position);

        holder.initWith(program);

        return convertView;

    }

    public class ProgramWDCellViewHolder {

        private final ImageView icon;
        private final TextView title;
        /**
         * Shows the wash/dry kind taken from the item's storable model.
         */
        private final TextView wdtype;
        private final TextView descr;
        private final CandyButtonWithIcon button1;
        private final CandyButtonWithIcon button2;

        private ProgramsListObject item;

        public ProgramWDCellViewHolder(View convertView) {

            this.icon = (ImageView)convertView.findViewById(R.id.cell_nfc_program_icon);

            title = (TextView)convertView.findViewById(R.id.cell_nfc_program_title);
            CandyUIUtility.setFontBoldNFC(title, ctx);
            wdtype = (TextView)convertView.findViewById(R.id.cell_nfc_program_type);
            CandyUIUtility.setFontNFC(wdtype, ctx);



            descr = (TextView)convertView.findViewById(R.id.cell_nfc_program_descr);
            CandyUIUtility.setFontNFC(descr, ctx);

            button1 = (CandyButtonWithIcon)convertView.findViewById(R.id.cell_nfc_program_button_0);
            CandyUIUtility.setFontNFC(button1.getTextView(), ctx);

            button2 = (CandyButtonWithIcon)convertView.findViewById(R.id.cell_nfc_program_button_1);
            button2.setVisibility(View.INVISIBLE);

        }

        public void initWith(final ProgramsListObject item) {

            this.item = item;

            String titleText = item.title;
            String descrText = item.description;

            // The literal text "null" counts as no description.
            if (null != descrText && descrText.equals("null")) { descrText = ""; }

            title.setText(titleText);
            descr.setText(descrText);


            // Only washer-dryer storable models set this label; when the model is missing or of
            // another class, the label is left as it was.
            if (null != item.storableModel && item.storableModel instanceof CandyWasherDryerNFCStorableProgram) {
                CandyWasherDryerNFCStorableProgram mo = (CandyWasherDryerNFCStorableProgram)item.storableModel;

                // The combined case must be tested first; e.g. with both isDry and isWash true,
                // checking isWash alone first would pick the wash-only label.
                if (mo.isDry() && mo.isWash()) {
                    wdtype.setText(R.string.NFC_WASHERDRYER_WASH_OR_DRY_WASH_AND_DRY);
                } else if (mo.isWash()) {
                    wdtype.setText(R.string.NFC_WASHERDRYER_WASH_OR_DRY_WASH);
                } else if (mo.isDry()) {
                    wdtype.setText(R.string.NFC_WASHERDRYER_WASH_OR_DRY_DRY);
                } else {
                    // With neither flag set the label is cleared.
                    wdtype.setText("");
                }

            }

            // Reads the type field inherited from the parent adapter; any other value leaves the
            // icon untouched.
            if (NFCProgramsWDAvailableAdapter.this.type == DOWNLOADABLE) {

                try {

                    icon.setImageResource(item.icon);

                } catch (Exception e) {

                    // Fallback when setting the item's icon throws.
                    icon.setImageResource(R.drawable.program_icon_download);

                }

            }

            // A fresh listener per bind captures the current item, so taps on recycled rows report
            // the program shown now.
            button1.init(R.drawable.ic_icon_plus, NFCProgramsWDAvailableAdapter.this.ctx.getString(R.string.NFC_PROGRAM_ADDDOWNLOAD_PROG), new CandyButtonWithIcon.CandyButtonDelegate() {
                @Override
                public void onTappedButton(View v) {

                    if (null != delegate) {
                        delegate.onButtonTapped(0, item);
                    }

                }
            });

        }


    }


}
