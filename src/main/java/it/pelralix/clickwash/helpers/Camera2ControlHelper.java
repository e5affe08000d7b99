/*
 * Holds one shared, process-wide helper that picks a rear-facing camera, reads its capabilities
 * and applies flash, focus and metering settings to capture request builders that callers own.
 * createInstance must run first: its constructor calls setupCameraOutputs, which stores the camera
 * id that every capability query and openCamera use. Most queries re-read CameraCharacteristics
 * from the CameraManager on each call, and several treat missing characteristics as "unsupported".
 * setupPreviewSize combines display rotation, sensor orientation, getLargest and chooseOptimalSize
 * to pick a preview resolution whose aspect ratio matches the chosen JPEG size.
 */
package it.pelralix.clickwash.helpers;

import android.app.Activity;
import android.content.Context;
import android.graphics.ImageFormat;
import android.graphics.Point;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CameraMetadata;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.params.MeteringRectangle;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.os.Handler;
import android.os.Looper;
import android.util.Size;
import android.view.Display;
import android.view.Surface;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class Camera2ControlHelper {

    /**
     * Delay in milliseconds before setAutoFlash switches auto-exposure to auto-flash.
     */
    private final static int AUTOFLASH_DELAY=1000;
    /**
     * Stays null until createInstance runs, so getInstance returns null before that.
     */
    private static Camera2ControlHelper instance=null;
    private CameraManager mCameraManager;
    private String mCameraId;
    private Context mContext;

    /**
     * If camera access fails here, the stack trace is printed and mCameraId may stay null, which
     * makes later queries see no characteristics.
     */
    private Camera2ControlHelper(Context context)
    {
        mContext=context;
        mCameraManager= (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
        try {
            setupCameraOutputs();
        }
        catch (CameraAccessException e)
        {
            e.printStackTrace();
        }
    }


    public static Camera2ControlHelper getInstance()
    {
        return instance;
    }

    /**
     * Only the first call builds the helper, so the context passed to later calls is ignored.
     */
    public static void createInstance(Context context)
    {
        if(instance==null)
        {
            instance=new Camera2ControlHelper(context);
        }
    }

    /**
     * Returns null instead of throwing when the camera cannot be accessed, and callers test for
     * that null.
     */
    private CameraCharacteristics getCameraCharacteristics(String cameraId)
    {
        CameraCharacteristics characteristics = null;
        try {
            characteristics = mCameraManager.getCameraCharacteristics(cameraId);
        }
        catch (CameraAccessException e) {
            e.printStackTrace();
        }
        return characteristics;
    }

    /**
     * AE is first forced to ON with flash off, then one second later it is set to auto-flash on
     * the main thread. The builder change only reaches requests built from it after that moment.
     */
    public void setAutoFlash(CaptureRequest.Builder builder,boolean isFlashSupported) {
        if (isFlashSupported) {
            disableAutoFlash(builder,isFlashSupported);
            new Handler(Looper.getMainLooper()).postDelayed(() -> builder.set(CaptureRequest.CONTROL_AE_MODE, CaptureRequest.CONTROL_AE_MODE_ON_AUTO_FLASH),AUTOFLASH_DELAY);
        }
    }

    /**
     * Nothing is changed when flash is unsupported.
     */
    public void disableAutoFlash(CaptureRequest.Builder builder,boolean isFlashSupported){
        if (isFlashSupported) {
            builder.set(CaptureRequest.CONTROL_AE_MODE, CaptureRequest.CONTROL_AE_MODE_ON);
            builder.set(CaptureRequest.FLASH_MODE, CaptureRequest.FLASH_MODE_OFF);
        }
    }



    /**
     * AE is reset to ON first because Camera2 honours FLASH_MODE only while AE mode is ON or OFF.
     * The torch mode is set even when the support flag is false.
     */
    public void enableFlash(CaptureRequest.Builder builder,boolean isFlashSupported){
        disableAutoFlash(builder,isFlashSupported);
        builder.set(CaptureRequest.FLASH_MODE, CaptureRequest.FLASH_MODE_TORCH);
    }


    public void disableFlash(CaptureRequest.Builder builder,boolean isFlashSupported){
        disableAutoFlash(builder,isFlashSupported);
        builder.set(CaptureRequest.FLASH_MODE, CaptureRequest.FLASH_MODE_OFF);
    }

    /**
     * A missing FLASH_INFO_AVAILABLE entry or missing characteristics both count as no flash.
     */
    public boolean isFlashSupported()
    {
        CameraCharacteristics characteristics= getCameraCharacteristics(mCameraId);
        boolean isFlashAvailable = false;

        if(characteristics!=null) {
            Boolean available = characteristics.get(CameraCharacteristics.FLASH_INFO_AVAILABLE);
            isFlashAvailable = available == null ? false : available;
        }

        return  isFlashAvailable;
    }

    /**
     * The check uses the auto-exposure region count, so a camera with at least one AE metering
     * region is reported as supported.
     */
    public boolean isRegionFocusSupported() {

        CameraCharacteristics characteristics=getCameraCharacteristics(mCameraId);

        boolean support = (characteristics!=null) && (characteristics.get(CameraCharacteristics.CONTROL_MAX_REGIONS_AE) > 0);
        return support;
    }

    /**
     * Scans the advertised AF modes for AUTO, and a null mode list counts as unsupported.
     */
    public boolean isAutoFocusSupported(CameraCharacteristics characteristics) {

        int[] modes = characteristics.get(CameraCharacteristics.CONTROL_AF_AVAILABLE_MODES);

        boolean isSupported=false;

        if(modes!=null) {
            for (int mode : modes) {
                if (mode == CameraCharacteristics.CONTROL_AF_MODE_AUTO) {
                    isSupported = true;
                    break;
                }
            }
        }
        return isSupported;
    }

    /**
     * Same scan as isAutoFocusSupported, but it looks for CONTINUOUS_PICTURE.
     */
    public static boolean isContinuosFocusSupported(CameraCharacteristics characteristics) {

        int[] modes = characteristics.get(CameraCharacteristics.CONTROL_AF_AVAILABLE_MODES);

        boolean isSupported=false;

        if(modes!=null) {
            for (int mode : modes) {
                if (mode == CameraCharacteristics.CONTROL_AF_MODE_CONTINUOUS_PICTURE) {
                    isSupported = true;
                    break;
                }
            }
        }
        return isSupported;
    }

    /**
     * Null characteristics throw inside the try and, like a missing key, give 0.0, the value
     * Camera2 reports for fixed-focus lenses.
     */
    private static float getMinimumFocusDistance(CameraCharacteristics cameraCharacteristics) {

        Float maxaf;
        try {
            maxaf = cameraCharacteristics.get(CameraCharacteristics.LENS_INFO_MINIMUM_FOCUS_DISTANCE);
        } catch (Exception e) {
            e.printStackTrace();
            maxaf = null;
        }

        return (maxaf != null) ? maxaf : 0.0f;
    }

    /**
     * A LEGACY device meets only a LEGACY requirement. Any other device meets every level
     * numerically at or below its own. Any exception, or missing characteristics, yields false.
     */
    private boolean isHardwareLevelSupported(int requiredLevel) {

        boolean res = false;
        try {
            CameraCharacteristics cameraCharacteristics = getCameraCharacteristics(mCameraId);
            if(cameraCharacteristics!=null) {
                int deviceLevel = cameraCharacteristics.get(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL);
                if (deviceLevel == CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_LEGACY) {
                    res = (requiredLevel == deviceLevel);
                } else {
                    // deviceLevel is not LEGACY, can use numerical sort
                    res = (requiredLevel <= deviceLevel);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return res;
    }

    /**
     * Missing characteristics are treated as legacy, the most restrictive case.
     */
    public boolean  isHardwareLevelLegacy(){
        CameraCharacteristics cameraCharacteristics = getCameraCharacteristics(mCameraId);
        boolean res=(cameraCharacteristics==null) ||
                cameraCharacteristics.get(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL) == CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_LEGACY;

        return res;
    }

    /**
     * Meeting the hardware level is enough. Otherwise any positive minimum focus distance, meaning
     * a lens that can move its focus, also counts.
     */
    public boolean isAutoFocusSupported(int requiredLevel) {

        CameraCharacteristics cameraCharacteristics = getCameraCharacteristics(mCameraId);

        return isHardwareLevelSupported( requiredLevel) || getMinimumFocusDistance(cameraCharacteristics) > 0;
    }

    /**
     * Meters auto-exposure on the single given rectangle, then switches AF to AUTO and fires a
     * one-shot AF start trigger on the same builder.
     */
    public void setFocusZone(CaptureRequest.Builder builder, MeteringRectangle meteringRect) {

        MeteringRectangle[] mr = { meteringRect };

        builder.set(CaptureRequest.CONTROL_AE_REGIONS, mr);
        builder.set(CaptureRequest.CONTROL_AF_MODE, CameraMetadata.CONTROL_AF_MODE_AUTO);
        builder.set(CaptureRequest.CONTROL_AF_TRIGGER, CameraCharacteristics.CONTROL_AF_TRIGGER_START);
    }

    public void lockAutoFocus(CaptureRequest.Builder builder) {
        builder.set(CaptureRequest.CONTROL_AF_MODE, CameraCharacteristics.CONTROL_AF_MODE_AUTO);
        builder.set(CaptureRequest.CONTROL_AF_TRIGGER, CameraMetadata.CONTROL_AF_TRIGGER_START);
    }

    /**
     * Uses continuous-picture AF rather than the single AUTO sweep of lockAutoFocus, with the same
     * start trigger.
     */
    public void startAutoFocus(CaptureRequest.Builder builder) {
        builder.set(CaptureRequest.CONTROL_AF_MODE, CameraMetadata.CONTROL_AF_MODE_CONTINUOUS_PICTURE);
        builder.set(CaptureRequest.CONTROL_AF_TRIGGER, CameraMetadata.CONTROL_AF_TRIGGER_START);
    }

    /**
     * Returns a Surface.ROTATION_* constant, not degrees.
     */
    private int getDeviceRotation(Activity activity){
        Display display = activity.getWindowManager().getDefaultDisplay();
        return  display.getRotation();
    }

    /**
     * Returns the sensor's clockwise orientation in degrees (0, 90, 180 or 270), which
     * setupPreviewSize compares against the display rotation.
     */
    public int getSensorRotation(){

        CameraCharacteristics characteristics= getCameraCharacteristics(mCameraId);
        return characteristics.get(CameraCharacteristics.SENSOR_ORIENTATION);
    }


    public boolean isFacingFront()
    {
        CameraCharacteristics characteristics= getCameraCharacteristics(mCameraId);
        return (characteristics!=null) &&
                (characteristics.get(CameraCharacteristics.LENS_FACING)== CameraCharacteristics.LENS_FACING_FRONT);
    }

    public static Point getDisplaySize(Activity activity)
    {
        Point displaySize = new Point();
        activity.getWindowManager().getDefaultDisplay().getSize(displaySize);

        return displaySize;
    }

    public StreamConfigurationMap getScalerStreamConfigurationMap()
    {
        StreamConfigurationMap scalerMap = null;

        CameraCharacteristics characteristics= getCameraCharacteristics(mCameraId);

        if(characteristics!=null)
        {
            scalerMap=characteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
        }

        return scalerMap;
    }


    /**
     * Keeps only choices within the max bounds whose height equals width*h/w in integer
     * arithmetic. For a 4032x3024 ratio, 1440x1080 passes because 1440*3024/4032 is 1080. The
     * smallest passing size that covers the view wins. Failing that, the largest smaller one wins,
     * and failing that, the first choice is used.
     */
    private Size chooseOptimalSize(Size[] choices, int width, int height, int maxWidth, int maxHeight, Size ratioSize)
    {

        // Collect the supported resolutions that are at least as big as
        // the preview Surface

        List<Size> bigEnough = new ArrayList<>();

        // Collect also the supported resolutios that are smaller than the preview Surface

        List<Size> noBigEnough = new ArrayList<>();

        int w = ratioSize.getWidth();
        int h = ratioSize.getHeight();



        for (Size option : choices) {
            if ((option.getWidth() <= maxWidth) && (option.getHeight() <= maxHeight) && (option.getHeight() == option.getWidth() * h / w))
            {
                if ((option.getWidth() >= width) && (option.getHeight() >= height))
                {
                    bigEnough.add(option);
                }
                else
                {
                    noBigEnough.add(option);
                }
            }
        }


        // Pick the smallest of those, assuming we found any
         if (bigEnough.size() > 0)
         {
           return Collections.min(bigEnough, new CompareSizesByArea());
         }
         else if (noBigEnough.size()>0)
         {
            return Collections.max(noBigEnough, new CompareSizesByArea());
         }
          else
         {
             return choices[0]; //fallback: no size with the requested ratio fits, use the first available one
         }

    }


    /**
     * JPEG sizes are sorted from largest to smallest area, so the first size whose shape matches
     * the requested ratio is the biggest such size.
     */
    public Size getLargest(int width, int height)
    {
        StreamConfigurationMap scalerMap=getScalerStreamConfigurationMap();

        Size optSize=null;

        List<Size> optionsSizes=Arrays.asList(scalerMap.getOutputSizes(ImageFormat.JPEG));
        Collections.sort(optionsSizes, new CompareSizesByArea());
        Collections.reverse(optionsSizes);

        double ratio;

        // The ratio is always the long side over the short side (at least 1), so only sizes at
        // least as wide as they are tall can match.
        if(width>=height)
        {
            ratio=(double)width/(double)height;
        }
        else
        {
            ratio=(double)height/(double)width;
        }

        for(Size size:optionsSizes)
        {

            // The match must be exact in double arithmetic. For a 2000x1000 request (ratio 2.0),
            // 4000x2000 matches because 4000/2.0 is exactly 2000.
            if((double)size.getHeight()==(double)size.getWidth()/ratio)
            {
                optSize=size;
                break;
            }

        }

        // With no exact match, the largest JPEG size by area is used.
        if(optSize==null)
        optSize=optionsSizes.get(0);

       return optSize;
    }


    public Size setupPreviewSize(Activity activity, int textureViewWidth, int textureViewHeight)
    {

        int displayRotation = getDeviceRotation(activity);
        int sensorOrientation = getSensorRotation();
        StreamConfigurationMap scalerMap = getScalerStreamConfigurationMap();

        boolean swappedDimensions = false;

        // For example, a portrait display (ROTATION_0) with a 90-degree sensor swaps, so a
        // 1080x1920 view is matched as 1920x1080 and the display bounds are swapped too.
        switch (displayRotation)
        {
            case Surface.ROTATION_0:
            case Surface.ROTATION_180:
                if (sensorOrientation == 90 || sensorOrientation == 270)
                {
                    swappedDimensions = true;
                }
                break;

            case Surface.ROTATION_90:
            case Surface.ROTATION_270:
                if (sensorOrientation == 0 || sensorOrientation == 180)
                {
                    swappedDimensions = true;
                }
                break;
        }

        Point displaySize = getDisplaySize(activity);
        int rotatedPreviewWidth = textureViewWidth;
        int rotatedPreviewHeight = textureViewHeight;
        int maxPreviewWidth = displaySize.x;
        int maxPreviewHeight = displaySize.y;

        if (swappedDimensions)
        {
            rotatedPreviewWidth = textureViewHeight;
            rotatedPreviewHeight = textureViewWidth;
            maxPreviewWidth = displaySize.y;
            maxPreviewHeight = displaySize.x;
        }

        // The unswapped view size is passed, but getLargest only uses the ratio of long to short
        // side, so orientation does not change its result.
        Size optSize=getLargest(textureViewWidth,textureViewHeight);


        Size previewSize = chooseOptimalSize(scalerMap.getOutputSizes(SurfaceTexture.class),
                rotatedPreviewWidth, rotatedPreviewHeight, maxPreviewWidth, maxPreviewHeight, optSize);

        return  previewSize;
    }


    /**
     * Every rear or unknown-facing camera with a stream configuration map overwrites mCameraId, so
     * the last such camera in the id list is kept. If none qualifies, the id is left as it was.
     */
    public void setupCameraOutputs() throws CameraAccessException, NullPointerException  {

        for (String cameraId : mCameraManager.getCameraIdList()) {

            CameraCharacteristics characteristics = mCameraManager.getCameraCharacteristics(cameraId);

            Integer facing = characteristics.get(
                    CameraCharacteristics.LENS_FACING);
            if (facing != null && facing == CameraCharacteristics.LENS_FACING_FRONT) {
                continue;
            }

            StreamConfigurationMap map = characteristics.get(
                    CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
            if (map == null) {
                continue;
            }
            mCameraId = cameraId;
        }
    }

    /**
     * Opens the camera chosen by setupCameraOutputs and delivers state callbacks on the given
     * handler.
     */
    public void openCamera( CameraDevice.StateCallback cameraDeviceStateCallback,Handler handler) {
        try {
            mCameraManager.openCamera(mCameraId, cameraDeviceStateCallback,
                    handler);
        } catch (CameraAccessException e) {
            e.printStackTrace();
        }
    }

    /**
     * Compares two {@code Size}s based on their areas.
     */
    private static class CompareSizesByArea implements Comparator<Size>
    {
        /**
         * For example, 1920x1080 (area 2073600) against 1280x720 (area 921600) returns 1, and
         * equal areas return 0.
         */
        @Override
        public int compare(Size lhs, Size rhs)
        {
            // We cast here to ensure the multiplications won't overflow
            return Long.signum((long) lhs.getWidth() * lhs.getHeight() - (long) rhs.getWidth() * rhs.getHeight());
        }

    }

    /**
     * Five distinct int codes, 0 through 4, that callers can use to track stages of taking a
     * picture.
     */
    public static class CameraState
    {
        public static final int STATE_PREVIEW=0;
        public static final int STATE_WAITING_LOCK=1;
        public static final int STATE_WAITING_PRECAPTURE=2;
        public static final int STATE_WAITING_NON_PRECAPTURE=3;
        public static final int STATE_PICTURE_TAKEN=4;

    }
}
