package it.pelralix.core.nfc.adapters;

import android.content.Context;

import it.pelralix.core.R;
import it.pelralix.core.models.appliances.CandyAppliance;
import it.pelralix.core.nfc.models.StatsAbstractModel;

import java.util.List;

/**
 * recycler view adapter to show a list of StatsAbstractModel elements in the view and implement the
 * associated ViewHolder
 *
 * specialized version for washer dryers
 *
 */
public class WDCardStatsRecyclerAdapter extends CardStatsRecyclerAdapter {

	public WDCardStatsRecyclerAdapter(List<StatsAbstractModel> listdata, int resource, Context ctx, CandyAppliance appliance) {
		super(listdata, resource, ctx, appliance);
	}

	/**
	 * Only the header image differs for washer dryers; all other behaviour comes from the base
	 * adapter.
	 */
	@Override
	public int getHeaderResource() {
		return R.drawable.nfcwasherdryer_forheader;
	}

}
