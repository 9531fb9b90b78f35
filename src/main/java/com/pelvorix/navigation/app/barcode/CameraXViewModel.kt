package com.pelvorix.navigation.app.barcode

import android.app.Application
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import java.util.concurrent.ExecutionException
import timber.log.Timber

/**
 * Holds the process camera for the barcode scanner, so the provider and the torch state outlive
 * a rotation of the scanning fragment.
 */
class CameraXViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * Torch state of the bound camera; toggled by the flash-light button.
     */
    var isCameraOn: Boolean = false

    private val cameraProviderLiveData: MutableLiveData<ProcessCameraProvider> by lazy {
        val liveData = MutableLiveData<ProcessCameraProvider>()
        val future = ProcessCameraProvider.getInstance(application)
        future.addListener({
            try {
                liveData.value = future.get()
            } catch (e: ExecutionException) {
                Timber.e("${e.message}\n${e.printStackTrace()}")
            } catch (e: InterruptedException) {
                Timber.e("${e.message}\n${e.printStackTrace()}")
            }
        }, ContextCompat.getMainExecutor(application))
        liveData
    }

    /**
     * Emits the camera provider once it is ready; the request is made on first access.
     */
    val processCameraProvider: LiveData<ProcessCameraProvider>
        get() = cameraProviderLiveData
}
