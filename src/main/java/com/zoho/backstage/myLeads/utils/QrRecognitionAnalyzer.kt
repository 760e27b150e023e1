/*
 * Sends CameraX analysis frames to the ML Kit barcode scanner and passes the raw value of the
 * first barcode found to onQrCodeScanned. Each frame runs in its own coroutine on the default
 * dispatcher. A frame is closed only after both a fixed throttle delay and the recognition task
 * finish, which limits how often frames are scanned.
 */
package com.zoho.backstage.myLeads.utils

import android.graphics.Matrix
import android.util.Log
import android.util.Size
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.common.InputImage
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class QrRecognitionAnalyzer(private val onQrCodeScanned: (String) -> Unit) : ImageAnalysis.Analyzer {

    /**
     * SupervisorJob keeps one frame's failed job from cancelling the scope for later frames.
     */
    private val scope = CoroutineScope(
        Dispatchers.Default + SupervisorJob()
    )

    private val qrRecognizer = BarcodeScanning.getClient()


    override fun analyze(imageProxy: ImageProxy) {
        val job = scope.launch {
            val image = imageProxy.image ?: run { imageProxy.close(); return@launch }
            val rotationDegree = imageProxy.imageInfo.rotationDegrees
            val inputImage = InputImage.fromMediaImage(image, rotationDegree)

            val result = qrRecognizer.process(inputImage)

            result.addOnSuccessListener { barcodes ->
                Log.d("QrScanLog", "analyze: barcodes: $barcodes")
                if (barcodes.size > 0) {
                    // Only the first barcode is reported; one without a raw value sends nothing
                    // for that frame.
                    barcodes.first().rawValue?.let { qrCodeRawValue ->
                        onQrCodeScanned(qrCodeRawValue)
                    }
                }
            }
            result.addOnFailureListener { }
            val processed = CompletableDeferred<Unit>()
            result.addOnCompleteListener { processed.complete(Unit) }
            // The frame stays open until the delay ends and recognition completes, so frames
            // arriving meanwhile are dropped.
            delay(THROTTLE_TIMEOUT_MS)
            processed.await()
        }
        // Closing here rather than in the listeners holds each frame until the throttle delay
        // ends and recognition completes. It also runs when the job is cancelled or fails.
        job.invokeOnCompletion {
            it?.printStackTrace()
            imageProxy.close()
        }

    }

    /**
     * Returning null asks for no analyzer-specific resolution.
     */
    override fun getDefaultTargetResolution(): Size? {
        return null
    }

    override fun getTargetCoordinateSystem(): Int {
        return ImageAnalysis.COORDINATE_SYSTEM_ORIGINAL
    }

    /**
     * In the original coordinate system, barcode values are read without mapping positions, so the
     * matrix is ignored.
     */
    override fun updateTransform(matrix: Matrix?) = Unit

    companion object {
        /**
         * Because each frame stays open for at least 500 ms, at most about two frames are scanned
         * per second.
         */
        const val THROTTLE_TIMEOUT_MS = 500L
    }

}
