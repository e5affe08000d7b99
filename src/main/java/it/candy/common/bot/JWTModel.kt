/*
 * Holds the project_id that getToken reads from the decoded credential JSON, which it parses with
 * Gson.
 */
package it.candy.common.bot

import kotlinx.serialization.Serializable

@Serializable
data class JWTModel(val project_id: String) {

}
