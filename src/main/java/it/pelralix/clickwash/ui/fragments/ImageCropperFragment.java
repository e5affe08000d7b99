/*
 * Lets the user outline a region on a photo, shows the cut-out as a preview, and on confirm
 * uploads a reduced PNG copy to the server with four scaled mask corners. The photo comes in
 * through setData and is decoded off the main thread into the CropImageView. When that view calls
 * onImageCropped, cropImage runs on the main looper and produces mCroppedBitmap. The confirm
 * button hands that bitmap to ImageUploader, which runs on a HandlerThread started in onResume and
 * stopped in onPause. Results, errors and completion come back through the fragment's own delegate
 * methods. A semaphore and a boolean flag keep a second upload from starting while one is running.
 */
package it.pelralix.clickwash.ui.fragments;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Region;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import io.github.lizhangqu.coreprogress.ProgressListener;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import it.pelralix.clickwash.core.Constants;
import it.pelralix.clickwash.helpers.ApiConnectionHelper;
import it.pelralix.clickwash.helpers.NetworkHelper;
import it.pelralix.clickwash.helpers.UtilityHelper;
import it.pelralix.clickwash.ui.interfaces.IImageCroppedDelegate;
import it.pelralix.clickwash.ui.interfaces.IManageCloseButtonDelegate;
import it.pelralix.clickwash.ui.interfaces.IOnResultDelegate;
import it.pelralix.clickwash.ui.interfaces.IProgressListener;
import it.pelralix.clickwash.ui.view.ClickWashLoader;
import it.pelralix.clickwash.ui.view.CropImageView;
import it.pelralix.clickwash.ui.view.SnackbarHelper;
import it.pelralix.core.R;
import it.pelralix.core.washer.axibianca.helper.DialogHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.concurrent.Semaphore;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The fragment implements its own crop, result and progress interfaces so that CropImageView and
 * ImageUploader can call back into it, and it forwards results to the host activity.
 */
public class ImageCropperFragment extends BaseFragment implements IImageCroppedDelegate, IOnResultDelegate, IProgressListener {
    /**
     * Destination file that the uploader overwrites with the reduced PNG before every upload.
     */
    private File mFile;
    private View mContainerView;
    private TextView mInstructionTextView;
    private View mMainContainer;
    /**
     * Source photo given by setData; setupImage does nothing while it is null.
     */
    private File mImageFile;
    private CropImageView mCropImageView;
    private IImageCroppedDelegate mImageCroppedDelegate;
    /**
     * Set by cropImage and cleared by resetAll and onPause, so a second onImageCropped cannot crop
     * again until the user resets.
     */
    private boolean mIsAlreadyCropped;
    private Bitmap mBitmap;
    /**
     * Composite produced by cropImage; the confirm button uploads only when this is non-null.
     */
    private Bitmap mCroppedBitmap;
    private View mBottomControlBarView;
    private Button mRetakePictureButton;
    private Button mConfirmButton;
    private ImageView mImageView;
    private Handler mBackgroundHandler;
    private HandlerThread mBackgroundThread;
    private IOnResultDelegate mOnResultDelegate;
    private boolean mUploadInProgress;
    /**
     * Single permit shared by confirm, retake and reset; it is released in onResultAvailable,
     * onErrorHappened and onPause.
     */
    private Semaphore mIsUploadInProgress = new Semaphore(1);
    private ImageUploader mUploader;
    private ClickWashLoader mClickWashLoader;
    private ImageView mLoaderCloseButton;
    private IManageCloseButtonDelegate mManageCloseButtonDelegate;
    private View.OnClickListener mImageViewClickListener;
    private AlertDialog mAlertDialog;
    /**
     * Taken from setData (0 when the key is missing) and passed unchanged to the upload call.
     */
    private int mWashingMachineWidth;
    private int mWashingMachineHeight;
    private AlertDialog mErrorDialog;
    Disposable disposableGetBitmap;

