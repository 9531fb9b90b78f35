package com.obsatro.sdk.navigation.ui.internal

import android.graphics.Bitmap
import androidx.lifecycle.LiveData

internal class GuidanceProvider(
    private val owner: NavigationUiViewModel,
) : () -> LiveData<Bitmap?> {
    /**
     * Reads the owner's current exit sign icon on every call. Nothing is cached.
     */
    override fun invoke() = owner.guidanceLiveData.exitSignIcon
}
