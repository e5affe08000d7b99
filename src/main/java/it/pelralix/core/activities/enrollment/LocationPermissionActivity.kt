/*
 * Guides the user through switching on device location and granting location permissions, plus
 * Bluetooth scan and connect on Android 12 and later, and returns RESULT_OK once both are in
 * place. The companion's checks feed typeCurrentLocation, which sorts the current state into one
 * of four TYPE_LOCATION values. setupUI uses that value to pick the texts, and the proceed button
 * uses it to pick an action. That action either opens the system location settings with request
 * code 1 or starts a runtime request through EasyPermissions; onActivityResult then chains from
 * settings into the request, and both permission callbacks redraw the screen. A stored FIRST_TIME
 * flag, cleared after the first prompt, separates a fresh state from a permanent denial.
 */
package it.pelralix.core.activities.enrollment

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.location.LocationManager
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import it.pelralix.core.R
import it.pelralix.core.classes.utilities.Utility
import it.pelralix.core.databinding.ActivityLocationPermissionBinding
import it.pelralix.core.managers.CandyPreferencesManager
import pub.devrel.easypermissions.EasyPermissions
import pub.devrel.easypermissions.PermissionRequest

class LocationPermissionActivity : AppCompatActivity() {

    companion object {
        /**
         * Preference key that stays true until the user has been sent to settings or shown the
         * permission request once.
         */
        private val FIRST_TIME = "FIRST TIME"

        /**
         * Request code handed to EasyPermissions; the callbacks below do not branch on it.
         */
        private val RC_LOCATION_PERMISSIONS = 126
        val LOCATION_REQUEST_CODE = 1293
        private val EXTRA_CAN_DENY = "can_deny"

        /*
            @return true if location is enabled on the device
            and the location permissions are granted to the app
         */

        fun requestLocationPermissions(context: Context) : Boolean {


            // Only queries state and requests nothing. It is true just when the app permissions
            // and the device switch are both on.
            val locationMode = isLocationEnabledApp(context)
            val locationEnabled = isLocationEnabledDevice(context)
            return locationMode && locationEnabled
        }

        fun isLocationEnabledApp(context: Context) : Boolean
        {
            // From API 31 (S) the Bluetooth scan and connect grants are required alongside fine
            // location, so a missing Bluetooth grant makes this false even with location granted.
            val locationPermsToRequest = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                arrayOf(Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.BLUETOOTH_SCAN,
                    Manifest.permission.BLUETOOTH_CONNECT)
            } else {
                arrayOf(Manifest.permission.ACCESS_FINE_LOCATION)
            }
            return EasyPermissions.hasPermissions(
                context,
                *locationPermsToRequest
            )

        }

