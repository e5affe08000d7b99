/*
 * Room entity for one out-of-the-box item, filled from JSON through its Gson field names and
 * stored per appliance type. getInterface wraps the record in an OutOfTheBoxInterface whose
 * getters read the record's fields at each call, and whose image lookups are keyed by
 * appliance_type and id_string.
 */
package it.pelralix.core.models.st

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import it.pelralix.core.microwave.StaticApplianceManager
import it.pelralix.core.microwave.interfaces.OutOfTheBoxInterface
import java.io.File
import java.io.Serializable
import java.util.Locale

@Entity
class STOOB: Serializable {
    @PrimaryKey(autoGenerate = true)
    var uid:Long? = null
    var appliance_type:String = ""
    

    @SerializedName("id_string") 
    @Expose
    var id_string: String = ""

    /**
     * The JSON key "id" is stored in guid, while id_string is the key used to build image names.
     */
    @SerializedName("id")
    @Expose
    var guid: String = ""
    
    @SerializedName("title")
    @Expose
    var title: String = ""
    
    @SerializedName("content")
    @Expose
    var content: String = ""

    @SerializedName("brand")
    @Expose
    var brand:Int = 0

    @SerializedName("position")
    @Expose
    var position:Int = 0

    @SerializedName("locale")
    @Expose
    var locale: String = Locale.ENGLISH.language


    fun getInterface(): OutOfTheBoxInterface {
        return object : OutOfTheBoxInterface {
            override fun getTitle(): String {
                return this@STOOB.title
            }

            override fun getDescription(): String {
                return this@STOOB.content
            }

            override fun getDemoImageName(): String {
                // For example, appliance_type "Oven" with id_string "A1" gives "oven_a1".
                return (this@STOOB.appliance_type + "_" + this@STOOB.id_string).lowercase()
            }

            override fun getImageFile(): File {
                // StaticApplianceManager supplies the path. The File is only constructed here and
                // is not checked for existence.
                val f: String = StaticApplianceManager.getImagePath(this@STOOB.id_string, this@STOOB.appliance_type)
                return File(f)
            }
        }
    }


}
