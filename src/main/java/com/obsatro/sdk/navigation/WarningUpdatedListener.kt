package com.obsatro.sdk.navigation

import com.obsatro.sdk.navigation.warning.Warning

/**
 * Abstract warning updated listener.
 */
public interface WarningUpdatedListener {
    /**
     * Event generated when a new set of warnings is generated.
     *
     * @param warnings List of warnings.
     */
    public fun onWarningsGenerated(warnings: List<Warning>)
}
