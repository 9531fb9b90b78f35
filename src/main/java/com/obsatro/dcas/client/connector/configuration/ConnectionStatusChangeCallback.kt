package com.obsatro.dcas.client.connector.configuration

/**
 * The wait time after disconnection to attempt a reconnection.
 */
internal const val TIME_TO_WAIT_AFTER_DISCONNECTED = 10L
