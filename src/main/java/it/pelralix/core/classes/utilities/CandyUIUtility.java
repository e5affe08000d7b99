/*
 * Static helpers for the Android screens: they load and cache the regular and bold typefaces,
 * build, update and dismiss progress dialogs and popups, recolor two-state buttons, and assemble
 * the rows of appliance views used during enrollment and on the main screens. Appliance rows are
 * built by asking CandyApplianceViewFactory for a view, attaching the appliance from
 * CandyDataManager.getExtractAppliance and registering the view as that model's delegate, so a
 * view whose model is null stands for an appliance that is not stored. Enrollment screens receive
 * their step texts and image names as a map whose "txts" and "imgs" arrays are read index by
 * index. The only shared state is the two static Typeface fields; hideWaitProgress and
 * updateWaitProgress move their work to the main thread so they can be called from background
 * threads.
 */
package it.pelralix.core.classes.utilities;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.squareup.picasso.Picasso;

import it.pelralix.core.CandyApplication;
import it.pelralix.core.R;
import it.pelralix.core.activities.customViewGroup;
import it.pelralix.core.appliances.APP_04_EnergyStatus;
import it.pelralix.core.appliances.APP_04_EnergyStatusPhone;
import it.pelralix.core.customviews.CandyApplianceView;
import it.pelralix.core.customviews.CandyHorizontalListview;
import it.pelralix.core.customviews.CandyHorizontalNavigatorView;
import it.pelralix.core.customviews.CandyTwoStateButtonView;
import it.pelralix.core.datamanager.CandyDataManager;
import it.pelralix.core.interfaces.CandyApplianceInfterface;
import it.pelralix.core.models.appliances.ApplianceUrlManager;
import it.pelralix.core.models.appliances.CandyAppliance;
import it.pelralix.core.models.appliances.CandyApplianceViewFactory;
import it.pelralix.core.models.appliances.CandyFridge;
import it.pelralix.core.models.appliances.CandyStaticAppliance;
import it.pelralix.core.models.appliances.CandyVacuumCleaner;
import it.pelralix.core.shared.ui.dialogs.CandyDialog;
import it.pelralix.core.shared.utils.CNYLog;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Holds only static members; the two Typeface fields below are its only state and are shared by
 * all the font getters.
 */
public class CandyUIUtility {

	/**
	 * Cached bold typeface, filled on first use by getFontNFCBold or getFontBold from the same
	 * asset, so both getters return the same object afterwards. It is public and mutable: setting
	 * it to null makes the next getter read the asset again.
	 */
	public static Typeface BOLD_FONT;
	/**
	 * Cached regular typeface shared by getFontFumetto and getFontNFC; whichever runs first
	 * creates it from the regular asset and the other reuses it.
	 */
	public static Typeface REGULAR_FONT;
	
	public static Typeface getFontFumetto(Context ctx)
	{
		// Lazy init: the asset is parsed only while the cache is empty. Two threads racing here
		// can each create a Typeface, and the last write wins.
		if(REGULAR_FONT==null){
			REGULAR_FONT = Typeface.createFromAsset(ctx.getAssets(), "fonts/roboto_regular.ttf");
		}
		return REGULAR_FONT;
	}
	
	public static Typeface getFontNFC(Context ctx)
	{
		// Same cache and asset as getFontFumetto, so the two getters are interchangeable once
		// either has run.
		if(REGULAR_FONT==null){
			REGULAR_FONT = Typeface.createFromAsset(ctx.getAssets(), "fonts/roboto_regular.ttf");
		}
		return REGULAR_FONT;
	}
	
	public static Typeface getFontNFCBold(Context ctx)
	{
		String brand = CandyApplication.getBrand(ctx);
		if(CandyApplication.isCandy(brand)){
		}
		// Shares BOLD_FONT with getFontBold, so the asset is read by whichever of the two runs
		// first.
		if(BOLD_FONT==null){
			BOLD_FONT = Typeface.createFromAsset(ctx.getAssets(), "fonts/roboto_bold.ttf");
		}
		return BOLD_FONT;
	}
	public static Typeface getFontBold(Context ctx)
	{
		// Early return when cached; otherwise the asset is parsed once and stored so later calls
		// skip the read.
		if(BOLD_FONT!=null)return BOLD_FONT;
		BOLD_FONT = Typeface.createFromAsset(ctx.getAssets(), "fonts/roboto_bold.ttf");
		return BOLD_FONT;
	}
	
	public static void setFontNFC(TextView v,Context ctx)
	{
		CandyApplication.getBrand(ctx);
		// A null view is ignored. The text size is handed on only to match the private overload's
		// signature; the overload applies just the regular typeface and leaves the size as it is.
		if (null == v) return;
		
		setFontNFC(v,(int)v.getTextSize(),ctx);
	}
	
	/**
	 * Sets only the typeface; the size parameter is not read.
	 */
	private static void setFontNFC(TextView v,int size,Context ctx)
	{
		
		v.setTypeface(getFontNFC(ctx));
		
	}
	
	public static void setFontBoldNFC(TextView v,Context ctx)
	{
		CandyApplication.getBrand(ctx);
		// A null view is ignored; the bold overload below, like the regular one, changes only the
		// typeface.
		if (null == v) return;
		
		setFontBoldNFC(v,(int)v.getTextSize(),ctx);
	}
	
	private static void setFontBoldNFC(TextView v,int size,Context ctx)
	{
		
		v.setTypeface(getFontNFCBold(ctx));
		
	}
	
	/**
	 * Applies the shared regular typeface; when CandyApplication.isRosieres(ctx) holds the text is
	 * also forced to upper case. A null view is a no-op.
	 */
	public static void setFont(TextView v,Context ctx)
	{
		if (null == v) return;
		
		v.setTypeface(getFontFumetto(ctx));
		
		if(CandyApplication.isRosieres(ctx)){
			v.setAllCaps(true);
		}
	}
	
	@SuppressWarnings("unused")
	public static void setFontDouble(TextView v,Context ctx)
	{
		if (null == v) return;

		// getTextSize returns pixels; the value is truncated to int, scaled by 1.5 and passed to
		// setTextSize(float), which reads its argument in scaled-pixel units. Example: 42.0 px
		// becomes 42 * 1.5 = 63.0.
		v.setTextSize((float) ((int)v.getTextSize()*1.5));
		
	}
	
	@SuppressWarnings("unused")
	public static void setFontBold(TextView v,Context ctx)
	{
		// Unlike setFont there is no null guard here, so a null view throws.
		v.setTypeface(getFontBold(ctx));
		
		if(CandyApplication.isRosieres(ctx)){
			v.setAllCaps(true);
		}
	}
	
	public static ProgressDialog showWaitProgress(Context ctx,String message)
	{
		
		// Builds a non-cancelable, indeterminate dialog but does not show it; callers must call
		// show() on the returned instance and keep it for hideWaitProgress or updateWaitProgress.
		ProgressDialog pdialog = new ProgressDialog(ctx);
		pdialog.setMessage(message);
		pdialog.setCancelable(false);
		pdialog.setIndeterminate(true);
		return pdialog;
	}
	
	public static ProgressDialog showWaitProgress(final Context ctx, final int resId)
	{
		// Returns null for a null context or for an Activity that is finishing or destroyed, so
		// callers must null-check before calling show().
		if (ctx == null) {
			return null;
		}
		if (ctx instanceof Activity) {
			Activity a = (Activity) ctx;
			if (a.isFinishing() || a.isDestroyed()) {
				return null;
			}
		}
		
		return showWaitProgress(ctx,ctx.getString(resId));
	}
	
	public static ProgressDialog showWaitProgressWithBack(Context ctx,int resId)
	{
		// Goes through the String overload, which skips the finishing and destroyed checks; ctx
		// must be non-null because getString is called on it first. The back key may then cancel
		// the dialog, while taps outside it may not.
		ProgressDialog pd = CandyUIUtility.showWaitProgress(ctx, ctx.getString(resId));
		pd.setCanceledOnTouchOutside(false);
		pd.setCancelable(true);
		return pd;
	}
	
	public static void updateWaitProgress(final String txt,final ProgressDialog pd,final Activity act)
	{
		
		// act is needed in this branch and in the off-main-thread branch, since runOnUiThread is
		// the route to the UI thread used here; the dialog created by the posted call is neither
		// returned nor stored by this method.
		if (null == pd)
		{
			// the dialog may already be gone: build a new one with the message
			act.runOnUiThread(new Runnable()
			{
				
				@Override
				public void run()
				{
					
					CandyUIUtility.showWaitProgress(act, txt);
				}
			});
		}
		else
		{
			
			// Comparing the main looper's thread with the current one avoids a post when already
			// on the UI thread, so in that case the message changes before this method returns.
			if (Looper.getMainLooper().getThread() == Thread.currentThread())
			{
				
				pd.setMessage(txt);
				
			}
			else
			{
				act.runOnUiThread(new Runnable()
				{
					
					@Override
					public void run()
					{
						
						pd.setMessage(txt);
					}
				});
			}
		}
	}
	
	public static void hideWaitProgress(final Context __act,final ProgressDialog dialog)
	{
		//if active checks
		if ((__act != null) && (__act instanceof Activity)) {
			Activity a = (Activity) __act;
			if (a.isFinishing()) {
				return;
			}
			if (a.isDestroyed()) {
				return;
			}
		}
		//!!end activity checks
		
		Handler mHandler = new Handler(Looper.getMainLooper());
		// The dismiss is posted to the main looper so this method can be called from any thread;
		// the null and isShowing checks run later on the main thread, so a dialog dismissed in the
		// meantime is not dismissed a second time.
		mHandler.post(new Runnable()
		{
			
			@Override
			public void run()
			{
				
				if (null != dialog && dialog.isShowing())
				{
					dialog.dismiss();
				}
			}
		});
	}
	
	public static Drawable getDrawableWithString(String website,Context __ctx,String suffix)
	{
		//qui gioco solo sulle immagini che sono nelle risorse in drawable
		String imagename = String.format("drawable/%s", (website.replace("+", "_") + suffix));
		Drawable d;
		try
		{
			// getIdentifier returns 0 when no such drawable exists; getDrawable(0) then throws
			// Resources.NotFoundException, and the catch turns it into a null result.
			int resource = __ctx.getResources().getIdentifier(imagename, null, __ctx.getPackageName());
			d = __ctx.getResources().getDrawable(resource);
			return d;
		}
		catch (Exception e)
		{
			//immagine non esistente !
			return null;
		}
	}
	
