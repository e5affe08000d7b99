/*
 * Room entity for a product-info or accessory record, parsed from JSON and stored per appliance
 * type. getInterface exposes it as an AccessoryInterface that reads title and content at each
 * call, and derives its image from id_string and appliance_type.
 */
package it.pelralix.core.models.st

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import it.pelralix.core.microwave.StaticApplianceManager
import it.pelralix.core.microwave.interfaces.AccessoryInterface
import java.io.File
import java.io.Serializable

@Entity
class STProductInfo: Serializable {
    @PrimaryKey(autoGenerate = true)
    var uid:Long? = null
    var appliance_type:String = ""
    

    @SerializedName("id_string")
    @Expose
    var id_string: String = ""

    /**
     * The JSON key "id" is stored in guid, while id_string drives the image names.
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
    
    @SerializedName("locale")
    @Expose
    var locale: String = ""
    
    @SerializedName("brand")
    @Expose
    var brand:Int = 0

    @SerializedName("position")
    @Expose
    var position:Int = 0


    fun getInterface(): AccessoryInterface {
        return object : AccessoryInterface {
            override fun getImageFile(): File {
               // StaticApplianceManager resolves the path from id_string and appliance_type. The
               // File is only constructed here and is not checked for existence.
               return File(StaticApplianceManager.getImagePath(this@STProductInfo.id_string, this@STProductInfo.appliance_type))
            }

            override fun getDemoImageName(): String {
                // For example, "Hob" with id_string "P_2" gives "hob_p_2".
                return (this@STProductInfo.appliance_type + "_" + this@STProductInfo.id_string).lowercase()
            }

            override fun getDescription(): String {
                return this@STProductInfo.content
            }

            override fun getTitle(): String {
                return this@STProductInfo.title
            }

        }
    }
}
