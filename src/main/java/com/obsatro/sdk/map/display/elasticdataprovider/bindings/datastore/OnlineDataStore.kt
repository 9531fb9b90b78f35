package com.obsatro.sdk.map.display.elasticdataprovider.bindings.datastore

/**
 * The online map data store of an Elastic Data Provider. It wraps the native handle that
 * ElasticDataProvider obtains from its own native instance; like the prefetcher, it never releases
 * that handle itself.
 */
class OnlineDataStore(private var nativeObjectHandle: Long)
