/*
 * Pairs a flush outcome state with the exception that caused it, if any.
 */
package com.obsatro.dcas.client.connector.message

data class FlushResult(val state: FlushState, val exception: Exception? = null)
