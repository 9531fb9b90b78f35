package com.obsatro.sdk.map.display.elasticdataprovider.bindings

/**
 * Reported with an ErrorSeverity to RegisteringInterestInAssetCallback.onFailure. The
 * LOCAL_ASSET_* values concern local assets, and the rest concern requests to a service.
 */
enum class ErrorType {

    /**
     * Request quota has been exceeded.
     */
    REQUEST_QUOTA_EXCEEDED,

    /**
     * Request has timed out.
     */
    REQUEST_TIMEOUT,

    /**
     * HTTP communication error, request could not be completed.
     */
    HTTP_COMMUNICATION_ERROR,

    /**
     * HTTP returned an internal server error code.
     */
    INTERNAL_SERVER_ERROR,

    /**
     * Invalid URL or invalid response data from the service.
     */
    INVALID_URL,

    /**
     * Local assets are disabled but request asks for a local asset.
     */
    LOCAL_ASSET_DISABLED,

    /**
     * Requested asset/file path is invalid.
     */
    LOCAL_ASSET_INVALID_FILE_PATH,

    /**
     * Requested asset/file path is a directory.
     */
    LOCAL_ASSET_PATH_IS_DIRECTORY,

    /**
     * Unable to read file of local asset.
     */
    LOCAL_ASSET_FILE_READ_ERROR,
}
