package TomTom.NavKit.Adasis.Telemetry.Protobuf;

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

public final class HorizonResetOuterClass {
    private HorizonResetOuterClass() {
    }

    public static void registerAllExtensions(ExtensionRegistryLite extensionRegistryLite) {
    }

    public enum HorizonResetReason implements Internal.EnumLite {
        UNKNOWN_RESET_REASON(0),
        PATH_TREE_RESET(1),
        SUBSCRIPTION_RESET(2),
        USER_REQUEST(3),
        DEVIATION(4),
        BACK_JUMP(5),
        SPEED_UNIT_CHANGE(6),
        GENERATION_TIMEOUT(7);

        public static final int BACK_JUMP_VALUE = 5;
        public static final int DEVIATION_VALUE = 4;
        public static final int GENERATION_TIMEOUT_VALUE = 7;
        public static final int PATH_TREE_RESET_VALUE = 1;
        public static final int SPEED_UNIT_CHANGE_VALUE = 6;
        public static final int SUBSCRIPTION_RESET_VALUE = 2;
        public static final int UNKNOWN_RESET_REASON_VALUE = 0;
        public static final int USER_REQUEST_VALUE = 3;
        private static final Internal.EnumLiteMap<HorizonResetReason> internalValueMap = new Internal.EnumLiteMap<HorizonResetReason>() {
            @Override
            public HorizonResetReason findValueByNumber(int i) {
                return HorizonResetReason.forNumber(i);
            }
        };
        private final int value;

        @Override
        public final int getNumber() {
            return this.value;
        }

        @Deprecated
        public static HorizonResetReason valueOf(int i) {
            return forNumber(i);
        }

        public static HorizonResetReason forNumber(int i) {
            switch (i) {
                case 0:
                    return UNKNOWN_RESET_REASON;
                case 1:
                    return PATH_TREE_RESET;
                case 2:
                    return SUBSCRIPTION_RESET;
                case 3:
                    return USER_REQUEST;
                case 4:
                    return DEVIATION;
                case 5:
                    return BACK_JUMP;
                case 6:
                    return SPEED_UNIT_CHANGE;
                case 7:
                    return GENERATION_TIMEOUT;
                default:
                    return null;
            }
        }

        public static Internal.EnumLiteMap<HorizonResetReason> internalGetValueMap() {
            return internalValueMap;
        }

        public static Internal.EnumVerifier internalGetVerifier() {
            return HorizonResetReasonVerifier.INSTANCE;
        }

        HorizonResetReason(int i) {
            this.value = i;
        }

        private static final class HorizonResetReasonVerifier implements Internal.EnumVerifier {
            static final Internal.EnumVerifier INSTANCE = new HorizonResetReasonVerifier();

            @Override
            public boolean isInRange(int i) {
                return HorizonResetReason.forNumber(i) != null;
            }
        }
    }

    public static final class HorizonReset extends GeneratedMessageLite<HorizonReset, HorizonReset.Builder> implements HorizonResetOrBuilder {
        private int bitField0_;
        private int reason_;
        public static final int NAME_FIELD_NUMBER = 1;
        private String name_ = "";
        public static final int REASON_FIELD_NUMBER = 2;
        private static final HorizonReset DEFAULT_INSTANCE = new HorizonReset();
        private static volatile Parser<HorizonReset> PARSER;

        static {
            GeneratedMessageLite.registerDefaultInstance(HorizonReset.class, DEFAULT_INSTANCE);
        }

        private HorizonReset() {
        }

        @Override
        public boolean hasName() {
            return (this.bitField0_ & 1) != 0;
        }

        @Override
        public String getName() {
            return this.name_;
        }

        @Override
        public ByteString getNameBytes() {
            return ByteString.copyFromUtf8(this.name_);
        }

        private void setName(String str) {
            str.getClass();
            this.bitField0_ |= 1;
            this.name_ = str;
        }

        private void clearName() {
            this.bitField0_ &= -2;
            this.name_ = getDefaultInstance().getName();
        }

