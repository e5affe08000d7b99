/*
 * Extends the statistics adapter for dishwashers: type code 5 gets the glass water-consumption
 * card and StatsDoubleModelGraphGlassDW models are bound to it, while every other type code and
 * model is handed to the base adapter. The header image is fixed to the dishwasher drawable
 * whatever the appliance is.
 */
package it.pelralix.core.nfc.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import it.pelralix.core.R;
import it.pelralix.core.models.appliances.CandyAppliance;
import it.pelralix.core.nfc.models.StatsAbstractModel;
import it.pelralix.core.nfc.models.StatsDoubleModelGraphGlassDW;

import java.util.List;

public class DWCardStatsRecyclerAdapter extends CardStatsRecyclerAdapter {

    public DWCardStatsRecyclerAdapter(List<StatsAbstractModel> data, int layout, Context ctx, CandyAppliance appliance){
        super(data,layout,ctx, appliance);
    }


    @Override
    public int getHeaderResource(){
        return R.drawable.nfcdishwasher_forheader;
    }

    /**
     * Only type code 5 is handled here; all other codes keep the base layout mapping.
     */
    @Override
    public CardStatsRecyclerAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        CardStatsRecyclerAdapter.ViewHolder vh=null;
        View v;

        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());

        switch (type){
            case 5:
                v = layoutInflater.inflate(R.layout.card_stats_double_dw_glass,parent,false);
                vh = new CardStatsRecyclerAdapter.ViewHolder(v);
                vh.type = vh.DOUBLE;
                break;
            default:
                vh = super.onCreateViewHolder(parent,type);
                break;
        }
        return  vh;
    }

    @Override
    public void onBindViewHolder(CardStatsRecyclerAdapter.ViewHolder holder, int position) {
        StatsAbstractModel model = items.get(position);

        // The glass views exist only in the type 5 layout, so these models must report type code
        // 5. Only the dish glass receives the delta, and the label joins the localized
        // last-program text and the model's name with a space.
        if (model instanceof StatsDoubleModelGraphGlassDW) {

            StatsDoubleModelGraphGlassDW data = (StatsDoubleModelGraphGlassDW) model;

            holder.dwHandGlass.setMode(1);
            holder.dwDishGlass.setMode(2);

            holder.dwDishGlass.setDelta(data.delta);

            String progName = ctx.getString(R.string.GEN_LAST_PROGRAM) + " " + data.name;
            holder.dwProgramLabel.setText(progName);
            String progDescr = data.description;
            holder.dwProgramDescription.setText(progDescr);

        }
        else{
            super.onBindViewHolder(holder,position);
        }

    }

}
