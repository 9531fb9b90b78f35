/*
 * Holds an optional start and end Timestamp as protobuf fields 1 and 2, and handles their binary
 * encoding, parsing, equality and hashing, with a mutable Builder for construction. Parsing always
 * runs through PARSER: it creates a Builder, feeds the tag stream to Builder.mergeFrom, and
 * returns buildPartial. buildPartial copies only the fields whose presence bits are set into a
 * fresh instance. Presence lives in bitField0_ (1 for start, 2 for end), and writeTo,
 * getSerializedSize, equals and hashCode consider only present fields. Size and hash are cached in
 * the instance after their first computation.
 */
package com.obsatro.dcas.cloud;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.Timestamp;
import com.google.protobuf.TimestampOrBuilder;
import com.google.protobuf.UninitializedMessageException;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class TimeWindow extends GeneratedMessageV3 implements TimeWindowOrBuilder {
   /**
    * Presence bits: value 1 means start is set and value 2 means end is set. Getters return the
    * default Timestamp when a field is unset, so the has methods are the only way to tell an unset
    * field from one explicitly set to the default.
    */
   private int bitField0_;
   public static final int START_FIELD_NUMBER = 1;
   /**
    * Stays null unless Builder.buildPartial0 copies a value in; getStart and getStartOrBuilder
    * substitute the default Timestamp for null.
    */
   private Timestamp start_;
   public static final int END_FIELD_NUMBER = 2;
   private Timestamp end_;
   /**
    * -1 means not yet computed; isInitialized replaces it with 1 on its first call.
    */
   private byte memoizedIsInitialized;
   private static final long serialVersionUID = 0L;
   /**
    * Shared empty instance; newBuilder starts from it, and Builder.mergeFrom(TimeWindow) treats it
    * as a no-op by identity.
    */
   private static final TimeWindow DEFAULT_INSTANCE = new TimeWindow();
   private static final Parser<TimeWindow> PARSER = new AbstractParser<TimeWindow>() {
      // Each failure path attaches the fields read so far through buildPartial, so callers can
      // inspect a partial message; plain IOExceptions are wrapped into
      // InvalidProtocolBufferException.
      public TimeWindow parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         TimeWindow.Builder builder = TimeWindow.newBuilder();

         try {
            builder.mergeFrom(input, extensionRegistry);
         } catch (InvalidProtocolBufferException e) {
            throw e.setUnfinishedMessage(builder.buildPartial());
         } catch (UninitializedMessageException e) {
            throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
         } catch (IOException e) {
            throw (new InvalidProtocolBufferException(e)).setUnfinishedMessage(builder.buildPartial());
         }

         // No initialization check happens here; whatever mergeFrom read is returned as is.
         return builder.buildPartial();
      }
   };

   private TimeWindow(GeneratedMessageV3.Builder<?> builder) {
      super(builder);
      this.memoizedIsInitialized = -1;
   }

   private TimeWindow() {
      this.memoizedIsInitialized = -1;
   }

   protected Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
      return new TimeWindow();
   }

   public static final Descriptors.Descriptor getDescriptor() {
      return CloudDcas.internal_static_tomtom_protobuf_dcas_cloud_TimeWindow_descriptor;
   }

   protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
      return CloudDcas.internal_static_tomtom_protobuf_dcas_cloud_TimeWindow_fieldAccessorTable.ensureFieldAccessorsInitialized(TimeWindow.class, Builder.class);
   }

   public boolean hasStart() {
      return (this.bitField0_ & 1) != 0;
   }

   /**
    * Never returns null: an unset field yields the default Timestamp, which is why hasStart must
    * be checked to detect absence.
    */
   public Timestamp getStart() {
      return this.start_ == null ? Timestamp.getDefaultInstance() : this.start_;
   }

   public TimestampOrBuilder getStartOrBuilder() {
      return this.start_ == null ? Timestamp.getDefaultInstance() : this.start_;
   }

   public boolean hasEnd() {
      return (this.bitField0_ & 2) != 0;
   }

   public Timestamp getEnd() {
      return this.end_ == null ? Timestamp.getDefaultInstance() : this.end_;
   }

   public TimestampOrBuilder getEndOrBuilder() {
      return this.end_ == null ? Timestamp.getDefaultInstance() : this.end_;
   }

   /**
    * With no required fields, the first call caches 1 and returns true, and later calls return the
    * cached value.
    */
   public final boolean isInitialized() {
      byte isInitialized = this.memoizedIsInitialized;
      if (isInitialized == 1) {
         return true;
      } else if (isInitialized == 0) {
         return false;
      } else {
         this.memoizedIsInitialized = 1;
         return true;
      }
   }

   /**
    * Writes start, then end, then any unknown fields kept from parsing. A present field is written
    * even if it equals the default; for example, start set to the default Timestamp becomes the
    * two bytes 0x0A 0x00, the tag and then a zero length.
    */
   public void writeTo(CodedOutputStream output) throws IOException {
      if ((this.bitField0_ & 1) != 0) {
         output.writeMessage(1, this.getStart());
      }

      if ((this.bitField0_ & 2) != 0) {
         output.writeMessage(2, this.getEnd());
      }

      this.getUnknownFields().writeTo(output);
   }

   /**
    * memoizedSize comes from the base class, where -1 means not computed. It must count exactly
    * what writeTo emits: the two-byte example there yields 2.
    */
   public int getSerializedSize() {
      int size = this.memoizedSize;
      if (size != -1) {
         return size;
      } else {
         size = 0;
         if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputStream.computeMessageSize(1, this.getStart());
         }

         if ((this.bitField0_ & 2) != 0) {
            size += CodedOutputStream.computeMessageSize(2, this.getEnd());
         }

         size += this.getUnknownFields().getSerializedSize();
         this.memoizedSize = size;
         return size;
      }
   }

   /**
    * Presence is compared before values, so a window whose start is set to the default Timestamp
    * is not equal to one with no start. Unknown fields must match too.
    */
   public boolean equals(Object obj) {
      if (obj == this) {
         return true;
      } else if (!(obj instanceof TimeWindow)) {
         return super.equals(obj);
      } else {
         TimeWindow other = (TimeWindow)obj;
         if (this.hasStart() != other.hasStart()) {
            return false;
         } else {
            if (this.hasStart() && !this.getStart().equals(other.getStart())) {
               return false;
            }

            if (this.hasEnd() != other.hasEnd()) {
               return false;
            } else {
               if (this.hasEnd() && !this.getEnd().equals(other.getEnd())) {
                  return false;
               }

               return this.getUnknownFields().equals(other.getUnknownFields());
            }
         }
      }
   }

   /**
    * Zero in memoizedHashCode means not computed. Each present field mixes in its field number
    * before its value, so the same Timestamp used as start or as end gives different hashes.
    */
   public int hashCode() {
      if (this.memoizedHashCode != 0) {
         return this.memoizedHashCode;
      } else {
         int hash = 41;
         hash = 19 * hash + getDescriptor().hashCode();
         if (this.hasStart()) {
            hash = 37 * hash + 1;
            hash = 53 * hash + this.getStart().hashCode();
         }

         if (this.hasEnd()) {
            hash = 37 * hash + 2;
            hash = 53 * hash + this.getEnd().hashCode();
         }

         hash = 29 * hash + this.getUnknownFields().hashCode();
         this.memoizedHashCode = hash;
         return hash;
      }
   }

   /**
    * All parseFrom overloads delegate to PARSER. The ByteBuffer, ByteString and byte[] forms
    * report bad input as InvalidProtocolBufferException.
    */
   public static TimeWindow parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
   }

   public static TimeWindow parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
   }

   public static TimeWindow parseFrom(ByteString data) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
   }

   public static TimeWindow parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
   }

   public static TimeWindow parseFrom(byte[] data) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
   }

   public static TimeWindow parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
   }

   /**
    * parseWithIOException lets the stream's own IOException reach the caller instead of wrapping
    * it.
    */
   public static TimeWindow parseFrom(InputStream input) throws IOException {
      return GeneratedMessageV3.parseWithIOException(PARSER, input);
   }

   public static TimeWindow parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
   }

   /**
    * Reads a varint length prefix first and then exactly that many bytes, so several messages can
    * follow one another on one stream.
    */
   public static TimeWindow parseDelimitedFrom(InputStream input) throws IOException {
      return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
   }

   public static TimeWindow parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
   }

   public static TimeWindow parseFrom(CodedInputStream input) throws IOException {
      return GeneratedMessageV3.parseWithIOException(PARSER, input);
   }

   public static TimeWindow parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
   }

   public Builder newBuilderForType() {
      return newBuilder();
   }

   public static Builder newBuilder() {
      // toBuilder on the default instance skips the merge, so this yields an empty builder.
      return DEFAULT_INSTANCE.toBuilder();
   }

   public static Builder newBuilder(TimeWindow prototype) {
      // The prototype's present fields are merged into an empty builder, which amounts to copying
      // them.
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
   }

   public Builder toBuilder() {
      // Merging the default instance would copy nothing, so that case returns a fresh builder
      // directly.
      return this == DEFAULT_INSTANCE ? new Builder() : (new Builder()).mergeFrom(this);
   }

   protected Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
      Builder builder = new Builder(parent);
      return builder;
   }

   public static TimeWindow getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   public static Parser<TimeWindow> parser() {
      return PARSER;
   }

   public Parser<TimeWindow> getParserForType() {
      return PARSER;
   }

   public TimeWindow getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
   }

   /**
    * Holds each field either as a plain Timestamp or, once a nested builder is requested, inside a
    * SingleFieldBuilderV3. getStartFieldBuilder and getEndFieldBuilder move the plain value into
    * the nested builder and null it, so only one of the two holds the value at a time.
    */
   public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements TimeWindowOrBuilder {
      private int bitField0_;
      private Timestamp start_;
      /**
       * Created lazily by getStartFieldBuilder; while non-null it is the source of truth for
       * start.
       */
      private SingleFieldBuilderV3<Timestamp, Timestamp.Builder, TimestampOrBuilder> startBuilder_;
      private Timestamp end_;
      private SingleFieldBuilderV3<Timestamp, Timestamp.Builder, TimestampOrBuilder> endBuilder_;

      public static final Descriptors.Descriptor getDescriptor() {
         return CloudDcas.internal_static_tomtom_protobuf_dcas_cloud_TimeWindow_descriptor;
      }

      protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
         return CloudDcas.internal_static_tomtom_protobuf_dcas_cloud_TimeWindow_fieldAccessorTable.ensureFieldAccessorsInitialized(TimeWindow.class, Builder.class);
      }

      private Builder() {
         this.maybeForceBuilderInitialization();
      }

      private Builder(GeneratedMessageV3.BuilderParent parent) {
         super(parent);
         this.maybeForceBuilderInitialization();
      }

      private void maybeForceBuilderInitialization() {
         // When the base class flag alwaysUseFieldBuilders is set, both nested builders are
         // created up front instead of on demand.
         if (TimeWindow.alwaysUseFieldBuilders) {
            this.getStartFieldBuilder();
            this.getEndFieldBuilder();
         }

      }

      /**
       * Besides resetting the presence bits, it disposes any nested builders so they stop
       * reporting changes to this builder.
       */
      public Builder clear() {
         super.clear();
         this.bitField0_ = 0;
         this.start_ = null;
         if (this.startBuilder_ != null) {
            this.startBuilder_.dispose();
            this.startBuilder_ = null;
         }

         this.end_ = null;
         if (this.endBuilder_ != null) {
            this.endBuilder_.dispose();
            this.endBuilder_ = null;
         }

         return this;
      }

      public Descriptors.Descriptor getDescriptorForType() {
         return CloudDcas.internal_static_tomtom_protobuf_dcas_cloud_TimeWindow_descriptor;
      }

      public TimeWindow getDefaultInstanceForType() {
         return TimeWindow.getDefaultInstance();
      }

      public TimeWindow build() {
         TimeWindow result = this.buildPartial();
         // isInitialized on TimeWindow always returns true, so in practice this exception is not
         // thrown.
         if (!result.isInitialized()) {
            throw newUninitializedMessageException(result);
         } else {
            return result;
         }
      }

      public TimeWindow buildPartial() {
         TimeWindow result = new TimeWindow(this);
         // With no bits set, nothing is copied and the result keeps null fields, which its getters
         // show as defaults.
         if (this.bitField0_ != 0) {
            this.buildPartial0(result);
         }

         this.onBuilt();
         return result;
      }

      /**
       * Copies only the fields whose bits are set, taking the nested builder's built value when it
       * exists, since the plain field is null then. For example, bitField0_ = 3 copies both fields
       * and leaves the result's bits at 3.
       */
      private void buildPartial0(TimeWindow result) {
         int from_bitField0_ = this.bitField0_;
         int to_bitField0_ = 0;
         if ((from_bitField0_ & 1) != 0) {
            result.start_ = this.startBuilder_ == null ? this.start_ : this.startBuilder_.build();
            to_bitField0_ |= 1;
         }

         if ((from_bitField0_ & 2) != 0) {
            result.end_ = this.endBuilder_ == null ? this.end_ : this.endBuilder_.build();
            to_bitField0_ |= 2;
         }

         result.bitField0_ |= to_bitField0_;
      }

      public Builder clone() {
         return super.clone();
      }

      public Builder setField(Descriptors.FieldDescriptor field, Object value) {
         return super.setField(field, value);
      }

      public Builder clearField(Descriptors.FieldDescriptor field) {
         return super.clearField(field);
      }

      public Builder clearOneof(Descriptors.OneofDescriptor oneof) {
         return super.clearOneof(oneof);
      }

      public Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
         return super.setRepeatedField(field, index, value);
      }

      public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
         return super.addRepeatedField(field, value);
      }

      public Builder mergeFrom(com.google.protobuf.Message other) {
         // A TimeWindow goes through the typed merge below; any other message falls back to the
         // base class's descriptor-based merge.
         if (other instanceof TimeWindow) {
            return this.mergeFrom((TimeWindow)other);
         } else {
            super.mergeFrom(other);
            return this;
         }
      }

      /**
       * Present fields are merged into existing values, not swapped in. For example, an existing
       * start with seconds 5 merged with a start holding only nanos 7 becomes seconds 5 and nanos
       * 7.
       */
      public Builder mergeFrom(TimeWindow other) {
         if (other == TimeWindow.getDefaultInstance()) {
            return this;
         } else {
            if (other.hasStart()) {
               this.mergeStart(other.getStart());
            }

            if (other.hasEnd()) {
               this.mergeEnd(other.getEnd());
            }

            this.mergeUnknownFields(other.getUnknownFields());
            this.onChanged();
            return this;
         }
      }

      public final boolean isInitialized() {
         return true;
      }

      /**
       * Reads tags until tag 0, which marks end of input. A tag is field number times 8 plus the
       * wire type, so 10 is field 1 and 18 is field 2, both length-delimited. Each field is read
       * into its nested builder, so a field that appears twice is merged rather than replaced.
       * Other tags are kept as unknown fields, and parsing stops when parseUnknownField returns
       * false.
       */
      public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
         if (extensionRegistry == null) {
            // A null registry is rejected before any input is consumed.
            throw new NullPointerException();
         } else {
            boolean done = false;

            try {
               while(!done) {
                  int tag = input.readTag();
                  switch(tag) {
                  case 0:
                     done = true;
                     break;
                  case 10:
                     input.readMessage(this.getStartFieldBuilder().getBuilder(), extensionRegistry);
                     this.bitField0_ |= 1;
                     break;
                  case 18:
                     input.readMessage(this.getEndFieldBuilder().getBuilder(), extensionRegistry);
                     this.bitField0_ |= 2;
                     break;
                  default:
                     if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                        done = true;
                     }
                  }
               }
            } catch (InvalidProtocolBufferException e) {
               // If the protobuf exception wraps an IOException, that underlying exception is
               // thrown instead.
               throw e.unwrapIOException();
            } finally {
               // Runs even on failure, so changes already made to the builder are still reported
               // to any parent.
               this.onChanged();
            }

            return this;
         }
      }

      public boolean hasStart() {
         return (this.bitField0_ & 1) != 0;
      }

      /**
       * Reads from the nested builder when one exists, because start_ has been nulled in that
       * case.
       */
      public Timestamp getStart() {
         if (this.startBuilder_ == null) {
            return this.start_ == null ? Timestamp.getDefaultInstance() : this.start_;
         } else {
            return this.startBuilder_.getMessage();
         }
      }

      /**
       * Replaces the whole value without merging; null is rejected on the plain path before any
       * state changes.
       */
      public Builder setStart(Timestamp value) {
         if (this.startBuilder_ == null) {
            if (value == null) {
               throw new NullPointerException();
            }

            this.start_ = value;
         } else {
            this.startBuilder_.setMessage(value);
         }

         this.bitField0_ |= 1;
         this.onChanged();
         return this;
      }

      /**
       * Stores a built snapshot, so later changes to builderForValue do not reach this builder.
       */
      public Builder setStart(Timestamp.Builder builderForValue) {
         if (this.startBuilder_ == null) {
            this.start_ = builderForValue.build();
         } else {
            this.startBuilder_.setMessage(builderForValue.build());
         }

         this.bitField0_ |= 1;
         this.onChanged();
         return this;
      }

      /**
       * Merges only when a non-default start is already present; otherwise the value is stored as
       * is. For example, with no start set, the value becomes start_ directly; with start seconds
       * 5 already set, getStartBuilder moves it into a nested builder and merges there.
       */
      public Builder mergeStart(Timestamp value) {
         if (this.startBuilder_ == null) {
            if ((this.bitField0_ & 1) != 0 && this.start_ != null && this.start_ != Timestamp.getDefaultInstance()) {
               this.getStartBuilder().mergeFrom(value);
            } else {
               this.start_ = value;
            }
         } else {
            this.startBuilder_.mergeFrom(value);
         }

         // The bit and change notice are issued here when the value was stored in start_; the
         // getStartBuilder path sets the bit itself.
         if (this.start_ != null) {
            this.bitField0_ |= 1;
            this.onChanged();
         }

         return this;
      }

      public Builder clearStart() {
         // -2 is every bit except 1, so only the start bit is cleared.
         this.bitField0_ &= -2;
         this.start_ = null;
         if (this.startBuilder_ != null) {
            this.startBuilder_.dispose();
            this.startBuilder_ = null;
         }

         this.onChanged();
         return this;
      }

      public Timestamp.Builder getStartBuilder() {
         // Marks start present even if the caller never changes the returned builder, so writeTo
         // will emit it as an empty message.
         this.bitField0_ |= 1;
         this.onChanged();
         return this.getStartFieldBuilder().getBuilder();
      }

      public TimestampOrBuilder getStartOrBuilder() {
         if (this.startBuilder_ != null) {
            // Returns a live view without building a copy.
            return this.startBuilder_.getMessageOrBuilder();
         } else {
            return this.start_ == null ? Timestamp.getDefaultInstance() : this.start_;
         }
      }

      private SingleFieldBuilderV3<Timestamp, Timestamp.Builder, TimestampOrBuilder> getStartFieldBuilder() {
         if (this.startBuilder_ == null) {
            // Seeds the nested builder with the current value, or the default, then nulls start_
            // so the nested builder is the only holder.
            this.startBuilder_ = new SingleFieldBuilderV3<>(this.getStart(), this.getParentForChildren(), this.isClean());
            this.start_ = null;
         }

         return this.startBuilder_;
      }

      public boolean hasEnd() {
         return (this.bitField0_ & 2) != 0;
      }

      public Timestamp getEnd() {
         if (this.endBuilder_ == null) {
            return this.end_ == null ? Timestamp.getDefaultInstance() : this.end_;
         } else {
            return this.endBuilder_.getMessage();
         }
      }

      /**
       * Same steps as setStart, with presence bit 2.
       */
      public Builder setEnd(Timestamp value) {
         if (this.endBuilder_ == null) {
            if (value == null) {
               throw new NullPointerException();
            }

            this.end_ = value;
         } else {
            this.endBuilder_.setMessage(value);
         }

         this.bitField0_ |= 2;
         this.onChanged();
         return this;
      }

      /**
       * Stores a built snapshot of builderForValue, as setStart(Timestamp.Builder) does.
       */
      public Builder setEnd(Timestamp.Builder builderForValue) {
         if (this.endBuilder_ == null) {
            this.end_ = builderForValue.build();
         } else {
            this.endBuilder_.setMessage(builderForValue.build());
         }

         this.bitField0_ |= 2;
         this.onChanged();
         return this;
      }

      /**
       * Same rules as mergeStart: merges into a present non-default end, otherwise stores the
       * value directly.
       */
      public Builder mergeEnd(Timestamp value) {
         if (this.endBuilder_ == null) {
            if ((this.bitField0_ & 2) != 0 && this.end_ != null && this.end_ != Timestamp.getDefaultInstance()) {
               this.getEndBuilder().mergeFrom(value);
            } else {
               this.end_ = value;
            }
         } else {
            this.endBuilder_.mergeFrom(value);
         }

         if (this.end_ != null) {
            this.bitField0_ |= 2;
            this.onChanged();
         }

         return this;
      }

      public Builder clearEnd() {
         // -3 is every bit except 2, so only the end bit is cleared.
         this.bitField0_ &= -3;
         this.end_ = null;
         if (this.endBuilder_ != null) {
            this.endBuilder_.dispose();
            this.endBuilder_ = null;
         }

         this.onChanged();
         return this;
      }

      public Timestamp.Builder getEndBuilder() {
         // Marks end present as a side effect, like getStartBuilder.
         this.bitField0_ |= 2;
         this.onChanged();
         return this.getEndFieldBuilder().getBuilder();
      }

      public TimestampOrBuilder getEndOrBuilder() {
         if (this.endBuilder_ != null) {
            return this.endBuilder_.getMessageOrBuilder();
         } else {
            return this.end_ == null ? Timestamp.getDefaultInstance() : this.end_;
         }
      }

      /**
       * Moves the current end value into a new nested builder and nulls end_, as
       * getStartFieldBuilder does for start.
       */
      private SingleFieldBuilderV3<Timestamp, Timestamp.Builder, TimestampOrBuilder> getEndFieldBuilder() {
         if (this.endBuilder_ == null) {
            this.endBuilder_ = new SingleFieldBuilderV3<>(this.getEnd(), this.getParentForChildren(), this.isClean());
            this.end_ = null;
         }

         return this.endBuilder_;
      }

      /**
       * Delegates to the base class; final, so subclasses cannot change how unknown fields are
       * stored.
       */
      public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
         return super.setUnknownFields(unknownFields);
      }

      public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
         return super.mergeUnknownFields(unknownFields);
      }
   }
}
