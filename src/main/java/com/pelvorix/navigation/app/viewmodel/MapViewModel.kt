/*
 * Keeps the map's CameraPosition in LiveData so it survives view recreation.
 */
package com.pelvorix.navigation.app.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.obsatro.sdk.map.display.camera.CameraPosition

class MapViewModel : ViewModel() {

    val cameraPosition = MutableLiveData<CameraPosition>()

}
