/*
 * Fills the personal locations from the first user profile load: a success replaces the stored
 * locations with the profile's, and a failure is only logged.
 */
package com.obsatro.sdk.search.offline.internal

import com.obsatro.sdk.logging.common.LogLevel
import com.obsatro.sdk.logging.logger.Logger
import com.obsatro.sdk.personaldata.UserProfile
import com.obsatro.sdk.personaldata.UserProfileCallback
import com.obsatro.sdk.personaldata.UserProfileFailure
import com.obsatro.sdk.search.offline.infrastructure.OnboardNativePersonalLocations
import com.obsatro.sdk.search.offline.infrastructure.toProto

internal class ProfileLoadCallback(
    private val locations: OnboardNativePersonalLocations
) : UserProfileCallback {

    /**
     * The locations are left untouched here, so they stay as they were before the load.
     */
    override fun onFailure(failure: UserProfileFailure) {
        // The check means the message string is built only when ERROR logging is enabled.
        if (Logger.isLoggable(LogLevel.ERROR)) {
            Logger.__writeln_internal_do_not_use__(
                OfflineSearchSession.TAG,
                LogLevel.ERROR,
                "Failed to load user profile: ${failure.message}",
                null
            )
        }
    }

    override fun onSuccess(result: UserProfile) {
        // Clearing before the upsert makes the profile's list a full replacement, so locations
        // gone from the profile are not kept.
        locations.clear()
        locations.upsert(result.locations.toProto())
    }
}
