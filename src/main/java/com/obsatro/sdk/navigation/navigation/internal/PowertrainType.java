/*
 * Four-constant powertrain enum, which includes None as its own value.
 */
package com.obsatro.sdk.navigation.navigation.internal;

public enum PowertrainType {
    Electric,
    Combustion,
    Hybrid,
    None;

    private PowertrainType() {
    }

}
