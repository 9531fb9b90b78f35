package com.obsatro.sdk.map.display.internal

import com.obsatro.sdk.common.fileloader.LoaderResult
import com.obsatro.sdk.common.functional.Either
import com.obsatro.sdk.map.display.style.LoadingStyleFailure

/**
 * The loaded content, or why it could not be loaded as a style failure.
 */
internal fun <T> LoaderResult<T>.toEither(): Either<LoadingStyleFailure, T> = when (this) {
    is LoaderResult.Data -> Either.right(value)
    is LoaderResult.ServerErrorResponse -> Either.left(LoadingStyleFailure.HttpFailure(statusCode, message))
    is LoaderResult.IoFailure -> Either.left(LoadingStyleFailure.InternalFailure(message))
    is LoaderResult.InvalidUri -> Either.left(LoadingStyleFailure.InternalFailure(message))
}
