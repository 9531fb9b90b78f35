/*
 * Represents a protocol buffer message that carries an event envelope, two unsigned counters and a
 * repeated list of nested records, where each nested record holds two optional geographic
 * positions and an enum reason. Message objects are immutable and come only from their Builder
 * classes or from the static parsers. Parsing runs a Builder's mergeFrom over the input and then
 * buildPartial, and writeTo serializes the fields in field-number order. Builders keep presence
 * and list-ownership bits in bitField0_, switch message fields to nested field builders only on
 * demand, and hand their values to a new message in buildPartial. Both message types cache the
 * serialized size, the hash code and the initialization check after the first computation.
 */
package com.obsatro.trace.fcd.ingest.sensoris;

import com.google.protobuf.Descriptors;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

import org.sensoris.types.base.EventEnvelope;
import org.sensoris.types.base.EventEnvelopeOrBuilder;
import org.sensoris.types.spatial.PositionAndAccuracy;

/**
 * Immutable outer message whose getters read the values stored by Builder.buildPartial. Here
 * bitField0_ records only whether envelope_ was set; the two integer fields count as present
 * whenever they are nonzero.
 */
public final class LaneLevelGuidanceStats extends GeneratedMessageV3 implements LaneLevelGuidanceStatsOrBuilder {

    /**
     * Nested message for one entry of the failed-scenario list. The two positions have explicit
     * presence through bits 0x1 and 0x2 of bitField0_. The reason is kept as its raw int, so a
     * number that this program's enum does not define survives a parse and is written out again
     * unchanged.
     */
    public static final class FailedLaneScenario extends GeneratedMessageV3 implements FailedLaneScenarioOrBuilder {

        /**
         * Wire field numbers. hashCode also mixes them in, so changing one changes both the
         * encoding and the hash values.
         */
        public static final int END_LOCATION_FIELD_NUMBER = 2;

        public static final int REASON_FIELD_NUMBER = 3;

        public static final int START_LOCATION_FIELD_NUMBER = 1;

        private static final long serialVersionUID = 0L;

        /**
         * Shared empty instance, returned for unset fields and used as the starting point of
         * newBuilder. toBuilder recognizes it by identity and skips a merge that would do nothing.
         */
        private static final LaneLevelGuidanceStats.FailedLaneScenario DEFAULT_INSTANCE = new LaneLevelGuidanceStats.FailedLaneScenario();

        /**
         * Single parser for this type. Every static parseFrom and parseDelimitedFrom overload goes
         * through it.
         */
        private static final com.google.protobuf.Parser<LaneLevelGuidanceStats.FailedLaneScenario> PARSER = new com.google.protobuf.AbstractParser<FailedLaneScenario>() {

            // Parses by merging into a fresh builder. On any failure, the fields read so far are
            // built with buildPartial and attached to the thrown InvalidProtocolBufferException,
            // so a caller can inspect the partial record. IOExceptions and
            // UninitializedMessageExceptions are converted to that single exception type.
            @Override
            public LaneLevelGuidanceStats.FailedLaneScenario parsePartialFrom(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
                LaneLevelGuidanceStats.FailedLaneScenario.Builder builder = LaneLevelGuidanceStats.FailedLaneScenario.newBuilder();
                try {
                    builder.mergeFrom(input, extensionRegistry);
                } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                    throw e.setUnfinishedMessage(builder.buildPartial());
                } catch (com.google.protobuf.UninitializedMessageException e) {
                    throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
                } catch (java.io.IOException e) {
                    throw new com.google.protobuf.InvalidProtocolBufferException(e).setUnfinishedMessage(builder.buildPartial());
                }
                // Uses buildPartial, not build, because the surrounding AbstractParser parse
                // methods perform the initialization check themselves.
                return builder.buildPartial();
            }
        };

        /**
         * Bit 0x1 is set when startLocation_ was set and bit 0x2 when endLocation_ was set.
         * Builder.buildPartial0 fills this in, and hasStartLocation, hasEndLocation, writeTo,
         * equals and hashCode all read it.
         */
        private int bitField0_;

        private PositionAndAccuracy.Geographic endLocation_;

        /**
         * Cached isInitialized answer: -1 means not computed yet, 1 means initialized, 0 means not
         * initialized.
         */
        private byte memoizedIsInitialized = -1;

        private PositionAndAccuracy.Geographic startLocation_;

        /**
         * Raw enum number as read or set. It starts at 0 and stays there unless buildPartial0
         * copies a value in.
         */
        private int reason_ = 0;

        /**
         * Used by Builder.buildPartial. The fields keep their Java defaults until buildPartial0
         * copies in the values whose builder bits are set.
         */
        private FailedLaneScenario(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        /**
         * Builds the default instance and the empty shells that newInstance returns. Neither
         * location is set and the reason is 0.
         */
        private FailedLaneScenario() {
            reason_ = 0;
        }

        @Override
        protected Object newInstance(UnusedPrivateParameter unused) {
            return new LaneLevelGuidanceStats.FailedLaneScenario();
        }

        /**
         * The descriptor comes from the LaneLevelGuidance holder class. Reflection-based field
         * access relies on it, and so does hashCode, which mixes in its hash first.
         */
        public static final Descriptors.Descriptor getDescriptor() {
            return LaneLevelGuidance.internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_LaneLevelGuidanceStats_FailedLaneScenario_descriptor;
        }

        @Override
        protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return LaneLevelGuidance.internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_LaneLevelGuidanceStats_FailedLaneScenario_fieldAccessorTable.ensureFieldAccessorsInitialized(LaneLevelGuidanceStats.FailedLaneScenario.class, LaneLevelGuidanceStats.FailedLaneScenario.Builder.class);
        }

        public static LaneLevelGuidanceStats.FailedLaneScenario getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Calling toBuilder on the default instance always yields a brand-new empty Builder, so
         * two callers never share builder state.
         */
        public static LaneLevelGuidanceStats.FailedLaneScenario.Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        /**
         * Starts from an empty builder and merges in the prototype. Only what mergeFrom treats as
         * set is copied: present locations, a nonzero reason and the unknown fields.
         */
        public static LaneLevelGuidanceStats.FailedLaneScenario.Builder newBuilder(LaneLevelGuidanceStats.FailedLaneScenario prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        /**
         * Reads a varint length prefix first and then exactly that many bytes as one message. This
         * lets several messages sit back to back on one stream.
         */
        public static LaneLevelGuidanceStats.FailedLaneScenario parseDelimitedFrom(java.io.InputStream input) throws java.io.IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
        }

