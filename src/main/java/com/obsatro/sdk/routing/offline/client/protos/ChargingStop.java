package com.obsatro.sdk.routing.offline.client.protos;

public final class ChargingStop {
  private ChargingStop() {
  }
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }
  /**
   * Protobuf type {@code ChargingStopDetails}
   */
  public static final class ChargingStopDetails extends
      com.google.protobuf.GeneratedMessageLite<
          ChargingStopDetails, ChargingStopDetails.Builder> implements
      ChargingStopDetailsOrBuilder {
    private ChargingStopDetails() {
    }
    private int bitField0_;
    public static final int ARRIVAL_ENERGY_IN_WH_FIELD_NUMBER = 1;
    private int arrivalEnergyInWh_;
    /**
     * <pre>
     *   Non-negative. Energy level specifying how much there is at the arrival
     *   at this particular charging stop.
     * </pre>
     *
     * <code>int32 arrival_energy_in_wh = 1;</code>
     * @return The arrivalEnergyInWh.
     */
    @java.lang.Override
    public int getArrivalEnergyInWh() {
      return arrivalEnergyInWh_;
    }
    /**
     * <pre>
     *   Non-negative. Energy level specifying how much there is at the arrival
     *   at this particular charging stop.
     * </pre>
     *
     * <code>int32 arrival_energy_in_wh = 1;</code>
     * @param value The arrivalEnergyInWh to set.
     */
    private void setArrivalEnergyInWh(int value) {
      
      arrivalEnergyInWh_ = value;
    }
    /**
     * <pre>
     *   Non-negative. Energy level specifying how much there is at the arrival
     *   at this particular charging stop.
     * </pre>
     *
     * <code>int32 arrival_energy_in_wh = 1;</code>
     */
    private void clearArrivalEnergyInWh() {
      
      arrivalEnergyInWh_ = 0;
    }

    public static final int WAYPOINT_TYPE_FIELD_NUMBER = 2;
    private int waypointType_;
    /**
     * <pre>
     *   Charging stop type
     * </pre>
     *
     * <code>WaypointType waypoint_type = 2;</code>
     * @return The enum numeric value on the wire for waypointType.
     */
    @java.lang.Override
    public int getWaypointTypeValue() {
      return waypointType_;
    }
    /**
     * <pre>
     *   Charging stop type
     * </pre>
     *
     * <code>WaypointType waypoint_type = 2;</code>
     * @return The waypointType.
     */
    @java.lang.Override
    public com.obsatro.sdk.routing.offline.client.protos.ChargingStop.WaypointType getWaypointType() {
      com.obsatro.sdk.routing.offline.client.protos.ChargingStop.WaypointType result = com.obsatro.sdk.routing.offline.client.protos.ChargingStop.WaypointType.forNumber(waypointType_);
      return result == null ? com.obsatro.sdk.routing.offline.client.protos.ChargingStop.WaypointType.UNRECOGNIZED : result;
    }
    /**
     * <pre>
     *   Charging stop type
     * </pre>
     *
     * <code>WaypointType waypoint_type = 2;</code>
     * @param value The enum numeric value on the wire for waypointType to set.
     */
    private void setWaypointTypeValue(int value) {
        waypointType_ = value;
    }
    /**
     * <pre>
     *   Charging stop type
     * </pre>
     *
     * <code>WaypointType waypoint_type = 2;</code>
     * @param value The waypointType to set.
     */
    private void setWaypointType(com.obsatro.sdk.routing.offline.client.protos.ChargingStop.WaypointType value) {
      waypointType_ = value.getNumber();
      
    }
    /**
     * <pre>
     *   Charging stop type
     * </pre>
     *
     * <code>WaypointType waypoint_type = 2;</code>
     */
    private void clearWaypointType() {
      
      waypointType_ = 0;
    }

    public static final int TARGET_CHARGE_IN_WH_FIELD_NUMBER = 3;
    private int targetChargeInWh_;
    /**
     * <pre>
     *   Non-negative. Recommended charging level that should be reached at this
     *   charging stop.
     *   Test and/or robustness applications will treat this field as optional
     *   regardless of the WaypointType.
     * </pre>
     *
     * <code>int32 target_charge_in_wh = 3;</code>
     * @return The targetChargeInWh.
     */
    @java.lang.Override
    public int getTargetChargeInWh() {
      return targetChargeInWh_;
    }
    /**
     * <pre>
     *   Non-negative. Recommended charging level that should be reached at this
     *   charging stop.
     *   Test and/or robustness applications will treat this field as optional
     *   regardless of the WaypointType.
     * </pre>
     *
     * <code>int32 target_charge_in_wh = 3;</code>
     * @param value The targetChargeInWh to set.
     */
    private void setTargetChargeInWh(int value) {
      
      targetChargeInWh_ = value;
    }
    /**
     * <pre>
     *   Non-negative. Recommended charging level that should be reached at this
     *   charging stop.
     *   Test and/or robustness applications will treat this field as optional
     *   regardless of the WaypointType.
     * </pre>
     *
     * <code>int32 target_charge_in_wh = 3;</code>
     */
    private void clearTargetChargeInWh() {
      
      targetChargeInWh_ = 0;
    }

    public static final int CHARGING_TIME_IN_SECONDS_FIELD_NUMBER = 4;
    private int chargingTimeInSeconds_;
    /**
     * <pre>
     *   Non-negative. Recommended time to stay at this charging stop.
     *   Test and/or robustness applications will treat this field as optional
     *   regardless of the WaypointType.
     * </pre>
     *
     * <code>int32 charging_time_in_seconds = 4;</code>
     * @return The chargingTimeInSeconds.
     */
    @java.lang.Override
    public int getChargingTimeInSeconds() {
      return chargingTimeInSeconds_;
    }
    /**
     * <pre>
     *   Non-negative. Recommended time to stay at this charging stop.
     *   Test and/or robustness applications will treat this field as optional
     *   regardless of the WaypointType.
     * </pre>
     *
     * <code>int32 charging_time_in_seconds = 4;</code>
     * @param value The chargingTimeInSeconds to set.
     */
    private void setChargingTimeInSeconds(int value) {
      
      chargingTimeInSeconds_ = value;
    }
    /**
     * <pre>
     *   Non-negative. Recommended time to stay at this charging stop.
     *   Test and/or robustness applications will treat this field as optional
     *   regardless of the WaypointType.
     * </pre>
     *
     * <code>int32 charging_time_in_seconds = 4;</code>
     */
    private void clearChargingTimeInSeconds() {
      
      chargingTimeInSeconds_ = 0;
    }

    public static final int CHARGING_PARK_INFORMATION_FIELD_NUMBER = 5;
    private com.obsatro.sdk.routing.offline.client.protos.ChargingStop.ChargingParkInformation chargingParkInformation_;
    /**
     * <code>ChargingParkInformation charging_park_information = 5;</code>
     */
    @java.lang.Override
    public boolean hasChargingParkInformation() {
      return ((bitField0_ & 0x00000001) != 0);
    }
    /**
     * <code>ChargingParkInformation charging_park_information = 5;</code>
     */
    @java.lang.Override
    public com.obsatro.sdk.routing.offline.client.protos.ChargingStop.ChargingParkInformation getChargingParkInformation() {
      return chargingParkInformation_ == null ? com.obsatro.sdk.routing.offline.client.protos.ChargingStop.ChargingParkInformation.getDefaultInstance() : chargingParkInformation_;
    }
    /**
     * <code>ChargingParkInformation charging_park_information = 5;</code>
     */
    private void setChargingParkInformation(com.obsatro.sdk.routing.offline.client.protos.ChargingStop.ChargingParkInformation value) {
      value.getClass();
      chargingParkInformation_ = value;
      bitField0_ |= 0x00000001;
    }
    /**
     * <code>ChargingParkInformation charging_park_information = 5;</code>
     */
    @java.lang.SuppressWarnings({"ReferenceEquality"})
    private void mergeChargingParkInformation(com.obsatro.sdk.routing.offline.client.protos.ChargingStop.ChargingParkInformation value) {
      value.getClass();
      if (chargingParkInformation_ != null &&
          chargingParkInformation_ != com.obsatro.sdk.routing.offline.client.protos.ChargingStop.ChargingParkInformation.getDefaultInstance()) {
        chargingParkInformation_ =
          com.obsatro.sdk.routing.offline.client.protos.ChargingStop.ChargingParkInformation.newBuilder(chargingParkInformation_).mergeFrom(value).buildPartial();
      } else {
        chargingParkInformation_ = value;
      }
      bitField0_ |= 0x00000001;
    }
    /**
     * <code>ChargingParkInformation charging_park_information = 5;</code>
     */
    private void clearChargingParkInformation() {  chargingParkInformation_ = null;
      bitField0_ = (bitField0_ & ~0x00000001);
    }

    public static final int CONNECTOR_DETAILS_FIELD_NUMBER = 6;
    private com.obsatro.sdk.routing.offline.client.protos.ChargingStop.ConnectorDetails connectorDetails_;
    /**
     * <code>ConnectorDetails connector_details = 6;</code>
     */
    @java.lang.Override
    public boolean hasConnectorDetails() {
      return ((bitField0_ & 0x00000002) != 0);
    }
    /**
     * <code>ConnectorDetails connector_details = 6;</code>
     */
    @java.lang.Override
    public com.obsatro.sdk.routing.offline.client.protos.ChargingStop.ConnectorDetails getConnectorDetails() {
      return connectorDetails_ == null ? com.obsatro.sdk.routing.offline.client.protos.ChargingStop.ConnectorDetails.getDefaultInstance() : connectorDetails_;
    }
    /**
     * <code>ConnectorDetails connector_details = 6;</code>
     */
    private void setConnectorDetails(com.obsatro.sdk.routing.offline.client.protos.ChargingStop.ConnectorDetails value) {
      value.getClass();
      connectorDetails_ = value;
      bitField0_ |= 0x00000002;
    }
    /**
     * <code>ConnectorDetails connector_details = 6;</code>
     */
    @java.lang.SuppressWarnings({"ReferenceEquality"})
    private void mergeConnectorDetails(com.obsatro.sdk.routing.offline.client.protos.ChargingStop.ConnectorDetails value) {
      value.getClass();
      if (connectorDetails_ != null &&
          connectorDetails_ != com.obsatro.sdk.routing.offline.client.protos.ChargingStop.ConnectorDetails.getDefaultInstance()) {
        connectorDetails_ =
          com.obsatro.sdk.routing.offline.client.protos.ChargingStop.ConnectorDetails.newBuilder(connectorDetails_).mergeFrom(value).buildPartial();
      } else {
        connectorDetails_ = value;
      }
      bitField0_ |= 0x00000002;
    }
    /**
     * <code>ConnectorDetails connector_details = 6;</code>
     */
    private void clearConnectorDetails() {  connectorDetails_ = null;
      bitField0_ = (bitField0_ & ~0x00000002);
    }

    public static final int CHARGING_POWER_IN_WATTS_FIELD_NUMBER = 7;
    private int chargingPowerInWatts_;
    /**
     * <code>optional int32 charging_power_in_watts = 7;</code>
     * @return Whether the chargingPowerInWatts field is set.
     */
    @java.lang.Override
    public boolean hasChargingPowerInWatts() {
      return ((bitField0_ & 0x00000004) != 0);
    }
    /**
     * <code>optional int32 charging_power_in_watts = 7;</code>
     * @return The chargingPowerInWatts.
     */
    @java.lang.Override
    public int getChargingPowerInWatts() {
      return chargingPowerInWatts_;
    }
    /**
     * <code>optional int32 charging_power_in_watts = 7;</code>
     * @param value The chargingPowerInWatts to set.
     */
    private void setChargingPowerInWatts(int value) {
      bitField0_ |= 0x00000004;
      chargingPowerInWatts_ = value;
    }
    /**
     * <code>optional int32 charging_power_in_watts = 7;</code>
     */
    private void clearChargingPowerInWatts() {
      bitField0_ = (bitField0_ & ~0x00000004);
      chargingPowerInWatts_ = 0;
    }

    public static com.obsatro.sdk.routing.offline.client.protos.ChargingStop.ChargingStopDetails parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static com.obsatro.sdk.routing.offline.client.protos.ChargingStop.ChargingStopDetails parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.obsatro.sdk.routing.offline.client.protos.ChargingStop.ChargingStopDetails parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static com.obsatro.sdk.routing.offline.client.protos.ChargingStop.ChargingStopDetails parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.obsatro.sdk.routing.offline.client.protos.ChargingStop.ChargingStopDetails parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static com.obsatro.sdk.routing.offline.client.protos.ChargingStop.ChargingStopDetails parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.obsatro.sdk.routing.offline.client.protos.ChargingStop.ChargingStopDetails parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static com.obsatro.sdk.routing.offline.client.protos.ChargingStop.ChargingStopDetails parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static com.obsatro.sdk.routing.offline.client.protos.ChargingStop.ChargingStopDetails parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static com.obsatro.sdk.routing.offline.client.protos.ChargingStop.ChargingStopDetails parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static com.obsatro.sdk.routing.offline.client.protos.ChargingStop.ChargingStopDetails parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static com.obsatro.sdk.routing.offline.client.protos.ChargingStop.ChargingStopDetails parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(com.obsatro.sdk.routing.offline.client.protos.ChargingStop.ChargingStopDetails prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * Protobuf type {@code ChargingStopDetails}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          com.obsatro.sdk.routing.offline.client.protos.ChargingStop.ChargingStopDetails, Builder> implements
        com.obsatro.sdk.routing.offline.client.protos.ChargingStop.ChargingStopDetailsOrBuilder {
      // Construct using ChargingStop.ChargingStopDetails.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * <pre>
       *   Non-negative. Energy level specifying how much there is at the arrival
       *   at this particular charging stop.
       * </pre>
       *
       * <code>int32 arrival_energy_in_wh = 1;</code>
       * @return The arrivalEnergyInWh.
       */
      @java.lang.Override
      public int getArrivalEnergyInWh() {
        return instance.getArrivalEnergyInWh();
      }
      /**
       * <pre>
       *   Non-negative. Energy level specifying how much there is at the arrival
       *   at this particular charging stop.
       * </pre>
       *
       * <code>int32 arrival_energy_in_wh = 1;</code>
       * @param value The arrivalEnergyInWh to set.
       * @return This builder for chaining.
       */
      public Builder setArrivalEnergyInWh(int value) {
        copyOnWrite();
        instance.setArrivalEnergyInWh(value);
        return this;
      }
      /**
       * <pre>
       *   Non-negative. Energy level specifying how much there is at the arrival
       *   at this particular charging stop.
       * </pre>
       *
       * <code>int32 arrival_energy_in_wh = 1;</code>
       * @return This builder for chaining.
       */
      public Builder clearArrivalEnergyInWh() {
        copyOnWrite();
        instance.clearArrivalEnergyInWh();
        return this;
      }

      /**
       * <pre>
       *   Charging stop type
       * </pre>
       *
       * <code>WaypointType waypoint_type = 2;</code>
       * @return The enum numeric value on the wire for waypointType.
       */
      @java.lang.Override
      public int getWaypointTypeValue() {
        return instance.getWaypointTypeValue();
      }
      /**
       * <pre>
       *   Charging stop type
       * </pre>
       *
       * <code>WaypointType waypoint_type = 2;</code>
       * @param value The enum numeric value on the wire for waypointType to set.
       * @return This builder for chaining.
       */
      public Builder setWaypointTypeValue(int value) {
        copyOnWrite();
        instance.setWaypointTypeValue(value);
        return this;
      }
      /**
       * <pre>
       *   Charging stop type
       * </pre>
       *
       * <code>WaypointType waypoint_type = 2;</code>
       * @return The waypointType.
       */
      @java.lang.Override
      public com.obsatro.sdk.routing.offline.client.protos.ChargingStop.WaypointType getWaypointType() {
        return instance.getWaypointType();
      }
      /**
       * <pre>
       *   Charging stop type
       * </pre>
       *
       * <code>WaypointType waypoint_type = 2;</code>
       * @param value The waypointType to set.
       * @return This builder for chaining.
       */
      public Builder setWaypointType(com.obsatro.sdk.routing.offline.client.protos.ChargingStop.WaypointType value) {
        copyOnWrite();
        instance.setWaypointType(value);
        return this;
      }
      /**
       * <pre>
       *   Charging stop type
       * </pre>
       *
       * <code>WaypointType waypoint_type = 2;</code>
       * @return This builder for chaining.
       */
      public Builder clearWaypointType() {
        copyOnWrite();
        instance.clearWaypointType();
        return this;
      }

      /**
       * <pre>
       *   Non-negative. Recommended charging level that should be reached at this
       *   charging stop.
       *   Test and/or robustness applications will treat this field as optional
       *   regardless of the WaypointType.
       * </pre>
       *
       * <code>int32 target_charge_in_wh = 3;</code>
       * @return The targetChargeInWh.
       */
      @java.lang.Override
      public int getTargetChargeInWh() {
        return instance.getTargetChargeInWh();
      }
      /**
       * <pre>
       *   Non-negative. Recommended charging level that should be reached at this
       *   charging stop.
       *   Test and/or robustness applications will treat this field as optional
       *   regardless of the WaypointType.
       * </pre>
       *
       * <code>int32 target_charge_in_wh = 3;</code>
       * @param value The targetChargeInWh to set.
       * @return This builder for chaining.
       */
      public Builder setTargetChargeInWh(int value) {
        copyOnWrite();
        instance.setTargetChargeInWh(value);
        return this;
      }
      /**
       * <pre>
       *   Non-negative. Recommended charging level that should be reached at this
       *   charging stop.
       *   Test and/or robustness applications will treat this field as optional
       *   regardless of the WaypointType.
       * </pre>
       *
       * <code>int32 target_charge_in_wh = 3;</code>
       * @return This builder for chaining.
       */
      public Builder clearTargetChargeInWh() {
        copyOnWrite();
        instance.clearTargetChargeInWh();
        return this;
      }

      /**
       * <pre>
       *   Non-negative. Recommended time to stay at this charging stop.
       *   Test and/or robustness applications will treat this field as optional
       *   regardless of the WaypointType.
       * </pre>
       *
       * <code>int32 charging_time_in_seconds = 4;</code>
       * @return The chargingTimeInSeconds.
       */
      @java.lang.Override
      public int getChargingTimeInSeconds() {
        return instance.getChargingTimeInSeconds();
      }
      /**
       * <pre>
       *   Non-negative. Recommended time to stay at this charging stop.
       *   Test and/or robustness applications will treat this field as optional
       *   regardless of the WaypointType.
       * </pre>
       *
       * <code>int32 charging_time_in_seconds = 4;</code>
       * @param value The chargingTimeInSeconds to set.
       * @return This builder for chaining.
       */
      public Builder setChargingTimeInSeconds(int value) {
        copyOnWrite();
        instance.setChargingTimeInSeconds(value);
        return this;
      }
      /**
       * <pre>
       *   Non-negative. Recommended time to stay at this charging stop.
       *   Test and/or robustness applications will treat this field as optional
       *   regardless of the WaypointType.
       * </pre>
       *
       * <code>int32 charging_time_in_seconds = 4;</code>
       * @return This builder for chaining.
       */
      public Builder clearChargingTimeInSeconds() {
        copyOnWrite();
        instance.clearChargingTimeInSeconds();
        return this;
      }

      /**
       * <code>ChargingParkInformation charging_park_information = 5;</code>
       */
      @java.lang.Override
      public boolean hasChargingParkInformation() {
        return instance.hasChargingParkInformation();
      }
      /**
       * <code>ChargingParkInformation charging_park_information = 5;</code>
       */
      @java.lang.Override
      public com.obsatro.sdk.routing.offline.client.protos.ChargingStop.ChargingParkInformation getChargingParkInformation() {
        return instance.getChargingParkInformation();
      }
      /**
       * <code>ChargingParkInformation charging_park_information = 5;</code>
       */
      public Builder setChargingParkInformation(com.obsatro.sdk.routing.offline.client.protos.ChargingStop.ChargingParkInformation value) {
        copyOnWrite();
        instance.setChargingParkInformation(value);
        return this;
        }
      /**
       * <code>ChargingParkInformation charging_park_information = 5;</code>
       */
      public Builder setChargingParkInformation(
          com.obsatro.sdk.routing.offline.client.protos.ChargingStop.ChargingParkInformation.Builder builderForValue) {
        copyOnWrite();
        instance.setChargingParkInformation(builderForValue.build());
        return this;
      }
      /**
       * <code>ChargingParkInformation charging_park_information = 5;</code>
       */
      public Builder mergeChargingParkInformation(com.obsatro.sdk.routing.offline.client.protos.ChargingStop.ChargingParkInformation value) {
        copyOnWrite();
        instance.mergeChargingParkInformation(value);
        return this;
      }
      /**
       * <code>ChargingParkInformation charging_park_information = 5;</code>
       */
      public Builder clearChargingParkInformation() {  copyOnWrite();
        instance.clearChargingParkInformation();
        return this;
      }

      /**
       * <code>ConnectorDetails connector_details = 6;</code>
       */
      @java.lang.Override
      public boolean hasConnectorDetails() {
        return instance.hasConnectorDetails();
      }
      /**
       * <code>ConnectorDetails connector_details = 6;</code>
       */
      @java.lang.Override
      public com.obsatro.sdk.routing.offline.client.protos.ChargingStop.ConnectorDetails getConnectorDetails() {
        return instance.getConnectorDetails();
      }
      /**
       * <code>ConnectorDetails connector_details = 6;</code>
       */
      public Builder setConnectorDetails(com.obsatro.sdk.routing.offline.client.protos.ChargingStop.ConnectorDetails value) {
        copyOnWrite();
        instance.setConnectorDetails(value);
        return this;
        }
      /**
       * <code>ConnectorDetails connector_details = 6;</code>
       */
      public Builder setConnectorDetails(
          com.obsatro.sdk.routing.offline.client.protos.ChargingStop.ConnectorDetails.Builder builderForValue) {
        copyOnWrite();
        instance.setConnectorDetails(builderForValue.build());
        return this;
      }
      /**
       * <code>ConnectorDetails connector_details = 6;</code>
       */
      public Builder mergeConnectorDetails(com.obsatro.sdk.routing.offline.client.protos.ChargingStop.ConnectorDetails value) {
        copyOnWrite();
        instance.mergeConnectorDetails(value);
        return this;
      }
      /**
       * <code>ConnectorDetails connector_details = 6;</code>
       */
      public Builder clearConnectorDetails() {  copyOnWrite();
        instance.clearConnectorDetails();
        return this;
      }

      /**
       * <code>optional int32 charging_power_in_watts = 7;</code>
       * @return Whether the chargingPowerInWatts field is set.
       */
      @java.lang.Override
      public boolean hasChargingPowerInWatts() {
        return instance.hasChargingPowerInWatts();
      }
      /**
       * <code>optional int32 charging_power_in_watts = 7;</code>
       * @return The chargingPowerInWatts.
       */
      @java.lang.Override
      public int getChargingPowerInWatts() {
        return instance.getChargingPowerInWatts();
      }
      /**
       * <code>optional int32 charging_power_in_watts = 7;</code>
       * @param value The chargingPowerInWatts to set.
       * @return This builder for chaining.
       */
      public Builder setChargingPowerInWatts(int value) {
        copyOnWrite();
        instance.setChargingPowerInWatts(value);
        return this;
      }
      /**
       * <code>optional int32 charging_power_in_watts = 7;</code>
       * @return This builder for chaining.
       */
      public Builder clearChargingPowerInWatts() {
        copyOnWrite();
        instance.clearChargingPowerInWatts();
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
          return new com.obsatro.sdk.routing.offline.client.protos.ChargingStop.ChargingStopDetails();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            java.lang.Object[] objects = new java.lang.Object[] {
            "bitField0_",
            "arrivalEnergyInWh_",
            "waypointType_",
            "targetChargeInWh_",
            "chargingTimeInSeconds_",
            "chargingParkInformation_",
            "connectorDetails_",
            "chargingPowerInWatts_",
          };
          java.lang.String info =
              "\u0000\u0007\u0000\u0001\u0001\u0007\u0007\u0000\u0000\u0000\u0001\u0004\u0002" +
              "\f\u0003\u0004\u0004\u0004\u0005\u1009\u0000\u0006\u1009\u0001\u0007\u1004\u0002";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<com.obsatro.sdk.routing.offline.client.protos.ChargingStop.ChargingStopDetails> parser = PARSER;
          if (parser == null) {
            synchronized (com.obsatro.sdk.routing.offline.client.protos.ChargingStop.ChargingStopDetails.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<com.obsatro.sdk.routing.offline.client.protos.ChargingStop.ChargingStopDetails>(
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


    private static final com.obsatro.sdk.routing.offline.client.protos.ChargingStop.ChargingStopDetails DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new ChargingStopDetails();
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        ChargingStopDetails.class, DEFAULT_INSTANCE);
    }

    public static com.obsatro.sdk.routing.offline.client.protos.ChargingStop.ChargingStopDetails getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<ChargingStopDetails> PARSER;

    public static com.google.protobuf.Parser<ChargingStopDetails> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface ChargingStopDetailsOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <pre>
     *   Non-negative. Energy level specifying how much there is at the arrival
     *   at this particular charging stop.
     * </pre>
     *
     * <code>int32 arrival_energy_in_wh = 1;</code>
     * @return The arrivalEnergyInWh.
     */
    int getArrivalEnergyInWh();

    /**
     * <pre>
     *   Charging stop type
     * </pre>
     *
     * <code>WaypointType waypoint_type = 2;</code>
     * @return The enum numeric value on the wire for waypointType.
     */
    int getWaypointTypeValue();
    /**
     * <pre>
     *   Charging stop type
     * </pre>
     *
     * <code>WaypointType waypoint_type = 2;</code>
     * @return The waypointType.
     */
    com.obsatro.sdk.routing.offline.client.protos.ChargingStop.WaypointType getWaypointType();

    /**
     * <pre>
     *   Non-negative. Recommended charging level that should be reached at this
     *   charging stop.
     *   Test and/or robustness applications will treat this field as optional
     *   regardless of the WaypointType.
     * </pre>
     *
     * <code>int32 target_charge_in_wh = 3;</code>
     * @return The targetChargeInWh.
     */
    int getTargetChargeInWh();

    /**
     * <pre>
     *   Non-negative. Recommended time to stay at this charging stop.
     *   Test and/or robustness applications will treat this field as optional
     *   regardless of the WaypointType.
     * </pre>
     *
     * <code>int32 charging_time_in_seconds = 4;</code>
     * @return The chargingTimeInSeconds.
     */
    int getChargingTimeInSeconds();

    /**
     * <code>ChargingParkInformation charging_park_information = 5;</code>
     */
    boolean hasChargingParkInformation();
    /**
     * <code>ChargingParkInformation charging_park_information = 5;</code>
     */
    com.obsatro.sdk.routing.offline.client.protos.ChargingStop.ChargingParkInformation getChargingParkInformation();

    /**
     * <code>ConnectorDetails connector_details = 6;</code>
     */
    boolean hasConnectorDetails();
    /**
     * <code>ConnectorDetails connector_details = 6;</code>
     */
    com.obsatro.sdk.routing.offline.client.protos.ChargingStop.ConnectorDetails getConnectorDetails();

    /**
     * <code>optional int32 charging_power_in_watts = 7;</code>
     * @return Whether the chargingPowerInWatts field is set.
     */
    boolean hasChargingPowerInWatts();
    /**
     * <code>optional int32 charging_power_in_watts = 7;</code>
     * @return The chargingPowerInWatts.
     */
    int getChargingPowerInWatts();
  }
  /**
   * Protobuf type {@code ChargingParkInformation}
   */
  public static final class ChargingParkInformation extends
      com.google.protobuf.GeneratedMessageLite<
          ChargingParkInformation, ChargingParkInformation.Builder> implements
      ChargingParkInformationOrBuilder {
    private ChargingParkInformation() {
      uuid_ = "";
      name_ = "";
      operatorName_ = "";
      paymentOptions_ = emptyProtobufList();
    }
    private int bitField0_;
    public static final int UUID_FIELD_NUMBER = 1;
    private java.lang.String uuid_;
    /**
     * <pre>
     *   An identification of the charging park. For POIs provided by commercial maps,
     *   it would typically hold an identifier that maps to builtin information (such
     *   as the ID field of the POIs above).
     *   However, for user-specified addresses and corrections, this should be able
     *   to hold other identifiers (e.g. a QR code).
     *   This can be a flatbuffers URL for applicable POIs, or the binary bytes as
     *   sent via NDS.Live.
     * </pre>
     *
     * <code>string uuid = 1;</code>
     * @return The uuid.
     */
    @java.lang.Override
    public java.lang.String getUuid() {
      return uuid_;
    }
    /**
     * <pre>
     *   An identification of the charging park. For POIs provided by commercial maps,
     *   it would typically hold an identifier that maps to builtin information (such
     *   as the ID field of the POIs above).
     *   However, for user-specified addresses and corrections, this should be able
     *   to hold other identifiers (e.g. a QR code).
     *   This can be a flatbuffers URL for applicable POIs, or the binary bytes as
     *   sent via NDS.Live.
     * </pre>
     *
     * <code>string uuid = 1;</code>
     * @return The bytes for uuid.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getUuidBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(uuid_);
    }
    /**
     * <pre>
     *   An identification of the charging park. For POIs provided by commercial maps,
     *   it would typically hold an identifier that maps to builtin information (such
     *   as the ID field of the POIs above).
     *   However, for user-specified addresses and corrections, this should be able
     *   to hold other identifiers (e.g. a QR code).
     *   This can be a flatbuffers URL for applicable POIs, or the binary bytes as
     *   sent via NDS.Live.
     * </pre>
     *
     * <code>string uuid = 1;</code>
     * @param value The uuid to set.
     */
    private void setUuid(
        java.lang.String value) {
      value.getClass();
      uuid_ = value;
    }
    /**
     * <pre>
     *   An identification of the charging park. For POIs provided by commercial maps,
     *   it would typically hold an identifier that maps to builtin information (such
     *   as the ID field of the POIs above).
     *   However, for user-specified addresses and corrections, this should be able
     *   to hold other identifiers (e.g. a QR code).
     *   This can be a flatbuffers URL for applicable POIs, or the binary bytes as
     *   sent via NDS.Live.
     * </pre>
     *
     * <code>string uuid = 1;</code>
     */
    private void clearUuid() {

      uuid_ = getDefaultInstance().getUuid();
    }
    /**
     * <pre>
     *   An identification of the charging park. For POIs provided by commercial maps,
     *   it would typically hold an identifier that maps to builtin information (such
     *   as the ID field of the POIs above).
     *   However, for user-specified addresses and corrections, this should be able
     *   to hold other identifiers (e.g. a QR code).
     *   This can be a flatbuffers URL for applicable POIs, or the binary bytes as
     *   sent via NDS.Live.
     * </pre>
     *
     * <code>string uuid = 1;</code>
     * @param value The bytes for uuid to set.
     */
    private void setUuidBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      uuid_ = value.toStringUtf8();
    }

    public static final int NAME_FIELD_NUMBER = 2;
    private java.lang.String name_;
    /**
     * <code>string name = 2;</code>
     * @return The name.
     */
    @java.lang.Override
    public java.lang.String getName() {
      return name_;
    }
    /**
     * <code>string name = 2;</code>
     * @return The bytes for name.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getNameBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(name_);
    }
    /**
     * <code>string name = 2;</code>
     * @param value The name to set.
     */
    private void setName(
        java.lang.String value) {
      value.getClass();
      name_ = value;
    }
    /**
     * <code>string name = 2;</code>
     */
    private void clearName() {

      name_ = getDefaultInstance().getName();
    }
    /**
     * <code>string name = 2;</code>
     * @param value The bytes for name to set.
     */
    private void setNameBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      name_ = value.toStringUtf8();
    }

    public static final int OPERATOR_NAME_FIELD_NUMBER = 3;
    private java.lang.String operatorName_;
    /**
     * <pre>
     *   Human-readable string that would be typically used by custom-routing clients
     *   to display the operator of this charging stop opportunity in UIs, or otherwise.
     *   But it could also host free-text provided by users.
     * </pre>
     *
     * <code>string operator_name = 3;</code>
     * @return The operatorName.
     */
    @java.lang.Override
    public java.lang.String getOperatorName() {
      return operatorName_;
    }
    /**
     * <pre>
     *   Human-readable string that would be typically used by custom-routing clients
     *   to display the operator of this charging stop opportunity in UIs, or otherwise.
     *   But it could also host free-text provided by users.
     * </pre>
     *
     * <code>string operator_name = 3;</code>
     * @return The bytes for operatorName.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getOperatorNameBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(operatorName_);
    }
    /**
     * <pre>
     *   Human-readable string that would be typically used by custom-routing clients
     *   to display the operator of this charging stop opportunity in UIs, or otherwise.
     *   But it could also host free-text provided by users.
     * </pre>
     *
     * <code>string operator_name = 3;</code>
     * @param value The operatorName to set.
     */
    private void setOperatorName(
        java.lang.String value) {
      value.getClass();
      operatorName_ = value;
    }
    /**
     * <pre>
     *   Human-readable string that would be typically used by custom-routing clients
     *   to display the operator of this charging stop opportunity in UIs, or otherwise.
     *   But it could also host free-text provided by users.
     * </pre>
     *
     * <code>string operator_name = 3;</code>
     */
    private void clearOperatorName() {

      operatorName_ = getDefaultInstance().getOperatorName();
    }
    /**
     * <pre>
     *   Human-readable string that would be typically used by custom-routing clients
     *   to display the operator of this charging stop opportunity in UIs, or otherwise.
     *   But it could also host free-text provided by users.
     * </pre>
     *
     * <code>string operator_name = 3;</code>
     * @param value The bytes for operatorName to set.
     */
    private void setOperatorNameBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      operatorName_ = value.toStringUtf8();
    }

    public static final int ADDRESS_FIELD_NUMBER = 4;
    private com.obsatro.sdk.routing.offline.client.protos.Common.Address address_;
    /**
     * <pre>
     *   Address of the expected charging park location.
     * </pre>
     *
     * <code>Address address = 4;</code>
     */
    @java.lang.Override
    public boolean hasAddress() {
      return ((bitField0_ & 0x00000001) != 0);
    }
    /**
     * <pre>
     *   Address of the expected charging park location.
     * </pre>
     *
     * <code>Address address = 4;</code>
     */
    @java.lang.Override
    public com.obsatro.sdk.routing.offline.client.protos.Common.Address getAddress() {
      return address_ == null ? com.obsatro.sdk.routing.offline.client.protos.Common.Address.getDefaultInstance() : address_;
    }
    /**
     * <pre>
     *   Address of the expected charging park location.
     * </pre>
     *
     * <code>Address address = 4;</code>
     */
    private void setAddress(com.obsatro.sdk.routing.offline.client.protos.Common.Address value) {
      value.getClass();
      address_ = value;
      bitField0_ |= 0x00000001;
    }
    /**
     * <pre>
     *   Address of the expected charging park location.
     * </pre>
     *
     * <code>Address address = 4;</code>
     */
    @java.lang.SuppressWarnings({"ReferenceEquality"})
    private void mergeAddress(com.obsatro.sdk.routing.offline.client.protos.Common.Address value) {
      value.getClass();
      if (address_ != null &&
          address_ != com.obsatro.sdk.routing.offline.client.protos.Common.Address.getDefaultInstance()) {
        address_ =
          com.obsatro.sdk.routing.offline.client.protos.Common.Address.newBuilder(address_).mergeFrom(value).buildPartial();
      } else {
        address_ = value;
      }
      bitField0_ |= 0x00000001;
    }
    /**
     * <pre>
     *   Address of the expected charging park location.
     * </pre>
     *
     * <code>Address address = 4;</code>
     */
    private void clearAddress() {  address_ = null;
      bitField0_ = (bitField0_ & ~0x00000001);
    }

    public static final int PAYMENT_OPTIONS_FIELD_NUMBER = 5;
    private com.google.protobuf.Internal.ProtobufList<com.obsatro.sdk.routing.offline.client.protos.ChargingStop.PaymentOption> paymentOptions_;
    /**
     * <pre>
     *   Payment options available to the end user at this charging stop.
     * </pre>
     *
     * <code>repeated PaymentOption payment_options = 5;</code>
     */
    @java.lang.Override
    public java.util.List<com.obsatro.sdk.routing.offline.client.protos.ChargingStop.PaymentOption> getPaymentOptionsList() {
      return paymentOptions_;
    }
    /**
     * <pre>
     *   Payment options available to the end user at this charging stop.
     * </pre>
     *
     * <code>repeated PaymentOption payment_options = 5;</code>
     */
    public java.util.List<? extends com.obsatro.sdk.routing.offline.client.protos.ChargingStop.PaymentOptionOrBuilder>
        getPaymentOptionsOrBuilderList() {
      return paymentOptions_;
    }
    /**
     * <pre>
     *   Payment options available to the end user at this charging stop.
     * </pre>
     *
     * <code>repeated PaymentOption payment_options = 5;</code>
     */
    @java.lang.Override
    public int getPaymentOptionsCount() {
      return paymentOptions_.size();
    }
    /**
     * <pre>
     *   Payment options available to the end user at this charging stop.
     * </pre>
     *
     * <code>repeated PaymentOption payment_options = 5;</code>
     */
    @java.lang.Override
    public com.obsatro.sdk.routing.offline.client.protos.ChargingStop.PaymentOption getPaymentOptions(int index) {
      return paymentOptions_.get(index);
    }
    /**
     * <pre>
     *   Payment options available to the end user at this charging stop.
     * </pre>
     *
     * <code>repeated PaymentOption payment_options = 5;</code>
     */
    public com.obsatro.sdk.routing.offline.client.protos.ChargingStop.PaymentOptionOrBuilder getPaymentOptionsOrBuilder(
        int index) {
      return paymentOptions_.get(index);
    }
    private void ensurePaymentOptionsIsMutable() {
      com.google.protobuf.Internal.ProtobufList<com.obsatro.sdk.routing.offline.client.protos.ChargingStop.PaymentOption> tmp = paymentOptions_;
      if (!tmp.isModifiable()) {
        paymentOptions_ =
            com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
       }
    }

    /**
     * <pre>
     *   Payment options available to the end user at this charging stop.
     * </pre>
     *
     * <code>repeated PaymentOption payment_options = 5;</code>
     */
    private void setPaymentOptions(
        int index, com.obsatro.sdk.routing.offline.client.protos.ChargingStop.PaymentOption value) {
      value.getClass();
      ensurePaymentOptionsIsMutable();
      paymentOptions_.set(index, value);
    }
    /**
     * <pre>
     *   Payment options available to the end user at this charging stop.
     * </pre>
     *
     * <code>repeated PaymentOption payment_options = 5;</code>
     */
    private void addPaymentOptions(com.obsatro.sdk.routing.offline.client.protos.ChargingStop.PaymentOption value) {
      value.getClass();
      ensurePaymentOptionsIsMutable();
      paymentOptions_.add(value);
    }
    /**
     * <pre>
     *   Payment options available to the end user at this charging stop.
     * </pre>
     *
     * <code>repeated PaymentOption payment_options = 5;</code>
     */
    private void addPaymentOptions(
        int index, com.obsatro.sdk.routing.offline.client.protos.ChargingStop.PaymentOption value) {
      value.getClass();
      ensurePaymentOptionsIsMutable();
      paymentOptions_.add(index, value);
    }
    /**
     * <pre>
     *   Payment options available to the end user at this charging stop.
     * </pre>
     *
     * <code>repeated PaymentOption payment_options = 5;</code>
     */
    private void addAllPaymentOptions(
        java.lang.Iterable<? extends com.obsatro.sdk.routing.offline.client.protos.ChargingStop.PaymentOption> values) {
      ensurePaymentOptionsIsMutable();
      com.google.protobuf.AbstractMessageLite.addAll(
          values, paymentOptions_);
    }
    /**
     * <pre>
     *   Payment options available to the end user at this charging stop.
     * </pre>
     *
     * <code>repeated PaymentOption payment_options = 5;</code>
     */
    private void clearPaymentOptions() {
      paymentOptions_ = emptyProtobufList();
    }
    /**
     * <pre>
     *   Payment options available to the end user at this charging stop.
     * </pre>
     *
     * <code>repeated PaymentOption payment_options = 5;</code>
     */
    private void removePaymentOptions(int index) {
      ensurePaymentOptionsIsMutable();
      paymentOptions_.remove(index);
    }

    public static com.obsatro.sdk.routing.offline.client.protos.ChargingStop.ChargingParkInformation parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static com.obsatro.sdk.routing.offline.client.protos.ChargingStop.ChargingParkInformation parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.obsatro.sdk.routing.offline.client.protos.ChargingStop.ChargingParkInformation parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static com.obsatro.sdk.routing.offline.client.protos.ChargingStop.ChargingParkInformation parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.obsatro.sdk.routing.offline.client.protos.ChargingStop.ChargingParkInformation parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static com.obsatro.sdk.routing.offline.client.protos.ChargingStop.ChargingParkInformation parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.obsatro.sdk.routing.offline.client.protos.ChargingStop.ChargingParkInformation parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static com.obsatro.sdk.routing.offline.client.protos.ChargingStop.ChargingParkInformation parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static com.obsatro.sdk.routing.offline.client.protos.ChargingStop.ChargingParkInformation parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static com.obsatro.sdk.routing.offline.client.protos.ChargingStop.ChargingParkInformation parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static com.obsatro.sdk.routing.offline.client.protos.ChargingStop.ChargingParkInformation parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static com.obsatro.sdk.routing.offline.client.protos.ChargingStop.ChargingParkInformation parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(com.obsatro.sdk.routing.offline.client.protos.ChargingStop.ChargingParkInformation prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * Protobuf type {@code ChargingParkInformation}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          com.obsatro.sdk.routing.offline.client.protos.ChargingStop.ChargingParkInformation, Builder> implements
        com.obsatro.sdk.routing.offline.client.protos.ChargingStop.ChargingParkInformationOrBuilder {
      // Construct using ChargingStop.ChargingParkInformation.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * <pre>
       *   An identification of the charging park. For POIs provided by commercial maps,
       *   it would typically hold an identifier that maps to builtin information (such
       *   as the ID field of the POIs above).
       *   However, for user-specified addresses and corrections, this should be able
       *   to hold other identifiers (e.g. a QR code).
       *   This can be a flatbuffers URL for applicable POIs, or the binary bytes as
       *   sent via NDS.Live.
       * </pre>
       *
       * <code>string uuid = 1;</code>
       * @return The uuid.
       */
      @java.lang.Override
      public java.lang.String getUuid() {
        return instance.getUuid();
      }
      /**
       * <pre>
       *   An identification of the charging park. For POIs provided by commercial maps,
       *   it would typically hold an identifier that maps to builtin information (such
       *   as the ID field of the POIs above).
       *   However, for user-specified addresses and corrections, this should be able
       *   to hold other identifiers (e.g. a QR code).
       *   This can be a flatbuffers URL for applicable POIs, or the binary bytes as
       *   sent via NDS.Live.
       * </pre>
       *
       * <code>string uuid = 1;</code>
       * @return The bytes for uuid.
       */
      @java.lang.Override
      public com.google.protobuf.ByteString
          getUuidBytes() {
        return instance.getUuidBytes();
      }
      /**
       * <pre>
       *   An identification of the charging park. For POIs provided by commercial maps,
       *   it would typically hold an identifier that maps to builtin information (such
       *   as the ID field of the POIs above).
       *   However, for user-specified addresses and corrections, this should be able
       *   to hold other identifiers (e.g. a QR code).
       *   This can be a flatbuffers URL for applicable POIs, or the binary bytes as
       *   sent via NDS.Live.
       * </pre>
       *
       * <code>string uuid = 1;</code>
       * @param value The uuid to set.
       * @return This builder for chaining.
       */
      public Builder setUuid(
          java.lang.String value) {
        copyOnWrite();
        instance.setUuid(value);
        return this;
      }
      /**
       * <pre>
       *   An identification of the charging park. For POIs provided by commercial maps,
       *   it would typically hold an identifier that maps to builtin information (such
       *   as the ID field of the POIs above).
       *   However, for user-specified addresses and corrections, this should be able
       *   to hold other identifiers (e.g. a QR code).
       *   This can be a flatbuffers URL for applicable POIs, or the binary bytes as
       *   sent via NDS.Live.
       * </pre>
       *
       * <code>string uuid = 1;</code>
       * @return This builder for chaining.
       */
      public Builder clearUuid() {
        copyOnWrite();
        instance.clearUuid();
        return this;
      }
      /**
       * <pre>
       *   An identification of the charging park. For POIs provided by commercial maps,
       *   it would typically hold an identifier that maps to builtin information (such
       *   as the ID field of the POIs above).
       *   However, for user-specified addresses and corrections, this should be able
       *   to hold other identifiers (e.g. a QR code).
       *   This can be a flatbuffers URL for applicable POIs, or the binary bytes as
       *   sent via NDS.Live.
       * </pre>
       *
       * <code>string uuid = 1;</code>
       * @param value The bytes for uuid to set.
       * @return This builder for chaining.
       */
      public Builder setUuidBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setUuidBytes(value);
        return this;
      }

      /**
       * <code>string name = 2;</code>
       * @return The name.
       */
      @java.lang.Override
      public java.lang.String getName() {
        return instance.getName();
      }
      /**
       * <code>string name = 2;</code>
       * @return The bytes for name.
       */
      @java.lang.Override
      public com.google.protobuf.ByteString
          getNameBytes() {
        return instance.getNameBytes();
      }
      /**
       * <code>string name = 2;</code>
       * @param value The name to set.
       * @return This builder for chaining.
       */
      public Builder setName(
          java.lang.String value) {
        copyOnWrite();
        instance.setName(value);
        return this;
      }
      /**
       * <code>string name = 2;</code>
       * @return This builder for chaining.
       */
      public Builder clearName() {
        copyOnWrite();
        instance.clearName();
        return this;
      }
      /**
       * <code>string name = 2;</code>
       * @param value The bytes for name to set.
       * @return This builder for chaining.
       */
      public Builder setNameBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setNameBytes(value);
        return this;
      }

      /**
       * <pre>
       *   Human-readable string that would be typically used by custom-routing clients
       *   to display the operator of this charging stop opportunity in UIs, or otherwise.
       *   But it could also host free-text provided by users.
       * </pre>
       *
       * <code>string operator_name = 3;</code>
       * @return The operatorName.
       */
      @java.lang.Override
      public java.lang.String getOperatorName() {
        return instance.getOperatorName();
      }
      /**
       * <pre>
       *   Human-readable string that would be typically used by custom-routing clients
       *   to display the operator of this charging stop opportunity in UIs, or otherwise.
       *   But it could also host free-text provided by users.
       * </pre>
       *
       * <code>string operator_name = 3;</code>
       * @return The bytes for operatorName.
       */
      @java.lang.Override
      public com.google.protobuf.ByteString
          getOperatorNameBytes() {
        return instance.getOperatorNameBytes();
      }
      /**
       * <pre>
       *   Human-readable string that would be typically used by custom-routing clients
       *   to display the operator of this charging stop opportunity in UIs, or otherwise.
       *   But it could also host free-text provided by users.
       * </pre>
       *
       * <code>string operator_name = 3;</code>
       * @param value The operatorName to set.
       * @return This builder for chaining.
       */
      public Builder setOperatorName(
          java.lang.String value) {
        copyOnWrite();
        instance.setOperatorName(value);
        return this;
      }
      /**
       * <pre>
       *   Human-readable string that would be typically used by custom-routing clients
       *   to display the operator of this charging stop opportunity in UIs, or otherwise.
       *   But it could also host free-text provided by users.
       * </pre>
       *
       * <code>string operator_name = 3;</code>
       * @return This builder for chaining.
       */
      public Builder clearOperatorName() {
        copyOnWrite();
        instance.clearOperatorName();
        return this;
      }
      /**
       * <pre>
       *   Human-readable string that would be typically used by custom-routing clients
       *   to display the operator of this charging stop opportunity in UIs, or otherwise.
       *   But it could also host free-text provided by users.
       * </pre>
       *
       * <code>string operator_name = 3;</code>
       * @param value The bytes for operatorName to set.
       * @return This builder for chaining.
       */
      public Builder setOperatorNameBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setOperatorNameBytes(value);
        return this;
      }

      /**
       * <pre>
       *   Address of the expected charging park location.
       * </pre>
       *
       * <code>Address address = 4;</code>
       */
      @java.lang.Override
      public boolean hasAddress() {
        return instance.hasAddress();
      }
      /**
       * <pre>
       *   Address of the expected charging park location.
       * </pre>
       *
       * <code>Address address = 4;</code>
       */
      @java.lang.Override
      public com.obsatro.sdk.routing.offline.client.protos.Common.Address getAddress() {
        return instance.getAddress();
      }
      /**
       * <pre>
       *   Address of the expected charging park location.
       * </pre>
       *
       * <code>Address address = 4;</code>
       */
      public Builder setAddress(com.obsatro.sdk.routing.offline.client.protos.Common.Address value) {
        copyOnWrite();
        instance.setAddress(value);
        return this;
        }
      /**
       * <pre>
       *   Address of the expected charging park location.
       * </pre>
       *
       * <code>Address address = 4;</code>
       */
      public Builder setAddress(
          com.obsatro.sdk.routing.offline.client.protos.Common.Address.Builder builderForValue) {
        copyOnWrite();
        instance.setAddress(builderForValue.build());
        return this;
      }
      /**
       * <pre>
       *   Address of the expected charging park location.
       * </pre>
       *
       * <code>Address address = 4;</code>
       */
      public Builder mergeAddress(com.obsatro.sdk.routing.offline.client.protos.Common.Address value) {
        copyOnWrite();
        instance.mergeAddress(value);
        return this;
      }
      /**
       * <pre>
       *   Address of the expected charging park location.
       * </pre>
       *
       * <code>Address address = 4;</code>
       */
      public Builder clearAddress() {  copyOnWrite();
        instance.clearAddress();
        return this;
      }

      /**
       * <pre>
       *   Payment options available to the end user at this charging stop.
       * </pre>
       *
       * <code>repeated PaymentOption payment_options = 5;</code>
       */
      @java.lang.Override
      public java.util.List<com.obsatro.sdk.routing.offline.client.protos.ChargingStop.PaymentOption> getPaymentOptionsList() {
        return java.util.Collections.unmodifiableList(
            instance.getPaymentOptionsList());
      }
      /**
       * <pre>
       *   Payment options available to the end user at this charging stop.
       * </pre>
       *
       * <code>repeated PaymentOption payment_options = 5;</code>
       */
      @java.lang.Override
      public int getPaymentOptionsCount() {
        return instance.getPaymentOptionsCount();
      }/**
       * <pre>
       *   Payment options available to the end user at this charging stop.
       * </pre>
       *
       * <code>repeated PaymentOption payment_options = 5;</code>
       */
      @java.lang.Override
      public com.obsatro.sdk.routing.offline.client.protos.ChargingStop.PaymentOption getPaymentOptions(int index) {
        return instance.getPaymentOptions(index);
      }
      /**
       * <pre>
       *   Payment options available to the end user at this charging stop.
       * </pre>
       *
       * <code>repeated PaymentOption payment_options = 5;</code>
       */
      public Builder setPaymentOptions(
          int index, com.obsatro.sdk.routing.offline.client.protos.ChargingStop.PaymentOption value) {
        copyOnWrite();
        instance.setPaymentOptions(index, value);
        return this;
      }
      /**
       * <pre>
       *   Payment options available to the end user at this charging stop.
       * </pre>
       *
       * <code>repeated PaymentOption payment_options = 5;</code>
       */
      public Builder setPaymentOptions(
          int index, com.obsatro.sdk.routing.offline.client.protos.ChargingStop.PaymentOption.Builder builderForValue) {
        copyOnWrite();
        instance.setPaymentOptions(index, builderForValue.build());
        return this;
      }
      /**
       * <pre>
       *   Payment options available to the end user at this charging stop.
       * </pre>
       *
       * <code>repeated PaymentOption payment_options = 5;</code>
       */
      public Builder addPaymentOptions(com.obsatro.sdk.routing.offline.client.protos.ChargingStop.PaymentOption value) {
        copyOnWrite();
        instance.addPaymentOptions(value);
        return this;
      }
      /**
       * <pre>
       *   Payment options available to the end user at this charging stop.
       * </pre>
       *
       * <code>repeated PaymentOption payment_options = 5;</code>
       */
      public Builder addPaymentOptions(
          int index, com.obsatro.sdk.routing.offline.client.protos.ChargingStop.PaymentOption value) {
        copyOnWrite();
        instance.addPaymentOptions(index, value);
        return this;
      }
      /**
       * <pre>
       *   Payment options available to the end user at this charging stop.
       * </pre>
       *
       * <code>repeated PaymentOption payment_options = 5;</code>
       */
      public Builder addPaymentOptions(
          com.obsatro.sdk.routing.offline.client.protos.ChargingStop.PaymentOption.Builder builderForValue) {
        copyOnWrite();
        instance.addPaymentOptions(builderForValue.build());
        return this;
      }
      /**
       * <pre>
       *   Payment options available to the end user at this charging stop.
       * </pre>
       *
       * <code>repeated PaymentOption payment_options = 5;</code>
       */
      public Builder addPaymentOptions(
          int index, com.obsatro.sdk.routing.offline.client.protos.ChargingStop.PaymentOption.Builder builderForValue) {
        copyOnWrite();
        instance.addPaymentOptions(index, builderForValue.build());
        return this;
      }
      /**
       * <pre>
       *   Payment options available to the end user at this charging stop.
       * </pre>
       *
       * <code>repeated PaymentOption payment_options = 5;</code>
       */
      public Builder addAllPaymentOptions(
          java.lang.Iterable<? extends com.obsatro.sdk.routing.offline.client.protos.ChargingStop.PaymentOption> values) {
        copyOnWrite();
        instance.addAllPaymentOptions(values);
        return this;
      }
      /**
       * <pre>
       *   Payment options available to the end user at this charging stop.
       * </pre>
       *
       * <code>repeated PaymentOption payment_options = 5;</code>
       */
      public Builder clearPaymentOptions() {
        copyOnWrite();
        instance.clearPaymentOptions();
        return this;
      }
      /**
       * <pre>
       *   Payment options available to the end user at this charging stop.
       * </pre>
       *
       * <code>repeated PaymentOption payment_options = 5;</code>
       */
      public Builder removePaymentOptions(int index) {
        copyOnWrite();
        instance.removePaymentOptions(index);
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
          return new com.obsatro.sdk.routing.offline.client.protos.ChargingStop.ChargingParkInformation();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            java.lang.Object[] objects = new java.lang.Object[] {
            "bitField0_",
            "uuid_",
            "name_",
            "operatorName_",
            "address_",
            "paymentOptions_",
            com.obsatro.sdk.routing.offline.client.protos.ChargingStop.PaymentOption.class,
          };
          java.lang.String info =
              "\u0000\u0005\u0000\u0001\u0001\u0005\u0005\u0000\u0001\u0000\u0001\u0208\u0002\u0208" +
              "\u0003\u0208\u0004\u1009\u0000\u0005\u001b";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<com.obsatro.sdk.routing.offline.client.protos.ChargingStop.ChargingParkInformation> parser = PARSER;
          if (parser == null) {
            synchronized (com.obsatro.sdk.routing.offline.client.protos.ChargingStop.ChargingParkInformation.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<com.obsatro.sdk.routing.offline.client.protos.ChargingStop.ChargingParkInformation>(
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


    private static final com.obsatro.sdk.routing.offline.client.protos.ChargingStop.ChargingParkInformation DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new ChargingParkInformation();
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        ChargingParkInformation.class, DEFAULT_INSTANCE);
    }

    public static com.obsatro.sdk.routing.offline.client.protos.ChargingStop.ChargingParkInformation getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<ChargingParkInformation> PARSER;

    public static com.google.protobuf.Parser<ChargingParkInformation> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface ChargingParkInformationOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <pre>
     *   An identification of the charging park. For POIs provided by commercial maps,
     *   it would typically hold an identifier that maps to builtin information (such
     *   as the ID field of the POIs above).
     *   However, for user-specified addresses and corrections, this should be able
     *   to hold other identifiers (e.g. a QR code).
     *   This can be a flatbuffers URL for applicable POIs, or the binary bytes as
     *   sent via NDS.Live.
     * </pre>
     *
     * <code>string uuid = 1;</code>
     * @return The uuid.
     */
    java.lang.String getUuid();
    /**
     * <pre>
     *   An identification of the charging park. For POIs provided by commercial maps,
     *   it would typically hold an identifier that maps to builtin information (such
     *   as the ID field of the POIs above).
     *   However, for user-specified addresses and corrections, this should be able
     *   to hold other identifiers (e.g. a QR code).
     *   This can be a flatbuffers URL for applicable POIs, or the binary bytes as
     *   sent via NDS.Live.
     * </pre>
     *
     * <code>string uuid = 1;</code>
     * @return The bytes for uuid.
     */
    com.google.protobuf.ByteString
        getUuidBytes();

    /**
     * <code>string name = 2;</code>
     * @return The name.
     */
    java.lang.String getName();
    /**
     * <code>string name = 2;</code>
     * @return The bytes for name.
     */
    com.google.protobuf.ByteString
        getNameBytes();

    /**
     * <pre>
     *   Human-readable string that would be typically used by custom-routing clients
     *   to display the operator of this charging stop opportunity in UIs, or otherwise.
     *   But it could also host free-text provided by users.
     * </pre>
     *
     * <code>string operator_name = 3;</code>
     * @return The operatorName.
     */
    java.lang.String getOperatorName();
    /**
     * <pre>
     *   Human-readable string that would be typically used by custom-routing clients
     *   to display the operator of this charging stop opportunity in UIs, or otherwise.
     *   But it could also host free-text provided by users.
     * </pre>
     *
     * <code>string operator_name = 3;</code>
     * @return The bytes for operatorName.
     */
    com.google.protobuf.ByteString
        getOperatorNameBytes();

    /**
     * <pre>
     *   Address of the expected charging park location.
     * </pre>
     *
     * <code>Address address = 4;</code>
     */
    boolean hasAddress();
    /**
     * <pre>
     *   Address of the expected charging park location.
     * </pre>
     *
     * <code>Address address = 4;</code>
     */
    com.obsatro.sdk.routing.offline.client.protos.Common.Address getAddress();

    /**
     * <pre>
     *   Payment options available to the end user at this charging stop.
     * </pre>
     *
     * <code>repeated PaymentOption payment_options = 5;</code>
     */
    java.util.List<com.obsatro.sdk.routing.offline.client.protos.ChargingStop.PaymentOption> 
        getPaymentOptionsList();
    /**
     * <pre>
     *   Payment options available to the end user at this charging stop.
     * </pre>
     *
     * <code>repeated PaymentOption payment_options = 5;</code>
     */
    com.obsatro.sdk.routing.offline.client.protos.ChargingStop.PaymentOption getPaymentOptions(int index);
    /**
     * <pre>
     *   Payment options available to the end user at this charging stop.
     * </pre>
     *
     * <code>repeated PaymentOption payment_options = 5;</code>
     */
    int getPaymentOptionsCount();
  }
  /**
   * <pre>
   * *@brief Provides details on payment options available to the end user for a
   *       given charging park.
   * </pre>
   *
   * Protobuf type {@code PaymentOption}
   */
  public static final class PaymentOption extends
      com.google.protobuf.GeneratedMessageLite<
          PaymentOption, PaymentOption.Builder> implements
      PaymentOptionOrBuilder {
    private PaymentOption() {
      brands_ = emptyProtobufList();
    }
    /**
     * <pre>
     *   Identifies the payment method for the given payment (at the given charging park).
     * </pre>
     *
     * Protobuf enum {@code PaymentOption.PaymentOptionMethod}
     */
    public enum PaymentOptionMethod
        implements com.google.protobuf.Internal.EnumLite {
      /**
       * <pre>
       *   Common unspecified.
       * </pre>
       *
       * <code>kUnknown = 0;</code>
       */
      kUnknown(0),
      /**
       * <pre>
       *   Use is free.
       * </pre>
       *
       * <code>kNoPayment = 1;</code>
       */
      kNoPayment(1),
      /**
       * <pre>
       *   Direct, ad-hoc payment.
       * </pre>
       *
       * <code>kDirect = 3;</code>
       */
      kDirect(3),
      /**
       * <pre>
       *   Requires a previous subscription.
       * </pre>
       *
       * <code>kSubscription = 4;</code>
       */
      kSubscription(4),
      UNRECOGNIZED(-1),
      ;

      /**
       * <pre>
       *   Common unspecified.
       * </pre>
       *
       * <code>kUnknown = 0;</code>
       */
      public static final int kUnknown_VALUE = 0;
      /**
       * <pre>
       *   Use is free.
       * </pre>
       *
       * <code>kNoPayment = 1;</code>
       */
      public static final int kNoPayment_VALUE = 1;
      /**
       * <pre>
       *   Direct, ad-hoc payment.
       * </pre>
       *
       * <code>kDirect = 3;</code>
       */
      public static final int kDirect_VALUE = 3;
      /**
       * <pre>
       *   Requires a previous subscription.
       * </pre>
       *
       * <code>kSubscription = 4;</code>
       */
      public static final int kSubscription_VALUE = 4;


      @java.lang.Override
      public final int getNumber() {
        if (this == UNRECOGNIZED) {
          throw new java.lang.IllegalArgumentException(
              "Can't get the number of an unknown enum value.");
        }
        return value;
      }

      /**
       * @param value The number of the enum to look for.
       * @return The enum associated with the given number.
       * @deprecated Use {@link #forNumber(int)} instead.
       */
      @java.lang.Deprecated
      public static PaymentOptionMethod valueOf(int value) {
        return forNumber(value);
      }

      public static PaymentOptionMethod forNumber(int value) {
        switch (value) {
          case 0: return kUnknown;
          case 1: return kNoPayment;
          case 3: return kDirect;
          case 4: return kSubscription;
          default: return null;
        }
      }

      public static com.google.protobuf.Internal.EnumLiteMap<PaymentOptionMethod>
          internalGetValueMap() {
        return internalValueMap;
      }
      private static final com.google.protobuf.Internal.EnumLiteMap<
          PaymentOptionMethod> internalValueMap =
            new com.google.protobuf.Internal.EnumLiteMap<PaymentOptionMethod>() {
              @java.lang.Override
              public PaymentOptionMethod findValueByNumber(int number) {
                return PaymentOptionMethod.forNumber(number);
              }
            };

      public static com.google.protobuf.Internal.EnumVerifier 
          internalGetVerifier() {
        return PaymentOptionMethodVerifier.INSTANCE;
      }

      private static final class PaymentOptionMethodVerifier implements 
           com.google.protobuf.Internal.EnumVerifier { 
              static final com.google.protobuf.Internal.EnumVerifier           INSTANCE = new PaymentOptionMethodVerifier();
              @java.lang.Override
              public boolean isInRange(int number) {
                return PaymentOptionMethod.forNumber(number) != null;
              }
            };

      private final int value;

      private PaymentOptionMethod(int value) {
        this.value = value;
      }
    }

    public static final int METHOD_FIELD_NUMBER = 1;
    private int method_;
    /**
     * <pre>
     *   Specifies the payment method for the given payment at the given charging park.
     * </pre>
     *
     * <code>PaymentOption.PaymentOptionMethod method = 1;</code>
     * @return The enum numeric value on the wire for method.
     */
    @java.lang.Override
    public int getMethodValue() {
      return method_;
    }
    /**
     * <pre>
     *   Specifies the payment method for the given payment at the given charging park.
     * </pre>
     *
     * <code>PaymentOption.PaymentOptionMethod method = 1;</code>
     * @return The method.
     */
    @java.lang.Override
    public com.obsatro.sdk.routing.offline.client.protos.ChargingStop.PaymentOption.PaymentOptionMethod getMethod() {
      com.obsatro.sdk.routing.offline.client.protos.ChargingStop.PaymentOption.PaymentOptionMethod result = com.obsatro.sdk.routing.offline.client.protos.ChargingStop.PaymentOption.PaymentOptionMethod.forNumber(method_);
      return result == null ? com.obsatro.sdk.routing.offline.client.protos.ChargingStop.PaymentOption.PaymentOptionMethod.UNRECOGNIZED : result;
    }
    /**
     * <pre>
     *   Specifies the payment method for the given payment at the given charging park.
     * </pre>
     *
     * <code>PaymentOption.PaymentOptionMethod method = 1;</code>
     * @param value The enum numeric value on the wire for method to set.
     */
    private void setMethodValue(int value) {
        method_ = value;
    }
    /**
     * <pre>
     *   Specifies the payment method for the given payment at the given charging park.
     * </pre>
     *
     * <code>PaymentOption.PaymentOptionMethod method = 1;</code>
     * @param value The method to set.
     */
    private void setMethod(com.obsatro.sdk.routing.offline.client.protos.ChargingStop.PaymentOption.PaymentOptionMethod value) {
      method_ = value.getNumber();

    }
    /**
     * <pre>
     *   Specifies the payment method for the given payment at the given charging park.
     * </pre>
     *
     * <code>PaymentOption.PaymentOptionMethod method = 1;</code>
     */
    private void clearMethod() {

      method_ = 0;
    }

    public static final int BRANDS_FIELD_NUMBER = 2;
    private com.google.protobuf.Internal.ProtobufList<java.lang.String> brands_;
    /**
     * <pre>
     *   Specifies zero or more of which (commercial) brands are accepted for this
     *   payment.
     *   If not specified, all brands are considered to be accepted.
     * </pre>
     *
     * <code>repeated string brands = 2;</code>
     * @return A list containing the brands.
     */
    @java.lang.Override
    public java.util.List<java.lang.String>
        getBrandsList() {
      return brands_;
    }
    /**
     * <pre>
     *   Specifies zero or more of which (commercial) brands are accepted for this
     *   payment.
     *   If not specified, all brands are considered to be accepted.
     * </pre>
     *
     * <code>repeated string brands = 2;</code>
     * @return The count of brands.
     */
    @java.lang.Override
    public int getBrandsCount() {
      return brands_.size();
    }
    /**
     * <pre>
     *   Specifies zero or more of which (commercial) brands are accepted for this
     *   payment.
     *   If not specified, all brands are considered to be accepted.
     * </pre>
     *
     * <code>repeated string brands = 2;</code>
     * @param index The index of the element to return.
     * @return The brands at the given index.
     */
    @java.lang.Override
    public java.lang.String getBrands(int index) {
      return brands_.get(index);
    }
    /**
     * <pre>
     *   Specifies zero or more of which (commercial) brands are accepted for this
     *   payment.
     *   If not specified, all brands are considered to be accepted.
     * </pre>
     *
     * <code>repeated string brands = 2;</code>
     * @param index The index of the value to return.
     * @return The bytes of the brands at the given index.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getBrandsBytes(int index) {
      return com.google.protobuf.ByteString.copyFromUtf8(
          brands_.get(index));
    }
    private void ensureBrandsIsMutable() {
      com.google.protobuf.Internal.ProtobufList<java.lang.String> tmp = brands_;
      if (!tmp.isModifiable()) {
        brands_ =
            com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
       }
    }

    /**
     * <pre>
     *   Specifies zero or more of which (commercial) brands are accepted for this
     *   payment.
     *   If not specified, all brands are considered to be accepted.
     * </pre>
     *
     * <code>repeated string brands = 2;</code>
     * @param index The index to set the value at.
     * @param value The brands to set.
     */
    private void setBrands(
        int index,
        java.lang.String value) {
      value.getClass();
      ensureBrandsIsMutable();
      brands_.set(index, value);
    }
    /**
     * <pre>
     *   Specifies zero or more of which (commercial) brands are accepted for this
     *   payment.
     *   If not specified, all brands are considered to be accepted.
     * </pre>
     *
     * <code>repeated string brands = 2;</code>
     * @param value The brands to add.
     */
    private void addBrands(
        java.lang.String value) {
      value.getClass();
      ensureBrandsIsMutable();
      brands_.add(value);
    }
    /**
     * <pre>
     *   Specifies zero or more of which (commercial) brands are accepted for this
     *   payment.
     *   If not specified, all brands are considered to be accepted.
     * </pre>
     *
     * <code>repeated string brands = 2;</code>
     * @param values The brands to add.
     */
    private void addAllBrands(
        java.lang.Iterable<java.lang.String> values) {
      ensureBrandsIsMutable();
      com.google.protobuf.AbstractMessageLite.addAll(
          values, brands_);
    }
    /**
     * <pre>
     *   Specifies zero or more of which (commercial) brands are accepted for this
     *   payment.
     *   If not specified, all brands are considered to be accepted.
     * </pre>
     *
     * <code>repeated string brands = 2;</code>
     */
    private void clearBrands() {
      brands_ = emptyProtobufList();
    }
    /**
     * <pre>
     *   Specifies zero or more of which (commercial) brands are accepted for this
     *   payment.
     *   If not specified, all brands are considered to be accepted.
     * </pre>
     *
     * <code>repeated string brands = 2;</code>
     * @param value The bytes of the brands to add.
     */
    private void addBrandsBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      ensureBrandsIsMutable();
      brands_.add(value.toStringUtf8());
    }

    public static com.obsatro.sdk.routing.offline.client.protos.ChargingStop.PaymentOption parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static com.obsatro.sdk.routing.offline.client.protos.ChargingStop.PaymentOption parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.obsatro.sdk.routing.offline.client.protos.ChargingStop.PaymentOption parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static com.obsatro.sdk.routing.offline.client.protos.ChargingStop.PaymentOption parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.obsatro.sdk.routing.offline.client.protos.ChargingStop.PaymentOption parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static com.obsatro.sdk.routing.offline.client.protos.ChargingStop.PaymentOption parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.obsatro.sdk.routing.offline.client.protos.ChargingStop.PaymentOption parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static com.obsatro.sdk.routing.offline.client.protos.ChargingStop.PaymentOption parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static com.obsatro.sdk.routing.offline.client.protos.ChargingStop.PaymentOption parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static com.obsatro.sdk.routing.offline.client.protos.ChargingStop.PaymentOption parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static com.obsatro.sdk.routing.offline.client.protos.ChargingStop.PaymentOption parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static com.obsatro.sdk.routing.offline.client.protos.ChargingStop.PaymentOption parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(com.obsatro.sdk.routing.offline.client.protos.ChargingStop.PaymentOption prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * <pre>
     * *@brief Provides details on payment options available to the end user for a
     *       given charging park.
     * </pre>
     *
     * Protobuf type {@code PaymentOption}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          com.obsatro.sdk.routing.offline.client.protos.ChargingStop.PaymentOption, Builder> implements
        com.obsatro.sdk.routing.offline.client.protos.ChargingStop.PaymentOptionOrBuilder {
      // Construct using ChargingStop.PaymentOption.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * <pre>
       *   Specifies the payment method for the given payment at the given charging park.
       * </pre>
       *
       * <code>PaymentOption.PaymentOptionMethod method = 1;</code>
       * @return The enum numeric value on the wire for method.
       */
      @java.lang.Override
      public int getMethodValue() {
        return instance.getMethodValue();
      }
      /**
       * <pre>
       *   Specifies the payment method for the given payment at the given charging park.
       * </pre>
       *
       * <code>PaymentOption.PaymentOptionMethod method = 1;</code>
       * @param value The enum numeric value on the wire for method to set.
       * @return This builder for chaining.
       */
      public Builder setMethodValue(int value) {
        copyOnWrite();
        instance.setMethodValue(value);
        return this;
      }
      /**
       * <pre>
       *   Specifies the payment method for the given payment at the given charging park.
       * </pre>
       *
       * <code>PaymentOption.PaymentOptionMethod method = 1;</code>
       * @return The method.
       */
      @java.lang.Override
      public com.obsatro.sdk.routing.offline.client.protos.ChargingStop.PaymentOption.PaymentOptionMethod getMethod() {
        return instance.getMethod();
      }
      /**
       * <pre>
       *   Specifies the payment method for the given payment at the given charging park.
       * </pre>
       *
       * <code>PaymentOption.PaymentOptionMethod method = 1;</code>
       * @param value The method to set.
       * @return This builder for chaining.
       */
      public Builder setMethod(com.obsatro.sdk.routing.offline.client.protos.ChargingStop.PaymentOption.PaymentOptionMethod value) {
        copyOnWrite();
        instance.setMethod(value);
        return this;
      }
      /**
       * <pre>
       *   Specifies the payment method for the given payment at the given charging park.
       * </pre>
       *
       * <code>PaymentOption.PaymentOptionMethod method = 1;</code>
       * @return This builder for chaining.
       */
      public Builder clearMethod() {
        copyOnWrite();
        instance.clearMethod();
        return this;
      }

      /**
       * <pre>
       *   Specifies zero or more of which (commercial) brands are accepted for this
       *   payment.
       *   If not specified, all brands are considered to be accepted.
       * </pre>
       *
       * <code>repeated string brands = 2;</code>
       * @return A list containing the brands.
       */
      @java.lang.Override
      public java.util.List<java.lang.String>
          getBrandsList() {
        return java.util.Collections.unmodifiableList(
            instance.getBrandsList());
      }
      /**
       * <pre>
       *   Specifies zero or more of which (commercial) brands are accepted for this
       *   payment.
       *   If not specified, all brands are considered to be accepted.
       * </pre>
       *
       * <code>repeated string brands = 2;</code>
       * @return The count of brands.
       */
      @java.lang.Override
      public int getBrandsCount() {
        return instance.getBrandsCount();
      }
      /**
       * <pre>
       *   Specifies zero or more of which (commercial) brands are accepted for this
       *   payment.
       *   If not specified, all brands are considered to be accepted.
       * </pre>
       *
       * <code>repeated string brands = 2;</code>
       * @param index The index of the element to return.
       * @return The brands at the given index.
       */
      @java.lang.Override
      public java.lang.String getBrands(int index) {
        return instance.getBrands(index);
      }
      /**
       * <pre>
       *   Specifies zero or more of which (commercial) brands are accepted for this
       *   payment.
       *   If not specified, all brands are considered to be accepted.
       * </pre>
       *
       * <code>repeated string brands = 2;</code>
       * @param index The index of the value to return.
       * @return The bytes of the brands at the given index.
       */
      @java.lang.Override
      public com.google.protobuf.ByteString
          getBrandsBytes(int index) {
        return instance.getBrandsBytes(index);
      }
      /**
       * <pre>
       *   Specifies zero or more of which (commercial) brands are accepted for this
       *   payment.
       *   If not specified, all brands are considered to be accepted.
       * </pre>
       *
       * <code>repeated string brands = 2;</code>
       * @param index The index to set the value at.
       * @param value The brands to set.
       * @return This builder for chaining.
       */
      public Builder setBrands(
          int index, java.lang.String value) {
        copyOnWrite();
        instance.setBrands(index, value);
        return this;
      }
      /**
       * <pre>
       *   Specifies zero or more of which (commercial) brands are accepted for this
       *   payment.
       *   If not specified, all brands are considered to be accepted.
       * </pre>
       *
       * <code>repeated string brands = 2;</code>
       * @param value The brands to add.
       * @return This builder for chaining.
       */
      public Builder addBrands(
          java.lang.String value) {
        copyOnWrite();
        instance.addBrands(value);
        return this;
      }
      /**
       * <pre>
       *   Specifies zero or more of which (commercial) brands are accepted for this
       *   payment.
       *   If not specified, all brands are considered to be accepted.
       * </pre>
       *
       * <code>repeated string brands = 2;</code>
       * @param values The brands to add.
       * @return This builder for chaining.
       */
      public Builder addAllBrands(
          java.lang.Iterable<java.lang.String> values) {
        copyOnWrite();
        instance.addAllBrands(values);
        return this;
      }
      /**
       * <pre>
       *   Specifies zero or more of which (commercial) brands are accepted for this
       *   payment.
       *   If not specified, all brands are considered to be accepted.
       * </pre>
       *
       * <code>repeated string brands = 2;</code>
       * @return This builder for chaining.
       */
      public Builder clearBrands() {
        copyOnWrite();
        instance.clearBrands();
        return this;
      }
      /**
       * <pre>
       *   Specifies zero or more of which (commercial) brands are accepted for this
       *   payment.
       *   If not specified, all brands are considered to be accepted.
       * </pre>
       *
       * <code>repeated string brands = 2;</code>
       * @param value The bytes of the brands to add.
       * @return This builder for chaining.
       */
      public Builder addBrandsBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.addBrandsBytes(value);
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
          return new com.obsatro.sdk.routing.offline.client.protos.ChargingStop.PaymentOption();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            java.lang.Object[] objects = new java.lang.Object[] {
            "method_",
            "brands_",
          };
          java.lang.String info =
              "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0001\u0000\u0001\f\u0002\u021a";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<com.obsatro.sdk.routing.offline.client.protos.ChargingStop.PaymentOption> parser = PARSER;
          if (parser == null) {
            synchronized (com.obsatro.sdk.routing.offline.client.protos.ChargingStop.PaymentOption.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<com.obsatro.sdk.routing.offline.client.protos.ChargingStop.PaymentOption>(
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


    private static final com.obsatro.sdk.routing.offline.client.protos.ChargingStop.PaymentOption DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new PaymentOption();
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        PaymentOption.class, DEFAULT_INSTANCE);
    }

    public static com.obsatro.sdk.routing.offline.client.protos.ChargingStop.PaymentOption getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<PaymentOption> PARSER;

    public static com.google.protobuf.Parser<PaymentOption> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface PaymentOptionOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <pre>
     *   Specifies the payment method for the given payment at the given charging park.
     * </pre>
     *
     * <code>PaymentOption.PaymentOptionMethod method = 1;</code>
     * @return The enum numeric value on the wire for method.
     */
    int getMethodValue();
    /**
     * <pre>
     *   Specifies the payment method for the given payment at the given charging park.
     * </pre>
     *
     * <code>PaymentOption.PaymentOptionMethod method = 1;</code>
     * @return The method.
     */
    com.obsatro.sdk.routing.offline.client.protos.ChargingStop.PaymentOption.PaymentOptionMethod getMethod();

    /**
     * <pre>
     *   Specifies zero or more of which (commercial) brands are accepted for this
     *   payment.
     *   If not specified, all brands are considered to be accepted.
     * </pre>
     *
     * <code>repeated string brands = 2;</code>
     * @return A list containing the brands.
     */
    java.util.List<java.lang.String>
        getBrandsList();
    /**
     * <pre>
     *   Specifies zero or more of which (commercial) brands are accepted for this
     *   payment.
     *   If not specified, all brands are considered to be accepted.
     * </pre>
     *
     * <code>repeated string brands = 2;</code>
     * @return The count of brands.
     */
    int getBrandsCount();
    /**
     * <pre>
     *   Specifies zero or more of which (commercial) brands are accepted for this
     *   payment.
     *   If not specified, all brands are considered to be accepted.
     * </pre>
     *
     * <code>repeated string brands = 2;</code>
     * @param index The index of the element to return.
     * @return The brands at the given index.
     */
    java.lang.String getBrands(int index);
    /**
     * <pre>
     *   Specifies zero or more of which (commercial) brands are accepted for this
     *   payment.
     *   If not specified, all brands are considered to be accepted.
     * </pre>
     *
     * <code>repeated string brands = 2;</code>
     * @param index The index of the value to return.
     * @return The bytes of the brands at the given index.
     */
    com.google.protobuf.ByteString
        getBrandsBytes(int index);
  }
  /**
   * Protobuf type {@code ConnectorDetails}
   */
  public static final class ConnectorDetails extends
      com.google.protobuf.GeneratedMessageLite<
          ConnectorDetails, ConnectorDetails.Builder> implements
      ConnectorDetailsOrBuilder {
    private ConnectorDetails() {
      plugType_ = 0;
    }
    private int bitField0_;
    public static final int PLUG_TYPE_FIELD_NUMBER = 1;
    private int plugType_;
    /**
     * <code>PlugType plug_type = 1;</code>
     * @return The enum numeric value on the wire for plugType.
     */
    @java.lang.Override
    public int getPlugTypeValue() {
      return plugType_;
    }
    /**
     * <code>PlugType plug_type = 1;</code>
     * @return The plugType.
     */
    @java.lang.Override
    public com.obsatro.sdk.routing.offline.client.protos.ChargingStop.PlugType getPlugType() {
      com.obsatro.sdk.routing.offline.client.protos.ChargingStop.PlugType result = com.obsatro.sdk.routing.offline.client.protos.ChargingStop.PlugType.forNumber(plugType_);
      return result == null ? com.obsatro.sdk.routing.offline.client.protos.ChargingStop.PlugType.UNRECOGNIZED : result;
    }
    /**
     * <code>PlugType plug_type = 1;</code>
     * @param value The enum numeric value on the wire for plugType to set.
     */
    private void setPlugTypeValue(int value) {
        plugType_ = value;
    }
    /**
     * <code>PlugType plug_type = 1;</code>
     * @param value The plugType to set.
     */
    private void setPlugType(com.obsatro.sdk.routing.offline.client.protos.ChargingStop.PlugType value) {
      plugType_ = value.getNumber();

    }
    /**
     * <code>PlugType plug_type = 1;</code>
     */
    private void clearPlugType() {

      plugType_ = 0;
    }

    public static final int RATED_POWER_IN_WATTS_FIELD_NUMBER = 2;
    private int ratedPowerInWatts_;
    /**
     * <pre>
     *  Rated power of charging at this particular charging stop in
     *  Watts using given connector_details details.
     * </pre>
     *
     * <code>optional int32 rated_power_in_watts = 2;</code>
     * @return Whether the ratedPowerInWatts field is set.
     */
    @java.lang.Override
    public boolean hasRatedPowerInWatts() {
      return ((bitField0_ & 0x00000001) != 0);
    }
    /**
     * <pre>
     *  Rated power of charging at this particular charging stop in
     *  Watts using given connector_details details.
     * </pre>
     *
     * <code>optional int32 rated_power_in_watts = 2;</code>
     * @return The ratedPowerInWatts.
     */
    @java.lang.Override
    public int getRatedPowerInWatts() {
      return ratedPowerInWatts_;
    }
    /**
     * <pre>
     *  Rated power of charging at this particular charging stop in
     *  Watts using given connector_details details.
     * </pre>
     *
     * <code>optional int32 rated_power_in_watts = 2;</code>
     * @param value The ratedPowerInWatts to set.
     */
    private void setRatedPowerInWatts(int value) {
      bitField0_ |= 0x00000001;
      ratedPowerInWatts_ = value;
    }
    /**
     * <pre>
     *  Rated power of charging at this particular charging stop in
     *  Watts using given connector_details details.
     * </pre>
     *
     * <code>optional int32 rated_power_in_watts = 2;</code>
     */
    private void clearRatedPowerInWatts() {
      bitField0_ = (bitField0_ & ~0x00000001);
      ratedPowerInWatts_ = 0;
    }

    public static final int CURRENT_IN_AMPERES_FIELD_NUMBER = 3;
    private int currentInAmperes_;
    /**
     * <pre>
     *  Rated current of charging at this particular charging stop in
     *  Amperes using given connector_details details.
     * </pre>
     *
     * <code>optional int32 current_in_amperes = 3;</code>
     * @return Whether the currentInAmperes field is set.
     */
    @java.lang.Override
    public boolean hasCurrentInAmperes() {
      return ((bitField0_ & 0x00000002) != 0);
    }
    /**
     * <pre>
     *  Rated current of charging at this particular charging stop in
     *  Amperes using given connector_details details.
     * </pre>
     *
     * <code>optional int32 current_in_amperes = 3;</code>
     * @return The currentInAmperes.
     */
    @java.lang.Override
    public int getCurrentInAmperes() {
      return currentInAmperes_;
    }
    /**
     * <pre>
     *  Rated current of charging at this particular charging stop in
     *  Amperes using given connector_details details.
     * </pre>
     *
     * <code>optional int32 current_in_amperes = 3;</code>
     * @param value The currentInAmperes to set.
     */
    private void setCurrentInAmperes(int value) {
      bitField0_ |= 0x00000002;
      currentInAmperes_ = value;
    }
    /**
     * <pre>
     *  Rated current of charging at this particular charging stop in
     *  Amperes using given connector_details details.
     * </pre>
     *
     * <code>optional int32 current_in_amperes = 3;</code>
     */
    private void clearCurrentInAmperes() {
      bitField0_ = (bitField0_ & ~0x00000002);
      currentInAmperes_ = 0;
    }

    public static final int CURRENT_TYPE_FIELD_NUMBER = 4;
    private int currentType_;
    /**
     * <pre>
     *  Type of charging current at this particular charging stop.
     * </pre>
     *
     * <code>optional CurrentType current_type = 4;</code>
     * @return Whether the currentType field is set.
     */
    @java.lang.Override
    public boolean hasCurrentType() {
      return ((bitField0_ & 0x00000004) != 0);
    }
    /**
     * <pre>
     *  Type of charging current at this particular charging stop.
     * </pre>
     *
     * <code>optional CurrentType current_type = 4;</code>
     * @return The enum numeric value on the wire for currentType.
     */
    @java.lang.Override
    public int getCurrentTypeValue() {
      return currentType_;
    }
    /**
     * <pre>
     *  Type of charging current at this particular charging stop.
     * </pre>
     *
     * <code>optional CurrentType current_type = 4;</code>
     * @return The currentType.
     */
    @java.lang.Override
    public com.obsatro.sdk.routing.offline.client.protos.ChargingStop.CurrentType getCurrentType() {
      com.obsatro.sdk.routing.offline.client.protos.ChargingStop.CurrentType result = com.obsatro.sdk.routing.offline.client.protos.ChargingStop.CurrentType.forNumber(currentType_);
      return result == null ? com.obsatro.sdk.routing.offline.client.protos.ChargingStop.CurrentType.UNRECOGNIZED : result;
    }
    /**
     * <pre>
     *  Type of charging current at this particular charging stop.
     * </pre>
     *
     * <code>optional CurrentType current_type = 4;</code>
     * @param value The enum numeric value on the wire for currentType to set.
     */
    private void setCurrentTypeValue(int value) {
      bitField0_ |= 0x00000004;
      currentType_ = value;
    }
    /**
     * <pre>
     *  Type of charging current at this particular charging stop.
     * </pre>
     *
     * <code>optional CurrentType current_type = 4;</code>
     * @param value The currentType to set.
     */
    private void setCurrentType(com.obsatro.sdk.routing.offline.client.protos.ChargingStop.CurrentType value) {
      currentType_ = value.getNumber();
      bitField0_ |= 0x00000004;
    }
    /**
     * <pre>
     *  Type of charging current at this particular charging stop.
     * </pre>
     *
     * <code>optional CurrentType current_type = 4;</code>
     */
    private void clearCurrentType() {
      bitField0_ = (bitField0_ & ~0x00000004);
      currentType_ = 0;
    }

    public static final int VOLTAGE_IN_VOLTS_FIELD_NUMBER = 5;
    private int voltageInVolts_;
    /**
     * <pre>
     *  Rated voltage of charging at this particular charging stop
     *  using given connector_details details.
     * </pre>
     *
     * <code>optional int32 voltage_in_volts = 5;</code>
     * @return Whether the voltageInVolts field is set.
     */
    @java.lang.Override
    public boolean hasVoltageInVolts() {
      return ((bitField0_ & 0x00000008) != 0);
    }
    /**
     * <pre>
     *  Rated voltage of charging at this particular charging stop
     *  using given connector_details details.
     * </pre>
     *
     * <code>optional int32 voltage_in_volts = 5;</code>
     * @return The voltageInVolts.
     */
    @java.lang.Override
    public int getVoltageInVolts() {
      return voltageInVolts_;
    }
    /**
     * <pre>
     *  Rated voltage of charging at this particular charging stop
     *  using given connector_details details.
     * </pre>
     *
     * <code>optional int32 voltage_in_volts = 5;</code>
     * @param value The voltageInVolts to set.
     */
    private void setVoltageInVolts(int value) {
      bitField0_ |= 0x00000008;
      voltageInVolts_ = value;
    }
    /**
     * <pre>
     *  Rated voltage of charging at this particular charging stop
     *  using given connector_details details.
     * </pre>
     *
     * <code>optional int32 voltage_in_volts = 5;</code>
     */
    private void clearVoltageInVolts() {
      bitField0_ = (bitField0_ & ~0x00000008);
      voltageInVolts_ = 0;
    }

    public static com.obsatro.sdk.routing.offline.client.protos.ChargingStop.ConnectorDetails parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static com.obsatro.sdk.routing.offline.client.protos.ChargingStop.ConnectorDetails parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.obsatro.sdk.routing.offline.client.protos.ChargingStop.ConnectorDetails parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static com.obsatro.sdk.routing.offline.client.protos.ChargingStop.ConnectorDetails parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.obsatro.sdk.routing.offline.client.protos.ChargingStop.ConnectorDetails parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static com.obsatro.sdk.routing.offline.client.protos.ChargingStop.ConnectorDetails parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.obsatro.sdk.routing.offline.client.protos.ChargingStop.ConnectorDetails parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static com.obsatro.sdk.routing.offline.client.protos.ChargingStop.ConnectorDetails parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static com.obsatro.sdk.routing.offline.client.protos.ChargingStop.ConnectorDetails parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static com.obsatro.sdk.routing.offline.client.protos.ChargingStop.ConnectorDetails parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static com.obsatro.sdk.routing.offline.client.protos.ChargingStop.ConnectorDetails parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static com.obsatro.sdk.routing.offline.client.protos.ChargingStop.ConnectorDetails parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(com.obsatro.sdk.routing.offline.client.protos.ChargingStop.ConnectorDetails prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * Protobuf type {@code ConnectorDetails}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          com.obsatro.sdk.routing.offline.client.protos.ChargingStop.ConnectorDetails, Builder> implements
        com.obsatro.sdk.routing.offline.client.protos.ChargingStop.ConnectorDetailsOrBuilder {
      // Construct using ChargingStop.ConnectorDetails.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * <code>PlugType plug_type = 1;</code>
       * @return The enum numeric value on the wire for plugType.
       */
      @java.lang.Override
      public int getPlugTypeValue() {
        return instance.getPlugTypeValue();
      }
      /**
       * <code>PlugType plug_type = 1;</code>
       * @param value The enum numeric value on the wire for plugType to set.
       * @return This builder for chaining.
       */
      public Builder setPlugTypeValue(int value) {
        copyOnWrite();
        instance.setPlugTypeValue(value);
        return this;
      }
      /**
       * <code>PlugType plug_type = 1;</code>
       * @return The plugType.
       */
      @java.lang.Override
      public com.obsatro.sdk.routing.offline.client.protos.ChargingStop.PlugType getPlugType() {
        return instance.getPlugType();
      }
      /**
       * <code>PlugType plug_type = 1;</code>
       * @param value The plugType to set.
       * @return This builder for chaining.
       */
      public Builder setPlugType(com.obsatro.sdk.routing.offline.client.protos.ChargingStop.PlugType value) {
        copyOnWrite();
        instance.setPlugType(value);
        return this;
      }
      /**
       * <code>PlugType plug_type = 1;</code>
       * @return This builder for chaining.
       */
      public Builder clearPlugType() {
        copyOnWrite();
        instance.clearPlugType();
        return this;
      }

      /**
       * <pre>
       *  Rated power of charging at this particular charging stop in
       *  Watts using given connector_details details.
       * </pre>
       *
       * <code>optional int32 rated_power_in_watts = 2;</code>
       * @return Whether the ratedPowerInWatts field is set.
       */
      @java.lang.Override
      public boolean hasRatedPowerInWatts() {
        return instance.hasRatedPowerInWatts();
      }
      /**
       * <pre>
       *  Rated power of charging at this particular charging stop in
       *  Watts using given connector_details details.
       * </pre>
       *
       * <code>optional int32 rated_power_in_watts = 2;</code>
       * @return The ratedPowerInWatts.
       */
      @java.lang.Override
      public int getRatedPowerInWatts() {
        return instance.getRatedPowerInWatts();
      }
      /**
       * <pre>
       *  Rated power of charging at this particular charging stop in
       *  Watts using given connector_details details.
       * </pre>
       *
       * <code>optional int32 rated_power_in_watts = 2;</code>
       * @param value The ratedPowerInWatts to set.
       * @return This builder for chaining.
       */
      public Builder setRatedPowerInWatts(int value) {
        copyOnWrite();
        instance.setRatedPowerInWatts(value);
        return this;
      }
      /**
       * <pre>
       *  Rated power of charging at this particular charging stop in
       *  Watts using given connector_details details.
       * </pre>
       *
       * <code>optional int32 rated_power_in_watts = 2;</code>
       * @return This builder for chaining.
       */
      public Builder clearRatedPowerInWatts() {
        copyOnWrite();
        instance.clearRatedPowerInWatts();
        return this;
      }

      /**
       * <pre>
       *  Rated current of charging at this particular charging stop in
       *  Amperes using given connector_details details.
       * </pre>
       *
       * <code>optional int32 current_in_amperes = 3;</code>
       * @return Whether the currentInAmperes field is set.
       */
      @java.lang.Override
      public boolean hasCurrentInAmperes() {
        return instance.hasCurrentInAmperes();
      }
      /**
       * <pre>
       *  Rated current of charging at this particular charging stop in
       *  Amperes using given connector_details details.
       * </pre>
       *
       * <code>optional int32 current_in_amperes = 3;</code>
       * @return The currentInAmperes.
       */
      @java.lang.Override
      public int getCurrentInAmperes() {
        return instance.getCurrentInAmperes();
      }
      /**
       * <pre>
       *  Rated current of charging at this particular charging stop in
       *  Amperes using given connector_details details.
       * </pre>
       *
       * <code>optional int32 current_in_amperes = 3;</code>
       * @param value The currentInAmperes to set.
       * @return This builder for chaining.
       */
      public Builder setCurrentInAmperes(int value) {
        copyOnWrite();
        instance.setCurrentInAmperes(value);
        return this;
      }
      /**
       * <pre>
       *  Rated current of charging at this particular charging stop in
       *  Amperes using given connector_details details.
       * </pre>
       *
       * <code>optional int32 current_in_amperes = 3;</code>
       * @return This builder for chaining.
       */
      public Builder clearCurrentInAmperes() {
        copyOnWrite();
        instance.clearCurrentInAmperes();
        return this;
      }

      /**
       * <pre>
       *  Type of charging current at this particular charging stop.
       * </pre>
       *
       * <code>optional CurrentType current_type = 4;</code>
       * @return Whether the currentType field is set.
       */
      @java.lang.Override
      public boolean hasCurrentType() {
        return instance.hasCurrentType();
      }
      /**
       * <pre>
       *  Type of charging current at this particular charging stop.
       * </pre>
       *
       * <code>optional CurrentType current_type = 4;</code>
       * @return The enum numeric value on the wire for currentType.
       */
      @java.lang.Override
      public int getCurrentTypeValue() {
        return instance.getCurrentTypeValue();
      }
      /**
       * <pre>
       *  Type of charging current at this particular charging stop.
       * </pre>
       *
       * <code>optional CurrentType current_type = 4;</code>
       * @param value The enum numeric value on the wire for currentType to set.
       * @return This builder for chaining.
       */
      public Builder setCurrentTypeValue(int value) {
        copyOnWrite();
        instance.setCurrentTypeValue(value);
        return this;
      }
      /**
       * <pre>
       *  Type of charging current at this particular charging stop.
       * </pre>
       *
       * <code>optional CurrentType current_type = 4;</code>
       * @return The currentType.
       */
      @java.lang.Override
      public com.obsatro.sdk.routing.offline.client.protos.ChargingStop.CurrentType getCurrentType() {
        return instance.getCurrentType();
      }
      /**
       * <pre>
       *  Type of charging current at this particular charging stop.
       * </pre>
       *
       * <code>optional CurrentType current_type = 4;</code>
       * @param value The currentType to set.
       * @return This builder for chaining.
       */
      public Builder setCurrentType(com.obsatro.sdk.routing.offline.client.protos.ChargingStop.CurrentType value) {
        copyOnWrite();
        instance.setCurrentType(value);
        return this;
      }
      /**
       * <pre>
       *  Type of charging current at this particular charging stop.
       * </pre>
       *
       * <code>optional CurrentType current_type = 4;</code>
       * @return This builder for chaining.
       */
      public Builder clearCurrentType() {
        copyOnWrite();
        instance.clearCurrentType();
        return this;
      }

      /**
       * <pre>
       *  Rated voltage of charging at this particular charging stop
       *  using given connector_details details.
       * </pre>
       *
       * <code>optional int32 voltage_in_volts = 5;</code>
       * @return Whether the voltageInVolts field is set.
       */
      @java.lang.Override
      public boolean hasVoltageInVolts() {
        return instance.hasVoltageInVolts();
      }
      /**
       * <pre>
       *  Rated voltage of charging at this particular charging stop
       *  using given connector_details details.
       * </pre>
       *
       * <code>optional int32 voltage_in_volts = 5;</code>
       * @return The voltageInVolts.
       */
      @java.lang.Override
      public int getVoltageInVolts() {
        return instance.getVoltageInVolts();
      }
      /**
       * <pre>
       *  Rated voltage of charging at this particular charging stop
       *  using given connector_details details.
       * </pre>
       *
       * <code>optional int32 voltage_in_volts = 5;</code>
       * @param value The voltageInVolts to set.
       * @return This builder for chaining.
       */
      public Builder setVoltageInVolts(int value) {
        copyOnWrite();
        instance.setVoltageInVolts(value);
        return this;
      }
      /**
       * <pre>
       *  Rated voltage of charging at this particular charging stop
       *  using given connector_details details.
       * </pre>
       *
       * <code>optional int32 voltage_in_volts = 5;</code>
       * @return This builder for chaining.
       */
      public Builder clearVoltageInVolts() {
        copyOnWrite();
        instance.clearVoltageInVolts();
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
          return new com.obsatro.sdk.routing.offline.client.protos.ChargingStop.ConnectorDetails();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            java.lang.Object[] objects = new java.lang.Object[] {
            "bitField0_",
            "plugType_",
            "ratedPowerInWatts_",
            "currentInAmperes_",
            "currentType_",
            "voltageInVolts_",
          };
          java.lang.String info =
              "\u0000\u0005\u0000\u0001\u0001\u0005\u0005\u0000\u0000\u0000\u0001\f\u0002\u1004" +
              "\u0000\u0003\u1004\u0001\u0004\u100c\u0002\u0005\u1004\u0003";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<com.obsatro.sdk.routing.offline.client.protos.ChargingStop.ConnectorDetails> parser = PARSER;
          if (parser == null) {
            synchronized (com.obsatro.sdk.routing.offline.client.protos.ChargingStop.ConnectorDetails.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<com.obsatro.sdk.routing.offline.client.protos.ChargingStop.ConnectorDetails>(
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


    private static final com.obsatro.sdk.routing.offline.client.protos.ChargingStop.ConnectorDetails DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new ConnectorDetails();
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        ConnectorDetails.class, DEFAULT_INSTANCE);
    }

    public static com.obsatro.sdk.routing.offline.client.protos.ChargingStop.ConnectorDetails getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<ConnectorDetails> PARSER;

    public static com.google.protobuf.Parser<ConnectorDetails> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface ConnectorDetailsOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <code>PlugType plug_type = 1;</code>
     * @return The enum numeric value on the wire for plugType.
     */
    int getPlugTypeValue();
    /**
     * <code>PlugType plug_type = 1;</code>
     * @return The plugType.
     */
    com.obsatro.sdk.routing.offline.client.protos.ChargingStop.PlugType getPlugType();

    /**
     * <pre>
     *  Rated power of charging at this particular charging stop in
     *  Watts using given connector_details details.
     * </pre>
     *
     * <code>optional int32 rated_power_in_watts = 2;</code>
     * @return Whether the ratedPowerInWatts field is set.
     */
    boolean hasRatedPowerInWatts();
    /**
     * <pre>
     *  Rated power of charging at this particular charging stop in
     *  Watts using given connector_details details.
     * </pre>
     *
     * <code>optional int32 rated_power_in_watts = 2;</code>
     * @return The ratedPowerInWatts.
     */
    int getRatedPowerInWatts();

    /**
     * <pre>
     *  Rated current of charging at this particular charging stop in
     *  Amperes using given connector_details details.
     * </pre>
     *
     * <code>optional int32 current_in_amperes = 3;</code>
     * @return Whether the currentInAmperes field is set.
     */
    boolean hasCurrentInAmperes();
    /**
     * <pre>
     *  Rated current of charging at this particular charging stop in
     *  Amperes using given connector_details details.
     * </pre>
     *
     * <code>optional int32 current_in_amperes = 3;</code>
     * @return The currentInAmperes.
     */
    int getCurrentInAmperes();

    /**
     * <pre>
     *  Type of charging current at this particular charging stop.
     * </pre>
     *
     * <code>optional CurrentType current_type = 4;</code>
     * @return Whether the currentType field is set.
     */
    boolean hasCurrentType();
    /**
     * <pre>
     *  Type of charging current at this particular charging stop.
     * </pre>
     *
     * <code>optional CurrentType current_type = 4;</code>
     * @return The enum numeric value on the wire for currentType.
     */
    int getCurrentTypeValue();
    /**
     * <pre>
     *  Type of charging current at this particular charging stop.
     * </pre>
     *
     * <code>optional CurrentType current_type = 4;</code>
     * @return The currentType.
     */
    com.obsatro.sdk.routing.offline.client.protos.ChargingStop.CurrentType getCurrentType();

    /**
     * <pre>
     *  Rated voltage of charging at this particular charging stop
     *  using given connector_details details.
     * </pre>
     *
     * <code>optional int32 voltage_in_volts = 5;</code>
     * @return Whether the voltageInVolts field is set.
     */
    boolean hasVoltageInVolts();
    /**
     * <pre>
     *  Rated voltage of charging at this particular charging stop
     *  using given connector_details details.
     * </pre>
     *
     * <code>optional int32 voltage_in_volts = 5;</code>
     * @return The voltageInVolts.
     */
    int getVoltageInVolts();
  }
  /**
   * Protobuf type {@code ChargingOptions}
   */
  public static final class ChargingOptions extends
      com.google.protobuf.GeneratedMessageLite<
          ChargingOptions, ChargingOptions.Builder> implements
      ChargingOptionsOrBuilder {
    private ChargingOptions() {
      avoidedChargingParksIds_ = emptyProtobufList();
    }
    private int bitField0_;
    /**
     * <pre>
     *   Charging strategy customization for EV routes.
     * </pre>
     *
     * Protobuf enum {@code ChargingOptions.ChargingStrategy}
     */
    public enum ChargingStrategy
        implements com.google.protobuf.Internal.EnumLite {
      /**
       * <code>kAutomaticFastest = 0;</code>
       */
      kAutomaticFastest(0),
      /**
       * <code>kManualFastest = 1;</code>
       */
      kManualFastest(1),
      UNRECOGNIZED(-1),
      ;

      /**
       * <code>kAutomaticFastest = 0;</code>
       */
      public static final int kAutomaticFastest_VALUE = 0;
      /**
       * <code>kManualFastest = 1;</code>
       */
      public static final int kManualFastest_VALUE = 1;


      @java.lang.Override
      public final int getNumber() {
        if (this == UNRECOGNIZED) {
          throw new java.lang.IllegalArgumentException(
              "Can't get the number of an unknown enum value.");
        }
        return value;
      }

      /**
       * @param value The number of the enum to look for.
       * @return The enum associated with the given number.
       * @deprecated Use {@link #forNumber(int)} instead.
       */
      @java.lang.Deprecated
      public static ChargingStrategy valueOf(int value) {
        return forNumber(value);
      }

      public static ChargingStrategy forNumber(int value) {
        switch (value) {
          case 0: return kAutomaticFastest;
          case 1: return kManualFastest;
          default: return null;
        }
      }

      public static com.google.protobuf.Internal.EnumLiteMap<ChargingStrategy>
          internalGetValueMap() {
        return internalValueMap;
      }
      private static final com.google.protobuf.Internal.EnumLiteMap<
          ChargingStrategy> internalValueMap =
            new com.google.protobuf.Internal.EnumLiteMap<ChargingStrategy>() {
              @java.lang.Override
              public ChargingStrategy findValueByNumber(int number) {
                return ChargingStrategy.forNumber(number);
              }
            };

      public static com.google.protobuf.Internal.EnumVerifier 
          internalGetVerifier() {
        return ChargingStrategyVerifier.INSTANCE;
      }

      private static final class ChargingStrategyVerifier implements 
           com.google.protobuf.Internal.EnumVerifier { 
              static final com.google.protobuf.Internal.EnumVerifier           INSTANCE = new ChargingStrategyVerifier();
              @java.lang.Override
              public boolean isInRange(int number) {
                return ChargingStrategy.forNumber(number) != null;
              }
            };

      private final int value;

      private ChargingStrategy(int value) {
        this.value = value;
      }
    }

    public static final int MIN_CHARGE_AT_DESTINATION_IN_WH_FIELD_NUMBER = 1;
    private int minChargeAtDestinationInWh_;
    /**
     * <pre>
     *   Minimum charge that reaching the end of the route should produce at 
     *   arrival time. If not provided, the destination is treated as non-charging.
     * </pre>
     *
     * <code>int32 min_charge_at_destination_in_wh = 1;</code>
     * @return The minChargeAtDestinationInWh.
     */
    @java.lang.Override
    public int getMinChargeAtDestinationInWh() {
      return minChargeAtDestinationInWh_;
    }
    /**
     * <pre>
     *   Minimum charge that reaching the end of the route should produce at 
     *   arrival time. If not provided, the destination is treated as non-charging.
     * </pre>
     *
     * <code>int32 min_charge_at_destination_in_wh = 1;</code>
     * @param value The minChargeAtDestinationInWh to set.
     */
    private void setMinChargeAtDestinationInWh(int value) {
      
      minChargeAtDestinationInWh_ = value;
    }
    /**
     * <pre>
     *   Minimum charge that reaching the end of the route should produce at 
     *   arrival time. If not provided, the destination is treated as non-charging.
     * </pre>
     *
     * <code>int32 min_charge_at_destination_in_wh = 1;</code>
     */
    private void clearMinChargeAtDestinationInWh() {
      
      minChargeAtDestinationInWh_ = 0;
    }

    public static final int MIN_CHARGE_AT_CHARGING_STOPS_IN_WH_FIELD_NUMBER = 2;
    private int minChargeAtChargingStopsInWh_;
    /**
     * <pre>
     *   Minimum charge that reaching the charging stops should produce.
     * </pre>
     *
     * <code>int32 min_charge_at_charging_stops_in_wh = 2;</code>
     * @return The minChargeAtChargingStopsInWh.
     */
    @java.lang.Override
    public int getMinChargeAtChargingStopsInWh() {
      return minChargeAtChargingStopsInWh_;
    }
    /**
     * <pre>
     *   Minimum charge that reaching the charging stops should produce.
     * </pre>
     *
     * <code>int32 min_charge_at_charging_stops_in_wh = 2;</code>
     * @param value The minChargeAtChargingStopsInWh to set.
     */
    private void setMinChargeAtChargingStopsInWh(int value) {
      
      minChargeAtChargingStopsInWh_ = value;
    }
    /**
     * <pre>
     *   Minimum charge that reaching the charging stops should produce.
     * </pre>
     *
     * <code>int32 min_charge_at_charging_stops_in_wh = 2;</code>
     */
    private void clearMinChargeAtChargingStopsInWh() {
      
      minChargeAtChargingStopsInWh_ = 0;
    }

    public static final int MIN_CHARGE_AT_FIRST_CHARGING_STOP_IN_WH_FIELD_NUMBER = 3;
    private int minChargeAtFirstChargingStopInWh_;
    /**
     * <code>optional int32 min_charge_at_first_charging_stop_in_wh = 3;</code>
     * @return Whether the minChargeAtFirstChargingStopInWh field is set.
     */
    @java.lang.Override
    public boolean hasMinChargeAtFirstChargingStopInWh() {
      return ((bitField0_ & 0x00000001) != 0);
    }
    /**
     * <code>optional int32 min_charge_at_first_charging_stop_in_wh = 3;</code>
     * @return The minChargeAtFirstChargingStopInWh.
     */
    @java.lang.Override
    public int getMinChargeAtFirstChargingStopInWh() {
      return minChargeAtFirstChargingStopInWh_;
    }
    /**
     * <code>optional int32 min_charge_at_first_charging_stop_in_wh = 3;</code>
     * @param value The minChargeAtFirstChargingStopInWh to set.
     */
    private void setMinChargeAtFirstChargingStopInWh(int value) {
      bitField0_ |= 0x00000001;
      minChargeAtFirstChargingStopInWh_ = value;
    }
    /**
     * <code>optional int32 min_charge_at_first_charging_stop_in_wh = 3;</code>
     */
    private void clearMinChargeAtFirstChargingStopInWh() {
      bitField0_ = (bitField0_ & ~0x00000001);
      minChargeAtFirstChargingStopInWh_ = 0;
    }

    public static final int AVOIDED_CHARGING_PARKS_IDS_FIELD_NUMBER = 4;
    private com.google.protobuf.Internal.ProtobufList<java.lang.String> avoidedChargingParksIds_;
    /**
     * <pre>
     *   List of identifiers with charging park options that the routing engine 
     *   should avoid.
     *   These IDs should be encoded like the uuid field in the ChargingParkInformation object.
     *
     * </pre>
     *
     * <code>repeated string avoided_charging_parks_ids = 4;</code>
     * @return A list containing the avoidedChargingParksIds.
     */
    @java.lang.Override
    public java.util.List<java.lang.String>
        getAvoidedChargingParksIdsList() {
      return avoidedChargingParksIds_;
    }
    /**
     * <pre>
     *   List of identifiers with charging park options that the routing engine 
     *   should avoid.
     *   These IDs should be encoded like the uuid field in the ChargingParkInformation object.
     *
     * </pre>
     *
     * <code>repeated string avoided_charging_parks_ids = 4;</code>
     * @return The count of avoidedChargingParksIds.
     */
    @java.lang.Override
    public int getAvoidedChargingParksIdsCount() {
      return avoidedChargingParksIds_.size();
    }
    /**
     * <pre>
     *   List of identifiers with charging park options that the routing engine 
     *   should avoid.
     *   These IDs should be encoded like the uuid field in the ChargingParkInformation object.
     *
     * </pre>
     *
     * <code>repeated string avoided_charging_parks_ids = 4;</code>
     * @param index The index of the element to return.
     * @return The avoidedChargingParksIds at the given index.
     */
    @java.lang.Override
    public java.lang.String getAvoidedChargingParksIds(int index) {
      return avoidedChargingParksIds_.get(index);
    }
    /**
     * <pre>
     *   List of identifiers with charging park options that the routing engine 
     *   should avoid.
     *   These IDs should be encoded like the uuid field in the ChargingParkInformation object.
     *
     * </pre>
     *
     * <code>repeated string avoided_charging_parks_ids = 4;</code>
     * @param index The index of the value to return.
     * @return The bytes of the avoidedChargingParksIds at the given index.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getAvoidedChargingParksIdsBytes(int index) {
      return com.google.protobuf.ByteString.copyFromUtf8(
          avoidedChargingParksIds_.get(index));
    }
    private void ensureAvoidedChargingParksIdsIsMutable() {
      com.google.protobuf.Internal.ProtobufList<java.lang.String> tmp = avoidedChargingParksIds_;
      if (!tmp.isModifiable()) {
        avoidedChargingParksIds_ =
            com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
       }
    }

    /**
     * <pre>
     *   List of identifiers with charging park options that the routing engine 
     *   should avoid.
     *   These IDs should be encoded like the uuid field in the ChargingParkInformation object.
     *
     * </pre>
     *
     * <code>repeated string avoided_charging_parks_ids = 4;</code>
     * @param index The index to set the value at.
     * @param value The avoidedChargingParksIds to set.
     */
    private void setAvoidedChargingParksIds(
        int index,
        java.lang.String value) {
      value.getClass();
      ensureAvoidedChargingParksIdsIsMutable();
      avoidedChargingParksIds_.set(index, value);
    }
    /**
     * <pre>
     *   List of identifiers with charging park options that the routing engine 
     *   should avoid.
     *   These IDs should be encoded like the uuid field in the ChargingParkInformation object.
     *
     * </pre>
     *
     * <code>repeated string avoided_charging_parks_ids = 4;</code>
     * @param value The avoidedChargingParksIds to add.
     */
    private void addAvoidedChargingParksIds(
        java.lang.String value) {
      value.getClass();
      ensureAvoidedChargingParksIdsIsMutable();
      avoidedChargingParksIds_.add(value);
    }
    /**
     * <pre>
     *   List of identifiers with charging park options that the routing engine 
     *   should avoid.
     *   These IDs should be encoded like the uuid field in the ChargingParkInformation object.
     *
     * </pre>
     *
     * <code>repeated string avoided_charging_parks_ids = 4;</code>
     * @param values The avoidedChargingParksIds to add.
     */
    private void addAllAvoidedChargingParksIds(
        java.lang.Iterable<java.lang.String> values) {
      ensureAvoidedChargingParksIdsIsMutable();
      com.google.protobuf.AbstractMessageLite.addAll(
          values, avoidedChargingParksIds_);
    }
    /**
     * <pre>
     *   List of identifiers with charging park options that the routing engine 
     *   should avoid.
     *   These IDs should be encoded like the uuid field in the ChargingParkInformation object.
     *
     * </pre>
     *
     * <code>repeated string avoided_charging_parks_ids = 4;</code>
     */
    private void clearAvoidedChargingParksIds() {
      avoidedChargingParksIds_ = emptyProtobufList();
    }
    /**
     * <pre>
     *   List of identifiers with charging park options that the routing engine 
     *   should avoid.
     *   These IDs should be encoded like the uuid field in the ChargingParkInformation object.
     *
     * </pre>
     *
     * <code>repeated string avoided_charging_parks_ids = 4;</code>
     * @param value The bytes of the avoidedChargingParksIds to add.
     */
    private void addAvoidedChargingParksIdsBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      ensureAvoidedChargingParksIdsIsMutable();
      avoidedChargingParksIds_.add(value.toStringUtf8());
    }

    public static final int CHARGING_STRATEGY_FIELD_NUMBER = 5;
    private int chargingStrategy_;
    /**
     * <pre>
     *   Charging strategy selected to be used by the routing engine.
     * </pre>
     *
     * <code>ChargingOptions.ChargingStrategy charging_strategy = 5;</code>
     * @return The enum numeric value on the wire for chargingStrategy.
     */
    @java.lang.Override
    public int getChargingStrategyValue() {
      return chargingStrategy_;
    }
    /**
     * <pre>
     *   Charging strategy selected to be used by the routing engine.
     * </pre>
     *
     * <code>ChargingOptions.ChargingStrategy charging_strategy = 5;</code>
     * @return The chargingStrategy.
     */
    @java.lang.Override
    public com.obsatro.sdk.routing.offline.client.protos.ChargingStop.ChargingOptions.ChargingStrategy getChargingStrategy() {
      com.obsatro.sdk.routing.offline.client.protos.ChargingStop.ChargingOptions.ChargingStrategy result = com.obsatro.sdk.routing.offline.client.protos.ChargingStop.ChargingOptions.ChargingStrategy.forNumber(chargingStrategy_);
      return result == null ? com.obsatro.sdk.routing.offline.client.protos.ChargingStop.ChargingOptions.ChargingStrategy.UNRECOGNIZED : result;
    }
    /**
     * <pre>
     *   Charging strategy selected to be used by the routing engine.
     * </pre>
     *
     * <code>ChargingOptions.ChargingStrategy charging_strategy = 5;</code>
     * @param value The enum numeric value on the wire for chargingStrategy to set.
     */
    private void setChargingStrategyValue(int value) {
        chargingStrategy_ = value;
    }
    /**
     * <pre>
     *   Charging strategy selected to be used by the routing engine.
     * </pre>
     *
     * <code>ChargingOptions.ChargingStrategy charging_strategy = 5;</code>
     * @param value The chargingStrategy to set.
     */
    private void setChargingStrategy(com.obsatro.sdk.routing.offline.client.protos.ChargingStop.ChargingOptions.ChargingStrategy value) {
      chargingStrategy_ = value.getNumber();

    }
    /**
     * <pre>
     *   Charging strategy selected to be used by the routing engine.
     * </pre>
     *
     * <code>ChargingOptions.ChargingStrategy charging_strategy = 5;</code>
     */
    private void clearChargingStrategy() {

      chargingStrategy_ = 0;
    }

    public static final int CRITICAL_MIN_CHARGE_AT_DESTINATION_IN_WH_FIELD_NUMBER = 6;
    private int criticalMinChargeAtDestinationInWh_;
    /**
     * <pre>
     *   Critical minimum charge that reaching the end of the route should produce at
     *   arrival time. If provided, it represents the mandatory energy level that should 
     *   be achieved at the destination. 
     * </pre>
     *
     * <code>optional int32 critical_min_charge_at_destination_in_wh = 6;</code>
     * @return Whether the criticalMinChargeAtDestinationInWh field is set.
     */
    @java.lang.Override
    public boolean hasCriticalMinChargeAtDestinationInWh() {
      return ((bitField0_ & 0x00000002) != 0);
    }
    /**
     * <pre>
     *   Critical minimum charge that reaching the end of the route should produce at
     *   arrival time. If provided, it represents the mandatory energy level that should 
     *   be achieved at the destination. 
     * </pre>
     *
     * <code>optional int32 critical_min_charge_at_destination_in_wh = 6;</code>
     * @return The criticalMinChargeAtDestinationInWh.
     */
    @java.lang.Override
    public int getCriticalMinChargeAtDestinationInWh() {
      return criticalMinChargeAtDestinationInWh_;
    }
    /**
     * <pre>
     *   Critical minimum charge that reaching the end of the route should produce at
     *   arrival time. If provided, it represents the mandatory energy level that should 
     *   be achieved at the destination. 
     * </pre>
     *
     * <code>optional int32 critical_min_charge_at_destination_in_wh = 6;</code>
     * @param value The criticalMinChargeAtDestinationInWh to set.
     */
    private void setCriticalMinChargeAtDestinationInWh(int value) {
      bitField0_ |= 0x00000002;
      criticalMinChargeAtDestinationInWh_ = value;
    }
    /**
     * <pre>
     *   Critical minimum charge that reaching the end of the route should produce at
     *   arrival time. If provided, it represents the mandatory energy level that should 
     *   be achieved at the destination. 
     * </pre>
     *
     * <code>optional int32 critical_min_charge_at_destination_in_wh = 6;</code>
     */
    private void clearCriticalMinChargeAtDestinationInWh() {
      bitField0_ = (bitField0_ & ~0x00000002);
      criticalMinChargeAtDestinationInWh_ = 0;
    }

    public static com.obsatro.sdk.routing.offline.client.protos.ChargingStop.ChargingOptions parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static com.obsatro.sdk.routing.offline.client.protos.ChargingStop.ChargingOptions parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.obsatro.sdk.routing.offline.client.protos.ChargingStop.ChargingOptions parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static com.obsatro.sdk.routing.offline.client.protos.ChargingStop.ChargingOptions parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.obsatro.sdk.routing.offline.client.protos.ChargingStop.ChargingOptions parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static com.obsatro.sdk.routing.offline.client.protos.ChargingStop.ChargingOptions parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.obsatro.sdk.routing.offline.client.protos.ChargingStop.ChargingOptions parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static com.obsatro.sdk.routing.offline.client.protos.ChargingStop.ChargingOptions parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static com.obsatro.sdk.routing.offline.client.protos.ChargingStop.ChargingOptions parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static com.obsatro.sdk.routing.offline.client.protos.ChargingStop.ChargingOptions parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static com.obsatro.sdk.routing.offline.client.protos.ChargingStop.ChargingOptions parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static com.obsatro.sdk.routing.offline.client.protos.ChargingStop.ChargingOptions parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(com.obsatro.sdk.routing.offline.client.protos.ChargingStop.ChargingOptions prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * Protobuf type {@code ChargingOptions}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          com.obsatro.sdk.routing.offline.client.protos.ChargingStop.ChargingOptions, Builder> implements
        com.obsatro.sdk.routing.offline.client.protos.ChargingStop.ChargingOptionsOrBuilder {
      // Construct using ChargingStop.ChargingOptions.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * <pre>
       *   Minimum charge that reaching the end of the route should produce at 
       *   arrival time. If not provided, the destination is treated as non-charging.
       * </pre>
       *
       * <code>int32 min_charge_at_destination_in_wh = 1;</code>
       * @return The minChargeAtDestinationInWh.
       */
      @java.lang.Override
      public int getMinChargeAtDestinationInWh() {
        return instance.getMinChargeAtDestinationInWh();
      }
      /**
       * <pre>
       *   Minimum charge that reaching the end of the route should produce at 
       *   arrival time. If not provided, the destination is treated as non-charging.
       * </pre>
       *
       * <code>int32 min_charge_at_destination_in_wh = 1;</code>
       * @param value The minChargeAtDestinationInWh to set.
       * @return This builder for chaining.
       */
      public Builder setMinChargeAtDestinationInWh(int value) {
        copyOnWrite();
        instance.setMinChargeAtDestinationInWh(value);
        return this;
      }
      /**
       * <pre>
       *   Minimum charge that reaching the end of the route should produce at 
       *   arrival time. If not provided, the destination is treated as non-charging.
       * </pre>
       *
       * <code>int32 min_charge_at_destination_in_wh = 1;</code>
       * @return This builder for chaining.
       */
      public Builder clearMinChargeAtDestinationInWh() {
        copyOnWrite();
        instance.clearMinChargeAtDestinationInWh();
        return this;
      }

      /**
       * <pre>
       *   Minimum charge that reaching the charging stops should produce.
       * </pre>
       *
       * <code>int32 min_charge_at_charging_stops_in_wh = 2;</code>
       * @return The minChargeAtChargingStopsInWh.
       */
      @java.lang.Override
      public int getMinChargeAtChargingStopsInWh() {
        return instance.getMinChargeAtChargingStopsInWh();
      }
      /**
       * <pre>
       *   Minimum charge that reaching the charging stops should produce.
       * </pre>
       *
       * <code>int32 min_charge_at_charging_stops_in_wh = 2;</code>
       * @param value The minChargeAtChargingStopsInWh to set.
       * @return This builder for chaining.
       */
      public Builder setMinChargeAtChargingStopsInWh(int value) {
        copyOnWrite();
        instance.setMinChargeAtChargingStopsInWh(value);
        return this;
      }
      /**
       * <pre>
       *   Minimum charge that reaching the charging stops should produce.
       * </pre>
       *
       * <code>int32 min_charge_at_charging_stops_in_wh = 2;</code>
       * @return This builder for chaining.
       */
      public Builder clearMinChargeAtChargingStopsInWh() {
        copyOnWrite();
        instance.clearMinChargeAtChargingStopsInWh();
        return this;
      }

      /**
       * <code>optional int32 min_charge_at_first_charging_stop_in_wh = 3;</code>
       * @return Whether the minChargeAtFirstChargingStopInWh field is set.
       */
      @java.lang.Override
      public boolean hasMinChargeAtFirstChargingStopInWh() {
        return instance.hasMinChargeAtFirstChargingStopInWh();
      }
      /**
       * <code>optional int32 min_charge_at_first_charging_stop_in_wh = 3;</code>
       * @return The minChargeAtFirstChargingStopInWh.
       */
      @java.lang.Override
      public int getMinChargeAtFirstChargingStopInWh() {
        return instance.getMinChargeAtFirstChargingStopInWh();
      }
      /**
       * <code>optional int32 min_charge_at_first_charging_stop_in_wh = 3;</code>
       * @param value The minChargeAtFirstChargingStopInWh to set.
       * @return This builder for chaining.
       */
      public Builder setMinChargeAtFirstChargingStopInWh(int value) {
        copyOnWrite();
        instance.setMinChargeAtFirstChargingStopInWh(value);
        return this;
      }
      /**
       * <code>optional int32 min_charge_at_first_charging_stop_in_wh = 3;</code>
       * @return This builder for chaining.
       */
      public Builder clearMinChargeAtFirstChargingStopInWh() {
        copyOnWrite();
        instance.clearMinChargeAtFirstChargingStopInWh();
        return this;
      }

      /**
       * <pre>
       *   List of identifiers with charging park options that the routing engine 
       *   should avoid.
       *   These IDs should be encoded like the uuid field in the ChargingParkInformation object.
       *
       * </pre>
       *
       * <code>repeated string avoided_charging_parks_ids = 4;</code>
       * @return A list containing the avoidedChargingParksIds.
       */
      @java.lang.Override
      public java.util.List<java.lang.String>
          getAvoidedChargingParksIdsList() {
        return java.util.Collections.unmodifiableList(
            instance.getAvoidedChargingParksIdsList());
      }
      /**
       * <pre>
       *   List of identifiers with charging park options that the routing engine 
       *   should avoid.
       *   These IDs should be encoded like the uuid field in the ChargingParkInformation object.
       *
       * </pre>
       *
       * <code>repeated string avoided_charging_parks_ids = 4;</code>
       * @return The count of avoidedChargingParksIds.
       */
      @java.lang.Override
      public int getAvoidedChargingParksIdsCount() {
        return instance.getAvoidedChargingParksIdsCount();
      }
      /**
       * <pre>
       *   List of identifiers with charging park options that the routing engine 
       *   should avoid.
       *   These IDs should be encoded like the uuid field in the ChargingParkInformation object.
       *
       * </pre>
       *
       * <code>repeated string avoided_charging_parks_ids = 4;</code>
       * @param index The index of the element to return.
       * @return The avoidedChargingParksIds at the given index.
       */
      @java.lang.Override
      public java.lang.String getAvoidedChargingParksIds(int index) {
        return instance.getAvoidedChargingParksIds(index);
      }
      /**
       * <pre>
       *   List of identifiers with charging park options that the routing engine 
       *   should avoid.
       *   These IDs should be encoded like the uuid field in the ChargingParkInformation object.
       *
       * </pre>
       *
       * <code>repeated string avoided_charging_parks_ids = 4;</code>
       * @param index The index of the value to return.
       * @return The bytes of the avoidedChargingParksIds at the given index.
       */
      @java.lang.Override
      public com.google.protobuf.ByteString
          getAvoidedChargingParksIdsBytes(int index) {
        return instance.getAvoidedChargingParksIdsBytes(index);
      }
      /**
       * <pre>
       *   List of identifiers with charging park options that the routing engine 
       *   should avoid.
       *   These IDs should be encoded like the uuid field in the ChargingParkInformation object.
       *
       * </pre>
       *
       * <code>repeated string avoided_charging_parks_ids = 4;</code>
       * @param index The index to set the value at.
       * @param value The avoidedChargingParksIds to set.
       * @return This builder for chaining.
       */
      public Builder setAvoidedChargingParksIds(
          int index, java.lang.String value) {
        copyOnWrite();
        instance.setAvoidedChargingParksIds(index, value);
        return this;
      }
      /**
       * <pre>
       *   List of identifiers with charging park options that the routing engine 
       *   should avoid.
       *   These IDs should be encoded like the uuid field in the ChargingParkInformation object.
       *
       * </pre>
       *
       * <code>repeated string avoided_charging_parks_ids = 4;</code>
       * @param value The avoidedChargingParksIds to add.
       * @return This builder for chaining.
       */
      public Builder addAvoidedChargingParksIds(
          java.lang.String value) {
        copyOnWrite();
        instance.addAvoidedChargingParksIds(value);
        return this;
      }
      /**
       * <pre>
       *   List of identifiers with charging park options that the routing engine 
       *   should avoid.
       *   These IDs should be encoded like the uuid field in the ChargingParkInformation object.
       *
       * </pre>
       *
       * <code>repeated string avoided_charging_parks_ids = 4;</code>
       * @param values The avoidedChargingParksIds to add.
       * @return This builder for chaining.
       */
      public Builder addAllAvoidedChargingParksIds(
          java.lang.Iterable<java.lang.String> values) {
        copyOnWrite();
        instance.addAllAvoidedChargingParksIds(values);
        return this;
      }
      /**
       * <pre>
       *   List of identifiers with charging park options that the routing engine 
       *   should avoid.
       *   These IDs should be encoded like the uuid field in the ChargingParkInformation object.
       *
       * </pre>
       *
       * <code>repeated string avoided_charging_parks_ids = 4;</code>
       * @return This builder for chaining.
       */
      public Builder clearAvoidedChargingParksIds() {
        copyOnWrite();
        instance.clearAvoidedChargingParksIds();
        return this;
      }
      /**
       * <pre>
       *   List of identifiers with charging park options that the routing engine 
       *   should avoid.
       *   These IDs should be encoded like the uuid field in the ChargingParkInformation object.
       *
       * </pre>
       *
       * <code>repeated string avoided_charging_parks_ids = 4;</code>
       * @param value The bytes of the avoidedChargingParksIds to add.
       * @return This builder for chaining.
       */
      public Builder addAvoidedChargingParksIdsBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.addAvoidedChargingParksIdsBytes(value);
        return this;
      }

      /**
       * <pre>
       *   Charging strategy selected to be used by the routing engine.
       * </pre>
       *
       * <code>ChargingOptions.ChargingStrategy charging_strategy = 5;</code>
       * @return The enum numeric value on the wire for chargingStrategy.
       */
      @java.lang.Override
      public int getChargingStrategyValue() {
        return instance.getChargingStrategyValue();
      }
      /**
       * <pre>
       *   Charging strategy selected to be used by the routing engine.
       * </pre>
       *
       * <code>ChargingOptions.ChargingStrategy charging_strategy = 5;</code>
       * @param value The enum numeric value on the wire for chargingStrategy to set.
       * @return This builder for chaining.
       */
      public Builder setChargingStrategyValue(int value) {
        copyOnWrite();
        instance.setChargingStrategyValue(value);
        return this;
      }
      /**
       * <pre>
       *   Charging strategy selected to be used by the routing engine.
       * </pre>
       *
       * <code>ChargingOptions.ChargingStrategy charging_strategy = 5;</code>
       * @return The chargingStrategy.
       */
      @java.lang.Override
      public com.obsatro.sdk.routing.offline.client.protos.ChargingStop.ChargingOptions.ChargingStrategy getChargingStrategy() {
        return instance.getChargingStrategy();
      }
      /**
       * <pre>
       *   Charging strategy selected to be used by the routing engine.
       * </pre>
       *
       * <code>ChargingOptions.ChargingStrategy charging_strategy = 5;</code>
       * @param value The chargingStrategy to set.
       * @return This builder for chaining.
       */
      public Builder setChargingStrategy(com.obsatro.sdk.routing.offline.client.protos.ChargingStop.ChargingOptions.ChargingStrategy value) {
        copyOnWrite();
        instance.setChargingStrategy(value);
        return this;
      }
      /**
       * <pre>
       *   Charging strategy selected to be used by the routing engine.
       * </pre>
       *
       * <code>ChargingOptions.ChargingStrategy charging_strategy = 5;</code>
       * @return This builder for chaining.
       */
      public Builder clearChargingStrategy() {
        copyOnWrite();
        instance.clearChargingStrategy();
        return this;
      }

      /**
       * <pre>
       *   Critical minimum charge that reaching the end of the route should produce at
       *   arrival time. If provided, it represents the mandatory energy level that should 
       *   be achieved at the destination. 
       * </pre>
       *
       * <code>optional int32 critical_min_charge_at_destination_in_wh = 6;</code>
       * @return Whether the criticalMinChargeAtDestinationInWh field is set.
       */
      @java.lang.Override
      public boolean hasCriticalMinChargeAtDestinationInWh() {
        return instance.hasCriticalMinChargeAtDestinationInWh();
      }
      /**
       * <pre>
       *   Critical minimum charge that reaching the end of the route should produce at
       *   arrival time. If provided, it represents the mandatory energy level that should 
       *   be achieved at the destination. 
       * </pre>
       *
       * <code>optional int32 critical_min_charge_at_destination_in_wh = 6;</code>
       * @return The criticalMinChargeAtDestinationInWh.
       */
      @java.lang.Override
      public int getCriticalMinChargeAtDestinationInWh() {
        return instance.getCriticalMinChargeAtDestinationInWh();
      }
      /**
       * <pre>
       *   Critical minimum charge that reaching the end of the route should produce at
       *   arrival time. If provided, it represents the mandatory energy level that should 
       *   be achieved at the destination. 
       * </pre>
       *
       * <code>optional int32 critical_min_charge_at_destination_in_wh = 6;</code>
       * @param value The criticalMinChargeAtDestinationInWh to set.
       * @return This builder for chaining.
       */
      public Builder setCriticalMinChargeAtDestinationInWh(int value) {
        copyOnWrite();
        instance.setCriticalMinChargeAtDestinationInWh(value);
        return this;
      }
      /**
       * <pre>
       *   Critical minimum charge that reaching the end of the route should produce at
       *   arrival time. If provided, it represents the mandatory energy level that should 
       *   be achieved at the destination. 
       * </pre>
       *
       * <code>optional int32 critical_min_charge_at_destination_in_wh = 6;</code>
       * @return This builder for chaining.
       */
      public Builder clearCriticalMinChargeAtDestinationInWh() {
        copyOnWrite();
        instance.clearCriticalMinChargeAtDestinationInWh();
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
          return new com.obsatro.sdk.routing.offline.client.protos.ChargingStop.ChargingOptions();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            java.lang.Object[] objects = new java.lang.Object[] {
            "bitField0_",
            "minChargeAtDestinationInWh_",
            "minChargeAtChargingStopsInWh_",
            "minChargeAtFirstChargingStopInWh_",
            "avoidedChargingParksIds_",
            "chargingStrategy_",
            "criticalMinChargeAtDestinationInWh_",
          };
          java.lang.String info =
              "\u0000\u0006\u0000\u0001\u0001\u0006\u0006\u0000\u0001\u0000\u0001\u0004\u0002\u0004" +
              "\u0003\u1004\u0000\u0004\u021a\u0005\f\u0006\u1004\u0001";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<com.obsatro.sdk.routing.offline.client.protos.ChargingStop.ChargingOptions> parser = PARSER;
          if (parser == null) {
            synchronized (com.obsatro.sdk.routing.offline.client.protos.ChargingStop.ChargingOptions.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<com.obsatro.sdk.routing.offline.client.protos.ChargingStop.ChargingOptions>(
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


    private static final com.obsatro.sdk.routing.offline.client.protos.ChargingStop.ChargingOptions DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new ChargingOptions();
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        ChargingOptions.class, DEFAULT_INSTANCE);
    }

    public static com.obsatro.sdk.routing.offline.client.protos.ChargingStop.ChargingOptions getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<ChargingOptions> PARSER;

    public static com.google.protobuf.Parser<ChargingOptions> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface ChargingOptionsOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <pre>
     *   Minimum charge that reaching the end of the route should produce at 
     *   arrival time. If not provided, the destination is treated as non-charging.
     * </pre>
     *
     * <code>int32 min_charge_at_destination_in_wh = 1;</code>
     * @return The minChargeAtDestinationInWh.
     */
    int getMinChargeAtDestinationInWh();

    /**
     * <pre>
     *   Minimum charge that reaching the charging stops should produce.
     * </pre>
     *
     * <code>int32 min_charge_at_charging_stops_in_wh = 2;</code>
     * @return The minChargeAtChargingStopsInWh.
     */
    int getMinChargeAtChargingStopsInWh();

    /**
     * <code>optional int32 min_charge_at_first_charging_stop_in_wh = 3;</code>
     * @return Whether the minChargeAtFirstChargingStopInWh field is set.
     */
    boolean hasMinChargeAtFirstChargingStopInWh();
    /**
     * <code>optional int32 min_charge_at_first_charging_stop_in_wh = 3;</code>
     * @return The minChargeAtFirstChargingStopInWh.
     */
    int getMinChargeAtFirstChargingStopInWh();

    /**
     * <pre>
     *   List of identifiers with charging park options that the routing engine 
     *   should avoid.
     *   These IDs should be encoded like the uuid field in the ChargingParkInformation object.
     *
     * </pre>
     *
     * <code>repeated string avoided_charging_parks_ids = 4;</code>
     * @return A list containing the avoidedChargingParksIds.
     */
    java.util.List<java.lang.String>
        getAvoidedChargingParksIdsList();
    /**
     * <pre>
     *   List of identifiers with charging park options that the routing engine 
     *   should avoid.
     *   These IDs should be encoded like the uuid field in the ChargingParkInformation object.
     *
     * </pre>
     *
     * <code>repeated string avoided_charging_parks_ids = 4;</code>
     * @return The count of avoidedChargingParksIds.
     */
    int getAvoidedChargingParksIdsCount();
    /**
     * <pre>
     *   List of identifiers with charging park options that the routing engine 
     *   should avoid.
     *   These IDs should be encoded like the uuid field in the ChargingParkInformation object.
     *
     * </pre>
     *
     * <code>repeated string avoided_charging_parks_ids = 4;</code>
     * @param index The index of the element to return.
     * @return The avoidedChargingParksIds at the given index.
     */
    java.lang.String getAvoidedChargingParksIds(int index);
    /**
     * <pre>
     *   List of identifiers with charging park options that the routing engine 
     *   should avoid.
     *   These IDs should be encoded like the uuid field in the ChargingParkInformation object.
     *
     * </pre>
     *
     * <code>repeated string avoided_charging_parks_ids = 4;</code>
     * @param index The index of the value to return.
     * @return The bytes of the avoidedChargingParksIds at the given index.
     */
    com.google.protobuf.ByteString
        getAvoidedChargingParksIdsBytes(int index);

    /**
     * <pre>
     *   Charging strategy selected to be used by the routing engine.
     * </pre>
     *
     * <code>ChargingOptions.ChargingStrategy charging_strategy = 5;</code>
     * @return The enum numeric value on the wire for chargingStrategy.
     */
    int getChargingStrategyValue();
    /**
     * <pre>
     *   Charging strategy selected to be used by the routing engine.
     * </pre>
     *
     * <code>ChargingOptions.ChargingStrategy charging_strategy = 5;</code>
     * @return The chargingStrategy.
     */
    com.obsatro.sdk.routing.offline.client.protos.ChargingStop.ChargingOptions.ChargingStrategy getChargingStrategy();

    /**
     * <pre>
     *   Critical minimum charge that reaching the end of the route should produce at
     *   arrival time. If provided, it represents the mandatory energy level that should 
     *   be achieved at the destination. 
     * </pre>
     *
     * <code>optional int32 critical_min_charge_at_destination_in_wh = 6;</code>
     * @return Whether the criticalMinChargeAtDestinationInWh field is set.
     */
    boolean hasCriticalMinChargeAtDestinationInWh();
    /**
     * <pre>
     *   Critical minimum charge that reaching the end of the route should produce at
     *   arrival time. If provided, it represents the mandatory energy level that should 
     *   be achieved at the destination. 
     * </pre>
     *
     * <code>optional int32 critical_min_charge_at_destination_in_wh = 6;</code>
     * @return The criticalMinChargeAtDestinationInWh.
     */
    int getCriticalMinChargeAtDestinationInWh();
  }

  /**
   * <pre>
   *   Types of available "connector types",i.e. the actual interface between the 
   *   charging station and the vehicle.
   *   See also https://en.wikipedia.org/wiki/EV_connector_types
   * </pre>
   *
   * Protobuf enum {@code PlugType}
   */
  public enum PlugType
      implements com.google.protobuf.Internal.EnumLite {
    /**
     * <pre>
     *  Default, unspecified case that we will initialize the enum.
     * </pre>
     *
     * <code>kUnspecified = 0;</code>
     */
    kUnspecified(0),
    /**
     * <code>kSmall_Paddle_Inductive = 1;</code>
     */
    kSmall_Paddle_Inductive(1),
    /**
     * <code>kLarge_Paddle_Inductive = 2;</code>
     */
    kLarge_Paddle_Inductive(2),
    /**
     * <code>kIEC_60309_1_Phase = 3;</code>
     */
    kIEC_60309_1_Phase(3),
    /**
     * <code>kIEC_60309_3_Phase = 4;</code>
     */
    kIEC_60309_3_Phase(4),
    /**
     * <pre>
     * *< IEC 62196, aka Type 1/2/3 connectors (= SAE J1772 for Type 1) called Type 2/Mennekes for Europe
     * </pre>
     *
     * <code>kIEC_62196_Type_1_Outlet = 5;</code>
     */
    kIEC_62196_Type_1_Outlet(5),
    /**
     * <code>kIEC_62196_Type_2_Outlet = 6;</code>
     */
    kIEC_62196_Type_2_Outlet(6),
    /**
     * <code>kIEC_62196_Type_3_Outlet = 7;</code>
     */
    kIEC_62196_Type_3_Outlet(7),
    /**
     * <code>kIEC_62196_Type_1_Connector_Cable_Attached = 8;</code>
     */
    kIEC_62196_Type_1_Connector_Cable_Attached(8),
    /**
     * <code>kIEC_62196_Type_2_Connector_Cable_Attached = 9;</code>
     */
    kIEC_62196_Type_2_Connector_Cable_Attached(9),
    /**
     * <code>kIEC_62196_Type_3_Connector_Cable_Attached = 10;</code>
     */
    kIEC_62196_Type_3_Connector_Cable_Attached(10),
    /**
     * <pre>
     * *< Combo Interfaces, mostly DC charging
     * </pre>
     *
     * <code>kCombo_to_IEC_62196_Type_1_Base = 11;</code>
     */
    kCombo_to_IEC_62196_Type_1_Base(11),
    /**
     * <code>kCombo_to_IEC_62196_Type_2_Base = 12;</code>
     */
    kCombo_to_IEC_62196_Type_2_Base(12),
    /**
     * <pre>
     * *< Household AC Plugs, usually for moped charging
     * </pre>
     *
     * <code>kType_E_French_Standard_CEE_7_5 = 13;</code>
     */
    kType_E_French_Standard_CEE_7_5(13),
    /**
     * <code>kType_F_Schuko_CEE_7_4 = 14;</code>
     */
    kType_F_Schuko_CEE_7_4(14),
    /**
     * <code>kType_G_British_Standard_BS_1363 = 15;</code>
     */
    kType_G_British_Standard_BS_1363(15),
    /**
     * <code>kType_J_Swiss_Standard_SEV_1011 = 16;</code>
     */
    kType_J_Swiss_Standard_SEV_1011(16),
    /**
     * <pre>
     * *< 中国
     * </pre>
     *
     * <code>kChina_GB_Part_2 = 17;</code>
     */
    kChina_GB_Part_2(17),
    /**
     * <code>kChina_GB_Part_3 = 18;</code>
     */
    kChina_GB_Part_3(18),
    /**
     * <pre>
     * *< IEC 309 DC plug used in Nicaragua for example
     * </pre>
     *
     * <code>kIEC_309_DC_Plug = 19;</code>
     */
    kIEC_309_DC_Plug(19),
    /**
     * <pre>
     * *< Bus Charging station connectors
     * </pre>
     *
     * <code>kAVCON_Connector = 20;</code>
     */
    kAVCON_Connector(20),
    /**
     * <pre>
     * *< Proprietary interfaces
     * </pre>
     *
     * <code>kTesla_Connector = 21;</code>
     */
    kTesla_Connector(21),
    /**
     * <pre>
     * *< US 5-20R plug used in Mexico
     * </pre>
     *
     * <code>kNEMA_5_20 = 22;</code>
     */
    kNEMA_5_20(22),
    /**
     * <code>kCHAdeMO = 23;</code>
     */
    kCHAdeMO(23),
    /**
     * <code>kSAE_J1772 = 24;</code>
     */
    kSAE_J1772(24),
    /**
     * <pre>
     * *< Connector used by Tokio Electric Power people
     * </pre>
     *
     * <code>kTEPCO = 25;</code>
     */
    kTEPCO(25),
    /**
     * <pre>
     * *< 전기버스
     * </pre>
     *
     * <code>kBetter_Place_Socket = 26;</code>
     */
    kBetter_Place_Socket(26),
    /**
     * <pre>
     * *< then we have Marechal Socket for charging station
     * </pre>
     *
     * <code>kMarechal_Socket = 27;</code>
     */
    kMarechal_Socket(27),
    /**
     * <pre>
     *  Standard household connections. Powers may vary between countries but they are also unsafe
     *  any Ev requires additional transformer between standard household sockets and the battery
     *  they might be Chinese socket, Latin American socket, Indian/African socket etc. vary accordingly.
     * </pre>
     *
     * <code>kStandard_Household_Country_Specific = 28;</code>
     */
    kStandard_Household_Country_Specific(28),
    /**
     * <pre>
     * *< Battery Exchange Systems. You get a charged battery by paying for it.
     * </pre>
     *
     * <code>kBattery_Exchange = 29;</code>
     */
    kBattery_Exchange(29),
    UNRECOGNIZED(-1),
    ;

    /**
     * <pre>
     *  Default, unspecified case that we will initialize the enum.
     * </pre>
     *
     * <code>kUnspecified = 0;</code>
     */
    public static final int kUnspecified_VALUE = 0;
    /**
     * <code>kSmall_Paddle_Inductive = 1;</code>
     */
    public static final int kSmall_Paddle_Inductive_VALUE = 1;
    /**
     * <code>kLarge_Paddle_Inductive = 2;</code>
     */
    public static final int kLarge_Paddle_Inductive_VALUE = 2;
    /**
     * <code>kIEC_60309_1_Phase = 3;</code>
     */
    public static final int kIEC_60309_1_Phase_VALUE = 3;
    /**
     * <code>kIEC_60309_3_Phase = 4;</code>
     */
    public static final int kIEC_60309_3_Phase_VALUE = 4;
    /**
     * <pre>
     * *< IEC 62196, aka Type 1/2/3 connectors (= SAE J1772 for Type 1) called Type 2/Mennekes for Europe
     * </pre>
     *
     * <code>kIEC_62196_Type_1_Outlet = 5;</code>
     */
    public static final int kIEC_62196_Type_1_Outlet_VALUE = 5;
    /**
     * <code>kIEC_62196_Type_2_Outlet = 6;</code>
     */
    public static final int kIEC_62196_Type_2_Outlet_VALUE = 6;
    /**
     * <code>kIEC_62196_Type_3_Outlet = 7;</code>
     */
    public static final int kIEC_62196_Type_3_Outlet_VALUE = 7;
    /**
     * <code>kIEC_62196_Type_1_Connector_Cable_Attached = 8;</code>
     */
    public static final int kIEC_62196_Type_1_Connector_Cable_Attached_VALUE = 8;
    /**
     * <code>kIEC_62196_Type_2_Connector_Cable_Attached = 9;</code>
     */
    public static final int kIEC_62196_Type_2_Connector_Cable_Attached_VALUE = 9;
    /**
     * <code>kIEC_62196_Type_3_Connector_Cable_Attached = 10;</code>
     */
    public static final int kIEC_62196_Type_3_Connector_Cable_Attached_VALUE = 10;
    /**
     * <pre>
     * *< Combo Interfaces, mostly DC charging
     * </pre>
     *
     * <code>kCombo_to_IEC_62196_Type_1_Base = 11;</code>
     */
    public static final int kCombo_to_IEC_62196_Type_1_Base_VALUE = 11;
    /**
     * <code>kCombo_to_IEC_62196_Type_2_Base = 12;</code>
     */
    public static final int kCombo_to_IEC_62196_Type_2_Base_VALUE = 12;
    /**
     * <pre>
     * *< Household AC Plugs, usually for moped charging
     * </pre>
     *
     * <code>kType_E_French_Standard_CEE_7_5 = 13;</code>
     */
    public static final int kType_E_French_Standard_CEE_7_5_VALUE = 13;
    /**
     * <code>kType_F_Schuko_CEE_7_4 = 14;</code>
     */
    public static final int kType_F_Schuko_CEE_7_4_VALUE = 14;
    /**
     * <code>kType_G_British_Standard_BS_1363 = 15;</code>
     */
    public static final int kType_G_British_Standard_BS_1363_VALUE = 15;
    /**
     * <code>kType_J_Swiss_Standard_SEV_1011 = 16;</code>
     */
    public static final int kType_J_Swiss_Standard_SEV_1011_VALUE = 16;
    /**
     * <pre>
     * *< 中国
     * </pre>
     *
     * <code>kChina_GB_Part_2 = 17;</code>
     */
    public static final int kChina_GB_Part_2_VALUE = 17;
    /**
     * <code>kChina_GB_Part_3 = 18;</code>
     */
    public static final int kChina_GB_Part_3_VALUE = 18;
    /**
     * <pre>
     * *< IEC 309 DC plug used in Nicaragua for example
     * </pre>
     *
     * <code>kIEC_309_DC_Plug = 19;</code>
     */
    public static final int kIEC_309_DC_Plug_VALUE = 19;
    /**
     * <pre>
     * *< Bus Charging station connectors
     * </pre>
     *
     * <code>kAVCON_Connector = 20;</code>
     */
    public static final int kAVCON_Connector_VALUE = 20;
    /**
     * <pre>
     * *< Proprietary interfaces
     * </pre>
     *
     * <code>kTesla_Connector = 21;</code>
     */
    public static final int kTesla_Connector_VALUE = 21;
    /**
     * <pre>
     * *< US 5-20R plug used in Mexico
     * </pre>
     *
     * <code>kNEMA_5_20 = 22;</code>
     */
    public static final int kNEMA_5_20_VALUE = 22;
    /**
     * <code>kCHAdeMO = 23;</code>
     */
    public static final int kCHAdeMO_VALUE = 23;
    /**
     * <code>kSAE_J1772 = 24;</code>
     */
    public static final int kSAE_J1772_VALUE = 24;
    /**
     * <pre>
     * *< Connector used by Tokio Electric Power people
     * </pre>
     *
     * <code>kTEPCO = 25;</code>
     */
    public static final int kTEPCO_VALUE = 25;
    /**
     * <pre>
     * *< 전기버스
     * </pre>
     *
     * <code>kBetter_Place_Socket = 26;</code>
     */
    public static final int kBetter_Place_Socket_VALUE = 26;
    /**
     * <pre>
     * *< then we have Marechal Socket for charging station
     * </pre>
     *
     * <code>kMarechal_Socket = 27;</code>
     */
    public static final int kMarechal_Socket_VALUE = 27;
    /**
     * <pre>
     *  Standard household connections. Powers may vary between countries but they are also unsafe
     *  any Ev requires additional transformer between standard household sockets and the battery
     *  they might be Chinese socket, Latin American socket, Indian/African socket etc. vary accordingly.
     * </pre>
     *
     * <code>kStandard_Household_Country_Specific = 28;</code>
     */
    public static final int kStandard_Household_Country_Specific_VALUE = 28;
    /**
     * <pre>
     * *< Battery Exchange Systems. You get a charged battery by paying for it.
     * </pre>
     *
     * <code>kBattery_Exchange = 29;</code>
     */
    public static final int kBattery_Exchange_VALUE = 29;


    @java.lang.Override
    public final int getNumber() {
      if (this == UNRECOGNIZED) {
        throw new java.lang.IllegalArgumentException(
            "Can't get the number of an unknown enum value.");
      }
      return value;
    }

    /**
     * @param value The number of the enum to look for.
     * @return The enum associated with the given number.
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @java.lang.Deprecated
    public static PlugType valueOf(int value) {
      return forNumber(value);
    }

    public static PlugType forNumber(int value) {
      switch (value) {
        case 0: return kUnspecified;
        case 1: return kSmall_Paddle_Inductive;
        case 2: return kLarge_Paddle_Inductive;
        case 3: return kIEC_60309_1_Phase;
        case 4: return kIEC_60309_3_Phase;
        case 5: return kIEC_62196_Type_1_Outlet;
        case 6: return kIEC_62196_Type_2_Outlet;
        case 7: return kIEC_62196_Type_3_Outlet;
        case 8: return kIEC_62196_Type_1_Connector_Cable_Attached;
        case 9: return kIEC_62196_Type_2_Connector_Cable_Attached;
        case 10: return kIEC_62196_Type_3_Connector_Cable_Attached;
        case 11: return kCombo_to_IEC_62196_Type_1_Base;
        case 12: return kCombo_to_IEC_62196_Type_2_Base;
        case 13: return kType_E_French_Standard_CEE_7_5;
        case 14: return kType_F_Schuko_CEE_7_4;
        case 15: return kType_G_British_Standard_BS_1363;
        case 16: return kType_J_Swiss_Standard_SEV_1011;
        case 17: return kChina_GB_Part_2;
        case 18: return kChina_GB_Part_3;
        case 19: return kIEC_309_DC_Plug;
        case 20: return kAVCON_Connector;
        case 21: return kTesla_Connector;
        case 22: return kNEMA_5_20;
        case 23: return kCHAdeMO;
        case 24: return kSAE_J1772;
        case 25: return kTEPCO;
        case 26: return kBetter_Place_Socket;
        case 27: return kMarechal_Socket;
        case 28: return kStandard_Household_Country_Specific;
        case 29: return kBattery_Exchange;
        default: return null;
      }
    }

    public static com.google.protobuf.Internal.EnumLiteMap<PlugType>
        internalGetValueMap() {
      return internalValueMap;
    }
    private static final com.google.protobuf.Internal.EnumLiteMap<
        PlugType> internalValueMap =
          new com.google.protobuf.Internal.EnumLiteMap<PlugType>() {
            @java.lang.Override
            public PlugType findValueByNumber(int number) {
              return PlugType.forNumber(number);
            }
          };

    public static com.google.protobuf.Internal.EnumVerifier 
        internalGetVerifier() {
      return PlugTypeVerifier.INSTANCE;
    }

    private static final class PlugTypeVerifier implements 
         com.google.protobuf.Internal.EnumVerifier { 
            static final com.google.protobuf.Internal.EnumVerifier           INSTANCE = new PlugTypeVerifier();
            @java.lang.Override
            public boolean isInRange(int number) {
              return PlugType.forNumber(number) != null;
            }
          };

    private final int value;

    private PlugType(int value) {
      this.value = value;
    }
  }

  /**
   * Protobuf enum {@code CurrentType}
   */
  public enum CurrentType
      implements com.google.protobuf.Internal.EnumLite {
    /**
     * <code>kAC1 = 0;</code>
     */
    kAC1(0),
    /**
     * <code>kAC3 = 1;</code>
     */
    kAC3(1),
    /**
     * <code>kDC = 2;</code>
     */
    kDC(2),
    UNRECOGNIZED(-1),
    ;

    /**
     * <code>kAC1 = 0;</code>
     */
    public static final int kAC1_VALUE = 0;
    /**
     * <code>kAC3 = 1;</code>
     */
    public static final int kAC3_VALUE = 1;
    /**
     * <code>kDC = 2;</code>
     */
    public static final int kDC_VALUE = 2;


    @java.lang.Override
    public final int getNumber() {
      if (this == UNRECOGNIZED) {
        throw new java.lang.IllegalArgumentException(
            "Can't get the number of an unknown enum value.");
      }
      return value;
    }

    /**
     * @param value The number of the enum to look for.
     * @return The enum associated with the given number.
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @java.lang.Deprecated
    public static CurrentType valueOf(int value) {
      return forNumber(value);
    }

    public static CurrentType forNumber(int value) {
      switch (value) {
        case 0: return kAC1;
        case 1: return kAC3;
        case 2: return kDC;
        default: return null;
      }
    }

    public static com.google.protobuf.Internal.EnumLiteMap<CurrentType>
        internalGetValueMap() {
      return internalValueMap;
    }
    private static final com.google.protobuf.Internal.EnumLiteMap<
        CurrentType> internalValueMap =
          new com.google.protobuf.Internal.EnumLiteMap<CurrentType>() {
            @java.lang.Override
            public CurrentType findValueByNumber(int number) {
              return CurrentType.forNumber(number);
            }
          };

    public static com.google.protobuf.Internal.EnumVerifier 
        internalGetVerifier() {
      return CurrentTypeVerifier.INSTANCE;
    }

    private static final class CurrentTypeVerifier implements 
         com.google.protobuf.Internal.EnumVerifier { 
            static final com.google.protobuf.Internal.EnumVerifier           INSTANCE = new CurrentTypeVerifier();
            @java.lang.Override
            public boolean isInRange(int number) {
              return CurrentType.forNumber(number) != null;
            }
          };

    private final int value;

    private CurrentType(int value) {
      this.value = value;
    }
  }

  /**
   * Protobuf enum {@code WaypointType}
   */
  public enum WaypointType
      implements com.google.protobuf.Internal.EnumLite {
    /**
     * <pre>
     *   Generic waypoint, and default.
     * </pre>
     *
     * <code>kUserProvidedStop = 0;</code>
     */
    kUserProvidedStop(0),
    /**
     * <pre>
     *   A charging stop selected by NDS.Live.
     * </pre>
     *
     * <code>kAutoGeneratedStop = 1;</code>
     */
    kAutoGeneratedStop(1),
    UNRECOGNIZED(-1),
    ;

    /**
     * <pre>
     *   Generic waypoint, and default.
     * </pre>
     *
     * <code>kUserProvidedStop = 0;</code>
     */
    public static final int kUserProvidedStop_VALUE = 0;
    /**
     * <pre>
     *   A charging stop selected by NDS.Live.
     * </pre>
     *
     * <code>kAutoGeneratedStop = 1;</code>
     */
    public static final int kAutoGeneratedStop_VALUE = 1;


    @java.lang.Override
    public final int getNumber() {
      if (this == UNRECOGNIZED) {
        throw new java.lang.IllegalArgumentException(
            "Can't get the number of an unknown enum value.");
      }
      return value;
    }

    /**
     * @param value The number of the enum to look for.
     * @return The enum associated with the given number.
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @java.lang.Deprecated
    public static WaypointType valueOf(int value) {
      return forNumber(value);
    }

    public static WaypointType forNumber(int value) {
      switch (value) {
        case 0: return kUserProvidedStop;
        case 1: return kAutoGeneratedStop;
        default: return null;
      }
    }

    public static com.google.protobuf.Internal.EnumLiteMap<WaypointType>
        internalGetValueMap() {
      return internalValueMap;
    }
    private static final com.google.protobuf.Internal.EnumLiteMap<
        WaypointType> internalValueMap =
          new com.google.protobuf.Internal.EnumLiteMap<WaypointType>() {
            @java.lang.Override
            public WaypointType findValueByNumber(int number) {
              return WaypointType.forNumber(number);
            }
          };

    public static com.google.protobuf.Internal.EnumVerifier 
        internalGetVerifier() {
      return WaypointTypeVerifier.INSTANCE;
    }

    private static final class WaypointTypeVerifier implements 
         com.google.protobuf.Internal.EnumVerifier { 
            static final com.google.protobuf.Internal.EnumVerifier           INSTANCE = new WaypointTypeVerifier();
            @java.lang.Override
            public boolean isInRange(int number) {
              return WaypointType.forNumber(number) != null;
            }
          };

    private final int value;

    private WaypointType(int value) {
      this.value = value;
    }
  }
}
