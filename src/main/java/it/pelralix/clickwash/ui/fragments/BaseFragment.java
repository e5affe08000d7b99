/*
 * Base fragment that shows or hides a subclass-assigned spinner view; both calls post to the main
 * looper, so any thread may call them.
 */
package it.pelralix.clickwash.ui.fragments;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;

public abstract class BaseFragment extends Fragment {

    /**
     * Null unless a subclass assigns it, in which case both spinner calls do nothing.
     */
    protected View mSpinner;

    public void startSpinner() {
        new Handler(Looper.getMainLooper()).post(
                () -> {
                    if (mSpinner != null) {
                        mSpinner.setVisibility(View.VISIBLE);
                    }
                }
        );
    }

    public void stopSpinner() {
        new Handler(Looper.getMainLooper()).post(
                () -> {
                    if (mSpinner != null) {
                        mSpinner.setVisibility(View.GONE);
                    }
                }
        );
    }
}
