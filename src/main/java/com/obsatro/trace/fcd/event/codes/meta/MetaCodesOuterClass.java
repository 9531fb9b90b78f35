package com.obsatro.trace.fcd.event.codes.meta;

import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;

public final class MetaCodesOuterClass {
  static final Descriptors.Descriptor
    internal_static_com_obsatro_trace_fcd_event_codes_meta_MetaCodes_descriptor;
  static final GeneratedMessageV3.FieldAccessorTable
    internal_static_com_obsatro_trace_fcd_event_codes_meta_MetaCodes_fieldAccessorTable;

  private MetaCodesOuterClass() {
  }

  public static void registerAllExtensions(ExtensionRegistry registry) {
    registerAllExtensions((ExtensionRegistryLite) registry);
  }

  public static void registerAllExtensions(ExtensionRegistryLite registry) {
  }

  public static Descriptors.FileDescriptor getDescriptor() {
    return descriptor;
  }

  private static Descriptors.FileDescriptor descriptor;

  static {
    String[] descriptorData = { "\n$tomtom/public/codes/meta_codes.proto\u0012%com.obsatro.trace."
      + "fcd.event.codes.meta\"\u00cd\u0012\n\tMetaCodes\"R\n\nMetaSource\u0012\u0017\n\u0013UN"
      + "KNOWN_META_SOURCE\u0010\u0000\u0012\u0013\n\u000fMANUAL_METADATA\u0010\u0001\u0012"
      + "\u0016\n\u0012AUTOMATIC_METADATA\u0010\u0002\"\u00ac\u0004\n\u000bVehicleType\u0012\u0018\n\u0014"
      + "UNKNOWN_VEHICLE_TYPE\u0010\u0000\u0012\u0019\n\u0015VEHICLE_PASSENGER_CAR\u0010\u0001"
      + "\u0012\u000f\n\u000bVEHICLE_VAN\u0010\u0002\u0012\u0014\n\u0010VEHICLE_TAXI_CAR\u0010\u0003"
      + "\u0012\u0014\n\u0010VEHICLE_TAXI_VAN\u0010\u0004\u0012\u0019\n\u0015VEHICLE_TRUCK_G"
      + "ENERAL\u0010\u0005\u0012\u001e\n\u001aVEHICLE_TRUCK_WITH_TRAILER\u0010\u0006\u0012\u0017\n"
      + "\u0013VEHICLE_BUS_GENERAL\u0010\u0007\u0012\u0016\n\u0012VEHICLE_BUS_SINGLE\u0010\b\u0012"
      + "\u001b\n\u0017VEHICLE_BUS_ARTICULATED\u0010\t\u0012\u001c\n\u0018VEHICLE_BUS_DOUBLEDECK"
      + "ER\u0010\n\u0012\u0017\n\u0013VEHICLE_BUS_TROLLEY\u0010\u000b\u0012\u001e\n\u001aVEHICLE_E"
      + "MERGENCY_RESPONSE\u0010\f\u0012\u0011\n\rVEHICLE_MOPED\u0010\r\u0012\u0016\n\u0012VEHI"
      + "CLE_MOTORCYCLE\u0010\u000e\u0012\u0013\n\u000fVEHICLE_TRAILER\u0010\u000f\u0012\u0010\n\fVEHIC"
      + "LE_TRAM\u0010\u0010\u0012 \n\u001cVEHICLE_AGRICULTURAL_GENERAL\u0010\u0011\u0012\u001c\n"
      + "\u000fVEHICLE_BICYCLE\u0010\u00fe\u00ff\u00ff\u00ff\u00ff\u00ff\u00ff\u00ff\u00ff\u0001\u0012\u0018\n\u000bVEHICLE_SU"
      + "V\u0010\u00fd\u00ff\u00ff\u00ff\u00ff\u00ff\u00ff\u00ff\u00ff\u0001\u0012\u001f\n\u0012VEHICLE_PEDESTRIAN\u0010\u00fc\u00ff\u00ff\u00ff\u00ff\u00ff\u00ff"
      + "\u00ff\u00ff\u0001\"q\n\nEngineType\u0012\u0017\n\u0013UNKNOWN_ENGINE_TYPE\u0010\u0000\u0012"
      + "\u000e\n\nCOMBUSTION\u0010\u0001\u0012\u0018\n\u0014SELF_CHARGING_HYBRID\u0010\u0002\u0012"
      + "\u0012\n\u000ePLUG_IN_HYBRID\u0010\u0003\u0012\f\n\bELECTRIC\u0010\u0004\"\u00aa\u0001\n\bFuelType"
      + "\u0012\u0015\n\u0011UNKNOWN_FUEL_TYPE\u0010\u0000\u0012\n\n\u0006PETROL\u0010\u0001\u0012\u0007\n"
      + "\u0003LPG\u0010\u0002\u0012\n\n\u0006DIESEL\u0010\u0003\u0012\r\n\tBIODIESEL\u0010\u0004\u0012\"\n\u001eDIESE"
      + "L_FOR_COMMERCIAL_VEHICLES\u0010\u0005\u0012\u0007\n\u0003E85\u0010\u0006\u0012\u0007\n\u0003LNG\u0010\u0007\u0012\u0007"
      + "\n\u0003CNG\u0010\b\u0012\f\n\bHYDROGEN\u0010\t\u0012\n\n\u0006ADBLUE\u0010\n\"\u008d\u0003\n\rConnector"
      + "Type\u0012\u001a\n\u0016UNKNOWN_CONNECTOR_TYPE\u0010\u0000\u0012'\n#STANDARD_HOUSE"
      + "HOLD_COUNTRY_SPECIFIC\u0010\u0001\u0012\u0014\n\u0010IEC_62196_TYPE_1\u0010\u0002\u0012\u0018\n"
      + "\u0014IEC_62196_TYPE_1_CCS\u0010\u0003\u0012#\n\u001fIEC_62196_TYPE_2_CABLE"
      + "_ATTACHED\u0010\u0004\u0012\u001b\n\u0017IEC_62196_TYPE_2_OUTLET\u0010\u0005\u0012\u0018"
      + "\n\u0014IEC_62196_TYPE_2_CCS\u0010\u0006\u0012\u0014\n\u0010IEC_62196_TYPE_3\u0010\u0007\u0012"
      + "\u000b\n\u0007CHADEMO\u0010\b\u0012\u0014\n\u0010GBT_20234_PART_2\u0010\t\u0012\u0014\n\u0010"
      + "GBT_20234_PART_3\u0010\n\u0012\u001b\n\u0017IEC_60309_AC3_PHASE_RE"
      + "D\u0010\u000b\u0012\u001c\n\u0018IEC_60309_AC1_PHASE_BLUE\u0010\f\u0012\u0016\n\u0012IE"
      + "C_60309_DC_WHITE\u0010\r\u0012\t\n\u0005TESLA\u0010\u000e\"g\n\u0018AdrTun"
      + "nelRestrictionCode\u0012\u0014\n\u0010UNKNOWN_ADR_CODE\u0010\u0000\u0012\t\n\u0005ADR"
      + "_A\u0010\u0001\u0012\t\n\u0005ADR_B\u0010\u0002\u0012\t\n\u0005ADR_C\u0010\u0003\u0012\t\n\u0005ADR_D\u0010\u0004"
      + "\u0012\t\n\u0005ADR_E\u0010\u0005\"\u00a2\u0003\n\nHazmatCode\u0012\u0017\n\u0013UNKNOWN_HAZMAT"
      + "_CODE\u0010\u0000\u0012\u001e\n\u001aUN_HAZMAT_CLASS1_EXPLOSIVE\u0010\u0001\u0012\"\n\u001eUN_HAZMAT"
      + "_CLASS2_FLAMMABLE_GAS\u0010\u0002\u0012%\n!UN_HAZMAT_CLASS3_FLAM"
      + "MABLE_LIQUID\u0010\u0003\u0012$\n UN_HAZMAT_CLASS4_FLAMMABLE_SOLID\u0010\u0004\u0012"
      + "\u001e\n\u001aUN_HAZMAT_CLASS5_OXIDIZING\u0010\u0005\u0012\u001a\n\u0016UN_HAZMAT_CLAS"
      + "S6_TOXIC\u0010\u0006\u0012 \n\u001cUN_HAZMAT_CLASS7_RADIOACTIVE\u0010\u0007\u0012\u001e\n\u001aUN_H"
      + "AZMAT_CLASS8_CORROSIVE\u0010\b\u0012\u0019\n\u0015UN_HAZMAT_CLASS9_MISC\u0010"
      + "\t\u0012\u0018\n\u0014ROW_HAZMAT_EXPLOSIVE\u0010\n\u0012\u001f\n\u001bROW_HAZMAT_HARMFU"
      + "L_TO_WATER\u0010\u000b\u0012\u0016\n\u0012ROW_HAZMAT_GENERAL\u0010\f\"U\n\tDriveMode\u0012\u0016\n"
      + "\u0012UNKNOWN_DRIVE_MODE\u0010\u0000\u0012\u0007\n\u0003ECO\u0010\u0001\u0012\u000b\n\u0007COMFORT\u0010\u0002"
      + "\u0012\t\n\u0005SPORT\u0010\u0003\u0012\u000f\n\u000bSUPER_SPORT\u0010\u0004\"\u00b7\u0001\n\u0017RegenerativeBr"
      + "akingMode\u0012%\n!UNKNOWN_REGENERATIVE_BRAKING_MODE\u0010\u0000\u0012"
      + "&\n\"REGENERATIVE_BRAKING_FULLY_ENABLED\u0010\u0001\u0012*\n&REGENERATIVE_BRA"
      + "KING_PARTIALLY_ENABLED\u0010\u0002\u0012!\n\u001dREGENERATIVE_BRAKING_DISABLED"
      + "\u0010\u0003\"D\n\u0006ACMode\u0012\u0013\n\u000fUNKNOWN_AC_MODE\u0010\u0000\u0012\t\n\u0005AC_"
      + "ON\u0010\u0001\u0012\u000e\n\nAC_AUTO_ON\u0010\u0002\u0012\n\n\u0006AC_OFF\u0010\u0003\"\u00a7\u0001\n\u001eEtcTranspon"
      + "derAvailabilityType\u0012(\n$UNKNOWN_ETC_TRANSPONDER_AVAIL"
      + "ABILITY\u0010\u0000\u0012\u001b\n\u0017ETC_TRANSPONDER_UNKNOWN\u0010\u0001\u0012\u001d\n"
      + "\u0019ETC_TRANSPONDER_AVAILABLE\u0010\u0002\u0012\u001f\n\u001bETC_TRANSPONDER_"
      + "UNAVAILABLE\u0010\u0003B,\n%com.obsatro.trace.fcd.event.co"
      + "des.metaP\u0001\u00f8\u0001\u0001b\u0006proto3" };

    descriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData,
      new Descriptors.FileDescriptor[] {});
    internal_static_com_obsatro_trace_fcd_event_codes_meta_MetaCodes_descriptor =
      getDescriptor().getMessageTypes().get(0);
    internal_static_com_obsatro_trace_fcd_event_codes_meta_MetaCodes_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
      internal_static_com_obsatro_trace_fcd_event_codes_meta_MetaCodes_descriptor,
      new String[] {});
  }
}
