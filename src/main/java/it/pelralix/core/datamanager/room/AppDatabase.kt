/*
 * Room database over eleven entities with six DAO accessors, opened as one lazily built
 * process-wide instance. getInstance builds it on first use from the application context. In demo
 * mode the build first overwrites the on-disk file with the bundled asset of the same name. reset
 * closes the instance and clears it, so the next getInstance call builds it again and, in demo
 * mode, copies the asset again.
 */
package it.pelralix.core.datamanager.room

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import it.pelralix.core.CandyApplication
import it.pelralix.core.models.sousvide.SVCategory
import it.pelralix.core.models.sousvide.SVFavoriteRecipe
import it.pelralix.core.models.sousvide.SVFood
import it.pelralix.core.models.sousvide.SVFoodDetail
import it.pelralix.core.models.sousvide.SVFoodNutrient
import it.pelralix.core.models.sousvide.SVInventory
import it.pelralix.core.models.sousvide.SVInventoryDao
import it.pelralix.core.models.st.STOOB
import it.pelralix.core.models.st.STOobDao
import it.pelralix.core.models.st.STProductInfo
import it.pelralix.core.models.st.STProductInfoDao
import it.pelralix.core.models.st.STRecipe
import it.pelralix.core.models.st.STRecipeDao
import it.pelralix.core.models.st.STRecipeStep
import it.pelralix.core.models.st.STRecipeStepDao
import it.pelralix.core.models.st.STTip
import it.pelralix.core.models.st.STTipDao
import java.io.File
import java.io.FileOutputStream

/**
 * Version 3 is the schema version Room records in the file; exportSchema asks Room to write the
 * schema out as JSON at build time.
 */
@Database(
    entities = [
        SVCategory::class,
        SVFavoriteRecipe::class,
        SVFood::class,
        SVFoodDetail::class,
        SVFoodNutrient::class,
        SVInventory::class,
        STOOB::class,
        STProductInfo::class,
        STRecipe::class,
        STRecipeStep::class,
        STTip::class
    ],
    version = 3,
    exportSchema = true)
@TypeConverters(Converters::class)
abstract class AppDatabase : RoomDatabase() {

    abstract fun svInventoryDao(): SVInventoryDao
    abstract fun stOobDao(): STOobDao

    abstract fun stRecipeDao(): STRecipeDao
    abstract fun stProductInfoDao(): STProductInfoDao

    abstract fun stTipDao(): STTipDao

    abstract fun stRecipeStepDao(): STRecipeStepDao



    companion object {

        val DB_NAME = "candy_static.sql"

        /**
         * Volatile so a thread reading outside the lock sees an instance fully published by
         * another thread.
         */
        @Volatile private var shared: AppDatabase? = null

        @JvmStatic
        fun getInstance(): AppDatabase {
                // Double-checked locking: the unlocked read is the fast path, and the second read
                // inside the lock stops two threads from both building.
                return shared ?: synchronized(this) {
                    val instance = shared ?: buildDatabase(CandyApplication.getAppContext()).also {
                        shared = it
                    }
                    // This return is non-local: it leaves getInstance from inside the inline
                    // synchronized block.
                    return instance
                }
            }

        private fun buildDatabase(context: Context): AppDatabase {
            // In demo mode the bundled database asset replaces the local copy
            if (CandyApplication.isDemo(CandyApplication.getAppContext())) {
                // Any failure while deleting or copying is only printed, and the build below still
                // runs on whatever file is left, which may be none.
                try {
                    val dbFile: File = context.getDatabasePath(DB_NAME)
                    if (dbFile.exists()) {
                        dbFile.delete()
                    }
                    // The asset name and the database file name are the same DB_NAME, so Room
                    // opens exactly the copied file.
                    context.assets.open(DB_NAME).use { inputStream ->
                        FileOutputStream(dbFile).use { outStream ->
                            inputStream.copyTo(outStream)
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            // allowMainThreadQueries lets DAO calls run on the UI thread without Room throwing.
            return Room.databaseBuilder(context,AppDatabase::class.java, DB_NAME).allowMainThreadQueries().build()
        }

        @JvmStatic
        fun reset() {
            // After close the old instance must not be used; callers need to fetch a fresh one
            // through getInstance.
            shared?.close()
            shared = null

        }
    }
}
