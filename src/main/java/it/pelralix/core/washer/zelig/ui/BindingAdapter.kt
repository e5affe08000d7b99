/*
 * Underlines a TextView through its paint flags when underlined is true; false leaves flags
 * unchanged.
 */
package it.pelralix.core.washer.zelig.ui

import android.graphics.Paint
import android.widget.TextView

import androidx.databinding.BindingAdapter

@BindingAdapter("underlined")
fun underlineText(textview: TextView, active: Boolean) {
    if (active) textview.paintFlags = textview.paintFlags or Paint.UNDERLINE_TEXT_FLAG
}
