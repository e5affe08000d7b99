/*
 * Hosts the oven recipe screens in one fragment container. It reads the launch flags, then opens
 * either the detail of a recipe passed in the intent or the recipe list. The cavity flags are kept
 * in fields so that didSelectRecipe can copy them into each detail fragment's arguments. Every
 * screen goes through pushFragment, which adds it to the back stack, and onBackPressed pops that
 * stack until only the first screen is left, then closes the activity.
 */
package it.pelralix.core.oven.ui.activities.recipes

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import it.pelralix.core.R
import it.pelralix.core.activities.CandyFragmentActivity
import it.pelralix.core.classes.utilities.Utility
import it.pelralix.core.ove.DetailRecipeFragment
import it.pelralix.core.oven.ui.activities.recipes.api.Recipe
import it.pelralix.core.shared.extentions.localized

class RecipeActivity: CandyFragmentActivity() {
    val TAG = this.javaClass.simpleName
    companion object {
        const val JSON_BOT = "JSON_BOT"
        const val RECIPE = "RECIPE"
        const val DOUBLE_CAVITY = "DOUBLE_CAVITY"
        const val HAS_KEEP_HEAT = "HAS_KEEP_HEAT"
        const val UPPER_CAVITY_COOKING = "UPPER_CAVITY_COOKING"
        const val LOWER_CAVITY_COOKING = "LOWER_CAVITY_COOKING"
        const val CAVITY = "CAVITY"
        const val PRE_HEAT = "PRE_HEAT"
        const val RESULT_RECIPE = "RESULT_RECIPE"
        const val RESULT_PORTION_RECIPE = "RESULT_PORTION_RECIPE"
        const val RESULT_PORTION_INDEX = "RESULT_PORTION_INDEX"

        /**
         * Builds the launch intent. When recipe is non-null the activity opens straight on its
         * detail, otherwise on the list. The appliance id is stored under a literal key rather
         * than one of the constants above.
         */
        fun getIntent(ctx: Context, appliaceUid: String, botJson: String?, recipe: Recipe?, isDoubleCavity:Boolean, hasKeepHeat:Boolean, upperCavityCooking:Boolean, lowerCavityCooking:Boolean): Intent {
            val intent = Intent(ctx, RecipeActivity::class.java)
            intent.putExtra("APPLIANCE_UID", appliaceUid)
            intent.putExtra(JSON_BOT, botJson)
            intent.putExtra(RECIPE, recipe)
            intent.putExtra(DOUBLE_CAVITY, isDoubleCavity)
            intent.putExtra(HAS_KEEP_HEAT, hasKeepHeat)
            intent.putExtra(UPPER_CAVITY_COOKING, upperCavityCooking)
            intent.putExtra(LOWER_CAVITY_COOKING, lowerCavityCooking)
            return intent
        }
        
        /**
         * Same as the full overload but with no recipe, so the activity starts on the recipe list.
         */
        fun getIntent(ctx: Context, appliaceUid: String, botJson: String?, isDoubleCavity:Boolean, hasKeepHeat:Boolean, upperCavityCooking:Boolean, lowerCavityCooking:Boolean): Intent {
            return getIntent(ctx, appliaceUid, botJson, null, isDoubleCavity, hasKeepHeat, upperCavityCooking, lowerCavityCooking)
        }
    }

    /**
     * Copied from the launch extras in onCreate, with false when an extra is absent, and later
     * forwarded by didSelectRecipe.
     */
    private var isDoubleCavity = false
    private var hasKeepHeat = false
    private var upperCavityCooking = false
    private var lowerCavityCooking = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // View
        setContentView(R.layout.oven_recipe_list_activity)
        Utility.isPhone(this)
        (findViewById<TextView>(R.id.title)).setText(R.string.GEN_RECIPES.localized().uppercase())
        findViewById<View>(R.id.close).setOnClickListener {
            onBackPressed()
        }

        val launchIntent: Intent? = intent

        // A missing extra, or one that does not cast to Recipe, gives null and so falls back to
        // the list.
        val selectedRecipe: Recipe? = launchIntent?.getSerializableExtra(RECIPE) as? Recipe
        isDoubleCavity = launchIntent?.getBooleanExtra(DOUBLE_CAVITY, false) ?: false
        hasKeepHeat = launchIntent?.getBooleanExtra(HAS_KEEP_HEAT, false) ?: false
        upperCavityCooking = launchIntent?.getBooleanExtra(UPPER_CAVITY_COOKING, false) ?: false
        lowerCavityCooking = launchIntent?.getBooleanExtra(LOWER_CAVITY_COOKING, false) ?: false
        // Only the detail screen receives the upper and lower cavity flags; the list fragment is
        // built with just the double-cavity flag.
        if (selectedRecipe != null) {
            didSelectRecipe(selectedRecipe.id, selectedRecipe.referenceCode)
        } else {
            pushFragment(RecipesFragment(isDoubleCavity))
        }
    }

    /* Actions */

    fun didSelectRecipe(recipeId: String, referanceCode: String?) {
        // The recipe id goes under the same key as the RECIPE constant, and the reference code is
        // passed on even when it is null.
        val fragment = DetailRecipeFragment()
        val bundle = Bundle().apply {
            putBoolean(DOUBLE_CAVITY, isDoubleCavity)
            putString("RECIPE", recipeId)
            putString("REFERANCE_CODE", referanceCode)
            putBoolean(UPPER_CAVITY_COOKING, upperCavityCooking)
            putBoolean(LOWER_CAVITY_COOKING, lowerCavityCooking)
        }
        fragment.arguments = bundle
        pushFragment(fragment)
    }

    /* Utility */

    fun pushFragment(fragment: Fragment) {
        var ft = supportFragmentManager.beginTransaction()
        // replace swaps out whatever screen is showing, and the back-stack entry lets
        // onBackPressed bring it back.
        ft.replace(R.id.fragment_container, fragment)
        ft.addToBackStack(fragment.javaClass.simpleName)
        // Commits even after the activity state was saved; in that case the change can be lost on
        // restore instead of throwing.
        ft.commitAllowingStateLoss()
    }

    /* Events */
    override fun onBackPressed() {
        // The first screen is itself a back-stack entry. With one entry left, popping would leave
        // an empty container, so the activity finishes instead.
        if (supportFragmentManager.backStackEntryCount > 1) {
            supportFragmentManager.popBackStack()
        } else {
            finish()
        }
    }
}
