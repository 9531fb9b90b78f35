/*
 * Defines the DataStore protocol buffer message and its two nested messages, DiskSpaceUsed and
 * NavigationTileStoreConfiguration; each comes with a read interface, a Builder, a static PARSER
 * and a shared DEFAULT_INSTANCE. Data comes in through a Builder's setters and merges, or through
 * PARSER, which runs a CodedInputStream through a fresh Builder's tag loop. buildPartial then
 * copies the set fields into a message and converts the Builder's presence bits into the message's
 * own bitField0_ layout. writeTo and getSerializedSize emit a nested message only when its
 * presence bit is set and an enum only when it differs from its unknown constant, then append the
 * preserved unknown fields. Size and hash code are memoized on first use, so a built message must
 * not change afterwards. In each Builder a nested value lives either in a plain field or in a
 * lazily created SingleFieldBuilderV3, and every Builder getter checks the field builder first.
 */
package com.obsatro.trace.fcd.ingest.sensoris;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.Int32Value;
import com.google.protobuf.Int32ValueOrBuilder;
import com.google.protobuf.Int64Value;
import com.google.protobuf.Int64ValueOrBuilder;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.StringValue;
import com.google.protobuf.StringValueOrBuilder;
import com.google.protobuf.UninitializedMessageException;
import com.google.protobuf.UnknownFieldSet;
import com.obsatro.trace.fcd.event.codes.navsdk.OnlineDataEvent;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

import org.sensoris.types.base.EventEnvelope;
import org.sensoris.types.base.EventEnvelopeOrBuilder;

/**
 * Top-level message with four fields: envelope (1), event type enum (2), tile-store configuration
 * (3) and disk usage (4). Instances are built by Builder or PARSER and then only read; the
 * memoized size and hash below depend on that.
 */
