/*
 * Builds a write command with a fixed ResTA value of 143, exposed both as a form-encoded string
 * and as a map with the same two entries.
 */
package it.pelralix.core.washer.zelig.helpers

import android.content.Context
import android.util.Log

import it.pelralix.core.washer.axibianca.model.Washer
import it.pelralix.core.washer.axibianca.model.command.Command

class CandyBiancaZeligReedemCommand(context: Context, appliance: Washer) : Command(context, appliance) {

	/**
	 * Body parameters (x-www-form-urlencoded) separated by ampersand
	 */
	override fun getParametersSerialized(): String {
			// parameterString resolves to getParameterString(), so the serialized body and
			// toString share one source.
			return parameterString
		}

	override fun getParameterString(): String {
			val builder = StringBuilder()
			builder.append("Write=1")
			builder.append("&ResTA=143")
			Log.d("CandyBiancaZeligRedeem", "Body parameters: $builder")
			return builder.toString()
		}

	override fun toString(): String {
		return parameterString
	}

	override fun getParametersMap(): Map<String, String> {
			val map = mutableMapOf<String, String>()
			map.put("Write", "1")
			map.put("ResTA", "143")
			return map
		}
}
