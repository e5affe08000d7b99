@file:JvmName("VariableKt")

package it.pelralix.core.shared

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

/** observes the live data, calling the lambda only for non-null values */
fun <T> LifecycleOwner.observe(liveData: LiveData<T>, lambda: (T) -> Unit) {
    // Null values are dropped, so the lambda never receives null.
    liveData.observe(this, Observer { o -> o?.let { lambda.invoke(it) } })
}
