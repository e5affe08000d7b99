/*
 * Shows a flat list of available programs, each in a row with a title, a description, an optional
 * icon and one add button. Unlike its parent it does not expand children: count and lookup read
 * the list exactly as given. getView recycles rows through a holder created once per inflated
 * view. The public type field controls icon binding, and a tap passes the row's item to the
 * inherited delegate with index 0.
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
import it.pelralix.core.nfc.customviews.CandyButtonWithIcon;
import it.pelralix.core.nfc.models.ProgramsListObject;

import java.util.ArrayList;
import java.util.List;

public class NFCProgramsAvailableAdapter extends NFCProgramsAdapter {

    /**
     * Holds the same list the parent receives; the overrides below use it instead of the parent's
     * flattening.
     */
    private final List<ProgramsListObject> model;

    /**
     * Compared with this adapter's type field and, for MACHINE, with item types in the parent
     * adapters.
     */
    public static final int DOWNLOADABLE = 2;
    public static final int MACHINE = 3;

    /**
     * Set by the caller; only DOWNLOADABLE changes binding, by loading each item's icon.
     */
    public int type = 0;

    public NFCProgramsAvailableAdapter(Context context, int resource, List<ProgramsListObject> objects) {
        super(context, resource, objects);
        this.model = objects;

    }

    @Override
    public int getCount() {

        if (null != model) {
            // A null list gives zero rows instead of an exception.
            return model.size();
        }

        return 0;

    }

    @Override
    public ProgramsListObject getItem(int position) {
        // Positions map straight onto the list, with no header or child rows in between.
        return this.model.get(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        if (null == convertView) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_nfc_programs, parent, false);
            // The holder is made only on inflation, and the cast below expects it on every
            // recycled row.
            convertView.setTag(new ProgramCellViewHolder(convertView));
        }

        ProgramCellViewHolder holder = (ProgramCellViewHolder)convertView.getTag();
        ProgramsListObject program = this.getItem(position);

        holder.initWith(program);

        return convertView;

    }

    private ArrayList<ProgramsListObject> flatModel(List<ProgramsListObject> model) {

        ArrayList<ProgramsListObject> retValue = new ArrayList<>();


        for (ProgramsListObject e: model) {

            retValue.add(e);

            if (e.isOpen) {

                retValue.addAll(e.children);

            }

        }

        return retValue;

    }

    public class ProgramCellViewHolder {

        private final ImageView icon;
        private final TextView title;
        private final TextView descr;
        private final CandyButtonWithIcon button1;
        private final CandyButtonWithIcon button2;

        private ProgramsListObject item;

        public ProgramCellViewHolder(View convertView) {

            this.icon = (ImageView)convertView.findViewById(R.id.cell_nfc_program_icon);

            title = (TextView)convertView.findViewById(R.id.cell_nfc_program_title);
            CandyUIUtility.setFontBoldNFC(title, ctx);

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

            // A description stored as the text "null" is shown as empty instead.
            if (null != descrText && descrText.equals("null")) { descrText = ""; }

            title.setText(titleText);
            descr.setText(descrText);

            // For any other type the icon view is not touched here.
            if (NFCProgramsAvailableAdapter.this.type == DOWNLOADABLE) {

                try {

                    icon.setImageResource(item.icon);

                } catch (Exception e) {

                    // Any exception from setting the item's icon falls back to the generic
                    // download icon.
                    icon.setImageResource(R.drawable.program_icon_download);

                }

            }

            // A new listener is attached on each bind and captures this item, so a recycled row
            // reports the program it currently shows.
            button1.init(R.drawable.ic_icon_plus, NFCProgramsAvailableAdapter.this.ctx.getString(R.string.NFC_PROGRAM_ADDDOWNLOAD_PROG), new CandyButtonWithIcon.CandyButtonDelegate() {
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
