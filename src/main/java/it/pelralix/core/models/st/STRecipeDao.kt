/*
 * Room DAO for STRecipe rows, selected or deleted by appliance type with LIKE. Matching ignores
 * ASCII case, and % or _ in the argument act as wildcards.
 */
package it.pelralix.core.models.st

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface STRecipeDao {


    @Query("SELECT * FROM strecipe where appliance_type like :appliance_type")
    fun getAll(appliance_type:String): List<STRecipe>
    /**
     * REPLACE overwrites a row only when a record's uid already exists. Records with a null uid
     * are inserted as new rows.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(records: List<STRecipe>)

    @Insert
    fun insert(record: STRecipe)

    @Delete
    fun delete(record: STRecipe)

    @Query("DELETE FROM strecipe where appliance_type like :appliance_type ")
    fun deleteAll(appliance_type: String)

}