	public static Integer getResourceIdWithString(String website,Context __ctx,String suffix)
	{
		//qui gioco solo sulle immagini che sono nelle risorse in drawable
		website = (website.replace("+", "_"));
		String imagename = String.format("drawable/%s", (website) + "" + suffix);
		
		try
		{
			int resource = __ctx.getResources().getIdentifier(imagename, null, __ctx.getPackageName());
			// A missing drawable yields 0, which is logged and returned as a boxed 0, not null;
			// null comes back only when a call inside the try throws. Callers that unbox the
			// result into int therefore see 0 for a missing resource.
			if (resource == 0) Log.d("getResourceIdWithString", "filenotfound " + website);
			return new Integer(resource);
		}
		catch (Exception e)
		{
			//immagine non esistente !
			Log.e("getResourceIdWithString", "filenotfound " + website);
			return null;
		}
	}
	
	/**
	 * One-button popup with no positive text and no callbacks. Only isFinishing is checked here,
	 * and any exception while building or showing the dialog is caught and printed.
	 */
	public static void showNaivePopup(String __title,String __message,String __cancel,Context __ctx)
	{
        //if active checks
        if ((__ctx != null) && (__ctx instanceof Activity)) {
            Activity a = (Activity) __ctx;
            if (a.isFinishing()) {
                return;
            }
        }
        //!!end activity checks
		try
		{
			// Logs the context's class name at error level under a tag per overload (Activity1 to
			// Activity4), which tells which overload opened the popup. A null context passes the
			// guard and fails on this line, inside the try, so it is caught.
			Log.e("Activity1", __ctx.getClass().getName());
			CandyDialog.get(__ctx, __title, __message, null, __cancel, null, null).show();
		} catch (Exception ex)
		{
			ex.printStackTrace();
		}
	}
	
	public static void showPopUpErrorInEnrollmentForCode(Context __ctx)
	{
		// Title and button text come from string resources through internationalize with no
		// arguments; the body is the serial-support message taken from ApplianceUrlManager.
		String message = ApplianceUrlManager.Companion.getSerialSupportMessage();
		showNaivePopup(CandyStringUtility.internationalize(__ctx, R.string.GEN_ATTENTION, new String[0]), message
				, CandyStringUtility.internationalize(__ctx, R.string.GEN_OK, new String[0]), __ctx);
	}
	
	public static void showNaivePopup(String __title,String __message,String __cancel,Context __ctx,final Runnable ko)
	{
        //if active checks
        if ((__ctx != null) && (__ctx instanceof Activity)) {
            Activity a = (Activity) __ctx;
            if (a.isFinishing()) {
                return;
            }
        }
        //!!end activity checks
		Log.e("Activity2", __ctx.getClass().getName());
		CandyDialog.get(__ctx, __title, __message, null, __cancel, null, ko).show();
	}
	
	public static void showNaivePopup(String __title,String __message,String __okMessage,String __koMessage,Context __ctx,final Runnable ok,final Runnable ko)
	{
        //if active checks
        if ((__ctx != null) && (__ctx instanceof Activity)) {
            Activity a = (Activity) __ctx;
            // This overload alone also returns for a destroyed Activity.
            if (a.isFinishing() || a.isDestroyed()) {
                return;
            }
        }
        //!!end activity checks
		Log.e("Activity3", __ctx.getClass().getName());
		// Both button texts and both callbacks are forwarded, making this the two-button variant.
		CandyDialog.get(__ctx, __title, __message, __okMessage, __koMessage, ok, ko).show();
	}
	
	public static void showNaivePopup(int __title,int __message,int __cancel,Context __ctx)
	{
        //if active checks
        if ((__ctx != null) && (__ctx instanceof Activity)) {
            Activity a = (Activity) __ctx;
            if (a.isFinishing()) {
                return;
            }
        }
        //!!end activity checks
		Log.e("Activity4", __ctx.getClass().getName());
		// The three string resource ids are resolved with getString, not through internationalize,
		// before building the one-button popup.
		CandyDialog.get(__ctx, __ctx.getString(__title), __ctx.getString(__message), null, __ctx.getString(__cancel), null, null).show();
	}
	
	// Metodo statico dell'oggetto CandyUIUtility che serve per
	// editare l'icona del rispettivo testo associato ad un bottone da "off" ad "on"
	public static void setCandyButtonActive(ImageButton subject, TextView txtSubject, boolean isActive, Context ctx, Drawable drawableOn, Drawable drawableOff) {
		
		// Under isRosieres the text color follows the state (candy_color11 active, candy_color6
		// inactive); for other brands only the drawable changes and the text keeps candy_color6 in
		// both states.
		if(CandyApplication.isRosieres(ctx)){
			if(isActive)
			{
				txtSubject.setTextColor(ctx.getResources().getColor(R.color.candy_color11));
				subject.setImageDrawable(drawableOn);
			}
			else
			{
				txtSubject.setTextColor(ctx.getResources().getColor(R.color.candy_color6));
				subject.setImageDrawable(drawableOff);
			}
			return;
		}
		
		if (isActive)
		{
			//alterare il colore in questo per rerndere di un colore differente da rosso il testo
			txtSubject.setTextColor(ctx.getResources().getColor(R.color.candy_color6));
			subject.setImageDrawable(drawableOn);
		}
		else
		{
			txtSubject.setTextColor(ctx.getResources().getColor(R.color.candy_color6));
			subject.setImageDrawable(drawableOff);
		}
	}

	
	public static void setCandyButtonActiveNFC(ImageButton subject, TextView txtSubject, boolean isActive, Context ctx, Drawable drawableOn, Drawable drawableOff)
	{
		
		// Text color depends on both the state and CandyApplication.isHoover(): the two colors
		// swap between that brand check and the rest, while the drawable always follows isActive.
		// Example: active with isHoover true gives candy_color6, active otherwise gives
		// candy_color3.
		if(isActive)
		{
			if(CandyApplication.isHoover()){
				txtSubject.setTextColor(ctx.getResources().getColor(R.color.candy_color6));
			}else{
				txtSubject.setTextColor(ctx.getResources().getColor(R.color.candy_color3));
			}
			subject.setImageDrawable(drawableOn);
		}
		else
		{
			if(CandyApplication.isHoover()){
				txtSubject.setTextColor(ctx.getResources().getColor(R.color.candy_color3));
			}else{
				txtSubject.setTextColor(ctx.getResources().getColor(R.color.candy_color6));
			}
			subject.setImageDrawable(drawableOff);
		}
	}
	
	/**
	 * The two drawables are not read: the two-state view receives the state through setIsSelected,
	 * and only the label color is set here, candy_blue when active and pelralix_normalcolor
	 * otherwise.
	 */
	public static void __setCandyButtonActive(CandyTwoStateButtonView subject, TextView txtSubject, boolean isActive, Context ctx, Drawable drawableOn, Drawable drawableOff){

		if (isActive) {
			//alterare il colore in questo per rerndere di un colore differente da rosso il testo
			txtSubject.setTextColor(ctx.getResources().getColor(R.color.candy_blue));
		} else {
			txtSubject.setTextColor(ctx.getResources().getColor(R.color.pelralix_normalcolor));
		}
		subject.setIsSelected(isActive);
	}
	
	public static void setCandyButtonActiveInvert(ImageButton subject, TextView txtSubject, boolean isActive, Context ctx, Drawable drawableOn, Drawable drawableOff)
	{
		// Inverted mapping: an inactive state shows drawableOn with candy_blue text and an active
		// state shows drawableOff. The isRosieres branch differs only in using candy_red instead
		// of pelralix_normalcolor for the active label.
		if(CandyApplication.isRosieres(ctx)){
			//in rosieres il funzionamento è invertito
			if(!isActive)
			{
				txtSubject.setTextColor(ctx.getResources().getColor(R.color.candy_blue));
				subject.setImageDrawable(drawableOn);
			}
			else
			{
				txtSubject.setTextColor(ctx.getResources().getColor(R.color.candy_red));
				subject.setImageDrawable(drawableOff);
			}
			return;
		}
		
		if (!isActive)
		{
			txtSubject.setTextColor(ctx.getResources().getColor(R.color.candy_blue));
			subject.setImageDrawable(drawableOn);
		}
		else
		{
			txtSubject.setTextColor(ctx.getResources().getColor(R.color.pelralix_normalcolor));
			subject.setImageDrawable(drawableOff);
		}
	}
	
