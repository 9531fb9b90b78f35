package com.obsatro.sdk.personaldata

import com.obsatro.sdk.common.Callback

/**
 * Receives the result of loading a [UserProfile].
 */
interface UserProfileCallback : Callback<UserProfile, UserProfileFailure>
