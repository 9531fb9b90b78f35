package com.obsatro.sdk.map.display.style.infrastructure

import android.net.Uri

/**
 * Turns the URI a style is named by into the URI it is loaded from.
 */
internal interface UriTransformer : (Uri) -> Uri
