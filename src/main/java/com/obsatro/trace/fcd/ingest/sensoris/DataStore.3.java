package com.obsatro.trace.fcd.ingest.sensoris;

import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.Int64Value;
import com.google.protobuf.Int64ValueOrBuilder;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.SingleFieldBuilderV3;
import com.obsatro.trace.fcd.event.codes.navsdk.OnlineDataEvent;

/**
 * Generated protobuf message type. DiskSpaceUsed reports byte sizes and a count per
 * OnlineDataEvent.DataType.
 */
public final class DataStore extends GeneratedMessageV3 implements DataStoreOrBuilder {

  private int bitField0_;

  /**
   * Read view shared by DiskSpaceUsed and its Builder. Int64Value getters return the default
   * instance when unset, so the has methods are the only presence test. The OrBuilder getters may
   * return a live nested builder rather than a message.
   */
  public interface DiskSpaceUsedOrBuilder extends MessageOrBuilder {
    Int64Value getConfiguredMaxSizeBytes();

    Int64ValueOrBuilder getConfiguredMaxSizeBytesOrBuilder();

    Int64Value getCount();

    Int64ValueOrBuilder getCountOrBuilder();

    OnlineDataEvent.DataType getDataType();

    int getDataTypeValue();

    Int64Value getInCacheSizeBytes();

    Int64ValueOrBuilder getInCacheSizeBytesOrBuilder();

    Int64Value getOnDiskSizeBytes();

    Int64ValueOrBuilder getOnDiskSizeBytesOrBuilder();

    boolean hasConfiguredMaxSizeBytes();

    boolean hasCount();

    boolean hasInCacheSizeBytes();

    boolean hasOnDiskSizeBytes();
  }

  /**
   * Immutable message. Fields are set through DiskSpaceUsed.Builder.
   */
  public static final class DiskSpaceUsed extends GeneratedMessageV3 implements DiskSpaceUsedOrBuilder {

  private int bitField0_;

  private Int64Value configuredMaxSizeBytes_;

  private Int64Value count_;

  private Int64Value inCacheSizeBytes_;

  private Int64Value onDiskSizeBytes_;

  private int dataType_;

