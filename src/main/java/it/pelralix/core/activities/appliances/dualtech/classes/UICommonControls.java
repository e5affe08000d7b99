/*
 * Static helpers that wire up recurring pieces of the washer screens. They find views under a
 * given root or activity, attach click listeners, apply the app font, load images through Picasso,
 * and seed stepper controls from a program's limits and defaults. Nothing is stored between calls,
 * and most helpers cast the found view to a fixed widget type, so the layouts must contain those
 * ids with those types. The stepper helpers return the value the control was started at, which
 * callers can keep as the current selection. The card helpers pack non-empty summary strings into
 * up to six text lines in a fixed order.
 */
package it.pelralix.core.activities.appliances.dualtech.classes;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import it.pelralix.core.CandyApplication;
import it.pelralix.core.R;
import it.pelralix.core.classes.utilities.CandyStringUtility;
import it.pelralix.core.classes.utilities.CandyUIUtility;
import it.pelralix.core.customviews.CandyApplianceView;
import it.pelralix.core.customviews.CandyStepperInterface;
import it.pelralix.core.customviews.CandyStepperView;
import it.pelralix.core.managers.CandyWasherInterfaceTypeManager;
import it.pelralix.core.models.appliances.CandyWasherDualTech;
import it.pelralix.core.models.programs.CandyWasherProgram;

import java.util.ArrayList;
import java.util.List;

public class UICommonControls {

	/**
	 * Callback for the read-only popup's OK button; noMore carries whether the popup's checkbox
	 * was ticked when it was closed.
	 */
	public interface popupReadonlyInterface{
		public void popupClose(boolean noMore);
	}

	/**
	 * Each fixed-id button helper returns the button it found so the caller can keep it. The label
	 * beside the button only gets its font, not its text.
	 */
	public static ImageButton initNextButton(View rootView , View.OnClickListener onclickListerner,Context context){
		ImageButton button = (ImageButton) rootView.findViewById(R.id.next_imagebutton);
		button.setOnClickListener(onclickListerner);
		CandyUIUtility.setFont((TextView) rootView.findViewById(R.id.next_label),context);
		return button;
	}

	public static ImageButton initBackButton(View rootView , View.OnClickListener onclickListerner,Context context){
		ImageButton button = (ImageButton) rootView.findViewById(R.id.back_imagebutton);
		button.setOnClickListener(onclickListerner);
		CandyUIUtility.setFont((TextView) rootView.findViewById(R.id.back_label),context);
		return button;
	}

	public static ImageButton initStartButton(View rootView , View.OnClickListener onclickListerner,Context context){
		ImageButton button = (ImageButton) rootView.findViewById(R.id.start_imagebutton);
		button.setOnClickListener(onclickListerner);
		CandyUIUtility.setFont((TextView) rootView.findViewById(R.id.start_label),context);
		return button;
	}

	public static ImageButton initStartDelayButton(View rootView , View.OnClickListener onclickListerner,Context context){
		ImageButton button = (ImageButton) rootView.findViewById(R.id.startdelay_imagebutton);
		button.setOnClickListener(onclickListerner);
		CandyUIUtility.setFont((TextView) rootView.findViewById(R.id.startdelay_label),context);
		return button;
	}


	/**
	 * Generic form of the helpers above for any button id and label id. The overload below also
	 * sets the label from a string resource before the font is applied.
	 */
	public static ImageButton initCommonButton(View rootView , int ResId, int textResId, View.OnClickListener onclickListerner,Context context){
		ImageButton button = (ImageButton) rootView.findViewById(ResId);
		button.setOnClickListener(onclickListerner);
		TextView textView = (TextView) rootView.findViewById(textResId);
		CandyUIUtility.setFont(textView,context);
		return button;
	}

	public static ImageButton initCommonButton(View rootView , int ResId, int textResId,int text, View.OnClickListener onclickListerner,Context context){
		ImageButton button = (ImageButton) rootView.findViewById(ResId);
		button.setOnClickListener(onclickListerner);
		TextView textView = (TextView) rootView.findViewById(textResId);
		textView.setText(text);
		CandyUIUtility.setFont(textView,context);
		return button;
	}

