package com.obsatro.sdk.map.display.map

import android.graphics.Point
import com.obsatro.sdk.common.Cancellable
import com.obsatro.sdk.common.Result
import com.obsatro.sdk.location.GeoPoint
import com.obsatro.sdk.map.display.common.screen.AntialiasingMethod
import com.obsatro.sdk.map.display.common.screen.Padding
import com.obsatro.sdk.map.display.dataprovider.DataProvider
import java.util.Locale

/**
 * Map controller interface.
 */
public interface MapController {
    /**
     * This property is read-only, and nothing in this interface changes it.
     */
    public val isPremium: Boolean

    /**
     * Set the language of the map.
     * @param language Language.
     */
    public fun setLanguage(language: Locale)

    /**
     * Set Antialiasing method used to improve the quality of map rendering.
     * @param method One of the available antialiasing methods.
     */
    public fun setAntialiasingMethod(method: AntialiasingMethod)

    /**
     * Set the padding around the map screen edges.
     */
    public fun setPadding(padding: Padding)

    /**
     * Adds [SceneReadyListener] to receive scene ready callback.
     */
    public fun addSceneReadyListener(listener: SceneReadyListener)

    /**
     * Removes previously added [SceneReadyListener]
     */
    public fun removeSceneReadyListener(listener: SceneReadyListener)

    /**
     * Get the geographic coordinate of a point on the map.
     *
     * @param point Point on the map.
     * @return geographic coordinate.
     */
    @Throws(InterruptedException::class)
    public fun coordinateForPoint(point: Point): Result<GeoPoint, PointConversionFailure>
    /**
     * Get the geographic coordinate of a point on the map.
     *
     * @param point Point on the map.
     * @param callback Callback to deliver the result.
     * @return Cancellable instance.
     */
    public fun coordinateForPoint(point: Point, callback: PointConversionCallback): Cancellable
    /**
     * Get the coordinate's screen point.
     *
     * @param coordinate Geographic coordinate.
     * @return point on the map.
     */
    public fun pointForCoordinate(coordinate: GeoPoint): Point
    /**
     * Get the coordinate's screen point.
     *
     * @param coordinate Geographic coordinate.
     * @param callback Functional interface for callback.
     * @return Cancellable instance.
     */
    public fun pointForCoordinate(
        coordinate: GeoPoint,
        callback: CoordinateConversionCallback,
    ): Cancellable
    /**
     * Set the frame rate.
     * @param frameRate Frame rate.
     */
    public fun setFrameRate(frameRate: Int)
    /**
     * Set the data providers for the map to display additional content.
     * @param customDataProviders List of data providers.
     */
    public fun setDataProviders(customDataProviders: List<DataProvider>)
    /**
     * Get map's current visible region.
     */
    public fun getVisibleRegion(callback: VisibleRegionCallback): Cancellable
    /**
     * Get map's current visible region.
     */
    public fun getVisibleRegion(): Result<VisibleRegion, RegionCalculationFailure>
}
