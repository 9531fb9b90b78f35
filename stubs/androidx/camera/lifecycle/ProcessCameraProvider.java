// Stand-in for androidx.camera.lifecycle.ProcessCameraProvider (CameraX, served by no registry; the
// camera is a device): a plain stand-in that binds use cases to a lifecycle and delivers no frames
// unless a caller hands it one.
package androidx.camera.lifecycle;

import android.content.Context;

import androidx.camera.core.Camera;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageProxy;
import androidx.concurrent.futures.ResolvableFuture;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;
import java.util.List;

/** The process's camera: binds use cases to a lifecycle owner. */
public final class ProcessCameraProvider {
    private static final ProcessCameraProvider INSTANCE = new ProcessCameraProvider();

    private final Camera camera = new Camera();
    private final List<ImageAnalysis> bound = new ArrayList<>();
    private LifecycleOwner owner;

    private ProcessCameraProvider() {
    }

    /** The provider, ready at once: there is no device to open. */
    public static ListenableFuture<ProcessCameraProvider> getInstance(Context context) {
        ResolvableFuture<ProcessCameraProvider> future = ResolvableFuture.create();
        future.set(INSTANCE);
        return future;
    }

    /** Binds {@code useCases} (null entries are skipped) to {@code lifecycleOwner}, which then owns all bound ones. */
    public synchronized Camera bindToLifecycle(LifecycleOwner lifecycleOwner, CameraSelector cameraSelector,
            ImageAnalysis... useCases) {
        owner = lifecycleOwner;
        for (ImageAnalysis useCase : useCases) {
            if (useCase != null && !bound.contains(useCase)) {
                bound.add(useCase);
            }
        }
        return camera;
    }

    public synchronized void unbindAll() {
        bound.clear();
        owner = null;
    }

    /**
     * Hands {@code image} to every bound use case while their lifecycle owner is at least started, as the
     * device would; returns whether any took it. An image nobody takes is closed.
     */
    public synchronized boolean deliver(ImageProxy image) {
        if (bound.isEmpty() || !owner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            image.close();
            return false;
        }
        for (ImageAnalysis useCase : bound) {
            useCase.analyze(image);
        }
        return true;
    }
}
