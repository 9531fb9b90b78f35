/*
 * Categories of measurement units, with Undefined as the default.
 */
package com.pelvorix.navigation.app.manager

enum class UnitType {
    Undefined,
    WeightHeavy,
    Weight,
    Length,
    Speed,
}
