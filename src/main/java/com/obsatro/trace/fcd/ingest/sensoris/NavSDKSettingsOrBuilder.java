/*
 * Defines the read-only view shared by a settings message and its builder: an envelope
 * sub-message, three enum settings each readable as a raw number or a typed constant, and two
 * unsigned counts whose presence is checked with has methods.
 */
package com.obsatro.trace.fcd.ingest.sensoris;

import com.google.protobuf.MessageOrBuilder;

public interface NavSDKSettingsOrBuilder extends
    MessageOrBuilder {

  boolean hasEnvelope();

  org.sensoris.types.base.EventEnvelope getEnvelope();

  org.sensoris.types.base.EventEnvelopeOrBuilder getEnvelopeOrBuilder();

  /**
   * The int form returns the stored number even when the enum type has no constant for it.
   */
  int getBackToRouteStatusValue();

  com.obsatro.trace.fcd.event.codes.routing.Routing.BackToRouteStatus getBackToRouteStatus();

  int getJunctionViewModeValue();

  com.obsatro.trace.fcd.event.codes.navigation.NavigationSession.JunctionViewMode getJunctionViewMode();

  int getRouteMergingFallbackStatusValue();

  com.obsatro.trace.fcd.event.codes.routemerging.RouteMerging.RouteMergingFallbackStatus getRouteMergingFallbackStatus();

  /**
   * The count is a wrapper message, so has distinguishes an absent value from an explicit zero.
   */
  boolean hasPreferredCpoCount();

  com.google.protobuf.UInt32Value getPreferredCpoCount();

  com.google.protobuf.UInt32ValueOrBuilder getPreferredCpoCountOrBuilder();

  boolean hasPreferredEmspCount();

  com.google.protobuf.UInt32Value getPreferredEmspCount();

  com.google.protobuf.UInt32ValueOrBuilder getPreferredEmspCountOrBuilder();
}
