// Stand-in for androidx.camera.view.PreviewView (CameraX, served by no registry; the camera is a
// device): a plain stand-in view that stays blank.
package androidx.camera.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** Where the camera preview would show; no preview is bound to it. */
public final class PreviewView extends FrameLayout {
    public PreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
