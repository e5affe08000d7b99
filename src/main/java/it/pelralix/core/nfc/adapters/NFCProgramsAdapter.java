/*
 * Shows a tree of program entries as a flat list: each top-level item is followed by its added
 * children while its isOpen flag is set. Count and item lookup both rebuild that flat list on each
 * call, so toggling isOpen changes the rows on the next refresh. getView picks a layout and holder
 * from the item's type: program rows, saved-program rows, an add-more button row, or header rows
 * whose arrow follows the open state. Taps go to the optional delegate, carrying either the
 * plus-button key or the tapped item.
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
import it.pelralix.core.classes.utilities.CandyStringUtility;
import it.pelralix.core.classes.utilities.CandyUIUtility;
import it.pelralix.core.nfc.customviews.CandyButtonWithIcon;
import it.pelralix.core.nfc.holder.ProgramCellViewHolder;
import it.pelralix.core.nfc.models.ProgramsListObject;

import java.util.ArrayList;
import java.util.List;

public class NFCProgramsAdapter extends ArrayAdapter<ProgramsListObject> {

    public NFCProgramsDelegate delegate;
    public Context ctx;

    /**
     * Top-level items only; child rows come from addedChildren() of the open items.
     */
    protected final List<ProgramsListObject> model;

    public NFCProgramsAdapter(Context context, int resource, List<ProgramsListObject> objects) {
        super(context, resource, objects);
        this.ctx = context;

        this.model = objects;

    }

    @Override
    public int getCount() {
        // Rebuilding on every call keeps the count in step with isOpen without a cache; e.g. two
        // top-level items, the first open with three children, give 2 + 3 = 5 rows.
        return flatModel(model).size();
    }

    @Override
    public ProgramsListObject getItem(int position) {

        ProgramsListObject retValue = flatModel(model).get(position);

        return retValue;

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        View retView;
        // Every branch inflates a new view and ignores convertView, so a recycled row of one
        // layout is never reused for an item of another type.
        ProgramsListObject item = getItem(position);

        // Type 7 and MACHINE (3) share the standard program cell; type 4 below uses another layout
        // with the same holder class.
        if (item.type == 7 || item.type == NFCProgramsAvailableAdapter.MACHINE) {

            retView = LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_nfc_programs, parent, false);
            ProgramCellViewHolder holder = new ProgramCellViewHolder(retView, ctx);
            holder.initWith(item, ctx, delegate);
            retView.setTag(holder);

        } else if (item.type == 4) {

            retView = LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_nfc_myprograms, parent, false);
            ProgramCellViewHolder holder = new ProgramCellViewHolder(retView, ctx);
            holder.initWith(item, ctx, delegate);
            retView.setTag(holder);

        } else if (item.type == 8) {

            retView = LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_nfc_programs_plus, parent, false);

            ButtonPlusCellHolder holder = new ButtonPlusCellHolder(retView);
            // The key is set before init so that a tap on this button reports the plus button of
            // this row.
            holder.tag = item.plusButtonKey;
            holder.init();
            retView.setTag(holder);

        } else {

            // Type 0 gets a separate header layout; every type not matched above falls into the
            // regular header.
            if (item.type == 0) {

                retView = LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_nfc_programs_header_special, parent, false);

            } else {

                retView = LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_nfc_programs_header, parent, false);

            }

            HeaderCellViewHolder holder = new HeaderCellViewHolder(retView);
            holder.initWith(item);
            retView.setTag(holder);

        }

        return retView;

    }


    private class ButtonPlusCellHolder implements CandyButtonWithIcon.CandyButtonDelegate {

        private CandyButtonWithIcon button;
        public String tag;

        public ButtonPlusCellHolder(View convertView) {
            this.button = (CandyButtonWithIcon)convertView.findViewById(R.id.cell_nfc_program_plus_icon);
        }

        public void init() {

            button.init(R.drawable.ic_icon_plus, NFCProgramsAdapter.this.ctx.getString(R.string.NFC_PROGRAMS_ADD_MORE_PROGRAMS), this);
            CandyUIUtility.setFontNFC(button.getTextView(), NFCProgramsAdapter.this.ctx);

        }

        @Override
        public void onTappedButton(View v) {

            if (delegate != null) {
                delegate.onPlusButtonTapped(tag);
            }

        }
    }

    private class HeaderCellViewHolder {

        private final View bg;
        private final TextView text;
        private final ImageView icon;

        public HeaderCellViewHolder(View convertView) {

            bg = convertView.findViewById(R.id.cell_nfc_program_container);
            text = (TextView)convertView.findViewById(R.id.cell_nfc_program_text);
            icon = (ImageView)convertView.findViewById(R.id.cell_nfc_program_icon);

            CandyUIUtility.setFontBoldNFC(text, ctx);

        }

        public void initWith(ProgramsListObject item) {

            String labelT = item.getLabel(ctx);

            // Only type 2 labels go through the menu translation; all others are shown as getLabel
            // returns them.
            if (item.type == 2) {

                String x = NFCProgramsAdapter.this.getTranslatedText(labelT);
                text.setText(x);

            } else {
                text.setText(labelT);

            }

            // The arrow follows isOpen, which is the same flag flatModel uses to decide whether
            // this item's children are listed.
            if (item.isOpen) {


                Picasso.with(ctx)
                        .load(R.drawable.nfc_arrow_open)
                        .noFade()
                        .into(icon);

            } else {


                Picasso.with(ctx)
                        .load(R.drawable.nfc_arrow_close)
                        .noFade()
                        .into(icon);

            }

        }

    }

    protected String getTranslatedText(String __text) {

        // Builds a lookup key from the label, e.g. "Quick wash" becomes "QUICK WASH" and then
        // NFC_PROGRAMS_MENU_QUICK_WASH.
        String res = "NFC_PROGRAMS_MENU_" + __text.toUpperCase().replace(" ", "_");
        return CandyStringUtility.localizedPrograName(res, ctx);

    }

    private ArrayList<ProgramsListObject> flatModel(List<ProgramsListObject> model) {

        ArrayList<ProgramsListObject> retValue = new ArrayList<>();

        for (ProgramsListObject e: model) {

            retValue.add(e);

            // Only one level is expanded: children are appended as returned, and their own isOpen
            // flags are not followed.
            if (e.isOpen) {

                  retValue.addAll(e.addedChildren());

            }

        }

        return retValue;

    }

    public interface NFCProgramsDelegate {

        public void onPlusButtonTapped(String tag);
        public void onButtonTapped(int index, ProgramsListObject tappedItem);

    }

}
