/*
 * A modal activity that hosts a camera preview fragment and then an image cropper fragment in one
 * container and gets their events through delegate interfaces. The machine width, height and
 * maximum load arrive as intent extras, are handed to the cropper and are passed on with the final
 * result. currentFragment and previousFragment are kept by hand next to the fragment back stack,
 * so that back presses and restarts can tell which fragment is showing. When a result arrives, it
 * and the corner points are bundled, ResultActivity is started and this activity finishes.
 */
package it.pelralix.clickwash.ui.activities;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import it.pelralix.clickwash.ui.fragments.Camera2PreviewFragment;
import it.pelralix.clickwash.ui.fragments.ImageCropperFragment;
import it.pelralix.clickwash.ui.interfaces.IFlashModeSelectedDelegate;
import it.pelralix.clickwash.ui.interfaces.IImageCroppedDelegate;
import it.pelralix.clickwash.ui.interfaces.IImageTakenDelegate;
import it.pelralix.clickwash.ui.interfaces.IManageCloseButtonDelegate;
import it.pelralix.clickwash.ui.interfaces.INavigationDelegate;
import it.pelralix.clickwash.ui.interfaces.IOnResultDelegate;
import it.pelralix.core.R;
import it.pelralix.core.databinding.ActivityClickwashCameraPreviewBinding;
import it.pelralix.core.models.appliances.CandyAppliance;
import it.pelralix.core.washer.axibianca.manager.Preferences;

import java.io.File;

public class CameraPreviewActivity extends ModalActivity<ActivityClickwashCameraPreviewBinding> implements IImageTakenDelegate, IImageCroppedDelegate, IOnResultDelegate, IFlashModeSelectedDelegate, INavigationDelegate, IManageCloseButtonDelegate {

    private static final String TAG = "CameraPreviewActivity";

    private FrameLayout mContainer;
    private ImageView mCloseImageButton;

    /**
     * currentFragment gates onImageTaken and receives onFlashModeSelected; previousFragment is
     * what onBackPressed restores.
     */
    private Fragment currentFragment;
    private Fragment previousFragment;

    private int mWashingMachineWidth;
    private int mWashingMachineHeight;
    private double mMaxLoadCapacity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // Without extras no fragment is set up and the close button gets no listener, though the
        // tutorial check below still runs.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mWashingMachineWidth = bundle.containsKey("washing_machine_width") ? bundle.getInt("washing_machine_width") : 0;
            mWashingMachineHeight = bundle.containsKey("washing_machine_height") ? bundle.getInt("washing_machine_height") : 0;
            // When no capacity is passed, CandyAppliance.DEFAULT_LOAD_CAPACITY_VALUE is used.
            mMaxLoadCapacity = bundle.containsKey("washing_machine_max_load_capacity") ? bundle.getDouble("washing_machine_max_load_capacity") : CandyAppliance.DEFAULT_LOAD_CAPACITY_VALUE;

            mContainer = mViewDataBinding.container;
            mCloseImageButton = mViewDataBinding.closeButton;

            // previousFragment is still null here, so the camera fragment is added without a
            // back-stack entry and back from it leaves the activity.
            setupFragment(Camera2PreviewFragment.class, Camera2PreviewFragment.getTagValue());

