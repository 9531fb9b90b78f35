package com.obsatro.sdk.traffic.client.protos;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.List;

public final class TestTrafficEventOuterClass {
  private TestTrafficEventOuterClass() {}

  public static void registerAllExtensions(ExtensionRegistryLite registry) {
  }

  public enum LaneEffect implements Internal.EnumLite {
    kAll(0),

    kCarpoolOnly(1),

    kNonCarpoolOnly(2),

    UNRECOGNIZED(-1),

    ;

    public static final int kAll_VALUE = 0;
    public static final int kCarpoolOnly_VALUE = 1;
    public static final int kNonCarpoolOnly_VALUE = 2;

    @Deprecated
    public static LaneEffect valueOf(int value) {
      return forNumber(value);
    }

    public static LaneEffect forNumber(int value) {
      switch (value) {
        case 0: return kAll;
        case 1: return kCarpoolOnly;
        case 2: return kNonCarpoolOnly;
        default: return null;
      }
    }

    public static Internal.EnumLiteMap<LaneEffect>
        internalGetValueMap() {
      return internalValueMap;
    }

    private static final Internal.EnumLiteMap<
        LaneEffect> internalValueMap =
          new Internal.EnumLiteMap<LaneEffect>() {
            @Override
            public LaneEffect findValueByNumber(int number) {
              return LaneEffect.forNumber(number);
            }
          };

    public static Internal.EnumVerifier
        internalGetVerifier() {
      return LaneEffectVerifier.INSTANCE;
    }

    private static final class LaneEffectVerifier implements 
         Internal.EnumVerifier {
      static final Internal.EnumVerifier INSTANCE = new LaneEffectVerifier();

      @Override
      public boolean isInRange(int number) {
        return LaneEffect.forNumber(number) != null;
      }
    }

    private final int value;

    private LaneEffect(int value) {
      this.value = value;
    }

    @Override
    public final int getNumber() {
      if (this == UNRECOGNIZED) {
        throw new IllegalArgumentException(
            "Can't get the number of an unknown enum value.");
      }
      return value;
    }

  }

