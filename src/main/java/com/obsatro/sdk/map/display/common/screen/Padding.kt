package com.obsatro.sdk.map.display.common.screen

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Space in pixels at the edges of the map view that the camera keeps free, for example behind
 * other views drawn over the map.
 */
@Parcelize
public data class Padding(
    public val left: Int = 0,
    public val top: Int = 0,
    public val right: Int = 0,
    public val bottom: Int = 0,
) : Parcelable
