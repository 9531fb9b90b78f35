// Stand-in for androidx.camera.core.ImageInfo (CameraX, served by no registry; the camera is a
// device): what a frame says about itself.
package androidx.camera.core;

/** Metadata of a camera frame. */
public interface ImageInfo {
    /** Degrees the frame must be turned clockwise to stand upright. */
    int getRotationDegrees();
}
