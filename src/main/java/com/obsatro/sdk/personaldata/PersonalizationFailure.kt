package com.obsatro.sdk.personaldata

/**
 * Failures for the personalization services
 */
@Suppress("unused")
@BetaPersonalDataApi
abstract class PersonalizationFailure(val message: String) {

    /**
     * Authorization failure
     * @param message Exception message
     */
    @BetaPersonalDataApi
    class AuthorizationFailure(message: String) : PersonalizationFailure(message)

    /**
     * Network error
     * @param message Exception message
     */
    @BetaPersonalDataApi
    class NetworkFailure(message: String) : PersonalizationFailure(message)

    /**
     * Server error
     * @param httpErrorCode error code returned by the server
     * @param message Exception message
     */
    @BetaPersonalDataApi
    class ServerFailure(val httpErrorCode: Int, message: String) : PersonalizationFailure(message)

    /**
     * An error occurred while accessing the locally stored data.
     * @param message Exception message
     */
    @BetaPersonalDataApi
    class StorageFailure(message: String) : PersonalizationFailure(message)

    /**
     * An error occurred while deserializing JSON data.
     * @param message Exception message
     */
    @BetaPersonalDataApi
    class DeserializationFailure(message: String) : PersonalizationFailure(message)
}
