/*
 * Feeds a RecyclerView of NFC appliance statistics cards from a list of StatsAbstractModel items,
 * one card per item. getItemViewType returns each model's type code and onCreateViewHolder maps
 * that code to a card layout. onBindViewHolder then fills the card by checking the model's
 * concrete class, so a model's type code and its class must agree for the views it touches to
 * exist. One ViewHolder class serves every layout, looking up all possible views and holding null
 * where a layout lacks one. Protected hooks (initUI, initUIHeader, hideTemp, getHeaderResource,
 * getEcoTipText) let subclasses change rows, headers, images and tips without rewriting the
 * binding.
 */
package it.pelralix.core.nfc.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.squareup.picasso.Picasso;

import it.pelralix.core.R;
import it.pelralix.core.classes.utilities.CandyUIUtility;
import it.pelralix.core.classes.utilities.DateTimeUtility;
import it.pelralix.core.classes.utilities.WidgetLib;
import it.pelralix.core.customviews.CandyDutyRFBarView;
import it.pelralix.core.customviews.DWWaterConsumptionView;
import it.pelralix.core.models.appliances.CandyAppliance;
import it.pelralix.core.nfc.customviews.WaterConsumptionView;
import it.pelralix.core.nfc.models.MostUsedInfo;
import it.pelralix.core.nfc.models.StatsAbstractModel;
import it.pelralix.core.nfc.models.StatsDoubleModelGraph;
import it.pelralix.core.nfc.models.StatsDoubleModelGraphDW;
import it.pelralix.core.nfc.models.StatsDoubleModelGraphTD;
import it.pelralix.core.nfc.models.StatsDoubleModelTable;
import it.pelralix.core.nfc.models.StatsHeaderModel;
import it.pelralix.core.nfc.models.StatsSingleModel;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class CardStatsRecyclerAdapter extends RecyclerView.Adapter<CardStatsRecyclerAdapter.ViewHolder> {

    /**
     * Holds references to every view any card layout may contain; findViewById returns null for
     * ids the inflated layout lacks, so code using a field must only run for layouts that define
     * that view.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        /**
         * Values stored in type: DOUBLE for table, graph and header cards, SINGLE for the fallback
         * single-value card; these are layout categories, not the model type codes returned by
         * getItemViewType.
         */
        public static final int DOUBLE = 1;
        public static final int SINGLE = 2;

        public int type;
        public final TableLayout table;
        public TextView nocycles;
        public final PieChart graph;
        public final View legend;
        public TextView sectionTitle;
        public TextView title;
        public TextView text;
        public final TextView ecoTip;
        public TextView lastSynchTitle;
        public TextView lastSynchText;
        public TextView lastStoredTitle;
        public TextView lastStoredText;
        public final ImageView headerPlace;
        /**
         * Receiver of the counter button click; onClick only acts on it when it is a
         * CardStatsRFRecyclerAdapter.
         */
        protected Object delegate;
        private final Button buttonOn;


        //DW
        protected final DWWaterConsumptionView dwHandGlass;
        protected final DWWaterConsumptionView dwDishGlass;
        private final TextView dwHandText;
        protected final TextView dwDishText;
        protected final TextView dwProgramLabel;
        protected final TextView dwProgramDescription;


        public final CandyDutyRFBarView dutyBar;

        public  final TextView textLevelLow;
        public  final TextView textLevelMed;
        public  final TextView textLevelHigh;

        public TextView ecoTitle;

        public final TextView ecoResult;

        public WaterConsumptionView waterGraph;

        /**
         * Reacts only to the counter button; the click reaches onDoorCountOn only when delegate is
         * a CardStatsRFRecyclerAdapter, and is otherwise dropped.
         */
        @Override
        public void onClick(View v) {
            if (v==buttonOn){
                //call door countOn
                if (delegate!=null && delegate instanceof CardStatsRFRecyclerAdapter){
                    CardStatsRFRecyclerAdapter tmp = (CardStatsRFRecyclerAdapter) delegate;
                    tmp.onDoorCountOn();
                }
            }
        }

        public ViewHolder(View view){
            super(view);
            text = (TextView)view.findViewById(R.id.card_single_value_text);
            title = (TextView)view.findViewById(R.id.card_single_value_title);
            table = (TableLayout)view.findViewById(R.id.nfc_table);
            nocycles = (TextView)view.findViewById(R.id.nfc_table_nocycles);
            graph = (PieChart )view.findViewById(R.id.piechart);
            legend = view.findViewById(R.id.legend);
            sectionTitle = (TextView)view.findViewById(R.id.temp_text);
            ecoTip = (TextView)view.findViewById(R.id.eco_tip);

            lastSynchTitle = (TextView)view.findViewById(R.id.header_synch_title);
            lastSynchText = (TextView)view.findViewById(R.id.header_synch_time);
            lastStoredTitle = (TextView)view.findViewById(R.id.header_laststore_title);
            lastStoredText = (TextView)view.findViewById(R.id.header_laststore_name);
            headerPlace = (ImageView)view.findViewById(R.id.header_place);

            //DW
            dwHandText = (TextView)view.findViewById(R.id.dw_hand);
            dwHandGlass = (DWWaterConsumptionView)view.findViewById(R.id.dw_hand_glass);
            dwDishText = (TextView)view.findViewById(R.id.dw_dish);
            dwDishGlass = (DWWaterConsumptionView)view.findViewById(R.id.dw_dish_glass);

            dwProgramLabel = (TextView)view.findViewById(R.id.dw_program_label);
            dwProgramDescription = (TextView)view.findViewById(R.id.dw_program_descr);


            //Duty
            textLevelLow =(TextView) view.findViewById(R.id.level_low);
            textLevelMed =(TextView) view.findViewById(R.id.level_medium);
            textLevelHigh =(TextView) view.findViewById(R.id.level_high);
            dutyBar =(CandyDutyRFBarView) view.findViewById(R.id.dutybar);

            ecoResult = (TextView)view.findViewById(R.id.eco_result);

            // The counter button exists only in some layouts, so the listener is attached only
            // when the button was found.
            buttonOn=(Button)view.findViewById(R.id.buttonCounterOn);
            if (buttonOn!=null){
                buttonOn.setOnClickListener(this);
            }

            ecoTitle = (TextView)view.findViewById(R.id.eco_tip_title);
            waterGraph =(WaterConsumptionView) view.findViewById(R.id.watergraph);

        }
    }

    /**
     * Backing list, read by position in every callback; getItemCount reads its size, so it must
     * not be null.
     */
    protected  List<StatsAbstractModel> items;
    protected int itemLayout;
    protected final Context ctx;
    /**
     * May be null; getHeaderResource then falls back to the standard washer header image.
     */
    protected final CandyAppliance appliance;
    
    public CardStatsRecyclerAdapter(List<StatsAbstractModel> data, int layout, Context ctx, CandyAppliance appliance){
        this.items = data;
        this.itemLayout = layout;
        this.ctx=ctx;
        this.appliance=appliance;
    }

    @Override
    public int getItemViewType(int position) {
        // The model's own code drives both the layout chosen here and, through requestSpanSize,
        // the grid span.
        return items.get(position).getType();
    }

    @Override
    public CardStatsRecyclerAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        CardStatsRecyclerAdapter.ViewHolder vh=null;
        View v;

        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());

        // Type codes: 2 gives the most-used table, 1 and 4 the pie chart card, 9 the TD pie chart
        // card, 3 the header card, and every other code, such as 0, the single-value card.
        switch (type){
            case 2:
                v = layoutInflater.inflate(R.layout.card_stats_double_table,parent,false);
                vh = new CardStatsRecyclerAdapter.ViewHolder(v);
                vh.type = vh.DOUBLE;
                break;
            case 1:
            case 4:
                v = layoutInflater.inflate(R.layout.card_stats_double_graph,parent,false);
                vh = new CardStatsRecyclerAdapter.ViewHolder(v);
                vh.type = vh.DOUBLE;
                break;
            case 9:
                v = layoutInflater.inflate(R.layout.card_stats_double_graph_td,parent,false);
                vh = new CardStatsRecyclerAdapter.ViewHolder(v);
                vh.type = vh.DOUBLE;
                break;
            case 3:
                v = layoutInflater.inflate(R.layout.card_stats_double_header,parent,false);
                vh = new CardStatsRecyclerAdapter.ViewHolder(v);
                vh.type = vh.DOUBLE;
                break;
            default:
                v = layoutInflater.inflate(R.layout.card_stats_single,parent,false);
                vh = new CardStatsRecyclerAdapter.ViewHolder(v);
                vh.type = vh.SINGLE;
                break;
        }
        return  vh;
    }

    @Override
    public void onBindViewHolder(CardStatsRecyclerAdapter.ViewHolder holder, int position) {
        // Binding branches on the model's class rather than on the view type, so each holder must
        // come from a layout holding the views its branch touches.
        StatsAbstractModel model = items.get(position);

        if (model instanceof  StatsSingleModel){
            StatsSingleModel data = (StatsSingleModel)model;
            String val = data.value;
            String descr = data.title;

            holder.text.setText(val);
            CandyUIUtility.setFontBoldNFC(holder.text,ctx);
            holder.title.setText(descr);
            CandyUIUtility.setFontNFC(holder.title,ctx);

        }
        else if (model instanceof StatsDoubleModelTable){
            if (holder.sectionTitle!=null){
                CandyUIUtility.setFontBoldNFC(holder.sectionTitle,ctx);
            }

            StatsDoubleModelTable data = (StatsDoubleModelTable)model;
            // A null list means no cycle data, so the "no cycles" text replaces the table; an
            // empty list instead shows the table with only its header row.
            if (data.usedCycles==null){
                //nocycles
                CandyUIUtility.setFontNFC(holder.nocycles,ctx);
                holder.sectionTitle.setVisibility(View.VISIBLE);
                holder.nocycles.setVisibility(View.VISIBLE);
                holder.table.setVisibility(View.GONE);
            }
            else{
                //show table
                holder.sectionTitle.setVisibility(View.VISIBLE);
                holder.table.setVisibility(View.VISIBLE);
                holder.nocycles.setVisibility(View.GONE);

                // A recycled holder still holds the previous item's rows, so the table is emptied
                // before rows are added again.
                if (holder.table!=null){
                    holder.table.removeAllViews();
                }

                // The header row is attached before the initUIHeader hook runs, while entry rows
                // below go through initUI before being attached.
                View v= LayoutInflater.from(ctx).inflate(R.layout.cell_nfc_mostused_header, holder.table, false);
                holder.table.addView(v);
                initUIHeader((TableRow) v);

                // One row per MostUsedInfo, in list order.
                for (int i=0;i<data.usedCycles.size();i++){
                    MostUsedInfo info = data.usedCycles.get(i);

                    v= LayoutInflater.from(ctx).inflate(R.layout.cell_nfc_mostused_entry,holder.table,false);
                    initMostUsedEntry((TableRow) v,info);
                    initUI((TableRow) v);
                    holder.table.addView(v);
                }
            }

        }
        else if (model instanceof StatsHeaderModel){
            StatsHeaderModel data = (StatsHeaderModel)model;
            String date = data.lastSychDate;
            String idCycle = data.lastStored;


            // A non-empty date string is parsed by DateTimeUtility and reformatted by
            // getDateFormatted; a null or empty one hides both sync views, so a recycled header
            // does not keep showing an earlier date.
            if (date!=null && !date.isEmpty()) {
                //show last synch
                Date dd = DateTimeUtility.getDateYYYYMMDDHHMM(date);
                String newDate = getDateFormatted(dd);
                holder.lastSynchTitle.setVisibility(View.VISIBLE);
                CandyUIUtility.setFontNFC(holder.lastSynchTitle, ctx);
                holder.lastSynchText.setVisibility(View.VISIBLE);
                holder.lastSynchText.setText(newDate);
                CandyUIUtility.setFontNFC(holder.lastSynchText, ctx);
            }
            else {
                holder.lastSynchTitle.setVisibility(View.GONE);
                holder.lastSynchText.setVisibility(View.GONE);
            }

            // The image comes from getHeaderResource, which subclasses override; Picasso loads
            // that drawable resource into the header ImageView.
            int res = getHeaderResource();
            Picasso.with(ctx).load(res).into(holder.headerPlace);

            // The last-stored row is always visible; a null or empty cycle id shows the auto-clean
            // string instead of the id.
            holder.lastStoredTitle.setVisibility(View.VISIBLE);
            CandyUIUtility.setFontNFC(holder.lastStoredTitle, ctx);
            holder.lastStoredText.setVisibility(View.VISIBLE);
            CandyUIUtility.setFontNFC(holder.lastStoredText, ctx);

            if (idCycle!=null && !idCycle.isEmpty()) {
                holder.lastStoredText.setText(idCycle);
            }
            else {
                holder.lastStoredText.setText(ctx.getString(R.string.NFC_CARE_AUTO_CLEAN));
            }

        }
        else if (model instanceof StatsDoubleModelGraph ){
            if (holder.sectionTitle!=null){
                CandyUIUtility.setFontBoldNFC(holder.sectionTitle,ctx);
            }

            StatsDoubleModelGraph data = (StatsDoubleModelGraph)model;

            // Every counter becomes a pie slice, but only the first three are also kept in v1Val
            // to v3Val for the legend and the tip. With counters {6, 3, 1}, tot is 10 and the
            // legend reads 60%, 30%, 10%.
            List<Entry> colors = new ArrayList<Entry>();
            int v3Val = 0;
            int v2Val = 0;
            int v1Val = 0;

            for (int i = 0; i < data.tempCounter.length; i++) {

                int val = data.tempCounter[i];

                Entry entry = new Entry(val, 0);
                colors.add(entry);

                if (i==0){
                    v1Val = val;
                }
                else if (i==1){
                    v2Val = val;
                }
                else if (i==2){
                    v3Val = val;
                }

            }

            // tot is 0 when all three counters are 0; getPerc then yields 0 for each legend item.
            int tot = v1Val+v2Val+v3Val;

            // chart setup
            PieDataSet set = new PieDataSet(colors, "");
            // Slice colors in order green, yellow, red match the low, mid and high legend dots set
            // below.
            set.setColors(new int[]{ContextCompat.getColor(ctx, R.color.nfc_graph_green),ContextCompat.getColor(ctx, R.color.nfc_graph_yellow),ContextCompat.getColor(ctx, R.color.nfc_graph_red)});
            // Three empty x labels, one per expected slice; slice text is switched off further
            // down anyway.
            String[] xVals = {"", "", ""};

            PieData pieData = new PieData(xVals, set);
            // With percent values enabled the chart passes each slice's share, and this formatter
            // truncates it to a whole number before adding "%", so 33.3 is shown as "33%".
            pieData.setValueFormatter(new ValueFormatter() {
                @Override
                public String getFormattedValue(float v, Entry entry, int i, ViewPortHandler viewPortHandler) {
                    String s = Integer.toString((int)v);
                    return s + "%";
                }
            });
            pieData.setValueTextSize(14);
            pieData.setValueTextColor(Color.WHITE);

            holder.graph.setData(pieData);
            holder.graph.setUsePercentValues(true);
            holder.graph.setHighlightPerTapEnabled(false);
            holder.graph.setHoleRadius(55f);
            holder.graph.setDescription("");
            holder.graph.setDrawSliceText(false);

            // The library legend is hidden; the custom legend view filled by initLegend shows
            // labels and getPerc values instead.
            holder.graph.getLegend().setEnabled(false);

            // DW and TD models keep the same numbers and dots but use their own label strings; DW
            // takes its tip from the private getEcoTipTextDW, while the others use the overridable
            // getEcoTipText.
            if (data instanceof StatsDoubleModelGraphDW){
                //LEGEND
                initLegend((View) holder.legend, R.id.legend_item_1, R.string.NFC_LEGEND_DW_LOW, getPerc(v1Val,tot) + "%", R.drawable.circle_low);
                initLegend((View) holder.legend, R.id.legend_item_2, R.string.NFC_LEGEND_DW_MID, getPerc(v2Val,tot) + "%", R.drawable.circle_mid);
                initLegend((View) holder.legend, R.id.legend_item_3, R.string.NFC_LEGEND_DW_HIGH, getPerc(v3Val,tot) + "%", R.drawable.circle_high);

                String tip = getEcoTipTextDW(ctx,v1Val,v2Val,v3Val);
                holder.ecoTip.setText(tip);
                CandyUIUtility.setFontNFC(holder.ecoTip, ctx);
            }
            else if (data instanceof StatsDoubleModelGraphTD) {
                initLegend((View) holder.legend, R.id.legend_item_1, R.string.NFC_TD_STATS_TITLE_GREEN, getPerc(v1Val,tot) + "%", R.drawable.circle_low);
                initLegend((View) holder.legend, R.id.legend_item_2, R.string.NFC_TD_STATS_TITLE_YELLOW, getPerc(v2Val,tot) + "%", R.drawable.circle_mid);
                initLegend((View) holder.legend, R.id.legend_item_3, R.string.NFC_TD_STATS_TITLE_RED, getPerc(v3Val,tot) + "%", R.drawable.circle_high);

                String tip = getEcoTipText(ctx,v1Val,v2Val,v3Val);
                holder.ecoTip.setText(tip);
                CandyUIUtility.setFontNFC(holder.ecoTip, ctx);
            }
            else{
                //LEGEND
                initLegend((View) holder.legend, R.id.legend_item_1, R.string.NFC_LEGEND_LOW, getPerc(v1Val,tot) + "%", R.drawable.circle_low);
                initLegend((View) holder.legend, R.id.legend_item_2, R.string.NFC_LEGEND_MID, getPerc(v2Val,tot) + "%", R.drawable.circle_mid);
                initLegend((View) holder.legend, R.id.legend_item_3, R.string.NFC_LEGEND_HIGH, getPerc(v3Val,tot) + "%", R.drawable.circle_high);

                String tip = getEcoTipText(ctx,v1Val,v2Val,v3Val);
                holder.ecoTip.setText(tip);
                CandyUIUtility.setFontNFC(holder.ecoTip, ctx);
            }
        }
    }

    /**
     * Picks the suggestion for the largest of the three counters. The scan only moves on a
     * strictly greater value above zero, so ties go to the earlier color: (5, 5, 2) gives green
     * and (1, 4, 4) gives yellow. When no value is above zero, index stays -1 and the green
     * suggestion is returned.
     */
    protected String getEcoTipText(Context ctx, int greenV, int yellowV, int redV){

        int [] vals = new int[3];
        vals[0] = greenV;
        vals[1] = yellowV;
        vals[2] = redV;

        int lim = 0;
        int index = -1;
        for (int i=0;i<vals.length;i++){
            int k = vals[i];
            if (k > lim){
                lim = k;
                index = i;
            }
        }

        if (index==0){
            return ctx.getString(R.string.NFC_STATS_SUGGESTION_GREEN);
        }
        else if (index==1){
            return ctx.getString(R.string.NFC_STATS_SUGGESTION_YELLOW);
        }
        else if (index==2){
            return ctx.getString(R.string.NFC_STATS_SUGGESTION_RED);
        }

        return ctx.getString(R.string.NFC_STATS_SUGGESTION_GREEN);
    }


    /**
     * Same selection as getEcoTipText; being private, it is unaffected when a subclass overrides
     * getEcoTipText, so DW graph tips keep this logic.
     */
    private String getEcoTipTextDW(Context ctx, int greenV, int yellowV, int redV){

        int [] vals = new int[3];
        vals[0] = greenV;
        vals[1] = yellowV;
        vals[2] = redV;

        int lim = 0;
        int index = -1;
        for (int i=0;i<vals.length;i++){
            int k = vals[i];
            if (k > lim){
                lim = k;
                index = i;
            }
        }

        if (index==0){
            return ctx.getString(R.string.NFC_STATS_SUGGESTION_GREEN);
        }
        else if (index==1){
            return ctx.getString(R.string.NFC_STATS_SUGGESTION_YELLOW);
        }
        else if (index==2){
            return ctx.getString(R.string.NFC_STATS_SUGGESTION_RED);
        }

        return ctx.getString(R.string.NFC_STATS_SUGGESTION_GREEN);
    }


    /**
     * Formats the parsed date as day/month/year, a dash, then a 24-hour hour:minute with zero
     * padding; if formatting throws, the card shows an empty string.
     */
    protected String getDateFormatted(Date selectedDate) {

        SimpleDateFormat simpleDateFormat1 = new SimpleDateFormat("yyyyMMddHHmm");
        simpleDateFormat1 = new SimpleDateFormat("dd/MM/yyyy - HH:mm");

        String strDate = "";

        try {
            strDate = simpleDateFormat1.format(selectedDate);
        } catch (Exception e) {
            strDate = "";
        }

        return strDate;
    }

    /**
     * Fills one item of the custom legend: v is the legend container, id picks the included item
     * inside it, color is the drawable for its dot, text a string resource for the label and value
     * the percentage text.
     */
    protected void initLegend(View v, int id, int text, String value, int color) {
        View view = v.findViewById(id);

        TextView tmp = WidgetLib.getAsTextView(R.id.include_nfc_legend_temp_color, view);
        tmp.setBackgroundResource(color);
        tmp = WidgetLib.getAsTextView(R.id.include_nfc_legend_temp_label, view);
        tmp.setText(text);
        CandyUIUtility.setFontNFC(tmp, ctx);
        tmp = WidgetLib.getAsTextView(R.id.include_nfc_legend_temp_value, view);
        tmp.setText(value);
        CandyUIUtility.setFontNFC(tmp, ctx);
    }


    /**
     * Fills one most-used row with cycle count, program name and default temperature followed by a
     * degree sign. rangeTemp 0, 1 and 2 pick the low, mid and high dot; any other value leaves the
     * dot with the background it was inflated with.
     */
    protected void initMostUsedEntry(TableRow v, MostUsedInfo info) {

        TextView tmp = WidgetLib.getAsTextView(R.id.nfc_cell_mostused_item_cycles, v);
        CandyUIUtility.setFontNFC(tmp, ctx);
        tmp.setText(info.cycles + "");

        tmp = WidgetLib.getAsTextView(R.id.nfc_cell_mostused_item_name, v);
        CandyUIUtility.setFontNFC(tmp, ctx);
        tmp.setText(info.name);

        tmp = WidgetLib.getAsTextView(R.id.nfc_cell_mostused_item_temp, v);
        CandyUIUtility.setFontNFC(tmp, ctx);
        tmp.setText(info.defTemp + "°");

        View tmp2 = v.findViewById(R.id.nfc_cell_mostused_item_tempcolor);

        switch (info.rangeTemp){
            case 0://low
                tmp2.setBackgroundResource(R.drawable.circle_low);
                break;
            case 1://mid
                tmp2.setBackgroundResource(R.drawable.circle_mid);
                break;
            case 2://high
                tmp2.setBackgroundResource(R.drawable.circle_high);
                break;
        }

        // At this point tmp is the temperature text, so hiding covers both the temperature and its
        // color dot.
        if (hideTemp()) {
            tmp.setVisibility(View.GONE);
            tmp2.setVisibility(View.GONE);
        }
    }


    /**
     * Hook for subclasses; the base adapter always shows temperatures.
     */
    protected boolean hideTemp() {
        return false;
    }

    @Override
    public int getItemCount(){
        return this.items.size();
    }

    //init cells if necessary
    protected void initUI(TableRow v) {
    }

    //init header cells if necessary
    protected void initUIHeader(TableRow v) {
    }

    /**
     * only used for grid LayoutManager,
     * single items spans on 1 columns
     * double items on two columns
     * @param position
     * @return
     */
    public int requestSpanSize(int position) {

        // Only type code 0 returns 1; every other code returns 2, including unknown codes that
        // fall back to the single-value layout.
        int type = items.get(position).getType();

        if (type == 0)
            return 1;
        else
            return 2;
    }

    public int getHeaderResource() {

        int res = R.drawable.nfcwasher_forheader;

        // With no appliance the standard washer header is kept; otherwise only productType
        // "washer_fat" switches to the fat variant.
        if (appliance == null) {
            return res;
        }

        if ("washer_fat".equals(appliance.productType)){
            res = R.drawable.nftwasher_fat_forheader;
        }
        else {
            res = R.drawable.nfcwasher_forheader;
        }

        return res;
    }

    /**
     * Truncates rather than rounds: 1 of 3 gives 0.333 × 100 = 33, so three legend values can add
     * up to less than 100. With val and tot both 0, 0f/0f is NaN and the int cast turns it into 0.
     */
    protected int getPerc(int val, int tot) {
        float val1 = (float)val / (float)tot;
        return (int) (val1 * 100);
    }
}
