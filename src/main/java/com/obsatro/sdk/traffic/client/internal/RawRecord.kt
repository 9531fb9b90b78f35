package com.obsatro.sdk.traffic.client.internal

/**
 * A record representing raw data updates in the traffic system.
 *
 * This class encapsulates raw data updates, such as traffic or telemetry information,
 * for a particular event identified by an ID.
 * The data is stored in a map, with keys and values representing the raw data fields.
 */
internal data class RawRecord(
    /**
     * The unique identifier of the raw data record.
     *
     * MUST NOT be blank
     */
    val id: String,

    /**
     * The raw data associated with the event.
     *
     * This map contains key-value pairs representing the raw data fields.
     *
     * MUST NOT be empty.
     */
    val data: Map<*, *>,
) {
    /**
     * Both checks throw IllegalArgumentException at construction. Every RawRecord therefore has a
     * non-blank id and at least one data entry.
     */
    init {
        require(id.isNotBlank()) { "The id must not be empty or contain only blanks" }
        require(data.isNotEmpty()) { "The data must not be empty" }
    }
}
