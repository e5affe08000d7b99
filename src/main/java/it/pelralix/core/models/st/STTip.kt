/*
 * Room entity and Gson-mapped model for one appliance tip. The JSON fields fill its columns, and
 * the interface property wraps the current values as a TipInterface for display code.
 */
package it.pelralix.core.models.st

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import it.pelralix.core.microwave.StaticApplianceManager
import it.pelralix.core.microwave.interfaces.TipInterface
import java.io.File
import java.io.Serializable

@Entity
class STTip : Serializable {

    /**
     * This getter has no backing field. Each access builds a new adapter that reads the fields at
     * call time, so later edits show through and nothing extra is serialized.
     */
    val `interface`: TipInterface
        get() {
            return object : TipInterface {
                override fun getImageFile(): File {
                    return File(
                        StaticApplianceManager.getImagePath(
                            id_string,
                            appliance_type
                        )
                    )
                }

                override fun getDemoImageName(): String {
                    // For example, type "Oven" and id_string "Tip_1" give "oven_tip_1";
                    // lowercase() ignores the device locale.
                    return (appliance_type + "_" + id_string).lowercase()
                }

                override fun getDescription(): String {
                    return content
                }

                override fun getTitle(): String {
                    return title
                }
            }
        }

    @SerializedName("brand")
    @Expose
    var brand: Int = 0

    @SerializedName("position")
    @Expose
    var position: Int = 0

    /**
     * Null means the row is not yet stored; Room then generates the key on insert.
     */
    @PrimaryKey(autoGenerate = true)
    var uid: Long? = null

    var appliance_type: String = ""

    @SerializedName("id_string")
    @Expose
    var id_string: String = ""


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
}
