/*
 * Read-only accessors for a horizon-availability event, shared by the message and its builder.
 * Each message field has a has check, a getter and an OrBuilder getter. Each enum field is offered
 * both as a raw number and as a typed constant.
 */
package com.obsatro.trace.fcd.ingest.sensoris;

import com.google.protobuf.Int32Value;
import com.google.protobuf.Int32ValueOrBuilder;
import com.google.protobuf.MessageOrBuilder;
import com.obsatro.trace.fcd.event.codes.horizonavailability.HorizonAvailabilityCodes;

import org.sensoris.types.base.EventEnvelope;
import org.sensoris.types.base.EventEnvelopeOrBuilder;
import org.sensoris.types.spatial.PositionAndAccuracy;

public interface HorizonAvailabilityOrBuilder extends MessageOrBuilder {
  boolean hasEnvelope();

  EventEnvelope getEnvelope();

  EventEnvelopeOrBuilder getEnvelopeOrBuilder();

  /**
   * Int32Value wrapping lets the has check tell an unset duration from a zero one. The same holds
   * for the count further down.
   */
  boolean hasDurationInPreviousState();

  Int32Value getDurationInPreviousState();

  Int32ValueOrBuilder getDurationInPreviousStateOrBuilder();

  /**
   * Returns the raw enum number, even one with no matching AvailabilityState constant.
   */
  int getCurrentAvailabilityStateValue();

  HorizonAvailabilityCodes.AvailabilityState getCurrentAvailabilityState();

  int getPreviousAvailabilityStateValue();

  HorizonAvailabilityCodes.AvailabilityState getPreviousAvailabilityState();

  boolean hasCountInPreviousState();

  Int32Value getCountInPreviousState();

  Int32ValueOrBuilder getCountInPreviousStateOrBuilder();

  boolean hasPosition();

  PositionAndAccuracy.Geographic getPosition();

  PositionAndAccuracy.GeographicOrBuilder getPositionOrBuilder();
}
