package com.obsatro.sdk.navigation.lanepathgenerator.protos;

public final class LaneGuidanceListOuterClass {
  private LaneGuidanceListOuterClass() {}
  public interface LaneGuidanceListOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <code>int32 start_offset_in_centimeters = 1;</code>
     * @return The startOffsetInCentimeters.
     */
    int getStartOffsetInCentimeters();

    /**
     * <code>int32 end_offset_in_centimeters = 2;</code>
     * @return The endOffsetInCentimeters.
     */
    int getEndOffsetInCentimeters();

    /**
     * <code>repeated LaneLevelRoute lane_level_routes = 4;</code>
     */
    java.util.List<com.obsatro.sdk.navigation.lanepathgenerator.protos.LaneGuidanceListOuterClass.LaneLevelRoute> 
        getLaneLevelRoutesList();
    /**
     * <code>repeated LaneLevelRoute lane_level_routes = 4;</code>
     */
    com.obsatro.sdk.navigation.lanepathgenerator.protos.LaneGuidanceListOuterClass.LaneLevelRoute getLaneLevelRoutes(int index);
    /**
     * <code>repeated LaneLevelRoute lane_level_routes = 4;</code>
     */
    int getLaneLevelRoutesCount();
  }
  public static final class LaneGuidanceList extends
      com.google.protobuf.GeneratedMessageLite<
          LaneGuidanceList, LaneGuidanceList.Builder> implements
      LaneGuidanceListOrBuilder {
    private LaneGuidanceList() {
      laneLevelRoutes_ = emptyProtobufList();
    }
    public static final int START_OFFSET_IN_CENTIMETERS_FIELD_NUMBER = 1;
    private int startOffsetInCentimeters_;
    /**
     * <code>int32 start_offset_in_centimeters = 1;</code>
     * @return The startOffsetInCentimeters.
     */
    @java.lang.Override
    public int getStartOffsetInCentimeters() {
      return startOffsetInCentimeters_;
    }
    /**
     * <code>int32 start_offset_in_centimeters = 1;</code>
     * @param value The startOffsetInCentimeters to set.
     */
    private void setStartOffsetInCentimeters(int value) {

      startOffsetInCentimeters_ = value;
    }
    /**
     * <code>int32 start_offset_in_centimeters = 1;</code>
     */
    private void clearStartOffsetInCentimeters() {

      startOffsetInCentimeters_ = 0;
    }

    public static final int END_OFFSET_IN_CENTIMETERS_FIELD_NUMBER = 2;
    private int endOffsetInCentimeters_;
    /**
     * <code>int32 end_offset_in_centimeters = 2;</code>
     * @return The endOffsetInCentimeters.
     */
    @java.lang.Override
    public int getEndOffsetInCentimeters() {
      return endOffsetInCentimeters_;
    }
    /**
     * <code>int32 end_offset_in_centimeters = 2;</code>
     * @param value The endOffsetInCentimeters to set.
     */
    private void setEndOffsetInCentimeters(int value) {

      endOffsetInCentimeters_ = value;
    }
    /**
     * <code>int32 end_offset_in_centimeters = 2;</code>
     */
    private void clearEndOffsetInCentimeters() {

      endOffsetInCentimeters_ = 0;
    }

    public static final int LANE_LEVEL_ROUTES_FIELD_NUMBER = 4;
    private com.google.protobuf.Internal.ProtobufList<com.obsatro.sdk.navigation.lanepathgenerator.protos.LaneGuidanceListOuterClass.LaneLevelRoute> laneLevelRoutes_;
    /**
     * <code>repeated LaneLevelRoute lane_level_routes = 4;</code>
     */
    @java.lang.Override
    public java.util.List<com.obsatro.sdk.navigation.lanepathgenerator.protos.LaneGuidanceListOuterClass.LaneLevelRoute> getLaneLevelRoutesList() {
      return laneLevelRoutes_;
    }
    /**
     * <code>repeated LaneLevelRoute lane_level_routes = 4;</code>
     */
    public java.util.List<? extends com.obsatro.sdk.navigation.lanepathgenerator.protos.LaneGuidanceListOuterClass.LaneLevelRouteOrBuilder> 
        getLaneLevelRoutesOrBuilderList() {
      return laneLevelRoutes_;
    }
    /**
     * <code>repeated LaneLevelRoute lane_level_routes = 4;</code>
     */
    @java.lang.Override
    public int getLaneLevelRoutesCount() {
      return laneLevelRoutes_.size();
    }
    /**
     * <code>repeated LaneLevelRoute lane_level_routes = 4;</code>
     */
    @java.lang.Override
    public com.obsatro.sdk.navigation.lanepathgenerator.protos.LaneGuidanceListOuterClass.LaneLevelRoute getLaneLevelRoutes(int index) {
      return laneLevelRoutes_.get(index);
    }
    /**
     * <code>repeated LaneLevelRoute lane_level_routes = 4;</code>
     */
    public com.obsatro.sdk.navigation.lanepathgenerator.protos.LaneGuidanceListOuterClass.LaneLevelRouteOrBuilder getLaneLevelRoutesOrBuilder(
        int index) {
      return laneLevelRoutes_.get(index);
    }
    private void ensureLaneLevelRoutesIsMutable() {
      com.google.protobuf.Internal.ProtobufList<com.obsatro.sdk.navigation.lanepathgenerator.protos.LaneGuidanceListOuterClass.LaneLevelRoute> tmp = laneLevelRoutes_;
      if (!tmp.isModifiable()) {
        laneLevelRoutes_ =
            com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
       }
    }

    /**
     * <code>repeated LaneLevelRoute lane_level_routes = 4;</code>
     */
    private void setLaneLevelRoutes(
        int index, com.obsatro.sdk.navigation.lanepathgenerator.protos.LaneGuidanceListOuterClass.LaneLevelRoute value) {
      value.getClass();
  ensureLaneLevelRoutesIsMutable();
      laneLevelRoutes_.set(index, value);
    }
    /**
     * <code>repeated LaneLevelRoute lane_level_routes = 4;</code>
     */
    private void addLaneLevelRoutes(com.obsatro.sdk.navigation.lanepathgenerator.protos.LaneGuidanceListOuterClass.LaneLevelRoute value) {
      value.getClass();
  ensureLaneLevelRoutesIsMutable();
      laneLevelRoutes_.add(value);
    }
    /**
     * <code>repeated LaneLevelRoute lane_level_routes = 4;</code>
     */
    private void addLaneLevelRoutes(
        int index, com.obsatro.sdk.navigation.lanepathgenerator.protos.LaneGuidanceListOuterClass.LaneLevelRoute value) {
      value.getClass();
  ensureLaneLevelRoutesIsMutable();
      laneLevelRoutes_.add(index, value);
    }
    /**
     * <code>repeated LaneLevelRoute lane_level_routes = 4;</code>
     */
    private void addAllLaneLevelRoutes(
        Iterable<? extends com.obsatro.sdk.navigation.lanepathgenerator.protos.LaneGuidanceListOuterClass.LaneLevelRoute> values) {
      ensureLaneLevelRoutesIsMutable();
      com.google.protobuf.AbstractMessageLite.addAll(
          values, laneLevelRoutes_);
    }
    /**
     * <code>repeated LaneLevelRoute lane_level_routes = 4;</code>
     */
    private void clearLaneLevelRoutes() {
      laneLevelRoutes_ = emptyProtobufList();
    }
    /**
     * <code>repeated LaneLevelRoute lane_level_routes = 4;</code>
     */
    private void removeLaneLevelRoutes(int index) {
      ensureLaneLevelRoutesIsMutable();
      laneLevelRoutes_.remove(index);
    }

    public static com.obsatro.sdk.navigation.lanepathgenerator.protos.LaneGuidanceListOuterClass.LaneGuidanceList parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static com.obsatro.sdk.navigation.lanepathgenerator.protos.LaneGuidanceListOuterClass.LaneGuidanceList parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.obsatro.sdk.navigation.lanepathgenerator.protos.LaneGuidanceListOuterClass.LaneGuidanceList parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static com.obsatro.sdk.navigation.lanepathgenerator.protos.LaneGuidanceListOuterClass.LaneGuidanceList parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.obsatro.sdk.navigation.lanepathgenerator.protos.LaneGuidanceListOuterClass.LaneGuidanceList parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static com.obsatro.sdk.navigation.lanepathgenerator.protos.LaneGuidanceListOuterClass.LaneGuidanceList parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.obsatro.sdk.navigation.lanepathgenerator.protos.LaneGuidanceListOuterClass.LaneGuidanceList parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static com.obsatro.sdk.navigation.lanepathgenerator.protos.LaneGuidanceListOuterClass.LaneGuidanceList parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static com.obsatro.sdk.navigation.lanepathgenerator.protos.LaneGuidanceListOuterClass.LaneGuidanceList parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static com.obsatro.sdk.navigation.lanepathgenerator.protos.LaneGuidanceListOuterClass.LaneGuidanceList parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static com.obsatro.sdk.navigation.lanepathgenerator.protos.LaneGuidanceListOuterClass.LaneGuidanceList parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static com.obsatro.sdk.navigation.lanepathgenerator.protos.LaneGuidanceListOuterClass.LaneGuidanceList parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(com.obsatro.sdk.navigation.lanepathgenerator.protos.LaneGuidanceListOuterClass.LaneGuidanceList prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          com.obsatro.sdk.navigation.lanepathgenerator.protos.LaneGuidanceListOuterClass.LaneGuidanceList, Builder> implements
        com.obsatro.sdk.navigation.lanepathgenerator.protos.LaneGuidanceListOuterClass.LaneGuidanceListOrBuilder {
      // Construct using com.obsatro.sdk.navigation.lanepathgenerator.protos.LaneGuidanceListOuterClass.LaneGuidanceList.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * <code>int32 start_offset_in_centimeters = 1;</code>
       * @return The startOffsetInCentimeters.
       */
      @java.lang.Override
      public int getStartOffsetInCentimeters() {
        return instance.getStartOffsetInCentimeters();
      }
      /**
       * <code>int32 start_offset_in_centimeters = 1;</code>
       * @param value The startOffsetInCentimeters to set.
       * @return This builder for chaining.
       */
      public Builder setStartOffsetInCentimeters(int value) {
        copyOnWrite();
        instance.setStartOffsetInCentimeters(value);
        return this;
      }
      /**
       * <code>int32 start_offset_in_centimeters = 1;</code>
       * @return This builder for chaining.
       */
      public Builder clearStartOffsetInCentimeters() {
        copyOnWrite();
        instance.clearStartOffsetInCentimeters();
        return this;
      }

      /**
       * <code>int32 end_offset_in_centimeters = 2;</code>
       * @return The endOffsetInCentimeters.
       */
      @java.lang.Override
      public int getEndOffsetInCentimeters() {
        return instance.getEndOffsetInCentimeters();
      }
      /**
       * <code>int32 end_offset_in_centimeters = 2;</code>
       * @param value The endOffsetInCentimeters to set.
       * @return This builder for chaining.
       */
      public Builder setEndOffsetInCentimeters(int value) {
        copyOnWrite();
        instance.setEndOffsetInCentimeters(value);
        return this;
      }
      /**
       * <code>int32 end_offset_in_centimeters = 2;</code>
       * @return This builder for chaining.
       */
      public Builder clearEndOffsetInCentimeters() {
        copyOnWrite();
        instance.clearEndOffsetInCentimeters();
        return this;
      }

      /**
       * <code>repeated LaneLevelRoute lane_level_routes = 4;</code>
       */
      @java.lang.Override
      public java.util.List<com.obsatro.sdk.navigation.lanepathgenerator.protos.LaneGuidanceListOuterClass.LaneLevelRoute> getLaneLevelRoutesList() {
        return java.util.Collections.unmodifiableList(
            instance.getLaneLevelRoutesList());
      }
      /**
       * <code>repeated LaneLevelRoute lane_level_routes = 4;</code>
       */
      @java.lang.Override
      public int getLaneLevelRoutesCount() {
        return instance.getLaneLevelRoutesCount();
      }/**
       * <code>repeated LaneLevelRoute lane_level_routes = 4;</code>
       */
      @java.lang.Override
      public com.obsatro.sdk.navigation.lanepathgenerator.protos.LaneGuidanceListOuterClass.LaneLevelRoute getLaneLevelRoutes(int index) {
        return instance.getLaneLevelRoutes(index);
      }
      /**
       * <code>repeated LaneLevelRoute lane_level_routes = 4;</code>
       */
      public Builder setLaneLevelRoutes(
          int index, com.obsatro.sdk.navigation.lanepathgenerator.protos.LaneGuidanceListOuterClass.LaneLevelRoute value) {
        copyOnWrite();
        instance.setLaneLevelRoutes(index, value);
        return this;
      }
      /**
       * <code>repeated LaneLevelRoute lane_level_routes = 4;</code>
       */
      public Builder setLaneLevelRoutes(
          int index, com.obsatro.sdk.navigation.lanepathgenerator.protos.LaneGuidanceListOuterClass.LaneLevelRoute.Builder builderForValue) {
        copyOnWrite();
        instance.setLaneLevelRoutes(index,
          builderForValue.build());
        return this;
      }
      /**
       * <code>repeated LaneLevelRoute lane_level_routes = 4;</code>
       */
      public Builder addLaneLevelRoutes(com.obsatro.sdk.navigation.lanepathgenerator.protos.LaneGuidanceListOuterClass.LaneLevelRoute value) {
        copyOnWrite();
        instance.addLaneLevelRoutes(value);
        return this;
      }
      /**
       * <code>repeated LaneLevelRoute lane_level_routes = 4;</code>
       */
      public Builder addLaneLevelRoutes(
          int index, com.obsatro.sdk.navigation.lanepathgenerator.protos.LaneGuidanceListOuterClass.LaneLevelRoute value) {
        copyOnWrite();
        instance.addLaneLevelRoutes(index, value);
        return this;
      }
      /**
       * <code>repeated LaneLevelRoute lane_level_routes = 4;</code>
       */
      public Builder addLaneLevelRoutes(
          com.obsatro.sdk.navigation.lanepathgenerator.protos.LaneGuidanceListOuterClass.LaneLevelRoute.Builder builderForValue) {
        copyOnWrite();
        instance.addLaneLevelRoutes(builderForValue.build());
        return this;
      }
      /**
       * <code>repeated LaneLevelRoute lane_level_routes = 4;</code>
       */
      public Builder addLaneLevelRoutes(
          int index,
          com.obsatro.sdk.navigation.lanepathgenerator.protos.LaneGuidanceListOuterClass.LaneLevelRoute.Builder builderForValue) {
        copyOnWrite();
        instance.addLaneLevelRoutes(index, builderForValue.build());
        return this;
      }
      /**
       * <code>repeated LaneLevelRoute lane_level_routes = 4;</code>
       */
      public Builder addAllLaneLevelRoutes(
          Iterable<? extends com.obsatro.sdk.navigation.lanepathgenerator.protos.LaneGuidanceListOuterClass.LaneLevelRoute> values) {
        copyOnWrite();
        instance.addAllLaneLevelRoutes(values);
        return this;
      }
      /**
       * <code>repeated LaneLevelRoute lane_level_routes = 4;</code>
       */
      public Builder clearLaneLevelRoutes() {
        copyOnWrite();
        instance.clearLaneLevelRoutes();
        return this;
      }
      /**
       * <code>repeated LaneLevelRoute lane_level_routes = 4;</code>
       */
      public Builder removeLaneLevelRoutes(int index) {
        copyOnWrite();
        instance.removeLaneLevelRoutes(index);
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
          return new com.obsatro.sdk.navigation.lanepathgenerator.protos.LaneGuidanceListOuterClass.LaneGuidanceList();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            java.lang.Object[] objects = new java.lang.Object[] {
              "startOffsetInCentimeters_",
              "endOffsetInCentimeters_",
              "laneLevelRoutes_",
              com.obsatro.sdk.navigation.lanepathgenerator.protos.LaneGuidanceListOuterClass.LaneLevelRoute.class,
            };
            java.lang.String info =
                "\u0000\u0003\u0000\u0000\u0001\u0004\u0003\u0000\u0001\u0000\u0001\u0004\u0002" +
                "\u0004\u0004\u001b";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<com.obsatro.sdk.navigation.lanepathgenerator.protos.LaneGuidanceListOuterClass.LaneGuidanceList> parser = PARSER;
          if (parser == null) {
            synchronized (com.obsatro.sdk.navigation.lanepathgenerator.protos.LaneGuidanceListOuterClass.LaneGuidanceList.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<com.obsatro.sdk.navigation.lanepathgenerator.protos.LaneGuidanceListOuterClass.LaneGuidanceList>(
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


    private static final com.obsatro.sdk.navigation.lanepathgenerator.protos.LaneGuidanceListOuterClass.LaneGuidanceList DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new LaneGuidanceList();
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        LaneGuidanceList.class, DEFAULT_INSTANCE);
    }

    public static com.obsatro.sdk.navigation.lanepathgenerator.protos.LaneGuidanceListOuterClass.LaneGuidanceList getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<LaneGuidanceList> PARSER;

    public static com.google.protobuf.Parser<LaneGuidanceList> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }
  public interface LaneLevelRouteOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <code>int32 start_offset_in_centimeters = 1;</code>
     * @return The startOffsetInCentimeters.
     */
    int getStartOffsetInCentimeters();

    /**
     * <code>int32 end_offset_in_centimeters = 2;</code>
     * @return The endOffsetInCentimeters.
     */
    int getEndOffsetInCentimeters();

    /**
     * <code>repeated LaneLevelRouteStep steps = 3;</code>
     */
    java.util.List<com.obsatro.sdk.navigation.lanepathgenerator.protos.LaneGuidanceListOuterClass.LaneLevelRouteStep> 
        getStepsList();
    /**
     * <code>repeated LaneLevelRouteStep steps = 3;</code>
     */
    com.obsatro.sdk.navigation.lanepathgenerator.protos.LaneGuidanceListOuterClass.LaneLevelRouteStep getSteps(int index);
    /**
     * <code>repeated LaneLevelRouteStep steps = 3;</code>
     */
    int getStepsCount();
  }
  public static final class LaneLevelRoute extends
      com.google.protobuf.GeneratedMessageLite<
          LaneLevelRoute, LaneLevelRoute.Builder> implements
      LaneLevelRouteOrBuilder {
    private LaneLevelRoute() {
      steps_ = emptyProtobufList();
    }
    public static final int START_OFFSET_IN_CENTIMETERS_FIELD_NUMBER = 1;
    private int startOffsetInCentimeters_;
    /**
     * <code>int32 start_offset_in_centimeters = 1;</code>
     * @return The startOffsetInCentimeters.
     */
    @java.lang.Override
    public int getStartOffsetInCentimeters() {
      return startOffsetInCentimeters_;
    }
    /**
     * <code>int32 start_offset_in_centimeters = 1;</code>
     * @param value The startOffsetInCentimeters to set.
     */
    private void setStartOffsetInCentimeters(int value) {

      startOffsetInCentimeters_ = value;
    }
    /**
     * <code>int32 start_offset_in_centimeters = 1;</code>
     */
    private void clearStartOffsetInCentimeters() {

      startOffsetInCentimeters_ = 0;
    }

    public static final int END_OFFSET_IN_CENTIMETERS_FIELD_NUMBER = 2;
    private int endOffsetInCentimeters_;
    /**
     * <code>int32 end_offset_in_centimeters = 2;</code>
     * @return The endOffsetInCentimeters.
     */
    @java.lang.Override
    public int getEndOffsetInCentimeters() {
      return endOffsetInCentimeters_;
    }
    /**
     * <code>int32 end_offset_in_centimeters = 2;</code>
     * @param value The endOffsetInCentimeters to set.
     */
    private void setEndOffsetInCentimeters(int value) {

      endOffsetInCentimeters_ = value;
    }
    /**
     * <code>int32 end_offset_in_centimeters = 2;</code>
     */
    private void clearEndOffsetInCentimeters() {

      endOffsetInCentimeters_ = 0;
    }

    public static final int STEPS_FIELD_NUMBER = 3;
    private com.google.protobuf.Internal.ProtobufList<com.obsatro.sdk.navigation.lanepathgenerator.protos.LaneGuidanceListOuterClass.LaneLevelRouteStep> steps_;
    /**
     * <code>repeated LaneLevelRouteStep steps = 3;</code>
     */
    @java.lang.Override
    public java.util.List<com.obsatro.sdk.navigation.lanepathgenerator.protos.LaneGuidanceListOuterClass.LaneLevelRouteStep> getStepsList() {
      return steps_;
    }
    /**
     * <code>repeated LaneLevelRouteStep steps = 3;</code>
     */
    public java.util.List<? extends com.obsatro.sdk.navigation.lanepathgenerator.protos.LaneGuidanceListOuterClass.LaneLevelRouteStepOrBuilder> 
        getStepsOrBuilderList() {
      return steps_;
    }
    /**
     * <code>repeated LaneLevelRouteStep steps = 3;</code>
     */
    @java.lang.Override
    public int getStepsCount() {
      return steps_.size();
    }
    /**
     * <code>repeated LaneLevelRouteStep steps = 3;</code>
     */
    @java.lang.Override
    public com.obsatro.sdk.navigation.lanepathgenerator.protos.LaneGuidanceListOuterClass.LaneLevelRouteStep getSteps(int index) {
      return steps_.get(index);
    }
    /**
     * <code>repeated LaneLevelRouteStep steps = 3;</code>
     */
    public com.obsatro.sdk.navigation.lanepathgenerator.protos.LaneGuidanceListOuterClass.LaneLevelRouteStepOrBuilder getStepsOrBuilder(
        int index) {
      return steps_.get(index);
    }
    private void ensureStepsIsMutable() {
      com.google.protobuf.Internal.ProtobufList<com.obsatro.sdk.navigation.lanepathgenerator.protos.LaneGuidanceListOuterClass.LaneLevelRouteStep> tmp = steps_;
      if (!tmp.isModifiable()) {
        steps_ =
            com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
       }
    }

    /**
     * <code>repeated LaneLevelRouteStep steps = 3;</code>
     */
    private void setSteps(
        int index, com.obsatro.sdk.navigation.lanepathgenerator.protos.LaneGuidanceListOuterClass.LaneLevelRouteStep value) {
      value.getClass();
  ensureStepsIsMutable();
      steps_.set(index, value);
    }
    /**
     * <code>repeated LaneLevelRouteStep steps = 3;</code>
     */
    private void addSteps(com.obsatro.sdk.navigation.lanepathgenerator.protos.LaneGuidanceListOuterClass.LaneLevelRouteStep value) {
      value.getClass();
  ensureStepsIsMutable();
      steps_.add(value);
    }
    /**
     * <code>repeated LaneLevelRouteStep steps = 3;</code>
     */
    private void addSteps(
        int index, com.obsatro.sdk.navigation.lanepathgenerator.protos.LaneGuidanceListOuterClass.LaneLevelRouteStep value) {
      value.getClass();
  ensureStepsIsMutable();
      steps_.add(index, value);
    }
    /**
     * <code>repeated LaneLevelRouteStep steps = 3;</code>
     */
    private void addAllSteps(
        Iterable<? extends com.obsatro.sdk.navigation.lanepathgenerator.protos.LaneGuidanceListOuterClass.LaneLevelRouteStep> values) {
      ensureStepsIsMutable();
      com.google.protobuf.AbstractMessageLite.addAll(
          values, steps_);
    }
    /**
     * <code>repeated LaneLevelRouteStep steps = 3;</code>
     */
    private void clearSteps() {
      steps_ = emptyProtobufList();
    }
    /**
     * <code>repeated LaneLevelRouteStep steps = 3;</code>
     */
    private void removeSteps(int index) {
      ensureStepsIsMutable();
      steps_.remove(index);
    }

    public static com.obsatro.sdk.navigation.lanepathgenerator.protos.LaneGuidanceListOuterClass.LaneLevelRoute parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static com.obsatro.sdk.navigation.lanepathgenerator.protos.LaneGuidanceListOuterClass.LaneLevelRoute parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.obsatro.sdk.navigation.lanepathgenerator.protos.LaneGuidanceListOuterClass.LaneLevelRoute parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static com.obsatro.sdk.navigation.lanepathgenerator.protos.LaneGuidanceListOuterClass.LaneLevelRoute parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.obsatro.sdk.navigation.lanepathgenerator.protos.LaneGuidanceListOuterClass.LaneLevelRoute parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static com.obsatro.sdk.navigation.lanepathgenerator.protos.LaneGuidanceListOuterClass.LaneLevelRoute parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.obsatro.sdk.navigation.lanepathgenerator.protos.LaneGuidanceListOuterClass.LaneLevelRoute parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static com.obsatro.sdk.navigation.lanepathgenerator.protos.LaneGuidanceListOuterClass.LaneLevelRoute parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static com.obsatro.sdk.navigation.lanepathgenerator.protos.LaneGuidanceListOuterClass.LaneLevelRoute parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static com.obsatro.sdk.navigation.lanepathgenerator.protos.LaneGuidanceListOuterClass.LaneLevelRoute parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static com.obsatro.sdk.navigation.lanepathgenerator.protos.LaneGuidanceListOuterClass.LaneLevelRoute parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static com.obsatro.sdk.navigation.lanepathgenerator.protos.LaneGuidanceListOuterClass.LaneLevelRoute parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(com.obsatro.sdk.navigation.lanepathgenerator.protos.LaneGuidanceListOuterClass.LaneLevelRoute prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          com.obsatro.sdk.navigation.lanepathgenerator.protos.LaneGuidanceListOuterClass.LaneLevelRoute, Builder> implements
        com.obsatro.sdk.navigation.lanepathgenerator.protos.LaneGuidanceListOuterClass.LaneLevelRouteOrBuilder {
      // Construct using com.obsatro.sdk.navigation.lanepathgenerator.protos.LaneGuidanceListOuterClass.LaneLevelRoute.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * <code>int32 start_offset_in_centimeters = 1;</code>
       * @return The startOffsetInCentimeters.
       */
      @java.lang.Override
      public int getStartOffsetInCentimeters() {
        return instance.getStartOffsetInCentimeters();
      }
      /**
       * <code>int32 start_offset_in_centimeters = 1;</code>
       * @param value The startOffsetInCentimeters to set.
       * @return This builder for chaining.
       */
      public Builder setStartOffsetInCentimeters(int value) {
        copyOnWrite();
        instance.setStartOffsetInCentimeters(value);
        return this;
      }
      /**
       * <code>int32 start_offset_in_centimeters = 1;</code>
       * @return This builder for chaining.
       */
      public Builder clearStartOffsetInCentimeters() {
        copyOnWrite();
        instance.clearStartOffsetInCentimeters();
        return this;
      }

      /**
       * <code>int32 end_offset_in_centimeters = 2;</code>
       * @return The endOffsetInCentimeters.
       */
      @java.lang.Override
      public int getEndOffsetInCentimeters() {
        return instance.getEndOffsetInCentimeters();
      }
      /**
       * <code>int32 end_offset_in_centimeters = 2;</code>
       * @param value The endOffsetInCentimeters to set.
       * @return This builder for chaining.
       */
      public Builder setEndOffsetInCentimeters(int value) {
        copyOnWrite();
        instance.setEndOffsetInCentimeters(value);
        return this;
      }
      /**
       * <code>int32 end_offset_in_centimeters = 2;</code>
       * @return This builder for chaining.
       */
      public Builder clearEndOffsetInCentimeters() {
        copyOnWrite();
        instance.clearEndOffsetInCentimeters();
        return this;
      }

      /**
       * <code>repeated LaneLevelRouteStep steps = 3;</code>
       */
      @java.lang.Override
      public java.util.List<com.obsatro.sdk.navigation.lanepathgenerator.protos.LaneGuidanceListOuterClass.LaneLevelRouteStep> getStepsList() {
        return java.util.Collections.unmodifiableList(
            instance.getStepsList());
      }
      /**
       * <code>repeated LaneLevelRouteStep steps = 3;</code>
       */
      @java.lang.Override
      public int getStepsCount() {
        return instance.getStepsCount();
      }/**
       * <code>repeated LaneLevelRouteStep steps = 3;</code>
       */
      @java.lang.Override
      public com.obsatro.sdk.navigation.lanepathgenerator.protos.LaneGuidanceListOuterClass.LaneLevelRouteStep getSteps(int index) {
        return instance.getSteps(index);
      }
      /**
       * <code>repeated LaneLevelRouteStep steps = 3;</code>
       */
      public Builder setSteps(
          int index, com.obsatro.sdk.navigation.lanepathgenerator.protos.LaneGuidanceListOuterClass.LaneLevelRouteStep value) {
        copyOnWrite();
        instance.setSteps(index, value);
        return this;
      }
      /**
       * <code>repeated LaneLevelRouteStep steps = 3;</code>
       */
      public Builder setSteps(
          int index, com.obsatro.sdk.navigation.lanepathgenerator.protos.LaneGuidanceListOuterClass.LaneLevelRouteStep.Builder builderForValue) {
        copyOnWrite();
        instance.setSteps(index,
          builderForValue.build());
        return this;
      }
      /**
       * <code>repeated LaneLevelRouteStep steps = 3;</code>
       */
      public Builder addSteps(com.obsatro.sdk.navigation.lanepathgenerator.protos.LaneGuidanceListOuterClass.LaneLevelRouteStep value) {
        copyOnWrite();
        instance.addSteps(value);
        return this;
      }
      /**
       * <code>repeated LaneLevelRouteStep steps = 3;</code>
       */
      public Builder addSteps(
          int index, com.obsatro.sdk.navigation.lanepathgenerator.protos.LaneGuidanceListOuterClass.LaneLevelRouteStep value) {
        copyOnWrite();
        instance.addSteps(index, value);
        return this;
      }
      /**
       * <code>repeated LaneLevelRouteStep steps = 3;</code>
       */
      public Builder addSteps(
          com.obsatro.sdk.navigation.lanepathgenerator.protos.LaneGuidanceListOuterClass.LaneLevelRouteStep.Builder builderForValue) {
        copyOnWrite();
        instance.addSteps(builderForValue.build());
        return this;
      }
      /**
       * <code>repeated LaneLevelRouteStep steps = 3;</code>
       */
      public Builder addSteps(
          int index,
          com.obsatro.sdk.navigation.lanepathgenerator.protos.LaneGuidanceListOuterClass.LaneLevelRouteStep.Builder builderForValue) {
        copyOnWrite();
        instance.addSteps(index, builderForValue.build());
        return this;
      }
      /**
       * <code>repeated LaneLevelRouteStep steps = 3;</code>
       */
      public Builder addAllSteps(
          Iterable<? extends com.obsatro.sdk.navigation.lanepathgenerator.protos.LaneGuidanceListOuterClass.LaneLevelRouteStep> values) {
        copyOnWrite();
        instance.addAllSteps(values);
        return this;
      }
      /**
       * <code>repeated LaneLevelRouteStep steps = 3;</code>
       */
      public Builder clearSteps() {
        copyOnWrite();
        instance.clearSteps();
        return this;
      }
      /**
       * <code>repeated LaneLevelRouteStep steps = 3;</code>
       */
      public Builder removeSteps(int index) {
        copyOnWrite();
        instance.removeSteps(index);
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
          return new com.obsatro.sdk.navigation.lanepathgenerator.protos.LaneGuidanceListOuterClass.LaneLevelRoute();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            java.lang.Object[] objects = new java.lang.Object[] {
              "startOffsetInCentimeters_",
              "endOffsetInCentimeters_",
              "steps_",
              com.obsatro.sdk.navigation.lanepathgenerator.protos.LaneGuidanceListOuterClass.LaneLevelRouteStep.class,
            };
            java.lang.String info =
                "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0001\u0000\u0001\u0004\u0002" +
                "\u0004\u0003\u001b";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<com.obsatro.sdk.navigation.lanepathgenerator.protos.LaneGuidanceListOuterClass.LaneLevelRoute> parser = PARSER;
          if (parser == null) {
            synchronized (com.obsatro.sdk.navigation.lanepathgenerator.protos.LaneGuidanceListOuterClass.LaneLevelRoute.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<com.obsatro.sdk.navigation.lanepathgenerator.protos.LaneGuidanceListOuterClass.LaneLevelRoute>(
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


    private static final com.obsatro.sdk.navigation.lanepathgenerator.protos.LaneGuidanceListOuterClass.LaneLevelRoute DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new LaneLevelRoute();
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        LaneLevelRoute.class, DEFAULT_INSTANCE);
    }

    public static com.obsatro.sdk.navigation.lanepathgenerator.protos.LaneGuidanceListOuterClass.LaneLevelRoute getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<LaneLevelRoute> PARSER;

    public static com.google.protobuf.Parser<LaneLevelRoute> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }
  public interface LaneLevelRouteStepOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <code>repeated GeoPoint center_polyline = 1;</code>
     */
    java.util.List<com.obsatro.sdk.navigation.lanepathgenerator.protos.LaneGuidanceListOuterClass.GeoPoint> 
        getCenterPolylineList();
    /**
     * <code>repeated GeoPoint center_polyline = 1;</code>
     */
    com.obsatro.sdk.navigation.lanepathgenerator.protos.LaneGuidanceListOuterClass.GeoPoint getCenterPolyline(int index);
    /**
     * <code>repeated GeoPoint center_polyline = 1;</code>
     */
    int getCenterPolylineCount();

    /**
     * <code>int32 start_offset_in_centimeters = 2;</code>
     * @return The startOffsetInCentimeters.
     */
    int getStartOffsetInCentimeters();

    /**
     * <code>int32 end_offset_in_centimeters = 3;</code>
     * @return The endOffsetInCentimeters.
     */
    int getEndOffsetInCentimeters();

    /**
     * <code>bool changes_lane = 4;</code>
     * @return The changesLane.
     */
    boolean getChangesLane();

    /**
     * <code>int64 link_id = 5;</code>
     * @return The linkId.
     */
    long getLinkId();

    /**
     * <code>int64 lane_group_id = 6;</code>
     * @return The laneGroupId.
     */
    long getLaneGroupId();

    /**
     * <code>int64 track_id = 7;</code>
     * @return The trackId.
     */
    long getTrackId();
  }
  public static final class LaneLevelRouteStep extends
      com.google.protobuf.GeneratedMessageLite<
          LaneLevelRouteStep, LaneLevelRouteStep.Builder> implements
      LaneLevelRouteStepOrBuilder {
    private LaneLevelRouteStep() {
      centerPolyline_ = emptyProtobufList();
    }
    public static final int CENTER_POLYLINE_FIELD_NUMBER = 1;
    private com.google.protobuf.Internal.ProtobufList<com.obsatro.sdk.navigation.lanepathgenerator.protos.LaneGuidanceListOuterClass.GeoPoint> centerPolyline_;
    /**
     * <code>repeated GeoPoint center_polyline = 1;</code>
     */
    @java.lang.Override
    public java.util.List<com.obsatro.sdk.navigation.lanepathgenerator.protos.LaneGuidanceListOuterClass.GeoPoint> getCenterPolylineList() {
      return centerPolyline_;
    }
    /**
     * <code>repeated GeoPoint center_polyline = 1;</code>
     */
    public java.util.List<? extends com.obsatro.sdk.navigation.lanepathgenerator.protos.LaneGuidanceListOuterClass.GeoPointOrBuilder> 
        getCenterPolylineOrBuilderList() {
      return centerPolyline_;
    }
    /**
     * <code>repeated GeoPoint center_polyline = 1;</code>
     */
    @java.lang.Override
    public int getCenterPolylineCount() {
      return centerPolyline_.size();
    }
    /**
     * <code>repeated GeoPoint center_polyline = 1;</code>
     */
    @java.lang.Override
    public com.obsatro.sdk.navigation.lanepathgenerator.protos.LaneGuidanceListOuterClass.GeoPoint getCenterPolyline(int index) {
      return centerPolyline_.get(index);
    }
    /**
     * <code>repeated GeoPoint center_polyline = 1;</code>
     */
    public com.obsatro.sdk.navigation.lanepathgenerator.protos.LaneGuidanceListOuterClass.GeoPointOrBuilder getCenterPolylineOrBuilder(
        int index) {
      return centerPolyline_.get(index);
    }
    private void ensureCenterPolylineIsMutable() {
      com.google.protobuf.Internal.ProtobufList<com.obsatro.sdk.navigation.lanepathgenerator.protos.LaneGuidanceListOuterClass.GeoPoint> tmp = centerPolyline_;
      if (!tmp.isModifiable()) {
        centerPolyline_ =
            com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
       }
    }

    /**
     * <code>repeated GeoPoint center_polyline = 1;</code>
     */
    private void setCenterPolyline(
        int index, com.obsatro.sdk.navigation.lanepathgenerator.protos.LaneGuidanceListOuterClass.GeoPoint value) {
      value.getClass();
  ensureCenterPolylineIsMutable();
      centerPolyline_.set(index, value);
    }
    /**
     * <code>repeated GeoPoint center_polyline = 1;</code>
     */
    private void addCenterPolyline(com.obsatro.sdk.navigation.lanepathgenerator.protos.LaneGuidanceListOuterClass.GeoPoint value) {
      value.getClass();
  ensureCenterPolylineIsMutable();
      centerPolyline_.add(value);
    }
    /**
     * <code>repeated GeoPoint center_polyline = 1;</code>
     */
    private void addCenterPolyline(
        int index, com.obsatro.sdk.navigation.lanepathgenerator.protos.LaneGuidanceListOuterClass.GeoPoint value) {
      value.getClass();
  ensureCenterPolylineIsMutable();
      centerPolyline_.add(index, value);
    }
    /**
     * <code>repeated GeoPoint center_polyline = 1;</code>
     */
    private void addAllCenterPolyline(
        Iterable<? extends com.obsatro.sdk.navigation.lanepathgenerator.protos.LaneGuidanceListOuterClass.GeoPoint> values) {
      ensureCenterPolylineIsMutable();
      com.google.protobuf.AbstractMessageLite.addAll(
          values, centerPolyline_);
    }
    /**
     * <code>repeated GeoPoint center_polyline = 1;</code>
     */
    private void clearCenterPolyline() {
      centerPolyline_ = emptyProtobufList();
    }
    /**
     * <code>repeated GeoPoint center_polyline = 1;</code>
     */
    private void removeCenterPolyline(int index) {
      ensureCenterPolylineIsMutable();
      centerPolyline_.remove(index);
    }

    public static final int START_OFFSET_IN_CENTIMETERS_FIELD_NUMBER = 2;
    private int startOffsetInCentimeters_;
    /**
     * <code>int32 start_offset_in_centimeters = 2;</code>
     * @return The startOffsetInCentimeters.
     */
    @java.lang.Override
    public int getStartOffsetInCentimeters() {
      return startOffsetInCentimeters_;
    }
    /**
     * <code>int32 start_offset_in_centimeters = 2;</code>
     * @param value The startOffsetInCentimeters to set.
     */
    private void setStartOffsetInCentimeters(int value) {

      startOffsetInCentimeters_ = value;
    }
    /**
     * <code>int32 start_offset_in_centimeters = 2;</code>
     */
    private void clearStartOffsetInCentimeters() {

      startOffsetInCentimeters_ = 0;
    }

    public static final int END_OFFSET_IN_CENTIMETERS_FIELD_NUMBER = 3;
    private int endOffsetInCentimeters_;
    /**
     * <code>int32 end_offset_in_centimeters = 3;</code>
     * @return The endOffsetInCentimeters.
     */
    @java.lang.Override
    public int getEndOffsetInCentimeters() {
      return endOffsetInCentimeters_;
    }
    /**
     * <code>int32 end_offset_in_centimeters = 3;</code>
     * @param value The endOffsetInCentimeters to set.
     */
    private void setEndOffsetInCentimeters(int value) {

      endOffsetInCentimeters_ = value;
    }
    /**
     * <code>int32 end_offset_in_centimeters = 3;</code>
     */
    private void clearEndOffsetInCentimeters() {

      endOffsetInCentimeters_ = 0;
    }

    public static final int CHANGES_LANE_FIELD_NUMBER = 4;
    private boolean changesLane_;
    /**
     * <code>bool changes_lane = 4;</code>
     * @return The changesLane.
     */
    @java.lang.Override
    public boolean getChangesLane() {
      return changesLane_;
    }
    /**
     * <code>bool changes_lane = 4;</code>
     * @param value The changesLane to set.
     */
    private void setChangesLane(boolean value) {

      changesLane_ = value;
    }
    /**
     * <code>bool changes_lane = 4;</code>
     */
    private void clearChangesLane() {

      changesLane_ = false;
    }

    public static final int LINK_ID_FIELD_NUMBER = 5;
    private long linkId_;
    /**
     * <code>int64 link_id = 5;</code>
     * @return The linkId.
     */
    @java.lang.Override
    public long getLinkId() {
      return linkId_;
    }
    /**
     * <code>int64 link_id = 5;</code>
     * @param value The linkId to set.
     */
    private void setLinkId(long value) {

      linkId_ = value;
    }
    /**
     * <code>int64 link_id = 5;</code>
     */
    private void clearLinkId() {

      linkId_ = 0L;
    }

    public static final int LANE_GROUP_ID_FIELD_NUMBER = 6;
    private long laneGroupId_;
    /**
     * <code>int64 lane_group_id = 6;</code>
     * @return The laneGroupId.
     */
    @java.lang.Override
    public long getLaneGroupId() {
      return laneGroupId_;
    }
    /**
     * <code>int64 lane_group_id = 6;</code>
     * @param value The laneGroupId to set.
     */
    private void setLaneGroupId(long value) {

      laneGroupId_ = value;
    }
    /**
     * <code>int64 lane_group_id = 6;</code>
     */
    private void clearLaneGroupId() {

      laneGroupId_ = 0L;
    }

    public static final int TRACK_ID_FIELD_NUMBER = 7;
    private long trackId_;
    /**
     * <code>int64 track_id = 7;</code>
     * @return The trackId.
     */
    @java.lang.Override
    public long getTrackId() {
      return trackId_;
    }
    /**
     * <code>int64 track_id = 7;</code>
     * @param value The trackId to set.
     */
    private void setTrackId(long value) {

      trackId_ = value;
    }
    /**
     * <code>int64 track_id = 7;</code>
     */
    private void clearTrackId() {

      trackId_ = 0L;
    }

    public static com.obsatro.sdk.navigation.lanepathgenerator.protos.LaneGuidanceListOuterClass.LaneLevelRouteStep parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static com.obsatro.sdk.navigation.lanepathgenerator.protos.LaneGuidanceListOuterClass.LaneLevelRouteStep parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.obsatro.sdk.navigation.lanepathgenerator.protos.LaneGuidanceListOuterClass.LaneLevelRouteStep parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static com.obsatro.sdk.navigation.lanepathgenerator.protos.LaneGuidanceListOuterClass.LaneLevelRouteStep parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.obsatro.sdk.navigation.lanepathgenerator.protos.LaneGuidanceListOuterClass.LaneLevelRouteStep parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static com.obsatro.sdk.navigation.lanepathgenerator.protos.LaneGuidanceListOuterClass.LaneLevelRouteStep parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.obsatro.sdk.navigation.lanepathgenerator.protos.LaneGuidanceListOuterClass.LaneLevelRouteStep parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static com.obsatro.sdk.navigation.lanepathgenerator.protos.LaneGuidanceListOuterClass.LaneLevelRouteStep parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static com.obsatro.sdk.navigation.lanepathgenerator.protos.LaneGuidanceListOuterClass.LaneLevelRouteStep parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static com.obsatro.sdk.navigation.lanepathgenerator.protos.LaneGuidanceListOuterClass.LaneLevelRouteStep parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static com.obsatro.sdk.navigation.lanepathgenerator.protos.LaneGuidanceListOuterClass.LaneLevelRouteStep parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static com.obsatro.sdk.navigation.lanepathgenerator.protos.LaneGuidanceListOuterClass.LaneLevelRouteStep parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(com.obsatro.sdk.navigation.lanepathgenerator.protos.LaneGuidanceListOuterClass.LaneLevelRouteStep prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          com.obsatro.sdk.navigation.lanepathgenerator.protos.LaneGuidanceListOuterClass.LaneLevelRouteStep, Builder> implements
        com.obsatro.sdk.navigation.lanepathgenerator.protos.LaneGuidanceListOuterClass.LaneLevelRouteStepOrBuilder {
      // Construct using com.obsatro.sdk.navigation.lanepathgenerator.protos.LaneGuidanceListOuterClass.LaneLevelRouteStep.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * <code>repeated GeoPoint center_polyline = 1;</code>
       */
      @java.lang.Override
      public java.util.List<com.obsatro.sdk.navigation.lanepathgenerator.protos.LaneGuidanceListOuterClass.GeoPoint> getCenterPolylineList() {
        return java.util.Collections.unmodifiableList(
            instance.getCenterPolylineList());
      }
      /**
       * <code>repeated GeoPoint center_polyline = 1;</code>
       */
      @java.lang.Override
      public int getCenterPolylineCount() {
        return instance.getCenterPolylineCount();
      }/**
       * <code>repeated GeoPoint center_polyline = 1;</code>
       */
      @java.lang.Override
      public com.obsatro.sdk.navigation.lanepathgenerator.protos.LaneGuidanceListOuterClass.GeoPoint getCenterPolyline(int index) {
        return instance.getCenterPolyline(index);
      }
      /**
       * <code>repeated GeoPoint center_polyline = 1;</code>
       */
      public Builder setCenterPolyline(
          int index, com.obsatro.sdk.navigation.lanepathgenerator.protos.LaneGuidanceListOuterClass.GeoPoint value) {
        copyOnWrite();
        instance.setCenterPolyline(index, value);
        return this;
      }
      /**
       * <code>repeated GeoPoint center_polyline = 1;</code>
       */
      public Builder setCenterPolyline(
          int index, com.obsatro.sdk.navigation.lanepathgenerator.protos.LaneGuidanceListOuterClass.GeoPoint.Builder builderForValue) {
        copyOnWrite();
        instance.setCenterPolyline(index,
          builderForValue.build());
        return this;
      }
      /**
       * <code>repeated GeoPoint center_polyline = 1;</code>
       */
      public Builder addCenterPolyline(com.obsatro.sdk.navigation.lanepathgenerator.protos.LaneGuidanceListOuterClass.GeoPoint value) {
        copyOnWrite();
        instance.addCenterPolyline(value);
        return this;
      }
      /**
       * <code>repeated GeoPoint center_polyline = 1;</code>
       */
      public Builder addCenterPolyline(
          int index, com.obsatro.sdk.navigation.lanepathgenerator.protos.LaneGuidanceListOuterClass.GeoPoint value) {
        copyOnWrite();
        instance.addCenterPolyline(index, value);
        return this;
      }
      /**
       * <code>repeated GeoPoint center_polyline = 1;</code>
       */
      public Builder addCenterPolyline(
          com.obsatro.sdk.navigation.lanepathgenerator.protos.LaneGuidanceListOuterClass.GeoPoint.Builder builderForValue) {
        copyOnWrite();
        instance.addCenterPolyline(builderForValue.build());
        return this;
      }
      /**
       * <code>repeated GeoPoint center_polyline = 1;</code>
       */
      public Builder addCenterPolyline(
          int index,
          com.obsatro.sdk.navigation.lanepathgenerator.protos.LaneGuidanceListOuterClass.GeoPoint.Builder builderForValue) {
        copyOnWrite();
        instance.addCenterPolyline(index, builderForValue.build());
        return this;
      }
      /**
       * <code>repeated GeoPoint center_polyline = 1;</code>
       */
      public Builder addAllCenterPolyline(
          Iterable<? extends com.obsatro.sdk.navigation.lanepathgenerator.protos.LaneGuidanceListOuterClass.GeoPoint> values) {
        copyOnWrite();
        instance.addAllCenterPolyline(values);
        return this;
      }
      /**
       * <code>repeated GeoPoint center_polyline = 1;</code>
       */
      public Builder clearCenterPolyline() {
        copyOnWrite();
        instance.clearCenterPolyline();
        return this;
      }
      /**
       * <code>repeated GeoPoint center_polyline = 1;</code>
       */
      public Builder removeCenterPolyline(int index) {
        copyOnWrite();
        instance.removeCenterPolyline(index);
        return this;
      }

      /**
       * <code>int32 start_offset_in_centimeters = 2;</code>
       * @return The startOffsetInCentimeters.
       */
      @java.lang.Override
      public int getStartOffsetInCentimeters() {
        return instance.getStartOffsetInCentimeters();
      }
      /**
       * <code>int32 start_offset_in_centimeters = 2;</code>
       * @param value The startOffsetInCentimeters to set.
       * @return This builder for chaining.
       */
      public Builder setStartOffsetInCentimeters(int value) {
        copyOnWrite();
        instance.setStartOffsetInCentimeters(value);
        return this;
      }
      /**
       * <code>int32 start_offset_in_centimeters = 2;</code>
       * @return This builder for chaining.
       */
      public Builder clearStartOffsetInCentimeters() {
        copyOnWrite();
        instance.clearStartOffsetInCentimeters();
        return this;
      }

      /**
       * <code>int32 end_offset_in_centimeters = 3;</code>
       * @return The endOffsetInCentimeters.
       */
      @java.lang.Override
      public int getEndOffsetInCentimeters() {
        return instance.getEndOffsetInCentimeters();
      }
      /**
       * <code>int32 end_offset_in_centimeters = 3;</code>
       * @param value The endOffsetInCentimeters to set.
       * @return This builder for chaining.
       */
      public Builder setEndOffsetInCentimeters(int value) {
        copyOnWrite();
        instance.setEndOffsetInCentimeters(value);
        return this;
      }
      /**
       * <code>int32 end_offset_in_centimeters = 3;</code>
       * @return This builder for chaining.
       */
      public Builder clearEndOffsetInCentimeters() {
        copyOnWrite();
        instance.clearEndOffsetInCentimeters();
        return this;
      }

      /**
       * <code>bool changes_lane = 4;</code>
       * @return The changesLane.
       */
      @java.lang.Override
      public boolean getChangesLane() {
        return instance.getChangesLane();
      }
      /**
       * <code>bool changes_lane = 4;</code>
       * @param value The changesLane to set.
       * @return This builder for chaining.
       */
      public Builder setChangesLane(boolean value) {
        copyOnWrite();
        instance.setChangesLane(value);
        return this;
      }
      /**
       * <code>bool changes_lane = 4;</code>
       * @return This builder for chaining.
       */
      public Builder clearChangesLane() {
        copyOnWrite();
        instance.clearChangesLane();
        return this;
      }

      /**
       * <code>int64 link_id = 5;</code>
       * @return The linkId.
       */
      @java.lang.Override
      public long getLinkId() {
        return instance.getLinkId();
      }
      /**
       * <code>int64 link_id = 5;</code>
       * @param value The linkId to set.
       * @return This builder for chaining.
       */
      public Builder setLinkId(long value) {
        copyOnWrite();
        instance.setLinkId(value);
        return this;
      }
      /**
       * <code>int64 link_id = 5;</code>
       * @return This builder for chaining.
       */
      public Builder clearLinkId() {
        copyOnWrite();
        instance.clearLinkId();
        return this;
      }

      /**
       * <code>int64 lane_group_id = 6;</code>
       * @return The laneGroupId.
       */
      @java.lang.Override
      public long getLaneGroupId() {
        return instance.getLaneGroupId();
      }
      /**
       * <code>int64 lane_group_id = 6;</code>
       * @param value The laneGroupId to set.
       * @return This builder for chaining.
       */
      public Builder setLaneGroupId(long value) {
        copyOnWrite();
        instance.setLaneGroupId(value);
        return this;
      }
      /**
       * <code>int64 lane_group_id = 6;</code>
       * @return This builder for chaining.
       */
      public Builder clearLaneGroupId() {
        copyOnWrite();
        instance.clearLaneGroupId();
        return this;
      }

      /**
       * <code>int64 track_id = 7;</code>
       * @return The trackId.
       */
      @java.lang.Override
      public long getTrackId() {
        return instance.getTrackId();
      }
      /**
       * <code>int64 track_id = 7;</code>
       * @param value The trackId to set.
       * @return This builder for chaining.
       */
      public Builder setTrackId(long value) {
        copyOnWrite();
        instance.setTrackId(value);
        return this;
      }
      /**
       * <code>int64 track_id = 7;</code>
       * @return This builder for chaining.
       */
      public Builder clearTrackId() {
        copyOnWrite();
        instance.clearTrackId();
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
          return new com.obsatro.sdk.navigation.lanepathgenerator.protos.LaneGuidanceListOuterClass.LaneLevelRouteStep();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            java.lang.Object[] objects = new java.lang.Object[] {
              "centerPolyline_",
              com.obsatro.sdk.navigation.lanepathgenerator.protos.LaneGuidanceListOuterClass.GeoPoint.class,
              "startOffsetInCentimeters_",
              "endOffsetInCentimeters_",
              "changesLane_",
              "linkId_",
              "laneGroupId_",
              "trackId_",
            };
            java.lang.String info =
                "\u0000\u0007\u0000\u0000\u0001\u0007\u0007\u0000\u0001\u0000\u0001\u001b\u0002" +
                "\u0004\u0003\u0004\u0004\u0007\u0005\u0002\u0006\u0002\u0007\u0002";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<com.obsatro.sdk.navigation.lanepathgenerator.protos.LaneGuidanceListOuterClass.LaneLevelRouteStep> parser = PARSER;
          if (parser == null) {
            synchronized (com.obsatro.sdk.navigation.lanepathgenerator.protos.LaneGuidanceListOuterClass.LaneLevelRouteStep.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<com.obsatro.sdk.navigation.lanepathgenerator.protos.LaneGuidanceListOuterClass.LaneLevelRouteStep>(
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


    private static final com.obsatro.sdk.navigation.lanepathgenerator.protos.LaneGuidanceListOuterClass.LaneLevelRouteStep DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new LaneLevelRouteStep();
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        LaneLevelRouteStep.class, DEFAULT_INSTANCE);
    }

    public static com.obsatro.sdk.navigation.lanepathgenerator.protos.LaneGuidanceListOuterClass.LaneLevelRouteStep getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<LaneLevelRouteStep> PARSER;

    public static com.google.protobuf.Parser<LaneLevelRouteStep> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }
  public interface GeoPointOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <code>double latitude_in_degrees = 1;</code>
     * @return The latitudeInDegrees.
     */
    double getLatitudeInDegrees();

    /**
     * <code>double longitude_in_degrees = 2;</code>
     * @return The longitudeInDegrees.
     */
    double getLongitudeInDegrees();
  }
  public static final class GeoPoint extends
      com.google.protobuf.GeneratedMessageLite<
          GeoPoint, GeoPoint.Builder> implements
      GeoPointOrBuilder {
    private GeoPoint() {
    }
    public static final int LATITUDE_IN_DEGREES_FIELD_NUMBER = 1;
    private double latitudeInDegrees_;
    /**
     * <code>double latitude_in_degrees = 1;</code>
     * @return The latitudeInDegrees.
     */
    @java.lang.Override
    public double getLatitudeInDegrees() {
      return latitudeInDegrees_;
    }
    /**
     * <code>double latitude_in_degrees = 1;</code>
     * @param value The latitudeInDegrees to set.
     */
    private void setLatitudeInDegrees(double value) {

      latitudeInDegrees_ = value;
    }
    /**
     * <code>double latitude_in_degrees = 1;</code>
     */
    private void clearLatitudeInDegrees() {

      latitudeInDegrees_ = 0D;
    }

    public static final int LONGITUDE_IN_DEGREES_FIELD_NUMBER = 2;
    private double longitudeInDegrees_;
    /**
     * <code>double longitude_in_degrees = 2;</code>
     * @return The longitudeInDegrees.
     */
    @java.lang.Override
    public double getLongitudeInDegrees() {
      return longitudeInDegrees_;
    }
    /**
     * <code>double longitude_in_degrees = 2;</code>
     * @param value The longitudeInDegrees to set.
     */
    private void setLongitudeInDegrees(double value) {

      longitudeInDegrees_ = value;
    }
    /**
     * <code>double longitude_in_degrees = 2;</code>
     */
    private void clearLongitudeInDegrees() {

      longitudeInDegrees_ = 0D;
    }

    public static com.obsatro.sdk.navigation.lanepathgenerator.protos.LaneGuidanceListOuterClass.GeoPoint parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static com.obsatro.sdk.navigation.lanepathgenerator.protos.LaneGuidanceListOuterClass.GeoPoint parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.obsatro.sdk.navigation.lanepathgenerator.protos.LaneGuidanceListOuterClass.GeoPoint parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static com.obsatro.sdk.navigation.lanepathgenerator.protos.LaneGuidanceListOuterClass.GeoPoint parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.obsatro.sdk.navigation.lanepathgenerator.protos.LaneGuidanceListOuterClass.GeoPoint parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static com.obsatro.sdk.navigation.lanepathgenerator.protos.LaneGuidanceListOuterClass.GeoPoint parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.obsatro.sdk.navigation.lanepathgenerator.protos.LaneGuidanceListOuterClass.GeoPoint parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static com.obsatro.sdk.navigation.lanepathgenerator.protos.LaneGuidanceListOuterClass.GeoPoint parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static com.obsatro.sdk.navigation.lanepathgenerator.protos.LaneGuidanceListOuterClass.GeoPoint parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static com.obsatro.sdk.navigation.lanepathgenerator.protos.LaneGuidanceListOuterClass.GeoPoint parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static com.obsatro.sdk.navigation.lanepathgenerator.protos.LaneGuidanceListOuterClass.GeoPoint parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static com.obsatro.sdk.navigation.lanepathgenerator.protos.LaneGuidanceListOuterClass.GeoPoint parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(com.obsatro.sdk.navigation.lanepathgenerator.protos.LaneGuidanceListOuterClass.GeoPoint prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          com.obsatro.sdk.navigation.lanepathgenerator.protos.LaneGuidanceListOuterClass.GeoPoint, Builder> implements
        com.obsatro.sdk.navigation.lanepathgenerator.protos.LaneGuidanceListOuterClass.GeoPointOrBuilder {
      // Construct using com.obsatro.sdk.navigation.lanepathgenerator.protos.LaneGuidanceListOuterClass.GeoPoint.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * <code>double latitude_in_degrees = 1;</code>
       * @return The latitudeInDegrees.
       */
      @java.lang.Override
      public double getLatitudeInDegrees() {
        return instance.getLatitudeInDegrees();
      }
      /**
       * <code>double latitude_in_degrees = 1;</code>
       * @param value The latitudeInDegrees to set.
       * @return This builder for chaining.
       */
      public Builder setLatitudeInDegrees(double value) {
        copyOnWrite();
        instance.setLatitudeInDegrees(value);
        return this;
      }
      /**
       * <code>double latitude_in_degrees = 1;</code>
       * @return This builder for chaining.
       */
      public Builder clearLatitudeInDegrees() {
        copyOnWrite();
        instance.clearLatitudeInDegrees();
        return this;
      }

      /**
       * <code>double longitude_in_degrees = 2;</code>
       * @return The longitudeInDegrees.
       */
      @java.lang.Override
      public double getLongitudeInDegrees() {
        return instance.getLongitudeInDegrees();
      }
      /**
       * <code>double longitude_in_degrees = 2;</code>
       * @param value The longitudeInDegrees to set.
       * @return This builder for chaining.
       */
      public Builder setLongitudeInDegrees(double value) {
        copyOnWrite();
        instance.setLongitudeInDegrees(value);
        return this;
      }
      /**
       * <code>double longitude_in_degrees = 2;</code>
       * @return This builder for chaining.
       */
      public Builder clearLongitudeInDegrees() {
        copyOnWrite();
        instance.clearLongitudeInDegrees();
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
          return new com.obsatro.sdk.navigation.lanepathgenerator.protos.LaneGuidanceListOuterClass.GeoPoint();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            java.lang.Object[] objects = new java.lang.Object[] {
              "latitudeInDegrees_",
              "longitudeInDegrees_",
            };
            java.lang.String info =
                "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0000\u0002\u0000";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<com.obsatro.sdk.navigation.lanepathgenerator.protos.LaneGuidanceListOuterClass.GeoPoint> parser = PARSER;
          if (parser == null) {
            synchronized (com.obsatro.sdk.navigation.lanepathgenerator.protos.LaneGuidanceListOuterClass.GeoPoint.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<com.obsatro.sdk.navigation.lanepathgenerator.protos.LaneGuidanceListOuterClass.GeoPoint>(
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


    private static final com.obsatro.sdk.navigation.lanepathgenerator.protos.LaneGuidanceListOuterClass.GeoPoint DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new GeoPoint();
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        GeoPoint.class, DEFAULT_INSTANCE);
    }

    public static com.obsatro.sdk.navigation.lanepathgenerator.protos.LaneGuidanceListOuterClass.GeoPoint getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<GeoPoint> PARSER;

    public static com.google.protobuf.Parser<GeoPoint> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }


  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }
}
