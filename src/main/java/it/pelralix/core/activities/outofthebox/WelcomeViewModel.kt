/*
 * Holds the current welcome screen in a lazily created LiveData that observers watch. setState
 * assigns the value directly, so it must be called on the main thread.
 */
package it.pelralix.core.activities.outofthebox

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class WelcomeViewModel : ViewModel() {

    val stateLiveData: MutableLiveData<WelcomeState> by lazy {
        MutableLiveData<WelcomeState>()
    }

    fun setState(state: WelcomeState) {
        stateLiveData.value = state
    }
}
