/*
 * A Gson-serializable point whose heading defaults to -1 and whose offRoad value defaults to 0.
 */
package com.pelvorix.navigation.app

import com.google.gson.annotations.SerializedName
import com.obsatro.sdk.location.GeoPoint

data class PTVSupportingPoint (
    @SerializedName("point") val point: GeoPoint,
    @SerializedName("heading") val heading: Int = -1,
    @SerializedName("offRoad") var offRoad: Int = 0,
)
