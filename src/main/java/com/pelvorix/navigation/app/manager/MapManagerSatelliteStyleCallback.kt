/*
 * Reacts to the end of a map style load, success or failure alike, by hiding the wait animation
 * and allowing rotation again on the application's current activity, if one exists; the two
 * outcomes differ only in the logged message.
 */
package com.pelvorix.navigation.app.manager

import com.pelvorix.navigation.app.PTVApplication
import com.pelvorix.navigation.app.activity.MainActivity
import com.obsatro.sdk.map.display.style.LoadingStyleFailure
import com.obsatro.sdk.map.display.style.StyleLoadingCallback

import timber.log.Timber

internal class MapManagerSatelliteStyleCallback: StyleLoadingCallback {

    override fun onSuccess() {
        val mainActivity: MainActivity? = PTVApplication.appInstance().currentActivity
        mainActivity?.let {
            it.showWaitAnimation(false)
            it.allowRotation()
        }
        Timber.e("STYLE LOADED")
    }

    override fun onFailure(failure: LoadingStyleFailure) {
        val mainActivity: MainActivity? = PTVApplication.appInstance().currentActivity
        mainActivity?.let {
            it.showWaitAnimation(false)
            it.allowRotation()
        }
        Timber.e("STYLE ERROR")
    }
}
