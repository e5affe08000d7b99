package it.candy.common.bot

import java.io.Serializable

/**
 * One value of a Dialogflow context sent with a query: the context name, the parameter key and its
 * value. Equal entries are kept once (DataService.addContext).
 */
data class BotContex(val name: String, val key: String, val value: Serializable)
