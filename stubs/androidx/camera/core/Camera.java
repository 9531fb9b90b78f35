// Stand-in for androidx.camera.core.Camera (CameraX, served by no registry; the camera is a device):
// a plain stand-in for the camera that ProcessCameraProvider binds.
package androidx.camera.core;

/** A bound camera. */
public final class Camera {
    private final CameraControl cameraControl = new CameraControl();

    public CameraControl getCameraControl() {
        return cameraControl;
    }
}