	public static void prepareEnrollingShelf(Context ctx, String enrollingApplianceType ,final LinearLayout scrollAppliance)
	{
		Activity a;
		try {
			// ctx is cast to Activity first; a non-Activity context throws ClassCastException,
			// which the empty catch at the end swallows, leaving the row empty. The Activity is
			// kept for the posted width split, while the views themselves are built with the
			// application context.
			a = (Activity) ctx;
			Context appCtx = ctx;
			if (ctx instanceof Activity) {
				appCtx = ctx.getApplicationContext();
			}
			// Scroll bars are hidden only when the row sits directly inside a
			// HorizontalScrollView.
			if (scrollAppliance.getParent() instanceof HorizontalScrollView) {

				HorizontalScrollView hsv = (HorizontalScrollView) scrollAppliance.getParent();
				hsv.setVerticalScrollBarEnabled(false);
				hsv.setHorizontalScrollBarEnabled(false);
			}
			// A null lookup means no appliance of that type is stored; each result only feeds the
			// "already stored" flag passed to initForEnrollemnt below or, for the washer variants,
			// decides which washer view is shown.
			CandyAppliance tmpOven=CandyDataManager.getExtractAppliance("oven");
			CandyAppliance tmpDish=CandyDataManager.getExtractAppliance("dishwasher");
			CandyAppliance tmpWash=CandyDataManager.getExtractAppliance("washer");
			CandyAppliance tmpFri=CandyDataManager.getExtractAppliance("fridge");
			CandyAppliance tmpStov=CandyDataManager.getExtractAppliance("hob");
			CandyAppliance tmpHood=CandyDataManager.getExtractAppliance("hood");
			CandyAppliance tmpMicrowave=CandyDataManager.getExtractAppliance("microwave");
			CandyAppliance tmpChestFreezer=CandyDataManager.getExtractAppliance("chest_freezer");
			CandyAppliance tmpWineCooler=CandyDataManager.getExtractAppliance("winecool");
			CandyAppliance tmpSousVide=CandyDataManager.getExtractAppliance("sous_vide");
			CandyAppliance tmpSmartSteam=CandyDataManager.getExtractAppliance("smart_steam");
			CandyAppliance tmpWasherDryer = CandyDataManager.getExtractAppliance("washer_dryer");
			CandyAppliance tmpWasherNfc = CandyDataManager.getExtractAppliance("washer-nfc");
			CandyAppliance tmpVacuumCl = CandyDataManager.getExtractAppliance("vacuum_cleaner");
			CandyApplianceView av;

			av = new CandyApplianceView(appCtx);
			// initForEnrollemnt gets the type, whether it is the appliance being enrolled (exact,
			// case-sensitive match on enrollingApplianceType) and whether one is already stored. A
			// null enrollingApplianceType throws at this first equals and the catch leaves the row
			// empty.
			av.initForEnrollemnt("microwave", enrollingApplianceType.equals("microwave"), tmpMicrowave != null);
			// The first five views are created in every case but attached only when
			// CandyStaticAppliance.applianceEnabledInBrand allows the type.
			if(CandyStaticAppliance.applianceEnabledInBrand("microwave")){
				scrollAppliance.addView(av);
			}
			
			av = new CandyApplianceView(appCtx);
			av.initForEnrollemnt("sous_vide", enrollingApplianceType.equals("sous_vide"), tmpSousVide != null);
			if(CandyStaticAppliance.applianceEnabledInBrand("sous_vide")){
				scrollAppliance.addView(av);
			}

			av = new CandyApplianceView(appCtx);
			av.initForEnrollemnt("smart_steam", enrollingApplianceType.equals("smart_steam"), tmpSmartSteam != null);
			if(CandyStaticAppliance.applianceEnabledInBrand("smart_steam")){
				scrollAppliance.addView(av);
			}

			av=new CandyApplianceView(appCtx);
			av.initForEnrollemnt("chest_freezer",enrollingApplianceType.equals("chest_freezer"), tmpChestFreezer != null);
			if(CandyStaticAppliance.applianceEnabledInBrand("chest_freezer")){
				scrollAppliance.addView(av);
			}

			av=new CandyApplianceView(appCtx);
			av.initForEnrollemnt("winecool",enrollingApplianceType.equals("winecool"), tmpWineCooler != null);
			if(CandyStaticAppliance.applianceEnabledInBrand("winecool")){
				scrollAppliance.addView(av);
			}

			// Oven, dishwasher, fridge, hob and hood are attached without a brand check.
			av=new CandyApplianceView(appCtx);
			av.initForEnrollemnt("oven",enrollingApplianceType.equals("oven"), tmpOven != null);
			scrollAppliance.addView(av);

			av=new CandyApplianceView(appCtx);
			av.initForEnrollemnt("dishwasher",enrollingApplianceType.equals("dishwasher"), tmpDish != null);
			scrollAppliance.addView(av);
			
			// One washer slot: washer-nfc when stored, else washer_dryer when stored, else plain
			// washer. In the first two branches the "already stored" flag is always true, because
			// the branch was chosen by the same non-null test.
			if(tmpWasherNfc != null){
				av = new CandyApplianceView(appCtx);
				av.initForEnrollemnt("washer-nfc", enrollingApplianceType.equals("washer-nfc"), tmpWasherNfc != null);
				scrollAppliance.addView(av);
			} else{
				if(tmpWasherDryer != null){
					av = new CandyApplianceView(appCtx);
					av.initForEnrollemnt("washer_dryer", enrollingApplianceType.equals("washer_dryer"), tmpWasherDryer != null);
					scrollAppliance.addView(av);
				} else{
					av=new CandyApplianceView(appCtx);
					av.initForEnrollemnt("washer",enrollingApplianceType.equals("washer"), tmpWash != null);
					scrollAppliance.addView(av);
				}
			}


			av=new CandyApplianceView(appCtx);
			av.initForEnrollemnt("fridge",enrollingApplianceType.equals("fridge"), tmpFri != null);
			scrollAppliance.addView(av);
			
			av=new CandyApplianceView(appCtx);
			av.initForEnrollemnt("hob",enrollingApplianceType.equals("hob"), tmpStov != null);
			scrollAppliance.addView(av);
			
			av=new CandyApplianceView(appCtx);
			av.initForEnrollemnt("hood",enrollingApplianceType.equals("hood"), tmpHood != null);
			scrollAppliance.addView(av);
			
			// The vacuum-cleaner slot is added only when CandyApplication.isHoover(appCtx) holds.
			if(CandyApplication.isHoover(appCtx)) {
				av = new CandyApplianceView(appCtx);
				av.initForEnrollemnt("vacuum_cleaner",enrollingApplianceType.equals("vacuum_cleaner"), tmpVacuumCl != null);
				scrollAppliance.addView(av);
			}
			// Posting to the row's message queue defers the width split until after this method
			// has added every child, so adjustAppliancesView divides by the final child count.
			scrollAppliance.post(new Runnable()
			{
				public void run()
				{
					adjustAppliancesView(scrollAppliance,a);
				}
			});
		} catch (Exception e) {}
	}
	
	/**
	 * Shows a single view for the given type, marked as the one being enrolled and as not yet
	 * stored, with its title at the bottom instead of the top.
	 */
	public static void prepareEnrollingShelfPhone(Context ctx, String enrollingApplianceType,RelativeLayout scrollAppliance)
	{
		CandyApplianceView av;
			av = new CandyApplianceView(ctx);
			av.initForEnrollemnt(enrollingApplianceType, true,false);
			av.showBottomTitle();
			av.hideTopTitle();
			scrollAppliance.addView(av);
			// addView must come first: it supplies the RelativeLayout.LayoutParams this cast
			// relies on, since before attachment getLayoutParams is null unless the view set its
			// own. The rules centre the view horizontally and pin it to the bottom with a 20 dp
			// margin converted by dpToPx.
			RelativeLayout.LayoutParams lp = (android.widget.RelativeLayout.LayoutParams) av.getLayoutParams();
			lp.addRule(RelativeLayout.CENTER_HORIZONTAL);
			lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
			lp.bottomMargin = CandyUIUtility.dpToPx(20,ctx);
			av.setLayoutParams(lp);
		
	}
	
	public static Drawable getApplianceIcon(Context ctx)
	{
		String type;
		// Maps the type saved for the enrollment in progress to its icon; a null type becomes ""
		// and matches no branch.
		type = CandyDataManager.getEnrollmentTempType(ctx);
		if(type==null)type="";

		int res = -1;
		if(type.equals("oven"))
		{
			res = R.drawable.icon_oven;
		} else if(type.equals("washer"))
		{
			res = R.drawable.icon_washer;
		} else if(type.equals("fridge"))
		{
			res = R.drawable.icon_fridge;
		} else if(type.equals("dishwasher"))
		{
			res = R.drawable.icon_dishwasher;
		} else if(type.equals("hob"))
		{
			res = R.drawable.icon_stove;
		} else if(type.equals("hood"))
		{
			res = R.drawable.icon_hood;
		} else if(type.equals("washer_dryer"))
		{
			res = R.drawable.icon_washer;
		} else if(type.equals("vacuum_cleaner"))
		{
			res = R.drawable.icon_aspirapolvere;
		} else if(type.equals("tumble_dryer"))
		{
			res = R.drawable.icon_td;
		}

		// For an unmatched type res stays -1, getDrawable throws, and the empty catch falls
		// through to return null.
		try {
			return ctx.getResources().getDrawable(res);
		}catch (Exception ex)
		{

		}

		return null;
	}
	
	public static ArrayList<CandyApplianceView> getAppliancesViews(Context ctx,CandyApplianceInfterface delegate)
	{

        CandyApplianceView tmpDish,tmpWash,tmpWasherDryer,tmpWasherDryerAgain,tmpWasherNfc,tmpTumbleNfc;
		ArrayList<CandyApplianceView> retval = new ArrayList<>();

        // The order of these calls fixes the order of the returned list: microwave, sous_vide,
        // smart_steam, chest_freezer, winecool, oven, dishwasher, the washer family, fridge, hob,
        // hood, the tumble dryers, then vacuum_cleaner. Only views whose model was found end up in
        // the list.
        initApplianceView("microwave", delegate, ctx, retval);

        initApplianceView("sous_vide", delegate, ctx, retval);

        initApplianceView("smart_steam", delegate, ctx, retval);

        initApplianceView("chest_freezer", delegate, ctx, retval);

        initApplianceView("winecool", delegate, ctx, retval);

        initApplianceView("oven", delegate, ctx, retval);

        tmpDish = initApplianceView("dishwasher", delegate, ctx, retval);
        // The second dishwasher call is skipped when the first view has a model; otherwise a new
        // view is built and added only if a model is found this time.
        initApplianceView("dishwasher", delegate, ctx, retval, tmpDish); //doppio perchè potrebbe averlo già aggiunto oppure no, in base alla logica sopra

        // only the first washer variant found is shown
        tmpWasherDryer = initApplianceView("washer_dryer", delegate, ctx, retval);
        // Exclusion trace: if washer_dryer has a model, every later washer call gets it among its
        // exclusions and returns null, so washer_dryer alone is shown. If not, washer-nfc is tried
        // and a model there blocks the rest. Otherwise washer_dryer is built again, then washer,
        // then washer_fat, each blocked by any earlier view that has a model.
        tmpWasherNfc = initApplianceView("washer-nfc", delegate, ctx, retval, tmpWasherDryer);
        tmpWasherDryerAgain = initApplianceView("washer_dryer", delegate, ctx, retval, tmpWasherDryer, tmpWasherNfc);
        tmpWash = initApplianceView("washer", delegate, ctx, retval, tmpWasherDryerAgain, tmpWasherDryer, tmpWasherNfc);
        initApplianceView("washer_fat", delegate, ctx, retval, tmpWash, tmpWasherNfc, tmpWasherDryerAgain, tmpWasherDryer);

        initApplianceView("fridge", delegate, ctx, retval);

        initApplianceView("hob", delegate, ctx, retval);

        initApplianceView("hood", delegate, ctx, retval);

        // an nfc tumble dryer hides the other tumble dryer connectivities
        tmpTumbleNfc = initApplianceView("tumble_dryer", "nfc", delegate, ctx, retval);
        // dual, wifi and wifible are excluded only by the nfc view, not by one another, so more
        // than one of them can be added when several are stored.
        initApplianceView("tumble_dryer", "dual", delegate, ctx, retval, tmpTumbleNfc);
        initApplianceView("tumble_dryer", "wifi", delegate, ctx, retval, tmpTumbleNfc);
        initApplianceView("tumble_dryer", "wifible", delegate, ctx, retval, tmpTumbleNfc);

		// vacuum_cleaner is considered only when CandyApplication.isHoover(ctx) holds.
		if(CandyApplication.isHoover(ctx)){
            initApplianceView("vacuum_cleaner", delegate, ctx, retval);
		}

		return retval;
	}

