/*
 * Wraps an Int as a replan reason; only zero is predefined.
 */
package com.obsatro.sdk.navigation.telemetry

@JvmInline
public value class ReplanRequestedReason(public val `value`: Int) {
  public companion object {
    public val DeviationOfCharge: ReplanRequestedReason = ReplanRequestedReason(0)
  }
}
