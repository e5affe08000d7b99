/*
 * Binds a list of vacuum-cleaner statistic models into cards of three layouts: single-value cards,
 * pie-chart cards and battery cards. Each model's getType() becomes the row's view type. That type
 * picks both the inflated layout and the cast used when binding, so a model's type must match its
 * class. Tappable cards report the row position and the model data to an optional listener.
 * refreshStat, updateSingleItem and updateAll change the shown data and notify the RecyclerView,
 * while requestSpanSize reports how many grid spans each card needs.
 */
package it.pelralix.core.vacuumcleaner.adapters;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.utils.ViewPortHandler;

import it.pelralix.core.R;
import it.pelralix.core.classes.utilities.WidgetLib;
import it.pelralix.core.models.appliances.CandyVacuumCleaner;
import it.pelralix.core.vacuumcleaner.models.VacuumStatsAbstractModel;
import it.pelralix.core.vacuumcleaner.models.VacuumStatsBatteryModel;
import it.pelralix.core.vacuumcleaner.models.VacuumStatsDoubleModelGraph;
import it.pelralix.core.vacuumcleaner.models.VacuumStatsMeasurementModel;
import it.pelralix.core.vacuumcleaner.models.VacuumStatsSingleModel;

import java.util.ArrayList;
import java.util.List;

