/*
 * Gives Serializable types JSON round-tripping through Gson: an instance encodes itself, and the
 * companion decodes a string into a given class.
 */
package it.pelralix.core.shared.extentions

import com.google.gson.Gson

import java.io.Serializable

interface Codable : Serializable {

    fun toJsonString(): String {
        val gson = Gson()
        return gson.toJson(this)
    }


    companion object {

        /**
         * Returns null, after printing the stack trace, when Gson throws.
         */
        fun <T> fromJsonString(json: String, classOfT: Class<T>): T? {
            var t: T? = null
            try {
                val gson = Gson()
                t = gson.fromJson(json, classOfT)
            } catch (e: Exception) {
                e.printStackTrace()
                return t
            }

            return t
        }
    }


}
