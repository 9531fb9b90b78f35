package com.obsatro.trace.fcd.ingest.sensoris;

import com.google.protobuf.ExtensionRegistry;
import com.obsatro.trace.fcd.event.codes.horizontraffic.HorizonTrafficCodesOuterClass;
import com.obsatro.trace.fcd.event.codes.locationdecoder.LocationDecoderCodesOuterClass;
import com.obsatro.trace.fcd.event.codes.trafficevents.TrafficEventsCodes;

import org.sensoris.types.base.SensorisBaseTypes;

public final class HorizonTrafficOuterClass {
  static final com.google.protobuf.Descriptors.Descriptor internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_HorizonTraffic_descriptor;

  static final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_HorizonTraffic_fieldAccessorTable;

  private static com.google.protobuf.Descriptors.FileDescriptor descriptor = com.google.protobuf.Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(new java.lang.String[]{"\n5tomtom/public/sensorisextension/horizon_traffic.proto\u0012-com.obsatro.trace.fcd.ingest.sensorisextension\u001a\u001egoogle/protobuf/wrappers.proto\u001a\"sensoris/protobuf/types/base.proto\u001a/tomtom/public/codes/horizon_traffic_codes.proto\u001a0tomtom/public/codes/location_decoder_codes.proto\u001a.tomtom/public/codes/traffic_events_codes.proto\"\u00b7\u0006\n\u000eHorizonTraffic\u0012=\n\benvelope\u0018\u0001 \u0001(\u000b2+.sensoris.protobuf.types.base.EventEnvelope\u0012i\n\u0006source\u0018\u0003 \u0001(\u000e2Y.com.tomtom.trace.fcd.event.codes.horizontraffic.HorizonTrafficCodes.HorizonTrafficSource\u0012m\n\u000ftrafficLocation\u0018\u0004 \u0001(\u000e2T.com.tomtom.trace.fcd.event.codes.horizontraffic.HorizonTrafficCodes.TrafficLocation\u0012m\n\bcategory\u0018\u0005 \u0001(\u000e2[.com.obsatro.trace.fcd.event.codes.horizontraffic.HorizonTrafficCodes.HorizonTrafficCategory\u0012m\n\u000fmap_data_source\u0018\u0006 \u0001(\u000e2T.com.tomtom.trace.fcd.event.codes.locationdecoder.LocationDecoderCodes.MapDataSource\u0012t\n\froute_source\u0018\u0007 \u0001(\u000e2^.com.obsatro.trace.fcd.event.codes.horizontraffic.HorizonTrafficCodes.HorizonTrafficRouteSource\u0012u\n\u0016traffic_condition_type\u0018\b \u0001(\u000e2U.com.tomtom.trace.fcd.event.codes.trafficevents.TrafficCondition.TrafficConditionType\u0012A\n\rage_on_client\u0018\t \u0001(\u000b2\u001b.google.protobuf.Int64ValueB\r\u0088\u00b5\u0018\u00fd\u00ff\u00ff\u00ff\u00ff\u00ff\u00ff\u00ff\u00ff\u0001B+\n$com.obsatro.trace.fcd.ingest.sensorisP\u0001\u00f8\u0001\u0001b\u0006proto3"}, new com.google.protobuf.Descriptors.FileDescriptor[]{com.google.protobuf.WrappersProto.getDescriptor(), org.sensoris.types.base.SensorisBaseTypes.getDescriptor(), HorizonTrafficCodesOuterClass.getDescriptor(), LocationDecoderCodesOuterClass.getDescriptor(), TrafficEventsCodes.getDescriptor()});

  static {
    internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_HorizonTraffic_descriptor = getDescriptor().getMessageTypes().get(0);
    internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_HorizonTraffic_fieldAccessorTable = new com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_HorizonTraffic_descriptor, new java.lang.String[]{"Envelope", "Source", "TrafficLocation", "Category", "MapDataSource", "RouteSource", "TrafficConditionType", "AgeOnClient"});
    ExtensionRegistry extensionRegistry = ExtensionRegistry.newInstance();
    extensionRegistry.add(SensorisBaseTypes.exponent);
    com.google.protobuf.Descriptors.FileDescriptor.internalUpdateFileDescriptor(descriptor, extensionRegistry);
    com.google.protobuf.WrappersProto.getDescriptor();
    org.sensoris.types.base.SensorisBaseTypes.getDescriptor();
    HorizonTrafficCodesOuterClass.getDescriptor();
    LocationDecoderCodesOuterClass.getDescriptor();
    TrafficEventsCodes.getDescriptor();
  }

  private HorizonTrafficOuterClass() {
  }

  public static void registerAllExtensions(com.google.protobuf.ExtensionRegistry registry) {
    registerAllExtensions((com.google.protobuf.ExtensionRegistryLite)registry);
  }

  public static com.google.protobuf.Descriptors.FileDescriptor getDescriptor() {
    return descriptor;
  }

  public static void registerAllExtensions(com.google.protobuf.ExtensionRegistryLite registry) {
  }
}
