package com.spotify.context;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.LazyStringArrayList;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.ProtocolStringList;
import com.google.protobuf.UninitializedMessageException;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

public final class PlayOriginOuterClass {
   private static final Descriptors.Descriptor internal_static_spotify_player_proto_PlayOrigin_descriptor;
   private static final GeneratedMessageV3.FieldAccessorTable internal_static_spotify_player_proto_PlayOrigin_fieldAccessorTable;
   private static Descriptors.FileDescriptor descriptor;

   static {
      String[] descriptorData = new String[]{
         "\n\u0011play_origin.proto\u0012\u0014spotify.player.proto\"\u00bf\u0001\n\nPlayOrigin\u0012\u001a\n\u0012feature_identifier\u0018\u0001 \u0001(\t\u0012\u0017\n\u000ffeature_version\u0018\u0002 \u0001(\t\u0012\u0010\n\bview_uri\u0018\u0003 \u0001(\t\u0012\u0019\n\u0011external_referrer\u0018\u0004 \u0001(\t\u0012\u001b\n\u0013referrer_identifier\u0018\u0005 \u0001(\t\u0012\u0019\n\u0011device_identifier\u0018\u0006 \u0001(\t\u0012\u0017\n\u000ffeature_classes\u0018\u0007 \u0003(\tB\u0017\n\u0013com.spotify.contextH\u0002"
      };
      descriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData, new Descriptors.FileDescriptor[0]);
      internal_static_spotify_player_proto_PlayOrigin_descriptor = getDescriptor().getMessageTypes().get(0);
      internal_static_spotify_player_proto_PlayOrigin_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
         internal_static_spotify_player_proto_PlayOrigin_descriptor,
         new String[]{"FeatureIdentifier", "FeatureVersion", "ViewUri", "ExternalReferrer", "ReferrerIdentifier", "DeviceIdentifier", "FeatureClasses"}
      );
   }

   private PlayOriginOuterClass() {
   }

   public static void registerAllExtensions(ExtensionRegistry registry) {
      registerAllExtensions((ExtensionRegistryLite)registry);
   }

   public static void registerAllExtensions(ExtensionRegistryLite registry) {
   }

   public static Descriptors.FileDescriptor getDescriptor() {
      return descriptor;
   }

   public static final class PlayOrigin extends GeneratedMessageV3 implements PlayOriginOuterClass.PlayOriginOrBuilder {
      public static final int DEVICE_IDENTIFIER_FIELD_NUMBER = 6;
      public static final int EXTERNAL_REFERRER_FIELD_NUMBER = 4;
      public static final int FEATURE_CLASSES_FIELD_NUMBER = 7;
      public static final int FEATURE_IDENTIFIER_FIELD_NUMBER = 1;
      public static final int FEATURE_VERSION_FIELD_NUMBER = 2;
      public static final int REFERRER_IDENTIFIER_FIELD_NUMBER = 5;
      public static final int VIEW_URI_FIELD_NUMBER = 3;
      private static final long serialVersionUID = 0L;
      private static final PlayOriginOuterClass.PlayOrigin DEFAULT_INSTANCE = new PlayOriginOuterClass.PlayOrigin();
      @Deprecated
      public static final Parser<PlayOriginOuterClass.PlayOrigin> PARSER = new AbstractParser<PlayOriginOuterClass.PlayOrigin>() {
         public PlayOriginOuterClass.PlayOrigin parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            PlayOriginOuterClass.PlayOrigin.Builder builder = PlayOriginOuterClass.PlayOrigin.newBuilder();

            try {
               builder.mergeFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
               throw e.setUnfinishedMessage(builder.buildPartial());
            } catch (UninitializedMessageException e) {
               throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
            } catch (IOException e) {
               throw (new InvalidProtocolBufferException(e)).setUnfinishedMessage(builder.buildPartial());
            }

            return builder.buildPartial();
         }
      };
      private int bitField0_;
      private volatile Object deviceIdentifier_ = "";
      private volatile Object externalReferrer_ = "";
      private LazyStringArrayList featureClasses_ = LazyStringArrayList.emptyList();
      private volatile Object featureIdentifier_ = "";
      private volatile Object featureVersion_ = "";
      private volatile Object referrerIdentifier_ = "";
      private volatile Object viewUri_ = "";

      private PlayOrigin() {
         this.featureIdentifier_ = "";
         this.featureVersion_ = "";
         this.viewUri_ = "";
         this.externalReferrer_ = "";
         this.referrerIdentifier_ = "";
         this.deviceIdentifier_ = "";
         this.featureClasses_ = LazyStringArrayList.emptyList();
      }

      private PlayOrigin(GeneratedMessageV3.Builder<?> builder) {
         super(builder);
      }

      public static PlayOriginOuterClass.PlayOrigin getDefaultInstance() {
         return DEFAULT_INSTANCE;
      }

      public static final Descriptors.Descriptor getDescriptor() {
         return PlayOriginOuterClass.internal_static_spotify_player_proto_PlayOrigin_descriptor;
      }

      public static PlayOriginOuterClass.PlayOrigin.Builder newBuilder() {
         return DEFAULT_INSTANCE.toBuilder();
      }

      public static PlayOriginOuterClass.PlayOrigin.Builder newBuilder(PlayOriginOuterClass.PlayOrigin prototype) {
         return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
      }

      public static PlayOriginOuterClass.PlayOrigin parseDelimitedFrom(InputStream input) throws IOException {
         return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
      }

      public static PlayOriginOuterClass.PlayOrigin parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
         return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
      }

      public static PlayOriginOuterClass.PlayOrigin parseFrom(ByteString data) throws InvalidProtocolBufferException {
         return PARSER.parseFrom(data);
      }

      public static PlayOriginOuterClass.PlayOrigin parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         return PARSER.parseFrom(data, extensionRegistry);
      }

      public static PlayOriginOuterClass.PlayOrigin parseFrom(CodedInputStream input) throws IOException {
         return GeneratedMessageV3.parseWithIOException(PARSER, input);
      }

      public static PlayOriginOuterClass.PlayOrigin parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
         return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
      }

      public static PlayOriginOuterClass.PlayOrigin parseFrom(InputStream input) throws IOException {
         return GeneratedMessageV3.parseWithIOException(PARSER, input);
      }

      public static PlayOriginOuterClass.PlayOrigin parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
         return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
      }

      public static PlayOriginOuterClass.PlayOrigin parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
         return PARSER.parseFrom(data);
      }

      public static PlayOriginOuterClass.PlayOrigin parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         return PARSER.parseFrom(data, extensionRegistry);
      }

      public static PlayOriginOuterClass.PlayOrigin parseFrom(byte[] data) throws InvalidProtocolBufferException {
         return PARSER.parseFrom(data);
      }

      public static PlayOriginOuterClass.PlayOrigin parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         return PARSER.parseFrom(data, extensionRegistry);
      }

      public static Parser<PlayOriginOuterClass.PlayOrigin> parser() {
         return PARSER;
      }

      public PlayOriginOuterClass.PlayOrigin getDefaultInstanceForType() {
         return DEFAULT_INSTANCE;
      }

      public String getDeviceIdentifier() {
         Object ref = this.deviceIdentifier_;
         if (ref instanceof String) {
            return (String)ref;
         } else {
            ByteString bytes = (ByteString)ref;
            String string = bytes.toStringUtf8();
            if (bytes.isValidUtf8()) {
               this.deviceIdentifier_ = string;
            }

            return string;
         }
      }

      public ByteString getDeviceIdentifierBytes() {
         Object ref = this.deviceIdentifier_;
         if (ref instanceof String) {
            ByteString bytes = ByteString.copyFromUtf8((String)ref);
            this.deviceIdentifier_ = bytes;
            return bytes;
         } else {
            return (ByteString)ref;
         }
      }

      public String getExternalReferrer() {
         Object ref = this.externalReferrer_;
         if (ref instanceof String) {
            return (String)ref;
         } else {
            ByteString bytes = (ByteString)ref;
            String string = bytes.toStringUtf8();
            if (bytes.isValidUtf8()) {
               this.externalReferrer_ = string;
            }

            return string;
         }
      }

      public ByteString getExternalReferrerBytes() {
         Object ref = this.externalReferrer_;
         if (ref instanceof String) {
            ByteString bytes = ByteString.copyFromUtf8((String)ref);
            this.externalReferrer_ = bytes;
            return bytes;
         } else {
            return (ByteString)ref;
         }
      }

      public String getFeatureClasses(int index) {
         return this.featureClasses_.get(index);
      }

      public ByteString getFeatureClassesBytes(int index) {
         return this.featureClasses_.getByteString(index);
      }

      public int getFeatureClassesCount() {
         return this.featureClasses_.size();
      }

      public ProtocolStringList getFeatureClassesList() {
         return this.featureClasses_;
      }

      public String getFeatureIdentifier() {
         Object ref = this.featureIdentifier_;
         if (ref instanceof String) {
            return (String)ref;
         } else {
            ByteString bytes = (ByteString)ref;
            String string = bytes.toStringUtf8();
            if (bytes.isValidUtf8()) {
               this.featureIdentifier_ = string;
            }

            return string;
         }
      }

      public ByteString getFeatureIdentifierBytes() {
         Object ref = this.featureIdentifier_;
         if (ref instanceof String) {
            ByteString bytes = ByteString.copyFromUtf8((String)ref);
            this.featureIdentifier_ = bytes;
            return bytes;
         } else {
            return (ByteString)ref;
         }
      }

      public String getFeatureVersion() {
         Object ref = this.featureVersion_;
         if (ref instanceof String) {
            return (String)ref;
         } else {
            ByteString bytes = (ByteString)ref;
            String string = bytes.toStringUtf8();
            if (bytes.isValidUtf8()) {
               this.featureVersion_ = string;
            }

            return string;
         }
      }

      public ByteString getFeatureVersionBytes() {
         Object ref = this.featureVersion_;
         if (ref instanceof String) {
            ByteString bytes = ByteString.copyFromUtf8((String)ref);
            this.featureVersion_ = bytes;
            return bytes;
         } else {
            return (ByteString)ref;
         }
      }

      public Parser<PlayOriginOuterClass.PlayOrigin> getParserForType() {
         return PARSER;
      }

      public String getReferrerIdentifier() {
         Object ref = this.referrerIdentifier_;
         if (ref instanceof String) {
            return (String)ref;
         } else {
            ByteString bytes = (ByteString)ref;
            String string = bytes.toStringUtf8();
            if (bytes.isValidUtf8()) {
               this.referrerIdentifier_ = string;
            }

            return string;
         }
      }

      public ByteString getReferrerIdentifierBytes() {
         Object ref = this.referrerIdentifier_;
         if (ref instanceof String) {
            ByteString bytes = ByteString.copyFromUtf8((String)ref);
            this.referrerIdentifier_ = bytes;
            return bytes;
         } else {
            return (ByteString)ref;
         }
      }

      public String getViewUri() {
         Object ref = this.viewUri_;
         if (ref instanceof String) {
            return (String)ref;
         } else {
            ByteString bytes = (ByteString)ref;
            String string = bytes.toStringUtf8();
            if (bytes.isValidUtf8()) {
               this.viewUri_ = string;
            }

            return string;
         }
      }

      public ByteString getViewUriBytes() {
         Object ref = this.viewUri_;
         if (ref instanceof String) {
            ByteString bytes = ByteString.copyFromUtf8((String)ref);
            this.viewUri_ = bytes;
            return bytes;
         } else {
            return (ByteString)ref;
         }
      }

      public boolean hasDeviceIdentifier() {
         boolean present;
         if ((this.bitField0_ & 32) != 0) {
            present = true;
         } else {
            present = false;
         }

         return present;
      }

      public boolean hasExternalReferrer() {
         boolean present;
         if ((this.bitField0_ & 8) != 0) {
            present = true;
         } else {
            present = false;
         }

         return present;
      }

      public boolean hasFeatureIdentifier() {
         boolean present;
         if ((this.bitField0_ & 1) != 0) {
            present = true;
         } else {
            present = false;
         }

         return present;
      }

      public boolean hasFeatureVersion() {
         boolean present;
         if ((this.bitField0_ & 2) != 0) {
            present = true;
         } else {
            present = false;
         }

         return present;
      }

      public boolean hasReferrerIdentifier() {
         boolean present;
         if ((this.bitField0_ & 16) != 0) {
            present = true;
         } else {
            present = false;
         }

         return present;
      }

      public boolean hasViewUri() {
         boolean present;
         if ((this.bitField0_ & 4) != 0) {
            present = true;
         } else {
            present = false;
         }

         return present;
      }

      public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
         return PlayOriginOuterClass.internal_static_spotify_player_proto_PlayOrigin_fieldAccessorTable
            .ensureFieldAccessorsInitialized(PlayOriginOuterClass.PlayOrigin.class, PlayOriginOuterClass.PlayOrigin.Builder.class);
      }

      public Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
         return new PlayOriginOuterClass.PlayOrigin();
      }

      public PlayOriginOuterClass.PlayOrigin.Builder newBuilderForType() {
         return newBuilder();
      }

      public PlayOriginOuterClass.PlayOrigin.Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
         return new PlayOriginOuterClass.PlayOrigin.Builder(parent);
      }

      public PlayOriginOuterClass.PlayOrigin.Builder toBuilder() {
         PlayOriginOuterClass.PlayOrigin.Builder builder;
         if (this == DEFAULT_INSTANCE) {
            builder = new PlayOriginOuterClass.PlayOrigin.Builder();
         } else {
            builder = (new PlayOriginOuterClass.PlayOrigin.Builder()).mergeFrom(this);
         }

         return builder;
      }

      public static final class Builder extends GeneratedMessageV3.Builder<PlayOriginOuterClass.PlayOrigin.Builder> implements PlayOriginOuterClass.PlayOriginOrBuilder {
         private int bitField0_;
         private Object deviceIdentifier_;
         private Object externalReferrer_;
         private LazyStringArrayList featureClasses_;
         private Object featureIdentifier_;
         private Object featureVersion_;
         private Object referrerIdentifier_;
         private Object viewUri_;

         private Builder() {
            this.featureIdentifier_ = "";
            this.featureVersion_ = "";
            this.viewUri_ = "";
            this.externalReferrer_ = "";
            this.referrerIdentifier_ = "";
            this.deviceIdentifier_ = "";
            this.featureClasses_ = LazyStringArrayList.emptyList();
         }

         private Builder(GeneratedMessageV3.BuilderParent parent) {
            super(parent);
            this.featureIdentifier_ = "";
            this.featureVersion_ = "";
            this.viewUri_ = "";
            this.externalReferrer_ = "";
            this.referrerIdentifier_ = "";
            this.deviceIdentifier_ = "";
            this.featureClasses_ = LazyStringArrayList.emptyList();
         }

         public PlayOriginOuterClass.PlayOrigin build() {
            PlayOriginOuterClass.PlayOrigin result = this.buildPartial();
            if (!result.isInitialized()) {
               throw AbstractMessage.Builder.newUninitializedMessageException(result);
            }

            return result;
         }

         public PlayOriginOuterClass.PlayOrigin buildPartial() {
            PlayOriginOuterClass.PlayOrigin result = new PlayOriginOuterClass.PlayOrigin(this);
            if (this.bitField0_ != 0) {
               this.buildPartial0(result);
            }

            this.onBuilt();
            return result;
         }

         // Copies the fields set on this builder into the message along with their presence bits;
         // the repeated field has no presence bit on the message.
         private void buildPartial0(PlayOriginOuterClass.PlayOrigin result) {
            int fromBitField0 = this.bitField0_;
            int toBitField0;
            if ((fromBitField0 & 1) != 0) {
               result.featureIdentifier_ = this.featureIdentifier_;
               toBitField0 = 1;
            } else {
               toBitField0 = 0;
            }

            if ((this.bitField0_ & 2) != 0) {
               result.featureVersion_ = this.featureVersion_;
               toBitField0 |= 2;
            }

            if ((this.bitField0_ & 4) != 0) {
               result.viewUri_ = this.viewUri_;
               toBitField0 |= 4;
            }

            if ((this.bitField0_ & 8) != 0) {
               result.externalReferrer_ = this.externalReferrer_;
               toBitField0 |= 8;
            }

            if ((this.bitField0_ & 16) != 0) {
               result.referrerIdentifier_ = this.referrerIdentifier_;
               toBitField0 |= 16;
            }

            if ((this.bitField0_ & 32) != 0) {
               result.deviceIdentifier_ = this.deviceIdentifier_;
               toBitField0 |= 32;
            }

            if ((this.bitField0_ & 64) != 0) {
               this.featureClasses_.makeImmutable();
               result.featureClasses_ = this.featureClasses_;
            }

            result.bitField0_ |= toBitField0;
         }

         private void ensureFeatureClassesIsMutable() {
            if (!this.featureClasses_.isModifiable()) {
               this.featureClasses_ = new LazyStringArrayList(this.featureClasses_);
            }

            this.bitField0_ |= 64;
         }

         public static final Descriptors.Descriptor getDescriptor() {
            return PlayOriginOuterClass.internal_static_spotify_player_proto_PlayOrigin_descriptor;
         }

         public PlayOriginOuterClass.PlayOrigin.Builder addAllFeatureClasses(Iterable<String> values) {
            this.ensureFeatureClassesIsMutable();
            AbstractMessageLite.Builder.addAll(values, this.featureClasses_);
            this.bitField0_ |= 64;
            this.onChanged();
            return this;
         }

         public PlayOriginOuterClass.PlayOrigin.Builder addFeatureClasses(String value) {
            if (value != null) {
               this.ensureFeatureClassesIsMutable();
               this.featureClasses_.add(value);
               this.bitField0_ |= 64;
               this.onChanged();
               return this;
            } else {
               throw new NullPointerException();
            }
         }

         public PlayOriginOuterClass.PlayOrigin.Builder addFeatureClassesBytes(ByteString value) {
            if (value != null) {
               this.ensureFeatureClassesIsMutable();
               this.featureClasses_.add(value);
               this.bitField0_ |= 64;
               this.onChanged();
               return this;
            } else {
               throw new NullPointerException();
            }
         }

         public PlayOriginOuterClass.PlayOrigin.Builder clear() {
            super.clear();
            this.bitField0_ = 0;
            this.featureIdentifier_ = "";
            this.featureVersion_ = "";
            this.viewUri_ = "";
            this.externalReferrer_ = "";
            this.referrerIdentifier_ = "";
            this.deviceIdentifier_ = "";
            this.featureClasses_ = LazyStringArrayList.emptyList();
            return this;
         }

         public PlayOriginOuterClass.PlayOrigin.Builder clearDeviceIdentifier() {
            this.deviceIdentifier_ = PlayOriginOuterClass.PlayOrigin.getDefaultInstance().getDeviceIdentifier();
            this.bitField0_ &= -33;
            this.onChanged();
            return this;
         }

         public PlayOriginOuterClass.PlayOrigin.Builder clearExternalReferrer() {
            this.externalReferrer_ = PlayOriginOuterClass.PlayOrigin.getDefaultInstance().getExternalReferrer();
            this.bitField0_ &= -9;
            this.onChanged();
            return this;
         }

         public PlayOriginOuterClass.PlayOrigin.Builder clearFeatureClasses() {
            this.featureClasses_ = LazyStringArrayList.emptyList();
            this.bitField0_ &= -65;
            this.onChanged();
            return this;
         }

         public PlayOriginOuterClass.PlayOrigin.Builder clearFeatureIdentifier() {
            this.featureIdentifier_ = PlayOriginOuterClass.PlayOrigin.getDefaultInstance().getFeatureIdentifier();
            this.bitField0_ &= -2;
            this.onChanged();
            return this;
         }

         public PlayOriginOuterClass.PlayOrigin.Builder clearFeatureVersion() {
            this.featureVersion_ = PlayOriginOuterClass.PlayOrigin.getDefaultInstance().getFeatureVersion();
            this.bitField0_ &= -3;
            this.onChanged();
            return this;
         }

         public PlayOriginOuterClass.PlayOrigin.Builder clearReferrerIdentifier() {
            this.referrerIdentifier_ = PlayOriginOuterClass.PlayOrigin.getDefaultInstance().getReferrerIdentifier();
            this.bitField0_ &= -17;
            this.onChanged();
            return this;
         }

         public PlayOriginOuterClass.PlayOrigin.Builder clearViewUri() {
            this.viewUri_ = PlayOriginOuterClass.PlayOrigin.getDefaultInstance().getViewUri();
            this.bitField0_ &= -5;
            this.onChanged();
            return this;
         }

         public PlayOriginOuterClass.PlayOrigin getDefaultInstanceForType() {
            return PlayOriginOuterClass.PlayOrigin.getDefaultInstance();
         }

         public Descriptors.Descriptor getDescriptorForType() {
            return PlayOriginOuterClass.internal_static_spotify_player_proto_PlayOrigin_descriptor;
         }

         public String getDeviceIdentifier() {
            Object ref = this.deviceIdentifier_;
            if (!(ref instanceof String)) {
               ByteString bytes = (ByteString)ref;
               String string = bytes.toStringUtf8();
               if (bytes.isValidUtf8()) {
                  this.deviceIdentifier_ = string;
               }

               return string;
            } else {
               return (String)ref;
            }
         }

         public ByteString getDeviceIdentifierBytes() {
            Object ref = this.deviceIdentifier_;
            if (ref instanceof String) {
               ByteString bytes = ByteString.copyFromUtf8((String)ref);
               this.deviceIdentifier_ = bytes;
               return bytes;
            } else {
               return (ByteString)ref;
            }
         }

         public String getExternalReferrer() {
            Object ref = this.externalReferrer_;
            if (!(ref instanceof String)) {
               ByteString bytes = (ByteString)ref;
               String string = bytes.toStringUtf8();
               if (bytes.isValidUtf8()) {
                  this.externalReferrer_ = string;
               }

               return string;
            } else {
               return (String)ref;
            }
         }

         public ByteString getExternalReferrerBytes() {
            Object ref = this.externalReferrer_;
            if (ref instanceof String) {
               ByteString bytes = ByteString.copyFromUtf8((String)ref);
               this.externalReferrer_ = bytes;
               return bytes;
            } else {
               return (ByteString)ref;
            }
         }

         public String getFeatureClasses(int index) {
            return this.featureClasses_.get(index);
         }

         public ByteString getFeatureClassesBytes(int index) {
            return this.featureClasses_.getByteString(index);
         }

         public int getFeatureClassesCount() {
            return this.featureClasses_.size();
         }

         public ProtocolStringList getFeatureClassesList() {
            this.featureClasses_.makeImmutable();
            return this.featureClasses_;
         }

         public String getFeatureIdentifier() {
            Object ref = this.featureIdentifier_;
            if (!(ref instanceof String)) {
               ByteString bytes = (ByteString)ref;
               String string = bytes.toStringUtf8();
               if (bytes.isValidUtf8()) {
                  this.featureIdentifier_ = string;
               }

               return string;
            } else {
               return (String)ref;
            }
         }

         public ByteString getFeatureIdentifierBytes() {
            Object ref = this.featureIdentifier_;
            if (ref instanceof String) {
               ByteString bytes = ByteString.copyFromUtf8((String)ref);
               this.featureIdentifier_ = bytes;
               return bytes;
            } else {
               return (ByteString)ref;
            }
         }

         public String getFeatureVersion() {
            Object ref = this.featureVersion_;
            if (!(ref instanceof String)) {
               ByteString bytes = (ByteString)ref;
               String string = bytes.toStringUtf8();
               if (bytes.isValidUtf8()) {
                  this.featureVersion_ = string;
               }

               return string;
            } else {
               return (String)ref;
            }
         }

         public ByteString getFeatureVersionBytes() {
            Object ref = this.featureVersion_;
            if (ref instanceof String) {
               ByteString bytes = ByteString.copyFromUtf8((String)ref);
               this.featureVersion_ = bytes;
               return bytes;
            } else {
               return (ByteString)ref;
            }
         }

         public String getReferrerIdentifier() {
            Object ref = this.referrerIdentifier_;
            if (!(ref instanceof String)) {
               ByteString bytes = (ByteString)ref;
               String string = bytes.toStringUtf8();
               if (bytes.isValidUtf8()) {
                  this.referrerIdentifier_ = string;
               }

               return string;
            } else {
               return (String)ref;
            }
         }

         public ByteString getReferrerIdentifierBytes() {
            Object ref = this.referrerIdentifier_;
            if (ref instanceof String) {
               ByteString bytes = ByteString.copyFromUtf8((String)ref);
               this.referrerIdentifier_ = bytes;
               return bytes;
            } else {
               return (ByteString)ref;
            }
         }

         public String getViewUri() {
            Object ref = this.viewUri_;
            if (!(ref instanceof String)) {
               ByteString bytes = (ByteString)ref;
               String string = bytes.toStringUtf8();
               if (bytes.isValidUtf8()) {
                  this.viewUri_ = string;
               }

               return string;
            } else {
               return (String)ref;
            }
         }

         public ByteString getViewUriBytes() {
            Object ref = this.viewUri_;
            if (ref instanceof String) {
               ByteString bytes = ByteString.copyFromUtf8((String)ref);
               this.viewUri_ = bytes;
               return bytes;
            } else {
               return (ByteString)ref;
            }
         }

         public boolean hasDeviceIdentifier() {
            boolean present;
            if ((this.bitField0_ & 32) != 0) {
               present = true;
            } else {
               present = false;
            }

            return present;
         }

         public boolean hasExternalReferrer() {
            boolean present;
            if ((this.bitField0_ & 8) != 0) {
               present = true;
            } else {
               present = false;
            }

            return present;
         }

         public boolean hasFeatureIdentifier() {
            boolean present;
            if ((this.bitField0_ & 1) != 0) {
               present = true;
            } else {
               present = false;
            }

            return present;
         }

         public boolean hasFeatureVersion() {
            boolean present;
            if ((this.bitField0_ & 2) != 0) {
               present = true;
            } else {
               present = false;
            }

            return present;
         }

         public boolean hasReferrerIdentifier() {
            boolean present;
            if ((this.bitField0_ & 16) != 0) {
               present = true;
            } else {
               present = false;
            }

            return present;
         }

         public boolean hasViewUri() {
            boolean present;
            if ((this.bitField0_ & 4) != 0) {
               present = true;
            } else {
               present = false;
            }

            return present;
         }

         public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return PlayOriginOuterClass.internal_static_spotify_player_proto_PlayOrigin_fieldAccessorTable
               .ensureFieldAccessorsInitialized(PlayOriginOuterClass.PlayOrigin.class, PlayOriginOuterClass.PlayOrigin.Builder.class);
         }

         public final PlayOriginOuterClass.PlayOrigin.Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
            return super.mergeUnknownFields(unknownFields);
         }

         public PlayOriginOuterClass.PlayOrigin.Builder setDeviceIdentifier(String value) {
            if (value != null) {
               this.deviceIdentifier_ = value;
               this.bitField0_ |= 32;
               this.onChanged();
               return this;
            } else {
               throw new NullPointerException();
            }
         }

         public PlayOriginOuterClass.PlayOrigin.Builder setDeviceIdentifierBytes(ByteString value) {
            if (value != null) {
               this.deviceIdentifier_ = value;
               this.bitField0_ |= 32;
               this.onChanged();
               return this;
            } else {
               throw new NullPointerException();
            }
         }

         public PlayOriginOuterClass.PlayOrigin.Builder setExternalReferrer(String value) {
            if (value != null) {
               this.externalReferrer_ = value;
               this.bitField0_ |= 8;
               this.onChanged();
               return this;
            } else {
               throw new NullPointerException();
            }
         }

         public PlayOriginOuterClass.PlayOrigin.Builder setExternalReferrerBytes(ByteString value) {
            if (value != null) {
               this.externalReferrer_ = value;
               this.bitField0_ |= 8;
               this.onChanged();
               return this;
            } else {
               throw new NullPointerException();
            }
         }

         public PlayOriginOuterClass.PlayOrigin.Builder setFeatureClasses(int index, String value) {
            if (value != null) {
               this.ensureFeatureClassesIsMutable();
               this.featureClasses_.set(index, value);
               this.bitField0_ |= 64;
               this.onChanged();
               return this;
            } else {
               throw new NullPointerException();
            }
         }

         public PlayOriginOuterClass.PlayOrigin.Builder setFeatureIdentifier(String value) {
            if (value != null) {
               this.featureIdentifier_ = value;
               this.bitField0_ |= 1;
               this.onChanged();
               return this;
            } else {
               throw new NullPointerException();
            }
         }

         public PlayOriginOuterClass.PlayOrigin.Builder setFeatureIdentifierBytes(ByteString value) {
            if (value != null) {
               this.featureIdentifier_ = value;
               this.bitField0_ |= 1;
               this.onChanged();
               return this;
            } else {
               throw new NullPointerException();
            }
         }

         public PlayOriginOuterClass.PlayOrigin.Builder setFeatureVersion(String value) {
            if (value != null) {
               this.featureVersion_ = value;
               this.bitField0_ |= 2;
               this.onChanged();
               return this;
            } else {
               throw new NullPointerException();
            }
         }

         public PlayOriginOuterClass.PlayOrigin.Builder setFeatureVersionBytes(ByteString value) {
            if (value != null) {
               this.featureVersion_ = value;
               this.bitField0_ |= 2;
               this.onChanged();
               return this;
            } else {
               throw new NullPointerException();
            }
         }

         public PlayOriginOuterClass.PlayOrigin.Builder setReferrerIdentifier(String value) {
            if (value != null) {
               this.referrerIdentifier_ = value;
               this.bitField0_ |= 16;
               this.onChanged();
               return this;
            } else {
               throw new NullPointerException();
            }
         }

         public PlayOriginOuterClass.PlayOrigin.Builder setReferrerIdentifierBytes(ByteString value) {
            if (value != null) {
               this.referrerIdentifier_ = value;
               this.bitField0_ |= 16;
               this.onChanged();
               return this;
            } else {
               throw new NullPointerException();
            }
         }

         public final PlayOriginOuterClass.PlayOrigin.Builder setUnknownFields(UnknownFieldSet unknownFields) {
            return super.setUnknownFields(unknownFields);
         }

         public PlayOriginOuterClass.PlayOrigin.Builder setViewUri(String value) {
            if (value != null) {
               this.viewUri_ = value;
               this.bitField0_ |= 4;
               this.onChanged();
               return this;
            } else {
               throw new NullPointerException();
            }
         }

         public PlayOriginOuterClass.PlayOrigin.Builder setViewUriBytes(ByteString value) {
            if (value != null) {
               this.viewUri_ = value;
               this.bitField0_ |= 4;
               this.onChanged();
               return this;
            } else {
               throw new NullPointerException();
            }
         }
      }
   }

   public interface PlayOriginOrBuilder extends MessageOrBuilder {
      String getDeviceIdentifier();

      ByteString getDeviceIdentifierBytes();

      String getExternalReferrer();

      ByteString getExternalReferrerBytes();

      String getFeatureClasses(int index);

      ByteString getFeatureClassesBytes(int index);

      int getFeatureClassesCount();

      List<String> getFeatureClassesList();

      String getFeatureIdentifier();

      ByteString getFeatureIdentifierBytes();

      String getFeatureVersion();

      ByteString getFeatureVersionBytes();

      String getReferrerIdentifier();

      ByteString getReferrerIdentifierBytes();

      String getViewUri();

      ByteString getViewUriBytes();

      boolean hasDeviceIdentifier();

      boolean hasExternalReferrer();

      boolean hasFeatureIdentifier();

      boolean hasFeatureVersion();

      boolean hasReferrerIdentifier();

      boolean hasViewUri();
   }
}
