/*
 * Read-only accessors for a hybrid-navigation event, shared by the message and its builder. One
 * envelope plus four enum fields, each read raw or typed.
 */
package com.obsatro.trace.fcd.ingest.sensoris;

import com.google.protobuf.MessageOrBuilder;

import org.sensoris.types.base.EventEnvelope;
import org.sensoris.types.base.EventEnvelopeOrBuilder;

public interface HybridNavigationOrBuilder extends MessageOrBuilder {
  boolean hasEnvelope();

  EventEnvelope getEnvelope();

  EventEnvelopeOrBuilder getEnvelopeOrBuilder();

  /**
   * The reason type lives in the source-change codes rather than in the hybrid-navigation codes
   * used by the other enums.
   */
  int getFallbackRouteReplanReasonValue();

  com.obsatro.trace.fcd.event.codes.sourcechange.SourceChangeRouteReplanningResult.SourceChangeReason getFallbackRouteReplanReason();

  int getNavigationDataSourceValue();

  com.obsatro.trace.fcd.event.codes.hybridnavigation.HybridNavigation.DataSource getNavigationDataSource();

  int getDomainValue();

  com.obsatro.trace.fcd.event.codes.hybridnavigation.HybridNavigation.Domain getDomain();

  int getTypeValue();

  com.obsatro.trace.fcd.event.codes.hybridnavigation.HybridNavigation.HybridNavigationType getType();
}
