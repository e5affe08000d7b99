/*
 * Hosts a ResultFragment in a modal screen and returns the chosen washing cycle as an activity
 * result. start passes a "data" bundle, and onCreate reads the machine width, height and maximum
 * load from it. onCreate then adds the fragment with that same bundle as its arguments. The reset
 * button reopens CameraPreviewActivity with those measurements and closes this screen.
 * startWashingCycle, the IStartWashDelegate callback, sets RESULT_OK with the cycle and its delay
 * flag.
 */
package it.pelralix.clickwash.ui.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import it.pelralix.clickwash.dto.WashingCycle;
import it.pelralix.clickwash.ui.fragments.ResultFragment;
import it.pelralix.clickwash.ui.interfaces.IStartWashDelegate;
import it.pelralix.core.R;
import it.pelralix.core.databinding.ActivityClickwashResultBinding;
import it.pelralix.core.models.appliances.CandyAppliance;

public class ResultActivity extends ModalActivity<ActivityClickwashResultBinding> implements IStartWashDelegate {

    /**
     * The sizes and load are kept only to relaunch the camera preview on reset. Without a "data"
     * bundle they stay 0, 0 and 0.0.
     */
    private Bundle mData;
    private double mMaxLoadCapacity;
    private int mWashingMachineWidth;
    private int mWashingMachineHeight;

    private ImageView mCloseButton;
    private FrameLayout mContainer;
    private Toolbar mToolbar;
    private Button mResetButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mToolbar = mViewDataBinding.toolbar;
        mContainer = mViewDataBinding.container;

        mResetButton = mToolbar.findViewById(R.id.reset_button);
        mCloseButton = mToolbar.findViewById(R.id.close_image_button);

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            mData = extras.containsKey("data") ? extras.getBundle("data") : null;

            if (mData != null) {
                mWashingMachineWidth = mData.containsKey("washing_machine_width") ? mData.getInt("washing_machine_width") : 0;
                mWashingMachineHeight = mData.containsKey("washing_machine_height") ? mData.getInt("washing_machine_height") : 0;
                // A missing load capacity falls back to
                // CandyAppliance.DEFAULT_LOAD_CAPACITY_VALUE, while missing sizes fall back to 0.
                mMaxLoadCapacity = mData.containsKey("washing_machine_max_load_capacity") ? mData.getDouble("washing_machine_max_load_capacity") : CandyAppliance.DEFAULT_LOAD_CAPACITY_VALUE;

                // The fragment is added only when a data bundle arrived; otherwise the container
                // stays empty.
                setupFragment(mData, ResultFragment.getTagValue());
            }
        }

        // close button listener
        mCloseButton.setOnClickListener(view -> finish());

        // reset button listener
        mResetButton.setOnClickListener(view -> {
                    // Starts a new capture with the same machine measurements, then closes this
                    // screen.
                    CameraPreviewActivity.start(this, mWashingMachineWidth, mWashingMachineHeight, mMaxLoadCapacity);
                    finish();
                }
        );

        // setup toolbar
        setSupportActionBar(mToolbar);
    }

    private void setupFragment(Bundle bundle, String fragmentTag) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        // The lookup by tag finds a fragment the FragmentManager restored after recreation, so it
        // is shown rather than added a second time.
        ResultFragment resultFragment = (ResultFragment) fragmentManager.findFragmentByTag(fragmentTag);
        // if the fragment doesn't exist
        if (resultFragment == null) {
            try {

                resultFragment = new ResultFragment();
                resultFragment.setArguments(bundle);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Flushes earlier commits so that isAdded reflects them before the code chooses between
        // show and add.
        fragmentManager.executePendingTransactions();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // if the fragment is already added to activity
        if (resultFragment.isAdded()) {
            // simply show the fragment
            fragmentTransaction.show(resultFragment);
        } else { // otherwise
            // add fragment to container
            fragmentTransaction.add(mContainer.getId(), resultFragment, fragmentTag);
        }

        // Allowing state loss lets the commit go through even after the activity state was saved.
        // The following executePendingTransactions applies it at once.
        fragmentTransaction.commitAllowingStateLoss();
        fragmentManager.executePendingTransactions();
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_clickwash_result;
    }

    public static void start(Activity activity, Bundle data) {
        Intent intent = new Intent(activity, ResultActivity.class);
        // With this flag, a result set here is forwarded to the activity that started the caller
        // for a result, not to the caller itself.
        intent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
        intent.putExtra("data", data);
        activity.startActivity(intent);
        // Pairs with ModalActivity.finish: the screen slides in from below when it opens.
        activity.overridePendingTransition(R.anim.slide_from_down, R.anim.nothing);
    }

    @Override
    public void startWashingCycle(WashingCycle washingCycle, boolean hasDelayedStart) {
        // prepare data
        Intent intent = new Intent();
        intent.putExtra("washingCycle", washingCycle);
        intent.putExtra("hasDelay", hasDelayedStart);
        // The result extras use the keys "washingCycle" and "hasDelay". finish then closes the
        // screen with the modal slide-down.
        setResult(Activity.RESULT_OK, intent);
        finish();
    }
}
