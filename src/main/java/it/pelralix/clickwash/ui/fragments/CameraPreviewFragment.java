/*
 * Shows a live camera preview with shutter, flash and info buttons and hands each captured photo
 * file to the host activity. onResume starts a background handler thread and opens the camera,
 * setting focus, metering and flash before adding the preview to the container; onPause stops the
 * thread and releases the camera. A shot flows from takePicture through the camera's
 * onPictureTaken callback, which posts an ImageSaver job to the background thread, to
 * onImageTaken, which adjusts the EXIF orientation and forwards the file. The
 * mTakePictureInPogress flag and a one-permit semaphore guard against overlapping captures.
 */
package it.pelralix.clickwash.ui.fragments;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.graphics.Rect;
import android.hardware.Camera;
import android.media.ExifInterface;
import android.media.MediaActionSound;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentActivity;

import it.pelralix.clickwash.core.Constants;
import it.pelralix.clickwash.helpers.ImageSaver;
import it.pelralix.clickwash.helpers.UtilityHelper;
import it.pelralix.clickwash.ui.activities.HelperActivity;
import it.pelralix.clickwash.ui.interfaces.IDialogFragmentDelegate;
import it.pelralix.clickwash.ui.interfaces.IFlashModeSelectedDelegate;
import it.pelralix.clickwash.ui.interfaces.IImageTakenDelegate;
import it.pelralix.clickwash.ui.view.CameraPreview;
import it.pelralix.clickwash.ui.view.SnackbarHelper;
import it.pelralix.clickwash.ui.view.UnderlineButtonView;
import it.pelralix.core.R;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Semaphore;

public class CameraPreviewFragment extends BaseFragment implements Camera.PictureCallback, IFlashModeSelectedDelegate, IImageTakenDelegate {
    private ImageButton mTakePictureImageButton;
    private UnderlineButtonView mFlashControlImageButton;
    private UnderlineButtonView mInfoImageButton;
    private CameraPreview mCameraPreview;
    private Camera mCamera;
    private RelativeLayout mContainer;
    /**
     * Taken from the host activity only when it implements the interface; stays null otherwise and
     * the callback is skipped.
     */
    private IImageTakenDelegate mImageTakenDelegate;
    private File mFile;
    /**
     * Set when a capture starts and cleared only at the end of onImageTaken, so taps in between
     * are ignored.
     */
    private boolean mTakePictureInPogress;
    private HandlerThread mBackgroundThread;
    /**
     * Exists only between onResume and onPause; onPictureTaken posts the image save here.
     */
    private Handler mBackgroundHandler;
    /**
     * One permit: acquired per capture in takePicture, released in onImageTaken and again in
     * closeCamera.
     */
    private Semaphore mTakePictureSemaphore = new Semaphore(1);
    private IDialogFragmentDelegate mDialogFragmentDelegate;

