package com.obsatro.sdk.traffic.client.protos;

public final class RdstmcModel {
  private RdstmcModel() {
  }
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }
  public  static final class RdsTmcTrafficEvents extends
      com.google.protobuf.GeneratedMessageLite<
          RdsTmcTrafficEvents, RdsTmcTrafficEvents.Builder> implements
      RdsTmcTrafficEventsOrBuilder {
    private RdsTmcTrafficEvents() {
      trafficEvents_ = emptyProtobufList();
    }
    public static final int TRAFFICEVENTS_FIELD_NUMBER = 1;
    private com.google.protobuf.Internal.ProtobufList<RdsTmcTrafficEvent> trafficEvents_;
    @java.lang.Override
    public java.util.List<RdsTmcTrafficEvent> getTrafficEventsList() {
      return trafficEvents_;
    }
    public java.util.List<? extends RdsTmcTrafficEventOrBuilder>
        getTrafficEventsOrBuilderList() {
      return trafficEvents_;
    }
    @java.lang.Override
    public int getTrafficEventsCount() {
      return trafficEvents_.size();
    }
    @java.lang.Override
    public RdsTmcTrafficEvent getTrafficEvents(int index) {
      return trafficEvents_.get(index);
    }
    public RdsTmcTrafficEventOrBuilder getTrafficEventsOrBuilder(
        int index) {
      return trafficEvents_.get(index);
    }
    private void ensureTrafficEventsIsMutable() {
      com.google.protobuf.Internal.ProtobufList<RdsTmcTrafficEvent> tmp = trafficEvents_;
      if (!tmp.isModifiable()) {
        trafficEvents_ =
            com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
       }
    }
    private void setTrafficEvents(
        int index, RdsTmcTrafficEvent value) {
      value.getClass();
  ensureTrafficEventsIsMutable();
      trafficEvents_.set(index, value);
    }
    private void addTrafficEvents(RdsTmcTrafficEvent value) {
      value.getClass();
  ensureTrafficEventsIsMutable();
      trafficEvents_.add(value);
    }
    private void addTrafficEvents(
        int index, RdsTmcTrafficEvent value) {
      value.getClass();
  ensureTrafficEventsIsMutable();
      trafficEvents_.add(index, value);
    }
    private void addAllTrafficEvents(
        Iterable<? extends RdsTmcTrafficEvent> values) {
      ensureTrafficEventsIsMutable();
      com.google.protobuf.AbstractMessageLite.addAll(
          values, trafficEvents_);
    }
    private void clearTrafficEvents() {
      trafficEvents_ = emptyProtobufList();
    }
    private void removeTrafficEvents(
        int index) {
      ensureTrafficEventsIsMutable();
      trafficEvents_.remove(index);
    }

    public static RdsTmcTrafficEvents parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static RdsTmcTrafficEvents parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static RdsTmcTrafficEvents parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static RdsTmcTrafficEvents parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static RdsTmcTrafficEvents parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static RdsTmcTrafficEvents parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static RdsTmcTrafficEvents parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static RdsTmcTrafficEvents parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static RdsTmcTrafficEvents parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static RdsTmcTrafficEvents parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static RdsTmcTrafficEvents parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static RdsTmcTrafficEvents parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(RdsTmcTrafficEvents prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

  public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          RdsTmcTrafficEvents, Builder> implements
        RdsTmcTrafficEventsOrBuilder {
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      @java.lang.Override
      public java.util.List<RdsTmcTrafficEvent> getTrafficEventsList() {
        return java.util.Collections.unmodifiableList(
            instance.getTrafficEventsList());
      }
      @java.lang.Override
      public int getTrafficEventsCount() {
        return instance.getTrafficEventsCount();
      }
      @java.lang.Override
      public RdsTmcTrafficEvent getTrafficEvents(int index) {
        return instance.getTrafficEvents(index);
      }
      public Builder setTrafficEvents(
          int index, RdsTmcTrafficEvent value) {
        copyOnWrite();
        instance.setTrafficEvents(index, value);
        return this;
        }
      public Builder setTrafficEvents(
          int index, RdsTmcTrafficEvent.Builder builderForValue) {
        copyOnWrite();
        instance.setTrafficEvents(index, builderForValue.build());
        return this;
        }
      public Builder addTrafficEvents(RdsTmcTrafficEvent value) {
        copyOnWrite();
        instance.addTrafficEvents(value);
        return this;
        }
      public Builder addTrafficEvents(
          int index, RdsTmcTrafficEvent value) {
        copyOnWrite();
        instance.addTrafficEvents(index, value);
        return this;
        }
      public Builder addTrafficEvents(
          RdsTmcTrafficEvent.Builder builderForValue) {
        copyOnWrite();
        instance.addTrafficEvents(builderForValue.build());
        return this;
        }
      public Builder addTrafficEvents(
          int index, RdsTmcTrafficEvent.Builder builderForValue) {
        copyOnWrite();
        instance.addTrafficEvents(index, builderForValue.build());
        return this;
        }
      public Builder addAllTrafficEvents(
          Iterable<? extends RdsTmcTrafficEvent> values) {
        copyOnWrite();
        instance.addAllTrafficEvents(values);
        return this;
        }
      public Builder clearTrafficEvents() {
        copyOnWrite();
        instance.clearTrafficEvents();
        return this;
        }
      public Builder removeTrafficEvents(
          int index) {
        copyOnWrite();
        instance.removeTrafficEvents(index);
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
          return new RdsTmcTrafficEvents();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            java.lang.Object[] objects = new java.lang.Object[] {
              "trafficEvents_",
              RdsTmcTrafficEvent.class,
            };
            java.lang.String info =
                "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0001\u0000\u0001\u001b";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<RdsTmcTrafficEvents> parser = PARSER;
          if (parser == null) {
            synchronized (RdsTmcTrafficEvents.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<RdsTmcTrafficEvents>(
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


    private static final RdsTmcTrafficEvents DEFAULT_INSTANCE;
    static {
      RdsTmcTrafficEvents defaultInstance = new RdsTmcTrafficEvents();
      DEFAULT_INSTANCE = defaultInstance;
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        RdsTmcTrafficEvents.class, defaultInstance);
    }

    public static RdsTmcTrafficEvents getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<RdsTmcTrafficEvents> PARSER;

    public static com.google.protobuf.Parser<RdsTmcTrafficEvents> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface RdsTmcTrafficEventsOrBuilder
      extends
      com.google.protobuf.MessageLiteOrBuilder {

    java.util.List<RdsTmcTrafficEvent>
        getTrafficEventsList();
    RdsTmcTrafficEvent getTrafficEvents(int index);
    int getTrafficEventsCount();
  }
  public  static final class RdsTmcTrafficEvent extends
      com.google.protobuf.GeneratedMessageLite<
          RdsTmcTrafficEvent, RdsTmcTrafficEvent.Builder> implements
      RdsTmcTrafficEventOrBuilder {
    private RdsTmcTrafficEvent() {
      causes_ = emptyProtobufList();
      descriptions_ = emptyProtobufList();
    }
    private int bitField0_;
    public static final int ID_FIELD_NUMBER = 1;
    private int id_;
    @java.lang.Override
    public int getId() {
      return id_;
    }
    private void setId(int value) {
      
      id_ = value;
    }
    private void clearId() {
      
      id_ = 0;
    }

    public static final int EFFECTCODE_FIELD_NUMBER = 2;
    private int effectCode_;
    @java.lang.Override
    public boolean hasEffectCode() {
      return ((bitField0_ & 0x00000001) != 0);
    }
    @java.lang.Override
    public int getEffectCodeValue() {
      return effectCode_;
    }
    @java.lang.Override
    public com.obsatro.sdk.traffic.client.protos.TrafficCommon.EffectCode getEffectCode() {
      com.obsatro.sdk.traffic.client.protos.TrafficCommon.EffectCode result = com.obsatro.sdk.traffic.client.protos.TrafficCommon.EffectCode.forNumber(effectCode_);
      return result == null ? com.obsatro.sdk.traffic.client.protos.TrafficCommon.EffectCode.UNRECOGNIZED : result;
    }
    private void setEffectCodeValue(int value) {
      bitField0_ |= 0x00000001;
      effectCode_ = value;
    }
    private void setEffectCode(com.obsatro.sdk.traffic.client.protos.TrafficCommon.EffectCode value) {
      effectCode_ = value.getNumber();
      bitField0_ |= 0x00000001;
    }
    private void clearEffectCode() {
      bitField0_ = (bitField0_ & ~0x00000001);
      effectCode_ = 0;
    }

    public static final int ABSOLUTEAVERAGESPEEDINMETERSPERHOUR_FIELD_NUMBER = 3;
    private long absoluteAverageSpeedInMetersPerHour_;
    @java.lang.Override
    public boolean hasAbsoluteAverageSpeedInMetersPerHour() {
      return ((bitField0_ & 0x00000002) != 0);
    }
    @java.lang.Override
    public long getAbsoluteAverageSpeedInMetersPerHour() {
      return absoluteAverageSpeedInMetersPerHour_;
    }
    private void setAbsoluteAverageSpeedInMetersPerHour(long value) {
      bitField0_ |= 0x00000002;
      absoluteAverageSpeedInMetersPerHour_ = value;
    }
    private void clearAbsoluteAverageSpeedInMetersPerHour() {
      bitField0_ = (bitField0_ & ~0x00000002);
      absoluteAverageSpeedInMetersPerHour_ = 0L;
    }

    public static final int RELATIVEAVERAGESPEEDINPERCENT_FIELD_NUMBER = 4;
    private double relativeAverageSpeedInPercent_;
    @java.lang.Override
    public boolean hasRelativeAverageSpeedInPercent() {
      return ((bitField0_ & 0x00000004) != 0);
    }
    @java.lang.Override
    public double getRelativeAverageSpeedInPercent() {
      return relativeAverageSpeedInPercent_;
    }
    private void setRelativeAverageSpeedInPercent(double value) {
      bitField0_ |= 0x00000004;
      relativeAverageSpeedInPercent_ = value;
    }
    private void clearRelativeAverageSpeedInPercent() {
      bitField0_ = (bitField0_ & ~0x00000004);
      relativeAverageSpeedInPercent_ = 0D;
    }

    public static final int DELAYINSECONDS_FIELD_NUMBER = 5;
    private long delayInSeconds_;
    @java.lang.Override
    public boolean hasDelayInSeconds() {
      return ((bitField0_ & 0x00000008) != 0);
    }
    @java.lang.Override
    public long getDelayInSeconds() {
      return delayInSeconds_;
    }
    private void setDelayInSeconds(long value) {
      bitField0_ |= 0x00000008;
      delayInSeconds_ = value;
    }
    private void clearDelayInSeconds() {
      bitField0_ = (bitField0_ & ~0x00000008);
      delayInSeconds_ = 0L;
    }

    public static final int CAUSES_FIELD_NUMBER = 6;
    private com.google.protobuf.Internal.ProtobufList<com.obsatro.sdk.traffic.client.protos.TrafficCommon.Cause> causes_;
    @java.lang.Override
    public java.util.List<com.obsatro.sdk.traffic.client.protos.TrafficCommon.Cause> getCausesList() {
      return causes_;
    }
    public java.util.List<? extends com.obsatro.sdk.traffic.client.protos.TrafficCommon.CauseOrBuilder>
        getCausesOrBuilderList() {
      return causes_;
    }
    @java.lang.Override
    public int getCausesCount() {
      return causes_.size();
    }
    @java.lang.Override
    public com.obsatro.sdk.traffic.client.protos.TrafficCommon.Cause getCauses(int index) {
      return causes_.get(index);
    }
    public com.obsatro.sdk.traffic.client.protos.TrafficCommon.CauseOrBuilder getCausesOrBuilder(
        int index) {
      return causes_.get(index);
    }
    private void ensureCausesIsMutable() {
      com.google.protobuf.Internal.ProtobufList<com.obsatro.sdk.traffic.client.protos.TrafficCommon.Cause> tmp = causes_;
      if (!tmp.isModifiable()) {
        causes_ =
            com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
       }
    }
    private void setCauses(
        int index, com.obsatro.sdk.traffic.client.protos.TrafficCommon.Cause value) {
      value.getClass();
  ensureCausesIsMutable();
      causes_.set(index, value);
    }
    private void addCauses(com.obsatro.sdk.traffic.client.protos.TrafficCommon.Cause value) {
      value.getClass();
  ensureCausesIsMutable();
      causes_.add(value);
    }
    private void addCauses(
        int index, com.obsatro.sdk.traffic.client.protos.TrafficCommon.Cause value) {
      value.getClass();
  ensureCausesIsMutable();
      causes_.add(index, value);
    }
    private void addAllCauses(
        Iterable<? extends com.obsatro.sdk.traffic.client.protos.TrafficCommon.Cause> values) {
      ensureCausesIsMutable();
      com.google.protobuf.AbstractMessageLite.addAll(
          values, causes_);
    }
    private void clearCauses() {
      causes_ = emptyProtobufList();
    }
    private void removeCauses(
        int index) {
      ensureCausesIsMutable();
      causes_.remove(index);
    }

    public static final int DESCRIPTIONS_FIELD_NUMBER = 7;
    private com.google.protobuf.Internal.ProtobufList<RdsTmcEventDescription> descriptions_;
    @java.lang.Override
    public java.util.List<RdsTmcEventDescription> getDescriptionsList() {
      return descriptions_;
    }
    public java.util.List<? extends RdsTmcEventDescriptionOrBuilder>
        getDescriptionsOrBuilderList() {
      return descriptions_;
    }
    @java.lang.Override
    public int getDescriptionsCount() {
      return descriptions_.size();
    }
    @java.lang.Override
    public RdsTmcEventDescription getDescriptions(int index) {
      return descriptions_.get(index);
    }
    public RdsTmcEventDescriptionOrBuilder getDescriptionsOrBuilder(
        int index) {
      return descriptions_.get(index);
    }
    private void ensureDescriptionsIsMutable() {
      com.google.protobuf.Internal.ProtobufList<RdsTmcEventDescription> tmp = descriptions_;
      if (!tmp.isModifiable()) {
        descriptions_ =
            com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
       }
    }
    private void setDescriptions(
        int index, RdsTmcEventDescription value) {
      value.getClass();
  ensureDescriptionsIsMutable();
      descriptions_.set(index, value);
    }
    private void addDescriptions(RdsTmcEventDescription value) {
      value.getClass();
  ensureDescriptionsIsMutable();
      descriptions_.add(value);
    }
    private void addDescriptions(
        int index, RdsTmcEventDescription value) {
      value.getClass();
  ensureDescriptionsIsMutable();
      descriptions_.add(index, value);
    }
    private void addAllDescriptions(
        Iterable<? extends RdsTmcEventDescription> values) {
      ensureDescriptionsIsMutable();
      com.google.protobuf.AbstractMessageLite.addAll(
          values, descriptions_);
    }
    private void clearDescriptions() {
      descriptions_ = emptyProtobufList();
    }
    private void removeDescriptions(
        int index) {
      ensureDescriptionsIsMutable();
      descriptions_.remove(index);
    }

    public static final int STARTTIME_FIELD_NUMBER = 8;
    private long startTime_;
    @java.lang.Override
    public boolean hasStartTime() {
      return ((bitField0_ & 0x00000010) != 0);
    }
    @java.lang.Override
    public long getStartTime() {
      return startTime_;
    }
    private void setStartTime(long value) {
      bitField0_ |= 0x00000010;
      startTime_ = value;
    }
    private void clearStartTime() {
      bitField0_ = (bitField0_ & ~0x00000010);
      startTime_ = 0L;
    }

    public static final int STOPTIME_FIELD_NUMBER = 9;
    private long stopTime_;
    @java.lang.Override
    public boolean hasStopTime() {
      return ((bitField0_ & 0x00000020) != 0);
    }
    @java.lang.Override
    public long getStopTime() {
      return stopTime_;
    }
    private void setStopTime(long value) {
      bitField0_ |= 0x00000020;
      stopTime_ = value;
    }
    private void clearStopTime() {
      bitField0_ = (bitField0_ & ~0x00000020);
      stopTime_ = 0L;
    }

    public static final int EXPIRATIONTIME_FIELD_NUMBER = 10;
    private long expirationTime_;
    @java.lang.Override
    public boolean hasExpirationTime() {
      return ((bitField0_ & 0x00000040) != 0);
    }
    @java.lang.Override
    public long getExpirationTime() {
      return expirationTime_;
    }
    private void setExpirationTime(long value) {
      bitField0_ |= 0x00000040;
      expirationTime_ = value;
    }
    private void clearExpirationTime() {
      bitField0_ = (bitField0_ & ~0x00000040);
      expirationTime_ = 0L;
    }

    public static final int LOCATION_FIELD_NUMBER = 11;
    private RdsTmcLocation location_;
    @java.lang.Override
    public boolean hasLocation() {
      return ((bitField0_ & 0x00000080) != 0);
    }
    @java.lang.Override
    public RdsTmcLocation getLocation() {
      return location_ == null ? RdsTmcLocation.getDefaultInstance() : location_;
    }
    private void setLocation(RdsTmcLocation value) {
      value.getClass();
  location_ = value;
      bitField0_ |= 0x00000080;
      }
    @java.lang.SuppressWarnings({"ReferenceEquality"})
    private void mergeLocation(RdsTmcLocation value) {
      value.getClass();
  if (location_ != null &&
          location_ != RdsTmcLocation.getDefaultInstance()) {
        location_ =
          RdsTmcLocation.newBuilder(location_).mergeFrom(value).buildPartial();
      } else {
        location_ = value;
      }
      bitField0_ |= 0x00000080;
    }
    private void clearLocation() {  location_ = null;
      bitField0_ = (bitField0_ & ~0x00000080);
    }

    public static RdsTmcTrafficEvent parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static RdsTmcTrafficEvent parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static RdsTmcTrafficEvent parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static RdsTmcTrafficEvent parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static RdsTmcTrafficEvent parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static RdsTmcTrafficEvent parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static RdsTmcTrafficEvent parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static RdsTmcTrafficEvent parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static RdsTmcTrafficEvent parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static RdsTmcTrafficEvent parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static RdsTmcTrafficEvent parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static RdsTmcTrafficEvent parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(RdsTmcTrafficEvent prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

  public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          RdsTmcTrafficEvent, Builder> implements
        RdsTmcTrafficEventOrBuilder {
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      @java.lang.Override
      public int getId() {
        return instance.getId();
      }
      public Builder setId(int value) {
        copyOnWrite();
        instance.setId(value);
        return this;
        }
      public Builder clearId() {
        copyOnWrite();
        instance.clearId();
        return this;
        }
      @java.lang.Override
      public boolean hasEffectCode() {
        return instance.hasEffectCode();
      }
      @java.lang.Override
      public int getEffectCodeValue() {
        return instance.getEffectCodeValue();
      }
      public Builder setEffectCodeValue(int value) {
        copyOnWrite();
        instance.setEffectCodeValue(value);
        return this;
        }
      @java.lang.Override
      public com.obsatro.sdk.traffic.client.protos.TrafficCommon.EffectCode getEffectCode() {
        return instance.getEffectCode();
      }
      public Builder setEffectCode(com.obsatro.sdk.traffic.client.protos.TrafficCommon.EffectCode value) {
        copyOnWrite();
        instance.setEffectCode(value);
        return this;
      }
      public Builder clearEffectCode() {
        copyOnWrite();
        instance.clearEffectCode();
        return this;
      }

      @java.lang.Override
      public boolean hasAbsoluteAverageSpeedInMetersPerHour() {
        return instance.hasAbsoluteAverageSpeedInMetersPerHour();
      }
      @java.lang.Override
      public long getAbsoluteAverageSpeedInMetersPerHour() {
        return instance.getAbsoluteAverageSpeedInMetersPerHour();
      }
      public Builder setAbsoluteAverageSpeedInMetersPerHour(long value) {
        copyOnWrite();
        instance.setAbsoluteAverageSpeedInMetersPerHour(value);
        return this;
        }
      public Builder clearAbsoluteAverageSpeedInMetersPerHour() {
        copyOnWrite();
        instance.clearAbsoluteAverageSpeedInMetersPerHour();
        return this;
      }

      @java.lang.Override
      public boolean hasRelativeAverageSpeedInPercent() {
        return instance.hasRelativeAverageSpeedInPercent();
      }
      @java.lang.Override
      public double getRelativeAverageSpeedInPercent() {
        return instance.getRelativeAverageSpeedInPercent();
      }
      public Builder setRelativeAverageSpeedInPercent(double value) {
        copyOnWrite();
        instance.setRelativeAverageSpeedInPercent(value);
        return this;
        }
      public Builder clearRelativeAverageSpeedInPercent() {
        copyOnWrite();
        instance.clearRelativeAverageSpeedInPercent();
        return this;
      }

      @java.lang.Override
      public boolean hasDelayInSeconds() {
        return instance.hasDelayInSeconds();
      }
      @java.lang.Override
      public long getDelayInSeconds() {
        return instance.getDelayInSeconds();
      }
      public Builder setDelayInSeconds(long value) {
        copyOnWrite();
        instance.setDelayInSeconds(value);
        return this;
        }
      public Builder clearDelayInSeconds() {
        copyOnWrite();
        instance.clearDelayInSeconds();
        return this;
      }

      @java.lang.Override
      public java.util.List<com.obsatro.sdk.traffic.client.protos.TrafficCommon.Cause> getCausesList() {
        return java.util.Collections.unmodifiableList(
            instance.getCausesList());
      }
      @java.lang.Override
      public int getCausesCount() {
        return instance.getCausesCount();
      }
      @java.lang.Override
      public com.obsatro.sdk.traffic.client.protos.TrafficCommon.Cause getCauses(int index) {
        return instance.getCauses(index);
      }
      public Builder setCauses(
          int index, com.obsatro.sdk.traffic.client.protos.TrafficCommon.Cause value) {
        copyOnWrite();
        instance.setCauses(index, value);
        return this;
        }
      public Builder setCauses(
          int index, com.obsatro.sdk.traffic.client.protos.TrafficCommon.Cause.Builder builderForValue) {
        copyOnWrite();
        instance.setCauses(index, builderForValue.build());
        return this;
        }
      public Builder addCauses(com.obsatro.sdk.traffic.client.protos.TrafficCommon.Cause value) {
        copyOnWrite();
        instance.addCauses(value);
        return this;
        }
      public Builder addCauses(
          int index, com.obsatro.sdk.traffic.client.protos.TrafficCommon.Cause value) {
        copyOnWrite();
        instance.addCauses(index, value);
        return this;
        }
      public Builder addCauses(
          com.obsatro.sdk.traffic.client.protos.TrafficCommon.Cause.Builder builderForValue) {
        copyOnWrite();
        instance.addCauses(builderForValue.build());
        return this;
        }
      public Builder addCauses(
          int index, com.obsatro.sdk.traffic.client.protos.TrafficCommon.Cause.Builder builderForValue) {
        copyOnWrite();
        instance.addCauses(index, builderForValue.build());
        return this;
        }
      public Builder addAllCauses(
          Iterable<? extends com.obsatro.sdk.traffic.client.protos.TrafficCommon.Cause> values) {
        copyOnWrite();
        instance.addAllCauses(values);
        return this;
        }
      public Builder clearCauses() {
        copyOnWrite();
        instance.clearCauses();
        return this;
        }
      public Builder removeCauses(
          int index) {
        copyOnWrite();
        instance.removeCauses(index);
        return this;
        }

      @java.lang.Override
      public java.util.List<RdsTmcEventDescription> getDescriptionsList() {
        return java.util.Collections.unmodifiableList(
            instance.getDescriptionsList());
      }
      @java.lang.Override
      public int getDescriptionsCount() {
        return instance.getDescriptionsCount();
      }
      @java.lang.Override
      public RdsTmcEventDescription getDescriptions(int index) {
        return instance.getDescriptions(index);
      }
      public Builder setDescriptions(
          int index, RdsTmcEventDescription value) {
        copyOnWrite();
        instance.setDescriptions(index, value);
        return this;
        }
      public Builder setDescriptions(
          int index, RdsTmcEventDescription.Builder builderForValue) {
        copyOnWrite();
        instance.setDescriptions(index, builderForValue.build());
        return this;
        }
      public Builder addDescriptions(RdsTmcEventDescription value) {
        copyOnWrite();
        instance.addDescriptions(value);
        return this;
        }
      public Builder addDescriptions(
          int index, RdsTmcEventDescription value) {
        copyOnWrite();
        instance.addDescriptions(index, value);
        return this;
        }
      public Builder addDescriptions(
          RdsTmcEventDescription.Builder builderForValue) {
        copyOnWrite();
        instance.addDescriptions(builderForValue.build());
        return this;
        }
      public Builder addDescriptions(
          int index, RdsTmcEventDescription.Builder builderForValue) {
        copyOnWrite();
        instance.addDescriptions(index, builderForValue.build());
        return this;
        }
      public Builder addAllDescriptions(
          Iterable<? extends RdsTmcEventDescription> values) {
        copyOnWrite();
        instance.addAllDescriptions(values);
        return this;
        }
      public Builder clearDescriptions() {
        copyOnWrite();
        instance.clearDescriptions();
        return this;
        }
      public Builder removeDescriptions(
          int index) {
        copyOnWrite();
        instance.removeDescriptions(index);
        return this;
        }

      @java.lang.Override
      public boolean hasStartTime() {
        return instance.hasStartTime();
      }
      @java.lang.Override
      public long getStartTime() {
        return instance.getStartTime();
      }
      public Builder setStartTime(long value) {
        copyOnWrite();
        instance.setStartTime(value);
        return this;
        }
      public Builder clearStartTime() {
        copyOnWrite();
        instance.clearStartTime();
        return this;
      }

      @java.lang.Override
      public boolean hasStopTime() {
        return instance.hasStopTime();
      }
      @java.lang.Override
      public long getStopTime() {
        return instance.getStopTime();
      }
      public Builder setStopTime(long value) {
        copyOnWrite();
        instance.setStopTime(value);
        return this;
        }
      public Builder clearStopTime() {
        copyOnWrite();
        instance.clearStopTime();
        return this;
      }

      @java.lang.Override
      public boolean hasExpirationTime() {
        return instance.hasExpirationTime();
      }
      @java.lang.Override
      public long getExpirationTime() {
        return instance.getExpirationTime();
      }
      public Builder setExpirationTime(long value) {
        copyOnWrite();
        instance.setExpirationTime(value);
        return this;
        }
      public Builder clearExpirationTime() {
        copyOnWrite();
        instance.clearExpirationTime();
        return this;
      }

      @java.lang.Override
      public boolean hasLocation() {
        return instance.hasLocation();
      }
      @java.lang.Override
      public RdsTmcLocation getLocation() {
        return instance.getLocation();
      }
      public Builder setLocation(RdsTmcLocation value) {
        copyOnWrite();
        instance.setLocation(value);
        return this;
        }
      public Builder setLocation(
          RdsTmcLocation.Builder builderForValue) {
        copyOnWrite();
        instance.setLocation(builderForValue.build());
        return this;
        }
      public Builder mergeLocation(RdsTmcLocation value) {
        copyOnWrite();
        instance.mergeLocation(value);
        return this;
        }
      public Builder clearLocation() {  copyOnWrite();
        instance.clearLocation();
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
          return new RdsTmcTrafficEvent();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            java.lang.Object[] objects = new java.lang.Object[] {
              "bitField0_",
              "id_",
              "effectCode_",
              "absoluteAverageSpeedInMetersPerHour_",
              "relativeAverageSpeedInPercent_",
              "delayInSeconds_",
              "causes_",
              com.obsatro.sdk.traffic.client.protos.TrafficCommon.Cause.class,
              "descriptions_",
              RdsTmcEventDescription.class,
              "startTime_",
              "stopTime_",
              "expirationTime_",
              "location_",
            };
            java.lang.String info =
                "\u0000\u000b\u0000\u0001\u0001\u000b\u000b\u0000\u0002\u0000\u0001\u000b\u0002" +
                "\u100c\u0000\u0003\u1002\u0001\u0004\u1000\u0002\u0005\u1002\u0003\u0006\u001b" +
                "\u0007\u001b\b\u1002\u0004\t\u1002\u0005\n\u1002\u0006\u000b\u1009\u0007";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<RdsTmcTrafficEvent> parser = PARSER;
          if (parser == null) {
            synchronized (RdsTmcTrafficEvent.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<RdsTmcTrafficEvent>(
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


    private static final RdsTmcTrafficEvent DEFAULT_INSTANCE;
    static {
      RdsTmcTrafficEvent defaultInstance = new RdsTmcTrafficEvent();
      DEFAULT_INSTANCE = defaultInstance;
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        RdsTmcTrafficEvent.class, defaultInstance);
    }

    public static RdsTmcTrafficEvent getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<RdsTmcTrafficEvent> PARSER;

    public static com.google.protobuf.Parser<RdsTmcTrafficEvent> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface RdsTmcTrafficEventOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    int getId();

    boolean hasEffectCode();
    int getEffectCodeValue();
    com.obsatro.sdk.traffic.client.protos.TrafficCommon.EffectCode getEffectCode();

    boolean hasAbsoluteAverageSpeedInMetersPerHour();
    long getAbsoluteAverageSpeedInMetersPerHour();

    boolean hasRelativeAverageSpeedInPercent();
    double getRelativeAverageSpeedInPercent();

    boolean hasDelayInSeconds();
    long getDelayInSeconds();

    java.util.List<com.obsatro.sdk.traffic.client.protos.TrafficCommon.Cause> 
        getCausesList();
    com.obsatro.sdk.traffic.client.protos.TrafficCommon.Cause getCauses(int index);
    int getCausesCount();

    java.util.List<RdsTmcEventDescription>
        getDescriptionsList();
    RdsTmcEventDescription getDescriptions(int index);
    int getDescriptionsCount();

    boolean hasStartTime();
    long getStartTime();

    boolean hasStopTime();
    long getStopTime();

    boolean hasExpirationTime();
    long getExpirationTime();

    boolean hasLocation();
    RdsTmcLocation getLocation();
  }
  public  static final class RdsTmcLocation extends
      com.google.protobuf.GeneratedMessageLite<
          RdsTmcLocation, RdsTmcLocation.Builder> implements
      RdsTmcLocationOrBuilder {
    private RdsTmcLocation() {
    }
    private int bitField0_;
    public static final int TMCTABLE_FIELD_NUMBER = 1;
    private TmcTable tmcTable_;
    @java.lang.Override
    public boolean hasTmcTable() {
      return ((bitField0_ & 0x00000001) != 0);
    }
    @java.lang.Override
    public TmcTable getTmcTable() {
      return tmcTable_ == null ? TmcTable.getDefaultInstance() : tmcTable_;
    }
    private void setTmcTable(TmcTable value) {
      value.getClass();
  tmcTable_ = value;
      bitField0_ |= 0x00000001;
      }
    @java.lang.SuppressWarnings({"ReferenceEquality"})
    private void mergeTmcTable(TmcTable value) {
      value.getClass();
  if (tmcTable_ != null &&
          tmcTable_ != TmcTable.getDefaultInstance()) {
        tmcTable_ =
          TmcTable.newBuilder(tmcTable_).mergeFrom(value).buildPartial();
      } else {
        tmcTable_ = value;
      }
      bitField0_ |= 0x00000001;
    }
    private void clearTmcTable() {  tmcTable_ = null;
      bitField0_ = (bitField0_ & ~0x00000001);
    }

    public static final int STARTLOCATION_FIELD_NUMBER = 2;
    private int startLocation_;
    @java.lang.Override
    public int getStartLocation() {
      return startLocation_;
    }
    private void setStartLocation(int value) {
      
      startLocation_ = value;
    }
    private void clearStartLocation() {
      
      startLocation_ = 0;
    }

    public static final int EXTENT_FIELD_NUMBER = 3;
    private int extent_;
    @java.lang.Override
    public int getExtent() {
      return extent_;
    }
    private void setExtent(int value) {
      
      extent_ = value;
    }
    private void clearExtent() {
      
      extent_ = 0;
    }

    public static final int POSITIVEDIRECTION_FIELD_NUMBER = 4;
    private boolean positiveDirection_;
    @java.lang.Override
    public boolean getPositiveDirection() {
      return positiveDirection_;
    }
    private void setPositiveDirection(boolean value) {
      
      positiveDirection_ = value;
    }
    private void clearPositiveDirection() {
      
      positiveDirection_ = false;
    }

    public static final int BIDIRECTIONAL_FIELD_NUMBER = 5;
    private boolean bidirectional_;
    @java.lang.Override
    public boolean getBidirectional() {
      return bidirectional_;
    }
    private void setBidirectional(boolean value) {
      
      bidirectional_ = value;
    }
    private void clearBidirectional() {
      
      bidirectional_ = false;
    }

    public static final int LENGTHAFFECTEDINMETERS_FIELD_NUMBER = 6;
    private long lengthAffectedInMeters_;
    @java.lang.Override
    public boolean hasLengthAffectedInMeters() {
      return ((bitField0_ & 0x00000002) != 0);
    }
    @java.lang.Override
    public long getLengthAffectedInMeters() {
      return lengthAffectedInMeters_;
    }
    private void setLengthAffectedInMeters(long value) {
      bitField0_ |= 0x00000002;
      lengthAffectedInMeters_ = value;
    }
    private void clearLengthAffectedInMeters() {
      bitField0_ = (bitField0_ & ~0x00000002);
      lengthAffectedInMeters_ = 0L;
    }

    public static final int HAZARDDISTANCEINMETERS_FIELD_NUMBER = 7;
    private long hazardDistanceInMeters_;
    @java.lang.Override
    public boolean hasHazardDistanceInMeters() {
      return ((bitField0_ & 0x00000004) != 0);
    }
    @java.lang.Override
    public long getHazardDistanceInMeters() {
      return hazardDistanceInMeters_;
    }
    private void setHazardDistanceInMeters(long value) {
      bitField0_ |= 0x00000004;
      hazardDistanceInMeters_ = value;
    }
    private void clearHazardDistanceInMeters() {
      bitField0_ = (bitField0_ & ~0x00000004);
      hazardDistanceInMeters_ = 0L;
    }

    public static RdsTmcLocation parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static RdsTmcLocation parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static RdsTmcLocation parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static RdsTmcLocation parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static RdsTmcLocation parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static RdsTmcLocation parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static RdsTmcLocation parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static RdsTmcLocation parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static RdsTmcLocation parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static RdsTmcLocation parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static RdsTmcLocation parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static RdsTmcLocation parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(RdsTmcLocation prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

  public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          RdsTmcLocation, Builder> implements
        RdsTmcLocationOrBuilder {
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      @java.lang.Override
      public boolean hasTmcTable() {
        return instance.hasTmcTable();
      }
      @java.lang.Override
      public TmcTable getTmcTable() {
        return instance.getTmcTable();
      }
      public Builder setTmcTable(TmcTable value) {
        copyOnWrite();
        instance.setTmcTable(value);
        return this;
        }
      public Builder setTmcTable(
          TmcTable.Builder builderForValue) {
        copyOnWrite();
        instance.setTmcTable(builderForValue.build());
        return this;
        }
      public Builder mergeTmcTable(TmcTable value) {
        copyOnWrite();
        instance.mergeTmcTable(value);
        return this;
        }
      public Builder clearTmcTable() {  copyOnWrite();
        instance.clearTmcTable();
        return this;
      }

      @java.lang.Override
      public int getStartLocation() {
        return instance.getStartLocation();
      }
      public Builder setStartLocation(int value) {
        copyOnWrite();
        instance.setStartLocation(value);
        return this;
        }
      public Builder clearStartLocation() {
        copyOnWrite();
        instance.clearStartLocation();
        return this;
      }

      @java.lang.Override
      public int getExtent() {
        return instance.getExtent();
      }
      public Builder setExtent(int value) {
        copyOnWrite();
        instance.setExtent(value);
        return this;
        }
      public Builder clearExtent() {
        copyOnWrite();
        instance.clearExtent();
        return this;
      }

      @java.lang.Override
      public boolean getPositiveDirection() {
        return instance.getPositiveDirection();
      }
      public Builder setPositiveDirection(boolean value) {
        copyOnWrite();
        instance.setPositiveDirection(value);
        return this;
        }
      public Builder clearPositiveDirection() {
        copyOnWrite();
        instance.clearPositiveDirection();
        return this;
      }

      @java.lang.Override
      public boolean getBidirectional() {
        return instance.getBidirectional();
      }
      public Builder setBidirectional(boolean value) {
        copyOnWrite();
        instance.setBidirectional(value);
        return this;
        }
      public Builder clearBidirectional() {
        copyOnWrite();
        instance.clearBidirectional();
        return this;
      }

      @java.lang.Override
      public boolean hasLengthAffectedInMeters() {
        return instance.hasLengthAffectedInMeters();
      }
      @java.lang.Override
      public long getLengthAffectedInMeters() {
        return instance.getLengthAffectedInMeters();
      }
      public Builder setLengthAffectedInMeters(long value) {
        copyOnWrite();
        instance.setLengthAffectedInMeters(value);
        return this;
        }
      public Builder clearLengthAffectedInMeters() {
        copyOnWrite();
        instance.clearLengthAffectedInMeters();
        return this;
      }

      @java.lang.Override
      public boolean hasHazardDistanceInMeters() {
        return instance.hasHazardDistanceInMeters();
      }
      @java.lang.Override
      public long getHazardDistanceInMeters() {
        return instance.getHazardDistanceInMeters();
      }
      public Builder setHazardDistanceInMeters(long value) {
        copyOnWrite();
        instance.setHazardDistanceInMeters(value);
        return this;
        }
      public Builder clearHazardDistanceInMeters() {
        copyOnWrite();
        instance.clearHazardDistanceInMeters();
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
          return new RdsTmcLocation();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            java.lang.Object[] objects = new java.lang.Object[] {
              "bitField0_",
              "tmcTable_",
              "startLocation_",
              "extent_",
              "positiveDirection_",
              "bidirectional_",
              "lengthAffectedInMeters_",
              "hazardDistanceInMeters_",
            };
            java.lang.String info =
                "\u0000\u0007\u0000\u0001\u0001\u0007\u0007\u0000\u0000\u0000\u0001\u1009\u0000" +
                "\u0002\u000b\u0003\u000b\u0004\u0007\u0005\u0007\u0006\u1002\u0001\u0007\u1002" +
                "\u0002";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<RdsTmcLocation> parser = PARSER;
          if (parser == null) {
            synchronized (RdsTmcLocation.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<RdsTmcLocation>(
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


    private static final RdsTmcLocation DEFAULT_INSTANCE;
    static {
      RdsTmcLocation defaultInstance = new RdsTmcLocation();
      DEFAULT_INSTANCE = defaultInstance;
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        RdsTmcLocation.class, defaultInstance);
    }

    public static RdsTmcLocation getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<RdsTmcLocation> PARSER;

    public static com.google.protobuf.Parser<RdsTmcLocation> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface RdsTmcLocationOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    boolean hasTmcTable();
    TmcTable getTmcTable();

    int getStartLocation();

    int getExtent();

    boolean getPositiveDirection();

    boolean getBidirectional();

    boolean hasLengthAffectedInMeters();
    long getLengthAffectedInMeters();

    boolean hasHazardDistanceInMeters();
    long getHazardDistanceInMeters();
  }
  public  static final class RdsTmcEventDescription extends
      com.google.protobuf.GeneratedMessageLite<
          RdsTmcEventDescription, RdsTmcEventDescription.Builder> implements
      RdsTmcEventDescriptionOrBuilder {
    private RdsTmcEventDescription() {
    }
    private int bitField0_;
    public static final int EVENTCODE_FIELD_NUMBER = 1;
    private int eventCode_;
    @java.lang.Override
    public int getEventCode() {
      return eventCode_;
    }
    private void setEventCode(int value) {
      
      eventCode_ = value;
    }
    private void clearEventCode() {
      
      eventCode_ = 0;
    }

    public static final int QUANTIFIERTYPE_FIELD_NUMBER = 2;
    private int quantifierType_;
    @java.lang.Override
    public boolean hasQuantifierType() {
      return ((bitField0_ & 0x00000001) != 0);
    }
    @java.lang.Override
    public int getQuantifierType() {
      return quantifierType_;
    }
    private void setQuantifierType(int value) {
      bitField0_ |= 0x00000001;
      quantifierType_ = value;
    }
    private void clearQuantifierType() {
      bitField0_ = (bitField0_ & ~0x00000001);
      quantifierType_ = 0;
    }

    public static final int QUANTIFIERVALUE_FIELD_NUMBER = 3;
    private int quantifierValue_;
    @java.lang.Override
    public boolean hasQuantifierValue() {
      return ((bitField0_ & 0x00000002) != 0);
    }
    @java.lang.Override
    public int getQuantifierValue() {
      return quantifierValue_;
    }
    private void setQuantifierValue(int value) {
      bitField0_ |= 0x00000002;
      quantifierValue_ = value;
    }
    private void clearQuantifierValue() {
      bitField0_ = (bitField0_ & ~0x00000002);
      quantifierValue_ = 0;
    }

    public static RdsTmcEventDescription parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static RdsTmcEventDescription parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static RdsTmcEventDescription parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static RdsTmcEventDescription parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static RdsTmcEventDescription parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static RdsTmcEventDescription parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static RdsTmcEventDescription parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static RdsTmcEventDescription parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static RdsTmcEventDescription parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static RdsTmcEventDescription parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static RdsTmcEventDescription parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static RdsTmcEventDescription parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(RdsTmcEventDescription prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

  public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          RdsTmcEventDescription, Builder> implements
        RdsTmcEventDescriptionOrBuilder {
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      @java.lang.Override
      public int getEventCode() {
        return instance.getEventCode();
      }
      public Builder setEventCode(int value) {
        copyOnWrite();
        instance.setEventCode(value);
        return this;
        }
      public Builder clearEventCode() {
        copyOnWrite();
        instance.clearEventCode();
        return this;
      }

      @java.lang.Override
      public boolean hasQuantifierType() {
        return instance.hasQuantifierType();
      }
      @java.lang.Override
      public int getQuantifierType() {
        return instance.getQuantifierType();
      }
      public Builder setQuantifierType(int value) {
        copyOnWrite();
        instance.setQuantifierType(value);
        return this;
        }
      public Builder clearQuantifierType() {
        copyOnWrite();
        instance.clearQuantifierType();
        return this;
      }

      @java.lang.Override
      public boolean hasQuantifierValue() {
        return instance.hasQuantifierValue();
      }
      @java.lang.Override
      public int getQuantifierValue() {
        return instance.getQuantifierValue();
      }
      public Builder setQuantifierValue(int value) {
        copyOnWrite();
        instance.setQuantifierValue(value);
        return this;
        }
      public Builder clearQuantifierValue() {
        copyOnWrite();
        instance.clearQuantifierValue();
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
          return new RdsTmcEventDescription();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            java.lang.Object[] objects = new java.lang.Object[] {
              "bitField0_",
              "eventCode_",
              "quantifierType_",
              "quantifierValue_",
            };
            java.lang.String info =
                "\u0000\u0003\u0000\u0001\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u000b\u0002" +
                "\u100b\u0000\u0003\u100b\u0001";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<RdsTmcEventDescription> parser = PARSER;
          if (parser == null) {
            synchronized (RdsTmcEventDescription.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<RdsTmcEventDescription>(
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


    private static final RdsTmcEventDescription DEFAULT_INSTANCE;
    static {
      RdsTmcEventDescription defaultInstance = new RdsTmcEventDescription();
      DEFAULT_INSTANCE = defaultInstance;
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        RdsTmcEventDescription.class, defaultInstance);
    }

    public static RdsTmcEventDescription getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<RdsTmcEventDescription> PARSER;

    public static com.google.protobuf.Parser<RdsTmcEventDescription> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface RdsTmcEventDescriptionOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    int getEventCode();

    boolean hasQuantifierType();
    int getQuantifierType();

    boolean hasQuantifierValue();
    int getQuantifierValue();
  }
  public  static final class TmcTables extends
      com.google.protobuf.GeneratedMessageLite<
          TmcTables, TmcTables.Builder> implements
      TmcTablesOrBuilder {
    private TmcTables() {
      tmcTables_ = emptyProtobufList();
    }
    public static final int TMCTABLES_FIELD_NUMBER = 1;
    private com.google.protobuf.Internal.ProtobufList<TmcTable> tmcTables_;
    @java.lang.Override
    public java.util.List<TmcTable> getTmcTablesList() {
      return tmcTables_;
    }
    public java.util.List<? extends TmcTableOrBuilder>
        getTmcTablesOrBuilderList() {
      return tmcTables_;
    }
    @java.lang.Override
    public int getTmcTablesCount() {
      return tmcTables_.size();
    }
    @java.lang.Override
    public TmcTable getTmcTables(int index) {
      return tmcTables_.get(index);
    }
    public TmcTableOrBuilder getTmcTablesOrBuilder(
        int index) {
      return tmcTables_.get(index);
    }
    private void ensureTmcTablesIsMutable() {
      com.google.protobuf.Internal.ProtobufList<TmcTable> tmp = tmcTables_;
      if (!tmp.isModifiable()) {
        tmcTables_ =
            com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
       }
    }
    private void setTmcTables(
        int index, TmcTable value) {
      value.getClass();
  ensureTmcTablesIsMutable();
      tmcTables_.set(index, value);
    }
    private void addTmcTables(TmcTable value) {
      value.getClass();
  ensureTmcTablesIsMutable();
      tmcTables_.add(value);
    }
    private void addTmcTables(
        int index, TmcTable value) {
      value.getClass();
  ensureTmcTablesIsMutable();
      tmcTables_.add(index, value);
    }
    private void addAllTmcTables(
        Iterable<? extends TmcTable> values) {
      ensureTmcTablesIsMutable();
      com.google.protobuf.AbstractMessageLite.addAll(
          values, tmcTables_);
    }
    private void clearTmcTables() {
      tmcTables_ = emptyProtobufList();
    }
    private void removeTmcTables(
        int index) {
      ensureTmcTablesIsMutable();
      tmcTables_.remove(index);
    }

    public static TmcTables parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static TmcTables parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static TmcTables parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static TmcTables parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static TmcTables parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static TmcTables parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static TmcTables parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static TmcTables parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static TmcTables parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static TmcTables parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static TmcTables parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static TmcTables parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(TmcTables prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

  public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          TmcTables, Builder> implements
        TmcTablesOrBuilder {
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      @java.lang.Override
      public java.util.List<TmcTable> getTmcTablesList() {
        return java.util.Collections.unmodifiableList(
            instance.getTmcTablesList());
      }
      @java.lang.Override
      public int getTmcTablesCount() {
        return instance.getTmcTablesCount();
      }
      @java.lang.Override
      public TmcTable getTmcTables(int index) {
        return instance.getTmcTables(index);
      }
      public Builder setTmcTables(
          int index, TmcTable value) {
        copyOnWrite();
        instance.setTmcTables(index, value);
        return this;
        }
      public Builder setTmcTables(
          int index, TmcTable.Builder builderForValue) {
        copyOnWrite();
        instance.setTmcTables(index, builderForValue.build());
        return this;
        }
      public Builder addTmcTables(TmcTable value) {
        copyOnWrite();
        instance.addTmcTables(value);
        return this;
        }
      public Builder addTmcTables(
          int index, TmcTable value) {
        copyOnWrite();
        instance.addTmcTables(index, value);
        return this;
        }
      public Builder addTmcTables(
          TmcTable.Builder builderForValue) {
        copyOnWrite();
        instance.addTmcTables(builderForValue.build());
        return this;
        }
      public Builder addTmcTables(
          int index, TmcTable.Builder builderForValue) {
        copyOnWrite();
        instance.addTmcTables(index, builderForValue.build());
        return this;
        }
      public Builder addAllTmcTables(
          Iterable<? extends TmcTable> values) {
        copyOnWrite();
        instance.addAllTmcTables(values);
        return this;
        }
      public Builder clearTmcTables() {
        copyOnWrite();
        instance.clearTmcTables();
        return this;
        }
      public Builder removeTmcTables(
          int index) {
        copyOnWrite();
        instance.removeTmcTables(index);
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
          return new TmcTables();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            java.lang.Object[] objects = new java.lang.Object[] {
              "tmcTables_",
              TmcTable.class,
            };
            java.lang.String info =
                "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0001\u0000\u0001\u001b";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<TmcTables> parser = PARSER;
          if (parser == null) {
            synchronized (TmcTables.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<TmcTables>(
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


    private static final TmcTables DEFAULT_INSTANCE;
    static {
      TmcTables defaultInstance = new TmcTables();
      DEFAULT_INSTANCE = defaultInstance;
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        TmcTables.class, defaultInstance);
    }

    public static TmcTables getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<TmcTables> PARSER;

    public static com.google.protobuf.Parser<TmcTables> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface TmcTablesOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    java.util.List<TmcTable>
        getTmcTablesList();
    TmcTable getTmcTables(int index);
    int getTmcTablesCount();
  }
  public  static final class TmcTable extends
      com.google.protobuf.GeneratedMessageLite<
          TmcTable, TmcTable.Builder> implements
      TmcTableOrBuilder {
    private TmcTable() {
      version_ = "";
    }
    private int bitField0_;
    public static final int COUNTRYCODE_FIELD_NUMBER = 1;
    private int countryCode_;
    @java.lang.Override
    public int getCountryCode() {
      return countryCode_;
    }
    private void setCountryCode(int value) {
      
      countryCode_ = value;
    }
    private void clearCountryCode() {
      
      countryCode_ = 0;
    }

    public static final int EXTENDEDCOUNTRYCODE_FIELD_NUMBER = 2;
    private int extendedCountryCode_;
    @java.lang.Override
    public boolean hasExtendedCountryCode() {
      return ((bitField0_ & 0x00000001) != 0);
    }
    @java.lang.Override
    public int getExtendedCountryCode() {
      return extendedCountryCode_;
    }
    private void setExtendedCountryCode(int value) {
      bitField0_ |= 0x00000001;
      extendedCountryCode_ = value;
    }
    private void clearExtendedCountryCode() {
      bitField0_ = (bitField0_ & ~0x00000001);
      extendedCountryCode_ = 0;
    }

    public static final int LOCATIONTABLENUMBER_FIELD_NUMBER = 3;
    private int locationTableNumber_;
    @java.lang.Override
    public int getLocationTableNumber() {
      return locationTableNumber_;
    }
    private void setLocationTableNumber(int value) {
      
      locationTableNumber_ = value;
    }
    private void clearLocationTableNumber() {
      
      locationTableNumber_ = 0;
    }

    public static final int VERSION_FIELD_NUMBER = 4;
    private java.lang.String version_;
    @java.lang.Override
    public boolean hasVersion() {
      return ((bitField0_ & 0x00000002) != 0);
    }
    @java.lang.Override
    public java.lang.String getVersion() {
      return version_;
    }
    @java.lang.Override
    public com.google.protobuf.ByteString
        getVersionBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(version_);
    }
    private void setVersion(
        java.lang.String value) {
      value.getClass();
  bitField0_ |= 0x00000002;
      version_ = value;
    }
    private void clearVersion() {
      bitField0_ = (bitField0_ & ~0x00000002);
      version_ = getDefaultInstance().getVersion();
    }
    private void setVersionBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      version_ = value.toStringUtf8();
      bitField0_ |= 0x00000002;
    }

    public static TmcTable parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static TmcTable parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static TmcTable parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static TmcTable parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static TmcTable parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static TmcTable parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static TmcTable parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static TmcTable parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static TmcTable parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static TmcTable parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static TmcTable parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static TmcTable parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(TmcTable prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

  public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          TmcTable, Builder> implements
        TmcTableOrBuilder {
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      @java.lang.Override
      public int getCountryCode() {
        return instance.getCountryCode();
      }
      public Builder setCountryCode(int value) {
        copyOnWrite();
        instance.setCountryCode(value);
        return this;
        }
      public Builder clearCountryCode() {
        copyOnWrite();
        instance.clearCountryCode();
        return this;
      }

      @java.lang.Override
      public boolean hasExtendedCountryCode() {
        return instance.hasExtendedCountryCode();
      }
      @java.lang.Override
      public int getExtendedCountryCode() {
        return instance.getExtendedCountryCode();
      }
      public Builder setExtendedCountryCode(int value) {
        copyOnWrite();
        instance.setExtendedCountryCode(value);
        return this;
        }
      public Builder clearExtendedCountryCode() {
        copyOnWrite();
        instance.clearExtendedCountryCode();
        return this;
      }

      @java.lang.Override
      public int getLocationTableNumber() {
        return instance.getLocationTableNumber();
      }
      public Builder setLocationTableNumber(int value) {
        copyOnWrite();
        instance.setLocationTableNumber(value);
        return this;
        }
      public Builder clearLocationTableNumber() {
        copyOnWrite();
        instance.clearLocationTableNumber();
        return this;
      }

      @java.lang.Override
      public boolean hasVersion() {
        return instance.hasVersion();
      }
      @java.lang.Override
      public java.lang.String getVersion() {
        return instance.getVersion();
      }
      @java.lang.Override
      public com.google.protobuf.ByteString
          getVersionBytes() {
        return instance.getVersionBytes();
      }
      public Builder setVersion(
          java.lang.String value) {
        copyOnWrite();
        instance.setVersion(value);
        return this;
      }
      public Builder clearVersion() {
        copyOnWrite();
        instance.clearVersion();
        return this;
      }
      public Builder setVersionBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setVersionBytes(value);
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
          return new TmcTable();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            java.lang.Object[] objects = new java.lang.Object[] {
              "bitField0_",
              "countryCode_",
              "extendedCountryCode_",
              "locationTableNumber_",
              "version_",
            };
            java.lang.String info =
                "\u0000\u0004\u0000\u0001\u0001\u0004\u0004\u0000\u0000\u0000\u0001\u000b\u0002" +
                "\u100b\u0000\u0003\u0004\u0004\u1208\u0001";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<TmcTable> parser = PARSER;
          if (parser == null) {
            synchronized (TmcTable.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<TmcTable>(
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


    private static final TmcTable DEFAULT_INSTANCE;
    static {
      TmcTable defaultInstance = new TmcTable();
      DEFAULT_INSTANCE = defaultInstance;
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        TmcTable.class, defaultInstance);
    }

    public static TmcTable getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<TmcTable> PARSER;

    public static com.google.protobuf.Parser<TmcTable> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface TmcTableOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    int getCountryCode();

    boolean hasExtendedCountryCode();
    int getExtendedCountryCode();

    int getLocationTableNumber();

    boolean hasVersion();
    java.lang.String getVersion();
    com.google.protobuf.ByteString
        getVersionBytes();
  }
}
