package com.pelvorix.navigation.app.fragment

import com.google.mlkit.vision.barcode.common.Barcode

/**
 * This interface can be implemented by classes interested in receiving
 * information about identified barcodes.
 */
interface BarcodeFoundListener {
    /**
     * Called with the identified QR codes.
     */
    fun onQRCodeFound(barcodes: List<Barcode>)

    /**
     * Called if no QR code was found.
     */
    fun qrCodeNotFound()
}
