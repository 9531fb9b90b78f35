package com.obsatro.sdk.datamanagement.locationdecoder

/**
 * Version of the map data a [LocationDecoder] decodes on.
 *
 * @property value The version number; a higher number means newer data.
 */
@JvmInline
value class DataVersion(val value: Int)
