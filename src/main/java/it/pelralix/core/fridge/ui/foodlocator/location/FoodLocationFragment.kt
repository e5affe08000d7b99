/*
 * Shows one food location's image, localized name and localized description, taken from a
 * serialized FoodLocation that newInstance puts into the fragment's arguments. The fragment must
 * be hosted by FoodLocatorActivity, and onCreate throws otherwise. Each time the fragment resumes
 * it logs an analytics event.
 */
package it.pelralix.core.fridge.ui.foodlocator.location

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.bumptech.glide.Glide

import it.pelralix.core.R
import it.pelralix.core.fridge.models.FoodLocation
import it.pelralix.core.fridge.ui.foodlocator.FoodLocatorActivity
import it.pelralix.core.fridge.utils.logAnalytic
import it.pelralix.core.shared.extentions.localized

import java.io.File

class FoodLocationFragment : Fragment() {


    /**
     * This is read lazily on first use in onViewCreated, so the arguments must already have been
     * set by newInstance, or the !! throws.
     */
    private val foodLocation by lazy {
        arguments!!.getSerializable(KEY_FOOD) as FoodLocation
    }

    private var foodLocatorActivity: FoodLocatorActivity? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Failing here with a RuntimeException means the cast below cannot fail.
        if (activity !is FoodLocatorActivity) {
            throw RuntimeException("$context parent activity must be fridge.tips.FoodLocatorActivity")
        }

        activity?.let {
            foodLocatorActivity = it as FoodLocatorActivity
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_fridge_food_locator_detail, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The image is loaded from a local file path, not a URL. The null-safe run skips this step
        // if the layout has no view with this id.
        view.findViewById<ImageView>(R.id.image)?.run {
            Glide.with(this)
                .load(File(foodLocation.imagePath))
                .into(this)
        }

        view.findViewById<TextView>(R.id.tvTitle)?.run {
            text = foodLocation.name.localized()
        }

        view.findViewById<TextView>(R.id.tvDescription)?.run {
            text = foodLocation.description.localized()
        }

    }

    /**
     * This runs on every resume, including returns from the background, not only on first display.
     */
    override fun onResume() {
        super.onResume()

        logAnalytic("FR_V06 02_food-Dessert")

    }


    companion object {

        private val KEY_FOOD = "food_detail"

        /**
         * The location is stored as a Serializable under KEY_FOOD, so it survives when the
         * framework recreates the fragment from its arguments.
         */
        fun newInstance(foodLocation: FoodLocation): FoodLocationFragment {

            val args = Bundle()
            args.putSerializable(
                KEY_FOOD,
                foodLocation
            )
            val fragment = FoodLocationFragment()
            fragment.arguments = args
            return fragment
        }
    }


}
