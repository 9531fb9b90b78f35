/*
 * A single shared ModeChangeListener whose onModeChanged ignores whatever mode it is given.
 */
package com.obsatro.sdk.map.display.dataprovider.hybrid.internal;

import com.obsatro.sdk.map.display.dataprovider.hybrid.HybridMode;
import com.obsatro.sdk.map.display.dataprovider.hybrid.ModeChangeListener;

public final class NoOpModeChangeListener implements ModeChangeListener {
    /**
     * Holds no state, so this one instance can be shared by every caller.
     */
    public static final NoOpModeChangeListener INSTANCE = new NoOpModeChangeListener();

    @Override
    public final void onModeChanged(HybridMode mode) {
    }
}