	/**
	 * Returns the stepper without initialising it; the caller seeds it with one of the initStepper
	 * helpers. The icon view is optional in the layout, and a non-positive icon id clears any
	 * image it showed.
	 */
	public static CandyStepperView initWasherParamSelector(View rootView,int title,int icon,Context context)
	{
		CandyStepperView candyStepperView = (CandyStepperView) rootView.findViewById(R.id.stepper);

		TextView textView = (TextView) rootView.findViewById(R.id.text);

		textView.setText(CandyStringUtility.internationalize(context, title, ""));
		CandyUIUtility.setFont(textView,context);

		ImageView imageView = (ImageView) rootView.findViewById(R.id.icon);
		if (imageView!=null)
		{
			if (icon>0)
				Picasso.with(context).load(icon).noFade().into(imageView);
			else
				imageView.setImageDrawable(null);
		}


		return candyStepperView;
	}
	/**
	 * A userSelectedSoil of -1 means no user choice: the stepper then starts at the program
	 * default, which is also returned. For example, -1 with a default of 2 starts the stepper at 2
	 * and returns 2, while 3 starts it at 3 and returns 3. The user value is passed on as given,
	 * without being checked against the program's minimum and maximum, and the step is 1.
	 */
	public static int initStepperSoil(CandyStepperView steppersoil, CandyWasherProgram selectedProgram, int userSelectedSoil, CandyStepperInterface candyStepperInterface){
		int result=userSelectedSoil;

		int minimumSoilLevel = selectedProgram.minimumSoilLevel;
		int maximumSoilLevel = selectedProgram.maximumSoilLevel;
		int defaultSoilLevel = selectedProgram.defaultSoilLevel;

		// set soil level
		if (userSelectedSoil!=-1) {
			steppersoil.init(userSelectedSoil,maximumSoilLevel,minimumSoilLevel,1,true,true,candyStepperInterface);
		}
		else
		{
			steppersoil.init(defaultSoilLevel,maximumSoilLevel,minimumSoilLevel,1,true,true,candyStepperInterface);
			result=defaultSoilLevel;
		}
		return result;
	}

	/**
	 * Any earlier user choice is ignored: the stepper always starts at the program's default spin
	 * speed, turned into its decimal string (1200 becomes "1200"), and that string is returned.
	 */
	public static String initStepperSpin(CandyStepperView spinSteppere, CandyWasherProgram selectedProgram, CandyStepperInterface candyStepperInterface)
	{
		String result=null;
		String[] spinSpeedForDrum = selectedProgram.spinSteps();
		String defaultSpeedForDrum=""+selectedProgram.defaultSpinSpeed;
		result=defaultSpeedForDrum;
		spinSteppere.initWithSteps(spinSpeedForDrum, defaultSpeedForDrum, true, true, candyStepperInterface);
		return result;
	}

	/**
	 * A null userCreatedSelectedTemp falls back to the program's default temperature as a decimal
	 * string; otherwise the given string is used as is. Whichever is chosen starts the stepper and
	 * is returned.
	 */
	public static String initStepperTemp(CandyStepperView tempSteppere, CandyWasherProgram selectedProgram,String userCreatedSelectedTemp,CandyStepperInterface candyStepperInterface)
	{
		String actualUserSelectedTemp;
		String[] temperatureForDrum = selectedProgram.temperatureSteps();
		String defaultTempForDrum=""+selectedProgram.defaultTemperature;

		actualUserSelectedTemp = (userCreatedSelectedTemp!=null) ? userCreatedSelectedTemp : defaultTempForDrum;

		// set temp slider
		tempSteppere.initWithSteps(temperatureForDrum, actualUserSelectedTemp, true, true, candyStepperInterface);
		return actualUserSelectedTemp;
	}

