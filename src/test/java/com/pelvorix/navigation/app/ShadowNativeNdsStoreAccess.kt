package com.pelvorix.navigation.app

import com.obsatro.sdk.datamanagement.nds.NativeNdsStoreAccess
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * Stands in for the native NDS map access of the SDK's native library (not on this machine) where
 * NdsStore reads the map's suppliers while it opens: the stand-in map names none (the native
 * function's default, null, would fail the opening). Its other native functions answer their
 * defaults (robolectric.properties).
 */
@Implements(NativeNdsStoreAccess::class)
internal class ShadowNativeNdsStoreAccess {

    @Implementation
    protected fun getAllSupplierIds(mapHandle: Long): IntArray = IntArray(0)
}
