/*
 * Defines two immutable protocol buffer message types, ContextPlayerOptions and
 * ContextPlayerOptionOverrides, each holding the same three optional booleans with per-field
 * presence, along with their builders and parsers. The static block turns the serialized
 * descriptor data into a FileDescriptor. The fields at the end of the class pick each message's
 * descriptor out of it and pair that descriptor with an accessor table. The protobuf runtime uses
 * those tables to parse, merge and serialize reflectively, since neither class writes its own wire
 * logic. Callers create values with newBuilder(), set flags on the Builder and call build(), or
 * get them from the parseFrom family, which all go through the type's shared PARSER.
 */
package com.spotify.context;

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
import com.google.protobuf.UninitializedMessageException;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class ContextPlayerOptionsOuterClass {
  /**
   * Holds only static members and nested types, so the private constructor keeps it from being
   * instantiated.
   */
  private ContextPlayerOptionsOuterClass() {
  }

  /**
   * Widens the full registry to the lite type, so both overloads end in the same body.
   */
  public static void registerAllExtensions(
          ExtensionRegistry registry) {
    registerAllExtensions(
            (ExtensionRegistryLite) registry);
  }

  /**
   * The body is empty, so the registry is left unchanged however often this is called.
   */
  public static void registerAllExtensions(
          ExtensionRegistryLite registry) {
  }

  /**
   * Returns the descriptor built in the static block below. The message descriptor fields at the
   * end of the class call this during class initialization, which is why that block must stay
   * above them.
   */
  public static Descriptors.FileDescriptor
  getDescriptor() {
    return descriptor;
  }

  /**
   * Assigned once in the static initializer and null until that block runs.
   */
  private static Descriptors.FileDescriptor
          descriptor;

  static {
    // Serialized file descriptor, split into string pieces that the compiler joins. It is parsed
    // as a whole, so any edit to these bytes changes the descriptor that every reflective
    // operation depends on.
    String[] descriptorData = {
            "\n\034context_player_options.proto\022\024spotify." +
                    "player.proto\"e\n\024ContextPlayerOptions\022\031\n" +
                    "\021shuffling_context\030\001 \001(\010\022\031\n\021repeating_" +
                    "context\030\002 \001(\010\022\027\n\017repeating_track\030\003 \001(\010\"" +
                    "m\n\034ContextPlayerOptionOverrides\022\031\n\021shuff" +
                    "ling_context\030\001 \001(\010\022\031\n\021repeating_context" +
                    "\030\002 \001(\010\022\027\n\017repeating_track\030\003 \001(\010B\027\n\023com." +
                    "spotify.contextH\002"
    };
    // The empty array passes no dependency descriptors, so the file is built from this data alone.
    descriptor = Descriptors.FileDescriptor
            .internalBuildGeneratedFileFrom(descriptorData,
                    new Descriptors.FileDescriptor[]{
                    });
  }

  /**
   * Read view shared by ContextPlayerOptions and its Builder, so code that only reads flags can
   * take either. In both implementations a has method reports whether the field was explicitly
   * set, and a get method returns false when it was not.
   */
  public interface ContextPlayerOptionsOrBuilder extends
          MessageOrBuilder {
    boolean hasShufflingContext();

    boolean getShufflingContext();

    boolean hasRepeatingContext();

    boolean getRepeatingContext();

    boolean hasRepeatingTrack();

    boolean getRepeatingTrack();
  }


  /**
   * Same shape as the interface above but for ContextPlayerOptionOverrides. The two are distinct
   * types, so neither can be passed where the other is expected.
   */
  public interface ContextPlayerOptionOverridesOrBuilder extends
          MessageOrBuilder {
    boolean hasShufflingContext();

    boolean getShufflingContext();

    boolean hasRepeatingContext();

    boolean getRepeatingContext();

    boolean hasRepeatingTrack();

    boolean getRepeatingTrack();
  }

  /**
   * Immutable message with three optional booleans. bitField0_ records which ones were set: bit
   * 0x1 for shuffling context, 0x2 for repeating context and 0x4 for repeating track.
   */
  public static final class ContextPlayerOptions extends
          GeneratedMessageV3 implements
          ContextPlayerOptionsOrBuilder {

    private static final long serialVersionUID = 0L;
    /**
     * Field numbers identify each value on the wire, so changing one breaks compatibility with
     * data written under the old number.
     */
    public static final int SHUFFLING_CONTEXT_FIELD_NUMBER = 1;
    public static final int REPEATING_CONTEXT_FIELD_NUMBER = 2;
    public static final int REPEATING_TRACK_FIELD_NUMBER = 3;
    /**
     * Shared empty message with no bits set. getDefaultInstance returns it, and toBuilder compares
     * against it to skip merging.
     */
    private static final ContextPlayerOptions
            DEFAULT_INSTANCE;
    /**
     * Single parser instance behind every parseFrom overload, parser() and getParserForType().
     */
    @SuppressWarnings("serial") @Deprecated public static final Parser<ContextPlayerOptions>
            PARSER = new
            AbstractParser<ContextPlayerOptions>()
    {
      @Override
      public ContextPlayerOptions parsePartialFrom(
              CodedInputStream input, ExtensionRegistryLite extensionRegistry)
              throws InvalidProtocolBufferException {
        // Parses by merging into a fresh builder, so the builder holds whatever fields were read
        // before any failure.
        Builder builder = newBuilder();
        try {
          builder.mergeFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          // Each failure path attaches buildPartial() of what was read, so a caller can recover it
          // through getUnfinishedMessage().
          throw e.setUnfinishedMessage(builder.buildPartial());
        } catch (UninitializedMessageException e) {
          throw e.asInvalidProtocolBufferException()
                  .setUnfinishedMessage(builder.buildPartial());
        } catch (IOException e) {
          // Plain stream errors are wrapped so they surface as the declared
          // InvalidProtocolBufferException.
          throw new InvalidProtocolBufferException(e)
                  .setUnfinishedMessage(builder.buildPartial());
        }
        // buildPartial skips the initialization check, which AbstractParser's parseFrom applies
        // after this returns.
        return builder.buildPartial();
      }
    };

    static {
      // Set in a static block so the empty instance exists before newBuilder or getDefaultInstance
      // can be reached.
      DEFAULT_INSTANCE = new ContextPlayerOptions();
    }

    /**
     * Presence bits for this message. They are set only by the Builder's buildPartial0 when it
     * copies fields across.
     */
    private int bitField0_;
    /**
     * Defaults to false, which is what the getter returns while the matching presence bit is
     * clear.
     */
    private boolean shufflingContext_ = false;
    private boolean repeatingContext_ = false;
    private boolean repeatingTrack_ = false;

    /**
     * Builds the empty message used as DEFAULT_INSTANCE and by newInstance.
     */
    private ContextPlayerOptions() {
    }
    /**
     * The base constructor takes the builder's unknown fields. The three flags are copied
     * afterwards by buildPartial0.
     */
    private ContextPlayerOptions(GeneratedMessageV3.Builder<?> builder) {
      super(builder);
    }

    public static final Descriptors.Descriptor
    getDescriptor() {
      // Filled from message index 0 of the file descriptor by the outer class field.
      return ContextPlayerOptionsOuterClass.internal_static_spotify_player_proto_ContextPlayerOptions_descriptor;
    }

    public static ContextPlayerOptions getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    public GeneratedMessageV3.FieldAccessorTable
    internalGetFieldAccessorTable() {
      // Binds the outer accessor table to this class and its Builder on first use. Reflective
      // parsing, merging and serialization all go through it.
      return ContextPlayerOptionsOuterClass.internal_static_spotify_player_proto_ContextPlayerOptions_fieldAccessorTable
              .ensureFieldAccessorsInitialized(
                      ContextPlayerOptions.class, ContextPlayerOptions.Builder.class);
    }

    /**
     * Bit 0x1 tells an explicit false apart from an unset field, which getShufflingContext alone
     * cannot do.
     */
    public boolean hasShufflingContext() {
      return ((bitField0_ & 0x00000001) != 0);
    }
    public boolean getShufflingContext() {
      return shufflingContext_;
    }

    /**
     * Example: a bitField0_ of 5 gives false here and true for the other two has methods.
     */
    public boolean hasRepeatingContext() {
      return ((bitField0_ & 0x00000002) != 0);
    }
    public boolean getRepeatingContext() {
      return repeatingContext_;
    }

    public boolean hasRepeatingTrack() {
      return ((bitField0_ & 0x00000004) != 0);
    }
    public boolean getRepeatingTrack() {
      return repeatingTrack_;
    }

    /**
     * Hook the protobuf base class calls to instantiate this type. It returns a fresh empty
     * message, not DEFAULT_INSTANCE.
     */
    public Object newInstance(
            GeneratedMessageV3.UnusedPrivateParameter unused) {
      return new ContextPlayerOptions();
    }

    /**
     * Mutable counterpart with its own copy of the flags and presence bits. Its state is copied
     * into a new message on each build, so later changes never alter messages already built.
     */
    public static final class Builder extends
            GeneratedMessageV3.Builder<Builder> implements
            ContextPlayerOptionsOrBuilder {
      /**
       * Uses the same masks as the message. The setters set these bits and the clear methods
       * remove them.
       */
      private int bitField0_;
      private boolean shufflingContext_ ;
      private boolean repeatingContext_ ;
      private boolean repeatingTrack_ ;

      /**
       * Reached through toBuilder. Fields start false with no bits set.
       */
      private Builder() {

      }

      /**
       * Used by newBuilderForType(parent), so that onChanged() also notifies the enclosing
       * builder.
       */
      private Builder(
              GeneratedMessageV3.BuilderParent parent) {
        super(parent);

      }

      public static final Descriptors.Descriptor
      getDescriptor() {
        return ContextPlayerOptionsOuterClass.internal_static_spotify_player_proto_ContextPlayerOptions_descriptor;
      }

      /**
       * Presence here reflects the set and clear calls made on this builder so far.
       */
      public boolean hasShufflingContext() {
        return ((bitField0_ & 0x00000001) != 0);
      }
      public boolean hasRepeatingContext() {
        return ((bitField0_ & 0x00000002) != 0);
      }
      public boolean hasRepeatingTrack() {
        return ((bitField0_ & 0x00000004) != 0);
      }

      public GeneratedMessageV3.FieldAccessorTable
      internalGetFieldAccessorTable() {
        return ContextPlayerOptionsOuterClass.internal_static_spotify_player_proto_ContextPlayerOptions_fieldAccessorTable
                .ensureFieldAccessorsInitialized(
                        ContextPlayerOptions.class, ContextPlayerOptions.Builder.class);
      }

      /**
       * Resets the base state first, then the bits and values, leaving the builder equal to a new
       * one.
       */
      public Builder clear() {
        super.clear();
        bitField0_ = 0;
        shufflingContext_ = false;
        repeatingContext_ = false;
        repeatingTrack_ = false;
        return this;
      }

      public Descriptors.Descriptor
      getDescriptorForType() {
        return ContextPlayerOptionsOuterClass.internal_static_spotify_player_proto_ContextPlayerOptions_descriptor;
      }

      public ContextPlayerOptions getDefaultInstanceForType() {
        return ContextPlayerOptions.getDefaultInstance();
      }

      /**
       * Adds the initialization check that buildPartial skips, throwing
       * UninitializedMessageException when isInitialized() is false.
       */
      public ContextPlayerOptions build() {
        ContextPlayerOptions result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      public ContextPlayerOptions buildPartial() {
        // The constructor hands the builder's unknown fields to the base class, and the field
        // values follow.
        ContextPlayerOptions result = new ContextPlayerOptions(this);
        // With no bit set there is nothing to copy, because the new message already holds false
        // values and a zero bit field.
        if (bitField0_ != 0) { buildPartial0(result); }
        // Tells the base builder that a message has been produced from it.
        onBuilt();
        return result;
      }

      /**
       * Copies only the fields whose presence bit is set and gathers those bits. Example: builder
       * bits 0x1|0x4 = 5 copy shufflingContext_ and repeatingTrack_, leave repeatingContext_
       * false, and end with result.bitField0_ = 5.
       */
      private void buildPartial0(ContextPlayerOptions result) {
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) != 0)) {
          result.shufflingContext_ = shufflingContext_;
          to_bitField0_ |= 0x00000001;
        }
        if (((from_bitField0_ & 0x00000002) != 0)) {
          result.repeatingContext_ = repeatingContext_;
          to_bitField0_ |= 0x00000002;
        }
        if (((from_bitField0_ & 0x00000004) != 0)) {
          result.repeatingTrack_ = repeatingTrack_;
          to_bitField0_ |= 0x00000004;
        }
        // OR-ing into the fresh result's zero bits yields exactly the builder's set bits.
        result.bitField0_ |= to_bitField0_;
      }
      public boolean getShufflingContext() {
        return shufflingContext_;
      }
      /**
       * Stores the value and its presence bit together, so setting false still makes
       * hasShufflingContext() true. onChanged() keeps any parent builder informed.
       */
      public Builder setShufflingContext(boolean value) {

        shufflingContext_ = value;
        bitField0_ |= 0x00000001;
        onChanged();
        return this;
      }
      /**
       * Removes bit 0x1 with a mask and restores false, so the field reads as never set. Example:
       * bits 7 become 7 & ~1 = 6.
       */
      public Builder clearShufflingContext() {
        bitField0_ = (bitField0_ & ~0x00000001);
        shufflingContext_ = false;
        onChanged();
        return this;
      }
      public boolean getRepeatingContext() {
        return repeatingContext_;
      }
      /**
       * Same pattern as the setter above, using bit 0x2.
       */
      public Builder setRepeatingContext(boolean value) {

        repeatingContext_ = value;
        bitField0_ |= 0x00000002;
        onChanged();
        return this;
      }
      /**
       * Example: bits 7 become 7 & ~2 = 5, leaving the other two flags set.
       */
      public Builder clearRepeatingContext() {
        bitField0_ = (bitField0_ & ~0x00000002);
        repeatingContext_ = false;
        onChanged();
        return this;
      }
      public boolean getRepeatingTrack() {
        return repeatingTrack_;
      }
      /**
       * Same pattern, using bit 0x4.
       */
      public Builder setRepeatingTrack(boolean value) {

        repeatingTrack_ = value;
        bitField0_ |= 0x00000004;
        onChanged();
        return this;
      }
      /**
       * Example: bits 4 become 4 & ~4 = 0, so a later buildPartial skips buildPartial0 entirely.
       */
      public Builder clearRepeatingTrack() {
        bitField0_ = (bitField0_ & ~0x00000004);
        repeatingTrack_ = false;
        onChanged();
        return this;
      }
      /**
       * Overridden only to narrow the return type to this Builder so chained calls stay typed. The
       * behavior is the base class's.
       */
      @Override
      public final Builder setUnknownFields(
              final UnknownFieldSet unknownFields) {
        return super.setUnknownFields(unknownFields);
      }

      /**
       * Merges the given unknown fields into the existing ones rather than replacing them, with
       * the same return-type narrowing.
       */
      @Override
      public final Builder mergeUnknownFields(
              final UnknownFieldSet unknownFields) {
        return super.mergeUnknownFields(unknownFields);
      }
    }
    /**
     * Parses one complete message from the buffer through PARSER. Malformed data raises
     * InvalidProtocolBufferException.
     */
    public static ContextPlayerOptions parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    /**
     * The registry is handed through to PARSER unchanged.
     */
    public static ContextPlayerOptions parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static ContextPlayerOptions parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static ContextPlayerOptions parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static ContextPlayerOptions parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static ContextPlayerOptions parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    /**
     * Reads the stream to its end as one message. parseWithIOException rethrows stream failures as
     * IOException rather than as wrapped protocol errors.
     */
    public static ContextPlayerOptions parseFrom(InputStream input)
            throws IOException {
      return GeneratedMessageV3
              .parseWithIOException(PARSER, input);
    }
    public static ContextPlayerOptions parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
      return GeneratedMessageV3
              .parseWithIOException(PARSER, input, extensionRegistry);
    }
    /**
     * Reads a varint length prefix and then that many bytes, so several messages can share one
     * stream. Returns null if the stream is already at its end.
     */
    public static ContextPlayerOptions parseDelimitedFrom(InputStream input)
            throws IOException {
      return GeneratedMessageV3
              .parseDelimitedWithIOException(PARSER, input);
    }
    public static ContextPlayerOptions parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
      return GeneratedMessageV3
              .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }
    /**
     * Parses from a CodedInputStream the caller already holds, without wrapping it again.
     */
    public static ContextPlayerOptions parseFrom(
            CodedInputStream input)
            throws IOException {
      return GeneratedMessageV3
              .parseWithIOException(PARSER, input);
    }
    public static ContextPlayerOptions parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
      return GeneratedMessageV3
              .parseWithIOException(PARSER, input, extensionRegistry);
    }
    public Builder newBuilderForType() { return newBuilder(); }
    /**
     * Starts from DEFAULT_INSTANCE, which toBuilder turns into a plain empty Builder.
     */
    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    /**
     * Copies the prototype's set fields into a new builder. The prototype itself is immutable and
     * stays as it was.
     */
    public static Builder newBuilder(ContextPlayerOptions prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }
    /**
     * The identity check skips a pointless merge for the empty default. Any other message is
     * merged into a new builder, so later builder changes do not touch this message.
     */
    public Builder toBuilder() {
      return this == DEFAULT_INSTANCE
              ? new Builder() : new Builder().mergeFrom(this);
    }
    /**
     * Creates a builder attached to a parent builder, so edits made through it report back via
     * onChanged().
     */
    public Builder newBuilderForType(
            GeneratedMessageV3.BuilderParent parent) {
      Builder builder = new Builder(parent);
      return builder;
    }
    public ContextPlayerOptions getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }
    /**
     * Returns the same object as PARSER.
     */
    public static Parser<ContextPlayerOptions> parser() {
      return PARSER;
    }

    public Parser<ContextPlayerOptions> getParserForType() {
      return PARSER;
    }

  }

  /**
   * Same three optional booleans and bit masks as ContextPlayerOptions, but a separate message
   * type with its own descriptor, parser, default instance and accessor table.
   */
  public static final class ContextPlayerOptionOverrides extends
          GeneratedMessageV3 implements
          ContextPlayerOptionOverridesOrBuilder {

    private static final long serialVersionUID = 0L;
    /**
     * Same field numbers, 1 to 3, as in ContextPlayerOptions.
     */
    public static final int SHUFFLING_CONTEXT_FIELD_NUMBER = 1;
    public static final int REPEATING_CONTEXT_FIELD_NUMBER = 2;
    public static final int REPEATING_TRACK_FIELD_NUMBER = 3;
    private static final ContextPlayerOptionOverrides
            DEFAULT_INSTANCE;
    @SuppressWarnings("serial") @Deprecated public static final Parser<ContextPlayerOptionOverrides>
            PARSER = new
            AbstractParser<ContextPlayerOptionOverrides>()
    {
      @Override
      public ContextPlayerOptionOverrides parsePartialFrom(
              CodedInputStream input, ExtensionRegistryLite extensionRegistry)
              throws InvalidProtocolBufferException {
        // Same recovery behavior as the other parser: each thrown exception carries the partial
        // message.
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
        return builder.buildPartial();
      }
    };

    static {
      // Empty default with no presence bits, shared by getDefaultInstance and toBuilder.
      DEFAULT_INSTANCE = new ContextPlayerOptionOverrides();
    }

    /**
     * Masks 0x1, 0x2 and 0x4 mark the three flags in declaration order.
     */
    private int bitField0_;
    private boolean shufflingContext_ = false;
    private boolean repeatingContext_ = false;
    private boolean repeatingTrack_ = false;

    private ContextPlayerOptionOverrides() {
    }
    private ContextPlayerOptionOverrides(GeneratedMessageV3.Builder<?> builder) {
      super(builder);
    }

    public static final Descriptors.Descriptor
    getDescriptor() {
      // Taken from index 1 of the file descriptor's message list.
      return ContextPlayerOptionsOuterClass.internal_static_spotify_player_proto_ContextPlayerOptionOverrides_descriptor;
    }

    public static ContextPlayerOptionOverrides getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    public GeneratedMessageV3.FieldAccessorTable
    internalGetFieldAccessorTable() {
      // Binds this class and its Builder to the overrides accessor table on first use.
      return ContextPlayerOptionsOuterClass.internal_static_spotify_player_proto_ContextPlayerOptionOverrides_fieldAccessorTable
              .ensureFieldAccessorsInitialized(
                      ContextPlayerOptionOverrides.class, ContextPlayerOptionOverrides.Builder.class);
    }

    /**
     * An override set to false and an absent override differ only in this bit, so readers must
     * check has before trusting get.
     */
    public boolean hasShufflingContext() {
      return ((bitField0_ & 0x00000001) != 0);
    }
    public boolean getShufflingContext() {
      return shufflingContext_;
    }
    public boolean hasRepeatingContext() {
      return ((bitField0_ & 0x00000002) != 0);
    }
    public boolean getRepeatingContext() {
      return repeatingContext_;
    }
    public boolean hasRepeatingTrack() {
      return ((bitField0_ & 0x00000004) != 0);
    }
    public boolean getRepeatingTrack() {
      return repeatingTrack_;
    }

    public Object newInstance(
            GeneratedMessageV3.UnusedPrivateParameter unused) {
      return new ContextPlayerOptionOverrides();
    }

    /**
     * Builder for the overrides message, with the same copy-on-build behavior as the other
     * Builder.
     */
    public static final class Builder extends
            GeneratedMessageV3.Builder<Builder> implements
            ContextPlayerOptionOverridesOrBuilder {
      /**
       * Presence bits for the builder's three flags, using the same masks as the message.
       */
      private int bitField0_;
      private boolean shufflingContext_ ;
      private boolean repeatingContext_ ;
      private boolean repeatingTrack_ ;

      private Builder() {

      }

      private Builder(
              GeneratedMessageV3.BuilderParent parent) {
        super(parent);

      }

      public static final Descriptors.Descriptor
      getDescriptor() {
        return ContextPlayerOptionsOuterClass.internal_static_spotify_player_proto_ContextPlayerOptionOverrides_descriptor;
      }

      public boolean hasShufflingContext() {
        return ((bitField0_ & 0x00000001) != 0);
      }
      public boolean hasRepeatingContext() {
        return ((bitField0_ & 0x00000002) != 0);
      }
      public boolean hasRepeatingTrack() {
        return ((bitField0_ & 0x00000004) != 0);
      }

      public GeneratedMessageV3.FieldAccessorTable
      internalGetFieldAccessorTable() {
        return ContextPlayerOptionsOuterClass.internal_static_spotify_player_proto_ContextPlayerOptionOverrides_fieldAccessorTable
                .ensureFieldAccessorsInitialized(
                        ContextPlayerOptionOverrides.class, ContextPlayerOptionOverrides.Builder.class);
      }

      /**
       * Resets the base state, the bits and all three values, returning this for chaining.
       */
      public Builder clear() {
        super.clear();
        bitField0_ = 0;
        shufflingContext_ = false;
        repeatingContext_ = false;
        repeatingTrack_ = false;
        return this;
      }

      public Descriptors.Descriptor
      getDescriptorForType() {
        return ContextPlayerOptionsOuterClass.internal_static_spotify_player_proto_ContextPlayerOptionOverrides_descriptor;
      }

      public ContextPlayerOptionOverrides getDefaultInstanceForType() {
        return ContextPlayerOptionOverrides.getDefaultInstance();
      }

      /**
       * Throws UninitializedMessageException when isInitialized() is false, and otherwise returns
       * the built message.
       */
      public ContextPlayerOptionOverrides build() {
        ContextPlayerOptionOverrides result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      public ContextPlayerOptionOverrides buildPartial() {
        ContextPlayerOptionOverrides result = new ContextPlayerOptionOverrides(this);
        // Skips copying when nothing was set, because the new message's defaults already match.
        if (bitField0_ != 0) { buildPartial0(result); }
        onBuilt();
        return result;
      }

      /**
       * Example: if only setRepeatingContext(true) was called, the bits are 0x2, so only
       * repeatingContext_ is copied and result.bitField0_ becomes 2.
       */
      private void buildPartial0(ContextPlayerOptionOverrides result) {
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) != 0)) {
          result.shufflingContext_ = shufflingContext_;
          to_bitField0_ |= 0x00000001;
        }
        if (((from_bitField0_ & 0x00000002) != 0)) {
          result.repeatingContext_ = repeatingContext_;
          to_bitField0_ |= 0x00000002;
        }
        if (((from_bitField0_ & 0x00000004) != 0)) {
          result.repeatingTrack_ = repeatingTrack_;
          to_bitField0_ |= 0x00000004;
        }
        result.bitField0_ |= to_bitField0_;
      }
      public boolean getShufflingContext() {
        return shufflingContext_;
      }
      /**
       * Marks bit 0x1 even for false, recording an explicit override.
       */
      public Builder setShufflingContext(boolean value) {

        shufflingContext_ = value;
        bitField0_ |= 0x00000001;
        onChanged();
        return this;
      }
      /**
       * Example: bits 3 become 3 & ~1 = 2, so only the repeating-context override remains.
       */
      public Builder clearShufflingContext() {
        bitField0_ = (bitField0_ & ~0x00000001);
        shufflingContext_ = false;
        onChanged();
        return this;
      }
      public boolean getRepeatingContext() {
        return repeatingContext_;
      }
      /**
       * Marks bit 0x2 along with the value.
       */
      public Builder setRepeatingContext(boolean value) {

        repeatingContext_ = value;
        bitField0_ |= 0x00000002;
        onChanged();
        return this;
      }
      /**
       * Clears bit 0x2 and restores false.
       */
      public Builder clearRepeatingContext() {
        bitField0_ = (bitField0_ & ~0x00000002);
        repeatingContext_ = false;
        onChanged();
        return this;
      }
      public boolean getRepeatingTrack() {
        return repeatingTrack_;
      }
      /**
       * Marks bit 0x4 along with the value.
       */
      public Builder setRepeatingTrack(boolean value) {

        repeatingTrack_ = value;
        bitField0_ |= 0x00000004;
        onChanged();
        return this;
      }
      /**
       * Clears bit 0x4 and restores false.
       */
      public Builder clearRepeatingTrack() {
        bitField0_ = (bitField0_ & ~0x00000004);
        repeatingTrack_ = false;
        onChanged();
        return this;
      }
      /**
       * Narrows the return type to this Builder, delegating to the base class.
       */
      @Override
      public final Builder setUnknownFields(
              final UnknownFieldSet unknownFields) {
        return super.setUnknownFields(unknownFields);
      }

      /**
       * Merges into the existing unknown fields, delegating to the base class.
       */
      @Override
      public final Builder mergeUnknownFields(
              final UnknownFieldSet unknownFields) {
        return super.mergeUnknownFields(unknownFields);
      }
    }
    /**
     * Parses one complete overrides message through PARSER.
     */
    public static ContextPlayerOptionOverrides parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static ContextPlayerOptionOverrides parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static ContextPlayerOptionOverrides parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static ContextPlayerOptionOverrides parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static ContextPlayerOptionOverrides parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static ContextPlayerOptionOverrides parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    /**
     * Reads the whole stream, rethrowing stream failures as IOException.
     */
    public static ContextPlayerOptionOverrides parseFrom(InputStream input)
            throws IOException {
      return GeneratedMessageV3
              .parseWithIOException(PARSER, input);
    }
    public static ContextPlayerOptionOverrides parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
      return GeneratedMessageV3
              .parseWithIOException(PARSER, input, extensionRegistry);
    }
    /**
     * Length-prefixed read that returns null at end of stream.
     */
    public static ContextPlayerOptionOverrides parseDelimitedFrom(InputStream input)
            throws IOException {
      return GeneratedMessageV3
              .parseDelimitedWithIOException(PARSER, input);
    }
    public static ContextPlayerOptionOverrides parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
      return GeneratedMessageV3
              .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }
    public static ContextPlayerOptionOverrides parseFrom(
            CodedInputStream input)
            throws IOException {
      return GeneratedMessageV3
              .parseWithIOException(PARSER, input);
    }
    public static ContextPlayerOptionOverrides parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
      return GeneratedMessageV3
              .parseWithIOException(PARSER, input, extensionRegistry);
    }
    public Builder newBuilderForType() { return newBuilder(); }
    /**
     * Starts from an empty Builder via DEFAULT_INSTANCE.
     */
    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    /**
     * Copies the prototype's set fields into a new builder.
     */
    public static Builder newBuilder(ContextPlayerOptionOverrides prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }
    /**
     * Returns a plain Builder for the default, and otherwise a Builder merged from this message.
     */
    public Builder toBuilder() {
      return this == DEFAULT_INSTANCE
              ? new Builder() : new Builder().mergeFrom(this);
    }
    /**
     * Builder attached to a parent, which onChanged() notifies on each edit.
     */
    public Builder newBuilderForType(
            GeneratedMessageV3.BuilderParent parent) {
      Builder builder = new Builder(parent);
      return builder;
    }
    public ContextPlayerOptionOverrides getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }
    /**
     * Returns the same object as PARSER.
     */
    public static Parser<ContextPlayerOptionOverrides> parser() {
      return PARSER;
    }

    public Parser<ContextPlayerOptionOverrides> getParserForType() {
      return PARSER;
    }

  }

  /**
   * Static fields initialize in textual order, so these run after the static block above has
   * assigned descriptor. Placed above it, getDescriptor() would return null and class
   * initialization would fail.
   */
  private static final Descriptors.Descriptor
          internal_static_spotify_player_proto_ContextPlayerOptions_descriptor =
          getDescriptor().getMessageTypes().get(0);
  /**
   * Each name is resolved reflectively to get, has, set and clear methods on the message and its
   * Builder. Renaming one of those methods breaks the table when ensureFieldAccessorsInitialized
   * first runs.
   */
  private static final GeneratedMessageV3.FieldAccessorTable
          internal_static_spotify_player_proto_ContextPlayerOptions_fieldAccessorTable =
          new GeneratedMessageV3.FieldAccessorTable(
                  internal_static_spotify_player_proto_ContextPlayerOptions_descriptor,
                  new String[]{"ShufflingContext", "RepeatingContext", "RepeatingTrack",});
  /**
   * Index 1 relies on this being the second message declared in the descriptor data.
   */
  private static final Descriptors.Descriptor
          internal_static_spotify_player_proto_ContextPlayerOptionOverrides_descriptor =
          getDescriptor().getMessageTypes().get(1);
  /**
   * Same name list as above, resolved against the overrides classes, which have identically named
   * accessors.
   */
  private static final GeneratedMessageV3.FieldAccessorTable
          internal_static_spotify_player_proto_ContextPlayerOptionOverrides_fieldAccessorTable =
          new GeneratedMessageV3.FieldAccessorTable(
                  internal_static_spotify_player_proto_ContextPlayerOptionOverrides_descriptor,
                  new String[]{"ShufflingContext", "RepeatingContext", "RepeatingTrack",});
}
