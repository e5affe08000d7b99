/*
 * One enrollment instruction, an image reference and its text, parsed from JSON by Gson.
 */
package it.pelralix.core.activities.enrollment

data class EnrolmentStep(
   val image: String,
   val text: String
)
