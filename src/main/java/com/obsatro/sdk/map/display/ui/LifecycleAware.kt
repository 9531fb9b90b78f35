package com.obsatro.sdk.map.display.ui

import android.os.Bundle

/**
 * Follows the lifecycle of the activity or fragment that shows the map.
 */
public interface LifecycleAware {
    public fun onCreate(savedInstanceState: Bundle?)

    public fun onStart()

    public fun onResume()

    public fun onPause()

    public fun onStop()

    public fun onDestroy()

    public fun onSaveInstanceState(bundle: Bundle)
}
