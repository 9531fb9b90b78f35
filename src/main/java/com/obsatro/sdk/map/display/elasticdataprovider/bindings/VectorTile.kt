package com.obsatro.sdk.map.display.elasticdataprovider.bindings

/**
 * A vector tile returned by an [ExternalTileProvider]: the encoded tile [data].
 */
class VectorTile(val data: ByteArray)
