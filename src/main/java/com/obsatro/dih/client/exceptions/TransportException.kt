package com.obsatro.dih.client.exceptions

import java.io.IOException

/**
 * Thrown when no answer could be read from the DIH service.
 */
class TransportException(message: String, cause: Throwable) : IOException(message, cause)
