/*
 * Room DAO for STOOB rows grouped by appliance type. Its LIKE filters ignore ASCII case and treat
 * % or _ in the argument as wildcards.
 */
package it.pelralix.core.models.st

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface STOobDao {
    @Query("SELECT * FROM stoob where appliance_type like :appliance_type")
    fun getAll(appliance_type:String): List<STOOB>
    /**
     * REPLACE overwrites a row only when a record already carries that row's uid.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(records: List<STOOB>)

    @Insert
    fun insert(record: STOOB):Long

    @Delete
    fun delete(record: STOOB)

    @Query("DELETE FROM stoob where appliance_type like :appliance_type ")
    fun deleteAll(appliance_type: String)
}
