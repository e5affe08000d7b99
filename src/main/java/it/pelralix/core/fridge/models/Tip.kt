/*
 * Serializable tip with a name, thumbnail path, image path and description.
 */
package it.pelralix.core.fridge.models

import java.io.Serializable

class Tip(val name: String,
          val thumbPath: String,
          val imagePath: String,
          val description: String)
    : Serializable
