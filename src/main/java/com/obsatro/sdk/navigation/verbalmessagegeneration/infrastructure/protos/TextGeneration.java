package com.obsatro.sdk.navigation.verbalmessagegeneration.infrastructure.protos;

import com.google.protobuf.ExtensionRegistryLite;

public final class TextGeneration {


    private TextGeneration() {
    }


        public static void registerAllExtensions(
                ExtensionRegistryLite registry) {
            }



public  static final class TrafficEventData extends
        com.google.protobuf.GeneratedMessageLite<
                TrafficEventData, TrafficEventData.Builder> implements

        TrafficEventDataOrBuilder  {
        private TrafficEventData() {
        }

        public static final int TRAFFIC_EVENT_TYPE_FIELD_NUMBER = 1;
        public static final int ROAD_NUMBER_FIELD_NUMBER = 2;
        public static final int ROAD_NAME_FIELD_NUMBER = 3;
        public static final int START_ROAD_NAME_FIELD_NUMBER = 4;
        public static final int END_ROAD_NAME_FIELD_NUMBER = 5;
        public static final int START_EXIT_NUMBER_FIELD_NUMBER = 6;
        public static final int END_EXIT_NUMBER_FIELD_NUMBER = 7;
        public static final int TRAVEL_DELAY_SECONDS_FIELD_NUMBER = 8;

    public enum TrafficEventType
            implements com.google.protobuf.Internal.EnumLite {
        /**
         * <code>UNKNOWN = 0;</code>
         */
        UNKNOWN(0),
        /**
         * <code>STATIONARY_TRAFFIC = 1;</code>
         */
        STATIONARY_TRAFFIC(1),
        /**
         * <code>QUEUING_TRAFFIC = 2;</code>
         */
        QUEUING_TRAFFIC(2),
        /**
         * <code>SLOW_TRAFFIC = 3;</code>
         */
        SLOW_TRAFFIC(3),
        /**
         * <code>TRAFFIC_JAM = 4;</code>
         */
        TRAFFIC_JAM(4),
        /**
         * <code>ACCIDENT = 5;</code>
         */
        ACCIDENT(5),
        /**
         * <code>ROAD_CLOSED = 6;</code>
         */
        ROAD_CLOSED(6),
        /**
         * <code>EXIT_RESTRICTIONS = 7;</code>
         */
        EXIT_RESTRICTIONS(7),
        /**
         * <code>ENTRY_RESTRICTIONS = 8;</code>
         */
        ENTRY_RESTRICTIONS(8),
        /**
         * <code>ROADWORKS = 9;</code>
         */
        ROADWORKS(9),
        /**
         * <code>NARROW_LANES = 10;</code>
         */
        NARROW_LANES(10),
        /**
         * <code>INCIDENTS = 11;</code>
         */
        INCIDENTS(11),
        /**
         * <code>OBSTRUCTION_HAZARDS = 12;</code>
         */
        OBSTRUCTION_HAZARDS(12),
        /**
         * <code>DANGEROUS_SITUATION = 13;</code>
         */
        DANGEROUS_SITUATION(13),
        /**
         * <code>VEHICLES_CARRYING_HAZARDOUS_MATERIALS = 14;</code>
         */
        VEHICLES_CARRYING_HAZARDOUS_MATERIALS(14),
        /**
         * <code>SECURITY_INCIDENT = 15;</code>
         */
        SECURITY_INCIDENT(15),
        /**
         * <code>EXCEPTIONAL_LOADS = 16;</code>
         */
        EXCEPTIONAL_LOADS(16),
        /**
         * <code>SLIPPERY_ROAD = 17;</code>
         */
        SLIPPERY_ROAD(17),
        /**
         * <code>DANGER_OF_FLASH_FLOODS = 18;</code>
         */
        DANGER_OF_FLASH_FLOODS(18),
        /**
         * <code>HAZARDOUS_DRIVING_CONDITIONS = 19;</code>
         */
        HAZARDOUS_DRIVING_CONDITIONS(19),
        /**
         * <code>TRAFFIC_RESTRICTIONS = 20;</code>
         */
        TRAFFIC_RESTRICTIONS(20),
        /**
         * <code>STRONG_WINDS = 21;</code>
         */
        STRONG_WINDS(21),
        /**
         * <code>SNOWFALL = 22;</code>
         */
        SNOWFALL(22),
        /**
         * <code>SMOG_ALERT = 23;</code>
         */
        SMOG_ALERT(23),
        /**
         * <code>HEAVY_RAIN = 24;</code>
         */
        HEAVY_RAIN(24),
        /**
         * <code>REDUCED_VISIBILITY = 25;</code>
         */
        REDUCED_VISIBILITY(25),
        /**
         * <code>FOG = 26;</code>
         */
        FOG(26),
        /**
         * <code>DANGEROUS_WEATHER_CONDITIONS = 27;</code>
         */
        DANGEROUS_WEATHER_CONDITIONS(27),
        /**
         * <code>DRIVER_ON_WRONG_CARRIAGEWAY = 28;</code>
         */
        DRIVER_ON_WRONG_CARRIAGEWAY(28),
        /**
         * <code>DELAYS = 29;</code>
         */
        DELAYS(29),
        /**
         * <code>AIR_RAID_DANGER = 30;</code>
         */
        AIR_RAID_DANGER(30),
        /**
         * <code>GUNFIRE_ON_THE_ROAD_DANGER = 31;</code>
         */
        GUNFIRE_ON_THE_ROAD_DANGER(31),
        /**
         * <code>EMERGENCY_VEHICLES = 32;</code>
         */
        EMERGENCY_VEHICLES(32),
        /**
         * <code>POLICE_INTERVENTION_DANGER = 33;</code>
         */
        POLICE_INTERVENTION_DANGER(33),
        /**
         * <code>HIGH_SPEED_CHASE = 34;</code>
         */
        HIGH_SPEED_CHASE(34),
        /**
         * <code>BROKEN_DOWN_VEHICLE = 35;</code>
         */
        BROKEN_DOWN_VEHICLE(35),
        UNRECOGNIZED(-1),
        ;

        /**
         * <code>UNKNOWN = 0;</code>
         */
        public static final int UNKNOWN_VALUE = 0;
        /**
         * <code>STATIONARY_TRAFFIC = 1;</code>
         */
        public static final int STATIONARY_TRAFFIC_VALUE = 1;
        /**
         * <code>QUEUING_TRAFFIC = 2;</code>
         */
        public static final int QUEUING_TRAFFIC_VALUE = 2;
        /**
         * <code>SLOW_TRAFFIC = 3;</code>
         */
        public static final int SLOW_TRAFFIC_VALUE = 3;
        /**
         * <code>TRAFFIC_JAM = 4;</code>
         */
        public static final int TRAFFIC_JAM_VALUE = 4;
        /**
         * <code>ACCIDENT = 5;</code>
         */
        public static final int ACCIDENT_VALUE = 5;
        /**
         * <code>ROAD_CLOSED = 6;</code>
         */
        public static final int ROAD_CLOSED_VALUE = 6;
        /**
         * <code>EXIT_RESTRICTIONS = 7;</code>
         */
        public static final int EXIT_RESTRICTIONS_VALUE = 7;
        /**
         * <code>ENTRY_RESTRICTIONS = 8;</code>
         */
        public static final int ENTRY_RESTRICTIONS_VALUE = 8;
        /**
         * <code>ROADWORKS = 9;</code>
         */
        public static final int ROADWORKS_VALUE = 9;
        /**
         * <code>NARROW_LANES = 10;</code>
         */
        public static final int NARROW_LANES_VALUE = 10;
        /**
         * <code>INCIDENTS = 11;</code>
         */
        public static final int INCIDENTS_VALUE = 11;
        /**
         * <code>OBSTRUCTION_HAZARDS = 12;</code>
         */
        public static final int OBSTRUCTION_HAZARDS_VALUE = 12;
        /**
         * <code>DANGEROUS_SITUATION = 13;</code>
         */
        public static final int DANGEROUS_SITUATION_VALUE = 13;
        /**
         * <code>VEHICLES_CARRYING_HAZARDOUS_MATERIALS = 14;</code>
         */
        public static final int VEHICLES_CARRYING_HAZARDOUS_MATERIALS_VALUE = 14;
        /**
         * <code>SECURITY_INCIDENT = 15;</code>
         */
        public static final int SECURITY_INCIDENT_VALUE = 15;
        /**
         * <code>EXCEPTIONAL_LOADS = 16;</code>
         */
        public static final int EXCEPTIONAL_LOADS_VALUE = 16;
        /**
         * <code>SLIPPERY_ROAD = 17;</code>
         */
        public static final int SLIPPERY_ROAD_VALUE = 17;
        /**
         * <code>DANGER_OF_FLASH_FLOODS = 18;</code>
         */
        public static final int DANGER_OF_FLASH_FLOODS_VALUE = 18;
        /**
         * <code>HAZARDOUS_DRIVING_CONDITIONS = 19;</code>
         */
        public static final int HAZARDOUS_DRIVING_CONDITIONS_VALUE = 19;
        /**
         * <code>TRAFFIC_RESTRICTIONS = 20;</code>
         */
        public static final int TRAFFIC_RESTRICTIONS_VALUE = 20;
        /**
         * <code>STRONG_WINDS = 21;</code>
         */
        public static final int STRONG_WINDS_VALUE = 21;
        /**
         * <code>SNOWFALL = 22;</code>
         */
        public static final int SNOWFALL_VALUE = 22;
        /**
         * <code>SMOG_ALERT = 23;</code>
         */
        public static final int SMOG_ALERT_VALUE = 23;
        /**
         * <code>HEAVY_RAIN = 24;</code>
         */
        public static final int HEAVY_RAIN_VALUE = 24;
        /**
         * <code>REDUCED_VISIBILITY = 25;</code>
         */
        public static final int REDUCED_VISIBILITY_VALUE = 25;
        /**
         * <code>FOG = 26;</code>
         */
        public static final int FOG_VALUE = 26;
        /**
         * <code>DANGEROUS_WEATHER_CONDITIONS = 27;</code>
         */
        public static final int DANGEROUS_WEATHER_CONDITIONS_VALUE = 27;
        /**
         * <code>DRIVER_ON_WRONG_CARRIAGEWAY = 28;</code>
         */
        public static final int DRIVER_ON_WRONG_CARRIAGEWAY_VALUE = 28;
        /**
         * <code>DELAYS = 29;</code>
         */
        public static final int DELAYS_VALUE = 29;
        /**
         * <code>AIR_RAID_DANGER = 30;</code>
         */
        public static final int AIR_RAID_DANGER_VALUE = 30;
        /**
         * <code>GUNFIRE_ON_THE_ROAD_DANGER = 31;</code>
         */
        public static final int GUNFIRE_ON_THE_ROAD_DANGER_VALUE = 31;
        /**
         * <code>EMERGENCY_VEHICLES = 32;</code>
         */
        public static final int EMERGENCY_VEHICLES_VALUE = 32;
        /**
         * <code>POLICE_INTERVENTION_DANGER = 33;</code>
         */
        public static final int POLICE_INTERVENTION_DANGER_VALUE = 33;
        /**
         * <code>HIGH_SPEED_CHASE = 34;</code>
         */
        public static final int HIGH_SPEED_CHASE_VALUE = 34;
        /**
         * <code>BROKEN_DOWN_VEHICLE = 35;</code>
         */
        public static final int BROKEN_DOWN_VEHICLE_VALUE = 35;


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
        public static TrafficEventType valueOf(int value) {
            return forNumber(value);
        }

        /**
         * @param value The numeric wire value of the corresponding enum entry.
         * @return The enum associated with the given numeric wire value.
         */
        public static TrafficEventType forNumber(int value) {
            switch (value) {
                case 0: return UNKNOWN;
                case 1: return STATIONARY_TRAFFIC;
                case 2: return QUEUING_TRAFFIC;
                case 3: return SLOW_TRAFFIC;
                case 4: return TRAFFIC_JAM;
                case 5: return ACCIDENT;
                case 6: return ROAD_CLOSED;
                case 7: return EXIT_RESTRICTIONS;
                case 8: return ENTRY_RESTRICTIONS;
                case 9: return ROADWORKS;
                case 10: return NARROW_LANES;
                case 11: return INCIDENTS;
                case 12: return OBSTRUCTION_HAZARDS;
                case 13: return DANGEROUS_SITUATION;
                case 14: return VEHICLES_CARRYING_HAZARDOUS_MATERIALS;
                case 15: return SECURITY_INCIDENT;
                case 16: return EXCEPTIONAL_LOADS;
                case 17: return SLIPPERY_ROAD;
                case 18: return DANGER_OF_FLASH_FLOODS;
                case 19: return HAZARDOUS_DRIVING_CONDITIONS;
                case 20: return TRAFFIC_RESTRICTIONS;
                case 21: return STRONG_WINDS;
                case 22: return SNOWFALL;
                case 23: return SMOG_ALERT;
                case 24: return HEAVY_RAIN;
                case 25: return REDUCED_VISIBILITY;
                case 26: return FOG;
                case 27: return DANGEROUS_WEATHER_CONDITIONS;
                case 28: return DRIVER_ON_WRONG_CARRIAGEWAY;
                case 29: return DELAYS;
                case 30: return AIR_RAID_DANGER;
                case 31: return GUNFIRE_ON_THE_ROAD_DANGER;
                case 32: return EMERGENCY_VEHICLES;
                case 33: return POLICE_INTERVENTION_DANGER;
                case 34: return HIGH_SPEED_CHASE;
                case 35: return BROKEN_DOWN_VEHICLE;
                default: return null;
            }
        }

        public static com.google.protobuf.Internal.EnumLiteMap<TrafficEventType>
        internalGetValueMap() {
            return internalValueMap;
        }
        private static final com.google.protobuf.Internal.EnumLiteMap<
                TrafficEventType> internalValueMap =
                new com.google.protobuf.Internal.EnumLiteMap<TrafficEventType>() {
                    @Override
                    public TrafficEventType findValueByNumber(int number) {
                        return TrafficEventType.forNumber(number);
                    }
                };

        public static com.google.protobuf.Internal.EnumVerifier
        internalGetVerifier() {
            return TrafficEventTypeVerifier.INSTANCE;
        }

        private static final class TrafficEventTypeVerifier implements
                com.google.protobuf.Internal.EnumVerifier {
            static final com.google.protobuf.Internal.EnumVerifier
                    INSTANCE = new TrafficEventTypeVerifier();
            @Override
            public boolean isInRange(int number) {
                return TrafficEventType.forNumber(number) != null;
            }
        };

        private final int value;

        private TrafficEventType(int value) {
            this.value = value;
        }

    }

        private int bitField0_;
        public  int getTrafficEventTypeValue() {
            return trafficEventType_;
        }

        @Override
        public  TrafficEventType getTrafficEventType() {
            TrafficEventType result = TrafficEventType.forNumber(trafficEventType_);
            return result == null ? TrafficEventType.UNRECOGNIZED : result;
        }
        private void setTrafficEventTypeValue(int value) {

            trafficEventType_ = value;
        }
        private void setTrafficEventType(TrafficEventType value) {
            trafficEventType_ = value.getNumber();

        }
        private void clearTrafficEventType() {

            trafficEventType_ = 0;
        }

        @Override
        public  boolean hasRoadNumber() {
            return ((bitField0_ & 0x00000001) != 0);
        }
        @Override
        public  AudioInstructionOuterClass.TextWithPhonetic getRoadNumber() {
            return roadNumber_ == null ? AudioInstructionOuterClass.TextWithPhonetic.getDefaultInstance() : roadNumber_;
        }
        private void setRoadNumber(AudioInstructionOuterClass.TextWithPhonetic value) {
            value.getClass();
            roadNumber_ = value;
            bitField0_ |= 0x00000001;
        }
        private void mergeRoadNumber(AudioInstructionOuterClass.TextWithPhonetic value) {
            value.getClass();
            if (roadNumber_ != null &&
                    roadNumber_ != AudioInstructionOuterClass.TextWithPhonetic.getDefaultInstance()) {
                roadNumber_ =
                        AudioInstructionOuterClass.TextWithPhonetic.newBuilder(roadNumber_).mergeFrom(value).buildPartial();
            } else {
                roadNumber_ = value;
            }
            bitField0_ |= 0x00000001;
        }
        private void clearRoadNumber() {  roadNumber_ = null;
            bitField0_ = (bitField0_ & ~0x00000001);
        }

        @Override
        public  boolean hasRoadName() {
            return ((bitField0_ & 0x00000002) != 0);
        }
        @Override
        public  AudioInstructionOuterClass.TextWithPhonetic getRoadName() {
            return roadName_ == null ? AudioInstructionOuterClass.TextWithPhonetic.getDefaultInstance() : roadName_;
        }
        private void setRoadName(AudioInstructionOuterClass.TextWithPhonetic value) {
            value.getClass();
            roadName_ = value;
            bitField0_ |= 0x00000002;
        }
        private void mergeRoadName(AudioInstructionOuterClass.TextWithPhonetic value) {
            value.getClass();
            if (roadName_ != null &&
                    roadName_ != AudioInstructionOuterClass.TextWithPhonetic.getDefaultInstance()) {
                roadName_ =
                        AudioInstructionOuterClass.TextWithPhonetic.newBuilder(roadName_).mergeFrom(value).buildPartial();
            } else {
                roadName_ = value;
            }
            bitField0_ |= 0x00000002;
        }
        private void clearRoadName() {  roadName_ = null;
            bitField0_ = (bitField0_ & ~0x00000002);
        }

        @Override
        public  boolean hasStartRoadName() {
            return ((bitField0_ & 0x00000004) != 0);
        }
        @Override
        public  AudioInstructionOuterClass.TextWithPhonetic getStartRoadName() {
            return startRoadName_ == null ? AudioInstructionOuterClass.TextWithPhonetic.getDefaultInstance() : startRoadName_;
        }
        private void setStartRoadName(AudioInstructionOuterClass.TextWithPhonetic value) {
            value.getClass();
            startRoadName_ = value;
            bitField0_ |= 0x00000004;
        }
        private void mergeStartRoadName(AudioInstructionOuterClass.TextWithPhonetic value) {
            value.getClass();
            if (startRoadName_ != null &&
                    startRoadName_ != AudioInstructionOuterClass.TextWithPhonetic.getDefaultInstance()) {
                startRoadName_ =
                        AudioInstructionOuterClass.TextWithPhonetic.newBuilder(startRoadName_).mergeFrom(value).buildPartial();
            } else {
                startRoadName_ = value;
            }
            bitField0_ |= 0x00000004;
        }
        private void clearStartRoadName() {  startRoadName_ = null;
            bitField0_ = (bitField0_ & ~0x00000004);
        }

        @Override
        public  boolean hasEndRoadName() {
            return ((bitField0_ & 0x00000008) != 0);
        }
        @Override
        public  AudioInstructionOuterClass.TextWithPhonetic getEndRoadName() {
            return endRoadName_ == null ? AudioInstructionOuterClass.TextWithPhonetic.getDefaultInstance() : endRoadName_;
        }
        private void setEndRoadName(AudioInstructionOuterClass.TextWithPhonetic value) {
            value.getClass();
            endRoadName_ = value;
            bitField0_ |= 0x00000008;
        }
        private void mergeEndRoadName(AudioInstructionOuterClass.TextWithPhonetic value) {
            value.getClass();
            if (endRoadName_ != null &&
                    endRoadName_ != AudioInstructionOuterClass.TextWithPhonetic.getDefaultInstance()) {
                endRoadName_ =
                        AudioInstructionOuterClass.TextWithPhonetic.newBuilder(endRoadName_).mergeFrom(value).buildPartial();
            } else {
                endRoadName_ = value;
            }
            bitField0_ |= 0x00000008;
        }
        private void clearEndRoadName() {  endRoadName_ = null;
            bitField0_ = (bitField0_ & ~0x00000008);
        }

        @Override
        public  boolean hasStartExitNumber() {
            return ((bitField0_ & 0x00000010) != 0);
        }
        @Override
        public  AudioInstructionOuterClass.TextWithPhonetic getStartExitNumber() {
            return startExitNumber_ == null ? AudioInstructionOuterClass.TextWithPhonetic.getDefaultInstance() : startExitNumber_;
        }
        private void setStartExitNumber(AudioInstructionOuterClass.TextWithPhonetic value) {
            value.getClass();
            startExitNumber_ = value;
            bitField0_ |= 0x00000010;
        }
        private void mergeStartExitNumber(AudioInstructionOuterClass.TextWithPhonetic value) {
            value.getClass();
            if (startExitNumber_ != null &&
                    startExitNumber_ != AudioInstructionOuterClass.TextWithPhonetic.getDefaultInstance()) {
                startExitNumber_ =
                        AudioInstructionOuterClass.TextWithPhonetic.newBuilder(startExitNumber_).mergeFrom(value).buildPartial();
            } else {
                startExitNumber_ = value;
            }
            bitField0_ |= 0x00000010;
        }
        private void clearStartExitNumber() {  startExitNumber_ = null;
            bitField0_ = (bitField0_ & ~0x00000010);
        }

        @Override
        public  boolean hasEndExitNumber() {
            return ((bitField0_ & 0x00000020) != 0);
        }
        @Override
        public  AudioInstructionOuterClass.TextWithPhonetic getEndExitNumber() {
            return endExitNumber_ == null ? AudioInstructionOuterClass.TextWithPhonetic.getDefaultInstance() : endExitNumber_;
        }
        private void setEndExitNumber(AudioInstructionOuterClass.TextWithPhonetic value) {
            value.getClass();
            endExitNumber_ = value;
            bitField0_ |= 0x00000020;
        }
        private void mergeEndExitNumber(AudioInstructionOuterClass.TextWithPhonetic value) {
            value.getClass();
            if (endExitNumber_ != null &&
                    endExitNumber_ != AudioInstructionOuterClass.TextWithPhonetic.getDefaultInstance()) {
                endExitNumber_ =
                        AudioInstructionOuterClass.TextWithPhonetic.newBuilder(endExitNumber_).mergeFrom(value).buildPartial();
            } else {
                endExitNumber_ = value;
            }
            bitField0_ |= 0x00000020;
        }
        private void clearEndExitNumber() {  endExitNumber_ = null;
            bitField0_ = (bitField0_ & ~0x00000020);
        }

        @Override
        public  boolean hasTravelDelaySeconds() {
            return ((bitField0_ & 0x00000040) != 0);
        }
        @Override
        public  long getTravelDelaySeconds() {
            return travelDelaySeconds_;
        }
        private void setTravelDelaySeconds(long value) {
            bitField0_ |= 0x00000040;
            travelDelaySeconds_ = value;
        }
        private void clearTravelDelaySeconds() {
            bitField0_ = (bitField0_ & ~0x00000040);
            travelDelaySeconds_ = 0L;
        }

        public static TrafficEventData parseFrom(
                java.nio.ByteBuffer data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static TrafficEventData parseFrom(
                java.nio.ByteBuffer data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static TrafficEventData parseFrom(
                com.google.protobuf.ByteString data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static TrafficEventData parseFrom(
                com.google.protobuf.ByteString data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static TrafficEventData parseFrom(byte[] data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static TrafficEventData parseFrom(
                byte[] data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static TrafficEventData parseFrom(java.io.InputStream input)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static TrafficEventData parseFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static TrafficEventData parseDelimitedFrom(java.io.InputStream input)
                throws java.io.IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static TrafficEventData parseDelimitedFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static TrafficEventData parseFrom(
                com.google.protobuf.CodedInputStream input)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static TrafficEventData parseFrom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }
        public static Builder newBuilder(TrafficEventData prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

public  static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
                TrafficEventData, Builder> implements
        TrafficEventDataOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }

            @Override
            public int getTrafficEventTypeValue() {
                return instance.getTrafficEventTypeValue();
            }
            public Builder setTrafficEventTypeValue(int value) {
                copyOnWrite();
                instance.setTrafficEventTypeValue(value);
                return this;
            }
            @Override
            public  TrafficEventType getTrafficEventType() {
                return instance.getTrafficEventType();
            }
            public Builder setTrafficEventType(TrafficEventType value) {
                copyOnWrite();
                instance.setTrafficEventType(value);
                return this;
            }
            public Builder clearTrafficEventType() {
                copyOnWrite();
                instance.clearTrafficEventType();
                return this;
            }

            @Override
            public  boolean hasRoadNumber() {
                return instance.hasRoadNumber();
            }
            @Override
            public  AudioInstructionOuterClass.TextWithPhonetic getRoadNumber() {
                return instance.getRoadNumber();
            }
            public Builder setRoadNumber(AudioInstructionOuterClass.TextWithPhonetic value) {
                copyOnWrite();
                instance.setRoadNumber(value);
                return this;
            }
            public Builder setRoadNumber(
                    AudioInstructionOuterClass.TextWithPhonetic.Builder builderForValue) {
                copyOnWrite();
                instance.setRoadNumber(builderForValue.build());
                return this;
            }
            public Builder mergeRoadNumber(AudioInstructionOuterClass.TextWithPhonetic value) {
                copyOnWrite();
                instance.mergeRoadNumber(value);
                return this;
            }
            public Builder clearRoadNumber() {
                copyOnWrite();
                instance.clearRoadNumber();
                return this;
            }

            @Override
            public  boolean hasRoadName() {
                return instance.hasRoadName();
            }
            @Override
            public  AudioInstructionOuterClass.TextWithPhonetic getRoadName() {
                return instance.getRoadName();
            }
            public Builder setRoadName(AudioInstructionOuterClass.TextWithPhonetic value) {
                copyOnWrite();
                instance.setRoadName(value);
                return this;
            }
            public Builder setRoadName(
                    AudioInstructionOuterClass.TextWithPhonetic.Builder builderForValue) {
                copyOnWrite();
                instance.setRoadName(builderForValue.build());
                return this;
            }
            public Builder mergeRoadName(AudioInstructionOuterClass.TextWithPhonetic value) {
                copyOnWrite();
                instance.mergeRoadName(value);
                return this;
            }
            public Builder clearRoadName() {
                copyOnWrite();
                instance.clearRoadName();
                return this;
            }

            @Override
            public  boolean hasStartRoadName() {
                return instance.hasStartRoadName();
            }
            @Override
            public  AudioInstructionOuterClass.TextWithPhonetic getStartRoadName() {
                return instance.getStartRoadName();
            }
            public Builder setStartRoadName(AudioInstructionOuterClass.TextWithPhonetic value) {
                copyOnWrite();
                instance.setStartRoadName(value);
                return this;
            }
            public Builder setStartRoadName(
                    AudioInstructionOuterClass.TextWithPhonetic.Builder builderForValue) {
                copyOnWrite();
                instance.setStartRoadName(builderForValue.build());
                return this;
            }
            public Builder mergeStartRoadName(AudioInstructionOuterClass.TextWithPhonetic value) {
                copyOnWrite();
                instance.mergeStartRoadName(value);
                return this;
            }
            public Builder clearStartRoadName() {
                copyOnWrite();
                instance.clearStartRoadName();
                return this;
            }

            @Override
            public  boolean hasEndRoadName() {
                return instance.hasEndRoadName();
            }
            @Override
            public  AudioInstructionOuterClass.TextWithPhonetic getEndRoadName() {
                return instance.getEndRoadName();
            }
            public Builder setEndRoadName(AudioInstructionOuterClass.TextWithPhonetic value) {
                copyOnWrite();
                instance.setEndRoadName(value);
                return this;
            }
            public Builder setEndRoadName(
                    AudioInstructionOuterClass.TextWithPhonetic.Builder builderForValue) {
                copyOnWrite();
                instance.setEndRoadName(builderForValue.build());
                return this;
            }
            public Builder mergeEndRoadName(AudioInstructionOuterClass.TextWithPhonetic value) {
                copyOnWrite();
                instance.mergeEndRoadName(value);
                return this;
            }
            public Builder clearEndRoadName() {
                copyOnWrite();
                instance.clearEndRoadName();
                return this;
            }

            @Override
            public  boolean hasStartExitNumber() {
                return instance.hasStartExitNumber();
            }
            @Override
            public  AudioInstructionOuterClass.TextWithPhonetic getStartExitNumber() {
                return instance.getStartExitNumber();
            }
            public Builder setStartExitNumber(AudioInstructionOuterClass.TextWithPhonetic value) {
                copyOnWrite();
                instance.setStartExitNumber(value);
                return this;
            }
            public Builder setStartExitNumber(
                    AudioInstructionOuterClass.TextWithPhonetic.Builder builderForValue) {
                copyOnWrite();
                instance.setStartExitNumber(builderForValue.build());
                return this;
            }
            public Builder mergeStartExitNumber(AudioInstructionOuterClass.TextWithPhonetic value) {
                copyOnWrite();
                instance.mergeStartExitNumber(value);
                return this;
            }
            public Builder clearStartExitNumber() {
                copyOnWrite();
                instance.clearStartExitNumber();
                return this;
            }

            @Override
            public  boolean hasEndExitNumber() {
                return instance.hasEndExitNumber();
            }
            @Override
            public  AudioInstructionOuterClass.TextWithPhonetic getEndExitNumber() {
                return instance.getEndExitNumber();
            }
            public Builder setEndExitNumber(AudioInstructionOuterClass.TextWithPhonetic value) {
                copyOnWrite();
                instance.setEndExitNumber(value);
                return this;
            }
            public Builder setEndExitNumber(
                    AudioInstructionOuterClass.TextWithPhonetic.Builder builderForValue) {
                copyOnWrite();
                instance.setEndExitNumber(builderForValue.build());
                return this;
            }
            public Builder mergeEndExitNumber(AudioInstructionOuterClass.TextWithPhonetic value) {
                copyOnWrite();
                instance.mergeEndExitNumber(value);
                return this;
            }
            public Builder clearEndExitNumber() {
                copyOnWrite();
                instance.clearEndExitNumber();
                return this;
            }

            @Override
            public  boolean hasTravelDelaySeconds() {
                return instance.hasTravelDelaySeconds();
            }
            @Override
            public  long getTravelDelaySeconds() {
                return instance.getTravelDelaySeconds();
            }
            public Builder setTravelDelaySeconds(long value) {
                copyOnWrite();
                instance.setTravelDelaySeconds(value);
                return this;
            }
            public Builder clearTravelDelaySeconds() {
                copyOnWrite();
                instance.clearTravelDelaySeconds();
                return this;
            }

        }

    @Override
    protected final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0,
            Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new TrafficEventData();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {
                        "bitField0_",
                        "trafficEventType_",
                        "roadNumber_",
                        "roadName_",
                        "startRoadName_",
                        "endRoadName_",
                        "startExitNumber_",
                        "endExitNumber_",
                        "travelDelaySeconds_",
                };
                // Encoded field layout read by the lite runtime.
                String info =
                        "\u0000\b\u0000\u0001\u0001\b\b\u0000\u0000\u0000\u0001\f\u0002\u1009\u0000\u0003\u1009\u0001\u0004\u1009\u0002\u0005\u1009\u0003\u0006\u1009\u0004\u0007\u1009\u0005\b\u1002\u0006";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                com.google.protobuf.Parser<TrafficEventData> parser = PARSER;
                if (parser == null) {
                    synchronized (TrafficEventData.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<TrafficEventData>(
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


    private static volatile com.google.protobuf.Parser<TrafficEventData> PARSER;

    private int trafficEventType_ ;

    private AudioInstructionOuterClass.TextWithPhonetic roadNumber_;

    private AudioInstructionOuterClass.TextWithPhonetic roadName_;

    private AudioInstructionOuterClass.TextWithPhonetic startRoadName_;

    private AudioInstructionOuterClass.TextWithPhonetic endRoadName_;

    private AudioInstructionOuterClass.TextWithPhonetic startExitNumber_;

    private AudioInstructionOuterClass.TextWithPhonetic endExitNumber_;

    private long travelDelaySeconds_;
    /**
     * @return the default instance.
     */
    public static TrafficEventData getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }



    public static com.google.protobuf.Parser<TrafficEventData> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
    private static final TrafficEventData DEFAULT_INSTANCE;
    static {
        DEFAULT_INSTANCE = new TrafficEventData();
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
                TrafficEventData.class, DEFAULT_INSTANCE);
    }
    }

    public interface TrafficEventDataOrBuilder extends com.google.protobuf.MessageLiteOrBuilder {

        int getTrafficEventTypeValue();
        TrafficEventData.TrafficEventType getTrafficEventType();

        boolean hasRoadNumber();
        AudioInstructionOuterClass.TextWithPhonetic getRoadNumber();

        boolean hasRoadName();
        AudioInstructionOuterClass.TextWithPhonetic getRoadName();

        boolean hasStartRoadName();
        AudioInstructionOuterClass.TextWithPhonetic getStartRoadName();

        boolean hasEndRoadName();
        AudioInstructionOuterClass.TextWithPhonetic getEndRoadName();

        boolean hasStartExitNumber();
        AudioInstructionOuterClass.TextWithPhonetic getStartExitNumber();

        boolean hasEndExitNumber();
        AudioInstructionOuterClass.TextWithPhonetic getEndExitNumber();

        boolean hasTravelDelaySeconds();
        long getTravelDelaySeconds();
    }

public  static final class ChargingStopData extends
        com.google.protobuf.GeneratedMessageLite<
                ChargingStopData, ChargingStopData.Builder> implements

        ChargingStopDataOrBuilder  {
        private ChargingStopData() {
        }

        public static final int TYPE_FIELD_NUMBER = 1;
        public static final int CHARGER_TYPE_FIELD_NUMBER = 2;
        public static final int CHARGER_OPERATOR_NAME_FIELD_NUMBER = 3;
        public static final int LOCATION_NAME_FIELD_NUMBER = 4;

    public enum Type
            implements com.google.protobuf.Internal.EnumLite {
        /**
         * <code>NEXT_CHARGING_STOP_REPLACED = 0;</code>
         */
        NEXT_CHARGING_STOP_REPLACED(0),
        /**
         * <code>ALL_CHARGING_STOPS_CHANGED = 1;</code>
         */
        ALL_CHARGING_STOPS_CHANGED(1),
        /**
         * <code>NEXT_CHARGING_STOP_REMOVED = 2;</code>
         */
        NEXT_CHARGING_STOP_REMOVED(2),
        /**
         * <code>NEXT_CHARGING_STOP_ADDED = 3;</code>
         */
        NEXT_CHARGING_STOP_ADDED(3),
        /**
         * <code>RETURN_TO_LAST_CHARGING_STOP = 4;</code>
         */
        RETURN_TO_LAST_CHARGING_STOP(4),
        UNRECOGNIZED(-1),
        ;

        /**
         * <code>NEXT_CHARGING_STOP_REPLACED = 0;</code>
         */
        public static final int NEXT_CHARGING_STOP_REPLACED_VALUE = 0;
        /**
         * <code>ALL_CHARGING_STOPS_CHANGED = 1;</code>
         */
        public static final int ALL_CHARGING_STOPS_CHANGED_VALUE = 1;
        /**
         * <code>NEXT_CHARGING_STOP_REMOVED = 2;</code>
         */
        public static final int NEXT_CHARGING_STOP_REMOVED_VALUE = 2;
        /**
         * <code>NEXT_CHARGING_STOP_ADDED = 3;</code>
         */
        public static final int NEXT_CHARGING_STOP_ADDED_VALUE = 3;
        /**
         * <code>RETURN_TO_LAST_CHARGING_STOP = 4;</code>
         */
        public static final int RETURN_TO_LAST_CHARGING_STOP_VALUE = 4;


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
        public static Type valueOf(int value) {
            return forNumber(value);
        }

        /**
         * @param value The numeric wire value of the corresponding enum entry.
         * @return The enum associated with the given numeric wire value.
         */
        public static Type forNumber(int value) {
            switch (value) {
                case 0: return NEXT_CHARGING_STOP_REPLACED;
                case 1: return ALL_CHARGING_STOPS_CHANGED;
                case 2: return NEXT_CHARGING_STOP_REMOVED;
                case 3: return NEXT_CHARGING_STOP_ADDED;
                case 4: return RETURN_TO_LAST_CHARGING_STOP;
                default: return null;
            }
        }

        public static com.google.protobuf.Internal.EnumLiteMap<Type>
        internalGetValueMap() {
            return internalValueMap;
        }
        private static final com.google.protobuf.Internal.EnumLiteMap<
                Type> internalValueMap =
                new com.google.protobuf.Internal.EnumLiteMap<Type>() {
                    @Override
                    public Type findValueByNumber(int number) {
                        return Type.forNumber(number);
                    }
                };

        public static com.google.protobuf.Internal.EnumVerifier
        internalGetVerifier() {
            return TypeVerifier.INSTANCE;
        }

        private static final class TypeVerifier implements
                com.google.protobuf.Internal.EnumVerifier {
            static final com.google.protobuf.Internal.EnumVerifier
                    INSTANCE = new TypeVerifier();
            @Override
            public boolean isInRange(int number) {
                return Type.forNumber(number) != null;
            }
        };

        private final int value;

        private Type(int value) {
            this.value = value;
        }

    }

        public enum ChargerType
                implements com.google.protobuf.Internal.EnumLite {
            /**
             * <code>DEFAULT = 0;</code>
             */
            DEFAULT(0),
            /**
             * <code>FAST = 1;</code>
             */
            FAST(1),
            UNRECOGNIZED(-1),
            ;

            /**
             * <code>DEFAULT = 0;</code>
             */
            public static final int DEFAULT_VALUE = 0;
            /**
             * <code>FAST = 1;</code>
             */
            public static final int FAST_VALUE = 1;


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
            public static ChargerType valueOf(int value) {
                return forNumber(value);
            }

            /**
             * @param value The numeric wire value of the corresponding enum entry.
             * @return The enum associated with the given numeric wire value.
             */
            public static ChargerType forNumber(int value) {
                switch (value) {
                    case 0: return DEFAULT;
                    case 1: return FAST;
                    default: return null;
                }
            }

            public static com.google.protobuf.Internal.EnumLiteMap<ChargerType>
            internalGetValueMap() {
                return internalValueMap;
            }
            private static final com.google.protobuf.Internal.EnumLiteMap<
                    ChargerType> internalValueMap =
                    new com.google.protobuf.Internal.EnumLiteMap<ChargerType>() {
                        @Override
                        public ChargerType findValueByNumber(int number) {
                            return ChargerType.forNumber(number);
                        }
                    };

            public static com.google.protobuf.Internal.EnumVerifier
            internalGetVerifier() {
                return ChargerTypeVerifier.INSTANCE;
            }

            private static final class ChargerTypeVerifier implements
                    com.google.protobuf.Internal.EnumVerifier {
                static final com.google.protobuf.Internal.EnumVerifier
                        INSTANCE = new ChargerTypeVerifier();
                @Override
                public boolean isInRange(int number) {
                    return ChargerType.forNumber(number) != null;
                }
            };

            private final int value;

            private ChargerType(int value) {
                this.value = value;
            }

        }

        private int bitField0_;

        public  int getTypeValue() {
            return type_;
        }

        @Override
        public  Type getType() {
            Type result = Type.forNumber(type_);
            return result == null ? Type.UNRECOGNIZED : result;
        }
        private void setTypeValue(int value) {

            type_ = value;
        }
        private void setType(Type value) {
            type_ = value.getNumber();

        }
        private void clearType() {

            type_ = 0;
        }

        public  int getChargerTypeValue() {
            return chargerType_;
        }

        @Override
        public  ChargerType getChargerType() {
            ChargerType result = ChargerType.forNumber(chargerType_);
            return result == null ? ChargerType.UNRECOGNIZED : result;
        }
        private void setChargerTypeValue(int value) {

            chargerType_ = value;
        }
        private void setChargerType(ChargerType value) {
            chargerType_ = value.getNumber();

        }
        private void clearChargerType() {

            chargerType_ = 0;
        }

        @Override
        public  boolean hasChargerOperatorName() {
            return ((bitField0_ & 0x00000001) != 0);
        }
        @Override
        public  AudioInstructionOuterClass.TextWithPhonetic getChargerOperatorName() {
            return chargerOperatorName_ == null ? AudioInstructionOuterClass.TextWithPhonetic.getDefaultInstance() : chargerOperatorName_;
        }
        private void setChargerOperatorName(AudioInstructionOuterClass.TextWithPhonetic value) {
            value.getClass();
            chargerOperatorName_ = value;
            bitField0_ |= 0x00000001;
        }
        private void mergeChargerOperatorName(AudioInstructionOuterClass.TextWithPhonetic value) {
            value.getClass();
            if (chargerOperatorName_ != null &&
                    chargerOperatorName_ != AudioInstructionOuterClass.TextWithPhonetic.getDefaultInstance()) {
                chargerOperatorName_ =
                        AudioInstructionOuterClass.TextWithPhonetic.newBuilder(chargerOperatorName_).mergeFrom(value).buildPartial();
            } else {
                chargerOperatorName_ = value;
            }
            bitField0_ |= 0x00000001;
        }
        private void clearChargerOperatorName() {  chargerOperatorName_ = null;
            bitField0_ = (bitField0_ & ~0x00000001);
        }

        @Override
        public  boolean hasLocationName() {
            return ((bitField0_ & 0x00000002) != 0);
        }
        @Override
        public  AudioInstructionOuterClass.TextWithPhonetic getLocationName() {
            return locationName_ == null ? AudioInstructionOuterClass.TextWithPhonetic.getDefaultInstance() : locationName_;
        }
        private void setLocationName(AudioInstructionOuterClass.TextWithPhonetic value) {
            value.getClass();
            locationName_ = value;
            bitField0_ |= 0x00000002;
        }
        private void mergeLocationName(AudioInstructionOuterClass.TextWithPhonetic value) {
            value.getClass();
            if (locationName_ != null &&
                    locationName_ != AudioInstructionOuterClass.TextWithPhonetic.getDefaultInstance()) {
                locationName_ =
                        AudioInstructionOuterClass.TextWithPhonetic.newBuilder(locationName_).mergeFrom(value).buildPartial();
            } else {
                locationName_ = value;
            }
            bitField0_ |= 0x00000002;
        }
        private void clearLocationName() {  locationName_ = null;
            bitField0_ = (bitField0_ & ~0x00000002);
        }

        public static ChargingStopData parseFrom(
                java.nio.ByteBuffer data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static ChargingStopData parseFrom(
                java.nio.ByteBuffer data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static ChargingStopData parseFrom(
                com.google.protobuf.ByteString data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static ChargingStopData parseFrom(
                com.google.protobuf.ByteString data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static ChargingStopData parseFrom(byte[] data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static ChargingStopData parseFrom(
                byte[] data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static ChargingStopData parseFrom(java.io.InputStream input)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static ChargingStopData parseFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static ChargingStopData parseDelimitedFrom(java.io.InputStream input)
                throws java.io.IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static ChargingStopData parseDelimitedFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static ChargingStopData parseFrom(
                com.google.protobuf.CodedInputStream input)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static ChargingStopData parseFrom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }
        public static Builder newBuilder(ChargingStopData prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

public  static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
                ChargingStopData, Builder> implements
        ChargingStopDataOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            @Override
            public int getTypeValue() {
                return instance.getTypeValue();
            }
            public Builder setTypeValue(int value) {
                copyOnWrite();
                instance.setTypeValue(value);
                return this;
            }
            @Override
            public  Type getType() {
                return instance.getType();
            }
            public Builder setType(Type value) {
                copyOnWrite();
                instance.setType(value);
                return this;
            }
            public Builder clearType() {
                copyOnWrite();
                instance.clearType();
                return this;
            }

            @Override
            public int getChargerTypeValue() {
                return instance.getChargerTypeValue();
            }
            public Builder setChargerTypeValue(int value) {
                copyOnWrite();
                instance.setChargerTypeValue(value);
                return this;
            }
            @Override
            public  ChargerType getChargerType() {
                return instance.getChargerType();
            }
            public Builder setChargerType(ChargerType value) {
                copyOnWrite();
                instance.setChargerType(value);
                return this;
            }
            public Builder clearChargerType() {
                copyOnWrite();
                instance.clearChargerType();
                return this;
            }

            @Override
            public  boolean hasChargerOperatorName() {
                return instance.hasChargerOperatorName();
            }
            @Override
            public  AudioInstructionOuterClass.TextWithPhonetic getChargerOperatorName() {
                return instance.getChargerOperatorName();
            }
            public Builder setChargerOperatorName(AudioInstructionOuterClass.TextWithPhonetic value) {
                copyOnWrite();
                instance.setChargerOperatorName(value);
                return this;
            }
            public Builder setChargerOperatorName(
                    AudioInstructionOuterClass.TextWithPhonetic.Builder builderForValue) {
                copyOnWrite();
                instance.setChargerOperatorName(builderForValue.build());
                return this;
            }
            public Builder mergeChargerOperatorName(AudioInstructionOuterClass.TextWithPhonetic value) {
                copyOnWrite();
                instance.mergeChargerOperatorName(value);
                return this;
            }
            public Builder clearChargerOperatorName() {
                copyOnWrite();
                instance.clearChargerOperatorName();
                return this;
            }

            @Override
            public  boolean hasLocationName() {
                return instance.hasLocationName();
            }
            @Override
            public  AudioInstructionOuterClass.TextWithPhonetic getLocationName() {
                return instance.getLocationName();
            }
            public Builder setLocationName(AudioInstructionOuterClass.TextWithPhonetic value) {
                copyOnWrite();
                instance.setLocationName(value);
                return this;
            }
            public Builder setLocationName(
                    AudioInstructionOuterClass.TextWithPhonetic.Builder builderForValue) {
                copyOnWrite();
                instance.setLocationName(builderForValue.build());
                return this;
            }
            public Builder mergeLocationName(AudioInstructionOuterClass.TextWithPhonetic value) {
                copyOnWrite();
                instance.mergeLocationName(value);
                return this;
            }
            public Builder clearLocationName() {
                copyOnWrite();
                instance.clearLocationName();
                return this;
            }

        }

    @Override
    protected final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0,
            Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new ChargingStopData();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {
                        "bitField0_",
                        "type_",
                        "chargerType_",
                        "chargerOperatorName_",
                        "locationName_",
                };
                // Encoded field layout read by the lite runtime.
                String info =
                        "\u0000\u0004\u0000\u0001\u0001\u0004\u0004\u0000\u0000\u0000\u0001\f\u0002\f\u0003\u1009\u0000\u0004\u1009\u0001";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                com.google.protobuf.Parser<ChargingStopData> parser = PARSER;
                if (parser == null) {
                    synchronized (ChargingStopData.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<ChargingStopData>(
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


    private static volatile com.google.protobuf.Parser<ChargingStopData> PARSER;

    private int type_ ;

    private int chargerType_ ;

    private AudioInstructionOuterClass.TextWithPhonetic chargerOperatorName_;

    private AudioInstructionOuterClass.TextWithPhonetic locationName_;
    /**
     * @return the default instance.
     */
    public static ChargingStopData getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }



    public static com.google.protobuf.Parser<ChargingStopData> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
    private static final ChargingStopData DEFAULT_INSTANCE;
    static {
        DEFAULT_INSTANCE = new ChargingStopData();
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
                ChargingStopData.class, DEFAULT_INSTANCE);
    }
    }

    public interface ChargingStopDataOrBuilder extends com.google.protobuf.MessageLiteOrBuilder {

        int getTypeValue();
        ChargingStopData.Type getType();

        int getChargerTypeValue();
        ChargingStopData.ChargerType getChargerType();

        boolean hasChargerOperatorName();
        AudioInstructionOuterClass.TextWithPhonetic getChargerOperatorName();

        boolean hasLocationName();
        AudioInstructionOuterClass.TextWithPhonetic getLocationName();
    }

public  static final class DynamicRouteGuidanceData extends
        com.google.protobuf.GeneratedMessageLite<
                DynamicRouteGuidanceData, DynamicRouteGuidanceData.Builder> implements

        DynamicRouteGuidanceDataOrBuilder  {
        private DynamicRouteGuidanceData() {
        }

        public static final int REASON_FIELD_NUMBER = 1;
        public static final int MODE_FIELD_NUMBER = 2;
        public static final int TRAVEL_TIME_ADVANTAGE_SECONDS_FIELD_NUMBER = 3;
        public static final int TRAVEL_DELAY_SECONDS_FIELD_NUMBER = 4;
        public static final int ESTIMATED_TRAVEL_DURATION_SECONDS_FIELD_NUMBER = 5;
        public static final int IS_CHARGING_PLAN_MODIFIED_FIELD_NUMBER = 6;
        public static final int CURRENT_TIME_MILLISECONDS_FIELD_NUMBER = 7;
        public static final int WARNING_MESSAGE_TYPE_FIELD_NUMBER = 8;

    public enum Reason
            implements com.google.protobuf.Internal.EnumLite {
        /**
         * <code>kRouteBlockage = 0;</code>
         */
        kRouteBlockage(0),
        /**
         * <code>kRouteUnreachable = 1;</code>
         */
        kRouteUnreachable(1),
        /**
         * <code>kRouteDelay = 2;</code>
         */
        kRouteDelay(2),
        /**
         * <code>kAltRoute = 3;</code>
         */
        kAltRoute(3),
        /**
         * <code>kAltRouteTTA = 4;</code>
         */
        kAltRouteTTA(4),
        /**
         * <code>kAltRouteTTADueToDelay = 5;</code>
         */
        kAltRouteTTADueToDelay(5),
        /**
         * <code>kAltRouteDueToBlockage = 6;</code>
         */
        kAltRouteDueToBlockage(6),
        /**
         * <code>kAltRouteDueToUnreachable = 7;</code>
         */
        kAltRouteDueToUnreachable(7),
        UNRECOGNIZED(-1),
        ;

        /**
         * <code>kRouteBlockage = 0;</code>
         */
        public static final int kRouteBlockage_VALUE = 0;
        /**
         * <code>kRouteUnreachable = 1;</code>
         */
        public static final int kRouteUnreachable_VALUE = 1;
        /**
         * <code>kRouteDelay = 2;</code>
         */
        public static final int kRouteDelay_VALUE = 2;
        /**
         * <code>kAltRoute = 3;</code>
         */
        public static final int kAltRoute_VALUE = 3;
        /**
         * <code>kAltRouteTTA = 4;</code>
         */
        public static final int kAltRouteTTA_VALUE = 4;
        /**
         * <code>kAltRouteTTADueToDelay = 5;</code>
         */
        public static final int kAltRouteTTADueToDelay_VALUE = 5;
        /**
         * <code>kAltRouteDueToBlockage = 6;</code>
         */
        public static final int kAltRouteDueToBlockage_VALUE = 6;
        /**
         * <code>kAltRouteDueToUnreachable = 7;</code>
         */
        public static final int kAltRouteDueToUnreachable_VALUE = 7;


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
        public static Reason valueOf(int value) {
            return forNumber(value);
        }

        /**
         * @param value The numeric wire value of the corresponding enum entry.
         * @return The enum associated with the given numeric wire value.
         */
        public static Reason forNumber(int value) {
            switch (value) {
                case 0: return kRouteBlockage;
                case 1: return kRouteUnreachable;
                case 2: return kRouteDelay;
                case 3: return kAltRoute;
                case 4: return kAltRouteTTA;
                case 5: return kAltRouteTTADueToDelay;
                case 6: return kAltRouteDueToBlockage;
                case 7: return kAltRouteDueToUnreachable;
                default: return null;
            }
        }

        public static com.google.protobuf.Internal.EnumLiteMap<Reason>
        internalGetValueMap() {
            return internalValueMap;
        }
        private static final com.google.protobuf.Internal.EnumLiteMap<
                Reason> internalValueMap =
                new com.google.protobuf.Internal.EnumLiteMap<Reason>() {
                    @Override
                    public Reason findValueByNumber(int number) {
                        return Reason.forNumber(number);
                    }
                };

        public static com.google.protobuf.Internal.EnumVerifier
        internalGetVerifier() {
            return ReasonVerifier.INSTANCE;
        }

        private static final class ReasonVerifier implements
                com.google.protobuf.Internal.EnumVerifier {
            static final com.google.protobuf.Internal.EnumVerifier
                    INSTANCE = new ReasonVerifier();
            @Override
            public boolean isInRange(int number) {
                return Reason.forNumber(number) != null;
            }
        };

        private final int value;

        private Reason(int value) {
            this.value = value;
        }

    }

        public enum Mode
                implements com.google.protobuf.Internal.EnumLite {
            /**
             * <code>kAutomatic = 0;</code>
             */
            kAutomatic(0),
            /**
             * <code>kSemiDynamic = 1;</code>
             */
            kSemiDynamic(1),
            UNRECOGNIZED(-1),
            ;

            /**
             * <code>kAutomatic = 0;</code>
             */
            public static final int kAutomatic_VALUE = 0;
            /**
             * <code>kSemiDynamic = 1;</code>
             */
            public static final int kSemiDynamic_VALUE = 1;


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
            public static Mode valueOf(int value) {
                return forNumber(value);
            }

            /**
             * @param value The numeric wire value of the corresponding enum entry.
             * @return The enum associated with the given numeric wire value.
             */
            public static Mode forNumber(int value) {
                switch (value) {
                    case 0: return kAutomatic;
                    case 1: return kSemiDynamic;
                    default: return null;
                }
            }

            public static com.google.protobuf.Internal.EnumLiteMap<Mode>
            internalGetValueMap() {
                return internalValueMap;
            }
            private static final com.google.protobuf.Internal.EnumLiteMap<
                    Mode> internalValueMap =
                    new com.google.protobuf.Internal.EnumLiteMap<Mode>() {
                        @Override
                        public Mode findValueByNumber(int number) {
                            return Mode.forNumber(number);
                        }
                    };

            public static com.google.protobuf.Internal.EnumVerifier
            internalGetVerifier() {
                return ModeVerifier.INSTANCE;
            }

            private static final class ModeVerifier implements
                    com.google.protobuf.Internal.EnumVerifier {
                static final com.google.protobuf.Internal.EnumVerifier
                        INSTANCE = new ModeVerifier();
                @Override
                public boolean isInRange(int number) {
                    return Mode.forNumber(number) != null;
                }
            };

            private final int value;

            private Mode(int value) {
                this.value = value;
            }

        }

    public enum WarningMessageType
            implements com.google.protobuf.Internal.EnumLite {
        /**
         * <code>kEarly = 0;</code>
         */
        kEarly(0),
        /**
         * <code>kApproaching = 1;</code>
         */
        kApproaching(1),
        /**
         * <code>kApproachingExtended = 2;</code>
         */
        kApproachingExtended(2),
        /**
         * <code>kAccepting = 3;</code>
         */
        kAccepting(3),
        UNRECOGNIZED(-1),
        ;

        /**
         * <code>kEarly = 0;</code>
         */
        public static final int kEarly_VALUE = 0;
        /**
         * <code>kApproaching = 1;</code>
         */
        public static final int kApproaching_VALUE = 1;
        /**
         * <code>kApproachingExtended = 2;</code>
         */
        public static final int kApproachingExtended_VALUE = 2;
        /**
         * <code>kAccepting = 3;</code>
         */
        public static final int kAccepting_VALUE = 3;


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
        public static WarningMessageType valueOf(int value) {
            return forNumber(value);
        }

        /**
         * @param value The numeric wire value of the corresponding enum entry.
         * @return The enum associated with the given numeric wire value.
         */
        public static WarningMessageType forNumber(int value) {
            switch (value) {
                case 0: return kEarly;
                case 1: return kApproaching;
                case 2: return kApproachingExtended;
                case 3: return kAccepting;
                default: return null;
            }
        }

        public static com.google.protobuf.Internal.EnumLiteMap<WarningMessageType>
        internalGetValueMap() {
            return internalValueMap;
        }
        private static final com.google.protobuf.Internal.EnumLiteMap<
                WarningMessageType> internalValueMap =
                new com.google.protobuf.Internal.EnumLiteMap<WarningMessageType>() {
                    @Override
                    public WarningMessageType findValueByNumber(int number) {
                        return WarningMessageType.forNumber(number);
                    }
                };

        public static com.google.protobuf.Internal.EnumVerifier
        internalGetVerifier() {
            return WarningMessageTypeVerifier.INSTANCE;
        }

        private static final class WarningMessageTypeVerifier implements
                com.google.protobuf.Internal.EnumVerifier {
            static final com.google.protobuf.Internal.EnumVerifier
                    INSTANCE = new WarningMessageTypeVerifier();
            @Override
            public boolean isInRange(int number) {
                return WarningMessageType.forNumber(number) != null;
            }
        };

        private final int value;

        private WarningMessageType(int value) {
            this.value = value;
        }

    }

        private int bitField0_;

        public  int getReasonValue() {
            return reason_;
        }

        @Override
        public  Reason getReason() {
            Reason result = Reason.forNumber(reason_);
            return result == null ? Reason.UNRECOGNIZED : result;
        }
        private void setReasonValue(int value) {

            reason_ = value;
        }
        private void setReason(Reason value) {
            reason_ = value.getNumber();

        }
        private void clearReason() {

            reason_ = 0;
        }

        public  int getModeValue() {
            return mode_;
        }

        @Override
        public  Mode getMode() {
            Mode result = Mode.forNumber(mode_);
            return result == null ? Mode.UNRECOGNIZED : result;
        }
        private void setModeValue(int value) {

            mode_ = value;
        }
        private void setMode(Mode value) {
            mode_ = value.getNumber();

        }
        private void clearMode() {

            mode_ = 0;
        }

        @Override
        public  long getTravelTimeAdvantageSeconds() {
            return travelTimeAdvantageSeconds_;
        }
        private void setTravelTimeAdvantageSeconds(long value) {

            travelTimeAdvantageSeconds_ = value;
        }
        private void clearTravelTimeAdvantageSeconds() {

            travelTimeAdvantageSeconds_ = 0L;
        }

        @Override
        public  long getTravelDelaySeconds() {
            return travelDelaySeconds_;
        }
        private void setTravelDelaySeconds(long value) {

            travelDelaySeconds_ = value;
        }
        private void clearTravelDelaySeconds() {

            travelDelaySeconds_ = 0L;
        }

        @Override
        public  long getEstimatedTravelDurationSeconds() {
            return estimatedTravelDurationSeconds_;
        }
        private void setEstimatedTravelDurationSeconds(long value) {

            estimatedTravelDurationSeconds_ = value;
        }
        private void clearEstimatedTravelDurationSeconds() {

            estimatedTravelDurationSeconds_ = 0L;
        }

        @Override
        public  boolean getIsChargingPlanModified() {
            return isChargingPlanModified_;
        }
        private void setIsChargingPlanModified(boolean value) {

            isChargingPlanModified_ = value;
        }
        private void clearIsChargingPlanModified() {

            isChargingPlanModified_ = false;
        }

        @Override
        public  boolean hasCurrentTimeMilliseconds() {
            return ((bitField0_ & 0x00000001) != 0);
        }
        @Override
        public  long getCurrentTimeMilliseconds() {
            return currentTimeMilliseconds_;
        }
        private void setCurrentTimeMilliseconds(long value) {
            bitField0_ |= 0x00000001;
            currentTimeMilliseconds_ = value;
        }
        private void clearCurrentTimeMilliseconds() {
            bitField0_ = (bitField0_ & ~0x00000001);
            currentTimeMilliseconds_ = 0L;
        }

        @Override
        public  boolean hasWarningMessageType() {
            return ((bitField0_ & 0x00000002) != 0);
        }
        @Override
        public  int getWarningMessageTypeValue() {
            return warningMessageType_;
        }
        @Override
        public  WarningMessageType getWarningMessageType() {
            WarningMessageType result = WarningMessageType.forNumber(warningMessageType_);
            return result == null ? WarningMessageType.UNRECOGNIZED : result;
        }
        private void setWarningMessageTypeValue(int value) {
            bitField0_ |= 0x00000002;
            warningMessageType_ = value;
        }
        private void setWarningMessageType(WarningMessageType value) {
            warningMessageType_ = value.getNumber();
            bitField0_ |= 0x00000002;
        }
        private void clearWarningMessageType() {
            bitField0_ = (bitField0_ & ~0x00000002);
            warningMessageType_ = 0;
        }

        public static DynamicRouteGuidanceData parseFrom(
                java.nio.ByteBuffer data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static DynamicRouteGuidanceData parseFrom(
                java.nio.ByteBuffer data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static DynamicRouteGuidanceData parseFrom(
                com.google.protobuf.ByteString data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static DynamicRouteGuidanceData parseFrom(
                com.google.protobuf.ByteString data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static DynamicRouteGuidanceData parseFrom(byte[] data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static DynamicRouteGuidanceData parseFrom(
                byte[] data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static DynamicRouteGuidanceData parseFrom(java.io.InputStream input)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static DynamicRouteGuidanceData parseFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static DynamicRouteGuidanceData parseDelimitedFrom(java.io.InputStream input)
                throws java.io.IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static DynamicRouteGuidanceData parseDelimitedFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static DynamicRouteGuidanceData parseFrom(
                com.google.protobuf.CodedInputStream input)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static DynamicRouteGuidanceData parseFrom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }
        public static Builder newBuilder(DynamicRouteGuidanceData prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

public  static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
                DynamicRouteGuidanceData, Builder> implements
        DynamicRouteGuidanceDataOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            @Override
            public int getReasonValue() {
                return instance.getReasonValue();
            }
            public Builder setReasonValue(int value) {
                copyOnWrite();
                instance.setReasonValue(value);
                return this;
            }
            @Override
            public  Reason getReason() {
                return instance.getReason();
            }
            public Builder setReason(Reason value) {
                copyOnWrite();
                instance.setReason(value);
                return this;
            }
            public Builder clearReason() {
                copyOnWrite();
                instance.clearReason();
                return this;
            }

            @Override
            public int getModeValue() {
                return instance.getModeValue();
            }
            public Builder setModeValue(int value) {
                copyOnWrite();
                instance.setModeValue(value);
                return this;
            }
            @Override
            public  Mode getMode() {
                return instance.getMode();
            }
            public Builder setMode(Mode value) {
                copyOnWrite();
                instance.setMode(value);
                return this;
            }
            public Builder clearMode() {
                copyOnWrite();
                instance.clearMode();
                return this;
            }

            @Override
            public  long getTravelTimeAdvantageSeconds() {
                return instance.getTravelTimeAdvantageSeconds();
            }
            public Builder setTravelTimeAdvantageSeconds(long value) {
                copyOnWrite();
                instance.setTravelTimeAdvantageSeconds(value);
                return this;
            }
            public Builder clearTravelTimeAdvantageSeconds() {
                copyOnWrite();
                instance.clearTravelTimeAdvantageSeconds();
                return this;
            }

            @Override
            public  long getTravelDelaySeconds() {
                return instance.getTravelDelaySeconds();
            }
            public Builder setTravelDelaySeconds(long value) {
                copyOnWrite();
                instance.setTravelDelaySeconds(value);
                return this;
            }
            public Builder clearTravelDelaySeconds() {
                copyOnWrite();
                instance.clearTravelDelaySeconds();
                return this;
            }

            @Override
            public  long getEstimatedTravelDurationSeconds() {
                return instance.getEstimatedTravelDurationSeconds();
            }
            public Builder setEstimatedTravelDurationSeconds(long value) {
                copyOnWrite();
                instance.setEstimatedTravelDurationSeconds(value);
                return this;
            }
            public Builder clearEstimatedTravelDurationSeconds() {
                copyOnWrite();
                instance.clearEstimatedTravelDurationSeconds();
                return this;
            }

            @Override
            public  boolean getIsChargingPlanModified() {
                return instance.getIsChargingPlanModified();
            }
            public Builder setIsChargingPlanModified(boolean value) {
                copyOnWrite();
                instance.setIsChargingPlanModified(value);
                return this;
            }
            public Builder clearIsChargingPlanModified() {
                copyOnWrite();
                instance.clearIsChargingPlanModified();
                return this;
            }

            @Override
            public  boolean hasCurrentTimeMilliseconds() {
                return instance.hasCurrentTimeMilliseconds();
            }
            @Override
            public  long getCurrentTimeMilliseconds() {
                return instance.getCurrentTimeMilliseconds();
            }
            public Builder setCurrentTimeMilliseconds(long value) {
                copyOnWrite();
                instance.setCurrentTimeMilliseconds(value);
                return this;
            }
            public Builder clearCurrentTimeMilliseconds() {
                copyOnWrite();
                instance.clearCurrentTimeMilliseconds();
                return this;
            }

            @Override
            public  boolean hasWarningMessageType() {
                return instance.hasWarningMessageType();
            }
            @Override
            public int getWarningMessageTypeValue() {
                return instance.getWarningMessageTypeValue();
            }
            public Builder setWarningMessageTypeValue(int value) {
                copyOnWrite();
                instance.setWarningMessageTypeValue(value);
                return this;
            }
            @Override
            public  WarningMessageType getWarningMessageType() {
                return instance.getWarningMessageType();
            }
            public Builder setWarningMessageType(WarningMessageType value) {
                copyOnWrite();
                instance.setWarningMessageType(value);
                return this;
            }
            public Builder clearWarningMessageType() {
                copyOnWrite();
                instance.clearWarningMessageType();
                return this;
            }

        }

    @Override
    protected final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0,
            Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new DynamicRouteGuidanceData();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {
                        "bitField0_",
                        "reason_",
                        "mode_",
                        "travelTimeAdvantageSeconds_",
                        "travelDelaySeconds_",
                        "estimatedTravelDurationSeconds_",
                        "isChargingPlanModified_",
                        "currentTimeMilliseconds_",
                        "warningMessageType_",
                };
                // Encoded field layout read by the lite runtime.
                String info =
                        "\u0000\b\u0000\u0001\u0001\b\b\u0000\u0000\u0000\u0001\f\u0002\f\u0003\u0002\u0004\u0002\u0005\u0002\u0006\u0007\u0007\u1002\u0000\b\u100c\u0001";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                com.google.protobuf.Parser<DynamicRouteGuidanceData> parser = PARSER;
                if (parser == null) {
                    synchronized (DynamicRouteGuidanceData.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<DynamicRouteGuidanceData>(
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


    private static volatile com.google.protobuf.Parser<DynamicRouteGuidanceData> PARSER;

    private int reason_ ;

    private int mode_ ;

    private long travelTimeAdvantageSeconds_;

    private long travelDelaySeconds_;

    private long estimatedTravelDurationSeconds_;

    private boolean isChargingPlanModified_;

    private long currentTimeMilliseconds_;

    private int warningMessageType_ ;
    /**
     * @return the default instance.
     */
    public static DynamicRouteGuidanceData getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }



    public static com.google.protobuf.Parser<DynamicRouteGuidanceData> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
    private static final DynamicRouteGuidanceData DEFAULT_INSTANCE;
    static {
        DEFAULT_INSTANCE = new DynamicRouteGuidanceData();
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
                DynamicRouteGuidanceData.class, DEFAULT_INSTANCE);
    }
    }

    public interface DynamicRouteGuidanceDataOrBuilder extends com.google.protobuf.MessageLiteOrBuilder {

        int getReasonValue();
        DynamicRouteGuidanceData.Reason getReason();

        int getModeValue();
        DynamicRouteGuidanceData.Mode getMode();

        long getTravelTimeAdvantageSeconds();

        long getTravelDelaySeconds();

        long getEstimatedTravelDurationSeconds();

        boolean getIsChargingPlanModified();

        boolean hasCurrentTimeMilliseconds();
        long getCurrentTimeMilliseconds();

        boolean hasWarningMessageType();
        int getWarningMessageTypeValue();
        DynamicRouteGuidanceData.WarningMessageType getWarningMessageType();
    }

public  static final class WarningData extends
        com.google.protobuf.GeneratedMessageLite<
                WarningData, WarningData.Builder> implements
        WarningDataOrBuilder  {
        private WarningData() {
        }
        private int warningDataVariantCase_ = 0;
        private Object warningDataVariant_;
        public enum WarningDataVariantCase {
            DYNAMICROUTEGUIDANCEDATA(1),
            CHARGINGSTOPDATA(2),
            TRAFFICEVENTDATA(3),
            WARNINGDATAVARIANT_NOT_SET(0);
            private final int value;
            private WarningDataVariantCase(int value) {
                this.value = value;
            }
            /**
             * @param value The number of the enum to look for.
             * @return The enum associated with the given number.
             * @deprecated Use {@link #forNumber(int)} instead.
             */
            @Deprecated
            public static WarningDataVariantCase valueOf(int value) {
                return forNumber(value);
            }

            public static WarningDataVariantCase forNumber(int value) {
                switch (value) {
                    case 1: return DYNAMICROUTEGUIDANCEDATA;
                    case 2: return CHARGINGSTOPDATA;
                    case 3: return TRAFFICEVENTDATA;
                    case 0: return WARNINGDATAVARIANT_NOT_SET;
                    default: return null;
                }
            }
            public int getNumber() {
                return this.value;
            }
        };

        public WarningDataVariantCase
        getWarningDataVariantCase() {
            return WarningDataVariantCase.forNumber(
                    warningDataVariantCase_);
        }

        private void clearWarningDataVariant() {
            warningDataVariantCase_ = 0;
            warningDataVariant_ = null;
        }

        public static final int DYNAMICROUTEGUIDANCEDATA_FIELD_NUMBER = 1;
        @Override
        public  boolean hasDynamicRouteGuidanceData() {
            return warningDataVariantCase_ == 1;
        }
        @Override
        public  DynamicRouteGuidanceData getDynamicRouteGuidanceData() {
            if (warningDataVariantCase_ == 1) {
                return (DynamicRouteGuidanceData) warningDataVariant_;
            }
            return DynamicRouteGuidanceData.getDefaultInstance();
        }
        private void setDynamicRouteGuidanceData(DynamicRouteGuidanceData value) {
            value.getClass();
            warningDataVariant_ = value;
            warningDataVariantCase_ = 1;
        }
        private void mergeDynamicRouteGuidanceData(DynamicRouteGuidanceData value) {
            value.getClass();
            if (warningDataVariantCase_ == 1 &&
                    warningDataVariant_
                            != DynamicRouteGuidanceData.getDefaultInstance()) {
                warningDataVariant_ = DynamicRouteGuidanceData.newBuilder((DynamicRouteGuidanceData) warningDataVariant_)
                        .mergeFrom(value).buildPartial();
            } else {
                warningDataVariant_ = value;
            }
            warningDataVariantCase_ = 1;
        }
        private void clearDynamicRouteGuidanceData() {
            if (warningDataVariantCase_ == 1) {
                warningDataVariantCase_ = 0;
                warningDataVariant_ = null;
            }
        }

        public static final int CHARGINGSTOPDATA_FIELD_NUMBER = 2;
        @Override
        public  boolean hasChargingStopData() {
            return warningDataVariantCase_ == 2;
        }
        @Override
        public  ChargingStopData getChargingStopData() {
            if (warningDataVariantCase_ == 2) {
                return (ChargingStopData) warningDataVariant_;
            }
            return ChargingStopData.getDefaultInstance();
        }
        private void setChargingStopData(ChargingStopData value) {
            value.getClass();
            warningDataVariant_ = value;
            warningDataVariantCase_ = 2;
        }
        private void mergeChargingStopData(ChargingStopData value) {
            value.getClass();
            if (warningDataVariantCase_ == 2 &&
                    warningDataVariant_
                            != ChargingStopData.getDefaultInstance()) {
                warningDataVariant_ = ChargingStopData.newBuilder((ChargingStopData) warningDataVariant_)
                        .mergeFrom(value).buildPartial();
            } else {
                warningDataVariant_ = value;
            }
            warningDataVariantCase_ = 2;
        }
        private void clearChargingStopData() {
            if (warningDataVariantCase_ == 2) {
                warningDataVariantCase_ = 0;
                warningDataVariant_ = null;
            }
        }

        public static final int TRAFFICEVENTDATA_FIELD_NUMBER = 3;
        @Override
        public  boolean hasTrafficEventData() {
            return warningDataVariantCase_ == 3;
        }
        @Override
        public  TrafficEventData getTrafficEventData() {
            if (warningDataVariantCase_ == 3) {
                return (TrafficEventData) warningDataVariant_;
            }
            return TrafficEventData.getDefaultInstance();
        }
        private void setTrafficEventData(TrafficEventData value) {
            value.getClass();
            warningDataVariant_ = value;
            warningDataVariantCase_ = 3;
        }
        private void mergeTrafficEventData(TrafficEventData value) {
            value.getClass();
            if (warningDataVariantCase_ == 3 &&
                    warningDataVariant_
                            != TrafficEventData.getDefaultInstance()) {
                warningDataVariant_ = TrafficEventData.newBuilder((TrafficEventData) warningDataVariant_)
                        .mergeFrom(value).buildPartial();
            } else {
                warningDataVariant_ = value;
            }
            warningDataVariantCase_ = 3;
        }
        private void clearTrafficEventData() {
            if (warningDataVariantCase_ == 3) {
                warningDataVariantCase_ = 0;
                warningDataVariant_ = null;
            }
        }

        public static WarningData parseFrom(
                java.nio.ByteBuffer data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static WarningData parseFrom(
                java.nio.ByteBuffer data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static WarningData parseFrom(
                com.google.protobuf.ByteString data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static WarningData parseFrom(
                com.google.protobuf.ByteString data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static WarningData parseFrom(byte[] data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static WarningData parseFrom(
                byte[] data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static WarningData parseFrom(java.io.InputStream input)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static WarningData parseFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static WarningData parseDelimitedFrom(java.io.InputStream input)
                throws java.io.IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static WarningData parseDelimitedFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static WarningData parseFrom(
                com.google.protobuf.CodedInputStream input)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static WarningData parseFrom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }
        public static Builder newBuilder(WarningData prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

public  static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
                WarningData, Builder> implements
        WarningDataOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }

            @Override
            public WarningDataVariantCase
            getWarningDataVariantCase() {
                return instance.getWarningDataVariantCase();
            }

            public Builder clearWarningDataVariant() {
                copyOnWrite();
                instance.clearWarningDataVariant();
                return this;
            }


            @Override
            public boolean hasDynamicRouteGuidanceData() {
                return instance.hasDynamicRouteGuidanceData();
            }
            @Override
            public  DynamicRouteGuidanceData getDynamicRouteGuidanceData() {
                return instance.getDynamicRouteGuidanceData();
            }
            public Builder setDynamicRouteGuidanceData(DynamicRouteGuidanceData value) {
                copyOnWrite();
                instance.setDynamicRouteGuidanceData(value);
                return this;
            }
            public Builder setDynamicRouteGuidanceData(
                    DynamicRouteGuidanceData.Builder builderForValue) {
                copyOnWrite();
                instance.setDynamicRouteGuidanceData(builderForValue.build());
                return this;
            }
            public Builder mergeDynamicRouteGuidanceData(DynamicRouteGuidanceData value) {
                copyOnWrite();
                instance.mergeDynamicRouteGuidanceData(value);
                return this;
            }
            public Builder clearDynamicRouteGuidanceData() {
                copyOnWrite();
                instance.clearDynamicRouteGuidanceData();
                return this;
            }

            @Override
            public boolean hasChargingStopData() {
                return instance.hasChargingStopData();
            }
            @Override
            public  ChargingStopData getChargingStopData() {
                return instance.getChargingStopData();
            }
            public Builder setChargingStopData(ChargingStopData value) {
                copyOnWrite();
                instance.setChargingStopData(value);
                return this;
            }
            public Builder setChargingStopData(
                    ChargingStopData.Builder builderForValue) {
                copyOnWrite();
                instance.setChargingStopData(builderForValue.build());
                return this;
            }
            public Builder mergeChargingStopData(ChargingStopData value) {
                copyOnWrite();
                instance.mergeChargingStopData(value);
                return this;
            }
            public Builder clearChargingStopData() {
                copyOnWrite();
                instance.clearChargingStopData();
                return this;
            }

            @Override
            public boolean hasTrafficEventData() {
                return instance.hasTrafficEventData();
            }
            @Override
            public  TrafficEventData getTrafficEventData() {
                return instance.getTrafficEventData();
            }
            public Builder setTrafficEventData(TrafficEventData value) {
                copyOnWrite();
                instance.setTrafficEventData(value);
                return this;
            }
            public Builder setTrafficEventData(
                    TrafficEventData.Builder builderForValue) {
                copyOnWrite();
                instance.setTrafficEventData(builderForValue.build());
                return this;
            }
            public Builder mergeTrafficEventData(TrafficEventData value) {
                copyOnWrite();
                instance.mergeTrafficEventData(value);
                return this;
            }
            public Builder clearTrafficEventData() {
                copyOnWrite();
                instance.clearTrafficEventData();
                return this;
            }

        }

    @Override
    protected final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0,
            Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new WarningData();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {
                        "warningDataVariant_",
                        "warningDataVariantCase_",
                        DynamicRouteGuidanceData.class,
                        ChargingStopData.class,
                        TrafficEventData.class,
                };
                // Encoded field layout read by the lite runtime.
                String info =
                        "\u0000\u0003\u0001\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001<\u0000\u0002<\u0000\u0003<\u0000";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                com.google.protobuf.Parser<WarningData> parser = PARSER;
                if (parser == null) {
                    synchronized (WarningData.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<WarningData>(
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


    private static volatile com.google.protobuf.Parser<WarningData> PARSER;
    /**
     * @return the default instance.
     */
    public static WarningData getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }



    public static com.google.protobuf.Parser<WarningData> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
    private static final WarningData DEFAULT_INSTANCE;
    static {
        DEFAULT_INSTANCE = new WarningData();
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
                WarningData.class, DEFAULT_INSTANCE);
    }
    }

    public interface WarningDataOrBuilder extends com.google.protobuf.MessageLiteOrBuilder {

        boolean hasDynamicRouteGuidanceData();
        DynamicRouteGuidanceData getDynamicRouteGuidanceData();

        boolean hasChargingStopData();
        ChargingStopData getChargingStopData();

        boolean hasTrafficEventData();
        TrafficEventData getTrafficEventData();

        public WarningData.WarningDataVariantCase getWarningDataVariantCase();
    }
public  static final class RoundingSpecification extends
        com.google.protobuf.GeneratedMessageLite<
                RoundingSpecification, RoundingSpecification.Builder> implements

        RoundingSpecificationOrBuilder  {
        private RoundingSpecification() {
        }

        public static final int ROUNDING_SPECIFICATION_FIELD_NUMBER = 1;

    public enum Specification
            implements com.google.protobuf.Internal.EnumLite {
        /**
         * <code>kDefault = 0;</code>
         */
        kDefault(0),
        /**
         * <code>kHcp3 = 1;</code>
         */
        kHcp3(1),
        UNRECOGNIZED(-1),
        ;

        /**
         * <code>kDefault = 0;</code>
         */
        public static final int kDefault_VALUE = 0;
        /**
         * <code>kHcp3 = 1;</code>
         */
        public static final int kHcp3_VALUE = 1;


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
        public static Specification valueOf(int value) {
            return forNumber(value);
        }

        /**
         * @param value The numeric wire value of the corresponding enum entry.
         * @return The enum associated with the given numeric wire value.
         */
        public static Specification forNumber(int value) {
            switch (value) {
                case 0: return kDefault;
                case 1: return kHcp3;
                default: return null;
            }
        }

        public static com.google.protobuf.Internal.EnumLiteMap<Specification>
        internalGetValueMap() {
            return internalValueMap;
        }
        private static final com.google.protobuf.Internal.EnumLiteMap<
                Specification> internalValueMap =
                new com.google.protobuf.Internal.EnumLiteMap<Specification>() {
                    @Override
                    public Specification findValueByNumber(int number) {
                        return Specification.forNumber(number);
                    }
                };

        public static com.google.protobuf.Internal.EnumVerifier
        internalGetVerifier() {
            return SpecificationVerifier.INSTANCE;
        }

        private static final class SpecificationVerifier implements
                com.google.protobuf.Internal.EnumVerifier {
            static final com.google.protobuf.Internal.EnumVerifier
                    INSTANCE = new SpecificationVerifier();
            @Override
            public boolean isInRange(int number) {
                return Specification.forNumber(number) != null;
            }
        };

        private final int value;

        private Specification(int value) {
            this.value = value;
        }

    }


        public  int getRoundingSpecificationValue() {
            return roundingSpecification_;
        }

        @Override
        public  Specification getRoundingSpecification() {
            Specification result = Specification.forNumber(roundingSpecification_);
            return result == null ? Specification.UNRECOGNIZED : result;
        }
        private void setRoundingSpecificationValue(int value) {

            roundingSpecification_ = value;
        }
        private void setRoundingSpecification(Specification value) {
            roundingSpecification_ = value.getNumber();

        }
        private void clearRoundingSpecification() {

            roundingSpecification_ = 0;
        }

        public static RoundingSpecification parseFrom(
                java.nio.ByteBuffer data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static RoundingSpecification parseFrom(
                java.nio.ByteBuffer data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static RoundingSpecification parseFrom(
                com.google.protobuf.ByteString data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static RoundingSpecification parseFrom(
                com.google.protobuf.ByteString data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static RoundingSpecification parseFrom(byte[] data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static RoundingSpecification parseFrom(
                byte[] data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static RoundingSpecification parseFrom(java.io.InputStream input)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static RoundingSpecification parseFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static RoundingSpecification parseDelimitedFrom(java.io.InputStream input)
                throws java.io.IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static RoundingSpecification parseDelimitedFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static RoundingSpecification parseFrom(
                com.google.protobuf.CodedInputStream input)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static RoundingSpecification parseFrom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }
        public static Builder newBuilder(RoundingSpecification prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

public  static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
                RoundingSpecification, Builder> implements
        RoundingSpecificationOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            @Override
            public int getRoundingSpecificationValue() {
                return instance.getRoundingSpecificationValue();
            }
            public Builder setRoundingSpecificationValue(int value) {
                copyOnWrite();
                instance.setRoundingSpecificationValue(value);
                return this;
            }
            @Override
            public  Specification getRoundingSpecification() {
                return instance.getRoundingSpecification();
            }
            public Builder setRoundingSpecification(Specification value) {
                copyOnWrite();
                instance.setRoundingSpecification(value);
                return this;
            }
            public Builder clearRoundingSpecification() {
                copyOnWrite();
                instance.clearRoundingSpecification();
                return this;
            }

        }

    @Override
    protected final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0,
            Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new RoundingSpecification();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {
                        "roundingSpecification_",
                };
                // Encoded field layout read by the lite runtime.
                String info =
                        "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\f";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                com.google.protobuf.Parser<RoundingSpecification> parser = PARSER;
                if (parser == null) {
                    synchronized (RoundingSpecification.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<RoundingSpecification>(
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


    private static volatile com.google.protobuf.Parser<RoundingSpecification> PARSER;

    private int roundingSpecification_ ;
    /**
     * @return the default instance.
     */
    public static RoundingSpecification getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }



    public static com.google.protobuf.Parser<RoundingSpecification> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
    private static final RoundingSpecification DEFAULT_INSTANCE;
    static {
        DEFAULT_INSTANCE = new RoundingSpecification();
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
                RoundingSpecification.class, DEFAULT_INSTANCE);
    }
    }

    public interface RoundingSpecificationOrBuilder extends com.google.protobuf.MessageLiteOrBuilder {

        int getRoundingSpecificationValue();
        RoundingSpecification.Specification getRoundingSpecification();
    }
public  static final class UnitSystem extends
        com.google.protobuf.GeneratedMessageLite<
                UnitSystem, UnitSystem.Builder> implements

        UnitSystemOrBuilder  {
        private UnitSystem() {
        }

        public static final int UNIT_SYSTEM_FIELD_NUMBER = 1;

    public enum Unit
            implements com.google.protobuf.Internal.EnumLite {
        /**
         * <code>kMetric = 0;</code>
         */
        kMetric(0),
        /**
         * <code>kImperialUK = 1;</code>
         */
        kImperialUK(1),
        /**
         * <code>kImperialNorthAmerica = 2;</code>
         */
        kImperialNorthAmerica(2),
        UNRECOGNIZED(-1),
        ;

        /**
         * <code>kMetric = 0;</code>
         */
        public static final int kMetric_VALUE = 0;
        /**
         * <code>kImperialUK = 1;</code>
         */
        public static final int kImperialUK_VALUE = 1;
        /**
         * <code>kImperialNorthAmerica = 2;</code>
         */
        public static final int kImperialNorthAmerica_VALUE = 2;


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
        public static Unit valueOf(int value) {
            return forNumber(value);
        }

        /**
         * @param value The numeric wire value of the corresponding enum entry.
         * @return The enum associated with the given numeric wire value.
         */
        public static Unit forNumber(int value) {
            switch (value) {
                case 0: return kMetric;
                case 1: return kImperialUK;
                case 2: return kImperialNorthAmerica;
                default: return null;
            }
        }

        public static com.google.protobuf.Internal.EnumLiteMap<Unit>
        internalGetValueMap() {
            return internalValueMap;
        }
        private static final com.google.protobuf.Internal.EnumLiteMap<
                Unit> internalValueMap =
                new com.google.protobuf.Internal.EnumLiteMap<Unit>() {
                    @Override
                    public Unit findValueByNumber(int number) {
                        return Unit.forNumber(number);
                    }
                };

        public static com.google.protobuf.Internal.EnumVerifier
        internalGetVerifier() {
            return UnitVerifier.INSTANCE;
        }

        private static final class UnitVerifier implements
                com.google.protobuf.Internal.EnumVerifier {
            static final com.google.protobuf.Internal.EnumVerifier
                    INSTANCE = new UnitVerifier();
            @Override
            public boolean isInRange(int number) {
                return Unit.forNumber(number) != null;
            }
        };

        private final int value;

        private Unit(int value) {
            this.value = value;
        }

    }


        public  int getUnitSystemValue() {
            return unitSystem_;
        }

        @Override
        public  Unit getUnitSystem() {
            Unit result = Unit.forNumber(unitSystem_);
            return result == null ? Unit.UNRECOGNIZED : result;
        }
        private void setUnitSystemValue(int value) {

            unitSystem_ = value;
        }
        private void setUnitSystem(Unit value) {
            unitSystem_ = value.getNumber();

        }
        private void clearUnitSystem() {

            unitSystem_ = 0;
        }

        public static UnitSystem parseFrom(
                java.nio.ByteBuffer data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static UnitSystem parseFrom(
                java.nio.ByteBuffer data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static UnitSystem parseFrom(
                com.google.protobuf.ByteString data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static UnitSystem parseFrom(
                com.google.protobuf.ByteString data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static UnitSystem parseFrom(byte[] data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static UnitSystem parseFrom(
                byte[] data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static UnitSystem parseFrom(java.io.InputStream input)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static UnitSystem parseFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static UnitSystem parseDelimitedFrom(java.io.InputStream input)
                throws java.io.IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static UnitSystem parseDelimitedFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static UnitSystem parseFrom(
                com.google.protobuf.CodedInputStream input)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static UnitSystem parseFrom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }
        public static Builder newBuilder(UnitSystem prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

public  static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
                UnitSystem, Builder> implements
        UnitSystemOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            @Override
            public int getUnitSystemValue() {
                return instance.getUnitSystemValue();
            }
            public Builder setUnitSystemValue(int value) {
                copyOnWrite();
                instance.setUnitSystemValue(value);
                return this;
            }
            @Override
            public  Unit getUnitSystem() {
                return instance.getUnitSystem();
            }
            public Builder setUnitSystem(Unit value) {
                copyOnWrite();
                instance.setUnitSystem(value);
                return this;
            }
            public Builder clearUnitSystem() {
                copyOnWrite();
                instance.clearUnitSystem();
                return this;
            }

        }

    @Override
    protected final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0,
            Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new UnitSystem();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {
                        "unitSystem_",
                };
                // Encoded field layout read by the lite runtime.
                String info =
                        "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\f";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                com.google.protobuf.Parser<UnitSystem> parser = PARSER;
                if (parser == null) {
                    synchronized (UnitSystem.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<UnitSystem>(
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


    private static volatile com.google.protobuf.Parser<UnitSystem> PARSER;

    private int unitSystem_ ;
    /**
     * @return the default instance.
     */
    public static UnitSystem getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }



    public static com.google.protobuf.Parser<UnitSystem> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
    private static final UnitSystem DEFAULT_INSTANCE;
    static {
        DEFAULT_INSTANCE = new UnitSystem();
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
                UnitSystem.class, DEFAULT_INSTANCE);
    }
    }

    public interface UnitSystemOrBuilder extends com.google.protobuf.MessageLiteOrBuilder {

        int getUnitSystemValue();
        UnitSystem.Unit getUnitSystem();
    }
public  static final class VerbosityLevel extends
        com.google.protobuf.GeneratedMessageLite<
                VerbosityLevel, VerbosityLevel.Builder> implements

        VerbosityLevelOrBuilder  {
        private VerbosityLevel() {
        }

        public static final int LEVEL_FIELD_NUMBER = 1;

    public enum Verbosity
            implements com.google.protobuf.Internal.EnumLite {
        /**
         * <code>kComprehensive = 0;</code>
         */
        kComprehensive(0),
        /**
         * <code>kCompact = 1;</code>
         */
        kCompact(1),
        UNRECOGNIZED(-1),
        ;

        /**
         * <code>kComprehensive = 0;</code>
         */
        public static final int kComprehensive_VALUE = 0;
        /**
         * <code>kCompact = 1;</code>
         */
        public static final int kCompact_VALUE = 1;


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
        public static Verbosity valueOf(int value) {
            return forNumber(value);
        }

        /**
         * @param value The numeric wire value of the corresponding enum entry.
         * @return The enum associated with the given numeric wire value.
         */
        public static Verbosity forNumber(int value) {
            switch (value) {
                case 0: return kComprehensive;
                case 1: return kCompact;
                default: return null;
            }
        }

        public static com.google.protobuf.Internal.EnumLiteMap<Verbosity>
        internalGetValueMap() {
            return internalValueMap;
        }
        private static final com.google.protobuf.Internal.EnumLiteMap<
                Verbosity> internalValueMap =
                new com.google.protobuf.Internal.EnumLiteMap<Verbosity>() {
                    @Override
                    public Verbosity findValueByNumber(int number) {
                        return Verbosity.forNumber(number);
                    }
                };

        public static com.google.protobuf.Internal.EnumVerifier
        internalGetVerifier() {
            return VerbosityVerifier.INSTANCE;
        }

        private static final class VerbosityVerifier implements
                com.google.protobuf.Internal.EnumVerifier {
            static final com.google.protobuf.Internal.EnumVerifier
                    INSTANCE = new VerbosityVerifier();
            @Override
            public boolean isInRange(int number) {
                return Verbosity.forNumber(number) != null;
            }
        };

        private final int value;

        private Verbosity(int value) {
            this.value = value;
        }

    }


        public  int getLevelValue() {
            return level_;
        }

        @Override
        public  Verbosity getLevel() {
            Verbosity result = Verbosity.forNumber(level_);
            return result == null ? Verbosity.UNRECOGNIZED : result;
        }
        private void setLevelValue(int value) {

            level_ = value;
        }
        private void setLevel(Verbosity value) {
            level_ = value.getNumber();

        }
        private void clearLevel() {

            level_ = 0;
        }

        public static VerbosityLevel parseFrom(
                java.nio.ByteBuffer data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static VerbosityLevel parseFrom(
                java.nio.ByteBuffer data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static VerbosityLevel parseFrom(
                com.google.protobuf.ByteString data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static VerbosityLevel parseFrom(
                com.google.protobuf.ByteString data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static VerbosityLevel parseFrom(byte[] data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static VerbosityLevel parseFrom(
                byte[] data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static VerbosityLevel parseFrom(java.io.InputStream input)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static VerbosityLevel parseFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static VerbosityLevel parseDelimitedFrom(java.io.InputStream input)
                throws java.io.IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static VerbosityLevel parseDelimitedFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static VerbosityLevel parseFrom(
                com.google.protobuf.CodedInputStream input)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static VerbosityLevel parseFrom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }
        public static Builder newBuilder(VerbosityLevel prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

public  static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
                VerbosityLevel, Builder> implements
        VerbosityLevelOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            @Override
            public int getLevelValue() {
                return instance.getLevelValue();
            }
            public Builder setLevelValue(int value) {
                copyOnWrite();
                instance.setLevelValue(value);
                return this;
            }
            @Override
            public  Verbosity getLevel() {
                return instance.getLevel();
            }
            public Builder setLevel(Verbosity value) {
                copyOnWrite();
                instance.setLevel(value);
                return this;
            }
            public Builder clearLevel() {
                copyOnWrite();
                instance.clearLevel();
                return this;
            }

        }

    @Override
    protected final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0,
            Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new VerbosityLevel();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {
                        "level_",
                };
                // Encoded field layout read by the lite runtime.
                String info =
                        "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\f";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                com.google.protobuf.Parser<VerbosityLevel> parser = PARSER;
                if (parser == null) {
                    synchronized (VerbosityLevel.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<VerbosityLevel>(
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


    private static volatile com.google.protobuf.Parser<VerbosityLevel> PARSER;

    private int level_ ;
    /**
     * @return the default instance.
     */
    public static VerbosityLevel getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }



    public static com.google.protobuf.Parser<VerbosityLevel> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
    private static final VerbosityLevel DEFAULT_INSTANCE;
    static {
        DEFAULT_INSTANCE = new VerbosityLevel();
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
                VerbosityLevel.class, DEFAULT_INSTANCE);
    }
    }

    public interface VerbosityLevelOrBuilder extends com.google.protobuf.MessageLiteOrBuilder {

        int getLevelValue();
        VerbosityLevel.Verbosity getLevel();
    }
public  static final class AnnouncementData extends
        com.google.protobuf.GeneratedMessageLite<
                AnnouncementData, AnnouncementData.Builder> implements

        AnnouncementDataOrBuilder  {
        private AnnouncementData() {
        }

        public static final int DISTANCE_IN_CM_FIELD_NUMBER = 1;
        public static final int MESSAGE_TYPE_FIELD_NUMBER = 2;
        public static final int INSTRUCTION_FIELD_NUMBER = 3;
        public static final int NEXT_INSTRUCTION_FIELD_NUMBER = 4;

    public enum MessageType
            implements com.google.protobuf.Internal.EnumLite {
        /**
         * <code>kFollow = 0;</code>
         */
        kFollow(0),
        /**
         * <code>kFarAway = 1;</code>
         */
        kFarAway(1),
        /**
         * <code>kWarning = 2;</code>
         */
        kWarning(2),
        /**
         * <code>kMain = 3;</code>
         */
        kMain(3),
        /**
         * <code>kConfirmation = 4;</code>
         */
        kConfirmation(4),
        /**
         * <code>kExtendedConfirmation = 5;</code>
         */
        kExtendedConfirmation(5),
        UNRECOGNIZED(-1),
        ;

        /**
         * <code>kFollow = 0;</code>
         */
        public static final int kFollow_VALUE = 0;
        /**
         * <code>kFarAway = 1;</code>
         */
        public static final int kFarAway_VALUE = 1;
        /**
         * <code>kWarning = 2;</code>
         */
        public static final int kWarning_VALUE = 2;
        /**
         * <code>kMain = 3;</code>
         */
        public static final int kMain_VALUE = 3;
        /**
         * <code>kConfirmation = 4;</code>
         */
        public static final int kConfirmation_VALUE = 4;
        /**
         * <code>kExtendedConfirmation = 5;</code>
         */
        public static final int kExtendedConfirmation_VALUE = 5;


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
        public static MessageType valueOf(int value) {
            return forNumber(value);
        }

        /**
         * @param value The numeric wire value of the corresponding enum entry.
         * @return The enum associated with the given numeric wire value.
         */
        public static MessageType forNumber(int value) {
            switch (value) {
                case 0: return kFollow;
                case 1: return kFarAway;
                case 2: return kWarning;
                case 3: return kMain;
                case 4: return kConfirmation;
                case 5: return kExtendedConfirmation;
                default: return null;
            }
        }

        public static com.google.protobuf.Internal.EnumLiteMap<MessageType>
        internalGetValueMap() {
            return internalValueMap;
        }
        private static final com.google.protobuf.Internal.EnumLiteMap<
                MessageType> internalValueMap =
                new com.google.protobuf.Internal.EnumLiteMap<MessageType>() {
                    @Override
                    public MessageType findValueByNumber(int number) {
                        return MessageType.forNumber(number);
                    }
                };

        public static com.google.protobuf.Internal.EnumVerifier
        internalGetVerifier() {
            return MessageTypeVerifier.INSTANCE;
        }

        private static final class MessageTypeVerifier implements
                com.google.protobuf.Internal.EnumVerifier {
            static final com.google.protobuf.Internal.EnumVerifier
                    INSTANCE = new MessageTypeVerifier();
            @Override
            public boolean isInRange(int number) {
                return MessageType.forNumber(number) != null;
            }
        };

        private final int value;

        private MessageType(int value) {
            this.value = value;
        }

    }

        private int bitField0_;

        @Override
        public  int getDistanceInCm() {
            return distanceInCm_;
        }
        private void setDistanceInCm(int value) {

            distanceInCm_ = value;
        }
        private void clearDistanceInCm() {

            distanceInCm_ = 0;
        }

        public  int getMessageTypeValue() {
            return messageType_;
        }

        @Override
        public  MessageType getMessageType() {
            MessageType result = MessageType.forNumber(messageType_);
            return result == null ? MessageType.UNRECOGNIZED : result;
        }
        private void setMessageTypeValue(int value) {

            messageType_ = value;
        }
        private void setMessageType(MessageType value) {
            messageType_ = value.getNumber();

        }
        private void clearMessageType() {

            messageType_ = 0;
        }

        @Override
        public  boolean hasInstruction() {
            return ((bitField0_ & 0x00000001) != 0);
        }
        @Override
        public  AudioInstructionOuterClass.AudioInstruction getInstruction() {
            return instruction_ == null ? AudioInstructionOuterClass.AudioInstruction.getDefaultInstance() : instruction_;
        }
        private void setInstruction(AudioInstructionOuterClass.AudioInstruction value) {
            value.getClass();
            instruction_ = value;
            bitField0_ |= 0x00000001;
        }
        private void mergeInstruction(AudioInstructionOuterClass.AudioInstruction value) {
            value.getClass();
            if (instruction_ != null &&
                    instruction_ != AudioInstructionOuterClass.AudioInstruction.getDefaultInstance()) {
                instruction_ =
                        AudioInstructionOuterClass.AudioInstruction.newBuilder(instruction_).mergeFrom(value).buildPartial();
            } else {
                instruction_ = value;
            }
            bitField0_ |= 0x00000001;
        }
        private void clearInstruction() {  instruction_ = null;
            bitField0_ = (bitField0_ & ~0x00000001);
        }

        @Override
        public  boolean hasNextInstruction() {
            return ((bitField0_ & 0x00000002) != 0);
        }
        @Override
        public  AudioInstructionOuterClass.AudioInstruction getNextInstruction() {
            return nextInstruction_ == null ? AudioInstructionOuterClass.AudioInstruction.getDefaultInstance() : nextInstruction_;
        }
        private void setNextInstruction(AudioInstructionOuterClass.AudioInstruction value) {
            value.getClass();
            nextInstruction_ = value;
            bitField0_ |= 0x00000002;
        }
        private void mergeNextInstruction(AudioInstructionOuterClass.AudioInstruction value) {
            value.getClass();
            if (nextInstruction_ != null &&
                    nextInstruction_ != AudioInstructionOuterClass.AudioInstruction.getDefaultInstance()) {
                nextInstruction_ =
                        AudioInstructionOuterClass.AudioInstruction.newBuilder(nextInstruction_).mergeFrom(value).buildPartial();
            } else {
                nextInstruction_ = value;
            }
            bitField0_ |= 0x00000002;
        }
        private void clearNextInstruction() {  nextInstruction_ = null;
            bitField0_ = (bitField0_ & ~0x00000002);
        }

        public static AnnouncementData parseFrom(
                java.nio.ByteBuffer data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static AnnouncementData parseFrom(
                java.nio.ByteBuffer data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static AnnouncementData parseFrom(
                com.google.protobuf.ByteString data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static AnnouncementData parseFrom(
                com.google.protobuf.ByteString data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static AnnouncementData parseFrom(byte[] data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static AnnouncementData parseFrom(
                byte[] data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static AnnouncementData parseFrom(java.io.InputStream input)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static AnnouncementData parseFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static AnnouncementData parseDelimitedFrom(java.io.InputStream input)
                throws java.io.IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static AnnouncementData parseDelimitedFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static AnnouncementData parseFrom(
                com.google.protobuf.CodedInputStream input)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static AnnouncementData parseFrom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }
        public static Builder newBuilder(AnnouncementData prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

public  static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
                AnnouncementData, Builder> implements
        AnnouncementDataOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            @Override
            public  int getDistanceInCm() {
                return instance.getDistanceInCm();
            }
            public Builder setDistanceInCm(int value) {
                copyOnWrite();
                instance.setDistanceInCm(value);
                return this;
            }
            public Builder clearDistanceInCm() {
                copyOnWrite();
                instance.clearDistanceInCm();
                return this;
            }

            @Override
            public int getMessageTypeValue() {
                return instance.getMessageTypeValue();
            }
            public Builder setMessageTypeValue(int value) {
                copyOnWrite();
                instance.setMessageTypeValue(value);
                return this;
            }
            @Override
            public  MessageType getMessageType() {
                return instance.getMessageType();
            }
            public Builder setMessageType(MessageType value) {
                copyOnWrite();
                instance.setMessageType(value);
                return this;
            }
            public Builder clearMessageType() {
                copyOnWrite();
                instance.clearMessageType();
                return this;
            }

            @Override
            public  boolean hasInstruction() {
                return instance.hasInstruction();
            }
            @Override
            public  AudioInstructionOuterClass.AudioInstruction getInstruction() {
                return instance.getInstruction();
            }
            public Builder setInstruction(AudioInstructionOuterClass.AudioInstruction value) {
                copyOnWrite();
                instance.setInstruction(value);
                return this;
            }
            public Builder setInstruction(
                    AudioInstructionOuterClass.AudioInstruction.Builder builderForValue) {
                copyOnWrite();
                instance.setInstruction(builderForValue.build());
                return this;
            }
            public Builder mergeInstruction(AudioInstructionOuterClass.AudioInstruction value) {
                copyOnWrite();
                instance.mergeInstruction(value);
                return this;
            }
            public Builder clearInstruction() {
                copyOnWrite();
                instance.clearInstruction();
                return this;
            }

            @Override
            public  boolean hasNextInstruction() {
                return instance.hasNextInstruction();
            }
            @Override
            public  AudioInstructionOuterClass.AudioInstruction getNextInstruction() {
                return instance.getNextInstruction();
            }
            public Builder setNextInstruction(AudioInstructionOuterClass.AudioInstruction value) {
                copyOnWrite();
                instance.setNextInstruction(value);
                return this;
            }
            public Builder setNextInstruction(
                    AudioInstructionOuterClass.AudioInstruction.Builder builderForValue) {
                copyOnWrite();
                instance.setNextInstruction(builderForValue.build());
                return this;
            }
            public Builder mergeNextInstruction(AudioInstructionOuterClass.AudioInstruction value) {
                copyOnWrite();
                instance.mergeNextInstruction(value);
                return this;
            }
            public Builder clearNextInstruction() {
                copyOnWrite();
                instance.clearNextInstruction();
                return this;
            }

        }

    @Override
    protected final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0,
            Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new AnnouncementData();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {
                        "bitField0_",
                        "distanceInCm_",
                        "messageType_",
                        "instruction_",
                        "nextInstruction_",
                };
                // Encoded field layout read by the lite runtime.
                String info =
                        "\u0000\u0004\u0000\u0001\u0001\u0004\u0004\u0000\u0000\u0000\u0001\u0004\u0002\f\u0003\u1009\u0000\u0004\u1009\u0001";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                com.google.protobuf.Parser<AnnouncementData> parser = PARSER;
                if (parser == null) {
                    synchronized (AnnouncementData.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<AnnouncementData>(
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


    private static volatile com.google.protobuf.Parser<AnnouncementData> PARSER;

    private int distanceInCm_;

    private int messageType_ ;

    private AudioInstructionOuterClass.AudioInstruction instruction_;

    private AudioInstructionOuterClass.AudioInstruction nextInstruction_;
    /**
     * @return the default instance.
     */
    public static AnnouncementData getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }



    public static com.google.protobuf.Parser<AnnouncementData> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
    private static final AnnouncementData DEFAULT_INSTANCE;
    static {
        DEFAULT_INSTANCE = new AnnouncementData();
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
                AnnouncementData.class, DEFAULT_INSTANCE);
    }
    }

    public interface AnnouncementDataOrBuilder extends com.google.protobuf.MessageLiteOrBuilder {

        int getDistanceInCm();

        int getMessageTypeValue();
        AnnouncementData.MessageType getMessageType();

        boolean hasInstruction();
        AudioInstructionOuterClass.AudioInstruction getInstruction();

        boolean hasNextInstruction();
        AudioInstructionOuterClass.AudioInstruction getNextInstruction();
    }
public  static final class AudioMessage extends
        com.google.protobuf.GeneratedMessageLite<
                AudioMessage, AudioMessage.Builder> implements

        AudioMessageOrBuilder  {
        private AudioMessage() {
        }

        public static final int TEXT_FIELD_NUMBER = 1;
        public static final int LOCALE_FIELD_NUMBER = 2;

        @Override
        public  String getText() {
            return text_;
        }
        @Override
        public  com.google.protobuf.ByteString
        getTextBytes() {
            return com.google.protobuf.ByteString.copyFromUtf8(text_);
        }
        private void setText(
                String value) {
            value.getClass();
            text_ = value;
        }
        private void clearText() {

            text_ = getDefaultInstance().getText();
        }
        private void setTextBytes(
                com.google.protobuf.ByteString value) {
            checkByteStringIsUtf8(value);
            text_ = value.toStringUtf8();

        }

        @Override
        public  String getLocale() {
            return locale_;
        }
        @Override
        public  com.google.protobuf.ByteString
        getLocaleBytes() {
            return com.google.protobuf.ByteString.copyFromUtf8(locale_);
        }
        private void setLocale(
                String value) {
            value.getClass();
            locale_ = value;
        }
        private void clearLocale() {

            locale_ = getDefaultInstance().getLocale();
        }
        private void setLocaleBytes(
                com.google.protobuf.ByteString value) {
            checkByteStringIsUtf8(value);
            locale_ = value.toStringUtf8();

        }

        public static AudioMessage parseFrom(
                java.nio.ByteBuffer data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static AudioMessage parseFrom(
                java.nio.ByteBuffer data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static AudioMessage parseFrom(
                com.google.protobuf.ByteString data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static AudioMessage parseFrom(
                com.google.protobuf.ByteString data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static AudioMessage parseFrom(byte[] data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static AudioMessage parseFrom(
                byte[] data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static AudioMessage parseFrom(java.io.InputStream input)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static AudioMessage parseFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static AudioMessage parseDelimitedFrom(java.io.InputStream input)
                throws java.io.IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static AudioMessage parseDelimitedFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static AudioMessage parseFrom(
                com.google.protobuf.CodedInputStream input)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static AudioMessage parseFrom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }
        public static Builder newBuilder(AudioMessage prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

public  static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
                AudioMessage, Builder> implements
        AudioMessageOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            @Override
            public String getText() {
                return instance.getText();
            }
            @Override
            public com.google.protobuf.ByteString
            getTextBytes() {
                return instance.getTextBytes();
            }
            public Builder setText(
                    String value) {
                copyOnWrite();
                instance.setText(value);
                return this;
            }
            public Builder clearText() {
                copyOnWrite();
                instance.clearText();
                return this;
            }
            public Builder setTextBytes(
                    com.google.protobuf.ByteString value) {
                copyOnWrite();
                instance.setTextBytes(value);
                return this;
            }

            @Override
            public String getLocale() {
                return instance.getLocale();
            }
            @Override
            public com.google.protobuf.ByteString
            getLocaleBytes() {
                return instance.getLocaleBytes();
            }
            public Builder setLocale(
                    String value) {
                copyOnWrite();
                instance.setLocale(value);
                return this;
            }
            public Builder clearLocale() {
                copyOnWrite();
                instance.clearLocale();
                return this;
            }
            public Builder setLocaleBytes(
                    com.google.protobuf.ByteString value) {
                copyOnWrite();
                instance.setLocaleBytes(value);
                return this;
            }

        }

    @Override
    protected final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0,
            Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new AudioMessage();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {
                        "text_",
                        "locale_",
                };
                // Encoded field layout read by the lite runtime.
                String info =
                        "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0208\u0002\u0208";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                com.google.protobuf.Parser<AudioMessage> parser = PARSER;
                if (parser == null) {
                    synchronized (AudioMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<AudioMessage>(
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


    private static volatile com.google.protobuf.Parser<AudioMessage> PARSER;

    private String text_ = "";

    private String locale_ = "";
    /**
     * @return the default instance.
     */
    public static AudioMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }



    public static com.google.protobuf.Parser<AudioMessage> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
    private static final AudioMessage DEFAULT_INSTANCE;
    static {
        DEFAULT_INSTANCE = new AudioMessage();
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
                AudioMessage.class, DEFAULT_INSTANCE);
    }
    }

    public interface AudioMessageOrBuilder extends com.google.protobuf.MessageLiteOrBuilder {

        String getText();
        com.google.protobuf.ByteString
        getTextBytes();

        String getLocale();
        com.google.protobuf.ByteString
        getLocaleBytes();
    }
}