	/**
	 * Line one is set only from programDescription. The remaining fields fill lines two to six in
	 * the order temperature, soil, spin, options, steam, dry, skipping empty or null ones without
	 * leaving gaps. Lines not reached keep whatever text they already had.
	 */
	public static void initWasherCard(View rootview, String mainTitle,
												String programDescription,
												String temperature,
												String soil,
												String spin,
												String options,
												String steam,
												String dry,
												Context context){
		
		
		ArrayList<TextView> textViews = new ArrayList<TextView>();

		textViews.add((TextView) rootview.findViewById(R.id.line_1));
		textViews.add((TextView) rootview.findViewById(R.id.line_2));
		textViews.add((TextView) rootview.findViewById(R.id.line_3));
		textViews.add((TextView) rootview.findViewById(R.id.line_4));
		textViews.add((TextView) rootview.findViewById(R.id.line_5));
		textViews.add((TextView) rootview.findViewById(R.id.line_6));

		TextView programTitleTextview = (TextView) rootview.findViewById(R.id.program_title);
		programTitleTextview.setText(mainTitle);
		CandyUIUtility.setFont(programTitleTextview,context);

		// first line is reserved for the base program name
		int emptyViews=1;
		
		if (!TextUtils.isEmpty(programDescription)){
			TextView textView = textViews.get(0);
			textView.setText(programDescription);
			CandyUIUtility.setFont(textView,context);
		}
		// emptyViews is the index of the next free line. Example: temperature "40" and spin "800"
		// with soil empty put temperature on line_2 and spin on line_3, leaving emptyViews at 3.
		if (!TextUtils.isEmpty(temperature)){
			TextView textView = textViews.get(emptyViews);
			CandyUIUtility.setFont(textView,context);
			textView.setText(temperature);
			emptyViews++;
		}
		if (!TextUtils.isEmpty(soil)){
			TextView textView = textViews.get(emptyViews);
			CandyUIUtility.setFont(textView,context);
			textView.setText(soil);
			emptyViews++;
		}
		if (!TextUtils.isEmpty(spin)){
			TextView textView = textViews.get(emptyViews);
			CandyUIUtility.setFont(textView,context);
			textView.setText(spin);
			emptyViews++;
		}
		if (!TextUtils.isEmpty(options)){
			TextView textView = textViews.get(emptyViews);
			CandyUIUtility.setFont(textView,context);
			textView.setText(options);
			emptyViews++;
		}
		if (!TextUtils.isEmpty(steam)){
			TextView textView = textViews.get(emptyViews);
			CandyUIUtility.setFont(textView,context);
			textView.setText(steam);
			emptyViews++;
		}
        // The five optional fields before dry can push the index to 6, one past the last of the
        // six lines. In that case dry is dropped rather than read out of range of the list.
        if (emptyViews>=6)
            return;

		if (!TextUtils.isEmpty(dry)){
			TextView textView = textViews.get(emptyViews);
			CandyUIUtility.setFont(textView, context);
			textView.setText(dry);
		}

		
		
	}

	/**
	 * Same packing as initWasherCard, but starting at line one, so all six fields fit into six
	 * lines; with every field set, dry lands on line_6 at index 5.
	 */
	public static void initWasherCardNoBasename(View rootview, String mainTitle,
									 String temperature,
									 String soil,
									 String spin,
									 String options,
									 String steam,
									 String dry,
									 Context context){


		ArrayList<TextView> textViews = new ArrayList<TextView>();

		textViews.add((TextView) rootview.findViewById(R.id.line_1));
		textViews.add((TextView) rootview.findViewById(R.id.line_2));
		textViews.add((TextView) rootview.findViewById(R.id.line_3));
		textViews.add((TextView) rootview.findViewById(R.id.line_4));
		textViews.add((TextView) rootview.findViewById(R.id.line_5));
		textViews.add((TextView) rootview.findViewById(R.id.line_6));

		TextView programTitleTextview = (TextView) rootview.findViewById(R.id.program_title);
		programTitleTextview.setText(mainTitle);
		CandyUIUtility.setFont(programTitleTextview,context);

		int emptyViews=0;

		if (!TextUtils.isEmpty(temperature)){
			TextView textView = textViews.get(emptyViews);
			CandyUIUtility.setFont(textView,context);
			textView.setText(temperature);
			emptyViews++;
		}
		if (!TextUtils.isEmpty(soil)){
			TextView textView = textViews.get(emptyViews);
			CandyUIUtility.setFont(textView,context);
			textView.setText(soil);
			emptyViews++;
		}
		if (!TextUtils.isEmpty(spin)){
			TextView textView = textViews.get(emptyViews);
			CandyUIUtility.setFont(textView,context);
			textView.setText(spin);
			emptyViews++;
		}
		if (!TextUtils.isEmpty(options)){
			TextView textView = textViews.get(emptyViews);
			CandyUIUtility.setFont(textView,context);
			textView.setText(options);
			emptyViews++;
		}
		if (!TextUtils.isEmpty(steam)){
			TextView textView = textViews.get(emptyViews);
			CandyUIUtility.setFont(textView,context);
			textView.setText(steam);
			emptyViews++;
		}
		if (emptyViews>=6)
			return;

		if (!TextUtils.isEmpty(dry)){
			TextView textView = textViews.get(emptyViews);
			CandyUIUtility.setFont(textView, context);
			textView.setText(dry);
		}

	}


