package it.pelralix.core.models.sousvide

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.io.Serializable

/**
 * Room entity for a sous-vide food category.
 * Only AppDatabase names this entity and nothing reads or writes its rows, so it holds just its
 * key.
 */
@Entity(tableName = "svcategory")
class SVCategory: Serializable {
    @PrimaryKey(autoGenerate = true)
    var categoryId:Long? = null
}
