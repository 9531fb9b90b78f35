/*
 * Checks that DefaultMapController.visibleRegionJob hands a region failure to the callback's
 * onFailure and reports nothing else. A hand-written MapConversionsClient fails every
 * screen-to-coordinate conversion and also fails getMapBounds with a known failure; the facade's
 * other clients are reflection proxies.
 */
package com.obsatro.sdk.map.display.map

import android.app.Application
import com.obsatro.sdk.common.event.SyncEventMessenger
import com.obsatro.sdk.common.functional.Either
import com.obsatro.sdk.location.GeoPoint
import com.obsatro.sdk.map.display.common.internal.MapDisplayClientFacade
import com.obsatro.sdk.map.display.common.screen.Point
import com.obsatro.sdk.map.display.common.screen.Rectangle
import com.obsatro.sdk.map.display.map.domain.MapControlClient
import com.obsatro.sdk.map.display.map.domain.MapConversionsClient
import com.obsatro.sdk.map.display.style.domain.MapInitializationClient
import java.lang.reflect.Proxy
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * An asynchronous visible-region request hands its outcome to the callback.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class VisibleRegionJobTest {

    @Test
    fun regionFailureReachesOnFailure() {
        // Four distinct bound values make this failure instance easy to tell apart in the
        // assertion.
        val failure = RegionCalculationFailure.InternalFailure(north = 1.0, west = 2.0, south = 3.0, east = 4.0)
        // No corner converts (a tilted map shows sky), and the bounds fail too.
        val conversions = object : MapConversionsClient {
            override suspend fun pointForCoordinate(coordinate: GeoPoint) = Point(0, 0)
            override suspend fun coordinateForPoint(point: Point) =
                Either.Left(PointConversionFailure.OutOfMapBoundsFailure(android.graphics.Point(point.x, point.y)))
            override suspend fun getMapBounds() = Either.Left(failure)
            override suspend fun getViewport() = Rectangle(Point(0, 0), Point(1080, 1920))
        }
        // Only the conversions client has real behaviour; the event messenger is a fresh
        // SyncEventMessenger.
        val controller = DefaultMapController(
            MapDisplayClientFacade(unused<MapControlClient>(), conversions, unused<MapInitializationClient>(), SyncEventMessenger()),
        )
        // Collects every outcome in order, so a success, a second call or a different failure all
        // break the equality below.
        val told = mutableListOf<Any>()

        // runBlocking holds the test thread until the block and the coroutines it launches have
        // finished.
        runBlocking {
            controller.visibleRegionJob(object : VisibleRegionCallback {
                override fun onSuccess(result: VisibleRegion) { told.add(result) }
                override fun onFailure(failure: RegionCalculationFailure) { told.add(failure) }
            })
        }

        assertEquals(listOf<Any>(failure), told)
    }

    /**
     * Builds a java.lang.reflect.Proxy of interface T whose every method returns null; a call to a
     * method with a primitive return type would throw.
     */
    private inline fun <reified T> unused(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, _, _ -> null } as T
}
