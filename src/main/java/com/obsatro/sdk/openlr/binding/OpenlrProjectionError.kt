/*
 * A projection failure that carries a message; incompleteMapData defaults to false when it is not
 * given.
 */
package com.obsatro.sdk.openlr.binding

class OpenlrProjectionError(
    message: String,
    val incompleteMapData: Boolean = false
) : OpenlrError(message)
