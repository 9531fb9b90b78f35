package com.obsatro.sdk.navigation.ui.internal

import android.graphics.Bitmap
import androidx.lifecycle.LiveData

internal class SignProvider(
    private val owner: NavigationUiViewModel,
) : () -> LiveData<List<Bitmap>> {
    /**
     * Reads the owner's current road shield images on every invocation. Nothing is cached.
     */
    override fun invoke() = owner.guidanceLiveData.shields
}
