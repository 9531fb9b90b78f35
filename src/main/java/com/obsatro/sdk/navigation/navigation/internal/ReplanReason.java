/*
 * Enumerates the reasons for replanning a route, and gives each constant a readable description
 * that toString returns in place of the constant name.
 */
package com.obsatro.sdk.navigation.navigation.internal;

public enum ReplanReason {
    None("no replanning"),
    FullReplanOnDeviation("full replanning due to a deviation"),
    FullReplanOnReconstructionError("full replanning due to a reconstruction error"),
    LanguageChangeReplan("full replanning due to a language change"),
    AdvanceGuidanceProgress("route content increment calculation"),
    ContinuousReplan("continuous replanning"),
    ContinuousReplanOnSignificantlyDifferentStateOfCharge("continuous replanning due to a significant state of charge difference"),
    BackToRoute("back to route due to a deviation"),
    ForceRefresh("force refresh");

    public final String description;

    ReplanReason(String description) {
        this.description = description;
    }

/**
     * Returns a string representation of the object.
     */
@Override
public final String toString() {
        // String concatenation and logging show the description, for example "force refresh" for
        // ForceRefresh; use name() where the identifier itself is needed.
        return this.description;
    }
}
