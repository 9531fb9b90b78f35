package com.obsatro.sdk.common.android

import android.content.res.TypedArray
import android.net.Uri

/**
 * @return The attribute at [index] parsed as a [Uri], or `null` if the attribute is not set.
 */
fun TypedArray.getUri(index: Int): Uri? = getString(index)?.let { Uri.parse(it) }
