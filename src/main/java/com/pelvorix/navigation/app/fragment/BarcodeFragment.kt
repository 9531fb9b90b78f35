/*
 * Scans barcodes with the camera and passes the first decoded value to license checking. initGUI
 * waits for the shared camera provider from CameraXViewModel. bindPreview then unbinds everything,
 * creates a fresh BarcodeScannerProcessor with this fragment as its listener, and binds an
 * ImageAnalysis use case whose analyzer runs on the main thread. On the first frame after each
 * bind, the overlay receives the image size and the scan frame is centered; every frame then goes
 * to the processor. Results arrive in onQRCodeFound, which stores an accepted code and may
 * navigate back.
 */
package com.pelvorix.navigation.app.fragment

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.google.mlkit.common.MlKitException
import com.google.mlkit.vision.barcode.common.Barcode
import com.pelvorix.navigation.app.PTVApplication
import com.pelvorix.navigation.app.Utils.Companion.dp2px
import com.pelvorix.navigation.app.barcode.BarcodeScannerProcessor
import com.pelvorix.navigation.app.barcode.CameraXViewModel
import com.pelvorix.navigation.app.barcode.VisionImageProcessor
import com.pelvorix.navigation.app.databinding.FragmentBarcodeBinding
import com.pelvorix.navigation.app.showToast
import com.pelvorix.navigation.app.viewmodel.LoginViewModel
import timber.log.Timber

class BarcodeFragment : BaseFragment<FragmentBarcodeBinding>(), BarcodeFoundListener, OnBackPressed {

    private var analysisUseCase: ImageAnalysis? = null
    private var imageProcessor: VisionImageProcessor? = null
    /**
     * Set to true on each bind so that only the first analyzed frame updates the overlay size and
     * the scan frame; it is cleared right after.
     */
    private var needUpdateGraphicOverlayImageSourceInfo: Boolean = false

    private lateinit var cameraSelector: CameraSelector
    private var cameraProvider: ProcessCameraProvider? = null

    /**
     * Assigned only at the end of bindPreview, so the torch click handler depends on bindPreview
     * having run first.
     */
    private lateinit var camera: Camera
    private var lensFacing = CameraSelector.LENS_FACING_BACK

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentBarcodeBinding
        get() = FragmentBarcodeBinding::inflate

    /**
     * Starts as a 300x300 dp square at the origin; only its width and height survive when it is
     * re-centered on the first frame.
     */
    var frameRect =  Rect(0, 0, 300.dp2px, 300.dp2px)

