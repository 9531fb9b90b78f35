/*
 * Holds one record made of an EventEnvelope, two StringValue wrappers, an enum code kept as a raw
 * int, and nine Int64Value wrappers, and converts it to and from the protobuf wire format. Callers
 * fill a Builder, whose setters and merges record each message field's presence in a 13-bit mask.
 * buildPartial then copies the set fields into an immutable message that uses a 12-bit mask,
 * because the enum field keeps no presence bit there. Parsing goes through the shared PARSER,
 * which drives Builder.mergeFrom over the input stream. Serialization walks the message bits in
 * field-number order. Both types read their descriptor and accessor table from
 * TrafficUpdateProcessedSummaryOuterClass, whose static state must be loaded first.
 */
package com.obsatro.trace.fcd.ingest.sensoris;

import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.Int64Value;
import com.google.protobuf.Int64ValueOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.StringValue;
import com.google.protobuf.StringValueOrBuilder;
import com.obsatro.trace.fcd.event.codes.traffic.Traffic;

import org.sensoris.types.base.EventEnvelope;
import org.sensoris.types.base.EventEnvelopeOrBuilder;

/**
 * Immutable message type. Instances come only from the Builder, the parsers or getDefaultInstance.
 * Each wrapper-typed field can be absent, which is told apart from a present wrapper that holds
 * its default value.
 */
