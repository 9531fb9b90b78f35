package com.obsatro.dcas.client.connector.configuration

import com.obsatro.dcas.client.core.messages.cloud.Batch

/**
 * A batch of a filter; new messages go only to an active batch.
 */
data class BatchWrapper(
    val batch: Batch,
    var isActive: Boolean = true
)
