/*
 * Washer-dryer version of the expandable programs list. It adds a type 9 row holding washer, dryer
 * and washer-dryer checkboxes, whose content shows only while that item is open. Program rows of
 * type 7, MACHINE and 4 use the washer-dryer holder. All other types, such as headers and the plus
 * button, go through the parent's getView. Count and item lookup are inherited, so rows come from
 * the parent's flattened model.
 */
package it.pelralix.core.nfc.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import it.pelralix.core.R;
import it.pelralix.core.nfc.holder.ProgramWDCellViewHolder;
import it.pelralix.core.nfc.models.ProgramsListObject;

import java.util.ArrayList;
import java.util.List;

public class NFCWDProgramsAdapter extends NFCProgramsAdapter {

    boolean filterOpen = false;
    /**
     * Holds the last array passed to filterwith.
     */
    String[] flt = null;

    public NFCWDProgramsAdapter(Context context, int resource, List<ProgramsListObject> objects) {
        super(context, resource, objects);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ProgramsListObject item = getItem(position);
        View retView;

        // Each special type returns early with a freshly inflated view; convertView is passed on
        // only to the parent for the remaining types.
        if (item.type == 9) {

            retView = LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_nfc_programs_wd_filter, parent, false);
            ProgramCellFilterViewHolder holder = new ProgramCellFilterViewHolder(retView, ctx);
            holder.initWith(item, ctx, delegate);
            retView.setTag(holder);

            return retView;

        }

        // Same type split as the parent, but with washer-dryer layouts: type 7 and MACHINE (3)
        // share one cell, and type 4 uses the saved-programs cell.
        if (item.type == 7 || item.type == NFCProgramsAvailableAdapter.MACHINE) {

            retView = LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_nfc_wd_programs, parent, false);
            ProgramWDCellViewHolder holder = new ProgramWDCellViewHolder(retView, ctx);
            holder.initWith(item, ctx, delegate);
            retView.setTag(holder);

            return retView;

        } else if (item.type == 4) {

            retView = LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_nfc_mywdprograms, parent, false);
            ProgramWDCellViewHolder holder = new ProgramWDCellViewHolder(retView, ctx);
            holder.initWith(item, ctx, delegate);
            retView.setTag(holder);

            return retView;

        }

        return super.getView(position, convertView, parent);

    }

    /**
     * One listener serves all three checkboxes, so any change rebuilds the selection from their
     * current states, not just from the box that changed.
     */
    private class ProgramCellFilterViewHolder implements CompoundButton.OnCheckedChangeListener {

        private final CheckBox checkWasher;
        private final CheckBox checkDryer;
        private final CheckBox checkWasherDryer;

        private View container;

        public ProgramCellFilterViewHolder(View convertView, Context ctx) {

            container = convertView.findViewById(R.id.cell_nfc_filter_container);

            checkWasher = (CheckBox)convertView.findViewById(R.id.cell_wd_filter_washer);
            checkWasher.setOnCheckedChangeListener(this);

            checkDryer = (CheckBox)convertView.findViewById(R.id.cell_wd_filter_dryer);
            checkDryer.setOnCheckedChangeListener(this);

            checkWasherDryer = (CheckBox)convertView.findViewById(R.id.cell_wd_filter_washer_dryer);
            checkWasherDryer.setOnCheckedChangeListener(this);

        }

        /**
         * Only item.isOpen is read here; a closed filter row uses GONE, so its container takes no
         * space.
         */
        public void initWith(ProgramsListObject item, Context ctx, NFCProgramsAdapter.NFCProgramsDelegate delegate) {

                if (item.isOpen) {

                    container.setVisibility(View.VISIBLE);

                } else {

                    container.setVisibility(View.GONE);

                }

        }


        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

            // Codes follow checkbox order: washer W, dryer D, washer-dryer WD; e.g. washer and
            // washer-dryer checked gives [W, WD].
            ArrayList<String> filter = new ArrayList<String>(3);

            if (checkWasher.isChecked()) { filter.add("W"); }
            if (checkDryer.isChecked()) { filter.add("D"); }
            if (checkWasherDryer.isChecked()) { filter.add("WD"); }

        }


    }

    public void filterwith(String[] filter) {

        flt = filter;

        for (int i=0; i < model.size(); i++) {

        }

    }

    private void onFilterChanged(String[] f) {



    }


}
