/*
 * Shows a help screen about the app's location permission, picking a title, a description and
 * images from a location type passed in the launching intent. Callers build that intent with
 * getIntent. onCreate inflates the binding, fixes the orientation by device kind and then calls
 * setupUI, which reads the extra and fills the views. If the extra is missing or has another type,
 * NEW is used.
 */
package it.pelralix.core.activities.enrollment

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import it.pelralix.core.R
import it.pelralix.core.classes.utilities.Utility
import it.pelralix.core.databinding.ActivityLocationMoreInfoBinding

class LocationMoreInfoActivity : AppCompatActivity() {

    /**
     * Assigned in onCreate before setupUI reads it; touching it before onCreate runs throws an
     * uninitialized-property error.
     */
    private lateinit var binding: ActivityLocationMoreInfoBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityLocationMoreInfoBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // set page orientation
        if (Utility.isPhone(this))
            // Utility.isPhone decides the lock: phones stay in portrait and every other device
            // stays in landscape.
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        else
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE

        // setup user interface
        setupUI()
    }

    override fun onResume() {
        super.onResume()
    }

    companion object {

        private const val EXTRA_SELECTION = "EXTRA_SELECTION"

        /**
         * The enum value travels as a Serializable extra under EXTRA_SELECTION, and setupUI reads
         * it back with getSerializableExtra under the same key.
         */
        fun getIntent(context: Context, selection: LocationPermissionActivity.TYPE_LOCATION): Intent {
            val intent = Intent(context, LocationMoreInfoActivity::class.java)
            intent.putExtra(EXTRA_SELECTION, selection)
            return intent
        }
    }


    /**
     * Setup User Interface Components
     */
    private fun setupUI() {

        // get passed permission type selection, NEW by default
        var selection = LocationPermissionActivity.TYPE_LOCATION.NEW

        if (intent.hasExtra(EXTRA_SELECTION)) {
            val value = intent.getSerializableExtra(EXTRA_SELECTION)
            // The type check means a value of another type stored under the same key is ignored
            // rather than cast, so NEW stays selected.
            if (value is LocationPermissionActivity.TYPE_LOCATION) {
                selection = value
            }
        }

        // set labels and images for the selection
        when (selection) {
            // NEW, NOT_GRANTED and GRANTED all show the denied title and text with both images
            // cleared. Only APPROXIMATE sets a picture, in imageView01.
            LocationPermissionActivity.TYPE_LOCATION.NEW -> {
                binding.titleLabel.setText(R.string.ANDROID_LOCATION_DENIED_DETAIL_TITLE)
                binding.descLabel.setText(R.string.ANDROID_LOCATION_DENIED_DETAIL_DESC)
                // Passing null clears any drawable the layout or an earlier state placed in the
                // view.
                binding.imageView01.setImageDrawable(null)
                binding.imageView02.setImageDrawable(null)
            }
            LocationPermissionActivity.TYPE_LOCATION.APPROXIMATE -> {
                binding.titleLabel.setText(R.string.ANDROID_LOCATION_REDUCED_ACCURACY_DETAIL_TITLE)
                binding.descLabel.setText(R.string.ANDROID_LOCATION_REDUCED_ACCURACY_DETAIL_DESC)
                binding.imageView01.setImageResource(R.drawable.gps_reduced_accuracy_01)
                binding.imageView02.setImageDrawable(null)
            }
            LocationPermissionActivity.TYPE_LOCATION.NOT_GRANTED -> {
                binding.titleLabel.setText(R.string.ANDROID_LOCATION_DENIED_DETAIL_TITLE)
                binding.descLabel.setText(R.string.ANDROID_LOCATION_DENIED_DETAIL_DESC)
                binding.imageView01.setImageDrawable(null)
                binding.imageView02.setImageDrawable(null)
            }
            LocationPermissionActivity.TYPE_LOCATION.GRANTED -> {
                binding.titleLabel.setText(R.string.ANDROID_LOCATION_DENIED_DETAIL_TITLE)
                binding.descLabel.setText(R.string.ANDROID_LOCATION_DENIED_DETAIL_DESC)
                binding.imageView01.setImageDrawable(null)
                binding.imageView02.setImageDrawable(null)
            }
            else -> {}
        }

        // finish closes this screen and returns to the activity below it in the back stack.
        binding.closeButtonNav.setOnClickListener {
            finish()
        }
    }

}
