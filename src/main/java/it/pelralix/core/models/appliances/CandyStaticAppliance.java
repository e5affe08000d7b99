/*
 * Models an appliance with no live connection, whose type is the control-type string passed in.
 * Boot-up and every monitoring entry point end by marking the appliance found, and some also
 * notify listeners; no status is ever polled. The static helpers map a product type to server
 * folders, JSON keys and a local image folder. A null or unlisted type falls back to the sous_vide
 * names, except for the local image path.
 */
package it.pelralix.core.models.appliances;

import android.content.Context;
import android.os.Handler;

import it.pelralix.core.CandyApplication;
import it.pelralix.core.interfaces.CandyApplianceStatusUpdateInterface;

import org.json.JSONObject;

public class CandyStaticAppliance extends CandyAppliance {

	public CandyStaticAppliance(Context ctx, String ctrlType)
	{
		super(ctx);

		productType = ctrlType;
	}

	@Override public String getType()
	{
		return productType;
	}

	/**
	 * The outer post moves the work onto the handler's thread. The inner Handler binds to that
	 * thread's looper and waits 500 ms before reporting the appliance as present.
	 */
	@Override public void bootUp(){
		handler.post(
				new Runnable()
				{
					@Override
					public void run()
					{
						new Handler().postDelayed(new Runnable()
						{
							@Override
							public void run()
							{
								checkAppliancePresence();
							}
						}, 500);
					}
				}
		);
	}

	/**
	 * The response is ignored; the first status only marks the appliance found.
	 */
	@Override protected void applyFirstStatus(JSONObject response)
	{
		setApplianceStatus("appliance.status.found");
	}

	/**
	 * Calls the parent's success handler with a null response.
	 */
	protected void superProxy()
	{
		super.onStatusRequestSuccess(null);
	}

	/**
	 * Calls every registered listener directly with no status payload.
	 */
	@Override public void notifyStatusListeners()
	{
		for(CandyApplianceStatusUpdateInterface listener : registeredStatusDelegates )
		{
			listener.onStatusUpdated();
		}
	}

	@Override public void stopMonitoring() {}

	@Override protected void __checkAppliancePresence()
	{
		setApplianceStatus("appliance.status.found");
	}

	@Override public void checkAppliancePresence()
	{
		onApplianceIsPresent();
	}

	@Override public void startMonitoring()
	{
		setApplianceStatus("appliance.status.found");
		notifyStatusListeners();
	}

	@Override public void startMonitoringAfterFound()
	{
		setApplianceStatus("appliance.status.found");
		notifyStatusListeners();
	}

	@Override public int getEnergyLevel()
	{
		return 0;
	}
	
	/**
	 * True only for microwave, sous_vide and smart_steam, compared without regard to case;
	 * chest_freezer, null and any other type give false.
	 */
	@Override public boolean applianceDownloadStaticResources()
	{
		if(productType == null) {
			return false;
		}

		if (productType.equalsIgnoreCase("microwave"))
		{
			return true;
		}


		if (productType.equalsIgnoreCase("sous_vide"))
		{
			return true;
		}


		if (productType.equalsIgnoreCase("smart_steam"))
		{
			return true;
		}


		if (productType.equalsIgnoreCase("chest_freezer"))
		{
			return false;
		}


		return false;
	}


	/**
	 * Microwave is enabled for every brand. Each of the other three listed types is enabled only
	 * when one of two CandyApplication brand checks holds, and any other type, or null, is never
	 * enabled.
	 */
	public static boolean applianceEnabledInBrand(String productType) {

		if (productType == null) {
			return false;
		}

		if (productType.equalsIgnoreCase("microwave"))
		{
			return true;
		}

		if (productType.equalsIgnoreCase("sous_vide"))
		{
			if( CandyApplication.isRosieres() || CandyApplication.isHoover()) {
				return true;
			} else {
				return false;
			}
		}

		if (productType.equalsIgnoreCase("smart_steam"))
		{
			if( CandyApplication.isRosieres() || CandyApplication.isCandy()) {
				return true;
			} else {
				return false;
			}
		}

		if (productType.equalsIgnoreCase("chest_freezer"))
		{
			if( CandyApplication.isCandy() || CandyApplication.isHoover() ) {
				return true;
			} else {
				return false;
			}
		}

		return false;
	}

