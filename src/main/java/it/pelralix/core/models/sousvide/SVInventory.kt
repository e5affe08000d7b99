/*
 * Room entity for one sous-vide inventory item that saves, updates and deletes itself through a
 * DAO, fetched from the shared AppDatabase instance on every call. Its dates are shown as
 * day/month/year strings.
 */
package it.pelralix.core.models.sousvide

import androidx.room.Entity
import androidx.room.PrimaryKey
import it.pelralix.core.datamanager.room.AppDatabase
import it.pelralix.core.microwave.SVEditActivity
import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.Date

@Entity(tableName = "svinventory")
class SVInventory: Serializable{
    @PrimaryKey(autoGenerate = true)
    var inventoryId:Long? = null
    var container_id:String=""
    var date:Date = Date()
    var name:String=""
    /**
     * These defaults take the first entry of lists held on SVEditActivity, so those lists must be
     * non-empty whenever an instance is built.
     */
    var category:String = SVEditActivity.categoriesList[0]
    var destination:String = SVEditActivity.storageDestinationList[0]
    var status:String = SVEditActivity.statusList[0]
    var felling:Boolean = false
    /**
     * Starts as the same Date object that date holds.
     */
    var expiring_date:Date = date



    /**
     * Returns Room's new row id but does not store it in inventoryId, and update and delete find
     * their row by that key.
     */
    fun save():Long {
        return dao().insert(this)
    }

    fun update(){
        dao().update(this)
    }

    fun delete(){
        dao().delete(this)
    }

    fun dateString():String{
        return SimpleDateFormat("dd/MM/yyyy").format(date)
    }

    fun expireDateString():String{
        return SimpleDateFormat("dd/MM/yyyy").format(expiring_date)
    }

    companion object{
        fun findWithContainerId(container_id:String) = dao().findWithContainerId(container_id)
        fun getAll()=dao().getAll()
        fun dao():SVInventoryDao{
            return AppDatabase.getInstance().svInventoryDao()
        }

    }

}
