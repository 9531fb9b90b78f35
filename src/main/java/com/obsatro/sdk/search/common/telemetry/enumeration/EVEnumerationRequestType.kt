/*
 * Kinds of enumeration request an EVEnumerationRequestEvent can report.
 */
package com.obsatro.sdk.search.common.telemetry.enumeration

public enum class EVEnumerationRequestType {
    CPO,
    EMSP,
}
