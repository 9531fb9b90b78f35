/*
 * Declares an empty final class with no fields, constructors or methods.
 */
package com.obsatro.sdk.asset.internal;

public final class AssetInternalHolder {
}
