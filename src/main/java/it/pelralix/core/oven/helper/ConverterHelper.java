package it.pelralix.core.oven.helper;

import android.content.Context;
import android.util.DisplayMetrics;

public class ConverterHelper {
	
	/**
	 * This method convert dp unit to equivalent device specific value in pixels. 
	 * 
	 * @param dp 	A value in dp (density independent pixels)unit which we need to convert into pixels.
	 * @param context 	Context of your apk
	 * @return			An int value to represent Pixels equivalent to dp according to device
	 */
	public static int convertDpToPixel(Context context, float dp) {

		// The density ratio is an int division, so it is a whole number: at 480 dpi, 480 / 160 = 3
		// and 10 dp gives 30 px.
		float px = dp * (context.getResources().getDisplayMetrics().densityDpi / DisplayMetrics.DENSITY_DEFAULT);


		return (int) px;
	}
			
	/**
	 * This method convert device specific pixels to density independent pixels.
	 * 
	 * @param px 		A value in px (pixels) unit which we need to convert into dp
	 * @param context 	Context to get resources and device specific display metrics
	 * @return 			An int value to represent dp equivalent to px value
	 */
	public static int convertPixelsToDp(Context context, float px)
	{
		final DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();

		int densityDpi = Math.round(displayMetrics.densityDpi / DisplayMetrics.DENSITY_DEFAULT);

		float dpFloat = px/densityDpi;
		// When the ratio comes out as 1, the quotient equals px, so the float density is used
		// instead: at 240 dpi, 30 px becomes 30 / 1.5 = 20 dp.
		float dp = dpFloat == px ? (px / displayMetrics.density) : dpFloat;
		return (int) dp;
	}
	
}
