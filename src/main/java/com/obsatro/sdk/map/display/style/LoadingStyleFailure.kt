package com.obsatro.sdk.map.display.style

/**
 * Why a map style could not be loaded.
 *
 * @property message A description of the failure.
 */
public sealed class LoadingStyleFailure(public open val message: String?) {
    /**
     * The style server answered with an error status.
     *
     * @property httpCode The HTTP status code, for example 403 for an invalid API key.
     */
    public data class HttpFailure(
        public val httpCode: Int,
        override val message: String?,
    ) : LoadingStyleFailure(message)

    /**
     * The style or a file it needs could not be read or understood.
     */
    public data class InternalFailure(
        override val message: String?,
    ) : LoadingStyleFailure(message)
}