public final class DataStore extends GeneratedMessageV3
    implements
    DataStoreOrBuilder {

  /**
   * Java serialization version stamp, held at zero here and in each nested message class.
   */
  private static final long serialVersionUID = 0L;
  /**
   * 
   *
   * <pre>
   * Gives the DataStore event type.
   * </pre>
   *
   * <code>.com.obsatro.trace.fcd.event.codes.datastore.DataStore.DataStoreEventType data_store_event_type = 2;</code>
   * @return The enum numeric value on the wire for dataStoreEventType.
   */
  @Override
  public int getDataStoreEventTypeValue() {
    // Returns the stored number unchecked. A wire value with no matching constant still comes back
    // here as the raw number, while the typed getter below maps it to UNRECOGNIZED.
    return dataStoreEventType_;
  }
  /**
   * 
   *
   * <pre>
   * Gives the DataStore event type.
   * </pre>
   *
   * <code>.com.obsatro.trace.fcd.event.codes.datastore.DataStore.DataStoreEventType data_store_event_type = 2;</code>
   * @return The dataStoreEventType.
   */
  @Override public com.obsatro.trace.fcd.event.codes.datastore.DataStore.DataStoreEventType getDataStoreEventType() {
    // The enum type is written fully qualified because the simple name DataStore inside this class
    // means this message, not the class in the event codes package that owns DataStoreEventType.
    // forNumber gives null for a number with no constant, and the next line turns that into
    // UNRECOGNIZED so null never escapes.
    com.obsatro.trace.fcd.event.codes.datastore.DataStore.DataStoreEventType result = com.obsatro.trace.fcd.event.codes.datastore.DataStore.DataStoreEventType.forNumber(dataStoreEventType_);
    return result == null ? com.obsatro.trace.fcd.event.codes.datastore.DataStore.DataStoreEventType.UNRECOGNIZED : result;
  }
  /**
   * Field number 2; hashCode mixes this constant in ahead of the enum value.
   */
  public static final int DATA_STORE_EVENT_TYPE_FIELD_NUMBER = 2;
  /**
   * Held as the raw wire int rather than as the enum, so numbers the enum does not know survive
   * parsing, equals, hashCode and reserialization unchanged. The message keeps no presence bit for
   * it; writeTo decides whether to emit it by comparing it with the unknown constant's number.
   */
  private int dataStoreEventType_;

  /**
   * 
   *
   * <pre>
   * Gives the DataStore navigation tile store configuration
   * </pre>
   *
   * <code>.com.obsatro.trace.fcd.ingest.sensorisextension.DataStore.NavigationTileStoreConfiguration navigation_tile_store_configuration = 3;</code>
   * @return Whether the navigationTileStoreConfiguration field is set.
   */
  @Override
  public boolean hasNavigationTileStoreConfiguration() {
    // Bit 0x2 of the message's bitField0_ marks this field. The Builder tracks the same field with
    // bit 0x4, and buildPartial0 shifts it down by one position because the event type takes a
    // Builder bit but no message bit.
    return ((bitField0_ & 0x00000002) != 0);
  }
  /**
   * 
   *
   * <pre>
   * Gives the DataStore navigation tile store configuration
   * </pre>
   *
   * <code>.com.obsatro.trace.fcd.ingest.sensorisextension.DataStore.NavigationTileStoreConfiguration navigation_tile_store_configuration = 3;</code>
   * @return The navigationTileStoreConfiguration.
   */
  @Override
  public NavigationTileStoreConfiguration getNavigationTileStoreConfiguration() {
    // Does not return null: an absent field yields NavigationTileStoreConfiguration's shared
    // default instance, so callers must use hasNavigationTileStoreConfiguration to tell an absent
    // field from one set to an empty value.
    return navigationTileStoreConfiguration_ == null ? NavigationTileStoreConfiguration.getDefaultInstance() : navigationTileStoreConfiguration_;
  }
  /**
   * 
   *
   * <pre>
   * Gives the DataStore navigation tile store configuration
   * </pre>
   *
   * <code>.com.obsatro.trace.fcd.ingest.sensorisextension.DataStore.NavigationTileStoreConfiguration navigation_tile_store_configuration = 3;</code>
   */
  @Override
  public NavigationTileStoreConfigurationOrBuilder getNavigationTileStoreConfigurationOrBuilder() {
    // On a built message the OrBuilder view is the same immutable object the plain getter returns;
    // there is no live builder behind it.
    return navigationTileStoreConfiguration_ == null ? NavigationTileStoreConfiguration.getDefaultInstance() : navigationTileStoreConfiguration_;
  }
  /**
   * Field number 3, mixed into hashCode only when the field is present.
   */
  public static final int NAVIGATION_TILE_STORE_CONFIGURATION_FIELD_NUMBER = 3;
  /**
   * Null when absent; buildPartial0 fills it only when the Builder's bit 0x4 is set.
   */
  private NavigationTileStoreConfiguration navigationTileStoreConfiguration_;

  /**
   * 
   *
   * <pre>
   * Gives the DataStore disk space that is being used.
   * </pre>
   *
   * <code>.com.obsatro.trace.fcd.ingest.sensorisextension.DataStore.DiskSpaceUsed disk_space_used = 4;</code>
   * @return Whether the diskSpaceUsed field is set.
   */
  @Override
  public boolean hasDiskSpaceUsed() {
    // Bit 0x4 of the message's bitField0_, matching Builder bit 0x8 after buildPartial0's
    // translation.
    return ((bitField0_ & 0x00000004) != 0);
  }
  /**
   * 
   *
   * <pre>
   * Gives the DataStore disk space that is being used.
   * </pre>
   *
   * <code>.com.obsatro.trace.fcd.ingest.sensorisextension.DataStore.DiskSpaceUsed disk_space_used = 4;</code>
   * @return The diskSpaceUsed.
   */
  @Override
  public DiskSpaceUsed getDiskSpaceUsed() {
    // Falls back to DiskSpaceUsed.DEFAULT_INSTANCE, whose fields are all absent and whose data
    // type number is 0, when nothing was set.
    return diskSpaceUsed_ == null ? DiskSpaceUsed.getDefaultInstance() : diskSpaceUsed_;
  }
  /**
   * 
   *
   * <pre>
   * Gives the DataStore disk space that is being used.
   * </pre>
   *
   * <code>.com.obsatro.trace.fcd.ingest.sensorisextension.DataStore.DiskSpaceUsed disk_space_used = 4;</code>
   */
  @Override
  public DiskSpaceUsedOrBuilder getDiskSpaceUsedOrBuilder() {
    return diskSpaceUsed_ == null ? DiskSpaceUsed.getDefaultInstance() : diskSpaceUsed_;
  }
  /**
   * Field number 4, used by hashCode; writeTo and getSerializedSize use the literal 4 directly.
   */
  public static final int DISK_SPACE_USED_FIELD_NUMBER = 4;
  /**
   * Null when absent; when present it holds a DiskSpaceUsed produced by its Builder or by parsing.
   */
  private DiskSpaceUsed diskSpaceUsed_;

  /**
   * Tri-state cache for isInitialized: -1 means not yet computed, 1 means initialized, 0 means
   * not. The code shown here only ever stores -1 or 1.
   */
  private byte memoizedIsInitialized = -1;

  /**
   * Called only from Builder.buildPartial. The base constructor takes over the Builder's unknown
   * fields; the event type is reset to 0 here and is overwritten by buildPartial0 only when the
   * Builder's event-type bit is set.
   */
  private DataStore(GeneratedMessageV3.Builder<?> builder) {
    super(builder);

    dataStoreEventType_ = 0;
    memoizedIsInitialized = -1;
  }
  /**
   * No-argument form, used for DEFAULT_INSTANCE and newInstance. All nested fields stay null, so
   * each getter falls back to the nested type's default instance.
   */
  private DataStore() {
    memoizedIsInitialized = -1;
    dataStoreEventType_ = 0;
  }

  /**
   * Library hook for creating a blank instance reflectively. It returns a new empty message, not
   * the shared DEFAULT_INSTANCE.
   */
  @Override
  @SuppressWarnings({"unused"})
  protected Object newInstance(
      UnusedPrivateParameter unused) {
    return new DataStore();
  }

  /**
   * The descriptor is held by DataStoreOuterClass. hashCode mixes its hash in, and the field
   * accessor table below is keyed to it, so both depend on that class being loaded.
   */
  public static final Descriptors.Descriptor
      getDescriptor() {
    return DataStoreOuterClass.internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_DataStore_descriptor;
  }

  /**
   * ensureFieldAccessorsInitialized binds the reflective accessors to this class and its Builder
   * on first use and returns the same table afterwards. This lets reflective get and set work on a
   * DataStore without going through the typed methods.
   */
  @Override
  protected FieldAccessorTable
      internalGetFieldAccessorTable() {
    return DataStoreOuterClass.internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_DataStore_fieldAccessorTable
        .ensureFieldAccessorsInitialized(
            DataStore.class, DataStore.Builder.class);
  }

  /**
   * Presence bits for the message: 0x1 envelope, 0x2 tile-store configuration, 0x4 disk usage. The
   * enum field has no bit because its presence is judged by value.
   */
  private int bitField0_;
  /**
   * Field number 1, used by hashCode when the envelope is present.
   */
  public static final int ENVELOPE_FIELD_NUMBER = 1;
  /**
   * Null when no envelope was set; getEnvelope then supplies EventEnvelope's default instance.
   */
  private EventEnvelope envelope_;
  /**
   * 
   *
   * <pre>
   * Optional attribute(s) for the DataStore message class.
   * </pre>
   *
   * <code>.org.sensoris.types.base.EventEnvelope envelope = 1;</code>
   * @return Whether the envelope field is set.
   */
  @Override
  public boolean hasEnvelope() {
    // Bit 0x1 stands for the envelope in both the message and the Builder, so buildPartial0 copies
    // this bit without shifting it.
    return ((bitField0_ & 0x00000001) != 0);
  }
  /**
   * 
   *
   * <pre>
   * Optional attribute(s) for the DataStore message class.
   * </pre>
   *
   * <code>.org.sensoris.types.base.EventEnvelope envelope = 1;</code>
   * @return The envelope.
   */
  @Override
  public EventEnvelope getEnvelope() {
    // A present but empty envelope and an absent one both return a default-valued object here;
    // only hasEnvelope tells them apart.
    return envelope_ == null ? EventEnvelope.getDefaultInstance() : envelope_;
  }
  /**
   * 
   *
   * <pre>
   * Optional attribute(s) for the DataStore message class.
   * </pre>
   *
   * <code>.org.sensoris.types.base.EventEnvelope envelope = 1;</code>
   */
  @Override
  public EventEnvelopeOrBuilder getEnvelopeOrBuilder() {
    return envelope_ == null ? EventEnvelope.getDefaultInstance() : envelope_;
  }

  /**
   * Reads the memo first. With no required fields to check, the first call stores 1 and returns
   * true, and later calls return true from the cache.
   */
  @Override
  public final boolean isInitialized() {
    byte isInitialized = memoizedIsInitialized;
    if (isInitialized == 1) return true;
    if (isInitialized == 0) return false;

    memoizedIsInitialized = 1;
    return true;
  }

  /**
   * Writes fields in ascending field-number order 1, 2, 3, 4 and then the unknown fields, matching
   * what getSerializedSize counts. writeMessage prefixes each nested message with its length,
   * which comes from that nested message's own memoized getSerializedSize.
   */
  @Override
  public void writeTo(CodedOutputStream output)
                      throws IOException {
    if (((bitField0_ & 0x00000001) != 0)) {
      // Tag byte 10 (field 1 shifted left three, ORed with length-delimited type 2), then the
      // length, then the envelope bytes.
      output.writeMessage(1, getEnvelope());
    }
    // The event type is skipped whenever it equals the unknown constant's number. After a round
    // trip, a value explicitly set to that constant cannot be told apart from one never set.
    if (dataStoreEventType_ != com.obsatro.trace.fcd.event.codes.datastore.DataStore.DataStoreEventType.UNKNOWN_DATA_STORE_EVENT_TYPE.getNumber()) {
      output.writeEnum(2, dataStoreEventType_);
    }
    if (((bitField0_ & 0x00000002) != 0)) {
      output.writeMessage(3, getNavigationTileStoreConfiguration());
    }
    if (((bitField0_ & 0x00000004) != 0)) {
      output.writeMessage(4, getDiskSpaceUsed());
    }
    // Unknown fields captured during parsing are written back verbatim, so fields this class does
    // not list pass through it without loss.
    getUnknownFields().writeTo(output);
  }

  /**
   * memoizedSize starts at -1, meaning not computed. Example: a message holding only an empty
   * envelope counts 1 tag byte, 1 length byte and 0 payload bytes, so the size is 2 plus any
   * unknown fields.
   */
  @Override
  public int getSerializedSize() {
    int size = memoizedSize;
    if (size != -1) return size;

    size = 0;
    if (((bitField0_ & 0x00000001) != 0)) {
      size += CodedOutputStream
        .computeMessageSize(1, getEnvelope());
    }
    // computeEnumSize charges one tag byte for field 2 plus the varint of the value. A wire value
    // of 3 costs 2 bytes, 300 costs 3, and a negative value costs 11, because negative int32
    // values are sign-extended to ten varint bytes.
    if (dataStoreEventType_ != com.obsatro.trace.fcd.event.codes.datastore.DataStore.DataStoreEventType.UNKNOWN_DATA_STORE_EVENT_TYPE.getNumber()) {
      size += CodedOutputStream
        .computeEnumSize(2, dataStoreEventType_);
    }
    if (((bitField0_ & 0x00000002) != 0)) {
      size += CodedOutputStream
        .computeMessageSize(3, getNavigationTileStoreConfiguration());
    }
    if (((bitField0_ & 0x00000004) != 0)) {
      size += CodedOutputStream
        .computeMessageSize(4, getDiskSpaceUsed());
    }
    size += getUnknownFields().getSerializedSize();
    // Cached on the message, so the size stays correct only while the message is unchanged; nested
    // sizes are cached the same way inside each nested message.
    memoizedSize = size;
    return size;
  }

  /**
   * Checks presence before values, so an absent envelope does not equal a present empty one, even
   * though both getters return default-valued objects.
   */
  @Override
  public boolean equals(final Object obj) {
    if (obj == this) {
     return true;
    }
    // Objects of any other type go to the library's generic comparison rather than being rejected
    // here.
    if (!(obj instanceof DataStore)) {
      return super.equals(obj);
    }
    DataStore other = (DataStore) obj;

    if (hasEnvelope() != other.hasEnvelope()) return false;
    if (hasEnvelope()) {
      if (!getEnvelope()
          .equals(other.getEnvelope())) return false;
    }
    // Compares raw numbers, so two messages holding different unrecognized enum values are unequal
    // even though both typed getters would report UNRECOGNIZED.
    if (dataStoreEventType_ != other.dataStoreEventType_) return false;
    if (hasNavigationTileStoreConfiguration() != other.hasNavigationTileStoreConfiguration()) return false;
    if (hasNavigationTileStoreConfiguration()) {
      if (!getNavigationTileStoreConfiguration()
          .equals(other.getNavigationTileStoreConfiguration())) return false;
    }
    if (hasDiskSpaceUsed() != other.hasDiskSpaceUsed()) return false;
    if (hasDiskSpaceUsed()) {
      if (!getDiskSpaceUsed()
          .equals(other.getDiskSpaceUsed())) return false;
    }
    // Unknown fields count toward equality: two messages with identical known fields but different
    // preserved unknown bytes are unequal.
    if (!getUnknownFields().equals(other.getUnknownFields())) return false;
    return true;
  }

  /**
   * Builds the hash as a running polynomial: start at 41, fold in the descriptor with factor 19,
   * then for each contributing field fold in its number with 37 and its value's hash with 53, and
   * finish with the unknown fields at factor 29.
   */
  @Override
  public int hashCode() {
    // Zero stands for "not computed", so a message whose mixed hash happens to be 0 is rehashed on
    // every call; the value returned does not change.
    if (memoizedHashCode != 0) {
      return memoizedHashCode;
    }
    int hash = 41;
    // Mixing in the descriptor keeps messages of different types with the same field contents from
    // hashing alike.
    hash = (19 * hash) + getDescriptor().hashCode();
    if (hasEnvelope()) {
      hash = (37 * hash) + ENVELOPE_FIELD_NUMBER;
      hash = (53 * hash) + getEnvelope().hashCode();
    }
    // The enum is mixed in even when it is 0, unlike the message fields, which contribute only
    // when present. equals treats it the same way, so equal messages still hash equally.
    hash = (37 * hash) + DATA_STORE_EVENT_TYPE_FIELD_NUMBER;
    hash = (53 * hash) + dataStoreEventType_;
    if (hasNavigationTileStoreConfiguration()) {
      hash = (37 * hash) + NAVIGATION_TILE_STORE_CONFIGURATION_FIELD_NUMBER;
      hash = (53 * hash) + getNavigationTileStoreConfiguration().hashCode();
    }
    if (hasDiskSpaceUsed()) {
      hash = (37 * hash) + DISK_SPACE_USED_FIELD_NUMBER;
      hash = (53 * hash) + getDiskSpaceUsed().hashCode();
    }
    hash = (29 * hash) + getUnknownFields().hashCode();
    memoizedHashCode = hash;
    return hash;
  }

  /**
   * Every parseFrom overload hands its input to PARSER, which fills a fresh Builder. The library's
   * parseFrom then checks isInitialized, which this class answers with true; malformed bytes raise
   * InvalidProtocolBufferException.
   */
  public static DataStore parseFrom(
      ByteBuffer data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  /**
   * The overloads that take extensionRegistry pass it down to the nested readMessage calls. The
   * Builder's stream merge rejects a null registry with NullPointerException.
   */
  public static DataStore parseFrom(
      ByteBuffer data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static DataStore parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static DataStore parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static DataStore parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static DataStore parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  /**
   * parseWithIOException reports stream failures as plain IOException instead of wrapping them in
   * InvalidProtocolBufferException, so callers can tell bad bytes from a failed read.
   */
  public static DataStore parseFrom(InputStream input)
      throws IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input);
  }
  public static DataStore parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input, extensionRegistry);
  }

  /**
   * Reads a varint length prefix and then parses exactly that many bytes, so several messages can
   * be read one after another from one stream. At a clean end of stream the library returns null
   * instead of a message.
   */
  public static DataStore parseDelimitedFrom(InputStream input)
      throws IOException {
    return GeneratedMessageV3
        .parseDelimitedWithIOException(PARSER, input);
  }

  public static DataStore parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageV3
        .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
  }
  /**
   * Parses from the stream's current position and advances it; the caller keeps ownership of the
   * CodedInputStream.
   */
  public static DataStore parseFrom(
      CodedInputStream input)
      throws IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input);
  }
  public static DataStore parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input, extensionRegistry);
  }

  /**
   * Lets library code that holds only a message instance ask for a matching empty Builder.
   */
  @Override
  public Builder newBuilderForType() { return newBuilder(); }
  public static Builder newBuilder() {
    // Goes through DEFAULT_INSTANCE.toBuilder(), which takes the short path to a new empty Builder
    // without a merge.
    return DEFAULT_INSTANCE.toBuilder();
  }
  public static Builder newBuilder(DataStore prototype) {
    // Same as newBuilder().mergeFrom(prototype): message fields are merged recursively and the
    // enum is copied only if nonzero, so the new Builder starts as a field-by-field copy of the
    // prototype.
    return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }
  @Override
  public Builder toBuilder() {
    // The identity test against DEFAULT_INSTANCE skips a pointless merge; any other message is
    // merged field by field into a new Builder, so later edits to the Builder leave this message
    // untouched.
    return this == DEFAULT_INSTANCE
        ? new Builder() : new Builder().mergeFrom(this);
  }

  /**
   * Used when this message sits inside another builder: the new Builder reports its edits to the
   * given parent.
   */
  @Override
  protected Builder newBuilderForType(
      BuilderParent parent) {
    Builder builder = new Builder(parent);
    return builder;
  }

  /**
   * Created in the static block ahead of PARSER, so newBuilder, which PARSER calls, finds it set.
   * Getters fall back to it, and mergeFrom and toBuilder compare against it by identity.
   */
  private static final DataStore DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new DataStore();
  }

  public static DataStore getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  /**
   * Single shared parser for DataStore, returned by parser() and getParserForType() and used by
   * every parseFrom overload.
   */
  private static final Parser<DataStore>
      PARSER = new AbstractParser<DataStore>() {
    @Override
    public DataStore parsePartialFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      // Parsing starts from an empty Builder, so fields absent from the input keep their defaults
      // in the result.
      Builder builder = newBuilder();
      try {
        builder.mergeFrom(input, extensionRegistry);
      } catch (InvalidProtocolBufferException e) {
        // On failure the fields read so far are attached to the exception through
        // setUnfinishedMessage, so a caller can inspect what was decoded before the error.
        throw e.setUnfinishedMessage(builder.buildPartial());
      } catch (UninitializedMessageException e) {
        // A missing-required-field failure becomes InvalidProtocolBufferException, so parse
        // callers face a single checked exception type.
        throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
      } catch (IOException e) {
        // Any other I/O failure during the read is wrapped the same way, keeping the partial
        // message attached.
        throw new InvalidProtocolBufferException(e)
            .setUnfinishedMessage(builder.buildPartial());
      }
      // buildPartial skips the initialization check; the library's parseFrom performs that check
      // on the returned message.
      return builder.buildPartial();
    }
  };

  /**
   * Static access to the same PARSER instance; callers can use it with the library's parsing
   * helpers directly.
   */
  public static Parser<DataStore> parser() {
    return PARSER;
  }

  @Override
  public Parser<DataStore> getParserForType() {
    return PARSER;
  }

  @Override
  public DataStore getDefaultInstanceForType() {
    return DEFAULT_INSTANCE;
  }

  /**
   * Read-only view shared by DiskSpaceUsed and its Builder, so code that only reads these fields
   * can accept either one.
   */
  public interface DiskSpaceUsedOrBuilder extends
      MessageOrBuilder {

    /**
     * 
     *
     * <pre>
     * Gives all data type.
     * </pre>
     *
     * <code>.com.obsatro.trace.fcd.event.codes.navsdk.OnlineDataEvent.DataType data_type = 1;</code>
     * @return The enum numeric value on the wire for dataType.
     */
    int getDataTypeValue();
    /**
     * 
     *
     * <pre>
     * Gives all data type.
     * </pre>
     *
     * <code>.com.obsatro.trace.fcd.event.codes.navsdk.OnlineDataEvent.DataType data_type = 1;</code>
     * @return The dataType.
     */
    OnlineDataEvent.DataType getDataType();

    /**
     * 
     *
     * <pre>
     * Gives the size used of the cache.
     * </pre>
     *
     * <code>.google.protobuf.Int64Value in_cache_size_bytes = 2;</code>
     * @return Whether the inCacheSizeBytes field is set.
     */
    boolean hasInCacheSizeBytes();
    /**
     * 
     *
     * <pre>
     * Gives the size used of the cache.
     * </pre>
     *
     * <code>.google.protobuf.Int64Value in_cache_size_bytes = 2;</code>
     * @return The inCacheSizeBytes.
     */
    Int64Value getInCacheSizeBytes();
    /**
     * 
     *
     * <pre>
     * Gives the size used of the cache.
     * </pre>
     *
     * <code>.google.protobuf.Int64Value in_cache_size_bytes = 2;</code>
     */
    Int64ValueOrBuilder getInCacheSizeBytesOrBuilder();

    /**
     * 
     *
     * <pre>
     * Gives the size consumed on disk of the cache.
     * </pre>
     *
     * <code>.google.protobuf.Int64Value on_disk_size_bytes = 3;</code>
     * @return Whether the onDiskSizeBytes field is set.
     */
    boolean hasOnDiskSizeBytes();
    /**
     * 
     *
     * <pre>
     * Gives the size consumed on disk of the cache.
     * </pre>
     *
     * <code>.google.protobuf.Int64Value on_disk_size_bytes = 3;</code>
     * @return The onDiskSizeBytes.
     */
    Int64Value getOnDiskSizeBytes();
    /**
     * 
     *
     * <pre>
     * Gives the size consumed on disk of the cache.
     * </pre>
     *
     * <code>.google.protobuf.Int64Value on_disk_size_bytes = 3;</code>
     */
    Int64ValueOrBuilder getOnDiskSizeBytesOrBuilder();

    /**
     * 
     *
     * <pre>
     * Gives the configured maximum cache size.
     * </pre>
     *
     * <code>.google.protobuf.Int64Value configured_max_size_bytes = 4;</code>
     * @return Whether the configuredMaxSizeBytes field is set.
     */
    boolean hasConfiguredMaxSizeBytes();
    /**
     * 
     *
     * <pre>
     * Gives the configured maximum cache size.
     * </pre>
     *
     * <code>.google.protobuf.Int64Value configured_max_size_bytes = 4;</code>
     * @return The configuredMaxSizeBytes.
     */
    Int64Value getConfiguredMaxSizeBytes();
    /**
     * 
     *
     * <pre>
     * Gives the configured maximum cache size.
     * </pre>
     *
     * <code>.google.protobuf.Int64Value configured_max_size_bytes = 4;</code>
     */
    Int64ValueOrBuilder getConfiguredMaxSizeBytesOrBuilder();

    /**
     * 
     *
     * <pre>
     * Gives the number of data instances for the reported type.
     * </pre>
     *
     * <code>.google.protobuf.Int64Value count = 5;</code>
     * @return Whether the count field is set.
     */
    boolean hasCount();
    /**
     * 
     *
     * <pre>
     * Gives the number of data instances for the reported type.
     * </pre>
     *
     * <code>.google.protobuf.Int64Value count = 5;</code>
     * @return The count.
     */
    Int64Value getCount();
    /**
     * 
     *
     * <pre>
     * Gives the number of data instances for the reported type.
     * </pre>
     *
     * <code>.google.protobuf.Int64Value count = 5;</code>
     */
    Int64ValueOrBuilder getCountOrBuilder();
  }
  /**
   * 
   *
   * <pre>
   * Holds the DataStore disk space used information.
   * </pre>
   *
   * Protobuf type {@code com.obsatro.trace.fcd.ingest.sensoris.DataStore.DiskSpaceUsed}
   */
  public static final class DiskSpaceUsed extends
      GeneratedMessageV3 implements
      DiskSpaceUsedOrBuilder {

    /**
     * Serialization version stamp for DiskSpaceUsed, held at zero like the outer class's.
     */
    private static final long serialVersionUID = 0L;

    /**
     * Same tri-state memo as the outer message: -1 unknown, 1 true; this class stores no 0.
     */
    private byte memoizedIsInitialized = -1;

    /**
     * Called only from DiskSpaceUsed.Builder.buildPartial. The data type is reset to 0 here and
     * overwritten by buildPartial0 only when the Builder's bit 0x1 is set.
     */
    private DiskSpaceUsed(GeneratedMessageV3.Builder<?> builder) {
      super(builder);

      dataType_ = 0;
      memoizedIsInitialized = -1;
    }
    /**
     * No-argument form behind DEFAULT_INSTANCE and newInstance; all four size wrappers stay null.
     */
    private DiskSpaceUsed() {
      memoizedIsInitialized = -1;
      dataType_ = 0;
    }

    /**
     * Library hook for a blank DiskSpaceUsed; it returns a fresh instance, not DEFAULT_INSTANCE.
     */
    @Override
    @SuppressWarnings({"unused"})
    protected Object newInstance(
        UnusedPrivateParameter unused) {
      return new DiskSpaceUsed();
    }

    /**
     * Nested descriptor held by DataStoreOuterClass; hashCode below mixes in its hash.
     */
    public static final Descriptors.Descriptor
        getDescriptor() {
      return DataStoreOuterClass.internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_DataStore_DiskSpaceUsed_descriptor;
    }

    /**
     * Binds reflective accessors for DiskSpaceUsed and its Builder on first call; later calls
     * reuse the same table.
     */
    @Override
    protected FieldAccessorTable
        internalGetFieldAccessorTable() {
      return DataStoreOuterClass.internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_DataStore_DiskSpaceUsed_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              DiskSpaceUsed.class, DiskSpaceUsed.Builder.class);
    }

    /**
     * Message presence bits: 0x1 in-cache size, 0x2 on-disk size, 0x4 configured maximum, 0x8
     * count. The data type takes no bit; its presence is judged by value.
     */
    private int bitField0_;
    /**
     * Field number 1; hashCode uses the literal 1 in its place.
     */
    public static final int DATA_TYPE_FIELD_NUMBER = 1;
    /**
     * Raw enum number, kept as an int so values OnlineDataEvent.DataType does not define are
     * preserved through parse and serialization.
     */
    private int dataType_;
    /**
     * 
     *
     * <pre>
     * Gives all data type.
     * </pre>
     *
     * <code>.com.obsatro.trace.fcd.event.codes.navsdk.OnlineDataEvent.DataType data_type = 1;</code>
     * @return The enum numeric value on the wire for dataType.
     */
    @Override public int getDataTypeValue() {
      // Returns the number as stored, including values the enum has no constant for.
      return dataType_;
    }
    /**
     * 
     *
     * <pre>
     * Gives all data type.
     * </pre>
     *
     * <code>.com.obsatro.trace.fcd.event.codes.navsdk.OnlineDataEvent.DataType data_type = 1;</code>
     * @return The dataType.
     */
    @Override public OnlineDataEvent.DataType getDataType() {
      // forNumber gives null for an unlisted number; UNRECOGNIZED is substituted so callers do not
      // receive null.
      OnlineDataEvent.DataType result = OnlineDataEvent.DataType.forNumber(dataType_);
      return result == null ? OnlineDataEvent.DataType.UNRECOGNIZED : result;
    }

    /**
     * Field number 2 for the in-cache size wrapper.
     */
    public static final int IN_CACHE_SIZE_BYTES_FIELD_NUMBER = 2;
    /**
     * A wrapper message rather than a plain int64, so a size explicitly reported as 0 stays
     * distinct from a size never reported. With value 0 the field still has its bit and is written
     * as an empty nested message of 2 bytes: 1 tag byte and 1 length byte.
     */
    private Int64Value inCacheSizeBytes_;
    /**
     * 
     *
     * <pre>
     * Gives the size used of the cache.
     * </pre>
     *
     * <code>.google.protobuf.Int64Value in_cache_size_bytes = 2;</code>
     * @return Whether the inCacheSizeBytes field is set.
     */
    @Override
    public boolean hasInCacheSizeBytes() {
      // Message bit 0x1, which corresponds to Builder bit 0x2.
      return ((bitField0_ & 0x00000001) != 0);
    }
    /**
     * 
     *
     * <pre>
     * Gives the size used of the cache.
     * </pre>
     *
     * <code>.google.protobuf.Int64Value in_cache_size_bytes = 2;</code>
     * @return The inCacheSizeBytes.
     */
    @Override
    public Int64Value getInCacheSizeBytes() {
      // An unset field yields Int64Value's default instance, whose value reads as 0; check
      // hasInCacheSizeBytes before trusting a 0.
      return inCacheSizeBytes_ == null ? Int64Value.getDefaultInstance() : inCacheSizeBytes_;
    }
    /**
     * 
     *
     * <pre>
     * Gives the size used of the cache.
     * </pre>
     *
     * <code>.google.protobuf.Int64Value in_cache_size_bytes = 2;</code>
     */
    @Override
    public Int64ValueOrBuilder getInCacheSizeBytesOrBuilder() {
      return inCacheSizeBytes_ == null ? Int64Value.getDefaultInstance() : inCacheSizeBytes_;
    }

    /**
     * Field number 3 for the on-disk size wrapper.
     */
    public static final int ON_DISK_SIZE_BYTES_FIELD_NUMBER = 3;
    /**
     * Null until set; present sizes live in an immutable Int64Value.
     */
    private Int64Value onDiskSizeBytes_;
    /**
     * 
     *
     * <pre>
     * Gives the size consumed on disk of the cache.
     * </pre>
     *
     * <code>.google.protobuf.Int64Value on_disk_size_bytes = 3;</code>
     * @return Whether the onDiskSizeBytes field is set.
     */
    @Override
    public boolean hasOnDiskSizeBytes() {
      // Message bit 0x2, which corresponds to Builder bit 0x4.
      return ((bitField0_ & 0x00000002) != 0);
    }
    /**
     * 
     *
     * <pre>
     * Gives the size consumed on disk of the cache.
     * </pre>
     *
     * <code>.google.protobuf.Int64Value on_disk_size_bytes = 3;</code>
     * @return The onDiskSizeBytes.
     */
    @Override
    public Int64Value getOnDiskSizeBytes() {
      return onDiskSizeBytes_ == null ? Int64Value.getDefaultInstance() : onDiskSizeBytes_;
    }
    /**
     * 
     *
     * <pre>
     * Gives the size consumed on disk of the cache.
     * </pre>
     *
     * <code>.google.protobuf.Int64Value on_disk_size_bytes = 3;</code>
     */
    @Override
    public Int64ValueOrBuilder getOnDiskSizeBytesOrBuilder() {
      return onDiskSizeBytes_ == null ? Int64Value.getDefaultInstance() : onDiskSizeBytes_;
    }

    /**
     * Field number 4 for the configured maximum wrapper.
     */
    public static final int CONFIGURED_MAX_SIZE_BYTES_FIELD_NUMBER = 4;
    /**
     * Null when no maximum was reported; the getter below then returns a default-valued wrapper.
     */
    private Int64Value configuredMaxSizeBytes_;
    /**
     * 
     *
     * <pre>
     * Gives the configured maximum cache size.
     * </pre>
     *
     * <code>.google.protobuf.Int64Value configured_max_size_bytes = 4;</code>
     * @return Whether the configuredMaxSizeBytes field is set.
     */
    @Override
    public boolean hasConfiguredMaxSizeBytes() {
      // Message bit 0x4, which corresponds to Builder bit 0x8.
      return ((bitField0_ & 0x00000004) != 0);
    }
    /**
     * 
     *
     * <pre>
     * Gives the configured maximum cache size.
     * </pre>
     *
     * <code>.google.protobuf.Int64Value configured_max_size_bytes = 4;</code>
     * @return The configuredMaxSizeBytes.
     */
    @Override
    public Int64Value getConfiguredMaxSizeBytes() {
      return configuredMaxSizeBytes_ == null ? Int64Value.getDefaultInstance() : configuredMaxSizeBytes_;
    }
    /**
     * 
     *
     * <pre>
     * Gives the configured maximum cache size.
     * </pre>
     *
     * <code>.google.protobuf.Int64Value configured_max_size_bytes = 4;</code>
     */
    @Override
    public Int64ValueOrBuilder getConfiguredMaxSizeBytesOrBuilder() {
      return configuredMaxSizeBytes_ == null ? Int64Value.getDefaultInstance() : configuredMaxSizeBytes_;
    }

    /**
     * Field number 5 for the instance count wrapper.
     */
    public static final int COUNT_FIELD_NUMBER = 5;
    /**
     * Null when absent, so the wrapper's presence separates "count of zero" from "no count".
     */
    private Int64Value count_;
    /**
     * 
     *
     * <pre>
     * Gives the number of data instances for the reported type.
     * </pre>
     *
     * <code>.google.protobuf.Int64Value count = 5;</code>
     * @return Whether the count field is set.
     */
    @Override
    public boolean hasCount() {
      // Message bit 0x8, which corresponds to Builder bit 0x10.
      return ((bitField0_ & 0x00000008) != 0);
    }
    /**
     * 
     *
     * <pre>
     * Gives the number of data instances for the reported type.
     * </pre>
     *
     * <code>.google.protobuf.Int64Value count = 5;</code>
     * @return The count.
     */
    @Override
    public Int64Value getCount() {
      return count_ == null ? Int64Value.getDefaultInstance() : count_;
    }
    /**
     * 
     *
     * <pre>
     * Gives the number of data instances for the reported type.
     * </pre>
     *
     * <code>.google.protobuf.Int64Value count = 5;</code>
     */
    @Override
    public Int64ValueOrBuilder getCountOrBuilder() {
      return count_ == null ? Int64Value.getDefaultInstance() : count_;
    }

    /**
     * No required fields, so the first call records 1 and returns true, and later calls come back
     * through the cache.
     */
    @Override
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      memoizedIsInitialized = 1;
      return true;
    }

    /**
     * Set in the static block ahead of PARSER, so PARSER's use of newBuilder finds it ready; the
     * outer getters fall back to it.
     */
    private static final DiskSpaceUsed DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new DiskSpaceUsed();
    }

    /**
     * Parser for DiskSpaceUsed, shared by its parseFrom overloads and by parser().
     */
    private static final Parser<DiskSpaceUsed>
        PARSER = new AbstractParser<DiskSpaceUsed>() {
      @Override
      public DiskSpaceUsed parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        // Parsing starts from an empty DiskSpaceUsed Builder, and failures attach the partly read
        // message to the exception exactly as the outer parser does.
        DiskSpaceUsed.Builder builder = DiskSpaceUsed.newBuilder();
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
     * Writes fields 1 through 5 in order, then the unknown fields, so the bytes match
     * getSerializedSize.
     */
    @Override
    public void writeTo(CodedOutputStream output)
                        throws IOException {
      // The data type is emitted only when it differs from the UNKNOWN_DOWNLOAD_TYPE number, as
      // tag 8 (field 1, varint type 0) followed by the value's varint.
      if (dataType_ != OnlineDataEvent.DataType.UNKNOWN_DOWNLOAD_TYPE.getNumber()) {
        output.writeEnum(1, dataType_);
      }
      // The literal masks 1, 2, 4 and 8 are the message's bit layout from bitField0_, not the
      // Builder's, which sits one position higher.
      if (((bitField0_ & 1) != 0)) {
        output.writeMessage(2, getInCacheSizeBytes());
      }
      if (((bitField0_ & 2) != 0)) {
        output.writeMessage(3, getOnDiskSizeBytes());
      }
      if (((bitField0_ & 4) != 0)) {
        output.writeMessage(4, getConfiguredMaxSizeBytes());
      }
      if (((bitField0_ & 8) != 0)) {
        output.writeMessage(5, getCount());
      }
      // Preserved unknown fields follow the known ones, exactly as they were parsed.
      getUnknownFields().writeTo(output);
    }

    /**
     * Cached after the first call. Example: with only count present, holding value 5, the inner
     * wrapper is 1 tag byte plus 1 varint byte, 2 in all; the outer field adds 1 tag and 1 length
     * byte, giving 4 plus unknown fields.
     */
    @Override
    public int getSerializedSize() {
      int size = memoizedSize;
      if (size != -1) return size;

      size = 0;
      // The same value test as writeTo decides whether the enum is counted, keeping the size in
      // step with the bytes written.
      if (dataType_ != OnlineDataEvent.DataType.UNKNOWN_DOWNLOAD_TYPE.getNumber()) {
        size += CodedOutputStream.computeEnumSize(1, dataType_);
      }
      if (((bitField0_ & 1) != 0)) {
        size += CodedOutputStream.computeMessageSize(2, getInCacheSizeBytes());
      }
      if (((bitField0_ & 2) != 0)) {
        size += CodedOutputStream.computeMessageSize(3, getOnDiskSizeBytes());
      }
      if (((bitField0_ & 4) != 0)) {
        size += CodedOutputStream.computeMessageSize(4, getConfiguredMaxSizeBytes());
      }
      if (((bitField0_ & 8) != 0)) {
        size += CodedOutputStream.computeMessageSize(5, getCount());
      }
      size += getUnknownFields().getSerializedSize();
      // Safe to memoize only because a built DiskSpaceUsed is not modified afterwards.
      memoizedSize = size;
      return size;
    }

    /**
     * Field-by-field comparison: the raw data type number first, then presence and value for each
     * of the four wrappers, then unknown fields.
     */
    @Override
    public boolean equals(final Object obj) {
      if (obj == this) {
       return true;
      }
      if (!(obj instanceof DiskSpaceUsed)) {
        return super.equals(obj);
      }
      DiskSpaceUsed other = (DiskSpaceUsed) obj;

      // Compared as raw numbers, so two different unrecognized data types are unequal.
      if (dataType_ != other.dataType_) return false;
      // Presence must match before values are compared; an absent wrapper and a present wrapper
      // holding 0 are unequal.
      if (hasInCacheSizeBytes() != other.hasInCacheSizeBytes()) return false;
      if (hasInCacheSizeBytes()) {
        if (!getInCacheSizeBytes()
            .equals(other.getInCacheSizeBytes())) return false;
      }
      if (hasOnDiskSizeBytes() != other.hasOnDiskSizeBytes()) return false;
      if (hasOnDiskSizeBytes()) {
        if (!getOnDiskSizeBytes()
            .equals(other.getOnDiskSizeBytes())) return false;
      }
      if (hasConfiguredMaxSizeBytes() != other.hasConfiguredMaxSizeBytes()) return false;
      if (hasConfiguredMaxSizeBytes()) {
        if (!getConfiguredMaxSizeBytes()
            .equals(other.getConfiguredMaxSizeBytes())) return false;
      }
      if (hasCount() != other.hasCount()) return false;
      if (hasCount()) {
        if (!getCount()
            .equals(other.getCount())) return false;
      }
      // Unknown fields take part in equality here as in the outer message.
      if (!getUnknownFields().equals(other.getUnknownFields())) return false;
      return true;
    }

    /**
     * Same mixing scheme as the outer message, with the field numbers 1 to 5 written as literals
     * that equal the *_FIELD_NUMBER constants.
     */
    @Override
    public int hashCode() {
      // A zero memo means "not yet hashed"; a genuine hash of 0 is recomputed on each call.
      if (memoizedHashCode != 0) {
        return memoizedHashCode;
      }
      int hash = 41;
      hash = (19 * hash) + getDescriptor().hashCode();
      hash = (37 * hash) + 1;
      // The data type is mixed in even at 0, mirroring equals, which compares it unconditionally.
      hash = (53 * hash) + dataType_;
      if (hasInCacheSizeBytes()) {
        hash = (37 * hash) + 2;
        hash = (53 * hash) + getInCacheSizeBytes().hashCode();
      }
      if (hasOnDiskSizeBytes()) {
        hash = (37 * hash) + 3;
        hash = (53 * hash) + getOnDiskSizeBytes().hashCode();
      }
      if (hasConfiguredMaxSizeBytes()) {
        hash = (37 * hash) + 4;
        hash = (53 * hash) + getConfiguredMaxSizeBytes().hashCode();
      }
      if (hasCount()) {
        hash = (37 * hash) + 5;
        hash = (53 * hash) + getCount().hashCode();
      }
      hash = (29 * hash) + getUnknownFields().hashCode();
      memoizedHashCode = hash;
      return hash;
    }

    /**
     * All DiskSpaceUsed parse overloads route to PARSER, as in the outer class.
     */
    public static DiskSpaceUsed parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static DiskSpaceUsed parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static DiskSpaceUsed parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static DiskSpaceUsed parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static DiskSpaceUsed parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static DiskSpaceUsed parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    /**
     * IOException from the stream propagates as is rather than being wrapped.
     */
    public static DiskSpaceUsed parseFrom(java.io.InputStream input)
        throws IOException {
      return com.google.protobuf.GeneratedMessageV3
          .parseWithIOException(PARSER, input);
    }
    public static DiskSpaceUsed parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return com.google.protobuf.GeneratedMessageV3
          .parseWithIOException(PARSER, input, extensionRegistry);
    }

    /**
     * Reads one length-prefixed DiskSpaceUsed; the library returns null at a clean end of stream.
     */
    public static DiskSpaceUsed parseDelimitedFrom(java.io.InputStream input)
        throws IOException {
      return com.google.protobuf.GeneratedMessageV3
          .parseDelimitedWithIOException(PARSER, input);
    }

    public static DiskSpaceUsed parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return com.google.protobuf.GeneratedMessageV3
          .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }
    public static DiskSpaceUsed parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws IOException {
      return com.google.protobuf.GeneratedMessageV3
          .parseWithIOException(PARSER, input);
    }
    public static DiskSpaceUsed parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return com.google.protobuf.GeneratedMessageV3
          .parseWithIOException(PARSER, input, extensionRegistry);
    }

    @Override
    public Builder newBuilderForType() { return newBuilder(); }
    /**
     * Starts from DEFAULT_INSTANCE.toBuilder(), which returns an empty Builder without merging.
     */
    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    /**
     * Produces an empty Builder and merges the prototype into it; the data type is copied only
     * when it is nonzero.
     */
    public static Builder newBuilder(DiskSpaceUsed prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }
    @Override
    public Builder toBuilder() {
      // Identity with DEFAULT_INSTANCE skips the merge; other instances are copied into a fresh
      // Builder.
      return this == DEFAULT_INSTANCE
          ? new Builder() : new Builder().mergeFrom(this);
    }

    /**
     * Builder used when DiskSpaceUsed is edited in place inside a DataStore.Builder; edits notify
     * that parent.
     */
    @Override
    protected Builder newBuilderForType(
        BuilderParent parent) {
      Builder builder = new Builder(parent);
      return builder;
    }

    public static DiskSpaceUsed getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    public static Parser<DiskSpaceUsed> parser() {
      return PARSER;
    }

    @Override
    public Parser<DiskSpaceUsed> getParserForType() {
      return PARSER;
    }

    @Override
    public DiskSpaceUsed getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }

    /**
     * Mutable counterpart of DiskSpaceUsed. Its bits are 0x1 data type, 0x2 in-cache size, 0x4
     * on-disk size, 0x8 configured maximum and 0x10 count, one position above the message's bits
     * because the data type also takes a bit here.
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageV3.Builder<Builder> implements
        DiskSpaceUsedOrBuilder {

      /**
       * Builder-side presence mask with the five-bit layout described on the class; buildPartial0
       * converts it to the message's four-bit layout.
       */
      private int bitField0_;

      /**
       * Raw data type number; 0 until set or parsed.
       */
      private int dataType_ = 0;

      /**
       * Each nested size is held either in its plain field or, once its SingleFieldBuilderV3
       * exists, only inside that field builder; creating the field builder nulls the plain field.
       */
      private Int64Value count_;
      private com.google.protobuf.SingleFieldBuilderV3<
          Int64Value, Int64Value.Builder, Int64ValueOrBuilder> countBuilder_;
      private Int64Value configuredMaxSizeBytes_;
      private com.google.protobuf.SingleFieldBuilderV3<
          Int64Value, Int64Value.Builder, Int64ValueOrBuilder> configuredMaxSizeBytesBuilder_;
      private Int64Value inCacheSizeBytes_;
      private com.google.protobuf.SingleFieldBuilderV3<
          Int64Value, Int64Value.Builder, Int64ValueOrBuilder> inCacheSizeBytesBuilder_;
      private Int64Value onDiskSizeBytes_;
      private com.google.protobuf.SingleFieldBuilderV3<
          Int64Value, Int64Value.Builder, Int64ValueOrBuilder> onDiskSizeBytesBuilder_;

      /**
       * Same descriptor as DiskSpaceUsed.getDescriptor, exposed on the Builder for reflective use.
       */
      public static final Descriptors.Descriptor getDescriptor() {
        return DataStoreOuterClass.internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_DataStore_DiskSpaceUsed_descriptor;
      }

      /**
       * Accessor table shared with the message class, bound to this Builder class for reflective
       * field access.
       */
      @Override
      protected com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
          internalGetFieldAccessorTable() {
        return DataStoreOuterClass.internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_DataStore_DiskSpaceUsed_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                DiskSpaceUsed.class, Builder.class);
      }

      /**
       * Standalone Builder with no parent, reached through newBuilder and toBuilder.
       */
      private Builder() {
        maybeForceBuilderInitialization();
      }

      /**
       * Builder attached to a parent builder, which receives change notices through onChanged.
       */
      private Builder(
          BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }

      /**
       * When the library's alwaysUseFieldBuilders flag is on, creates all four nested field
       * builders at construction, so edits go through field builders from the start.
       */
      private void maybeForceBuilderInitialization() {
        if (com.google.protobuf.GeneratedMessageV3.alwaysUseFieldBuilders) {
          getInCacheSizeBytesFieldBuilder();
          getOnDiskSizeBytesFieldBuilder();
          getConfiguredMaxSizeBytesFieldBuilder();
          getCountFieldBuilder();
        }
      }

      /**
       * Drops the bits first, then each nested value. dispose detaches each field builder from
       * this parent, so later edits through a previously handed-out nested builder no longer reach
       * this Builder.
       */
      @Override
      public Builder clear() {
        super.clear();
        bitField0_ = 0;
        dataType_ = 0;
        inCacheSizeBytes_ = null;
        if (inCacheSizeBytesBuilder_ != null) {
          inCacheSizeBytesBuilder_.dispose();
          inCacheSizeBytesBuilder_ = null;
        }
        onDiskSizeBytes_ = null;
        if (onDiskSizeBytesBuilder_ != null) {
          onDiskSizeBytesBuilder_.dispose();
          onDiskSizeBytesBuilder_ = null;
        }
        configuredMaxSizeBytes_ = null;
        if (configuredMaxSizeBytesBuilder_ != null) {
          configuredMaxSizeBytesBuilder_.dispose();
          configuredMaxSizeBytesBuilder_ = null;
        }
        count_ = null;
        if (countBuilder_ != null) {
          countBuilder_.dispose();
          countBuilder_ = null;
        }
        return this;
      }

      @Override
      public com.google.protobuf.Descriptors.Descriptor
          getDescriptorForType() {
        return DataStoreOuterClass.internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_DataStore_DiskSpaceUsed_descriptor;
      }

      /**
       * The default instance is the blank template for this Builder's message type.
       */
      @Override
      public DiskSpaceUsed getDefaultInstanceForType() {
        return DiskSpaceUsed.getDefaultInstance();
      }

      /**
       * Same as buildPartial but rejects uninitialized results; DiskSpaceUsed reports itself
       * initialized, so build and buildPartial give equal messages.
       */
      @Override
      public DiskSpaceUsed build() {
        DiskSpaceUsed result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      /**
       * Skips buildPartial0 when no bit is set, leaving every field at the constructor's defaults.
       * onBuilt then marks the Builder clean, so its next edit notifies any parent again.
       */
      @Override
      public DiskSpaceUsed buildPartial() {
        DiskSpaceUsed result = new DiskSpaceUsed(this);
        if (bitField0_ != 0) { buildPartial0(result); }
        onBuilt();
        return result;
      }

      /**
       * Copies each set field and converts the bits. Example: Builder bits 0x12 (in-cache size 0x2
       * and count 0x10) become message bits 0x1 and 0x8, so result.bitField0_ ends as 0x9.
       */
      private void buildPartial0(DiskSpaceUsed result) {
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        // The data type is copied when its Builder bit is set but receives no message bit; the
        // message tracks it by value.
        if (((from_bitField0_ & 0x00000001) != 0)) {
          result.dataType_ = dataType_;
        }
        if (((from_bitField0_ & 0x00000002) != 0)) {
          // When a field builder exists, its build() supplies the value; otherwise the plain field
          // is used directly, since it already holds an immutable message.
          result.inCacheSizeBytes_ = inCacheSizeBytesBuilder_ == null
              ? inCacheSizeBytes_
              : inCacheSizeBytesBuilder_.build();
          to_bitField0_ |= 0x00000001;
        }
        if (((from_bitField0_ & 0x00000004) != 0)) {
          result.onDiskSizeBytes_ = onDiskSizeBytesBuilder_ == null
              ? onDiskSizeBytes_
              : onDiskSizeBytesBuilder_.build();
          to_bitField0_ |= 0x00000002;
        }
        if (((from_bitField0_ & 0x00000008) != 0)) {
          result.configuredMaxSizeBytes_ = configuredMaxSizeBytesBuilder_ == null
              ? configuredMaxSizeBytes_
              : configuredMaxSizeBytesBuilder_.build();
          to_bitField0_ |= 0x00000004;
        }
        if (((from_bitField0_ & 0x00000010) != 0)) {
          result.count_ = countBuilder_ == null
              ? count_
              : countBuilder_.build();
          to_bitField0_ |= 0x00000008;
        }
        // ORed into the result rather than assigned; the freshly constructed result starts at 0,
        // so the outcome is just the translated bits.
        result.bitField0_ |= to_bitField0_;
      }

      /**
       * This override and the reflective setters below delegate to the base class unchanged; they
       * exist so the return type is this Builder, keeping chained calls typed.
       */
      @Override
      public Builder clone() {
        return super.clone();
      }
      @Override
      public Builder setField(
          com.google.protobuf.Descriptors.FieldDescriptor field,
          Object value) {
        return super.setField(field, value);
      }
      @Override
      public Builder clearField(
          com.google.protobuf.Descriptors.FieldDescriptor field) {
        return super.clearField(field);
      }
      @Override
      public Builder clearOneof(
          com.google.protobuf.Descriptors.OneofDescriptor oneof) {
        return super.clearOneof(oneof);
      }
      @Override
      public Builder setRepeatedField(
          com.google.protobuf.Descriptors.FieldDescriptor field,
          int index, Object value) {
        return super.setRepeatedField(field, index, value);
      }
      @Override
      public Builder addRepeatedField(
          com.google.protobuf.Descriptors.FieldDescriptor field,
          Object value) {
        return super.addRepeatedField(field, value);
      }
      /**
       * A DiskSpaceUsed goes to the typed merge. Any other Message goes to the library's
       * reflective merge, which requires a matching descriptor.
       */
      @Override
      public Builder mergeFrom(com.google.protobuf.Message other) {
        if (other instanceof DiskSpaceUsed) {
          return mergeFrom((DiskSpaceUsed)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      /**
       * Merges another DiskSpaceUsed into this Builder: wrappers present in the source are merged
       * into those already held, and unknown fields are appended.
       */
      public Builder mergeFrom(DiskSpaceUsed other) {
        // The identity check against the default instance returns at once for an empty source
        // without calling onChanged.
        if (other == DiskSpaceUsed.getDefaultInstance()) return this;
        // Copied only when the source holds a nonzero number, so a source at 0 leaves this
        // Builder's data type and its bit untouched.
        if (other.dataType_ != 0) {
          setDataTypeValue(other.getDataTypeValue());
        }
        if (other.hasInCacheSizeBytes()) {
          mergeInCacheSizeBytes(other.getInCacheSizeBytes());
        }
        if (other.hasOnDiskSizeBytes()) {
          mergeOnDiskSizeBytes(other.getOnDiskSizeBytes());
        }
        if (other.hasConfiguredMaxSizeBytes()) {
          mergeConfiguredMaxSizeBytes(other.getConfiguredMaxSizeBytes());
        }
        if (other.hasCount()) {
          mergeCount(other.getCount());
        }
        // Unknown fields from the source are added to those already collected, not substituted for
        // them.
        this.mergeUnknownFields(other.getUnknownFields());
        onChanged();
        return this;
      }

      /**
       * Reads tags until readTag returns 0 at end of input and dispatches on the full tag value.
       * Tag 8 is field 1 with varint type (1<<3 | 0); 18, 26, 34 and 42 are fields 2 to 5 with
       * length-delimited type (n<<3 | 2).
       */
      @Override
      public Builder mergeFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws IOException {
        // A null registry is refused before any bytes are consumed, so the stream is left
        // untouched.
        if (extensionRegistry == null) {
          throw new NullPointerException();
        }
        try {
          boolean done = false;
          while (!done) {
            int tag = input.readTag();
            switch (tag) {
              case 0:
                done = true;
                break;
              case 8: {
                // readEnum keeps whatever number arrives, including unlisted ones. The bit is set
                // even for 0, so a parsed Builder reports the data type as set, while the built
                // message has no bit for it.
                dataType_ = input.readEnum();
                bitField0_ |= 0x00000001;
                break;
              } // case 8
              case 18: {
                // Reads into the field builder's nested Builder, so a second occurrence of field 2
                // in the input merges with the first instead of replacing it.
                input.readMessage(
                    getInCacheSizeBytesFieldBuilder().getBuilder(),
                    extensionRegistry);
                bitField0_ |= 0x00000002;
                break;
              } // case 18
              case 26: {
                input.readMessage(
                    getOnDiskSizeBytesFieldBuilder().getBuilder(),
                    extensionRegistry);
                bitField0_ |= 0x00000004;
                break;
              } // case 26
              case 34: {
                input.readMessage(
                    getConfiguredMaxSizeBytesFieldBuilder().getBuilder(),
                    extensionRegistry);
                bitField0_ |= 0x00000008;
                break;
              } // case 34
              case 42: {
                input.readMessage(
                    getCountFieldBuilder().getBuilder(),
                    extensionRegistry);
                bitField0_ |= 0x00000010;
                break;
              } // case 42
              default: {
                // Tags not listed above, including a known field number that arrives with an
                // unexpected wire type, are kept as unknown fields. parseUnknownField returns
                // false only for an end-group tag, which ends this message.
                if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                  done = true;
                }
                break;
              } // default:
            } // switch (tag)
          } // while (!done)
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
          // Rethrows the underlying IOException when the parse error merely wrapped one; real
          // format errors propagate as InvalidProtocolBufferException.
          throw e.unwrapIOException();
        } finally {
          // Runs even when parsing fails, so a parent builder learns of the fields already merged.
          onChanged();
        } // finally
        return this;
      }

      @Override public int getDataTypeValue() {
        return dataType_;
      }

      /**
       * Accepts any int without checking it against the enum; an unknown number is stored and
       * written back unchanged.
       */
      public Builder setDataTypeValue(int value) {
        dataType_ = value;
        bitField0_ |= 0x00000001;
        onChanged();
        return this;
      }

      @Override
      public OnlineDataEvent.DataType getDataType() {
        OnlineDataEvent.DataType result = OnlineDataEvent.DataType.forNumber(dataType_);
        return result == null ? OnlineDataEvent.DataType.UNRECOGNIZED : result;
      }

      /**
       * Rejects null; any other constant is stored by its number.
       */
      public Builder setDataType(OnlineDataEvent.DataType value) {
        if (value == null) { throw new NullPointerException(); }
        bitField0_ |= 0x00000001;
        dataType_ = value.getNumber();
        onChanged();
        return this;
      }

    /**
     * Clears both the bit and the number, returning the field to the state of a fresh Builder.
     */
    public DiskSpaceUsed.Builder clearDataType() {
      bitField0_ &= ~0x00000001;
      dataType_ = 0;
      onChanged();
      return this;
    }

    /**
     * @return Whether the inCacheSizeBytes field is set.
     */
    @Override
    public boolean hasInCacheSizeBytes() {
      // Builder bit 0x2; buildPartial0 maps it to message bit 0x1.
      return ((bitField0_ & 0x00000002) != 0);
    }

    /**
     * @return The inCacheSizeBytes.
     */
    @Override
    public Int64Value getInCacheSizeBytes() {
      // Prefers the live field builder's current message once one exists; otherwise returns the
      // plain field or the default wrapper.
      if (inCacheSizeBytesBuilder_ == null) {
        return inCacheSizeBytes_ == null ? Int64Value.getDefaultInstance() : inCacheSizeBytes_;
      } else {
        return inCacheSizeBytesBuilder_.getMessage();
      }
    }

    /**
     * With no field builder the value is stored directly and null is refused here; once a field
     * builder exists, the value is handed to its setMessage.
     */
    public DiskSpaceUsed.Builder setInCacheSizeBytes(Int64Value value) {
      if (inCacheSizeBytesBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        inCacheSizeBytes_ = value;
      } else {
        inCacheSizeBytesBuilder_.setMessage(value);
      }
      bitField0_ |= 0x00000002;
      onChanged();
      return this;
    }

    /**
     * Calls build() on the passed builder at once, so later edits to that builder do not reach
     * this field; a null builder fails with NullPointerException at that call.
     */
    public DiskSpaceUsed.Builder setInCacheSizeBytes(Int64Value.Builder builderForValue) {
      if (inCacheSizeBytesBuilder_ == null) {
        inCacheSizeBytes_ = builderForValue.build();
      } else {
        inCacheSizeBytesBuilder_.setMessage(builderForValue.build());
      }
      bitField0_ |= 0x00000002;
      onChanged();
      return this;
    }

    /**
     * If this Builder already holds a non-default value, the incoming wrapper is merged into it
     * through the nested builder; otherwise the incoming object is stored as is. Example: merging
     * a wrapper holding 5 into an unset field stores that same object.
     */
    public DiskSpaceUsed.Builder mergeInCacheSizeBytes(Int64Value value) {
      if (inCacheSizeBytesBuilder_ == null) {
        if (((bitField0_ & 0x00000002) != 0) && inCacheSizeBytes_ != null
            && inCacheSizeBytes_ != Int64Value.getDefaultInstance()) {
          getInCacheSizeBytesBuilder().mergeFrom(value);
        } else {
          inCacheSizeBytes_ = value;
        }
      } else {
        inCacheSizeBytesBuilder_.mergeFrom(value);
      }
      if (inCacheSizeBytes_ != null) {
        bitField0_ |= 0x00000002;
        onChanged();
      }
      return this;
    }

    /**
     * Resets the bit and plain field and disposes any field builder, so a nested builder obtained
     * earlier is cut off from this Builder.
     */
    public DiskSpaceUsed.Builder clearInCacheSizeBytes() {
      bitField0_ &= ~0x00000002;
      inCacheSizeBytes_ = null;
      if (inCacheSizeBytesBuilder_ != null) {
        inCacheSizeBytesBuilder_.dispose();
        inCacheSizeBytesBuilder_ = null;
      }
      onChanged();
      return this;
    }

    /**
     * Sets the presence bit before returning, so just asking for the nested builder makes the
     * built message carry this field, empty if never edited. Storage also switches to the field
     * builder until the field is cleared.
     */
    public Int64Value.Builder getInCacheSizeBytesBuilder() {
      bitField0_ |= 0x00000002;
      onChanged();
      return getInCacheSizeBytesFieldBuilder().getBuilder();
    }

    /**
     * With a field builder present this returns its live view, which reflects later edits;
     * otherwise it returns the stored wrapper or the default.
     */
    @Override
    public Int64ValueOrBuilder getInCacheSizeBytesOrBuilder() {
      if (inCacheSizeBytesBuilder_ != null) {
        return inCacheSizeBytesBuilder_.getMessageOrBuilder();
      } else {
        return inCacheSizeBytes_ == null ? Int64Value.getDefaultInstance() : inCacheSizeBytes_;
      }
    }

    /**
     * Created on first need and seeded with the current value or the default wrapper. It is linked
     * to this Builder as parent so nested edits call onChanged, and the plain field is then nulled
     * so the field builder alone holds the value.
     */
    private SingleFieldBuilderV3<Int64Value, Int64Value.Builder, Int64ValueOrBuilder> getInCacheSizeBytesFieldBuilder() {
      if (inCacheSizeBytesBuilder_ == null) {
        inCacheSizeBytesBuilder_ = new SingleFieldBuilderV3<>(getInCacheSizeBytes(),
            getParentForChildren(), isClean());
        inCacheSizeBytes_ = null;
      }
      return inCacheSizeBytesBuilder_;
    }

    /**
     * @return Whether the onDiskSizeBytes field is set.
     */
    @Override
    public boolean hasOnDiskSizeBytes() {
      // Builder bit 0x4; it becomes message bit 0x2 in buildPartial0.
      return ((bitField0_ & 0x00000004) != 0);
    }

    /**
     * @return The onDiskSizeBytes.
     */
    @Override
    public Int64Value getOnDiskSizeBytes() {
      // Same lookup order as the in-cache getter: live field builder first, then plain field, then
      // default wrapper.
      if (onDiskSizeBytesBuilder_ == null) {
        return onDiskSizeBytes_ == null ? Int64Value.getDefaultInstance() : onDiskSizeBytes_;
      } else {
        return onDiskSizeBytesBuilder_.getMessage();
      }
    }

    /**
     * Stores directly while no field builder exists and refuses null there; otherwise passes the
     * value to the field builder.
     */
    public DiskSpaceUsed.Builder setOnDiskSizeBytes(Int64Value value) {
      if (onDiskSizeBytesBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        onDiskSizeBytes_ = value;
      } else {
        onDiskSizeBytesBuilder_.setMessage(value);
      }
      bitField0_ |= 0x00000004;
      onChanged();
      return this;
    }

    /**
     * Builds the given builder immediately; later changes to it are not seen here.
     */
    public DiskSpaceUsed.Builder setOnDiskSizeBytes(Int64Value.Builder builderForValue) {
      if (onDiskSizeBytesBuilder_ == null) {
        onDiskSizeBytes_ = builderForValue.build();
      } else {
        onDiskSizeBytesBuilder_.setMessage(builderForValue.build());
      }
      bitField0_ |= 0x00000004;
      onChanged();
      return this;
    }

    /**
     * Merges into an existing non-default on-disk wrapper, or else takes the incoming wrapper as
     * the new value.
     */
    public DiskSpaceUsed.Builder mergeOnDiskSizeBytes(Int64Value value) {
      if (onDiskSizeBytesBuilder_ == null) {
        if (((bitField0_ & 0x00000004) != 0) && onDiskSizeBytes_ != null
            && onDiskSizeBytes_ != Int64Value.getDefaultInstance()) {
          getOnDiskSizeBytesBuilder().mergeFrom(value);
        } else {
          onDiskSizeBytes_ = value;
        }
      } else {
        onDiskSizeBytesBuilder_.mergeFrom(value);
      }
      if (onDiskSizeBytes_ != null) {
        bitField0_ |= 0x00000004;
        onChanged();
      }
      return this;
    }

    /**
     * Unsets bit 0x4 and detaches any field builder for the on-disk size.
     */
    public DiskSpaceUsed.Builder clearOnDiskSizeBytes() {
      bitField0_ &= ~0x00000004;
      onDiskSizeBytes_ = null;
      if (onDiskSizeBytesBuilder_ != null) {
        onDiskSizeBytesBuilder_.dispose();
        onDiskSizeBytesBuilder_ = null;
      }
      onChanged();
      return this;
    }

    /**
     * Marks the on-disk size present and returns a nested builder whose edits flow back through
     * onChanged.
     */
    public Int64Value.Builder getOnDiskSizeBytesBuilder() {
      bitField0_ |= 0x00000004;
      onChanged();
      return getOnDiskSizeBytesFieldBuilder().getBuilder();
    }

    @Override
    public Int64ValueOrBuilder getOnDiskSizeBytesOrBuilder() {
      if (onDiskSizeBytesBuilder_ != null) {
        return onDiskSizeBytesBuilder_.getMessageOrBuilder();
      } else {
        return onDiskSizeBytes_ == null ? Int64Value.getDefaultInstance() : onDiskSizeBytes_;
      }
    }

    /**
     * Lazily creates the on-disk field builder from the current value and nulls the plain field,
     * so the value is not held in two places.
     */
    private SingleFieldBuilderV3<Int64Value, Int64Value.Builder, Int64ValueOrBuilder> getOnDiskSizeBytesFieldBuilder() {
      if (onDiskSizeBytesBuilder_ == null) {
        onDiskSizeBytesBuilder_ = new SingleFieldBuilderV3<>(getOnDiskSizeBytes(),
            getParentForChildren(), isClean());
        onDiskSizeBytes_ = null;
      }
      return onDiskSizeBytesBuilder_;
    }

    /**
     * @return Whether the configuredMaxSizeBytes field is set.
     */
    @Override
    public boolean hasConfiguredMaxSizeBytes() {
      // Builder bit 0x8; it becomes message bit 0x4 in buildPartial0.
      return ((bitField0_ & 0x00000008) != 0);
    }

    /**
     * @return The configuredMaxSizeBytes.
     */
    @Override
    public Int64Value getConfiguredMaxSizeBytes() {
      // Reads from the field builder when it exists, otherwise from the plain field with the
      // default wrapper as fallback.
      if (configuredMaxSizeBytesBuilder_ == null) {
        return configuredMaxSizeBytes_ == null ? Int64Value.getDefaultInstance()
            : configuredMaxSizeBytes_;
      } else {
        return configuredMaxSizeBytesBuilder_.getMessage();
      }
    }

    /**
     * Null is refused only on the direct-storage path; with a field builder present the value goes
     * to setMessage.
     */
    public DiskSpaceUsed.Builder setConfiguredMaxSizeBytes(Int64Value value) {
      if (configuredMaxSizeBytesBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        configuredMaxSizeBytes_ = value;
      } else {
        configuredMaxSizeBytesBuilder_.setMessage(value);
      }
      bitField0_ |= 0x00000008;
      onChanged();
      return this;
    }

    /**
     * The builder argument is built once at call time; the stored value is that snapshot.
     */
    public DiskSpaceUsed.Builder setConfiguredMaxSizeBytes(Int64Value.Builder builderForValue) {
      if (configuredMaxSizeBytesBuilder_ == null) {
        configuredMaxSizeBytes_ = builderForValue.build();
      } else {
        configuredMaxSizeBytesBuilder_.setMessage(builderForValue.build());
      }
      bitField0_ |= 0x00000008;
      onChanged();
      return this;
    }

    /**
     * Merges into a non-default configured maximum already held, or else adopts the incoming
     * wrapper.
     */
    public DiskSpaceUsed.Builder mergeConfiguredMaxSizeBytes(Int64Value value) {
      if (configuredMaxSizeBytesBuilder_ == null) {
        if (((bitField0_ & 0x00000008) != 0) && configuredMaxSizeBytes_ != null
            && configuredMaxSizeBytes_ != Int64Value.getDefaultInstance()) {
          getConfiguredMaxSizeBytesBuilder().mergeFrom(value);
        } else {
          configuredMaxSizeBytes_ = value;
        }
      } else {
        configuredMaxSizeBytesBuilder_.mergeFrom(value);
      }
      if (configuredMaxSizeBytes_ != null) {
        bitField0_ |= 0x00000008;
        onChanged();
      }
      return this;
    }

    /**
     * Clears bit 0x8 and releases both storage forms of the configured maximum.
     */
    public DiskSpaceUsed.Builder clearConfiguredMaxSizeBytes() {
      bitField0_ &= ~0x00000008;
      configuredMaxSizeBytes_ = null;
      if (configuredMaxSizeBytesBuilder_ != null) {
        configuredMaxSizeBytesBuilder_.dispose();
        configuredMaxSizeBytesBuilder_ = null;
      }
      onChanged();
      return this;
    }

    /**
     * Marks the maximum present and switches it to field-builder storage before handing out the
     * nested builder.
     */
    public Int64Value.Builder getConfiguredMaxSizeBytesBuilder() {
      bitField0_ |= 0x00000008;
      onChanged();
      return getConfiguredMaxSizeBytesFieldBuilder().getBuilder();
    }

    @Override
    public Int64ValueOrBuilder getConfiguredMaxSizeBytesOrBuilder() {
      if (configuredMaxSizeBytesBuilder_ != null) {
        return configuredMaxSizeBytesBuilder_.getMessageOrBuilder();
      } else {
        return configuredMaxSizeBytes_ == null ? Int64Value.getDefaultInstance()
            : configuredMaxSizeBytes_;
      }
    }

    /**
     * First call seeds the field builder with the current maximum and nulls the plain field; later
     * calls return the same field builder.
     */
    private SingleFieldBuilderV3<Int64Value, Int64Value.Builder, Int64ValueOrBuilder> getConfiguredMaxSizeBytesFieldBuilder() {
      if (configuredMaxSizeBytesBuilder_ == null) {
        configuredMaxSizeBytesBuilder_ = new SingleFieldBuilderV3<>(getConfiguredMaxSizeBytes(),
            getParentForChildren(), isClean());
        configuredMaxSizeBytes_ = null;
      }
      return configuredMaxSizeBytesBuilder_;
    }

    /**
     * @return Whether the count field is set.
     */
    @Override
    public boolean hasCount() {
      // Builder bit 0x10; it becomes message bit 0x8 in buildPartial0.
      return ((bitField0_ & 0x00000010) != 0);
    }

    /**
     * @return The count.
     */
    @Override
    public Int64Value getCount() {
      // Field builder first, then plain field, then Int64Value's default instance.
      if (countBuilder_ == null) {
        return count_ == null ? Int64Value.getDefaultInstance() : count_;
      } else {
        return countBuilder_.getMessage();
      }
    }

    /**
     * Direct storage refuses null; an existing field builder receives the value through
     * setMessage.
     */
    public DiskSpaceUsed.Builder setCount(Int64Value value) {
      if (countBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        count_ = value;
      } else {
        countBuilder_.setMessage(value);
      }
      bitField0_ |= 0x00000010;
      onChanged();
      return this;
    }

    /**
     * Stores a snapshot built from the argument; edits made to the argument afterwards are not
     * reflected.
     */
    public DiskSpaceUsed.Builder setCount(Int64Value.Builder builderForValue) {
      if (countBuilder_ == null) {
        count_ = builderForValue.build();
      } else {
        countBuilder_.setMessage(builderForValue.build());
      }
      bitField0_ |= 0x00000010;
      onChanged();
      return this;
    }

    /**
     * An already held non-default count absorbs the incoming wrapper by merge; otherwise the
     * incoming wrapper becomes the count.
     */
    public DiskSpaceUsed.Builder mergeCount(Int64Value value) {
      if (countBuilder_ == null) {
        if (((bitField0_ & 0x00000010) != 0) && count_ != null
            && count_ != Int64Value.getDefaultInstance()) {
          getCountBuilder().mergeFrom(value);
        } else {
          count_ = value;
        }
      } else {
        countBuilder_.mergeFrom(value);
      }
      if (count_ != null) {
        bitField0_ |= 0x00000010;
        onChanged();
      }
      return this;
    }

    /**
     * Unsets bit 0x10, nulls the count and disposes its field builder.
     */
    public DiskSpaceUsed.Builder clearCount() {
      bitField0_ &= ~0x00000010;
      count_ = null;
      if (countBuilder_ != null) {
        countBuilder_.dispose();
        countBuilder_ = null;
      }
      onChanged();
      return this;
    }

    /**
     * Marks the count present even if the returned builder is never edited, so an empty count
     * wrapper is then emitted.
     */
    public Int64Value.Builder getCountBuilder() {
      bitField0_ |= 0x00000010;
      onChanged();
      return getCountFieldBuilder().getBuilder();
    }

            /**
             * Overridden with final to fix the return type to this Builder; the work is done by
             * the base class.
             */
            @Override
            public final Builder setUnknownFields(
                    final UnknownFieldSet unknownFields) {
                return super.setUnknownFields(unknownFields);
            }

            @Override
            public final Builder mergeUnknownFields(
                    final UnknownFieldSet unknownFields) {
                return super.mergeUnknownFields(unknownFields);
            }

            /**
             * With no required fields the Builder reports itself complete, so build raises no
             * uninitialized-message error for DiskSpaceUsed.
             */
            @Override
            public final boolean isInitialized() {
                return true;
            }

            /**
             * Returns the field builder's live view when present, so a caller sees later edits
             * through it.
             */
            @Override
            public Int64ValueOrBuilder getCountOrBuilder() {
                if (countBuilder_ != null) {
                    return countBuilder_.getMessageOrBuilder();
                } else {
                    return count_ == null
                            ? Int64Value.getDefaultInstance()
                            : count_;
                }
            }

            /**
             * Lazily creates the count field builder seeded from getCount, then nulls the plain
             * field so the field builder is the single holder.
             */
            private SingleFieldBuilderV3<Int64Value, Int64Value.Builder, Int64ValueOrBuilder> getCountFieldBuilder() {
                if (countBuilder_ == null) {
                    countBuilder_ = new SingleFieldBuilderV3<>(getCount(), getParentForChildren(), isClean());
                    count_ = null;
                }
                return countBuilder_;
            }
    }

  }

    /**
     * Message of six optional wrapper fields, numbered 1 to 6. With no scalar fields, its presence
     * bits 0x1 to 0x20 are laid out identically in the message and its Builder, so buildPartial0
     * copies them without shifting.
     */
    public static final class NavigationTileStoreConfiguration extends
            GeneratedMessageV3 implements NavigationTileStoreConfigurationOrBuilder {

        private static final long serialVersionUID = 0L;
        /**
         * Bits in field-number order: 0x1 area radius, 0x2 corridor width, 0x4 minimum corridor
         * length, 0x8 geopolitical view, 0x10 tile refresh period, 0x20 maximum cache size.
         */
        private int bitField0_;
        public static final int PREFETCHING_AREA_RADIUS_METERS_FIELD_NUMBER = 1;
        /**
         * Int32Value wrapper, so a radius explicitly set to 0 stays distinct from an unset radius.
         */
        private Int32Value prefetchingAreaRadiusMeters_;

        public static final int PREFETCHING_CORRIDOR_WIDTH_METERS_FIELD_NUMBER = 2;
        private Int32Value prefetchingCorridorWidthMeters_;

        public static final int PREFETCHING_MIN_CORRIDOR_LENGTH_METERS_FIELD_NUMBER = 3;
        private Int32Value prefetchingMinCorridorLengthMeters_;

        public static final int GEOPOLITICAL_VIEW_FIELD_NUMBER = 4;
        /**
         * StringValue wrapper, so an empty string that was set stays distinct from an absent view.
         */
        private StringValue geopoliticalView_;

        public static final int TILE_REFRESH_PERIOD_FIELD_NUMBER = 5;
        private Int32Value tileRefreshPeriod_;

        public static final int MAX_CACHE_SIZE_FIELD_NUMBER = 6;
        private Int32Value maxCacheSize_;

        /**
         * Same -1 or 1 memo as the other messages; 0 is never stored here.
         */
        private byte memoizedIsInitialized = -1;

        // Use NavigationTileStoreConfiguration.newBuilder() to construct.
        private NavigationTileStoreConfiguration(GeneratedMessageV3.Builder<?> builder) {
            // No scalar field needs resetting, so the base constructor only takes the Builder's
            // unknown fields; buildPartial0 fills the wrappers afterwards.
            super(builder);
        }

        /**
         * Blank instance behind DEFAULT_INSTANCE and newInstance, with all six wrappers null.
         */
        private NavigationTileStoreConfiguration() {
        }

        @Override
        @SuppressWarnings({ "unused" })
        protected Object newInstance(UnusedPrivateParameter unused) {
            return new NavigationTileStoreConfiguration();
        }

        /**
         * Descriptor for this nested type, held by DataStoreOuterClass and mixed into hashCode.
         */
        public static final Descriptors.Descriptor getDescriptor() {
            return DataStoreOuterClass.internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_DataStore_NavigationTileStoreConfiguration_descriptor;
        }

        /**
         * Binds reflective accessors for this message and its Builder once and reuses them
         * afterwards.
         */
        @Override
        protected FieldAccessorTable internalGetFieldAccessorTable() {
            return DataStoreOuterClass.internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_DataStore_NavigationTileStoreConfiguration_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            NavigationTileStoreConfiguration.class, Builder.class);
        }

        @Override
        public boolean hasPrefetchingAreaRadiusMeters() {
            // Bit 0x1 in both message and Builder.
            return ((bitField0_ & 0x00000001) != 0);
        }

        @Override
        public Int32Value getPrefetchingAreaRadiusMeters() {
            // An absent radius returns Int32Value's default instance, which reads as 0; use the
            // has method to tell it from a set 0.
            return prefetchingAreaRadiusMeters_ == null
                    ? Int32Value.getDefaultInstance()
                    : prefetchingAreaRadiusMeters_;
        }

        @Override
        public Int32ValueOrBuilder getPrefetchingAreaRadiusMetersOrBuilder() {
            return prefetchingAreaRadiusMeters_ == null
                    ? Int32Value.getDefaultInstance()
                    : prefetchingAreaRadiusMeters_;
        }

        @Override
        public boolean hasPrefetchingCorridorWidthMeters() {
            return ((bitField0_ & 0x00000002) != 0);
        }

        @Override
        public Int32Value getPrefetchingCorridorWidthMeters() {
            return prefetchingCorridorWidthMeters_ == null
                    ? Int32Value.getDefaultInstance()
                    : prefetchingCorridorWidthMeters_;
        }

        @Override
        public Int32ValueOrBuilder getPrefetchingCorridorWidthMetersOrBuilder() {
            return prefetchingCorridorWidthMeters_ == null
                    ? Int32Value.getDefaultInstance()
                    : prefetchingCorridorWidthMeters_;
        }

        @Override
        public boolean hasPrefetchingMinCorridorLengthMeters() {
            return ((bitField0_ & 0x00000004) != 0);
        }

        @Override
        public Int32Value getPrefetchingMinCorridorLengthMeters() {
            return prefetchingMinCorridorLengthMeters_ == null
                    ? Int32Value.getDefaultInstance()
                    : prefetchingMinCorridorLengthMeters_;
        }

        @Override
        public Int32ValueOrBuilder getPrefetchingMinCorridorLengthMetersOrBuilder() {
            return prefetchingMinCorridorLengthMeters_ == null
                    ? Int32Value.getDefaultInstance()
                    : prefetchingMinCorridorLengthMeters_;
        }

        @Override
        public boolean hasGeopoliticalView() {
            // Bit 0x8; an absent view returns StringValue's default instance, which reads as an
            // empty string.
            return ((bitField0_ & 0x00000008) != 0);
        }

        @Override
        public StringValue getGeopoliticalView() {
            return geopoliticalView_ == null
                    ? StringValue.getDefaultInstance()
                    : geopoliticalView_;
        }

        @Override
        public StringValueOrBuilder getGeopoliticalViewOrBuilder() {
            return geopoliticalView_ == null
                    ? StringValue.getDefaultInstance()
                    : geopoliticalView_;
        }

        @Override
        public boolean hasTileRefreshPeriod() {
            return ((bitField0_ & 0x00000010) != 0);
        }

        @Override
        public Int32Value getTileRefreshPeriod() {
            return tileRefreshPeriod_ == null
                    ? Int32Value.getDefaultInstance()
                    : tileRefreshPeriod_;
        }

        @Override
        public Int32ValueOrBuilder getTileRefreshPeriodOrBuilder() {
            return tileRefreshPeriod_ == null
                    ? Int32Value.getDefaultInstance()
                    : tileRefreshPeriod_;
        }

        @Override
        public boolean hasMaxCacheSize() {
            // Bit 0x20, the highest bit used by this message.
            return ((bitField0_ & 0x00000020) != 0);
        }

        @Override
        public Int32Value getMaxCacheSize() {
            return maxCacheSize_ == null
                    ? Int32Value.getDefaultInstance()
                    : maxCacheSize_;
        }

        @Override
        public Int32ValueOrBuilder getMaxCacheSizeOrBuilder() {
            return maxCacheSize_ == null
                    ? Int32Value.getDefaultInstance()
                    : maxCacheSize_;
        }

        /**
         * Created by an initializer written ahead of PARSER; static initializers run in textual
         * order, so it exists before PARSER can call newBuilder.
         */
        private static final NavigationTileStoreConfiguration DEFAULT_INSTANCE = new NavigationTileStoreConfiguration();

        /**
         * Parser for this message, with the same partial-message failure handling as the DataStore
         * parser.
         */
        private static final Parser<NavigationTileStoreConfiguration> PARSER = new AbstractParser<NavigationTileStoreConfiguration>() {
            @Override
            public NavigationTileStoreConfiguration parsePartialFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                // Resolves to NavigationTileStoreConfiguration.newBuilder, giving an empty Builder
                // for each parse.
                Builder builder = newBuilder();
                try {
                    builder.mergeFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    throw e.setUnfinishedMessage(builder.buildPartial());
                } catch (UninitializedMessageException e) {
                    throw e.asInvalidProtocolBufferException()
                            .setUnfinishedMessage(builder.buildPartial());
                } catch (IOException e) {
                    throw new InvalidProtocolBufferException(e)
                            .setUnfinishedMessage(builder.buildPartial());
                }
                // The result skips the initialization check here; the library's parseFrom applies
                // it afterwards.
                return builder.buildPartial();
            }
        };

        /**
         * No required fields, so this settles on true at the first call and returns the cached
         * true afterwards.
         */
        @Override
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            }
            if (isInitialized == 0) {
                return false;
            }

            memoizedIsInitialized = 1;
            return true;
        }

        /**
         * Writes the six wrappers in field order with tags 10, 18, 26, 34, 42 and 50, each
         * length-prefixed, then the unknown fields.
         */
        @Override
        public void writeTo(final CodedOutputStream output)
                throws IOException {
            if (((bitField0_ & 0x00000001) != 0)) {
                output.writeMessage(1, getPrefetchingAreaRadiusMeters());
            }
            if (((bitField0_ & 0x00000002) != 0)) {
                output.writeMessage(2, getPrefetchingCorridorWidthMeters());
            }
            if (((bitField0_ & 0x00000004) != 0)) {
                output.writeMessage(3, getPrefetchingMinCorridorLengthMeters());
            }
            if (((bitField0_ & 0x00000008) != 0)) {
                output.writeMessage(4, getGeopoliticalView());
            }
            if (((bitField0_ & 0x00000010) != 0)) {
                output.writeMessage(5, getTileRefreshPeriod());
            }
            if (((bitField0_ & 0x00000020) != 0)) {
                output.writeMessage(6, getMaxCacheSize());
            }
            getUnknownFields().writeTo(output);
        }

        /**
         * Example: only maxCacheSize present, holding 100; the inner wrapper is 1 tag byte plus 1
         * varint byte, and the outer field adds a tag and a length byte, 4 in total. An area
         * radius of 500 needs a 2-byte varint, so that field costs 5.
         */
        @Override
        public int getSerializedSize() {
            int size = memoizedSize;
            if (size != -1) {
                return size;
            }

            size = 0;
            if (((bitField0_ & 0x00000001) != 0)) {
                size += CodedOutputStream.computeMessageSize(
                        1,
                        getPrefetchingAreaRadiusMeters());
            }
            if (((bitField0_ & 0x00000002) != 0)) {
                size += CodedOutputStream.computeMessageSize(
                        2,
                        getPrefetchingCorridorWidthMeters());
            }
            if (((bitField0_ & 0x00000004) != 0)) {
                size += CodedOutputStream.computeMessageSize(
                        3,
                        getPrefetchingMinCorridorLengthMeters());
            }
            if (((bitField0_ & 0x00000008) != 0)) {
                size += CodedOutputStream.computeMessageSize(
                        4,
                        getGeopoliticalView());
            }
            if (((bitField0_ & 0x00000010) != 0)) {
                size += CodedOutputStream.computeMessageSize(
                        5,
                        getTileRefreshPeriod());
            }
            if (((bitField0_ & 0x00000020) != 0)) {
                size += CodedOutputStream.computeMessageSize(
                        6,
                        getMaxCacheSize());
            }
            size += getUnknownFields().getSerializedSize();
            // Memoized because the message does not change after build; a later call returns this
            // number directly.
            memoizedSize = size;
            return size;
        }

        /**
         * Compares presence then value for each wrapper in field order, then unknown fields; an
         * absent wrapper and one holding 0 are unequal.
         */
        @Override
        public boolean equals(final Object obj) {
            if (obj == this) {
                return true;
            }
            // Objects of other types go to the library's generic comparison.
            if (!(obj instanceof NavigationTileStoreConfiguration)) {
                return super.equals(obj);
            }
            NavigationTileStoreConfiguration other = (NavigationTileStoreConfiguration)obj;

            if (hasPrefetchingAreaRadiusMeters() != other.hasPrefetchingAreaRadiusMeters()) {
                return false;
            }
            if (hasPrefetchingAreaRadiusMeters()) {
                if (!getPrefetchingAreaRadiusMeters().equals(other.getPrefetchingAreaRadiusMeters())) {
                    return false;
                }
            }
            if (hasPrefetchingCorridorWidthMeters() != other.hasPrefetchingCorridorWidthMeters()) {
                return false;
            }
            if (hasPrefetchingCorridorWidthMeters()) {
                if (!getPrefetchingCorridorWidthMeters()
                        .equals(other.getPrefetchingCorridorWidthMeters())) {
                    return false;
                }
            }
            if (hasPrefetchingMinCorridorLengthMeters()
                    != other.hasPrefetchingMinCorridorLengthMeters()) {
                return false;
            }
            if (hasPrefetchingMinCorridorLengthMeters()) {
                if (!getPrefetchingMinCorridorLengthMeters()
                        .equals(other.getPrefetchingMinCorridorLengthMeters())) {
                    return false;
                }
            }
            if (hasGeopoliticalView() != other.hasGeopoliticalView()) {
                return false;
            }
            if (hasGeopoliticalView()) {
                if (!getGeopoliticalView().equals(other.getGeopoliticalView())) {
                    return false;
                }
            }
            if (hasTileRefreshPeriod() != other.hasTileRefreshPeriod()) {
                return false;
            }
            if (hasTileRefreshPeriod()) {
                if (!getTileRefreshPeriod().equals(other.getTileRefreshPeriod())) {
                    return false;
                }
            }
            if (hasMaxCacheSize() != other.hasMaxCacheSize()) {
                return false;
            }
            if (hasMaxCacheSize()) {
                if (!getMaxCacheSize().equals(other.getMaxCacheSize())) {
                    return false;
                }
            }
            if (!getUnknownFields().equals(other.getUnknownFields())) {
                return false;
            }
            return true;
        }

        /**
         * Only present wrappers contribute, each as field number with factor 37 and value hash
         * with factor 53, on top of the descriptor hash and the unknown fields.
         */
        @Override
        public int hashCode() {
            // A computed hash of exactly 0 cannot be told from "not computed" and is recomputed on
            // every call.
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            int hash = 41;
            hash = (19 * hash) + getDescriptor().hashCode();
            if (hasPrefetchingAreaRadiusMeters()) {
                hash = (37 * hash) + PREFETCHING_AREA_RADIUS_METERS_FIELD_NUMBER;
                hash = (53 * hash) + getPrefetchingAreaRadiusMeters().hashCode();
            }
            if (hasPrefetchingCorridorWidthMeters()) {
                hash = (37 * hash) + PREFETCHING_CORRIDOR_WIDTH_METERS_FIELD_NUMBER;
                hash = (53 * hash) + getPrefetchingCorridorWidthMeters().hashCode();
            }
            if (hasPrefetchingMinCorridorLengthMeters()) {
                hash = (37 * hash) + PREFETCHING_MIN_CORRIDOR_LENGTH_METERS_FIELD_NUMBER;
                hash = (53 * hash) + getPrefetchingMinCorridorLengthMeters().hashCode();
            }
            if (hasGeopoliticalView()) {
                hash = (37 * hash) + GEOPOLITICAL_VIEW_FIELD_NUMBER;
                hash = (53 * hash) + getGeopoliticalView().hashCode();
            }
            if (hasTileRefreshPeriod()) {
                hash = (37 * hash) + TILE_REFRESH_PERIOD_FIELD_NUMBER;
                hash = (53 * hash) + getTileRefreshPeriod().hashCode();
            }
            if (hasMaxCacheSize()) {
                hash = (37 * hash) + MAX_CACHE_SIZE_FIELD_NUMBER;
                hash = (53 * hash) + getMaxCacheSize().hashCode();
            }
            hash = (29 * hash) + getUnknownFields().hashCode();
            memoizedHashCode = hash;
            return hash;
        }

        /**
         * All parse overloads of this message hand their input to PARSER.
         */
        public static NavigationTileStoreConfiguration parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static NavigationTileStoreConfiguration parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static NavigationTileStoreConfiguration parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static NavigationTileStoreConfiguration parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static NavigationTileStoreConfiguration parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static NavigationTileStoreConfiguration parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static NavigationTileStoreConfiguration parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static NavigationTileStoreConfiguration parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        /**
         * Reads one varint length and then that many bytes; the library returns null at a clean
         * end of stream.
         */
        public static NavigationTileStoreConfiguration parseDelimitedFrom(InputStream input)
                throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
        }

        public static NavigationTileStoreConfiguration parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static NavigationTileStoreConfiguration parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static NavigationTileStoreConfiguration parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        /**
         * Empty Builder reached through DEFAULT_INSTANCE's short path.
         */
        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        /**
         * Builder seeded with a field-by-field merge of the prototype.
         */
        public static Builder newBuilder(NavigationTileStoreConfiguration prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        @Override
        public Builder toBuilder() {
            // Avoids merging the empty default; other instances are merged into a fresh Builder,
            // so editing it leaves this message unchanged.
            return this == DEFAULT_INSTANCE
                    ? new Builder()
                    : new Builder().mergeFrom(this);
        }

        /**
         * Builder nested inside a DataStore.Builder; its edits notify that parent.
         */
        @Override
        protected Builder newBuilderForType(
                BuilderParent parent) {
            return new Builder(parent);
        }

        public static NavigationTileStoreConfiguration getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<NavigationTileStoreConfiguration> parser() {
            return PARSER;
        }

        @Override
        public Parser<NavigationTileStoreConfiguration> getParserForType() {
            return PARSER;
        }

      @java.lang.Override
      public NavigationTileStoreConfiguration getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
      }

      /**
       * Mutable counterpart of NavigationTileStoreConfiguration. Each wrapper is held either in
       * its plain field or, after first nested access, only in its SingleFieldBuilderV3.
       */
      public static final class Builder extends
          GeneratedMessageV3.Builder<NavigationTileStoreConfiguration.Builder> implements
          NavigationTileStoreConfigurationOrBuilder {
        /**
         * Same six-bit layout as the message, so buildPartial0 copies each bit unchanged.
         */
        private int bitField0_;
        /**
         * Field builders and plain fields come in pairs; at most one of each pair holds the value
         * at a time.
         */
        private SingleFieldBuilderV3<StringValue, StringValue.Builder, StringValueOrBuilder> geopoliticalViewBuilder_;
        private StringValue geopoliticalView_;
        private SingleFieldBuilderV3<Int32Value, Int32Value.Builder, Int32ValueOrBuilder> maxCacheSizeBuilder_;
        private Int32Value maxCacheSize_;
        private SingleFieldBuilderV3<Int32Value, Int32Value.Builder, Int32ValueOrBuilder> prefetchingAreaRadiusMetersBuilder_;
        private Int32Value prefetchingAreaRadiusMeters_;
        private SingleFieldBuilderV3<Int32Value, Int32Value.Builder, Int32ValueOrBuilder> prefetchingCorridorWidthMetersBuilder_;
        private Int32Value prefetchingCorridorWidthMeters_;
        private SingleFieldBuilderV3<Int32Value, Int32Value.Builder, Int32ValueOrBuilder> prefetchingMinCorridorLengthMetersBuilder_;
        private Int32Value prefetchingMinCorridorLengthMeters_;
        private SingleFieldBuilderV3<Int32Value, Int32Value.Builder, Int32ValueOrBuilder> tileRefreshPeriodBuilder_;
        private Int32Value tileRefreshPeriod_;

        /**
         * Exposes the message's descriptor on the Builder for reflective callers.
         */
        public static final Descriptors.Descriptor
            getDescriptor() {
          return DataStoreOuterClass.internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_DataStore_NavigationTileStoreConfiguration_descriptor;
        }

        @java.lang.Override
        protected GeneratedMessageV3.FieldAccessorTable
            internalGetFieldAccessorTable() {
          return DataStoreOuterClass.internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_DataStore_NavigationTileStoreConfiguration_fieldAccessorTable
              .ensureFieldAccessorsInitialized(
                  NavigationTileStoreConfiguration.class, NavigationTileStoreConfiguration.Builder.class);
        }

        private Builder() {
          maybeForceBuilderInitialization();
        }

        private Builder(
            GeneratedMessageV3.BuilderParent parent) {
          super(parent);
          maybeForceBuilderInitialization();
        }

        /**
         * When the library's alwaysUseFieldBuilders flag is on, all six field builders are created
         * up front instead of on first nested access.
         */
        private void maybeForceBuilderInitialization() {
          if (NavigationTileStoreConfiguration.alwaysUseFieldBuilders) {
            getPrefetchingAreaRadiusMetersFieldBuilder();
            getPrefetchingCorridorWidthMetersFieldBuilder();
            getPrefetchingMinCorridorLengthMetersFieldBuilder();
            getGeopoliticalViewFieldBuilder();
            getTileRefreshPeriodFieldBuilder();
            getMaxCacheSizeFieldBuilder();
          }
        }

        /**
         * Clears every bit, nulls all six plain fields and disposes any field builders, detaching
         * nested builders handed out earlier.
         */
        @java.lang.Override
        public NavigationTileStoreConfiguration.Builder clear() {
          super.clear();
          bitField0_ = 0;
          prefetchingAreaRadiusMeters_ = null;
          if (prefetchingAreaRadiusMetersBuilder_ != null) {
            prefetchingAreaRadiusMetersBuilder_.dispose();
            prefetchingAreaRadiusMetersBuilder_ = null;
          }
          prefetchingCorridorWidthMeters_ = null;
          if (prefetchingCorridorWidthMetersBuilder_ != null) {
            prefetchingCorridorWidthMetersBuilder_.dispose();
            prefetchingCorridorWidthMetersBuilder_ = null;
          }
          prefetchingMinCorridorLengthMeters_ = null;
          if (prefetchingMinCorridorLengthMetersBuilder_ != null) {
            prefetchingMinCorridorLengthMetersBuilder_.dispose();
            prefetchingMinCorridorLengthMetersBuilder_ = null;
          }
          geopoliticalView_ = null;
          if (geopoliticalViewBuilder_ != null) {
            geopoliticalViewBuilder_.dispose();
            geopoliticalViewBuilder_ = null;
          }
          tileRefreshPeriod_ = null;
          if (tileRefreshPeriodBuilder_ != null) {
            tileRefreshPeriodBuilder_.dispose();
            tileRefreshPeriodBuilder_ = null;
          }
          maxCacheSize_ = null;
          if (maxCacheSizeBuilder_ != null) {
            maxCacheSizeBuilder_.dispose();
            maxCacheSizeBuilder_ = null;
          }
          return this;
        }

        @java.lang.Override
        public Descriptors.Descriptor
            getDescriptorForType() {
          return DataStoreOuterClass.internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_DataStore_NavigationTileStoreConfiguration_descriptor;
        }

        @java.lang.Override
        public NavigationTileStoreConfiguration getDefaultInstanceForType() {
          return NavigationTileStoreConfiguration.getDefaultInstance();
        }

        /**
         * Reports no uninitialized state, so this returns the same as buildPartial.
         */
        @java.lang.Override
        public NavigationTileStoreConfiguration build() {
          NavigationTileStoreConfiguration result = buildPartial();
          if (!result.isInitialized()) {
            throw newUninitializedMessageException(result);
          }
          return result;
        }

        /**
         * With no bits set the result keeps all wrappers null; onBuilt then marks the Builder
         * clean so its next edit notifies a parent.
         */
        @java.lang.Override
        public NavigationTileStoreConfiguration buildPartial() {
          NavigationTileStoreConfiguration result = new NavigationTileStoreConfiguration(this);
          if (bitField0_ != 0) { buildPartial0(result); }
          onBuilt();
          return result;
        }

        // Copies every set field into the message and carries over its presence bit.
        private void buildPartial0(NavigationTileStoreConfiguration result) {
          // Bits map one to one: Builder bits 0x21 (area radius and maximum cache size) yield
          // message bits 0x21.
          int from_bitField0_ = bitField0_;
          int to_bitField0_ = 0;
          if (((from_bitField0_ & 0x00000001) != 0)) {
            result.prefetchingAreaRadiusMeters_ = prefetchingAreaRadiusMetersBuilder_ == null
                ? prefetchingAreaRadiusMeters_
                : prefetchingAreaRadiusMetersBuilder_.build();
            to_bitField0_ |= 0x00000001;
          }
          if (((from_bitField0_ & 0x00000002) != 0)) {
            result.prefetchingCorridorWidthMeters_ = prefetchingCorridorWidthMetersBuilder_ == null
                ? prefetchingCorridorWidthMeters_
                : prefetchingCorridorWidthMetersBuilder_.build();
            to_bitField0_ |= 0x00000002;
          }
          if (((from_bitField0_ & 0x00000004) != 0)) {
            result.prefetchingMinCorridorLengthMeters_ = prefetchingMinCorridorLengthMetersBuilder_ == null
                ? prefetchingMinCorridorLengthMeters_
                : prefetchingMinCorridorLengthMetersBuilder_.build();
            to_bitField0_ |= 0x00000004;
          }
          if (((from_bitField0_ & 0x00000008) != 0)) {
            result.geopoliticalView_ = geopoliticalViewBuilder_ == null
                ? geopoliticalView_
                : geopoliticalViewBuilder_.build();
            to_bitField0_ |= 0x00000008;
          }
          if (((from_bitField0_ & 0x00000010) != 0)) {
            result.tileRefreshPeriod_ = tileRefreshPeriodBuilder_ == null
                ? tileRefreshPeriod_
                : tileRefreshPeriodBuilder_.build();
            to_bitField0_ |= 0x00000010;
          }
          if (((from_bitField0_ & 0x00000020) != 0)) {
            result.maxCacheSize_ = maxCacheSizeBuilder_ == null
                ? maxCacheSize_
                : maxCacheSizeBuilder_.build();
            to_bitField0_ |= 0x00000020;
          }
          // The result starts at 0, so the OR leaves exactly the copied bits.
          result.bitField0_ |= to_bitField0_;
        }

        /**
         * Reflective overrides below only narrow the return type to this Builder; the base class
         * does the work.
         */
        @java.lang.Override
        public NavigationTileStoreConfiguration.Builder clone() {
          return super.clone();
        }
        @java.lang.Override
        public NavigationTileStoreConfiguration.Builder setField(
            Descriptors.FieldDescriptor field,
            java.lang.Object value) {
          return super.setField(field, value);
        }
        @java.lang.Override
        public NavigationTileStoreConfiguration.Builder clearField(
            Descriptors.FieldDescriptor field) {
          return super.clearField(field);
        }
        @java.lang.Override
        public NavigationTileStoreConfiguration.Builder clearOneof(
            Descriptors.OneofDescriptor oneof) {
          return super.clearOneof(oneof);
        }
        @java.lang.Override
        public NavigationTileStoreConfiguration.Builder setRepeatedField(
            Descriptors.FieldDescriptor field,
            int index, java.lang.Object value) {
          return super.setRepeatedField(field, index, value);
        }
        @java.lang.Override
        public NavigationTileStoreConfiguration.Builder addRepeatedField(
            Descriptors.FieldDescriptor field,
            java.lang.Object value) {
          return super.addRepeatedField(field, value);
        }
        /**
         * Typed merge for this message type; any other Message takes the library's reflective
         * merge, which needs a matching descriptor.
         */
        @java.lang.Override
        public NavigationTileStoreConfiguration.Builder mergeFrom(Message other) {
          if (other instanceof NavigationTileStoreConfiguration) {
            return mergeFrom((NavigationTileStoreConfiguration)other);
          } else {
            super.mergeFrom(other);
            return this;
          }
        }

        /**
         * Merges every wrapper present in the source into this Builder and appends its unknown
         * fields.
         */
        public NavigationTileStoreConfiguration.Builder mergeFrom(NavigationTileStoreConfiguration other) {
          // An empty default source returns at once with no change notice.
          if (other == NavigationTileStoreConfiguration.getDefaultInstance()) return this;
          if (other.hasPrefetchingAreaRadiusMeters()) {
            mergePrefetchingAreaRadiusMeters(other.getPrefetchingAreaRadiusMeters());
          }
          if (other.hasPrefetchingCorridorWidthMeters()) {
            mergePrefetchingCorridorWidthMeters(other.getPrefetchingCorridorWidthMeters());
          }
          if (other.hasPrefetchingMinCorridorLengthMeters()) {
            mergePrefetchingMinCorridorLengthMeters(other.getPrefetchingMinCorridorLengthMeters());
          }
          if (other.hasGeopoliticalView()) {
            mergeGeopoliticalView(other.getGeopoliticalView());
          }
          if (other.hasTileRefreshPeriod()) {
            mergeTileRefreshPeriod(other.getTileRefreshPeriod());
          }
          if (other.hasMaxCacheSize()) {
            mergeMaxCacheSize(other.getMaxCacheSize());
          }
          this.mergeUnknownFields(other.getUnknownFields());
          onChanged();
          return this;
        }

        /**
         * Reads tags until 0 marks the end of input; unlisted tags become unknown fields.
         */
        @java.lang.Override
        public NavigationTileStoreConfiguration.Builder mergeFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
          // Refused before reading, leaving the stream position unchanged.
          if (extensionRegistry == null) {
            throw new java.lang.NullPointerException();
          }
          try {
            boolean done = false;
            while (!done) {
              int tag = input.readTag();
              // Each tag is (field number << 3) | length-delimited wire type.
              switch (tag) {
                case 0:
                  done = true;
                  break;
                // Tag 10 is field 1. Each listed case reads into the field's nested builder, so a
                // repeated field in the input merges with the earlier one instead of replacing it.
                case 10: {
                  input.readMessage(
                      getPrefetchingAreaRadiusMetersFieldBuilder().getBuilder(),
                      extensionRegistry);
                  bitField0_ |= 0x00000001;
                  break;
                }
                case 18: {
                  input.readMessage(
                      getPrefetchingCorridorWidthMetersFieldBuilder().getBuilder(),
                      extensionRegistry);
                  bitField0_ |= 0x00000002;
                  break;
                }
                case 26: {
                  input.readMessage(
                      getPrefetchingMinCorridorLengthMetersFieldBuilder().getBuilder(),
                      extensionRegistry);
                  bitField0_ |= 0x00000004;
                  break;
                }
                case 34: {
                  input.readMessage(
                      getGeopoliticalViewFieldBuilder().getBuilder(),
                      extensionRegistry);
                  bitField0_ |= 0x00000008;
                  break;
                }
                case 42: {
                  input.readMessage(
                      getTileRefreshPeriodFieldBuilder().getBuilder(),
                      extensionRegistry);
                  bitField0_ |= 0x00000010;
                  break;
                }
                // Tag 50 is field 6 (6<<3 | 2), the maximum cache size.
                case 50: {
                  input.readMessage(
                      getMaxCacheSizeFieldBuilder().getBuilder(),
                      extensionRegistry);
                  bitField0_ |= 0x00000020;
                  break;
                }
                default: {
                  if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                    done = true; // was an endgroup tag
                  }
                  break;
                }
              }
            }
          } catch (InvalidProtocolBufferException e) {
            // Underlying stream errors surface as IOException; format errors stay
            // InvalidProtocolBufferException.
            throw e.unwrapIOException();
          } finally {
            // Notifies the parent even after a failed read, since some fields may already have
            // been merged.
            onChanged();
          }
          return this;
        }

        /**
         * Builder bit 0x1, identical to the message bit.
         */
        @java.lang.Override
        public boolean hasPrefetchingAreaRadiusMeters() {
          return ((bitField0_ & 0x00000001) != 0);
        }

        /**
         * Live field builder first, then plain field, then Int32Value's default instance.
         */
        @java.lang.Override
        public Int32Value getPrefetchingAreaRadiusMeters() {
          if (prefetchingAreaRadiusMetersBuilder_ == null) {
            return prefetchingAreaRadiusMeters_ == null ? Int32Value.getDefaultInstance() : prefetchingAreaRadiusMeters_;
          } else {
            return prefetchingAreaRadiusMetersBuilder_.getMessage();
          }
        }

        /**
         * Refuses null on the direct path; with a field builder present the value goes through
         * setMessage.
         */
        public NavigationTileStoreConfiguration.Builder setPrefetchingAreaRadiusMeters(Int32Value value) {
          if (prefetchingAreaRadiusMetersBuilder_ == null) {
            if (value == null) {
              throw new NullPointerException();
            }
            prefetchingAreaRadiusMeters_ = value;
          } else {
            prefetchingAreaRadiusMetersBuilder_.setMessage(value);
          }
          bitField0_ |= 0x00000001;
          onChanged();
          return this;
        }

        /**
         * Takes a snapshot with build(); later edits to the argument are not seen.
         */
        public NavigationTileStoreConfiguration.Builder setPrefetchingAreaRadiusMeters(
            Int32Value.Builder builderForValue) {
          if (prefetchingAreaRadiusMetersBuilder_ == null) {
            prefetchingAreaRadiusMeters_ = builderForValue.build();
          } else {
            prefetchingAreaRadiusMetersBuilder_.setMessage(builderForValue.build());
          }
          bitField0_ |= 0x00000001;
          onChanged();
          return this;
        }

        /**
         * An existing non-default radius absorbs the incoming wrapper by merge; otherwise the
         * incoming wrapper is stored as is.
         */
        public NavigationTileStoreConfiguration.Builder mergePrefetchingAreaRadiusMeters(Int32Value value) {
          if (prefetchingAreaRadiusMetersBuilder_ == null) {
            if (((bitField0_ & 0x00000001) != 0) &&
              prefetchingAreaRadiusMeters_ != null &&
              prefetchingAreaRadiusMeters_ != Int32Value.getDefaultInstance()) {
              getPrefetchingAreaRadiusMetersBuilder().mergeFrom(value);
            } else {
              prefetchingAreaRadiusMeters_ = value;
            }
          } else {
            prefetchingAreaRadiusMetersBuilder_.mergeFrom(value);
          }
          if (prefetchingAreaRadiusMeters_ != null) {
            bitField0_ |= 0x00000001;
            onChanged();
          }
          return this;
        }

        /**
         * Clears bit 0x1 and releases both storage forms of the radius.
         */
        public NavigationTileStoreConfiguration.Builder clearPrefetchingAreaRadiusMeters() {
          bitField0_ = (bitField0_ & ~0x00000001);
          prefetchingAreaRadiusMeters_ = null;
          if (prefetchingAreaRadiusMetersBuilder_ != null) {
            prefetchingAreaRadiusMetersBuilder_.dispose();
            prefetchingAreaRadiusMetersBuilder_ = null;
          }
          onChanged();
          return this;
        }

        /**
         * Marks the radius present, so the built message carries it even if the returned builder
         * is left unedited.
         */
        public Int32Value.Builder getPrefetchingAreaRadiusMetersBuilder() {
          bitField0_ |= 0x00000001;
          onChanged();
          return getPrefetchingAreaRadiusMetersFieldBuilder().getBuilder();
        }

        /**
         * The live view reflects edits made through the nested builder after this call.
         */
        @java.lang.Override
        public Int32ValueOrBuilder getPrefetchingAreaRadiusMetersOrBuilder() {
          if (prefetchingAreaRadiusMetersBuilder_ != null) {
            return prefetchingAreaRadiusMetersBuilder_.getMessageOrBuilder();
          } else {
            return prefetchingAreaRadiusMeters_ == null ?
                Int32Value.getDefaultInstance() : prefetchingAreaRadiusMeters_;
          }
        }

			/**
			 * Created on first nested access, seeded with the current radius and linked to this
			 * Builder; the plain field is nulled so the value has one holder.
			 */
			private SingleFieldBuilderV3<Int32Value, Int32Value.Builder, Int32ValueOrBuilder>
			getPrefetchingAreaRadiusMetersFieldBuilder() {
				if (prefetchingAreaRadiusMetersBuilder_ == null) {
					prefetchingAreaRadiusMetersBuilder_ = new SingleFieldBuilderV3<>(
							getPrefetchingAreaRadiusMeters(),
							getParentForChildren(),
							isClean());
					prefetchingAreaRadiusMeters_ = null;
				}
				return prefetchingAreaRadiusMetersBuilder_;
			}

			/**
			 * @return Whether the prefetchingCorridorWidthMeters field is set.
			 */
			@Override
			public boolean hasPrefetchingCorridorWidthMeters() {
				// Builder bit 0x2, same as the message.
				return ((bitField0_ & 0x00000002) != 0);
			}

			/**
			 * @return The prefetchingCorridorWidthMeters.
			 */
			@Override
			public Int32Value getPrefetchingCorridorWidthMeters() {
				// Reads the corridor width from the field builder when present, else the plain
				// field, else the default wrapper.
				if (prefetchingCorridorWidthMetersBuilder_ == null) {
					return prefetchingCorridorWidthMeters_ == null
							? Int32Value.getDefaultInstance() : prefetchingCorridorWidthMeters_;
				} else {
					return prefetchingCorridorWidthMetersBuilder_.getMessage();
				}
			}

			/**
			 * Direct storage refuses null; a field builder, once present, receives the value
			 * instead.
			 */
			public Builder setPrefetchingCorridorWidthMeters(Int32Value value) {
				if (prefetchingCorridorWidthMetersBuilder_ == null) {
					if (value == null) {
						throw new NullPointerException();
					}
					prefetchingCorridorWidthMeters_ = value;
				} else {
					prefetchingCorridorWidthMetersBuilder_.setMessage(value);
				}
				bitField0_ |= 0x00000002;
				onChanged();
				return this;
			}

			/**
			 * Builds the argument at call time and stores that snapshot.
			 */
			public Builder setPrefetchingCorridorWidthMeters(Int32Value.Builder builderForValue) {
				if (prefetchingCorridorWidthMetersBuilder_ == null) {
					prefetchingCorridorWidthMeters_ = builderForValue.build();
				} else {
					prefetchingCorridorWidthMetersBuilder_.setMessage(builderForValue.build());
				}
				bitField0_ |= 0x00000002;
				onChanged();
				return this;
			}

			/**
			 * Merges into a non-default corridor width already held; otherwise adopts the incoming
			 * wrapper.
			 */
			public Builder mergePrefetchingCorridorWidthMeters(Int32Value value) {
				if (prefetchingCorridorWidthMetersBuilder_ == null) {
					if (((bitField0_ & 0x00000002) != 0)
							&& prefetchingCorridorWidthMeters_ != null
							&& prefetchingCorridorWidthMeters_ != Int32Value.getDefaultInstance()) {
						getPrefetchingCorridorWidthMetersBuilder().mergeFrom(value);
					} else {
						prefetchingCorridorWidthMeters_ = value;
					}
				} else {
					prefetchingCorridorWidthMetersBuilder_.mergeFrom(value);
				}
				if (prefetchingCorridorWidthMeters_ != null) {
					bitField0_ |= 0x00000002;
					onChanged();
				}
				return this;
			}

			/**
			 * Unsets bit 0x2 and detaches any corridor-width field builder.
			 */
			public Builder clearPrefetchingCorridorWidthMeters() {
				bitField0_ = (bitField0_ & ~0x00000002);
				prefetchingCorridorWidthMeters_ = null;
				if (prefetchingCorridorWidthMetersBuilder_ != null) {
					prefetchingCorridorWidthMetersBuilder_.dispose();
					prefetchingCorridorWidthMetersBuilder_ = null;
				}
				onChanged();
				return this;
			}

			/**
			 * Presence is set on request, not on edit; an untouched nested builder still yields an
			 * empty wrapper in the output.
			 */
			public Int32Value.Builder getPrefetchingCorridorWidthMetersBuilder() {
				bitField0_ |= 0x00000002;
				onChanged();
				return getPrefetchingCorridorWidthMetersFieldBuilder().getBuilder();
			}

			@Override
			public Int32ValueOrBuilder getPrefetchingCorridorWidthMetersOrBuilder() {
				if (prefetchingCorridorWidthMetersBuilder_ != null) {
					return prefetchingCorridorWidthMetersBuilder_.getMessageOrBuilder();
				} else {
					return prefetchingCorridorWidthMeters_ == null
							? Int32Value.getDefaultInstance() : prefetchingCorridorWidthMeters_;
				}
			}

			/**
			 * Lazily creates the corridor-width field builder from the current value, then nulls
			 * the plain field.
			 */
			private SingleFieldBuilderV3<Int32Value, Int32Value.Builder, Int32ValueOrBuilder>
			getPrefetchingCorridorWidthMetersFieldBuilder() {
				if (prefetchingCorridorWidthMetersBuilder_ == null) {
					prefetchingCorridorWidthMetersBuilder_ = new SingleFieldBuilderV3<>(
							getPrefetchingCorridorWidthMeters(),
							getParentForChildren(),
							isClean());
					prefetchingCorridorWidthMeters_ = null;
				}
				return prefetchingCorridorWidthMetersBuilder_;
			}

			/**
			 * @return Whether the prefetchingMinCorridorLengthMeters field is set.
			 */
			@Override
			public boolean hasPrefetchingMinCorridorLengthMeters() {
				// Builder bit 0x4, same as the message.
				return ((bitField0_ & 0x00000004) != 0);
			}

			/**
			 * @return The prefetchingMinCorridorLengthMeters.
			 */
			@Override
			public Int32Value getPrefetchingMinCorridorLengthMeters() {
				// Same three-step lookup for the minimum corridor length.
				if (prefetchingMinCorridorLengthMetersBuilder_ == null) {
					return prefetchingMinCorridorLengthMeters_ == null
							? Int32Value.getDefaultInstance() : prefetchingMinCorridorLengthMeters_;
				} else {
					return prefetchingMinCorridorLengthMetersBuilder_.getMessage();
				}
			}

			/**
			 * Null is rejected only while no field builder exists for this field.
			 */
			public Builder setPrefetchingMinCorridorLengthMeters(Int32Value value) {
				if (prefetchingMinCorridorLengthMetersBuilder_ == null) {
					if (value == null) {
						throw new NullPointerException();
					}
					prefetchingMinCorridorLengthMeters_ = value;
				} else {
					prefetchingMinCorridorLengthMetersBuilder_.setMessage(value);
				}
				bitField0_ |= 0x00000004;
				onChanged();
				return this;
			}

			/**
			 * Stores the built snapshot of the argument; a null argument fails at its build()
			 * call.
			 */
			public Builder setPrefetchingMinCorridorLengthMeters(Int32Value.Builder builderForValue) {
				if (prefetchingMinCorridorLengthMetersBuilder_ == null) {
					prefetchingMinCorridorLengthMeters_ = builderForValue.build();
				} else {
					prefetchingMinCorridorLengthMetersBuilder_.setMessage(builderForValue.build());
				}
				bitField0_ |= 0x00000004;
				onChanged();
				return this;
			}

			/**
			 * Merge-or-replace rule for the minimum corridor length, keyed on bit 0x4 and a
			 * non-default current value.
			 */
			public Builder mergePrefetchingMinCorridorLengthMeters(Int32Value value) {
				if (prefetchingMinCorridorLengthMetersBuilder_ == null) {
					if (((bitField0_ & 0x00000004) != 0)
							&& prefetchingMinCorridorLengthMeters_ != null
							&& prefetchingMinCorridorLengthMeters_ != Int32Value.getDefaultInstance()) {
						getPrefetchingMinCorridorLengthMetersBuilder().mergeFrom(value);
					} else {
						prefetchingMinCorridorLengthMeters_ = value;
					}
				} else {
					prefetchingMinCorridorLengthMetersBuilder_.mergeFrom(value);
				}
				if (prefetchingMinCorridorLengthMeters_ != null) {
					bitField0_ |= 0x00000004;
					onChanged();
				}
				return this;
			}

			/**
			 * Clears bit 0x4 and drops both holders of the minimum corridor length.
			 */
			public Builder clearPrefetchingMinCorridorLengthMeters() {
				bitField0_ = (bitField0_ & ~0x00000004);
				prefetchingMinCorridorLengthMeters_ = null;
				if (prefetchingMinCorridorLengthMetersBuilder_ != null) {
					prefetchingMinCorridorLengthMetersBuilder_.dispose();
					prefetchingMinCorridorLengthMetersBuilder_ = null;
				}
				onChanged();
				return this;
			}

			/**
			 * Sets bit 0x4 and returns the nested builder; its edits reach this Builder through
			 * onChanged.
			 */
			public Int32Value.Builder getPrefetchingMinCorridorLengthMetersBuilder() {
				bitField0_ |= 0x00000004;
				onChanged();
				return getPrefetchingMinCorridorLengthMetersFieldBuilder().getBuilder();
			}

			@Override
			public Int32ValueOrBuilder getPrefetchingMinCorridorLengthMetersOrBuilder() {
				if (prefetchingMinCorridorLengthMetersBuilder_ != null) {
					return prefetchingMinCorridorLengthMetersBuilder_.getMessageOrBuilder();
				} else {
					return prefetchingMinCorridorLengthMeters_ == null
							? Int32Value.getDefaultInstance() : prefetchingMinCorridorLengthMeters_;
				}
			}

			/**
			 * First call moves the minimum corridor length into a new field builder and nulls the
			 * plain field.
			 */
			private SingleFieldBuilderV3<Int32Value, Int32Value.Builder, Int32ValueOrBuilder>
			getPrefetchingMinCorridorLengthMetersFieldBuilder() {
				if (prefetchingMinCorridorLengthMetersBuilder_ == null) {
					prefetchingMinCorridorLengthMetersBuilder_ = new SingleFieldBuilderV3<>(
							getPrefetchingMinCorridorLengthMeters(),
							getParentForChildren(),
							isClean());
					prefetchingMinCorridorLengthMeters_ = null;
				}
				return prefetchingMinCorridorLengthMetersBuilder_;
			}

			/**
			 * @return Whether the geopoliticalView field is set.
			 */
			@Override
			public boolean hasGeopoliticalView() {
				// Builder bit 0x8, same as the message.
				return ((bitField0_ & 0x00000008) != 0);
			}

			/**
			 * @return The geopoliticalView.
			 */
			@Override
			public StringValue getGeopoliticalView() {
				// An unset view reads as StringValue's default instance, holding an empty string.
				if (geopoliticalViewBuilder_ == null) {
					return geopoliticalView_ == null ? StringValue.getDefaultInstance() : geopoliticalView_;
				} else {
					return geopoliticalViewBuilder_.getMessage();
				}
			}

			/**
			 * Stores the StringValue directly or through the field builder; null is refused on the
			 * direct path.
			 */
			public Builder setGeopoliticalView(StringValue value) {
				if (geopoliticalViewBuilder_ == null) {
					if (value == null) {
						throw new NullPointerException();
					}
					geopoliticalView_ = value;
				} else {
					geopoliticalViewBuilder_.setMessage(value);
				}
				bitField0_ |= 0x00000008;
				onChanged();
				return this;
			}

			/**
			 * Snapshot of the argument taken at call time.
			 */
			public Builder setGeopoliticalView(StringValue.Builder builderForValue) {
				if (geopoliticalViewBuilder_ == null) {
					geopoliticalView_ = builderForValue.build();
				} else {
					geopoliticalViewBuilder_.setMessage(builderForValue.build());
				}
				bitField0_ |= 0x00000008;
				onChanged();
				return this;
			}

			/**
			 * Merges into an existing non-default view; otherwise stores the incoming StringValue
			 * object itself.
			 */
			public Builder mergeGeopoliticalView(StringValue value) {
				if (geopoliticalViewBuilder_ == null) {
					if (((bitField0_ & 0x00000008) != 0)
							&& geopoliticalView_ != null
							&& geopoliticalView_ != StringValue.getDefaultInstance()) {
						getGeopoliticalViewBuilder().mergeFrom(value);
					} else {
						geopoliticalView_ = value;
					}
				} else {
					geopoliticalViewBuilder_.mergeFrom(value);
				}
				if (geopoliticalView_ != null) {
					bitField0_ |= 0x00000008;
					onChanged();
				}
				return this;
			}

			/**
			 * Clears bit 0x8 and releases the view and its field builder.
			 */
			public Builder clearGeopoliticalView() {
				bitField0_ = (bitField0_ & ~0x00000008);
				geopoliticalView_ = null;
				if (geopoliticalViewBuilder_ != null) {
					geopoliticalViewBuilder_.dispose();
					geopoliticalViewBuilder_ = null;
				}
				onChanged();
				return this;
			}

			/**
			 * Requesting the nested builder marks the view present, so an unedited builder still
			 * yields an empty StringValue on the wire.
			 */
			public StringValue.Builder getGeopoliticalViewBuilder() {
				bitField0_ |= 0x00000008;
				onChanged();
				return getGeopoliticalViewFieldBuilder().getBuilder();
			}

			@Override
			public StringValueOrBuilder getGeopoliticalViewOrBuilder() {
				if (geopoliticalViewBuilder_ != null) {
					return geopoliticalViewBuilder_.getMessageOrBuilder();
				} else {
					return geopoliticalView_ == null
							? StringValue.getDefaultInstance() : geopoliticalView_;
				}
			}

			/**
			 * Lazily creates the view's field builder from the current value and nulls the plain
			 * field.
			 */
			private SingleFieldBuilderV3<StringValue, StringValue.Builder, StringValueOrBuilder>
			getGeopoliticalViewFieldBuilder() {
				if (geopoliticalViewBuilder_ == null) {
					geopoliticalViewBuilder_ = new SingleFieldBuilderV3<>(
							getGeopoliticalView(),
							getParentForChildren(),
							isClean());
					geopoliticalView_ = null;
				}
				return geopoliticalViewBuilder_;
			}

			/**
			 * @return Whether the tileRefreshPeriod field is set.
			 */
			@Override
			public boolean hasTileRefreshPeriod() {
				// Builder bit 0x10, same as the message.
				return ((bitField0_ & 0x00000010) != 0);
			}

			/**
			 * @return The tileRefreshPeriod.
			 */
			@Override
			public Int32Value getTileRefreshPeriod() {
				// Field builder first, then the plain field, then Int32Value's default instance.
				if (tileRefreshPeriodBuilder_ == null) {
					return tileRefreshPeriod_ == null
							? Int32Value.getDefaultInstance() : tileRefreshPeriod_;
				} else {
					return tileRefreshPeriodBuilder_.getMessage();
				}
			}

			/**
			 * Direct path refuses null; an existing field builder takes the value through
			 * setMessage.
			 */
			public Builder setTileRefreshPeriod(Int32Value value) {
				if (tileRefreshPeriodBuilder_ == null) {
					if (value == null) {
						throw new NullPointerException();
					}
					tileRefreshPeriod_ = value;
				} else {
					tileRefreshPeriodBuilder_.setMessage(value);
				}
				bitField0_ |= 0x00000010;
				onChanged();
				return this;
			}

      /**
       * Snapshot of the argument's current state; later edits to it do not carry over.
       */
      public Builder setTileRefreshPeriod(
          Int32Value.Builder builderForValue) {
        if (tileRefreshPeriodBuilder_ == null) {
          tileRefreshPeriod_ = builderForValue.build();
        } else {
          tileRefreshPeriodBuilder_.setMessage(builderForValue.build());
        }
        bitField0_ |= 0x00000010;
        onChanged();
        return this;
      }

      /**
       * A non-default refresh period already held absorbs the incoming wrapper; otherwise the
       * incoming wrapper replaces the slot.
       */
      public Builder mergeTileRefreshPeriod(Int32Value value) {
        if (tileRefreshPeriodBuilder_ == null) {
          if (((bitField0_ & 0x00000010) != 0) &&
            tileRefreshPeriod_ != null &&
            tileRefreshPeriod_ != Int32Value.getDefaultInstance()) {
            getTileRefreshPeriodBuilder().mergeFrom(value);
          } else {
            tileRefreshPeriod_ = value;
          }
        } else {
          tileRefreshPeriodBuilder_.mergeFrom(value);
        }
        if (tileRefreshPeriod_ != null) {
          bitField0_ |= 0x00000010;
          onChanged();
        }
        return this;
      }

      /**
       * Unsets bit 0x10 and detaches any refresh-period field builder.
       */
      public Builder clearTileRefreshPeriod() {
        bitField0_ = (bitField0_ & ~0x00000010);
        tileRefreshPeriod_ = null;
        if (tileRefreshPeriodBuilder_ != null) {
          tileRefreshPeriodBuilder_.dispose();
          tileRefreshPeriodBuilder_ = null;
        }
        onChanged();
        return this;
      }

      /**
       * Marks the refresh period present before returning its nested builder.
       */
      public Int32Value.Builder getTileRefreshPeriodBuilder() {
        bitField0_ |= 0x00000010;
        onChanged();
        return getTileRefreshPeriodFieldBuilder().getBuilder();
      }

      /**
       * With a field builder present, the returned view tracks later edits.
       */
      @Override
      public Int32ValueOrBuilder getTileRefreshPeriodOrBuilder() {
        if (tileRefreshPeriodBuilder_ != null) {
          return tileRefreshPeriodBuilder_.getMessageOrBuilder();
        } else {
          return tileRefreshPeriod_ == null ?
              Int32Value.getDefaultInstance() : tileRefreshPeriod_;
        }
      }

      /**
       * Created on first nested access and linked to this Builder; the plain field is nulled once
       * the value moves into it.
       */
      private SingleFieldBuilderV3<
          Int32Value, Int32Value.Builder, Int32ValueOrBuilder>
          getTileRefreshPeriodFieldBuilder() {
        if (tileRefreshPeriodBuilder_ == null) {
          tileRefreshPeriodBuilder_ = new SingleFieldBuilderV3<
              Int32Value, Int32Value.Builder, Int32ValueOrBuilder>(
                  getTileRefreshPeriod(),
                  getParentForChildren(),
                  isClean());
          tileRefreshPeriod_ = null;
        }
        return tileRefreshPeriodBuilder_;
      }

      @Override
      public boolean hasMaxCacheSize() {
        // Builder bit 0x20, same as the message.
        return ((bitField0_ & 0x00000020) != 0);
      }

      @Override
      public Int32Value getMaxCacheSize() {
        // Lookup order for the cache size: field builder, then plain field, then default wrapper.
        if (maxCacheSizeBuilder_ == null) {
          return maxCacheSize_ == null ? Int32Value.getDefaultInstance() : maxCacheSize_;
        } else {
          return maxCacheSizeBuilder_.getMessage();
        }
      }

      /**
       * Null is refused on the direct path; otherwise the field builder receives the value.
       */
      public Builder setMaxCacheSize(Int32Value value) {
        if (maxCacheSizeBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          maxCacheSize_ = value;
        } else {
          maxCacheSizeBuilder_.setMessage(value);
        }
        bitField0_ |= 0x00000020;
        onChanged();
        return this;
      }

      /**
       * Builds the argument at call time and stores that result.
       */
      public Builder setMaxCacheSize(
          Int32Value.Builder builderForValue) {
        if (maxCacheSizeBuilder_ == null) {
          maxCacheSize_ = builderForValue.build();
        } else {
          maxCacheSizeBuilder_.setMessage(builderForValue.build());
        }
        bitField0_ |= 0x00000020;
        onChanged();
        return this;
      }

      /**
       * Merge-or-replace for the maximum cache size, keyed on bit 0x20 and a non-default current
       * value.
       */
      public Builder mergeMaxCacheSize(Int32Value value) {
        if (maxCacheSizeBuilder_ == null) {
          if (((bitField0_ & 0x00000020) != 0) &&
            maxCacheSize_ != null &&
            maxCacheSize_ != Int32Value.getDefaultInstance()) {
            getMaxCacheSizeBuilder().mergeFrom(value);
          } else {
            maxCacheSize_ = value;
          }
        } else {
          maxCacheSizeBuilder_.mergeFrom(value);
        }
        if (maxCacheSize_ != null) {
          bitField0_ |= 0x00000020;
          onChanged();
        }
        return this;
      }

      /**
       * Clears bit 0x20 and releases both storage forms of the cache size.
       */
      public Builder clearMaxCacheSize() {
        bitField0_ = (bitField0_ & ~0x00000020);
        maxCacheSize_ = null;
        if (maxCacheSizeBuilder_ != null) {
          maxCacheSizeBuilder_.dispose();
          maxCacheSizeBuilder_ = null;
        }
        onChanged();
        return this;
      }

      /**
       * Sets bit 0x20 on request, so an untouched nested builder still produces an empty wrapper.
       */
      public Int32Value.Builder getMaxCacheSizeBuilder() {
        bitField0_ |= 0x00000020;
        onChanged();
        return getMaxCacheSizeFieldBuilder().getBuilder();
      }

      @Override
      public Int32ValueOrBuilder getMaxCacheSizeOrBuilder() {
        if (maxCacheSizeBuilder_ != null) {
          return maxCacheSizeBuilder_.getMessageOrBuilder();
        } else {
          return maxCacheSize_ == null ?
              Int32Value.getDefaultInstance() : maxCacheSize_;
        }
      }

      /**
       * Lazily seeds the cache-size field builder from the current value, then nulls the plain
       * field.
       */
      private SingleFieldBuilderV3<
          Int32Value, Int32Value.Builder, Int32ValueOrBuilder>
          getMaxCacheSizeFieldBuilder() {
        if (maxCacheSizeBuilder_ == null) {
          maxCacheSizeBuilder_ = new SingleFieldBuilderV3<
              Int32Value, Int32Value.Builder, Int32ValueOrBuilder>(
                  getMaxCacheSize(),
                  getParentForChildren(),
                  isClean());
          maxCacheSize_ = null;
        }
        return maxCacheSizeBuilder_;
      }

      /**
       * final override fixing the return type; the base class stores the set.
       */
      @Override
      public final Builder setUnknownFields(
          final UnknownFieldSet unknownFields) {
        return super.setUnknownFields(unknownFields);
      }

      @Override
      public final Builder mergeUnknownFields(
          final UnknownFieldSet unknownFields) {
        return super.mergeUnknownFields(unknownFields);
      }

      /**
       * With no required fields the Builder counts as complete, so build does not raise an
       * uninitialized-message error.
       */
      @Override
      public final boolean isInitialized() {
        return true;
      }
      }
    }

  /**
   * Mutable counterpart of DataStore. Its bits are 1 envelope, 2 event type, 4 tile-store
   * configuration and 8 disk usage; buildPartial0 compresses them to the message's three-bit
   * layout.
   */
  public static final class Builder extends
      com.google.protobuf.GeneratedMessageV3.Builder<Builder> implements
      DataStoreOrBuilder {
    /**
     * The outer descriptor, exposed on the Builder for reflective callers.
     */
    public static final com.google.protobuf.Descriptors.Descriptor
        getDescriptor() {
      return DataStoreOuterClass.internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_DataStore_descriptor;
    }

    /**
     * Binds reflective accessors for DataStore and this Builder once and reuses them.
     */
    @Override
    protected FieldAccessorTable
        internalGetFieldAccessorTable() {
      return DataStoreOuterClass.internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_DataStore_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              DataStore.class, Builder.class);
    }

    /**
     * Parentless Builder, reached through newBuilder and toBuilder.
     */
    private Builder() {
      maybeForceBuilderInitialization();
    }

    /**
     * Builder whose edits are reported to the given parent builder.
     */
    private Builder(
        BuilderParent parent) {
      super(parent);
      maybeForceBuilderInitialization();
    }
    /**
     * When the library's alwaysUseFieldBuilders flag is on, the three nested field builders are
     * created at construction.
     */
    private void maybeForceBuilderInitialization() {
      if (alwaysUseFieldBuilders) {
        getEnvelopeFieldBuilder();
        getNavigationTileStoreConfigurationFieldBuilder();
        getDiskSpaceUsedFieldBuilder();
      }
    }
    /**
     * Resets the bits, the event type and the three nested fields; disposing field builders cuts
     * off nested builders handed out earlier.
     */
    @Override
    public Builder clear() {
      super.clear();
      bitField0_ = 0;
      envelope_ = null;
      if (envelopeBuilder_ != null) {
        envelopeBuilder_.dispose();
        envelopeBuilder_ = null;
      }
      // The enum goes back to 0, matching a freshly created Builder.
      dataStoreEventType_ = 0;
      navigationTileStoreConfiguration_ = null;
      if (navigationTileStoreConfigurationBuilder_ != null) {
        navigationTileStoreConfigurationBuilder_.dispose();
        navigationTileStoreConfigurationBuilder_ = null;
      }
      diskSpaceUsed_ = null;
      if (diskSpaceUsedBuilder_ != null) {
        diskSpaceUsedBuilder_.dispose();
        diskSpaceUsedBuilder_ = null;
      }
      return this;
    }

    @Override
    public com.google.protobuf.Descriptors.Descriptor
        getDescriptorForType() {
      return DataStoreOuterClass.internal_static_com_obsatro_trace_fcd_ingest_sensorisextension_DataStore_descriptor;
    }

    /**
     * DataStore's default instance serves as this Builder's empty template.
     */
    @Override
    public DataStore getDefaultInstanceForType() {
      return DataStore.getDefaultInstance();
    }

    /**
     * DataStore reports itself initialized, so this returns what buildPartial returns.
     */
    @Override
    public DataStore build() {
      DataStore result = buildPartial();
      if (!result.isInitialized()) {
        throw newUninitializedMessageException(result);
      }
      return result;
    }

    /**
     * When no bit is set, buildPartial0 is skipped and the message keeps its null fields and event
     * type 0; onBuilt marks the Builder clean.
     */
    @Override
    public DataStore buildPartial() {
      DataStore result = new DataStore(this);
      if (bitField0_ != 0) { buildPartial0(result); }
      onBuilt();
      return result;
    }

    /**
     * Copies set fields and converts bits. Example: Builder bits 0x0F (all four) give message bits
     * 0x1, 0x2 and 0x4, which is 0x7, and the event type is copied without a bit.
     */
    private void buildPartial0(DataStore result) {
      int from_bitField0_ = bitField0_;
      int to_bitField0_ = 0;
      if (((from_bitField0_ & 0x00000001) != 0)) {
        result.envelope_ = envelopeBuilder_ == null
            ? envelope_
            : envelopeBuilder_.build();
        to_bitField0_ |= 0x00000001;
      }
      if (((from_bitField0_ & 0x00000002) != 0)) {
        // Copied whenever its Builder bit is set, but given no message bit; the message decides
        // emission by value alone.
        result.dataStoreEventType_ = dataStoreEventType_;
      }
      if (((from_bitField0_ & 0x00000004) != 0)) {
        // When a field builder exists its build() supplies the configuration; otherwise the plain
        // field is used directly.
        result.navigationTileStoreConfiguration_ = navigationTileStoreConfigurationBuilder_ == null
            ? navigationTileStoreConfiguration_
            : navigationTileStoreConfigurationBuilder_.build();
        to_bitField0_ |= 0x00000002;
      }
      if (((from_bitField0_ & 0x00000008) != 0)) {
        result.diskSpaceUsed_ = diskSpaceUsedBuilder_ == null
            ? diskSpaceUsed_
            : diskSpaceUsedBuilder_.build();
        to_bitField0_ |= 0x00000004;
      }
      // The fresh result starts at 0, so this leaves exactly the translated bits.
      result.bitField0_ |= to_bitField0_;
    }

    /**
     * Reflective overrides below delegate to the base class and only narrow the return type.
     */
    @Override
    public Builder clone() {
      return super.clone();
    }
    @Override
    public Builder setField(
        com.google.protobuf.Descriptors.FieldDescriptor field,
        Object value) {
      return super.setField(field, value);
    }
    @Override
    public Builder clearField(
        com.google.protobuf.Descriptors.FieldDescriptor field) {
      return super.clearField(field);
    }
    @Override
    public Builder clearOneof(
        com.google.protobuf.Descriptors.OneofDescriptor oneof) {
      return super.clearOneof(oneof);
    }
    @Override
    public Builder setRepeatedField(
        com.google.protobuf.Descriptors.FieldDescriptor field,
        int index, Object value) {
      return super.setRepeatedField(field, index, value);
    }
    @Override
    public Builder addRepeatedField(
        com.google.protobuf.Descriptors.FieldDescriptor field,
        Object value) {
      return super.addRepeatedField(field, value);
    }
    /**
     * DataStore sources use the typed merge; any other Message uses the library's reflective
     * merge, which needs a matching descriptor.
     */
    @Override
    public Builder mergeFrom(com.google.protobuf.Message other) {
      if (other instanceof DataStore) {
        return mergeFrom((DataStore)other);
      } else {
        super.mergeFrom(other);
        return this;
      }
    }

    /**
     * Merges another DataStore: present nested fields are merged recursively, a nonzero event type
     * overwrites this one, and unknown fields are appended.
     */
    public Builder mergeFrom(DataStore other) {
      // An empty default source returns immediately without a change notice.
      if (other == DataStore.getDefaultInstance()) return this;
      if (other.hasEnvelope()) {
        mergeEnvelope(other.getEnvelope());
      }
      // A source event type of 0 leaves this Builder's event type and its bit as they were.
      if (other.dataStoreEventType_ != 0) {
        setDataStoreEventTypeValue(other.getDataStoreEventTypeValue());
      }
      if (other.hasNavigationTileStoreConfiguration()) {
        mergeNavigationTileStoreConfiguration(other.getNavigationTileStoreConfiguration());
      }
      if (other.hasDiskSpaceUsed()) {
        mergeDiskSpaceUsed(other.getDiskSpaceUsed());
      }
      this.mergeUnknownFields(other.getUnknownFields());
      onChanged();
      return this;
    }

    /**
     * Reads tags until 0 marks the end. Tag 10 is field 1 (1<<3 | 2), tag 16 is field 2 as a
     * varint (2<<3 | 0), and tags 26 and 34 are fields 3 and 4, length-delimited.
     */
    @Override
    public Builder mergeFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      // Refused before any bytes are read.
      if (extensionRegistry == null) {
        throw new NullPointerException();
      }
      try {
        boolean done = false;
        while (!done) {
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            case 10: {
              // Reads into the envelope field builder, so repeated envelope fields in the input
              // merge together.
              input.readMessage(
                  getEnvelopeFieldBuilder().getBuilder(),
                  extensionRegistry);
              bitField0_ |= 0x00000001;
              break;
            } // case 10
            case 16: {
              // Any number is kept, including unlisted ones, and the bit is set even for 0; the
              // built message still decides emission by value.
              dataStoreEventType_ = input.readEnum();
              bitField0_ |= 0x00000002;
              break;
            } // case 16
            case 26: {
              input.readMessage(
                  getNavigationTileStoreConfigurationFieldBuilder().getBuilder(),
                  extensionRegistry);
              bitField0_ |= 0x00000004;
              break;
            } // case 26
            case 34: {
              input.readMessage(
                  getDiskSpaceUsedFieldBuilder().getBuilder(),
                  extensionRegistry);
              bitField0_ |= 0x00000008;
              break;
            } // case 34
            default: {
              // Unlisted tags, or known numbers with an unexpected wire type, are stored as
              // unknown fields; false from parseUnknownField means an end-group tag, which stops
              // the loop.
              if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                done = true; // was an endgroup tag
              }
              break;
            } // default:
          } // switch (tag)
        } // while (!done)
      } catch (com.google.protobuf.InvalidProtocolBufferException e) {
        // Rethrows an underlying IOException that the parse error wrapped; other format errors
        // propagate unchanged.
        throw e.unwrapIOException();
      } finally {
        // Notifies the parent even on failure, since part of the input may already be merged.
        onChanged();
      } // finally
      return this;
    }
    /**
     * Builder-side presence mask: 1 envelope, 2 event type, 4 configuration, 8 disk usage.
     */
    private int bitField0_;

    /**
     * Plain envelope value, used until getEnvelopeFieldBuilder moves it into the field builder
     * below.
     */
    private EventEnvelope envelope_;
    private com.google.protobuf.SingleFieldBuilderV3<
        EventEnvelope, EventEnvelope.Builder, EventEnvelopeOrBuilder> envelopeBuilder_;
    /**
     * <code>.org.sensoris.types.base.EventEnvelope envelope = 1 [json_name = "envelope"];</code>
     * @return Whether the envelope field is set.
     */
    @Override
    public boolean hasEnvelope() {
      // Bit 1 means the envelope is present in both this Builder and the built message.
      return ((bitField0_ & 0x00000001) != 0);
    }

    /**
     * Raw event type number; 0 until set or parsed.
     */
    private int dataStoreEventType_ = 0;

    /**
     * Plain configuration value, nulled once its field builder is created.
     */
    private NavigationTileStoreConfiguration navigationTileStoreConfiguration_;
    private com.google.protobuf.SingleFieldBuilderV3<
        NavigationTileStoreConfiguration, NavigationTileStoreConfiguration.Builder, NavigationTileStoreConfigurationOrBuilder> navigationTileStoreConfigurationBuilder_;

    /**
     * Plain disk-usage value, nulled once its field builder is created.
     */
    private DiskSpaceUsed diskSpaceUsed_;
    private com.google.protobuf.SingleFieldBuilderV3<
        DiskSpaceUsed, DiskSpaceUsed.Builder, DiskSpaceUsedOrBuilder> diskSpaceUsedBuilder_;

    /**
     * Reads from the field builder when one exists, otherwise from the plain field with
     * EventEnvelope's default instance as fallback.
     */
    @Override
    public EventEnvelope getEnvelope() {
      if (envelopeBuilder_ == null) {
        return envelope_ == null ? EventEnvelope.getDefaultInstance() : envelope_;
      }
      return envelopeBuilder_.getMessage();
    }

    /**
     * The direct path refuses null; with a field builder present the value goes through
     * setMessage. The literal 1 is bit 0x00000001.
     */
    public DataStore.Builder setEnvelope(EventEnvelope value) {
      if (envelopeBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        envelope_ = value;
      } else {
        envelopeBuilder_.setMessage(value);
      }
      bitField0_ |= 1;
      onChanged();
      return this;
    }

    /**
     * Builds the given envelope builder once; later edits to it do not reach this Builder, and a
     * null argument fails at build().
     */
    public DataStore.Builder setEnvelope(EventEnvelope.Builder builder) {
      if (envelopeBuilder_ == null) {
        envelope_ = builder.build();
      } else {
        envelopeBuilder_.setMessage(builder.build());
      }
      bitField0_ |= 1;
      onChanged();
      return this;
    }

    /**
     * If a non-default envelope is already held, the incoming one is merged into it through the
     * nested builder; otherwise the incoming object becomes the envelope as is.
     */
    public DataStore.Builder mergeEnvelope(EventEnvelope value) {
      if (envelopeBuilder_ == null) {
        if ((bitField0_ & 1) != 0
            && envelope_ != null
            && envelope_ != EventEnvelope.getDefaultInstance()) {
          getEnvelopeBuilder().mergeFrom(value);
        } else {
          envelope_ = value;
        }
      } else {
        envelopeBuilder_.mergeFrom(value);
      }
      if (envelope_ != null) {
        bitField0_ |= 1;
        onChanged();
      }
      return this;
    }

    /**
     * Clears bit 1, nulls the envelope and disposes its field builder, so nested builders handed
     * out earlier stop reporting here.
     */
    public DataStore.Builder clearEnvelope() {
      bitField0_ &= ~1;
      envelope_ = null;
      if (envelopeBuilder_ != null) {
        envelopeBuilder_.dispose();
        envelopeBuilder_ = null;
      }
      onChanged();
      return this;
    }

    /**
     * Marks the envelope present on request: an unedited nested builder still produces an empty
     * envelope, 2 bytes on the wire.
     */
    public EventEnvelope.Builder getEnvelopeBuilder() {
      bitField0_ |= 1;
      onChanged();
      return getEnvelopeFieldBuilder().getBuilder();
    }

    /**
     * With a field builder present this returns its live view, which reflects later edits.
     */
    @Override
    public EventEnvelopeOrBuilder getEnvelopeOrBuilder() {
      if (envelopeBuilder_ != null) {
        return envelopeBuilder_.getMessageOrBuilder();
      }
      return envelope_ == null ? EventEnvelope.getDefaultInstance() : envelope_;
    }

    /**
     * First call seeds the field builder with the current envelope, links it to this Builder, and
     * nulls the plain field so the value has one holder.
     */
    private SingleFieldBuilderV3<EventEnvelope, EventEnvelope.Builder, EventEnvelopeOrBuilder> getEnvelopeFieldBuilder() {
      if (envelopeBuilder_ == null) {
        envelopeBuilder_ = new SingleFieldBuilderV3<>(getEnvelope(), getParentForChildren(), isClean());
        envelope_ = null;
      }
      return envelopeBuilder_;
    }

    /**
     * Returns the raw number, including values the enum does not define.
     */
    @Override
    public int getDataStoreEventTypeValue() {
      return dataStoreEventType_;
    }

    /**
     * Stores any int without validation and sets bit 2; getDataStoreEventType then reports
     * UNRECOGNIZED for an unlisted number.
     */
    public DataStore.Builder setDataStoreEventTypeValue(int value) {
      dataStoreEventType_ = value;
      bitField0_ |= 2;
      onChanged();
      return this;
    }

    /**
     * Fully qualified because the simple name DataStore here means this message; forNumber's null
     * for an unlisted number becomes UNRECOGNIZED.
     */
    @Override
    public com.obsatro.trace.fcd.event.codes.datastore.DataStore.DataStoreEventType getDataStoreEventType() {
      com.obsatro.trace.fcd.event.codes.datastore.DataStore.DataStoreEventType result =
          com.obsatro.trace.fcd.event.codes.datastore.DataStore.DataStoreEventType.forNumber(dataStoreEventType_);
      return result == null
          ? com.obsatro.trace.fcd.event.codes.datastore.DataStore.DataStoreEventType.UNRECOGNIZED
          : result;
    }

    /**
     * Rejects null, then stores the constant's number and marks the field set.
     */
    public DataStore.Builder setDataStoreEventType(
        com.obsatro.trace.fcd.event.codes.datastore.DataStore.DataStoreEventType value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 2;
      dataStoreEventType_ = value.getNumber();
      onChanged();
      return this;
    }

    /**
     * Unsets bit 2 and returns the number to 0.
     */
    public DataStore.Builder clearDataStoreEventType() {
      bitField0_ &= ~2;
      dataStoreEventType_ = 0;
      onChanged();
      return this;
    }

    @Override
    public boolean hasNavigationTileStoreConfiguration() {
      // Builder bit 4, which buildPartial0 maps to message bit 0x2.
      return (bitField0_ & 4) != 0;
    }

    /**
     * Field builder first, then plain field, then NavigationTileStoreConfiguration's default
     * instance.
     */
    @Override
    public NavigationTileStoreConfiguration getNavigationTileStoreConfiguration() {
      if (navigationTileStoreConfigurationBuilder_ == null) {
        return navigationTileStoreConfiguration_ == null
            ? NavigationTileStoreConfiguration.getDefaultInstance()
            : navigationTileStoreConfiguration_;
      }
      return navigationTileStoreConfigurationBuilder_.getMessage();
    }

    /**
     * The direct path refuses null; an existing field builder receives the value instead.
     */
    public DataStore.Builder setNavigationTileStoreConfiguration(NavigationTileStoreConfiguration value) {
      if (navigationTileStoreConfigurationBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        navigationTileStoreConfiguration_ = value;
      } else {
        navigationTileStoreConfigurationBuilder_.setMessage(value);
      }
      bitField0_ |= 4;
      onChanged();
      return this;
    }

    /**
     * Takes a built snapshot of the argument at call time.
     */
    public DataStore.Builder setNavigationTileStoreConfiguration(NavigationTileStoreConfiguration.Builder builder) {
      if (navigationTileStoreConfigurationBuilder_ == null) {
        navigationTileStoreConfiguration_ = builder.build();
      } else {
        navigationTileStoreConfigurationBuilder_.setMessage(builder.build());
      }
      bitField0_ |= 4;
      onChanged();
      return this;
    }

    /**
     * Merges into a non-default configuration already held, combining wrapper by wrapper;
     * otherwise the incoming object becomes the configuration.
     */
    public DataStore.Builder mergeNavigationTileStoreConfiguration(NavigationTileStoreConfiguration value) {
      if (navigationTileStoreConfigurationBuilder_ == null) {
        if ((bitField0_ & 4) != 0
            && navigationTileStoreConfiguration_ != null
            && navigationTileStoreConfiguration_ != NavigationTileStoreConfiguration.getDefaultInstance()) {
          getNavigationTileStoreConfigurationBuilder().mergeFrom(value);
        } else {
          navigationTileStoreConfiguration_ = value;
        }
      } else {
        navigationTileStoreConfigurationBuilder_.mergeFrom(value);
      }
      if (navigationTileStoreConfiguration_ != null) {
        bitField0_ |= 4;
        onChanged();
      }
      return this;
    }

    /**
     * Clears bit 4 and releases both storage forms of the configuration.
     */
    public DataStore.Builder clearNavigationTileStoreConfiguration() {
      bitField0_ &= ~4;
      navigationTileStoreConfiguration_ = null;
      if (navigationTileStoreConfigurationBuilder_ != null) {
        navigationTileStoreConfigurationBuilder_.dispose();
        navigationTileStoreConfigurationBuilder_ = null;
      }
      onChanged();
      return this;
    }

    /**
     * Marks the configuration present and returns a nested builder whose edits reach this Builder
     * through onChanged.
     */
    public NavigationTileStoreConfiguration.Builder getNavigationTileStoreConfigurationBuilder() {
      bitField0_ |= 4;
      onChanged();
      return getNavigationTileStoreConfigurationFieldBuilder().getBuilder();
    }

    /**
     * Returns a live view while a field builder exists, otherwise the stored or default
     * configuration.
     */
    @Override
    public NavigationTileStoreConfigurationOrBuilder getNavigationTileStoreConfigurationOrBuilder() {
      if (navigationTileStoreConfigurationBuilder_ != null) {
        return navigationTileStoreConfigurationBuilder_.getMessageOrBuilder();
      }
      return navigationTileStoreConfiguration_ == null
          ? NavigationTileStoreConfiguration.getDefaultInstance()
          : navigationTileStoreConfiguration_;
    }

    /**
     * Lazily creates the configuration's field builder from its current value and nulls the plain
     * field.
     */
    private SingleFieldBuilderV3<NavigationTileStoreConfiguration, NavigationTileStoreConfiguration.Builder, NavigationTileStoreConfigurationOrBuilder> getNavigationTileStoreConfigurationFieldBuilder() {
      if (navigationTileStoreConfigurationBuilder_ == null) {
        navigationTileStoreConfigurationBuilder_ = new SingleFieldBuilderV3<>(
            getNavigationTileStoreConfiguration(),
            getParentForChildren(),
            isClean());
        navigationTileStoreConfiguration_ = null;
      }
      return navigationTileStoreConfigurationBuilder_;
    }

    @Override
    public boolean hasDiskSpaceUsed() {
      // Builder bit 8, which buildPartial0 maps to message bit 0x4.
      return (bitField0_ & 8) != 0;
    }

    @Override
    public DiskSpaceUsed getDiskSpaceUsed() {
      // Plain field or DiskSpaceUsed's default instance while no field builder exists; otherwise
      // the field builder's current message.
      if (diskSpaceUsedBuilder_ == null) {
        return diskSpaceUsed_ == null ? DiskSpaceUsed.getDefaultInstance() : diskSpaceUsed_;
      }
      return diskSpaceUsedBuilder_.getMessage();
    }

    /**
     * The direct path refuses null; with a field builder the value is passed to setMessage.
     */
    public DataStore.Builder setDiskSpaceUsed(DiskSpaceUsed value) {
      if (diskSpaceUsedBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        diskSpaceUsed_ = value;
      } else {
        diskSpaceUsedBuilder_.setMessage(value);
      }
      bitField0_ |= 8;
      onChanged();
      return this;
    }

    /**
     * Stores the result of building the argument now; later edits to the argument are ignored.
     */
    public DataStore.Builder setDiskSpaceUsed(DiskSpaceUsed.Builder builder) {
      if (diskSpaceUsedBuilder_ == null) {
        diskSpaceUsed_ = builder.build();
      } else {
        diskSpaceUsedBuilder_.setMessage(builder.build());
      }
      bitField0_ |= 8;
      onChanged();
      return this;
    }

    /**
     * Merges into non-default disk-usage data already held, so present sizes and a nonzero data
     * type from the incoming value are combined with the existing ones; otherwise the incoming
     * object replaces the slot.
     */
    public DataStore.Builder mergeDiskSpaceUsed(DiskSpaceUsed value) {
      if (diskSpaceUsedBuilder_ == null) {
        if ((bitField0_ & 8) != 0
            && diskSpaceUsed_ != null
            && diskSpaceUsed_ != DiskSpaceUsed.getDefaultInstance()) {
          getDiskSpaceUsedBuilder().mergeFrom(value);
        } else {
          diskSpaceUsed_ = value;
        }
      } else {
        diskSpaceUsedBuilder_.mergeFrom(value);
      }
      if (diskSpaceUsed_ != null) {
        bitField0_ |= 8;
        onChanged();
      }
      return this;
    }

    /**
     * Clears bit 8 and drops the disk-usage value and its field builder.
     */
    public DataStore.Builder clearDiskSpaceUsed() {
      bitField0_ &= ~8;
      diskSpaceUsed_ = null;
      if (diskSpaceUsedBuilder_ != null) {
        diskSpaceUsedBuilder_.dispose();
        diskSpaceUsedBuilder_ = null;
      }
      onChanged();
      return this;
    }

    /**
     * Sets bit 8 on request, so an untouched nested builder still yields an empty DiskSpaceUsed in
     * the output.
     */
    public DiskSpaceUsed.Builder getDiskSpaceUsedBuilder() {
      bitField0_ |= 8;
      onChanged();
      return getDiskSpaceUsedFieldBuilder().getBuilder();
    }

    /**
     * A live field builder makes this view track later edits to the disk usage.
     */
    @Override
    public DiskSpaceUsedOrBuilder getDiskSpaceUsedOrBuilder() {
      if (diskSpaceUsedBuilder_ != null) {
        return diskSpaceUsedBuilder_.getMessageOrBuilder();
      }
      return diskSpaceUsed_ == null ? DiskSpaceUsed.getDefaultInstance() : diskSpaceUsed_;
    }

    /**
     * First call moves the disk usage into a new field builder linked to this Builder and nulls
     * the plain field.
     */
    private SingleFieldBuilderV3<DiskSpaceUsed, DiskSpaceUsed.Builder, DiskSpaceUsedOrBuilder> getDiskSpaceUsedFieldBuilder() {
      if (diskSpaceUsedBuilder_ == null) {
        diskSpaceUsedBuilder_ = new SingleFieldBuilderV3<>(
            getDiskSpaceUsed(),
            getParentForChildren(),
            isClean());
        diskSpaceUsed_ = null;
      }
      return diskSpaceUsedBuilder_;
    }

    /**
     * final override only fixing the return type; the base class holds the unknown fields.
     */
    @Override
    public final DataStore.Builder setUnknownFields(final UnknownFieldSet unknownFields) {
      return super.setUnknownFields(unknownFields);
    }

    @Override
    public final DataStore.Builder mergeUnknownFields(final UnknownFieldSet unknownFields) {
      return super.mergeUnknownFields(unknownFields);
    }

    /**
     * No required fields, so build never raises an uninitialized-message error for DataStore.
     */
    @Override
    public final boolean isInitialized() {
      return true;
    }
  }

  /**
   * Read-only view shared by NavigationTileStoreConfiguration and its Builder; each getter returns
   * a default wrapper when absent, so pair it with the matching has method.
   */
  public interface NavigationTileStoreConfigurationOrBuilder extends MessageOrBuilder {
    StringValue getGeopoliticalView();

    StringValueOrBuilder getGeopoliticalViewOrBuilder();

    Int32Value getMaxCacheSize();

    Int32ValueOrBuilder getMaxCacheSizeOrBuilder();

    Int32Value getPrefetchingAreaRadiusMeters();

    Int32ValueOrBuilder getPrefetchingAreaRadiusMetersOrBuilder();

    Int32Value getPrefetchingCorridorWidthMeters();

    Int32ValueOrBuilder getPrefetchingCorridorWidthMetersOrBuilder();

    Int32Value getPrefetchingMinCorridorLengthMeters();

    Int32ValueOrBuilder getPrefetchingMinCorridorLengthMetersOrBuilder();

    Int32Value getTileRefreshPeriod();

    Int32ValueOrBuilder getTileRefreshPeriodOrBuilder();

    boolean hasGeopoliticalView();

    boolean hasMaxCacheSize();

    boolean hasPrefetchingAreaRadiusMeters();

    boolean hasPrefetchingCorridorWidthMeters();

    boolean hasPrefetchingMinCorridorLengthMeters();

    boolean hasTileRefreshPeriod();
  }

}
