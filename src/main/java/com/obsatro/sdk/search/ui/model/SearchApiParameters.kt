/*
 * Carries search request options; Parcelable lets them travel in Android bundles, with defaults of
 * ten results and type-ahead on.
 */
package com.obsatro.sdk.search.ui.model

import android.os.Parcelable
import com.obsatro.sdk.location.GeoPoint
import kotlinx.parcelize.Parcelize
import java.util.Locale

@Parcelize
data class SearchApiParameters(
    val limit: Int = 10,
    val typeAhead: Boolean = true,
    val position: GeoPoint? = null,
    val radius: Float? = null,
    val language: Locale? = null,
) : Parcelable
