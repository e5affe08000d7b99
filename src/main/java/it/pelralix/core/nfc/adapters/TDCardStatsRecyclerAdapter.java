/*
 * Shows dryer statistics cards by specialising the shared card stats adapter: the temperature
 * column is hidden in the header and in every most-used row, and the eco tip is chosen from three
 * counters. Models of type StatsDoubleModelTDTable are bound here into a double-table layout, with
 * one row per used cycle showing its count and name. Every other model and view type falls through
 * to the base class. The items list and ctx come from the base class and are read during binding.
 */
package it.pelralix.core.nfc.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableRow;
import android.widget.TextView;

import it.pelralix.core.R;
import it.pelralix.core.classes.utilities.CandyUIUtility;
import it.pelralix.core.classes.utilities.WidgetLib;
import it.pelralix.core.models.appliances.CandyAppliance;
import it.pelralix.core.nfc.models.MostUsedInfo;
import it.pelralix.core.nfc.models.StatsAbstractModel;
import it.pelralix.core.nfc.models.StatsDoubleModelTDTable;

import java.util.List;

/**
 * recycler view adapter to show a list of StatsAbstractModel elements in the view and implement the
 * associated ViewHolder
 * <p>
 * specialized version for dryers
 */
public class TDCardStatsRecyclerAdapter extends CardStatsRecyclerAdapter {

    public TDCardStatsRecyclerAdapter(List<StatsAbstractModel> listdata, int resource, Context ctx, CandyAppliance appliance) {
        super(listdata, resource, ctx, appliance);
    }

    /**
     * Supplies the dryer header drawable in place of the base class's one.
     */
    @Override
    public int getHeaderResource() {
        return R.drawable.nfctd_forheader;
    }

    /**
     * INVISIBLE, unlike GONE, keeps the temperature cells' space in the row, so the remaining
     * cells keep their positions.
     */
    @Override
    protected void initUI(TableRow tr) {
        //hide the temperature views
        tr.findViewById(R.id.nfc_cell_mostused_item_temp).setVisibility(View.INVISIBLE);
        tr.findViewById(R.id.nfc_cell_mostused_item_tempcolor).setVisibility(View.INVISIBLE);
    }

    @Override
    public CardStatsRecyclerAdapter.ViewHolder onCreateViewHolder(final ViewGroup parent,
                                                                  final int viewType) {

        final LayoutInflater mInflater = LayoutInflater.from(parent.getContext());

        // view type 10 is the double table, whose holder is marked with type 1
        if (viewType == 10) {
            // attachToRoot is false because the RecyclerView attaches the holder's view itself.
            final View v = mInflater.inflate(R.layout.card_stats_double_table, parent, false);
            final CardStatsRecyclerAdapter.ViewHolder vh = new CardStatsRecyclerAdapter.ViewHolder(v);
            vh.type = 1;
            return vh;
        } else {
            // Every other view type is built by the base adapter.
            return super.onCreateViewHolder(parent, viewType);
        }
    }

    @Override
    public void onBindViewHolder(CardStatsRecyclerAdapter.ViewHolder ve, final int pos) {

        // items is the list passed to the constructor and kept by the base class.
        final StatsAbstractModel data = items.get(pos);

        // Only double-table models are drawn here, and anything else is delegated at the end.
        if (data instanceof StatsDoubleModelTDTable) {

            final StatsDoubleModelTDTable dui = (StatsDoubleModelTDTable) data;

            // A null list shows the no-cycles message and removes the table, while an empty list
            // instead shows an empty table with only the title.
            if (dui.usedCycles == null) {
                CandyUIUtility.setFontNFC(ve.nocycles, ctx);
                ve.sectionTitle.setVisibility(View.VISIBLE);
                ve.nocycles.setVisibility(View.VISIBLE);
                ve.table.setVisibility(View.GONE);
            } else {
                ve.sectionTitle.setVisibility(View.VISIBLE);
                ve.table.setVisibility(View.VISIBLE);
                ve.nocycles.setVisibility(View.GONE);

                // Holders are reused, so rows from an earlier bind are cleared first; without
                // this, rebinding would append duplicate rows.
                if (ve.table != null)
                    ve.table.removeAllViews();

                for (int i = 0; i < dui.usedCycles.size(); i++) {

                    final MostUsedInfo info = dui.usedCycles.get(i);
                    // Each row is inflated from the no-temperature layout with no parent and only
                    // becomes part of the table through addView below.
                    final TableRow tr = (TableRow) LayoutInflater.from(ctx).inflate(R.layout.cell_nfc_mostused_entry_notemp, null, false);

                    initMostUsedEntryDry(tr, info);

                    ve.table.addView(tr);
                }

            }

        } else {
            // Models that are not double tables are bound by the base adapter.
            super.onBindViewHolder(ve, pos);
        }
    }

    /**
     * Uses INVISIBLE, as initUI does, so the header cells line up with the row cells.
     */
    @Override
    protected void initUIHeader(TableRow tr) {
        tr.findViewById(R.id.header_temp).setVisibility(View.INVISIBLE); //hide temperature column
    }


    /**
     * Fills one row with the cycle count and the program name, applying the NFC font to both.
     */
    private void initMostUsedEntryDry(TableRow row, MostUsedInfo info) {

        final TextView tNumber = WidgetLib.getAsTextView(R.id.nfc_cell_mostused_item_cycles, row);
        CandyUIUtility.setFontNFC(tNumber, ctx);
        // Appending an empty string turns the count into a String, so setText shows it as text.
        tNumber.setText(info.cycles + "");

        final TextView tName = WidgetLib.getAsTextView(R.id.nfc_cell_mostused_item_name, row);
        CandyUIUtility.setFontNFC(tName, ctx);
        tName.setText(info.name);
    }

    /**
     * Picks the largest of the three counters using a strict comparison, so ties keep the earlier
     * index (green before yellow before red). All zero or negative counts leave index 0, which is
     * green. For example, green 4, yellow 7 and red 7 give a maximum of 7 at index 1, which is
     * yellow.
     */
    @Override
    protected String getEcoTipText(Context ctx, int green, int yellow, int red) {
        //get most used eco program
        int tmp[] = new int[3];
        tmp[0] = green;
        tmp[1] = yellow;
        tmp[2] = red;
        int maxindex = 0;
        int maxval = 0;
        for (int i = 0; i < tmp.length; i++) {
            if (tmp[i] > maxval) {
                maxval = tmp[i];
                maxindex = i;
            }
        }

        // Maps the winning index 0, 1 or 2 to its suggestion string.
        if (maxindex == 0)
            return ctx.getString(R.string.NFC_TD_STATS_SUGGESTION_GREEN);
        else if (maxindex == 1)
            return ctx.getString(R.string.NFC_TD_STATS_SUGGESTION_YELLOW);
        else if (maxindex == 2)
            return ctx.getString(R.string.NFC_TD_STATS_SUGGESTION_RED);
        else
            return ctx.getString(R.string.NFC_TD_STATS_SUGGESTION_GREEN);
    }


}
