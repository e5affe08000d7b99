/*
 * Chooses the list cell for dishwasher program entries: types 7 and 3 use the standard program
 * cell, type 4 the "my programs" cell, and any other type is passed to the parent adapter. For the
 * handled types a new view is inflated on every call, ignoring convertView, and a
 * ProgramCellViewHolder built with the inherited ctx and delegate is stored as the view's tag.
 */
package it.pelralix.core.nfc.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import it.pelralix.core.R;
import it.pelralix.core.nfc.holder.ProgramCellViewHolder;
import it.pelralix.core.nfc.models.ProgramsListObject;

import java.util.List;

public class NFCDWProgramsAdapter extends NFCProgramsAdapter {
    boolean filterOpen = false;
    String[] flt = null;

    public NFCDWProgramsAdapter(Context context, int resource, List<ProgramsListObject> objects) {
        super(context, resource, objects);
    }


    /**
     * Returns the key unchanged, so program names are shown exactly as stored.
     */
    @Override
    protected String getTranslatedText(String k){
       return k;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ProgramsListObject k = getItem(position);

        if (k.type==7 || k.type==3){
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_nfc_programs, parent, false);
            ProgramCellViewHolder vh = new ProgramCellViewHolder(v,ctx);
            vh.initWith((ProgramsListObject)k,ctx,delegate);
            v.setTag(vh);
            return v;
        }
        else if (k.type==4){
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_nfc_myprograms, parent, false);
            ProgramCellViewHolder vh = new ProgramCellViewHolder(v,ctx);
            vh.initWith((ProgramsListObject)k,ctx,delegate);
            v.setTag(vh);
            return v;
        }

        return super.getView(position,convertView, parent);
    }
}