	/**
	 * Adds one view per inactive appliance, as supplied for strTitle, into the strip inside the
	 * given scroller. Nothing is removed first, so calling this twice on the same screen adds the
	 * views again.
	 */
	public static void initTopAppliancesBar(int resourceId, String strTitle, final Activity context){

		HorizontalScrollView appliancesScroller = (HorizontalScrollView) context.findViewById(resourceId);
		final LinearLayout appliances = (LinearLayout) appliancesScroller.findViewById(R.id.topappliancesscroll);
		
		List<CandyApplianceView> applianceViews = CandyUIUtility.getInactiveAppliancesViews(strTitle, context);
		
		for (CandyApplianceView candyApplianceView : applianceViews) {
			appliances.addView(candyApplianceView);
		}
		
		CandyUIUtility.hideScrollbar(appliancesScroller);
		// The adjustment is posted to the strip's queue so it runs after the current pass, once
		// the views added above are attached, rather than while they are still unmeasured.
		appliances.post(new Runnable() {    
		     public void run() {    
		    	 CandyUIUtility.adjustAppliancesView(appliances,context);
		    }    
		});		

		
		
	}	
	
	/**
	 * Loads the large appliance icon and the top shelf into the header, and the bottom shelf and
	 * background into views found on the whole activity. Nothing is loaded when the header is
	 * missing from the layout.
	 */
	public static void initTopAppliancePhone(int bgResourceId,int headerId,int applianceResourceId, Activity context){
		
		View header = context.findViewById(headerId);
		if (header==null) return;

		ImageView icon = (ImageView) header.findViewById(R.id.phone_appliance_icon_large);
		Picasso.with(context).load(applianceResourceId).noFade().into(icon);
		
		ImageView topShelf = (ImageView) header.findViewById(R.id.phone_top_shelf);
		Picasso.with(context).load(R.drawable.phone_foreground_detail_top).noFade().into(topShelf);
		
		ImageView bottomShelf = (ImageView) context.findViewById(R.id.content_background);
		Picasso.with(context).load(R.drawable.phone_foreground_detail_bottom).noFade().into(bottomShelf);

		ImageView bg = (ImageView) context.findViewById(bgResourceId);
		Picasso.with(context).load(R.drawable.phone_background).noFade().into(bg);
		
		
	}
	/**
	 * Same loading as initTopAppliancePhone but without the missing-header check, so the header
	 * must be present in this layout.
	 */
	public static void initTopAppliancePhoneStatus(int bgResourceId,int headerId,int applianceResourceId, Activity context){

		View header = context.findViewById(headerId);

		ImageView icon = (ImageView) header.findViewById(R.id.phone_appliance_icon_large);
		Picasso.with(context).load(applianceResourceId).noFade().into(icon);

		ImageView topShelf = (ImageView) header.findViewById(R.id.phone_top_shelf);
		Picasso.with(context).load(R.drawable.phone_foreground_detail_top).noFade().into(topShelf);

		ImageView bottomShelf = (ImageView) context.findViewById(R.id.content_background);
		Picasso.with(context).load(R.drawable.phone_foreground_detail_bottom).noFade().into(bottomShelf);

		ImageView bg = (ImageView) context.findViewById(bgResourceId);
		Picasso.with(context).load(R.drawable.phone_background).noFade().into(bg);
	}
	
	/**
	 * Only binds the listener; unlike the other button helpers, it sets no label font.
	 */
	public static ImageButton initBackButtonPhone(int resoruceId ,View.OnClickListener onclickListerner, Activity context){
		ImageButton button = (ImageButton) context.findViewById(resoruceId);
		button.setOnClickListener(onclickListerner);
		return button;
	}	
	
