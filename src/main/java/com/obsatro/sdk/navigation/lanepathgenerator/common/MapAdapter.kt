/*
 * Exposes a native map access handle and a store access. NativeLaneGuidanceBuilder rejects a zero
 * handle.
 */
package com.obsatro.sdk.navigation.lanepathgenerator.common

import com.obsatro.sdk.datamanagement.datastore.StoreAccess

internal interface MapAdapter {
    val nativeMapAccessHandle: Long
    val storeAccess: StoreAccess
}