            mCloseImageButton.setOnClickListener(view -> finish());
        }

        // TutorialActivity is started until Preferences report that the tutorial has been viewed.
        if (!Preferences.getInstance(this).hasViewedTutorial()) {
            TutorialActivity.start(this, true);
        }
    }

    private void hideStatusBar() {
        View decorView = getWindow().getDecorView();
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_clickwash_camera_preview;
    }

    /**
     * Reuses a fragment found by tag or builds one through its no-argument constructor, then shows
     * it if it is already added, replaces the current one and pushes a back-stack entry if there
     * was a previous fragment, or else adds it. The closing executePendingTransactions runs the
     * commit at once, so callers can use currentFragment straight away.
     */
    private void setupFragment(Class f, String tag) {
        FragmentManager fm = getSupportFragmentManager();

        Fragment frag = fm.findFragmentByTag(tag);

        if (frag == null) {
            try {
                frag = (Fragment) f.newInstance();
            } catch (InstantiationException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }

        previousFragment = currentFragment;
        currentFragment = frag;

        // Runs queued commits first so that isAdded reflects them.
        fm.executePendingTransactions();
        FragmentTransaction ft = fm.beginTransaction();
        if (frag.isAdded()) {
            ft.show(frag);
        } else if (previousFragment != null) {
            ft.replace(mContainer.getId(), currentFragment, tag);
            ft.addToBackStack(null);
        } else {
            ft.add(mContainer.getId(), frag, tag);
        }
        // Unlike commit, this does not throw if the activity state has already been saved.
        ft.commitAllowingStateLoss();
        fm.executePendingTransactions();
    }

    @Override
    protected void onResume() {
        super.onResume();
        hideStatusBar();
    }

    @Override
    public void onErrorHappened(String errorMessage) {

    }

    @Override
    public void onImageTaken(final File file) {
        // Moved to the UI thread, where the fragment transaction and the view work must run.
        runOnUiThread(() -> {
            // Ignores further captures while the cropper is already showing.
            if (!(currentFragment instanceof ImageCropperFragment)) {

                Log.d(TAG, "Go To Image Cropper");

                setupFragment(ImageCropperFragment.class, ImageCropperFragment.getTagValue());

                ImageCropperFragment fragment = (ImageCropperFragment) currentFragment;

                Bundle bundle = new Bundle();
                bundle.putSerializable("image", file);
                bundle.putInt("washing_machine_width", mWashingMachineWidth);
                bundle.putInt("washing_machine_height", mWashingMachineHeight);

                // The cast is valid because setupFragment has just made the cropper current and
                // attached it.
                fragment.setData(bundle);
            }
        });

    }

    @Override
    public void onImageCropped() {

    }

    /**
     * Counts back from the top of the stack: with two entries and numberTabs 1 the index is 1, the
     * top entry, which is then looked up by its name as a tag.
     */
    private Fragment getFragmentInBackstack(int numberTabs) {
        FragmentManager fm = getSupportFragmentManager();
        int newBackstackIndex = fm.getBackStackEntryCount() - numberTabs;
        if (newBackstackIndex < fm.getBackStackEntryCount()) {
            FragmentManager.BackStackEntry entry = fm.getBackStackEntryAt(newBackstackIndex);
            return fm.findFragmentByTag(entry.getName());
        }
        return null;
    }


    private void setupPreviousFragmentInBackstack() {
        previousFragment = getFragmentInBackstack(1);
    }

    @Override
    public void onBackPressed() {
        FragmentManager fragmentManager = getSupportFragmentManager();

        // Pops one entry and moves the tracked pair one step back; with no entries the activity
        // handles back itself.
        if (fragmentManager.getBackStackEntryCount() > 0) {
            fragmentManager.popBackStack();
            currentFragment = previousFragment;
            setupPreviousFragmentInBackstack();
            Log.d("CameraPreviewActivity", "Back Pressed");
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Point(12,34) becomes "(12,34)".
     */
    private String pointToString(Point x) {
        return "(" + x.x + "," + x.y + ")";
    }

    @Override
    public void onResultAvailable(String result, Point topLeft, Point topRight, Point bottomLeft, Point bottomRight) {

        runOnUiThread(() -> {
            Bundle bundle = new Bundle();

            bundle.putString("result", result);
            // Only corners that are present are put in the bundle, so ResultActivity must allow
            // any of the four keys to be absent.
            if (topLeft != null) {
                bundle.putString("topLeft", pointToString(topLeft));
            }
            if (topRight != null) {
                bundle.putString("topRight", pointToString(topRight));
            }
            if (bottomLeft != null) {
                bundle.putString("bottomLeft", pointToString(bottomLeft));
            }
            if (bottomRight != null) {
                bundle.putString("bottomRight", pointToString(bottomRight));
            }

            bundle.putInt("washing_machine_width", mWashingMachineWidth);
            bundle.putInt("washing_machine_height", mWashingMachineHeight);
            bundle.putDouble("washing_machine_max_load_capacity", mMaxLoadCapacity);

            // launch ResultActivity
            ResultActivity.start(this, bundle);
            // Finishing here means back from the result screen does not return to the camera.
            finish();
        });
    }

    @Override
    public void onFlashModeSelected(String flashMode) {
        // Forwarded only when the shown fragment implements the delegate; otherwise the selection
        // is dropped.
        if (currentFragment instanceof IFlashModeSelectedDelegate) {
            ((IFlashModeSelectedDelegate) currentFragment).onFlashModeSelected(flashMode);
        }
    }

    @Override
    public void onRestartNavigation() {
        FragmentManager fragmentManager = getSupportFragmentManager();

        // Pops every entry, down to and including the first, leaving only the camera fragment that
        // was added without a back-stack entry.
        fragmentManager.popBackStackImmediate(0, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        previousFragment = null;
        currentFragment = fragmentManager.findFragmentByTag(Camera2PreviewFragment.getTagValue());
    }

    public static void start(Activity activity, int washingMachineWidth, int washingMachineHeight, double maxLoadCapacity) {
        Intent newIntent = new Intent(activity, CameraPreviewActivity.class);
        // FLAG_ACTIVITY_FORWARD_RESULT hands the calling activity's result target on to this
        // activity.
        newIntent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
        newIntent.putExtra("washing_machine_width", washingMachineWidth);
        newIntent.putExtra("washing_machine_height", washingMachineHeight);
        newIntent.putExtra("washing_machine_max_load_capacity", maxLoadCapacity);
        activity.startActivity(newIntent);
        activity.overridePendingTransition(R.anim.slide_from_down, R.anim.nothing);
    }

    /**
     * Same extras as start, but without the forward flag, so the result goes to the caller under
     * RequestCode.
     */
    public static void startForResult(Activity activity, int washingMachineWidth, int washingMachineHeight, double maxLoadCapacity, int RequestCode) {
        Intent newIntent = new Intent(activity, CameraPreviewActivity.class);
        newIntent.putExtra("washing_machine_width", washingMachineWidth);
        newIntent.putExtra("washing_machine_height", washingMachineHeight);
        newIntent.putExtra("washing_machine_max_load_capacity", maxLoadCapacity);
        activity.startActivityForResult(newIntent, RequestCode);
        activity.overridePendingTransition(R.anim.slide_from_down, R.anim.nothing);
    }

    @Override
    public void showCloseButton() {
        mCloseImageButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideCloseButton() {
        // GONE, unlike INVISIBLE, also frees the button's space in the layout.
        mCloseImageButton.setVisibility(View.GONE);
    }
}