	public static void initReadonlyButton(View readOnlyContainer,Context context,View.OnClickListener onClickListener){		
		CandyUIUtility.setFont((TextView) readOnlyContainer.findViewById(R.id.readonly_label), context);
		readOnlyContainer.setOnClickListener(onClickListener);		
	}

	/**
	 * Picks the popup image from the brand and the three given type strings. When the resulting
	 * name resolves to no resource (an id of zero or below), the default washer image is used
	 * instead. The checkbox starts ticked if isNoMore reports true for this context.
	 */
	public static void initReadonlyPopup(final View popupReadonlyContainer,
										 String dwType, String dwIFType, String dwIFConnectivity,
										 Context context, final popupReadonlyInterface popupDelegate)
	{
		int resourceID=0;

		// first try and retrieve correct image from resources
		String brand=CandyApplication.getBrand(context);
		String res;
		res = CandyWasherInterfaceTypeManager.getReadonlyImage(brand, dwType, dwIFType, dwIFConnectivity, context);

		resourceID = CandyUIUtility.getResourceIdWithString(res, context, "");

		// if not found use the default value
		if (resourceID<=0) {
			resourceID = R.drawable.popupwasher_3d;
		}

		ImageView reportoptions_popup_image = (ImageView) popupReadonlyContainer.findViewById(R.id.redonly_popup_image);

		Picasso.with(context).load(resourceID).noFade().into(reportoptions_popup_image);

		TextView tv = (TextView) popupReadonlyContainer.findViewById(R.id.readony_popup_text);
		CandyUIUtility.setFont(tv, context);


		final CheckBox chk = (CheckBox) popupReadonlyContainer.findViewById(R.id.readony_popup_checkbox);
		CandyUIUtility.setFont(chk, context);
		if (CandyWasherDualTech.isNoMore(context))
			chk.setChecked(true);

		View button = popupReadonlyContainer.findViewById(R.id.activity_show_selected_washer_readonly_popup_ok_imagebutton);
		button.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The checkbox is read at click time, so a change made while the popup is open
				// reaches the delegate. The container is hidden only after the delegate returns.
				boolean checked = chk.isChecked();
				popupDelegate.popupClose(checked);
				popupReadonlyContainer.setVisibility(View.GONE);
			}
		});

		TextView readonlyText = (TextView) popupReadonlyContainer.findViewById(R.id.readony_popup_ok_button_container_text);
		CandyUIUtility.setFont(readonlyText, context);


	}

	/**
	 * Both steam choices start at alpha 127, so neither stands out until setSteam raises one of
	 * them. The same listener is attached to both images.
	 */
	public static void initSteamSwitch(View steamSwitchView, View.OnClickListener clickListener,Context context){

		ImageView no = (ImageView) steamSwitchView.findViewById(R.id.washer_steam_off);
		Picasso.with(context).load(R.drawable.washer_off).noFade().into(no);
		no.setOnClickListener(clickListener);
		CandyUIUtility.setAlpha(no,127);

		TextView off = (TextView) steamSwitchView.findViewById(R.id.washer_steam_off_text);
		CandyUIUtility.setFont(off,context);

		ImageView yes = (ImageView) steamSwitchView.findViewById(R.id.washer_steam_on);
		Picasso.with(context).load(R.drawable.washer_steam).noFade().into(yes);
		yes.setOnClickListener(clickListener);
		CandyUIUtility.setAlpha(yes,127);

		TextView on = (TextView) steamSwitchView.findViewById(R.id.washer_steam_on_text);
		CandyUIUtility.setFont(on,context);
	}

	/**
	 * Alpha 255 marks the active choice and 127 the other. With on set to true, the steam image
	 * gets 255 and the off image 127; false swaps them.
	 */
	public static void setSteam(View steamSwitchView,boolean on){
		ImageView no = (ImageView) steamSwitchView.findViewById(R.id.washer_steam_off);
		CandyUIUtility.setAlpha(no, on ? 127 : 255);

		ImageView yes = (ImageView) steamSwitchView.findViewById(R.id.washer_steam_on);
		CandyUIUtility.setAlpha(yes, on ? 255 : 127);
	}

}
