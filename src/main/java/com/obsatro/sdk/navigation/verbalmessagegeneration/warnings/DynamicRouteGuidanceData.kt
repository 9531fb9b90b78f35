package com.obsatro.sdk.navigation.verbalmessagegeneration.warnings

/**
 * Data of a dynamic route guidance warning, about a proposed or applied route change.
 *
 * @property reason Why another route is proposed.
 * @property mode How the route is switched.
 * @property delaySeconds The delay of the new route against the current one, in whole seconds.
 * @property savingSeconds The time the new route saves against the current one, in whole seconds.
 * @property expirationTimeSeconds The remaining travel time of the route, in whole seconds.
 * @property creationTimeMillis The wall-clock time at which the warning was created.
 * @property messageType Which message of the warning is generated.
 */
data class DynamicRouteGuidanceData(
    val reason: Reason,
    val mode: Mode,
    val delaySeconds: Long? = null,
    val savingSeconds: Long? = null,
    val expirationTimeSeconds: Long? = null,
    val creationTimeMillis: Long? = null,
    val messageType: WarningMessageType,
)
