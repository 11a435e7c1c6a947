package com.spotify.login5v3;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.ProtocolMessageEnum;
import com.google.protobuf.UninitializedMessageException;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.nio.ByteBuffer;

public final class Code {

    // Serialized descriptor of spotify/login5/v3/challenges/code.proto
    private static Descriptors.FileDescriptor descriptor =
      Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(new String[]{
        "\n"
          + "'spotify/login5/v3/challenges/code.proto"
          + "\u0012\u001cspotify.login5.v3.challenges\""
          + "¼\u0001\n\r"
          + "CodeChallenge\u0012B\n"
          + "\u0006method\u0018\u0001 \u0001(\u000e22.spotify.login5.v3.challenges.CodeChallenge.Method\u0012\u0013\n"
          + "\u000bcode_length\u0018\u0002 \u0001(\u0005\u0012\u0012\n"
          + "\n"
          + "expires_in\u0018\u0003 \u0001(\u0005\u0012\u001e\n"
          + "\u0016canonical_phone_number\u0018\u0004 \u0001(\t\"\u001e\n"
          + "\u0006Method\u0012\u000b\n"
          + "\u0007UNKNOWN\u0010\u0000\u0012\u0007\n"
          + "\u0003SMS\u0010\u0001\"\u001c\n"
          + "\f"
          + "CodeSolution\u0012\f\n"
          + "\u0004code\u0018\u0001 \u0001(\tB\u0016\n"
          + "\u0014com.spotify.login5v3b\u0006proto3"
      },
        new Descriptors.FileDescriptor[0]);
    private static final GeneratedMessageV3.FieldAccessorTable codeChallengeFieldAccessorTable;
    private static final GeneratedMessageV3.FieldAccessorTable codeSolutionFieldAccessorTable;
    private static final Descriptors.Descriptor codeChallengeDescriptor =
      getDescriptor().getMessageTypes().get(0);
    private static final Descriptors.Descriptor codeSolutionDescriptor =
      getDescriptor().getMessageTypes().get(1);

