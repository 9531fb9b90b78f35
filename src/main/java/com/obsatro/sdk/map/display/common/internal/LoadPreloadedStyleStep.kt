package com.obsatro.sdk.map.display.common.internal

import android.net.Uri
import com.obsatro.sdk.common.functional.Either
import com.obsatro.sdk.map.display.style.LoadingStyleFailure
import com.obsatro.sdk.map.display.style.domain.CompoundStyle

/**
 * Loads the main and, when it has its own URI, the dark variant of a style and stores the files
 * they need on the device. Each step registers in [callbacks] how to undo it, so a failed or
 * cancelled load leaves nothing behind.
 */
internal suspend fun LoadPreloadedStyleStep(
    callbacks: SuspendingCallbackRegistry,
    controller: StyleLoadingController,
    styleUri: Uri,
    layerMappingUri: Uri?,
    darkStyleUri: Uri,
    darkLayerMappingUri: Uri?,
): Either<LoadingStyleFailure, CompoundStyle> {
    val main = when (val loaded = controller.styleLoader.loadStyle(styleUri, layerMappingUri, false)) {
        is Either.Left -> return loaded
        is Either.Right -> loaded.rightValue
    }
    callbacks.register(StyleUnloadLambda(controller, main))
    val dark = if (darkStyleUri == styleUri) {
        null
    } else {
        when (val loaded = controller.styleLoader.loadStyle(darkStyleUri, darkLayerMappingUri, true)) {
            is Either.Left -> return loaded
            is Either.Right -> loaded.rightValue.also { callbacks.register(StyleUnloadLambda(controller, it)) }
        }
    }
    return controller.styleContentPreloader.preload(CompoundStyle(main = main, dark = dark))
        .onRight { preloaded -> callbacks.register { controller.styleContentPreloader.unload(preloaded) } }
}
