/*
 * Holds a latitude and longitude pair read from JSON, both required, with equality and hashing
 * over both doubles. Its Companion and its missing-field check both point to GeoPointJsonModel's
 * serializer, not to a serializer of this class.
 */
package com.obsatro.sdk.search.additionaldata.online.internal;

import com.obsatro.sdk.search.online.internal.GeoPointJsonModel;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class GeoPointJsonModel2 {
  public static final GeoPointJsonModelCompanion Companion = new GeoPointJsonModelCompanion();
  public final double latitude;
  public final double longitude;
  
  public GeoPointJsonModel2(final int seen0, final double latitude, final double longitude) {
    // Both bits of 0b11 must be set. On failure, the error carries the descriptor of
    // GeoPointJsonModel, fetched through that model's Companion.
    if ((seen0 & 0b11) != 0b11) PluginExceptionsKt.throwMissingFieldException(seen0, 0b11,
        GeoPointJsonModel.Companion.serializer().getDescriptor());
    this.latitude = latitude;
    this.longitude = longitude;
  }
  
  public final boolean equals(final Object other) {
    if (this == other) return true;
    if (!(other instanceof GeoPointJsonModel2)) return false;
    // Double.compare treats NaN as equal to NaN and 0.0 as unequal to -0.0, which matches what
    // Double.hashCode produces.
    if (Double.compare(latitude, ((GeoPointJsonModel2)other).latitude) != 0) return false;
    return Double.compare(longitude, ((GeoPointJsonModel2)other).longitude) == 0;
  }
  
  public final int hashCode() {
    return Double.hashCode(latitude) * 31 + Double.hashCode(longitude);
  }
  
  public final String toString() {
    // The printed name is GeoPointJsonModel, without the 2, so the output reads the same as that
    // model's.
    return "GeoPointJsonModel(latitude=" + latitude + ", longitude=" + longitude + ")";
  }
}
