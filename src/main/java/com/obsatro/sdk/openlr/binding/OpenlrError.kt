package com.obsatro.sdk.openlr.binding

/**
 * An error while decoding an OpenLR string or projecting it on the map.
 *
 * @param message Describes what went wrong.
 */
open class OpenlrError(message: String) : Exception(message)
