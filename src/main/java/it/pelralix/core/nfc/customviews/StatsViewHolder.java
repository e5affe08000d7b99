/*
 * Caches the views of one statistics card in a RecyclerView item, so binding code can fill them
 * without repeated lookups.
 */
package it.pelralix.core.nfc.customviews;

import android.view.View;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.PieChart;

import it.pelralix.core.R;

public class StatsViewHolder extends RecyclerView.ViewHolder {
    /**
     * Possible values for type, which this class never sets itself.
     */
    public final static int SINGLE=2;
    public final static int DOUBLE=1;
    public int type;
    public  TextView ecoTitle;
    public  TextView title;
    /**
     * Stacked bar showing the share of each water consumption level.
     */
    public final WaterConsumptionView waterGraph;
    public  TextView text;
    public  TextView sectionTitle;
    public final TableLayout table;
    public  TextView nocycles;
    public final TextView ecoTip;
    /**
     * Pie chart from the MPAndroidChart library.
     */
    public final PieChart graph;
    public final View legend;
    public  TextView lastSynchTitle;
    public  TextView lastSynchText;
    public  TextView lastStoredTitle;
    public  TextView lastStoredText;
    public final ImageView headerPlace;

    /**
     * Every lookup searches the same itemView. findViewById returns null for ids missing from the
     * inflated layout, so, depending on which card layout is used, some fields may be null and
     * need a check before use.
     */
    public StatsViewHolder(View itemView) {
        super(itemView);
         text = itemView.findViewById(R.id.card_single_value_text);
         title = itemView.findViewById(R.id.card_single_value_title);
         table = itemView.findViewById(R.id.nfc_table);
         nocycles = itemView.findViewById(R.id.nfc_table_nocycles);
         graph = itemView.findViewById(R.id.piechart);
         legend = itemView.findViewById(R.id.legend);
         sectionTitle = itemView.findViewById(R.id.temp_text);
         ecoTip = itemView.findViewById(R.id.eco_tip);
         ecoTitle = itemView.findViewById(R.id.eco_tip_title);

         lastSynchTitle = itemView.findViewById(R.id.header_synch_title);
         lastSynchText = itemView.findViewById(R.id.header_synch_time);
         lastStoredTitle = itemView.findViewById(R.id.header_laststore_title);
         lastStoredText = itemView.findViewById(R.id.header_laststore_name);
         headerPlace = itemView.findViewById(R.id.header_place);
         waterGraph = itemView.findViewById(R.id.watergraph);
    }
}
