package TomTom.NavKit.Adasis.Telemetry.Protobuf;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class AdasisEventOuterClass {
    private AdasisEventOuterClass() {
    }

    public static void registerAllExtensions(ExtensionRegistryLite extensionRegistryLite) {
    }

    public static final class AdasisEvent extends GeneratedMessageLite<AdasisEvent, AdasisEvent.Builder> implements AdasisEventOrBuilder {
        public static final int HORIZON_RESET_FIELD_NUMBER = 1;
        public static final int TIME_UNTIL_HORIZON_AFTER_RESET_FIELD_NUMBER = 2;
        private Object event_;
        private int eventCase_ = 0;
        private static final AdasisEvent DEFAULT_INSTANCE = new AdasisEvent();
        private static volatile Parser<AdasisEvent> PARSER;

        static {
            GeneratedMessageLite.registerDefaultInstance(AdasisEvent.class, DEFAULT_INSTANCE);
        }

        private AdasisEvent() {
        }

        public enum EventCase {
            HORIZON_RESET(1),
            TIME_UNTIL_HORIZON_AFTER_RESET(2),
            EVENT_NOT_SET(0);

            private final int value;

            EventCase(int i) {
                this.value = i;
            }

            @Deprecated
            public static EventCase valueOf(int i) {
                return forNumber(i);
            }

            public static EventCase forNumber(int i) {
                if (i == 0) {
                    return EVENT_NOT_SET;
                }
                if (i == 1) {
                    return HORIZON_RESET;
                }
                if (i != 2) {
                    return null;
                }
                return TIME_UNTIL_HORIZON_AFTER_RESET;
            }

            public int getNumber() {
                return this.value;
            }
        }

        @Override
        public EventCase getEventCase() {
            return EventCase.forNumber(this.eventCase_);
        }

        private void clearEvent() {
            this.eventCase_ = 0;
            this.event_ = null;
        }

        @Override
        public boolean hasHorizonReset() {
            return this.eventCase_ == 1;
        }

        @Override
        public HorizonResetOuterClass.HorizonReset getHorizonReset() {
            if (this.eventCase_ == 1) {
                return (HorizonResetOuterClass.HorizonReset) this.event_;
            }
            return HorizonResetOuterClass.HorizonReset.getDefaultInstance();
        }

        private void setHorizonReset(HorizonResetOuterClass.HorizonReset horizonReset) {
            horizonReset.getClass();
            this.event_ = horizonReset;
            this.eventCase_ = 1;
        }

        private void mergeHorizonReset(HorizonResetOuterClass.HorizonReset horizonReset) {
            horizonReset.getClass();
            if (this.eventCase_ != 1 || this.event_ == HorizonResetOuterClass.HorizonReset.getDefaultInstance()) {
                this.event_ = horizonReset;
            } else {
                this.event_ = ((HorizonResetOuterClass.HorizonReset.Builder) HorizonResetOuterClass.HorizonReset.newBuilder((HorizonResetOuterClass.HorizonReset) this.event_).mergeFrom(horizonReset)).buildPartial();
            }
            this.eventCase_ = 1;
        }

        private void clearHorizonReset() {
            if (this.eventCase_ == 1) {
                this.eventCase_ = 0;
                this.event_ = null;
            }
        }

        @Override
        public boolean hasTimeUntilHorizonAfterReset() {
            return this.eventCase_ == 2;
        }

        @Override
        public TimeUntilHorizonAfterResetOuterClass.TimeUntilHorizonAfterReset getTimeUntilHorizonAfterReset() {
            if (this.eventCase_ == 2) {
                return (TimeUntilHorizonAfterResetOuterClass.TimeUntilHorizonAfterReset) this.event_;
            }
            return TimeUntilHorizonAfterResetOuterClass.TimeUntilHorizonAfterReset.getDefaultInstance();
        }

        private void setTimeUntilHorizonAfterReset(TimeUntilHorizonAfterResetOuterClass.TimeUntilHorizonAfterReset timeUntilHorizonAfterReset) {
            timeUntilHorizonAfterReset.getClass();
            this.event_ = timeUntilHorizonAfterReset;
            this.eventCase_ = 2;
        }

        private void mergeTimeUntilHorizonAfterReset(TimeUntilHorizonAfterResetOuterClass.TimeUntilHorizonAfterReset timeUntilHorizonAfterReset) {
            timeUntilHorizonAfterReset.getClass();
            if (this.eventCase_ != 2 || this.event_ == TimeUntilHorizonAfterResetOuterClass.TimeUntilHorizonAfterReset.getDefaultInstance()) {
                this.event_ = timeUntilHorizonAfterReset;
            } else {
                this.event_ = ((TimeUntilHorizonAfterResetOuterClass.TimeUntilHorizonAfterReset.Builder) TimeUntilHorizonAfterResetOuterClass.TimeUntilHorizonAfterReset.newBuilder((TimeUntilHorizonAfterResetOuterClass.TimeUntilHorizonAfterReset) this.event_).mergeFrom(timeUntilHorizonAfterReset)).buildPartial();
            }
            this.eventCase_ = 2;
        }

        private void clearTimeUntilHorizonAfterReset() {
            if (this.eventCase_ == 2) {
                this.eventCase_ = 0;
                this.event_ = null;
            }
        }

        public static AdasisEvent parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
        }

        public static AdasisEvent parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistryLite);
        }

        public static AdasisEvent parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
        }

        public static AdasisEvent parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistryLite);
        }

        public static AdasisEvent parseFrom(byte[] bArr) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr);
        }

        public static AdasisEvent parseFrom(byte[] bArr, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr, extensionRegistryLite);
        }

        public static AdasisEvent parseFrom(InputStream inputStream) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
        }

        public static AdasisEvent parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
        }

        public static AdasisEvent parseDelimitedFrom(InputStream inputStream) throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
        }

        public static AdasisEvent parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
        }

        public static AdasisEvent parseFrom(CodedInputStream codedInputStream) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
        }

        public static AdasisEvent parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistryLite);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(AdasisEvent adasisEvent) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(adasisEvent);
        }

        @Override
        protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object obj, Object obj2) {
            switch (methodToInvoke) {
                case NEW_MUTABLE_INSTANCE:
                    return new AdasisEvent();
                case NEW_BUILDER:
                    return new Builder();
                case BUILD_MESSAGE_INFO:
                    return newMessageInfo(DEFAULT_INSTANCE, "\u0001\u0002\u0001\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001<\u0000\u0002<\u0000", new Object[]{"event_", "eventCase_", HorizonResetOuterClass.HorizonReset.class, TimeUntilHorizonAfterResetOuterClass.TimeUntilHorizonAfterReset.class});
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    Parser<AdasisEvent> parser = PARSER;
                    if (parser == null) {
                        synchronized (AdasisEvent.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                case GET_MEMOIZED_IS_INITIALIZED:
                    return (byte) 1;
                case SET_MEMOIZED_IS_INITIALIZED:
                    return null;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        public static AdasisEvent getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<AdasisEvent> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        public static final class Builder extends GeneratedMessageLite.Builder<AdasisEvent, AdasisEvent.Builder> implements AdasisEventOrBuilder {
            private Builder() {
                super(AdasisEvent.DEFAULT_INSTANCE);
            }

            @Override
            public EventCase getEventCase() {
                return this.instance.getEventCase();
            }

            public Builder clearEvent() {
                copyOnWrite();
                ((AdasisEvent) this.instance).clearEvent();
                return this;
            }

            @Override
            public boolean hasHorizonReset() {
                return this.instance.hasHorizonReset();
            }

            @Override
            public HorizonResetOuterClass.HorizonReset getHorizonReset() {
                return this.instance.getHorizonReset();
            }

            public Builder setHorizonReset(HorizonResetOuterClass.HorizonReset horizonReset) {
                copyOnWrite();
                ((AdasisEvent) this.instance).setHorizonReset(horizonReset);
                return this;
            }

            public Builder setHorizonReset(HorizonResetOuterClass.HorizonReset.Builder builder) {
                copyOnWrite();
                ((AdasisEvent) this.instance).setHorizonReset(builder.build());
                return this;
            }

            public Builder mergeHorizonReset(HorizonResetOuterClass.HorizonReset horizonReset) {
                copyOnWrite();
                ((AdasisEvent) this.instance).mergeHorizonReset(horizonReset);
                return this;
            }

            public Builder clearHorizonReset() {
                copyOnWrite();
                ((AdasisEvent) this.instance).clearHorizonReset();
                return this;
            }

            @Override
            public boolean hasTimeUntilHorizonAfterReset() {
                return this.instance.hasTimeUntilHorizonAfterReset();
            }

            @Override
            public TimeUntilHorizonAfterResetOuterClass.TimeUntilHorizonAfterReset getTimeUntilHorizonAfterReset() {
                return this.instance.getTimeUntilHorizonAfterReset();
            }

            public Builder setTimeUntilHorizonAfterReset(TimeUntilHorizonAfterResetOuterClass.TimeUntilHorizonAfterReset timeUntilHorizonAfterReset) {
                copyOnWrite();
                ((AdasisEvent) this.instance).setTimeUntilHorizonAfterReset(timeUntilHorizonAfterReset);
                return this;
            }

            public Builder setTimeUntilHorizonAfterReset(TimeUntilHorizonAfterResetOuterClass.TimeUntilHorizonAfterReset.Builder builder) {
                copyOnWrite();
                ((AdasisEvent) this.instance).setTimeUntilHorizonAfterReset(builder.build());
                return this;
            }

            public Builder mergeTimeUntilHorizonAfterReset(TimeUntilHorizonAfterResetOuterClass.TimeUntilHorizonAfterReset timeUntilHorizonAfterReset) {
                copyOnWrite();
                ((AdasisEvent) this.instance).mergeTimeUntilHorizonAfterReset(timeUntilHorizonAfterReset);
                return this;
            }

            public Builder clearTimeUntilHorizonAfterReset() {
                copyOnWrite();
                ((AdasisEvent) this.instance).clearTimeUntilHorizonAfterReset();
                return this;
            }
        }
    }

    public interface AdasisEventOrBuilder extends MessageLiteOrBuilder {
        AdasisEvent.EventCase getEventCase();

        HorizonResetOuterClass.HorizonReset getHorizonReset();

        TimeUntilHorizonAfterResetOuterClass.TimeUntilHorizonAfterReset getTimeUntilHorizonAfterReset();

        boolean hasHorizonReset();

        boolean hasTimeUntilHorizonAfterReset();
    }
}
