// Stand-in for androidx.camera.core.ImageAnalysis (CameraX, served by no registry; the camera is a
// device): a plain stand-in that receives no frames from a device and passes on those it is handed.
package androidx.camera.core;

import java.util.concurrent.Executor;

/** The use case that hands camera frames to an analyzer. */
public final class ImageAnalysis {
    public interface Analyzer {
        void analyze(ImageProxy image);
    }

    private Executor executor;
    private Analyzer analyzer;

    public void setAnalyzer(Executor executor, Analyzer analyzer) {
        this.executor = executor;
        this.analyzer = analyzer;
    }

    /**
     * Runs the analyzer on {@code image} on the analyzer's executor; without an analyzer the frame is
     * closed unseen. ProcessCameraProvider.deliver calls this for the bound use cases.
     */
    public void analyze(ImageProxy image) {
        Executor executor = this.executor;
        Analyzer analyzer = this.analyzer;
        if (analyzer == null) {
            image.close();
            return;
        }
        executor.execute(() -> analyzer.analyze(image));
    }

    public static final class Builder {
        public ImageAnalysis build() {
            return new ImageAnalysis();
        }
    }
}
