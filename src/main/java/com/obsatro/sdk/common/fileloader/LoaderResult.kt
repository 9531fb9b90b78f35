package com.obsatro.sdk.common.fileloader

/**
 * The outcome of loading a URI with a [FileLoader].
 */
sealed class LoaderResult<out T> {
    /**
     * The URI was loaded.
     *
     * @property value The loaded content.
     */
    data class Data<out T>(val value: T) : LoaderResult<T>()

    /**
     * The server answered with an error status.
     *
     * @property message The description of the failure.
     * @property statusCode The HTTP status code.
     */
    data class ServerErrorResponse(val message: String, val statusCode: Int) : LoaderResult<Nothing>()

    /**
     * Reading or writing the content failed.
     *
     * @property message The description of the failure.
     * @property cause The exception that caused it.
     */
    data class IoFailure(val message: String, val cause: Throwable) : LoaderResult<Nothing>()

    /**
     * The URI cannot be loaded: it is malformed or no handler supports it.
     *
     * @property message The description of the failure.
     */
    data class InvalidUri(val message: String) : LoaderResult<Nothing>()

    /**
     * Maps the content of [Data]; failures are passed on unchanged.
     */
    inline fun <R> map(transform: (T) -> R): LoaderResult<R> = when (this) {
        is Data -> Data(transform(value))
        is ServerErrorResponse -> this
        is IoFailure -> this
        is InvalidUri -> this
    }
}
