/*
 * Builds the deep-link intent that opens the external recipe app with this appliance's brand and
 * feature flags, and parses the intent it sends back into a RecipeResult. Incoming links must
 * carry program, temperature, duration and recipe id, or onError fires. Recipe ids gain an "O_"
 * prefix on the way in, and cleanId strips it. installed and getPlayStoreIntent let callers choose
 * between launching the app and opening its store page.
 */
package it.pelralix.core.oregano

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import it.pelralix.core.CandyApplication
import it.pelralix.core.classes.FlurryWrapper

object Oregano {

    private const val CALLBACK = "callback"
    private const val ACTIVITY = "activity"
    private const val BRAND = "brand"
    private const val STEAM = "steam"
    private const val PRECO = "preco"
    private const val KEEPHEAT = "keepheat"

    private const val RECIPE = "recipeId"
    private const val TAGS = "tags"

    private const val PROGRAM = "program"
    private const val TEMPERATURE = "temperature"
    private const val DURATION = "duration"
    private const val DOUBLECAVITY = "doubleCavity"
    private const val ISSEPARATORPRESENT = "isSeparatorPresent"
    private const val ISEASYSTM = "easystm"

    val OREGANO_PACKAGE = "com.oreegano.app"
    val HAIER_PATH = "haier"

    private const val PREFERENCE_KEY = "oreegano"

    fun getLaunchIntent(
        context: Context,
        steam: Boolean,
        preco: Boolean,
        keepHeat: Boolean,
        doubleCavity: Boolean,
        isEasyStm: Boolean,
        isSeparatorPresent: Boolean,
        recipeId: String? = null,
        tags: ArrayList<String>? = null
    ): Intent {
        // The link has the form <package>://haier?callback=…&brand=…&steam=true…, with each
        // Boolean written as "true" or "false".
        val uri = Uri.Builder()
            .scheme(OREGANO_PACKAGE)
            .authority(HAIER_PATH)
            .appendQueryParameter(CALLBACK, context.packageName)
            .appendQueryParameter(ACTIVITY, context.packageName)
            .appendQueryParameter(BRAND, getBrand().toString())
            .appendQueryParameter(STEAM, steam.toString())
            .appendQueryParameter(PRECO, preco.toString())
            .appendQueryParameter(KEEPHEAT, keepHeat.toString())
            .appendQueryParameter(DOUBLECAVITY, doubleCavity.toString())
            .appendQueryParameter(ISSEPARATORPRESENT, isSeparatorPresent.toString())
            .appendQueryParameter(ISEASYSTM, isEasyStm.toString())
            .apply {
                // A null recipeId adds nothing, and tags are sent only when non-empty, joined by
                // commas, so [a, b] becomes tags=a,b.
                recipeId?.run {
                    appendQueryParameter(RECIPE, this)
                }
                if (!tags.isNullOrEmpty()) {
                    appendQueryParameter(TAGS, tags.joinToString(","))
                }
            }
            .build()

        return Intent(Intent.ACTION_VIEW, uri)
    }

    /**
     * Checks run in order and the first match wins; an unmatched brand falls back to 0, the same
     * code as Candy.
     */
    private fun getBrand(): Int {
        return when {
            CandyApplication.isCandy() -> 0
            CandyApplication.isHoover() -> 1
            CandyApplication.isRosieres() -> 2
            CandyApplication.isJinling() -> 3
            else -> 0
        }
    }

    fun handleData(
        intent: Intent,
        onSuccess: ((RecipeResult) -> Unit),
        onError: (Throwable) -> Unit
    ) {
        val dataUri = intent.data
        dataUri?.run {
            val program = getQueryParameter(PROGRAM)
            // A missing or non-numeric temperature or duration becomes null, which routes the
            // intent to onError.
            val temperature = getQueryParameter(TEMPERATURE)?.toIntOrNull()
            val duration = getQueryParameter(DURATION)?.toIntOrNull()
            val referenceCode = getQueryParameter("referenceCode")

            // The event is tracked whenever referenceCode is present, whether or not the required
            // parameters turn out complete.
            referenceCode?.run {
                FlurryWrapper.trackEventWithParams("Oven.Recipe.Starded", hashMapOf(
                    "type" to "oreegano", "recipe" to referenceCode
                )
                )
            }
            val recipe = getQueryParameter(RECIPE)
            if (program != null && temperature != null && duration != null && recipe != null) {
                onSuccess.invoke(RecipeResult(program, temperature, duration, appendId(recipe)))
            } else {
                onError.invoke(Throwable("Missing argument"))
            }
        } ?: onError.invoke(Throwable("No uri"))
    }

    /**
     * Removes every "O_" anywhere in the id, ignoring case, so "O_42" and "o_42" both become "42".
     */
    fun cleanId(id: String) : String {
        return id.replace("O_", "", ignoreCase = true)
    }

    /**
     * Case-sensitive, unlike cleanId: "42" becomes "O_42" and "O_42" is kept unchanged.
     */
    private fun appendId(id: String): String {
        return if (id.startsWith("O_")) {
            id
        } else "O_$id"
    }

    class RecipeResult(
        val program: String,
        val temperature: Int,
        val duration: Int,
        val recipeId: String
    )

    /**
     * Presence is tested by requesting the package info; NameNotFoundException means the app is
     * absent.
     */
    fun installed(context: Context): Boolean {
        val packageManager: PackageManager = context.getPackageManager()
        return try {
            packageManager.getPackageInfo(OREGANO_PACKAGE, PackageManager.GET_ACTIVITIES)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }

    /**
     * setPackage limits the view intent to the Play Store app instead of a browser.
     */
    fun getPlayStoreIntent(): Intent {
        return Intent(Intent.ACTION_VIEW).apply {
            data = Uri.parse("https://play.google.com/store/apps/details?id=$OREGANO_PACKAGE")
            setPackage("com.android.vending")
        }
    }
}