    private val viewModel: CameraXViewModel by activityViewModels()
    private val loginViewModel: LoginViewModel by activityViewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun initGUI() {
        super.initGUI()

        cameraSelector = CameraSelector.Builder().requireLensFacing(lensFacing).build()

        binding.fabButtonsBarcode.fabCancel.setOnClickListener {
            findNavController().navigateUp()
        }
        // The flash button listener is installed only after a provider arrives and bindPreview has
        // assigned camera, so the torch toggle cannot reach an unset camera.
        viewModel.processCameraProvider.observe(viewLifecycleOwner) { provider ->
            cameraProvider = provider
            bindPreview()
            binding.fabButtonsBarcode.fabFlashLight.setOnClickListener {
                viewModel.isCameraOn = !viewModel.isCameraOn
                camera.cameraControl.enableTorch(viewModel.isCameraOn)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        imageProcessor?.stop()
    }

    override fun onResume() {
        super.onResume()
        // Returns at once while cameraProvider is still null, so on a new view the first real bind
        // happens through the provider observer.
        bindPreview()
    }

    override fun onStop() {
        super.onStop()
        imageProcessor?.stop()
    }

    fun bindPreview() {
        val cameraProvider = cameraProvider ?: return
        // Clearing old use cases and stopping the old processor lets both onResume and the
        // observer call this without leaving two analyzers bound.
        cameraProvider.unbindAll()
        imageProcessor?.stop()
        val barcodeProcessor = BarcodeScannerProcessor(requireContext())
        imageProcessor = barcodeProcessor
        barcodeProcessor.addListener(this)
        analysisUseCase = ImageAnalysis.Builder().build()

        needUpdateGraphicOverlayImageSourceInfo = true

        analysisUseCase?.setAnalyzer(
            ContextCompat.getMainExecutor(requireContext()),
        ) { imageProxy: ImageProxy ->
            if (needUpdateGraphicOverlayImageSourceInfo) {
                val isImageFlipped = lensFacing == CameraSelector.LENS_FACING_FRONT
                val rotationDegrees = imageProxy.imageInfo.rotationDegrees
                // At 90 or 270 degrees, width and height are swapped, so a 640x480 buffer rotated
                // by 90 is reported as 480x640 to match the upright display.
                if (rotationDegrees == 0 || rotationDegrees == 180) {
                    binding.graphicOverlay.setImageSourceInfo(imageProxy.width, imageProxy.height, isImageFlipped)
                } else {
                    binding.graphicOverlay.setImageSourceInfo(imageProxy.height, imageProxy.width, isImageFlipped)
                }

                needUpdateGraphicOverlayImageSourceInfo = false

                val gw = binding.graphicOverlay.width
                val gh = binding.graphicOverlay.height
                val w = gw.toFloat()
                val h = gh.toFloat()
                val fw = frameRect.width()
                val fh = frameRect.height()
                // Center the scan frame inside the overlay
                var left = ((w - fw.toFloat()) / 2f)
                // Example: an overlay 1080 px wide with a 300 px frame gives left = (1080 - 300) /
                // 2 = 390 and right = 690.
                var top = ((h - fh.toFloat()) / 2f)
                frameRect = Rect(
                    left.toInt(),
                    top.toInt(),
                    left.toInt() + fw,
                    top.toInt() + fh
                )
                barcodeProcessor.setFrameDimension(frameRect)
            }
            try {
                // An MlKitException is logged and shown as a toast instead of escaping the
                // analyzer callback.
                imageProcessor!!.processImageProxy(imageProxy, binding.graphicOverlay)
            } catch (e: MlKitException) {
                Timber.e("${e.message}\n${e.printStackTrace()}")
                e.localizedMessage?.let { requireContext().showToast(it) }
            }
        }

        // Only the analysis use case is bound, tied to this fragment's lifecycle; frames are drawn
        // through graphicOverlay.
        camera =
            cameraProvider.bindToLifecycle(
                this,
                cameraSelector,
                analysisUseCase,
            )
    }

    override fun onQRCodeFound(barcodes: List<Barcode>) {
        // With autoExit, the camera is unbound before the code is checked, so a rejected code
        // leaves scanning stopped until bindPreview runs again, for example in onResume.
        if (loginViewModel.autoExit) {
            cameraProvider?.unbindAll()
        }

        // Only the first barcode in the list is used; a barcode without a raw value is checked as
        // an empty string.
        val licenseCode = barcodes[0].rawValue ?: ""

        if(PTVApplication.appInstance().licenseManager.preCheckLicense(licenseCode)) {
            loginViewModel.qrCode.value = licenseCode
            // An accepted code is both published to LoginViewModel and applied as the new key
            // through mainViewModel's license manager.
            mainViewModel.licenseManager.changeLicenseKey(licenseCode)
            if (loginViewModel.autoExit) {
                findNavController().navigateUp()
            }
        } else {
            showErrorDialog()
        }
    }

    override fun qrCodeNotFound() {

    }

    fun checkQrCode(code: String?): Boolean  = code != null && code.isNotEmpty()

    fun showErrorDialog(){
        // The tag lookup keeps repeated rejected scans from stacking several error dialogs.
        if(childFragmentManager.findFragmentByTag("QrCodeDialog") == null)
            BarcodeDialogFragment().show(childFragmentManager, "QrCodeDialog")
    }

    override fun backPressed(onBackPressedCallback: OnBackPressedCallback): Boolean {
        return false
    }
}
