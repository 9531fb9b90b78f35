package com.obsatro.sdk.navigation.ui.internal

import androidx.lifecycle.LiveData

internal class SignStateProvider(
    private val owner: NavigationUiViewModel,
) : () -> LiveData<String> {
    /**
     * Reads the owner's current exit number each call rather than a stored snapshot.
     */
    override fun invoke() = owner.guidanceLiveData.exitNumber
}
