/*
 * Declares an empty final class: instantiable through its implicit constructor, never subclassed.
 */
package com.obsatro.sdk.location.model.internal;

public final class PlaceholderTwo {}
