/*
 * Holds one integer id read from JSON, and bases equality, hashing and the printed form on that id
 * alone.
 */
package com.obsatro.sdk.safetylocations.online.internal;

import com.obsatro.sdk.safetylocations.online.infrastructure.response.spot.SafetyLocationDeletedDataJsonModel$$serializer;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class SafetyLocationDeletedDataJsonModel {
  public static final SafetyLocationDeletedDataCompanion Companion = new SafetyLocationDeletedDataCompanion();
  public final int id;
  
  /**
   * seen0 is a bitmask of the fields that were decoded, and bit 0 stands for id; a seen0 of 0
   * fails the check, so a missing-field error is raised against the serializer's descriptor before
   * id is assigned.
   */
  public SafetyLocationDeletedDataJsonModel(final int seen0, final int id) {
    if ((seen0 & 0b1) != 0b1) PluginExceptionsKt.throwMissingFieldException(seen0, 0b1,
        SafetyLocationDeletedDataJsonModel$$serializer.INSTANCE.getDescriptor());
    this.id = id;
  }
  
  /**
   * Two models are equal exactly when their ids match, and Integer.hashCode makes the hash the id
   * itself, so id 7 hashes to 7.
   */
  public final boolean equals(final Object other) {
    if (this == other) return true;
    if (!(other instanceof SafetyLocationDeletedDataJsonModel)) return false;
    return id == ((SafetyLocationDeletedDataJsonModel)other).id;
  }
  
  public final int hashCode() {
    return Integer.hashCode(id);
  }
  
  public final String toString() {
    return "SafetyLocationDeletedDataJsonModel(id=" + id + ")";
  }
}
