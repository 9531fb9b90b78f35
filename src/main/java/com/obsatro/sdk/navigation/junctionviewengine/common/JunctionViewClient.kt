/*
 * Declares the contract of a closable junction-view backend. It turns a JunctionViewRequest into
 * junction views and can be switched to a data store access or to a direct map access handle
 * passed as a raw Long.
 */
package com.obsatro.sdk.navigation.junctionviewengine.common

import com.obsatro.sdk.datamanagement.datastore.StoreAccess
import com.obsatro.sdk.navigation.junctionview.JunctionViewInformation
import com.obsatro.sdk.navigation.junctionviewengine.common.internal.JunctionViewRequest

@Suppress("TooManyFunctions")
internal interface JunctionViewClient : AutoCloseable {

    /**
     * Generates junction views for the given request.
     */
    fun generateJunctionViews(request: JunctionViewRequest): List<JunctionViewInformation>

    fun adaptTo(storeAccess: StoreAccess)

    fun adaptToDirectMapAccessHandle(directMapAccessHandle: Long)
}
