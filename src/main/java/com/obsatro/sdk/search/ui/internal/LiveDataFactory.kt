/*
 * Supplies a new, empty MutableLiveData of String on every call.
 */
package com.obsatro.sdk.search.ui.internal

import androidx.lifecycle.MutableLiveData

internal object LiveDataFactory : () -> MutableLiveData<String> {

    override fun invoke() = MutableLiveData<String>()
}
