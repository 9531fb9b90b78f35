package com.obsatro.sdk.navigation.horizon.subscriptionhandler

import com.obsatro.quantity.Distance

/**
 * Lengths are in kilometers. As centimeter search distances, 30 km is 3000000 and 1.5 km is
 * 150000.
 */
internal object ShadowSubscriptionConstants {
    internal val COVER_HORIZON_EXTRA_LENGTH = Distance.kilometers(5)

    // The length of live data subscription of the path horizon MPP.
    internal val LIVE_DATA_PATH_HORIZON_MPP_LENGTH = Distance.kilometers(30)

    // The length of live data subscription of the path horizon sub-paths.
    internal val LIVE_DATA_PATH_HORIZON_SUB_PATH_LENGTH = Distance.kilometers(1.5)

    // The length of live data subscription of the CCP horizon MPP.
    internal val LIVE_DATA_CCP_HORIZON_MPP_LENGTH = Distance.kilometers(5)

    // The length of live data subscription of the CCP horizon sub-paths.
    internal val LIVE_DATA_CCP_HORIZON_SUB_PATH_LENGTH = Distance.kilometers(5)

    /**
     * Zero, the same distance buildSearchOptions sends when the policy is not explicit.
     */
    val ROUTE_LENGTH_POLICY_DISTANCE = Distance.ZERO
}