    /**
     * Returns null without building anything when any excluded view exists and has a model; null
     * entries count as absent, and a call with no exclusions gets an empty array and skips the
     * check. Otherwise the built view is returned even when its model is null but is added to
     * views, with its bottom title shown, only when the model is non-null, so the return value can
     * serve as an exclusion for a later call.
     */
    private static CandyApplianceView initApplianceView(String applianceType, CandyApplianceInfterface delegate, Context ctx, ArrayList<CandyApplianceView> views, CandyApplianceView... excludedInts)
    {
        if(excludedInts!=null && excludedInts.length>0)
        {
            boolean isThereThisDevice = false;
            for (CandyApplianceView excludedInt : excludedInts) {
                if (excludedInt != null && excludedInt.model != null)
                    isThereThisDevice = true;
            }
            if(isThereThisDevice)
                return null;
        }
        CandyApplianceView tmpT = initApplianceView(applianceType, delegate, ctx);
        if (tmpT != null && tmpT.model != null) {
            views.add(tmpT);
            tmpT.showBottomTitle();
        }
        return tmpT;
    }

    /**
     * Same exclusion and add rules as the type-only overload; the connectivity string only changes
     * which stored appliance is looked up.
     */
    private static CandyApplianceView initApplianceView(String applianceType, String connectivity, CandyApplianceInfterface delegate, Context ctx, ArrayList<CandyApplianceView> views, CandyApplianceView... excludedInts)
    {
        if(excludedInts!=null && excludedInts.length>0)
        {
            boolean isThereThisDevice = false;
            for (CandyApplianceView excludedInt : excludedInts) {
                if (excludedInt != null && excludedInt.model != null)
                    isThereThisDevice = true;
            }
            if(isThereThisDevice)
                return null;
        }
        CandyApplianceView tmpT = initApplianceView(applianceType, connectivity, delegate, ctx);
        if (tmpT != null && tmpT.model != null) {
            views.add(tmpT);
            tmpT.showBottomTitle();
        }
        return tmpT;
    }

    private static CandyApplianceView initApplianceView(String applianceType, CandyApplianceInfterface delegate, Context ctx){
		// Builds the type-specific view from the factory, attaches the stored appliance of that
		// type (null when none) and runs init. Only a view with a model is registered as status
		// and found-status delegate, so a view without one gets no model callbacks; the interface
		// delegate is set in every case.
		CandyApplianceView tmpT = CandyApplianceViewFactory.applianceViewForType(applianceType,ctx);
		tmpT.model = CandyDataManager.getExtractAppliance(applianceType);
		tmpT.init(applianceType);
		if(tmpT.model!=null)
		{
			tmpT.model.registerStatusDelegate(tmpT);
			tmpT.model.registerFoundStatusDelegate(tmpT);
		}
		tmpT.setDelegate(delegate);
		return tmpT;
	}

	private static CandyApplianceView initApplianceView(String applianceType, String connectivity, CandyApplianceInfterface delegate, Context ctx){
		CandyApplianceView tmpT = CandyApplianceViewFactory.applianceViewForType(applianceType,ctx);
		// The lookup is keyed by both connectivity and type, which is what lets the tumble-dryer
		// calls ask for the nfc, dual, wifi and wifible variants separately.
		tmpT.model = CandyDataManager.getExtractAppliance(connectivity, applianceType);
		tmpT.init(applianceType);
		if(tmpT.model!=null)
		{
			tmpT.model.registerStatusDelegate(tmpT);
			tmpT.model.registerFoundStatusDelegate(tmpT);
		}
		tmpT.setDelegate(delegate);
		return tmpT;
	}
	
	@SuppressWarnings("unused")
	public static void printDeviceDensity(Context ctx)
	{
		// Locals declared final with constant initializers are compile-time constants, which lets
		// them serve as case labels; 400 has no named constant here and is written out. Densities
		// not listed fall through the switch and log nothing.
		final int	DENSITY_LOW	 = DisplayMetrics.DENSITY_LOW	,
				DENSITY_TV	 = DisplayMetrics.DENSITY_TV	,
				DENSITY_MEDIUM	 = DisplayMetrics.DENSITY_MEDIUM,
				DENSITY_HIGH	 = DisplayMetrics.DENSITY_HIGH	,
				DENSITY_XHIGH	 = DisplayMetrics.DENSITY_XHIGH	,
				DENSITY_400	 = 400,
				DENSITY_XXHIGH	 = DisplayMetrics.DENSITY_XXHIGH,
				DENSITY_XXXHIGH  = DisplayMetrics.DENSITY_XXXHIGH;
		
		switch (ctx.getResources().getDisplayMetrics().densityDpi)
		{
			case DENSITY_LOW:
				CNYLog.d("[utility]", "(!!!) density device is ldpi", ctx);
				break;
			case DENSITY_MEDIUM:
				CNYLog.d("[utility]", "(!!!) density device is mdpi", ctx);
				break;
			case DENSITY_TV:
				CNYLog.d("[utility]", "(!!!) density device is tvdpi", ctx);
				break;
			case DENSITY_HIGH:
				CNYLog.d("[utility]", "(!!!) density device is hdpi", ctx);
				break;
			case DENSITY_XHIGH:
				CNYLog.d("[utility]", "(!!!) density device is xhdpi", ctx);
				break;
			case DENSITY_400:
				CNYLog.d("[utility]", "(!!!) density device is 400", ctx);
				break;
			case DENSITY_XXHIGH:
				CNYLog.d("[utility]", "(!!!) density device is xxhdpi", ctx);
				break;
			case DENSITY_XXXHIGH:
				CNYLog.d("[utility]", "(!!!) density device is xxxhdpi", ctx);
				break;
		}
		
	}
	
	public static String getMinimimumWidth(Context ctx)
	{
		// ctx must be an Activity; the cast throws otherwise.
		DisplayMetrics dm = new DisplayMetrics();
		((Activity) ctx).getWindowManager().getDefaultDisplay().getMetrics(dm);
		
		int width = dm.widthPixels;
		int height = dm.heightPixels;
		
		float density = dm.density;
		
		// Converts both pixel sizes to dp and keeps the smaller one. The comparisons are strict,
		// so exactly 600 dp returns "". Example: 1200 x 1920 px at density 2.0 gives 600 x 960 dp,
		// min 600, not above 600, so ""; 1600 x 2560 px at 2.0 gives min 800 and "720".
		float dpHeight = height / density;
		float dpWidth = width / density;
		float min = Math.min(dpHeight, dpWidth);
		
		if (min > 720)
		{
			return "720";
		}
		else if (min > 600)
		{
			return "600";
		}
		
		return "";
	}
	
	public static int getBackTextSize(Context ctx)
	{
		
		// getDimension gives pixels for the current display and the cast drops the fraction;
		// getNextTextSize reads the same dimension.
		return (int) ctx.getResources().getDimension(R.dimen.text_dimension_normal);
	}
	
	public static int getNextTextSize(Context ctx)
	{
		
		return (int) ctx.getResources().getDimension(R.dimen.text_dimension_normal);
	}
	
