package com.obsatro.dcas.client.core.store

/**
 * The collections of a [Storage], by name.
 */
enum class Collections(val value: String) {
    DEVICE("device"),
    FILTER("filter"),
    BATCH("batch"),
    MESSAGE("message")
}
