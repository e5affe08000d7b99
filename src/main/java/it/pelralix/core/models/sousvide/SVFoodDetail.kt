package it.pelralix.core.models.sousvide

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.io.Serializable

/**
 * Room entity for the cooking detail of a sous-vide food.
 * Only AppDatabase names this entity and nothing reads or writes its rows, so it holds just its
 * key.
 */
@Entity(tableName = "svfooddetail")
class SVFoodDetail: Serializable {
    @PrimaryKey(autoGenerate = true)
    var detailId:Long? = null
}
