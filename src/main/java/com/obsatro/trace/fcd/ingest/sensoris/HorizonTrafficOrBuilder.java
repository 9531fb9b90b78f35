/*
 * Read-only accessors for a horizon-traffic event, shared by the message and its builder. Six enum
 * fields come from three separate code sets, each read as a number or a constant.
 */
package com.obsatro.trace.fcd.ingest.sensoris;

import com.google.protobuf.Int64Value;
import com.google.protobuf.Int64ValueOrBuilder;
import com.google.protobuf.MessageOrBuilder;
import com.obsatro.trace.fcd.event.codes.horizontraffic.HorizonTrafficCodes;
import com.obsatro.trace.fcd.event.codes.locationdecoder.LocationDecoderCodes;
import com.obsatro.trace.fcd.event.codes.trafficevents.TrafficCondition;

import org.sensoris.types.base.EventEnvelope;
import org.sensoris.types.base.EventEnvelopeOrBuilder;

public interface HorizonTrafficOrBuilder extends MessageOrBuilder {
  boolean hasEnvelope();

  EventEnvelope getEnvelope();

  EventEnvelopeOrBuilder getEnvelopeOrBuilder();

  /**
   * The Value form returns the stored number unchanged, so a code that the typed getter cannot map
   * stays readable.
   */
  int getSourceValue();

  HorizonTrafficCodes.HorizonTrafficSource getSource();

  int getTrafficLocationValue();

  HorizonTrafficCodes.TrafficLocation getTrafficLocation();

  int getCategoryValue();

  HorizonTrafficCodes.HorizonTrafficCategory getCategory();

  int getMapDataSourceValue();

  LocationDecoderCodes.MapDataSource getMapDataSource();

  int getRouteSourceValue();

  HorizonTrafficCodes.HorizonTrafficRouteSource getRouteSource();

  int getTrafficConditionTypeValue();

  TrafficCondition.TrafficConditionType getTrafficConditionType();

  /**
   * Int64Value wrapping lets hasAgeOnClient separate a missing age from an age of zero.
   */
  boolean hasAgeOnClient();

  Int64Value getAgeOnClient();

  Int64ValueOrBuilder getAgeOnClientOrBuilder();
}
