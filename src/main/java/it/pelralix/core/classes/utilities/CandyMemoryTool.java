package it.pelralix.core.classes.utilities;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

import it.pelralix.core.R;
import it.pelralix.core.shared.utils.CNYLog;

public class CandyMemoryTool {
	/**
	 * Two passes: the first reads only the image size, the second decodes at the chosen
	 * subsampling. With healthForce an image that already fits is still halved in each dimension.
	 */
	public static Bitmap decodeSampledBitmapFromResource(Resources res, int resId,
			int reqWidth, int reqHeight,boolean healthForce) {

		// First decode with inJustDecodeBounds=true to check dimensions
		final BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		// In bounds-only mode this returns null and only fills outWidth and outHeight.
		BitmapFactory.decodeResource(res, resId, options);

		// Calculate inSampleSize
		int sampleSize = calculateInSampleSize(options, reqWidth, reqHeight);
		if(sampleSize==1 && healthForce)
		{
			// no downscale was needed: force a subsample anyway
			sampleSize = 2;

		}
		options.inSampleSize = sampleSize;
		// Decode sample
		options.inJustDecodeBounds = false;
		return BitmapFactory.decodeResource(res, resId, options);
	}

	/**
	 * If the file can't be decoded, the bounds stay at -1, sample size stays 1 (or 2 when forced),
	 * and null is returned.
	 */
	public static Bitmap decodeSampledBitmapFromFile(String filepath,
			int reqWidth, int reqHeight,boolean healthForce) {

		// First decode with inJustDecodeBounds=true to check dimensions
		final BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(filepath, options);

		// Calculate inSampleSize
		int sampleSize = calculateInSampleSize(options, reqWidth, reqHeight);
		if(sampleSize==1 && healthForce)
		{
			// no downscale was needed: force a subsample anyway
			sampleSize = 2;

		}

		options.inSampleSize = sampleSize;
		// Decode sample
		options.inJustDecodeBounds = false;
		Bitmap sampledImg = BitmapFactory.decodeFile(filepath, options);
		return sampledImg;

	}

	/**
	 * Steps in powers of 4. E.g. 4000x3000 for 500x375: quarters are 1000x750; 1000>500 and
	 * 750>375 gives 4; 250 is not above 500, so 4.
	 */
	public static int calculateInSampleSize4(
			BitmapFactory.Options options, int reqWidth, int reqHeight) {
		// Raw height and width of image
		final int height = options.outHeight;
		final int width = options.outWidth;
		int inSampleSize = 1;

		if (height > reqHeight || width > reqWidth) {

			// A quarter of the height and width
			int halfHeight = height / 4;
			int halfWidth = width / 4;

			// Calculate the largest inSampleSize value that is a power of 4 and keeps both
			// quartered height and width larger than the requested height and width.
			while ((halfHeight/inSampleSize) > reqHeight
					&& (halfWidth/inSampleSize) > reqWidth) {
				inSampleSize *= 4;
			}
		}

		return inSampleSize;
	}
	/**
	 * E.g. 4000x3000 for 1000x750: halves are 2000x1500; both exceed the request, so 2; 2000/2 is
	 * not above 1000, so 2, giving 2000x1500. A zero request keeps doubling until a halved side
	 * drops to 0, e.g. 3000 high gives 2048.
	 */
	public static int calculateInSampleSize(
			BitmapFactory.Options options, int reqWidth, int reqHeight) {
		// Raw height and width of image
		final int height = options.outHeight;
		final int width = options.outWidth;
		int inSampleSize = 1;

		if (height > reqHeight || width > reqWidth) {

			// Half of the height and width
			int halfHeight = height / 2;
			int halfWidth = width / 2;

			// Calculate the largest inSampleSize value that is a power of 2 and keeps both
			// halved height and width larger than the requested height and width.
			while ((halfHeight/inSampleSize) > reqHeight
					&& (halfWidth/inSampleSize) > reqWidth) {
				inSampleSize *= 2;
			}
		}

		return inSampleSize;
	}
	
	/**
	 * Decoding and scaling are left to Picasso; any exception is swallowed and the view keeps its
	 * current image.
	 */
	public static void postLoadImage(final ImageView v, final Resources res, final int resourceId,final String debugMessage,final Context ctx,final boolean isBigImage)
	{

		try{
			Picasso.with(ctx).load(resourceId).noFade().into(v);
		}catch (Exception e)
		{
			
		}
	}

	public static void postLoadImageFromFile(final ImageView v, final String filename,final String debugMessage,final Context ctx,final boolean isBigImage)
	{
		
		
		// Posted so it runs once the view is laid out and its width and height are known; a view
		// of zero size still yields a heavily subsampled image.
		v.post( new Runnable() {

			public void run() {

				CNYLog.d("[postLoadImageFromFile]","postLoadImageFromFile requested "+debugMessage);

				int width = v.getWidth();
				int height = v.getHeight();

				Bitmap bitmap = decodeSampledBitmapFromFile(filename,width, height,isBigImage);
				
				v.setImageBitmap(bitmap);
			}
		});
	}

	/**
	 * Drops the bitmap reference from the view; the bitmap itself is not recycled here.
	 */
	public static void recycleImage(ImageView iv)
	{
		if (iv!=null) 
		{
			iv.setImageBitmap(null);
		}
	}
	public static void recycleAppliancePhoneView(Activity phone_activity)
	{

		if (phone_activity == null)	
		{
			return;
		}
		ImageView iv = (ImageView)phone_activity.findViewById(R.id.phone_appliance_icon_large);
		ImageView ivs = (ImageView)phone_activity.findViewById(R.id.phone_appliance_icon_large_selected);
		if (iv!=null) 
		{
			iv.setImageBitmap(null);
		}
		if(ivs!=null)
		{
			ivs.setImageBitmap(null);
		}
	}
	
	/**
	 * Activities are swapped for the application context so the result doesn't keep an activity
	 * alive; other contexts are returned unchanged.
	 */
	public static Context getContext(Context ctx)
	{
		return (ctx instanceof Activity ) ? ctx.getApplicationContext() : ctx;
	}
}
