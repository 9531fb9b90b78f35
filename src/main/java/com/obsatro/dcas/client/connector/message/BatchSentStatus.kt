package com.obsatro.dcas.client.connector.message

/**
 * How the sending of a batch ended.
 */
enum class BatchSentStatus {
    /**
     * The batch had no messages left to send.
     */
    EMPTY,

    /**
     * The batch failed more sending cycles than its filter allows; its messages were discarded.
     */
    OUT_OF_TRIES
}
