package com.obsatro.dih.client

/**
 * How a [SessionCode] came about: [DIH] for a code issued by DIH, every other value for a code
 * made locally because DIH gave none.
 */
enum class GenerationType {
    DIH,
    DIH_REPEAT,
    DIH_ERROR,
    TIMEOUT,
    CONNECTION_EXCEPTION,
    DEVICE_ID_NOT_PRESENTED
}
