package com.obsatro.sdk.personaldata

import com.obsatro.sdk.common.Result

/**
 * Listener of changes of the [UserProfile].
 */
fun interface UserProfileUpdatedListener {

    /**
     * Called with the updated profile, or with the failure that prevented the update.
     */
    fun onUpdate(result: Result<UserProfile, UserProfileFailure>)
}
