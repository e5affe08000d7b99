/*
 * Splits a JWT on dots and decodes each segment as URL-safe Base64 into a string. It returns a map
 * with "header" for the first segment, "body" for the second, and the index for any later one.
 */
package it.pelralix.core.salesforce

import android.util.Base64

class SFJWTParser {

    companion object {

        const val KEY_HEADER  = "header"

        const val KEY_BODY = "body"

        @JvmStatic
        fun parse(jwt: String): Map<String, String> {

            val values = jwt.split(".").map {
                String(Base64.decode(it, Base64.URL_SAFE))
            }

            val keys = values.mapIndexed { index, s ->

                return@mapIndexed if (index == 0)
                    KEY_HEADER to s
                else if (index == 1)
                    KEY_BODY to s
                else
                    "$index" to s
            }.toMap()

            return keys
        }
    }
}
