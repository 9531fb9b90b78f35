package com.obsatro.sdk.map.display.common.internal

import android.content.Context

/**
 * Where the third-party licence template is read from: the asset [fileName] of [context].
 */
internal class LicenseTemplateLoader(
    val context: Context,
    val fileName: String,
)
