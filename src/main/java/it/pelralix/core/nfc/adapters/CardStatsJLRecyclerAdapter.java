/*
 * Extends the shared stats card adapter with two extra cards. One is a pie chart of four usage
 * clusters with a rotating eco tip. The other is a five-level water consumption graph with a tip
 * for the most frequent level. onCreateViewHolder inflates their layouts for view types 14 and 15,
 * and onBindViewHolder picks its branch by the model's class, so any other view type or model
 * falls through to the parent. The cluster tip runs getJLEcoTipText, then getSuggestionCounter,
 * then getResourcesForCluster, and keeps a per-cluster counter in Persistence, so each bind of a
 * suggestion card moves the dominant cluster to its next suggestion.
 */
package it.pelralix.core.nfc.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.utils.ViewPortHandler;

import it.pelralix.core.R;
import it.pelralix.core.classes.utilities.CandyUIUtility;
import it.pelralix.core.models.appliances.CandyAppliance;
import it.pelralix.core.nfc.models.StatsAbstractModel;
import it.pelralix.core.nfc.models.StatsDoubleModelJLSuggestionGraph;
import it.pelralix.core.nfc.models.StatsDoubleModelJLWaterGraph;
import it.pelralix.core.persistence.Persistence;

import java.util.ArrayList;
import java.util.List;

public class CardStatsJLRecyclerAdapter extends CardStatsRecyclerAdapter {

    public CardStatsJLRecyclerAdapter(List<StatsAbstractModel> items, int item_layout, Context ctx, CandyAppliance appliance) {
        super(items, item_layout, ctx, appliance);

    }

