/*
 * MutableLiveData whose reads and observers substitute a fixed default whenever the stored value
 * is null, so callers see a non-null T.
 */
package it.pelralix.core.shared.extentions

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

class NonNullLiveData<T : Any>(private val defaultValue: T) : MutableLiveData<T>() {

    override fun getValue(): T = super.getValue() ?: defaultValue

    fun observe(owner: LifecycleOwner, body: T.() -> Unit) =
        observe(owner, Observer { t -> body(t ?: defaultValue) })
}
