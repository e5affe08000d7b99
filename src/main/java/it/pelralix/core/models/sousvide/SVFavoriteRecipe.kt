package it.pelralix.core.models.sousvide

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.io.Serializable

/**
 * Room entity for a sous-vide recipe marked as favourite.
 * Only AppDatabase names this entity and nothing reads or writes its rows, so it holds just its
 * key.
 */
@Entity(tableName = "svfavoriterecipe")
class SVFavoriteRecipe: Serializable {
    @PrimaryKey(autoGenerate = true)
    var favoriteId:Long? = null
}
