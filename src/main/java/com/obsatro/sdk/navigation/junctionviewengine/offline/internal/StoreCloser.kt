package com.obsatro.sdk.navigation.junctionviewengine.offline.internal

import com.obsatro.sdk.navigation.junctionviewengine.common.JunctionViewService

/**
 * Class converting Throwable into Unit with a side effect of closing a store.
 *
 * @property service Service to get the store from.
 */
internal class StoreCloser(private val service: JunctionViewService) : (Throwable?) -> Unit {
    /**
     * The throwable is ignored; the store is closed whatever is passed.
     */
    override fun invoke(throwable: Throwable?) = service.store.close()
}
