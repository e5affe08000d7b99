/*
 * Room entity for a recipe parsed from JSON and stored per appliance type, with its steps kept as
 * separate STRecipeStep rows tied to it through guid. getInterface wraps the recipe in a
 * RecipeInterface that reads the fields at each call. Most getters turn nullable fields into empty
 * strings, and image names are built from appliance_type, id_string and a step number. getSteps
 * runs a blocking database query every time it is called.
 */
package it.pelralix.core.models.st

import android.text.TextUtils
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import it.pelralix.core.CandyApplication
import it.pelralix.core.classes.utilities.CandyStringUtility
import it.pelralix.core.datamanager.room.AppDatabase
import it.pelralix.core.microwave.StaticApplianceManager
import it.pelralix.core.microwave.interfaces.RecipeInterface
import it.pelralix.core.microwave.interfaces.RecipeStepInterface
import java.io.File
import java.io.Serializable

@Entity
class STRecipe: Serializable {
    @PrimaryKey(autoGenerate = true)
    var uid:Long? = null
    var appliance_type:String = ""
    

    @SerializedName("id_string")
    @Expose
    var id_string: String = ""
    
    @SerializedName("id")
    @Expose
    var guid: String = ""

    @SerializedName("title")
    @Expose
    var title: String = ""

    @SerializedName("category")
    @Expose
    var category: String? = ""

    @SerializedName("tags")
    @Expose
    var tags: String = ""

    @SerializedName("preparation")
    @Expose
    var preparation: String? = ""

    @SerializedName("minutes")
    @Expose
    var minutes: String = ""

    @SerializedName("cooking")
    @Expose
    var cooking: String? = ""


    @SerializedName("quantity")
    @Expose
    var quantity: String? = ""

    @SerializedName("ingredients")
    @Expose
    var ingredients: String? = ""

    @SerializedName("locale")
    @Expose
    var locale: String = ""

    @SerializedName("brand")
    @Expose
    var brand:Int = 0

    @SerializedName("position")
    @Expose
    var position:Int = 0

    fun getInterface(): RecipeInterface {
        return object : RecipeInterface {
            override fun getIngredients(): String {
                return this@STRecipe.ingredients ?: ""
            }

            override fun getSteps(): ArrayList<RecipeStepInterface> {


                // This query narrows by appliance type and guid with LIKE, which ignores ASCII
                // case and treats _ and % as wildcards. As a result it can also return steps of
                // other recipes: for example, the guid "a_1" also matches "ab1".
                val steps: List<STRecipeStep> =
                    AppDatabase.getInstance().stRecipeStepDao().getAllSteps(this@STRecipe.appliance_type, this@STRecipe.guid)
                val ary: ArrayList<RecipeStepInterface> = ArrayList()

                for (step in steps) {
                    // This exact, case-insensitive comparison drops those extra matches. Steps
                    // keep the order the query returned them in and are not sorted by position.
                    if (step.recipe_server_id.equals(this@STRecipe.guid, ignoreCase = true)) {
                        ary.add(step.getInterface())
                    }
                }
                return ary
            }

            override fun getStepImageFile(step: Int): File {
                // Step images append the step number to id_string: for example, "r12" with step 3
                // looks up "r12_3" for the appliance type.
                return File(StaticApplianceManager.getImagePath(this@STRecipe.id_string + "_" + step, this@STRecipe.appliance_type))
            }

            override fun getStepImageFileForDemo(step: Int): String {
                // For example, "Oven", "R12" and step 3 give "oven_r12_3".
                return (this@STRecipe.appliance_type
                        + "_" + this@STRecipe.id_string + "_"
                        + step).lowercase()
            }

            override fun getCooking(): String {
                return this@STRecipe.cooking ?: ""
            }

            override fun getQuantity(): String {
                if (this@STRecipe.preparation != null) this@STRecipe.preparation
                return this@STRecipe.quantity ?: ""
            }

            override fun getIdString(): String {
                return this@STRecipe.id_string
            }

            override fun getServerId(): String {
                return this@STRecipe.guid
            }

            override fun getTags(): String {
                return this@STRecipe.tags
            }

            override fun getMinutesLocalized(): String {
                // Empty minutes give an empty string, and "25" gives "25 min".
                return if (TextUtils.isEmpty(this@STRecipe.minutes)) "" else this@STRecipe.minutes + " min"
            }

            override fun getQuantityInt(): Int {
                var qty = 0
                try {
                    // Parses preparation. "4" gives 4, while null (which makes !! throw) or text
                    // such as "4-6" leaves 0, because the exception is swallowed.
                    qty = this@STRecipe.preparation!!.toInt()
                } catch (e: java.lang.Exception) {
                }
                return qty
            }

            override fun getImageFile(): File {
                return File(StaticApplianceManager.getImagePath(this@STRecipe.id_string, this@STRecipe.appliance_type))
            }

            override fun getDemoImageName(): String {
                return (this@STRecipe.appliance_type + "_" + this@STRecipe.id_string).lowercase()
            }

            override fun getCategory(): String {
                // A null category is passed as an empty string, and CandyStringUtility turns the
                // stored value into a display name using the application context.
                return CandyStringUtility.localizedPrograName(this@STRecipe.category ?: "", CandyApplication.getAppContext())
            }

            override fun getTitle(): String {
                return this@STRecipe.title
            }

        }
    }


}
