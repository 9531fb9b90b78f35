package com.obsatro.sdk.map.display.common.screen

import android.os.Parcelable
import kotlin.math.roundToInt
import kotlinx.parcelize.Parcelize

/**
 * A point or an offset on the screen in fractional pixels.
 */
@Parcelize
public data class PointF(
    public val x: Float,
    public val y: Float,
) : Parcelable

/**
 * The length of the vector from the origin to this point.
 */
public fun PointF.hypot(): Float = kotlin.math.hypot(x, y)

/**
 * Rounds to the nearest whole pixel.
 */
public fun PointF.toPoint(): Point = Point(x.roundToInt(), y.roundToInt())

public fun PointF.toAndroidModel(): android.graphics.PointF = android.graphics.PointF(x, y)

public fun android.graphics.PointF.toDomainModel(): PointF = PointF(x, y)
