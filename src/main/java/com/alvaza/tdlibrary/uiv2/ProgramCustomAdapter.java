/*
 * Supplies list rows for dryer programs, showing each program's UI name and description. getView
 * reuses a recycled row view when one is given and otherwise inflates v2_programs_view, then fills
 * the texts and styles the row. Rows whose title is exactly "Home Care" or "Special" are drawn as
 * full-width grey headers with no separator or description. Every other row is a white card with
 * margins, a separator and its description.
 */
package com.alvaza.tdlibrary.uiv2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvaza.tdlibrary.R;
import com.alvaza.tdlibrary.realm.DryerProgram;

import java.util.List;

public class ProgramCustomAdapter extends ArrayAdapter<DryerProgram> {

    private Context mContext;
    private Holder holder;
    private LayoutInflater mLayoutInflater;

    public ProgramCustomAdapter(Context context, int resource, List<DryerProgram> objects){
        super(context, resource, objects);
        mContext = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent){
        View result = convertView;
        // Inflation happens only when no recycled view is offered. attachToRoot is false because
        // the list adds the returned row itself.
        if(convertView == null){
            mLayoutInflater = (LayoutInflater)mContext.getSystemService(mContext.LAYOUT_INFLATER_SERVICE);
            result = mLayoutInflater.inflate(R.layout.v2_programs_view, parent,false);
        }

        DryerProgram p = getItem(position);
        // A new Holder is built on every call and kept only in this field, so the child views are
        // looked up again each time.
        holder = new Holder();
        holder.tvTitle = (TextView) result.findViewById(R.id.tvTitle);
        holder.tvTitle.setText(p.getNameForUI());
        holder.tvDescription = (TextView) result.findViewById(R.id.tvDescription);
        holder.tvDescription.setText(p.getDescriptionForUI());

        // The comparison uses the displayed name from getNameForUI, so only titles equal to these
        // two exact strings get the header style.
        if(holder.tvTitle.getText().equals("Home Care") || holder.tvTitle.getText().equals("Special")) {
            LinearLayout linearLayout = (LinearLayout) result.findViewById(R.id.background_layer);
            linearLayout.setBackgroundColor(result.getResources().getColor(R.color.replay_td_background_grey));
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setMarginStart(0);
            params.setMarginEnd(0);
            linearLayout.setLayoutParams(params);
            result.findViewById(R.id.line_separator).setVisibility(View.GONE);
            holder.tvDescription.setVisibility(View.GONE);
        } else {
            LinearLayout linearLayout = (LinearLayout) result.findViewById(R.id.background_layer);
            linearLayout.setBackgroundColor(result.getResources().getColor(R.color.replay_td_candy_white));
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // These margins are in pixels: 60 on the left and right, 20 on the top and bottom.
            params.setMargins(60,20,60,20);
            linearLayout.setLayoutParams(params);
            result.findViewById(R.id.line_separator).setVisibility(View.VISIBLE);
            holder.tvDescription.setVisibility(View.VISIBLE);
        }
        return result;
    }

    public class Holder{
        TextView tvTitle;
        TextView tvDescription;
    }
}