    static {
        codeChallengeFieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
          codeChallengeDescriptor,
          new String[]{"Method", "CodeLength", "ExpiresIn", "CanonicalPhoneNumber"});
        codeSolutionFieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
          codeSolutionDescriptor,
          new String[]{"Code"});
    }


    private Code() {
    }

    public static void registerAllExtensions(ExtensionRegistry registry) {
        registerAllExtensions((ExtensionRegistryLite) registry);
    }

    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }

    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }

    public interface CodeChallengeOrBuilder extends

      MessageOrBuilder {

        
        int getMethodValue();

        
        CodeChallenge.Method getMethod();

        
        int getCodeLength();

        
        int getExpiresIn();

        
        String getCanonicalPhoneNumber();

        
        ByteString getCanonicalPhoneNumberBytes();
    }

     
    public static final class CodeChallenge extends
      GeneratedMessageV3 implements 
      CodeChallengeOrBuilder {

                private static final long serialVersionUID = 0L;

        private CodeChallenge(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        private CodeChallenge() {
            method_ = 0;
            canonicalPhoneNumber_ = "";
        }

        
        public static final Descriptors.Descriptor getDescriptor() {
            return Code.codeChallengeDescriptor;
        }

        
        public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return Code.codeChallengeFieldAccessorTable.ensureFieldAccessorsInitialized(
              CodeChallenge.class, Builder.class);
        }

         
        public enum Method implements ProtocolMessageEnum {
            
            UNKNOWN(0),
            
            SMS(1),
            UNRECOGNIZED(-1),;

            
            public static final int UNKNOWN_VALUE = 0;
            
            public static final int SMS_VALUE = 1;
            private static final Internal.EnumLiteMap<
              Method> internalValueMap =
              new Internal.EnumLiteMap<Method>() {
                  public Method findValueByNumber(int number) {
                      return Method.forNumber(number);
                  }
              };
            private static final Method[] VALUES = values();
            private final int value;

            Method(int value) {
                this.value = value;
            }

            @Deprecated
            public static Method valueOf(int value) {
                return forNumber(value);
            }

            public static Method valueOf(
              Descriptors.EnumValueDescriptor desc) {
                if (desc.getType() != getDescriptor()) {
                    throw new java.lang.IllegalArgumentException(
                      "EnumValueDescriptor is not for this type.");
                }
                if (desc.getIndex() == -1) {
                    return UNRECOGNIZED;
                }
                return VALUES[desc.getIndex()];
            }

            
            public static Method forNumber(int value) {
                switch (value) {
                    case 0:
                        return UNKNOWN;
                    case 1:
                        return SMS;
                    default:
                        return null;
                }
            }

            public static Internal.EnumLiteMap<Method>
            internalGetValueMap() {
                return internalValueMap;
            }

            public static final Descriptors.EnumDescriptor
            getDescriptor() {
                return CodeChallenge.getDescriptor().getEnumTypes().get(0);
            }

            public final int getNumber() {
                if (this == UNRECOGNIZED) {
                    throw new java.lang.IllegalArgumentException(
                      "Can't get the number of an unknown enum value.");
                }
                return value;
            }

            public final Descriptors.EnumValueDescriptor
            getValueDescriptor() {
                if (this == UNRECOGNIZED) {
                    throw new java.lang.IllegalStateException(
                      "Can't get the descriptor of an unrecognized enum value.");
                }
                return getDescriptor().getValues().get(ordinal());
            }

            public final Descriptors.EnumDescriptor
            getDescriptorForType() {
                return getDescriptor();
            }

        }

        public static final int METHOD_FIELD_NUMBER = 1;
        public static final int CODE_LENGTH_FIELD_NUMBER = 2;
        public static final int EXPIRES_IN_FIELD_NUMBER = 3;
        public static final int CANONICAL_PHONE_NUMBER_FIELD_NUMBER = 4;
        private static final CodeChallenge DEFAULT_INSTANCE =
          new CodeChallenge();
        private static final Parser<CodeChallenge>
          PARSER = new AbstractParser<CodeChallenge>() {
              public CodeChallenge parsePartialFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
                  Builder builder = newBuilder();
                  try {
                      builder.mergeFrom(input, extensionRegistry);
                  } catch (InvalidProtocolBufferException e) {
                      throw e.setUnfinishedMessage(
                        builder.buildPartial());
                  } catch (UninitializedMessageException e) {
                      throw e.asInvalidProtocolBufferException().setUnfinishedMessage(
                        builder.buildPartial());
                  } catch (IOException e) {
                      throw new InvalidProtocolBufferException(e).setUnfinishedMessage(
                        builder.buildPartial());
                  }
                  return builder.buildPartial();
              }
          };
        private int method_ = 0;
        private int codeLength_ = 0;
        private int expiresIn_ = 0;
        private volatile java.lang.Object canonicalPhoneNumber_ = "";
        private byte memoizedIsInitialized = -1;
        
        public static CodeChallenge getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        
        public static Parser<CodeChallenge> parser() {
            return PARSER;
        }

        
        public int getMethodValue() {
            return method_;
        }

        
        public Method getMethod() {
            Method result =
              Method.forNumber(method_);
            return result == null ? Method.UNRECOGNIZED : result;
        }

        
        public int getCodeLength() {
            return codeLength_;
        }

        
        public int getExpiresIn() {
            return expiresIn_;
        }

        
        public String getCanonicalPhoneNumber() {
            java.lang.Object ref = canonicalPhoneNumber_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                  (ByteString) ref;
                String s = bs.toStringUtf8();
                canonicalPhoneNumber_ = s;
                return s;
            }
        }

        
        public ByteString getCanonicalPhoneNumberBytes() {
            Object ref = canonicalPhoneNumber_;
            if (ref instanceof String) {
                ByteString b =
                  ByteString.copyFromUtf8(
                    (String) ref);
                canonicalPhoneNumber_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        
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

        
        public void writeTo(CodedOutputStream output)
          throws IOException {
            if (method_ != Method.UNKNOWN.getNumber()) {
                output.writeEnum(1, method_);
            }
            if (codeLength_ != 0) {
                output.writeInt32(2, codeLength_);
            }
            if (expiresIn_ != 0) {
                output.writeInt32(3, expiresIn_);
            }
            if (!GeneratedMessageV3
              .isStringEmpty(canonicalPhoneNumber_)) {
                GeneratedMessageV3.writeString(output, 4, canonicalPhoneNumber_);
            }
            getUnknownFields().writeTo(output);
        }

        public int getSerializedSize() {
            int size = memoizedSize;
            if (size != -1) {
                return size;
            }

            size = 0;
            if (method_ != Method.UNKNOWN.getNumber()) {
                size += CodedOutputStream
                  .computeEnumSize(1, method_);
            }
            if (codeLength_ != 0) {
                size += CodedOutputStream
                  .computeInt32Size(2, codeLength_);
            }
            if (expiresIn_ != 0) {
                size += CodedOutputStream
                  .computeInt32Size(3, expiresIn_);
            }
            if (!GeneratedMessageV3
              .isStringEmpty(canonicalPhoneNumber_)) {
                size += GeneratedMessageV3.computeStringSize(4, canonicalPhoneNumber_);
            }
            size += getUnknownFields().getSerializedSize();
            memoizedSize = size;
            return size;
        }

        public boolean equals(final java.lang.Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof CodeChallenge)) {
                return super.equals(obj);
            }
            CodeChallenge other = (CodeChallenge) obj;

            if (method_ != other.method_) {
                return false;
            }
            if (getCodeLength()
              != other.getCodeLength()) {
                return false;
            }
            if (getExpiresIn()
              != other.getExpiresIn()) {
                return false;
            }
            if (!getCanonicalPhoneNumber()
              .equals(other.getCanonicalPhoneNumber())) {
                return false;
            }
            if (!getUnknownFields().equals(other.getUnknownFields())) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            int hash = 41;
            hash = (19 * hash) + getDescriptor().hashCode();
            hash = (37 * hash) + METHOD_FIELD_NUMBER;
            hash = (53 * hash) + method_;
            hash = (37 * hash) + CODE_LENGTH_FIELD_NUMBER;
            hash = (53 * hash) + getCodeLength();
            hash = (37 * hash) + EXPIRES_IN_FIELD_NUMBER;
            hash = (53 * hash) + getExpiresIn();
            hash = (37 * hash) + CANONICAL_PHONE_NUMBER_FIELD_NUMBER;
            hash = (53 * hash) + getCanonicalPhoneNumber().hashCode();
            hash = (29 * hash) + getUnknownFields().hashCode();
            memoizedHashCode = hash;
            return hash;
        }

        
        public static CodeChallenge parseFrom(
          ByteBuffer data)
          throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        
        public static CodeChallenge parseFrom(
          ByteBuffer data,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        
        public static CodeChallenge parseFrom(
          ByteString data)
          throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        
        public static CodeChallenge parseFrom(
          ByteString data,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        
        public static CodeChallenge parseFrom(byte[] data)
          throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        
        public static CodeChallenge parseFrom(
          byte[] data,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        
        public static CodeChallenge parseFrom(
          java.io.InputStream input)
          throws IOException {
            return GeneratedMessageV3
              .parseWithIOException(PARSER, input);
        }

        
        public static CodeChallenge parseFrom(
          java.io.InputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
            return GeneratedMessageV3
              .parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static CodeChallenge parseDelimitedFrom(java.io.InputStream input)
          throws IOException {
            return GeneratedMessageV3
              .parseDelimitedWithIOException(PARSER, input);
        }

        public static CodeChallenge parseDelimitedFrom(
          java.io.InputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
            return GeneratedMessageV3
              .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        
        public static CodeChallenge parseFrom(
          CodedInputStream input)
          throws IOException {
            return GeneratedMessageV3
              .parseWithIOException(PARSER, input);
        }

        
        public static CodeChallenge parseFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
            return GeneratedMessageV3
              .parseWithIOException(PARSER, input, extensionRegistry);
        }

        
        public Builder newBuilderForType() {
            return newBuilder();
        }

        
        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(CodeChallenge prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        
        public Builder toBuilder() {
            return this == DEFAULT_INSTANCE
              ? new Builder() : new Builder().mergeFrom(this);
        }

        
        public Builder newBuilderForType(
          BuilderParent parent) {
            Builder builder = new Builder(parent);
            return builder;
        }

        
        public CodeChallenge getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        public Parser<CodeChallenge> getParserForType() {
            return PARSER;
        }

         
        public static final class Builder extends
          GeneratedMessageV3.Builder<Builder> implements 
          CodeChallengeOrBuilder {
            private int bitField0_;
            private int method_ = 0;
            private int codeLength_;
            private int expiresIn_;
            private java.lang.Object canonicalPhoneNumber_ = "";

            
            public static final Descriptors.Descriptor getDescriptor() {
                return Code.codeChallengeDescriptor;
            }

            
            public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return Code.codeChallengeFieldAccessorTable.ensureFieldAccessorsInitialized(
                  CodeChallenge.class, Builder.class);
            }

            
            private Builder() {

            }

            private Builder(
              BuilderParent parent) {
                super(parent);

            }

            
            public Builder clear() {
                super.clear();
                bitField0_ = 0;
                method_ = 0;

                codeLength_ = 0;

                expiresIn_ = 0;

                canonicalPhoneNumber_ = "";

                return this;
            }

            
            public Descriptors.Descriptor
            getDescriptorForType() {
                return Code.codeChallengeDescriptor;
            }

            
            public CodeChallenge getDefaultInstanceForType() {
                return CodeChallenge.getDefaultInstance();
            }

            
            public CodeChallenge build() {
                CodeChallenge result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            
            public CodeChallenge buildPartial() {
                CodeChallenge result = new CodeChallenge(this);
                if (bitField0_ != 0) {
                    buildPartial0(result);
                }
                onBuilt();
                return result;
            }

            private void buildPartial0(CodeChallenge result) {
                int from_bitField0_ = bitField0_;
                if (((from_bitField0_ & 0x00000001) != 0)) {
                    result.method_ = method_;
                }
                if (((from_bitField0_ & 0x00000002) != 0)) {
                    result.codeLength_ = codeLength_;
                }
                if (((from_bitField0_ & 0x00000004) != 0)) {
                    result.expiresIn_ = expiresIn_;
                }
                if (((from_bitField0_ & 0x00000008) != 0)) {
                    result.canonicalPhoneNumber_ = canonicalPhoneNumber_;
                }
            }

            public Builder mergeFrom(Message other) {
                if (other instanceof CodeChallenge) {
                    return mergeFrom((CodeChallenge) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public Builder mergeFrom(CodeChallenge other) {
                if (other == CodeChallenge.getDefaultInstance()) {
                    return this;
                }
                if (other.method_ != 0) {
                    setMethodValue(other.getMethodValue());
                }
                if (other.getCodeLength() != 0) {
                    setCodeLength(other.getCodeLength());
                }
                if (other.getExpiresIn() != 0) {
                    setExpiresIn(other.getExpiresIn());
                }
                if (!other.getCanonicalPhoneNumber()
                  .isEmpty()) {
                    canonicalPhoneNumber_ = other.canonicalPhoneNumber_;
                    bitField0_ |= 0x00000008;
                    onChanged();
                }
                this.mergeUnknownFields(other.getUnknownFields());
                onChanged();
                return this;
            }

            public final boolean isInitialized() {
                return true;
            }

            public Builder mergeFrom(
              CodedInputStream input,
              ExtensionRegistryLite extensionRegistry)
              throws IOException {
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
                                method_ = input.readEnum();
                                bitField0_ |= 0x00000001;
                                break;
                            } 
                            case 16: {
                                codeLength_ = input.readInt32();
                                bitField0_ |= 0x00000002;
                                break;
                            } 
                            case 24: {
                                expiresIn_ = input.readInt32();
                                bitField0_ |= 0x00000004;
                                break;
                            } 
                            case 34: {
                                canonicalPhoneNumber_ = input.readStringRequireUtf8();
                                bitField0_ |= 0x00000008;
                                break;
                            } 
                            default: {
                                if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                                    done = true; 
                                }
                                break;
                            } 
                        } 
                    } 
                } catch (InvalidProtocolBufferException e) {
                    throw e.unwrapIOException();
                } finally {
                    onChanged();
                } 
                return this;
            }

            
            public int getMethodValue() {
                return method_;
            }

             
            public Builder setMethodValue(int value) {
                method_ = value;
                bitField0_ |= 0x00000001;
                onChanged();
                return this;
            }

             
            public Method getMethod() {
                Method result =
                  Method.forNumber(method_);
                return result == null ? Method.UNRECOGNIZED : result;
            }

             
            public Builder setMethod(Method value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000001;
                method_ = value.getNumber();
                onChanged();
                return this;
            }

             
            public Builder clearMethod() {
                bitField0_ = (bitField0_ & ~0x00000001);
                method_ = 0;
                onChanged();
                return this;
            }

            
            public int getCodeLength() {
                return codeLength_;
            }

             
            public Builder setCodeLength(int value) {

                codeLength_ = value;
                bitField0_ |= 0x00000002;
                onChanged();
                return this;
            }

             
            public Builder clearCodeLength() {
                bitField0_ = (bitField0_ & ~0x00000002);
                codeLength_ = 0;
                onChanged();
                return this;
            }

            
            public int getExpiresIn() {
                return expiresIn_;
            }

             
            public Builder setExpiresIn(int value) {

                expiresIn_ = value;
                bitField0_ |= 0x00000004;
                onChanged();
                return this;
            }

             
            public Builder clearExpiresIn() {
                bitField0_ = (bitField0_ & ~0x00000004);
                expiresIn_ = 0;
                onChanged();
                return this;
            }

            
            public String getCanonicalPhoneNumber() {
                java.lang.Object ref = canonicalPhoneNumber_;
                if (!(ref instanceof String)) {
                    ByteString bs =
                      (ByteString) ref;
                    String s = bs.toStringUtf8();
                    canonicalPhoneNumber_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

             
            public Builder setCanonicalPhoneNumber(
              String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                canonicalPhoneNumber_ = value;
                bitField0_ |= 0x00000008;
                onChanged();
                return this;
            }

             
            public ByteString getCanonicalPhoneNumberBytes() {
                Object ref = canonicalPhoneNumber_;
                if (ref instanceof String) {
                    ByteString b =
                      ByteString.copyFromUtf8(
                        (String) ref);
                    canonicalPhoneNumber_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            
            public Builder setCanonicalPhoneNumberBytes(
              ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                checkByteStringIsUtf8(value);

                canonicalPhoneNumber_ = value;
                bitField0_ |= 0x00000008;
                onChanged();
                return this;
            }

             
            public Builder clearCanonicalPhoneNumber() {
                canonicalPhoneNumber_ = getDefaultInstance().getCanonicalPhoneNumber();
                bitField0_ = (bitField0_ & ~0x00000008);
                onChanged();
                return this;
            }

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

            
        }

    }

    public interface CodeSolutionOrBuilder extends

      MessageOrBuilder {

        
        String getCode();

        
        ByteString getCodeBytes();
    }

     
    public static final class CodeSolution extends
      GeneratedMessageV3 implements 
      CodeSolutionOrBuilder {

                private static final long serialVersionUID = 0L;

        private CodeSolution(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        private CodeSolution() {
            code_ = "";
        }

        
        public static final Descriptors.Descriptor getDescriptor() {
            return Code.codeSolutionDescriptor;
        }

        
        public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return Code.codeSolutionFieldAccessorTable.ensureFieldAccessorsInitialized(
              CodeSolution.class, Builder.class);
        }

        public static final int CODE_FIELD_NUMBER = 1;
        private static final CodeSolution DEFAULT_INSTANCE =
          new CodeSolution();
        private static final Parser<CodeSolution>
          PARSER = new AbstractParser<CodeSolution>() {
              public CodeSolution parsePartialFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
                  Builder builder = newBuilder();
                  try {
                      builder.mergeFrom(input, extensionRegistry);
                  } catch (InvalidProtocolBufferException e) {
                      throw e.setUnfinishedMessage(
                        builder.buildPartial());
                  } catch (UninitializedMessageException e) {
                      throw e.asInvalidProtocolBufferException().setUnfinishedMessage(
                        builder.buildPartial());
                  } catch (IOException e) {
                      throw new InvalidProtocolBufferException(e).setUnfinishedMessage(
                        builder.buildPartial());
                  }
                  return builder.buildPartial();
              }
          };
        private volatile java.lang.Object code_ = "";
        private byte memoizedIsInitialized = -1;

        
        public static CodeSolution getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        
        public static Parser<CodeSolution> parser() {
            return PARSER;
        }

        
        public String getCode() {
            Object ref = code_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                  (ByteString) ref;
                String s = bs.toStringUtf8();
                code_ = s;
                return s;
            }
        }

        
        public ByteString getCodeBytes() {
            Object ref = code_;
            if (ref instanceof String) {
                ByteString b =
                  ByteString.copyFromUtf8(
                    (String) ref);
                code_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        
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

        
        public void writeTo(CodedOutputStream output)
          throws IOException {
            if (!GeneratedMessageV3
              .isStringEmpty(code_)) {
                GeneratedMessageV3.writeString(output, 1, code_);
            }
            getUnknownFields().writeTo(output);
        }

        public int getSerializedSize() {
            int size = memoizedSize;
            if (size != -1) {
                return size;
            }

            size = 0;
            if (!GeneratedMessageV3
              .isStringEmpty(code_)) {
                size += GeneratedMessageV3.computeStringSize(1, code_);
            }
            size += getUnknownFields().getSerializedSize();
            memoizedSize = size;
            return size;
        }

        public boolean equals(final Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof CodeSolution)) {
                return super.equals(obj);
            }
            CodeSolution other = (CodeSolution) obj;

            if (!getCode()
              .equals(other.getCode())) {
                return false;
            }
            if (!getUnknownFields().equals(other.getUnknownFields())) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            int hash = 41;
            hash = (19 * hash) + getDescriptor().hashCode();
            hash = (37 * hash) + CODE_FIELD_NUMBER;
            hash = (53 * hash) + getCode().hashCode();
            hash = (29 * hash) + getUnknownFields().hashCode();
            memoizedHashCode = hash;
            return hash;
        }

        
        public static CodeSolution parseFrom(
          ByteBuffer data)
          throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        
        public static CodeSolution parseFrom(
          ByteBuffer data,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        
        public static CodeSolution parseFrom(
          ByteString data)
          throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        
        public static CodeSolution parseFrom(
          ByteString data,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        
        public static CodeSolution parseFrom(byte[] data)
          throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        
        public static CodeSolution parseFrom(
          byte[] data,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        
        public static CodeSolution parseFrom(
          java.io.InputStream input)
          throws IOException {
            return GeneratedMessageV3
              .parseWithIOException(PARSER, input);
        }

        
        public static CodeSolution parseFrom(
          java.io.InputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
            return GeneratedMessageV3
              .parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static CodeSolution parseDelimitedFrom(java.io.InputStream input)
          throws IOException {
            return GeneratedMessageV3
              .parseDelimitedWithIOException(PARSER, input);
        }

        public static CodeSolution parseDelimitedFrom(
          java.io.InputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
            return GeneratedMessageV3
              .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        
        public static CodeSolution parseFrom(
          CodedInputStream input)
          throws IOException {
            return GeneratedMessageV3
              .parseWithIOException(PARSER, input);
        }

        
        public static CodeSolution parseFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
            return GeneratedMessageV3
              .parseWithIOException(PARSER, input, extensionRegistry);
        }

        
        public Builder newBuilderForType() {
            return newBuilder();
        }

        
        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(CodeSolution prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        
        public Builder toBuilder() {
            return this == DEFAULT_INSTANCE
              ? new Builder() : new Builder().mergeFrom(this);
        }

        
        public Builder newBuilderForType(
          BuilderParent parent) {
            Builder builder = new Builder(parent);
            return builder;
        }

        
        public CodeSolution getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        public Parser<CodeSolution> getParserForType() {
            return PARSER;
        }

         
        public static final class Builder extends
          GeneratedMessageV3.Builder<Builder> implements 
          CodeSolutionOrBuilder {
            private int bitField0_;
            private java.lang.Object code_ = "";

            
            public static final Descriptors.Descriptor getDescriptor() {
                return Code.codeSolutionDescriptor;
            }

            
            public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return Code.codeSolutionFieldAccessorTable.ensureFieldAccessorsInitialized(
                  CodeSolution.class, Builder.class);
            }

            
            private Builder() {

            }

            private Builder(
              BuilderParent parent) {
                super(parent);

            }

            
            public Builder clear() {
                super.clear();
                bitField0_ = 0;
                code_ = "";

                return this;
            }

            
            public Descriptors.Descriptor
            getDescriptorForType() {
                return Code.codeSolutionDescriptor;
            }

            
            public CodeSolution getDefaultInstanceForType() {
                return CodeSolution.getDefaultInstance();
            }

            
            public CodeSolution build() {
                CodeSolution result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            
            public CodeSolution buildPartial() {
                CodeSolution result = new CodeSolution(this);
                if (bitField0_ != 0) {
                    buildPartial0(result);
                }
                onBuilt();
                return result;
            }

            private void buildPartial0(CodeSolution result) {
                int from_bitField0_ = bitField0_;
                if (((from_bitField0_ & 0x00000001) != 0)) {
                    result.code_ = code_;
                }
            }

            public Builder mergeFrom(Message other) {
                if (other instanceof CodeSolution) {
                    return mergeFrom((CodeSolution) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public Builder mergeFrom(CodeSolution other) {
                if (other == CodeSolution.getDefaultInstance()) {
                    return this;
                }
                if (!other.getCode().isEmpty()) {
                    code_ = other.code_;
                    bitField0_ |= 0x00000001;
                    onChanged();
                }
                this.mergeUnknownFields(other.getUnknownFields());
                onChanged();
                return this;
            }

            public final boolean isInitialized() {
                return true;
            }

            public Builder mergeFrom(
              CodedInputStream input,
              ExtensionRegistryLite extensionRegistry)
              throws IOException {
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
                                code_ = input.readStringRequireUtf8();
                                bitField0_ |= 0x00000001;
                                break;
                            } 
                            default: {
                                if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                                    done = true; 
                                }
                                break;
                            } 
                        } 
                    } 
                } catch (InvalidProtocolBufferException e) {
                    throw e.unwrapIOException();
                } finally {
                    onChanged();
                } 
                return this;
            }

            
            public String getCode() {
                java.lang.Object ref = code_;
                if (!(ref instanceof String)) {
                    ByteString bs =
                      (ByteString) ref;
                    String s = bs.toStringUtf8();
                    code_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

             
            public Builder setCode(
              String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                code_ = value;
                bitField0_ |= 0x00000001;
                onChanged();
                return this;
            }

             
            public ByteString getCodeBytes() {
                Object ref = code_;
                if (ref instanceof String) {
                    ByteString b =
                      ByteString.copyFromUtf8(
                        (String) ref);
                    code_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

             
            public Builder setCodeBytes(
              ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                checkByteStringIsUtf8(value);

                code_ = value;
                bitField0_ |= 0x00000001;
                onChanged();
                return this;
            }

             
            public Builder clearCode() {
                code_ = getDefaultInstance().getCode();
                bitField0_ = (bitField0_ & ~0x00000001);
                onChanged();
                return this;
            }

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

            
        }

    }

}
