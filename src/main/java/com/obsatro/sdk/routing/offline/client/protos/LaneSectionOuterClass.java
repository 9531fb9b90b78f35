package com.obsatro.sdk.routing.offline.client.protos;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.obsatro.sdk.routing.offline.client.protos.InstructionOuterClass.Tollgate;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.List;

public final class LaneSectionOuterClass {
  private LaneSectionOuterClass() {}

  public static void registerAllExtensions(
      ExtensionRegistryLite registry) {
  }
  public interface LaneSectionOrBuilder extends
      MessageLiteOrBuilder {

    java.util.List<Common.Coordinate> 
        getGeometryList();
    Common.Coordinate getGeometry(int index);
    int getGeometryCount();

    int getRouteOffsetInCentimeters();

    int getLengthInCentimeters();

    java.util.List<Lane> 
        getLanesList();
    Lane getLanes(int index);
    int getLanesCount();

    java.util.List<LaneSeparator> getSeparatorsList();
    int getSeparatorsCount();
    LaneSeparator getSeparators(int index);
    java.util.List<Integer>
    getSeparatorsValueList();
    int getSeparatorsValue(int index);

    boolean getIsManeuver();
  }
  public static final class LaneSection extends
      GeneratedMessageLite<
          LaneSection, LaneSection.Builder> implements
      LaneSectionOrBuilder {
    private LaneSection() {
      geometry_ = emptyProtobufList();
      lanes_ = emptyProtobufList();
      separators_ = emptyIntList();
    }
    public static final int GEOMETRY_FIELD_NUMBER = 1;
    private Internal.ProtobufList<Common.Coordinate> geometry_;
    @Override
    public java.util.List<Common.Coordinate> getGeometryList() {
      return geometry_;
    }
    public java.util.List<? extends Common.CoordinateOrBuilder> 
        getGeometryOrBuilderList() {
      return geometry_;
    }
    @Override
    public int getGeometryCount() {
      return geometry_.size();
    }
    @Override
    public Common.Coordinate getGeometry(int index) {
      return geometry_.get(index);
    }
    public Common.CoordinateOrBuilder getGeometryOrBuilder(
        int index) {
      return geometry_.get(index);
    }
    private void ensureGeometryIsMutable() {
      Internal.ProtobufList<Common.Coordinate> tmp = geometry_;
      if (!tmp.isModifiable()) {
        geometry_ =
            GeneratedMessageLite.mutableCopy(tmp);
       }
    }

    private void setGeometry(
        int index, Common.Coordinate value) {
      value.getClass();
  ensureGeometryIsMutable();
      geometry_.set(index, value);
    }

    private void addGeometry(Common.Coordinate value) {
      value.getClass();
  ensureGeometryIsMutable();
      geometry_.add(value);
    }

    private void addGeometry(
        int index, Common.Coordinate value) {
      value.getClass();
  ensureGeometryIsMutable();
      geometry_.add(index, value);
    }

    private void addAllGeometry(
        Iterable<? extends Common.Coordinate> values) {
      ensureGeometryIsMutable();
      AbstractMessageLite.addAll(
          values, geometry_);
    }

    private void clearGeometry() {
      geometry_ = emptyProtobufList();
    }

    private void removeGeometry(int index) {
      ensureGeometryIsMutable();
      geometry_.remove(index);
    }

    public static final int ROUTE_OFFSET_IN_CENTIMETERS_FIELD_NUMBER = 2;
    private int routeOffsetInCentimeters_;
    @Override
    public int getRouteOffsetInCentimeters() {
      return routeOffsetInCentimeters_;
    }
    private void setRouteOffsetInCentimeters(int value) {
      
      routeOffsetInCentimeters_ = value;
    }
    private void clearRouteOffsetInCentimeters() {
      
      routeOffsetInCentimeters_ = 0;
    }

    public static final int LENGTH_IN_CENTIMETERS_FIELD_NUMBER = 3;
    private int lengthInCentimeters_;
    @Override
    public int getLengthInCentimeters() {
      return lengthInCentimeters_;
    }
    private void setLengthInCentimeters(int value) {
      
      lengthInCentimeters_ = value;
    }
    private void clearLengthInCentimeters() {
      
      lengthInCentimeters_ = 0;
    }

    public static final int LANES_FIELD_NUMBER = 4;
    private Internal.ProtobufList<Lane> lanes_;
    @Override
    public java.util.List<Lane> getLanesList() {
      return lanes_;
    }
    public java.util.List<? extends LaneOrBuilder> 
        getLanesOrBuilderList() {
      return lanes_;
    }
    @Override
    public int getLanesCount() {
      return lanes_.size();
    }
    @Override
    public Lane getLanes(int index) {
      return lanes_.get(index);
    }
    public LaneOrBuilder getLanesOrBuilder(
        int index) {
      return lanes_.get(index);
    }
    private void ensureLanesIsMutable() {
      Internal.ProtobufList<Lane> tmp = lanes_;
      if (!tmp.isModifiable()) {
        lanes_ =
            GeneratedMessageLite.mutableCopy(tmp);
       }
    }

    private void setLanes(
        int index, Lane value) {
      value.getClass();
  ensureLanesIsMutable();
      lanes_.set(index, value);
    }

    private void addLanes(Lane value) {
      value.getClass();
  ensureLanesIsMutable();
      lanes_.add(value);
    }

    private void addLanes(
        int index, Lane value) {
      value.getClass();
  ensureLanesIsMutable();
      lanes_.add(index, value);
    }

    private void addAllLanes(
        Iterable<? extends Lane> values) {
      ensureLanesIsMutable();
      AbstractMessageLite.addAll(
          values, lanes_);
    }

    private void clearLanes() {
      lanes_ = emptyProtobufList();
    }

    private void removeLanes(int index) {
      ensureLanesIsMutable();
      lanes_.remove(index);
    }

    public static final int SEPARATORS_FIELD_NUMBER = 5;
    private Internal.IntList separators_;
    private static final Internal.ListAdapter.Converter<
        Integer, LaneSeparator> separators_converter_ =
            new Internal.ListAdapter.Converter<
                Integer, LaneSeparator>() {
              @Override
              public LaneSeparator convert(Integer from) {
                LaneSeparator result = LaneSeparator.forNumber(from);
                return result == null ? LaneSeparator.UNRECOGNIZED : result;
              }
            };

    @Override
    public java.util.List<LaneSeparator> getSeparatorsList() {
      return new Internal.ListAdapter<Integer, LaneSeparator>(separators_, separators_converter_);
    }
    @Override
    public int getSeparatorsCount() {
      return separators_.size();
    }
    @Override
    public LaneSeparator getSeparators(int index) {
      return separators_converter_.convert(separators_.getInt(index));
    }
    @Override
    public java.util.List<Integer>
    getSeparatorsValueList() {
      return separators_;
    }
    @Override
    public int getSeparatorsValue(int index) {
      return separators_.getInt(index);
    }
    private int separatorsMemoizedSerializedSize;
    private void ensureSeparatorsIsMutable() {
      Internal.IntList tmp = separators_;
      if (!tmp.isModifiable()) {
        separators_ =
            GeneratedMessageLite.mutableCopy(tmp);
       }
    }

    private void setSeparators(
        int index, LaneSeparator value) {
      value.getClass();
  ensureSeparatorsIsMutable();
      separators_.setInt(index, value.getNumber());
    }

    private void addSeparators(LaneSeparator value) {
      value.getClass();
  ensureSeparatorsIsMutable();
      separators_.addInt(value.getNumber());
    }

    private void addAllSeparators(
        Iterable<? extends LaneSeparator> values) {
      ensureSeparatorsIsMutable();
      for (LaneSeparator value : values) {
        separators_.addInt(value.getNumber());
      }
    }

    private void clearSeparators() {
      separators_ = emptyIntList();
    }

    private void setSeparatorsValue(
        int index, int value) {
      ensureSeparatorsIsMutable();
      separators_.setInt(index, value);
    }
    private void addSeparatorsValue(int value) {
      ensureSeparatorsIsMutable();
      separators_.addInt(value);
    }
    private void addAllSeparatorsValue(
        Iterable<Integer> values) {
      ensureSeparatorsIsMutable();
      for (Integer value : values) {
        separators_.addInt(value);
      }
    }

    public static final int IS_MANEUVER_FIELD_NUMBER = 6;
    private boolean isManeuver_;
    @Override
    public boolean getIsManeuver() {
      return isManeuver_;
    }
    private void setIsManeuver(boolean value) {
      
      isManeuver_ = value;
    }
    private void clearIsManeuver() {
      
      isManeuver_ = false;
    }

    public static LaneSection parseFrom(
        ByteBuffer data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static LaneSection parseFrom(
        ByteBuffer data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static LaneSection parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static LaneSection parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static LaneSection parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static LaneSection parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static LaneSection parseFrom(InputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static LaneSection parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static LaneSection parseDelimitedFrom(InputStream input)
        throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static LaneSection parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static LaneSection parseFrom(
        CodedInputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static LaneSection parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(LaneSection prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
        GeneratedMessageLite.Builder<
          LaneSection, Builder> implements
        LaneSectionOrBuilder {
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      @Override
      public java.util.List<Common.Coordinate> getGeometryList() {
        return Collections.unmodifiableList(
            instance.getGeometryList());
      }
      @Override
      public int getGeometryCount() {
        return instance.getGeometryCount();
      }
      @Override
      public Common.Coordinate getGeometry(int index) {
        return instance.getGeometry(index);
      }
      public Builder setGeometry(
          int index, Common.Coordinate value) {
        copyOnWrite();
        instance.setGeometry(index, value);
        return this;
      }
      public Builder setGeometry(
          int index, Common.Coordinate.Builder builderForValue) {
        copyOnWrite();
        instance.setGeometry(index,
            builderForValue.build());
        return this;
      }
      public Builder addGeometry(Common.Coordinate value) {
        copyOnWrite();
        instance.addGeometry(value);
        return this;
      }
      public Builder addGeometry(
          int index, Common.Coordinate value) {
        copyOnWrite();
        instance.addGeometry(index, value);
        return this;
      }
      public Builder addGeometry(
          Common.Coordinate.Builder builderForValue) {
        copyOnWrite();
        instance.addGeometry(builderForValue.build());
        return this;
      }
      public Builder addGeometry(
          int index, Common.Coordinate.Builder builderForValue) {
        copyOnWrite();
        instance.addGeometry(index, builderForValue.build());
        return this;
      }
      public Builder addAllGeometry(
          Iterable<? extends Common.Coordinate> values) {
        copyOnWrite();
        instance.addAllGeometry(values);
        return this;
      }
      public Builder clearGeometry() {
        copyOnWrite();
        instance.clearGeometry();
        return this;
      }
      public Builder removeGeometry(int index) {
        copyOnWrite();
        instance.removeGeometry(index);
        return this;
      }

      @Override
      public int getRouteOffsetInCentimeters() {
        return instance.getRouteOffsetInCentimeters();
      }
      public Builder setRouteOffsetInCentimeters(int value) {
        copyOnWrite();
        instance.setRouteOffsetInCentimeters(value);
        return this;
      }
      public Builder clearRouteOffsetInCentimeters() {
        copyOnWrite();
        instance.clearRouteOffsetInCentimeters();
        return this;
      }

      @Override
      public int getLengthInCentimeters() {
        return instance.getLengthInCentimeters();
      }
      public Builder setLengthInCentimeters(int value) {
        copyOnWrite();
        instance.setLengthInCentimeters(value);
        return this;
      }
      public Builder clearLengthInCentimeters() {
        copyOnWrite();
        instance.clearLengthInCentimeters();
        return this;
      }

      @Override
      public java.util.List<Lane> getLanesList() {
        return Collections.unmodifiableList(
            instance.getLanesList());
      }
      @Override
      public int getLanesCount() {
        return instance.getLanesCount();
      }
      @Override
      public Lane getLanes(int index) {
        return instance.getLanes(index);
      }
      public Builder setLanes(
          int index, Lane value) {
        copyOnWrite();
        instance.setLanes(index, value);
        return this;
      }
      public Builder setLanes(
          int index, Lane.Builder builderForValue) {
        copyOnWrite();
        instance.setLanes(index,
            builderForValue.build());
        return this;
      }
      public Builder addLanes(Lane value) {
        copyOnWrite();
        instance.addLanes(value);
        return this;
      }
      public Builder addLanes(
          int index, Lane value) {
        copyOnWrite();
        instance.addLanes(index, value);
        return this;
      }
      public Builder addLanes(
          Lane.Builder builderForValue) {
        copyOnWrite();
        instance.addLanes(builderForValue.build());
        return this;
      }
      public Builder addLanes(
          int index, Lane.Builder builderForValue) {
        copyOnWrite();
        instance.addLanes(index, builderForValue.build());
        return this;
      }
      public Builder addAllLanes(
          Iterable<? extends Lane> values) {
        copyOnWrite();
        instance.addAllLanes(values);
        return this;
      }
      public Builder clearLanes() {
        copyOnWrite();
        instance.clearLanes();
        return this;
      }
      public Builder removeLanes(int index) {
        copyOnWrite();
        instance.removeLanes(index);
        return this;
      }

      @Override
      public java.util.List<LaneSeparator> getSeparatorsList() {
        return instance.getSeparatorsList();
      }
      @Override
      public int getSeparatorsCount() {
        return instance.getSeparatorsCount();
      }
      @Override
      public LaneSeparator getSeparators(int index) {
        return instance.getSeparators(index);
      }
      public Builder setSeparators(
          int index, LaneSeparator value) {
        copyOnWrite();
        instance.setSeparators(index, value);
        return this;
      }
      public Builder addSeparators(LaneSeparator value) {
        copyOnWrite();
        instance.addSeparators(value);
        return this;
      }
      public Builder addAllSeparators(
          Iterable<? extends LaneSeparator> values) {
        copyOnWrite();
        instance.addAllSeparators(values);
        return this;
      }
      public Builder clearSeparators() {
        copyOnWrite();
        instance.clearSeparators();
        return this;
      }

      @Override
      public java.util.List<Integer>
      getSeparatorsValueList() {
        return Collections.unmodifiableList(
            instance.getSeparatorsValueList());
      }
      @Override
      public int getSeparatorsValue(int index) {
        return instance.getSeparatorsValue(index);
      }
      public Builder setSeparatorsValue(
          int index, int value) {
        copyOnWrite();
        instance.setSeparatorsValue(index, value);
        return this;
      }
      public Builder addSeparatorsValue(int value) {
        copyOnWrite();
        instance.addSeparatorsValue(value);
        return this;
      }
      public Builder addAllSeparatorsValue(
          Iterable<Integer> values) {
        copyOnWrite();
        instance.addAllSeparatorsValue(values);
        return this;
      }

      @Override
      public boolean getIsManeuver() {
        return instance.getIsManeuver();
      }
      public Builder setIsManeuver(boolean value) {
        copyOnWrite();
        instance.setIsManeuver(value);
        return this;
      }
      public Builder clearIsManeuver() {
        copyOnWrite();
        instance.clearIsManeuver();
        return this;
      }
    }
    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
        MethodToInvoke method,
        Object firstArg, Object secondArg) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new LaneSection();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            Object[] objects = new Object[] {
              "geometry_",
              Common.Coordinate.class,
              "routeOffsetInCentimeters_",
              "lengthInCentimeters_",
              "lanes_",
              Lane.class,
              "separators_",
              "isManeuver_",
            };
            // Encoded field layout read by newMessageInfo
            String info =
                "\u0000\u0006\u0000\u0000\u0001\u0006\u0006\u0000\u0003\u0000\u0001\u001b\u0002" +
                "\u0004\u0003\u0004\u0004\u001b\u0005,\u0006\u0007";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<LaneSection> parser = PARSER;
          if (parser == null) {
            synchronized (LaneSection.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<LaneSection>(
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


    private static final LaneSection DEFAULT_INSTANCE;
    static {
      LaneSection defaultInstance = new LaneSection();
      DEFAULT_INSTANCE = defaultInstance;
      GeneratedMessageLite.registerDefaultInstance(
        LaneSection.class, defaultInstance);
    }

    public static LaneSection getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<LaneSection> PARSER;

    public static com.google.protobuf.Parser<LaneSection> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface LaneOrBuilder extends
      MessageLiteOrBuilder {

    java.util.List<LaneDirection> getDirectionsList();
    int getDirectionsCount();
    LaneDirection getDirections(int index);
    java.util.List<Integer>
    getDirectionsValueList();
    int getDirectionsValue(int index);

    boolean hasFollow();
    int getFollowValue();
    LaneDirection getFollow();

    java.util.List<Tollgate.TollPaymentType> getTollPaymentTypesList();
    int getTollPaymentTypesCount();
    Tollgate.TollPaymentType getTollPaymentTypes(int index);
    java.util.List<Integer>
    getTollPaymentTypesValueList();
    int getTollPaymentTypesValue(int index);
  }
  public static final class Lane extends
      GeneratedMessageLite<
          Lane, Lane.Builder> implements
      LaneOrBuilder {
    private Lane() {
      directions_ = emptyIntList();
      tollPaymentTypes_ = emptyIntList();
    }
    private int bitField0_;
    public static final int DIRECTIONS_FIELD_NUMBER = 1;
    private Internal.IntList directions_;
    private static final Internal.ListAdapter.Converter<
        Integer, LaneDirection> directions_converter_ =
            new Internal.ListAdapter.Converter<
                Integer, LaneDirection>() {
              @Override
              public LaneDirection convert(Integer from) {
                LaneDirection result = LaneDirection.forNumber(from);
                return result == null ? LaneDirection.UNRECOGNIZED : result;
              }
            };

    @Override
    public java.util.List<LaneDirection> getDirectionsList() {
      return new Internal.ListAdapter<Integer, LaneDirection>(directions_, directions_converter_);
    }
    @Override
    public int getDirectionsCount() {
      return directions_.size();
    }
    @Override
    public LaneDirection getDirections(int index) {
      return directions_converter_.convert(directions_.getInt(index));
    }
    @Override
    public java.util.List<Integer>
    getDirectionsValueList() {
      return directions_;
    }
    @Override
    public int getDirectionsValue(int index) {
      return directions_.getInt(index);
    }
    private int directionsMemoizedSerializedSize;
    private void ensureDirectionsIsMutable() {
      Internal.IntList tmp = directions_;
      if (!tmp.isModifiable()) {
        directions_ =
            GeneratedMessageLite.mutableCopy(tmp);
       }
    }

    private void setDirections(
        int index, LaneDirection value) {
      value.getClass();
  ensureDirectionsIsMutable();
      directions_.setInt(index, value.getNumber());
    }

    private void addDirections(LaneDirection value) {
      value.getClass();
  ensureDirectionsIsMutable();
      directions_.addInt(value.getNumber());
    }

    private void addAllDirections(
        Iterable<? extends LaneDirection> values) {
      ensureDirectionsIsMutable();
      for (LaneDirection value : values) {
        directions_.addInt(value.getNumber());
      }
    }

    private void clearDirections() {
      directions_ = emptyIntList();
    }

    private void setDirectionsValue(
        int index, int value) {
      ensureDirectionsIsMutable();
      directions_.setInt(index, value);
    }
    private void addDirectionsValue(int value) {
      ensureDirectionsIsMutable();
      directions_.addInt(value);
    }
    private void addAllDirectionsValue(
        Iterable<Integer> values) {
      ensureDirectionsIsMutable();
      for (Integer value : values) {
        directions_.addInt(value);
      }
    }

    public static final int FOLLOW_FIELD_NUMBER = 2;
    private int follow_;
    @Override
    public boolean hasFollow() {
      return ((bitField0_ & 0x00000001) != 0);
    }
    @Override
    public int getFollowValue() {
      return follow_;
    }
    @Override
    public LaneDirection getFollow() {
      LaneDirection result = LaneDirection.forNumber(follow_);
      return result == null ? LaneDirection.UNRECOGNIZED : result;
    }
    private void setFollowValue(int value) {
      bitField0_ |= 0x00000001;
      follow_ = value;
    }
    private void setFollow(LaneDirection value) {
      follow_ = value.getNumber();
      bitField0_ |= 0x00000001;
    }
    private void clearFollow() {
      bitField0_ = (bitField0_ & ~0x00000001);
      follow_ = 0;
    }

    public static final int TOLL_PAYMENT_TYPES_FIELD_NUMBER = 3;
    private Internal.IntList tollPaymentTypes_;
    private static final Internal.ListAdapter.Converter<
        Integer, Tollgate.TollPaymentType> tollPaymentTypes_converter_ =
            new Internal.ListAdapter.Converter<
                Integer, Tollgate.TollPaymentType>() {
              @Override
              public Tollgate.TollPaymentType convert(Integer from) {
                Tollgate.TollPaymentType result = Tollgate.TollPaymentType.forNumber(from);
                return result == null ? Tollgate.TollPaymentType.UNRECOGNIZED : result;
              }
            };

    @Override
    public java.util.List<Tollgate.TollPaymentType> getTollPaymentTypesList() {
      return new Internal.ListAdapter<Integer, Tollgate.TollPaymentType>(tollPaymentTypes_, tollPaymentTypes_converter_);
    }
    @Override
    public int getTollPaymentTypesCount() {
      return tollPaymentTypes_.size();
    }
    @Override
    public Tollgate.TollPaymentType getTollPaymentTypes(int index) {
      return tollPaymentTypes_converter_.convert(tollPaymentTypes_.getInt(index));
    }
    @Override
    public java.util.List<Integer>
    getTollPaymentTypesValueList() {
      return tollPaymentTypes_;
    }
    @Override
    public int getTollPaymentTypesValue(int index) {
      return tollPaymentTypes_.getInt(index);
    }
    private int tollPaymentTypesMemoizedSerializedSize;
    private void ensureTollPaymentTypesIsMutable() {
      Internal.IntList tmp = tollPaymentTypes_;
      if (!tmp.isModifiable()) {
        tollPaymentTypes_ =
            GeneratedMessageLite.mutableCopy(tmp);
       }
    }

    private void setTollPaymentTypes(
        int index, Tollgate.TollPaymentType value) {
      value.getClass();
  ensureTollPaymentTypesIsMutable();
      tollPaymentTypes_.setInt(index, value.getNumber());
    }

    private void addTollPaymentTypes(Tollgate.TollPaymentType value) {
      value.getClass();
  ensureTollPaymentTypesIsMutable();
      tollPaymentTypes_.addInt(value.getNumber());
    }

    private void addAllTollPaymentTypes(
        Iterable<? extends Tollgate.TollPaymentType> values) {
      ensureTollPaymentTypesIsMutable();
      for (Tollgate.TollPaymentType value : values) {
        tollPaymentTypes_.addInt(value.getNumber());
      }
    }

    private void clearTollPaymentTypes() {
      tollPaymentTypes_ = emptyIntList();
    }

    private void setTollPaymentTypesValue(
        int index, int value) {
      ensureTollPaymentTypesIsMutable();
      tollPaymentTypes_.setInt(index, value);
    }
    private void addTollPaymentTypesValue(int value) {
      ensureTollPaymentTypesIsMutable();
      tollPaymentTypes_.addInt(value);
    }
    private void addAllTollPaymentTypesValue(
        Iterable<Integer> values) {
      ensureTollPaymentTypesIsMutable();
      for (Integer value : values) {
        tollPaymentTypes_.addInt(value);
      }
    }

    public static Lane parseFrom(
        ByteBuffer data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static Lane parseFrom(
        ByteBuffer data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Lane parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static Lane parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Lane parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static Lane parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Lane parseFrom(InputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static Lane parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static Lane parseDelimitedFrom(InputStream input)
        throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static Lane parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static Lane parseFrom(
        CodedInputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static Lane parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(Lane prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
        GeneratedMessageLite.Builder<
          Lane, Builder> implements
        LaneOrBuilder {
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      @Override
      public java.util.List<LaneDirection> getDirectionsList() {
        return instance.getDirectionsList();
      }
      @Override
      public int getDirectionsCount() {
        return instance.getDirectionsCount();
      }
      @Override
      public LaneDirection getDirections(int index) {
        return instance.getDirections(index);
      }
      public Builder setDirections(
          int index, LaneDirection value) {
        copyOnWrite();
        instance.setDirections(index, value);
        return this;
      }
      public Builder addDirections(LaneDirection value) {
        copyOnWrite();
        instance.addDirections(value);
        return this;
      }
      public Builder addAllDirections(
          Iterable<? extends LaneDirection> values) {
        copyOnWrite();
        instance.addAllDirections(values);
        return this;
      }
      public Builder clearDirections() {
        copyOnWrite();
        instance.clearDirections();
        return this;
      }

      @Override
      public java.util.List<Integer>
      getDirectionsValueList() {
        return Collections.unmodifiableList(
            instance.getDirectionsValueList());
      }
      @Override
      public int getDirectionsValue(int index) {
        return instance.getDirectionsValue(index);
      }
      public Builder setDirectionsValue(
          int index, int value) {
        copyOnWrite();
        instance.setDirectionsValue(index, value);
        return this;
      }
      public Builder addDirectionsValue(int value) {
        copyOnWrite();
        instance.addDirectionsValue(value);
        return this;
      }
      public Builder addAllDirectionsValue(
          Iterable<Integer> values) {
        copyOnWrite();
        instance.addAllDirectionsValue(values);
        return this;
      }

      @Override
      public boolean hasFollow() {
        return instance.hasFollow();
      }
      @Override
      public int getFollowValue() {
        return instance.getFollowValue();
      }
      public Builder setFollowValue(int value) {
        copyOnWrite();
        instance.setFollowValue(value);
        return this;
      }
      @Override
      public LaneDirection getFollow() {
        return instance.getFollow();
      }
      public Builder setFollow(LaneDirection value) {
        copyOnWrite();
        instance.setFollow(value);
        return this;
      }
      public Builder clearFollow() {
        copyOnWrite();
        instance.clearFollow();
        return this;
      }

      @Override
      public java.util.List<Tollgate.TollPaymentType> getTollPaymentTypesList() {
        return instance.getTollPaymentTypesList();
      }
      @Override
      public int getTollPaymentTypesCount() {
        return instance.getTollPaymentTypesCount();
      }
      @Override
      public Tollgate.TollPaymentType getTollPaymentTypes(int index) {
        return instance.getTollPaymentTypes(index);
      }
      public Builder setTollPaymentTypes(
          int index, Tollgate.TollPaymentType value) {
        copyOnWrite();
        instance.setTollPaymentTypes(index, value);
        return this;
      }
      public Builder addTollPaymentTypes(Tollgate.TollPaymentType value) {
        copyOnWrite();
        instance.addTollPaymentTypes(value);
        return this;
      }
      public Builder addAllTollPaymentTypes(
          Iterable<? extends Tollgate.TollPaymentType> values) {
        copyOnWrite();
        instance.addAllTollPaymentTypes(values);
        return this;
      }
      public Builder clearTollPaymentTypes() {
        copyOnWrite();
        instance.clearTollPaymentTypes();
        return this;
      }

      @Override
      public java.util.List<Integer>
      getTollPaymentTypesValueList() {
        return Collections.unmodifiableList(
            instance.getTollPaymentTypesValueList());
      }
      @Override
      public int getTollPaymentTypesValue(int index) {
        return instance.getTollPaymentTypesValue(index);
      }
      public Builder setTollPaymentTypesValue(
          int index, int value) {
        copyOnWrite();
        instance.setTollPaymentTypesValue(index, value);
        return this;
      }
      public Builder addTollPaymentTypesValue(int value) {
        copyOnWrite();
        instance.addTollPaymentTypesValue(value);
        return this;
      }
      public Builder addAllTollPaymentTypesValue(
          Iterable<Integer> values) {
        copyOnWrite();
        instance.addAllTollPaymentTypesValue(values);
        return this;
      }
    }
    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
        MethodToInvoke method,
        Object firstArg, Object secondArg) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new Lane();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            Object[] objects = new Object[] {
              "bitField0_",
              "directions_",
              "follow_",
              "tollPaymentTypes_",
            };
            // Encoded field layout read by newMessageInfo
            String info =
                "\u0000\u0003\u0000\u0001\u0001\u0003\u0003\u0000\u0002\u0000\u0001,\u0002\u100c" +
                "\u0000\u0003,";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<Lane> parser = PARSER;
          if (parser == null) {
            synchronized (Lane.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<Lane>(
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


    private static final Lane DEFAULT_INSTANCE;
    static {
      Lane defaultInstance = new Lane();
      DEFAULT_INSTANCE = defaultInstance;
      GeneratedMessageLite.registerDefaultInstance(
        Lane.class, defaultInstance);
    }

    public static Lane getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<Lane> PARSER;

    public static com.google.protobuf.Parser<Lane> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public enum LaneDirection
      implements Internal.EnumLite {
    /**
     * <code>kStraightLaneDirection = 0;</code>
     */
    kStraightLaneDirection(0),
    /**
     * <code>kSlightRightLaneDirection = 1;</code>
     */
    kSlightRightLaneDirection(1),
    /**
     * <code>kRightLaneDirection = 2;</code>
     */
    kRightLaneDirection(2),
    /**
     * <code>kSharpRightLaneDirection = 3;</code>
     */
    kSharpRightLaneDirection(3),
    /**
     * <code>kRightUTurnLaneDirection = 4;</code>
     */
    kRightUTurnLaneDirection(4),
    /**
     * <code>kSlightLeftLaneDirection = 5;</code>
     */
    kSlightLeftLaneDirection(5),
    /**
     * <code>kLeftLaneDirection = 6;</code>
     */
    kLeftLaneDirection(6),
    /**
     * <code>kSharpLeftLaneDirection = 7;</code>
     */
    kSharpLeftLaneDirection(7),
    /**
     * <code>kLeftUTurnLaneDirection = 8;</code>
     */
    kLeftUTurnLaneDirection(8),
    UNRECOGNIZED(-1),
    ;

    /**
     * <code>kStraightLaneDirection = 0;</code>
     */
    public static final int kStraightLaneDirection_VALUE = 0;
    /**
     * <code>kSlightRightLaneDirection = 1;</code>
     */
    public static final int kSlightRightLaneDirection_VALUE = 1;
    /**
     * <code>kRightLaneDirection = 2;</code>
     */
    public static final int kRightLaneDirection_VALUE = 2;
    /**
     * <code>kSharpRightLaneDirection = 3;</code>
     */
    public static final int kSharpRightLaneDirection_VALUE = 3;
    /**
     * <code>kRightUTurnLaneDirection = 4;</code>
     */
    public static final int kRightUTurnLaneDirection_VALUE = 4;
    /**
     * <code>kSlightLeftLaneDirection = 5;</code>
     */
    public static final int kSlightLeftLaneDirection_VALUE = 5;
    /**
     * <code>kLeftLaneDirection = 6;</code>
     */
    public static final int kLeftLaneDirection_VALUE = 6;
    /**
     * <code>kSharpLeftLaneDirection = 7;</code>
     */
    public static final int kSharpLeftLaneDirection_VALUE = 7;
    /**
     * <code>kLeftUTurnLaneDirection = 8;</code>
     */
    public static final int kLeftUTurnLaneDirection_VALUE = 8;


    @Override
    public final int getNumber() {
      if (this == UNRECOGNIZED) {
        throw new IllegalArgumentException(
            "Can't get the number of an unknown enum value.");
      }
      return value;
    }

    /**
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @Deprecated
    public static LaneDirection valueOf(int value) {
      return forNumber(value);
    }

    public static LaneDirection forNumber(int value) {
      switch (value) {
        case 0: return kStraightLaneDirection;
        case 1: return kSlightRightLaneDirection;
        case 2: return kRightLaneDirection;
        case 3: return kSharpRightLaneDirection;
        case 4: return kRightUTurnLaneDirection;
        case 5: return kSlightLeftLaneDirection;
        case 6: return kLeftLaneDirection;
        case 7: return kSharpLeftLaneDirection;
        case 8: return kLeftUTurnLaneDirection;
        default: return null;
      }
    }

    public static Internal.EnumLiteMap<LaneDirection>
        internalGetValueMap() {
      return internalValueMap;
    }
    private static final Internal.EnumLiteMap<
        LaneDirection> internalValueMap =
          new Internal.EnumLiteMap<LaneDirection>() {
            @Override
            public LaneDirection findValueByNumber(int number) {
              return LaneDirection.forNumber(number);
            }
          };

    public static Internal.EnumVerifier 
        internalGetVerifier() {
      return LaneDirectionVerifier.INSTANCE;
    }

    private static final class LaneDirectionVerifier implements
         Internal.EnumVerifier { 
            static final Internal.EnumVerifier           INSTANCE = new LaneDirectionVerifier();
            @Override
            public boolean isInRange(int number) {
              return LaneDirection.forNumber(number) != null;
            }
          };

    private final int value;

    private LaneDirection(int value) {
      this.value = value;
    }
  }

  public enum LaneSeparator
      implements Internal.EnumLite {
    /**
     * <code>kNoMarking = 0;</code>
     */
    kNoMarking(0),
    /**
     * <code>kLongDashed = 1;</code>
     */
    kLongDashed(1),
    /**
     * <code>kDoubleSolid = 2;</code>
     */
    kDoubleSolid(2),
    /**
     * <code>kSingleSolid = 3;</code>
     */
    kSingleSolid(3),
    /**
     * <code>kSolidDashed = 4;</code>
     */
    kSolidDashed(4),
    /**
     * <code>kDashedSolid = 5;</code>
     */
    kDashedSolid(5),
    /**
     * <code>kShortDashed = 6;</code>
     */
    kShortDashed(6),
    /**
     * <code>kShadedAreaMarking = 7;</code>
     */
    kShadedAreaMarking(7),
    /**
     * <code>kDashedBlocks = 8;</code>
     */
    kDashedBlocks(8),
    /**
     * <code>kDoubleDashed = 9;</code>
     */
    kDoubleDashed(9),
    /**
     * <code>kCrossingAlert = 10;</code>
     */
    kCrossingAlert(10),
    /**
     * <code>kPhysicalDivider = 11;</code>
     */
    kPhysicalDivider(11),
    UNRECOGNIZED(-1),
    ;

    /**
     * <code>kNoMarking = 0;</code>
     */
    public static final int kNoMarking_VALUE = 0;
    /**
     * <code>kLongDashed = 1;</code>
     */
    public static final int kLongDashed_VALUE = 1;
    /**
     * <code>kDoubleSolid = 2;</code>
     */
    public static final int kDoubleSolid_VALUE = 2;
    /**
     * <code>kSingleSolid = 3;</code>
     */
    public static final int kSingleSolid_VALUE = 3;
    /**
     * <code>kSolidDashed = 4;</code>
     */
    public static final int kSolidDashed_VALUE = 4;
    /**
     * <code>kDashedSolid = 5;</code>
     */
    public static final int kDashedSolid_VALUE = 5;
    /**
     * <code>kShortDashed = 6;</code>
     */
    public static final int kShortDashed_VALUE = 6;
    /**
     * <code>kShadedAreaMarking = 7;</code>
     */
    public static final int kShadedAreaMarking_VALUE = 7;
    /**
     * <code>kDashedBlocks = 8;</code>
     */
    public static final int kDashedBlocks_VALUE = 8;
    /**
     * <code>kDoubleDashed = 9;</code>
     */
    public static final int kDoubleDashed_VALUE = 9;
    /**
     * <code>kCrossingAlert = 10;</code>
     */
    public static final int kCrossingAlert_VALUE = 10;
    /**
     * <code>kPhysicalDivider = 11;</code>
     */
    public static final int kPhysicalDivider_VALUE = 11;


    @Override
    public final int getNumber() {
      if (this == UNRECOGNIZED) {
        throw new IllegalArgumentException(
            "Can't get the number of an unknown enum value.");
      }
      return value;
    }

    /**
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @Deprecated
    public static LaneSeparator valueOf(int value) {
      return forNumber(value);
    }

    public static LaneSeparator forNumber(int value) {
      switch (value) {
        case 0: return kNoMarking;
        case 1: return kLongDashed;
        case 2: return kDoubleSolid;
        case 3: return kSingleSolid;
        case 4: return kSolidDashed;
        case 5: return kDashedSolid;
        case 6: return kShortDashed;
        case 7: return kShadedAreaMarking;
        case 8: return kDashedBlocks;
        case 9: return kDoubleDashed;
        case 10: return kCrossingAlert;
        case 11: return kPhysicalDivider;
        default: return null;
      }
    }

    public static Internal.EnumLiteMap<LaneSeparator>
        internalGetValueMap() {
      return internalValueMap;
    }
    private static final Internal.EnumLiteMap<
        LaneSeparator> internalValueMap =
          new Internal.EnumLiteMap<LaneSeparator>() {
            @Override
            public LaneSeparator findValueByNumber(int number) {
              return LaneSeparator.forNumber(number);
            }
          };

    public static Internal.EnumVerifier 
        internalGetVerifier() {
      return LaneSeparatorVerifier.INSTANCE;
    }

    private static final class LaneSeparatorVerifier implements
         Internal.EnumVerifier { 
            static final Internal.EnumVerifier           INSTANCE = new LaneSeparatorVerifier();
            @Override
            public boolean isInRange(int number) {
              return LaneSeparator.forNumber(number) != null;
            }
          };

    private final int value;

    private LaneSeparator(int value) {
      this.value = value;
    }
  }
}
