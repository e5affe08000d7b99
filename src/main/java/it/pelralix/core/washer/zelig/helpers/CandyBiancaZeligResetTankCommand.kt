/*
 * Builds a write command whose ResTA value is the bit of the chosen tank option, offered both as a
 * form-encoded string and as a matching map.
 */
package it.pelralix.core.washer.zelig.helpers

import android.content.Context
import android.util.Log

import it.pelralix.core.washer.axibianca.model.Washer
import it.pelralix.core.washer.axibianca.model.command.Command

/**
 * Sends ResTA with the bit of the given tank option.
 */
class CandyBiancaZeligResetTankCommand(context: Context, appliance: Washer, val tank: ZeligTankOptionSet) : Command(context, appliance) {

	/**
	 * Body parameters (x-www-form-urlencoded) separated by ampersand
	 */
	override fun getParametersSerialized(): String {
			return parameterString
		}

	override fun getParameterString(): String {
			val builder = StringBuilder()
			builder.append("Write=1")
			// The bit is written in decimal: tankC gives "Write=1&ResTA=4", and tankD gives
			// "Write=1&ResTA=8".
			builder.append("&ResTA=" + tank.bit.toString())
			Log.d("CandyBiancaZeligReset", "Body parameters: $builder")
			return builder.toString()
		}

	override fun toString(): String {
		return parameterString
	}

	override fun getParametersMap(): Map<String, String> {
			val map = mutableMapOf<String, String>()
			map.put("Write", "1")
			// This must stay in step with getParameterString, which builds the same pair as text.
			map.put("ResTA", tank.bit.toString())
			return map
		}
}
