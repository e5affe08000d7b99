package it.pelralix.core.washer.zelig.helpers

import android.content.Context
import android.util.Log

import it.pelralix.core.washer.axibianca.model.Washer
import it.pelralix.core.washer.axibianca.model.command.Command

/**
 * Command that always writes ResTA=143, with no other input.
 */
class CandyBiancaZeligReedemCommand(context: Context, washer: Washer) : Command(context, washer) {

	/**
	 * Body parameters (x-www-form-urlencoded) separated by ampersand
	 */
	override val parametersSerialized: String
		get() {
			// The serialized body and parametersMap must carry the same pairs.
			return parameterString
		}

	override val parameterString: String
		get() {
			val builder = StringBuilder()
			builder.append("Write=1")
			builder.append("&ResTA=143")
			// Logs on every read, so each serialization writes one debug line.
			Log.d("CandyBiancaZeligRedeem", "Body parameters: $builder")
			return builder.toString()
		}

	override fun toString(): String {
		return parameterString
	}

	override val parametersMap: Map<String, String>
		get() {
			val map = mutableMapOf<String, String>()
			map.put("Write", "1")
			map.put("ResTA", "143")
			return map
		}
}
