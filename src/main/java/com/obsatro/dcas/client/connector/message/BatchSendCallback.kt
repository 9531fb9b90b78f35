/*
 * Callback that is notified with a batch and its sent status.
 */
package com.obsatro.dcas.client.connector.message

import com.obsatro.dcas.client.core.messages.cloud.Batch

interface BatchSendCallback {
    fun onSent(batch: Batch, status: BatchSentStatus)
}
