package com.obsatro.trace.fcd.ingest.sensoris;

import com.google.protobuf.MessageOrBuilder;
import com.obsatro.trace.fcd.event.codes.app.ApplicationStates;

/**
 * Read-only view shared by ApplicationState and its builder. envelope is tag 1 even though it is
 * declared last here. getPowerStateValue() keeps enum numbers this build does not know;
 * getPowerState() maps them to UNRECOGNIZED. geoFence and tripId report presence through has...().
 * Because tripId is a StringValue, an unset trip id is distinct from an empty one.
 */
public interface ApplicationStateOrBuilder extends MessageOrBuilder {

  /**
   * <code>.com.obsatro.trace.fcd.event.codes.app.ApplicationStates.PowerState power_state = 2;</code>
   * @return The enum numeric value on the wire for powerState.
   */
  int getPowerStateValue();
  /**
   * <code>.com.obsatro.trace.fcd.event.codes.app.ApplicationStates.PowerState power_state = 2;</code>
   * @return The powerState.
   */
  ApplicationStates.PowerState getPowerState();

  /**
   * <code>.com.obsatro.trace.fcd.ingest.sensorisextension.ApplicationState.GeoFence geo_fence = 3;</code>
   * @return Whether the geoFence field is set.
   */
  boolean hasGeoFence();
  /**
   * <code>.com.obsatro.trace.fcd.ingest.sensorisextension.ApplicationState.GeoFence geo_fence = 3;</code>
   * @return The geoFence.
   */
  ApplicationState.GeoFence getGeoFence();
  /**
   * <code>.com.obsatro.trace.fcd.ingest.sensorisextension.ApplicationState.GeoFence geo_fence = 3;</code>
   */
  ApplicationState.GeoFenceOrBuilder getGeoFenceOrBuilder();

  /**
   * <code>.google.protobuf.StringValue trip_id = 4;</code>
   * @return Whether the tripId field is set.
   */
  boolean hasTripId();
  /**
   * <code>.google.protobuf.StringValue trip_id = 4;</code>
   * @return The tripId.
   */
  com.google.protobuf.StringValue getTripId();
  /**
   * <code>.google.protobuf.StringValue trip_id = 4;</code>
   */
  com.google.protobuf.StringValueOrBuilder getTripIdOrBuilder();

  /**
   * <code>.sensoris.protobuf.types.base.EventEnvelope envelope = 1;</code>
   * @return Whether the envelope field is set.
   */
  boolean hasEnvelope();
  /**
   * <code>.sensoris.protobuf.types.base.EventEnvelope envelope = 1;</code>
   * @return The envelope.
   */
  org.sensoris.types.base.EventEnvelope getEnvelope();
  /**
   * <code>.sensoris.protobuf.types.base.EventEnvelope envelope = 1;</code>
   */
  org.sensoris.types.base.EventEnvelopeOrBuilder getEnvelopeOrBuilder();
}
