package com.obsatro.sdk.map.display

import android.os.Parcelable
import com.obsatro.sdk.map.display.camera.CameraOptions
import com.obsatro.sdk.map.display.common.screen.Padding
import com.obsatro.sdk.map.display.map.OnlineCachePolicy
import com.obsatro.sdk.map.display.style.StyleDescriptor
import com.obsatro.sdk.map.display.style.StyleMode
import kotlinx.parcelize.Parcelize

/**
 * How a map starts.
 *
 * @property mapKey The API key for the map services.
 * @property cameraOptions Where the camera starts; the whole world when `null`.
 * @property padding The padding the map starts with.
 * @property mapStyle The style the map starts with; the standard browsing style when `null`.
 * @property styleMode Whether the map starts in its main or its dark style variant.
 * @property onlineCachePolicy How map data loaded online is cached.
 * @property renderToTexture Whether the map is drawn into a texture view, which can be animated and
 * overlapped like other views, instead of a surface view.
 */
@Parcelize
public data class MapOptions(
    public val mapKey: String,
    public val cameraOptions: CameraOptions? = null,
    public val padding: Padding = Padding(),
    public val mapStyle: StyleDescriptor? = null,
    public val styleMode: StyleMode = StyleMode.MAIN,
    public val onlineCachePolicy: OnlineCachePolicy = OnlineCachePolicy.Default,
    public val renderToTexture: Boolean = false,
) : Parcelable {
    override fun toString(): String =
        "MapOptions(mapKey=<HIDDEN>, cameraOptions=$cameraOptions, padding=$padding, mapStyle=$mapStyle, " +
            "styleMode=$styleMode, onlineCachePolicy=$onlineCachePolicy, renderToTexture=$renderToTexture)"
}
