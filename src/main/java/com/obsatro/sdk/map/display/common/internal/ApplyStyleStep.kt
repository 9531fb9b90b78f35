package com.obsatro.sdk.map.display.common.internal

import com.obsatro.sdk.common.functional.Either
import com.obsatro.sdk.map.display.style.LoadingStyleFailure
import com.obsatro.sdk.map.display.style.domain.CompoundStyle

/**
 * Builds the raw style text of both variants of [style], ready for the engine. A style whose
 * layers do not fit its template fails here, before anything is shown.
 */
internal fun ApplyStyleStep(
    controller: StyleLoadingController,
    style: CompoundStyle,
    callbacks: SuspendingCallbackRegistry,
): Either<LoadingStyleFailure, CompoundStyle> {
    controller.ensureOpen()
    return runCatching { StylePreparer(style).prepareStyles() }.fold(
        onSuccess = { Either.right(style) },
        onFailure = { Either.left(LoadingStyleFailure.InternalFailure(it.message)) },
    )
}
