/*
 * Declares an interface with no methods, so implementing it adds only a type.
 */
package com.obsatro.sdk.navigation.routeprojection.common.internal;

public interface RouteProjectionMarker {
}
