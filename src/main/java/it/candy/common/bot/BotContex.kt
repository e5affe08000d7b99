package it.candy.common.bot

import java.io.Serializable

/**
 * One parameter of a Dialogflow context: the context's name, the parameter key and its value.
 */
data class BotContex(val name: String, val key: String, val value: Serializable) : Serializable
