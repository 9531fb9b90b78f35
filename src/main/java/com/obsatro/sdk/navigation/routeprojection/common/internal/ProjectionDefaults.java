/*
 * Declares an empty final class holding no fields or methods.
 */
package com.obsatro.sdk.navigation.routeprojection.common.internal;

public final class ProjectionDefaults {
}
