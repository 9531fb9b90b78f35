/*
 * Marker interface with no members, shared by the level and image style values.
 */
package com.obsatro.sdk.map.display.common.internal;

public interface StyleOption {
}