  /**
   * Each Int64Value field is held either as a plain value or, after its nested builder is
   * requested, by a SingleFieldBuilderV3, never both at once. The presence bits stay the source of
   * truth for has methods.
   */
  public static final class Builder extends GeneratedMessageV3.Builder<DiskSpaceUsed.Builder>
      implements DiskSpaceUsedOrBuilder {

    // Presence bits: 0x1 dataType, 0x2 inCacheSizeBytes, 0x4 onDiskSizeBytes,
    // 0x8 configuredMaxSizeBytes, 0x10 count.
    private int bitField0_;

    private int dataType_ = 0;

    private Int64Value inCacheSizeBytes_;

    private SingleFieldBuilderV3<Int64Value, Int64Value.Builder, Int64ValueOrBuilder> inCacheSizeBytesBuilder_;

    private Int64Value onDiskSizeBytes_;

    private SingleFieldBuilderV3<Int64Value, Int64Value.Builder, Int64ValueOrBuilder> onDiskSizeBytesBuilder_;

    private Int64Value configuredMaxSizeBytes_;

    private SingleFieldBuilderV3<Int64Value, Int64Value.Builder, Int64ValueOrBuilder> configuredMaxSizeBytesBuilder_;

    private Int64Value count_;

    private SingleFieldBuilderV3<Int64Value, Int64Value.Builder, Int64ValueOrBuilder> countBuilder_;

    /**
     * 0 is the enum's first value and the field's default. Clearing bit 0x1 together with the
     * value keeps presence and content in step.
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
      return ((bitField0_ & 0x00000002) != 0);
    }

    /**
     * @return The inCacheSizeBytes.
     */
    @Override
    public Int64Value getInCacheSizeBytes() {
      // This never returns null. An unset field reads as Int64Value's default instance, so only
      // hasInCacheSizeBytes can tell unset from zero.
      if (inCacheSizeBytesBuilder_ == null) {
        return inCacheSizeBytes_ == null ? Int64Value.getDefaultInstance() : inCacheSizeBytes_;
      } else {
        return inCacheSizeBytesBuilder_.getMessage();
      }
    }

    /**
     * Null is rejected. Use clearInCacheSizeBytes to unset the field.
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
     * The argument is built once, so later changes to builderForValue do not reach this field.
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
     * A set, non-default value is merged field by field through a nested builder. If the field is
     * unset or holds the shared default instance, the incoming value replaces it, because merging
     * into an empty value gives the same result. The default check compares references, not
     * contents.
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
      // This is null after a merge through a field builder, because creating one clears
      // inCacheSizeBytes_. The bit is still correct, since getInCacheSizeBytesBuilder, which
      // creates the field builder, sets it first. Merging a null value into an unset field leaves
      // the bit clear.
      if (inCacheSizeBytes_ != null) {
        bitField0_ |= 0x00000002;
        onChanged();
      }
      return this;
    }

    /**
     * Clearing drops both the plain value and the field builder. Disposing the builder stops a
     * nested builder handed out earlier from reporting changes here. A later get call then starts
     * from the default instance.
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
     * The presence bit is set before the nested builder is handed out. The field counts as set
     * even if the caller never changes it, and it is then written as an empty Int64Value.
     */
    public Int64Value.Builder getInCacheSizeBytesBuilder() {
      bitField0_ |= 0x00000002;
      onChanged();
      return getInCacheSizeBytesFieldBuilder().getBuilder();
    }

    @Override
    public Int64ValueOrBuilder getInCacheSizeBytesOrBuilder() {
      if (inCacheSizeBytesBuilder_ != null) {
        return inCacheSizeBytesBuilder_.getMessageOrBuilder();
      } else {
        return inCacheSizeBytes_ == null ? Int64Value.getDefaultInstance() : inCacheSizeBytes_;
      }
    }

    /**
     * The field builder is created lazily and takes over the current value. The plain field is
     * then nulled so the value lives in one place, and every accessor checks the builder first.
     * Passing isClean lets edits made through the nested builder notify this builder and its
     * parents.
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
      return ((bitField0_ & 0x00000004) != 0);
    }

    /**
     * @return The onDiskSizeBytes.
     */
    @Override
    public Int64Value getOnDiskSizeBytes() {
      if (onDiskSizeBytesBuilder_ == null) {
        return onDiskSizeBytes_ == null ? Int64Value.getDefaultInstance() : onDiskSizeBytes_;
      } else {
        return onDiskSizeBytesBuilder_.getMessage();
      }
    }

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
     * Follows the same replace-or-merge rule as mergeInCacheSizeBytes, using presence bit 0x4.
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
     * Same ownership hand-over as the inCacheSizeBytes field builder.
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
      return ((bitField0_ & 0x00000008) != 0);
    }

    /**
     * @return The configuredMaxSizeBytes.
     */
    @Override
    public Int64Value getConfiguredMaxSizeBytes() {
      if (configuredMaxSizeBytesBuilder_ == null) {
        return configuredMaxSizeBytes_ == null ? Int64Value.getDefaultInstance()
            : configuredMaxSizeBytes_;
      } else {
        return configuredMaxSizeBytesBuilder_.getMessage();
      }
    }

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
     * Follows the same replace-or-merge rule as mergeInCacheSizeBytes, using presence bit 0x8.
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
      return ((bitField0_ & 0x00000010) != 0);
    }

    /**
     * @return The count.
     */
    @Override
    public Int64Value getCount() {
      if (countBuilder_ == null) {
        return count_ == null ? Int64Value.getDefaultInstance() : count_;
      } else {
        return countBuilder_.getMessage();
      }
    }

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
     * Follows the same replace-or-merge rule as mergeInCacheSizeBytes, using presence bit 0x10.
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
     * Marks count as present even if the returned builder is never changed.
     */
    public Int64Value.Builder getCountBuilder() {
      bitField0_ |= 0x00000010;
      onChanged();
      return getCountFieldBuilder().getBuilder();
    }

  }
  
  }
}
