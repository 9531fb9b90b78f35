package com.obsatro.sdk.navigation.telemetry

/**
 * The wrapped Int is private, so callers can only match against these constants; two instances
 * with the same code are equal.
 */
@JvmInline
public value class RouteAppliedReason(private val `value`: Int) {
  public companion object {
    /**
     * The new route was applied manually, by the user.
     */
    public val Manual: RouteAppliedReason = RouteAppliedReason(0)

    /**
     * The new route was applied by the user, by the user accepting the decisionpoint that presented the alternative route and controled via steering.
     */
    public val DecideBySteering: RouteAppliedReason = RouteAppliedReason(1)

    /**
     * The new route was applied automatically by the navigation engine.
     */
    public val Automatic: RouteAppliedReason = RouteAppliedReason(2)
  }
}
