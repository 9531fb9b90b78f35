// Stand-in for androidx.camera.core.CameraControl (CameraX, served by no registry; the camera is a
// device): a plain stand-in for a camera without a torch.
package androidx.camera.core;

/** Controls of a bound camera. */
public final class CameraControl {
    /** There is no device torch behind this stand-in, so nothing lights up. */
    public void enableTorch(boolean torch) {
    }
}
