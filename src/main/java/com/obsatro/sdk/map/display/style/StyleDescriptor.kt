package com.obsatro.sdk.map.display.style

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

/**
 * Where the map style and its layer mapping are loaded from, for the main and the dark variant.
 *
 * @param styleUri The style of the main variant.
 * @param darkStyleUri The style of the dark variant; the main style when `null`.
 * @param layerMappingUri The layer mapping of the main variant; the bundled default mapping when
 * `null`.
 * @param darkLayerMappingUri The layer mapping of the dark variant; that of the main variant when
 * `null`.
 */
public class StyleDescriptor(
    styleUri: Uri,
    darkStyleUri: Uri? = null,
    layerMappingUri: Uri? = null,
    darkLayerMappingUri: Uri? = null,
) : Parcelable {
    public val uri: Uri = styleUri
    public val darkUri: Uri = darkStyleUri ?: styleUri
    public val layerMappingUri: Uri? = layerMappingUri
    public val darkLayerMappingUri: Uri? = darkLayerMappingUri ?: layerMappingUri

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StyleDescriptor) return false
        return uri == other.uri &&
            darkUri == other.darkUri &&
            layerMappingUri == other.layerMappingUri &&
            darkLayerMappingUri == other.darkLayerMappingUri
    }

    override fun hashCode(): Int {
        var result = uri.hashCode()
        result = 31 * result + darkUri.hashCode()
        result = 31 * result + (layerMappingUri?.hashCode() ?: 0)
        result = 31 * result + (darkLayerMappingUri?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "StyleDescriptor(uri=$uri, darkUri=$darkUri, layerMappingUri=$layerMappingUri, " +
            "darkLayerMappingUri=$darkLayerMappingUri)"

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        listOf(uri, darkUri, layerMappingUri, darkLayerMappingUri).forEach { out.writeParcelable(it, flags) }
    }

    public companion object CREATOR : Parcelable.Creator<StyleDescriptor> {
        override fun createFromParcel(parcel: Parcel): StyleDescriptor {
            fun read() = parcel.readParcelable<Uri>(Uri::class.java.classLoader)
            return StyleDescriptor(read()!!, read(), read(), read())
        }

        override fun newArray(size: Int): Array<StyleDescriptor?> = arrayOfNulls(size)
    }
}
