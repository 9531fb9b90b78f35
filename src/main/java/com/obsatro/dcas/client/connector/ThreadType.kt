package com.obsatro.dcas.client.connector

/**
 * Kind of thread a call is meant to be made on.
 */
enum class ThreadType {
    MAIN,
    IO_THREAD
}
