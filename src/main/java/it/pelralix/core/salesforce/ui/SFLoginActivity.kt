/*
 * Customizes the Salesforce SDK login screen. It applies the app theme, colors the status bar,
 * lets an optional close button finish the screen, and locks orientation to portrait on phones and
 * landscape otherwise.
 */
package it.pelralix.core.salesforce.ui

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.Window
import android.view.WindowManager
import android.widget.ImageButton

import androidx.core.content.ContextCompat

import com.salesforce.androidsdk.ui.LoginActivity

import it.pelralix.core.R
import it.pelralix.core.classes.utilities.Utility

class SFLoginActivity : LoginActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is set before super.onCreate inflates the login views so that they pick it up.
        setTheme(R.style.AppTheme)
        super.onCreate(savedInstanceState)
        val window: Window = getWindow()
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.setStatusBarColor(ContextCompat.getColor(this, R.color.candy_color3))
        window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)


        // Nullable lookup, so a layout without this button simply gets no close action instead of
        // crashing.
        val dismiss : ImageButton? = findViewById<ImageButton>(R.id.ib_close)
        dismiss?.setOnClickListener {
            finish()
        }

        if (Utility.isPhone(this)) this.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        else this.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
    }
}
