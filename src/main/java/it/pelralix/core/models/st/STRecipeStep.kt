/*
 * Room entity for one recipe step, scoped by appliance_type and linked to its recipe through
 * recipe_server_id, which holds the recipe's guid. getInterface exposes the description and
 * position. It always reports watt and minutes as empty strings and cooking as false.
 */
package it.pelralix.core.models.st

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import it.pelralix.core.microwave.interfaces.RecipeStepInterface
import java.io.Serializable

@Entity
class STRecipeStep: Serializable {
    @PrimaryKey(autoGenerate = true)
    var uid:Long? = null
    var appliance_type:String = ""
    /**
     * Only description and position come from JSON, so this field and appliance_type must be set
     * before storing, because STRecipe.getSteps finds steps by both.
     */
    var recipe_server_id:String = ""

    

    
    
    @SerializedName("description")
    @Expose
    var description: String = ""
    @SerializedName("position")
    @Expose
    var position: Int = 0

    fun getInterface(): RecipeStepInterface {
        return object : RecipeStepInterface {
            override fun getPosition(): Int {
                return this@STRecipeStep.position
            }

            override fun getWattLocalized(): String {
                return ""
            }

            override fun getMinutesLocalized(): String {
                return ""
            }

            override fun getDescription(): String {
                return this@STRecipeStep.description
            }

            override fun getHasCooking(): Boolean {
                return false
            }

        }
    }


}
