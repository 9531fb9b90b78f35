/*
 * Pairs a batch with a mutable flag that marks it as processed.
 */
package com.obsatro.dcas.client.connector.message

import com.obsatro.dcas.client.core.messages.cloud.Batch

data class BatchSendingStatus(val batch: Batch, var isProcessed: Boolean = false)
