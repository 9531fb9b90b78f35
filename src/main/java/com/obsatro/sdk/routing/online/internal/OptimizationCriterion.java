/*
 * Lists three optimization criteria, each paired with the camel-case string kept in apiName.
 */
package com.obsatro.sdk.routing.online.internal;

public enum OptimizationCriterion {
    DISTANCE("distance"),
    TRAVEL_TIME("travelTime"),
    CONSUMPTION("consumption");

    public final String apiName;

    OptimizationCriterion(String apiName) {
        this.apiName = apiName;
    }
}
