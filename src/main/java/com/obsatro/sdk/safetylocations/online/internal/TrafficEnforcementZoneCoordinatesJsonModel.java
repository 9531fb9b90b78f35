/*
 * Carries one point read from JSON: a latitude and a longitude as doubles, plus an integer
 * bearing. All three are required, and equals, hashCode and toString each use all three.
 */
package com.obsatro.sdk.safetylocations.online.internal;

import com.obsatro.sdk.safetylocations.online.infrastructure.response.zone.TrafficEnforcementZoneCoordinatesJsonModel$$serializer;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class TrafficEnforcementZoneCoordinatesJsonModel {
  public static final TrafficEnforcementZoneCoordinatesCompanion Companion = new TrafficEnforcementZoneCoordinatesCompanion();
  public final double latitude;
  public final double longitude;
  public final int bearing;
  
  public TrafficEnforcementZoneCoordinatesJsonModel(final int seen0, final double latitude, final double longitude,
      final int bearing) {
    // The mask 0b111 needs bits 0, 1 and 2, one bit per field. A seen0 of 0b101 lacks bit 1, so
    // construction fails before any field is stored.
    if ((0b111 & seen0) != 0b111) PluginExceptionsKt.throwMissingFieldException(seen0, 0b111,
        TrafficEnforcementZoneCoordinatesJsonModel$$serializer.INSTANCE.getDescriptor());
    this.latitude = latitude;
    this.longitude = longitude;
    this.bearing = bearing;
  }
  
  public final boolean equals(final Object other) {
    if (this == other) return true;
    if (!(other instanceof TrafficEnforcementZoneCoordinatesJsonModel)) return false;
    // Double.compare is used instead of == so that NaN equals NaN and 0.0 differs from -0.0. This
    // keeps equals consistent with Double.hashCode.
    if (Double.compare(latitude, ((TrafficEnforcementZoneCoordinatesJsonModel)other).latitude) != 0) return false;
    if (Double.compare(longitude, ((TrafficEnforcementZoneCoordinatesJsonModel)other).longitude) != 0) return false;
    return bearing == ((TrafficEnforcementZoneCoordinatesJsonModel)other).bearing;
  }
  
  public final int hashCode() {
    // Folds the three field hashes with the multiplier 31, in the same order that equals compares
    // the fields, so equal objects always hash alike.
    return (Double.hashCode(latitude) * 31 + Double.hashCode(longitude)) * 31 + Integer.hashCode(bearing);
  }
  
  public final String toString() {
    return "TrafficEnforcementZoneCoordinatesJsonModel(latitude=" + latitude + ", longitude=" + longitude + ", bearing="
        + bearing + ")";
  }
}