    /**
     * Milliseconds that cropImage is deferred after CropImageView reports a finished outline.
     */
    private final int CROP_DELAY = 100;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Lives in the app-specific external files directory; the uploader writes PNG bytes here
        // whatever the suffix says.
        mFile = new File(getActivity().getExternalFilesDir(null), "pic-cropped.png.txt");
        // Runs here rather than in onCreateView because it needs getActivity() to check which
        // interfaces the host implements.
        setupDelegates();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_image_cropper, container, false);
    }

    @Override
    public void onViewCreated(final View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mContainerView = view;
        mMainContainer = view.findViewById(R.id.main_container);
        mBottomControlBarView = view.findViewById(R.id.bottom_toolbar);
        mSpinner = view.findViewById(R.id.spinner);
        mImageView = view.findViewById(R.id.image_view);
        mCropImageView = view.findViewById(R.id.crop_image_view);
        mRetakePictureButton = view.findViewById(R.id.retake_picture_button);
        mConfirmButton = view.findViewById(R.id.confirm_button);
        mInstructionTextView = view.findViewById(R.id.instruction_text_view);
        mClickWashLoader = view.findViewById(R.id.click_wash_loader);
        mLoaderCloseButton = mClickWashLoader.findViewById(R.id.close_button);
        // Bound to the thread running onViewCreated, the main thread here, until onResume replaces
        // it with the background handler.
        mBackgroundHandler = new Handler();

        // Consumes every touch on the bottom bar and stops parents from intercepting it, so drags
        // there never reach the crop view beneath.
        mBottomControlBarView.setOnTouchListener((v, event) -> {
            v.getParent().requestDisallowInterceptTouchEvent(true);
            return true;
        });

        // Tapping the preview after a crop brings the editable outline back.
        mImageViewClickListener = v -> resetAll();

        mRetakePictureButton.setOnClickListener(v -> {
            try {
                // acquire waits for the permit, so leaving the screen only proceeds when no upload
                // is holding it.
                mIsUploadInProgress.acquire();
                FragmentActivity activity = getActivity();
                if(activity != null){
                    activity.onBackPressed();
                }
                mIsUploadInProgress.release();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        });

        mLoaderCloseButton.setOnClickListener(v-> getActivity().onBackPressed());

        mConfirmButton.setOnClickListener(v -> {
            // The network check comes first; without a connection only a snackbar is shown and no
            // upload state changes.
            if(NetworkHelper.isConnectionAvailable(getContext())){
                try {
                    if (mCroppedBitmap != null) {
                        // tryAcquire does not block, so a second tap during an upload falls
                        // through silently instead of queuing another uploader.
                        if (mIsUploadInProgress.tryAcquire() && !mUploadInProgress) {
                            mUploadInProgress = true;
                            // The fragment is both progress listener and result delegate; posting
                            // the runnable moves scaling, file writing and upload setup onto the
                            // background thread.
                            mUploader = new ImageUploader(mCroppedBitmap, mFile, mWashingMachineWidth, mWashingMachineHeight, this);
                            mUploader.setIOnResultDelegate(this);
                            mBackgroundHandler.post(mUploader);
                            showLoader();
                        }
                    } else {
                        SnackbarHelper.showMessage(getView(), getString(R.string.CW_CIRCLE_ALERT));
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }else {
                SnackbarHelper.showMessage(getView(), getResources().getString(R.string.SERVER_UNREACHABLE_ALERT_TITLE));
            }
        });

        mCropImageView.setImageCroppedDelegate(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The background thread must exist before any confirm tap can post an uploader; onPause
        // tears it down again.
        startBackgroundHandler();
        this.setupImage();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mUploader != null) {
            // Disposing the subscription cancels an in-flight upload, so no result arrives after
            // pause. The permit and flag are then reset so the screen is usable after resume.
            mUploader.stopUpload();
        }
        mIsAlreadyCropped = false;
        mIsUploadInProgress.release();
        mUploadInProgress = false;
        stopBackgroundHandler();
    }

    private void setupDelegates() {
        FragmentActivity fragmentActivity = getActivity();
        // Each delegate is assigned only when the activity implements that interface; otherwise
        // the field stays null.
        if (fragmentActivity instanceof IImageCroppedDelegate) {
            mImageCroppedDelegate = (IImageCroppedDelegate) fragmentActivity;
        }
        if (fragmentActivity instanceof IOnResultDelegate) {
            mOnResultDelegate = (IOnResultDelegate) fragmentActivity;
        }
        if (fragmentActivity instanceof IManageCloseButtonDelegate) {
            mManageCloseButtonDelegate = (IManageCloseButtonDelegate) fragmentActivity;
        }
    }

    private void showLoader() {
        Animation slideFromDown = AnimationUtils.loadAnimation(getContext(), R.anim.slide_from_down);
        // The loader is made visible before the slide-in starts, and its own spinning animation
        // begins only once the slide ends.
        mClickWashLoader.updateMessage();
        mClickWashLoader.setVisibility(View.VISIBLE);
        slideFromDown.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                mClickWashLoader.startAnimatingLoader();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        mClickWashLoader.startAnimation(slideFromDown);
        // The host's close button is hidden for as long as the loader is shown, and hideLoader
        // shows it again.
        if (mManageCloseButtonDelegate != null) {
            mManageCloseButtonDelegate.hideCloseButton();
        }
    }

    private void hideLoader() {
        // Visibility is switched to GONE and the close button restored only in onAnimationEnd, so
        // the slide-out stays visible while it plays.
        Animation slideToDown = AnimationUtils.loadAnimation(getContext(), R.anim.slide_to_down);
        mClickWashLoader.startAnimation(slideToDown);
        slideToDown.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                mClickWashLoader.stopAnimatingLoader();
                mClickWashLoader.setVisibility(View.GONE);
                if (mManageCloseButtonDelegate != null) {
                    mManageCloseButtonDelegate.showCloseButton();
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        mClickWashLoader.startAnimation(slideToDown);
    }

    private void startBackgroundHandler() {
        // A fresh thread is created on every resume because stopBackgroundHandler quits and
        // discards the previous one.
        mBackgroundThread = new HandlerThread("CameraBackground");
        mBackgroundThread.start();
        mBackgroundHandler = new Handler(mBackgroundThread.getLooper());
    }

    private void stopBackgroundHandler() {
        // quitSafely lets messages already due finish, and join waits for the thread to end. The
        // fields are nulled only if join was not interrupted.
        mBackgroundThread.quitSafely();
        try {
            mBackgroundThread.join();
            mBackgroundThread = null;
            mBackgroundHandler = null;
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    public void setData(Bundle data) {
        // Missing keys give a null file and zero dimensions; setupImage is then called so the new
        // photo is decoded immediately.
        mImageFile = data.containsKey("image") ? (File) data.getSerializable("image") : null;
        mWashingMachineWidth = data.containsKey("washing_machine_width") ? data.getInt("washing_machine_width") : 0;
        mWashingMachineHeight = data.containsKey("washing_machine_height") ? data.getInt("washing_machine_height") : 0;
        setupImage();
    }

    private void setupImage() {
        if (mImageFile != null) {
            // Decoding runs on the io scheduler and the result is applied on the main thread. If
            // decoding throws, onSuccess is never called and the crop view keeps its previous
            // image.
            disposableGetBitmap = Single.create(emitter -> {
                try{
                    startSpinner();
                    BitmapFactory.Options bmOptions = new BitmapFactory.Options();
                    // ARGB_8888 keeps full colour and an alpha channel, which the masking in
                    // cropImage relies on for transparency outside the outline.
                    bmOptions.inPreferredConfig = Bitmap.Config.ARGB_8888;
                    mBitmap = BitmapFactory.decodeFile(mImageFile.getAbsolutePath(), bmOptions);
                    emitter.onSuccess(true);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(s -> {
                        mCropImageView.setFile(mImageFile);
                        mCropImageView.setBitmap(mBitmap);
                        stopSpinner();
                        // Cleared once the bitmap is applied; the reference only holds the
                        // subscription while a decode is pending.
                        disposableGetBitmap = null;
                    });
        }
    }

    private boolean canCrop() {
        // A crop is possible as soon as the crop view reports at least one point.
        return mCropImageView.getPoints().size() > 0;
    }

    private void cropImage() {
        if (!mIsAlreadyCropped) {
            Bitmap workingScaledBitmap = mCropImageView.getTransformedBitmap();
            // Canvas sized to the crop view, so the path points, which are in view coordinates,
            // line up with the drawn photo.
            Bitmap workingCacheBitmap = Bitmap.createBitmap(mCropImageView.getWidth(), mCropImageView.getHeight(), workingScaledBitmap.getConfig());
            Canvas workingCanvas = new Canvas(workingCacheBitmap);

            Path path = new Path();
            List<android.graphics.Point> scaledPoints = mCropImageView.getPoints();
            // The first point starts the contour and each later one adds a straight edge. A filled
            // path is closed implicitly, so the last point joins the first when the mask is drawn.
            for (int i = 0; i < scaledPoints.size(); i++) {
                if (i == 0) {
                    path.moveTo(scaledPoints.get(i).x, scaledPoints.get(i).y);
                } else {
                    path.lineTo(scaledPoints.get(i).x, scaledPoints.get(i).y);
                }
            }

            // The default paint fills the polygon opaquely, and SRC_IN then keeps photo pixels
            // only where that mask has alpha, so everything outside the outline stays transparent.
            Paint workingMaskPaint = new Paint();
            workingCanvas.drawPath(path, workingMaskPaint);
            workingMaskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
            workingCanvas.drawBitmap(workingScaledBitmap, null, new RectF(0, 0, mCropImageView.getWidth(), mCropImageView.getHeight()), workingMaskPaint);

            // Stroke width 0 draws a one-pixel hairline, giving the cut-out a white border.
            workingMaskPaint.setColor(Color.WHITE);
            workingMaskPaint.setStyle(Paint.Style.STROKE);
            workingMaskPaint.setStrokeWidth(0);
            workingCanvas.drawPath(path, workingMaskPaint);

            Region workingRegion = new Region();
            Region workingClip = new Region(0, 0, workingCacheBitmap.getWidth(), workingCacheBitmap.getHeight());
            workingRegion.setPath(path, workingClip);

            Bitmap workingRegionScaledBitmap = Bitmap.createBitmap(workingCacheBitmap, 0, 0, workingCacheBitmap.getWidth(), workingCacheBitmap.getHeight());
            // boh is the final composite: the whole photo at alpha 60 out of 255 (about 24%
            // opacity) as background, with the full-opacity cut-out drawn over it.
            Bitmap boh = Bitmap.createBitmap(mCropImageView.getWidth(), mCropImageView.getHeight(), workingScaledBitmap.getConfig());
            Canvas workingCanvas2 = new Canvas(boh);

            // draw the original transparent
            Paint transparentOrigin = new Paint();
            transparentOrigin.setAlpha(60);
            workingCanvas2.drawBitmap(workingScaledBitmap, null, new RectF(0, 0, mCropImageView.getWidth(), mCropImageView.getHeight()), transparentOrigin);
            workingCanvas2.drawBitmap(workingRegionScaledBitmap, null, new RectF(0, 0, mCropImageView.getWidth(), mCropImageView.getHeight()), null);

            // Recycled only after both canvases have drawn it; drawing a recycled bitmap would
            // fail.
            workingScaledBitmap.recycle();

            // The composite becomes the upload source and replaces the crop view on screen.
            mCroppedBitmap = boh;
            mCropImageView.setVisibility(View.GONE);
            mImageView.setImageBitmap(mCroppedBitmap);
            mImageView.setVisibility(View.VISIBLE);
            mIsAlreadyCropped = true;
        }
    }

    private void resetAll() {
        try {
            // Ignored while an upload runs, so the bitmap being uploaded is never cleared
            // mid-upload. Otherwise the crop view is reset and given the original decoded bitmap
            // again.
            if (!mUploadInProgress) {
                mIsAlreadyCropped = false;
                mIsUploadInProgress.acquire();
                mCroppedBitmap = null;
                mImageView.setImageBitmap(null);
                mImageView.setVisibility(View.GONE);
                mCropImageView.setVisibility(View.VISIBLE);
                mCropImageView.resetView();
                mCropImageView.setBitmap(mBitmap);
                mIsUploadInProgress.release();
                mInstructionTextView.setText(R.string.CW_CIRCLE_YOUR_LAUNDRY);
            }
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onImageCropped() {
        // With no points a snackbar is shown instead of cropping. In both cases the instruction
        // changes and the preview becomes tappable to reset.
        if (canCrop()) {
            new Handler(Looper.getMainLooper()).postDelayed(this::cropImage, CROP_DELAY);
        } else {
            SnackbarHelper.showMessage(getView(), getResources().getString(R.string.CW_CIRCLE_ALERT));
        }
        if(mInstructionTextView != null){
            mInstructionTextView.setText(R.string.CW_TAP_AGAIN);
            mImageView.setVisibility(View.VISIBLE);
            mImageView.setOnClickListener(mImageViewClickListener);
        }
    }


    /**
     * Left empty: ImageUploader calls this before starting the upload, but the loader is already
     * shown by the confirm handler.
     */
    @Override
    public void onProgressStart() {

    }

    @Override
    public void onProgressPercentage(float percentage) {

    }

    @Override
    public void onProgressComplete() {
        hideLoader();
    }

    @Override
    public void onResultAvailable(String results, android.graphics.Point topLeft, android.graphics.Point topRight, android.graphics.Point bottomLeft, android.graphics.Point bottomRight) {
        // The permit and flag are cleared before the result goes to the activity, so a new upload
        // is allowed once the result is handled.
        mIsUploadInProgress.release();
        mUploadInProgress = false;
        mOnResultDelegate.onResultAvailable(results, topLeft, topRight, bottomLeft, bottomRight);
        hideLoader();
    }

    @Override
    public void onErrorHappened(String errorMessage) {
        mIsUploadInProgress.release();
        mUploadInProgress = false;
        String text;
        // A null or empty message, which the uploader sends when the error body cannot be parsed,
        // falls back to the default upload error text.
        if (TextUtils.isEmpty(errorMessage)) {
            text = getString(R.string.CW_DEFAULT_UPLOAD_ERROR_MSG);
        } else {
            text = errorMessage;
        }
        mErrorDialog = DialogHelper.showSingleActionCustomDialog(
                getActivity(),
                R.layout.custom_dialog,
                getString(R.string.GEN_WARNING),
                text,
                getString(R.string.GEN_OK),
                view -> {
                    // Dismissing also resets the crop so the user can draw a new outline and
                    // retry.
                    mErrorDialog.dismiss();
                    resetAll();
                },
                false
        );
        mErrorDialog.show();
    }

    /**
     * Static, so it holds no implicit reference to the fragment; it reaches the fragment only
     * through the delegate and listener it is given.
     */
    private static class ImageUploader implements Runnable {
        private Bitmap mBitmap;
        private File mFile;
        private IOnResultDelegate mDelegate;
        private Disposable mUploadSubscription;
        private int mWashingMachineWidth;
        private int mWashingMachineHeight;
        private IProgressListener mProgressListener;

        ImageUploader(Bitmap bitmap, File file, int washingMachineWidth, int washingMachineHeight, IProgressListener progressListener) {
            mBitmap = bitmap;
            mFile = file;
            mWashingMachineWidth = washingMachineWidth;
            mWashingMachineHeight = washingMachineHeight;
            mProgressListener = progressListener;
        }

        void setIOnResultDelegate(IOnResultDelegate delegate) {
            mDelegate = delegate;
        }

        void stopUpload() {
            // Does nothing when no upload has started yet or when it has already finished or been
            // disposed.
            if (mUploadSubscription != null && !mUploadSubscription.isDisposed()) {
                mUploadSubscription.dispose();
            }
        }

        private void setupDataAndUpload(final File file, android.graphics.Point topLeft, android.graphics.Point topRight, android.graphics.Point bottomLeft, android.graphics.Point bottomRight) {
            // Upload progress is only logged; the fragment's onProgressPercentage is not called
            // from here.
            ProgressListener progressListener = new ProgressListener() {
                @Override
                public void onProgressChanged(long bytesWritten, long contentLength, float percentage, float speed) {
                    Log.d("UPLOAD PERCENT", String.valueOf(percentage));
                }
            };
            if (mProgressListener != null) {
                mProgressListener.onProgressStart();
            }
            // The four corners and the dimensions go with the file. The request runs on io and
            // callbacks arrive on the main thread, so the delegate can touch views directly.
            mUploadSubscription =  ApiConnectionHelper.uploadImage(
                    file,
                    topLeft.x, topLeft.y,
                    topRight.x, topRight.y,
                    bottomLeft.x, bottomLeft.y,
                    bottomRight.x, bottomRight.y,
                    mWashingMachineWidth,
                    mWashingMachineHeight,
                    progressListener)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe((String results) -> {
                        Log.d("UPLOAD", results);
                        if (mDelegate != null) {
                            mDelegate.onResultAvailable(results, topLeft, topRight, bottomLeft, bottomRight);
                        }
                        if (mProgressListener != null) {
                            mProgressListener.onProgressComplete();
                        }
                    }, error -> {
                        Log.d("UPLOAD", error.getMessage());
                        if (mProgressListener != null) {
                            mProgressListener.onProgressComplete();
                        }
                        try {
                            // The error message is read as a JSON object. For example "Error
                            // Type":"Timeout" with "Error Message":"retry" gives "Timeout retry",
                            // and when neither key is present the text is null.
                            JSONObject errorObject = new JSONObject(error.getMessage());
                            String errorMessage = "";
                            String errorType = "";
                            if (errorObject.has("Error Message")) {
                                errorMessage = errorObject.getString("Error Message");
                            }
                            if (errorObject.has("Error Type")) {
                                errorType = errorObject.getString("Error Type");
                            }
                            String text;
                            if (TextUtils.isEmpty(errorType) && TextUtils.isEmpty(errorMessage)) {
                                text = null;
                            } else {
                                text = errorType + " " + errorMessage;
                            }
                            mDelegate.onErrorHappened(text);
                        } catch (JSONException e) {
                            // A message that is not valid JSON is reported as null, so the
                            // fragment shows its default text.
                            mDelegate.onErrorHappened(null);
                        }
                    }, () -> {
                    });
        }

        @Override
        public void run() {
            try {
                // Width is fixed at 240 and height keeps the aspect ratio in integer arithmetic; a
                // 1080×1440 crop gives 1440*240/1080 = 320.
                int scaledImageHeight = mBitmap.getHeight() * 240 / mBitmap.getWidth();
                Bitmap scaledBitmap = Bitmap.createScaledBitmap(mBitmap, 240, scaledImageHeight, false);
                FileOutputStream fileOutputStream = new FileOutputStream(mFile);
                // PNG is lossless, so Android ignores the quality argument of 90 for this format.
                scaledBitmap.compress(Bitmap.CompressFormat.PNG, 90, fileOutputStream);
                int scaledImageWidth = scaledBitmap.getWidth();
                int scaledImageHeightFinal = scaledBitmap.getHeight();
                // The multipliers are the reduced size divided by 750.0 and 1000.0; for 240×320
                // both are 0.32. Each mask corner is passed with them to
                // UtilityHelper.resizePoint.
                double multiplierX = scaledImageWidth / 750.0;
                double multiplierY = scaledImageHeightFinal / 1000.0;
                android.graphics.Point topLeft = UtilityHelper.resizePoint(Constants.Mask.topLeft, multiplierX, multiplierY);
                android.graphics.Point topRight = UtilityHelper.resizePoint(Constants.Mask.topRight, multiplierX, multiplierY);
                android.graphics.Point bottomRight = UtilityHelper.resizePoint(Constants.Mask.bottomRight, multiplierX, multiplierY);
                android.graphics.Point bottomLeft = UtilityHelper.resizePoint(Constants.Mask.bottomLeft, multiplierX, multiplierY);
                // The corners are computed in a different order but passed in the parameter order
                // topLeft, topRight, bottomLeft, bottomRight.
                setupDataAndUpload(mFile, topLeft, topRight, bottomLeft, bottomRight);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns the fully qualified class name, a string that stays the same for every instance.
     */
    public static String getTagValue() {
        return ImageCropperFragment.class.getName();
    }
}
