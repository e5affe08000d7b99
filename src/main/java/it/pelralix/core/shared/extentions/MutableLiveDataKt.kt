package it.pelralix.core.shared.extentions

import androidx.lifecycle.MutableLiveData

/**
 * Sets the value synchronously, so call it on the main thread.
 */
infix fun<T> MutableLiveData<T>.default(initialValue: T): MutableLiveData<T> = apply { value = initialValue }

/**
 * Same as default, under the name the view models call.
 */
fun<T> MutableLiveData<T>.default_(initialValue: T): MutableLiveData<T> = default(initialValue)