  public static final class IncidentPrediction extends
      GeneratedMessageLite<
          IncidentPrediction, IncidentPrediction.Builder> implements
      IncidentPredictionOrBuilder {
    private IncidentPrediction() {
    }

    public static final int SPEED_IN_KMH_FIELD_NUMBER = 1;
    private int speedInKmh_;

    @Override
    public int getSpeedInKmh() {
      return speedInKmh_;
    }

    private void setSpeedInKmh(int value) {

      speedInKmh_ = value;
    }

    private void clearSpeedInKmh() {

      speedInKmh_ = 0;
    }

    public static final int TIME_OFFSET_IN_MINUTES_FIELD_NUMBER = 2;
    private int timeOffsetInMinutes_;

    @Override
    public int getTimeOffsetInMinutes() {
      return timeOffsetInMinutes_;
    }

    private void setTimeOffsetInMinutes(int value) {

      timeOffsetInMinutes_ = value;
    }

    private void clearTimeOffsetInMinutes() {

      timeOffsetInMinutes_ = 0;
    }

    public static IncidentPrediction parseFrom(
        ByteBuffer data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static IncidentPrediction parseFrom(
        ByteBuffer data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static IncidentPrediction parseFrom(ByteString data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static IncidentPrediction parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static IncidentPrediction parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static IncidentPrediction parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static IncidentPrediction parseFrom(InputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }

    public static IncidentPrediction parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static IncidentPrediction parseDelimitedFrom(InputStream input)
        throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static IncidentPrediction parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static IncidentPrediction parseFrom(
        CodedInputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static IncidentPrediction parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(IncidentPrediction prototype) {
      return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    @Override
    protected final Object dynamicMethod(
        MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new IncidentPrediction();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            Object[] objects = new Object[] {
              "speedInKmh_",
              "timeOffsetInMinutes_",
            };
            String info =
                "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000" +
                "\u0001\u000b\u0002\u000b";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          Parser<IncidentPrediction> parser = PARSER;
          if (parser == null) {
            synchronized (IncidentPrediction.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<IncidentPrediction>(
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

    private static final IncidentPrediction DEFAULT_INSTANCE;
    static {
      IncidentPrediction defaultInstance = new IncidentPrediction();
      DEFAULT_INSTANCE = defaultInstance;
      GeneratedMessageLite.registerDefaultInstance(
          IncidentPrediction.class, defaultInstance);
    }
    public static IncidentPrediction getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile Parser<IncidentPrediction> PARSER;

    public static Parser<IncidentPrediction> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }

    public static final class Builder extends
        GeneratedMessageLite.Builder<
          IncidentPrediction, Builder>
        implements
        IncidentPredictionOrBuilder {
      private Builder() {
        super(DEFAULT_INSTANCE);
      }

      @Override
      public int getSpeedInKmh() {
        return instance.getSpeedInKmh();
      }

      public Builder setSpeedInKmh(int value) {
        copyOnWrite();
        instance.setSpeedInKmh(value);
        return this;
      }

      public Builder clearSpeedInKmh() {
        copyOnWrite();
        instance.clearSpeedInKmh();
        return this;
      }

      @Override
      public int getTimeOffsetInMinutes() {
        return instance.getTimeOffsetInMinutes();
      }

      public Builder setTimeOffsetInMinutes(int value) {
        copyOnWrite();
        instance.setTimeOffsetInMinutes(value);
        return this;
      }

      public Builder clearTimeOffsetInMinutes() {
        copyOnWrite();
        instance.clearTimeOffsetInMinutes();
        return this;
      }
    }
  }

  public interface IncidentPredictionOrBuilder extends
      MessageLiteOrBuilder {
    int getSpeedInKmh();

    int getTimeOffsetInMinutes();
  }

  public static final class TurnDependentAttributes extends
      GeneratedMessageLite<
          TurnDependentAttributes, TurnDependentAttributes.Builder> implements
      TurnDependentAttributesOrBuilder {
    private TurnDependentAttributes() {
    }

    private int bitField0_;
    public static final int MAIN_JAM_ID_FIELD_NUMBER = 1;
    private int mainJamId_;

    @Override
    public boolean hasMainJamId() {
      return ((bitField0_ & 1) == 1);
    }

    @Override
    public int getMainJamId() {
      return mainJamId_;
    }

    private void setMainJamId(int value) {
      bitField0_ |= 1;
      mainJamId_ = value;
    }

    private void clearMainJamId() {
      bitField0_ = (bitField0_ & ~1);
      mainJamId_ = 0;
    }

    public static final int OFFSET_IN_METERS_FIELD_NUMBER = 2;
    private int offsetInMeters_;

    @Override
    public int getOffsetInMeters() {
      return offsetInMeters_;
    }

    private void setOffsetInMeters(int value) {

      offsetInMeters_ = value;
    }

    private void clearOffsetInMeters() {

      offsetInMeters_ = 0;
    }

    public static TurnDependentAttributes parseFrom(
        ByteBuffer data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static TurnDependentAttributes parseFrom(
        ByteBuffer data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static TurnDependentAttributes parseFrom(ByteString data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static TurnDependentAttributes parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static TurnDependentAttributes parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static TurnDependentAttributes parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static TurnDependentAttributes parseFrom(InputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }

    public static TurnDependentAttributes parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static TurnDependentAttributes parseDelimitedFrom(InputStream input)
        throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static TurnDependentAttributes parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static TurnDependentAttributes parseFrom(
        CodedInputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static TurnDependentAttributes parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(TurnDependentAttributes prototype) {
      return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    @Override
    protected final Object dynamicMethod(
        MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new TurnDependentAttributes();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            Object[] objects = new Object[] {
              "bitField0_",
              "mainJamId_",
              "offsetInMeters_",
            };
            String info =
                "\u0000\u0002\u0000\u0001\u0001\u0002\u0002\u0000\u0000\u0000" +
                "\u0001\u100b\u0000\u0002\u000b";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          Parser<TurnDependentAttributes> parser = PARSER;
          if (parser == null) {
            synchronized (TurnDependentAttributes.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<TurnDependentAttributes>(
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

    private static final TurnDependentAttributes DEFAULT_INSTANCE;
    static {
      TurnDependentAttributes defaultInstance = new TurnDependentAttributes();
      DEFAULT_INSTANCE = defaultInstance;
      GeneratedMessageLite.registerDefaultInstance(
          TurnDependentAttributes.class, defaultInstance);
    }
    public static TurnDependentAttributes getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile Parser<TurnDependentAttributes> PARSER;

    public static Parser<TurnDependentAttributes> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }

    public static final class Builder extends
        GeneratedMessageLite.Builder<
          TurnDependentAttributes, Builder>
        implements
        TurnDependentAttributesOrBuilder {
      private Builder() {
        super(DEFAULT_INSTANCE);
      }

      @Override
      public boolean hasMainJamId() {
        return instance.hasMainJamId();
      }

      @Override
      public int getMainJamId() {
        return instance.getMainJamId();
      }

      public Builder setMainJamId(int value) {
        copyOnWrite();
        instance.setMainJamId(value);
        return this;
      }

      public Builder clearMainJamId() {
        copyOnWrite();
        instance.clearMainJamId();
        return this;
      }

      @Override
      public int getOffsetInMeters() {
        return instance.getOffsetInMeters();
      }

      public Builder setOffsetInMeters(int value) {
        copyOnWrite();
        instance.setOffsetInMeters(value);
        return this;
      }

      public Builder clearOffsetInMeters() {
        copyOnWrite();
        instance.clearOffsetInMeters();
        return this;
      }
    }
  }

  public interface TurnDependentAttributesOrBuilder extends
      MessageLiteOrBuilder {
    boolean hasMainJamId();

    int getMainJamId();

    int getOffsetInMeters();
  }

  public static final class TrafficEventLocation extends
      GeneratedMessageLite<
          TrafficEventLocation, TrafficEventLocation.Builder> implements
      TrafficEventLocationOrBuilder {
    private TrafficEventLocation() {
      points_ = emptyProtobufList();
      binaryOpenlr_ = ByteString.EMPTY;
    }

    public static final int POINTS_FIELD_NUMBER = 1;
    private Internal.ProtobufList<TrafficCommon.Coordinate> points_;

    @Override
    public List<TrafficCommon.Coordinate> getPointsList() {
      return points_;
    }

    public List<? extends TrafficCommon.CoordinateOrBuilder>
        getPointsOrBuilderList() {
      return points_;
    }

    @Override
    public int getPointsCount() {
      return points_.size();
    }

    @Override
    public TrafficCommon.Coordinate getPoints(int index) {
      return points_.get(index);
    }

    public TrafficCommon.CoordinateOrBuilder getPointsOrBuilder(
        int index) {
      return points_.get(index);
    }

    private void ensurePointsIsMutable() {
      Internal.ProtobufList<TrafficCommon.Coordinate> tmp = points_;
      if (!tmp.isModifiable()) {
        points_ =
            GeneratedMessageLite.mutableCopy(tmp);
       }
    }

    private void setPoints(
        int index, TrafficCommon.Coordinate value) {
      value.getClass();
  ensurePointsIsMutable();
      points_.set(index, value);
    }

    private void addPoints(TrafficCommon.Coordinate value) {
      value.getClass();
  ensurePointsIsMutable();
      points_.add(value);
    }

    private void addPoints(
        int index, TrafficCommon.Coordinate value) {
      value.getClass();
  ensurePointsIsMutable();
      points_.add(index, value);
    }

    private void addAllPoints(
        Iterable<? extends TrafficCommon.Coordinate> values) {
      ensurePointsIsMutable();
      AbstractMessageLite.addAll(
          values, points_);
    }

    private void clearPoints() {
      points_ = emptyProtobufList();
    }

    private void removePoints(int index) {
      ensurePointsIsMutable();
      points_.remove(index);
    }

    public static final int BINARY_OPENLR_FIELD_NUMBER = 2;
    private ByteString binaryOpenlr_;

    @Override
    public ByteString getBinaryOpenlr() {
      return binaryOpenlr_;
    }

    private void setBinaryOpenlr(ByteString value) {
      value.getClass();

      binaryOpenlr_ = value;
    }

    private void clearBinaryOpenlr() {

      binaryOpenlr_ = getDefaultInstance().getBinaryOpenlr();
    }

    public static TrafficEventLocation parseFrom(
        ByteBuffer data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static TrafficEventLocation parseFrom(
        ByteBuffer data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static TrafficEventLocation parseFrom(ByteString data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static TrafficEventLocation parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static TrafficEventLocation parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static TrafficEventLocation parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static TrafficEventLocation parseFrom(InputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }

    public static TrafficEventLocation parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static TrafficEventLocation parseDelimitedFrom(InputStream input)
        throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static TrafficEventLocation parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static TrafficEventLocation parseFrom(
        CodedInputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static TrafficEventLocation parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(TrafficEventLocation prototype) {
      return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    @Override
    protected final Object dynamicMethod(
        MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new TrafficEventLocation();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            Object[] objects = new Object[] {
              "points_",
              TrafficCommon.Coordinate.class,
              "binaryOpenlr_",
            };
            String info =
                "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0001\u0000" +
                "\u0001\u001b\u0002\n";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          Parser<TrafficEventLocation> parser = PARSER;
          if (parser == null) {
            synchronized (TrafficEventLocation.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<TrafficEventLocation>(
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

    private static final TrafficEventLocation DEFAULT_INSTANCE;
    static {
      TrafficEventLocation defaultInstance = new TrafficEventLocation();
      DEFAULT_INSTANCE = defaultInstance;
      GeneratedMessageLite.registerDefaultInstance(
          TrafficEventLocation.class, defaultInstance);
    }
    public static TrafficEventLocation getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile Parser<TrafficEventLocation> PARSER;

    public static Parser<TrafficEventLocation> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }

    public static final class Builder extends
        GeneratedMessageLite.Builder<
          TrafficEventLocation, Builder>
        implements
        TrafficEventLocationOrBuilder {
      private Builder() {
        super(DEFAULT_INSTANCE);
      }

      @Override
      public List<TrafficCommon.Coordinate> getPointsList() {
        return Collections.unmodifiableList(
            instance.getPointsList());
      }

      @Override
      public int getPointsCount() {
        return instance.getPointsCount();
      }

      @Override
      public TrafficCommon.Coordinate getPoints(int index) {
        return instance.getPoints(index);
      }

      public Builder setPoints(
          int index, TrafficCommon.Coordinate value) {
        copyOnWrite();
        instance.setPoints(index, value);
        return this;
      }

      public Builder setPoints(
          int index, TrafficCommon.Coordinate.Builder builderForValue) {
        copyOnWrite();
        instance.setPoints(index, builderForValue.build());
        return this;
      }

      public Builder addPoints(TrafficCommon.Coordinate value) {
        copyOnWrite();
        instance.addPoints(value);
        return this;
      }

      public Builder addPoints(
          int index, TrafficCommon.Coordinate value) {
        copyOnWrite();
        instance.addPoints(index, value);
        return this;
      }

      public Builder addPoints(
          TrafficCommon.Coordinate.Builder builderForValue) {
        copyOnWrite();
        instance.addPoints(builderForValue.build());
        return this;
      }

      public Builder addPoints(
          int index, TrafficCommon.Coordinate.Builder builderForValue) {
        copyOnWrite();
        instance.addPoints(index, builderForValue.build());
        return this;
      }

      public Builder addAllPoints(
          Iterable<? extends TrafficCommon.Coordinate> values) {
        copyOnWrite();
        instance.addAllPoints(values);
        return this;
      }

      public Builder clearPoints() {
        copyOnWrite();
        instance.clearPoints();
        return this;
      }

      public Builder removePoints(int index) {
        copyOnWrite();
        instance.removePoints(index);
        return this;
      }

      @Override
      public ByteString getBinaryOpenlr() {
        return instance.getBinaryOpenlr();
      }

      public Builder setBinaryOpenlr(ByteString value) {
        copyOnWrite();
        instance.setBinaryOpenlr(value);
        return this;
      }

      public Builder clearBinaryOpenlr() {
        copyOnWrite();
        instance.clearBinaryOpenlr();
        return this;
      }
    }
  }

  public interface TrafficEventLocationOrBuilder extends
      MessageLiteOrBuilder {
    List<TrafficCommon.Coordinate> getPointsList();

    TrafficCommon.Coordinate getPoints(int index);

    int getPointsCount();

    ByteString getBinaryOpenlr();
  }

  public static final class TestTrafficEvent extends
      GeneratedMessageLite<
          TestTrafficEvent, TestTrafficEvent.Builder> implements
      TestTrafficEventOrBuilder {
    private TestTrafficEvent() {
      causes_ = emptyProtobufList();
      incidentPredictions_ = emptyProtobufList();
    }

    private int bitField0_;
    public static final int ID_FIELD_NUMBER = 1;
    private int id_;

    @Override
    public int getId() {
      return id_;
    }

    private void setId(int value) {

      id_ = value;
    }

    private void clearId() {

      id_ = 0;
    }

    public static final int CAUSES_FIELD_NUMBER = 2;
    private Internal.ProtobufList<TrafficCommon.Cause> causes_;

    @Override
    public List<TrafficCommon.Cause> getCausesList() {
      return causes_;
    }

    public List<? extends TrafficCommon.CauseOrBuilder>
        getCausesOrBuilderList() {
      return causes_;
    }

    @Override
    public int getCausesCount() {
      return causes_.size();
    }

    @Override
    public TrafficCommon.Cause getCauses(int index) {
      return causes_.get(index);
    }

    public TrafficCommon.CauseOrBuilder getCausesOrBuilder(
        int index) {
      return causes_.get(index);
    }

    private void ensureCausesIsMutable() {
      Internal.ProtobufList<TrafficCommon.Cause> tmp = causes_;
      if (!tmp.isModifiable()) {
        causes_ =
            GeneratedMessageLite.mutableCopy(tmp);
       }
    }

    private void setCauses(
        int index, TrafficCommon.Cause value) {
      value.getClass();
  ensureCausesIsMutable();
      causes_.set(index, value);
    }

    private void addCauses(TrafficCommon.Cause value) {
      value.getClass();
  ensureCausesIsMutable();
      causes_.add(value);
    }

    private void addCauses(
        int index, TrafficCommon.Cause value) {
      value.getClass();
  ensureCausesIsMutable();
      causes_.add(index, value);
    }

    private void addAllCauses(
        Iterable<? extends TrafficCommon.Cause> values) {
      ensureCausesIsMutable();
      AbstractMessageLite.addAll(
          values, causes_);
    }

    private void clearCauses() {
      causes_ = emptyProtobufList();
    }

    private void removeCauses(int index) {
      ensureCausesIsMutable();
      causes_.remove(index);
    }

    public static final int DELAY_IN_SECONDS_FIELD_NUMBER = 3;
    private long delayInSeconds_;

    @Override
    public boolean hasDelayInSeconds() {
      return ((bitField0_ & 1) == 1);
    }

    @Override
    public long getDelayInSeconds() {
      return delayInSeconds_;
    }

    private void setDelayInSeconds(long value) {
      bitField0_ |= 1;
      delayInSeconds_ = value;
    }

    private void clearDelayInSeconds() {
      bitField0_ = (bitField0_ & ~1);
      delayInSeconds_ = 0L;
    }

    public static final int EFFECT_CODE_FIELD_NUMBER = 4;
    private int effectCode_;

    @Override
    public int getEffectCodeValue() {
      return effectCode_;
    }

    @Override
    public TrafficCommon.EffectCode getEffectCode() {
      TrafficCommon.EffectCode result = TrafficCommon.EffectCode.forNumber(effectCode_);
      return result == null ? TrafficCommon.EffectCode.UNRECOGNIZED : result;
    }

    private void setEffectCodeValue(int value) {
        effectCode_ = value;
    }

    private void setEffectCode(TrafficCommon.EffectCode value) {
      effectCode_ = value.getNumber();

    }

    private void clearEffectCode() {

      effectCode_ = 0;
    }

    public static final int LOCATION_FIELD_NUMBER = 5;
    private TrafficEventLocation location_;

    @Override
    public boolean hasLocation() {
      return ((bitField0_ & 2) == 2);
    }

    @Override
    public TrafficEventLocation getLocation() {
      return location_ == null ? TrafficEventLocation.getDefaultInstance() : location_;
    }

    private void setLocation(TrafficEventLocation value) {
      value.getClass();
  location_ = value;
      bitField0_ |= 2;
    }

    private void mergeLocation(TrafficEventLocation value) {
      value.getClass();
  if (location_ != null &&
          location_ != TrafficEventLocation.getDefaultInstance()) {
        location_ =
          TrafficEventLocation.newBuilder(location_).mergeFrom(value).buildPartial();
      } else {
        location_ = value;
      }
      bitField0_ |= 2;
    }

    private void clearLocation() {  location_ = null;
      bitField0_ = (bitField0_ & ~2);
    }

    public static final int START_TIME_FIELD_NUMBER = 6;
    private long startTime_;

    @Override
    public boolean hasStartTime() {
      return ((bitField0_ & 4) == 4);
    }

    @Override
    public long getStartTime() {
      return startTime_;
    }

    private void setStartTime(long value) {
      bitField0_ |= 4;
      startTime_ = value;
    }

    private void clearStartTime() {
      bitField0_ = (bitField0_ & ~4);
      startTime_ = 0L;
    }

    public static final int STOP_TIME_FIELD_NUMBER = 7;
    private long stopTime_;

    @Override
    public boolean hasStopTime() {
      return ((bitField0_ & 8) == 8);
    }

    @Override
    public long getStopTime() {
      return stopTime_;
    }

    private void setStopTime(long value) {
      bitField0_ |= 8;
      stopTime_ = value;
    }

    private void clearStopTime() {
      bitField0_ = (bitField0_ & ~8);
      stopTime_ = 0L;
    }

    public static final int EXPIRATION_TIME_FIELD_NUMBER = 8;
    private long expirationTime_;

    @Override
    public boolean hasExpirationTime() {
      return ((bitField0_ & 16) == 16);
    }

    @Override
    public long getExpirationTime() {
      return expirationTime_;
    }

    private void setExpirationTime(long value) {
      bitField0_ |= 16;
      expirationTime_ = value;
    }

    private void clearExpirationTime() {
      bitField0_ = (bitField0_ & ~16);
      expirationTime_ = 0L;
    }

    public static final int ABSOLUTE_SPEED_IN_KMH_FIELD_NUMBER = 9;
    private int absoluteSpeedInKmh_;

    @Override
    public boolean hasAbsoluteSpeedInKmh() {
      return ((bitField0_ & 32) == 32);
    }

    @Override
    public int getAbsoluteSpeedInKmh() {
      return absoluteSpeedInKmh_;
    }

    private void setAbsoluteSpeedInKmh(int value) {
      bitField0_ |= 32;
      absoluteSpeedInKmh_ = value;
    }

    private void clearAbsoluteSpeedInKmh() {
      bitField0_ = (bitField0_ & ~32);
      absoluteSpeedInKmh_ = 0;
    }

    public static final int INCIDENT_PREDICTIONS_FIELD_NUMBER = 10;
    private Internal.ProtobufList<IncidentPrediction> incidentPredictions_;

    @Override
    public List<IncidentPrediction> getIncidentPredictionsList() {
      return incidentPredictions_;
    }

    public List<? extends IncidentPredictionOrBuilder>
        getIncidentPredictionsOrBuilderList() {
      return incidentPredictions_;
    }

    @Override
    public int getIncidentPredictionsCount() {
      return incidentPredictions_.size();
    }

    @Override
    public IncidentPrediction getIncidentPredictions(int index) {
      return incidentPredictions_.get(index);
    }

    public IncidentPredictionOrBuilder getIncidentPredictionsOrBuilder(
        int index) {
      return incidentPredictions_.get(index);
    }

    private void ensureIncidentPredictionsIsMutable() {
      Internal.ProtobufList<IncidentPrediction> tmp = incidentPredictions_;
      if (!tmp.isModifiable()) {
        incidentPredictions_ =
            GeneratedMessageLite.mutableCopy(tmp);
       }
    }

    private void setIncidentPredictions(
        int index, IncidentPrediction value) {
      value.getClass();
  ensureIncidentPredictionsIsMutable();
      incidentPredictions_.set(index, value);
    }

    private void addIncidentPredictions(IncidentPrediction value) {
      value.getClass();
  ensureIncidentPredictionsIsMutable();
      incidentPredictions_.add(value);
    }

    private void addIncidentPredictions(
        int index, IncidentPrediction value) {
      value.getClass();
  ensureIncidentPredictionsIsMutable();
      incidentPredictions_.add(index, value);
    }

    private void addAllIncidentPredictions(
        Iterable<? extends IncidentPrediction> values) {
      ensureIncidentPredictionsIsMutable();
      AbstractMessageLite.addAll(
          values, incidentPredictions_);
    }

    private void clearIncidentPredictions() {
      incidentPredictions_ = emptyProtobufList();
    }

    private void removeIncidentPredictions(int index) {
      ensureIncidentPredictionsIsMutable();
      incidentPredictions_.remove(index);
    }

    public static final int LANE_EFFECT_FIELD_NUMBER = 11;
    private int laneEffect_;

    @Override
    public int getLaneEffectValue() {
      return laneEffect_;
    }

    @Override
    public LaneEffect getLaneEffect() {
      LaneEffect result = LaneEffect.forNumber(laneEffect_);
      return result == null ? LaneEffect.UNRECOGNIZED : result;
    }

    private void setLaneEffectValue(int value) {
        laneEffect_ = value;
    }

    private void setLaneEffect(LaneEffect value) {
      laneEffect_ = value.getNumber();

    }

    private void clearLaneEffect() {

      laneEffect_ = 0;
    }

    public static final int TURN_DEPENDENT_ATTRIBUTES_FIELD_NUMBER = 12;
    private TurnDependentAttributes turnDependentAttributes_;

    @Override
    public boolean hasTurnDependentAttributes() {
      return ((bitField0_ & 64) == 64);
    }

    @Override
    public TurnDependentAttributes getTurnDependentAttributes() {
      return turnDependentAttributes_ == null ? TurnDependentAttributes.getDefaultInstance() : turnDependentAttributes_;
    }

    private void setTurnDependentAttributes(TurnDependentAttributes value) {
      value.getClass();
  turnDependentAttributes_ = value;
      bitField0_ |= 64;
    }

    private void mergeTurnDependentAttributes(TurnDependentAttributes value) {
      value.getClass();
  if (turnDependentAttributes_ != null &&
          turnDependentAttributes_ != TurnDependentAttributes.getDefaultInstance()) {
        turnDependentAttributes_ =
          TurnDependentAttributes.newBuilder(turnDependentAttributes_).mergeFrom(value).buildPartial();
      } else {
        turnDependentAttributes_ = value;
      }
      bitField0_ |= 64;
    }

    private void clearTurnDependentAttributes() {  turnDependentAttributes_ = null;
      bitField0_ = (bitField0_ & ~64);
    }

    public static TestTrafficEvent parseFrom(
        ByteBuffer data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static TestTrafficEvent parseFrom(
        ByteBuffer data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static TestTrafficEvent parseFrom(ByteString data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static TestTrafficEvent parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static TestTrafficEvent parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static TestTrafficEvent parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static TestTrafficEvent parseFrom(InputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }

    public static TestTrafficEvent parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static TestTrafficEvent parseDelimitedFrom(InputStream input)
        throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static TestTrafficEvent parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static TestTrafficEvent parseFrom(
        CodedInputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static TestTrafficEvent parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(TestTrafficEvent prototype) {
      return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    @Override
    protected final Object dynamicMethod(
        MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new TestTrafficEvent();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            Object[] objects = new Object[] {
              "bitField0_",
              "id_",
              "causes_",
              TrafficCommon.Cause.class,
              "delayInSeconds_",
              "effectCode_",
              "location_",
              "startTime_",
              "stopTime_",
              "expirationTime_",
              "absoluteSpeedInKmh_",
              "incidentPredictions_",
              IncidentPrediction.class,
              "laneEffect_",
              "turnDependentAttributes_",
            };
            String info =
                "\u0000\u000c\u0000\u0001\u0001\f\f\u0000\u0002\u0000\u0001" +
                "\u000b\u0002\u001b\u0003\u1002\u0000\u0004\f\u0005\u1009\u0001\u0006" +
                "\u1002\u0002\u0007\u1002\u0003\b\u1002\u0004\t\u100b\u0005\n\u001b\u000b" +
                "\f\f\u1009\u0006";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          Parser<TestTrafficEvent> parser = PARSER;
          if (parser == null) {
            synchronized (TestTrafficEvent.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<TestTrafficEvent>(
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

    private static final TestTrafficEvent DEFAULT_INSTANCE;
    static {
      TestTrafficEvent defaultInstance = new TestTrafficEvent();
      DEFAULT_INSTANCE = defaultInstance;
      GeneratedMessageLite.registerDefaultInstance(
          TestTrafficEvent.class, defaultInstance);
    }
    public static TestTrafficEvent getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile Parser<TestTrafficEvent> PARSER;

    public static Parser<TestTrafficEvent> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }

    public static final class Builder extends
        GeneratedMessageLite.Builder<
          TestTrafficEvent, Builder>
        implements
        TestTrafficEventOrBuilder {
      private Builder() {
        super(DEFAULT_INSTANCE);
      }

      @Override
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

      @Override
      public List<TrafficCommon.Cause> getCausesList() {
        return Collections.unmodifiableList(
            instance.getCausesList());
      }

      @Override
      public int getCausesCount() {
        return instance.getCausesCount();
      }

      @Override
      public TrafficCommon.Cause getCauses(int index) {
        return instance.getCauses(index);
      }

      public Builder setCauses(
          int index, TrafficCommon.Cause value) {
        copyOnWrite();
        instance.setCauses(index, value);
        return this;
      }

      public Builder setCauses(
          int index, TrafficCommon.Cause.Builder builderForValue) {
        copyOnWrite();
        instance.setCauses(index, builderForValue.build());
        return this;
      }

      public Builder addCauses(TrafficCommon.Cause value) {
        copyOnWrite();
        instance.addCauses(value);
        return this;
      }

      public Builder addCauses(
          int index, TrafficCommon.Cause value) {
        copyOnWrite();
        instance.addCauses(index, value);
        return this;
      }

      public Builder addCauses(
          TrafficCommon.Cause.Builder builderForValue) {
        copyOnWrite();
        instance.addCauses(builderForValue.build());
        return this;
      }

      public Builder addCauses(
          int index, TrafficCommon.Cause.Builder builderForValue) {
        copyOnWrite();
        instance.addCauses(index, builderForValue.build());
        return this;
      }

      public Builder addAllCauses(
          Iterable<? extends TrafficCommon.Cause> values) {
        copyOnWrite();
        instance.addAllCauses(values);
        return this;
      }

      public Builder clearCauses() {
        copyOnWrite();
        instance.clearCauses();
        return this;
      }

      public Builder removeCauses(int index) {
        copyOnWrite();
        instance.removeCauses(index);
        return this;
      }

      @Override
      public boolean hasDelayInSeconds() {
        return instance.hasDelayInSeconds();
      }

      @Override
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

      @Override
      public int getEffectCodeValue() {
        return instance.getEffectCodeValue();
      }

      public Builder setEffectCodeValue(int value) {
        copyOnWrite();
        instance.setEffectCodeValue(value);
        return this;
      }

      @Override
      public TrafficCommon.EffectCode getEffectCode() {
        return instance.getEffectCode();
      }

      public Builder setEffectCode(TrafficCommon.EffectCode value) {
        copyOnWrite();
        instance.setEffectCode(value);
        return this;
      }

      public Builder clearEffectCode() {
        copyOnWrite();
        instance.clearEffectCode();
        return this;
      }

      @Override
      public boolean hasLocation() {
        return instance.hasLocation();
      }

      @Override
      public TrafficEventLocation getLocation() {
        return instance.getLocation();
      }

      public Builder setLocation(TrafficEventLocation value) {
        copyOnWrite();
        instance.setLocation(value);
        return this;
        }

      public Builder setLocation(
          TrafficEventLocation.Builder builderForValue) {
        copyOnWrite();
        instance.setLocation(builderForValue.build());
        return this;
      }

      public Builder mergeLocation(TrafficEventLocation value) {
        copyOnWrite();
        instance.mergeLocation(value);
        return this;
      }

      public Builder clearLocation() {  copyOnWrite();
        instance.clearLocation();
        return this;
      }

      @Override
      public boolean hasStartTime() {
        return instance.hasStartTime();
      }

      @Override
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

      @Override
      public boolean hasStopTime() {
        return instance.hasStopTime();
      }

      @Override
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

      @Override
      public boolean hasExpirationTime() {
        return instance.hasExpirationTime();
      }

      @Override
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

      @Override
      public boolean hasAbsoluteSpeedInKmh() {
        return instance.hasAbsoluteSpeedInKmh();
      }

      @Override
      public int getAbsoluteSpeedInKmh() {
        return instance.getAbsoluteSpeedInKmh();
      }

      public Builder setAbsoluteSpeedInKmh(int value) {
        copyOnWrite();
        instance.setAbsoluteSpeedInKmh(value);
        return this;
      }

      public Builder clearAbsoluteSpeedInKmh() {
        copyOnWrite();
        instance.clearAbsoluteSpeedInKmh();
        return this;
      }

      @Override
      public List<IncidentPrediction> getIncidentPredictionsList() {
        return Collections.unmodifiableList(
            instance.getIncidentPredictionsList());
      }

      @Override
      public int getIncidentPredictionsCount() {
        return instance.getIncidentPredictionsCount();
      }

      @Override
      public IncidentPrediction getIncidentPredictions(int index) {
        return instance.getIncidentPredictions(index);
      }

      public Builder setIncidentPredictions(
          int index, IncidentPrediction value) {
        copyOnWrite();
        instance.setIncidentPredictions(index, value);
        return this;
      }

      public Builder setIncidentPredictions(
          int index, IncidentPrediction.Builder builderForValue) {
        copyOnWrite();
        instance.setIncidentPredictions(index, builderForValue.build());
        return this;
      }

      public Builder addIncidentPredictions(IncidentPrediction value) {
        copyOnWrite();
        instance.addIncidentPredictions(value);
        return this;
      }

      public Builder addIncidentPredictions(
          int index, IncidentPrediction value) {
        copyOnWrite();
        instance.addIncidentPredictions(index, value);
        return this;
      }

      public Builder addIncidentPredictions(
          IncidentPrediction.Builder builderForValue) {
        copyOnWrite();
        instance.addIncidentPredictions(builderForValue.build());
        return this;
      }

      public Builder addIncidentPredictions(
          int index, IncidentPrediction.Builder builderForValue) {
        copyOnWrite();
        instance.addIncidentPredictions(index, builderForValue.build());
        return this;
      }

      public Builder addAllIncidentPredictions(
          Iterable<? extends IncidentPrediction> values) {
        copyOnWrite();
        instance.addAllIncidentPredictions(values);
        return this;
      }

      public Builder clearIncidentPredictions() {
        copyOnWrite();
        instance.clearIncidentPredictions();
        return this;
      }

      public Builder removeIncidentPredictions(int index) {
        copyOnWrite();
        instance.removeIncidentPredictions(index);
        return this;
      }

      @Override
      public int getLaneEffectValue() {
        return instance.getLaneEffectValue();
      }

      public Builder setLaneEffectValue(int value) {
        copyOnWrite();
        instance.setLaneEffectValue(value);
        return this;
      }

      @Override
      public LaneEffect getLaneEffect() {
        return instance.getLaneEffect();
      }

      public Builder setLaneEffect(LaneEffect value) {
        copyOnWrite();
        instance.setLaneEffect(value);
        return this;
      }

      public Builder clearLaneEffect() {
        copyOnWrite();
        instance.clearLaneEffect();
        return this;
      }

      @Override
      public boolean hasTurnDependentAttributes() {
        return instance.hasTurnDependentAttributes();
      }

      @Override
      public TurnDependentAttributes getTurnDependentAttributes() {
        return instance.getTurnDependentAttributes();
      }

      public Builder setTurnDependentAttributes(TurnDependentAttributes value) {
        copyOnWrite();
        instance.setTurnDependentAttributes(value);
        return this;
        }

      public Builder setTurnDependentAttributes(
          TurnDependentAttributes.Builder builderForValue) {
        copyOnWrite();
        instance.setTurnDependentAttributes(builderForValue.build());
        return this;
      }

      public Builder mergeTurnDependentAttributes(TurnDependentAttributes value) {
        copyOnWrite();
        instance.mergeTurnDependentAttributes(value);
        return this;
      }

      public Builder clearTurnDependentAttributes() {  copyOnWrite();
        instance.clearTurnDependentAttributes();
        return this;
      }
    }
  }

  public interface TestTrafficEventOrBuilder extends
      MessageLiteOrBuilder {
    int getId();

    List<TrafficCommon.Cause> getCausesList();

    TrafficCommon.Cause getCauses(int index);

    int getCausesCount();

    boolean hasDelayInSeconds();

    long getDelayInSeconds();

    int getEffectCodeValue();

    TrafficCommon.EffectCode getEffectCode();

    boolean hasLocation();

    TrafficEventLocation getLocation();

    boolean hasStartTime();

    long getStartTime();

    boolean hasStopTime();

    long getStopTime();

    boolean hasExpirationTime();

    long getExpirationTime();

    boolean hasAbsoluteSpeedInKmh();

    int getAbsoluteSpeedInKmh();

    List<IncidentPrediction> getIncidentPredictionsList();

    IncidentPrediction getIncidentPredictions(int index);

    int getIncidentPredictionsCount();

    int getLaneEffectValue();

    LaneEffect getLaneEffect();

    boolean hasTurnDependentAttributes();

    TurnDependentAttributes getTurnDependentAttributes();
  }
}
