/*
 * Room DAO for STRecipeStep rows, queried by appliance type alone or together with the owning
 * recipe's guid.
 */
package it.pelralix.core.models.st

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query

@Dao
interface STRecipeStepDao {
    @Query("SELECT * FROM strecipestep where appliance_type like :appliance_type")
    fun getAll(appliance_type:String): List<STRecipeStep>

    /**
     * Both filters use LIKE, so ASCII case is ignored and _ or % in a guid match other characters.
     * Callers needing exact matches filter again, as STRecipe.getSteps does.
     */
    @Query("SELECT * FROM strecipestep where appliance_type like :appliance_type and recipe_server_id like :recipe_server_id")
    fun getAllSteps(appliance_type: String,recipe_server_id: String): List<STRecipeStep>

    @Insert

    fun insertAll(records: List<STRecipeStep>)

    @Insert
    fun insert(record: STRecipeStep)

    @Delete
    fun delete(record: STRecipeStep)

    @Query("DELETE FROM strecipestep where appliance_type like :appliance_type ")
    fun deleteAll(appliance_type: String)
}
