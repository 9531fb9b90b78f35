package com.obsatro.sdk.map.display.common.internal

import com.obsatro.sdk.common.functional.Either
import com.obsatro.sdk.map.display.style.LoadingStyleFailure
import com.obsatro.sdk.map.display.style.domain.CompoundStyle
import com.obsatro.sdk.map.display.style.domain.Style

/**
 * Builds the raw style text of both variants of [style], ready for the engine. A style whose
 * layers do not fit its template fails here, before anything is shown. A reload of the style
 * shown keeps the visibility its layers were given.
 */
internal fun ApplyStyleStep(
    controller: StyleLoadingController,
    style: CompoundStyle,
    callbacks: SuspendingCallbackRegistry,
): Either<LoadingStyleFailure, CompoundStyle> {
    controller.ensureOpen()
    val shown = controller.styleRepository.current?.takeIf { it.main.id == style.main.id }
    val applied = shown?.let { CompoundStyle(style.main.withVisibilityOf(it.main), style.dark?.withVisibilityOf(it.dark)) } ?: style
    return runCatching { StylePreparer(applied).prepareStyles() }.fold(
        onSuccess = { Either.right(applied) },
        onFailure = { Either.left(LoadingStyleFailure.InternalFailure(it.message)) },
    )
}

/**
 * This style with the visibility that [shown] gives the layer of the same place and name.
 */
private fun Style.withVisibilityOf(shown: Style?): Style = copy(
    layers = layers.mapIndexed { i, layer ->
        shown?.layers?.getOrNull(i)?.takeIf { it.name == layer.name }?.let { layer.copy(isVisible = it.isVisible) } ?: layer
    },
)
