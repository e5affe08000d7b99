/*
 * Holds the library's process-wide settings in one lazily created instance. initialize stores the
 * brand, appliance and interface parameters, builds the DryerModel from the interface type, loads
 * fonts into a static map and starts StatusManagerV2. Callers then read these values through
 * getInstance and the getters, so initialize must run first or getDryerModel, getContext and
 * getCustomTF return null. isPhone, applianceId and both font maps are static and shared by every
 * caller; the rest lives on the single instance.
 */
package com.alvaza.tdlibrary.manager;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Typeface;

import com.alvaza.tdlibrary.R;
import com.alvaza.tdlibrary.models.Brand;
import com.alvaza.tdlibrary.models.CustomFontType;
import com.alvaza.tdlibrary.models.DryerModel;
import com.alvaza.tdlibrary.realm.DryerProgram;
import com.alvaza.tdlibrary.utils.StringUtils;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class TumbleDryerManager {
	private static TumbleDryerManager mInstance = null;
	private Brand mBrand = Brand.CANDY;
	private String userId;

	private Context context;
	private static boolean isPhone;
	private boolean isDemo;
	private DryerModel dryerModel;
	private String mInterfaceType;
	private String connectivity;
	private String productType;
	private String serialNumber;
	private Boolean isProd;

	private static String applianceId;
    /**
     * Maps font types to asset paths. Only Regular and Bold are listed, so only those two ever get
     * a loaded Typeface.
     */
    private static Map<CustomFontType, String> fontMapping;
    public static Map<CustomFontType, Typeface> appAvailableFonts;

	static
	{
        fontMapping = new HashMap<>();
		appAvailableFonts = new HashMap<>();

		fontMapping.put(CustomFontType.Regular, "fonts/Roboto-Regular.ttf");
		fontMapping.put(CustomFontType.Bold, "fonts/Roboto-Bold.ttf");
	}

	public String getApplianceId() {
		return applianceId;
	}

	public Brand getBrand() {
		return mBrand;
	}

    public int getTheme() {
		switch (mBrand) {
			case CANDY:
				return R.style.DryerCandy_NoActionBar;
			case HOOVER:
				return R.style.DryerHoover_NoActionBar;
			default:
				return R.style.DryerCandy_NoActionBar;
		}
	}

	public boolean isCandy(){
		return getBrand().equals(Brand.CANDY);
	}

	public boolean isDemo(){ return isDemo;}

	/**
	 * Throws if called before initialize, because dryerModel is still null then.
	 */
	public boolean isNewModel(){return dryerModel.isNewModel();}

	public DryerModel getDryerModel(){ return dryerModel; }

	public String getUserId() { return userId; }

	public String getSerialNumber(){return serialNumber;}

	public Boolean getIsProd(){return isProd;}

	/**
	 * Creates the instance on the first call and returns that same object on every later call.
	 */
	public static TumbleDryerManager getInstance() {
		if (mInstance == null) {
			mInstance = new TumbleDryerManager();
		}
		return mInstance;
	}

	public Context getContext() {
		return context;
	}

	private TumbleDryerManager() {
	}

    /**
     * Order matters here: mBrand is set before isCandy chooses the demo appliance id, and the id
     * is final before StatusManagerV2 receives it.
     */
    public void initialize(Context applicationContext,
						   boolean isPhone,
						   Brand brand,
						   String apiBaseUrl,
						   String applianceId,
						   String apiKey,
						   String clientToken,
						   OnTokenCallback onTokenCallback,
						   boolean isDemoMode,
						   int statusTimerValue,
						   String interfaceType,
						   String connectivity,
						   String productType,
						   HelpRequestInterface interfaceHelpActivity,
						   String userdId,
						   String serialNumber,
						   Boolean isProd) {

		InterfaceSingleton.setINSTANCE(interfaceHelpActivity);

		TumbleDryerManager.setIsPhone(isPhone);
		this.mBrand=brand;

        // Set applianceId.
        if(isDemoMode) {
            if(isCandy())
                applianceId="CANDY_DEMO_APPLIANCE_ID";
            else
                applianceId="HOOVER_DEMO_APPLIANCE_ID";
        }
        // The parameter shadows the static field, so the class name is needed to write the static
        // one.
        TumbleDryerManager.applianceId = applianceId;
		this.context = applicationContext ;
        this.isDemo = isDemoMode;

		this.mInterfaceType=interfaceType;
		this.connectivity=connectivity;
		this.productType=productType;
        this.serialNumber = serialNumber;
		this.userId = userdId;
		this.isProd= isProd;


		// A context-only model is built just to parse the interface type. The model it returns
		// replaces it, and that is what the getters expose.
		dryerModel = new DryerModel(getContext());
		dryerModel = dryerModel.createDryerModelFromInterfaceType(interfaceType);

		StringUtils.initializeStringResourcesMap(applicationContext, brand);

		// This list stays empty when it is passed to StatusManagerV2.
		List<DryerProgram> dryerPrograms = new LinkedList<>();

		AssetManager appAssetManager = applicationContext.getAssets();
		Typeface customTypefaceTemp;

		// Initialize typefaces map.
		for (Map.Entry<CustomFontType, String> currentEntry : TumbleDryerManager.fontMapping.entrySet()) {
			customTypefaceTemp = Typeface.createFromAsset(appAssetManager, currentEntry.getValue());
			TumbleDryerManager.appAvailableFonts.put(currentEntry.getKey(), customTypefaceTemp);
		}

		// Runs last, after every field and the demo id are set.
		StatusManagerV2.initialize(applicationContext, applianceId, clientToken, onTokenCallback, apiKey, isDemoMode, statusTimerValue, dryerPrograms);

	}

		public void ShowDryer() {
		TDLibraryEvents.emitStartMainActivity();
	}

	public String getInterfaceType(){return mInterfaceType;}

	public String getProductType(){return productType;	}

	public String getConnectivity(){return connectivity;}

	public void setIndoor(boolean isIndoor) {
		StatusManagerV2.setApplianceIsIndoor(isIndoor);
	}

    public static boolean isPhone() { return isPhone; }
    public static void setIsPhone(boolean isPhone) {
        TumbleDryerManager.isPhone = isPhone;
    }



	/**
	 * Returns null for any type without an entry in fontMapping, or before initialize has run.
	 */
	public static Typeface getCustomTF(CustomFontType tfCode) {
		return appAvailableFonts.get(tfCode);
	}



}
