package com.obsatro.trace.fcd.ingest.sensoris;

import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.Int32Value;
import com.google.protobuf.Int32ValueOrBuilder;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.StringValue;
import com.google.protobuf.StringValueOrBuilder;

public final class DataStore extends GeneratedMessageV3 implements DataStoreOrBuilder {
	private int bitField0_;

	/**
	 * Nested message holding the wrapped scalar and string settings; each wrapper's presence is
	 * tracked by a bit in bitField0_.
	 */
	public static final class NavigationTileStoreConfiguration extends GeneratedMessageV3
			implements NavigationTileStoreConfigurationOrBuilder {
		private int bitField0_;
		private StringValue geopoliticalView_;
		private Int32Value prefetchingAreaRadiusMeters_;
		private Int32Value prefetchingCorridorWidthMeters_;
		private Int32Value prefetchingMinCorridorLengthMeters_;
		private Int32Value tileRefreshPeriod_;

		/**
		 * Mutable builder for NavigationTileStoreConfiguration. Each message field lives either in
		 * its plain field or in its lazily created field builder, never in both. Its presence bit
		 * in bitField0_ is kept separately from the value.
		 */
		public static final class Builder extends GeneratedMessageV3.Builder<Builder>
				implements NavigationTileStoreConfigurationOrBuilder {
			private int bitField0_;

			private Int32Value prefetchingAreaRadiusMeters_;
			private SingleFieldBuilderV3<Int32Value, Int32Value.Builder, Int32ValueOrBuilder> prefetchingAreaRadiusMetersBuilder_;

			private Int32Value prefetchingCorridorWidthMeters_;
			private SingleFieldBuilderV3<Int32Value, Int32Value.Builder, Int32ValueOrBuilder> prefetchingCorridorWidthMetersBuilder_;

			private Int32Value prefetchingMinCorridorLengthMeters_;
			private SingleFieldBuilderV3<Int32Value, Int32Value.Builder, Int32ValueOrBuilder> prefetchingMinCorridorLengthMetersBuilder_;

			private StringValue geopoliticalView_;
			private SingleFieldBuilderV3<StringValue, StringValue.Builder, StringValueOrBuilder> geopoliticalViewBuilder_;

			private Int32Value tileRefreshPeriod_;
			private SingleFieldBuilderV3<Int32Value, Int32Value.Builder, Int32ValueOrBuilder> tileRefreshPeriodBuilder_;

			private SingleFieldBuilderV3<Int32Value, Int32Value.Builder, Int32ValueOrBuilder>
			getPrefetchingAreaRadiusMetersFieldBuilder() {
				// Built on first use from the current value (or the default instance); passing
				// getParentForChildren() lets edits made through the nested builder mark this
				// builder changed.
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
				// Bit 0x00000002 marks prefetchingCorridorWidthMeters as present.
				return ((bitField0_ & 0x00000002) != 0);
			}

			/**
			 * @return The prefetchingCorridorWidthMeters.
			 */
			@Override
			public Int32Value getPrefetchingCorridorWidthMeters() {
				// Never returns null; an unset field reads as Int32Value.getDefaultInstance(), so
				// use hasPrefetchingCorridorWidthMeters() to tell unset from zero.
				if (prefetchingCorridorWidthMetersBuilder_ == null) {
					return prefetchingCorridorWidthMeters_ == null
							? Int32Value.getDefaultInstance() : prefetchingCorridorWidthMeters_;
				} else {
					return prefetchingCorridorWidthMetersBuilder_.getMessage();
				}
			}

			public Builder setPrefetchingCorridorWidthMeters(Int32Value value) {
				if (prefetchingCorridorWidthMetersBuilder_ == null) {
					// A null value is rejected only on this path; with a field builder present the
					// value goes to setMessage instead.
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
			 * Stores builderForValue.build(), a snapshot. Later changes to builderForValue are not
			 * seen here, and a null builderForValue fails on the build() call.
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

			public Builder mergePrefetchingCorridorWidthMeters(Int32Value value) {
				if (prefetchingCorridorWidthMetersBuilder_ == null) {
					// The existing value is merged into only when it is set and is not the shared
					// default instance (compared by identity). Otherwise the incoming value simply
					// replaces it, so merging into an unset field acts like a set.
					if (((bitField0_ & 0x00000002) != 0)
							&& prefetchingCorridorWidthMeters_ != null
							&& prefetchingCorridorWidthMeters_ != Int32Value.getDefaultInstance()) {
						// This call also sets the presence bit and moves the value into the field
						// builder, leaving the plain field null.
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

			public Builder clearPrefetchingCorridorWidthMeters() {
				// Clearing drops the bit, the plain value and the field builder. The next read
				// therefore returns Int32Value.getDefaultInstance() and the next builder access
				// starts from that default.
				bitField0_ = (bitField0_ & ~0x00000002);
				prefetchingCorridorWidthMeters_ = null;
				if (prefetchingCorridorWidthMetersBuilder_ != null) {
					// Disposing detaches the old field builder so later edits to it no longer
					// reach this builder.
					prefetchingCorridorWidthMetersBuilder_.dispose();
					prefetchingCorridorWidthMetersBuilder_ = null;
				}
				onChanged();
				return this;
			}

			/**
			 * The bit is set and onChanged fires before the builder is handed out, because the
			 * caller may mutate it. Asking for the builder marks the field present even if nothing
			 * is then changed.
			 */
			public Int32Value.Builder getPrefetchingCorridorWidthMetersBuilder() {
				bitField0_ |= 0x00000002;
				onChanged();
				return getPrefetchingCorridorWidthMetersFieldBuilder().getBuilder();
			}

			@Override
			public Int32ValueOrBuilder getPrefetchingCorridorWidthMetersOrBuilder() {
				// With a field builder present this returns its live view, which reflects later
				// edits. Otherwise it returns the stored value or the default instance when unset.
				if (prefetchingCorridorWidthMetersBuilder_ != null) {
					return prefetchingCorridorWidthMetersBuilder_.getMessageOrBuilder();
				} else {
					return prefetchingCorridorWidthMeters_ == null
							? Int32Value.getDefaultInstance() : prefetchingCorridorWidthMeters_;
				}
			}

			/**
			 * Creating the field builder seeds it with the current value and then nulls the plain
			 * field. From then on the builder alone holds the value, which is why every getter
			 * checks the builder first.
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
				// Bit 0x00000004 marks prefetchingMinCorridorLengthMeters as present.
				return ((bitField0_ & 0x00000004) != 0);
			}

			/**
			 * @return The prefetchingMinCorridorLengthMeters.
			 */
			@Override
			public Int32Value getPrefetchingMinCorridorLengthMeters() {
				if (prefetchingMinCorridorLengthMetersBuilder_ == null) {
					return prefetchingMinCorridorLengthMeters_ == null
							? Int32Value.getDefaultInstance() : prefetchingMinCorridorLengthMeters_;
				} else {
					return prefetchingMinCorridorLengthMetersBuilder_.getMessage();
				}
			}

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
				// Bit 0x00000008 marks geopoliticalView as present.
				return ((bitField0_ & 0x00000008) != 0);
			}

			/**
			 * @return The geopoliticalView.
			 */
			@Override
			public StringValue getGeopoliticalView() {
				if (geopoliticalViewBuilder_ == null) {
					// An unset field reads as StringValue.getDefaultInstance() rather than null.
					return geopoliticalView_ == null ? StringValue.getDefaultInstance() : geopoliticalView_;
				} else {
					return geopoliticalViewBuilder_.getMessage();
				}
			}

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

			public Builder mergeGeopoliticalView(StringValue value) {
				if (geopoliticalViewBuilder_ == null) {
					// Same merge rule as the Int32Value fields: merge only into a set, non-default
					// value, otherwise replace.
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
				// Bit 0x00000010 marks tileRefreshPeriod as present.
				return ((bitField0_ & 0x00000010) != 0);
			}

			/**
			 * @return The tileRefreshPeriod.
			 */
			@Override
			public Int32Value getTileRefreshPeriod() {
				if (tileRefreshPeriodBuilder_ == null) {
					return tileRefreshPeriod_ == null
							? Int32Value.getDefaultInstance() : tileRefreshPeriod_;
				} else {
					return tileRefreshPeriodBuilder_.getMessage();
				}
			}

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
		}
	}
}
