package com.obsatro.trace.fcd.ingest.sensoris;

import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.obsatro.trace.fcd.event.codes.vehicledevice.VehicleDeviceCodes;

import org.sensoris.types.base.SensorisBaseTypes;

public final class VehicleDevice {
   private static Descriptors.FileDescriptor descriptor;
   static final Descriptors.Descriptor internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_TTWiperState_descriptor;
   static final GeneratedMessageV3.FieldAccessorTable internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_TTWiperState_fieldAccessorTable;
   static final Descriptors.Descriptor internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_TTWiperState_TypeAndStatus_descriptor;
   static final GeneratedMessageV3.FieldAccessorTable internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_TTWiperState_TypeAndStatus_fieldAccessorTable;

   private VehicleDevice() {
   }

   public static void registerAllExtensions(ExtensionRegistry registry) {
      registerAllExtensions((ExtensionRegistryLite)registry);
   }

   public static Descriptors.FileDescriptor getDescriptor() {
      return descriptor;
   }

   public static void registerAllExtensions(ExtensionRegistryLite registry) {
   }

   // Builds the file descriptor, sets up the message accessors and resolves the custom field options.
   static {
      String[] descriptorData = new String[]{"\n4tomtom/public/sensorisextension/vehicle_device.proto\u0012-com.obsatro.trace.fcd.ingest.sensorisextension\u001a\"sensoris/protobuf/types/base.proto\u001a.tomtom/public/codes/vehicle_device_codes.proto\"\u00d9\u0003\n\fTTWiperState\u0012=\n\benvelope\u0018\u0001 \u0001(\u000b2+.sensoris.protobuf.types.base.EventEnvelope\u0012b\n\u000ftype_and_status\u0018\u0002 \u0003(\u000b2I.com.tomtom.trace.fcd.ingest.sensorisextension.TTWiperState.TypeAndStatus\u001a\u00a5\u0002\n\rTypeAndStatus\u0012a\n\u000ewiper_position\u0018\u0001 \u0001(\u000e2I.com.tomtom.trace.fcd.event.codes.vehicledevice.WiperStatus.WiperPosition\u0012Z\n\u000bwiper_speed\u0018\u0002 \u0001(\u000e2E.com.tomtom.trace.fcd.event.codes.vehicledevice.WiperStatus.SpeedType\u0012U\n\u0012speed_and_accuracy\u0018\u0003 \u0001(\u000b23.sensoris.protobuf.types.base.Int64ValueAndAccuracyB\u0004\u0088\u00b5\u0018\0B+\n$com.obsatro.trace.fcd.ingest.sensorisP\u0001\u00f8\u0001\u0001b\u0006proto3"};
      Descriptors.FileDescriptor internalBuildGeneratedFileFrom = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData, new Descriptors.FileDescriptor[]{SensorisBaseTypes.getDescriptor(), VehicleDeviceCodes.getDescriptor()});
      descriptor = internalBuildGeneratedFileFrom;
      internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_TTWiperState_descriptor = getDescriptor().getMessageTypes().get(0);
      internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_TTWiperState_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_TTWiperState_descriptor, new String[]{"Envelope", "TypeAndStatus"});
      internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_TTWiperState_TypeAndStatus_descriptor = internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_TTWiperState_descriptor.getNestedTypes().get(0);
      internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_TTWiperState_TypeAndStatus_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_TTWiperState_TypeAndStatus_descriptor, new String[]{"WiperPosition", "WiperSpeed", "SpeedAndAccuracy"});
      ExtensionRegistry registry = ExtensionRegistry.newInstance();
      registry.add(SensorisBaseTypes.exponent);
      Descriptors.FileDescriptor.internalUpdateFileDescriptor(descriptor, registry);
      SensorisBaseTypes.getDescriptor();
      VehicleDeviceCodes.getDescriptor();
   }
}
