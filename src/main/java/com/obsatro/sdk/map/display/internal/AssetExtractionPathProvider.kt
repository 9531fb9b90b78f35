package com.obsatro.sdk.map.display.internal

import android.content.Context
import com.obsatro.sdk.common.android.getSdkFilesDir

/**
 * Where the engine unpacks the assets it needs, such as fonts and models.
 */
internal class AssetExtractionPathProvider(private val context: Context) {
    fun resolve(): String = context.getSdkFilesDir().resolve(DIRECTORY).apply { mkdirs() }.path

    private companion object {
        const val DIRECTORY = "map-assets"
    }
}
