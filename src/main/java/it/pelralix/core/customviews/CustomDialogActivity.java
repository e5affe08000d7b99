package it.pelralix.core.customviews;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;

/**
 * Shows the text of a push message (extra "messageKey") in a dialog over whatever is on screen,
 * and closes when the dialog is dismissed.
 */
public class CustomDialogActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String message = getIntent().getStringExtra("messageKey");
        new AlertDialog.Builder(this)
                .setMessage(message == null ? "" : message)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> dialog.dismiss())
                .setOnDismissListener(dialog -> finish())
                .show();
    }
}
