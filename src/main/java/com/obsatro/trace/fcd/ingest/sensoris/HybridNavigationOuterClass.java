package com.obsatro.trace.fcd.ingest.sensoris;

import com.obsatro.trace.fcd.event.codes.hybridnavigation.HybridNavigationCodes;
import com.obsatro.trace.fcd.event.codes.sourcechange.SourceChangeRouteReplanningResultCodes;

public final class HybridNavigationOuterClass {
  static final com.google.protobuf.Descriptors.Descriptor internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_HybridNavigation_descriptor;

  static final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_HybridNavigation_fieldAccessorTable;

  private static com.google.protobuf.Descriptors.FileDescriptor descriptor = com.google.protobuf.Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(new java.lang.String[]{"\n7tomtom/public/sensorisextension/hybrid_navigation.proto\u0012-com.obsatro.trace.fcd.ingest.sensorisextension\u001a\"sensoris/protobuf/types/base.proto\u001a1tomtom/public/codes/hybrid_navigation_codes.proto\u001aEtomtom/public/codes/source_change_route_replanning_result_codes.proto\"\u0097\u0004\n\u0010HybridNavigation\u0012=\n\benvelope\u0018\u0001 \u0001(\u000b2+.sensoris.protobuf.types.base.EventEnvelope\u0012\u0089\u0001\n\u001cfallback_route_replan_reason\u0018\u0002 \u0001(\u000e2c.com.tomtom.trace.fcd.event.codes.sourcechange.SourceChangeRouteReplanningResult.SourceChangeReason\u0012n\n\u0016navigation_data_source\u0018\u0004 \u0001(\u000e2N.com.tomtom.trace.fcd.event.codes.hybridnavigation.HybridNavigation.DataSource\u0012Z\n\u0006domain\u0018\u0005 \u0001(\u000e2J.com.tomtom.trace.fcd.event.codes.hybridnavigation.HybridNavigation.Domain\u0012f\n\u0004type\u0018\u0006 \u0001(\u000e2X.com.tomtom.trace.fcd.event.codes.hybridnavigation.HybridNavigation.HybridNavigationTypeJ\u0004\b\u0003\u0010\u0004B+\n$com.obsatro.trace.fcd.ingest.sensorisP\u0001\u00f8\u0001\u0001b\u0006proto3"}, new com.google.protobuf.Descriptors.FileDescriptor[]{org.sensoris.types.base.SensorisBaseTypes.getDescriptor(), HybridNavigationCodes.getDescriptor(), SourceChangeRouteReplanningResultCodes.getDescriptor()});

  static {
    internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_HybridNavigation_descriptor = getDescriptor().getMessageTypes().get(0);
    internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_HybridNavigation_fieldAccessorTable = new com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_HybridNavigation_descriptor, new java.lang.String[]{"Envelope", "FallbackRouteReplanReason", "NavigationDataSource", "Domain", "Type"});
    org.sensoris.types.base.SensorisBaseTypes.getDescriptor();
    HybridNavigationCodes.getDescriptor();
    SourceChangeRouteReplanningResultCodes.getDescriptor();
  }

  private HybridNavigationOuterClass() {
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