	/**
	 * Each helper below compares without regard to case and returns the sous_vide value for null
	 * or any unlisted type, chest_freezer included.
	 */
	public static String recipesServerPath(String productType) {

		if(productType == null)
			return "sv_recipes";

		if(productType.equalsIgnoreCase("microwave"))
			return "mw_recipes";

		if(productType.equalsIgnoreCase("sous_vide"))
			return "sv_recipes";

		if(productType.equalsIgnoreCase("smart_steam"))
			return "ss_recipes";

		return "sv_recipes";
	}

	public static String recipesInJSON(String productType) {

		if(productType == null)
			return "sv_recipe";

		if(productType.equalsIgnoreCase("microwave"))
			return "mw_recipe";

		if(productType.equalsIgnoreCase("sous_vide"))
			return "sv_recipe";

		if(productType.equalsIgnoreCase("smart_steam"))
			return "ss_recipe";

		return "sv_recipe";
	}

	public static String tipsServerPath(String productType) {

		if(productType == null)
			return "sv_tips";

		if(productType.equalsIgnoreCase("microwave"))
			return "mw_tips";

		if(productType.equalsIgnoreCase("sous_vide"))
			return "sv_tips";

		if(productType.equalsIgnoreCase("smart_steam"))
			return "ss_tips";

		return "sv_tips";
	}

	public static String tipsInJSON(String productType) {

		if(productType == null)
			return "sv_tip";

		if(productType.equalsIgnoreCase("microwave"))
			return "sv_tip";

		if(productType.equalsIgnoreCase("sous_vide"))
			return "sv_tip";

		if(productType.equalsIgnoreCase("smart_steam"))
			return "ss_tip";

		return "sv_tip";
	}

	public static String productInfoServerPath(String productType) {

		if(productType == null)
			return "sv_product_infos";

		if(productType.equalsIgnoreCase("microwave"))
		{
			// For microwave alone, the folder also depends on a brand check.
			if(CandyApplication.isHoover()) {
				return "mw_accessories";
			}
			return "mw_cookings";
		}


		if(productType.equalsIgnoreCase("sous_vide"))
			return "sv_product_infos";

		if(productType.equalsIgnoreCase("smart_steam"))
			return "ss_product_infos";

		return "sv_product_infos";
	}


	public static String productInfoInJSON(String productType) {

		if(productType == null)
			return "sv_product_info";

		if(productType.equalsIgnoreCase("microwave"))
			return "mw_product_info";

		if(productType.equalsIgnoreCase("sous_vide"))
			return "sv_product_info";

		if(productType.equalsIgnoreCase("smart_steam"))
			return "ss_product_info";

		return "sv_product_info";
	}


	public static String oobServerPath(String productType) {

		if(productType == null)
			return "sv_oobs";

		if(productType.equalsIgnoreCase("microwave"))
			return "mw_oobs";

		if(productType.equalsIgnoreCase("sous_vide"))
			return "sv_oobs";

		if(productType.equalsIgnoreCase("smart_steam"))
			return "ss_oobs";

		return "sv_oobs";
	}

	public static String oobInJSON(String productType) {

		if(productType == null)
			return "sv_oob";

		if(productType.equalsIgnoreCase("microwave"))
			return "mw_oob";

		if(productType.equalsIgnoreCase("sous_vide"))
			return "sv_oob";

		if(productType.equalsIgnoreCase("smart_steam"))
			return "ss_oob";

		return "sv_oob";
	}

	public static String imagesUrlServerPath(String productType) {

		if(productType == null)
			return "sv_images/static";

		if(productType.equalsIgnoreCase("microwave"))
			return "mw_images";

		if(productType.equalsIgnoreCase("sous_vide"))
			return "sv_images";

		if(productType.equalsIgnoreCase("smart_steam"))
			return "ss_images";

		return "sv_images/static";
	}


	/**
	 * Builds a folder under the app's files directory. For example, "Sous_Vide" gives filesDir +
	 * "/sous_vide_images/", microwave gives ".../mwimages/", and null gives an empty string
	 * instead of a path.
	 */
	public static String imagesPath(String productType, Context ctx) {

		if(productType == null)
			return "";

		String path = productType.toLowerCase() + "_images";

		if(productType.equalsIgnoreCase("microwave"))
			path = "mwimages";

		path = ctx.getFilesDir().toString() + "/" + path + "/";

		return path;
	}
}
