package it.pelralix.core.shared

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData

/** MutableLiveData that yields a default value while no value is set. */
class Variable<T>(defaultValue: T) : MutableLiveData<T>() {
    private val defaultValue: T

    init {
        this.defaultValue = defaultValue
    }

    /**
     * A null stored value, whether never set or set explicitly, reads as the default.
     */
    override fun getValue(): T {
        return super.getValue() ?: defaultValue
    }

    fun observe(owner: LifecycleOwner, body: (T?) -> Unit) {
        // Observers receive the default instead of null.
        super.observe(owner, { o -> body.invoke(o ?: defaultValue) })
    }
}
