package it.pelralix.core.shared

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel

/**
 * A view model that follows the lifecycle it is given: onResume and onPause run when the owner
 * (the screen that made it) is resumed and paused.
 */
open class BaseViewModel(lifecycle: Lifecycle) : ViewModel(), DefaultLifecycleObserver {

    init {
        lifecycle.addObserver(this)
    }

    override fun onResume(owner: LifecycleOwner) {
        onResume()
    }

    override fun onPause(owner: LifecycleOwner) {
        onPause()
    }

    open fun onResume() {}

    open fun onPause() {}
}
