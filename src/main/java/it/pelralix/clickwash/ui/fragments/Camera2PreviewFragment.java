/*
 * Runs the camera2 life cycle around the preview view. onResume starts a background handler thread
 * and opens the camera once the view's surface exists. The device callback then builds a
 * single-surface capture session with a repeating preview request, and onPause closes the session
 * and the device before stopping the thread. Camera callbacks and the picture task run on that
 * thread through mBackgroundHandler. The preview request builder is kept so flash choices from the
 * dialog can change it and resend it. A taken picture's file is passed to the host activity when
 * the host implements IImageTakenDelegate.
 */
package it.pelralix.clickwash.ui.fragments;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CaptureRequest;
import android.media.MediaActionSound;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.Size;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import it.pelralix.clickwash.helpers.BitmapSaver;
import it.pelralix.clickwash.helpers.Camera2ControlHelper;
import it.pelralix.clickwash.ui.activities.HelperActivity;
import it.pelralix.clickwash.ui.interfaces.IDialogFragmentDelegate;
import it.pelralix.clickwash.ui.interfaces.IFlashModeSelectedDelegate;
import it.pelralix.clickwash.ui.interfaces.IImageTakenDelegate;
import it.pelralix.clickwash.ui.interfaces.ISurfaceTextureListenerDelegate;
import it.pelralix.clickwash.ui.view.Camera2Preview;
import it.pelralix.clickwash.ui.view.SnackbarHelper;
import it.pelralix.core.databinding.FragmentClickwashCamera2PreviewBinding;

import java.io.File;
import java.util.Collections;

/**
 * The camera screen (camera2 API): the back camera's live picture behind the laundry mask, and a
 * shutter that saves the frame shown and hands its file to the host activity.
 */
public class Camera2PreviewFragment extends BaseFragment implements IFlashModeSelectedDelegate, IImageTakenDelegate, ISurfaceTextureListenerDelegate {

    /**
     * Request code for the camera permission dialog that openCamera starts.
     */
    private static final int REQUEST_CAMERA_PERMISSION = 1;

    private FragmentClickwashCamera2PreviewBinding mBinding;
    /**
     * Both delegates are taken from the host activity in onViewCreated and stay null when the host
     * lacks the interface; each use checks for null.
     */
    private IImageTakenDelegate mImageTakenDelegate;
    private IDialogFragmentDelegate mDialogFragmentDelegate;

    /**
     * Lives from onResume to onPause; mBackgroundHandler is null while paused, and takePicture
     * checks for that.
     */
    private HandlerThread mBackgroundThread;
    private Handler mBackgroundHandler;
    private CameraDevice mCameraDevice;
    private CameraCaptureSession mCaptureSession;
    /**
     * Kept after the session starts so onFlashModeSelected can change its flash settings and
     * resend it.
     */
    private CaptureRequest.Builder mPreviewRequestBuilder;
    /**
     * Set when the shutter is pressed and cleared by onImageTaken or closeCamera, so a second tap
     * during a save is ignored.
     */
    private boolean mTakePictureInProgress;

    public Camera2PreviewFragment() {
    }

    public static String getTagValue() {
        return Camera2Preview.class.getName();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = FragmentClickwashCamera2PreviewBinding.inflate(inflater, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        FragmentActivity activity = getActivity();
        if (activity instanceof IImageTakenDelegate) {
            mImageTakenDelegate = (IImageTakenDelegate) activity;
        }
        if (activity instanceof IDialogFragmentDelegate) {
            mDialogFragmentDelegate = (IDialogFragmentDelegate) activity;
        }

        mBinding.texture.setDelegate(this);
        mBinding.bottomToolbar.takePictureImageButton.setOnClickListener(v -> takePicture());
        mBinding.bottomToolbar.flashControlImageButton.setOnClickListener(v -> {
            if (mDialogFragmentDelegate != null) {
                mDialogFragmentDelegate.onOpenFlashModeDialogFragment();
            }
        });
        mBinding.bottomToolbar.infoImageButton.setOnClickListener(v -> HelperActivity.start(getActivity()));
    }

    @Override
    public void onResume() {
        super.onResume();
        // The thread must exist before openCamera, because the device callbacks are posted to its
        // handler.
        startBackgroundThread();
        // Without a ready surface the camera opens from onSurfaceAvailable.
        if (mBinding.texture.isAvailable()) {
            openCamera(mBinding.texture.getWidth(), mBinding.texture.getHeight());
        }
    }

    @Override
    public void onPause() {
        // The camera is closed before the thread stops, so no device or session callback is left
        // aimed at a handler that is gone.
        closeCamera();
        stopBackgroundThread();
        super.onPause();
    }

    private void startBackgroundThread() {
        mBackgroundThread = new HandlerThread("CameraBackground");
        mBackgroundThread.start();
        mBackgroundHandler = new Handler(mBackgroundThread.getLooper());
    }

    private void stopBackgroundThread() {
        if (mBackgroundThread == null) {
            return;
        }
        // quitSafely lets messages that are already due, such as a posted picture save, finish;
        // join then blocks until the thread has ended.
        mBackgroundThread.quitSafely();
        try {
            mBackgroundThread.join();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        mBackgroundThread = null;
        mBackgroundHandler = null;
    }

    private void openCamera(int width, int height) {
        // Without the permission it only asks for it and returns without opening the camera.
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA_PERMISSION);
            return;
        }
        // The shared helper is created from the application context, then fetched for the size and
        // open calls.
        Camera2ControlHelper.createInstance(requireContext().getApplicationContext());
        Camera2ControlHelper helper = Camera2ControlHelper.getInstance();
        try {
            Size previewSize = helper.setupPreviewSize(requireActivity(), width, height);
            // Width and height are passed swapped. For a 1920x1080 preview the view gets a
            // 1080:1920 ratio, and in a 1080x2000 space it measures 1080x1920.
            mBinding.texture.setAspectRatio(previewSize.getHeight(), previewSize.getWidth());
            // The texture's buffers are set to the chosen preview size so the camera frames match
            // it.
            mBinding.texture.getSurfaceTexture().setDefaultBufferSize(previewSize.getWidth(), previewSize.getHeight());
            // Device callbacks arrive on the background thread through mStateCallback.
            helper.openCamera(mStateCallback, mBackgroundHandler);
        } catch (RuntimeException e) {
            // No usable back camera on this device.
            SnackbarHelper.showMessage(getView(), "No camera available");
        }
    }

