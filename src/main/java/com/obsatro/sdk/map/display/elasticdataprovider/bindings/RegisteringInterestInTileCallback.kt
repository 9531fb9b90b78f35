package com.obsatro.sdk.map.display.elasticdataprovider.bindings

/**
 * The callback given to ElasticDataProvider.registerInterestInTile. onFailure receives the url
 * that failed and a message describing the failure.
 */
interface RegisteringInterestInTileCallback {
    fun onSuccess(data: ByteArray)
    fun onFailure(url: String, message: String)
}
