package com.obsatro.sdk.common.httpframework.bindings

import java.io.IOException

/**
 * A network failure after which the request may succeed when sent again, such as a timeout or a
 * lost connection.
 */
class RecoverableNetworkException(
    message: String?,
    cause: Throwable? = null,
) : IOException(message, cause)