    /**
     * Stores the opened device and starts the preview. On disconnect or error the device is closed
     * and nulled, so closeCamera skips it and a late onConfigured returns early.
     */
    private final CameraDevice.StateCallback mStateCallback = new CameraDevice.StateCallback() {
        @Override
        public void onOpened(@NonNull CameraDevice cameraDevice) {
            mCameraDevice = cameraDevice;
            startPreview();
        }

        @Override
        public void onDisconnected(@NonNull CameraDevice cameraDevice) {
            cameraDevice.close();
            mCameraDevice = null;
        }

        @Override
        public void onError(@NonNull CameraDevice cameraDevice, int error) {
            cameraDevice.close();
            mCameraDevice = null;
        }
    };

    private void startPreview() {
        try {
            SurfaceTexture texture = mBinding.texture.getSurfaceTexture();
            // One Surface over the view's texture is both the request target and the only session
            // output.
            Surface surface = new Surface(texture);
            mPreviewRequestBuilder = mCameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW);
            mPreviewRequestBuilder.addTarget(surface);
            mCameraDevice.createCaptureSession(Collections.singletonList(surface), new CameraCaptureSession.StateCallback() {
                @Override
                public void onConfigured(@NonNull CameraCaptureSession session) {
                    // The device may have been closed or lost between creating the session and
                    // this callback; in that case the session is not used.
                    if (mCameraDevice == null) {
                        return;
                    }
                    mCaptureSession = session;
                    Camera2ControlHelper helper = Camera2ControlHelper.getInstance();
                    // Each new session starts in auto flash, whatever mode was chosen before,
                    // because the builder is new.
                    helper.setAutoFlash(mPreviewRequestBuilder, helper.isFlashSupported());
                    repeatPreview();
                }

                @Override
                public void onConfigureFailed(@NonNull CameraCaptureSession session) {
                    SnackbarHelper.showMessage(getView(), "Camera preview failed");
                }
            }, mBackgroundHandler);
        } catch (CameraAccessException e) {
            e.printStackTrace();
        }
    }

    private void repeatPreview() {
        try {
            // The request is rebuilt from the builder on each call, so flash changes take effect;
            // the preview needs no capture callback.
            mCaptureSession.setRepeatingRequest(mPreviewRequestBuilder.build(), null, mBackgroundHandler);
        } catch (CameraAccessException e) {
            e.printStackTrace();
        }
    }

    private void closeCamera() {
        if (mCaptureSession != null) {
            // The session is closed before its device.
            mCaptureSession.close();
            mCaptureSession = null;
        }
        if (mCameraDevice != null) {
            mCameraDevice.close();
            mCameraDevice = null;
        }
        // Clearing the flag here keeps a save cut short by pausing from leaving the shutter
        // locked.
        mTakePictureInProgress = false;
    }

    /**
     * The picture is the frame the preview shows, so it has the framing the user sees under the
     * mask.
     */
    private void takePicture() {
        // Ignored while a save runs or while paused.
        if (mTakePictureInProgress || mBackgroundHandler == null) {
            return;
        }
        mTakePictureInProgress = true;
        new MediaActionSound().play(MediaActionSound.SHUTTER_CLICK);
        // BitmapSaver gets the view and this fragment as its IImageTakenDelegate, and it runs on
        // the background thread rather than the main thread.
        mBackgroundHandler.post(new BitmapSaver(mBinding.texture, this));
    }

    @Override
    public void onImageTaken(File file) {
        // Clearing the flag first re-enables the shutter even when the host has no delegate.
        mTakePictureInProgress = false;
        if (mImageTakenDelegate != null) {
            mImageTakenDelegate.onImageTaken(file);
        }
    }

    @Override
    public void onFlashModeSelected(String selectedFlashModeTitle) {
        Camera2ControlHelper helper = Camera2ControlHelper.getInstance();
        // Before a session is configured there is nothing to change, so the choice is dropped.
        if (helper == null || mPreviewRequestBuilder == null || mCaptureSession == null) {
            return;
        }
        boolean flashSupported = helper.isFlashSupported();
        // Only the titles enabled, disabled and auto change the builder; any other title leaves it
        // as it was, though the request is still resent.
        switch (selectedFlashModeTitle) {
            case "enabled":
                helper.enableFlash(mPreviewRequestBuilder, flashSupported);
                break;
            case "disabled":
                helper.disableFlash(mPreviewRequestBuilder, flashSupported);
                break;
            case "auto":
                helper.setAutoFlash(mPreviewRequestBuilder, flashSupported);
                break;
        }
        repeatPreview();
    }

    @Override
    public void onSurfaceAvailable(int width, int height) {
        openCamera(width, height);
    }

    @Override
    public void onSurfaceSizeChanged(int width, int height) {
    }
}
