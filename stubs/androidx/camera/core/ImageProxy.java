// Stand-in for androidx.camera.core.ImageProxy (CameraX, served by no registry; the camera is a
// device): a camera frame, implemented by whoever hands the stand-in camera a frame.
package androidx.camera.core;

import android.graphics.Bitmap;

/** A camera frame; the analyzer closes it once done with it. */
public interface ImageProxy extends AutoCloseable {
    int getWidth();

    int getHeight();

    ImageInfo getImageInfo();

    /** The frame's pixels, not yet turned by the rotation its ImageInfo names. */
    Bitmap toBitmap();

    @Override
    void close();
}
