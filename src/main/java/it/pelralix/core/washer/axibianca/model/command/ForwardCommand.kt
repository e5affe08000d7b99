/*
 * Command that carries a raw parameter string and returns it unchanged as its parameter string,
 * its serialized form and its text, with start cleared.
 */
package it.pelralix.core.washer.axibianca.model.command

import android.content.Context

import it.pelralix.core.washer.axibianca.model.Washer

class ForwardCommand(context: Context, washer: Washer, parms: String) : Command(context, washer) {

    val forwardParams: String

    init {
        this.forwardParams = parms
        // Cleared at construction, after the base Command constructor has already run.
        this.start = false
    }

    override fun getParameterString(): String {
        return this.forwardParams
    }

    override fun toString(): String {
        return getParameterString()
    }

    override fun getParametersSerialized(): String {
        return this.forwardParams
    }
}
