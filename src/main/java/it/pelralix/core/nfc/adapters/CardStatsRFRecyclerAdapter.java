/*
 * Adapts the shared stats card list to a fridge. It adds three double-card layouts for view types
 * 6, 7 and 8 and binds duty and door-count models to their bar and text views. It also hides the
 * last-stored rows on the header card and hands every other model to the parent. The door-control
 * holder gets this adapter as its delegate. onDoorCountOn passes the event on only when the public
 * delegate field holds a CandyNFCRFStatsTab.
 */
package it.pelralix.core.nfc.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import it.pelralix.core.R;
import it.pelralix.core.classes.utilities.CandyUIUtility;
import it.pelralix.core.models.appliances.CandyAppliance;
import it.pelralix.core.nfc.fragments.fridge.CandyNFCRFStatsTab;
import it.pelralix.core.nfc.models.StatsAbstractModel;
import it.pelralix.core.nfc.models.StatsDoubleModelDoorCount;
import it.pelralix.core.nfc.models.StatsDoubleModelDuty;
import it.pelralix.core.nfc.models.StatsHeaderModel;

import java.util.List;

public class CardStatsRFRecyclerAdapter extends CardStatsRecyclerAdapter {

    /**
     * This field is set from outside. Any value other than a CandyNFCRFStatsTab, including null,
     * makes onDoorCountOn do nothing.
     */
    public Object delegate = null;

    public CardStatsRFRecyclerAdapter(List<StatsAbstractModel> items, int item_layout, Context ctx, CandyAppliance appliance) {
       super(items, item_layout, ctx, appliance);
    }

    /**
     * The fridge stats header uses the fridge drawable in place of whatever the parent returns.
     */
    @Override
    public int getHeaderResource() {
        return R.drawable.nfcfridge_forheader;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View v;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        ViewHolder holder = null;

        // View types 7, 6 and 8 map to the open-door, duty and door-control cards, and other types
        // go to the parent.
        if(viewType == 7) {
            v = inflater.inflate(R.layout.card_stats_double_opendoor, parent, false);
            holder = new ViewHolder(v);
            holder.type = 1;
            return holder;
        }
        else if(viewType == 6) {
            v = inflater.inflate(R.layout.card_stats_double_dutyrf, parent, false);
            holder = new ViewHolder(v);
            holder.type = 1;
            return holder;
        }
        else if(viewType == 8) {
            v = inflater.inflate(R.layout.card_stats_double_doorcontrol, parent, false);
            holder = new ViewHolder(v);
            // Only the door-control holder is given a reference back to this adapter.
            holder.delegate = this;
            holder.type = 1;
            return holder;
        }
        else {
            return super.onCreateViewHolder(parent, viewType);
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

       StatsAbstractModel currentObj = items.get(position);

            // The duty branch shows the model's value on dutyBar and its message and hint as
            // result and tip text, with the section title and the three level labels in bold.
            if (currentObj instanceof StatsDoubleModelDuty)
            {
                final StatsDoubleModelDuty currentModel = (StatsDoubleModelDuty) currentObj;

                int val = currentModel.getVal();
                String message = currentModel.getMessage();
                String hint = currentModel.getHint();


                CandyUIUtility.setFontBoldNFC(holder.sectionTitle, ctx);
                CandyUIUtility.setFontBoldNFC(holder.textLevelLow, ctx);
                CandyUIUtility.setFontBoldNFC(holder.textLevelMed, ctx);
                CandyUIUtility.setFontBoldNFC(holder.textLevelHigh, ctx);

                holder.dutyBar.setValue(val);
                holder.ecoResult.setText(message);
                CandyUIUtility.setFontNFC(holder.ecoResult, ctx);
                holder.ecoTip.setText(hint);
                CandyUIUtility.setFontNFC(holder.ecoTip, ctx);
            }
            else if (currentObj instanceof StatsDoubleModelDoorCount)
            {
                // The door-count card shows only the message and hint as result and tip text.
                final StatsDoubleModelDoorCount currentModel = (StatsDoubleModelDoorCount) currentObj;



                currentModel.getVal();
                String message = currentModel.getMessage();
                String hint = currentModel.getHint();


                CandyUIUtility.setFontBoldNFC(holder.sectionTitle, ctx);
                holder.ecoResult.setText(message);
                CandyUIUtility.setFontNFC(holder.ecoResult, ctx);
                holder.ecoTip.setText(hint);
                CandyUIUtility.setFontNFC(holder.ecoTip, ctx);
            }
            else if(currentObj instanceof StatsHeaderModel)
            {
                // The header is bound by the parent first and then its last-stored text and title
                // are hidden, so whatever the parent set for them is overridden.
                super.onBindViewHolder(holder, position);
                holder.lastStoredText.setVisibility(View.GONE);
                holder.lastStoredTitle.setVisibility(View.GONE);
            }
            else
            {
                super.onBindViewHolder(holder, position);
            }

    }

    public void onDoorCountOn() {
        if(this.delegate != null && this.delegate instanceof CandyNFCRFStatsTab) {
            ((CandyNFCRFStatsTab)this.delegate).onDoorCountOn();
        }
    }


}
