/*
 * Static helper that shows a message in a Snackbar created from the given view, using a custom
 * duration of 1000 milliseconds.
 */
package it.pelralix.clickwash.ui.view;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;

public class SnackbarHelper {

    private static final int LONG = 1000;
    private static final int SHORT = 500;

    public static void showMessage(View v, String message){
        Snackbar snackbar = Snackbar.make(v,message,LONG);
        snackbar.show();
    }
}