    @Override
    protected boolean hideTemp() {
        return true;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        ViewHolder viewHolder = null;

        // The numbers 14 and 15 must match the view types reported for the suggestion and water
        // models, since this class does not override getItemViewType.
        if(viewType == 14) {
            v = inflater.inflate(R.layout.card_stats_double_suggestion, parent, false);
            viewHolder = new ViewHolder(v);
            // Both new cards set type to 1, the same value the fridge adapter gives its double
            // cards.
            viewHolder.type = 1;
            return viewHolder;
        }
        else if(viewType == 15) {
            v = inflater.inflate(R.layout.card_stats_double_water, parent, false);
            viewHolder = new ViewHolder(v);
            viewHolder.type = 1;
            return viewHolder;
        }

        else {
            // Every other view type is built by the parent, so the parent's cards keep working
            // unchanged.
            return super.onCreateViewHolder(parent, viewType);
        }


    }


    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {


        // Dispatch here is by the model's runtime class, not by the view type, so each suggestion
        // or water model must sit at a position whose holder was inflated from the matching
        // layout.
        StatsAbstractModel currentObj = items.get(position);
        if (currentObj instanceof StatsDoubleModelJLSuggestionGraph) {
            StatsDoubleModelJLSuggestionGraph currentModel = (StatsDoubleModelJLSuggestionGraph) currentObj;

            List<Entry> entries = new ArrayList<>();


            // The fixed reads of indexes 0 to 3 need clusters to hold at least four values,
            // otherwise an ArrayIndexOutOfBoundsException is thrown. The four colors and four
            // legend rows below assume the same count.
            int clust0 = currentModel.clusters[0];
            int clust1 = currentModel.clusters[1];
            int clust2 = currentModel.clusters[2];
            int clust3 = currentModel.clusters[3];

            // tot sums every cluster and is the denominator for the legend percentages. For
            // example, clusters {10, 30, 40, 20} give tot 100, and the legend texts are built from
            // getPerc(10, 100), getPerc(30, 100) and so on.
            int tot = 0;
            for(int i =0; i < currentModel.clusters.length;i++) {
                int value = currentModel.clusters[i];
                tot += value;
                entries.add(new Entry(value, 0));
            }

            PieDataSet dataset = new PieDataSet(entries, "");

            // Colors are applied to the slices in order, so slice i gets the cluster i color. The
            // legend rows below set their own dot drawables separately.
            dataset.setColors(new int[]{
                    ContextCompat.getColor(ctx, R.color.fat_graph_cluster0),
                    ContextCompat.getColor(ctx, R.color.fat_graph_cluster1),
                    ContextCompat.getColor(ctx, R.color.fat_graph_cluster2),
                    ContextCompat.getColor(ctx, R.color.fat_graph_cluster3)
            });

            // There are four empty x labels, one per slice, and slice text is turned off as well,
            // because the names are shown by the custom legend rows instead.
            String[] xs = new String[4];
            xs[0] = ""; xs[1] = ""; xs[2] = ""; xs[3] = "";

            PieData data = new PieData(xs, dataset);

            // With setUsePercentValues on, each slice value reaches the formatter as a share of
            // the whole, and the int cast truncates it. For example, 33.3 becomes "33%".
            data.setValueFormatter(new ValueFormatter() {
                @Override
                public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                    return Integer.toString((int)value)+"%";
                }
            });
            data.setValueTextSize(14f);
            data.setValueTextColor(Color.WHITE);

            holder.graph.setData(data);
            holder.graph.setUsePercentValues(true);
            holder.graph.setHighlightPerTapEnabled(false);
            holder.graph.setHoleRadius(55);
            holder.graph.setDescription("");
            holder.graph.setDrawSliceText(false);


            // The chart's own legend is turned off because initLegend fills the layout's legend
            // rows with a label, percentage and color dot per cluster.
            Legend l = holder.graph.getLegend();
            l.setEnabled(false);

            //LEGEND
            initLegend(holder.legend, R.id.legend_item_1, R.string.NFC_FAT_REPORTS_CLUSTERS_PURSUINGCLEAN, getPerc(clust0,tot)+ "%",R.drawable.circle_wash_lev_1);
            initLegend(holder.legend, R.id.legend_item_2, R.string.NFC_FAT_REPORTS_CLUSTERS_CARE, getPerc(clust1,tot)+ "%", R.drawable.circle_wash_lev_2);
            initLegend(holder.legend, R.id.legend_item_3, R.string.NFC_FAT_REPORTS_CLUSTERS_CONVINIENCE, getPerc(clust2,tot)+ "%", R.drawable.circle_wash_lev_3);
            initLegend(holder.legend, R.id.legend_item_4, R.string.NFC_FAT_REPORTS_CLUSTERS_SAVING, getPerc(clust3,tot)+ "%", R.drawable.circle_wash_lev_5);

            // getJLEcoTipText returns {title, text} for the cluster with the largest count.
            // Calling it also advances that cluster's stored rotation counter.
            String[] textAdvice = getJLEcoTipText(this.ctx, clust0, clust1, clust2, clust3);
            String title = textAdvice[0];
            String text = textAdvice[1];

            holder.ecoTitle.setText(title);
            holder.ecoTip.setText(text);

            CandyUIUtility.setFontNFC(holder.ecoTip, this.ctx);

        }
        else if (currentObj instanceof StatsDoubleModelJLWaterGraph) {
            // sectionTitle is styled only when the inflated water layout provides it.
            if (holder.sectionTitle != null) {
                CandyUIUtility.setFontBoldNFC(holder.sectionTitle, this.ctx);
            }
            StatsDoubleModelJLWaterGraph currentModel = (StatsDoubleModelJLWaterGraph) currentObj;

            // waterlevel is read at indexes 0 to 4, so it must hold at least five values. Index 0
            // goes with the 1_2 strings and index 4 with the 9_10 strings.
            int[] waterValues = currentModel.waterlevel;
            holder.waterGraph.setValues(waterValues);


            int tot =0;
            for(int i = 0; i < waterValues.length;i++) tot+=waterValues[i];
            // Legend rows are filled from item 5 down to item 1, with item n showing level index
            // n-1, so the row number and the string suffix rise together.
            initLegend(holder.legend, R.id.legend_item_5, R.string.NFC_FAT_REPORTS_WATER_CONSUMPTION_TITLE_9_10, getPerc(waterValues[4], tot)+"%", R.drawable.circle_wash_lev_5);
            initLegend(holder.legend, R.id.legend_item_4, R.string.NFC_FAT_REPORTS_WATER_CONSUMPTION_TITLE_7_8, getPerc(waterValues[3], tot)+"%", R.drawable.circle_wash_lev_4);
            initLegend(holder.legend, R.id.legend_item_3, R.string.NFC_FAT_REPORTS_WATER_CONSUMPTION_TITLE_5_6, getPerc(waterValues[2], tot)+"%", R.drawable.circle_wash_lev_3);
            initLegend(holder.legend, R.id.legend_item_2, R.string.NFC_FAT_REPORTS_WATER_CONSUMPTION_TITLE_3_4, getPerc(waterValues[1], tot)+"%", R.drawable.circle_wash_lev_2);
            initLegend(holder.legend, R.id.legend_item_1, R.string.NFC_FAT_REPORTS_WATER_CONSUMPTION_TITLE_1_2, getPerc(waterValues[0], tot)+"%", R.drawable.circle_wash_lev_1);


            // suggestion for the most frequent water level
            int max = 0;
            // max starts at 0 and the comparison is strict, so the first level with the highest
            // positive count wins a tie. For example, {2, 7, 7, 1, 0} gives index 1 and the 3_4
            // suggestion.
            int index = -1;
            for(int i = 0; i < waterValues.length;i++) {
                int wat = waterValues[i];
                if(max < wat) {
                    max = wat;
                    index = i;
                }
            }
            // If max is still 0, no level had a positive count, so the tip is cleared instead of
            // giving advice.
            if(max == 0) holder.ecoTip.setText("");
            else {

                // The 1_2 suggestion is also the value kept when index is above 4, which happens
                // only when waterlevel holds more than five values.
                int res = R.string.NFC_FAT_REPORTS_WATER_CONSUMPTION_SUGGESTION_1_2;
                switch (index) {
                    case 0:
                        res = R.string.NFC_FAT_REPORTS_WATER_CONSUMPTION_SUGGESTION_1_2;
                        break;
                    case 1:
                        res = R.string.NFC_FAT_REPORTS_WATER_CONSUMPTION_SUGGESTION_3_4;
                        break;
                    case 2:
                        res = R.string.NFC_FAT_REPORTS_WATER_CONSUMPTION_SUGGESTION_5_6;
                        break;
                    case 3:
                        res = R.string.NFC_FAT_REPORTS_WATER_CONSUMPTION_SUGGESTION_7_8;
                        break;
                    case 4:
                        res = R.string.NFC_FAT_REPORTS_WATER_CONSUMPTION_SUGGESTION_9_10;
                        break;

                }
                holder.ecoTip.setText(res);
            }
        }
        else {
            // Any other model is bound by the parent.
            super.onBindViewHolder(holder, position);
        }

    }

    /**
     * Finds the first index holding the strict maximum of the four counts. With all counts at zero
     * or below, index stays 0 and cluster 0 advice is shown. For example, (5, 9, 9, 2) gives index
     * 1. Each branch hands its index to getSuggestionCounter and resolves the two string
     * resources.
     */
    private String[] getJLEcoTipText(Context ctx, final int i0, final int i1, final int i2, final int i3) {
        int[] array = new int[]{i0, i1, i2, i3};

        int max = 0;
        int index = 0;
        for(int i = 0; i < array.length; i++) {
            int value = array[i];
            if(value > max) {
                max = value;
                index = i;
            }
        }

        if(index == 0) {
            int[] resources = getSuggestionCounter(index);
            return new String[]{ctx.getString(resources[0]), ctx.getString(resources[1])};
        }
        else if(index == 1) {
            int[] resources = getSuggestionCounter(index);
            return new String[]{ctx.getString(resources[0]), ctx.getString(resources[1])};
        }
        else if(index == 2) {
            int[] resources = getSuggestionCounter(index);
            return new String[]{ctx.getString(resources[0]), ctx.getString(resources[1])};
        }
        else if(index == 3) {
            int[] resources = getSuggestionCounter(index);
            return new String[]{ctx.getString(resources[0]), ctx.getString(resources[1])};
        }

        return new String[]{
            ctx.getString(R.string.NFC_FAT_REPORTS_CLUSTERS_TITLE_01),
            ctx.getString(R.string.NFC_FAT_REPORTS_CLUSTERS_SUGGESTION_01)
        };
    }

    // cycles through the suggestions of a cluster, keeping the position in persistence
    private int[] getSuggestionCounter(final int clusterindex) {
        // Each cluster keeps its own counter under the key JSUGG_ plus its index, stored as a
        // decimal string.
        String key = "JSUGG_"+clusterindex;
        String strInt = Persistence.getNFCExtraInfo(key, ctx);
        // A missing value starts at 0. A stored value that fails to parse leaves parInt at -1, so
        // the increment also lands on 0.
        int infcrement = 0;
        if(strInt == null) infcrement = 0;
        else
        {
            int parInt = -1;

            try {
                parInt = Integer.parseInt(strInt);
            } catch (Exception e) {}

            infcrement = parInt + 1;
        }


        // The cap is the last valid row in getResourcesForCluster: 2 for clusters 0 and 1, which
        // have three suggestions, and 1 for clusters 2 and 3, which have two. Tracing cluster 2:
        // stored "1" becomes 2, exceeds 1, and wraps to 0.
        int max = -1;
        switch (clusterindex) {
            case 0:
                max = 2;
                if(infcrement > max) infcrement = 0;
                break;
            case 1:
                max = 2;
                if(infcrement > max) infcrement = 0;
                break;
            case 2:
                max = 1;
                if(infcrement > max) infcrement = 0;
                break;
            case 3:
                max = 1;
                if(infcrement > max) infcrement = 0;
                break;
        }

        // The new position is written before the lookup, so the next call for this cluster moves
        // one step further. For cluster 0 the sequence is 0, 1, 2, 0.
        Persistence.setNFCExtraInfo(key, ""+infcrement, ctx);

        switch (clusterindex) {
            case 0:
                return getResourcesForCluster(infcrement, 0);

            case 1:
                return getResourcesForCluster(infcrement, 1);
            case 2:
                return getResourcesForCluster(infcrement, 2);
            case 3:
                return getResourcesForCluster(infcrement, 3);
        }
        // A cluster index outside 0 to 3 skips the wrap and gets the first cluster 0 pair.
        return new int[]{R.string.NFC_FAT_REPORTS_CLUSTERS_TITLE_01, R.string.NFC_FAT_REPORTS_CLUSTERS_SUGGESTION_01};
    }

    /**
     * Returns the {title, suggestion} resource pair at suggestionIndex in the cluster's table.
     * suggestionIndex must stay below the row count (3, 3, 2, 2), the bound getSuggestionCounter
     * wraps at.
     */
    private int[] getResourcesForCluster(final int suggestionIndex, final int clusterindex) {
        int[][] suggestions = null;
        switch (clusterindex) {
            case 0:
                suggestions = new int[][] {
                        new int[]{
                                R.string.NFC_FAT_REPORTS_CLUSTERS_TITLE_01,
                                R.string.NFC_FAT_REPORTS_CLUSTERS_SUGGESTION_01
                        },
                        new int[]{
                                R.string.NFC_FAT_REPORTS_CLUSTERS_TITLE_02,
                                R.string.NFC_FAT_REPORTS_CLUSTERS_SUGGESTION_02
                        },
                        new int[]{
                                R.string.NFC_FAT_REPORTS_CLUSTERS_TITLE_03,
                                R.string.NFC_FAT_REPORTS_CLUSTERS_SUGGESTION_03
                        }
                };
                break;
            case 1:
                suggestions = new int[][] {
                        new int[]{
                                R.string.NFC_FAT_REPORTS_CLUSTERS_TITLE_04,
                                R.string.NFC_FAT_REPORTS_CLUSTERS_SUGGESTION_04
                        },
                        new int[]{
                                R.string.NFC_FAT_REPORTS_CLUSTERS_TITLE_05,
                                R.string.NFC_FAT_REPORTS_CLUSTERS_SUGGESTION_05
                        },

                        new int[]{
                                R.string.NFC_FAT_REPORTS_CLUSTERS_TITLE_06,
                                R.string.NFC_FAT_REPORTS_CLUSTERS_SUGGESTION_06
                        }
                };
                break;
            case 2:
                suggestions = new int[][] {
                        new int[]{
                                R.string.NFC_FAT_REPORTS_CLUSTERS_TITLE_07,
                                R.string.NFC_FAT_REPORTS_CLUSTERS_SUGGESTION_07
                        },
                        new int[]{
                                R.string.NFC_FAT_REPORTS_CLUSTERS_TITLE_08,
                                R.string.NFC_FAT_REPORTS_CLUSTERS_SUGGESTION_08
                        }
                };
                break;
            case 3:
                suggestions = new int[][] {
                        new int[]{
                                R.string.NFC_FAT_REPORTS_CLUSTERS_TITLE_09,
                                R.string.NFC_FAT_REPORTS_CLUSTERS_SUGGESTION_09
                        },
                        new int[]{
                                R.string.NFC_FAT_REPORTS_CLUSTERS_TITLE_10,
                                R.string.NFC_FAT_REPORTS_CLUSTERS_SUGGESTION_10
                        }
                };
                break;
        }

        // An unknown clusterindex leaves suggestions null, so it falls back to the first cluster 0
        // pair.
        if(suggestions != null) return suggestions[suggestionIndex];
        else return new int[]{R.string.NFC_FAT_REPORTS_CLUSTERS_TITLE_01, R.string.NFC_FAT_REPORTS_CLUSTERS_SUGGESTION_01};
    }


}