        private void setNameBytes(ByteString byteString) {
            this.name_ = byteString.toStringUtf8();
            this.bitField0_ |= 1;
        }

        @Override
        public boolean hasReason() {
            return (this.bitField0_ & 2) != 0;
        }

        @Override
        public HorizonResetReason getReason() {
            HorizonResetReason horizonResetReasonForNumber = HorizonResetReason.forNumber(this.reason_);
            return horizonResetReasonForNumber == null ? HorizonResetReason.UNKNOWN_RESET_REASON : horizonResetReasonForNumber;
        }

        private void setReason(HorizonResetReason horizonResetReason) {
            this.reason_ = horizonResetReason.getNumber();
            this.bitField0_ |= 2;
        }

        private void clearReason() {
            this.bitField0_ &= -3;
            this.reason_ = 0;
        }

        public static HorizonReset parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
        }

        public static HorizonReset parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistryLite);
        }

        public static HorizonReset parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
        }

        public static HorizonReset parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistryLite);
        }

        public static HorizonReset parseFrom(byte[] bArr) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr);
        }

        public static HorizonReset parseFrom(byte[] bArr, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr, extensionRegistryLite);
        }

        public static HorizonReset parseFrom(InputStream inputStream) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
        }

        public static HorizonReset parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
        }

        public static HorizonReset parseDelimitedFrom(InputStream inputStream) throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
        }

        public static HorizonReset parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
        }

        public static HorizonReset parseFrom(CodedInputStream codedInputStream) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
        }

        public static HorizonReset parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistryLite);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(HorizonReset horizonReset) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(horizonReset);
        }

        @Override
        protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object obj, Object obj2) {
            switch (methodToInvoke) {
                case NEW_MUTABLE_INSTANCE:
                    return new HorizonReset();
                case NEW_BUILDER:
                    return new Builder();
                case BUILD_MESSAGE_INFO:
                    return newMessageInfo(DEFAULT_INSTANCE, "\u0001\u0002\u0000\u0001\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u1008\u0000\u0002\u180c\u0001", new Object[]{"bitField0_", "name_", "reason_", HorizonResetReason.internalGetVerifier()});
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    Parser<HorizonReset> parser = PARSER;
                    if (parser == null) {
                        synchronized (HorizonReset.class) {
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

        public static HorizonReset getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<HorizonReset> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        public static final class Builder extends GeneratedMessageLite.Builder<HorizonReset, HorizonReset.Builder> implements HorizonResetOrBuilder {
            private Builder() {
                super(HorizonReset.DEFAULT_INSTANCE);
            }

            @Override
            public boolean hasName() {
                return this.instance.hasName();
            }

            @Override
            public String getName() {
                return this.instance.getName();
            }

            @Override
            public ByteString getNameBytes() {
                return this.instance.getNameBytes();
            }

            public Builder setName(String str) {
                copyOnWrite();
                ((HorizonReset) this.instance).setName(str);
                return this;
            }

            public Builder clearName() {
                copyOnWrite();
                ((HorizonReset) this.instance).clearName();
                return this;
            }

            public Builder setNameBytes(ByteString byteString) {
                copyOnWrite();
                ((HorizonReset) this.instance).setNameBytes(byteString);
                return this;
            }

            @Override
            public boolean hasReason() {
                return this.instance.hasReason();
            }

            @Override
            public HorizonResetReason getReason() {
                return this.instance.getReason();
            }

            public Builder setReason(HorizonResetReason horizonResetReason) {
                copyOnWrite();
                ((HorizonReset) this.instance).setReason(horizonResetReason);
                return this;
            }

            public Builder clearReason() {
                copyOnWrite();
                ((HorizonReset) this.instance).clearReason();
                return this;
            }
        }
    }

    public interface HorizonResetOrBuilder extends MessageLiteOrBuilder {
        String getName();

        ByteString getNameBytes();

        HorizonResetReason getReason();

        boolean hasName();

        boolean hasReason();
    }
}