public final class TrafficUpdateProcessedSummary extends
        GeneratedMessageV3 implements
        // @@protoc_insertion_point(message_implements:com.obsatro.trace.fcd.ingest.sensoris.TrafficUpdateProcessedSummary)
        TrafficUpdateProcessedSummaryOrBuilder {
    /**
     * Wire field numbers. Each must agree with the literal numbers passed in writeTo and
     * getSerializedSize, and with the tags in Builder.mergeFrom, where tag = number << 3 | wire
     * type; for this field, 13 << 3 | 2 = 106.
     */
    public static final int DECODING_TIME_FIELD_NUMBER = 13;
    public static final int ENVELOPE_FIELD_NUMBER = 1;
    public static final int MAP_TYPE_FIELD_NUMBER = 2;
    public static final int MAP_NAME_FIELD_NUMBER = 3;
    public static final int UPDATE_REASON_FIELD_NUMBER = 4;
    /**
     * Fields 5 through 13 are all Int64Value wrappers, so each one is written as a
     * length-delimited message rather than a bare varint.
     */
    public static final int AVAILABLE_EVENTS_FIELD_NUMBER = 5;
    public static final int OUTDATEDEVENTS_FIELD_NUMBER = 6;
    public static final int PROCESSEDEVENTS_FIELD_NUMBER = 7;
    public static final int ADDED_EVENTS_FIELD_NUMBER = 8;
    public static final int UPDATED_EVENTS_FIELD_NUMBER = 9;
    public static final int REMOVED_EVENTS_FIELD_NUMBER = 10;
    public static final int FAILED_EVENTS_FIELD_NUMBER = 11;
    public static final int INCOMPLETE_MAP_DATA_EVENTS_FIELD_NUMBER = 12;
    /**
     * Single shared empty instance. mergeFrom and toBuilder compare against it by reference, so
     * any code path that returns "the default" must hand back this exact object.
     */
    private static final com.obsatro.trace.fcd.ingest.sensoris.TrafficUpdateProcessedSummary DEFAULT_INSTANCE;
    /**
     * Shared parser. Every static parseFrom and parseDelimitedFrom overload delegates to it.
     */
    private static final com.google.protobuf.Parser<TrafficUpdateProcessedSummary> PARSER;
    private static final long serialVersionUID = 0L;

    static {
        // The default instance is built with the no-argument constructor, so every reference field
        // is null and updateReason_ is 0.
        DEFAULT_INSTANCE = new com.obsatro.trace.fcd.ingest.sensoris.TrafficUpdateProcessedSummary();
        PARSER = new com.google.protobuf.AbstractParser<TrafficUpdateProcessedSummary>() {
            // Parses into a fresh Builder and returns buildPartial without an initialization
            // check. Each failure path below attaches whatever was merged so far to the exception,
            // so callers can inspect a truncated record.
            @Override public TrafficUpdateProcessedSummary parsePartialFrom(
                    com.google.protobuf.CodedInputStream input,
                    com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                    throws com.google.protobuf.InvalidProtocolBufferException {
                Builder builder = newBuilder();
                try {
                    builder.mergeFrom(input, extensionRegistry);
                } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                    // A malformed input keeps its original exception type, with the partial
                    // message attached.
                    throw e.setUnfinishedMessage(builder.buildPartial());
                } catch (com.google.protobuf.UninitializedMessageException e) {
                    // Converts a missing-required-field failure into the parse exception type, so
                    // callers handle a single exception class.
                    throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
                } catch (java.io.IOException e) {
                    // Wraps plain I/O failures in the same exception type, again carrying the
                    // partial message.
                    throw new com.google.protobuf.InvalidProtocolBufferException(e)
                            .setUnfinishedMessage(builder.buildPartial());
                }
                // The normal path ends here, and no isInitialized check is made on the result.
                return builder.buildPartial();
            }
        };
    }

    /**
     * Presence mask of the built message, with one bit for each of the twelve message-typed
     * fields. Envelope, map type and map name use 0x1, 0x2 and 0x4, and availableEvents through
     * decodingTime use 0x8 through 0x800 in field order. The enum has no bit.
     */
    private int bitField0_;
    /**
     * Each reference field is null when unset. The getters then substitute the wrapper's default
     * instance, so they never return null.
     */
    private Int64Value decodingTime_;
    private EventEnvelope envelope_;
    private Int64Value addedEvents_;
    private Int64Value availableEvents_;
    private Int64Value failedEvents_;
    private Int64Value incompleteMapDataEvents_;
    private Int64Value outdatedEvents_;
    private Int64Value processedEvents_;
    private Int64Value removedEvents_;
    private StringValue mapName_;
    private StringValue mapType_;
    private Int64Value updatedEvents_;
    /**
     * The enum is stored as its raw number, so a value unknown to Traffic.UpdateReason survives a
     * parse-and-write round trip unchanged.
     */
    private int updateReason_;

    // Use TrafficUpdateProcessedSummary.newBuilder() to construct.
    private TrafficUpdateProcessedSummary(GeneratedMessageV3.Builder<?> builder) {
        // The base constructor receives the builder. The individual field values are copied
        // afterwards by Builder.buildPartial0, not here.
        super(builder);
        // This default holds when the builder's bit 0x8 is clear, because buildPartial0 then skips
        // copying the enum.
        this.updateReason_ = 0;
        // The value -1 marks isInitialized as not yet computed. The memoized value is then cached
        // on the first call.
        this.memoizedIsInitialized = (byte) -1;
    }

    /**
     * Used only for DEFAULT_INSTANCE and newInstance, so every field starts empty.
     */
    private TrafficUpdateProcessedSummary() {
        this.memoizedIsInitialized = (byte) -1;
        this.updateReason_ = 0;
    }

    /**
     * Starts from an empty builder and merges the prototype into it. Nested messages are merged
     * through the typed mergeFrom, and the prototype is not held by reference.
     */
    public static Builder newBuilder(com.obsatro.trace.fcd.ingest.sensoris.TrafficUpdateProcessedSummary prototype) {
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    public static com.obsatro.trace.fcd.ingest.sensoris.TrafficUpdateProcessedSummary getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static com.google.protobuf.Parser<TrafficUpdateProcessedSummary> parser() {
        return PARSER;
    }

    /**
     * Reads a static field of the outer class, so that class must finish its own static setup
     * before this is called.
     */
    public static final com.google.protobuf.Descriptors.Descriptor getDescriptor() {
        return TrafficUpdateProcessedSummaryOuterClass.internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_TrafficUpdateProcessedSummary_descriptor;
    }

    /**
     * The ByteBuffer, ByteString and byte[] overloads all delegate to PARSER. They throw
     * InvalidProtocolBufferException carrying the partially parsed message.
     */
    public static com.obsatro.trace.fcd.ingest.sensoris.TrafficUpdateProcessedSummary parseFrom(java.nio.ByteBuffer data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static com.obsatro.trace.fcd.ingest.sensoris.TrafficUpdateProcessedSummary parseFrom(java.nio.ByteBuffer data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static com.obsatro.trace.fcd.ingest.sensoris.TrafficUpdateProcessedSummary parseFrom(
            com.google.protobuf.ByteString data) throws com.google.protobuf.InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static com.obsatro.trace.fcd.ingest.sensoris.TrafficUpdateProcessedSummary parseFrom(
            com.google.protobuf.ByteString data, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static com.obsatro.trace.fcd.ingest.sensoris.TrafficUpdateProcessedSummary parseFrom(byte[] data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static com.obsatro.trace.fcd.ingest.sensoris.TrafficUpdateProcessedSummary parseFrom(byte[] data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    /**
     * The stream overloads go through parseWithIOException, so a plain read failure reaches the
     * caller as an IOException rather than a parse exception.
     */
    public static com.obsatro.trace.fcd.ingest.sensoris.TrafficUpdateProcessedSummary parseFrom(java.io.InputStream input)
            throws java.io.IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static com.obsatro.trace.fcd.ingest.sensoris.TrafficUpdateProcessedSummary parseFrom(java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    /**
     * Delimited parsing first reads a varint length prefix and then exactly that many bytes. This
     * lets several records be read back to back from one stream.
     */
    public static com.obsatro.trace.fcd.ingest.sensoris.TrafficUpdateProcessedSummary parseDelimitedFrom(
            java.io.InputStream input) throws java.io.IOException {
        return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
    }

    public static com.obsatro.trace.fcd.ingest.sensoris.TrafficUpdateProcessedSummary parseDelimitedFrom(
            java.io.InputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    /**
     * Reading from an existing CodedInputStream leaves the stream positioned after this message
     * for the caller's next read.
     */
    public static com.obsatro.trace.fcd.ingest.sensoris.TrafficUpdateProcessedSummary parseFrom(
            com.google.protobuf.CodedInputStream input) throws java.io.IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static com.obsatro.trace.fcd.ingest.sensoris.TrafficUpdateProcessedSummary parseFrom(
            com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    /**
     * DEFAULT_INSTANCE.toBuilder() always yields a new, empty Builder, so separate calls never
     * share state.
     */
    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    // @@protoc_insertion_point(builder_scope:com.obsatro.trace.fcd.ingest.sensoris.TrafficUpdateProcessedSummary)
    public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements
            // @@protoc_insertion_point(builder_implements:com.obsatro.trace.fcd.ingest.sensoris.TrafficUpdateProcessedSummary)
            com.obsatro.trace.fcd.ingest.sensoris.TrafficUpdateProcessedSummaryOrBuilder {
        /**
         * Lazily created holder for the envelope. Once it exists it owns the value and envelope_
         * is nulled, so at any moment the field lives in exactly one of the two places.
         */
        private SingleFieldBuilderV3<EventEnvelope, EventEnvelope.Builder, EventEnvelopeOrBuilder> envelopeBuilder_;
        private SingleFieldBuilderV3<StringValue, StringValue.Builder, StringValueOrBuilder> mapNameBuilder_;
        private SingleFieldBuilderV3<StringValue, StringValue.Builder, StringValueOrBuilder> mapTypeBuilder_;
        /**
         * Builder presence mask with 13 bits in field order: envelope 0x1, map type 0x2, map name
         * 0x4, update reason 0x8, availableEvents 0x10, and so on up to decodingTime 0x1000. It is
         * wider than the message's mask because here the enum also has a bit.
         */
        private int bitField0_;
        private Int64Value decodingTime_;
        private EventEnvelope envelope_;
        private Int64Value addedEvents_;
        private Int64Value availableEvents_;
        private Int64Value failedEvents_;
        private Int64Value incompleteMapDataEvents_;
        private Int64Value outdatedEvents_;
        private Int64Value processedEvents_;
        private Int64Value removedEvents_;
        private StringValue mapName_;
        private StringValue mapType_;
        private Int64Value updatedEvents_;
        /**
         * Raw enum number being built. It is set directly by parsing or by the setters, and only
         * bit 0x8 tells whether it was touched.
         */
        private int updateReason_;
        /**
         * Lazily created holders for the Int64Value fields. Like envelopeBuilder_, each one takes
         * over its plain field once created.
         */
        private SingleFieldBuilderV3<Int64Value, Int64Value.Builder, Int64ValueOrBuilder> updatedEventsBuilder_;
        private SingleFieldBuilderV3<Int64Value, Int64Value.Builder, Int64ValueOrBuilder> removedEventsBuilder_;
        private SingleFieldBuilderV3<Int64Value, Int64Value.Builder, Int64ValueOrBuilder> failedEventsBuilder_;
        private SingleFieldBuilderV3<Int64Value, Int64Value.Builder, Int64ValueOrBuilder> incompleteMapDataEventsBuilder_;
        private SingleFieldBuilderV3<Int64Value, Int64Value.Builder, Int64ValueOrBuilder> decodingTimeBuilder_;
        private SingleFieldBuilderV3<Int64Value, Int64Value.Builder, Int64ValueOrBuilder> availableEventsBuilder_;
        private SingleFieldBuilderV3<Int64Value, Int64Value.Builder, Int64ValueOrBuilder> outdatedEventsBuilder_;
        private SingleFieldBuilderV3<Int64Value, Int64Value.Builder, Int64ValueOrBuilder> processedEventsBuilder_;
        private SingleFieldBuilderV3<Int64Value, Int64Value.Builder, Int64ValueOrBuilder> addedEventsBuilder_;

        // Construct using com.obsatro.trace.fcd.ingest.sensoris.TrafficUpdateProcessedSummary.newBuilder()
        private Builder() {
            // A new builder starts with all bits clear and the enum at 0.
            this.updateReason_ = 0;
            // Usually does nothing, because the field builders are created on first use.
            this.maybeForceBuilderInitialization();
        }

        /**
         * With a parent, every onChanged call here is also reported to the parent builder, which
         * lets a nested builder update its container.
         */
        private Builder(BuilderParent parent) {
            super(parent);
            this.updateReason_ = 0;
            this.maybeForceBuilderInitialization();
        }

        public static final com.google.protobuf.Descriptors.Descriptor getDescriptor() {
            return TrafficUpdateProcessedSummaryOuterClass.internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_TrafficUpdateProcessedSummary_descriptor;
        }

        /**
         * Supplies the reflection table that the setField, clearField and repeated-field overrides
         * below depend on. Both class literals must match this message and builder pair.
         */
        @Override
        protected FieldAccessorTable internalGetFieldAccessorTable() {
            return TrafficUpdateProcessedSummaryOuterClass.internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_TrafficUpdateProcessedSummary_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            com.obsatro.trace.fcd.ingest.sensoris.TrafficUpdateProcessedSummary.class, Builder.class);
        }

        /**
         * Creates all twelve nested field holders eagerly when the protobuf runtime's
         * alwaysUseFieldBuilders flag is set. The enum is a scalar, so it has no holder.
         */
        private void maybeForceBuilderInitialization() {
            if (GeneratedMessageV3.alwaysUseFieldBuilders) {
                this.getEnvelopeFieldBuilder();
                this.getMapTypeFieldBuilder();
                this.getMapNameFieldBuilder();
                this.getAvailableEventsFieldBuilder();
                this.getOutdatedEventsFieldBuilder();
                this.getProcessedEventsFieldBuilder();
                this.getAddedEventsFieldBuilder();
                this.getUpdatedEventsFieldBuilder();
                this.getRemovedEventsFieldBuilder();
                this.getFailedEventsFieldBuilder();
                this.getIncompleteMapDataEventsFieldBuilder();
                this.getDecodingTimeFieldBuilder();
            }
        }

        @Override
        public Builder clear() {
            // The base class resets the unknown fields. The lines below then reset every field
            // this class owns.
            super.clear();
            // Clears all 13 presence bits at once, before the per-field resets.
            this.bitField0_ = 0;
            this.envelope_ = null;

            if (this.envelopeBuilder_ != null) {
                // Disposing detaches the holder from this builder. A nested builder handed out
                // earlier then stops reporting to it, and the next access creates a fresh holder
                // from null.
                this.envelopeBuilder_.dispose();
                this.envelopeBuilder_ = null;
            }

            this.mapType_ = null;

            if (this.mapTypeBuilder_ != null) {
                this.mapTypeBuilder_.dispose();
                this.mapTypeBuilder_ = null;
            }

            this.mapName_ = null;

            if (this.mapNameBuilder_ != null) {
                this.mapNameBuilder_.dispose();
                this.mapNameBuilder_ = null;
            }

            // The enum has no holder, so zeroing the int is enough. Its bit was already cleared
            // with the whole mask.
            this.updateReason_ = 0;

            this.availableEvents_ = null;

            if (this.availableEventsBuilder_ != null) {
                this.availableEventsBuilder_.dispose();
                this.availableEventsBuilder_ = null;
            }

            this.outdatedEvents_ = null;

            if (this.outdatedEventsBuilder_ != null) {
                this.outdatedEventsBuilder_.dispose();
                this.outdatedEventsBuilder_ = null;
            }

            this.processedEvents_ = null;

            if (this.processedEventsBuilder_ != null) {
                this.processedEventsBuilder_.dispose();
                this.processedEventsBuilder_ = null;
            }

            this.addedEvents_ = null;

            if (this.addedEventsBuilder_ != null) {
                this.addedEventsBuilder_.dispose();
                this.addedEventsBuilder_ = null;
            }

            this.updatedEvents_ = null;

            if (this.updatedEventsBuilder_ != null) {
                this.updatedEventsBuilder_.dispose();
                this.updatedEventsBuilder_ = null;
            }

            this.removedEvents_ = null;

            if (this.removedEventsBuilder_ != null) {
                this.removedEventsBuilder_.dispose();
                this.removedEventsBuilder_ = null;
            }

            this.failedEvents_ = null;

            if (this.failedEventsBuilder_ != null) {
                this.failedEventsBuilder_.dispose();
                this.failedEventsBuilder_ = null;
            }

            this.incompleteMapDataEvents_ = null;

            if (this.incompleteMapDataEventsBuilder_ != null) {
                this.incompleteMapDataEventsBuilder_.dispose();
                this.incompleteMapDataEventsBuilder_ = null;
            }

            this.decodingTime_ = null;

            if (this.decodingTimeBuilder_ != null) {
                this.decodingTimeBuilder_.dispose();
                this.decodingTimeBuilder_ = null;
            }

            return this;
        }

        @Override
        public com.google.protobuf.Descriptors.Descriptor getDescriptorForType() {
            return TrafficUpdateProcessedSummaryOuterClass.internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_TrafficUpdateProcessedSummary_descriptor;
        }

        @Override
        public com.obsatro.trace.fcd.ingest.sensoris.TrafficUpdateProcessedSummary getDefaultInstanceForType() {
            return com.obsatro.trace.fcd.ingest.sensoris.TrafficUpdateProcessedSummary.getDefaultInstance();
        }

        /**
         * Shares buildPartial's work and then checks initialization. The message's isInitialized
         * shown below only ever stores 1, so this check does not throw for this type.
         */
        @Override
        public com.obsatro.trace.fcd.ingest.sensoris.TrafficUpdateProcessedSummary build() {
            com.obsatro.trace.fcd.ingest.sensoris.TrafficUpdateProcessedSummary result = this.buildPartial();
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            }
            return result;
        }

        @Override
        public com.obsatro.trace.fcd.ingest.sensoris.TrafficUpdateProcessedSummary buildPartial() {
            com.obsatro.trace.fcd.ingest.sensoris.TrafficUpdateProcessedSummary result =
                    new com.obsatro.trace.fcd.ingest.sensoris.TrafficUpdateProcessedSummary(this);
            // Skips the field copy when nothing was set. The result then matches the default
            // state, with every reference field null and the enum 0.
            if (this.bitField0_ != 0) {
                this.buildPartial0(result);
            }
            // Tells the base class a message was built, so that a later edit is reported to any
            // parent builder again.
            this.onBuilt();
            return result;
        }

        /**
         * Copies each present field into the result and translates the builder's 13-bit mask into
         * the message's 12-bit mask. From availableEvents on, each bit shifts down one place,
         * because the enum's bit 0x8 is dropped.
         */
        private void buildPartial0(com.obsatro.trace.fcd.ingest.sensoris.TrafficUpdateProcessedSummary result) {
            int from_bitField0_ = this.bitField0_;
            int to_bitField0_ = 0;

            if ((from_bitField0_ & 0x00000001) != 0) {
                // A field that has a holder is materialized with build(). Otherwise the stored
                // reference is shared as is.
                result.envelope_ = this.envelopeBuilder_ == null ? this.envelope_ : this.envelopeBuilder_.build();
                to_bitField0_ |= 0x00000001;
            }

            if ((from_bitField0_ & 0x00000002) != 0) {
                result.mapType_ = this.mapTypeBuilder_ == null ? this.mapType_ : this.mapTypeBuilder_.build();
                to_bitField0_ |= 0x00000002;
            }

            if ((from_bitField0_ & 0x00000004) != 0) {
                result.mapName_ = this.mapNameBuilder_ == null ? this.mapName_ : this.mapNameBuilder_.build();
                to_bitField0_ |= 0x00000004;
            }

            // The enum value is copied but no target bit is set. The message decides whether to
            // write it from the value alone.
            if ((from_bitField0_ & 0x00000008) != 0) {
                result.updateReason_ = this.updateReason_;
            }

            if ((from_bitField0_ & 0x00000010) != 0) {
                // First shifted field. The builder's bit 0x10 becomes the message's 0x8, so
                // hasAvailableEvents on the message tests 0x8.
                result.availableEvents_ = this.availableEventsBuilder_ == null ? this.availableEvents_
                                                                               : this.availableEventsBuilder_.build();
                to_bitField0_ |= 0x00000008;
            }

            if ((from_bitField0_ & 0x00000020) != 0) {
                result.outdatedEvents_ = this.outdatedEventsBuilder_ == null ? this.outdatedEvents_
                                                                             : this.outdatedEventsBuilder_.build();
                // The builder's 0x20 becomes the message's 0x10. The same one-place shift applies
                // to every field down to decodingTime.
                to_bitField0_ |= 0x00000010;
            }

            if ((from_bitField0_ & 0x00000040) != 0) {
                result.processedEvents_ = this.processedEventsBuilder_ == null ? this.processedEvents_
                                                                               : this.processedEventsBuilder_.build();
                to_bitField0_ |= 0x00000020;
            }

            if ((from_bitField0_ & 0x00000080) != 0) {
                result.addedEvents_ = this.addedEventsBuilder_ == null ? this.addedEvents_
                                                                       : this.addedEventsBuilder_.build();
                to_bitField0_ |= 0x00000040;
            }

            if ((from_bitField0_ & 0x00000100) != 0) {
                result.updatedEvents_ = this.updatedEventsBuilder_ == null ? this.updatedEvents_
                                                                           : this.updatedEventsBuilder_.build();
                to_bitField0_ |= 0x00000080;
            }

            if ((from_bitField0_ & 0x00000200) != 0) {
                result.removedEvents_ = this.removedEventsBuilder_ == null ? this.removedEvents_
                                                                           : this.removedEventsBuilder_.build();
                to_bitField0_ |= 0x00000100;
            }

            if ((from_bitField0_ & 0x00000400) != 0) {
                result.failedEvents_ = this.failedEventsBuilder_ == null ? this.failedEvents_
                                                                         : this.failedEventsBuilder_.build();
                to_bitField0_ |= 0x00000200;
            }

            if ((from_bitField0_ & 0x00000800) != 0) {
                // The builder's 0x800 becomes the message's 0x400.
                result.incompleteMapDataEvents_ =
                        this.incompleteMapDataEventsBuilder_ == null ? this.incompleteMapDataEvents_
                                                                     : this.incompleteMapDataEventsBuilder_.build();
                to_bitField0_ |= 0x00000400;
            }

            if ((from_bitField0_ & 0x00001000) != 0) {
                // The last field: the builder's 0x1000 becomes the message's 0x800.
                result.decodingTime_ = this.decodingTimeBuilder_ == null ? this.decodingTime_
                                                                         : this.decodingTimeBuilder_.build();
                to_bitField0_ |= 0x00000800;
            }

            // ORs into the result rather than assigning. A freshly constructed result starts with
            // zero bits, so this equals the translated mask.
            result.bitField0_ |= to_bitField0_;
        }

        @Override
        public Builder clone() {
            // Copies the builder state through the base class, so the clone and the original can
            // then be changed separately.
            return super.clone();
        }

        /**
         * This setter and the clear and repeated-field overrides below go through the reflection
         * table from internalGetFieldAccessorTable. Their return type is narrowed to this Builder.
         */
        @Override
        public Builder setField(com.google.protobuf.Descriptors.FieldDescriptor field, Object value) {
            return super.setField(field, value);
        }

        @Override
        public Builder clearField(com.google.protobuf.Descriptors.FieldDescriptor field) {
            return super.clearField(field);
        }

        @Override
        public Builder clearOneof(com.google.protobuf.Descriptors.OneofDescriptor oneof) {
            return super.clearOneof(oneof);
        }

        @Override
        public Builder setRepeatedField(com.google.protobuf.Descriptors.FieldDescriptor field, int index, Object value) {
            return super.setRepeatedField(field, index, value);
        }

        @Override
        public Builder addRepeatedField(com.google.protobuf.Descriptors.FieldDescriptor field, Object value) {
            return super.addRepeatedField(field, value);
        }

        @Override
        public Builder mergeFrom(com.google.protobuf.Message other) {
            // A message of this exact type takes the typed, field-by-field path. Any other Message
            // goes through the base class's reflective merge by descriptor.
            if (other instanceof com.obsatro.trace.fcd.ingest.sensoris.TrafficUpdateProcessedSummary) {
                return this.mergeFrom((com.obsatro.trace.fcd.ingest.sensoris.TrafficUpdateProcessedSummary) other);
            } else {
                super.mergeFrom(other);
                return this;
            }
        }

        /**
         * Merges only the fields that are present in other. Fields absent there leave this
         * builder's values untouched.
         */
        public Builder mergeFrom(com.obsatro.trace.fcd.ingest.sensoris.TrafficUpdateProcessedSummary other) {
            // Reference check against the shared default: merging an empty message changes
            // nothing, so the method returns early without even firing onChanged.
            if (other == com.obsatro.trace.fcd.ingest.sensoris.TrafficUpdateProcessedSummary.getDefaultInstance()) {
                return this;
            }
            // Message-typed fields are merged recursively, not replaced. If both sides carry an
            // envelope, their subfields are combined.
            if (other.hasEnvelope()) {
                this.mergeEnvelope(other.getEnvelope());
            }
            if (other.hasMapType()) {
                this.mergeMapType(other.getMapType());
            }
            if (other.hasMapName()) {
                this.mergeMapName(other.getMapName());
            }
            // The enum has no presence bit on the message, so a zero in other counts as absent.
            // Merging other never resets a nonzero value here back to 0.
            if (other.updateReason_ != 0) {
                this.setUpdateReasonValue(other.getUpdateReasonValue());
            }
            // Each Int64Value field merges through its mergeX method. For a wrapper holding one
            // value, the other's nonzero value wins.
            if (other.hasAvailableEvents()) {
                this.mergeAvailableEvents(other.getAvailableEvents());
            }
            if (other.hasOutdatedEvents()) {
                this.mergeOutdatedEvents(other.getOutdatedEvents());
            }
            if (other.hasProcessedEvents()) {
                this.mergeProcessedEvents(other.getProcessedEvents());
            }
            if (other.hasAddedEvents()) {
                this.mergeAddedEvents(other.getAddedEvents());
            }
            if (other.hasUpdatedEvents()) {
                this.mergeUpdatedEvents(other.getUpdatedEvents());
            }
            if (other.hasRemovedEvents()) {
                this.mergeRemovedEvents(other.getRemovedEvents());
            }
            if (other.hasFailedEvents()) {
                this.mergeFailedEvents(other.getFailedEvents());
            }
            if (other.hasIncompleteMapDataEvents()) {
                this.mergeIncompleteMapDataEvents(other.getIncompleteMapDataEvents());
            }
            if (other.hasDecodingTime()) {
                this.mergeDecodingTime(other.getDecodingTime());
            }
            // Unknown fields from other are appended, so data under field numbers this type lacks
            // still survives the merge.
            this.mergeUnknownFields(other.getUnknownFields());
            // Fires once at the end, rather than per field, so a parent builder is notified of the
            // whole merge.
            this.onChanged();
            return this;
        }

        @Override
        public final boolean isInitialized() {
            return true;
        }

        @Override
        public Builder mergeFrom(com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
            // A null registry is rejected before anything is read, so input is never consumed on
            // that error.
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }
            try {
                boolean done = false;
                // Reads tags until the end of input or an end-group tag. Each tag selects one
                // field. Fields may arrive in any order and may repeat.
                while (!done) {
                    // readTag returns 0 at the end of input, which the case below turns into loop
                    // exit.
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        // Tag 10 = field 1 << 3 | wire type 2 (length-delimited). readMessage
                        // merges into the existing nested builder, so two occurrences of field 1
                        // combine rather than the second replacing the first.
                        case 10: {
                            input.readMessage(this.getEnvelopeFieldBuilder().getBuilder(), extensionRegistry);
                            this.bitField0_ |= 0x00000001;
                            break;
                        }
                        // Tag 18 is field 2. Setting bit 0x2 after the read keeps the bit in step
                        // with the holder that the read just created.
                        case 18: {
                            input.readMessage(this.getMapTypeFieldBuilder().getBuilder(), extensionRegistry);
                            this.bitField0_ |= 0x00000002;
                            break;
                        }
                        case 26: {
                            input.readMessage(this.getMapNameFieldBuilder().getBuilder(), extensionRegistry);
                            this.bitField0_ |= 0x00000004;
                            break;
                        }
                        // Tag 32 = 4 << 3 | 0, a varint. The raw number is stored even if
                        // Traffic.UpdateReason has no constant for it, and a later occurrence
                        // overwrites an earlier one.
                        case 32: {
                            this.updateReason_ = input.readEnum();
                            this.bitField0_ |= 0x00000008;
                            break;
                        }
                        // Tag 42 is field 5. From here on, the builder bit is one place higher
                        // than the message bit that buildPartial0 will set, so 0x10 here becomes
                        // 0x8.
                        case 42: {
                            input.readMessage(this.getAvailableEventsFieldBuilder().getBuilder(), extensionRegistry);
                            this.bitField0_ |= 0x00000010;
                            break;
                        }
                        case 50: {
                            input.readMessage(this.getOutdatedEventsFieldBuilder().getBuilder(), extensionRegistry);
                            this.bitField0_ |= 0x00000020;
                            break;
                        }
                        case 58: {
                            input.readMessage(this.getProcessedEventsFieldBuilder().getBuilder(), extensionRegistry);
                            this.bitField0_ |= 0x00000040;
                            break;
                        }
                        case 66: {
                            input.readMessage(this.getAddedEventsFieldBuilder().getBuilder(), extensionRegistry);
                            this.bitField0_ |= 0x00000080;
                            break;
                        }
                        case 74: {
                            input.readMessage(this.getUpdatedEventsFieldBuilder().getBuilder(), extensionRegistry);
                            this.bitField0_ |= 0x00000100;
                            break;
                        }
                        case 82: {
                            input.readMessage(this.getRemovedEventsFieldBuilder().getBuilder(), extensionRegistry);
                            this.bitField0_ |= 0x00000200;
                            break;
                        }
                        case 90: {
                            input.readMessage(this.getFailedEventsFieldBuilder().getBuilder(), extensionRegistry);
                            this.bitField0_ |= 0x00000400;
                            break;
                        }
                        // Tag 98 is field 12. It uses bit 0x800, which sits directly below
                        // decodingTime's 0x1000.
                        case 98: {
                            input.readMessage(this.getIncompleteMapDataEventsFieldBuilder().getBuilder(),
                                    extensionRegistry);
                            this.bitField0_ |= 0x00000800;
                            break;
                        }
                        // Tag 106 = 13 << 3 | 2, the last known field.
                        case 106: {
                            input.readMessage(this.getDecodingTimeFieldBuilder().getBuilder(), extensionRegistry);
                            this.bitField0_ |= 0x00001000;
                            break;
                        }
                        // Unknown tags are kept in the unknown-field set. A false return means an
                        // end-group tag was read, which ends this message's fields.
                        default: {
                            if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                                done = true; // was an endgroup tag
                            }
                        }
                    } // switch (tag)
                } // while (!done)
            } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                // Gives an underlying stream failure back to the caller as its original
                // IOException rather than the wrapping parse exception.
                throw e.unwrapIOException();
            } finally {
                // Runs even on failure, so a parent builder also learns about fields merged before
                // the error.
                this.onChanged();
            } // finally
            return this;
        }

        @Override
        public boolean hasEnvelope() {
            // Tests the builder's bit, which parsing, setters, merges and getEnvelopeBuilder all
            // set.
            return (this.bitField0_ & 0x00000001) != 0;
        }

        @Override
        public EventEnvelope getEnvelope() {
            if (this.envelopeBuilder_ == null) {
                return this.envelope_ == null ? EventEnvelope.getDefaultInstance() : this.envelope_;
            } else {
                return this.envelopeBuilder_.getMessage();
            }
        }

        /**
         * The null check guards only the direct-reference path. When a holder exists, the value
         * goes to its setMessage instead.
         */
        public Builder setEnvelope(EventEnvelope value) {
            if (this.envelopeBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.envelope_ = value;
            } else {
                this.envelopeBuilder_.setMessage(value);
            }
            this.bitField0_ |= 0x00000001;
            this.onChanged();
            return this;
        }

        /**
         * Takes a snapshot by building builderForValue now. Later edits to that builder are not
         * seen here.
         */
        public Builder setEnvelope(EventEnvelope.Builder builderForValue) {
            if (this.envelopeBuilder_ == null) {
                this.envelope_ = builderForValue.build();
            } else {
                this.envelopeBuilder_.setMessage(builderForValue.build());
            }
            this.bitField0_ |= 0x00000001;
            this.onChanged();
            return this;
        }

        /**
         * Merges into a value that is already present and not the shared default. Otherwise it
         * stores the argument by reference. For example, with no envelope set the argument is
         * stored as is, while with one set the two are combined subfield by subfield.
         */
        public Builder mergeEnvelope(EventEnvelope value) {
            if (this.envelopeBuilder_ == null) {
                if ((this.bitField0_ & 0x00000001) != 0 && this.envelope_ != null
                        && this.envelope_ != EventEnvelope.getDefaultInstance()) {
                    // Moves the value into a holder, via getEnvelopeBuilder, before merging. That
                    // call also sets bit 0x1 and nulls envelope_.
                    this.getEnvelopeBuilder().mergeFrom(value);
                } else {
                    this.envelope_ = value;
                }
            } else
                this.envelopeBuilder_.mergeFrom(value);
            // After either holder path, envelope_ is null, because creating the holder moved the
            // value out. So this block runs only when the argument was stored directly.
            if (this.envelope_ != null) {
                this.bitField0_ |= 0x00000001;
                this.onChanged();
            }
            return this;
        }

        public Builder clearEnvelope() {
            // Clears the bit and drops both storage places, so getEnvelope falls back to the
            // EventEnvelope default.
            this.bitField0_ = (this.bitField0_ & ~0x00000001);
            this.envelope_ = null;
            if (this.envelopeBuilder_ != null) {
                this.envelopeBuilder_.dispose();
                this.envelopeBuilder_ = null;
            }
            this.onChanged();
            return this;
        }

        /**
         * Marks the field present before any edit. Merely calling this makes an empty envelope
         * part of the built and serialized message.
         */
        public EventEnvelope.Builder getEnvelopeBuilder() {
            this.bitField0_ |= 0x00000001;
            this.onChanged();
            return this.getEnvelopeFieldBuilder().getBuilder();
        }

        /**
         * Gives a read view without building. With a holder, the view can follow later edits made
         * through getEnvelopeBuilder.
         */
        @Override
        public EventEnvelopeOrBuilder getEnvelopeOrBuilder() {
            if (this.envelopeBuilder_ != null) {
                return this.envelopeBuilder_.getMessageOrBuilder();
            } else {
                return this.envelope_ == null ? EventEnvelope.getDefaultInstance() : this.envelope_;
            }
        }

        /**
         * Seeds the holder with the current value (the default when unset), registers this builder
         * as parent, and nulls envelope_ so the holder becomes the only owner.
         */
        private SingleFieldBuilderV3<EventEnvelope, EventEnvelope.Builder, EventEnvelopeOrBuilder> getEnvelopeFieldBuilder() {
            if (this.envelopeBuilder_ == null) {
                this.envelopeBuilder_ = new SingleFieldBuilderV3<>(this.getEnvelope(), this.getParentForChildren(),
                        this.isClean());
                this.envelope_ = null;
            }
            return this.envelopeBuilder_;
        }

        @Override
        public boolean hasMapType() {
            // Map type uses builder bit 0x2, the same bit the message uses for field 2.
            return (this.bitField0_ & 0x00000002) != 0;
        }

        @Override
        public StringValue getMapType() {
            if (this.mapTypeBuilder_ == null) {
                return this.mapType_ == null ? StringValue.getDefaultInstance() : this.mapType_;
            } else {
                return this.mapTypeBuilder_.getMessage();
            }
        }

        /**
         * Same null rule as setEnvelope: only the direct path checks the argument here.
         */
        public Builder setMapType(StringValue value) {
            if (this.mapTypeBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.mapType_ = value;
            } else {
                this.mapTypeBuilder_.setMessage(value);
            }
            this.bitField0_ |= 0x00000002;
            this.onChanged();
            return this;
        }

        public Builder setMapType(StringValue.Builder builderForValue) {
            if (this.mapTypeBuilder_ == null) {
                this.mapType_ = builderForValue.build();
            } else {
                this.mapTypeBuilder_.setMessage(builderForValue.build());
            }
            this.bitField0_ |= 0x00000002;
            this.onChanged();
            return this;
        }

        /**
         * A set StringValue is merged with the argument, and a nonempty string in the argument
         * replaces the current one. An unset field, or one that is the default instance, just
         * takes the argument's reference.
         */
        public Builder mergeMapType(StringValue value) {
            if (this.mapTypeBuilder_ == null) {
                if ((this.bitField0_ & 0x00000002) != 0 && this.mapType_ != null
                        && this.mapType_ != StringValue.getDefaultInstance()) {
                    this.getMapTypeBuilder().mergeFrom(value);
                } else {
                    this.mapType_ = value;
                }
            } else
                this.mapTypeBuilder_.mergeFrom(value);
            if (this.mapType_ != null) {
                this.bitField0_ |= 0x00000002;
                this.onChanged();
            }
            return this;
        }

        /**
         * Besides clearing bit 0x2, disposing the holder means a StringValue.Builder handed out
         * earlier no longer affects this builder.
         */
        public Builder clearMapType() {
            this.bitField0_ = (this.bitField0_ & ~0x00000002);
            this.mapType_ = null;
            if (this.mapTypeBuilder_ != null) {
                this.mapTypeBuilder_.dispose();
                this.mapTypeBuilder_ = null;
            }
            this.onChanged();
            return this;
        }

        /**
         * Sets bit 0x2 up front, so even an untouched returned builder makes field 2 present.
         */
        public StringValue.Builder getMapTypeBuilder() {
            this.bitField0_ |= 0x00000002;
            this.onChanged();
            return this.getMapTypeFieldBuilder().getBuilder();
        }

        @Override
        public StringValueOrBuilder getMapTypeOrBuilder() {
            if (this.mapTypeBuilder_ != null) {
                return this.mapTypeBuilder_.getMessageOrBuilder();
            } else {
                return this.mapType_ == null ? StringValue.getDefaultInstance() : this.mapType_;
            }
        }

        /**
         * The holder starts from getMapType(), so an unset field begins as an empty StringValue
         * rather than null.
         */
        private SingleFieldBuilderV3<StringValue, StringValue.Builder, StringValueOrBuilder> getMapTypeFieldBuilder() {
            if (this.mapTypeBuilder_ == null) {
                this.mapTypeBuilder_ = new SingleFieldBuilderV3<>(this.getMapType(), this.getParentForChildren(),
                        this.isClean());
                this.mapType_ = null;
            }
            return this.mapTypeBuilder_;
        }

        @Override
        public boolean hasMapName() {
            // Map name uses bit 0x4 in both the builder and the message.
            return (this.bitField0_ & 0x00000004) != 0;
        }

        @Override
        public StringValue getMapName() {
            if (this.mapNameBuilder_ == null) {
                return this.mapName_ == null ? StringValue.getDefaultInstance() : this.mapName_;
            } else {
                return this.mapNameBuilder_.getMessage();
            }
        }

        /**
         * Stores the given StringValue directly when no holder exists, or otherwise forwards it to
         * the holder. Bit 0x4 is set on both paths.
         */
        public Builder setMapName(StringValue value) {
            if (this.mapNameBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.mapName_ = value;
            } else {
                this.mapNameBuilder_.setMessage(value);
            }
            this.bitField0_ |= 0x00000004;
            this.onChanged();
            return this;
        }

        public Builder setMapName(StringValue.Builder builderForValue) {
            if (this.mapNameBuilder_ == null) {
                this.mapName_ = builderForValue.build();
            } else {
                this.mapNameBuilder_.setMessage(builderForValue.build());
            }
            this.bitField0_ |= 0x00000004;
            this.onChanged();
            return this;
        }

        /**
         * Mirrors mergeMapType for field 3 and bit 0x4, including the rule that a holder-path
         * merge leaves mapName_ null.
         */
        public Builder mergeMapName(StringValue value) {
            if (this.mapNameBuilder_ == null) {
                if ((this.bitField0_ & 0x00000004) != 0 && this.mapName_ != null
                        && this.mapName_ != StringValue.getDefaultInstance()) {
                    this.getMapNameBuilder().mergeFrom(value);
                } else {
                    this.mapName_ = value;
                }
            } else
                this.mapNameBuilder_.mergeFrom(value);
            if (this.mapName_ != null) {
                this.bitField0_ |= 0x00000004;
                this.onChanged();
            }
            return this;
        }

        /**
         * Returns field 3 to absent. A later getMapName then yields the StringValue default.
         */
        public Builder clearMapName() {
            this.bitField0_ = (this.bitField0_ & ~0x00000004);
            this.mapName_ = null;
            if (this.mapNameBuilder_ != null) {
                this.mapNameBuilder_.dispose();
                this.mapNameBuilder_ = null;
            }
            this.onChanged();
            return this;
        }

        public StringValue.Builder getMapNameBuilder() {
            this.bitField0_ |= 0x00000004;
            this.onChanged();
            return this.getMapNameFieldBuilder().getBuilder();
        }

        @Override
        public StringValueOrBuilder getMapNameOrBuilder() {
            if (this.mapNameBuilder_ != null) {
                return this.mapNameBuilder_.getMessageOrBuilder();
            } else {
                return this.mapName_ == null ? StringValue.getDefaultInstance() : this.mapName_;
            }
        }

        /**
         * Creates the holder for field 3 only once. Repeated calls return the same holder.
         */
        private SingleFieldBuilderV3<StringValue, StringValue.Builder, StringValueOrBuilder> getMapNameFieldBuilder() {
            if (this.mapNameBuilder_ == null) {
                this.mapNameBuilder_ = new SingleFieldBuilderV3<>(this.getMapName(), this.getParentForChildren(),
                        this.isClean());
                this.mapName_ = null;
            }
            return this.mapNameBuilder_;
        }

        @Override
        public int getUpdateReasonValue() {
            // Returns the raw number, including values Traffic.UpdateReason does not define.
            return this.updateReason_;
        }

        /**
         * Accepts any int without validation and sets bit 0x8. The built message keeps only the
         * number, not the bit.
         */
        public Builder setUpdateReasonValue(int value) {
            this.updateReason_ = value;
            this.bitField0_ |= 0x00000008;
            this.onChanged();
            return this;
        }

        @Override
        public Traffic.UpdateReason getUpdateReason() {
            // An unknown number maps to UNRECOGNIZED instead of null. For example, a number with
            // no constant reads back as UNRECOGNIZED while getUpdateReasonValue still returns it.
            Traffic.UpdateReason result = Traffic.UpdateReason.forNumber(this.updateReason_);
            return result == null ? Traffic.UpdateReason.UNRECOGNIZED : result;
        }

        /**
         * Stores the constant's number. Passing UNRECOGNIZED here is not caught by the null check,
         * and getNumber decides what happens.
         */
        public Builder setUpdateReason(Traffic.UpdateReason value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.bitField0_ |= 0x00000008;
            this.updateReason_ = value.getNumber();
            this.onChanged();
            return this;
        }

        /**
         * Resets to 0. The message's writeTo omits field 4 only if that equals
         * UNKNOWN_UPDATE_REASON's number.
         */
        public Builder clearUpdateReason() {
            this.bitField0_ = (this.bitField0_ & ~0x00000008);
            this.updateReason_ = 0;
            this.onChanged();
            return this;
        }

        @Override
        public boolean hasAvailableEvents() {
            // Available events uses bit 0x10 in the builder but 0x8 in the built message.
            return (this.bitField0_ & 0x00000010) != 0;
        }

        @Override
        public Int64Value getAvailableEvents() {
            if (this.availableEventsBuilder_ == null) {
                return this.availableEvents_ == null ? Int64Value.getDefaultInstance() : this.availableEvents_;
            } else {
                return this.availableEventsBuilder_.getMessage();
            }
        }

        /**
         * Sets field 5 from an Int64Value, rejecting null only on the direct path.
         */
        public Builder setAvailableEvents(Int64Value value) {
            if (this.availableEventsBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.availableEvents_ = value;
            } else {
                this.availableEventsBuilder_.setMessage(value);
            }
            this.bitField0_ |= 0x00000010;
            this.onChanged();
            return this;
        }

        public Builder setAvailableEvents(Int64Value.Builder builderForValue) {
            if (this.availableEventsBuilder_ == null) {
                this.availableEvents_ = builderForValue.build();
            } else {
                this.availableEventsBuilder_.setMessage(builderForValue.build());
            }
            this.bitField0_ |= 0x00000010;
            this.onChanged();
            return this;
        }

        /**
         * For Int64Value, merging a present value takes the argument's value when it is nonzero. A
         * zero in the argument leaves the current value unchanged.
         */
        public Builder mergeAvailableEvents(Int64Value value) {
            if (this.availableEventsBuilder_ == null) {
                if ((this.bitField0_ & 0x00000010) != 0 && this.availableEvents_ != null
                        && this.availableEvents_ != Int64Value.getDefaultInstance()) {
                    this.getAvailableEventsBuilder().mergeFrom(value);
                } else {
                    this.availableEvents_ = value;
                }
            } else
                this.availableEventsBuilder_.mergeFrom(value);
            if (this.availableEvents_ != null) {
                this.bitField0_ |= 0x00000010;
                this.onChanged();
            }
            return this;
        }

        /**
         * Clears bit 0x10 and both storage places for field 5.
         */
        public Builder clearAvailableEvents() {
            this.bitField0_ = (this.bitField0_ & ~0x00000010);
            this.availableEvents_ = null;
            if (this.availableEventsBuilder_ != null) {
                this.availableEventsBuilder_.dispose();
                this.availableEventsBuilder_ = null;
            }
            this.onChanged();
            return this;
        }

        /**
         * Sets bit 0x10 immediately, so field 5 is serialized even if its value stays 0.
         */
        public Int64Value.Builder getAvailableEventsBuilder() {
            this.bitField0_ |= 0x00000010;
            this.onChanged();
            return this.getAvailableEventsFieldBuilder().getBuilder();
        }

        @Override
        public Int64ValueOrBuilder getAvailableEventsOrBuilder() {
            if (this.availableEventsBuilder_ != null) {
                return this.availableEventsBuilder_.getMessageOrBuilder();
            } else {
                return this.availableEvents_ == null ? Int64Value.getDefaultInstance() : this.availableEvents_;
            }
        }

        /**
         * Creates the holder from the current or default value and nulls availableEvents_, after
         * which reads go through the holder.
         */
        private SingleFieldBuilderV3<Int64Value, Int64Value.Builder, Int64ValueOrBuilder> getAvailableEventsFieldBuilder() {
            if (this.availableEventsBuilder_ == null) {
                this.availableEventsBuilder_ = new SingleFieldBuilderV3<>(this.getAvailableEvents(),
                        this.getParentForChildren(), this.isClean());
                this.availableEvents_ = null;
            }
            return this.availableEventsBuilder_;
        }

        @Override
        public boolean hasOutdatedEvents() {
            // Outdated events: builder bit 0x20, message bit 0x10, field 6.
            return (this.bitField0_ & 0x00000020) != 0;
        }

        @Override
        public Int64Value getOutdatedEvents() {
            if (this.outdatedEventsBuilder_ == null) {
                return this.outdatedEvents_ == null ? Int64Value.getDefaultInstance() : this.outdatedEvents_;
            } else {
                return this.outdatedEventsBuilder_.getMessage();
            }
        }

        /**
         * Replaces field 6 outright, with no merging of the old value.
         */
        public Builder setOutdatedEvents(Int64Value value) {
            if (this.outdatedEventsBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.outdatedEvents_ = value;
            } else {
                this.outdatedEventsBuilder_.setMessage(value);
            }
            this.bitField0_ |= 0x00000020;
            this.onChanged();
            return this;
        }

        public Builder setOutdatedEvents(Int64Value.Builder builderForValue) {
            if (this.outdatedEventsBuilder_ == null) {
                this.outdatedEvents_ = builderForValue.build();
            } else {
                this.outdatedEventsBuilder_.setMessage(builderForValue.build());
            }
            this.bitField0_ |= 0x00000020;
            this.onChanged();
            return this;
        }

        /**
         * Same merge rule as the other Int64Value fields, applied to field 6 and bit 0x20.
         */
        public Builder mergeOutdatedEvents(Int64Value value) {
            if (this.outdatedEventsBuilder_ == null) {
                if ((this.bitField0_ & 0x00000020) != 0 && this.outdatedEvents_ != null
                        && this.outdatedEvents_ != Int64Value.getDefaultInstance()) {
                    this.getOutdatedEventsBuilder().mergeFrom(value);
                } else {
                    this.outdatedEvents_ = value;
                }
            } else
                this.outdatedEventsBuilder_.mergeFrom(value);
            if (this.outdatedEvents_ != null) {
                this.bitField0_ |= 0x00000020;
                this.onChanged();
            }
            return this;
        }

        /**
         * Drops field 6. getOutdatedEvents then returns the Int64Value default.
         */
        public Builder clearOutdatedEvents() {
            this.bitField0_ = (this.bitField0_ & ~0x00000020);
            this.outdatedEvents_ = null;
            if (this.outdatedEventsBuilder_ != null) {
                this.outdatedEventsBuilder_.dispose();
                this.outdatedEventsBuilder_ = null;
            }
            this.onChanged();
            return this;
        }

        /**
         * Marks field 6 present and hands out a live nested builder tied to this one.
         */
        public Int64Value.Builder getOutdatedEventsBuilder() {
            this.bitField0_ |= 0x00000020;
            this.onChanged();
            return this.getOutdatedEventsFieldBuilder().getBuilder();
        }

        @Override
        public Int64ValueOrBuilder getOutdatedEventsOrBuilder() {
            if (this.outdatedEventsBuilder_ != null) {
                return this.outdatedEventsBuilder_.getMessageOrBuilder();
            } else {
                return this.outdatedEvents_ == null ? Int64Value.getDefaultInstance() : this.outdatedEvents_;
            }
        }

        /**
         * Holder for field 6, created once and then reused.
         */
        private SingleFieldBuilderV3<Int64Value, Int64Value.Builder, Int64ValueOrBuilder> getOutdatedEventsFieldBuilder() {
            if (this.outdatedEventsBuilder_ == null) {
                this.outdatedEventsBuilder_ = new SingleFieldBuilderV3<>(this.getOutdatedEvents(),
                        this.getParentForChildren(), this.isClean());
                this.outdatedEvents_ = null;
            }
            return this.outdatedEventsBuilder_;
        }

        @Override
        public boolean hasProcessedEvents() {
            // Processed events: builder bit 0x40, message bit 0x20, field 7.
            return (this.bitField0_ & 0x00000040) != 0;
        }

        @Override
        public Int64Value getProcessedEvents() {
            if (this.processedEventsBuilder_ == null) {
                return this.processedEvents_ == null ? Int64Value.getDefaultInstance() : this.processedEvents_;
            } else {
                return this.processedEventsBuilder_.getMessage();
            }
        }

        /**
         * Sets field 7 and bit 0x40 and notifies the parent.
         */
        public Builder setProcessedEvents(Int64Value value) {
            if (this.processedEventsBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.processedEvents_ = value;
            } else {
                this.processedEventsBuilder_.setMessage(value);
            }
            this.bitField0_ |= 0x00000040;
            this.onChanged();
            return this;
        }

        public Builder setProcessedEvents(Int64Value.Builder builderForValue) {
            if (this.processedEventsBuilder_ == null) {
                this.processedEvents_ = builderForValue.build();
            } else {
                this.processedEventsBuilder_.setMessage(builderForValue.build());
            }
            this.bitField0_ |= 0x00000040;
            this.onChanged();
            return this;
        }

        /**
         * Merges into field 7 only when it holds a non-default value. Otherwise it stores the
         * argument's reference.
         */
        public Builder mergeProcessedEvents(Int64Value value) {
            if (this.processedEventsBuilder_ == null) {
                if ((this.bitField0_ & 0x00000040) != 0 && this.processedEvents_ != null
                        && this.processedEvents_ != Int64Value.getDefaultInstance()) {
                    this.getProcessedEventsBuilder().mergeFrom(value);
                } else {
                    this.processedEvents_ = value;
                }
            } else
                this.processedEventsBuilder_.mergeFrom(value);
            if (this.processedEvents_ != null) {
                this.bitField0_ |= 0x00000040;
                this.onChanged();
            }
            return this;
        }

        /**
         * Clears field 7 and disposes its holder if one exists.
         */
        public Builder clearProcessedEvents() {
            this.bitField0_ = (this.bitField0_ & ~0x00000040);
            this.processedEvents_ = null;
            if (this.processedEventsBuilder_ != null) {
                this.processedEventsBuilder_.dispose();
                this.processedEventsBuilder_ = null;
            }
            this.onChanged();
            return this;
        }

        /**
         * Sets bit 0x40 before returning the nested builder.
         */
        public Int64Value.Builder getProcessedEventsBuilder() {
            this.bitField0_ |= 0x00000040;
            this.onChanged();
            return this.getProcessedEventsFieldBuilder().getBuilder();
        }

        @Override
        public Int64ValueOrBuilder getProcessedEventsOrBuilder() {
            if (this.processedEventsBuilder_ != null) {
                return this.processedEventsBuilder_.getMessageOrBuilder();
            } else {
                return this.processedEvents_ == null ? Int64Value.getDefaultInstance() : this.processedEvents_;
            }
        }

        /**
         * Holder for field 7. From then on processedEvents_ stays null.
         */
        private SingleFieldBuilderV3<Int64Value, Int64Value.Builder, Int64ValueOrBuilder> getProcessedEventsFieldBuilder() {
            if (this.processedEventsBuilder_ == null) {
                this.processedEventsBuilder_ = new SingleFieldBuilderV3<>(this.getProcessedEvents(),
                        this.getParentForChildren(), this.isClean());
                this.processedEvents_ = null;
            }
            return this.processedEventsBuilder_;
        }

        @Override
        public boolean hasAddedEvents() {
            // Added events: builder bit 0x80, message bit 0x40, field 8.
            return (this.bitField0_ & 0x00000080) != 0;
        }

        @Override
        public Int64Value getAddedEvents() {
            if (this.addedEventsBuilder_ == null) {
                return this.addedEvents_ == null ? Int64Value.getDefaultInstance() : this.addedEvents_;
            } else {
                return this.addedEventsBuilder_.getMessage();
            }
        }

        /**
         * Sets field 8 from a built Int64Value.
         */
        public Builder setAddedEvents(Int64Value value) {
            if (this.addedEventsBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.addedEvents_ = value;
            } else {
                this.addedEventsBuilder_.setMessage(value);
            }
            this.bitField0_ |= 0x00000080;
            this.onChanged();
            return this;
        }

        public Builder setAddedEvents(Int64Value.Builder builderForValue) {
            if (this.addedEventsBuilder_ == null) {
                this.addedEvents_ = builderForValue.build();
            } else {
                this.addedEventsBuilder_.setMessage(builderForValue.build());
            }
            this.bitField0_ |= 0x00000080;
            this.onChanged();
            return this;
        }

        /**
         * Merge rule for field 8 and bit 0x80, the same as for the other wrappers.
         */
        public Builder mergeAddedEvents(Int64Value value) {
            if (this.addedEventsBuilder_ == null) {
                if ((this.bitField0_ & 0x00000080) != 0 && this.addedEvents_ != null
                        && this.addedEvents_ != Int64Value.getDefaultInstance()) {
                    this.getAddedEventsBuilder().mergeFrom(value);
                } else {
                    this.addedEvents_ = value;
                }
            } else
                this.addedEventsBuilder_.mergeFrom(value);
            if (this.addedEvents_ != null) {
                this.bitField0_ |= 0x00000080;
                this.onChanged();
            }
            return this;
        }

        /**
         * Returns field 8 to absent.
         */
        public Builder clearAddedEvents() {
            this.bitField0_ = (this.bitField0_ & ~0x00000080);
            this.addedEvents_ = null;
            if (this.addedEventsBuilder_ != null) {
                this.addedEventsBuilder_.dispose();
                this.addedEventsBuilder_ = null;
            }
            this.onChanged();
            return this;
        }

        /**
         * Returning the builder for field 8 also makes it present.
         */
        public Int64Value.Builder getAddedEventsBuilder() {
            this.bitField0_ |= 0x00000080;
            this.onChanged();
            return this.getAddedEventsFieldBuilder().getBuilder();
        }

        @Override
        public Int64ValueOrBuilder getAddedEventsOrBuilder() {
            if (this.addedEventsBuilder_ != null) {
                return this.addedEventsBuilder_.getMessageOrBuilder();
            } else {
                return this.addedEvents_ == null ? Int64Value.getDefaultInstance() : this.addedEvents_;
            }
        }

        /**
         * Holder for field 8, seeded with its current or default value.
         */
        private SingleFieldBuilderV3<Int64Value, Int64Value.Builder, Int64ValueOrBuilder> getAddedEventsFieldBuilder() {
            if (this.addedEventsBuilder_ == null) {
                this.addedEventsBuilder_ = new SingleFieldBuilderV3<>(this.getAddedEvents(), this.getParentForChildren(),
                        this.isClean());
                this.addedEvents_ = null;
            }
            return this.addedEventsBuilder_;
        }

        @Override
        public boolean hasUpdatedEvents() {
            // Updated events: builder bit 0x100, message bit 0x80, field 9.
            return (this.bitField0_ & 0x00000100) != 0;
        }

        @Override
        public Int64Value getUpdatedEvents() {
            if (this.updatedEventsBuilder_ == null) {
                return this.updatedEvents_ == null ? Int64Value.getDefaultInstance() : this.updatedEvents_;
            } else {
                return this.updatedEventsBuilder_.getMessage();
            }
        }

        /**
         * Sets field 9, rejecting null on the direct path.
         */
        public Builder setUpdatedEvents(Int64Value value) {
            if (this.updatedEventsBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.updatedEvents_ = value;
            } else {
                this.updatedEventsBuilder_.setMessage(value);
            }
            this.bitField0_ |= 0x00000100;
            this.onChanged();
            return this;
        }

        public Builder setUpdatedEvents(Int64Value.Builder builderForValue) {
            if (this.updatedEventsBuilder_ == null) {
                this.updatedEvents_ = builderForValue.build();
            } else {
                this.updatedEventsBuilder_.setMessage(builderForValue.build());
            }
            this.bitField0_ |= 0x00000100;
            this.onChanged();
            return this;
        }

        /**
         * Merge rule for field 9 and bit 0x100.
         */
        public Builder mergeUpdatedEvents(Int64Value value) {
            if (this.updatedEventsBuilder_ == null) {
                if ((this.bitField0_ & 0x00000100) != 0 && this.updatedEvents_ != null
                        && this.updatedEvents_ != Int64Value.getDefaultInstance()) {
                    this.getUpdatedEventsBuilder().mergeFrom(value);
                } else {
                    this.updatedEvents_ = value;
                }
            } else
                this.updatedEventsBuilder_.mergeFrom(value);
            if (this.updatedEvents_ != null) {
                this.bitField0_ |= 0x00000100;
                this.onChanged();
            }
            return this;
        }

        /**
         * Clears field 9 and bit 0x100.
         */
        public Builder clearUpdatedEvents() {
            this.bitField0_ = (this.bitField0_ & ~0x00000100);
            this.updatedEvents_ = null;
            if (this.updatedEventsBuilder_ != null) {
                this.updatedEventsBuilder_.dispose();
                this.updatedEventsBuilder_ = null;
            }
            this.onChanged();
            return this;
        }

        /**
         * Sets bit 0x100 and hands out field 9's nested builder.
         */
        public Int64Value.Builder getUpdatedEventsBuilder() {
            this.bitField0_ |= 0x00000100;
            this.onChanged();
            return this.getUpdatedEventsFieldBuilder().getBuilder();
        }

        @Override
        public Int64ValueOrBuilder getUpdatedEventsOrBuilder() {
            if (this.updatedEventsBuilder_ != null) {
                return this.updatedEventsBuilder_.getMessageOrBuilder();
            } else {
                return this.updatedEvents_ == null ? Int64Value.getDefaultInstance() : this.updatedEvents_;
            }
        }

        /**
         * Holder for field 9, created at most once per clear.
         */
        private SingleFieldBuilderV3<Int64Value, Int64Value.Builder, Int64ValueOrBuilder> getUpdatedEventsFieldBuilder() {
            if (this.updatedEventsBuilder_ == null) {
                this.updatedEventsBuilder_ = new SingleFieldBuilderV3<>(this.getUpdatedEvents(),
                        this.getParentForChildren(), this.isClean());
                this.updatedEvents_ = null;
            }
            return this.updatedEventsBuilder_;
        }

        @Override
        public boolean hasRemovedEvents() {
            // Removed events: builder bit 0x200, message bit 0x100, field 10.
            return (this.bitField0_ & 0x00000200) != 0;
        }

        @Override
        public Int64Value getRemovedEvents() {
            if (this.removedEventsBuilder_ == null) {
                return this.removedEvents_ == null ? Int64Value.getDefaultInstance() : this.removedEvents_;
            } else {
                return this.removedEventsBuilder_.getMessage();
            }
        }

        /**
         * Sets field 10 and bit 0x200.
         */
        public Builder setRemovedEvents(Int64Value value) {
            if (this.removedEventsBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.removedEvents_ = value;
            } else {
                this.removedEventsBuilder_.setMessage(value);
            }
            this.bitField0_ |= 0x00000200;
            this.onChanged();
            return this;
        }

        public Builder setRemovedEvents(Int64Value.Builder builderForValue) {
            if (this.removedEventsBuilder_ == null) {
                this.removedEvents_ = builderForValue.build();
            } else {
                this.removedEventsBuilder_.setMessage(builderForValue.build());
            }
            this.bitField0_ |= 0x00000200;
            this.onChanged();
            return this;
        }

        /**
         * Merge rule for field 10 and bit 0x200.
         */
        public Builder mergeRemovedEvents(Int64Value value) {
            if (this.removedEventsBuilder_ == null) {
                if ((this.bitField0_ & 0x00000200) != 0 && this.removedEvents_ != null
                        && this.removedEvents_ != Int64Value.getDefaultInstance()) {
                    this.getRemovedEventsBuilder().mergeFrom(value);
                } else {
                    this.removedEvents_ = value;
                }
            } else
                this.removedEventsBuilder_.mergeFrom(value);
            if (this.removedEvents_ != null) {
                this.bitField0_ |= 0x00000200;
                this.onChanged();
            }
            return this;
        }

        /**
         * Clears field 10 and disposes its holder.
         */
        public Builder clearRemovedEvents() {
            this.bitField0_ = (this.bitField0_ & ~0x00000200);
            this.removedEvents_ = null;
            if (this.removedEventsBuilder_ != null) {
                this.removedEventsBuilder_.dispose();
                this.removedEventsBuilder_ = null;
            }
            this.onChanged();
            return this;
        }

        /**
         * Makes field 10 present and returns its nested builder.
         */
        public Int64Value.Builder getRemovedEventsBuilder() {
            this.bitField0_ |= 0x00000200;
            this.onChanged();
            return this.getRemovedEventsFieldBuilder().getBuilder();
        }

        @Override
        public Int64ValueOrBuilder getRemovedEventsOrBuilder() {
            if (this.removedEventsBuilder_ != null) {
                return this.removedEventsBuilder_.getMessageOrBuilder();
            } else {
                return this.removedEvents_ == null ? Int64Value.getDefaultInstance() : this.removedEvents_;
            }
        }

        /**
         * Holder for field 10. removedEvents_ is nulled once the holder takes over.
         */
        private SingleFieldBuilderV3<Int64Value, Int64Value.Builder, Int64ValueOrBuilder> getRemovedEventsFieldBuilder() {
            if (this.removedEventsBuilder_ == null) {
                this.removedEventsBuilder_ = new SingleFieldBuilderV3<>(this.getRemovedEvents(),
                        this.getParentForChildren(), this.isClean());
                this.removedEvents_ = null;
            }
            return this.removedEventsBuilder_;
        }

        @Override
        public boolean hasFailedEvents() {
            // Failed events: builder bit 0x400, message bit 0x200, field 11.
            return (this.bitField0_ & 0x00000400) != 0;
        }

        @Override
        public Int64Value getFailedEvents() {
            if (this.failedEventsBuilder_ == null) {
                return this.failedEvents_ == null ? Int64Value.getDefaultInstance() : this.failedEvents_;
            } else {
                return this.failedEventsBuilder_.getMessage();
            }
        }

        /**
         * Sets field 11 and bit 0x400.
         */
        public Builder setFailedEvents(Int64Value value) {
            if (this.failedEventsBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.failedEvents_ = value;
            } else {
                this.failedEventsBuilder_.setMessage(value);
            }
            this.bitField0_ |= 0x00000400;
            this.onChanged();
            return this;
        }

        public Builder setFailedEvents(Int64Value.Builder builderForValue) {
            if (this.failedEventsBuilder_ == null) {
                this.failedEvents_ = builderForValue.build();
            } else {
                this.failedEventsBuilder_.setMessage(builderForValue.build());
            }
            this.bitField0_ |= 0x00000400;
            this.onChanged();
            return this;
        }

        /**
         * Merge rule for field 11 and bit 0x400.
         */
        public Builder mergeFailedEvents(Int64Value value) {
            if (this.failedEventsBuilder_ == null) {
                if ((this.bitField0_ & 0x00000400) != 0 && this.failedEvents_ != null
                        && this.failedEvents_ != Int64Value.getDefaultInstance()) {
                    this.getFailedEventsBuilder().mergeFrom(value);
                } else {
                    this.failedEvents_ = value;
                }
            } else
                this.failedEventsBuilder_.mergeFrom(value);
            if (this.failedEvents_ != null) {
                this.bitField0_ |= 0x00000400;
                this.onChanged();
            }
            return this;
        }

        /**
         * Returns field 11 to absent.
         */
        public Builder clearFailedEvents() {
            this.bitField0_ = (this.bitField0_ & ~0x00000400);
            this.failedEvents_ = null;
            if (this.failedEventsBuilder_ != null) {
                this.failedEventsBuilder_.dispose();
                this.failedEventsBuilder_ = null;
            }
            this.onChanged();
            return this;
        }

        /**
         * Sets bit 0x400 before returning field 11's builder.
         */
        public Int64Value.Builder getFailedEventsBuilder() {
            this.bitField0_ |= 0x00000400;
            this.onChanged();
            return this.getFailedEventsFieldBuilder().getBuilder();
        }

        @Override
        public Int64ValueOrBuilder getFailedEventsOrBuilder() {
            if (this.failedEventsBuilder_ != null) {
                return this.failedEventsBuilder_.getMessageOrBuilder();
            } else {
                return this.failedEvents_ == null ? Int64Value.getDefaultInstance() : this.failedEvents_;
            }
        }

        /**
         * Holder for field 11.
         */
        private SingleFieldBuilderV3<Int64Value, Int64Value.Builder, Int64ValueOrBuilder> getFailedEventsFieldBuilder() {
            if (this.failedEventsBuilder_ == null) {
                this.failedEventsBuilder_ = new SingleFieldBuilderV3<>(this.getFailedEvents(),
                        this.getParentForChildren(), this.isClean());
                this.failedEvents_ = null;
            }
            return this.failedEventsBuilder_;
        }

        @Override
        public boolean hasIncompleteMapDataEvents() {
            // Incomplete map data events: builder bit 0x800, message bit 0x400, field 12.
            return (this.bitField0_ & 0x00000800) != 0;
        }

        @Override
        public Int64Value getIncompleteMapDataEvents() {
            if (this.incompleteMapDataEventsBuilder_ == null) {
                return this.incompleteMapDataEvents_ == null ? Int64Value.getDefaultInstance() :
                        this.incompleteMapDataEvents_;
            } else {
                return this.incompleteMapDataEventsBuilder_.getMessage();
            }
        }

        /**
         * Sets field 12 and bit 0x800.
         */
        public Builder setIncompleteMapDataEvents(Int64Value value) {
            if (this.incompleteMapDataEventsBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.incompleteMapDataEvents_ = value;
            } else {
                this.incompleteMapDataEventsBuilder_.setMessage(value);
            }
            this.bitField0_ |= 0x00000800;
            this.onChanged();
            return this;
        }

        public Builder setIncompleteMapDataEvents(Int64Value.Builder builderForValue) {
            if (this.incompleteMapDataEventsBuilder_ == null) {
                this.incompleteMapDataEvents_ = builderForValue.build();
            } else {
                this.incompleteMapDataEventsBuilder_.setMessage(builderForValue.build());
            }
            this.bitField0_ |= 0x00000800;
            this.onChanged();
            return this;
        }

        /**
         * Merge rule for field 12 and bit 0x800.
         */
        public Builder mergeIncompleteMapDataEvents(Int64Value value) {
            if (this.incompleteMapDataEventsBuilder_ == null) {
                if ((this.bitField0_ & 0x00000800) != 0 && this.incompleteMapDataEvents_ != null
                        && this.incompleteMapDataEvents_ != Int64Value.getDefaultInstance()) {
                    this.getIncompleteMapDataEventsBuilder().mergeFrom(value);
                } else {
                    this.incompleteMapDataEvents_ = value;
                }
            } else
                this.incompleteMapDataEventsBuilder_.mergeFrom(value);
            if (this.incompleteMapDataEvents_ != null) {
                this.bitField0_ |= 0x00000800;
                this.onChanged();
            }
            return this;
        }

        /**
         * Clears field 12 and disposes its holder.
         */
        public Builder clearIncompleteMapDataEvents() {
            this.bitField0_ = (this.bitField0_ & ~0x00000800);
            this.incompleteMapDataEvents_ = null;
            if (this.incompleteMapDataEventsBuilder_ != null) {
                this.incompleteMapDataEventsBuilder_.dispose();
                this.incompleteMapDataEventsBuilder_ = null;
            }
            this.onChanged();
            return this;
        }

        /**
         * Makes field 12 present and returns its nested builder.
         */
        public Int64Value.Builder getIncompleteMapDataEventsBuilder() {
            this.bitField0_ |= 0x00000800;
            this.onChanged();
            return this.getIncompleteMapDataEventsFieldBuilder().getBuilder();
        }

        @Override
        public Int64ValueOrBuilder getIncompleteMapDataEventsOrBuilder() {
            if (this.incompleteMapDataEventsBuilder_ != null) {
                return this.incompleteMapDataEventsBuilder_.getMessageOrBuilder();
            } else {
                return this.incompleteMapDataEvents_ == null ? Int64Value.getDefaultInstance() :
                        this.incompleteMapDataEvents_;
            }
        }

        /**
         * Holder for field 12, seeded from getIncompleteMapDataEvents.
         */
        private SingleFieldBuilderV3<Int64Value, Int64Value.Builder, Int64ValueOrBuilder> getIncompleteMapDataEventsFieldBuilder() {
            if (this.incompleteMapDataEventsBuilder_ == null) {
                this.incompleteMapDataEventsBuilder_ = new SingleFieldBuilderV3<>(this.getIncompleteMapDataEvents(),
                        this.getParentForChildren(), this.isClean());
                this.incompleteMapDataEvents_ = null;
            }
            return this.incompleteMapDataEventsBuilder_;
        }

        @Override
        public boolean hasDecodingTime() {
            // Decoding time is the highest builder bit, 0x1000. It maps to message bit 0x800 and
            // field 13.
            return (this.bitField0_ & 0x00001000) != 0;
        }

        @Override
        public Int64Value getDecodingTime() {
            if (this.decodingTimeBuilder_ == null) {
                return this.decodingTime_ == null ? Int64Value.getDefaultInstance() : this.decodingTime_;
            } else {
                return this.decodingTimeBuilder_.getMessage();
            }
        }

        /**
         * Sets field 13 and bit 0x1000.
         */
        public Builder setDecodingTime(Int64Value value) {
            if (this.decodingTimeBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.decodingTime_ = value;
            } else {
                this.decodingTimeBuilder_.setMessage(value);
            }
            this.bitField0_ |= 0x00001000;
            this.onChanged();
            return this;
        }

        public Builder setDecodingTime(Int64Value.Builder builderForValue) {
            if (this.decodingTimeBuilder_ == null) {
                this.decodingTime_ = builderForValue.build();
            } else {
                this.decodingTimeBuilder_.setMessage(builderForValue.build());
            }
            this.bitField0_ |= 0x00001000;
            this.onChanged();
            return this;
        }

        /**
         * Merge rule for field 13 and bit 0x1000.
         */
        public Builder mergeDecodingTime(Int64Value value) {
            if (this.decodingTimeBuilder_ == null) {
                if ((this.bitField0_ & 0x00001000) != 0 && this.decodingTime_ != null
                        && this.decodingTime_ != Int64Value.getDefaultInstance()) {
                    this.getDecodingTimeBuilder().mergeFrom(value);
                } else {
                    this.decodingTime_ = value;
                }
            } else
                this.decodingTimeBuilder_.mergeFrom(value);
            if (this.decodingTime_ != null) {
                this.bitField0_ |= 0x00001000;
                this.onChanged();
            }
            return this;
        }

        /**
         * Clears field 13 and bit 0x1000.
         */
        public Builder clearDecodingTime() {
            this.bitField0_ = (this.bitField0_ & ~0x00001000);
            this.decodingTime_ = null;
            if (this.decodingTimeBuilder_ != null) {
                this.decodingTimeBuilder_.dispose();
                this.decodingTimeBuilder_ = null;
            }
            this.onChanged();
            return this;
        }

        /**
         * Sets bit 0x1000 before returning field 13's builder.
         */
        public Int64Value.Builder getDecodingTimeBuilder() {
            this.bitField0_ |= 0x00001000;
            this.onChanged();
            return this.getDecodingTimeFieldBuilder().getBuilder();
        }

        @Override
        public Int64ValueOrBuilder getDecodingTimeOrBuilder() {
            if (this.decodingTimeBuilder_ != null) {
                return this.decodingTimeBuilder_.getMessageOrBuilder();
            } else {
                return this.decodingTime_ == null ? Int64Value.getDefaultInstance() : this.decodingTime_;
            }
        }

        /**
         * Holder for field 13, the last of the twelve lazily created holders.
         */
        private SingleFieldBuilderV3<Int64Value, Int64Value.Builder, Int64ValueOrBuilder> getDecodingTimeFieldBuilder() {
            if (this.decodingTimeBuilder_ == null) {
                this.decodingTimeBuilder_ = new SingleFieldBuilderV3<>(this.getDecodingTime(),
                        this.getParentForChildren(), this.isClean());
                this.decodingTime_ = null;
            }
            return this.decodingTimeBuilder_;
        }

        @Override
        public final Builder setUnknownFields(final com.google.protobuf.UnknownFieldSet unknownFields) {
            // Replaces all unknown fields, returning this Builder type for chaining.
            return super.setUnknownFields(unknownFields);
        }

        @Override
        public final Builder mergeUnknownFields(final com.google.protobuf.UnknownFieldSet unknownFields) {
            // Adds to the existing unknown fields rather than replacing them. The typed mergeFrom
            // uses this.
            return super.mergeUnknownFields(unknownFields);
        }
    }

    @Override
    protected FieldAccessorTable internalGetFieldAccessorTable() {
        // Message-side reflection table. It must name the same class pair as
        // Builder.internalGetFieldAccessorTable.
        return TrafficUpdateProcessedSummaryOuterClass.internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_TrafficUpdateProcessedSummary_fieldAccessorTable
                .ensureFieldAccessorsInitialized(
                        com.obsatro.trace.fcd.ingest.sensoris.TrafficUpdateProcessedSummary.class, Builder.class);
    }

    @Override
    protected Object newInstance(UnusedPrivateParameter unused) {
        // The runtime uses this to create empty instances reflectively. The result matches the
        // default state.
        return new TrafficUpdateProcessedSummary();
    }

    @Override
    public boolean hasEnvelope() {
        // The message's own mask, in which bit 0x1 still means the envelope.
        return (this.bitField0_ & 0x00000001) != 0;
    }

    @Override
    public EventEnvelope getEnvelope() {
        // An unset envelope reads as the EventEnvelope default, never null.
        return this.envelope_ == null ? EventEnvelope.getDefaultInstance() : this.envelope_;
    }

    @Override
    public EventEnvelopeOrBuilder getEnvelopeOrBuilder() {
        // A built message has no holders, so the read view is the stored message itself.
        return this.envelope_ == null ? EventEnvelope.getDefaultInstance() : this.envelope_;
    }

    @Override
    public boolean hasMapType() {
        return (this.bitField0_ & 0x00000002) != 0;
    }

    @Override
    public StringValue getMapType() {
        return this.mapType_ == null ? StringValue.getDefaultInstance() : this.mapType_;
    }

    @Override
    public StringValueOrBuilder getMapTypeOrBuilder() {
        return this.mapType_ == null ? StringValue.getDefaultInstance() : this.mapType_;
    }

    @Override
    public boolean hasMapName() {
        return (this.bitField0_ & 0x00000004) != 0;
    }

    @Override
    public StringValue getMapName() {
        return this.mapName_ == null ? StringValue.getDefaultInstance() : this.mapName_;
    }

    @Override
    public StringValueOrBuilder getMapNameOrBuilder() {
        return this.mapName_ == null ? StringValue.getDefaultInstance() : this.mapName_;
    }

    @Override
    public int getUpdateReasonValue() {
        // The raw number copied by buildPartial0, or 0 when the builder's bit 0x8 was clear.
        return this.updateReason_;
    }

    @Override
    public Traffic.UpdateReason getUpdateReason() {
        // Same mapping as in the Builder: an undefined number reads as UNRECOGNIZED.
        Traffic.UpdateReason result = Traffic.UpdateReason.forNumber(this.updateReason_);
        return result == null ? Traffic.UpdateReason.UNRECOGNIZED : result;
    }

    @Override
    public boolean hasAvailableEvents() {
        // Tests message bit 0x8, which stands for field 5 here, while bit 0x8 in the Builder
        // stands for the enum.
        return (this.bitField0_ & 0x00000008) != 0;
    }

    @Override
    public Int64Value getAvailableEvents() {
        return this.availableEvents_ == null ? Int64Value.getDefaultInstance() : this.availableEvents_;
    }

    @Override
    public Int64ValueOrBuilder getAvailableEventsOrBuilder() {
        return this.availableEvents_ == null ? Int64Value.getDefaultInstance() : this.availableEvents_;
    }

    @Override
    public boolean hasOutdatedEvents() {
        // Field 6 is message bit 0x10.
        return (this.bitField0_ & 0x00000010) != 0;
    }

    @Override
    public Int64Value getOutdatedEvents() {
        return this.outdatedEvents_ == null ? Int64Value.getDefaultInstance() : this.outdatedEvents_;
    }

    @Override
    public Int64ValueOrBuilder getOutdatedEventsOrBuilder() {
        return this.outdatedEvents_ == null ? Int64Value.getDefaultInstance() : this.outdatedEvents_;
    }

    @Override
    public boolean hasProcessedEvents() {
        // Field 7 is message bit 0x20.
        return (this.bitField0_ & 0x00000020) != 0;
    }

    @Override
    public Int64Value getProcessedEvents() {
        return this.processedEvents_ == null ? Int64Value.getDefaultInstance() : this.processedEvents_;
    }

    @Override
    public Int64ValueOrBuilder getProcessedEventsOrBuilder() {
        return this.processedEvents_ == null ? Int64Value.getDefaultInstance() : this.processedEvents_;
    }

    @Override
    public boolean hasAddedEvents() {
        // Field 8 is message bit 0x40.
        return (this.bitField0_ & 0x00000040) != 0;
    }

    @Override
    public Int64Value getAddedEvents() {
        return this.addedEvents_ == null ? Int64Value.getDefaultInstance() : this.addedEvents_;
    }

    @Override
    public Int64ValueOrBuilder getAddedEventsOrBuilder() {
        return this.addedEvents_ == null ? Int64Value.getDefaultInstance() : this.addedEvents_;
    }

    @Override
    public boolean hasUpdatedEvents() {
        // Field 9 is message bit 0x80.
        return (this.bitField0_ & 0x00000080) != 0;
    }

    @Override
    public Int64Value getUpdatedEvents() {
        return this.updatedEvents_ == null ? Int64Value.getDefaultInstance() : this.updatedEvents_;
    }

    @Override
    public Int64ValueOrBuilder getUpdatedEventsOrBuilder() {
        return this.updatedEvents_ == null ? Int64Value.getDefaultInstance() : this.updatedEvents_;
    }

    @Override
    public boolean hasRemovedEvents() {
        // Field 10 is message bit 0x100.
        return (this.bitField0_ & 0x00000100) != 0;
    }

    @Override
    public Int64Value getRemovedEvents() {
        return this.removedEvents_ == null ? Int64Value.getDefaultInstance() : this.removedEvents_;
    }

    @Override
    public Int64ValueOrBuilder getRemovedEventsOrBuilder() {
        return this.removedEvents_ == null ? Int64Value.getDefaultInstance() : this.removedEvents_;
    }

    @Override
    public boolean hasFailedEvents() {
        // Field 11 is message bit 0x200.
        return (this.bitField0_ & 0x00000200) != 0;
    }

    @Override
    public Int64Value getFailedEvents() {
        return this.failedEvents_ == null ? Int64Value.getDefaultInstance() : this.failedEvents_;
    }

    @Override
    public Int64ValueOrBuilder getFailedEventsOrBuilder() {
        return this.failedEvents_ == null ? Int64Value.getDefaultInstance() : this.failedEvents_;
    }

    @Override
    public boolean hasIncompleteMapDataEvents() {
        // Field 12 is message bit 0x400.
        return (this.bitField0_ & 0x00000400) != 0;
    }

    @Override
    public Int64Value getIncompleteMapDataEvents() {
        return this.incompleteMapDataEvents_ == null ? Int64Value.getDefaultInstance() : this.incompleteMapDataEvents_;
    }

    @Override
    public Int64ValueOrBuilder getIncompleteMapDataEventsOrBuilder() {
        return this.incompleteMapDataEvents_ == null ? Int64Value.getDefaultInstance() : this.incompleteMapDataEvents_;
    }

    @Override
    public boolean hasDecodingTime() {
        // Field 13 is message bit 0x800, the highest bit used on the message side.
        return (this.bitField0_ & 0x00000800) != 0;
    }

    @Override
    public Int64Value getDecodingTime() {
        return this.decodingTime_ == null ? Int64Value.getDefaultInstance() : this.decodingTime_;
    }

    @Override
    public Int64ValueOrBuilder getDecodingTimeOrBuilder() {
        return this.decodingTime_ == null ? Int64Value.getDefaultInstance() : this.decodingTime_;
    }

    /**
     * Cache for isInitialized, where -1 means not computed and 1 means initialized.
     */
    private byte memoizedIsInitialized;

    @Override
    public final boolean isInitialized() {
        // The value 0 would mean a cached failure, but the code below only ever stores 1.
        byte isInitialized = this.memoizedIsInitialized;
        if (isInitialized == 1) return true;
        if (isInitialized == 0) return false;

        // No field is required, so the first call caches success.
        this.memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public void writeTo(com.google.protobuf.CodedOutputStream output) throws java.io.IOException {
        // Writes fields in ascending field-number order, each only when its message bit is set.
        // Output is therefore the same for equal messages.
        if ((this.bitField0_ & 0x00000001) != 0) {
            output.writeMessage(1, this.getEnvelope());
        }
        if ((this.bitField0_ & 0x00000002) != 0) {
            output.writeMessage(2, this.getMapType());
        }
        if ((this.bitField0_ & 0x00000004) != 0) {
            output.writeMessage(3, this.getMapName());
        }
        // The enum has no presence bit, so it is written whenever its number differs from
        // UNKNOWN_UPDATE_REASON's number.
        if (this.updateReason_ != Traffic.UpdateReason.UNKNOWN_UPDATE_REASON.getNumber()) {
            output.writeEnum(4, this.updateReason_);
        }
        // Field 5 is tested with message bit 0x8, the remapped position.
        if ((this.bitField0_ & 0x00000008) != 0) {
            output.writeMessage(5, this.getAvailableEvents());
        }
        if ((this.bitField0_ & 0x00000010) != 0) {
            output.writeMessage(6, this.getOutdatedEvents());
        }
        if ((this.bitField0_ & 0x00000020) != 0) {
            output.writeMessage(7, this.getProcessedEvents());
        }
        if ((this.bitField0_ & 0x00000040) != 0) {
            output.writeMessage(8, this.getAddedEvents());
        }
        if ((this.bitField0_ & 0x00000080) != 0) {
            output.writeMessage(9, this.getUpdatedEvents());
        }
        if ((this.bitField0_ & 0x00000100) != 0) {
            output.writeMessage(10, this.getRemovedEvents());
        }
        if ((this.bitField0_ & 0x00000200) != 0) {
            output.writeMessage(11, this.getFailedEvents());
        }
        if ((this.bitField0_ & 0x00000400) != 0) {
            output.writeMessage(12, this.getIncompleteMapDataEvents());
        }
        if ((this.bitField0_ & 0x00000800) != 0) {
            output.writeMessage(13, this.getDecodingTime());
        }
        // Unknown fields kept from parsing are written last, after every known field.
        this.getUnknownFields().writeTo(output);
    }

    @Override
    public int getSerializedSize() {
        // A value of -1 means not yet computed. The message is immutable, so the cached size stays
        // valid once stored.
        int size = this.memoizedSize;
        if (size != -1) return size;

        size = 0;
        // Each condition must match writeTo exactly, or the length prefixes written for nested or
        // delimited output would be wrong. For example, an envelope whose body is 5 bytes adds 1
        // tag byte, 1 length byte and 5 body bytes, 7 in all.
        if ((this.bitField0_ & 0x00000001) != 0) {
            size += com.google.protobuf.CodedOutputStream.computeMessageSize(1, this.getEnvelope());
        }
        if ((this.bitField0_ & 0x00000002) != 0) {
            size += com.google.protobuf.CodedOutputStream.computeMessageSize(2, this.getMapType());
        }
        if ((this.bitField0_ & 0x00000004) != 0) {
            size += com.google.protobuf.CodedOutputStream.computeMessageSize(3, this.getMapName());
        }
        // Sizes the enum under the same rule writeTo uses to decide whether to emit it.
        if (this.updateReason_ != Traffic.UpdateReason.UNKNOWN_UPDATE_REASON.getNumber()) {
            size += com.google.protobuf.CodedOutputStream.computeEnumSize(4, this.updateReason_);
        }
        if ((this.bitField0_ & 0x00000008) != 0) {
            size += com.google.protobuf.CodedOutputStream.computeMessageSize(5, this.getAvailableEvents());
        }
        if ((this.bitField0_ & 0x00000010) != 0) {
            size += com.google.protobuf.CodedOutputStream.computeMessageSize(6, this.getOutdatedEvents());
        }
        if ((this.bitField0_ & 0x00000020) != 0) {
            size += com.google.protobuf.CodedOutputStream.computeMessageSize(7, this.getProcessedEvents());
        }
        if ((this.bitField0_ & 0x00000040) != 0) {
            size += com.google.protobuf.CodedOutputStream.computeMessageSize(8, this.getAddedEvents());
        }
        if ((this.bitField0_ & 0x00000080) != 0) {
            size += com.google.protobuf.CodedOutputStream.computeMessageSize(9, this.getUpdatedEvents());
        }
        if ((this.bitField0_ & 0x00000100) != 0) {
            size += com.google.protobuf.CodedOutputStream.computeMessageSize(10, this.getRemovedEvents());
        }
        if ((this.bitField0_ & 0x00000200) != 0) {
            size += com.google.protobuf.CodedOutputStream.computeMessageSize(11, this.getFailedEvents());
        }
        if ((this.bitField0_ & 0x00000400) != 0) {
            size += com.google.protobuf.CodedOutputStream.computeMessageSize(12, this.getIncompleteMapDataEvents());
        }
        if ((this.bitField0_ & 0x00000800) != 0) {
            size += com.google.protobuf.CodedOutputStream.computeMessageSize(13, this.getDecodingTime());
        }

        // Adds the unknown fields' bytes so the total matches everything writeTo emits.
        size += this.getUnknownFields().getSerializedSize();
        this.memoizedSize = size;
        return size;
    }

    @Override
    public boolean equals(final Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof com.obsatro.trace.fcd.ingest.sensoris.TrafficUpdateProcessedSummary)) {
            // For an object of another type, the base class's descriptor-based comparison decides.
            return super.equals(obj);
        }
        com.obsatro.trace.fcd.ingest.sensoris.TrafficUpdateProcessedSummary other =
                (com.obsatro.trace.fcd.ingest.sensoris.TrafficUpdateProcessedSummary) obj;

        // Presence is compared first. An absent field and a present but empty wrapper are
        // therefore unequal.
        if (this.hasEnvelope() != other.hasEnvelope()) return false;
        if (this.hasEnvelope()) {
            if (!this.getEnvelope().equals(other.getEnvelope())) return false;
        }
        if (this.hasMapType() != other.hasMapType()) return false;
        if (this.hasMapType()) {
            if (!this.getMapType().equals(other.getMapType())) return false;
        }
        if (this.hasMapName() != other.hasMapName()) return false;
        if (this.hasMapName()) {
            if (!this.getMapName().equals(other.getMapName())) return false;
        }
        // The enum is compared by raw number, so two different unrecognized numbers count as
        // different.
        if (this.updateReason_ != other.updateReason_) return false;
        if (this.hasAvailableEvents() != other.hasAvailableEvents()) return false;
        if (this.hasAvailableEvents()) {
            if (!this.getAvailableEvents().equals(other.getAvailableEvents())) return false;
        }
        if (this.hasOutdatedEvents() != other.hasOutdatedEvents()) return false;
        if (this.hasOutdatedEvents()) {
            if (!this.getOutdatedEvents().equals(other.getOutdatedEvents())) return false;
        }
        if (this.hasProcessedEvents() != other.hasProcessedEvents()) return false;
        if (this.hasProcessedEvents()) {
            if (!this.getProcessedEvents().equals(other.getProcessedEvents())) return false;
        }
        if (this.hasAddedEvents() != other.hasAddedEvents()) return false;
        if (this.hasAddedEvents()) {
            if (!this.getAddedEvents().equals(other.getAddedEvents())) return false;
        }
        if (this.hasUpdatedEvents() != other.hasUpdatedEvents()) return false;
        if (this.hasUpdatedEvents()) {
            if (!this.getUpdatedEvents().equals(other.getUpdatedEvents())) return false;
        }
        if (this.hasRemovedEvents() != other.hasRemovedEvents()) return false;
        if (this.hasRemovedEvents()) {
            if (!this.getRemovedEvents().equals(other.getRemovedEvents())) return false;
        }
        if (this.hasFailedEvents() != other.hasFailedEvents()) return false;
        if (this.hasFailedEvents()) {
            if (!this.getFailedEvents().equals(other.getFailedEvents())) return false;
        }
        if (this.hasIncompleteMapDataEvents() != other.hasIncompleteMapDataEvents()) return false;
        if (this.hasIncompleteMapDataEvents()) {
            if (!this.getIncompleteMapDataEvents().equals(other.getIncompleteMapDataEvents())) return false;
        }
        if (this.hasDecodingTime() != other.hasDecodingTime()) return false;
        if (this.hasDecodingTime()) {
            if (!this.getDecodingTime().equals(other.getDecodingTime())) return false;
        }
        // Unknown fields take part too, so two messages parsed from inputs that differ only in
        // unknown data are unequal.
        if (!this.getUnknownFields().equals(other.getUnknownFields())) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Zero means not yet computed. A hash that happens to come out as 0 is recomputed on every
        // call.
        if (this.memoizedHashCode != 0) {
            return this.memoizedHashCode;
        }
        int hash = 41;
        // Mixing in the descriptor keeps the hashes of different message types apart even when
        // their field values match.
        hash = 19 * hash + getDescriptor().hashCode();
        if (this.hasEnvelope()) {
            // Each present field mixes in its number and then its value, so the same value under a
            // different field gives a different hash.
            hash = 37 * hash + 1;
            hash = 53 * hash + this.getEnvelope().hashCode();
        }
        if (this.hasMapType()) {
            hash = 37 * hash + 2;
            hash = 53 * hash + this.getMapType().hashCode();
        }
        if (this.hasMapName()) {
            hash = 37 * hash + 3;
            hash = 53 * hash + this.getMapName().hashCode();
        }
        // The enum is always mixed in, even when it is 0, in line with equals comparing it
        // unconditionally.
        hash = 37 * hash + 4;
        hash = 53 * hash + this.updateReason_;
        if (this.hasAvailableEvents()) {
            hash = 37 * hash + 5;
            hash = 53 * hash + this.getAvailableEvents().hashCode();
        }
        if (this.hasOutdatedEvents()) {
            hash = 37 * hash + 6;
            hash = 53 * hash + this.getOutdatedEvents().hashCode();
        }
        if (this.hasProcessedEvents()) {
            hash = 37 * hash + 7;
            hash = 53 * hash + this.getProcessedEvents().hashCode();
        }
        if (this.hasAddedEvents()) {
            hash = 37 * hash + 8;
            hash = 53 * hash + this.getAddedEvents().hashCode();
        }
        if (this.hasUpdatedEvents()) {
            hash = 37 * hash + 9;
            hash = 53 * hash + this.getUpdatedEvents().hashCode();
        }
        if (this.hasRemovedEvents()) {
            hash = 37 * hash + 10;
            hash = 53 * hash + this.getRemovedEvents().hashCode();
        }
        if (this.hasFailedEvents()) {
            hash = 37 * hash + 11;
            hash = 53 * hash + this.getFailedEvents().hashCode();
        }
        if (this.hasIncompleteMapDataEvents()) {
            hash = 37 * hash + 12;
            hash = 53 * hash + this.getIncompleteMapDataEvents().hashCode();
        }
        if (this.hasDecodingTime()) {
            hash = 37 * hash + 13;
            hash = 53 * hash + this.getDecodingTime().hashCode();
        }
        // Unknown fields are mixed in last, matching their part in equals.
        hash = 29 * hash + this.getUnknownFields().hashCode();
        // Safe to cache, because every input to the hash is fixed once the message is built.
        this.memoizedHashCode = hash;
        return hash;
    }

    @Override
    public Builder newBuilderForType() {
        // Returns an empty builder, not a copy of this message.
        return newBuilder();
    }

    @Override
    public Builder toBuilder() {
        // For the shared default, a new Builder is already equal to it, so no merge is needed. Any
        // other message is merged into a fresh Builder, and edits there never touch this instance.
        return this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    protected Builder newBuilderForType(BuilderParent parent) {
        // Used when this message is nested inside another builder. The parent is then notified of
        // changes made here.
        return new Builder(parent);
    }

    @Override
    public com.obsatro.trace.fcd.ingest.sensoris.TrafficUpdateProcessedSummary getDefaultInstanceForType() {
        // Every instance reports the same shared default.
        return DEFAULT_INSTANCE;
    }

    @Override
    public Parser<com.obsatro.trace.fcd.ingest.sensoris.TrafficUpdateProcessedSummary> getParserForType() {
        // Returns the same PARSER that the static parse methods use.
        return PARSER;
    }
}

// @@protoc_insertion_point(class_scope:com.obsatro.trace.fcd.ingest.sensoris.TrafficUpdateProcessedSummary)
