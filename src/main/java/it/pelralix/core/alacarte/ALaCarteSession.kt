/*
 * Keeps a flow's shared state: string parameters, context objects by key, and the current step
 * index.
 */
package it.pelralix.core.alacarte

class ALaCarteSession {

    var params: MutableMap<String, Any> = mutableMapOf()
    var contexts: MutableMap<String, Any> = mutableMapOf()

    var currentStep: Int = 0

    fun putParameter(key: String, value: String) {
        params[key] = value
    }

    fun getParameter(key: String): String {
        // Throws if the key is missing or its value is not a String, since the cast is
        // non-nullable.
        return params[key] as String
    }

    fun putContext(key: String, value : Any) {
        contexts[key] = value
    }

    fun getContext(key: String): MutableMap<String, Any>? {
        return contexts[key] as MutableMap<String, Any>?
    }

}
