package com.obsatro.sdk.map.display.style.domain

import android.net.Uri

/**
 * Identifies a style by the URI it was loaded from.
 */
@JvmInline
internal value class StyleId(val value: Uri)
