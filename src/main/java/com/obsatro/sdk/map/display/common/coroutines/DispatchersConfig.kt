package com.obsatro.sdk.map.display.common.coroutines

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainCoroutineDispatcher

/**
 * The coroutine dispatchers the map display runs its work on. They are variables so that a host
 * without an Android main looper can put its own in place.
 */
public object DispatchersConfig {
    /**
     * Runs on the main thread; map and view calls go here.
     */
    public var main: MainCoroutineDispatcher = Dispatchers.Main

    /**
     * Runs blocking file and network input and output.
     */
    public var IO: CoroutineDispatcher = Dispatchers.IO

    /**
     * Runs CPU-bound work such as decoding and parsing.
     */
    public var computation: CoroutineDispatcher = Dispatchers.Default
}
