/*
 * Picks the custom view class for an appliance type string and builds it with the given Context.
 * The type comparisons run top to bottom and the first match returns. An unknown type throws a
 * RuntimeException instead of returning null as CandyApplianceFactory does, and a null type fails
 * with a NullPointerException at the first comparison.
 */
package it.pelralix.core.models.appliances;

import android.content.Context;

import it.pelralix.core.customviews.CandyApplianceView;
import it.pelralix.core.customviews.CandyCooktopView;
import it.pelralix.core.customviews.CandyDishwasherNFCView;
import it.pelralix.core.customviews.CandyDishwasherView;
import it.pelralix.core.customviews.CandyFridgeView;
import it.pelralix.core.customviews.CandyHoodView;
import it.pelralix.core.customviews.CandyOvenView;
import it.pelralix.core.customviews.CandyStaticApplianceView;
import it.pelralix.core.customviews.CandyTDNFCView;
import it.pelralix.core.customviews.CandyVacuumCleanerView;
import it.pelralix.core.customviews.CandyWasherDryerNFCView;
import it.pelralix.core.customviews.CandyWasherDualTechView;
import it.pelralix.core.customviews.CandyWasherFATView;
import it.pelralix.core.customviews.CandyWasherNFCView;
import it.pelralix.core.customviews.CandyWasherView;
import it.pelralix.core.customviews.CandyWineCoolerApplianceView;

public class CandyApplianceViewFactory {

	public static CandyApplianceView applianceViewForType(String type, Context ctx) {

		// Matching is exact and case-sensitive, and the view depends on the type string alone, not
		// on connectivity or software version.
		if (type.equals("oven"))
            return new CandyOvenView(ctx); //change with oven model

		else if (type.equals("washer"))
            return new CandyWasherView(ctx); //change with washer model
		else if (type.equals("dishwasher"))
			return new CandyDishwasherView(ctx); //change with dishwasher model

		else if (type.equals("fridge"))
			return new CandyFridgeView(ctx); //change with fridge model

        else if (type.equals("hood"))
            return new CandyHoodView(ctx); //change with hood model

		else if (type.equals("hob"))
			return new CandyCooktopView(ctx); //change with cooktop model


			else if (type.equals("washer-nfc"))
				return new CandyWasherNFCView(ctx); 
			else if (type.equals("washer_fat"))
				return new CandyWasherFATView(ctx); 
			else if (type.equals("washer_dryer"))
				return new CandyWasherDryerNFCView(ctx);
			else if (type.equals("microwave") || type.equals("sous_vide") ||
			 type.equals("smart_steam") || type.equals("chest_freezer"))
				return new CandyStaticApplianceView(ctx, type);
			else if (type.equals("winecool"))   
				return new CandyWineCoolerApplianceView(ctx);
			else if (type.equals("tumble_dryer"))
				return new CandyTDNFCView(ctx);
			else if (type.equals("dishwasher"))   
				return new CandyDishwasherNFCView(ctx);
			else if (type.equals("washer_dryer"))   
				return new CandyWasherDualTechView(ctx);
			else if (type.equals("vacuum_cleaner"))   
				return new CandyVacuumCleanerView(ctx);
        else {
            // Unmatched types fail here, so an appliance type added to CandyApplianceFactory
            // without a branch here makes this call throw for that type; the message carries the
            // unmatched type.
            throw new RuntimeException("CandyApplianceView applianceViewForType() UNKNOWN TYPE = " + type);
        }
    }
}
