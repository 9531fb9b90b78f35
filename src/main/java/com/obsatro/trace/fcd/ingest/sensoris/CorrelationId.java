/*
 * Defines a protobuf message whose oneof, named code, holds at most one of three things: a session
 * code string (field 1), a routing id string (field 2), or a nested CohortDevice message (field 3)
 * that carries cohort and device id strings. Built messages come either from a Builder or from
 * PARSER, which feeds wire bytes through Builder.mergeFrom(CodedInputStream) and then calls
 * buildPartial. The message and its builder both store the oneof as an int case number plus one
 * Object slot, and the slot's type depends on that case. String values sit in the slot as either
 * String or ByteString; they are converted only when first read in the other form, and the result
 * is cached back into the slot. Descriptors and field accessor tables come from the Correlation
 * class, so reflective protobuf calls go through them.
 */
package com.obsatro.trace.fcd.ingest.sensoris;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UninitializedMessageException;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * Field values are fixed once built. The one exception is the getters, which cache the converted
 * String or ByteString form of the active string alternative back into code_.
 */
public final class CorrelationId extends GeneratedMessageV3 implements CorrelationIdOrBuilder {
    /**
     * Maps the case number held in codeCase_ to a named constant. Numbers 1 to 3 match the wire
     * field numbers of the three alternatives, and 0 means no alternative is set.
     */
    public enum CodeCase implements Internal.EnumLite, AbstractMessageLite.InternalOneOfEnum {
        SESSION_CODE(1), ROUTING_ID(2), COHORT_DEVICE(3), CODE_NOT_SET(0);

        private final int value;

        private CodeCase(final int value) {
            this.value = value;
        }

        /**
         * Kept only for callers of the older name. It gives the same answers as forNumber,
         * including null for unknown numbers.
         */
        @SuppressWarnings("all")
        @Deprecated
        public static CodeCase valueOf(final int value) {
            return forNumber(value);
        }

        /**
         * Returns null for any number outside 0..3; for example, forNumber(4) is null. Within this
         * class it is called only with codeCase_, which the shown code sets only to 0, 1, 2 or 3.
         */
        public static CodeCase forNumber(final int value) {
            switch (value) {
            case 1:
                return SESSION_CODE;
            case 2:
                return ROUTING_ID;
            case 3:
                return COHORT_DEVICE;
            case 0:
                return CODE_NOT_SET;
            default:
                break;
            }
            return null;
        }

        public int getNumber() {
            return this.value;
        }
    }

    /**
     * Holds a String or ByteString when the case is 1 or 2, a CohortDevice when it is 3, and
     * nothing meaningful (null on a fresh instance) when it is 0. Because the slot's type changes
     * with the case, every reader checks codeCase_ before casting.
     */
    private Object code_;
    /**
     * 0 means no alternative is set. This is the state of DEFAULT_INSTANCE and of any message
     * built from an empty or cleared builder.
     */
    private int codeCase_ = 0;
    public static final int SESSION_CODE_FIELD_NUMBER = 1;
    public static final int ROUTING_ID_FIELD_NUMBER = 2;
    public static final int COHORT_DEVICE_FIELD_NUMBER = 3;

    /**
     * Shared empty message with case 0. mergeFrom compares against it by identity to skip work,
     * and toBuilder uses it to skip copying.
     */
    private static final CorrelationId DEFAULT_INSTANCE = new CorrelationId();

    /**
     * Only the base message state is taken from the builder here. The oneof case and value are
     * copied afterwards by Builder.buildPartialOneofs.
     */
    private CorrelationId(final GeneratedMessageV3.Builder<?> builder) {
        super(builder);
    }

    private CorrelationId() {
    }

    @SuppressWarnings("unused")
    @Override
    protected Object newInstance(final UnusedPrivateParameter unused) {
        return new CorrelationId();
    }

    public static final Descriptors.Descriptor getDescriptor() {
        return Correlation.internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_CorrelationId_descriptor;
    }

    @Override
    protected FieldAccessorTable internalGetFieldAccessorTable() {
        return Correlation.internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_CorrelationId_fieldAccessorTable
                .ensureFieldAccessorsInitialized(CorrelationId.class, Builder.class);
    }

    @Override
    public CodeCase getCodeCase() {
        // Turns the stored number into the enum constant on each call; nothing is cached.
        return CodeCase.forNumber(this.codeCase_);
    }

    @Override
    public boolean hasSessionCode() {
        // True whenever the session code is the active alternative, even if its value is empty. An
        // empty session code is still written to the wire, because writeTo tests only the case.
        return (this.codeCase_ == 1);
    }

    @Override
    public String getSessionCode() {
        Object ref = "";
        if (this.codeCase_ == 1) {
            ref = this.code_;
        }
        if (ref instanceof String) {
            return (String) ref;
        }
        // The slot holds bytes when the value was set through setSessionCodeBytes or cached by
        // getSessionCodeBytes. It is decoded once and the String is stored back, so the next call
        // takes the fast path above.
        var bs = (ByteString) ref;
        var s = bs.toStringUtf8();
        if (this.codeCase_ == 1) {
            this.code_ = s;
        }
        return s;
    }

