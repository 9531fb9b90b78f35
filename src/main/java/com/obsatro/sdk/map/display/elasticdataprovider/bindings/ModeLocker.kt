package com.obsatro.sdk.map.display.elasticdataprovider.bindings

/**
 * The mode locker of an Elastic Data Provider in online-first mode. It wraps the native handle
 * that [ElasticDataProvider] obtains from its own native instance; like [Prefetcher], it never
 * releases that handle itself.
 */
class ModeLocker(private var nativeObjectHandle: Long)
