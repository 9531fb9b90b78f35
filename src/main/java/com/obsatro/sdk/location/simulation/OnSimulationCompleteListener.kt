package com.obsatro.sdk.location.simulation

/**
 * An interface to be invoked when the simulation is completed.
 */
public fun interface OnSimulationCompleteListener {

    /**
     * This function is triggered when the end of simulation is dispatched.
     */
    public fun onSimulationComplete()
}
