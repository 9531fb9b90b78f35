/*
 * Checks that LocationMapper.toLocation carries the extras Bundle of a GeoLocation over to the
 * resulting Location, with an integer extra keeping its value.
 */
package com.obsatro.sdk.common.android

import android.app.Application
import android.os.Bundle
import com.obsatro.sdk.location.GeoLocation
import com.obsatro.sdk.location.GeoPoint
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LocationMapperTest {

    @Test
    fun laneDrivenExtraIsCopiedUnchanged() {
        val extras = Bundle().apply { putInt("laneDriven", 2) }
        val geoLocation = GeoLocation(position = GeoPoint(52.0, 4.0), extras = extras)

        // The !! on extras fails the test if the mapped Location has no extras at all.
        assertEquals(2, LocationMapper.toLocation(geoLocation).extras!!.getInt("laneDriven"))
    }
}
