package com.obsatro.sdk.datamanagement.navigationtile

/**
 * Marks internal APIs that control how NDS.Live tiles are updated. They are not meant for use
 * outside the SDK and may change without notice.
 */
@RequiresOptIn(
    message = "This API is internal to the SDK and may be changed without notice.",
    level = RequiresOptIn.Level.WARNING,
)
public annotation class InternalNdsLiveTileUpdateApi
