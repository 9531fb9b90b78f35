package com.obsatro.sdk.routing.offline.client.protos;

public final class VehicleOuterClass {
  private VehicleOuterClass() {}
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }
  public enum HazmatClass
      implements com.google.protobuf.Internal.EnumLite {
    /**
     * Protobuf enum element: kUNHazmatClass1 = 0;
     */
    kUNHazmatClass1(0),
    /**
     * Protobuf enum element: kUNHazmatClass2 = 1;
     */
    kUNHazmatClass2(1),
    /**
     * Protobuf enum element: kUNHazmatClass3 = 2;
     */
    kUNHazmatClass3(2),
    /**
     * Protobuf enum element: kUNHazmatClass4 = 3;
     */
    kUNHazmatClass4(3),
    /**
     * Protobuf enum element: kUNHazmatClass5 = 4;
     */
    kUNHazmatClass5(4),
    /**
     * Protobuf enum element: kUNHazmatClass6 = 5;
     */
    kUNHazmatClass6(5),
    /**
     * Protobuf enum element: kUNHazmatClass7 = 6;
     */
    kUNHazmatClass7(6),
    /**
     * Protobuf enum element: kUNHazmatClass8 = 7;
     */
    kUNHazmatClass8(7),
    /**
     * Protobuf enum element: kUNHazmatClass9 = 8;
     */
    kUNHazmatClass9(8),
    /**
     * Protobuf enum element: kOtherGeneralHazmat = 9;
     */
    kOtherGeneralHazmat(9),
    /**
     * Protobuf enum element: kOtherExplosive = 10;
     */
    kOtherExplosive(10),
    /**
     * Protobuf enum element: kOtherHarmWater = 11;
     */
    kOtherHarmWater(11),
    UNRECOGNIZED(-1),
    ;

    /**
     * Protobuf enum element: kUNHazmatClass1 = 0;
     */
    public static final int kUNHazmatClass1_VALUE = 0;
    /**
     * Protobuf enum element: kUNHazmatClass2 = 1;
     */
    public static final int kUNHazmatClass2_VALUE = 1;
    /**
     * Protobuf enum element: kUNHazmatClass3 = 2;
     */
    public static final int kUNHazmatClass3_VALUE = 2;
    /**
     * Protobuf enum element: kUNHazmatClass4 = 3;
     */
    public static final int kUNHazmatClass4_VALUE = 3;
    /**
     * Protobuf enum element: kUNHazmatClass5 = 4;
     */
    public static final int kUNHazmatClass5_VALUE = 4;
    /**
     * Protobuf enum element: kUNHazmatClass6 = 5;
     */
    public static final int kUNHazmatClass6_VALUE = 5;
    /**
     * Protobuf enum element: kUNHazmatClass7 = 6;
     */
    public static final int kUNHazmatClass7_VALUE = 6;
    /**
     * Protobuf enum element: kUNHazmatClass8 = 7;
     */
    public static final int kUNHazmatClass8_VALUE = 7;
    /**
     * Protobuf enum element: kUNHazmatClass9 = 8;
     */
    public static final int kUNHazmatClass9_VALUE = 8;
    /**
     * Protobuf enum element: kOtherGeneralHazmat = 9;
     */
    public static final int kOtherGeneralHazmat_VALUE = 9;
    /**
     * Protobuf enum element: kOtherExplosive = 10;
     */
    public static final int kOtherExplosive_VALUE = 10;
    /**
     * Protobuf enum element: kOtherHarmWater = 11;
     */
    public static final int kOtherHarmWater_VALUE = 11;


    @Override
    public final int getNumber() {
      if (this == UNRECOGNIZED) {
        throw new java.lang.IllegalArgumentException(
            "Can't get the number of an unknown enum value.");
      }
      return value;
    }

    /**
     * @param value The numeric wire value of the corresponding enum entry.
     * @return The enum associated with the given numeric wire value.
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @Deprecated
    public static HazmatClass valueOf(int value) {
      return forNumber(value);
    }

    /**
     * @param value The numeric wire value of the corresponding enum entry.
     * @return The enum associated with the given numeric wire value.
     */
    public static HazmatClass forNumber(int value) {
      switch (value) {
        case 0: return kUNHazmatClass1;
        case 1: return kUNHazmatClass2;
        case 2: return kUNHazmatClass3;
        case 3: return kUNHazmatClass4;
        case 4: return kUNHazmatClass5;
        case 5: return kUNHazmatClass6;
        case 6: return kUNHazmatClass7;
        case 7: return kUNHazmatClass8;
        case 8: return kUNHazmatClass9;
        case 9: return kOtherGeneralHazmat;
        case 10: return kOtherExplosive;
        case 11: return kOtherHarmWater;
        default: return null;
      }
    }

    public static com.google.protobuf.Internal.EnumLiteMap<HazmatClass>
        internalGetValueMap() {
      return internalValueMap;
    }
    private static final com.google.protobuf.Internal.EnumLiteMap<
        HazmatClass> internalValueMap =
          new com.google.protobuf.Internal.EnumLiteMap<HazmatClass>() {
            @java.lang.Override
            public HazmatClass findValueByNumber(int number) {
              return HazmatClass.forNumber(number);
            }
          };

    public static com.google.protobuf.Internal.EnumVerifier 
        internalGetVerifier() {
      return HazmatClassVerifier.INSTANCE;
    }

    private static final class HazmatClassVerifier implements 
         com.google.protobuf.Internal.EnumVerifier { 
            static final com.google.protobuf.Internal.EnumVerifier           INSTANCE = new HazmatClassVerifier();
            @java.lang.Override
            public boolean isInRange(int number) {
              return HazmatClass.forNumber(number) != null;
            }
          };

    private final int value;

    private HazmatClass(int value) {
      this.value = value;
    }
  }

  public enum ADRCode
      implements com.google.protobuf.Internal.EnumLite {
    /**
     * Protobuf enum element: kADRCodeNone = 0;
     */
    kADRCodeNone(0),
    /**
     * Protobuf enum element: kADRCodeB = 1;
     */
    kADRCodeB(1),
    /**
     * Protobuf enum element: kADRCodeC = 2;
     */
    kADRCodeC(2),
    /**
     * Protobuf enum element: kADRCodeD = 3;
     */
    kADRCodeD(3),
    /**
     * Protobuf enum element: kADRCodeE = 4;
     */
    kADRCodeE(4),
    UNRECOGNIZED(-1),
    ;

    /**
     * Protobuf enum element: kADRCodeNone = 0;
     */
    public static final int kADRCodeNone_VALUE = 0;
    /**
     * Protobuf enum element: kADRCodeB = 1;
     */
    public static final int kADRCodeB_VALUE = 1;
    /**
     * Protobuf enum element: kADRCodeC = 2;
     */
    public static final int kADRCodeC_VALUE = 2;
    /**
     * Protobuf enum element: kADRCodeD = 3;
     */
    public static final int kADRCodeD_VALUE = 3;
    /**
     * Protobuf enum element: kADRCodeE = 4;
     */
    public static final int kADRCodeE_VALUE = 4;


    @Override
    public final int getNumber() {
      if (this == UNRECOGNIZED) {
        throw new java.lang.IllegalArgumentException(
            "Can't get the number of an unknown enum value.");
      }
      return value;
    }

    /**
     * @param value The numeric wire value of the corresponding enum entry.
     * @return The enum associated with the given numeric wire value.
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @Deprecated
    public static ADRCode valueOf(int value) {
      return forNumber(value);
    }

    /**
     * @param value The numeric wire value of the corresponding enum entry.
     * @return The enum associated with the given numeric wire value.
     */
    public static ADRCode forNumber(int value) {
      switch (value) {
        case 0: return kADRCodeNone;
        case 1: return kADRCodeB;
        case 2: return kADRCodeC;
        case 3: return kADRCodeD;
        case 4: return kADRCodeE;
        default: return null;
      }
    }

    public static com.google.protobuf.Internal.EnumLiteMap<ADRCode>
        internalGetValueMap() {
      return internalValueMap;
    }
    private static final com.google.protobuf.Internal.EnumLiteMap<
        ADRCode> internalValueMap =
          new com.google.protobuf.Internal.EnumLiteMap<ADRCode>() {
            @java.lang.Override
            public ADRCode findValueByNumber(int number) {
              return ADRCode.forNumber(number);
            }
          };

    public static com.google.protobuf.Internal.EnumVerifier 
        internalGetVerifier() {
      return ADRCodeVerifier.INSTANCE;
    }

    private static final class ADRCodeVerifier implements 
         com.google.protobuf.Internal.EnumVerifier { 
            static final com.google.protobuf.Internal.EnumVerifier           INSTANCE = new ADRCodeVerifier();
            @java.lang.Override
            public boolean isInRange(int number) {
              return ADRCode.forNumber(number) != null;
            }
          };

    private final int value;

    private ADRCode(int value) {
      this.value = value;
    }
  }

  public enum EtcTransponderAvailabilityType
      implements com.google.protobuf.Internal.EnumLite {
    /**
     * Protobuf enum element: kEtcTransponderUnknown = 0;
     */
    kEtcTransponderUnknown(0),
    /**
     * Protobuf enum element: kEtcTransponderAvailable = 1;
     */
    kEtcTransponderAvailable(1),
    /**
     * Protobuf enum element: kEtcTransponderUnavailable = 2;
     */
    kEtcTransponderUnavailable(2),
    UNRECOGNIZED(-1),
    ;

    /**
     * Protobuf enum element: kEtcTransponderUnknown = 0;
     */
    public static final int kEtcTransponderUnknown_VALUE = 0;
    /**
     * Protobuf enum element: kEtcTransponderAvailable = 1;
     */
    public static final int kEtcTransponderAvailable_VALUE = 1;
    /**
     * Protobuf enum element: kEtcTransponderUnavailable = 2;
     */
    public static final int kEtcTransponderUnavailable_VALUE = 2;


    @Override
    public final int getNumber() {
      if (this == UNRECOGNIZED) {
        throw new java.lang.IllegalArgumentException(
            "Can't get the number of an unknown enum value.");
      }
      return value;
    }

    /**
     * @param value The numeric wire value of the corresponding enum entry.
     * @return The enum associated with the given numeric wire value.
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @Deprecated
    public static EtcTransponderAvailabilityType valueOf(int value) {
      return forNumber(value);
    }

    /**
     * @param value The numeric wire value of the corresponding enum entry.
     * @return The enum associated with the given numeric wire value.
     */
    public static EtcTransponderAvailabilityType forNumber(int value) {
      switch (value) {
        case 0: return kEtcTransponderUnknown;
        case 1: return kEtcTransponderAvailable;
        case 2: return kEtcTransponderUnavailable;
        default: return null;
      }
    }

    public static com.google.protobuf.Internal.EnumLiteMap<EtcTransponderAvailabilityType>
        internalGetValueMap() {
      return internalValueMap;
    }
    private static final com.google.protobuf.Internal.EnumLiteMap<
        EtcTransponderAvailabilityType> internalValueMap =
          new com.google.protobuf.Internal.EnumLiteMap<EtcTransponderAvailabilityType>() {
            @java.lang.Override
            public EtcTransponderAvailabilityType findValueByNumber(int number) {
              return EtcTransponderAvailabilityType.forNumber(number);
            }
          };

    public static com.google.protobuf.Internal.EnumVerifier 
        internalGetVerifier() {
      return EtcTransponderAvailabilityTypeVerifier.INSTANCE;
    }

    private static final class EtcTransponderAvailabilityTypeVerifier implements 
         com.google.protobuf.Internal.EnumVerifier { 
            static final com.google.protobuf.Internal.EnumVerifier           INSTANCE = new EtcTransponderAvailabilityTypeVerifier();
            @java.lang.Override
            public boolean isInRange(int number) {
              return EtcTransponderAvailabilityType.forNumber(number) != null;
            }
          };

    private final int value;

    private EtcTransponderAvailabilityType(int value) {
      this.value = value;
    }
  }

  public enum VehicleType
      implements com.google.protobuf.Internal.EnumLite {
    /**
     * Protobuf enum element: kCar = 0;
     */
    kCar(0),
    /**
     * Protobuf enum element: kTruck = 1;
     */
    kTruck(1),
    /**
     * Protobuf enum element: kTaxi = 2;
     */
    kTaxi(2),
    /**
     * Protobuf enum element: kBus = 3;
     */
    kBus(3),
    /**
     * Protobuf enum element: kVan = 4;
     */
    kVan(4),
    /**
     * Protobuf enum element: kMotorcycle = 5;
     */
    kMotorcycle(5),
    UNRECOGNIZED(-1),
    ;

    /**
     * Protobuf enum element: kCar = 0;
     */
    public static final int kCar_VALUE = 0;
    /**
     * Protobuf enum element: kTruck = 1;
     */
    public static final int kTruck_VALUE = 1;
    /**
     * Protobuf enum element: kTaxi = 2;
     */
    public static final int kTaxi_VALUE = 2;
    /**
     * Protobuf enum element: kBus = 3;
     */
    public static final int kBus_VALUE = 3;
    /**
     * Protobuf enum element: kVan = 4;
     */
    public static final int kVan_VALUE = 4;
    /**
     * Protobuf enum element: kMotorcycle = 5;
     */
    public static final int kMotorcycle_VALUE = 5;


    @Override
    public final int getNumber() {
      if (this == UNRECOGNIZED) {
        throw new java.lang.IllegalArgumentException(
            "Can't get the number of an unknown enum value.");
      }
      return value;
    }

    /**
     * @param value The numeric wire value of the corresponding enum entry.
     * @return The enum associated with the given numeric wire value.
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @Deprecated
    public static VehicleType valueOf(int value) {
      return forNumber(value);
    }

    /**
     * @param value The numeric wire value of the corresponding enum entry.
     * @return The enum associated with the given numeric wire value.
     */
    public static VehicleType forNumber(int value) {
      switch (value) {
        case 0: return kCar;
        case 1: return kTruck;
        case 2: return kTaxi;
        case 3: return kBus;
        case 4: return kVan;
        case 5: return kMotorcycle;
        default: return null;
      }
    }

    public static com.google.protobuf.Internal.EnumLiteMap<VehicleType>
        internalGetValueMap() {
      return internalValueMap;
    }
    private static final com.google.protobuf.Internal.EnumLiteMap<
        VehicleType> internalValueMap =
          new com.google.protobuf.Internal.EnumLiteMap<VehicleType>() {
            @java.lang.Override
            public VehicleType findValueByNumber(int number) {
              return VehicleType.forNumber(number);
            }
          };

    public static com.google.protobuf.Internal.EnumVerifier 
        internalGetVerifier() {
      return VehicleTypeVerifier.INSTANCE;
    }

    private static final class VehicleTypeVerifier implements 
         com.google.protobuf.Internal.EnumVerifier { 
            static final com.google.protobuf.Internal.EnumVerifier           INSTANCE = new VehicleTypeVerifier();
            @java.lang.Override
            public boolean isInRange(int number) {
              return VehicleType.forNumber(number) != null;
            }
          };

    private final int value;

    private VehicleType(int value) {
      this.value = value;
    }
  }

  public static final class Vehicle extends
      com.google.protobuf.GeneratedMessageLite<
          Vehicle, Vehicle.Builder> implements
      VehicleOrBuilder {
    private Vehicle() {
      hazmatClass_ = emptyIntList();
    }
    private int bitField0_;
    public static final int VEHICLE_TYPE_FIELD_NUMBER = 1;
    private int vehicleType_;
    /**
     * @return Whether the vehicleType field is set.
     */
    @java.lang.Override
    public boolean hasVehicleType() {
      return ((bitField0_ & 0x00000001) != 0);
    }
    /**
     * @return The enum numeric value on the wire for vehicleType.
     */
    @java.lang.Override
    public int getVehicleTypeValue() {
      return vehicleType_;
    }
    /**
     * @return The vehicleType.
     */
    @java.lang.Override
    public VehicleType getVehicleType() {
      VehicleType result = VehicleType.forNumber(vehicleType_);
      return result == null ? VehicleType.UNRECOGNIZED : result;
    }
    /**
     * @param value The enum numeric value on the wire for vehicleType to set.
     */
    private void setVehicleTypeValue(int value) {
      bitField0_ |= 0x00000001;
      vehicleType_ = value;
    }
    /**
     * @param value The vehicleType to set.
     */
    private void setVehicleType(VehicleType value) {
      vehicleType_ = value.getNumber();
      bitField0_ |= 0x00000001;
    }
    private void clearVehicleType() {
      bitField0_ = (bitField0_ & ~0x00000001);
      vehicleType_ = 0;
    }

    public static final int SPEED_LIMIT_IN_METERS_PER_HOUR_FIELD_NUMBER = 2;
    private int speedLimitInMetersPerHour_;
    /**
     * @return Whether the speedLimitInMetersPerHour field is set.
     */
    @java.lang.Override
    public boolean hasSpeedLimitInMetersPerHour() {
      return ((bitField0_ & 0x00000002) != 0);
    }
    /**
     * @return The speedLimitInMetersPerHour.
     */
    @java.lang.Override
    public int getSpeedLimitInMetersPerHour() {
      return speedLimitInMetersPerHour_;
    }
    /**
     * @param value The speedLimitInMetersPerHour to set.
     */
    private void setSpeedLimitInMetersPerHour(int value) {
      bitField0_ |= 0x00000002;
      speedLimitInMetersPerHour_ = value;
    }
    private void clearSpeedLimitInMetersPerHour() {
      bitField0_ = (bitField0_ & ~0x00000002);
      speedLimitInMetersPerHour_ = 0;
    }

    public static final int ENGINE_FIELD_NUMBER = 3;
    private EngineOuterClass.Engine engine_;
    @java.lang.Override
    public boolean hasEngine() {
      return ((bitField0_ & 0x00000004) != 0);
    }
    @java.lang.Override
    public EngineOuterClass.Engine getEngine() {
      return engine_ == null ? EngineOuterClass.Engine.getDefaultInstance() : engine_;
    }
    private void setEngine(EngineOuterClass.Engine value) {
      value.getClass();
      engine_ = value;
      bitField0_ |= 0x00000004;
    }
    private void mergeEngine(EngineOuterClass.Engine value) {
      value.getClass();
      if (engine_ != null &&
          engine_ != EngineOuterClass.Engine.getDefaultInstance()) {
        engine_ =
          EngineOuterClass.Engine.newBuilder(engine_).mergeFrom(value).buildPartial();
      } else {
        engine_ = value;
      }
      bitField0_ |= 0x00000004;
    }
    private void clearEngine() {  engine_ = null;
      bitField0_ = (bitField0_ & ~0x00000004);
    }

    public static final int NUMBER_OF_OCCUPANTS_FIELD_NUMBER = 4;
    private int numberOfOccupants_;
    /**
     * @return Whether the numberOfOccupants field is set.
     */
    @java.lang.Override
    public boolean hasNumberOfOccupants() {
      return ((bitField0_ & 0x00000008) != 0);
    }
    /**
     * @return The numberOfOccupants.
     */
    @java.lang.Override
    public int getNumberOfOccupants() {
      return numberOfOccupants_;
    }
    /**
     * @param value The numberOfOccupants to set.
     */
    private void setNumberOfOccupants(int value) {
      bitField0_ |= 0x00000008;
      numberOfOccupants_ = value;
    }
    private void clearNumberOfOccupants() {
      bitField0_ = (bitField0_ & ~0x00000008);
      numberOfOccupants_ = 0;
    }

    public static final int IS_COMMERCIAL_FIELD_NUMBER = 5;
    private boolean isCommercial_;
    /**
     * @return Whether the isCommercial field is set.
     */
    @java.lang.Override
    public boolean hasIsCommercial() {
      return ((bitField0_ & 0x00000010) != 0);
    }
    /**
     * @return The isCommercial.
     */
    @java.lang.Override
    public boolean getIsCommercial() {
      return isCommercial_;
    }
    /**
     * @param value The isCommercial to set.
     */
    private void setIsCommercial(boolean value) {
      bitField0_ |= 0x00000010;
      isCommercial_ = value;
    }
    private void clearIsCommercial() {
      bitField0_ = (bitField0_ & ~0x00000010);
      isCommercial_ = false;
    }

    public static final int DIMENSIONS_FIELD_NUMBER = 6;
    private VehicleDimensions dimensions_;
    @java.lang.Override
    public boolean hasDimensions() {
      return ((bitField0_ & 0x00000020) != 0);
    }
    @java.lang.Override
    public VehicleDimensions getDimensions() {
      return dimensions_ == null ? VehicleDimensions.getDefaultInstance() : dimensions_;
    }
    private void setDimensions(VehicleDimensions value) {
      value.getClass();
      dimensions_ = value;
      bitField0_ |= 0x00000020;
    }
    private void mergeDimensions(VehicleDimensions value) {
      value.getClass();
      if (dimensions_ != null &&
          dimensions_ != VehicleDimensions.getDefaultInstance()) {
        dimensions_ =
          VehicleDimensions.newBuilder(dimensions_).mergeFrom(value).buildPartial();
      } else {
        dimensions_ = value;
      }
      bitField0_ |= 0x00000020;
    }
    private void clearDimensions() {  dimensions_ = null;
      bitField0_ = (bitField0_ & ~0x00000020);
    }

    public static final int HAZMAT_CLASS_FIELD_NUMBER = 7;
    private com.google.protobuf.Internal.IntList hazmatClass_;
    private static final com.google.protobuf.Internal.ListAdapter.Converter<
        java.lang.Integer, HazmatClass> hazmatClass_converter_ =
            new com.google.protobuf.Internal.ListAdapter.Converter<
                java.lang.Integer, HazmatClass>() {
              @java.lang.Override
              public HazmatClass convert(java.lang.Integer from) {
                HazmatClass result = HazmatClass.forNumber(from);
                return result == null ? HazmatClass.UNRECOGNIZED : result;
              }
            };
    /**
     * @return A list containing the hazmatClass.
     */
    @java.lang.Override
    public java.util.List<HazmatClass> getHazmatClassList() {
      return new com.google.protobuf.Internal.ListAdapter<
          java.lang.Integer, HazmatClass>(hazmatClass_, hazmatClass_converter_);
    }
    /**
     * @return The count of hazmatClass.
     */
    @java.lang.Override
    public int getHazmatClassCount() {
      return hazmatClass_.size();
    }
    /**
     * @param index The index of the element to return.
     * @return The hazmatClass at the given index.
     */
    @java.lang.Override
    public HazmatClass getHazmatClass(int index) {
      return hazmatClass_converter_.convert(hazmatClass_.getInt(index));
    }
    /**
     * @return A list containing the enum numeric values on the wire for hazmatClass.
     */
    @java.lang.Override
    public java.util.List<java.lang.Integer>
    getHazmatClassValueList() {
      return hazmatClass_;
    }
    /**
     * @param index The index of the value to return.
     * @return The enum numeric value on the wire of hazmatClass at the given index.
     */
    @java.lang.Override
    public int getHazmatClassValue(int index) {
      return hazmatClass_.getInt(index);
    }
    private void ensureHazmatClassIsMutable() {
      com.google.protobuf.Internal.IntList tmp = hazmatClass_;
      if (!tmp.isModifiable()) {
        hazmatClass_ =
            com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
       }
    }
    /**
     * @param index The index to set the value at.
     * @param value The hazmatClass to set.
     */
    private void setHazmatClass(
        int index, HazmatClass value) {
      value.getClass();
  ensureHazmatClassIsMutable();
      hazmatClass_.setInt(index, value.getNumber());
    }
    /**
     * @param value The hazmatClass to add.
     */
    private void addHazmatClass(HazmatClass value) {
      value.getClass();
  ensureHazmatClassIsMutable();
      hazmatClass_.addInt(value.getNumber());
    }
    /**
     * @param values The hazmatClass to add.
     */
    private void addAllHazmatClass(
        java.lang.Iterable<? extends HazmatClass> values) {
      ensureHazmatClassIsMutable();
      for (HazmatClass value : values) {
        hazmatClass_.addInt(value.getNumber());
      }
    }
    private void clearHazmatClass() {
      hazmatClass_ = emptyIntList();
    }
    /**
     * @param index The index to set the value at.
     * @param value The enum numeric value on the wire for hazmatClass to set.
     */
    private void setHazmatClassValue(
        int index, int value) {
      ensureHazmatClassIsMutable();
      hazmatClass_.setInt(index, value);
    }
    /**
     * @param value The enum numeric value on the wire for hazmatClass to add.
     */
    private void addHazmatClassValue(int value) {
      ensureHazmatClassIsMutable();
      hazmatClass_.addInt(value);
    }
    /**
     * @param values The enum numeric values on the wire for hazmatClass to add.
     */
    private void addAllHazmatClassValue(
        java.lang.Iterable<java.lang.Integer> values) {
      ensureHazmatClassIsMutable();
      for (int value : values) {
        hazmatClass_.addInt(value);
      }
    }
    private int hazmatClassMemoizedSerializedSize;

    public static final int ADR_CODE_FIELD_NUMBER = 8;
    private int adrCode_;
    /**
     * @return Whether the adrCode field is set.
     */
    @java.lang.Override
    public boolean hasAdrCode() {
      return ((bitField0_ & 0x00000040) != 0);
    }
    /**
     * @return The enum numeric value on the wire for adrCode.
     */
    @java.lang.Override
    public int getAdrCodeValue() {
      return adrCode_;
    }
    /**
     * @return The adrCode.
     */
    @java.lang.Override
    public ADRCode getAdrCode() {
      ADRCode result = ADRCode.forNumber(adrCode_);
      return result == null ? ADRCode.UNRECOGNIZED : result;
    }
    /**
     * @param value The enum numeric value on the wire for adrCode to set.
     */
    private void setAdrCodeValue(int value) {
      bitField0_ |= 0x00000040;
      adrCode_ = value;
    }
    /**
     * @param value The adrCode to set.
     */
    private void setAdrCode(ADRCode value) {
      adrCode_ = value.getNumber();
      bitField0_ |= 0x00000040;
    }
    private void clearAdrCode() {
      bitField0_ = (bitField0_ & ~0x00000040);
      adrCode_ = 0;
    }

    public static final int ETC_TRANSPONDER_AVAILABILITY_FIELD_NUMBER = 9;
    private int etcTransponderAvailability_;
    /**
     * @return Whether the etcTransponderAvailability field is set.
     */
    @java.lang.Override
    public boolean hasEtcTransponderAvailability() {
      return ((bitField0_ & 0x00000080) != 0);
    }
    /**
     * @return The enum numeric value on the wire for etcTransponderAvailability.
     */
    @java.lang.Override
    public int getEtcTransponderAvailabilityValue() {
      return etcTransponderAvailability_;
    }
    /**
     * @return The etcTransponderAvailability.
     */
    @java.lang.Override
    public EtcTransponderAvailabilityType getEtcTransponderAvailability() {
      EtcTransponderAvailabilityType result = EtcTransponderAvailabilityType.forNumber(etcTransponderAvailability_);
      return result == null ? EtcTransponderAvailabilityType.UNRECOGNIZED : result;
    }
    /**
     * @param value The enum numeric value on the wire for etcTransponderAvailability to set.
     */
    private void setEtcTransponderAvailabilityValue(int value) {
      bitField0_ |= 0x00000080;
      etcTransponderAvailability_ = value;
    }
    /**
     * @param value The etcTransponderAvailability to set.
     */
    private void setEtcTransponderAvailability(EtcTransponderAvailabilityType value) {
      etcTransponderAvailability_ = value.getNumber();
      bitField0_ |= 0x00000080;
    }
    private void clearEtcTransponderAvailability() {
      bitField0_ = (bitField0_ & ~0x00000080);
      etcTransponderAvailability_ = 0;
    }

    public static final int OUTSIDE_TEMPERATURE_IN_DEGREES_CELSIUS_FIELD_NUMBER = 10;
    private int outsideTemperatureInDegreesCelsius_;
    /**
     * @return Whether the outsideTemperatureInDegreesCelsius field is set.
     */
    @java.lang.Override
    public boolean hasOutsideTemperatureInDegreesCelsius() {
      return ((bitField0_ & 0x00000100) != 0);
    }
    /**
     * @return The outsideTemperatureInDegreesCelsius.
     */
    @java.lang.Override
    public int getOutsideTemperatureInDegreesCelsius() {
      return outsideTemperatureInDegreesCelsius_;
    }
    /**
     * @param value The outsideTemperatureInDegreesCelsius to set.
     */
    private void setOutsideTemperatureInDegreesCelsius(int value) {
      bitField0_ |= 0x00000100;
      outsideTemperatureInDegreesCelsius_ = value;
    }
    private void clearOutsideTemperatureInDegreesCelsius() {
      bitField0_ = (bitField0_ & ~0x00000100);
      outsideTemperatureInDegreesCelsius_ = 0;
    }

    public static Vehicle parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static Vehicle parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Vehicle parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static Vehicle parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Vehicle parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static Vehicle parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Vehicle parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static Vehicle parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static Vehicle parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static Vehicle parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static Vehicle parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static Vehicle parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(Vehicle prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          Vehicle, Builder> implements
        VehicleOrBuilder {
      // Construct using com.obsatro.sdk.routing.offline.client.protos.VehicleOuterClass.Vehicle.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * @return Whether the vehicleType field is set.
       */
      @java.lang.Override
      public boolean hasVehicleType() {
        return instance.hasVehicleType();
      }
      /**
       * @return The enum numeric value on the wire for vehicleType.
       */
      @java.lang.Override
      public int getVehicleTypeValue() {
        return instance.getVehicleTypeValue();
      }
      /**
       * @param value The enum numeric value on the wire for vehicleType to set.
       * @return This builder for chaining.
       */
      public Builder setVehicleTypeValue(int value) {
        copyOnWrite();
        instance.setVehicleTypeValue(value);
        return this;
      }
      /**
       * @return The vehicleType.
       */
      @java.lang.Override
      public VehicleType getVehicleType() {
        return instance.getVehicleType();
      }
      /**
       * @param value The vehicleType to set.
       * @return This builder for chaining.
       */
      public Builder setVehicleType(VehicleType value) {
        copyOnWrite();
        instance.setVehicleType(value);
        return this;
      }
      /**
       * @return This builder for chaining.
       */
      public Builder clearVehicleType() {
        copyOnWrite();
        instance.clearVehicleType();
        return this;
      }

      /**
       * @return Whether the speedLimitInMetersPerHour field is set.
       */
      @java.lang.Override
      public boolean hasSpeedLimitInMetersPerHour() {
        return instance.hasSpeedLimitInMetersPerHour();
      }
      /**
       * @return The speedLimitInMetersPerHour.
       */
      @java.lang.Override
      public int getSpeedLimitInMetersPerHour() {
        return instance.getSpeedLimitInMetersPerHour();
      }
      /**
       * @param value The speedLimitInMetersPerHour to set.
       * @return This builder for chaining.
       */
      public Builder setSpeedLimitInMetersPerHour(int value) {
        copyOnWrite();
        instance.setSpeedLimitInMetersPerHour(value);
        return this;
      }
      /**
       * @return This builder for chaining.
       */
      public Builder clearSpeedLimitInMetersPerHour() {
        copyOnWrite();
        instance.clearSpeedLimitInMetersPerHour();
        return this;
      }

      @java.lang.Override
      public boolean hasEngine() {
        return instance.hasEngine();
      }
      @java.lang.Override
      public EngineOuterClass.Engine getEngine() {
        return instance.getEngine();
      }
      public Builder setEngine(EngineOuterClass.Engine value) {
        copyOnWrite();
        instance.setEngine(value);
        return this;
        }
      public Builder setEngine(
          EngineOuterClass.Engine.Builder builderForValue) {
        copyOnWrite();
        instance.setEngine(builderForValue.build());
        return this;
      }
      public Builder mergeEngine(EngineOuterClass.Engine value) {
        copyOnWrite();
        instance.mergeEngine(value);
        return this;
      }
      public Builder clearEngine() {  copyOnWrite();
        instance.clearEngine();
        return this;
      }

      /**
       * @return Whether the numberOfOccupants field is set.
       */
      @java.lang.Override
      public boolean hasNumberOfOccupants() {
        return instance.hasNumberOfOccupants();
      }
      /**
       * @return The numberOfOccupants.
       */
      @java.lang.Override
      public int getNumberOfOccupants() {
        return instance.getNumberOfOccupants();
      }
      /**
       * @param value The numberOfOccupants to set.
       * @return This builder for chaining.
       */
      public Builder setNumberOfOccupants(int value) {
        copyOnWrite();
        instance.setNumberOfOccupants(value);
        return this;
      }
      /**
       * @return This builder for chaining.
       */
      public Builder clearNumberOfOccupants() {
        copyOnWrite();
        instance.clearNumberOfOccupants();
        return this;
      }

      /**
       * @return Whether the isCommercial field is set.
       */
      @java.lang.Override
      public boolean hasIsCommercial() {
        return instance.hasIsCommercial();
      }
      /**
       * @return The isCommercial.
       */
      @java.lang.Override
      public boolean getIsCommercial() {
        return instance.getIsCommercial();
      }
      /**
       * @param value The isCommercial to set.
       * @return This builder for chaining.
       */
      public Builder setIsCommercial(boolean value) {
        copyOnWrite();
        instance.setIsCommercial(value);
        return this;
      }
      /**
       * @return This builder for chaining.
       */
      public Builder clearIsCommercial() {
        copyOnWrite();
        instance.clearIsCommercial();
        return this;
      }

      @java.lang.Override
      public boolean hasDimensions() {
        return instance.hasDimensions();
      }
      @java.lang.Override
      public VehicleDimensions getDimensions() {
        return instance.getDimensions();
      }
      public Builder setDimensions(VehicleDimensions value) {
        copyOnWrite();
        instance.setDimensions(value);
        return this;
        }
      public Builder setDimensions(
          VehicleDimensions.Builder builderForValue) {
        copyOnWrite();
        instance.setDimensions(builderForValue.build());
        return this;
      }
      public Builder mergeDimensions(VehicleDimensions value) {
        copyOnWrite();
        instance.mergeDimensions(value);
        return this;
      }
      public Builder clearDimensions() {  copyOnWrite();
        instance.clearDimensions();
        return this;
      }

      /**
       * @return A list containing the hazmatClass.
       */
      @java.lang.Override
      public java.util.List<HazmatClass> getHazmatClassList() {
        return instance.getHazmatClassList();
      }
      /**
       * @return The count of hazmatClass.
       */
      @java.lang.Override
      public int getHazmatClassCount() {
        return instance.getHazmatClassCount();
      }
      /**
       * @param index The index of the element to return.
       * @return The hazmatClass at the given index.
       */
      @java.lang.Override
      public HazmatClass getHazmatClass(int index) {
        return instance.getHazmatClass(index);
      }
      /**
       * @param index The index to set the value at.
       * @param value The hazmatClass to set.
       * @return This builder for chaining.
       */
      public Builder setHazmatClass(
          int index, HazmatClass value) {
        copyOnWrite();
        instance.setHazmatClass(index, value);
        return this;
      }
      /**
       * @param value The hazmatClass to add.
       * @return This builder for chaining.
       */
      public Builder addHazmatClass(HazmatClass value) {
        copyOnWrite();
        instance.addHazmatClass(value);
        return this;
      }
      /**
       * @param values The hazmatClass to add.
       * @return This builder for chaining.
       */
      public Builder addAllHazmatClass(
          java.lang.Iterable<? extends HazmatClass> values) {
        copyOnWrite();
        instance.addAllHazmatClass(values);
        return this;
      }
      /**
       * @return This builder for chaining.
       */
      public Builder clearHazmatClass() {
        copyOnWrite();
        instance.clearHazmatClass();
        return this;
      }

      /**
       * @return A list containing the enum numeric values on the wire for hazmatClass.
       */
      @java.lang.Override
      public java.util.List<java.lang.Integer>
      getHazmatClassValueList() {
        return java.util.Collections.unmodifiableList(
            instance.getHazmatClassValueList());
      }
      /**
       * @param index The index of the value to return.
       * @return The enum numeric value on the wire of hazmatClass at the given index.
       */
      @java.lang.Override
      public int getHazmatClassValue(int index) {
        return instance.getHazmatClassValue(index);
      }
      /**
       * @param index The index of the value to set.
       * @param value The enum numeric value on the wire for hazmatClass to set.
       * @return This builder for chaining.
       */
      public Builder setHazmatClassValue(
          int index, int value) {
        copyOnWrite();
        instance.setHazmatClassValue(index, value);
        return this;
      }
      /**
       * @param value The enum numeric value on the wire for hazmatClass to add.
       * @return This builder for chaining.
       */
      public Builder addHazmatClassValue(int value) {
        copyOnWrite();
        instance.addHazmatClassValue(value);
        return this;
      }
      /**
       * @param values The enum numeric values on the wire for hazmatClass to add.
       * @return This builder for chaining.
       */
      public Builder addAllHazmatClassValue(
          java.lang.Iterable<java.lang.Integer> values) {
        copyOnWrite();
        instance.addAllHazmatClassValue(values);
        return this;
      }

      /**
       * @return Whether the adrCode field is set.
       */
      @java.lang.Override
      public boolean hasAdrCode() {
        return instance.hasAdrCode();
      }
      /**
       * @return The enum numeric value on the wire for adrCode.
       */
      @java.lang.Override
      public int getAdrCodeValue() {
        return instance.getAdrCodeValue();
      }
      /**
       * @param value The enum numeric value on the wire for adrCode to set.
       * @return This builder for chaining.
       */
      public Builder setAdrCodeValue(int value) {
        copyOnWrite();
        instance.setAdrCodeValue(value);
        return this;
      }
      /**
       * @return The adrCode.
       */
      @java.lang.Override
      public ADRCode getAdrCode() {
        return instance.getAdrCode();
      }
      /**
       * @param value The adrCode to set.
       * @return This builder for chaining.
       */
      public Builder setAdrCode(ADRCode value) {
        copyOnWrite();
        instance.setAdrCode(value);
        return this;
      }
      /**
       * @return This builder for chaining.
       */
      public Builder clearAdrCode() {
        copyOnWrite();
        instance.clearAdrCode();
        return this;
      }

      /**
       * @return Whether the etcTransponderAvailability field is set.
       */
      @java.lang.Override
      public boolean hasEtcTransponderAvailability() {
        return instance.hasEtcTransponderAvailability();
      }
      /**
       * @return The enum numeric value on the wire for etcTransponderAvailability.
       */
      @java.lang.Override
      public int getEtcTransponderAvailabilityValue() {
        return instance.getEtcTransponderAvailabilityValue();
      }
      /**
       * @param value The enum numeric value on the wire for etcTransponderAvailability to set.
       * @return This builder for chaining.
       */
      public Builder setEtcTransponderAvailabilityValue(int value) {
        copyOnWrite();
        instance.setEtcTransponderAvailabilityValue(value);
        return this;
      }
      /**
       * @return The etcTransponderAvailability.
       */
      @java.lang.Override
      public EtcTransponderAvailabilityType getEtcTransponderAvailability() {
        return instance.getEtcTransponderAvailability();
      }
      /**
       * @param value The etcTransponderAvailability to set.
       * @return This builder for chaining.
       */
      public Builder setEtcTransponderAvailability(EtcTransponderAvailabilityType value) {
        copyOnWrite();
        instance.setEtcTransponderAvailability(value);
        return this;
      }
      /**
       * @return This builder for chaining.
       */
      public Builder clearEtcTransponderAvailability() {
        copyOnWrite();
        instance.clearEtcTransponderAvailability();
        return this;
      }

      /**
       * @return Whether the outsideTemperatureInDegreesCelsius field is set.
       */
      @java.lang.Override
      public boolean hasOutsideTemperatureInDegreesCelsius() {
        return instance.hasOutsideTemperatureInDegreesCelsius();
      }
      /**
       * @return The outsideTemperatureInDegreesCelsius.
       */
      @java.lang.Override
      public int getOutsideTemperatureInDegreesCelsius() {
        return instance.getOutsideTemperatureInDegreesCelsius();
      }
      /**
       * @param value The outsideTemperatureInDegreesCelsius to set.
       * @return This builder for chaining.
       */
      public Builder setOutsideTemperatureInDegreesCelsius(int value) {
        copyOnWrite();
        instance.setOutsideTemperatureInDegreesCelsius(value);
        return this;
      }
      /**
       * @return This builder for chaining.
       */
      public Builder clearOutsideTemperatureInDegreesCelsius() {
        copyOnWrite();
        instance.clearOutsideTemperatureInDegreesCelsius();
        return this;
      }
    }
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    protected final java.lang.Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        java.lang.Object arg0, java.lang.Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new Vehicle();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            java.lang.Object[] objects = new java.lang.Object[] {
              "bitField0_",
              "vehicleType_",
              "speedLimitInMetersPerHour_",
              "engine_",
              "numberOfOccupants_",
              "isCommercial_",
              "dimensions_",
              "hazmatClass_",
              "adrCode_",
              "etcTransponderAvailability_",
              "outsideTemperatureInDegreesCelsius_",
            };
            java.lang.String info =
                "\u0000\n\u0000\u0001\u0001\n\n\u0000\u0001\u0000\u0001\u100c\u0000\u0002\u100b" +
                "\u0001\u0003\u1009\u0002\u0004\u100b\u0003\u0005\u1007\u0004\u0006\u1009\u0005" +
                "\u0007,\b\u100c\u0006\t\u100c\u0007\n\u1004\b";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<Vehicle> parser = PARSER;
          if (parser == null) {
            synchronized (Vehicle.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<Vehicle>(
                        DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
      }
      case GET_MEMOIZED_IS_INITIALIZED: {
        return (byte) 1;
      }
      case SET_MEMOIZED_IS_INITIALIZED: {
        return null;
      }
      }
      throw new UnsupportedOperationException();
    }


    private static final Vehicle DEFAULT_INSTANCE;
    static {
      Vehicle defaultInstance = new Vehicle();
      DEFAULT_INSTANCE = defaultInstance;
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        Vehicle.class, defaultInstance);
    }

    public static Vehicle getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<Vehicle> PARSER;

    public static com.google.protobuf.Parser<Vehicle> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }
  public interface VehicleOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    /**
     * @return Whether the vehicleType field is set.
     */
    boolean hasVehicleType();
    /**
     * @return The enum numeric value on the wire for vehicleType.
     */
    int getVehicleTypeValue();
    /**
     * @return The vehicleType.
     */
    VehicleType getVehicleType();

    /**
     * @return Whether the speedLimitInMetersPerHour field is set.
     */
    boolean hasSpeedLimitInMetersPerHour();
    /**
     * @return The speedLimitInMetersPerHour.
     */
    int getSpeedLimitInMetersPerHour();

    boolean hasEngine();
    EngineOuterClass.Engine getEngine();

    /**
     * @return Whether the numberOfOccupants field is set.
     */
    boolean hasNumberOfOccupants();
    /**
     * @return The numberOfOccupants.
     */
    int getNumberOfOccupants();

    /**
     * @return Whether the isCommercial field is set.
     */
    boolean hasIsCommercial();
    /**
     * @return The isCommercial.
     */
    boolean getIsCommercial();

    boolean hasDimensions();
    VehicleDimensions getDimensions();

    /**
     * @return A list containing the hazmatClass.
     */
    java.util.List<HazmatClass> getHazmatClassList();
    /**
     * @return The count of hazmatClass.
     */
    int getHazmatClassCount();
    /**
     * @param index The index of the element to return.
     * @return The hazmatClass at the given index.
     */
    HazmatClass getHazmatClass(int index);
    /**
     * @return A list containing the enum numeric values on the wire for hazmatClass.
     */
    java.util.List<java.lang.Integer>
    getHazmatClassValueList();
    /**
     * @param index The index of the value to return.
     * @return The enum numeric value on the wire of hazmatClass at the given index.
     */
    int getHazmatClassValue(int index);

    /**
     * @return Whether the adrCode field is set.
     */
    boolean hasAdrCode();
    /**
     * @return The enum numeric value on the wire for adrCode.
     */
    int getAdrCodeValue();
    /**
     * @return The adrCode.
     */
    ADRCode getAdrCode();

    /**
     * @return Whether the etcTransponderAvailability field is set.
     */
    boolean hasEtcTransponderAvailability();
    /**
     * @return The enum numeric value on the wire for etcTransponderAvailability.
     */
    int getEtcTransponderAvailabilityValue();
    /**
     * @return The etcTransponderAvailability.
     */
    EtcTransponderAvailabilityType getEtcTransponderAvailability();

    /**
     * @return Whether the outsideTemperatureInDegreesCelsius field is set.
     */
    boolean hasOutsideTemperatureInDegreesCelsius();
    /**
     * @return The outsideTemperatureInDegreesCelsius.
     */
    int getOutsideTemperatureInDegreesCelsius();
  }

  public static final class Pedestrian extends
      com.google.protobuf.GeneratedMessageLite<
          Pedestrian, Pedestrian.Builder> implements
      PedestrianOrBuilder {
    private Pedestrian() {
    }
    private int bitField0_;
    public static final int FIXED_SPEED_IN_METERS_PER_HOUR_FIELD_NUMBER = 1;
    private int fixedSpeedInMetersPerHour_;
    /**
     * @return Whether the fixedSpeedInMetersPerHour field is set.
     */
    @java.lang.Override
    public boolean hasFixedSpeedInMetersPerHour() {
      return ((bitField0_ & 0x00000001) != 0);
    }
    /**
     * @return The fixedSpeedInMetersPerHour.
     */
    @java.lang.Override
    public int getFixedSpeedInMetersPerHour() {
      return fixedSpeedInMetersPerHour_;
    }
    /**
     * @param value The fixedSpeedInMetersPerHour to set.
     */
    private void setFixedSpeedInMetersPerHour(int value) {
      bitField0_ |= 0x00000001;
      fixedSpeedInMetersPerHour_ = value;
    }
    private void clearFixedSpeedInMetersPerHour() {
      bitField0_ = (bitField0_ & ~0x00000001);
      fixedSpeedInMetersPerHour_ = 0;
    }

    public static Pedestrian parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static Pedestrian parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Pedestrian parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static Pedestrian parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Pedestrian parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static Pedestrian parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Pedestrian parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static Pedestrian parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static Pedestrian parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static Pedestrian parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static Pedestrian parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static Pedestrian parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(Pedestrian prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          Pedestrian, Builder> implements
        PedestrianOrBuilder {
      // Construct using com.obsatro.sdk.routing.offline.client.protos.VehicleOuterClass.Pedestrian.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * @return Whether the fixedSpeedInMetersPerHour field is set.
       */
      @java.lang.Override
      public boolean hasFixedSpeedInMetersPerHour() {
        return instance.hasFixedSpeedInMetersPerHour();
      }
      /**
       * @return The fixedSpeedInMetersPerHour.
       */
      @java.lang.Override
      public int getFixedSpeedInMetersPerHour() {
        return instance.getFixedSpeedInMetersPerHour();
      }
      /**
       * @param value The fixedSpeedInMetersPerHour to set.
       * @return This builder for chaining.
       */
      public Builder setFixedSpeedInMetersPerHour(int value) {
        copyOnWrite();
        instance.setFixedSpeedInMetersPerHour(value);
        return this;
      }
      /**
       * @return This builder for chaining.
       */
      public Builder clearFixedSpeedInMetersPerHour() {
        copyOnWrite();
        instance.clearFixedSpeedInMetersPerHour();
        return this;
      }
    }
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    protected final java.lang.Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        java.lang.Object arg0, java.lang.Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new Pedestrian();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            java.lang.Object[] objects = new java.lang.Object[] {
              "bitField0_",
              "fixedSpeedInMetersPerHour_",
            };
            java.lang.String info =
                "\u0000\u0001\u0000\u0001\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u100b\u0000";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<Pedestrian> parser = PARSER;
          if (parser == null) {
            synchronized (Pedestrian.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<Pedestrian>(
                        DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
      }
      case GET_MEMOIZED_IS_INITIALIZED: {
        return (byte) 1;
      }
      case SET_MEMOIZED_IS_INITIALIZED: {
        return null;
      }
      }
      throw new UnsupportedOperationException();
    }


    private static final Pedestrian DEFAULT_INSTANCE;
    static {
      Pedestrian defaultInstance = new Pedestrian();
      DEFAULT_INSTANCE = defaultInstance;
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        Pedestrian.class, defaultInstance);
    }

    public static Pedestrian getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<Pedestrian> PARSER;

    public static com.google.protobuf.Parser<Pedestrian> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }
  public interface PedestrianOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    /**
     * @return Whether the fixedSpeedInMetersPerHour field is set.
     */
    boolean hasFixedSpeedInMetersPerHour();
    /**
     * @return The fixedSpeedInMetersPerHour.
     */
    int getFixedSpeedInMetersPerHour();
  }

  public static final class Bicycle extends
      com.google.protobuf.GeneratedMessageLite<
          Bicycle, Bicycle.Builder> implements
      BicycleOrBuilder {
    private Bicycle() {
    }
    private int bitField0_;
    public static final int FIXED_SPEED_IN_METERS_PER_HOUR_FIELD_NUMBER = 1;
    private int fixedSpeedInMetersPerHour_;
    /**
     * @return Whether the fixedSpeedInMetersPerHour field is set.
     */
    @java.lang.Override
    public boolean hasFixedSpeedInMetersPerHour() {
      return ((bitField0_ & 0x00000001) != 0);
    }
    /**
     * @return The fixedSpeedInMetersPerHour.
     */
    @java.lang.Override
    public int getFixedSpeedInMetersPerHour() {
      return fixedSpeedInMetersPerHour_;
    }
    /**
     * @param value The fixedSpeedInMetersPerHour to set.
     */
    private void setFixedSpeedInMetersPerHour(int value) {
      bitField0_ |= 0x00000001;
      fixedSpeedInMetersPerHour_ = value;
    }
    private void clearFixedSpeedInMetersPerHour() {
      bitField0_ = (bitField0_ & ~0x00000001);
      fixedSpeedInMetersPerHour_ = 0;
    }

    public static Bicycle parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static Bicycle parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Bicycle parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static Bicycle parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Bicycle parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static Bicycle parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Bicycle parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static Bicycle parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static Bicycle parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static Bicycle parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static Bicycle parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static Bicycle parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(Bicycle prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          Bicycle, Builder> implements
        BicycleOrBuilder {
      // Construct using com.obsatro.sdk.routing.offline.client.protos.VehicleOuterClass.Bicycle.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * @return Whether the fixedSpeedInMetersPerHour field is set.
       */
      @java.lang.Override
      public boolean hasFixedSpeedInMetersPerHour() {
        return instance.hasFixedSpeedInMetersPerHour();
      }
      /**
       * @return The fixedSpeedInMetersPerHour.
       */
      @java.lang.Override
      public int getFixedSpeedInMetersPerHour() {
        return instance.getFixedSpeedInMetersPerHour();
      }
      /**
       * @param value The fixedSpeedInMetersPerHour to set.
       * @return This builder for chaining.
       */
      public Builder setFixedSpeedInMetersPerHour(int value) {
        copyOnWrite();
        instance.setFixedSpeedInMetersPerHour(value);
        return this;
      }
      /**
       * @return This builder for chaining.
       */
      public Builder clearFixedSpeedInMetersPerHour() {
        copyOnWrite();
        instance.clearFixedSpeedInMetersPerHour();
        return this;
      }
    }
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    protected final java.lang.Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        java.lang.Object arg0, java.lang.Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new Bicycle();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            java.lang.Object[] objects = new java.lang.Object[] {
              "bitField0_",
              "fixedSpeedInMetersPerHour_",
            };
            java.lang.String info =
                "\u0000\u0001\u0000\u0001\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u100b\u0000";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<Bicycle> parser = PARSER;
          if (parser == null) {
            synchronized (Bicycle.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<Bicycle>(
                        DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
      }
      case GET_MEMOIZED_IS_INITIALIZED: {
        return (byte) 1;
      }
      case SET_MEMOIZED_IS_INITIALIZED: {
        return null;
      }
      }
      throw new UnsupportedOperationException();
    }


    private static final Bicycle DEFAULT_INSTANCE;
    static {
      Bicycle defaultInstance = new Bicycle();
      DEFAULT_INSTANCE = defaultInstance;
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        Bicycle.class, defaultInstance);
    }

    public static Bicycle getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<Bicycle> PARSER;

    public static com.google.protobuf.Parser<Bicycle> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }
  public interface BicycleOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    /**
     * @return Whether the fixedSpeedInMetersPerHour field is set.
     */
    boolean hasFixedSpeedInMetersPerHour();
    /**
     * @return The fixedSpeedInMetersPerHour.
     */
    int getFixedSpeedInMetersPerHour();
  }

  public static final class VehicleDimensions extends
      com.google.protobuf.GeneratedMessageLite<
          VehicleDimensions, VehicleDimensions.Builder> implements
      VehicleDimensionsOrBuilder {
    private VehicleDimensions() {
    }
    private int bitField0_;
    public static final int LENGTH_IN_CENTIMETERS_FIELD_NUMBER = 1;
    private int lengthInCentimeters_;
    /**
     * @return Whether the lengthInCentimeters field is set.
     */
    @java.lang.Override
    public boolean hasLengthInCentimeters() {
      return ((bitField0_ & 0x00000001) != 0);
    }
    /**
     * @return The lengthInCentimeters.
     */
    @java.lang.Override
    public int getLengthInCentimeters() {
      return lengthInCentimeters_;
    }
    /**
     * @param value The lengthInCentimeters to set.
     */
    private void setLengthInCentimeters(int value) {
      bitField0_ |= 0x00000001;
      lengthInCentimeters_ = value;
    }
    private void clearLengthInCentimeters() {
      bitField0_ = (bitField0_ & ~0x00000001);
      lengthInCentimeters_ = 0;
    }

    public static final int WIDTH_IN_CENTIMETERS_FIELD_NUMBER = 2;
    private int widthInCentimeters_;
    /**
     * @return Whether the widthInCentimeters field is set.
     */
    @java.lang.Override
    public boolean hasWidthInCentimeters() {
      return ((bitField0_ & 0x00000002) != 0);
    }
    /**
     * @return The widthInCentimeters.
     */
    @java.lang.Override
    public int getWidthInCentimeters() {
      return widthInCentimeters_;
    }
    /**
     * @param value The widthInCentimeters to set.
     */
    private void setWidthInCentimeters(int value) {
      bitField0_ |= 0x00000002;
      widthInCentimeters_ = value;
    }
    private void clearWidthInCentimeters() {
      bitField0_ = (bitField0_ & ~0x00000002);
      widthInCentimeters_ = 0;
    }

    public static final int HEIGHT_IN_CENTIMETERS_FIELD_NUMBER = 3;
    private int heightInCentimeters_;
    /**
     * @return Whether the heightInCentimeters field is set.
     */
    @java.lang.Override
    public boolean hasHeightInCentimeters() {
      return ((bitField0_ & 0x00000004) != 0);
    }
    /**
     * @return The heightInCentimeters.
     */
    @java.lang.Override
    public int getHeightInCentimeters() {
      return heightInCentimeters_;
    }
    /**
     * @param value The heightInCentimeters to set.
     */
    private void setHeightInCentimeters(int value) {
      bitField0_ |= 0x00000004;
      heightInCentimeters_ = value;
    }
    private void clearHeightInCentimeters() {
      bitField0_ = (bitField0_ & ~0x00000004);
      heightInCentimeters_ = 0;
    }

    public static final int WEIGHT_IN_KILOGRAMS_FIELD_NUMBER = 4;
    private int weightInKilograms_;
    /**
     * @return Whether the weightInKilograms field is set.
     */
    @java.lang.Override
    public boolean hasWeightInKilograms() {
      return ((bitField0_ & 0x00000008) != 0);
    }
    /**
     * @return The weightInKilograms.
     */
    @java.lang.Override
    public int getWeightInKilograms() {
      return weightInKilograms_;
    }
    /**
     * @param value The weightInKilograms to set.
     */
    private void setWeightInKilograms(int value) {
      bitField0_ |= 0x00000008;
      weightInKilograms_ = value;
    }
    private void clearWeightInKilograms() {
      bitField0_ = (bitField0_ & ~0x00000008);
      weightInKilograms_ = 0;
    }

    public static final int AXLE_WEIGHT_IN_KILOGRAMS_FIELD_NUMBER = 5;
    private int axleWeightInKilograms_;
    /**
     * @return Whether the axleWeightInKilograms field is set.
     */
    @java.lang.Override
    public boolean hasAxleWeightInKilograms() {
      return ((bitField0_ & 0x00000010) != 0);
    }
    /**
     * @return The axleWeightInKilograms.
     */
    @java.lang.Override
    public int getAxleWeightInKilograms() {
      return axleWeightInKilograms_;
    }
    /**
     * @param value The axleWeightInKilograms to set.
     */
    private void setAxleWeightInKilograms(int value) {
      bitField0_ |= 0x00000010;
      axleWeightInKilograms_ = value;
    }
    private void clearAxleWeightInKilograms() {
      bitField0_ = (bitField0_ & ~0x00000010);
      axleWeightInKilograms_ = 0;
    }

    public static VehicleDimensions parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static VehicleDimensions parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static VehicleDimensions parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static VehicleDimensions parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static VehicleDimensions parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static VehicleDimensions parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static VehicleDimensions parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static VehicleDimensions parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static VehicleDimensions parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static VehicleDimensions parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static VehicleDimensions parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static VehicleDimensions parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(VehicleDimensions prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          VehicleDimensions, Builder> implements
        VehicleDimensionsOrBuilder {
      // Construct using com.obsatro.sdk.routing.offline.client.protos.VehicleOuterClass.VehicleDimensions.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * @return Whether the lengthInCentimeters field is set.
       */
      @java.lang.Override
      public boolean hasLengthInCentimeters() {
        return instance.hasLengthInCentimeters();
      }
      /**
       * @return The lengthInCentimeters.
       */
      @java.lang.Override
      public int getLengthInCentimeters() {
        return instance.getLengthInCentimeters();
      }
      /**
       * @param value The lengthInCentimeters to set.
       * @return This builder for chaining.
       */
      public Builder setLengthInCentimeters(int value) {
        copyOnWrite();
        instance.setLengthInCentimeters(value);
        return this;
      }
      /**
       * @return This builder for chaining.
       */
      public Builder clearLengthInCentimeters() {
        copyOnWrite();
        instance.clearLengthInCentimeters();
        return this;
      }

      /**
       * @return Whether the widthInCentimeters field is set.
       */
      @java.lang.Override
      public boolean hasWidthInCentimeters() {
        return instance.hasWidthInCentimeters();
      }
      /**
       * @return The widthInCentimeters.
       */
      @java.lang.Override
      public int getWidthInCentimeters() {
        return instance.getWidthInCentimeters();
      }
      /**
       * @param value The widthInCentimeters to set.
       * @return This builder for chaining.
       */
      public Builder setWidthInCentimeters(int value) {
        copyOnWrite();
        instance.setWidthInCentimeters(value);
        return this;
      }
      /**
       * @return This builder for chaining.
       */
      public Builder clearWidthInCentimeters() {
        copyOnWrite();
        instance.clearWidthInCentimeters();
        return this;
      }

      /**
       * @return Whether the heightInCentimeters field is set.
       */
      @java.lang.Override
      public boolean hasHeightInCentimeters() {
        return instance.hasHeightInCentimeters();
      }
      /**
       * @return The heightInCentimeters.
       */
      @java.lang.Override
      public int getHeightInCentimeters() {
        return instance.getHeightInCentimeters();
      }
      /**
       * @param value The heightInCentimeters to set.
       * @return This builder for chaining.
       */
      public Builder setHeightInCentimeters(int value) {
        copyOnWrite();
        instance.setHeightInCentimeters(value);
        return this;
      }
      /**
       * @return This builder for chaining.
       */
      public Builder clearHeightInCentimeters() {
        copyOnWrite();
        instance.clearHeightInCentimeters();
        return this;
      }

      /**
       * @return Whether the weightInKilograms field is set.
       */
      @java.lang.Override
      public boolean hasWeightInKilograms() {
        return instance.hasWeightInKilograms();
      }
      /**
       * @return The weightInKilograms.
       */
      @java.lang.Override
      public int getWeightInKilograms() {
        return instance.getWeightInKilograms();
      }
      /**
       * @param value The weightInKilograms to set.
       * @return This builder for chaining.
       */
      public Builder setWeightInKilograms(int value) {
        copyOnWrite();
        instance.setWeightInKilograms(value);
        return this;
      }
      /**
       * @return This builder for chaining.
       */
      public Builder clearWeightInKilograms() {
        copyOnWrite();
        instance.clearWeightInKilograms();
        return this;
      }

      /**
       * @return Whether the axleWeightInKilograms field is set.
       */
      @java.lang.Override
      public boolean hasAxleWeightInKilograms() {
        return instance.hasAxleWeightInKilograms();
      }
      /**
       * @return The axleWeightInKilograms.
       */
      @java.lang.Override
      public int getAxleWeightInKilograms() {
        return instance.getAxleWeightInKilograms();
      }
      /**
       * @param value The axleWeightInKilograms to set.
       * @return This builder for chaining.
       */
      public Builder setAxleWeightInKilograms(int value) {
        copyOnWrite();
        instance.setAxleWeightInKilograms(value);
        return this;
      }
      /**
       * @return This builder for chaining.
       */
      public Builder clearAxleWeightInKilograms() {
        copyOnWrite();
        instance.clearAxleWeightInKilograms();
        return this;
      }
    }
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    protected final java.lang.Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        java.lang.Object arg0, java.lang.Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new VehicleDimensions();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            java.lang.Object[] objects = new java.lang.Object[] {
              "bitField0_",
              "lengthInCentimeters_",
              "widthInCentimeters_",
              "heightInCentimeters_",
              "weightInKilograms_",
              "axleWeightInKilograms_",
            };
            java.lang.String info =
                "\u0000\u0005\u0000\u0001\u0001\u0005\u0005\u0000\u0000\u0000\u0001\u100b\u0000" +
                "\u0002\u100b\u0001\u0003\u100b\u0002\u0004\u100b\u0003\u0005\u100b\u0004";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<VehicleDimensions> parser = PARSER;
          if (parser == null) {
            synchronized (VehicleDimensions.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<VehicleDimensions>(
                        DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
      }
      case GET_MEMOIZED_IS_INITIALIZED: {
        return (byte) 1;
      }
      case SET_MEMOIZED_IS_INITIALIZED: {
        return null;
      }
      }
      throw new UnsupportedOperationException();
    }


    private static final VehicleDimensions DEFAULT_INSTANCE;
    static {
      VehicleDimensions defaultInstance = new VehicleDimensions();
      DEFAULT_INSTANCE = defaultInstance;
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        VehicleDimensions.class, defaultInstance);
    }

    public static VehicleDimensions getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<VehicleDimensions> PARSER;

    public static com.google.protobuf.Parser<VehicleDimensions> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }
  public interface VehicleDimensionsOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    /**
     * @return Whether the lengthInCentimeters field is set.
     */
    boolean hasLengthInCentimeters();
    /**
     * @return The lengthInCentimeters.
     */
    int getLengthInCentimeters();

    /**
     * @return Whether the widthInCentimeters field is set.
     */
    boolean hasWidthInCentimeters();
    /**
     * @return The widthInCentimeters.
     */
    int getWidthInCentimeters();

    /**
     * @return Whether the heightInCentimeters field is set.
     */
    boolean hasHeightInCentimeters();
    /**
     * @return The heightInCentimeters.
     */
    int getHeightInCentimeters();

    /**
     * @return Whether the weightInKilograms field is set.
     */
    boolean hasWeightInKilograms();
    /**
     * @return The weightInKilograms.
     */
    int getWeightInKilograms();

    /**
     * @return Whether the axleWeightInKilograms field is set.
     */
    boolean hasAxleWeightInKilograms();
    /**
     * @return The axleWeightInKilograms.
     */
    int getAxleWeightInKilograms();
  }
}