    public CameraPreviewFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_clickwash_camera_preview, container, false);
    }

    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        mContainer = view.findViewById(R.id.container);
        mTakePictureImageButton = view.findViewById(R.id.take_picture_image_button);
        mFlashControlImageButton = view.findViewById(R.id.flash_control_image_button);
        mInfoImageButton = view.findViewById(R.id.info_image_button);
        mTakePictureImageButton.setOnClickListener(view1 -> takePicture());
        mFlashControlImageButton.setOnClickListener(view1 -> {
            if (hasFlashFeature()) {
                openFlashModeDialog();
            } else {
                SnackbarHelper.showMessage(getView(), "No flash feature");
            }
        });
        mInfoImageButton.setOnClickListener(view1 -> HelperActivity.start(getActivity()));

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // A single fixed file name in the app's external files directory, so every capture writes
        // to the same path.
        mFile = new File(getActivity().getExternalFilesDir(null), "pic.jpg");
        setupDelegates();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The thread starts before the camera opens so that mBackgroundHandler exists when a
        // picture callback arrives.
        startBackgroundThread();
        openCamera();
    }

    @Override
    public void onPause() {
        stopBackgroundThread();
        closeCamera();
        super.onPause();
    }

    private void startBackgroundThread() {
        mBackgroundThread = new HandlerThread("CameraBackground");
        mBackgroundThread.start();
        mBackgroundHandler = new Handler(mBackgroundThread.getLooper());
    }

    private void stopBackgroundThread() {
        // quitSafely still runs messages already due, such as a pending image save, before join
        // returns; if join is interrupted the fields keep their old values.
        mBackgroundThread.quitSafely();
        try {
            mBackgroundThread.join();
            mBackgroundThread = null;
            mBackgroundHandler = null;
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    /**
     * Brings the first sibling that is not currentView to the front of the parent's drawing order,
     * leaving currentView drawn behind it; with several siblings only that first one is moved.
     */
    private void moveToBack(View currentView) {
        View otherView;
        ViewGroup parent = (ViewGroup) currentView.getParent();
        for (int i = 0; i < parent.getChildCount(); i++) {
            otherView = parent.getChildAt(i);
            if (!otherView.equals(currentView)) {
                parent.bringChildToFront(otherView);
                break;
            }
        }
    }

    private void setupDelegates() {
        FragmentActivity activity = getActivity();
        if (activity instanceof IImageTakenDelegate) {
            mImageTakenDelegate = (IImageTakenDelegate) getActivity();
        }
        if (activity instanceof IDialogFragmentDelegate) {
            mDialogFragmentDelegate = (IDialogFragmentDelegate) getActivity();
        }
    }

    private Camera getCameraInstance() {
        Camera camera = null;
        try {
            camera = Camera.open();
            // attempt to get a Camera instance
        } catch (Exception e) {
            e.printStackTrace();
        }
        return camera; // returns null if camera is unavailable
    }

    //Set the focus and metering area to the mask's focus rectangle, scaled to the preview size
    private void setupFocusArea() {
        Camera.Parameters cameraParameters = mCamera.getParameters();
        // Focus areas are set only when auto focus is supported; the null check comes first
        // because the supported list may be null. Any exception inside is shown as a snackbar
        // rather than thrown.
        if (cameraParameters.getSupportedFocusModes() != null
                && cameraParameters
                .getSupportedFocusModes()
                .contains(
                        Camera.Parameters.FOCUS_MODE_AUTO)) {
            try {
                int previewWidth = mCameraPreview.getWidth();
                int previewHeight = mCameraPreview.getHeight();
                // The preview's pixel size is divided by 750 and 1000; for example a 1500 by 2000
                // preview gives ratios of 2.0 each, which resizePoint applies to the mask's corner
                // points.
                double widthRatio = previewWidth / (double) 750;
                double heightRatio = previewHeight / (double) 1000;
                Point topLeft = UtilityHelper.resizePoint(Constants.Mask.focusTopLeft, widthRatio, heightRatio);
                Point bottomRight = UtilityHelper.resizePoint(Constants.Mask.focusBottomRight, widthRatio, heightRatio);
                Rect focusRect = new Rect(topLeft.x, topLeft.y, bottomRight.x, bottomRight.y);
                List<Camera.Area> focusList = new ArrayList<>();
                // The same single area, with weight 1000, serves for both focusing and metering.
                Camera.Area focusArea = new Camera.Area(focusRect, 1000);
                focusList.add(focusArea);
                cameraParameters.setFocusAreas(focusList);
                cameraParameters.setMeteringAreas(focusList);
                mCamera.setParameters(cameraParameters);
            } catch (Exception e) {
                SnackbarHelper.showMessage(getView(), e.getMessage());
            }
        } else {
            SnackbarHelper.showMessage(getView(), "Unable to focus");
        }
    }

    private boolean hasFlashFeature() {
        return getContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH);
    }

    private void openFlashModeDialog() {
        if (mDialogFragmentDelegate != null) {
            mDialogFragmentDelegate.onOpenFlashModeDialogFragment();
        }
    }

    /**
     * Each newly opened camera starts in auto flash mode when the device has a flash.
     */
    private void setupFlash() {
        setAutoFlash();
    }

    private void enableFlash() {
        if (hasFlashFeature()) {
            Camera.Parameters params = mCamera.getParameters();
            params.setFlashMode(Camera.Parameters.FLASH_MODE_AUTO);
            mCamera.setParameters(params);
        }
    }

    private void disableFlash() {
        if (hasFlashFeature()) {
            Camera.Parameters params = mCamera.getParameters();
            params.setFlashMode(Camera.Parameters.FLASH_MODE_AUTO);
            mCamera.setParameters(params);
        }
    }

    private void setAutoFlash() {
        if (hasFlashFeature()) {
            Camera.Parameters params = mCamera.getParameters();
            params.setFlashMode(Camera.Parameters.FLASH_MODE_AUTO);
            mCamera.setParameters(params);
        }
    }

    /**
     * Does nothing when the device reports no camera feature, leaving mCamera and mCameraPreview
     * unset.
     */
    private void openCamera() {
        if (getActivity().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA)) {
            // Null if the camera could not be opened.
            mCamera = getCameraInstance();
            setupFocusArea();
            setupFlash();
            mCameraPreview = new CameraPreview(getContext(), mCamera);
            mContainer.addView(mCameraPreview);
            // The preview was appended last, so this draws the layout's first other child above
            // it.
            moveToBack(mCameraPreview);
        }
    }

    private void playShutterSound() {
        final MediaActionSound sound = new MediaActionSound();
        sound.play(MediaActionSound.SHUTTER_CLICK);
    }

    private void closeCamera() {
        if (mCamera != null) {
            mCamera.release();
            mCamera = null;
        }
        // Releasing here too means a capture cut off by pausing does not keep the permit held.
        mTakePictureSemaphore.release();
    }

    private void takePicture() {
        try {
            if (!mTakePictureInPogress) {
                mTakePictureInPogress = true;
                // acquire blocks the calling click handler until a permit is free; the flag check
                // above normally means one is available.
                mTakePictureSemaphore.acquire();
                // Only the JPEG callback is supplied; shutter and raw callbacks are null, so the
                // click sound is played separately through MediaActionSound.
                mCamera.takePicture(null, null, this);
                playShutterSound();
            }
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    public static String getTagValue() {
        return CameraPreview.class.getName();
    }

    @Override
    public void onPictureTaken(byte[] bytes, Camera camera) {
        // Moves the file write off the camera callback, handing ImageSaver the JPEG bytes, the
        // shared mFile and this fragment.
        mBackgroundHandler.post(new ImageSaver(bytes, mFile, this));
    }

    @Override
    public void onFlashModeSelected(String selectedFlashModeTitle) {
        if (hasFlashFeature()) {
            // Titles other than "enabled", "disabled" and "auto" are ignored, as is every title on
            // devices without a flash.
            switch (selectedFlashModeTitle) {
                case "enabled":
                    enableFlash();
                    break;
                case "disabled":
                    disableFlash();
                    break;
                case "auto":
                    setAutoFlash();
                    break;
            }
        }
    }

    @Override
    public void onImageTaken(File file) {
        try {
            ExifInterface exif = new ExifInterface(file.getAbsolutePath());
            WindowManager windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
            // getRotation returns a Surface constant, where 0 is ROTATION_0 and 2 is ROTATION_180.
            int rotation = windowManager.getDefaultDisplay().getRotation();
            if (rotation == 0 || rotation == 2) { //display rotation is 0 or 180 degrees
                // Rotation 0 writes ORIENTATION_ROTATE_90 and rotation 2 writes
                // ORIENTATION_ROTATE_270, stored as the tag's numeric string; rotations 1 and 3
                // leave the EXIF as the camera wrote it.
                String orientation = String.valueOf(rotation == 0 ? ExifInterface.ORIENTATION_ROTATE_90 : ExifInterface.ORIENTATION_ROTATE_270);
                exif.setAttribute(ExifInterface.TAG_ORIENTATION, orientation);
                exif.saveAttributes();
            }
        } catch (IOException e) {
            // A failure to read or save EXIF is only logged; the file is still forwarded below.
            e.printStackTrace();
        }
        mTakePictureSemaphore.release();
        if (mImageTakenDelegate != null) {
            mImageTakenDelegate.onImageTaken(file);
        }
        // Cleared last, so a new capture can start only after the delegate has been given this
        // file.
        mTakePictureInPogress = false;
    }
}
