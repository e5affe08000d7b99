/*
 * List adapter for most-used programs. Each row resolves the stored program id to a DryerProgram
 * and shows its UI name and description, and recycled rows reuse their looked-up views through a
 * Holder kept in the view tag.
 */
package com.alvaza.tdlibrary.uiv2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.alvaza.tdlibrary.R;
import com.alvaza.tdlibrary.realm.DryerProgram;
import com.alvaza.tdlibrary.realm.MostUsedProgram;

import java.util.List;

public class MostUsedCustomAdapter extends ArrayAdapter<MostUsedProgram> {

  private Context context;

  /**
   * A custom list adapter.
   */
  public MostUsedCustomAdapter(Context context, int textViewResourceId, List<MostUsedProgram> objects) {
    // The resource id goes to the superclass, but getView always inflates v2_programs_view itself.
    super(context, textViewResourceId, objects);
    this.context = context;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {

    Holder holder;

    // A new row is inflated and its views cached only when there is no recycled view. Otherwise
    // the Holder stored in the tag is reused.
    if (convertView == null) {
      LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
      convertView = inflater.inflate(R.layout.v2_programs_view, parent, false);

      holder = new Holder();
      holder.tvTitle = (TextView) convertView.findViewById(R.id.tvTitle);
      holder.tvDescription = (TextView) convertView.findViewById(R.id.tvDescription);

      convertView.setTag(holder);
    } else {
      holder = (Holder) convertView.getTag();
    }

    MostUsedProgram mostUsedProgram = getItem(position);
    // Only the program id is stored per item, so the name and description are looked up again on
    // every bind.
    DryerProgram dryerProgram = DryerProgram.getProgramFromId(mostUsedProgram.getProgramId());
    holder.tvTitle.setText(dryerProgram.getNameForUI());
    holder.tvDescription.setText(dryerProgram.getDescriptionForUI());

    return convertView;
  }

  public class Holder {
    TextView tvTitle;
    TextView tvDescription;
  }
}
