package com.spotify.transfer;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UninitializedMessageException;
import com.google.protobuf.UnknownFieldSet;
import com.spotify.context.ContextOuterClass;
import com.spotify.context.ContextPlayerOptionsOuterClass;
import com.spotify.context.PlayOriginOuterClass;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class SessionOuterClass {
   private SessionOuterClass() {
   }

   public static void registerAllExtensions(ExtensionRegistry registry) {
      registerAllExtensions((ExtensionRegistryLite)registry);
   }

   public static void registerAllExtensions(ExtensionRegistryLite registry) {
   }

   public static Descriptors.FileDescriptor getDescriptor() {
      return descriptor;
   }

   private static Descriptors.FileDescriptor descriptor;
   private static final Descriptors.Descriptor internal_static_spotify_player_proto_transfer_Session_descriptor;
   private static final GeneratedMessageV3.FieldAccessorTable internal_static_spotify_player_proto_transfer_Session_fieldAccessorTable;

   static {
      descriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(new String[]{"\n\rsession.proto\u0012\u001dspotify.player.proto.transfer\u001a\rcontext.proto\u001a\u001ccontext_player_options.proto\u001a\u0011play_origin.proto\"\u00d3\u0001\n\u0007Session\u00125\n\u000bplay_origin\u0018\u0001 \u0001(\u000b2 .spotify.player.proto.PlayOrigin\u0012.\n\u0007context\u0018\u0002 \u0001(\u000b2\u001d.spotify.player.proto.Context\u0012\u0013\n\u000bcurrent_uid\u0018\u0003 \u0001(\t\u0012L\n\u0010option_overrides\u0018\u0004 \u0001(\u000b22.spotify.player.proto.ContextPlayerOptionOverridesB\u0018\n\u0014com.spotify.transferH\u0002"}, new Descriptors.FileDescriptor[]{ContextOuterClass.getDescriptor(), ContextPlayerOptionsOuterClass.getDescriptor(), PlayOriginOuterClass.getDescriptor()});
      internal_static_spotify_player_proto_transfer_Session_descriptor = (Descriptors.Descriptor)getDescriptor().getMessageTypes().get(0);
      internal_static_spotify_player_proto_transfer_Session_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_spotify_player_proto_transfer_Session_descriptor, new String[]{"PlayOrigin", "Context", "CurrentUid", "OptionOverrides"});
      ContextOuterClass.getDescriptor();
      ContextPlayerOptionsOuterClass.getDescriptor();
      PlayOriginOuterClass.getDescriptor();
   }

   public static final class Session extends GeneratedMessageV3 implements SessionOrBuilder {
      private static final long serialVersionUID = 0L;
      private int bitField0_;
      public static final int PLAY_ORIGIN_FIELD_NUMBER = 1;
      private PlayOriginOuterClass.PlayOrigin playOrigin_;
      public static final int CONTEXT_FIELD_NUMBER = 2;
      private ContextOuterClass.Context context_;
      public static final int CURRENT_UID_FIELD_NUMBER = 3;
      private volatile Object currentUid_;
      public static final int OPTION_OVERRIDES_FIELD_NUMBER = 4;
      private ContextPlayerOptionsOuterClass.ContextPlayerOptionOverrides optionOverrides_;
      private static final Session DEFAULT_INSTANCE = new Session();
      @Deprecated
      public static final Parser<Session> PARSER = new AbstractParser<Session>() {
         
         public Session parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            Builder builder = Session.newBuilder();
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

      private Session(GeneratedMessageV3.Builder<?> builder) {
         super(builder);
         this.currentUid_ = "";
      }

      private Session() {
         this.currentUid_ = "";
      }

      public static final Descriptors.Descriptor getDescriptor() {
         return SessionOuterClass.internal_static_spotify_player_proto_transfer_Session_descriptor;
      }

      public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
         return SessionOuterClass.internal_static_spotify_player_proto_transfer_Session_fieldAccessorTable.ensureFieldAccessorsInitialized(Session.class, Builder.class);
      }

      public boolean hasPlayOrigin() {
         return (this.bitField0_ & 1) != 0;
      }

      public PlayOriginOuterClass.PlayOrigin getPlayOrigin() {
         return this.playOrigin_ == null ? PlayOriginOuterClass.PlayOrigin.getDefaultInstance() : this.playOrigin_;
      }

      public PlayOriginOuterClass.PlayOriginOrBuilder getPlayOriginOrBuilder() {
         return this.playOrigin_ == null ? PlayOriginOuterClass.PlayOrigin.getDefaultInstance() : this.playOrigin_;
      }

      public boolean hasContext() {
         return (this.bitField0_ & 2) != 0;
      }

      public ContextOuterClass.Context getContext() {
         return this.context_ == null ? ContextOuterClass.Context.getDefaultInstance() : this.context_;
      }

      public ContextOuterClass.ContextOrBuilder getContextOrBuilder() {
         return this.context_ == null ? ContextOuterClass.Context.getDefaultInstance() : this.context_;
      }

      public boolean hasCurrentUid() {
         return (this.bitField0_ & 4) != 0;
      }

      public String getCurrentUid() {
         Object ref = this.currentUid_;
         if (ref instanceof String) {
            return (String)ref;
         } else {
            ByteString bs = (ByteString)ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
               this.currentUid_ = s;
            }

            return s;
         }
      }

      public ByteString getCurrentUidBytes() {
         Object ref = this.currentUid_;
         if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String)ref);
            this.currentUid_ = b;
            return b;
         } else {
            return (ByteString)ref;
         }
      }

      public boolean hasOptionOverrides() {
         return (this.bitField0_ & 8) != 0;
      }

      public ContextPlayerOptionsOuterClass.ContextPlayerOptionOverrides getOptionOverrides() {
         return this.optionOverrides_ == null ? ContextPlayerOptionsOuterClass.ContextPlayerOptionOverrides.getDefaultInstance() : this.optionOverrides_;
      }

      public ContextPlayerOptionsOuterClass.ContextPlayerOptionOverridesOrBuilder getOptionOverridesOrBuilder() {
         return this.optionOverrides_ == null ? ContextPlayerOptionsOuterClass.ContextPlayerOptionOverrides.getDefaultInstance() : this.optionOverrides_;
      }

      public static SessionOuterClass.Session parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
         return PARSER.parseFrom(data);
      }

      public static SessionOuterClass.Session parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         return PARSER.parseFrom(data, extensionRegistry);
      }

      public static SessionOuterClass.Session parseFrom(ByteString data) throws InvalidProtocolBufferException {
         return PARSER.parseFrom(data);
      }

      public static SessionOuterClass.Session parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         return PARSER.parseFrom(data, extensionRegistry);
      }

      public static SessionOuterClass.Session parseFrom(byte[] data) throws InvalidProtocolBufferException {
         return PARSER.parseFrom(data);
      }

      public static SessionOuterClass.Session parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         return PARSER.parseFrom(data, extensionRegistry);
      }

      public static SessionOuterClass.Session parseFrom(InputStream input) throws IOException {
         return GeneratedMessageV3.parseWithIOException(PARSER, input);
      }

      public static SessionOuterClass.Session parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
         return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
      }

      public static SessionOuterClass.Session parseDelimitedFrom(InputStream input) throws IOException {
         return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
      }

      public static SessionOuterClass.Session parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
         return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
      }

      public static SessionOuterClass.Session parseFrom(CodedInputStream input) throws IOException {
         return GeneratedMessageV3.parseWithIOException(PARSER, input);
      }

      public static SessionOuterClass.Session parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
         return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
      }

      
      public Builder newBuilderForType() {
         return newBuilder();
      }

      public static SessionOuterClass.Session.Builder newBuilder() {
         return DEFAULT_INSTANCE.toBuilder();
      }

      public static SessionOuterClass.Session.Builder newBuilder(SessionOuterClass.Session prototype) {
         return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
      }

      
      public Builder toBuilder() {
         return this == DEFAULT_INSTANCE ? new Builder() : (new Builder()).mergeFrom(this);
      }

      
      public Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
         SessionOuterClass.Session.Builder builder = new SessionOuterClass.Session.Builder(parent);
         return builder;
      }

      public static SessionOuterClass.Session getDefaultInstance() {
         return DEFAULT_INSTANCE;
      }

      public static Parser<Session> parser() {
         return PARSER;
      }

      public Parser<Session> getParserForType() {
         return PARSER;
      }

      public SessionOuterClass.Session getDefaultInstanceForType() {
         return DEFAULT_INSTANCE;
      }

      
      public Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
         return new SessionOuterClass.Session();
      }

      public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements SessionOuterClass.SessionOrBuilder {
         private int bitField0_;
         private PlayOriginOuterClass.PlayOrigin playOrigin_;
         private SingleFieldBuilderV3<PlayOriginOuterClass.PlayOrigin, PlayOriginOuterClass.PlayOrigin.Builder, PlayOriginOuterClass.PlayOriginOrBuilder> playOriginBuilder_;
         private ContextOuterClass.Context context_;
         private SingleFieldBuilderV3<ContextOuterClass.Context, ContextOuterClass.Context.Builder, ContextOuterClass.ContextOrBuilder> contextBuilder_;
         private Object currentUid_;
         private ContextPlayerOptionsOuterClass.ContextPlayerOptionOverrides optionOverrides_;
         private SingleFieldBuilderV3<ContextPlayerOptionsOuterClass.ContextPlayerOptionOverrides, ContextPlayerOptionsOuterClass.ContextPlayerOptionOverrides.Builder, ContextPlayerOptionsOuterClass.ContextPlayerOptionOverridesOrBuilder> optionOverridesBuilder_;

         public static final Descriptors.Descriptor getDescriptor() {
            return SessionOuterClass.internal_static_spotify_player_proto_transfer_Session_descriptor;
         }

         public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return SessionOuterClass.internal_static_spotify_player_proto_transfer_Session_fieldAccessorTable.ensureFieldAccessorsInitialized(SessionOuterClass.Session.class, SessionOuterClass.Session.Builder.class);
         }

         private Builder() {
            this.currentUid_ = "";
            this.maybeForceBuilderInitialization();
         }

         private Builder(GeneratedMessageV3.BuilderParent parent) {
            super(parent);
            this.currentUid_ = "";
            this.maybeForceBuilderInitialization();
         }

         private void maybeForceBuilderInitialization() {
            if (SessionOuterClass.Session.alwaysUseFieldBuilders) {
               this.getPlayOriginFieldBuilder();
               this.getContextFieldBuilder();
               this.getOptionOverridesFieldBuilder();
            }

         }

         public SessionOuterClass.Session.Builder clear() {
            super.clear();
            this.bitField0_ = 0;
            this.playOrigin_ = null;
            if (this.playOriginBuilder_ != null) {
               this.playOriginBuilder_.dispose();
               this.playOriginBuilder_ = null;
            }

            this.context_ = null;
            if (this.contextBuilder_ != null) {
               this.contextBuilder_.dispose();
               this.contextBuilder_ = null;
            }

            this.currentUid_ = "";
            this.optionOverrides_ = null;
            if (this.optionOverridesBuilder_ != null) {
               this.optionOverridesBuilder_.dispose();
               this.optionOverridesBuilder_ = null;
            }

            return this;
         }

         public Descriptors.Descriptor getDescriptorForType() {
            return SessionOuterClass.internal_static_spotify_player_proto_transfer_Session_descriptor;
         }

         public SessionOuterClass.Session getDefaultInstanceForType() {
            return SessionOuterClass.Session.getDefaultInstance();
         }

         public SessionOuterClass.Session build() {
            SessionOuterClass.Session result = this.buildPartial();
            if (!result.isInitialized()) {
               throw newUninitializedMessageException(result);
            } else {
               return result;
            }
         }

         public SessionOuterClass.Session buildPartial() {
            SessionOuterClass.Session result = new SessionOuterClass.Session(this);
            if (this.bitField0_ != 0) {
               this.buildPartial0(result);
            }

            this.onBuilt();
            return result;
         }

         private void buildPartial0(SessionOuterClass.Session result) {
            int from_bitField0_ = this.bitField0_;
            int to_bitField0_ = 0;
            if ((from_bitField0_ & 1) != 0) {
               result.playOrigin_ = this.playOriginBuilder_ == null ? this.playOrigin_ : this.playOriginBuilder_.build();
               to_bitField0_ |= 1;
            }

            if ((from_bitField0_ & 2) != 0) {
               result.context_ = this.contextBuilder_ == null ? this.context_ : this.contextBuilder_.build();
               to_bitField0_ |= 2;
            }

            if ((from_bitField0_ & 4) != 0) {
               result.currentUid_ = this.currentUid_;
               to_bitField0_ |= 4;
            }

            if ((from_bitField0_ & 8) != 0) {
               result.optionOverrides_ = this.optionOverridesBuilder_ == null ? this.optionOverrides_ : this.optionOverridesBuilder_.build();
               to_bitField0_ |= 8;
            }

            result.bitField0_ |= to_bitField0_;
         }

         public boolean hasPlayOrigin() {
            return (this.bitField0_ & 1) != 0;
         }

         public PlayOriginOuterClass.PlayOrigin getPlayOrigin() {
            if (this.playOriginBuilder_ == null) {
               return this.playOrigin_ == null ? PlayOriginOuterClass.PlayOrigin.getDefaultInstance() : this.playOrigin_;
            } else {
               return this.playOriginBuilder_.getMessage();
            }
         }

         public SessionOuterClass.Session.Builder setPlayOrigin(PlayOriginOuterClass.PlayOrigin value) {
            if (this.playOriginBuilder_ == null) {
               if (value == null) {
                  throw new NullPointerException();
               }

               this.playOrigin_ = value;
            } else {
               this.playOriginBuilder_.setMessage(value);
            }

            this.bitField0_ |= 1;
            this.onChanged();
            return this;
         }

         public SessionOuterClass.Session.Builder setPlayOrigin(PlayOriginOuterClass.PlayOrigin.Builder builderForValue) {
            if (this.playOriginBuilder_ == null) {
               this.playOrigin_ = builderForValue.build();
            } else {
               this.playOriginBuilder_.setMessage(builderForValue.build());
            }

            this.bitField0_ |= 1;
            this.onChanged();
            return this;
         }

         public SessionOuterClass.Session.Builder mergePlayOrigin(PlayOriginOuterClass.PlayOrigin value) {
            if (this.playOriginBuilder_ == null) {
               if ((this.bitField0_ & 1) != 0 && this.playOrigin_ != null && this.playOrigin_ != PlayOriginOuterClass.PlayOrigin.getDefaultInstance()) {
                  this.getPlayOriginBuilder().mergeFrom(value);
               } else {
                  this.playOrigin_ = value;
               }
            } else {
               this.playOriginBuilder_.mergeFrom(value);
            }

            this.bitField0_ |= 1;
            this.onChanged();
            return this;
         }

         public SessionOuterClass.Session.Builder clearPlayOrigin() {
            this.bitField0_ &= -2;
            this.playOrigin_ = null;
            if (this.playOriginBuilder_ != null) {
               this.playOriginBuilder_.dispose();
               this.playOriginBuilder_ = null;
            }

            this.onChanged();
            return this;
         }

         public PlayOriginOuterClass.PlayOrigin.Builder getPlayOriginBuilder() {
            this.bitField0_ |= 1;
            this.onChanged();
            return this.getPlayOriginFieldBuilder().getBuilder();
         }

         public PlayOriginOuterClass.PlayOriginOrBuilder getPlayOriginOrBuilder() {
            if (this.playOriginBuilder_ != null) {
               return this.playOriginBuilder_.getMessageOrBuilder();
            } else {
               return this.playOrigin_ == null ? PlayOriginOuterClass.PlayOrigin.getDefaultInstance() : this.playOrigin_;
            }
         }

         private SingleFieldBuilderV3<PlayOriginOuterClass.PlayOrigin, PlayOriginOuterClass.PlayOrigin.Builder, PlayOriginOuterClass.PlayOriginOrBuilder> getPlayOriginFieldBuilder() {
            if (this.playOriginBuilder_ == null) {
               this.playOriginBuilder_ = new SingleFieldBuilderV3<>(this.getPlayOrigin(), this.getParentForChildren(), this.isClean());
               this.playOrigin_ = null;
            }

            return this.playOriginBuilder_;
         }

         public boolean hasContext() {
            return (this.bitField0_ & 2) != 0;
         }

         public ContextOuterClass.Context getContext() {
            if (this.contextBuilder_ == null) {
               return this.context_ == null ? ContextOuterClass.Context.getDefaultInstance() : this.context_;
            } else {
               return this.contextBuilder_.getMessage();
            }
         }

         public SessionOuterClass.Session.Builder setContext(ContextOuterClass.Context value) {
            if (this.contextBuilder_ == null) {
               if (value == null) {
                  throw new NullPointerException();
               }

               this.context_ = value;
            } else {
               this.contextBuilder_.setMessage(value);
            }

            this.bitField0_ |= 2;
            this.onChanged();
            return this;
         }

         public SessionOuterClass.Session.Builder setContext(ContextOuterClass.Context.Builder builderForValue) {
            if (this.contextBuilder_ == null) {
               this.context_ = builderForValue.build();
            } else {
               this.contextBuilder_.setMessage(builderForValue.build());
            }

            this.bitField0_ |= 2;
            this.onChanged();
            return this;
         }

         public SessionOuterClass.Session.Builder mergeContext(ContextOuterClass.Context value) {
            if (this.contextBuilder_ == null) {
               if ((this.bitField0_ & 2) != 0 && this.context_ != null && this.context_ != ContextOuterClass.Context.getDefaultInstance()) {
                  this.getContextBuilder().mergeFrom(value);
               } else {
                  this.context_ = value;
               }
            } else {
               this.contextBuilder_.mergeFrom(value);
            }

            this.bitField0_ |= 2;
            this.onChanged();
            return this;
         }

         public SessionOuterClass.Session.Builder clearContext() {
            this.bitField0_ &= -3;
            this.context_ = null;
            if (this.contextBuilder_ != null) {
               this.contextBuilder_.dispose();
               this.contextBuilder_ = null;
            }

            this.onChanged();
            return this;
         }

         public ContextOuterClass.Context.Builder getContextBuilder() {
            this.bitField0_ |= 2;
            this.onChanged();
            return this.getContextFieldBuilder().getBuilder();
         }

         public ContextOuterClass.ContextOrBuilder getContextOrBuilder() {
            if (this.contextBuilder_ != null) {
               return this.contextBuilder_.getMessageOrBuilder();
            } else {
               return this.context_ == null ? ContextOuterClass.Context.getDefaultInstance() : this.context_;
            }
         }

         private SingleFieldBuilderV3<ContextOuterClass.Context, ContextOuterClass.Context.Builder, ContextOuterClass.ContextOrBuilder> getContextFieldBuilder() {
            if (this.contextBuilder_ == null) {
               this.contextBuilder_ = new SingleFieldBuilderV3<>(this.getContext(), this.getParentForChildren(), this.isClean());
               this.context_ = null;
            }

            return this.contextBuilder_;
         }

         public boolean hasCurrentUid() {
            return (this.bitField0_ & 4) != 0;
         }

         public String getCurrentUid() {
            Object ref = this.currentUid_;
            if (!(ref instanceof String)) {
               ByteString bs = (ByteString)ref;
               String s = bs.toStringUtf8();
               if (bs.isValidUtf8()) {
                  this.currentUid_ = s;
               }

               return s;
            } else {
               return (String)ref;
            }
         }

         public ByteString getCurrentUidBytes() {
            Object ref = this.currentUid_;
            if (ref instanceof String) {
               ByteString b = ByteString.copyFromUtf8((String)ref);
               this.currentUid_ = b;
               return b;
            } else {
               return (ByteString)ref;
            }
         }

         public SessionOuterClass.Session.Builder setCurrentUid(String value) {
            if (value == null) {
               throw new NullPointerException();
            } else {
               this.currentUid_ = value;
               this.bitField0_ |= 4;
               this.onChanged();
               return this;
            }
         }

         public SessionOuterClass.Session.Builder clearCurrentUid() {
            this.currentUid_ = getDefaultInstance().getCurrentUid();
            this.bitField0_ &= -5;
            this.onChanged();
            return this;
         }

         public SessionOuterClass.Session.Builder setCurrentUidBytes(ByteString value) {
            if (value == null) {
               throw new NullPointerException();
            } else {
               this.currentUid_ = value;
               this.bitField0_ |= 4;
               this.onChanged();
               return this;
            }
         }

         public boolean hasOptionOverrides() {
            return (this.bitField0_ & 8) != 0;
         }

         public ContextPlayerOptionsOuterClass.ContextPlayerOptionOverrides getOptionOverrides() {
            if (this.optionOverridesBuilder_ == null) {
               return this.optionOverrides_ == null ? ContextPlayerOptionsOuterClass.ContextPlayerOptionOverrides.getDefaultInstance() : this.optionOverrides_;
            } else {
               return this.optionOverridesBuilder_.getMessage();
            }
         }

         public SessionOuterClass.Session.Builder setOptionOverrides(ContextPlayerOptionsOuterClass.ContextPlayerOptionOverrides value) {
            if (this.optionOverridesBuilder_ == null) {
               if (value == null) {
                  throw new NullPointerException();
               }

               this.optionOverrides_ = value;
            } else {
               this.optionOverridesBuilder_.setMessage(value);
            }

            this.bitField0_ |= 8;
            this.onChanged();
            return this;
         }

         public SessionOuterClass.Session.Builder setOptionOverrides(ContextPlayerOptionsOuterClass.ContextPlayerOptionOverrides.Builder builderForValue) {
            if (this.optionOverridesBuilder_ == null) {
               this.optionOverrides_ = builderForValue.build();
            } else {
               this.optionOverridesBuilder_.setMessage(builderForValue.build());
            }

            this.bitField0_ |= 8;
            this.onChanged();
            return this;
         }

         public SessionOuterClass.Session.Builder mergeOptionOverrides(ContextPlayerOptionsOuterClass.ContextPlayerOptionOverrides value) {
            if (this.optionOverridesBuilder_ == null) {
               if ((this.bitField0_ & 8) != 0 && this.optionOverrides_ != null && this.optionOverrides_ != ContextPlayerOptionsOuterClass.ContextPlayerOptionOverrides.getDefaultInstance()) {
                  this.getOptionOverridesBuilder().mergeFrom(value);
               } else {
                  this.optionOverrides_ = value;
               }
            } else {
               this.optionOverridesBuilder_.mergeFrom(value);
            }

            this.bitField0_ |= 8;
            this.onChanged();
            return this;
         }

         public SessionOuterClass.Session.Builder clearOptionOverrides() {
            this.bitField0_ &= -9;
            this.optionOverrides_ = null;
            if (this.optionOverridesBuilder_ != null) {
               this.optionOverridesBuilder_.dispose();
               this.optionOverridesBuilder_ = null;
            }

            this.onChanged();
            return this;
         }

         public ContextPlayerOptionsOuterClass.ContextPlayerOptionOverrides.Builder getOptionOverridesBuilder() {
            this.bitField0_ |= 8;
            this.onChanged();
            return this.getOptionOverridesFieldBuilder().getBuilder();
         }

         public ContextPlayerOptionsOuterClass.ContextPlayerOptionOverridesOrBuilder getOptionOverridesOrBuilder() {
            if (this.optionOverridesBuilder_ != null) {
               return this.optionOverridesBuilder_.getMessageOrBuilder();
            } else {
               return this.optionOverrides_ == null ? ContextPlayerOptionsOuterClass.ContextPlayerOptionOverrides.getDefaultInstance() : this.optionOverrides_;
            }
         }

         private SingleFieldBuilderV3<ContextPlayerOptionsOuterClass.ContextPlayerOptionOverrides, ContextPlayerOptionsOuterClass.ContextPlayerOptionOverrides.Builder, ContextPlayerOptionsOuterClass.ContextPlayerOptionOverridesOrBuilder> getOptionOverridesFieldBuilder() {
            if (this.optionOverridesBuilder_ == null) {
               this.optionOverridesBuilder_ = new SingleFieldBuilderV3<>(this.getOptionOverrides(), this.getParentForChildren(), this.isClean());
               this.optionOverrides_ = null;
            }

            return this.optionOverridesBuilder_;
         }

         
         public final SessionOuterClass.Session.Builder setUnknownFields(UnknownFieldSet unknownFields) {
            return super.setUnknownFields(unknownFields);
         }

         
         public final SessionOuterClass.Session.Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
            return super.mergeUnknownFields(unknownFields);
         }
      }
   }

   public interface SessionOrBuilder extends MessageOrBuilder {
      boolean hasPlayOrigin();

      PlayOriginOuterClass.PlayOrigin getPlayOrigin();

      PlayOriginOuterClass.PlayOriginOrBuilder getPlayOriginOrBuilder();

      boolean hasContext();

      ContextOuterClass.Context getContext();

      ContextOuterClass.ContextOrBuilder getContextOrBuilder();

      boolean hasCurrentUid();

      String getCurrentUid();

      ByteString getCurrentUidBytes();

      boolean hasOptionOverrides();

      ContextPlayerOptionsOuterClass.ContextPlayerOptionOverrides getOptionOverrides();

      ContextPlayerOptionsOuterClass.ContextPlayerOptionOverridesOrBuilder getOptionOverridesOrBuilder();
   }
}
