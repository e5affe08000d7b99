package it.pelralix.clickwash.ui.activities;

import android.content.pm.ActivityInfo;
import android.graphics.Point;
import android.os.Bundle;
import android.view.Display;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import it.pelralix.core.classes.utilities.Utility;

/**
 * Binds the layout given by getContentView. Phones run portrait and full screen, while other
 * devices get a window sized from the screen.
 */
public abstract class BaseActivity<T extends ViewDataBinding> extends AppCompatActivity {

    protected T mViewDataBinding;

    @Override
    public void onStart() {
        super.onStart();
        if (!Utility.isPhone(this)) {
            //This line return the display size of the device or emulator
            Display display = getWindowManager().getDefaultDisplay();
            Point size = new Point();
            display.getSize(size);

            int x = 0;
            if (size.x < size.y) {
                x = size.x;
            } else {
                x = size.y;
            }
            int smallerSize = x;
            //increase the number in the numerator if you want the activity bigger and
            //increase the number in the denominator if you want the activity smaller
            int width = smallerSize * 10 / 16;
            int height = smallerSize;

            //This line return the LayoutParams and we can setLayout
            WindowManager.LayoutParams params = getWindow().getAttributes();
            params.width = width;
            params.height = height;

            getWindow().setAttributes(params);
        } else {
            // On phones, touches outside the window do not close it.
            this.setFinishOnTouchOutside(false);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before content is set, so this runs before
        // setContentView below.
        if (Utility.isPhone(this)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        super.onCreate(savedInstanceState);

        mViewDataBinding = DataBindingUtil.setContentView(this, getContentView());
    }

    protected abstract int getContentView();

    @Override
    protected void onResume() {
        super.onResume();
    }
}
