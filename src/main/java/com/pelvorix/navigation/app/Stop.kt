/*
 * Models one route stop as a parcelable, Gson-serializable record whose status and origin flag can
 * change after it is created.
 */
package com.pelvorix.navigation.app

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import java.util.UUID

/**
 * id is transient, so Gson with default settings leaves it out.
 */
@Parcelize
data class Stop(
    @SerializedName("place") val place: PTVPlace,
    @SerializedName("status") var status: StopStatus = StopStatus.NotVisited,
    @SerializedName("fromCurrentLocation") var fromCurrentLocation: Boolean = false,
    @Transient var id: UUID? = null
) : Parcelable