public class VacuumStatsRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    protected final Context ctx;
    /**
     * Backing list, which may be null (getItemCount then reports zero). updateSingleItem writes
     * into it, so it must support set, and updateAll replaces the reference outright.
     */
    protected List<VacuumStatsAbstractModel> items;

    public VacuumStatsAdapterInterface getListener() {
        return listener;
    }

    public void setListener(VacuumStatsAdapterInterface listener) {
        this.listener = listener;
    }

    /**
     * Optional callback: every click handler in this adapter checks it for null, so with no
     * listener set the buttons still show but taps do nothing.
     */
    protected VacuumStatsAdapterInterface listener;

    public VacuumStatsRecyclerAdapter(List<VacuumStatsAbstractModel> items, Context ctx) {
        this.items = items;
        this.ctx = ctx;
    }

    /**
     * Callbacks for the three tappable card kinds: measurement cards pass their value list,
     * interactive single cards pass the model itself, and pie-chart cards with a detail button
     * pass no data.
     */
    public interface VacuumStatsAdapterInterface{
        void onMeasureSelected(int positionInList, List<VacuumStatsMeasurementModel.VacuumStatsMeasurementValue> values);
        void onInteractionItemSelected(int positionInList, VacuumStatsAbstractModel element);
        void showChartDetail ();
    }

    // view types: 1 = measurement, 2 = double graph, 3 = battery, anything else = single
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Measurement cards (type 1) reuse the single-value layout, so type 1 and unknown types
        // both get a ViewHolderSingleStat; the binder tells them apart by view type, not by holder
        // class.
        switch (viewType) {
            case 1:
                return new ViewHolderSingleStat(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.card_vacuum_stats_single, parent, false));
            case 2:
                return new ViewHolderGraphStat(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.card_vacuum_stats_graph, parent, false));
            case 3:
                return new ViewHolderBatteryStat(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.card_vacuum_stats_battery, parent, false));
            default:
                return new ViewHolderSingleStat(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.card_vacuum_stats_single, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // Branches on the holder's view type, which is the model's getType(). The cast in each
        // branch relies on that type matching the model class, otherwise it throws
        // ClassCastException.
        switch (holder.getItemViewType()) {
            default: {
                final VacuumStatsSingleModel item = (VacuumStatsSingleModel) items.get(position);
                ViewHolderSingleStat vh = (ViewHolderSingleStat) holder;
                // The single value is parsed as HTML, so markup in it is rendered; the measurement
                // branch below sets plain text instead.
                vh.value.setText(Html.fromHtml(item.value));
                vh.title.setText(item.title);
                // Holders are recycled, so visibility is set in both branches to keep a subtitle
                // from an earlier row from lingering.
                if (TextUtils.isEmpty(item.subtitle))
                    vh.subText.setVisibility(View.GONE);
                else {
                    vh.subText.setVisibility(View.VISIBLE);
                    vh.subText.setText(item.subtitle);
                }

                // A nonzero interactionType shows the action button, and a tap reports the bound
                // position together with the model itself.
                if (item.interactionType != 0) {
                    vh.interactionButton.setVisibility(View.VISIBLE);
                    vh.interactionButton.setOnClickListener(v -> {
                        if (listener != null)
                            listener.onInteractionItemSelected(position, item);
                    });
                } else
                    vh.interactionButton.setVisibility(View.GONE);

            }
            break;
            case 2: {
                final VacuumStatsDoubleModelGraph item = (VacuumStatsDoubleModelGraph) items.get(position);
                ViewHolderGraphStat vh = (ViewHolderGraphStat) holder;
                vh.sectionTitle.setText(item.title);
                List<Entry> entries = new ArrayList<>();

                // Each percentValue becomes one pie slice, in list order.
                for (int i = 0; i < item.values.size(); i++) {
                    VacuumStatsDoubleModelGraph.VacuumStatsGraphValue chartValue = item.values.get(i);
                    entries.add(new Entry(chartValue.percentValue, 0));
                }
                // create pie data set
                final PieDataSet dataSet = new PieDataSet(entries, "");

                int redColor = ContextCompat.getColor(ctx, R.color.graph_red);
                int greenColor = ContextCompat.getColor(ctx, R.color.graph_green);

                // Colors go to slices by index, first value red and second green; the same array
                // feeds the legend below so marker and slice colors match.
                final int colorArray[] = {redColor, greenColor};
                dataSet.setColors(colorArray);

                String lbls[] = new String[]{"", ""};
                // create pie data object with the categories and data set
                PieData data = new PieData(lbls, dataSet);
                // The cast truncates rather than rounds, so 42.7 is shown as 42%.
                data.setValueFormatter(new ValueFormatter() {
                    @Override
                    public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {

                        return (Integer.toString((int) value) + "%");
                    }
                });
                data.setValueTextSize(14);
                data.setValueTextColor(Color.WHITE);
                vh.graph.setData(data);
                // In percent mode the chart rescales slice values to shares of their total before
                // formatting, so values 30 and 90 are labelled 25% and 75%.
                vh.graph.setUsePercentValues(true);
                vh.graph.setHighlightPerTapEnabled(false);
                vh.graph.setHoleRadius(55);
                // configure description
                vh.graph.setDescription("");
                vh.graph.setDrawSliceText(false);
                vh.graph.getLegend().setEnabled(false);
                // Touch and per-tap highlighting are off, so the chart is display only and the
                // detail button is its one interaction.
                vh.graph.setTouchEnabled(false);

                // The legend reads the first two values directly, so a graph model needs at least
                // two values or binding throws IndexOutOfBoundsException.
                initGenericLegend(vh.legend, R.id.legend_item_1, item.values.get(0).label, colorArray[0]);
                initGenericLegend(vh.legend, R.id.legend_item_2, item.values.get(1).label, colorArray[1]);

                // The detail button shows only when the model asks for it, and a tap asks the
                // listener to open the chart detail.
                if (item.showDetail) {
                    vh.showDetail.setVisibility(View.VISIBLE);
                    vh.showDetail.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (listener!=null)
                                listener.showChartDetail();
                        }
                    });
                } else
                    vh.showDetail.setVisibility(View.GONE);
            }
            break;

            case 1: {
                final VacuumStatsMeasurementModel item = (VacuumStatsMeasurementModel) items.get(position);
                ViewHolderSingleStat vh = (ViewHolderSingleStat) holder;
                // Plain text of the current measurement, the value that refreshStat changes.
                vh.value.setText(item.getCurrentValue());
                vh.title.setText(item.title);

                // Measurement cards always show the action button, and a tap hands the listener
                // the model's full value list.
                vh.interactionButton.setVisibility(View.VISIBLE);
                vh.interactionButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null)
                            listener.onMeasureSelected(position, item.values);
                    }
                });

                if (TextUtils.isEmpty(item.subtitle))
                    vh.subText.setVisibility(View.GONE);
                else {
                    vh.subText.setVisibility(View.VISIBLE);
                    vh.subText.setText(item.subtitle);
                }
            }
            break;

            case 3: {
                final VacuumStatsBatteryModel item = (VacuumStatsBatteryModel) items.get(position);
                ViewHolderBatteryStat vh = (ViewHolderBatteryStat) holder;
                // %.0f rounds to the nearest whole number in the default locale, so a battery
                // value of 87.6 reads as 88%.
                vh.value.setText(String.format("%.0f", item.batteryValue) + "%");
                vh.title.setText(item.title);
                // The icon resource is chosen by the model from its battery state.
                vh.icon.setImageResource(item.getImgForBatteryStatus());
            }
            break;
        }
    }

    @Override
    public int getItemCount() {
        if (items != null)
            return items.size();
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        // The model's own type code is returned, linking each model to the layout chosen in
        // onCreateViewHolder and to the cast in onBindViewHolder.
        return items.get(position).getType();
    }

    /**
     * Returns how many grid spans the card at position occupies. Types 0 and 1 are narrow cards
     * and every other type is wide. For a Rhapsody device, narrow cards take 1 span on phones and
     * 2 elsewhere; for other devices they always take 1. Wide cards take 2 on phones and 4
     * elsewhere for every device, so a type 2 pie card on a tablet yields 4.
     */
    public int requestSpanSize(int position, boolean isPhone, CandyVacuumCleaner.InterfaceType mVacuumDevice) {

        final VacuumStatsAbstractModel item = items.get(position);
        switch (mVacuumDevice) {
            case Rhapsody:
                switch (item.getType()) {
                    case 0:
                    case 1:
                        if (isPhone) return 1;
                        return 2;
                    default:
                        if (isPhone) return 2;
                        return 4;
                }
            default:
                switch (item.getType()) {
                    case 0:
                    case 1:
                        return 1;
                    default:
                        if (isPhone) return 2;
                        return 4;
                }
        }
    }

    /**
     * Only measurement cards are updated; for any other model at that position the call does
     * nothing and no redraw is requested.
     */
    public void refreshStat(int position, int value) {
        VacuumStatsAbstractModel item = items.get(position);
        if (item instanceof VacuumStatsMeasurementModel) {
            ((VacuumStatsMeasurementModel) item).updateCurrentValue(value);
            notifyItemChanged(position);
        }
    }

    /**
     * Replaces the model at position and rebinds just that row.
     */
    public void updateSingleItem(int position, VacuumStatsAbstractModel newItem) {
        this.items.set(position, newItem);
        notifyItemChanged(position);
    }

    /**
     * Adopts the given list reference itself, so later changes the caller makes to it are seen
     * here; null is accepted and shows no rows.
     */
    public void updateAll(List<VacuumStatsAbstractModel> newItems) {
        this.items = newItems;
        notifyDataSetChanged();
    }

    /**
     * Holder shared by single-value and measurement cards; the binder toggles the interaction
     * button and subtitle.
     */
    public static class ViewHolderSingleStat extends RecyclerView.ViewHolder {

        public TextView title;
        public TextView value;
        public TextView subText;
        public final View interactionButton;


        public ViewHolderSingleStat(View v) {

            super(v);
            title = (TextView) v.findViewById(R.id.card_single_value_title);
            value = (TextView) v.findViewById(R.id.card_single_value_text);
            interactionButton = v.findViewById(R.id.card_action_button);
            subText = (TextView) v.findViewById(R.id.card_sub_text);
        }
    }

    /**
     * Holder for battery cards: title, percentage text and status icon.
     */
    public static class ViewHolderBatteryStat extends RecyclerView.ViewHolder {

        public TextView title;
        public TextView value;
        public ImageView icon;

        public ViewHolderBatteryStat(View v) {

            super(v);
            title = (TextView) v.findViewById(R.id.card_battery_title);
            value = (TextView) v.findViewById(R.id.card_battery_text);
            icon = (ImageView) v.findViewById(R.id.card_battery_icon);
        }
    }

    /**
     * Holder for pie-chart cards; its title uses the same view id as the single-value layout.
     */
    public static class ViewHolderGraphStat extends RecyclerView.ViewHolder {

        public final View legend;
        public TextView sectionTitle;
        public final PieChart graph;
        public final View showDetail;

        public ViewHolderGraphStat(View v) {

            super(v);
            graph = (PieChart) v.findViewById(R.id.piechart);
            legend = v.findViewById(R.id.legend);
            sectionTitle = (TextView) v.findViewById(R.id.card_single_value_title);
            showDetail = v.findViewById(R.id.show_detail_button);
        }
    }

    /**
     * Colors one legend entry. It finds the included item by id inside the legend container, sets
     * an anti-aliased oval in the slice color as the marker's background and writes the label
     * text.
     */
    private void initGenericLegend(View legendView, int legendIncludeId, String text, int color) {
        View legendItem = legendView.findViewById(legendIncludeId);

        TextView legendColor = WidgetLib.getAsTextView(R.id.include_generic_legend_color, legendItem);
        ShapeDrawable oval = new ShapeDrawable(new OvalShape());
        oval.getPaint().setColor(color);
        oval.getPaint().setAntiAlias(true);

        legendColor.setBackground(oval);

        TextView legendLabel = WidgetLib.getAsTextView(R.id.include_generic_legend_label, legendItem);
        legendLabel.setText(text);
    }
}
