package com.obsatro.dcas.client.connector.message

import com.obsatro.dcas.client.core.device.Filter
import com.obsatro.dcas.client.core.messages.cloud.Batch

/**
 *  An object that stores incoming [batch] together with its [filter] and an optional [batchSentCallback]
 * */
data class BatchSchedule(
    val batch: Batch,
    val filter: Filter,
    val batchSentCallback: BatchSendCallback? = null,
)
