/*
 * Each frame goes through processImageProxy, which turns it into an upright bitmap, runs the
 * scanner and, on the main executor, filters the codes through isInFrame, which maps each box with
 * the overlay, before telling the listeners. The flags isProcessing and isShutdown, the listener
 * list and frameRect are shared between calls and those callbacks. Listeners and the frame should
 * be set before frames arrive, and stop ends all reporting.
 */
package com.pelvorix.navigation.app.barcode

import android.content.Context
import android.graphics.Rect
import androidx.camera.core.ImageProxy
import androidx.core.content.ContextCompat
import com.google.mlkit.vision.barcode.BarcodeScannerOptions
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.common.InputImage
import com.pelvorix.navigation.app.fragment.BarcodeFoundListener
import timber.log.Timber

/**
 * Looks for QR codes in camera frames with ML Kit. Only one frame is analysed at a time; frames
 * arriving meanwhile are dropped. Codes found are reported to the listeners on the main thread,
 * limited to those lying inside the scan frame when one is set.
 */
class BarcodeScannerProcessor(context: Context) : VisionImageProcessor {
    private val scanner = BarcodeScanning.getClient(
        BarcodeScannerOptions.Builder().setBarcodeFormats(Barcode.FORMAT_QR_CODE).build()
    )
    private val mainExecutor = ContextCompat.getMainExecutor(context)
    private val listeners = mutableListOf<BarcodeFoundListener>()
    private var frameRect: Rect? = null
    /**
     * Set when a frame goes to the detector and cleared only in its complete callback, which runs
     * after success or failure alike.
     */
    private var isProcessing = false
    private var isShutdown = false

    fun addListener(listener: BarcodeFoundListener) {
        listeners.add(listener)
    }

    /**
     * Sets the scan frame in the overlay's coordinates.
     */
    fun setFrameDimension(rect: Rect) {
        // Copies the rect, so later changes to the caller's Rect do not move the frame.
        frameRect = Rect(rect)
    }

    override fun processImageProxy(image: ImageProxy, graphicOverlay: GraphicOverlay) {
        if (isShutdown || isProcessing) {
            image.close()
            return
        }
        isProcessing = true
        // Passing the rotation makes the detector report boxes in upright image coordinates,
        // matching what GraphicOverlay expects.
        val inputImage = InputImage.fromBitmap(image.toBitmap(), image.imageInfo.rotationDegrees)
        scanner.process(inputImage)
            .addOnSuccessListener(mainExecutor) { barcodes ->
                if (!isShutdown) {
                    val inFrame = barcodes.filter { isInFrame(it, graphicOverlay) }
                    // Each analysed frame yields exactly one callback per listener, found or not
                    // found.
                    if (inFrame.isEmpty()) {
                        listeners.forEach { it.qrCodeNotFound() }
                    } else {
                        listeners.forEach { it.onQRCodeFound(inFrame) }
                    }
                }
            }
            .addOnFailureListener(mainExecutor) { e ->
                Timber.e("Barcode detection failed: ${e.message}")
            }
            .addOnCompleteListener(mainExecutor) {
                isProcessing = false
                // Closing the frame hands it back to the camera so the next one can be delivered.
                image.close()
            }
    }

    private fun isInFrame(barcode: Barcode, graphicOverlay: GraphicOverlay): Boolean {
        // Without a frame every code counts; with one, a code lacking a bounding box never does.
        val frame = frameRect ?: return true
        val box = barcode.boundingBox ?: return false
        val boxInView = graphicOverlay.translateRect(box)
        // The whole box must lie inside: a frame starting at x 100 rejects a box from x 90 to 200.
        return frame.left <= boxInView.left && frame.top <= boxInView.top &&
            frame.right >= boxInView.right && frame.bottom >= boxInView.bottom
    }

    override fun stop() {
        // A second call returns here, so the scanner is closed only once.
        if (isShutdown) return
        isShutdown = true
        listeners.clear()
        scanner.close()
    }
}
