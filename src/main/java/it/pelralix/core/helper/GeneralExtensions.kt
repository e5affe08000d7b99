/*
 * A reified fromJson that passes a TypeToken, so generic target types deserialize.
 */
package it.pelralix.core.helper

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

inline fun <reified T> Gson.fromJson(json: String) = Gson().fromJson<T>(json, object: TypeToken<T>() {}.type)
