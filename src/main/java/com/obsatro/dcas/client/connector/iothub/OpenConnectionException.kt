package com.obsatro.dcas.client.connector.iothub

/**
 * Thrown when the connection to the IoT Hub could not be opened.
 *
 * @param isRetryable whether opening again may succeed
 * @param innerException the failure
 */
class OpenConnectionException(
    isRetryable: Boolean,
    innerException: Exception
) : Exception(innerException) {
    /**
     * Whether opening again may succeed.
     */
    val recoverable: Boolean = isRetryable
}