        public static LaneLevelGuidanceStats.FailedLaneScenario parseDelimitedFrom(java.io.InputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static LaneLevelGuidanceStats.FailedLaneScenario parseFrom(ByteBuffer data) throws com.google.protobuf.InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static LaneLevelGuidanceStats.FailedLaneScenario parseFrom(ByteBuffer data, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static LaneLevelGuidanceStats.FailedLaneScenario parseFrom(com.google.protobuf.ByteString data) throws com.google.protobuf.InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static LaneLevelGuidanceStats.FailedLaneScenario parseFrom(com.google.protobuf.ByteString data, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static LaneLevelGuidanceStats.FailedLaneScenario parseFrom(byte[] data) throws com.google.protobuf.InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static LaneLevelGuidanceStats.FailedLaneScenario parseFrom(byte[] data, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        /**
         * Treats the rest of the stream as one message. I/O failures from the stream are rethrown
         * as IOException instead of being wrapped.
         */
        public static LaneLevelGuidanceStats.FailedLaneScenario parseFrom(java.io.InputStream input) throws java.io.IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static LaneLevelGuidanceStats.FailedLaneScenario parseFrom(java.io.InputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static LaneLevelGuidanceStats.FailedLaneScenario parseFrom(com.google.protobuf.CodedInputStream input) throws java.io.IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static LaneLevelGuidanceStats.FailedLaneScenario parseFrom(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static com.google.protobuf.Parser<LaneLevelGuidanceStats.FailedLaneScenario> parser() {
            return PARSER;
        }

        @Override
        public com.google.protobuf.Parser<LaneLevelGuidanceStats.FailedLaneScenario> getParserForType() {
            return PARSER;
        }

        @Override
        public LaneLevelGuidanceStats.FailedLaneScenario getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Never returns null; an unset field yields the shared default Geographic. Use
         * hasEndLocation to tell an unset field apart from one set to an empty position.
         */
        @Override
        public PositionAndAccuracy.Geographic getEndLocation() {
            return endLocation_ == null ? PositionAndAccuracy.Geographic.getDefaultInstance() : endLocation_;
        }

        @Override
        public PositionAndAccuracy.GeographicOrBuilder getEndLocationOrBuilder() {
            return endLocation_ == null ? PositionAndAccuracy.Geographic.getDefaultInstance() : endLocation_;
        }

        /**
         * forNumber returns null for a number the enum does not define, and such a number is
         * reported here as UNRECOGNIZED. getReasonValue still returns the raw number. Example: a
         * payload carrying reason 99, with 99 undefined, gives UNRECOGNIZED here and 99 from
         * getReasonValue.
         */
        @Override
        public com.obsatro.trace.fcd.event.codes.navigation.LaneLevelGuidance.GuidanceFailureReason getReason() {
            com.obsatro.trace.fcd.event.codes.navigation.LaneLevelGuidance.GuidanceFailureReason result = com.obsatro.trace.fcd.event.codes.navigation.LaneLevelGuidance.GuidanceFailureReason.forNumber(reason_);
            return result == null ? com.obsatro.trace.fcd.event.codes.navigation.LaneLevelGuidance.GuidanceFailureReason.UNRECOGNIZED : result;
        }

        @Override
        public int getReasonValue() {
            return reason_;
        }

        /**
         * Same rule as getEndLocation, using bit 0x1: an unset start location reads as the default
         * Geographic, never as null.
         */
        @Override
        public PositionAndAccuracy.Geographic getStartLocation() {
            return startLocation_ == null ? PositionAndAccuracy.Geographic.getDefaultInstance() : startLocation_;
        }

        @Override
        public PositionAndAccuracy.GeographicOrBuilder getStartLocationOrBuilder() {
            return startLocation_ == null ? PositionAndAccuracy.Geographic.getDefaultInstance() : startLocation_;
        }

        /**
         * Reads bit 0x2. The stored value alone cannot show presence, because an unset field and
         * one set to the default position both read the same.
         */
        @Override
        public boolean hasEndLocation() {
            return ((bitField0_ & 0x00000002) != 0);
        }

        @Override
        public boolean hasStartLocation() {
            return ((bitField0_ & 0x00000001) != 0);
        }

        /**
         * No field is required. The first call therefore stores 1 and returns true, and later
         * calls return the cached value without checking anything.
         */
        @Override
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1)
                return true;
            if (isInitialized == 0)
                return false;
            memoizedIsInitialized = 1;
            return true;
        }

        /**
         * Writes field 1, field 2, field 3 and then the unknown fields kept from parsing. A
         * location is written only when its presence bit is set, and the reason only when it
         * differs from UNKNOWN_REASON's number. A record with nothing set therefore encodes to
         * just its unknown fields. Any change here must be mirrored in getSerializedSize.
         */
        @Override
        public void writeTo(com.google.protobuf.CodedOutputStream output) throws java.io.IOException {
            if (((bitField0_ & 0x00000001) != 0)) {
                output.writeMessage(1, getStartLocation());
            }
            if (((bitField0_ & 0x00000002) != 0)) {
                output.writeMessage(2, getEndLocation());
            }
            if (reason_ != com.obsatro.trace.fcd.event.codes.navigation.LaneLevelGuidance.GuidanceFailureReason.UNKNOWN_REASON.getNumber()) {
                output.writeEnum(3, reason_);
            }
            getUnknownFields().writeTo(output);
        }

        /**
         * memoizedSize is -1 until the first call, and the computed total is then cached because
         * the message cannot change. The conditions that decide which fields count are the same
         * ones writeTo uses, so the cached size matches the bytes written.
         */
        @Override
        public int getSerializedSize() {
            int size = memoizedSize;
            if (size != -1)
                return size;
            size = 0;
            if (((bitField0_ & 0x00000001) != 0)) {
                size += com.google.protobuf.CodedOutputStream.computeMessageSize(1, getStartLocation());
            }
            if (((bitField0_ & 0x00000002) != 0)) {
                size += com.google.protobuf.CodedOutputStream.computeMessageSize(2, getEndLocation());
            }
            if (reason_ != com.obsatro.trace.fcd.event.codes.navigation.LaneLevelGuidance.GuidanceFailureReason.UNKNOWN_REASON.getNumber()) {
                size += com.google.protobuf.CodedOutputStream.computeEnumSize(3, reason_);
            }
            size += getUnknownFields().getSerializedSize();
            memoizedSize = size;
            return size;
        }

        /**
         * Returns a new empty builder, not one seeded from this message; use toBuilder to copy the
         * current values.
         */
        @Override
        public LaneLevelGuidanceStats.FailedLaneScenario.Builder newBuilderForType() {
            return newBuilder();
        }

        /**
         * Creates a builder attached to a parent builder, so edits made through it mark the parent
         * as changed. It is used when this record sits inside the outer message's builder.
         */
        @Override
        protected Builder newBuilderForType(BuilderParent parent) {
            return new Builder(parent);
        }

        /**
         * For the default instance this skips the merge and returns an empty builder. Otherwise it
         * copies this message's set fields and unknown fields into a new builder.
         */
        @Override
        public LaneLevelGuidanceStats.FailedLaneScenario.Builder toBuilder() {
            return this == DEFAULT_INSTANCE ? new LaneLevelGuidanceStats.FailedLaneScenario.Builder() : new LaneLevelGuidanceStats.FailedLaneScenario.Builder().mergeFrom(this);
        }

        /**
         * Objects of another class go to super.equals. Locations compare presence first, so an
         * unset location and one set to the default Geographic are unequal. The reason compares
         * raw numbers, so two different unrecognized reasons also differ, and the unknown fields
         * must match as well.
         */
        @Override
        public boolean equals(final Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof LaneLevelGuidanceStats.FailedLaneScenario)) {
                return super.equals(obj);
            }
            LaneLevelGuidanceStats.FailedLaneScenario other = (LaneLevelGuidanceStats.FailedLaneScenario) obj;
            if (hasStartLocation() != other.hasStartLocation())
                return false;
            if (hasStartLocation()) {
                if (!getStartLocation().equals(other.getStartLocation()))
                    return false;
            }
            if (hasEndLocation() != other.hasEndLocation())
                return false;
            if (hasEndLocation()) {
                if (!getEndLocation().equals(other.getEndLocation()))
                    return false;
            }
            if (reason_ != other.reason_)
                return false;
            if (!getUnknownFields().equals(other.getUnknownFields()))
                return false;
            return true;
        }

        /**
         * Mixes in the descriptor, each present location together with its field number, the raw
         * reason and the unknown fields. It follows the same presence rules as equals, so equal
         * records hash alike. memoizedHashCode 0 means the hash has not been computed yet.
         */
        @Override
        public int hashCode() {
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            int hash = 41;
            hash = (19 * hash) + getDescriptor().hashCode();
            if (hasStartLocation()) {
                hash = (37 * hash) + START_LOCATION_FIELD_NUMBER;
                hash = (53 * hash) + getStartLocation().hashCode();
            }
            if (hasEndLocation()) {
                hash = (37 * hash) + END_LOCATION_FIELD_NUMBER;
                hash = (53 * hash) + getEndLocation().hashCode();
            }
            hash = (37 * hash) + REASON_FIELD_NUMBER;
            hash = (53 * hash) + reason_;
            hash = (29 * hash) + getUnknownFields().hashCode();
            memoizedHashCode = hash;
            return hash;
        }

        /**
         * Mutable builder for one record. Bits 0x1, 0x2 and 0x4 of bitField0_ record that the
         * start location, end location and reason were set. Each location lives either in its
         * plain field or, once a nested builder has been requested, in its SingleFieldBuilderV3,
         * never in both, so every accessor checks the nested builder first.
         */
        public static final class Builder extends GeneratedMessageV3.Builder<LaneLevelGuidanceStats.FailedLaneScenario.Builder> implements LaneLevelGuidanceStats.FailedLaneScenarioOrBuilder {

            private int bitField0_;

            private com.google.protobuf.SingleFieldBuilderV3<PositionAndAccuracy.Geographic, PositionAndAccuracy.Geographic.Builder, PositionAndAccuracy.GeographicOrBuilder> endLocationBuilder_;

            /**
             * Holds the end location only while endLocationBuilder_ is null.
             * getEndLocationFieldBuilder moves the value into the nested builder and sets this
             * field to null.
             */
            private PositionAndAccuracy.Geographic endLocation_;

            private com.google.protobuf.SingleFieldBuilderV3<PositionAndAccuracy.Geographic, PositionAndAccuracy.Geographic.Builder, PositionAndAccuracy.GeographicOrBuilder> startLocationBuilder_;

            /**
             * Holds the start location only while startLocationBuilder_ is null, following the
             * same hand-over rule as endLocation_.
             */
            private PositionAndAccuracy.Geographic startLocation_;

            /**
             * Raw reason number. It is copied to the message only when bit 0x4 is set.
             */
            private int reason_ = 0;

            public static final Descriptors.Descriptor getDescriptor() {
                return LaneLevelGuidance.internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_LaneLevelGuidanceStats_FailedLaneScenario_descriptor;
            }

            /**
             * Plain builder with no parent, used by newBuilder and toBuilder.
             */
            private Builder() {
                maybeForceBuilderInitialization();
            }

            /**
             * Builder tied to a parent, so that its onChanged calls notify the enclosing builder.
             */
            private Builder(BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            /**
             * When the library flag alwaysUseFieldBuilders is on, both nested builders are created
             * right away and every later access takes the nested-builder path. Otherwise they are
             * created only when first asked for.
             */
            private void maybeForceBuilderInitialization() {
                if (com.google.protobuf.GeneratedMessageV3.alwaysUseFieldBuilders) {
                    getStartLocationFieldBuilder();
                    getEndLocationFieldBuilder();
                }
            }

            @Override
            public Builder setField(Descriptors.FieldDescriptor field, Object value) {
                return super.setField(field, value);
            }

            @Override
            public Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
                return super.setRepeatedField(field, index, value);
            }

            @Override
            public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
                return super.addRepeatedField(field, value);
            }

            /**
             * With no required fields the check passes, so build returns the same message that
             * buildPartial would.
             */
            @Override
            public LaneLevelGuidanceStats.FailedLaneScenario build() {
                LaneLevelGuidanceStats.FailedLaneScenario result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            /**
             * Creates the message and copies the set fields through buildPartial0, skipping the
             * copy entirely when no bit is set. onBuilt then informs a parent builder. This
             * builder stays usable afterwards, and later edits do not reach the returned message.
             */
            @Override
            public LaneLevelGuidanceStats.FailedLaneScenario buildPartial() {
                LaneLevelGuidanceStats.FailedLaneScenario result = new LaneLevelGuidanceStats.FailedLaneScenario(this);
                if (bitField0_ != 0) {
                    buildPartial0(result);
                }
                onBuilt();
                return result;
            }

            /**
             * Copies only the fields whose builder bits are set, and carries presence into the
             * message only for the two locations. The reason needs no bit there because writeTo
             * decides by value. Example: builder bits 0x5 (start location and reason set) copy
             * startLocation_ and reason_, leave endLocation_ null and OR 0x1 into
             * result.bitField0_. An existing nested builder is built here, so the message receives
             * a finished Geographic.
             */
            private void buildPartial0(LaneLevelGuidanceStats.FailedLaneScenario result) {
                int bitField0_ = 0;
                int from_bitField0_ = this.bitField0_;
                if ((from_bitField0_ & 0x00000001) != 0) {
                    result.startLocation_ = (startLocationBuilder_ == null ? startLocation_ : startLocationBuilder_.build());
                    bitField0_ |= 0x00000001;
                }
                if ((from_bitField0_ & 0x00000002) != 0) {
                    result.endLocation_ = (endLocationBuilder_ == null ? endLocation_ : endLocationBuilder_.build());
                    bitField0_ |= 0x00000002;
                }
                if ((from_bitField0_ & 0x00000004) != 0) {
                    result.reason_ = reason_;
                }
                result.bitField0_ |= bitField0_;
            }

            /**
             * Resets every field and disposes the nested builders so they stop reporting changes
             * to this builder. The next location access starts again from a null plain field.
             */
            @Override
            public LaneLevelGuidanceStats.FailedLaneScenario.Builder clear() {
                super.clear();
                bitField0_ = 0;
                startLocation_ = null;
                if (startLocationBuilder_ != null) {
                    startLocationBuilder_.dispose();
                    startLocationBuilder_ = null;
                }
                endLocation_ = null;
                if (endLocationBuilder_ != null) {
                    endLocationBuilder_.dispose();
                    endLocationBuilder_ = null;
                }
                reason_ = 0;
                return this;
            }

            @Override
            public LaneLevelGuidanceStats.FailedLaneScenario.Builder clearField(Descriptors.FieldDescriptor field) {
                return super.clearField(field);
            }

            @Override
            public LaneLevelGuidanceStats.FailedLaneScenario.Builder clearOneof(Descriptors.OneofDescriptor oneof) {
                return super.clearOneof(oneof);
            }

            @Override
            public LaneLevelGuidanceStats.FailedLaneScenario.Builder clone() {
                return super.clone();
            }

            @Override
            public LaneLevelGuidanceStats.FailedLaneScenario getDefaultInstanceForType() {
                return LaneLevelGuidanceStats.FailedLaneScenario.getDefaultInstance();
            }

            /**
             * Reads from the nested builder when one exists, because the plain field is null in
             * that case. An unset field gives the default Geographic.
             */
            @Override
            public PositionAndAccuracy.Geographic getEndLocation() {
                if (endLocationBuilder_ == null) {
                    return endLocation_ == null ? PositionAndAccuracy.Geographic.getDefaultInstance() : endLocation_;
                } else {
                    return endLocationBuilder_.getMessage();
                }
            }

            /**
             * Marks the end location as present before any edit, so even an untouched returned
             * builder makes the field present with an empty Geographic. The field stays in
             * nested-builder mode until clearEndLocation or clear.
             */
            public PositionAndAccuracy.Geographic.Builder getEndLocationBuilder() {
                bitField0_ |= 0x00000002;
                onChanged();
                return getEndLocationFieldBuilder().getBuilder();
            }

            /**
             * Gives read access without creating a nested builder. When one already exists, the
             * returned object is that builder's current view.
             */
            @Override
            public PositionAndAccuracy.GeographicOrBuilder getEndLocationOrBuilder() {
                if (endLocationBuilder_ != null) {
                    return endLocationBuilder_.getMessageOrBuilder();
                } else {
                    return endLocation_ == null ? PositionAndAccuracy.Geographic.getDefaultInstance() : endLocation_;
                }
            }

            /**
             * Uses the same unrecognized-number mapping as the message's getReason.
             */
            @Override
            public com.obsatro.trace.fcd.event.codes.navigation.LaneLevelGuidance.GuidanceFailureReason getReason() {
                com.obsatro.trace.fcd.event.codes.navigation.LaneLevelGuidance.GuidanceFailureReason result = com.obsatro.trace.fcd.event.codes.navigation.LaneLevelGuidance.GuidanceFailureReason.forNumber(reason_);
                return result == null ? com.obsatro.trace.fcd.event.codes.navigation.LaneLevelGuidance.GuidanceFailureReason.UNRECOGNIZED : result;
            }

            @Override
            public int getReasonValue() {
                return reason_;
            }

            /**
             * Same lookup as getEndLocation: the nested builder first, then the plain field, then
             * the default Geographic.
             */
            @Override
            public PositionAndAccuracy.Geographic getStartLocation() {
                if (startLocationBuilder_ == null) {
                    return startLocation_ == null ? PositionAndAccuracy.Geographic.getDefaultInstance() : startLocation_;
                } else {
                    return startLocationBuilder_.getMessage();
                }
            }

            /**
             * Sets bit 0x1 up front and switches the start location to nested-builder mode, just
             * as getEndLocationBuilder does for the end location.
             */
            public PositionAndAccuracy.Geographic.Builder getStartLocationBuilder() {
                bitField0_ |= 0x00000001;
                onChanged();
                return getStartLocationFieldBuilder().getBuilder();
            }

            @Override
            public PositionAndAccuracy.GeographicOrBuilder getStartLocationOrBuilder() {
                if (startLocationBuilder_ != null) {
                    return startLocationBuilder_.getMessageOrBuilder();
                } else {
                    return startLocation_ == null ? PositionAndAccuracy.Geographic.getDefaultInstance() : startLocation_;
                }
            }

            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                return LaneLevelGuidance.internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_LaneLevelGuidanceStats_FailedLaneScenario_descriptor;
            }

            /**
             * Tracks only whether a setter, merge or parse touched the end location, not whether
             * its value differs from the default.
             */
            @Override
            public boolean hasEndLocation() {
                return ((bitField0_ & 0x00000002) != 0);
            }

            @Override
            public boolean hasStartLocation() {
                return ((bitField0_ & 0x00000001) != 0);
            }

            @Override
            protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return LaneLevelGuidance.internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_LaneLevelGuidanceStats_FailedLaneScenario_fieldAccessorTable.ensureFieldAccessorsInitialized(LaneLevelGuidanceStats.FailedLaneScenario.class, LaneLevelGuidanceStats.FailedLaneScenario.Builder.class);
            }

            /**
             * Always true here, because the record has no required fields.
             */
            @Override
            public final boolean isInitialized() {
                return true;
            }

            /**
             * Reads tag after tag until readTag returns 0 at end of input. A tag packs the field
             * number and wire type as number*8+type: 10 is field 1 length-delimited, 18 is field 2
             * length-delimited and 24 is field 3 varint. A repeated location merges into the
             * earlier one, while a later reason overwrites an earlier one. Any other tag goes to
             * parseUnknownField and is kept with the unknown fields; a false return ends the loop.
             */
            @Override
            public LaneLevelGuidanceStats.FailedLaneScenario.Builder mergeFrom(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
                // A null registry is rejected at once. Callers without extensions pass
                // ExtensionRegistryLite.getEmptyRegistry() instead.
                if (extensionRegistry == null) {
                    throw new NullPointerException();
                }
                try {
                    boolean done = false;
                    while (!done) {
                        int tag = input.readTag();
                        switch(tag) {
                            case 0:
                                done = true;
                                break;
                            case 10:
                                {
                                    // Parses into the nested builder, so a second field 1 on the
                                    // wire merges into the first instead of replacing it.
                                    input.readMessage(getStartLocationFieldBuilder().getBuilder(), extensionRegistry);
                                    bitField0_ |= 0x00000001;
                                    break;
                                }
                            case 18:
                                {
                                    input.readMessage(getEndLocationFieldBuilder().getBuilder(), extensionRegistry);
                                    bitField0_ |= 0x00000002;
                                    break;
                                }
                            case 24:
                                {
                                    // readEnum returns the raw number without checking it against
                                    // the enum, which keeps reasons from newer senders intact.
                                    reason_ = input.readEnum();
                                    bitField0_ |= 0x00000004;
                                    break;
                                }
                            default:
                                {
                                    if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                                        done = true;
                                    }
                                    break;
                                }
                        }
                    }
                } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                    // unwrapIOException rethrows the underlying IOException when the parse error
                    // wraps one, so stream failures surface with their own type.
                    throw e.unwrapIOException();
                } finally {
                    // Runs on failure too, so a parent builder still learns about the fields
                    // merged before the error.
                    onChanged();
                }
                return this;
            }

            /**
             * Takes the typed merge path for this record class. Any other Message goes to the
             * superclass merge, which matches fields by descriptor.
             */
            @Override
            public LaneLevelGuidanceStats.FailedLaneScenario.Builder mergeFrom(com.google.protobuf.Message other) {
                if (other instanceof LaneLevelGuidanceStats.FailedLaneScenario) {
                    return mergeFrom((LaneLevelGuidanceStats.FailedLaneScenario) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            /**
             * Merges at field level. If an end location is already set to a non-default object,
             * the fields set in value are merged into it through the nested builder; otherwise
             * value replaces it by reference. Example: if the current end location has one field
             * set and value has another, the result has both; with nothing set before, the stored
             * object is value itself.
             */
            public LaneLevelGuidanceStats.FailedLaneScenario.Builder mergeEndLocation(PositionAndAccuracy.Geographic value) {
                if (endLocationBuilder_ == null) {
                    if (((bitField0_ & 0x00000002) != 0) && endLocation_ != null && endLocation_ != PositionAndAccuracy.Geographic.getDefaultInstance()) {
                        getEndLocationBuilder().mergeFrom(value);
                    } else {
                        endLocation_ = value;
                    }
                } else {
                    endLocationBuilder_.mergeFrom(value);
                }
                // In the plain-field branch, this sets bit 0x2 once a value has been stored. The
                // getEndLocationBuilder branch has already set the bit itself.
                if (endLocation_ != null) {
                    bitField0_ |= 0x00000002;
                    onChanged();
                }
                return this;
            }

            /**
             * Merging the default instance does nothing. Locations merge only when present in
             * other, and the reason is copied only when other's raw number is nonzero, so a zero
             * there never clears a reason already set here. Other's unknown fields are appended to
             * this builder's unknown fields.
             */
            public LaneLevelGuidanceStats.FailedLaneScenario.Builder mergeFrom(LaneLevelGuidanceStats.FailedLaneScenario other) {
                if (other == LaneLevelGuidanceStats.FailedLaneScenario.getDefaultInstance())
                    return this;
                if (other.hasStartLocation()) {
                    mergeStartLocation(other.getStartLocation());
                }
                if (other.hasEndLocation()) {
                    mergeEndLocation(other.getEndLocation());
                }
                if (other.reason_ != 0) {
                    setReasonValue(other.getReasonValue());
                }
                mergeUnknownFields(other.getUnknownFields());
                onChanged();
                return this;
            }

            /**
             * Same rules as mergeEndLocation, applied to the start location and bit 0x1.
             */
            public LaneLevelGuidanceStats.FailedLaneScenario.Builder mergeStartLocation(PositionAndAccuracy.Geographic value) {
                if (startLocationBuilder_ == null) {
                    if (((bitField0_ & 0x00000001) != 0) && startLocation_ != null && startLocation_ != PositionAndAccuracy.Geographic.getDefaultInstance()) {
                        getStartLocationBuilder().mergeFrom(value);
                    } else {
                        startLocation_ = value;
                    }
                } else {
                    startLocationBuilder_.mergeFrom(value);
                }
                if (startLocation_ != null) {
                    bitField0_ |= 0x00000001;
                    onChanged();
                }
                return this;
            }

            /**
             * Replaces the end location instead of merging into it. In plain mode a null value
             * throws NullPointerException; in nested-builder mode the value goes to the nested
             * builder's setMessage.
             */
            public LaneLevelGuidanceStats.FailedLaneScenario.Builder setEndLocation(PositionAndAccuracy.Geographic value) {
                if (endLocationBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    endLocation_ = value;
                } else {
                    endLocationBuilder_.setMessage(value);
                }
                bitField0_ |= 0x00000002;
                onChanged();
                return this;
            }

            /**
             * Builds builderForValue immediately, so later edits to that builder do not reach this
             * field.
             */
            public LaneLevelGuidanceStats.FailedLaneScenario.Builder setEndLocation(PositionAndAccuracy.Geographic.Builder builderForValue) {
                if (endLocationBuilder_ == null) {
                    endLocation_ = builderForValue.build();
                } else {
                    endLocationBuilder_.setMessage(builderForValue.build());
                }
                bitField0_ |= 0x00000002;
                onChanged();
                return this;
            }

            /**
             * Rejects null and stores the enum's number. Use setReasonValue to store a number that
             * the enum does not define.
             */
            public LaneLevelGuidanceStats.FailedLaneScenario.Builder setReason(com.obsatro.trace.fcd.event.codes.navigation.LaneLevelGuidance.GuidanceFailureReason value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000004;
                reason_ = value.getNumber();
                onChanged();
                return this;
            }

            /**
             * Accepts any int without validation. getReason then reports a number outside the enum
             * as UNRECOGNIZED.
             */
            public LaneLevelGuidanceStats.FailedLaneScenario.Builder setReasonValue(int value) {
                reason_ = value;
                bitField0_ |= 0x00000004;
                onChanged();
                return this;
            }

            /**
             * Same as setEndLocation, for the start location and bit 0x1.
             */
            public LaneLevelGuidanceStats.FailedLaneScenario.Builder setStartLocation(PositionAndAccuracy.Geographic value) {
                if (startLocationBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    startLocation_ = value;
                } else {
                    startLocationBuilder_.setMessage(value);
                }
                bitField0_ |= 0x00000001;
                onChanged();
                return this;
            }

            /**
             * Builds builderForValue now; later edits to it are not seen here.
             */
            public LaneLevelGuidanceStats.FailedLaneScenario.Builder setStartLocation(PositionAndAccuracy.Geographic.Builder builderForValue) {
                if (startLocationBuilder_ == null) {
                    startLocation_ = builderForValue.build();
                } else {
                    startLocationBuilder_.setMessage(builderForValue.build());
                }
                bitField0_ |= 0x00000001;
                onChanged();
                return this;
            }

            /**
             * Drops both the plain value and the nested builder, so a builder handed out earlier
             * by getStartLocationBuilder no longer feeds this field.
             */
            public LaneLevelGuidanceStats.FailedLaneScenario.Builder clearStartLocation() {
                bitField0_ = (bitField0_ & ~0x00000001);
                startLocation_ = null;
                if (startLocationBuilder_ != null) {
                    startLocationBuilder_.dispose();
                    startLocationBuilder_ = null;
                }
                onChanged();
                return this;
            }

            /**
             * Same as clearStartLocation, for the end location and bit 0x2.
             */
            public LaneLevelGuidanceStats.FailedLaneScenario.Builder clearEndLocation() {
                bitField0_ = (bitField0_ & ~0x00000002);
                endLocation_ = null;
                if (endLocationBuilder_ != null) {
                    endLocationBuilder_.dispose();
                    endLocationBuilder_ = null;
                }
                onChanged();
                return this;
            }

            /**
             * Clears bit 0x4 and resets the raw number to 0, so the value is neither copied by
             * buildPartial nor copied by a later merge from this record.
             */
            public LaneLevelGuidanceStats.FailedLaneScenario.Builder clearReason() {
                bitField0_ = (bitField0_ & ~0x00000004);
                reason_ = 0;
                onChanged();
                return this;
            }

            @Override
            public final LaneLevelGuidanceStats.FailedLaneScenario.Builder mergeUnknownFields(final com.google.protobuf.UnknownFieldSet unknownFields) {
                return super.mergeUnknownFields(unknownFields);
            }

            @Override
            public final LaneLevelGuidanceStats.FailedLaneScenario.Builder setUnknownFields(final com.google.protobuf.UnknownFieldSet unknownFields) {
                return super.setUnknownFields(unknownFields);
            }

            /**
             * Switches the end location to nested-builder mode on first use. The nested builder
             * starts from the current value, or the default Geographic if unset, and takes this
             * builder as parent for change notices. The plain field is then nulled so that only
             * one copy is ever live.
             */
            private com.google.protobuf.SingleFieldBuilderV3<PositionAndAccuracy.Geographic, PositionAndAccuracy.Geographic.Builder, PositionAndAccuracy.GeographicOrBuilder> getEndLocationFieldBuilder() {
                if (endLocationBuilder_ == null) {
                    endLocationBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<>(getEndLocation(), getParentForChildren(), isClean());
                    endLocation_ = null;
                }
                return endLocationBuilder_;
            }

            /**
             * Same switch as getEndLocationFieldBuilder, for the start location.
             */
            private com.google.protobuf.SingleFieldBuilderV3<PositionAndAccuracy.Geographic, PositionAndAccuracy.Geographic.Builder, PositionAndAccuracy.GeographicOrBuilder> getStartLocationFieldBuilder() {
                if (startLocationBuilder_ == null) {
                    startLocationBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<>(getStartLocation(), getParentForChildren(), isClean());
                    startLocation_ = null;
                }
                return startLocationBuilder_;
            }
        }
    }

    /**
     * Read accessors shared by the record and its builder, so code can read either one without
     * knowing which it holds.
     */
    public interface FailedLaneScenarioOrBuilder extends MessageOrBuilder {

        PositionAndAccuracy.Geographic getEndLocation();

        PositionAndAccuracy.GeographicOrBuilder getEndLocationOrBuilder();

        /**
         * Maps undefined numbers to UNRECOGNIZED; getReasonValue gives the raw number.
         */
        com.obsatro.trace.fcd.event.codes.navigation.LaneLevelGuidance.GuidanceFailureReason getReason();

        int getReasonValue();

        PositionAndAccuracy.Geographic getStartLocation();

        PositionAndAccuracy.GeographicOrBuilder getStartLocationOrBuilder();

        boolean hasEndLocation();

        boolean hasStartLocation();
    }

    /**
     * Mutable builder for the outer message. In bitField0_, bit 0x1 means the envelope is set, 0x2
     * the lane-scenario count, 0x8 the failure percentage, and 0x4 means failedScenarios_ is a
     * private ArrayList that this builder may change in place. The envelope and the list each
     * switch to a nested field builder only on demand, after which their plain field is null.
     */
    public static final class Builder extends GeneratedMessageV3.Builder<LaneLevelGuidanceStats.Builder> implements LaneLevelGuidanceStatsOrBuilder {

        private int bitField0_;

        private com.google.protobuf.SingleFieldBuilderV3<EventEnvelope, EventEnvelope.Builder, EventEnvelopeOrBuilder> envelopeBuilder_;

        /**
         * Holds the envelope only while envelopeBuilder_ is null.
         */
        private EventEnvelope envelope_;

        private com.google.protobuf.RepeatedFieldBuilderV3<LaneLevelGuidanceStats.FailedLaneScenario, LaneLevelGuidanceStats.FailedLaneScenario.Builder, LaneLevelGuidanceStats.FailedLaneScenarioOrBuilder> failedScenariosBuilder_;

        /**
         * Starts as the shared immutable empty list. In nested-builder mode it is null and the
         * items live in failedScenariosBuilder_.
         */
        private List<LaneLevelGuidanceStats.FailedLaneScenario> failedScenarios_ = java.util.Collections.emptyList();

        /**
         * Both counters are uint32 on the wire held in a Java int. A value above 2147483647 reads
         * back as a negative int and is written out again with the same bits.
         */
        private int failurePercentage_;

        private int numOfLaneScenarios_;

        public static final Descriptors.Descriptor getDescriptor() {
            return LaneLevelGuidance.internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_LaneLevelGuidanceStats_descriptor;
        }

        private Builder() {
            maybeForceBuilderInitialization();
        }

        /**
         * Builder tied to a parent, so its changes notify the enclosing builder.
         */
        private Builder(BuilderParent parent) {
            super(parent);
            maybeForceBuilderInitialization();
        }

        /**
         * Under alwaysUseFieldBuilders, both the envelope and the list are moved into nested
         * builders at construction time.
         */
        private void maybeForceBuilderInitialization() {
            if (com.google.protobuf.GeneratedMessageV3.alwaysUseFieldBuilders) {
                getEnvelopeFieldBuilder();
                getFailedScenariosFieldBuilder();
            }
        }

        @Override
        public Builder setField(Descriptors.FieldDescriptor field, Object value) {
            return super.setField(field, value);
        }

        @Override
        public Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
            return super.setRepeatedField(field, index, value);
        }

        @Override
        public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
            return super.addRepeatedField(field, value);
        }

        /**
         * No field is required, so the check passes and the result equals buildPartial's.
         */
        @Override
        public LaneLevelGuidanceStats build() {
            LaneLevelGuidanceStats result = buildPartial();
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            }
            return result;
        }

        /**
         * List handling runs first and unconditionally, because the list must reach the message
         * even when no other field is set. That step may clear bit 0x4, which affects the check
         * that follows. Example: a builder whose only set bit is 0x4 gets its list handed over,
         * ends with bitField0_ 0, and skips buildPartial0.
         */
        @Override
        public LaneLevelGuidanceStats buildPartial() {
            LaneLevelGuidanceStats result = new LaneLevelGuidanceStats(this);
            buildPartialRepeatedFields(result);
            if (bitField0_ != 0) {
                buildPartial0(result);
            }
            onBuilt();
            return result;
        }

        /**
         * Resets every field. The list goes back to the shared empty list; in nested-builder mode
         * the repeated builder is emptied and kept rather than disposed.
         */
        @Override
        public LaneLevelGuidanceStats.Builder clear() {
            super.clear();
            bitField0_ = 0;
            envelope_ = null;
            if (envelopeBuilder_ != null) {
                envelopeBuilder_.dispose();
                envelopeBuilder_ = null;
            }
            numOfLaneScenarios_ = 0;
            if (failedScenariosBuilder_ == null) {
                failedScenarios_ = java.util.Collections.emptyList();
            } else {
                failedScenarios_ = null;
                failedScenariosBuilder_.clear();
            }
            bitField0_ = (bitField0_ & ~0x00000004);
            failurePercentage_ = 0;
            return this;
        }

        @Override
        public LaneLevelGuidanceStats.Builder clearField(Descriptors.FieldDescriptor field) {
            return super.clearField(field);
        }

        @Override
        public LaneLevelGuidanceStats.Builder clearOneof(Descriptors.OneofDescriptor oneof) {
            return super.clearOneof(oneof);
        }

        @Override
        public LaneLevelGuidanceStats.Builder clone() {
            return super.clone();
        }

        @Override
        public Descriptors.Descriptor getDescriptorForType() {
            return LaneLevelGuidance.internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_LaneLevelGuidanceStats_descriptor;
        }

        @Override
        public LaneLevelGuidanceStats getDefaultInstanceForType() {
            return LaneLevelGuidanceStats.getDefaultInstance();
        }

        /**
         * Reads from the nested builder when one exists; an unset envelope gives EventEnvelope's
         * default instance.
         */
        @Override
        public EventEnvelope getEnvelope() {
            if (envelopeBuilder_ == null) {
                return envelope_ == null ? EventEnvelope.getDefaultInstance() : envelope_;
            } else {
                return envelopeBuilder_.getMessage();
            }
        }

        /**
         * Marks the envelope as present before any edit and switches it to nested-builder mode
         * until clearEnvelope or clear.
         */
        public EventEnvelope.Builder getEnvelopeBuilder() {
            bitField0_ |= 0x00000001;
            onChanged();
            return getEnvelopeFieldBuilder().getBuilder();
        }

        @Override
        public EventEnvelopeOrBuilder getEnvelopeOrBuilder() {
            if (envelopeBuilder_ != null) {
                return envelopeBuilder_.getMessageOrBuilder();
            } else {
                return envelope_ == null ? EventEnvelope.getDefaultInstance() : envelope_;
            }
        }

        /**
         * The underlying list throws IndexOutOfBoundsException when index lies outside 0 to
         * count-1.
         */
        @Override
        public LaneLevelGuidanceStats.FailedLaneScenario getFailedScenarios(int index) {
            return (failedScenariosBuilder_ == null ? failedScenarios_.get(index) : failedScenariosBuilder_.getMessage(index));
        }

        @Override
        public int getFailedScenariosCount() {
            return (failedScenariosBuilder_ == null ? failedScenarios_.size() : failedScenariosBuilder_.getCount());
        }

        /**
         * In plain mode this returns an unmodifiable view of the live list, so items added through
         * this builder later also show up in it.
         */
        @Override
        public List<LaneLevelGuidanceStats.FailedLaneScenario> getFailedScenariosList() {
            return (failedScenariosBuilder_ == null ? java.util.Collections.unmodifiableList(failedScenarios_) : failedScenariosBuilder_.getMessageList());
        }

        /**
         * Forces the list into nested-builder mode. The returned builder edits that item in place,
         * and the change appears in the next build.
         */
        public LaneLevelGuidanceStats.FailedLaneScenario.Builder getFailedScenariosBuilder(int index) {
            return getFailedScenariosFieldBuilder().getBuilder(index);
        }

        /**
         * Forces nested-builder mode and exposes a builder for every item.
         */
        public List<LaneLevelGuidanceStats.FailedLaneScenario.Builder> getFailedScenariosBuilderList() {
            return getFailedScenariosFieldBuilder().getBuilderList();
        }

        /**
         * Reads without forcing nested-builder mode.
         */
        @Override
        public LaneLevelGuidanceStats.FailedLaneScenarioOrBuilder getFailedScenariosOrBuilder(int index) {
            if (failedScenariosBuilder_ == null) {
                return (LaneLevelGuidanceStats.FailedLaneScenarioOrBuilder) failedScenarios_.get(index);
            } else {
                return failedScenariosBuilder_.getMessageOrBuilder(index);
            }
        }

        @Override
        public List<? extends LaneLevelGuidanceStats.FailedLaneScenarioOrBuilder> getFailedScenariosOrBuilderList() {
            if (failedScenariosBuilder_ != null) {
                return failedScenariosBuilder_.getMessageOrBuilderList();
            } else {
                return java.util.Collections.unmodifiableList(failedScenarios_);
            }
        }

        @Override
        public int getFailurePercentage() {
            return failurePercentage_;
        }

        @Override
        public int getNumOfLaneScenarios() {
            return numOfLaneScenarios_;
        }

        /**
         * Only the envelope has explicit presence; the two counters have no has-method and read as
         * 0 when unset.
         */
        @Override
        public boolean hasEnvelope() {
            return ((bitField0_ & 0x00000001) != 0);
        }

        @Override
        protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return LaneLevelGuidance.internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_LaneLevelGuidanceStats_fieldAccessorTable.ensureFieldAccessorsInitialized(LaneLevelGuidanceStats.class, LaneLevelGuidanceStats.Builder.class);
        }

        @Override
        public final boolean isInitialized() {
            return true;
        }

        /**
         * Reads tags until 0 at end of input. Tag 10 is field 1 length-delimited (the envelope),
         * 16 is field 2 varint, 26 is field 3 length-delimited and 32 is field 4 varint. A
         * repeated field 1 merges into the envelope, repeated fields 2 and 4 keep the last value,
         * and every field-3 record is appended, so items accumulate in arrival order.
         */
        @Override
        public LaneLevelGuidanceStats.Builder mergeFrom(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }
            try {
                boolean done = false;
                while (!done) {
                    int tag = input.readTag();
                    switch(tag) {
                        case 0:
                            done = true;
                            break;
                        case 10:
                            {
                                // Parsing into the nested builder makes a second envelope on the
                                // wire merge into the first.
                                input.readMessage(getEnvelopeFieldBuilder().getBuilder(), extensionRegistry);
                                bitField0_ |= 0x00000001;
                                break;
                            }
                        case 16:
                            {
                                // Stores the raw 32 bits. A reading above 2147483647 becomes a
                                // negative int.
                                numOfLaneScenarios_ = input.readUInt32();
                                bitField0_ |= 0x00000002;
                                break;
                            }
                        case 26:
                            {
                                // Each record is parsed whole by the nested type's parser and
                                // appended as a new item; it is never merged with an earlier one.
                                LaneLevelGuidanceStats.FailedLaneScenario m = input.readMessage(LaneLevelGuidanceStats.FailedLaneScenario.parser(), extensionRegistry);
                                if (failedScenariosBuilder_ == null) {
                                    ensureFailedScenariosIsMutable();
                                    failedScenarios_.add(m);
                                } else {
                                    failedScenariosBuilder_.addMessage(m);
                                }
                                break;
                            }
                        case 32:
                            {
                                // Sets bit 0x8; bit 0x4 is reserved for list ownership, so the
                                // field-4 flag skips it.
                                failurePercentage_ = input.readUInt32();
                                bitField0_ |= 0x00000008;
                                break;
                            }
                        default:
                            {
                                if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                                    done = true;
                                }
                                break;
                            }
                    }
                }
            } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                throw e.unwrapIOException();
            } finally {
                onChanged();
            }
            return this;
        }

        @Override
        public Builder mergeFrom(Message other) {
            if (other instanceof LaneLevelGuidanceStats) {
                return mergeFrom((LaneLevelGuidanceStats) other);
            } else {
                super.mergeFrom(other);
                return this;
            }
        }

        /**
         * If an envelope is already set to a non-default object, value's set fields are merged
         * into it through the nested builder; otherwise value replaces it by reference.
         */
        public LaneLevelGuidanceStats.Builder mergeEnvelope(EventEnvelope value) {
            if (envelopeBuilder_ == null) {
                if (((bitField0_ & 0x00000001) != 0) && envelope_ != null && envelope_ != EventEnvelope.getDefaultInstance()) {
                    getEnvelopeBuilder().mergeFrom(value);
                } else {
                    envelope_ = value;
                }
            } else {
                envelopeBuilder_.mergeFrom(value);
            }
            if (envelope_ != null) {
                bitField0_ |= 0x00000001;
                onChanged();
            }
            return this;
        }

        /**
         * Merging the default instance does nothing. The envelope merges only when present in
         * other, and each counter is copied only when nonzero, so a zero in other never overwrites
         * a value set here. Other's failed records are appended after this builder's own.
         */
        public LaneLevelGuidanceStats.Builder mergeFrom(LaneLevelGuidanceStats other) {
            if (other == LaneLevelGuidanceStats.getDefaultInstance())
                return this;
            if (other.hasEnvelope()) {
                mergeEnvelope(other.getEnvelope());
            }
            if (other.getNumOfLaneScenarios() != 0) {
                setNumOfLaneScenarios(other.getNumOfLaneScenarios());
            }
            // When this builder holds no items, it adopts other's list object and clears bit 0x4
            // instead of copying, and the next change here copies it first. Example: an empty
            // builder merging a message with 3 items shares that 3-item list, and a following
            // addFailedScenarios copies it into a new 4-item ArrayList.
            if (failedScenariosBuilder_ == null) {
                if (!other.failedScenarios_.isEmpty()) {
                    if (failedScenarios_.isEmpty()) {
                        failedScenarios_ = other.failedScenarios_;
                        bitField0_ = (bitField0_ & ~0x00000004);
                    } else {
                        ensureFailedScenariosIsMutable();
                        failedScenarios_.addAll(other.failedScenarios_);
                    }
                    onChanged();
                }
            } else {
                // An empty repeated builder is disposed and the same adopt-by-reference path is
                // used. The repeated builder is recreated at once only under
                // alwaysUseFieldBuilders. A non-empty one receives other's items appended through
                // it.
                if (!other.failedScenarios_.isEmpty()) {
                    if (failedScenariosBuilder_.isEmpty()) {
                        failedScenariosBuilder_.dispose();
                        failedScenariosBuilder_ = null;
                        failedScenarios_ = other.failedScenarios_;
                        bitField0_ = (bitField0_ & ~0x00000004);
                        failedScenariosBuilder_ = (com.google.protobuf.GeneratedMessageV3.alwaysUseFieldBuilders ? getFailedScenariosFieldBuilder() : null);
                    } else {
                        failedScenariosBuilder_.addAllMessages(other.failedScenarios_);
                    }
                }
            }
            if (other.getFailurePercentage() != 0) {
                setFailurePercentage(other.getFailurePercentage());
            }
            mergeUnknownFields(other.getUnknownFields());
            onChanged();
            return this;
        }

        /**
         * Replaces the envelope. In plain mode null throws NullPointerException; in nested-builder
         * mode the nested builder's setMessage receives the value.
         */
        public LaneLevelGuidanceStats.Builder setEnvelope(EventEnvelope value) {
            if (envelopeBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                envelope_ = value;
            } else {
                envelopeBuilder_.setMessage(value);
            }
            bitField0_ |= 0x00000001;
            onChanged();
            return this;
        }

        /**
         * Builds builderForValue immediately, so later edits to it do not reach this field.
         */
        public LaneLevelGuidanceStats.Builder setEnvelope(EventEnvelope.Builder builderForValue) {
            if (envelopeBuilder_ == null) {
                envelope_ = builderForValue.build();
            } else {
                envelopeBuilder_.setMessage(builderForValue.build());
            }
            bitField0_ |= 0x00000001;
            onChanged();
            return this;
        }

        /**
         * Replaces one existing item. An index outside 0 to count-1 throws
         * IndexOutOfBoundsException from the list.
         */
        public LaneLevelGuidanceStats.Builder setFailedScenarios(int index, LaneLevelGuidanceStats.FailedLaneScenario value) {
            if (failedScenariosBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureFailedScenariosIsMutable();
                failedScenarios_.set(index, value);
                onChanged();
            } else {
                failedScenariosBuilder_.setMessage(index, value);
            }
            return this;
        }

        public LaneLevelGuidanceStats.Builder setFailedScenarios(int index, LaneLevelGuidanceStats.FailedLaneScenario.Builder builderForValue) {
            if (failedScenariosBuilder_ == null) {
                ensureFailedScenariosIsMutable();
                failedScenarios_.set(index, builderForValue.build());
                onChanged();
            } else {
                failedScenariosBuilder_.setMessage(index, builderForValue.build());
            }
            return this;
        }

        /**
         * Stores the value as given. Nothing here derives it from numOfLaneScenarios or from the
         * failed list, so keeping the three consistent is up to the caller.
         */
        public LaneLevelGuidanceStats.Builder setFailurePercentage(int value) {
            failurePercentage_ = value;
            bitField0_ |= 0x00000008;
            onChanged();
            return this;
        }

        /**
         * Stored independently of getFailedScenariosCount; the code never compares the two.
         */
        public LaneLevelGuidanceStats.Builder setNumOfLaneScenarios(int value) {
            numOfLaneScenarios_ = value;
            bitField0_ |= 0x00000002;
            onChanged();
            return this;
        }

        @Override
        public final LaneLevelGuidanceStats.Builder mergeUnknownFields(final com.google.protobuf.UnknownFieldSet unknownFields) {
            return super.mergeUnknownFields(unknownFields);
        }

        @Override
        public final LaneLevelGuidanceStats.Builder setUnknownFields(final com.google.protobuf.UnknownFieldSet unknownFields) {
            return super.setUnknownFields(unknownFields);
        }

        /**
         * Appends every element in iteration order. In plain mode the list is copied first if it
         * is not yet owned.
         */
        public LaneLevelGuidanceStats.Builder addAllFailedScenarios(Iterable<? extends LaneLevelGuidanceStats.FailedLaneScenario> values) {
            if (failedScenariosBuilder_ == null) {
                ensureFailedScenariosIsMutable();
                com.google.protobuf.AbstractMessageLite.Builder.addAll(values, failedScenarios_);
                onChanged();
            } else {
                failedScenariosBuilder_.addAllMessages(values);
            }
            return this;
        }

        /**
         * Inserts at index, shifting later items right. Valid positions run from 0 to count;
         * anything else throws IndexOutOfBoundsException.
         */
        public LaneLevelGuidanceStats.Builder addFailedScenarios(int index, LaneLevelGuidanceStats.FailedLaneScenario value) {
            if (failedScenariosBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureFailedScenariosIsMutable();
                failedScenarios_.add(index, value);
                onChanged();
            } else {
                failedScenariosBuilder_.addMessage(index, value);
            }
            return this;
        }

        public LaneLevelGuidanceStats.Builder addFailedScenarios(LaneLevelGuidanceStats.FailedLaneScenario value) {
            if (failedScenariosBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureFailedScenariosIsMutable();
                failedScenarios_.add(value);
                onChanged();
            } else {
                failedScenariosBuilder_.addMessage(value);
            }
            return this;
        }

        /**
         * Builds builderForValue now, so later edits to that builder are not seen in the list.
         */
        public LaneLevelGuidanceStats.Builder addFailedScenarios(int index, LaneLevelGuidanceStats.FailedLaneScenario.Builder builderForValue) {
            if (failedScenariosBuilder_ == null) {
                ensureFailedScenariosIsMutable();
                failedScenarios_.add(index, builderForValue.build());
                onChanged();
            } else {
                failedScenariosBuilder_.addMessage(index, builderForValue.build());
            }
            return this;
        }

        public LaneLevelGuidanceStats.Builder addFailedScenarios(LaneLevelGuidanceStats.FailedLaneScenario.Builder builderForValue) {
            if (failedScenariosBuilder_ == null) {
                ensureFailedScenariosIsMutable();
                failedScenarios_.add(builderForValue.build());
                onChanged();
            } else {
                failedScenariosBuilder_.addMessage(builderForValue.build());
            }
            return this;
        }

        /**
         * Appends an empty record and returns its live builder, forcing the list into
         * nested-builder mode. Edits made through the returned builder show up at the next build.
         */
        public LaneLevelGuidanceStats.FailedLaneScenario.Builder addFailedScenariosBuilder() {
            return getFailedScenariosFieldBuilder().addBuilder(LaneLevelGuidanceStats.FailedLaneScenario.getDefaultInstance());
        }

        public LaneLevelGuidanceStats.FailedLaneScenario.Builder addFailedScenariosBuilder(int index) {
            return getFailedScenariosFieldBuilder().addBuilder(index, LaneLevelGuidanceStats.FailedLaneScenario.getDefaultInstance());
        }

        /**
         * Drops the envelope and any nested builder, so an envelope builder handed out earlier
         * stops feeding this field.
         */
        public LaneLevelGuidanceStats.Builder clearEnvelope() {
            bitField0_ = (bitField0_ & ~0x00000001);
            envelope_ = null;
            if (envelopeBuilder_ != null) {
                envelopeBuilder_.dispose();
                envelopeBuilder_ = null;
            }
            onChanged();
            return this;
        }

        /**
         * In plain mode this swaps in the shared empty list without copying and clears the
         * ownership bit.
         */
        public LaneLevelGuidanceStats.Builder clearFailedScenarios() {
            if (failedScenariosBuilder_ == null) {
                failedScenarios_ = java.util.Collections.emptyList();
                bitField0_ = (bitField0_ & ~0x00000004);
                onChanged();
            } else {
                failedScenariosBuilder_.clear();
            }
            return this;
        }

        public LaneLevelGuidanceStats.Builder clearFailurePercentage() {
            bitField0_ = (bitField0_ & ~0x00000008);
            failurePercentage_ = 0;
            onChanged();
            return this;
        }

        public LaneLevelGuidanceStats.Builder clearNumOfLaneScenarios() {
            bitField0_ = (bitField0_ & ~0x00000002);
            numOfLaneScenarios_ = 0;
            onChanged();
            return this;
        }

        /**
         * Removes one item and shifts later items left. An index outside 0 to count-1 throws
         * IndexOutOfBoundsException.
         */
        public LaneLevelGuidanceStats.Builder removeFailedScenarios(int index) {
            if (failedScenariosBuilder_ == null) {
                ensureFailedScenariosIsMutable();
                failedScenarios_.remove(index);
                onChanged();
            } else {
                failedScenariosBuilder_.remove(index);
            }
            return this;
        }

        /**
         * Copies the envelope with its presence bit, and each counter when its bit is set. The
         * message keeps presence only for the envelope, because writeTo and hashCode treat the
         * counters by value. Example: builder bits 0xA copy both counters and leave
         * result.bitField0_ at 0.
         */
        private void buildPartial0(LaneLevelGuidanceStats result) {
            int bitField0_ = 0;
            int from_bitField0_ = this.bitField0_;
            if ((from_bitField0_ & 0x00000001) != 0) {
                result.envelope_ = (envelopeBuilder_ == null ? envelope_ : envelopeBuilder_.build());
                bitField0_ |= 0x00000001;
            }
            if ((from_bitField0_ & 0x00000002) != 0) {
                result.numOfLaneScenarios_ = numOfLaneScenarios_;
            }
            if ((from_bitField0_ & 0x00000008) != 0) {
                result.failurePercentage_ = failurePercentage_;
            }
            result.bitField0_ |= bitField0_;
        }

        /**
         * Hands the list to the message. In plain mode an owned ArrayList is wrapped as
         * unmodifiable and the ownership bit is cleared, so builder and message share one list and
         * the builder copies before its next change. Example: after two adds bit 0x4 is set;
         * buildPartial wraps those 2 items, and a third add copies into a new ArrayList, leaving
         * the built message with 2.
         */
        private void buildPartialRepeatedFields(LaneLevelGuidanceStats result) {
            if (failedScenariosBuilder_ == null) {
                if ((bitField0_ & 0x00000004) != 0) {
                    failedScenarios_ = java.util.Collections.unmodifiableList(failedScenarios_);
                    bitField0_ = (bitField0_ & ~0x00000004);
                }
                result.failedScenarios_ = failedScenarios_;
            } else {
                result.failedScenarios_ = failedScenariosBuilder_.build();
            }
        }

        // Copies the list on first write so a shared or immutable list is never modified.
        private void ensureFailedScenariosIsMutable() {
            if ((bitField0_ & 0x00000004) == 0) {
                failedScenarios_ = new ArrayList<>(failedScenarios_);
                bitField0_ |= 0x00000004;
            }
        }

        /**
         * Moves the list into a RepeatedFieldBuilderV3, passing whether this builder owns it so
         * the repeated builder knows whether it may change the list in place. The plain field is
         * then nulled.
         */
        private com.google.protobuf.RepeatedFieldBuilderV3<LaneLevelGuidanceStats.FailedLaneScenario, LaneLevelGuidanceStats.FailedLaneScenario.Builder, LaneLevelGuidanceStats.FailedLaneScenarioOrBuilder> getFailedScenariosFieldBuilder() {
            if (failedScenariosBuilder_ == null) {
                failedScenariosBuilder_ = new com.google.protobuf.RepeatedFieldBuilderV3<>(failedScenarios_, ((bitField0_ & 0x00000004) != 0), getParentForChildren(), isClean());
                failedScenarios_ = null;
            }
            return failedScenariosBuilder_;
        }

        /**
         * On first use, seeds the nested envelope builder from the current value and nulls the
         * plain field so only one copy is live.
         */
        private com.google.protobuf.SingleFieldBuilderV3<EventEnvelope, EventEnvelope.Builder, EventEnvelopeOrBuilder> getEnvelopeFieldBuilder() {
            if (envelopeBuilder_ == null) {
                envelopeBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<>(getEnvelope(), getParentForChildren(), isClean());
                envelope_ = null;
            }
            return envelopeBuilder_;
        }
    }

    /**
     * Wire field numbers, also mixed into hashCode.
     */
    public static final int ENVELOPE_FIELD_NUMBER = 1;

    public static final int FAILED_SCENARIOS_FIELD_NUMBER = 3;

    public static final int FAILURE_PERCENTAGE_FIELD_NUMBER = 4;

    public static final int NUM_OF_LANE_SCENARIOS_FIELD_NUMBER = 2;

    private static final long serialVersionUID = 0L;

    /**
     * Shared empty outer message. newBuilder starts from it, and toBuilder recognizes it by
     * identity.
     */
    private static final LaneLevelGuidanceStats DEFAULT_INSTANCE = new LaneLevelGuidanceStats();

    private static final com.google.protobuf.Parser<LaneLevelGuidanceStats> PARSER = new com.google.protobuf.AbstractParser<LaneLevelGuidanceStats>() {

        // Merges into a fresh builder. On failure it attaches the partially built message to the
        // InvalidProtocolBufferException and converts other failure types to that exception.
        @Override
        public LaneLevelGuidanceStats parsePartialFrom(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
            LaneLevelGuidanceStats.Builder builder = LaneLevelGuidanceStats.newBuilder();
            try {
                builder.mergeFrom(input, extensionRegistry);
            } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(builder.buildPartial());
            } catch (com.google.protobuf.UninitializedMessageException e) {
                throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
            } catch (java.io.IOException e) {
                throw new com.google.protobuf.InvalidProtocolBufferException(e).setUnfinishedMessage(builder.buildPartial());
            }
            return builder.buildPartial();
        }
    };

    /**
     * Only bit 0x1, meaning the envelope is present, is used in the message.
     */
    private int bitField0_;

    private EventEnvelope envelope_;

    /**
     * Never null: the no-arg constructor sets it to the empty list, and buildPartialRepeatedFields
     * sets it for every built message.
     */
    private List<LaneLevelGuidanceStats.FailedLaneScenario> failedScenarios_;

    private int failurePercentage_;

    private int numOfLaneScenarios_;

    private byte memoizedIsInitialized = -1;

    /**
     * Counters start at zero, and Builder.buildPartial0 fills them in only when their bits are
     * set.
     */
    private LaneLevelGuidanceStats(GeneratedMessageV3.Builder<?> builder) {
        super(builder);
        numOfLaneScenarios_ = 0;
        failurePercentage_ = 0;
        memoizedIsInitialized = -1;
    }

    /**
     * Used for the default instance and newInstance. The list starts empty and the envelope unset.
     */
    private LaneLevelGuidanceStats() {
        failedScenarios_ = java.util.Collections.emptyList();
    }

    @Override
    protected Object newInstance(UnusedPrivateParameter unused) {
        return new LaneLevelGuidanceStats();
    }

    public static final Descriptors.Descriptor getDescriptor() {
        return LaneLevelGuidance.internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_LaneLevelGuidanceStats_descriptor;
    }

    public static LaneLevelGuidanceStats getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static LaneLevelGuidanceStats.Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    /**
     * Starts empty and merges the prototype: a present envelope, nonzero counters, all failed
     * records and the unknown fields.
     */
    public static LaneLevelGuidanceStats.Builder newBuilder(LaneLevelGuidanceStats prototype) {
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    public static LaneLevelGuidanceStats parseDelimitedFrom(java.io.InputStream input) throws java.io.IOException {
        return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
    }

    public static LaneLevelGuidanceStats parseDelimitedFrom(java.io.InputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
        return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    public static LaneLevelGuidanceStats parseFrom(ByteBuffer data) throws com.google.protobuf.InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static LaneLevelGuidanceStats parseFrom(ByteBuffer data, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static LaneLevelGuidanceStats parseFrom(com.google.protobuf.ByteString data) throws com.google.protobuf.InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static LaneLevelGuidanceStats parseFrom(com.google.protobuf.ByteString data, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static LaneLevelGuidanceStats parseFrom(byte[] data) throws com.google.protobuf.InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static LaneLevelGuidanceStats parseFrom(byte[] data, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static LaneLevelGuidanceStats parseFrom(java.io.InputStream input) throws java.io.IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static LaneLevelGuidanceStats parseFrom(java.io.InputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    public static LaneLevelGuidanceStats parseFrom(com.google.protobuf.CodedInputStream input) throws java.io.IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static LaneLevelGuidanceStats parseFrom(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    public static com.google.protobuf.Parser<LaneLevelGuidanceStats> parser() {
        return PARSER;
    }

    /**
     * Other classes go to super.equals. The envelope compares presence and then value. The
     * counters compare by value, so 0 and unset are equal, and the list compares item by item in
     * order.
     */
    @Override
    public boolean equals(final Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof LaneLevelGuidanceStats)) {
            return super.equals(obj);
        }
        LaneLevelGuidanceStats other = (LaneLevelGuidanceStats) obj;
        if (hasEnvelope() != other.hasEnvelope())
            return false;
        if (hasEnvelope()) {
            if (!getEnvelope().equals(other.getEnvelope()))
                return false;
        }
        if (getNumOfLaneScenarios() != other.getNumOfLaneScenarios())
            return false;
        if (!getFailedScenariosList().equals(other.getFailedScenariosList()))
            return false;
        if (getFailurePercentage() != other.getFailurePercentage()) {
            return false;
        }
        if (!getUnknownFields().equals(other.getUnknownFields()))
            return false;
        return true;
    }

    @Override
    public LaneLevelGuidanceStats getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Never null; an unset envelope reads as EventEnvelope's default instance.
     */
    @Override
    public EventEnvelope getEnvelope() {
        return envelope_ == null ? EventEnvelope.getDefaultInstance() : envelope_;
    }

    @Override
    public EventEnvelopeOrBuilder getEnvelopeOrBuilder() {
        return envelope_ == null ? EventEnvelope.getDefaultInstance() : envelope_;
    }

    @Override
    public LaneLevelGuidanceStats.FailedLaneScenario getFailedScenarios(int index) {
        return failedScenarios_.get(index);
    }

    @Override
    public int getFailedScenariosCount() {
        return failedScenarios_.size();
    }

    /**
     * Returns the stored list itself, not a copy.
     */
    @Override
    public List<LaneLevelGuidanceStats.FailedLaneScenario> getFailedScenariosList() {
        return failedScenarios_;
    }

    @Override
    public LaneLevelGuidanceStats.FailedLaneScenarioOrBuilder getFailedScenariosOrBuilder(int index) {
        return failedScenarios_.get(index);
    }

    @Override
    public List<? extends LaneLevelGuidanceStats.FailedLaneScenarioOrBuilder> getFailedScenariosOrBuilderList() {
        return failedScenarios_;
    }

    @Override
    public int getFailurePercentage() {
        return failurePercentage_;
    }

    @Override
    public com.google.protobuf.Parser<LaneLevelGuidanceStats> getParserForType() {
        return PARSER;
    }

    @Override
    public int getNumOfLaneScenarios() {
        return numOfLaneScenarios_;
    }

    @Override
    public boolean hasEnvelope() {
        return ((bitField0_ & 0x00000001) != 0);
    }

    @Override
    protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        return LaneLevelGuidance.internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_LaneLevelGuidanceStats_fieldAccessorTable.ensureFieldAccessorsInitialized(LaneLevelGuidanceStats.class, LaneLevelGuidanceStats.Builder.class);
    }

    /**
     * No field is required, so the first call stores 1 and every later call returns the cached
     * true.
     */
    @Override
    public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1)
            return true;
        if (isInitialized == 0)
            return false;
        memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public LaneLevelGuidanceStats.Builder newBuilderForType() {
        return newBuilder();
    }

    @Override
    protected Builder newBuilderForType(BuilderParent parent) {
        return new Builder(parent);
    }

    /**
     * The default instance yields an empty builder without merging; any other instance is merged
     * into a new builder.
     */
    @Override
    public LaneLevelGuidanceStats.Builder toBuilder() {
        return this == DEFAULT_INSTANCE ? new LaneLevelGuidanceStats.Builder() : new LaneLevelGuidanceStats.Builder().mergeFrom(this);
    }

    /**
     * Writes fields 1 to 4 and then the unknown fields. Counters equal to 0 are omitted, and each
     * list item becomes its own field-3 record. Example: an envelope, count 5, two failed items
     * and percentage 0 produce one field 1, one field 2, two field-3 records and no field 4.
     */
    @Override
    public void writeTo(com.google.protobuf.CodedOutputStream output) throws java.io.IOException {
        if (((bitField0_ & 0x00000001) != 0)) {
            output.writeMessage(1, getEnvelope());
        }
        if (numOfLaneScenarios_ != 0) {
            output.writeUInt32(2, numOfLaneScenarios_);
        }
        for (int i = 0; i < failedScenarios_.size(); i++) {
            output.writeMessage(3, failedScenarios_.get(i));
        }
        if (failurePercentage_ != 0) {
            output.writeUInt32(4, failurePercentage_);
        }
        getUnknownFields().writeTo(output);
    }

    /**
     * Cached after the first call, with -1 meaning not computed. The field conditions match
     * writeTo exactly, so the size equals the bytes written.
     */
    @Override
    public int getSerializedSize() {
        int size = memoizedSize;
        if (size != -1)
            return size;
        size = 0;
        if (((bitField0_ & 0x00000001) != 0)) {
            size += com.google.protobuf.CodedOutputStream.computeMessageSize(1, getEnvelope());
        }
        if (numOfLaneScenarios_ != 0) {
            size += com.google.protobuf.CodedOutputStream.computeUInt32Size(2, numOfLaneScenarios_);
        }
        for (int i = 0; i < failedScenarios_.size(); i++) {
            size += com.google.protobuf.CodedOutputStream.computeMessageSize(3, failedScenarios_.get(i));
        }
        if (failurePercentage_ != 0) {
            size += com.google.protobuf.CodedOutputStream.computeUInt32Size(4, failurePercentage_);
        }
        size += getUnknownFields().getSerializedSize();
        memoizedSize = size;
        return size;
    }

    /**
     * Mixes in the descriptor, a present envelope, both counters every time (0 included), the list
     * only when it is non-empty, and the unknown fields. The rules agree with equals, so equal
     * messages hash alike.
     */
    @Override
    public int hashCode() {
        if (memoizedHashCode != 0) {
            return memoizedHashCode;
        }
        int hash = 41;
        hash = (19 * hash) + getDescriptor().hashCode();
        if (hasEnvelope()) {
            hash = (37 * hash) + ENVELOPE_FIELD_NUMBER;
            hash = (53 * hash) + getEnvelope().hashCode();
        }
        hash = (37 * hash) + NUM_OF_LANE_SCENARIOS_FIELD_NUMBER;
        hash = (53 * hash) + getNumOfLaneScenarios();
        if (getFailedScenariosCount() > 0) {
            hash = (37 * hash) + FAILED_SCENARIOS_FIELD_NUMBER;
            hash = (53 * hash) + getFailedScenariosList().hashCode();
        }
        hash = (37 * hash) + FAILURE_PERCENTAGE_FIELD_NUMBER;
        hash = (53 * hash) + getFailurePercentage();
        hash = (29 * hash) + getUnknownFields().hashCode();
        memoizedHashCode = hash;
        return hash;
    }
}