    @Override
    public ByteString getSessionCodeBytes() {
        Object ref = "";
        if (this.codeCase_ == 1) {
            ref = this.code_;
        }
        if (ref instanceof String) {
            var b = ByteString.copyFromUtf8((String) ref);
            if (this.codeCase_ == 1) {
                this.code_ = b;
            }
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    @Override
    public boolean hasRoutingId() {
        return (this.codeCase_ == 2);
    }

    @Override
    public String getRoutingId() {
        Object ref = "";
        if (this.codeCase_ == 2) {
            ref = this.code_;
        }
        if (ref instanceof String) {
            return (String) ref;
        }
        var bs = (ByteString) ref;
        var s = bs.toStringUtf8();
        if (this.codeCase_ == 2) {
            this.code_ = s;
        }
        return s;
    }

    @Override
    public ByteString getRoutingIdBytes() {
        Object ref = "";
        if (this.codeCase_ == 2) {
            ref = this.code_;
        }
        if (ref instanceof String) {
            var b = ByteString.copyFromUtf8((String) ref);
            if (this.codeCase_ == 2) {
                this.code_ = b;
            }
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    @Override
    public boolean hasCohortDevice() {
        return (this.codeCase_ == 3);
    }

    @Override
    public CohortDevice getCohortDevice() {
        if (this.codeCase_ == 3) {
            return (CohortDevice) this.code_;
        }
        return CohortDevice.getDefaultInstance();
    }

    @Override
    public CohortDeviceOrBuilder getCohortDeviceOrBuilder() {
        if (this.codeCase_ == 3) {
            return (CohortDevice) this.code_;
        }
        return CohortDevice.getDefaultInstance();
    }

    /**
     * Tri-state cache: -1 means not yet computed, 1 means initialized, 0 means not. The message
     * has no required fields, so the shown code only ever stores 1.
     */
    private byte memoizedIsInitialized = -1;

    @Override
    public final boolean isInitialized() {
        var isInitialized = this.memoizedIsInitialized;
        if (isInitialized == 1) {
            return true;
        }
        if (isInitialized == 0) {
            return false;
        }

        this.memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public void writeTo(final CodedOutputStream output) throws IOException {
        if (this.codeCase_ == 1) {
            GeneratedMessageV3.writeString(output, 1, this.code_);
        }
        if (this.codeCase_ == 2) {
            GeneratedMessageV3.writeString(output, 2, this.code_);
        }
        if (this.codeCase_ == 3) {
            output.writeMessage(3, (CohortDevice) this.code_);
        }
        getUnknownFields().writeTo(output);
    }

    @Override
    public int getSerializedSize() {
        var size = this.memoizedSize;
        if (size != -1) {
            return size;
        }

        size = 0;
        if (this.codeCase_ == 1) {
            size += GeneratedMessageV3.computeStringSize(1, this.code_);
        }
        if (this.codeCase_ == 2) {
            size += GeneratedMessageV3.computeStringSize(2, this.code_);
        }
        if (this.codeCase_ == 3) {
            size += CodedOutputStream.computeMessageSize(3, (CohortDevice) this.code_);
        }
        size += getUnknownFields().getSerializedSize();
        this.memoizedSize = size;
        return size;
    }

    @Override
    public boolean equals(final Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof CorrelationId)) {
            return super.equals(obj);
        }
        var other = (CorrelationId) obj;

        // Checking the case first stops, for example, a session code "x" from matching a routing
        // id "x", since the value comparison below reads only the active alternative.
        if (!getCodeCase().equals(other.getCodeCase())) {
            return false;
        }
        switch (this.codeCase_) {
            case 1:
                if (!getSessionCode().equals(other.getSessionCode())) {
                    return false;
                }
                break;
            case 2:
                if (!getRoutingId().equals(other.getRoutingId())) {
                    return false;
                }
                break;
            case 3:
                if (!getCohortDevice().equals(other.getCohortDevice())) {
                    return false;
                }
                break;
            case 0:
            default:
        }
        if (!getUnknownFields().equals(other.getUnknownFields())) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        if (this.memoizedHashCode != 0) {
            return this.memoizedHashCode;
        }
        var hash = 41;
        hash = (19 * hash) + getDescriptor().hashCode();
        switch (this.codeCase_) {
            case 1:
                hash = (37 * hash) + 1;
                hash = (53 * hash) + getSessionCode().hashCode();
                break;
            case 2:
                hash = (37 * hash) + 2;
                hash = (53 * hash) + getRoutingId().hashCode();
                break;
            case 3:
                hash = (37 * hash) + 3;
                hash = (53 * hash) + getCohortDevice().hashCode();
                break;
            case 0:
            default:
        }
        hash = (29 * hash) + getUnknownFields().hashCode();
        this.memoizedHashCode = hash;
        return hash;
    }

    /**
     * The byte-based overloads below all delegate to PARSER and report malformed or truncated
     * input as InvalidProtocolBufferException.
     */
    public static CorrelationId parseFrom(final ByteBuffer data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static CorrelationId parseFrom(final ByteBuffer data, final ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static CorrelationId parseFrom(final ByteString data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static CorrelationId parseFrom(final ByteString data, final ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static CorrelationId parseFrom(final byte[] data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static CorrelationId parseFrom(final byte[] data, final ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    /**
     * The stream overloads go through the library helper so that read failures from the stream
     * surface as IOException instead of being wrapped in a protobuf exception.
     */
    public static CorrelationId parseFrom(final InputStream input) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static CorrelationId parseFrom(final InputStream input, final ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    /**
     * Reads a varint length prefix before the message body. This lets several messages be read one
     * after another from the same stream.
     */
    public static CorrelationId parseDelimitedFrom(final InputStream input) throws IOException {
        return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
    }

    public static CorrelationId parseDelimitedFrom(final InputStream input,
                                                   final ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    public static CorrelationId parseFrom(final CodedInputStream input) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static CorrelationId parseFrom(final CodedInputStream input,
                                          final ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    @Override
    public Builder newBuilderForType() {
        return newBuilder();
    }

    /**
     * Starting from the empty default instance gives a builder with no alternative set.
     */
    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    /**
     * Copies the prototype's active alternative and unknown fields into a fresh builder; the
     * prototype itself is left unchanged.
     */
    public static Builder newBuilder(final CorrelationId prototype) {
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    @Override
    public Builder toBuilder() {
        // The default instance has nothing to copy, so it gets a plain new Builder instead of
        // going through mergeFrom.
        return (this == DEFAULT_INSTANCE) ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    protected Builder newBuilderForType(final BuilderParent parent) {
        var builder = new Builder(parent);
        return builder;
    }

    /**
     * Mutable counterpart of the message, with the same codeCase_/code_ pair. The difference is
     * that once a nested builder is requested, a cohort device lives in cohortDeviceBuilder_ and
     * code_ is null.
     */
    public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements CorrelationIdOrBuilder {
        private int codeCase_ = 0;
        private Object code_;

        private int bitField0_;

        /**
         * Null until getCohortDeviceFieldBuilder creates it. After that, while case 3 is active,
         * it owns the current CohortDevice, and buildPartialOneofs reads from it instead of from
         * code_.
         */
        private SingleFieldBuilderV3<CohortDevice, CohortDevice.Builder, CohortDeviceOrBuilder> cohortDeviceBuilder_;

        public static final Descriptors.Descriptor getDescriptor() {
            return Correlation.internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_CorrelationId_descriptor;
        }

        @Override
        protected FieldAccessorTable internalGetFieldAccessorTable() {
            return Correlation.internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_CorrelationId_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(CorrelationId.class, Builder.class);
        }

        private Builder() {
        }

        private Builder(final BuilderParent parent) {
            super(parent);
        }

        @Override
        public Builder clear() {
            super.clear();
            this.bitField0_ = 0;
            if (this.cohortDeviceBuilder_ != null) {
                this.cohortDeviceBuilder_.clear();
            }
            this.codeCase_ = 0;
            this.code_ = null;
            return this;
        }

        @Override
        public Descriptors.Descriptor getDescriptorForType() {
            return Correlation.internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_CorrelationId_descriptor;
        }

        @Override
        public CorrelationId getDefaultInstanceForType() {
            return CorrelationId.getDefaultInstance();
        }

        @Override
        public CorrelationId build() {
            var result = buildPartial();
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            }
            return result;
        }

        @Override
        public CorrelationId buildPartial() {
            var result = new CorrelationId(this);
            if (this.bitField0_ != 0) {
                buildPartial0(result);
            }
            buildPartialOneofs(result);
            onBuilt();
            return result;
        }

        private void buildPartial0(final CorrelationId result) {
        }

        /**
         * The string alternatives are handed over as the same object, whichever of String or
         * ByteString it currently is. For case 3 with a nested builder, code_ is null, so the
         * nested builder is built to supply the value instead.
         */
        private void buildPartialOneofs(final CorrelationId result) {
            result.codeCase_ = this.codeCase_;
            result.code_ = this.code_;
            if ((this.codeCase_ == 3) && (this.cohortDeviceBuilder_ != null)) {
                result.code_ = this.cohortDeviceBuilder_.build();
            }
        }

        @Override
        public Builder clone() {
            return super.clone();
        }

        @Override
        public Builder setField(final Descriptors.FieldDescriptor field, final Object value) {
            return super.setField(field, value);
        }

        @Override
        public Builder clearField(final Descriptors.FieldDescriptor field) {
            return super.clearField(field);
        }

        @Override
        public Builder clearOneof(final Descriptors.OneofDescriptor oneof) {
            return super.clearOneof(oneof);
        }

        @Override
        public Builder setRepeatedField(final Descriptors.FieldDescriptor field, final int index, final Object value) {
            return super.setRepeatedField(field, index, value);
        }

        @Override
        public Builder addRepeatedField(final Descriptors.FieldDescriptor field, final Object value) {
            return super.addRepeatedField(field, value);
        }

        @Override
        public Builder mergeFrom(final Message other) {
            if (other instanceof CorrelationId) {
                return mergeFrom((CorrelationId) other);
            } else {
                super.mergeFrom(other);
                return this;
            }
        }

        /**
         * The identity check against the default instance avoids work for empty sources. A string
         * alternative in other replaces whatever alternative this builder holds. A cohort device
         * is merged field by field if this builder already holds one, and otherwise replaces the
         * current value. When other has no alternative, this builder keeps its own.
         */
        public Builder mergeFrom(final CorrelationId other) {
            if (other == CorrelationId.getDefaultInstance()) {
                return this;
            }
            switch (other.getCodeCase()) {
                case SESSION_CODE: {
                    this.codeCase_ = 1;
                    this.code_ = other.code_;
                    onChanged();
                    break;
                }
                case ROUTING_ID: {
                    this.codeCase_ = 2;
                    this.code_ = other.code_;
                    onChanged();
                    break;
                }
                case COHORT_DEVICE: {
                    mergeCohortDevice(other.getCohortDevice());
                    break;
                }
                case CODE_NOT_SET: {
                    break;
                }
            }
            mergeUnknownFields(other.getUnknownFields());
            onChanged();
            return this;
        }

        @Override
        public final boolean isInitialized() {
            return true;
        }

        /**
         * Reads tags until tag 0 (end of input) or an end-group tag. A tag is (field number << 3)
         * | wire type, and length-delimited data is wire type 2. So field 1 gives 8+2 = 10, field
         * 2 gives 16+2 = 18 and field 3 gives 24+2 = 26. When several alternatives appear in one
         * input, the last one read wins.
         */
        @Override
        public Builder mergeFrom(final CodedInputStream input, final ExtensionRegistryLite extensionRegistry)
                throws IOException {
            // A null registry is rejected before any input is consumed.
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }
            try {
                var done = false;
                while (!done) {
                    var tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        case 10: {
                            // readStringRequireUtf8 throws InvalidProtocolBufferException on
                            // invalid UTF-8, so only valid strings reach code_ from this path.
                            var s = input.readStringRequireUtf8();
                            this.codeCase_ = 1;
                            this.code_ = s;

                            break;
                        } // case 10
                        case 18: {
                            var s = input.readStringRequireUtf8();
                            this.codeCase_ = 2;
                            this.code_ = s;

                            break;
                        } // case 18
                        case 26: {
                            // Merges the wire bytes into the nested builder, which
                            // getCohortDeviceFieldBuilder obtains and switches to case 3. A cohort
                            // device already held by this builder is merged into, so repeated
                            // field-3 entries combine instead of replacing each other.
                            input.readMessage(getCohortDeviceFieldBuilder().getBuilder(), extensionRegistry);
                            this.codeCase_ = 3;

                            break;
                        } // case 26
                        default: {
                            // Unrecognised tags are kept in the builder's unknown fields. A false
                            // result signals an end-group tag, which ends this message.
                            if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                                done = true; // was an endgroup tag
                            }
                            break;
                        } // default:
                    } // switch (tag)
                } // while (!done)
            } catch (InvalidProtocolBufferException e) {
                // When the protobuf exception wraps an IOException from the underlying stream,
                // that original IOException is rethrown instead.
                throw e.unwrapIOException();
            } finally {
                // Runs even when parsing fails partway. The builder keeps whatever fields were
                // read before the failure, and PARSER attaches that state to the exception as the
                // unfinished message.
                onChanged();
            } // finally
            return this;
        }

        @Override
        public CodeCase getCodeCase() {
            return CodeCase.forNumber(this.codeCase_);
        }

        /**
         * Drops whichever alternative is active and returns the builder to case 0.
         */
        public Builder clearCode() {
            this.codeCase_ = 0;
            this.code_ = null;
            onChanged();
            return this;
        }

        @Override
        public boolean hasSessionCode() {
            return (this.codeCase_ == 1);
        }

        /**
         * Same lazy decode-and-cache as the message getter. It returns "" when the session code is
         * not the active alternative.
         */
        @Override
        public String getSessionCode() {
            Object ref = "";
            if (this.codeCase_ == 1) {
                ref = this.code_;
            }
            if (!(ref instanceof String)) {
                var bs = (ByteString) ref;
                var s = bs.toStringUtf8();
                if (this.codeCase_ == 1) {
                    this.code_ = s;
                }
                return s;
            } else {
                return (String) ref;
            }
        }

        @Override
        public ByteString getSessionCodeBytes() {
            Object ref = "";
            if (this.codeCase_ == 1) {
                ref = this.code_;
            }
            if (ref instanceof String) {
                var b = ByteString.copyFromUtf8((String) ref);
                if (this.codeCase_ == 1) {
                    this.code_ = b;
                }
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * Null is rejected. Setting a value replaces any other active alternative, including a
         * cohort device, and stores it as a String.
         */
        public Builder setSessionCode(final String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.codeCase_ = 1;
            this.code_ = value;
            onChanged();
            return this;
        }

        /**
         * Acts only when the session code is the active alternative, so a routing id or cohort
         * device is never erased by this call.
         */
        public Builder clearSessionCode() {
            if (this.codeCase_ == 1) {
                this.codeCase_ = 0;
                this.code_ = null;
                onChanged();
            }
            return this;
        }

        /**
         * checkByteStringIsUtf8 throws IllegalArgumentException for bytes that are not valid
         * UTF-8, before any state changes. The bytes are then stored as-is, and decoded when first
         * read as a String.
         */
        public Builder setSessionCodeBytes(final ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            CorrelationId.checkByteStringIsUtf8(value);
            this.codeCase_ = 1;
            this.code_ = value;
            onChanged();
            return this;
        }

        @Override
        public boolean hasRoutingId() {
            return (this.codeCase_ == 2);
        }

        @Override
        public String getRoutingId() {
            Object ref = "";
            if (this.codeCase_ == 2) {
                ref = this.code_;
            }
            if (!(ref instanceof String)) {
                var bs = (ByteString) ref;
                var s = bs.toStringUtf8();
                if (this.codeCase_ == 2) {
                    this.code_ = s;
                }
                return s;
            } else {
                return (String) ref;
            }
        }

        @Override
        public ByteString getRoutingIdBytes() {
            Object ref = "";
            if (this.codeCase_ == 2) {
                ref = this.code_;
            }
            if (ref instanceof String) {
                var b = ByteString.copyFromUtf8((String) ref);
                if (this.codeCase_ == 2) {
                    this.code_ = b;
                }
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * Null is rejected. The routing id displaces whichever alternative was active before.
         */
        public Builder setRoutingId(final String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.codeCase_ = 2;
            this.code_ = value;
            onChanged();
            return this;
        }

        /**
         * Leaves the builder untouched unless the routing id is the active alternative.
         */
        public Builder clearRoutingId() {
            if (this.codeCase_ == 2) {
                this.codeCase_ = 0;
                this.code_ = null;
                onChanged();
            }
            return this;
        }

        /**
         * Validates UTF-8 before switching the oneof, so an invalid value leaves the previous
         * alternative in place.
         */
        public Builder setRoutingIdBytes(final ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            CorrelationId.checkByteStringIsUtf8(value);
            this.codeCase_ = 2;
            this.code_ = value;
            onChanged();
            return this;
        }

        @Override
        public boolean hasCohortDevice() {
            return (this.codeCase_ == 3);
        }

        @Override
        public CohortDevice getCohortDevice() {
            if (this.cohortDeviceBuilder_ == null) {
                if (this.codeCase_ == 3) {
                    return (CohortDevice) this.code_;
                }
                return CohortDevice.getDefaultInstance();
            } else {
                if (this.codeCase_ == 3) {
                    return this.cohortDeviceBuilder_.getMessage();
                }
                return CohortDevice.getDefaultInstance();
            }
        }

        /**
         * Replaces the whole cohort device instead of merging. The explicit null check guards only
         * the slot path; with a nested builder, the value is handed to setMessage.
         */
        public Builder setCohortDevice(final CohortDevice value) {
            if (this.cohortDeviceBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.code_ = value;
                onChanged();
            } else {
                this.cohortDeviceBuilder_.setMessage(value);
            }

            this.codeCase_ = 3;
            return this;
        }

        /**
         * The given builder is built immediately, so later changes to builderForValue do not
         * affect this builder.
         */
        public Builder setCohortDevice(final CohortDevice.Builder builderForValue) {
            if (this.cohortDeviceBuilder_ == null) {
                this.code_ = builderForValue.build();
                onChanged();
            } else {
                this.cohortDeviceBuilder_.setMessage(builderForValue.build());
            }

            this.codeCase_ = 3;
            return this;
        }

        /**
         * If a non-default cohort device is already active, the two are merged. For example,
         * cohort "a" with device "" merged with cohort "" and device "d" gives cohort "a" and
         * device "d", because the CohortDevice merge copies only non-empty strings. Otherwise
         * value simply becomes the new alternative.
         */
        public Builder mergeCohortDevice(final CohortDevice value) {
            if (this.cohortDeviceBuilder_ == null) {
                if ((this.codeCase_ == 3) && (this.code_ != CohortDevice.getDefaultInstance())) {
                    this.code_ = CohortDevice.newBuilder((CohortDevice) this.code_).mergeFrom(value)
                            .buildPartial();
                } else {
                    this.code_ = value;
                }
                onChanged();
            } else {
                if (this.codeCase_ == 3) {
                    this.cohortDeviceBuilder_.mergeFrom(value);
                } else {
                    this.cohortDeviceBuilder_.setMessage(value);
                }
            }

            this.codeCase_ = 3;
            return this;
        }

        /**
         * Without a nested builder, this acts only when case 3 is active. With one, the nested
         * builder's contents are always emptied, but the case is reset only if the cohort device
         * was the active alternative.
         */
        public Builder clearCohortDevice() {
            if (this.cohortDeviceBuilder_ == null) {
                if (this.codeCase_ == 3) {
                    this.codeCase_ = 0;
                    this.code_ = null;
                    onChanged();
                }
            } else {
                if (this.codeCase_ == 3) {
                    this.codeCase_ = 0;
                    this.code_ = null;
                }
                this.cohortDeviceBuilder_.clear();
            }
            return this;
        }

        /**
         * As a side effect, this switches the oneof to the cohort device and discards any session
         * code or routing id. Edits made through the returned builder show up in this builder's
         * next build.
         */
        public CohortDevice.Builder getCohortDeviceBuilder() {
            return getCohortDeviceFieldBuilder().getBuilder();
        }

        @Override
        public CohortDeviceOrBuilder getCohortDeviceOrBuilder() {
            if ((this.codeCase_ == 3) && (this.cohortDeviceBuilder_ != null)) {
                return this.cohortDeviceBuilder_.getMessageOrBuilder();
            } else {
                if (this.codeCase_ == 3) {
                    return (CohortDevice) this.code_;
                }
                return CohortDevice.getDefaultInstance();
            }
        }

        /**
         * On first use, the nested builder is seeded with the current cohort device, or with the
         * empty default if another alternative was active, which drops that value. code_ is then
         * nulled so the nested builder becomes the only holder of the value. Every call forces
         * case 3 and calls onChanged.
         */
        private SingleFieldBuilderV3<CohortDevice, CohortDevice.Builder, CohortDeviceOrBuilder> getCohortDeviceFieldBuilder() {
            if (this.cohortDeviceBuilder_ == null) {
                if (this.codeCase_ != 3) {
                    this.code_ = CohortDevice.getDefaultInstance();
                }
                this.cohortDeviceBuilder_ = new SingleFieldBuilderV3<CohortDevice, CohortDevice.Builder, CohortDeviceOrBuilder>(
                        (CohortDevice) this.code_, getParentForChildren(), isClean());
                this.code_ = null;
            }
            this.codeCase_ = 3;
            onChanged();
            return this.cohortDeviceBuilder_;
        }

        @Override
        public final Builder setUnknownFields(final UnknownFieldSet unknownFields) {
            return super.setUnknownFields(unknownFields);
        }

        @Override
        public final Builder mergeUnknownFields(final UnknownFieldSet unknownFields) {
            return super.mergeUnknownFields(unknownFields);
        }
    }

    private static final long serialVersionUID = 0L;

    /**
     * Nested message with two string fields, cohort (field 1) and device id (field 2). An empty
     * string is the default value and is left out of the wire form.
     */
    public static final class CohortDevice extends GeneratedMessageV3 implements CohortDeviceOrBuilder {
        public static final int COHORT_FIELD_NUMBER = 1;
        public static final int DEVICE_ID_FIELD_NUMBER = 2;

        /**
         * Each holds a String or ByteString and is swapped between the two forms by the getters.
         * Construction and clear set them to "".
         */
        private volatile Object cohort_ = "";
        private volatile Object deviceId_ = "";

        private CohortDevice(final GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        private CohortDevice() {
            this.cohort_ = "";
            this.deviceId_ = "";
        }

        @SuppressWarnings("unused")
        @Override
        protected Object newInstance(final UnusedPrivateParameter unused) {
            return new CohortDevice();
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return Correlation.internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_CorrelationId_CohortDevice_descriptor;
        }

        @Override
        protected FieldAccessorTable internalGetFieldAccessorTable() {
            return Correlation.internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_CorrelationId_CohortDevice_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(CohortDevice.class, CohortDevice.Builder.class);
        }

        @Override
        public String getCohort() {
            var ref = this.cohort_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                var bs = (ByteString) ref;
                var s = bs.toStringUtf8();
                this.cohort_ = s;
                return s;
            }
        }

        @Override
        public ByteString getCohortBytes() {
            var ref = this.cohort_;
            if (ref instanceof String) {
                var b = ByteString.copyFromUtf8((String) ref);
                this.cohort_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        @Override
        public String getDeviceId() {
            var ref = this.deviceId_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                var bs = (ByteString) ref;
                var s = bs.toStringUtf8();
                this.deviceId_ = s;
                return s;
            }
        }

        @Override
        public ByteString getDeviceIdBytes() {
            var ref = this.deviceId_;
            if (ref instanceof String) {
                var b = ByteString.copyFromUtf8((String) ref);
                this.deviceId_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * -1 means not computed and 1 means initialized; with no required fields, the shown code
         * only ever stores 1.
         */
        private byte memoizedIsInitialized = -1;

        @Override
        public final boolean isInitialized() {
            var isInitialized = this.memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            }
            if (isInitialized == 0) {
                return false;
            }

            this.memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public void writeTo(final CodedOutputStream output) throws IOException {
            if (!GeneratedMessageV3.isStringEmpty(this.cohort_)) {
                GeneratedMessageV3.writeString(output, 1, this.cohort_);
            }
            if (!GeneratedMessageV3.isStringEmpty(this.deviceId_)) {
                GeneratedMessageV3.writeString(output, 2, this.deviceId_);
            }
            getUnknownFields().writeTo(output);
        }

        @Override
        public int getSerializedSize() {
            var size = this.memoizedSize;
            if (size != -1) {
                return size;
            }

            size = 0;
            if (!GeneratedMessageV3.isStringEmpty(this.cohort_)) {
                size += GeneratedMessageV3.computeStringSize(1, this.cohort_);
            }
            if (!GeneratedMessageV3.isStringEmpty(this.deviceId_)) {
                size += GeneratedMessageV3.computeStringSize(2, this.deviceId_);
            }
            size += getUnknownFields().getSerializedSize();
            this.memoizedSize = size;
            return size;
        }

        @Override
        public boolean equals(final Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof CohortDevice)) {
                return super.equals(obj);
            }
            var other = (CohortDevice) obj;

            if (!getCohort().equals(other.getCohort())) {
                return false;
            }
            if (!getDeviceId().equals(other.getDeviceId())) {
                return false;
            }
            if (!getUnknownFields().equals(other.getUnknownFields())) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            if (this.memoizedHashCode != 0) {
                return this.memoizedHashCode;
            }
            var hash = 41;
            hash = (19 * hash) + getDescriptor().hashCode();
            hash = (37 * hash) + 1;
            hash = (53 * hash) + getCohort().hashCode();
            hash = (37 * hash) + 2;
            hash = (53 * hash) + getDeviceId().hashCode();
            hash = (29 * hash) + getUnknownFields().hashCode();
            this.memoizedHashCode = hash;
            return hash;
        }

        /**
         * Each parseFrom overload delegates to this class's PARSER, which builds through
         * CohortDevice.Builder.
         */
        public static CohortDevice parseFrom(final ByteBuffer data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static CohortDevice parseFrom(final ByteBuffer data, final ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static CohortDevice parseFrom(final ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static CohortDevice parseFrom(final ByteString data, final ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static CohortDevice parseFrom(final byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static CohortDevice parseFrom(final byte[] data, final ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static CohortDevice parseFrom(final InputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static CohortDevice parseFrom(final InputStream input,
                                             final ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static CohortDevice parseDelimitedFrom(final InputStream input) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
        }

        public static CohortDevice parseDelimitedFrom(final InputStream input,
                                                      final ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static CohortDevice parseFrom(final CodedInputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static CohortDevice parseFrom(final CodedInputStream input,
                                             final ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        /**
         * Starting from the default instance gives a builder with both strings empty.
         */
        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(final CohortDevice prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        @Override
        public Builder toBuilder() {
            // The default instance is skipped in favour of a plain Builder, since merging it would
            // change nothing.
            return (this == DEFAULT_INSTANCE) ? new Builder() : new Builder().mergeFrom(this);
        }

        @Override
        protected Builder newBuilderForType(final BuilderParent parent) {
            var builder = new Builder(parent);
            return builder;
        }

        /**
         * bitField0_ marks which fields were set: bit 1 for cohort and bit 2 for device id.
         * buildPartial copies only the marked fields into the message.
         */
        public static final class Builder extends GeneratedMessageV3.Builder<Builder>
                implements CohortDeviceOrBuilder {
            public static final Descriptors.Descriptor getDescriptor() {
                return Correlation.internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_CorrelationId_CohortDevice_descriptor;
            }

            @Override
            protected FieldAccessorTable internalGetFieldAccessorTable() {
                return Correlation.internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_CorrelationId_CohortDevice_fieldAccessorTable
                        .ensureFieldAccessorsInitialized(CohortDevice.class, CohortDevice.Builder.class);
            }

            private Builder() {
            }

            private Builder(final BuilderParent parent) {
                super(parent);
            }

            @Override
            public Builder clear() {
                super.clear();
                this.bitField0_ = 0;
                this.cohort_ = "";
                this.deviceId_ = "";
                return this;
            }

            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                return Correlation.internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_CorrelationId_CohortDevice_descriptor;
            }

            @Override
            public CohortDevice getDefaultInstanceForType() {
                return CohortDevice.getDefaultInstance();
            }

            @Override
            public CohortDevice build() {
                var result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            @Override
            public CohortDevice buildPartial() {
                var result = new CohortDevice(this);
                if (this.bitField0_ != 0) {
                    buildPartial0(result);
                }
                onBuilt();
                return result;
            }

            /**
             * Example: when bitField0_ is 2, only the device id is copied, and the result's cohort
             * stays "".
             */
            private void buildPartial0(final CohortDevice result) {
                var fromBitField0_ = this.bitField0_;
                if ((fromBitField0_ & 1) != 0) {
                    result.cohort_ = this.cohort_;
                }
                if ((fromBitField0_ & 2) != 0) {
                    result.deviceId_ = this.deviceId_;
                }
            }

            @Override
            public Builder clone() {
                return super.clone();
            }

            @Override
            public Builder setField(final Descriptors.FieldDescriptor field, final Object value) {
                return super.setField(field, value);
            }

            @Override
            public Builder clearField(final Descriptors.FieldDescriptor field) {
                return super.clearField(field);
            }

            @Override
            public Builder clearOneof(final Descriptors.OneofDescriptor oneof) {
                return super.clearOneof(oneof);
            }

            @Override
            public Builder setRepeatedField(final Descriptors.FieldDescriptor field, final int index,
                                            final Object value) {
                return super.setRepeatedField(field, index, value);
            }

            @Override
            public Builder addRepeatedField(final Descriptors.FieldDescriptor field, final Object value) {
                return super.addRepeatedField(field, value);
            }

            @Override
            public Builder mergeFrom(final Message other) {
                if (other instanceof CohortDevice) {
                    return mergeFrom((CohortDevice) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            /**
             * Only non-empty values overwrite this builder's fields, so an empty string in other
             * cannot clear a value here; clearCohort and clearDeviceId do that. The stored object
             * is shared as-is, whichever form it is in.
             */
            public Builder mergeFrom(final CohortDevice other) {
                if (other == CohortDevice.getDefaultInstance()) {
                    return this;
                }
                if (!other.getCohort().isEmpty()) {
                    this.cohort_ = other.cohort_;
                    this.bitField0_ |= 1;
                    onChanged();
                }
                if (!other.getDeviceId().isEmpty()) {
                    this.deviceId_ = other.deviceId_;
                    this.bitField0_ |= 2;
                    onChanged();
                }
                mergeUnknownFields(other.getUnknownFields());
                onChanged();
                return this;
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            /**
             * Tag 10 is field 1 and tag 18 is field 2, both length-delimited. A field that appears
             * more than once keeps its last value. Tag 0 marks the end of input.
             */
            @Override
            public Builder mergeFrom(final CodedInputStream input, final ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                // A null registry is rejected before reading.
                if (extensionRegistry == null) {
                    throw new NullPointerException();
                }
                try {
                    var done = false;
                    while (!done) {
                        var tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            case 10: {
                                // Invalid UTF-8 throws InvalidProtocolBufferException, and the bit
                                // is not set for the rejected value.
                                this.cohort_ = input.readStringRequireUtf8();
                                this.bitField0_ |= 1;
                                break;
                            } // case 10
                            case 18: {
                                this.deviceId_ = input.readStringRequireUtf8();
                                this.bitField0_ |= 2;
                                break;
                            } // case 18
                            default: {
                                // Unrecognised fields are kept; a false result means an end-group
                                // tag ended this message.
                                if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                                    done = true; // was an endgroup tag
                                }
                                break;
                            } // default:
                        } // switch (tag)
                    } // while (!done)
                } catch (InvalidProtocolBufferException e) {
                    // Rethrows the underlying stream's IOException when the protobuf exception
                    // wraps one.
                    throw e.unwrapIOException();
                } finally {
                    // Notifies any parent builder even after a failure, since fields read before
                    // the error stay in this builder.
                    onChanged();
                } // finally
                return this;
            }

            /**
             * Set-bits for the two fields. Setters and parsing OR a bit in; clear methods AND it
             * out.
             */
            private int bitField0_;

            private Object cohort_ = "";

            @Override
            public String getCohort() {
                var ref = this.cohort_;
                if (!(ref instanceof String)) {
                    var bs = (ByteString) ref;
                    var s = bs.toStringUtf8();
                    this.cohort_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            @Override
            public ByteString getCohortBytes() {
                var ref = this.cohort_;
                if (ref instanceof String) {
                    var b = ByteString.copyFromUtf8((String) ref);
                    this.cohort_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            /**
             * Null is rejected. Setting "" still marks bit 1, and the built value then equals the
             * default.
             */
            public Builder setCohort(final String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.cohort_ = value;
                this.bitField0_ |= 1;
                onChanged();
                return this;
            }

            /**
             * Resets to the default instance's cohort value and clears bit 1, so buildPartial
             * leaves the message's own default in place.
             */
            public Builder clearCohort() {
                this.cohort_ = CohortDevice.getDefaultInstance().getCohort();
                this.bitField0_ = (this.bitField0_ & ~1);
                onChanged();
                return this;
            }

            /**
             * Throws IllegalArgumentException for bytes that are not valid UTF-8, before any field
             * or bit is changed.
             */
            public Builder setCohortBytes(final ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                CohortDevice.checkByteStringIsUtf8(value);
                this.cohort_ = value;
                this.bitField0_ |= 1;
                onChanged();
                return this;
            }

            private Object deviceId_ = "";

            @Override
            public String getDeviceId() {
                var ref = this.deviceId_;
                if (!(ref instanceof String)) {
                    var bs = (ByteString) ref;
                    var s = bs.toStringUtf8();
                    this.deviceId_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            @Override
            public ByteString getDeviceIdBytes() {
                var ref = this.deviceId_;
                if (ref instanceof String) {
                    var b = ByteString.copyFromUtf8((String) ref);
                    this.deviceId_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            /**
             * Null is rejected; the value is stored as a String and bit 2 is marked.
             */
            public Builder setDeviceId(final String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.deviceId_ = value;
                this.bitField0_ |= 2;
                onChanged();
                return this;
            }

            /**
             * Restores the default device id and clears bit 2.
             */
            public Builder clearDeviceId() {
                this.deviceId_ = CohortDevice.getDefaultInstance().getDeviceId();
                this.bitField0_ = (this.bitField0_ & ~2);
                onChanged();
                return this;
            }

            /**
             * Validates UTF-8 first, then stores the bytes unchanged and marks bit 2.
             */
            public Builder setDeviceIdBytes(final ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                CohortDevice.checkByteStringIsUtf8(value);
                this.deviceId_ = value;
                this.bitField0_ |= 2;
                onChanged();
                return this;
            }

            @Override
            public final Builder setUnknownFields(final UnknownFieldSet unknownFields) {
                return super.setUnknownFields(unknownFields);
            }

            @Override
            public final Builder mergeUnknownFields(final UnknownFieldSet unknownFields) {
                return super.mergeUnknownFields(unknownFields);
            }
        }

        private static final long serialVersionUID = 0L;

        /**
         * Shared instance with both strings empty. Getters elsewhere return it when the cohort
         * device is not the active alternative.
         */
        private static final CohortDevice DEFAULT_INSTANCE = new CohortDevice();

        public static CohortDevice getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Parses through a fresh builder. On any failure, the partly built message is attached to
         * the thrown InvalidProtocolBufferException so callers can inspect what was read, and a
         * plain IOException is wrapped into that exception type.
         */
        private static final Parser<CohortDevice> PARSER = new AbstractParser<>() {
            @Override
            public CohortDevice parsePartialFrom(final CodedInputStream input,
                                                 final ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                var builder = newBuilder();
                try {
                    builder.mergeFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    throw e.setUnfinishedMessage(builder.buildPartial());
                } catch (UninitializedMessageException e) {
                    throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
                } catch (IOException e) {
                    throw new InvalidProtocolBufferException(e).setUnfinishedMessage(builder.buildPartial());
                }
                return builder.buildPartial();
            }
        };

        /**
         * Exposes the same PARSER instance that the parseFrom overloads use.
         */
        public static Parser<CohortDevice> parser() {
            return PARSER;
        }

        @Override
        public Parser<CohortDevice> getParserForType() {
            return PARSER;
        }

        @Override
        public CohortDevice getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }
    }

    /**
     * Read-only view shared by the message and its builder, which lets getCohortDeviceOrBuilder
     * return either one.
     */
    public interface CohortDeviceOrBuilder extends MessageOrBuilder {
        String getCohort();

        ByteString getCohortBytes();

        String getDeviceId();

        ByteString getDeviceIdBytes();
    }

    /**
     * Returns the shared empty message with no alternative set.
     */
    public static CorrelationId getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Parses through a fresh builder. A failure carries the partly built message as the unfinished
     * message, and a plain IOException is wrapped into InvalidProtocolBufferException.
     */
    private static final Parser<CorrelationId> PARSER = new AbstractParser<>() {
        @Override
        public CorrelationId parsePartialFrom(final CodedInputStream input,
                                              final ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            Builder builder = newBuilder();
            try {
                builder.mergeFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(builder.buildPartial());
            } catch (UninitializedMessageException e) {
                throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
            } catch (IOException e) {
                throw new InvalidProtocolBufferException(e)
                        .setUnfinishedMessage(builder.buildPartial());
            }
            return builder.buildPartial();
        }
    };

    /**
     * Exposes the same PARSER that the static parseFrom overloads delegate to.
     */
    public static Parser<CorrelationId> parser() {
        return PARSER;
    }

    @Override
    public Parser<CorrelationId> getParserForType() {
        return PARSER;
    }

    @Override
    public CorrelationId getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }
}
