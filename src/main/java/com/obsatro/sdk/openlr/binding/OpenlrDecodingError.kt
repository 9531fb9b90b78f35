package com.obsatro.sdk.openlr.binding

/**
 * The OpenLR string could not be decoded into a location reference.
 *
 * @param message Describes what went wrong.
 */
class OpenlrDecodingError(message: String) : OpenlrError(message)
