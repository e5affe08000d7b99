/*
 * Room DAO for STProductInfo rows filtered by appliance type with LIKE. The argument matches
 * without regard to ASCII case and may hold % or _ wildcards.
 */
package it.pelralix.core.models.st

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query

@Dao
interface STProductInfoDao {
    @Query("SELECT * FROM stproductinfo WHERE appliance_type like :appliance_type")
    fun getAll(appliance_type:String): List<STProductInfo>
    @Insert
    fun insertAll(records: List<STProductInfo>)

    @Insert
    fun insert(record: STProductInfo)

    @Delete
    fun delete(record: STProductInfo)

    @Query("DELETE FROM stproductinfo where appliance_type like :appliance_type ")
    fun deleteAll(appliance_type: String)
}
