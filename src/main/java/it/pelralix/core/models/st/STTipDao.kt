/*
 * Room access for STTip rows: inserting, deleting, and reading or clearing them by appliance type.
 */
package it.pelralix.core.models.st

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query

@Dao
interface STTipDao {

    @Insert
    fun insertAll(records: List<STTip>)

    @Insert
    fun insert(record: STTip)

    @Delete
    fun delete(record: STTip)

    /**
     * SQLite LIKE matches ASCII letters case-insensitively, and any % or _ in the argument acts as
     * a wildcard.
     */
    @Query("SELECT * FROM sttip where appliance_type like :appliance_type")
    fun getAll(appliance_type: String): List<STTip>

    @Query("DELETE FROM sttip where appliance_type like :appliance_type ")
    fun deleteAll(appliance_type: String)
}