        fun isLocationEnabledDevice(context: Context) : Boolean
        {
            // From API 28 LocationManager exposes the master switch directly. Older releases read
            // the secure LOCATION_MODE setting, where 0 means off; the default of 0 treats a
            // missing setting as off.
            val locationEnabledDevice = if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
                locationManager.isLocationEnabled
            } else {
                Settings.Secure.getInt(context.contentResolver, Settings.Secure.LOCATION_MODE, 0) != 0
            }
            return locationEnabledDevice
        }

        /**
         * Builds the launch intent and stores canDeny under EXTRA_CAN_DENY.
         */
        fun getIntent(context: Context, canDeny: Boolean): Intent {
            val intent = Intent(context, LocationPermissionActivity::class.java)
            intent.putExtra(EXTRA_CAN_DENY, canDeny)
            return intent
        }

        /**
         * Check order matters: a device switch that is off, or on API 31+ a missing Bluetooth
         * grant, yields NEW before location grants are examined, so fine granted but
         * BLUETOOTH_SCAN missing gives NEW, not GRANTED. Fine beats coarse. With neither, NEW is
         * returned while FIRST_TIME is still true or the system would still show a rationale;
         * otherwise NOT_GRANTED.
         */
        private fun typeCurrentLocation(context: Activity) : TYPE_LOCATION {

            if(!(isLocationEnabledDevice(context))) {
                return TYPE_LOCATION.NEW
            }
            var locationPermsToRequest = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION)
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                locationPermsToRequest = arrayOf(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)
                if (!EasyPermissions.hasPermissions(context,
                        *locationPermsToRequest
                    )
                )
                    return TYPE_LOCATION.NEW
            }
            if(EasyPermissions.hasPermissions(context, android.Manifest.permission.ACCESS_FINE_LOCATION))
            {
                return TYPE_LOCATION.GRANTED
            }
            if(EasyPermissions.hasPermissions(context, android.Manifest.permission.ACCESS_COARSE_LOCATION))
            {
                return TYPE_LOCATION.APPROXIMATE
            }
            if(CandyPreferencesManager.getBoolean(FIRST_TIME, true)
                || context.shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION))
            {
                return TYPE_LOCATION.NEW
            }

            return TYPE_LOCATION.NOT_GRANTED

        }
    }

    /**
     * NEW needs a prompt, APPROXIMATE holds only coarse location, NOT_GRANTED can no longer be
     * prompted, and GRANTED has everything.
     */
    enum class TYPE_LOCATION {
        NEW, APPROXIMATE, NOT_GRANTED, GRANTED
    }

    private lateinit var binding: ActivityLocationPermissionBinding
    /**
     * Snapshot of the device location switch taken at the end of onCreate.
     */
    private var devicePermision = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLocationPermissionBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Utility.isPhone decides whether the screen is locked to portrait or to landscape.
        if(Utility.isPhone(this))
        {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        else
        {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        }

        setupUI()

        devicePermision = isLocationEnabledDevice(this)
    }

    override fun onResume() {
        super.onResume()

        // Runs on first show and on every return to the foreground, so the screen closes itself
        // with RESULT_OK as soon as both checks pass.
        if (requestLocationPermissions(this)) {
            setResult(RESULT_OK)
            finish()
            return
        }
    }

    /**
     * Reads the state afresh on each call. It is called from onCreate and from both permission
     * callbacks, and each call sets the click listeners again, replacing the earlier ones.
     */
    private fun setupUI() {

        when(typeCurrentLocation(this)) {
            TYPE_LOCATION.NEW -> {
                // The image is shown only in the NEW state.
                binding.imageView.visibility = View.VISIBLE
                binding.titleLabel.visibility = View.VISIBLE
                binding.descLabel.visibility = View.VISIBLE
                binding.moreInfoButton.visibility = View.VISIBLE

                binding.proceedAllow.visibility = View.VISIBLE

                binding.titleLabel.setText(R.string.ANDROID_LOCATION_TITLE)
                binding.descLabel.setText(R.string.ANDROID_LOCATION_DESCLAIMER_DESCRIPTION)
                binding.proceedAllow.setText(R.string.ANDROID_LOCATION_ALLOW)

            }
            TYPE_LOCATION.APPROXIMATE -> {
                binding.imageView.visibility = View.GONE
                binding.titleLabel.visibility = View.VISIBLE
                binding.descLabel.visibility = View.VISIBLE
                binding.moreInfoButton.visibility = View.VISIBLE

                binding.proceedAllow.visibility = View.VISIBLE

                binding.titleLabel.setText(R.string.ANDROID_LOCATION_REDUCED_ACCURACY_TITLE)
                binding.descLabel.setText(R.string.ANDROID_LOCATION_REDUCED_ACCURACY_DESCRIPTION)
                binding.proceedAllow.setText(R.string.ANDROID_LOCATION_PROCEED)
            }
            TYPE_LOCATION.NOT_GRANTED -> {
                binding.imageView.visibility = View.GONE
                binding.titleLabel.visibility = View.VISIBLE
                binding.descLabel.visibility = View.VISIBLE
                binding.moreInfoButton.visibility = View.VISIBLE

                binding.proceedAllow.visibility = View.VISIBLE

                binding.titleLabel.setText(R.string.ANDROID_LOCATION_DENIED_TITLE)
                binding.descLabel.setText(R.string.ANDROID_LOCATION_DENIED_DESCRIPTION)
                binding.proceedAllow.setText(R.string.ANDROID_LOCATION_PROCEED)
            }
            // Nothing to ask for, so the screen closes at once.
            TYPE_LOCATION.GRANTED -> {
                setResult(RESULT_OK)
                finish()
            }
        }


        binding.moreInfoButton.setOnClickListener {
            // Passes the state as it is at click time, which may differ from the state the texts
            // were drawn for.
            startActivity(LocationMoreInfoActivity.getIntent(this, typeCurrentLocation(this)))
        }

        binding.closeButtonNav.setOnClickListener {
                finish()
        }

        binding.proceedAllow.setOnClickListener {

            // The state is re-evaluated on click because grants or the device switch may have
            // changed since setupUI ran.
            when(typeCurrentLocation(this))
            {
                TYPE_LOCATION.NEW -> {
                    // NEW covers both a switched-off device and missing grants. The switch is
                    // handled first, so permissions are asked only once location is on; the
                    // settings screen reports back through onActivityResult with request code 1.
                    if (!isLocationEnabledDevice(this)) {
                        // Location OFF
                        startActivityForResult(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), 1)

                        CandyPreferencesManager.putBoolean(FIRST_TIME, false)
                    } else {
                        // Location ON, ask to app
                        startAppPermission()
                    }

                }
                // Approximate-only and permanently denied both return RESULT_CANCELED without
                // prompting again.
                TYPE_LOCATION.APPROXIMATE -> {
                    setResult(RESULT_CANCELED)
                    finish()
                }

                TYPE_LOCATION.NOT_GRANTED -> {
                    // Back home
                    setResult(RESULT_CANCELED)
                    finish()
                }
                TYPE_LOCATION.GRANTED -> {
                    // Back home
                    setResult(RESULT_OK)
                    finish()
                }

            }
        }

    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    /**
     * On API 31+ it asks for fine and coarse together, so the user may choose approximate, plus
     * the Bluetooth pair; older releases ask for fine only. EasyPermissions shows the rationale
     * string when the system reports one is needed.
     */
    fun startAppPermission() {
        // Ask to app
        val locationPermsToRequest: PermissionRequest.Builder = if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            PermissionRequest.Builder(
                this@LocationPermissionActivity,
                RC_LOCATION_PERMISSIONS,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.BLUETOOTH_SCAN,
                Manifest.permission.BLUETOOTH_CONNECT
            )
        } else {
            PermissionRequest.Builder(
                this@LocationPermissionActivity,
                RC_LOCATION_PERMISSIONS,
                Manifest.permission.ACCESS_FINE_LOCATION
            )

        }

        EasyPermissions.requestPermissions(
            locationPermsToRequest
                .setRationale(R.string.PERMISSIONS_HOME_LOCATION_RATIONALE_MESSAGE)
                .build()
        )

        // Clearing FIRST_TIME lets a later denial without rationale be classed NOT_GRANTED instead
        // of NEW.
        CandyPreferencesManager.putBoolean(FIRST_TIME, false)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // 1 matches the settings launch in the proceed handler. If location is now on but grants
        // are missing, the request follows at once; if location is still off, nothing happens and
        // the screen stays as drawn.
        if (requestCode == 1) {
            // Returned from Location Activity
            if (isLocationEnabledDevice(this)) {
                // Location Enabled
                if (!isLocationEnabledApp(this))
                    startAppPermission()
            }
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // EasyPermissions sorts the result into granted and denied lists and calls the matching
        // callback; both simply redraw from the new state.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, object: EasyPermissions.PermissionCallbacks
        {
            override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {
                setupUI()

            }

            override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {
                setupUI()

            }

            // The raw result is already forwarded to EasyPermissions by the outer call, so nothing
            // is done here.
            override fun onRequestPermissionsResult(
                requestCode: Int,
                permissions: Array<out String>,
                grantResults: IntArray
            ) {

            }

        })
    }


}
