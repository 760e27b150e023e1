/*
 * When a cached analysis image is closed, schedules a CameraTask with code 2 on the owning
 * non-blocking analyzer's background executor.
 */
package unnamed;

import androidx.camera.core.ForwardingImageProxy;
import androidx.camera.core.ImageAnalysisNonBlockingAnalyzer;
import androidx.camera.core.ImageProxy;

public final class CaptureListenerForwarder implements ForwardingImageProxy.OnImageCloseListener {
    public final ImageAnalysisNonBlockingAnalyzer.CacheAnalyzingImageProxy cachedProxy;

    @Override
    public final void onImageClose(ImageProxy imageProxy) {
         ImageAnalysisNonBlockingAnalyzer analyzer = this.cachedProxy.mNonBlockingAnalyzerWeakReference.get();
         // The analyzer is held through a weak reference, so once it has been collected a close
         // schedules nothing.
         if (analyzer != null) {
            analyzer.mBackgroundExecutor.execute(new CameraTask(analyzer, 2));
         }
    }

    public CaptureListenerForwarder(ImageAnalysisNonBlockingAnalyzer.CacheAnalyzingImageProxy bVar) {
        this.cachedProxy = bVar;
    }
}