	public static void linkEnergy(final Activity act){
		// The button must exist in the layout, as it is used without a null check. Each tap starts
		// the energy-status screen, choosing between APP_04_EnergyStatus and
		// APP_04_EnergyStatusPhone through Utility.detectPhone, and overridePendingTransition(0,
		// 0) removes the transition animation.
		Button b=(Button)act.findViewById(R.id.common_energy_button_selected);
		b.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{
				
				Class<?> c = Utility.detectPhone(APP_04_EnergyStatus.class,APP_04_EnergyStatusPhone.class,act);
				Intent intent = new Intent(act, c);
				act.startActivity(intent);
				act.overridePendingTransition(0, 0);
			}
		});
	}
	
	public static CandyHorizontalNavigatorView initNavigation(int index, Activity act)
	{
		// Returns null when the layout has no navigator; setStep runs only on a found view.
		final CandyHorizontalNavigatorView navigator = (CandyHorizontalNavigatorView) act.findViewById(R.id.enrollment_navigator);
		if (navigator != null) {
			navigator.setStep(index);
		}
		
		return navigator;
	}
	
	public static void initQuitButton(final Activity act)
	{
		// Both quit controls are optional; the image button and the text-style control open the
		// same confirmation dialog.
		ImageButton quitButton = (ImageButton) act.findViewById(R.id.quit_enrollment_imagebutton);
		if (quitButton != null)
		{
			quitButton.setOnClickListener(new View.OnClickListener()
			{
				public void onClick(View v)
				{
					askForQuitEnrollment(act);
				}
			});
		}
		
		View b = act.findViewById(R.id.quit_enrollment_button);
		// Button extends TextView, so the Button test must come first; both branches apply the
		// regular font and attach the same click handler.
		if (b instanceof Button) {
			Button b1 = (Button) act.findViewById(R.id.quit_enrollment_button);
			
			if (b1 != null)
			{
				CandyUIUtility.setFont(b1, act);
				
				b1.setOnClickListener(new View.OnClickListener()
				{
					public void onClick(View v)
					{
						askForQuitEnrollment(act);
					}
				});
			}
		} else if (b instanceof TextView) {
			TextView b1 = (TextView) act.findViewById(R.id.quit_enrollment_button);
			
			if (b1 != null)
			{
				CandyUIUtility.setFont(b1, act);
				
				b1.setOnClickListener(new View.OnClickListener()
				{
					public void onClick(View v)
					{
						askForQuitEnrollment(act);
					}
				});
			}
		}
	}
	
	public static void askForQuitEnrollment(final Context act)
	{
		// The dialog is built and shown at once with the given context; showing an AlertDialog
		// needs an Activity-based context, since a non-Activity one has no window token.
		AlertDialog.Builder builder = new AlertDialog.Builder(act);
		
		builder.setTitle(R.string.ENR_QUIT_ALERT_TITLE);
		builder.setMessage(R.string.ENR_QUIT_ALERT_BODY);
		builder.setPositiveButton(R.string.ENR_QUIT_CONFIRM_TEXT, new DialogInterface.OnClickListener()
		{
			
			@Override
			public void onClick(DialogInterface dialog, int which)
			{
				
				// Quits the enrollment through Utility.quitEnrollment, then logs. AlertDialog
				// buttons dismiss the dialog on their own, so the negative listener needs no body.
				Utility.quitEnrollment(act);
				CNYLog.d("[enrollment]", "Quit Enrollment", act);
			}
		});
		
		builder.setNegativeButton(R.string.GEN_CANCEL, new DialogInterface.OnClickListener()
		{
			
			@Override
			public void onClick(DialogInterface dialog, int which)
			{
				
				//do nothing
			}
		});
		
		AlertDialog ad = builder.create();
		
		ad.show();
	}
	
	public static void setFontBackButton(TextView subject, Context ctx)
	{
		// Back and next labels use the same regular font as setFont, including the upper-case
		// rule.
		setFont(subject, ctx);
	}
	
	public static void setFontNextButton(TextView subject, Context ctx)
	{
		setFont(subject, ctx);
	}
	
	public static void hideScrollbar(HorizontalScrollView scrollAppliance)
	{
		// Scroll bars are hidden in both directions; the view must be non-null.
		scrollAppliance.setVerticalScrollBarEnabled(false);
		scrollAppliance.setHorizontalScrollBarEnabled(false);
	}
	
	public static void hideScrollbarCandyHorizontalListView(CandyHorizontalListview scrollAppliance)
	{
		scrollAppliance.setVerticalScrollBarEnabled(false);
		scrollAppliance.setHorizontalScrollBarEnabled(false);
	}
	
	
	public static void setAlpha(ImageView img,int alpha)
	{
		// Maps an alpha on the 0..255 scale to View's 0..1 scale; for example 128 becomes 128/255,
		// about 0.502. Values outside 0..255 are passed on unchanged.
		img.setAlpha((float)((float)alpha/255.0));
	}
	
	public static HashMap<String, String[]> enrollmentSteps(String brand,String _applianceType, String _crit, String _conn,Context __ctx)
	{
		String[] texts;
		String[] images;
		// A wifible connectivity, matched case-insensitively, wins over type and criterion and
		// always returns the seven-step list. Any other connectivity, null included, defers to the
		// four-argument overload.
		if(_conn!=null && _conn.equalsIgnoreCase("wifible")){
			// Each text is resolved through internationalize with one empty-string argument;
			// texts[i] goes with images[i], so both arrays must keep the same length and order.
			texts = new String[] {
					CandyStringUtility.internationalize(__ctx,R.string.ENR_WASHER_Bianca_STEP_1,   new String[] {""}),
					CandyStringUtility.internationalize(__ctx,R.string.ENR_WASHER_Bianca_STEP_2,   new String[] {""}),
					CandyStringUtility.internationalize(__ctx,R.string.ENR_WASHER_Bianca_STEP_3,   new String[] {""}),
					CandyStringUtility.internationalize(__ctx,R.string.ENR_WASHER_Bianca_STEP_4,   new String[] {""}),
					CandyStringUtility.internationalize(__ctx,R.string.ENR_WASHER_Bianca_STEP_5,   new String[] {""}),
					CandyStringUtility.internationalize(__ctx,R.string.ENR_WASHER_Bianca_STEP_6,   new String[] {""}),
					CandyStringUtility.internationalize(__ctx,R.string.ENR_WASHER_Bianca_STEP_7,   new String[] {""})
			};

			// Entries are drawable names, not ids; steps 05 and 06 use the _standard images, while
			// the BLE flow uses the _easy ones.
			images = new String[] {
					"candy_bianca_01" ,
					"candy_bianca_02" ,
					"candy_bianca_03" ,
					"candy_bianca_04",
					"candy_bianca_05_standard" ,
					"candy_bianca_06_standard" ,
					"candy_bianca_07"
			};
			HashMap<String, String[]> h = new HashMap<String, String[]>();
			h.put("txts", texts);
			h.put("imgs", images);
			return h;
		}
		Context ctx = __ctx;
		return enrollmentSteps(brand,_applianceType,_crit,ctx);
	}
	
	public static void setAlphaText(TextView txt,int alpha){
		txt.setAlpha((float)((float)alpha/255.0));
	}
	
	public static void setAlphaView(View view,int alpha){
		view.setAlpha((float)((float)alpha/255.0));
	}
	
	public static HashMap<String, String[]> enrollmentSteps(String brand,String _applianceType, String _crit,Context __ctx)
	{
		
		String[] texts;
		String[] images;
		
		// A null type falls back to the two-step 3D washer sequence and returns at once.
		if (_applianceType == null)
		{
			texts = new String[] {
					CandyStringUtility.internationalize(__ctx,R.string.ENR_WASHER_3D_STEP_1,   new String[] {""}),
					CandyStringUtility.internationalize(__ctx,R.string.ENR_WASHER_3D_STEP_2,   new String[] {""})
			};
			
			images = new String[] {
					"enrollment_washer_3d_1",
					"enrollment_washer_3d_2"
			};
			HashMap<String, String[]> h = new HashMap<String, String[]>();
			h.put("txts", texts);
			h.put("imgs", images);
			return h;
		}
		
		if (_applianceType.equals("oven"))
		{
			// Oven criteria are null-safe and case-insensitive: bitron gives two steps, jff one,
			// and anything else, null included, the generic two.
			if (_crit != null && _crit.equalsIgnoreCase("bitron"))
			{
				texts = new String[] {
						CandyStringUtility.internationalize(__ctx,R.string.ENR_OVEN_BITRON_STEP_1,   new String[] {""}),
						CandyStringUtility.internationalize(__ctx,R.string.ENR_OVEN_BITRON_STEP_2,   new String[] {""})
				};
				images = new String[] {"enrollment_oven_bitron_1" , "enrollment_oven_bitron_2"};

			}
			else if (_crit != null && _crit.equalsIgnoreCase("jff"))
			{
				texts = new String[] {
						CandyStringUtility.internationalize(__ctx,R.string.ENR_OVEN_JFF_STEP_1,   new String[] {""})
				};
				images = new String[] {"enrollment_oven_jff_1"};

			}
			else
			{
				texts = new String[] {
						CandyStringUtility.internationalize(__ctx,R.string.ENR_OVEN_STEP_1,   new String[] {""}),
						CandyStringUtility.internationalize(__ctx,R.string.ENR_OVEN_STEP_2,   new String[] {""})
				};
				images = new String[] {"enrollment_oven_1", "enrollment_oven_2_2"};

			}
			
		}
		else if (_applianceType.equals("washer"))
		{
			// In the washer branch _crit must be non-null, since calling a method on null throws.
			// "3D" matches in any case, "nfc" only in lower case; the nfc case keeps the 3D texts
			// with its own images.
			if (_crit.equalsIgnoreCase("3D"))
			{
				texts = new String[] {
						CandyStringUtility.internationalize(__ctx,R.string.ENR_WASHER_3D_STEP_1,   new String[] {""}),
						CandyStringUtility.internationalize(__ctx,R.string.ENR_WASHER_3D_STEP_2,   new String[] {""})
				};
				images = new String[] {"enrollment_washer_3d_1", "enrollment_washer_3d_2"};


			} else if (_crit.equals("nfc"))
			{
				texts = new String[] {
						CandyStringUtility.internationalize(__ctx,R.string.ENR_WASHER_3D_STEP_1,   new String[] {""}),
						CandyStringUtility.internationalize(__ctx,R.string.ENR_WASHER_3D_STEP_2,   new String[] {""})
				};
				images = new String[] {"enrollment_washer_nfc_1", "enrollment_washer_nfc_2"};
				
			} else
			{
				// Remaining criteria are lowercased and searched for "dual", then "4d". Example:
				// "Dual4D" becomes "dual4d", contains both, and yields the images dt_step1 and
				// ee_4d_dual_rr; "dual3d" yields ee_3d_dual_rr. Without "dual" the 4D images are
				// used.
				if(_crit.toLowerCase().contains("dual")){
					
					if(_crit.toLowerCase().contains("4d")){
						texts = new String[] {
								CandyStringUtility.internationalize(__ctx,R.string.ENR_WASHER_3D_STEP_1,   new String[] {""}),
								CandyStringUtility.internationalize(__ctx,R.string.ENR_WASHER_3D_STEP_2,   new String[] {""})
						};
						images = new String[] {"dt_step1", "ee_4d_dual_rr"};
					}else{
						texts = new String[] {
								CandyStringUtility.internationalize(__ctx,R.string.ENR_WASHER_4D_STEP_1,   new String[] {""}),
								CandyStringUtility.internationalize(__ctx,R.string.ENR_WASHER_4D_STEP_2,   new String[] {""})
						};
						images = new String[] {"dt_step1", "ee_3d_dual_rr"};
					}
				}
				else {
					
					texts = new String[] {
							CandyStringUtility.internationalize(__ctx,R.string.ENR_WASHER_4D_STEP_1,   new String[] {""}),
							CandyStringUtility.internationalize(__ctx,R.string.ENR_WASHER_4D_STEP_2,   new String[] {""})
					};
					images = new String[] {"enrollment_washer_4d_1", "enrollment_washer_4d_2"};
				}
			}
		}
		else if (_applianceType.equals("dishwasher"))
		{
		
			// A brand for which isRosieres holds gets the three-step built-in sequence and returns
			// early, before _crit is read, so only on this path may _crit be null.
			if (brand != null && CandyApplication.isRosieres(brand))
			{
				texts = new String[] {
						CandyStringUtility.internationalize(__ctx,R.string.ENR_DISHWASHER_STEP_1,   new String[] {""}),
						CandyStringUtility.internationalize(__ctx,R.string.ENR_DISHWASHER_STEP_2,   new String[] {""}),
						CandyStringUtility.internationalize(__ctx,R.string.ENR_DISHWASHER_STEP_3,   new String[] {""})
				};
				images = new String[] {"enrollment_dishwasher_built_in_1", "enrollment_dishwasher_built_in_2", "enrollment_dishwasher_built_in_3"};
				
				HashMap<String, String[]> h = new HashMap<String, String[]>();
				h.put("txts", texts);
				h.put("imgs", images);
				return h;
			}
			// Other brands need a non-null _crit; it is matched case-insensitively against the
			// interface-type names, and unmatched values get the three-step FS touch sequence.
			if (_crit.equalsIgnoreCase("DishwasherInterfaceTypeBuiltIn"))
			{
				
				texts = new String[] {
						CandyStringUtility.internationalize(__ctx,R.string.ENR_DISHWASHER_STEP_1,   new String[] {""}),
						CandyStringUtility.internationalize(__ctx,R.string.ENR_DISHWASHER_STEP_2,   new String[] {""})
				};
				images = new String[] {"enrollment_dishwasher_rosieres_1", "enrollment_dishwasher_rosieres_2"};
				
			} else if (_crit.equalsIgnoreCase("DishwasherInterfaceTypeFSTouch"))
			{
				
				texts = new String[] {
						CandyStringUtility.internationalize(__ctx,R.string.ENR_DISHWASHER_STEP_1,   new String[] {""}),
						CandyStringUtility.internationalize(__ctx,R.string.ENR_DISHWASHER_STEP_2,   new String[] {""}),
						CandyStringUtility.internationalize(__ctx,R.string.ENR_DISHWASHER_STEP_3,   new String[] {""})
				};
				images = new String[] {"enrollment_dishwasher_fs_touch_1", "enrollment_dishwasher_fs_touch_2", "enrollment_dishwasher_fs_touch_3"};
				
			} else if (_crit.equalsIgnoreCase("DishwasherInterfaceTypeFSTouchAuto"))
			{
				
				texts = new String[] {
						CandyStringUtility.internationalize(__ctx,R.string.ENR_DISHWASHER_STEP_1,   new String[] {""}),
						CandyStringUtility.internationalize(__ctx,R.string.ENR_DISHWASHER_STEP_2,   new String[] {""}),
						CandyStringUtility.internationalize(__ctx,R.string.ENR_DISHWASHER_STEP_3,   new String[] {""})
				};
				images = new String[] {"enrollment_dishwasher_fs_touch_auto_1",
						"enrollment_dishwasher_fs_touch_auto_2",
						"enrollment_dishwasher_fs_touch_auto_3"};
				
			} else if (_crit.equalsIgnoreCase("DishwasherInterfaceTypeFSTouchAuto"))
			{
				
				texts = new String[] {
						CandyStringUtility.internationalize(__ctx,R.string.ENR_DISHWASHER_STEP_1,   new String[] {""}),
						CandyStringUtility.internationalize(__ctx,R.string.ENR_DISHWASHER_STEP_2,   new String[] {""}),
						CandyStringUtility.internationalize(__ctx,R.string.ENR_DISHWASHER_STEP_3,   new String[] {""})
				};
				
				images = new String[] {"enrollment_dishwasher_fs_touch_auto_1",
						"enrollment_dishwasher_fs_touch_auto_2",
						"enrollment_dishwasher_fs_touch_auto_3"};
				
			} else
			{
				
				texts = new String[] {
						CandyStringUtility.internationalize(__ctx,R.string.ENR_DISHWASHER_STEP_1,   new String[] {""}),
						CandyStringUtility.internationalize(__ctx,R.string.ENR_DISHWASHER_STEP_2,   new String[] {""}),
						CandyStringUtility.internationalize(__ctx,R.string.ENR_DISHWASHER_STEP_3,   new String[] {""})
				};
				
				images = new String[] {"enrollment_dishwasher_fs_touch_1",
						"enrollment_dishwasher_fs_touch_2",
						"enrollment_dishwasher_fs_touch_3"};
				
			}
			
		}
		else if (_applianceType.equals("fridge"))
		{
			// interfaceType is computed from _crit for each test; BASIC_INTERNAL and
			// DISP_FS_ROUND_TNF each get their own single step, everything else the generic fridge
			// step.
			if (CandyFridge.interfaceType(_crit) == CandyFridge.FridgeInterfaceType.FridgeInterfaceType_BASIC_INTERNAL)
			{
				texts = new String[] {
						CandyStringUtility.internationalize(__ctx,R.string.ENR_FRIDGE_BASIC_INTERNAL_STEP_1,   new String[] {""})
				};
				images = new String[] {"enrollment_fridge_basic_internal"};
				
			} else if (CandyFridge.interfaceType(_crit) == CandyFridge.FridgeInterfaceType.FridgeInterfaceType_DISP_FS_ROUND_TNF)
			{
				texts = new String[] {
						CandyStringUtility.internationalize(__ctx,R.string.ENR_FRIDGE_TNF_STEP_1,   new String[] {""})
				};
				images = new String[] {"enrollment_fridge_tnf"};
				
			} else
			{
				texts = new String[] {
						CandyStringUtility.internationalize(__ctx,R.string.ENR_FRIDGE_STEP_1,   new String[] {""})
				};
				images = new String[] {"enrollment_fridge_1"};

			}
			
		}
		else if (_applianceType.equals("hood"))
		{
			texts = new String[] {
					CandyStringUtility.internationalize(__ctx,R.string.ENR_HOOD_STEP_1,   new String[] {""})
			};
			images = new String[] {"enrollment_hood_1"};
			
			
		}
		else if (_applianceType.equals("hob"))
		{
			texts = new String[] {
					CandyStringUtility.internationalize(__ctx,R.string.ENR_HOB_STEP_1,   new String[] {""}),
					CandyStringUtility.internationalize(__ctx,R.string.ENR_HOB_STEP_2,   new String[] {""})
			};
			images = new String[] {"enrollment_hob_1", "enrollment_hob_2"};
			
			
		}
		else if (_applianceType.equals("washer_dryer"))
		{
			texts = new String[] {
					CandyStringUtility.internationalize(__ctx,R.string.ENR_WASHER_3D_STEP_1,   new String[] {""}),
					CandyStringUtility.internationalize(__ctx,R.string.ENR_WASHER_3D_STEP_2,   new String[] {""})
			};
			images = new String[] {"enrollment_washer_3d_1", "enrollment_washer_3d_2"};
			
		}
		else if (_applianceType.equals("vacuum_cleaner"))
		{
			// An empty or null criterion uses the default vacuum image; otherwise the enum value
			// returned by InterfaceType.get picks the image, and every case shares the same single
			// text.
			if(TextUtils.isEmpty(_crit)){
				texts = new String[] {
						CandyStringUtility.internationalize(__ctx,R.string.ENR_VACUUM_CLEANER_STEP_0,   new String[] {""})
				};
				images = new String[] {"enrollment_vacuum_1"};
			}else{
				switch (CandyVacuumCleaner.InterfaceType.get(_crit)){
					case Rhapsody_UK:
						texts = new String[] {
								CandyStringUtility.internationalize(__ctx,R.string.ENR_VACUUM_CLEANER_STEP_0,   new String[] {""})
						};
						images = new String[] {"rhapsody_uk_enrollment"};
						break;
					case Rhapsody:
						texts = new String[] {
								CandyStringUtility.internationalize(__ctx,R.string.ENR_VACUUM_CLEANER_STEP_0,   new String[] {""})
						};
						images = new String[] {"rhapsody_enrollment"};
						break;
					case VelocityEvo:
						texts = new String[] {
								CandyStringUtility.internationalize(__ctx,R.string.ENR_VACUUM_CLEANER_STEP_0,   new String[] {""})
						};
						images = new String[] {"vacuum_cleaner_velocity_enrollment_7"};
						break;
					default:
						texts = new String[] {
								CandyStringUtility.internationalize(__ctx,R.string.ENR_VACUUM_CLEANER_STEP_0,   new String[] {""})
						};
						images = new String[] {"enrollment_vacuum_1"};
						break;
				}
			}
		}
		
		else
		{
			// Any type not matched above, tumble_dryer included, gets the 3D washer sequence.
			texts = new String[] {
					CandyStringUtility.internationalize(__ctx,R.string.ENR_WASHER_3D_STEP_1,   new String[] {""}),
					CandyStringUtility.internationalize(__ctx,R.string.ENR_WASHER_3D_STEP_2,   new String[] {""})
			};
			images = new String[] {"enrollment_washer_3d_1", "enrollment_washer_3d_2"};
			
		}
		
		// Both keys are always present, holding the arrays built in the branch above.
		HashMap<String, String[]> h = new HashMap<String, String[]>();
		h.put("txts", texts);
		h.put("imgs", images);
		return h;
	}
	
	public static HashMap<String, String[]> enrollmentStepsBLE(String __type,String __interfaceType,Context __ctx)
	{
		String[] texts, images;
		
		// __type must be non-null. Washer, washer_dryer and dishwasher all get the same seven BLE
		// steps with the _easy images.
		if (__type.equals("washer") || __type.equals("washer_dryer")) {
			texts = new String[] {
					CandyStringUtility.internationalize(__ctx,R.string.ENR_WASHER_Bianca_BLE_STEP_1,   new String[] {""}),
					CandyStringUtility.internationalize(__ctx,R.string.ENR_WASHER_Bianca_BLE_STEP_2,   new String[] {""}),
					CandyStringUtility.internationalize(__ctx,R.string.ENR_WASHER_Bianca_BLE_STEP_3,   new String[] {""}),
					CandyStringUtility.internationalize(__ctx,R.string.ENR_WASHER_Bianca_BLE_STEP_4,   new String[] {""}),
					CandyStringUtility.internationalize(__ctx,R.string.ENR_WASHER_Bianca_BLE_STEP_5,   new String[] {""}),
					CandyStringUtility.internationalize(__ctx,R.string.ENR_WASHER_Bianca_BLE_STEP_6,   new String[] {""}),
					CandyStringUtility.internationalize(__ctx,R.string.ENR_WASHER_Bianca_BLE_STEP_7,   new String[] {""})
			};

			images = new String[] {
					"candy_bianca_01" ,
					"candy_bianca_02" ,
					"candy_bianca_03" ,
					"candy_bianca_04",
					"candy_bianca_05_easy" ,
					"candy_bianca_06_easy" ,
					"candy_bianca_07"
			};
		}
		else if (__type.equals("dishwasher")) {
			texts = new String[] {
					CandyStringUtility.internationalize(__ctx,R.string.ENR_WASHER_Bianca_BLE_STEP_1,   new String[] {""}),
					CandyStringUtility.internationalize(__ctx,R.string.ENR_WASHER_Bianca_BLE_STEP_2,   new String[] {""}),
					CandyStringUtility.internationalize(__ctx,R.string.ENR_WASHER_Bianca_BLE_STEP_3,   new String[] {""}),
					CandyStringUtility.internationalize(__ctx,R.string.ENR_WASHER_Bianca_BLE_STEP_4,   new String[] {""}),
					CandyStringUtility.internationalize(__ctx,R.string.ENR_WASHER_Bianca_BLE_STEP_5,   new String[] {""}),
					CandyStringUtility.internationalize(__ctx,R.string.ENR_WASHER_Bianca_BLE_STEP_6,   new String[] {""}),
					CandyStringUtility.internationalize(__ctx,R.string.ENR_WASHER_Bianca_BLE_STEP_7,   new String[] {""})
			};

			images = new String[] {
					"candy_bianca_01" ,
					"candy_bianca_02" ,
					"candy_bianca_03" ,
					"candy_bianca_04",
					"candy_bianca_05_easy" ,
					"candy_bianca_06_easy" ,
					"candy_bianca_07"
			};
		}
		else
		{
			// Unsupported types still get a map with both keys, mapped to null, so callers must
			// check the values and not only the keys.
			texts = null;
			images = null;
		}
		
		HashMap<String, String[]> h = new HashMap<String, String[]>();
		h.put("txts", texts);
		h.put("imgs", images);
		return h;
	}
	
	public static String getAvatarPath() {
		// The path is the string form of the primary external storage root followed by a fixed
		// file name.
		return Environment.getExternalStorageDirectory() + "/user_image.jpg"; 
	}
	
	public static String getReceiptPath() {
		{
			return Environment.getExternalStorageDirectory() + "/user_receipt.jpg"; 
		}
	}

	public static void removeAvatar() {
		// Deletes the same file getAvatarPath points to, if present; the boolean returned by
		// delete is not checked.
		File f = new File(Environment.getExternalStorageDirectory(), "user_image.jpg");
		if (f.exists())
		{
			f.delete();
		}
	}
	
	public static void disableFor1Sec(final View v){
		v.setEnabled(false);
		// The no-argument Handler binds to the calling thread's Looper, so this must run on a
		// thread that has one, normally the UI thread. The view is re-enabled 1000 ms later, and
		// taps in between have no effect.
		Handler h = new Handler();
		h.postDelayed(new Runnable() {
			@Override
			public void run() {
				v.setEnabled(true);
			}
		}, 1000);
				
	}
	
	public static void setAlphaMultipleLinearLayout(float alpha,LinearLayout... views){
		// Each layout gets the same alpha; with no layouts nothing happens.
		for(LinearLayout view : views){
			view.setAlpha(alpha);	
		}
	}
	
	public static void hideKeyboard(Activity a)
	{
		//Hide input keyboard
		InputMethodManager inputManager = (InputMethodManager) a.getSystemService(Context.INPUT_METHOD_SERVICE);
		View view = a.getCurrentFocus();
		// With no focused view a new, unattached View is used so the variable is never null; its
		// window token is null.
		if(view==null)view = new View(a);
		inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
	}
	
	public static void initApplianceIconPhone(Activity phone_activity,String candyApplianceType){
        phone_activity.getApplicationContext().getResources();
        ImageView app_icon=(ImageView) phone_activity.findViewById(R.id.phone_appliance_icon_large);
		         
		ImageView app_icon_red=(ImageView) phone_activity.findViewById(R.id.phone_appliance_icon_large_selected);

        // Returns early when the layout lacks the large icon view; types other than those listed
        // below leave the icon unchanged.
        if(app_icon==null) return;

        int res_id = -1;

		if (candyApplianceType.equals("oven")) {
			// getResourceIdWithString returns an Integer that is unboxed into res_id, so a missing
			// drawable gives 0. Picasso loads the resource into the view asynchronously, with the
			// activity as its context.
			res_id = getResourceIdWithString("icon_oven_phone", phone_activity.getApplicationContext(), "");
			Picasso.with(phone_activity).load(res_id).into(app_icon);

        } else if(candyApplianceType.equals(("dishwasher"))){
			res_id = getResourceIdWithString("icon_dishwasher_phone", phone_activity.getApplicationContext(), "");
			Picasso.with(phone_activity).load(res_id).into(app_icon);

        } else if(candyApplianceType.equals(("washer"))){
			res_id = getResourceIdWithString("icon_washer_phone", phone_activity.getApplicationContext(), "");
			Picasso.with(phone_activity).load(res_id).into(app_icon);
        } else if(candyApplianceType.equals(("fridge"))){
			res_id = getResourceIdWithString("icon_fridge_phone", phone_activity.getApplicationContext(), "");
			Picasso.with(phone_activity).load(res_id).into(app_icon);

        } else if(candyApplianceType.equals(("hood"))){
			res_id = getResourceIdWithString("icon_hood_phone", phone_activity.getApplicationContext(), "");
			Picasso.with(phone_activity).load(res_id).into(app_icon);

        } else if(candyApplianceType.equals(("hob"))){
			res_id = getResourceIdWithString("icon_stove_phone", phone_activity.getApplicationContext(), "");
			Picasso.with(phone_activity).load(res_id).into(app_icon);
        } else if(candyApplianceType.equals(("vacuum_cleaner"))){
			res_id = getResourceIdWithString("icon_aspirapolvere_phone", phone_activity.getApplicationContext(), "");
			Picasso.with(phone_activity).load(res_id).into(app_icon);
        } else if(candyApplianceType.equals(("tumble_dryer"))){
			res_id = getResourceIdWithString("icon_tumbledryer_phone", phone_activity.getApplicationContext(), "");
			Picasso.with(phone_activity).load(res_id).into(app_icon);
		}

	}
	
	
	public static void initEnergy(final Activity act,final boolean running){
		View textViewContainer = act.findViewById(R.id.common_energy_txt_energy_container);
		
		// Nothing is set up when the energy container is missing from the layout; once it is
		// present, the title and value views are used without null checks.
		if(textViewContainer==null)return;
		
		TextView textView = (TextView) act.findViewById(R.id.common_energy_txt_energy_title);
		CandyUIUtility.setFont(textView, act);
		textView = (TextView) act.findViewById(R.id.common_energy_txt_energy_value);
		CandyUIUtility.setFont(textView, act);
		
		Button b=(Button)act.findViewById(R.id.common_energy_button_selected);
		if(b!=null){
			b.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					// running is captured when initEnergy is called; taps are ignored while it is
					// false, and a later change of state needs another call to initEnergy.
					if(!running)return;
					Intent i=new Intent(act.getApplicationContext(), Utility.detectPhone(APP_04_EnergyStatus.class,APP_04_EnergyStatusPhone.class,act));
					act.startActivity(i);
					act.overridePendingTransition( 0, 0);
				}
			});
		}
	}

	public static void adjustAppliancesView(LinearLayout scrollAppliance,Activity ctx)
	{
		
		DisplayMetrics displaymetrics = new DisplayMetrics();
		ctx.getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
		int scrollAppliance_Width = displaymetrics.widthPixels;
		int childCount = scrollAppliance.getChildCount();
		// Splits the full screen width, not the row's own width, evenly over all children; only
		// CandyApplianceView children are resized, but every child counts in the divisor. Example:
		// 1080 px over 9 children gives 120 px each. With no children the loop does not run.
		int newWidth=(int) ((float)scrollAppliance_Width/(float)childCount);
		
		
		
		for(int i=0;i<childCount;i++){
			View item=scrollAppliance.getChildAt(i);
			if(item instanceof CandyApplianceView){
				CandyApplianceView cav=(CandyApplianceView)item;
				ViewGroup.LayoutParams lp = cav.getLayoutParams();
				lp.width=newWidth;
				cav.setLayoutParams(lp);
			}
		}
		
	}
	
	public static void setImageButtonEnabled(ImageButton ib,boolean isEnabled)
	{
		ib.setEnabled(isEnabled);
		// A disabled button is drawn at half opacity so its state is visible.
		if (isEnabled)
		{
			ib.setAlpha(1f);
		} else
		{
			ib.setAlpha(0.5f);
		}
		
	}
	
	public static void setImageButtonWithTextEnabled(ImageButton ib,TextView tv,boolean isEnabled)
	{
		// Only the button is disabled; the label merely follows its opacity.
		ib.setEnabled(isEnabled);
		if (isEnabled)
		{
			ib.setAlpha(1f);
			tv.setAlpha(1f);
		} else
		{
			ib.setAlpha(0.5f);
			tv.setAlpha(0.5f);
		}
		
	}
	
	public static void showRemotelyStoppedWasherPopup(long seconds,Context ctx){
		// seconds is turned into a string and passed as the single argument of the body text;
		// title and button text come straight from getString.
		showNaivePopup(ctx.getString(R.string.WA_STOP_PENDING_TITLE),CandyStringUtility.internationalize(ctx,R.string.WA_STOP_PENDING_BODY, new String[]{""+seconds}),
				ctx.getString(R.string.GEN_OK),
				ctx);
	}
	
	public static void showRemotelyStoppedDishWasherPopup(int seconds,Context ctx){
		// Same popup as the washer variant, fed with an int count.
		showNaivePopup(ctx.getString(R.string.WA_STOP_PENDING_TITLE),CandyStringUtility.internationalize(ctx,R.string.WA_STOP_PENDING_BODY, new String[]{""+seconds}),
				ctx.getString(R.string.GEN_OK),
				ctx);
	}
	
	public static void showRemotelyStoppedFridgePopup(int seconds,Context ctx){
		// Same popup again, fed with an int count.
		showNaivePopup(ctx.getString(R.string.WA_STOP_PENDING_TITLE),CandyStringUtility.internationalize(ctx,R.string.WA_STOP_PENDING_BODY, new String[]{""+seconds}),
				ctx.getString(R.string.GEN_OK),
				ctx);
	}
	
	
	private static void doit(final Activity __act)
	{
		
		WindowManager wm = (WindowManager) __act.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
		WindowManager.LayoutParams winParams = new WindowManager.LayoutParams();
		// Adds a full-width strip at the top of the screen as a TYPE_SYSTEM_ERROR window; adding a
		// window of this type needs the system overlay permission, otherwise addView throws. The
		// flags keep the strip from taking focus and let touches outside it reach the windows
		// below.
		winParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ERROR;
		winParams.gravity = Gravity.TOP;
		winParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN;
		winParams.width = WindowManager.LayoutParams.MATCH_PARENT;
		// Height is 50 scaled pixels: with scaledDensity 3.0 this gives 150 px.
		winParams.height = (int) (50 * __act.getResources().getDisplayMetrics().scaledDensity);
		winParams.format = PixelFormat.TRANSPARENT;
		
		customViewGroup view = new customViewGroup(__act);
		
		wm.addView(view, winParams);
	}
	
	private static void doit2(final Activity __act)
	{
		
		WindowManager wm = (WindowManager) __act.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
		WindowManager.LayoutParams winParams = new WindowManager.LayoutParams();
		// Same overlay as doit but anchored to the bottom edge.
		winParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ERROR;
		winParams.gravity = Gravity.BOTTOM;
		winParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN;
		winParams.width = WindowManager.LayoutParams.MATCH_PARENT;
		winParams.height = (int) (50 * __act.getResources().getDisplayMetrics().scaledDensity);
		winParams.format = PixelFormat.TRANSPARENT;
		
		customViewGroup view = new customViewGroup(__act);
		
		wm.addView(view, winParams);
	}
	
	public static ArrayList<CandyApplianceView> getInactiveAppliancesViews(String usingApplianceType, Context ctx)
	{
		if (ctx instanceof Activity)
		{
			// An Activity is replaced by its application context before any view is built, and the
			// same context later feeds isHoover.
			ctx = ctx.getApplicationContext();
		}
		CandyApplianceView tmpOven, tmpDish, tmpWash,tmpWasherDryer, tmpFri, tmpStov, tmpHood, tmpMicrowave,tmpChestFreezer, tmpWineCooler,tmpSousVide,tmpSmartSteam,tmpVacuumCl,tmpTumbleDryer;  
		// Every type gets a view whether or not it is stored; missing ones come back with a null
		// model and the absent state set by __getInactiveApplianceView.
		tmpMicrowave = __getInactiveApplianceView("microwave",usingApplianceType, ctx);
		tmpChestFreezer = __getInactiveApplianceView("chest_freezer",usingApplianceType, ctx);
		tmpWineCooler = __getInactiveApplianceView("winecool",usingApplianceType, ctx);
		tmpSousVide = __getInactiveApplianceView("sous_vide",usingApplianceType, ctx);
		tmpSmartSteam = __getInactiveApplianceView("smart_steam",usingApplianceType, ctx);
		tmpOven = __getInactiveApplianceView("oven", usingApplianceType, ctx);
		tmpDish = __getInactiveApplianceView("dishwasher", usingApplianceType, ctx);
		tmpWash = __getInactiveApplianceView("washer", usingApplianceType, ctx);
		tmpWasherDryer = __getInactiveApplianceView("washer_dryer", usingApplianceType, ctx);
		tmpTumbleDryer = __getInactiveApplianceView("tumble_dryer", usingApplianceType, ctx);
		tmpFri = __getInactiveApplianceView("fridge", usingApplianceType, ctx);
		tmpStov = __getInactiveApplianceView("hob", usingApplianceType, ctx);
		tmpHood = __getInactiveApplianceView("hood", usingApplianceType, ctx);
		tmpVacuumCl = __getInactiveApplianceView("vacuum_cleaner", usingApplianceType, ctx);
		
		ArrayList<CandyApplianceView> apps = new ArrayList<CandyApplianceView>();
		
		apps.add(tmpMicrowave);
		apps.add(tmpSousVide);
		apps.add(tmpSmartSteam);
		apps.add(tmpChestFreezer);
		apps.add(tmpWineCooler);
		apps.add(tmpOven);
		apps.add(tmpDish);
		// Only one washer slot: washer_dryer when stored, otherwise the washer view, even if its
		// model is null.
		if(tmpWasherDryer.model!=null)
			apps.add(tmpWasherDryer);
		else
			apps.add(tmpWash);
		// tumble_dryer is always listed; vacuum_cleaner only when isHoover holds.
		apps.add(tmpTumbleDryer);
		apps.add(tmpFri);
		apps.add(tmpStov);
		apps.add(tmpHood);
		if(CandyApplication.isHoover(ctx)) {
			apps.add(tmpVacuumCl);
		}
		return apps;
	}
	
	private static CandyApplianceView __getInactiveApplianceView(String tmpType, String usingApplianceType, Context ctx)
	{
		// A stored appliance is attached, initialized as present and registered as status
		// delegate, but not as found-status delegate. It is marked as in use and shows its top
		// title only when its type equals usingApplianceType, while the others get the invisible
		// top title. Without a stored appliance the view is initialized as absent.
		CandyApplianceView tmpA = CandyApplianceViewFactory.applianceViewForType(tmpType,ctx);
		CandyAppliance app = CandyDataManager.getExtractAppliance(tmpType);
		if (app != null)
		{
			tmpA.model = app;
			tmpA.init(tmpType, true);
			tmpA.setUsing(tmpType.equals(usingApplianceType));
			
			// fix retrocompatibility for activities with title top
			if (tmpType.equals(usingApplianceType))
			{
				tmpA.showTopTitle();
			}
			else tmpA.showTopInvisibleTitle();

			//TODO: disiscrivere dopo che il prodotto viene rimosso
			tmpA.model.registerStatusDelegate(tmpA);
		} else
		{
			tmpA.model =null;
			tmpA.init(tmpType, false);
			tmpA.showTopInvisibleTitle();
		}
		return tmpA;
	}
	
	public static void updateEnergyThumb(Activity parent, int energyLevel)
	{
		ImageView thumb = (ImageView) parent.findViewById(R.id.common_energy_img_energy);
		if (thumb == null) return;
		
		// Only 0, 25, 50, 75 and 100 have icons; 0 clears the image and any other value goes to
		// setImageResource(-1), so callers pass one of these steps.
		switch (energyLevel)
		{
			case 0:
				thumb.setImageDrawable(null);
				break;
			
			case 25:
				thumb.setImageResource(R.drawable.icon_energy_2_5);
				break;
			
			case 50:
				thumb.setImageResource(R.drawable.icon_energy_3_5);
				break;
			
			case 75:
				thumb.setImageResource(R.drawable.icon_energy_4_5);
				break;
			
			case 100:
				thumb.setImageResource(R.drawable.icon_energy_5_5);
				break;
			default:
				thumb.setImageResource(-1);
				break;
		}
	}
	
	public static int[] getCenterPointForTextAt(String txt, Paint p, int x0, int y0)
	{
		int[] p1 = new int[2];
		Rect bounds = new Rect();
		p.getTextBounds(txt, 0, txt.length(), bounds);
		
		// Returns the draw origin that centres txt on (x0, y0): half the measured width is
		// subtracted from x, and half the bounds height is added to y because text is drawn from
		// its baseline. Example: bounds 40 x 10 at (100, 50) give (80, 55).
		int newYY = (int) (((bounds.height()) / 2.0) + 0);
		
		int newX = x0 - ((int) ((bounds.width()) / 2.0));
		int newY = y0 + (newYY);
		
		
		p1[0] = newX;
		p1[1] = newY;
		
		return p1;
	}
	
	public static Rect getBoundsForText(String txt, Paint p)
	{
		Rect r = new Rect();
		// The Rect holds the tight bounds relative to the baseline origin, so top is usually
		// negative.
		p.getTextBounds(txt, 0, txt.length(), r);

		return r;
	}
	
	public static int dpToPx(int dp,Context ctx) {
		DisplayMetrics displayMetrics = ctx.getResources().getDisplayMetrics();
		// Uses the physical horizontal dpi (xdpi) rather than the logical density, then rounds.
		// Example: 20 dp on a screen with xdpi 320 gives round(20 * 2.0) = 40 px. Results can
		// differ from dipToPixels, which uses the logical density.
		int px = Math.round(dp  * (displayMetrics.xdpi / DisplayMetrics.DENSITY_DEFAULT));
		return px;
	}
	
	public static int getNotificationIcon(Context ctx)
	{
		
		// Returns the same drawable whatever the context.
		return R.drawable.app_notification;
	}
	
	@SuppressWarnings("unused")
	public static float dpiToPix(float dpi,Context con)
	{
		
		// Scales by densityDpi over 160, the baseline density. Example: 10 at 480 dpi gives 30.0,
		// unrounded.
		float px = dpi * (con.getResources().getDisplayMetrics().densityDpi / 160f);
		
		return px;
	}
	
	public static void loadBG(int bgimage,Activity activity){
		// bgimage is a view id, not a drawable; the view, when found, always receives the same
		// fixed drawable, loaded without Picasso's fade-in.
		ImageView bgview = (ImageView)activity.findViewById(bgimage);
		if(bgview!=null)
			Picasso.with(activity.getApplicationContext()).load(R.drawable.phone_foreground_detail_bottom).noFade().into(bgview);
	}
	
	public static void hideQUitButton(Activity activity) {
		
		// Both quit controls are hidden with GONE, which also frees their layout space.
		View quitButton = (View) activity.findViewById(R.id.quit_enrollment_imagebutton);
		if(quitButton!=null){
			quitButton.setVisibility(View.GONE);
		}
		quitButton = (View) activity.findViewById(R.id.quit_enrollment_button);
		if(quitButton!=null){
			quitButton.setVisibility(View.GONE);
		}
		
		
	}
	
	
	/**
	 * Empty body: calling it has no effect.
	 */
	@SuppressWarnings("unused")
	public static void fullkiosk(Activity __act)
	{
	}
	
	/**
	 * Empty body: calling it has no effect.
	 */
	public static void goImmersive(Activity act)
	{
	}
	
	public static void updateWithRes(TextView text, String param, Activity act)
	{
		
		// Reads an int extra named param as a string resource id; a missing extra, or the -1
		// default, leaves the text untouched.
		Intent i = act.getIntent();
		if (i != null && i.hasExtra(param))
		{
			int resId = i.getIntExtra(param, -1);
			if (resId != -1)
			{
				text.setText(CandyStringUtility.internationalize(act, resId, new String[] {""}));
			}
		}
	}
	
	public static void updateWithString(TextView text, String param, Bundle b, Context ctx)
	{
		
		// Only a present, non-null string in the bundle replaces the text; a null bundle is
		// ignored.
		if (b != null && b.containsKey(param))
		{
			String stringData = b.getString(param);
			if (stringData != null)
			{
				text.setText(stringData);
			}
		}
	}
	
	public static int getColor(int id, Context ctx)
	{
		// ContextCompat uses the theme-aware getColor where the platform has it and the older call
		// otherwise.
		return ContextCompat.getColor(ctx, id);
	}


	
	public static float dipToPixels(Context context, float dipValue)
	{
		// Uses the logical density from DisplayMetrics: 8 dp at density 2.75 gives 22.0 px,
		// unrounded.
		DisplayMetrics metrics = context.getResources().getDisplayMetrics();
		return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dipValue, metrics);
	}
	
	public static boolean isBrokenSamsungDevice()
	{
		// True only for manufacturer "samsung", in any case, on API 21 or 22, the two Lollipop
		// releases.
		return (Build.MANUFACTURER.equalsIgnoreCase("samsung") && isBetweenAndroidVersions(
				Build.VERSION_CODES.LOLLIPOP,
				Build.VERSION_CODES.LOLLIPOP_MR1));
	}
	
	private static boolean isBetweenAndroidVersions(int min, int max)
	{
		// Both bounds are inclusive.
		return Build.VERSION.SDK_INT >= min && Build.VERSION.SDK_INT <= max;
	}
	
	/**
	 * Empty body: calling it has no effect.
	 */
	@SuppressWarnings("unused")
	public static void addVersionTo(View vi, Context ctx)
	{
	}

	public static int floatDivision(int num,int den){
		// Float division followed by a cast that truncates toward zero: 7/2 gives 3 and -7/2 gives
		// -3. A zero denominator does not throw: a positive numerator gives Integer.MAX_VALUE, a
		// negative one Integer.MIN_VALUE, and 0/0 gives 0.
		return (int) (((float)num)/((float)den));
	}
}
