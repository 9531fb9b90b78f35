/*
 * Lets search code set a bottom sheet state and read the visible bounding box, which may be null.
 */
package com.pelvorix.navigation.app.fragment

import com.obsatro.sdk.location.GeoBoundingBox

interface PTVSearchFragmentConnector {
    fun setBottomSheetState(state: Int)
    fun getVisibleBoundingBox(): GeoBoundingBox?

}
