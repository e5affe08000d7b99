package it.pelralix.core.shared

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData

/** MutableLiveData that yields a default value while no value is set. */
class VariableNN<T : Any>(defaultValue: T) : MutableLiveData<T>() {
    private val defaultValue: T

    init {
        this.defaultValue = defaultValue
    }

    override fun getValue(): T {
        // A null stored value, whether never set or posted as null, reads as the default.
        return super.getValue() ?: defaultValue
    }

    fun observe(owner: LifecycleOwner, body: (T) -> Unit) {
        // Observers receive the default instead of null, which matches the non-null body type.
        super.observe(owner, { o -> body.invoke(o ?: defaultValue) })
    }
}
