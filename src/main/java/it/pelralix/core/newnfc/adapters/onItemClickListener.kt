/*
 * Declares a callback that receives a clicked entry's title as text.
 */
package it.pelralix.core.newnfc.adapters

interface onItemClickListener {
    fun onClick(title: String)
}
