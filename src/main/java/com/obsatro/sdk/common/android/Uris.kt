package com.obsatro.sdk.common.android

import android.net.Uri

/**
 * Builds the URIs that the SDK's file loaders understand.
 */
object Uris {
    /**
     * The scheme of URIs that name a file in the app's assets.
     */
    const val ASSET_SCHEME: String = "asset"

    /**
     * @return The URI of the asset file at [path], relative to the assets root, such as
     * "asset:///layer_mapping.json".
     */
    fun forAssetFile(path: String): Uri = Uri.parse("$ASSET_SCHEME:///${path.trimStart('/')}")
}
