package com.obsatro.sdk.personaldata

/**
 * The various failures related to updating the [UserProfileApi] and [UserSettings].
 *
 * @param message A human-readable description of the failure.
 */
public sealed class UserProfileFailure(public val message: String) {

    /**
     * A failure related to loading the user profile from storage.
     */
    public class LoadProfileFailure internal constructor(message: String) : UserProfileFailure(message)

    /**
     * A failure related to updating the user profile.
     */
    public class UpdateProfileFailure internal constructor(message: String) : UserProfileFailure(message)

    /**
     * A failure related to clearing the user profile in storage.
     */
    public class ClearProfileFailure internal constructor(message: String) : UserProfileFailure(message)

    /**
     * An authorization failure when accessing the personalization service.
     */
    public class AuthorizationFailure internal constructor(message: String) : UserProfileFailure(message)

    /**
     * A network failure when accessing the personalization service.
     */
    public class NetworkFailure internal constructor(message: String) : UserProfileFailure(message)

    /**
     * An HTTP error when accessing the personalization service.
     *
     * @property httpErrorCode The HTTP error code associated with the HTTP failure.
     */
    public class HttpFailure internal constructor(public val httpErrorCode: Int, message: String) : UserProfileFailure(message)

    /**
     * A failure loading the response data during a request to the personalization service.
     */
    public class DeserializationFailure internal constructor(message: String) : UserProfileFailure(message)
}
