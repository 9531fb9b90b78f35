package com.obsatro.sdk.asset

import android.content.Context
import com.obsatro.sdk.asset.internal.AndroidDrawingSurface
import com.obsatro.sdk.asset.internal.AndroidResourceLoader
import com.obsatro.sdk.asset.internal.roadshield.RoadShieldGenerator
import com.obsatro.sdk.asset.internal.sign.SignGeneratorFactory
import com.obsatro.sdk.common.Result
import com.obsatro.sdk.common.graphics.Bitmap

/**
 * The RoadShieldIconProvider class provides access to purpose-built icons.
 *
 * @property styleMode The style mode used to generate the icons.
 */
class RoadShieldIconProvider(context: Context) {

    /**
     * Display density scales every size the generators draw; at 3.0, for example, a 4-unit corner
     * radius becomes 12 pixels.
     */
    private val scalingFactor = context.resources.displayMetrics.density
    private val resourceLoader = AndroidResourceLoader(context)
    /**
     * One surface is shared by every generator, and each initialiseSurface call replaces its
     * bitmap and canvas, so overlapping calls would draw onto the same canvas.
     */
    private val surface = AndroidDrawingSurface(context, resourceLoader)
    private var roadShieldGenerator: RoadShieldGenerator =
        RoadShieldGenerator(scalingFactor, resourceLoader, StyleMode.Main, surface)

    /**
     * Gets or sets the style mode used to generate icons. Defaults to [StyleMode.Main].
     */
    var styleMode = StyleMode.Main
        set(value) {
            field = value
            // The generator is rebuilt because it receives the style mode only when constructed.
            roadShieldGenerator =
                RoadShieldGenerator(scalingFactor, resourceLoader, value, surface)
        }

    /**
     * Generates a bitmap of an exit sign for the specified [reference] and [content].
     *
     * @param reference The reference for the exit sign. For example the reference for an exit sign
     * indicating route VI-9 is "VI-9".
     * @param content The content of the sign. For example the content of the exit sign containing
     * the location names would be the place names "Halifax" and "Annapolis Royal".
     *
     * @return The generated icon.
     */
    fun provideExitSignIcon(reference: String, content: String): Result<Bitmap, RoadShieldIconProviderFailure> =
        runCatching {
            // A new sign generator is built on every call, so it always uses the current
            // styleMode.
            SignGeneratorFactory.create(reference, scalingFactor, styleMode, surface).generate(content)
        }.fold(
            onSuccess = { bitmap ->
                Result.success(bitmap)
            },
            onFailure = { throwable ->
                Result.failure(RoadShieldIconProviderFailure.GenericFailure(throwable.message ?: ""))
            },
        )

    /**
     * Generates a road shield icon for the specified [reference] and [content].
     *
     * @param reference The reference for the road shield.
     * @param content The text to display on the shield.
     *
     * @return The generated shield icon.
     */
    fun provideRoadShieldIcon(reference: String, content: String): Result<Bitmap, RoadShieldIconProviderFailure> =
        runCatching {
            // Any exception thrown here becomes a GenericFailure, and a missing exception message
            // becomes an empty string.
            roadShieldGenerator.generate(reference, content)
        }.fold(
            onSuccess = { bitmap ->
                Result.success(bitmap)
            },
            onFailure = { throwable ->
                Result.failure(RoadShieldIconProviderFailure.GenericFailure(throwable.message ?: ""))
            },
        )
}
