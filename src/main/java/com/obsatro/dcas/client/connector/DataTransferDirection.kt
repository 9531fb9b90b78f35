package com.obsatro.dcas.client.connector

/**
 * Direction of the bytes reported to a data transfer listener.
 */
enum class DataTransferDirection {
    BYTES_UPLOADED
}
