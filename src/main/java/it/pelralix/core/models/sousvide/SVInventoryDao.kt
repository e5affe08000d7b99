/*
 * Room DAO for the svinventory table: lookups by container id, by primary key or for all rows,
 * plus insert, bulk insert, update and delete.
 */
package it.pelralix.core.models.sousvide

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update

@Dao
interface SVInventoryDao{
    @Query("SELECT * FROM svinventory where container_id=:container_id")
    fun findWithContainerId(container_id:String):List<SVInventory>

    @Query("SELECT * FROM svinventory where inventoryId=:inventoryId")
    fun getInventory(inventoryId:Long):SVInventory

    @Query("SELECT * FROM svinventory")
    fun getAll():List<SVInventory>

    @Insert
    fun insert(gardenPlanting:SVInventory):Long

    @Insert
    fun insertAll(invetories:List<SVInventory>)

    @Update
    fun update(gardenPlanting:SVInventory)


    @Delete
    fun delete(gardenPlanting:SVInventory)

}
