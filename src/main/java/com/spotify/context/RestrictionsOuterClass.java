/*
 * Defines the Restrictions protocol buffer message, whose twenty-one fields are each a repeated
 * string list, together with its Builder and the read-only RestrictionsOrBuilder interface that
 * both implement. The outer class's static initializer first builds the file descriptor from
 * serialized descriptor data, then a field accessor table through which the protobuf library
 * reaches the accessors by reflection. Messages are immutable. A Builder gathers values in
 * copy-on-write lists, records which lists it touched in one bit per field, and hands exactly
 * those lists to the new message in buildPartial. The static PARSER feeds input into a fresh
 * builder, and each parseFrom and parseDelimitedFrom overload goes through it.
 */
package com.spotify.context;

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

/**
 * Holds the file descriptor and the nested types; the private constructor further down keeps the
 * class from being instantiated.
 */
public final class RestrictionsOuterClass {

  /**
   * Assigned once in the static initializer below and read by getDescriptor; calling any static
   * method of this class runs that initializer first.
   */
  private static Descriptors.FileDescriptor descriptor;

  /**
   * Message descriptor taken from the file descriptor; Restrictions and its Builder both return
   * it, and the accessor table is built on it.
   */
  private static final Descriptors.Descriptor
      internal_static_spotify_player_proto_Restrictions_descriptor;

  /**
   * Reflective accessor table for the 21 fields; it is created in the static initializer but bound
   * to the concrete classes only on the first ensureFieldAccessorsInitialized call.
   */
  private static final GeneratedMessageV3.FieldAccessorTable
      internal_static_spotify_player_proto_Restrictions_fieldAccessorTable;

  /**
   * Widens the full registry to its lite supertype and reuses that overload, so both registry
   * types get the same treatment.
   */
  public static void registerAllExtensions(ExtensionRegistry extensionRegistry) {
    registerAllExtensions((ExtensionRegistryLite) extensionRegistry);
  }

  /**
   * The body is empty, so registering this file leaves the registry unchanged.
   */
  public static void registerAllExtensions(ExtensionRegistryLite extensionRegistry) {}

  /**
   * Because this is a static method of the outer class, calling it runs the static initializer
   * first, so the descriptor is built by the time it is returned.
   */
  public static Descriptors.FileDescriptor getDescriptor() {
    return descriptor;
  }

  static {
    // Serialized descriptor for the file, split into string chunks; the library parses it to learn
    // field names, numbers and types, so it must agree with the field number constants and the
    // accessor name list below.
    String[] descriptorData = {
      "\n\022restrictions.proto\022\024spotify.player.prot"
          + "o\"\273\007\n\014Restrictions\022 \n\030disallow_pausing_re"
          + "asons\030\001 \003(\t\022!\n\031disallow_resuming_reasons\030"
          + "\002 \003(\t\022 \n\030disallow_seeking_reasons\030\003 \003(\t\022%"
          + "\n\035disallow_peeking_prev_reasons\030\004 \003(\t\022%\n\035"
          + "disallow_peeking_next_reasons\030\005 \003(\t\022&\n\036di"
          + "sallow_skipping_prev_reasons\030\006 \003(\t\022&\n\036dis"
          + "allow_skipping_next_reasons\030\007 \003(\t\0220\n(disa"
          + "llow_toggling_repeat_context_reasons\030\010 \003("
          + "\t\022.\n&disallow_toggling_repeat_track_reasons\030\t"
          + " \003(\t\022)\n!disallow_toggling_shuffle_reasons"
          + "\030\n \003(\t\022\"\n\032disallow_set_queue_reasons\030\013 \003("
          + "\t\022.\n&disallow_interrupting_playback_reason"
          + "s\030\f \003(\t\022.\n&disallow_transferring_playback_reasons\030"
          + "\r \003(\t\022\'\n\037disallow_remote_control_reasons\030\016"
          + " \003(\t\0223\n+disallow_inserting_into_next_tra"
          + "cks_reasons\030\017 \003(\t\0226\n.disallow_inserting_i"
          + "nto_context_tracks_reasons\030\020 \003(\t\0222\n*disal"
          + "low_reordering_in_next_tracks_reasons\030\021 \003"
          + "(\t\0225\n-disallow_reordering_in_context_trac"
          + "ks_reasons\030\022 \003(\t\0222\n*disallow_removing_fro"
          + "m_next_tracks_reasons\030\023 \003(\t\0225\n-disallow_r"
          + "emoving_from_context_tracks_reasons\030\024 \003(\t"
          + "\022)\n!disallow_updating_context_reasons\030\025 \003"
          + "(\tB\027\n\023com.spotify.contextH\002"
    };
    // The empty dependency array means the descriptor is linked against no other file; if the data
    // can't be parsed the exception escapes the static initializer and class initialization fails.
    descriptor =
        Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(
            descriptorData, new Descriptors.FileDescriptor[] {});
    // Index 0 takes the first message type in the file; this step must follow the assignment above
    // because getDescriptor just returns that field.
    internal_static_spotify_player_proto_Restrictions_descriptor =
        getDescriptor().getMessageTypes().get(0);
    // Each name is a field name in camel case, listed in descriptor field order; the library
    // derives method names such as getDisallowPausingReasonsList, addDisallowPausingReasons and
    // getDisallowPausingReasonsCount from them, so renaming an accessor or reordering this array
    // breaks reflective access.
    internal_static_spotify_player_proto_Restrictions_fieldAccessorTable =
        new GeneratedMessageV3.FieldAccessorTable(
            internal_static_spotify_player_proto_Restrictions_descriptor,
            new String[] {
              "DisallowPausingReasons",
              "DisallowResumingReasons",
              "DisallowSeekingReasons",
              "DisallowPeekingPrevReasons",
              "DisallowPeekingNextReasons",
              "DisallowSkippingPrevReasons",
              "DisallowSkippingNextReasons",
              "DisallowTogglingRepeatContextReasons",
              "DisallowTogglingRepeatTrackReasons",
              "DisallowTogglingShuffleReasons",
              "DisallowSetQueueReasons",
              "DisallowInterruptingPlaybackReasons",
              "DisallowTransferringPlaybackReasons",
              "DisallowRemoteControlReasons",
              "DisallowInsertingIntoNextTracksReasons",
              "DisallowInsertingIntoContextTracksReasons",
              "DisallowReorderingInNextTracksReasons",
              "DisallowReorderingInContextTracksReasons",
              "DisallowRemovingFromNextTracksReasons",
              "DisallowRemovingFromContextTracksReasons",
              "DisallowUpdatingContextReasons",
            });
  }

  /**
   * Private, so the outer class serves only as a namespace for the descriptor and the nested
   * types.
   */
  private RestrictionsOuterClass() {}

  /**
   * Immutable message. Each list field holds either the shared empty list or a list that a Builder
   * froze with makeImmutable before handing it over, which lets the getters return the field
   * directly without copying.
   */
  public static final class Restrictions extends GeneratedMessageV3
      implements
      RestrictionsOrBuilder {

    /**
     * Wire field numbers; field n maps to Builder presence bit 1 << (n - 1), so field 1 uses mask
     * 0x00000001.
     */
    public static final int DISALLOW_PAUSING_REASONS_FIELD_NUMBER = 1;

    public static final int DISALLOW_RESUMING_REASONS_FIELD_NUMBER = 2;

    public static final int DISALLOW_SEEKING_REASONS_FIELD_NUMBER = 3;

    public static final int DISALLOW_PEEKING_PREV_REASONS_FIELD_NUMBER = 4;

    public static final int DISALLOW_PEEKING_NEXT_REASONS_FIELD_NUMBER = 5;

    public static final int DISALLOW_SKIPPING_PREV_REASONS_FIELD_NUMBER = 6;

    public static final int DISALLOW_SKIPPING_NEXT_REASONS_FIELD_NUMBER = 7;

    /**
     * Field 8 corresponds to Builder mask 1 << 7 = 0x00000080.
     */
    public static final int DISALLOW_TOGGLING_REPEAT_CONTEXT_REASONS_FIELD_NUMBER = 8;

    public static final int DISALLOW_TOGGLING_REPEAT_TRACK_REASONS_FIELD_NUMBER = 9;

    public static final int DISALLOW_TOGGLING_SHUFFLE_REASONS_FIELD_NUMBER = 10;

    public static final int DISALLOW_SET_QUEUE_REASONS_FIELD_NUMBER = 11;

    public static final int DISALLOW_INTERRUPTING_PLAYBACK_REASONS_FIELD_NUMBER = 12;

    public static final int DISALLOW_TRANSFERRING_PLAYBACK_REASONS_FIELD_NUMBER = 13;

    /**
     * Field 14 corresponds to Builder mask 1 << 13 = 0x00002000.
     */
    public static final int DISALLOW_REMOTE_CONTROL_REASONS_FIELD_NUMBER = 14;

    public static final int DISALLOW_INSERTING_INTO_NEXT_TRACKS_REASONS_FIELD_NUMBER = 15;

    public static final int DISALLOW_INSERTING_INTO_CONTEXT_TRACKS_REASONS_FIELD_NUMBER = 16;

    public static final int DISALLOW_REORDERING_IN_NEXT_TRACKS_REASONS_FIELD_NUMBER = 17;

    public static final int DISALLOW_REORDERING_IN_CONTEXT_TRACKS_REASONS_FIELD_NUMBER = 18;

    public static final int DISALLOW_REMOVING_FROM_NEXT_TRACKS_REASONS_FIELD_NUMBER = 19;

    public static final int DISALLOW_REMOVING_FROM_CONTEXT_TRACKS_REASONS_FIELD_NUMBER = 20;

    /**
     * 21 is the highest field number, so the Builder's highest mask is 1 << 20 = 0x00100000 and
     * every presence bit fits in one int.
     */
    public static final int DISALLOW_UPDATING_CONTEXT_REASONS_FIELD_NUMBER = 21;

    /**
     * Field initializers run after super(builder) returns, so a message made by buildPartial
     * starts with all lists empty and buildPartial0 then replaces only the lists the builder
     * touched.
     */
    private LazyStringArrayList disallowPausingReasons_ = LazyStringArrayList.emptyList();
    private LazyStringArrayList disallowResumingReasons_ = LazyStringArrayList.emptyList();
    private LazyStringArrayList disallowSeekingReasons_ = LazyStringArrayList.emptyList();
    private LazyStringArrayList disallowPeekingPrevReasons_ = LazyStringArrayList.emptyList();
    private LazyStringArrayList disallowPeekingNextReasons_ = LazyStringArrayList.emptyList();
    private LazyStringArrayList disallowSkippingPrevReasons_ = LazyStringArrayList.emptyList();
    private LazyStringArrayList disallowSkippingNextReasons_ = LazyStringArrayList.emptyList();
    private LazyStringArrayList disallowTogglingRepeatContextReasons_ = LazyStringArrayList.emptyList();
    private LazyStringArrayList disallowTogglingRepeatTrackReasons_ = LazyStringArrayList.emptyList();
    private LazyStringArrayList disallowTogglingShuffleReasons_ = LazyStringArrayList.emptyList();
    private LazyStringArrayList disallowSetQueueReasons_ = LazyStringArrayList.emptyList();
    private LazyStringArrayList disallowInterruptingPlaybackReasons_ = LazyStringArrayList.emptyList();
    private LazyStringArrayList disallowTransferringPlaybackReasons_ = LazyStringArrayList.emptyList();
    private LazyStringArrayList disallowRemoteControlReasons_ = LazyStringArrayList.emptyList();
    private LazyStringArrayList disallowInsertingIntoNextTracksReasons_ = LazyStringArrayList.emptyList();
    private LazyStringArrayList disallowInsertingIntoContextTracksReasons_ = LazyStringArrayList.emptyList();
    private LazyStringArrayList disallowReorderingInNextTracksReasons_ = LazyStringArrayList.emptyList();
    private LazyStringArrayList disallowReorderingInContextTracksReasons_ = LazyStringArrayList.emptyList();
    private LazyStringArrayList disallowRemovingFromNextTracksReasons_ = LazyStringArrayList.emptyList();
    private LazyStringArrayList disallowRemovingFromContextTracksReasons_ = LazyStringArrayList.emptyList();
    private LazyStringArrayList disallowUpdatingContextReasons_ = LazyStringArrayList.emptyList();

    /**
     * Called only from buildPartial; the base constructor takes the builder's unknown fields, and
     * buildPartial0 fills the lists afterwards.
     */
    private Restrictions(GeneratedMessageV3.Builder<?> builder) {
      super(builder);
    }

    /**
     * Builds blank instances for the default instance and for newInstance; each assignment repeats
     * a field initializer, leaving all 21 lists empty.
     */
    private Restrictions() {
      disallowPausingReasons_ = LazyStringArrayList.emptyList();
      disallowResumingReasons_ = LazyStringArrayList.emptyList();
      disallowSeekingReasons_ = LazyStringArrayList.emptyList();
      disallowPeekingPrevReasons_ = LazyStringArrayList.emptyList();
      disallowPeekingNextReasons_ = LazyStringArrayList.emptyList();
      disallowSkippingPrevReasons_ = LazyStringArrayList.emptyList();
      disallowSkippingNextReasons_ = LazyStringArrayList.emptyList();
      disallowTogglingRepeatContextReasons_ = LazyStringArrayList.emptyList();
      disallowTogglingRepeatTrackReasons_ = LazyStringArrayList.emptyList();
      disallowTogglingShuffleReasons_ = LazyStringArrayList.emptyList();
      disallowSetQueueReasons_ = LazyStringArrayList.emptyList();
      disallowInterruptingPlaybackReasons_ = LazyStringArrayList.emptyList();
      disallowTransferringPlaybackReasons_ = LazyStringArrayList.emptyList();
      disallowRemoteControlReasons_ = LazyStringArrayList.emptyList();
      disallowInsertingIntoNextTracksReasons_ = LazyStringArrayList.emptyList();
      disallowInsertingIntoContextTracksReasons_ = LazyStringArrayList.emptyList();
      disallowReorderingInNextTracksReasons_ = LazyStringArrayList.emptyList();
      disallowReorderingInContextTracksReasons_ = LazyStringArrayList.emptyList();
      disallowRemovingFromNextTracksReasons_ = LazyStringArrayList.emptyList();
      disallowRemovingFromContextTracksReasons_ = LazyStringArrayList.emptyList();
      disallowUpdatingContextReasons_ = LazyStringArrayList.emptyList();
    }

    /**
     * Hook through which the library creates a blank instance; the UnusedPrivateParameter argument
     * only serves as a type that limits which code can call it.
     */
    @Override
    @SuppressWarnings({"unused"})
    public Object newInstance(UnusedPrivateParameter unused) {
      return new Restrictions();
    }

    /**
     * Static access to the message descriptor; Builder.getDescriptor and getDescriptorForType
     * return the same object.
     */
    public static final Descriptors.Descriptor getDescriptor() {
      return RestrictionsOuterClass
          .internal_static_spotify_player_proto_Restrictions_descriptor;
    }

    /**
     * Binds the shared table to Restrictions and Builder on first use; later calls return the
     * already initialized table.
     */
    @Override
    public FieldAccessorTable internalGetFieldAccessorTable() {
      return RestrictionsOuterClass
          .internal_static_spotify_player_proto_Restrictions_fieldAccessorTable
          .ensureFieldAccessorsInitialized(Restrictions.class, Builder.class);
    }

    /**
     * Returns the field itself rather than a copy; the list is unmodifiable, so a caller's add or
     * set throws UnsupportedOperationException.
     */
    public ProtocolStringList getDisallowPausingReasonsList() {
      return disallowPausingReasons_;
    }

    /** repeated string disallow_pausing_reasons = 1; */
    public int getDisallowPausingReasonsCount() {
      // Zero when neither the builder nor parsed input supplied any element for field 1.
      return disallowPausingReasons_.size();
    }

    /** repeated string disallow_pausing_reasons = 1; */
    public String getDisallowPausingReasons(int index) {
      // An index outside 0 to count minus one throws IndexOutOfBoundsException; an element stored
      // as bytes is returned converted to a String.
      return disallowPausingReasons_.get(index);
    }

    /** repeated string disallow_pausing_reasons = 1; */
    public ByteString getDisallowPausingReasonsBytes(int index) {
      // Returns the element as UTF-8 bytes, converting a stored String when needed, so callers
      // that want bytes skip a String round trip.
      return disallowPausingReasons_.getByteString(index);
    }

    /**
     * Either the list a builder froze for field 2 or the shared empty list; both refuse
     * modification.
     */
    public ProtocolStringList getDisallowResumingReasonsList() {
      return disallowResumingReasons_;
    }

    /** repeated string disallow_resuming_reasons = 2; */
    public int getDisallowResumingReasonsCount() {
      // Size of field 2's list; zero for the default instance.
      return disallowResumingReasons_.size();
    }

    /** repeated string disallow_resuming_reasons = 2; */
    public String getDisallowResumingReasons(int index) {
      return disallowResumingReasons_.get(index);
    }

    /** repeated string disallow_resuming_reasons = 2; */
    public ByteString getDisallowResumingReasonsBytes(int index) {
      return disallowResumingReasons_.getByteString(index);
    }

    /**
     * Field 3's stored list, returned without copying since nothing can modify it.
     */
    public ProtocolStringList getDisallowSeekingReasonsList() {
      return disallowSeekingReasons_;
    }

    /** repeated string disallow_seeking_reasons = 3; */
    public int getDisallowSeekingReasonsCount() {
      // Zero unless a builder or parsed input added elements to field 3.
      return disallowSeekingReasons_.size();
    }

    /** repeated string disallow_seeking_reasons = 3; */
    public String getDisallowSeekingReasons(int index) {
      return disallowSeekingReasons_.get(index);
    }

    /** repeated string disallow_seeking_reasons = 3; */
    public ByteString getDisallowSeekingReasonsBytes(int index) {
      return disallowSeekingReasons_.getByteString(index);
    }

    /**
     * Returns field 4's frozen list directly.
     */
    public ProtocolStringList getDisallowPeekingPrevReasonsList() {
      return disallowPeekingPrevReasons_;
    }

    /** repeated string disallow_peeking_prev_reasons = 4; */
    public int getDisallowPeekingPrevReasonsCount() {
      return disallowPeekingPrevReasons_.size();
    }

    /** repeated string disallow_peeking_prev_reasons = 4; */
    public String getDisallowPeekingPrevReasons(int index) {
      // Reads by position; valid positions run from 0 to the count minus one.
      return disallowPeekingPrevReasons_.get(index);
    }

    /** repeated string disallow_peeking_prev_reasons = 4; */
    public ByteString getDisallowPeekingPrevReasonsBytes(int index) {
      return disallowPeekingPrevReasons_.getByteString(index);
    }

    /**
     * Field 5's list, unmodifiable and shared with the builder that produced it.
     */
    public ProtocolStringList getDisallowPeekingNextReasonsList() {
      return disallowPeekingNextReasons_;
    }

    /** repeated string disallow_peeking_next_reasons = 5; */
    public int getDisallowPeekingNextReasonsCount() {
      return disallowPeekingNextReasons_.size();
    }

    /** repeated string disallow_peeking_next_reasons = 5; */
    public String getDisallowPeekingNextReasons(int index) {
      return disallowPeekingNextReasons_.get(index);
    }

    /** repeated string disallow_peeking_next_reasons = 5; */
    public ByteString getDisallowPeekingNextReasonsBytes(int index) {
      return disallowPeekingNextReasons_.getByteString(index);
    }

    /**
     * Field 6's stored list; callers that need to edit must copy it or go through toBuilder.
     */
    public ProtocolStringList getDisallowSkippingPrevReasonsList() {
      return disallowSkippingPrevReasons_;
    }

    /** repeated string disallow_skipping_prev_reasons = 6; */
    public int getDisallowSkippingPrevReasonsCount() {
      return disallowSkippingPrevReasons_.size();
    }

    /** repeated string disallow_skipping_prev_reasons = 6; */
    public String getDisallowSkippingPrevReasons(int index) {
      return disallowSkippingPrevReasons_.get(index);
    }

    /** repeated string disallow_skipping_prev_reasons = 6; */
    public ByteString getDisallowSkippingPrevReasonsBytes(int index) {
      return disallowSkippingPrevReasons_.getByteString(index);
    }

    /**
     * Returns field 7's list as is; it can't change after the message was built.
     */
    public ProtocolStringList getDisallowSkippingNextReasonsList() {
      return disallowSkippingNextReasons_;
    }

    /** repeated string disallow_skipping_next_reasons = 7; */
    public int getDisallowSkippingNextReasonsCount() {
      // For a message parsed from input, this counts every occurrence of field 7 on the wire.
      return disallowSkippingNextReasons_.size();
    }

    /** repeated string disallow_skipping_next_reasons = 7; */
    public String getDisallowSkippingNextReasons(int index) {
      return disallowSkippingNextReasons_.get(index);
    }

    /** repeated string disallow_skipping_next_reasons = 7; */
    public ByteString getDisallowSkippingNextReasonsBytes(int index) {
      return disallowSkippingNextReasons_.getByteString(index);
    }

    /**
     * Field 8's list, returned without a copy.
     */
    public ProtocolStringList getDisallowTogglingRepeatContextReasonsList() {
      return disallowTogglingRepeatContextReasons_;
    }

    /** repeated string disallow_toggling_repeat_context_reasons = 8; */
    public int getDisallowTogglingRepeatContextReasonsCount() {
      return disallowTogglingRepeatContextReasons_.size();
    }

    /** repeated string disallow_toggling_repeat_context_reasons = 8; */
    public String getDisallowTogglingRepeatContextReasons(int index) {
      return disallowTogglingRepeatContextReasons_.get(index);
    }

    /** repeated string disallow_toggling_repeat_context_reasons = 8; */
    public ByteString getDisallowTogglingRepeatContextReasonsBytes(int index) {
      return disallowTogglingRepeatContextReasons_.getByteString(index);
    }

    /**
     * Field 9's unmodifiable list.
     */
    public ProtocolStringList getDisallowTogglingRepeatTrackReasonsList() {
      return disallowTogglingRepeatTrackReasons_;
    }

    /** repeated string disallow_toggling_repeat_track_reasons = 9; */
    public int getDisallowTogglingRepeatTrackReasonsCount() {
      return disallowTogglingRepeatTrackReasons_.size();
    }

    /** repeated string disallow_toggling_repeat_track_reasons = 9; */
    public String getDisallowTogglingRepeatTrackReasons(int index) {
      // Lookup by position in field 9's list; a stored ByteString is returned as a String.
      return disallowTogglingRepeatTrackReasons_.get(index);
    }

    /** repeated string disallow_toggling_repeat_track_reasons = 9; */
    public ByteString getDisallowTogglingRepeatTrackReasonsBytes(int index) {
      return disallowTogglingRepeatTrackReasons_.getByteString(index);
    }

    /**
     * Field 10's list as handed over by buildPartial0, or the shared empty list.
     */
    public ProtocolStringList getDisallowTogglingShuffleReasonsList() {
      return disallowTogglingShuffleReasons_;
    }

    /** repeated string disallow_toggling_shuffle_reasons = 10; */
    public int getDisallowTogglingShuffleReasonsCount() {
      return disallowTogglingShuffleReasons_.size();
    }

    /** repeated string disallow_toggling_shuffle_reasons = 10; */
    public String getDisallowTogglingShuffleReasons(int index) {
      return disallowTogglingShuffleReasons_.get(index);
    }

    /** repeated string disallow_toggling_shuffle_reasons = 10; */
    public ByteString getDisallowTogglingShuffleReasonsBytes(int index) {
      return disallowTogglingShuffleReasons_.getByteString(index);
    }

    /**
     * Field 11's stored list, shared rather than copied.
     */
    public ProtocolStringList getDisallowSetQueueReasonsList() {
      return disallowSetQueueReasons_;
    }

    /** repeated string disallow_set_queue_reasons = 11; */
    public int getDisallowSetQueueReasonsCount() {
      // Zero for a default message; for a built one, the number of elements the builder held at
      // build time.
      return disallowSetQueueReasons_.size();
    }

    /** repeated string disallow_set_queue_reasons = 11; */
    public String getDisallowSetQueueReasons(int index) {
      return disallowSetQueueReasons_.get(index);
    }

    /** repeated string disallow_set_queue_reasons = 11; */
    public ByteString getDisallowSetQueueReasonsBytes(int index) {
      return disallowSetQueueReasons_.getByteString(index);
    }

    /**
     * Field 12's unmodifiable list.
     */
    public ProtocolStringList getDisallowInterruptingPlaybackReasonsList() {
      return disallowInterruptingPlaybackReasons_;
    }

    /** repeated string disallow_interrupting_playback_reasons = 12; */
    public int getDisallowInterruptingPlaybackReasonsCount() {
      return disallowInterruptingPlaybackReasons_.size();
    }

    /** repeated string disallow_interrupting_playback_reasons = 12; */
    public String getDisallowInterruptingPlaybackReasons(int index) {
      return disallowInterruptingPlaybackReasons_.get(index);
    }

    /** repeated string disallow_interrupting_playback_reasons = 12; */
    public ByteString getDisallowInterruptingPlaybackReasonsBytes(int index) {
      return disallowInterruptingPlaybackReasons_.getByteString(index);
    }

    /**
     * Field 13's list, returned directly.
     */
    public ProtocolStringList getDisallowTransferringPlaybackReasonsList() {
      return disallowTransferringPlaybackReasons_;
    }

    /** repeated string disallow_transferring_playback_reasons = 13; */
    public int getDisallowTransferringPlaybackReasonsCount() {
      return disallowTransferringPlaybackReasons_.size();
    }

    /** repeated string disallow_transferring_playback_reasons = 13; */
    public String getDisallowTransferringPlaybackReasons(int index) {
      return disallowTransferringPlaybackReasons_.get(index);
    }

    /** repeated string disallow_transferring_playback_reasons = 13; */
    public ByteString getDisallowTransferringPlaybackReasonsBytes(int index) {
      return disallowTransferringPlaybackReasons_.getByteString(index);
    }

    /**
     * Field 14's list; attempts to modify it throw UnsupportedOperationException.
     */
    public ProtocolStringList getDisallowRemoteControlReasonsList() {
      return disallowRemoteControlReasons_;
    }

    /** repeated string disallow_remote_control_reasons = 14; */
    public int getDisallowRemoteControlReasonsCount() {
      return disallowRemoteControlReasons_.size();
    }

    /** repeated string disallow_remote_control_reasons = 14; */
    public String getDisallowRemoteControlReasons(int index) {
      return disallowRemoteControlReasons_.get(index);
    }

    /** repeated string disallow_remote_control_reasons = 14; */
    public ByteString getDisallowRemoteControlReasonsBytes(int index) {
      return disallowRemoteControlReasons_.getByteString(index);
    }

    /**
     * Field 15's frozen list.
     */
    public ProtocolStringList getDisallowInsertingIntoNextTracksReasonsList() {
      return disallowInsertingIntoNextTracksReasons_;
    }

    /** repeated string disallow_inserting_into_next_tracks_reasons = 15; */
    public int getDisallowInsertingIntoNextTracksReasonsCount() {
      return disallowInsertingIntoNextTracksReasons_.size();
    }

    /** repeated string disallow_inserting_into_next_tracks_reasons = 15; */
    public String getDisallowInsertingIntoNextTracksReasons(int index) {
      // Index must lie in 0 to count minus one for field 15.
      return disallowInsertingIntoNextTracksReasons_.get(index);
    }

    /** repeated string disallow_inserting_into_next_tracks_reasons = 15; */
    public ByteString getDisallowInsertingIntoNextTracksReasonsBytes(int index) {
      return disallowInsertingIntoNextTracksReasons_.getByteString(index);
    }

    /**
     * Field 16's stored list.
     */
    public ProtocolStringList getDisallowInsertingIntoContextTracksReasonsList() {
      return disallowInsertingIntoContextTracksReasons_;
    }

    /** repeated string disallow_inserting_into_context_tracks_reasons = 16; */
    public int getDisallowInsertingIntoContextTracksReasonsCount() {
      return disallowInsertingIntoContextTracksReasons_.size();
    }

    /** repeated string disallow_inserting_into_context_tracks_reasons = 16; */
    public String getDisallowInsertingIntoContextTracksReasons(int index) {
      return disallowInsertingIntoContextTracksReasons_.get(index);
    }

    /** repeated string disallow_inserting_into_context_tracks_reasons = 16; */
    public ByteString getDisallowInsertingIntoContextTracksReasonsBytes(int index) {
      return disallowInsertingIntoContextTracksReasons_.getByteString(index);
    }

    /**
     * Field 17's list, shared with its builder but frozen on both sides.
     */
    public ProtocolStringList getDisallowReorderingInNextTracksReasonsList() {
      return disallowReorderingInNextTracksReasons_;
    }

    /** repeated string disallow_reordering_in_next_tracks_reasons = 17; */
    public int getDisallowReorderingInNextTracksReasonsCount() {
      return disallowReorderingInNextTracksReasons_.size();
    }

    /** repeated string disallow_reordering_in_next_tracks_reasons = 17; */
    public String getDisallowReorderingInNextTracksReasons(int index) {
      return disallowReorderingInNextTracksReasons_.get(index);
    }

    /** repeated string disallow_reordering_in_next_tracks_reasons = 17; */
    public ByteString getDisallowReorderingInNextTracksReasonsBytes(int index) {
      return disallowReorderingInNextTracksReasons_.getByteString(index);
    }

    /**
     * Field 18's list, returned without copying.
     */
    public ProtocolStringList getDisallowReorderingInContextTracksReasonsList() {
      return disallowReorderingInContextTracksReasons_;
    }

    /** repeated string disallow_reordering_in_context_tracks_reasons = 18; */
    public int getDisallowReorderingInContextTracksReasonsCount() {
      return disallowReorderingInContextTracksReasons_.size();
    }

    /** repeated string disallow_reordering_in_context_tracks_reasons = 18; */
    public String getDisallowReorderingInContextTracksReasons(int index) {
      return disallowReorderingInContextTracksReasons_.get(index);
    }

    /** repeated string disallow_reordering_in_context_tracks_reasons = 18; */
    public ByteString getDisallowReorderingInContextTracksReasonsBytes(int index) {
      return disallowReorderingInContextTracksReasons_.getByteString(index);
    }

    /**
     * Field 19's unmodifiable list.
     */
    public ProtocolStringList getDisallowRemovingFromNextTracksReasonsList() {
      return disallowRemovingFromNextTracksReasons_;
    }

    /** repeated string disallow_removing_from_next_tracks_reasons = 19; */
    public int getDisallowRemovingFromNextTracksReasonsCount() {
      return disallowRemovingFromNextTracksReasons_.size();
    }

    /** repeated string disallow_removing_from_next_tracks_reasons = 19; */
    public String getDisallowRemovingFromNextTracksReasons(int index) {
      return disallowRemovingFromNextTracksReasons_.get(index);
    }

    /** repeated string disallow_removing_from_next_tracks_reasons = 19; */
    public ByteString getDisallowRemovingFromNextTracksReasonsBytes(int index) {
      return disallowRemovingFromNextTracksReasons_.getByteString(index);
    }

    /**
     * Field 20's stored list.
     */
    public ProtocolStringList getDisallowRemovingFromContextTracksReasonsList() {
      return disallowRemovingFromContextTracksReasons_;
    }

    /** repeated string disallow_removing_from_context_tracks_reasons = 20; */
    public int getDisallowRemovingFromContextTracksReasonsCount() {
      return disallowRemovingFromContextTracksReasons_.size();
    }

    /** repeated string disallow_removing_from_context_tracks_reasons = 20; */
    public String getDisallowRemovingFromContextTracksReasons(int index) {
      return disallowRemovingFromContextTracksReasons_.get(index);
    }

    /** repeated string disallow_removing_from_context_tracks_reasons = 20; */
    public ByteString getDisallowRemovingFromContextTracksReasonsBytes(int index) {
      return disallowRemovingFromContextTracksReasons_.getByteString(index);
    }

    /**
     * Field 21's list; it is the last field and maps to Builder mask 0x00100000.
     */
    public ProtocolStringList getDisallowUpdatingContextReasonsList() {
      return disallowUpdatingContextReasons_;
    }

    /** repeated string disallow_updating_context_reasons = 21; */
    public int getDisallowUpdatingContextReasonsCount() {
      return disallowUpdatingContextReasons_.size();
    }

    /** repeated string disallow_updating_context_reasons = 21; */
    public String getDisallowUpdatingContextReasons(int index) {
      return disallowUpdatingContextReasons_.get(index);
    }

    /** repeated string disallow_updating_context_reasons = 21; */
    public ByteString getDisallowUpdatingContextReasonsBytes(int index) {
      // Converts a stored String to UTF-8 bytes when the element isn't already held as bytes.
      return disallowUpdatingContextReasons_.getByteString(index);
    }

    /**
     * Parses the buffer's remaining bytes as one whole message; malformed input raises
     * InvalidProtocolBufferException carrying whatever was read before the error.
     */
    public static Restrictions parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }

    /**
     * The registry is passed through to the parser; this file's own registerAllExtensions adds
     * nothing to it.
     */
    public static Restrictions parseFrom(
        ByteBuffer data, ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }

    /**
     * Parses the whole ByteString as one message.
     */
    public static Restrictions parseFrom(ByteString data) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }

    public static Restrictions parseFrom(
        ByteString data, ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }

    /**
     * Parses the whole array as one message; trailing bytes belonging to another message would be
     * merged into this one.
     */
    public static Restrictions parseFrom(byte[] data) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }

    public static Restrictions parseFrom(
        byte[] data, ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }

    /**
     * Reads the stream to its end; parseWithIOException rethrows an underlying IOException itself
     * rather than the protobuf wrapper.
     */
    public static Restrictions parseFrom(InputStream input) throws IOException {
      return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static Restrictions parseFrom(
        InputStream input, ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    /**
     * Reads a varint length prefix and then exactly that many bytes, so several messages can
     * follow one another on one stream; at end of stream the parser returns null instead of a
     * message.
     */
    public static Restrictions parseDelimitedFrom(InputStream input) throws IOException {
      return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
    }

    public static Restrictions parseDelimitedFrom(
        InputStream input, ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageV3.parseDelimitedWithIOException(
          PARSER, input, extensionRegistry);
    }

    /**
     * Consumes from the stream's current position, subject to the limits configured on that
     * CodedInputStream.
     */
    public static Restrictions parseFrom(CodedInputStream input) throws IOException {
      return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static Restrictions parseFrom(
        CodedInputStream input, ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    /**
     * Same as newBuilder; the library calls this when it needs a builder for this type.
     */
    @Override
    public Builder newBuilderForType() {
      return newBuilder();
    }

    /**
     * Goes through toBuilder on the default instance, which returns an empty Builder without
     * merging.
     */
    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }

    /**
     * Starts empty and merges every field of prototype; for repeated fields the merge appends, so
     * the new builder holds the prototype's lists.
     */
    public static Builder newBuilder(Restrictions prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * A fresh Builder already equals the default instance, so the merge is skipped for it; any
     * other message is copied in through mergeFrom.
     */
    @Override
    public Builder toBuilder() {
      return this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
    }

    /**
     * Creates a builder nested under a parent builder, so each onChanged call in this builder
     * notifies that parent.
     */
    @Override
    public Builder newBuilderForType(BuilderParent parent) {
      Builder builder = new Builder(parent);
      return builder;
    }

    /**
     * Mutable counterpart of Restrictions. For each field it keeps a list plus one bit in
     * bitField0_, and the bit tells buildPartial0 to hand that list to the message. Lists are
     * copy-on-write: handing a list to a message or returning it from a list getter freezes it,
     * and the next edit copies it first.
     */
    public static final class Builder
        extends GeneratedMessageV3.Builder<Builder>
        implements
        RestrictionsOrBuilder {

      /**
       * Same descriptor as Restrictions.getDescriptor.
       */
      public static final Descriptors.Descriptor getDescriptor() {
        return RestrictionsOuterClass
            .internal_static_spotify_player_proto_Restrictions_descriptor;
      }

      /**
       * Same table as the message's; the builder's setters and getters are reached through it
       * reflectively.
       */
      @Override
      public FieldAccessorTable internalGetFieldAccessorTable() {
        return RestrictionsOuterClass
            .internal_static_spotify_player_proto_Restrictions_fieldAccessorTable
            .ensureFieldAccessorsInitialized(Restrictions.class, Builder.class);
      }

      /**
       * Reached through newBuilder and toBuilder; the field initializers leave every list empty
       * and every bit clear.
       */
      private Builder() {}

      /**
       * For builders nested in a parent builder; the base class keeps the parent for change
       * notifications.
       */
      private Builder(BuilderParent parent) {
        super(parent);
      }

      /**
       * Returns the builder to the default state; with all bits clear, buildPartial skips
       * buildPartial0 and the built message keeps its empty lists.
       */
      @Override
      public Builder clear() {
        // The base clear runs first and discards unknown fields.
        super.clear();
        // Zeroing all bits must go together with resetting every list below, so no bit points at a
        // list that was dropped.
        bitField0_ = 0;
        disallowPausingReasons_ = LazyStringArrayList.emptyList();
        disallowResumingReasons_ = LazyStringArrayList.emptyList();
        disallowSeekingReasons_ = LazyStringArrayList.emptyList();
        disallowPeekingPrevReasons_ = LazyStringArrayList.emptyList();
        disallowPeekingNextReasons_ = LazyStringArrayList.emptyList();
        disallowSkippingPrevReasons_ = LazyStringArrayList.emptyList();
        disallowSkippingNextReasons_ = LazyStringArrayList.emptyList();
        disallowTogglingRepeatContextReasons_ = LazyStringArrayList.emptyList();
        disallowTogglingRepeatTrackReasons_ = LazyStringArrayList.emptyList();
        disallowTogglingShuffleReasons_ = LazyStringArrayList.emptyList();
        disallowSetQueueReasons_ = LazyStringArrayList.emptyList();
        disallowInterruptingPlaybackReasons_ = LazyStringArrayList.emptyList();
        disallowTransferringPlaybackReasons_ = LazyStringArrayList.emptyList();
        disallowRemoteControlReasons_ = LazyStringArrayList.emptyList();
        disallowInsertingIntoNextTracksReasons_ = LazyStringArrayList.emptyList();
        disallowInsertingIntoContextTracksReasons_ = LazyStringArrayList.emptyList();
        disallowReorderingInNextTracksReasons_ = LazyStringArrayList.emptyList();
        disallowReorderingInContextTracksReasons_ = LazyStringArrayList.emptyList();
        disallowRemovingFromNextTracksReasons_ = LazyStringArrayList.emptyList();
        disallowRemovingFromContextTracksReasons_ = LazyStringArrayList.emptyList();
        disallowUpdatingContextReasons_ = LazyStringArrayList.emptyList();
        return this;
      }

      /**
       * Same descriptor as the static getDescriptor.
       */
      @Override
      public Descriptors.Descriptor getDescriptorForType() {
        return RestrictionsOuterClass
            .internal_static_spotify_player_proto_Restrictions_descriptor;
      }

      /**
       * The library uses this as the blank prototype for the builder's type.
       */
      @Override
      public Restrictions getDefaultInstanceForType() {
        return Restrictions.getDefaultInstance();
      }

      /**
       * buildPartial plus the initialization check; every field here is a string list, so there is
       * no required field or nested message for the check to find missing.
       */
      @Override
      public Restrictions build() {
        Restrictions result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      /**
       * Produces a message without the initialization check; PARSER relies on this to return
       * partial results.
       */
      @Override
      public Restrictions buildPartial() {
        // The new message's lists start empty from its field initializers.
        Restrictions result = new Restrictions(this);
        // With no bit set, no list was touched since creation or the last clear, so the empty
        // defaults are already right and the copy step is skipped.
        if (bitField0_ != 0) {
          buildPartial0(result);
        }
        // Lets the base builder record that a message was built from its current state.
        onBuilt();
        return result;
      }

      /**
       * Delegates to the base class; declared final so subclasses can't change unknown-field
       * handling.
       */
      @Override
      public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
        return super.setUnknownFields(unknownFields);
      }

      /**
       * Delegates to the base class, which merges the given set into the builder's unknown fields.
       */
      @Override
      public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
        return super.mergeUnknownFields(unknownFields);
      }

      /**
       * Hands each touched list to result. Each list is frozen before sharing, so the message and
       * the builder point to one list neither can change, and the builder's next edit copies it in
       * its guard method. Example: after only addDisallowSeekingReasons, bitField0_ is 0x00000004,
       * so only field 3 is handed over.
       */
      private void buildPartial0(Restrictions result) {
        // Local copy of the bits for the tests below.
        int from_bitField0_ = bitField0_;
        // Field 1, mask 0x00000001.
        if (((from_bitField0_ & 0x00000001) != 0)) {
          // Freezing before sharing is what makes the builder's next edit copy instead of altering
          // the message's list.
          disallowPausingReasons_.makeImmutable();
          result.disallowPausingReasons_ = disallowPausingReasons_;
        }
        // Field 2, mask 0x00000002.
        if (((from_bitField0_ & 0x00000002) != 0)) {
          disallowResumingReasons_.makeImmutable();
          result.disallowResumingReasons_ = disallowResumingReasons_;
        }
        // Field 3, mask 0x00000004.
        if (((from_bitField0_ & 0x00000004) != 0)) {
          disallowSeekingReasons_.makeImmutable();
          result.disallowSeekingReasons_ = disallowSeekingReasons_;
        }
        // Field 4, mask 0x00000008.
        if (((from_bitField0_ & 0x00000008) != 0)) {
          disallowPeekingPrevReasons_.makeImmutable();
          result.disallowPeekingPrevReasons_ = disallowPeekingPrevReasons_;
        }
        // Field 5, mask 0x00000010, which is 16.
        if (((from_bitField0_ & 0x00000010) != 0)) {
          disallowPeekingNextReasons_.makeImmutable();
          result.disallowPeekingNextReasons_ = disallowPeekingNextReasons_;
        }
        // Field 6, mask 0x00000020, which is 32.
        if (((from_bitField0_ & 0x00000020) != 0)) {
          disallowSkippingPrevReasons_.makeImmutable();
          result.disallowSkippingPrevReasons_ = disallowSkippingPrevReasons_;
        }
        // Field 7, mask 0x00000040, which is 64.
        if (((from_bitField0_ & 0x00000040) != 0)) {
          disallowSkippingNextReasons_.makeImmutable();
          result.disallowSkippingNextReasons_ = disallowSkippingNextReasons_;
        }
        // Field 8, mask 0x00000080, which is 128.
        if (((from_bitField0_ & 0x00000080) != 0)) {
          disallowTogglingRepeatContextReasons_.makeImmutable();
          result.disallowTogglingRepeatContextReasons_ = disallowTogglingRepeatContextReasons_;
        }
        // Field 9, mask 0x00000100, which is 256.
        if (((from_bitField0_ & 0x00000100) != 0)) {
          disallowTogglingRepeatTrackReasons_.makeImmutable();
          result.disallowTogglingRepeatTrackReasons_ = disallowTogglingRepeatTrackReasons_;
        }
        // Field 10, mask 0x00000200, which is 512.
        if (((from_bitField0_ & 0x00000200) != 0)) {
          disallowTogglingShuffleReasons_.makeImmutable();
          result.disallowTogglingShuffleReasons_ = disallowTogglingShuffleReasons_;
        }
        // Field 11, mask 0x00000400, which is 1024.
        if (((from_bitField0_ & 0x00000400) != 0)) {
          disallowSetQueueReasons_.makeImmutable();
          result.disallowSetQueueReasons_ = disallowSetQueueReasons_;
        }
        // Field 12, mask 0x00000800, which is 2048.
        if (((from_bitField0_ & 0x00000800) != 0)) {
          disallowInterruptingPlaybackReasons_.makeImmutable();
          result.disallowInterruptingPlaybackReasons_ = disallowInterruptingPlaybackReasons_;
        }
        // Field 13, mask 0x00001000, which is 4096.
        if (((from_bitField0_ & 0x00001000) != 0)) {
          disallowTransferringPlaybackReasons_.makeImmutable();
          result.disallowTransferringPlaybackReasons_ = disallowTransferringPlaybackReasons_;
        }
        // Field 14, mask 0x00002000, which is 8192.
        if (((from_bitField0_ & 0x00002000) != 0)) {
          disallowRemoteControlReasons_.makeImmutable();
          result.disallowRemoteControlReasons_ = disallowRemoteControlReasons_;
        }
        // Field 15, mask 0x00004000, which is 16384.
        if (((from_bitField0_ & 0x00004000) != 0)) {
          disallowInsertingIntoNextTracksReasons_.makeImmutable();
          result.disallowInsertingIntoNextTracksReasons_ = disallowInsertingIntoNextTracksReasons_;
        }
        // Field 16, mask 0x00008000, which is 32768.
        if (((from_bitField0_ & 0x00008000) != 0)) {
          disallowInsertingIntoContextTracksReasons_.makeImmutable();
          result.disallowInsertingIntoContextTracksReasons_ = disallowInsertingIntoContextTracksReasons_;
        }
        // Field 17, mask 0x00010000, which is 65536.
        if (((from_bitField0_ & 0x00010000) != 0)) {
          disallowReorderingInNextTracksReasons_.makeImmutable();
          result.disallowReorderingInNextTracksReasons_ = disallowReorderingInNextTracksReasons_;
        }
        // Field 18, mask 0x00020000, which is 131072.
        if (((from_bitField0_ & 0x00020000) != 0)) {
          disallowReorderingInContextTracksReasons_.makeImmutable();
          result.disallowReorderingInContextTracksReasons_ = disallowReorderingInContextTracksReasons_;
        }
        // Field 19, mask 0x00040000, which is 262144.
        if (((from_bitField0_ & 0x00040000) != 0)) {
          disallowRemovingFromNextTracksReasons_.makeImmutable();
          result.disallowRemovingFromNextTracksReasons_ = disallowRemovingFromNextTracksReasons_;
        }
        // Field 20, mask 0x00080000, which is 524288.
        if (((from_bitField0_ & 0x00080000) != 0)) {
          disallowRemovingFromContextTracksReasons_.makeImmutable();
          result.disallowRemovingFromContextTracksReasons_ = disallowRemovingFromContextTracksReasons_;
        }
        // Field 21, mask 0x00100000, the highest bit in use.
        if (((from_bitField0_ & 0x00100000) != 0)) {
          disallowUpdatingContextReasons_.makeImmutable();
          result.disallowUpdatingContextReasons_ = disallowUpdatingContextReasons_;
        }
      }

      /**
       * One presence bit per field, bit n - 1 for field n; every edit sets its field's bit and
       * each clear method resets it, and the 21 fields use bits 0 through 20.
       */
      private int bitField0_;

      /**
       * Builder state for field 1; it starts as the shared empty list, which can't be modified, so
       * the first edit swaps in a copy.
       */
      private LazyStringArrayList disallowPausingReasons_ =
          LazyStringArrayList.emptyList();

      /**
       * Copy-on-write guard run by every edit of field 1: a frozen list is replaced with a
       * modifiable copy, and bit 0x00000001 is set so buildPartial0 passes the list on.
       */
      private void ensureDisallowPausingReasonsIsMutable() {
        // isModifiable is false for the shared empty list and for any list frozen by
        // makeImmutable, whether in buildPartial0 or in the list getter; editing those in place
        // would change a list someone else holds.
        if (!disallowPausingReasons_.isModifiable()) {
          disallowPausingReasons_ =
              new LazyStringArrayList(disallowPausingReasons_);
        }
        bitField0_ |= 0x00000001;
      }

      /**
       * Freezes the list before returning it, so the caller's view can't change under later
       * builder edits; the next set or add then costs one copy.
       */
      public ProtocolStringList getDisallowPausingReasonsList() {
        disallowPausingReasons_.makeImmutable();
        return disallowPausingReasons_;
      }

      /** repeated string disallow_pausing_reasons = 1; */
      public int getDisallowPausingReasonsCount() {
        // Reads the size without freezing, so it never forces a later copy.
        return disallowPausingReasons_.size();
      }

      /** repeated string disallow_pausing_reasons = 1; */
      public String getDisallowPausingReasons(int index) {
        // Index must lie between 0 and count minus one; an element stored as bytes is returned as
        // a String.
        return disallowPausingReasons_.get(index);
      }

      /** repeated string disallow_pausing_reasons = 1; */
      public ByteString getDisallowPausingReasonsBytes(int index) {
        // Converts a stored String to UTF-8 bytes when needed.
        return disallowPausingReasons_.getByteString(index);
      }

      /** repeated string disallow_pausing_reasons = 1; */
      public Builder setDisallowPausingReasons(int index, String value) {
        // Null is rejected before any state changes, so a failed call leaves the list and its bit
        // as they were.
        if (value == null) {
          throw new NullPointerException();
        }
        // Copying first keeps a list shared with a built message unchanged.
        ensureDisallowPausingReasonsIsMutable();
        // An index outside 0 to count minus one makes the list throw IndexOutOfBoundsException,
        // after the copy and the bit have already been applied; set never grows the list.
        disallowPausingReasons_.set(index, value);
        bitField0_ |= 0x00000001;
        // Notifies a parent builder, if there is one, that this builder changed.
        onChanged();
        return this;
      }

      /** repeated string disallow_pausing_reasons = 1; */
      public Builder addDisallowPausingReasons(String value) {
        // Same null rule as the setter.
        if (value == null) {
          throw new NullPointerException();
        }
        ensureDisallowPausingReasonsIsMutable();
        // Appends at the end; duplicates are kept and order is preserved, and the list is written
        // out in this order.
        disallowPausingReasons_.add(value);
        bitField0_ |= 0x00000001;
        onChanged();
        return this;
      }

      /** repeated string disallow_pausing_reasons = 1; */
      public Builder addAllDisallowPausingReasons(
          Iterable<String> values) {
        // The guard runs before the library helper so appends never land in a frozen list.
        ensureDisallowPausingReasonsIsMutable();
        // The library helper appends each value in iteration order; a null values argument or a
        // null element throws NullPointerException.
        AbstractMessageLite.Builder.addAll(values, disallowPausingReasons_);
        bitField0_ |= 0x00000001;
        onChanged();
        return this;
      }

      /** repeated string disallow_pausing_reasons = 1; */
      public Builder clearDisallowPausingReasons() {
        // Replaces the list instead of clearing it in place, because the current list may be
        // shared with a message already built.
        disallowPausingReasons_ = LazyStringArrayList.emptyList();
        // Clears only this field's bit; with bitField0_ = 0x00000003 the result is 0x00000002, so
        // buildPartial0 leaves field 1 at its empty default.
        bitField0_ = (bitField0_ & ~0x00000001);
        onChanged();
        return this;
      }

      /** repeated string disallow_pausing_reasons = 1; */
      public Builder addDisallowPausingReasonsBytes(ByteString value) {
        // Rejects null like the String variant.
        if (value == null) {
          throw new NullPointerException();
        }
        ensureDisallowPausingReasonsIsMutable();
        // Keeps the raw ByteString; it becomes a String only when read through the String getter.
        disallowPausingReasons_.add(value);
        bitField0_ |= 0x00000001;
        onChanged();
        return this;
      }

      /**
       * Field 2's builder list, initially the shared unmodifiable empty list.
       */
      private LazyStringArrayList disallowResumingReasons_ =
          LazyStringArrayList.emptyList();

      /**
       * Runs before any edit of field 2: replaces a frozen list with a modifiable copy and sets
       * bit 0x00000002, which is bit 1.
       */
      private void ensureDisallowResumingReasonsIsMutable() {
        if (!disallowResumingReasons_.isModifiable()) {
          disallowResumingReasons_ =
              new LazyStringArrayList(disallowResumingReasons_);
        }
        bitField0_ |= 0x00000002;
      }

      /**
       * Freezes and then returns the list; a following addDisallowResumingReasons copies it before
       * appending.
       */
      public ProtocolStringList getDisallowResumingReasonsList() {
        disallowResumingReasons_.makeImmutable();
        return disallowResumingReasons_;
      }

      /** repeated string disallow_resuming_reasons = 2; */
      public int getDisallowResumingReasonsCount() {
        // Reading the size leaves the list's frozen state as it is.
        return disallowResumingReasons_.size();
      }

      /** repeated string disallow_resuming_reasons = 2; */
      public String getDisallowResumingReasons(int index) {
        return disallowResumingReasons_.get(index);
      }

      /** repeated string disallow_resuming_reasons = 2; */
      public ByteString getDisallowResumingReasonsBytes(int index) {
        return disallowResumingReasons_.getByteString(index);
      }

      /** repeated string disallow_resuming_reasons = 2; */
      public Builder setDisallowResumingReasons(int index, String value) {
        // Throws NullPointerException for null before the guard, so nothing is copied or flagged.
        if (value == null) {
          throw new NullPointerException();
        }
        ensureDisallowResumingReasonsIsMutable();
        // Replaces the element at index; the index must already exist, since set never grows the
        // list.
        disallowResumingReasons_.set(index, value);
        bitField0_ |= 0x00000002;
        onChanged();
        return this;
      }

      /** repeated string disallow_resuming_reasons = 2; */
      public Builder addDisallowResumingReasons(String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureDisallowResumingReasonsIsMutable();
        // Appends one element; an empty string is a valid element and adds one to the count.
        disallowResumingReasons_.add(value);
        bitField0_ |= 0x00000002;
        onChanged();
        return this;
      }

      /** repeated string disallow_resuming_reasons = 2; */
      public Builder addAllDisallowResumingReasons(
          Iterable<String> values) {
        ensureDisallowResumingReasonsIsMutable();
        // Appends every element of values in order; a null element makes the library helper throw
        // NullPointerException.
        AbstractMessageLite.Builder.addAll(values, disallowResumingReasons_);
        bitField0_ |= 0x00000002;
        onChanged();
        return this;
      }

      /** repeated string disallow_resuming_reasons = 2; */
      public Builder clearDisallowResumingReasons() {
        // Swapping in the shared empty list avoids changing a list that a built message may still
        // hold.
        disallowResumingReasons_ = LazyStringArrayList.emptyList();
        // Example: bitField0_ = 0x00000006 becomes 0x00000004 after clearing mask 0x00000002.
        bitField0_ = (bitField0_ & ~0x00000002);
        onChanged();
        return this;
      }

      /** repeated string disallow_resuming_reasons = 2; */
      public Builder addDisallowResumingReasonsBytes(ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureDisallowResumingReasonsIsMutable();
        // The bytes are stored as given and turned into a String only when read.
        disallowResumingReasons_.add(value);
        bitField0_ |= 0x00000002;
        onChanged();
        return this;
      }

      /**
       * Field 3's builder list; the shared empty list until the first edit.
       */
      private LazyStringArrayList disallowSeekingReasons_ =
          LazyStringArrayList.emptyList();

      /**
       * Guard for field 3: copies a frozen list, then sets bit 0x00000004, which buildPartial0
       * tests.
       */
      private void ensureDisallowSeekingReasonsIsMutable() {
        // A list is frozen when it is the empty default or has been given to a built message or a
        // getter caller, so it must be copied rather than edited.
        if (!disallowSeekingReasons_.isModifiable()) {
          disallowSeekingReasons_ =
              new LazyStringArrayList(disallowSeekingReasons_);
        }
        bitField0_ |= 0x00000004;
      }

      /**
       * The caller receives a frozen list: it is unmodifiable and later edits here go into a copy,
       * so it won't show them.
       */
      public ProtocolStringList getDisallowSeekingReasonsList() {
        disallowSeekingReasons_.makeImmutable();
        return disallowSeekingReasons_;
      }

      /** repeated string disallow_seeking_reasons = 3; */
      public int getDisallowSeekingReasonsCount() {
        return disallowSeekingReasons_.size();
      }

      /** repeated string disallow_seeking_reasons = 3; */
      public String getDisallowSeekingReasons(int index) {
        // Same lookup as the message getter, on the builder's current list.
        return disallowSeekingReasons_.get(index);
      }

      /** repeated string disallow_seeking_reasons = 3; */
      public ByteString getDisallowSeekingReasonsBytes(int index) {
        return disallowSeekingReasons_.getByteString(index);
      }

      /** repeated string disallow_seeking_reasons = 3; */
      public Builder setDisallowSeekingReasons(int index, String value) {
        // The value check precedes the guard, so a null argument never triggers a copy.
        if (value == null) {
          throw new NullPointerException();
        }
        ensureDisallowSeekingReasonsIsMutable();
        // set keeps the size; for a two-element list only indexes 0 and 1 are accepted.
        disallowSeekingReasons_.set(index, value);
        bitField0_ |= 0x00000004;
        onChanged();
        return this;
      }

      /** repeated string disallow_seeking_reasons = 3; */
      public Builder addDisallowSeekingReasons(String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureDisallowSeekingReasonsIsMutable();
        // The value lands after any existing elements.
        disallowSeekingReasons_.add(value);
        bitField0_ |= 0x00000004;
        onChanged();
        return this;
      }

      /** repeated string disallow_seeking_reasons = 3; */
      public Builder addAllDisallowSeekingReasons(
          Iterable<String> values) {
        ensureDisallowSeekingReasonsIsMutable();
        // An empty iterable appends nothing but still leaves the list copied and bit 0x00000004
        // set.
        AbstractMessageLite.Builder.addAll(values, disallowSeekingReasons_);
        bitField0_ |= 0x00000004;
        onChanged();
        return this;
      }

      /** repeated string disallow_seeking_reasons = 3; */
      public Builder clearDisallowSeekingReasons() {
        // Resets to the empty default; a list shared earlier stays intact for whoever holds it.
        disallowSeekingReasons_ = LazyStringArrayList.emptyList();
        // Clearing mask 0x00000004 turns 0x00000005 into 0x00000001.
        bitField0_ = (bitField0_ & ~0x00000004);
        onChanged();
        return this;
      }

      /** repeated string disallow_seeking_reasons = 3; */
      public Builder addDisallowSeekingReasonsBytes(ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        // Guard first so the bytes go into a modifiable list.
        ensureDisallowSeekingReasonsIsMutable();
        disallowSeekingReasons_.add(value);
        bitField0_ |= 0x00000004;
        onChanged();
        return this;
      }

      /**
       * Field 4's builder list, the shared empty list until edited.
       */
      private LazyStringArrayList disallowPeekingPrevReasons_ =
          LazyStringArrayList.emptyList();

      /**
       * Guard for field 4 with mask 1 << 3 = 0x00000008.
       */
      private void ensureDisallowPeekingPrevReasonsIsMutable() {
        if (!disallowPeekingPrevReasons_.isModifiable()) {
          disallowPeekingPrevReasons_ =
              new LazyStringArrayList(disallowPeekingPrevReasons_);
        }
        bitField0_ |= 0x00000008;
      }

      /**
       * Freezes field 4's current list and returns it.
       */
      public ProtocolStringList getDisallowPeekingPrevReasonsList() {
        disallowPeekingPrevReasons_.makeImmutable();
        return disallowPeekingPrevReasons_;
      }

      /** repeated string disallow_peeking_prev_reasons = 4; */
      public int getDisallowPeekingPrevReasonsCount() {
        // Number of elements currently in the builder for field 4.
        return disallowPeekingPrevReasons_.size();
      }

      /** repeated string disallow_peeking_prev_reasons = 4; */
      public String getDisallowPeekingPrevReasons(int index) {
        return disallowPeekingPrevReasons_.get(index);
      }

      /** repeated string disallow_peeking_prev_reasons = 4; */
      public ByteString getDisallowPeekingPrevReasonsBytes(int index) {
        return disallowPeekingPrevReasons_.getByteString(index);
      }

      /** repeated string disallow_peeking_prev_reasons = 4; */
      public Builder setDisallowPeekingPrevReasons(int index, String value) {
        // Null values are rejected up front.
        if (value == null) {
          throw new NullPointerException();
        }
        ensureDisallowPeekingPrevReasonsIsMutable();
        // Overwrites the element at index in the copied list; the size doesn't change.
        disallowPeekingPrevReasons_.set(index, value);
        bitField0_ |= 0x00000008;
        onChanged();
        return this;
      }

      /** repeated string disallow_peeking_prev_reasons = 4; */
      public Builder addDisallowPeekingPrevReasons(String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureDisallowPeekingPrevReasonsIsMutable();
        // Appends to the end of field 4's list.
        disallowPeekingPrevReasons_.add(value);
        bitField0_ |= 0x00000008;
        onChanged();
        return this;
      }

      /** repeated string disallow_peeking_prev_reasons = 4; */
      public Builder addAllDisallowPeekingPrevReasons(
          Iterable<String> values) {
        ensureDisallowPeekingPrevReasonsIsMutable();
        // Bulk append that keeps the iteration order of values.
        AbstractMessageLite.Builder.addAll(values, disallowPeekingPrevReasons_);
        bitField0_ |= 0x00000008;
        onChanged();
        return this;
      }

      /** repeated string disallow_peeking_prev_reasons = 4; */
      public Builder clearDisallowPeekingPrevReasons() {
        // Back to the shared empty list without touching the old one.
        disallowPeekingPrevReasons_ = LazyStringArrayList.emptyList();
        // Clears mask 0x00000008 only; other fields' bits stay as they are.
        bitField0_ = (bitField0_ & ~0x00000008);
        onChanged();
        return this;
      }

      /** repeated string disallow_peeking_prev_reasons = 4; */
      public Builder addDisallowPeekingPrevReasonsBytes(ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureDisallowPeekingPrevReasonsIsMutable();
        // Adds the bytes without converting them.
        disallowPeekingPrevReasons_.add(value);
        bitField0_ |= 0x00000008;
        onChanged();
        return this;
      }

      /**
       * Field 5's builder list, starting as the shared empty list.
       */
      private LazyStringArrayList disallowPeekingNextReasons_ =
          LazyStringArrayList.emptyList();

      /**
       * Guard for field 5; sets bit 4, mask 0x00000010.
       */
      private void ensureDisallowPeekingNextReasonsIsMutable() {
        if (!disallowPeekingNextReasons_.isModifiable()) {
          disallowPeekingNextReasons_ =
              new LazyStringArrayList(disallowPeekingNextReasons_);
        }
        bitField0_ |= 0x00000010;
      }

      /**
       * After this returns the list is shared with the caller, so the next edit copies it.
       */
      public ProtocolStringList getDisallowPeekingNextReasonsList() {
        disallowPeekingNextReasons_.makeImmutable();
        return disallowPeekingNextReasons_;
      }

      /** repeated string disallow_peeking_next_reasons = 5; */
      public int getDisallowPeekingNextReasonsCount() {
        return disallowPeekingNextReasons_.size();
      }

      /** repeated string disallow_peeking_next_reasons = 5; */
      public String getDisallowPeekingNextReasons(int index) {
        // Index must lie in 0 to count minus one.
        return disallowPeekingNextReasons_.get(index);
      }

      /** repeated string disallow_peeking_next_reasons = 5; */
      public ByteString getDisallowPeekingNextReasonsBytes(int index) {
        return disallowPeekingNextReasons_.getByteString(index);
      }

      /** repeated string disallow_peeking_next_reasons = 5; */
      public Builder setDisallowPeekingNextReasons(int index, String value) {
        // Null rejected before the guard, so no copy happens on failure.
        if (value == null) {
          throw new NullPointerException();
        }
        ensureDisallowPeekingNextReasonsIsMutable();
        // Replaces the value at an existing index in field 5.
        disallowPeekingNextReasons_.set(index, value);
        bitField0_ |= 0x00000010;
        onChanged();
        return this;
      }

      /** repeated string disallow_peeking_next_reasons = 5; */
      public Builder addDisallowPeekingNextReasons(String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureDisallowPeekingNextReasonsIsMutable();
        // Appends; duplicates are allowed.
        disallowPeekingNextReasons_.add(value);
        bitField0_ |= 0x00000010;
        onChanged();
        return this;
      }

      /** repeated string disallow_peeking_next_reasons = 5; */
      public Builder addAllDisallowPeekingNextReasons(
          Iterable<String> values) {
        ensureDisallowPeekingNextReasonsIsMutable();
        // Appends the whole iterable in order.
        AbstractMessageLite.Builder.addAll(values, disallowPeekingNextReasons_);
        bitField0_ |= 0x00000010;
        onChanged();
        return this;
      }

      /** repeated string disallow_peeking_next_reasons = 5; */
      public Builder clearDisallowPeekingNextReasons() {
        // Replacing rather than emptying protects a list a built message may share.
        disallowPeekingNextReasons_ = LazyStringArrayList.emptyList();
        // Example: 0x00000011 becomes 0x00000001 after clearing mask 0x00000010.
        bitField0_ = (bitField0_ & ~0x00000010);
        onChanged();
        return this;
      }

      /** repeated string disallow_peeking_next_reasons = 5; */
      public Builder addDisallowPeekingNextReasonsBytes(ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureDisallowPeekingNextReasonsIsMutable();
        // Stores the ByteString as is.
        disallowPeekingNextReasons_.add(value);
        bitField0_ |= 0x00000010;
        onChanged();
        return this;
      }

      /**
       * Field 6's builder list, initially the shared empty list.
       */
      private LazyStringArrayList disallowSkippingPrevReasons_ =
          LazyStringArrayList.emptyList();

      /**
       * Guard for field 6; sets mask 1 << 5 = 0x00000020.
       */
      private void ensureDisallowSkippingPrevReasonsIsMutable() {
        // Copies only when the list is frozen, so repeated edits between builds pay for one copy
        // at most.
        if (!disallowSkippingPrevReasons_.isModifiable()) {
          disallowSkippingPrevReasons_ =
              new LazyStringArrayList(disallowSkippingPrevReasons_);
        }
        bitField0_ |= 0x00000020;
      }

      /**
       * Freezes and returns field 6's list.
       */
      public ProtocolStringList getDisallowSkippingPrevReasonsList() {
        disallowSkippingPrevReasons_.makeImmutable();
        return disallowSkippingPrevReasons_;
      }

      /** repeated string disallow_skipping_prev_reasons = 6; */
      public int getDisallowSkippingPrevReasonsCount() {
        return disallowSkippingPrevReasons_.size();
      }

      /** repeated string disallow_skipping_prev_reasons = 6; */
      public String getDisallowSkippingPrevReasons(int index) {
        // A ByteString element is returned as a String.
        return disallowSkippingPrevReasons_.get(index);
      }

      /** repeated string disallow_skipping_prev_reasons = 6; */
      public ByteString getDisallowSkippingPrevReasonsBytes(int index) {
        return disallowSkippingPrevReasons_.getByteString(index);
      }

      /** repeated string disallow_skipping_prev_reasons = 6; */
      public Builder setDisallowSkippingPrevReasons(int index, String value) {
        // Rejects null before any state changes.
        if (value == null) {
          throw new NullPointerException();
        }
        ensureDisallowSkippingPrevReasonsIsMutable();
        // Requires an existing index; set doesn't append.
        disallowSkippingPrevReasons_.set(index, value);
        bitField0_ |= 0x00000020;
        onChanged();
        return this;
      }

      /** repeated string disallow_skipping_prev_reasons = 6; */
      public Builder addDisallowSkippingPrevReasons(String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureDisallowSkippingPrevReasonsIsMutable();
        // Adds one element at the end.
        disallowSkippingPrevReasons_.add(value);
        bitField0_ |= 0x00000020;
        onChanged();
        return this;
      }

      /** repeated string disallow_skipping_prev_reasons = 6; */
      public Builder addAllDisallowSkippingPrevReasons(
          Iterable<String> values) {
        ensureDisallowSkippingPrevReasonsIsMutable();
        // Copies each element of values onto the end of the list.
        AbstractMessageLite.Builder.addAll(values, disallowSkippingPrevReasons_);
        bitField0_ |= 0x00000020;
        onChanged();
        return this;
      }

      /** repeated string disallow_skipping_prev_reasons = 6; */
      public Builder clearDisallowSkippingPrevReasons() {
        // Installs the shared empty list.
        disallowSkippingPrevReasons_ = LazyStringArrayList.emptyList();
        // Clears mask 0x00000020; for example 0x00000060 becomes 0x00000040.
        bitField0_ = (bitField0_ & ~0x00000020);
        onChanged();
        return this;
      }

      /** repeated string disallow_skipping_prev_reasons = 6; */
      public Builder addDisallowSkippingPrevReasonsBytes(ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureDisallowSkippingPrevReasonsIsMutable();
        // Keeps the raw bytes until they are read as a String.
        disallowSkippingPrevReasons_.add(value);
        bitField0_ |= 0x00000020;
        onChanged();
        return this;
      }

      /**
       * Field 7's builder list, the shared empty list until edited.
       */
      private LazyStringArrayList disallowSkippingNextReasons_ =
          LazyStringArrayList.emptyList();

      /**
       * Guard for field 7; sets mask 1 << 6 = 0x00000040.
       */
      private void ensureDisallowSkippingNextReasonsIsMutable() {
        if (!disallowSkippingNextReasons_.isModifiable()) {
          disallowSkippingNextReasons_ =
              new LazyStringArrayList(disallowSkippingNextReasons_);
        }
        bitField0_ |= 0x00000040;
      }

      /**
       * Returning a frozen list lets the caller keep a stable snapshot of field 7.
       */
      public ProtocolStringList getDisallowSkippingNextReasonsList() {
        disallowSkippingNextReasons_.makeImmutable();
        return disallowSkippingNextReasons_;
      }

      /** repeated string disallow_skipping_next_reasons = 7; */
      public int getDisallowSkippingNextReasonsCount() {
        return disallowSkippingNextReasons_.size();
      }

      /** repeated string disallow_skipping_next_reasons = 7; */
      public String getDisallowSkippingNextReasons(int index) {
        // Reads field 7's element at index from the builder's list.
        return disallowSkippingNextReasons_.get(index);
      }

      /** repeated string disallow_skipping_next_reasons = 7; */
      public ByteString getDisallowSkippingNextReasonsBytes(int index) {
        return disallowSkippingNextReasons_.getByteString(index);
      }

      /** repeated string disallow_skipping_next_reasons = 7; */
      public Builder setDisallowSkippingNextReasons(int index, String value) {
        // Null check precedes the guard.
        if (value == null) {
          throw new NullPointerException();
        }
        ensureDisallowSkippingNextReasonsIsMutable();
        // Replaces in place in the builder's private copy.
        disallowSkippingNextReasons_.set(index, value);
        bitField0_ |= 0x00000040;
        onChanged();
        return this;
      }

      /** repeated string disallow_skipping_next_reasons = 7; */
      public Builder addDisallowSkippingNextReasons(String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureDisallowSkippingNextReasonsIsMutable();
        // Appends one reason string to field 7.
        disallowSkippingNextReasons_.add(value);
        bitField0_ |= 0x00000040;
        onChanged();
        return this;
      }

      /** repeated string disallow_skipping_next_reasons = 7; */
      public Builder addAllDisallowSkippingNextReasons(
          Iterable<String> values) {
        ensureDisallowSkippingNextReasonsIsMutable();
        // Appends all of values, keeping their order.
        AbstractMessageLite.Builder.addAll(values, disallowSkippingNextReasons_);
        bitField0_ |= 0x00000040;
        onChanged();
        return this;
      }

      /** repeated string disallow_skipping_next_reasons = 7; */
      public Builder clearDisallowSkippingNextReasons() {
        // Drops the list by reference instead of emptying it.
        disallowSkippingNextReasons_ = LazyStringArrayList.emptyList();
        // Clears mask 0x00000040 only.
        bitField0_ = (bitField0_ & ~0x00000040);
        onChanged();
        return this;
      }

      /** repeated string disallow_skipping_next_reasons = 7; */
      public Builder addDisallowSkippingNextReasonsBytes(ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureDisallowSkippingNextReasonsIsMutable();
        // Adds the bytes unchanged.
        disallowSkippingNextReasons_.add(value);
        bitField0_ |= 0x00000040;
        onChanged();
        return this;
      }

      /**
       * Field 8's builder list.
       */
      private LazyStringArrayList disallowTogglingRepeatContextReasons_ =
          LazyStringArrayList.emptyList();

      /**
       * Guard for field 8; sets mask 1 << 7 = 0x00000080.
       */
      private void ensureDisallowTogglingRepeatContextReasonsIsMutable() {
        if (!disallowTogglingRepeatContextReasons_.isModifiable()) {
          disallowTogglingRepeatContextReasons_ =
              new LazyStringArrayList(disallowTogglingRepeatContextReasons_);
        }
        bitField0_ |= 0x00000080;
      }

      /**
       * Freezes field 8's list before handing it out.
       */
      public ProtocolStringList getDisallowTogglingRepeatContextReasonsList() {
        disallowTogglingRepeatContextReasons_.makeImmutable();
        return disallowTogglingRepeatContextReasons_;
      }

      /** repeated string disallow_toggling_repeat_context_reasons = 8; */
      public int getDisallowTogglingRepeatContextReasonsCount() {
        return disallowTogglingRepeatContextReasons_.size();
      }

      /** repeated string disallow_toggling_repeat_context_reasons = 8; */
      public String getDisallowTogglingRepeatContextReasons(int index) {
        // Position must lie within the current list.
        return disallowTogglingRepeatContextReasons_.get(index);
      }

      /** repeated string disallow_toggling_repeat_context_reasons = 8; */
      public ByteString getDisallowTogglingRepeatContextReasonsBytes(int index) {
        return disallowTogglingRepeatContextReasons_.getByteString(index);
      }

      /** repeated string disallow_toggling_repeat_context_reasons = 8; */
      public Builder setDisallowTogglingRepeatContextReasons(int index, String value) {
        // Null rejected before the guard runs.
        if (value == null) {
          throw new NullPointerException();
        }
        ensureDisallowTogglingRepeatContextReasonsIsMutable();
        // Overwrites the existing element at index.
        disallowTogglingRepeatContextReasons_.set(index, value);
        bitField0_ |= 0x00000080;
        onChanged();
        return this;
      }

      /** repeated string disallow_toggling_repeat_context_reasons = 8; */
      public Builder addDisallowTogglingRepeatContextReasons(String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureDisallowTogglingRepeatContextReasonsIsMutable();
        // Appends at the end of field 8's list.
        disallowTogglingRepeatContextReasons_.add(value);
        bitField0_ |= 0x00000080;
        onChanged();
        return this;
      }

      /** repeated string disallow_toggling_repeat_context_reasons = 8; */
      public Builder addAllDisallowTogglingRepeatContextReasons(
          Iterable<String> values) {
        ensureDisallowTogglingRepeatContextReasonsIsMutable();
        // Bulk append in iteration order.
        AbstractMessageLite.Builder.addAll(values, disallowTogglingRepeatContextReasons_);
        bitField0_ |= 0x00000080;
        onChanged();
        return this;
      }

      /** repeated string disallow_toggling_repeat_context_reasons = 8; */
      public Builder clearDisallowTogglingRepeatContextReasons() {
        // Shared empty list replaces the current one.
        disallowTogglingRepeatContextReasons_ = LazyStringArrayList.emptyList();
        // Example: 0x00000081 becomes 0x00000001.
        bitField0_ = (bitField0_ & ~0x00000080);
        onChanged();
        return this;
      }

      /** repeated string disallow_toggling_repeat_context_reasons = 8; */
      public Builder addDisallowTogglingRepeatContextReasonsBytes(ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureDisallowTogglingRepeatContextReasonsIsMutable();
        // Adds bytes without conversion.
        disallowTogglingRepeatContextReasons_.add(value);
        bitField0_ |= 0x00000080;
        onChanged();
        return this;
      }

      /**
       * Field 9's builder list.
       */
      private LazyStringArrayList disallowTogglingRepeatTrackReasons_ =
          LazyStringArrayList.emptyList();

      /**
       * Guard for field 9; sets mask 1 << 8 = 0x00000100.
       */
      private void ensureDisallowTogglingRepeatTrackReasonsIsMutable() {
        if (!disallowTogglingRepeatTrackReasons_.isModifiable()) {
          disallowTogglingRepeatTrackReasons_ =
              new LazyStringArrayList(disallowTogglingRepeatTrackReasons_);
        }
        bitField0_ |= 0x00000100;
      }

      /**
       * Freezes and returns field 9's list.
       */
      public ProtocolStringList getDisallowTogglingRepeatTrackReasonsList() {
        disallowTogglingRepeatTrackReasons_.makeImmutable();
        return disallowTogglingRepeatTrackReasons_;
      }

      /** repeated string disallow_toggling_repeat_track_reasons = 9; */
      public int getDisallowTogglingRepeatTrackReasonsCount() {
        return disallowTogglingRepeatTrackReasons_.size();
      }

      /** repeated string disallow_toggling_repeat_track_reasons = 9; */
      public String getDisallowTogglingRepeatTrackReasons(int index) {
        // Reads by position; out-of-range positions throw.
        return disallowTogglingRepeatTrackReasons_.get(index);
      }

      /** repeated string disallow_toggling_repeat_track_reasons = 9; */
      public ByteString getDisallowTogglingRepeatTrackReasonsBytes(int index) {
        return disallowTogglingRepeatTrackReasons_.getByteString(index);
      }

      /** repeated string disallow_toggling_repeat_track_reasons = 9; */
      public Builder setDisallowTogglingRepeatTrackReasons(int index, String value) {
        // Null rejected first.
        if (value == null) {
          throw new NullPointerException();
        }
        ensureDisallowTogglingRepeatTrackReasonsIsMutable();
        // Replaces an existing element.
        disallowTogglingRepeatTrackReasons_.set(index, value);
        bitField0_ |= 0x00000100;
        onChanged();
        return this;
      }

      /** repeated string disallow_toggling_repeat_track_reasons = 9; */
      public Builder addDisallowTogglingRepeatTrackReasons(String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureDisallowTogglingRepeatTrackReasonsIsMutable();
        // Appends one element.
        disallowTogglingRepeatTrackReasons_.add(value);
        bitField0_ |= 0x00000100;
        onChanged();
        return this;
      }

      /** repeated string disallow_toggling_repeat_track_reasons = 9; */
      public Builder addAllDisallowTogglingRepeatTrackReasons(
          Iterable<String> values) {
        ensureDisallowTogglingRepeatTrackReasonsIsMutable();
        // Appends each element of values in turn.
        AbstractMessageLite.Builder.addAll(values, disallowTogglingRepeatTrackReasons_);
        bitField0_ |= 0x00000100;
        onChanged();
        return this;
      }

      /** repeated string disallow_toggling_repeat_track_reasons = 9; */
      public Builder clearDisallowTogglingRepeatTrackReasons() {
        // Resets to the shared empty list.
        disallowTogglingRepeatTrackReasons_ = LazyStringArrayList.emptyList();
        // Clears mask 0x00000100 only.
        bitField0_ = (bitField0_ & ~0x00000100);
        onChanged();
        return this;
      }

      /** repeated string disallow_toggling_repeat_track_reasons = 9; */
      public Builder addDisallowTogglingRepeatTrackReasonsBytes(ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureDisallowTogglingRepeatTrackReasonsIsMutable();
        // Stores the given bytes.
        disallowTogglingRepeatTrackReasons_.add(value);
        bitField0_ |= 0x00000100;
        onChanged();
        return this;
      }

      /**
       * Field 10's builder list.
       */
      private LazyStringArrayList disallowTogglingShuffleReasons_ =
          LazyStringArrayList.emptyList();

      /**
       * Guard for field 10; sets mask 1 << 9 = 0x00000200.
       */
      private void ensureDisallowTogglingShuffleReasonsIsMutable() {
        if (!disallowTogglingShuffleReasons_.isModifiable()) {
          disallowTogglingShuffleReasons_ =
              new LazyStringArrayList(disallowTogglingShuffleReasons_);
        }
        bitField0_ |= 0x00000200;
      }

      /**
       * Freezes and returns field 10's list.
       */
      public ProtocolStringList getDisallowTogglingShuffleReasonsList() {
        disallowTogglingShuffleReasons_.makeImmutable();
        return disallowTogglingShuffleReasons_;
      }

      /** repeated string disallow_toggling_shuffle_reasons = 10; */
      public int getDisallowTogglingShuffleReasonsCount() {
        return disallowTogglingShuffleReasons_.size();
      }

      /** repeated string disallow_toggling_shuffle_reasons = 10; */
      public String getDisallowTogglingShuffleReasons(int index) {
        // Reads field 10's element at index.
        return disallowTogglingShuffleReasons_.get(index);
      }

      /** repeated string disallow_toggling_shuffle_reasons = 10; */
      public ByteString getDisallowTogglingShuffleReasonsBytes(int index) {
        return disallowTogglingShuffleReasons_.getByteString(index);
      }

      /** repeated string disallow_toggling_shuffle_reasons = 10; */
      public Builder setDisallowTogglingShuffleReasons(int index, String value) {
        // Null rejected before any copy.
        if (value == null) {
          throw new NullPointerException();
        }
        ensureDisallowTogglingShuffleReasonsIsMutable();
        // Replaces an element at an existing index.
        disallowTogglingShuffleReasons_.set(index, value);
        bitField0_ |= 0x00000200;
        onChanged();
        return this;
      }

      /** repeated string disallow_toggling_shuffle_reasons = 10; */
      public Builder addDisallowTogglingShuffleReasons(String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureDisallowTogglingShuffleReasonsIsMutable();
        // Appends at the end.
        disallowTogglingShuffleReasons_.add(value);
        bitField0_ |= 0x00000200;
        onChanged();
        return this;
      }

      /** repeated string disallow_toggling_shuffle_reasons = 10; */
      public Builder addAllDisallowTogglingShuffleReasons(
          Iterable<String> values) {
        ensureDisallowTogglingShuffleReasonsIsMutable();
        // Appends all of values in order.
        AbstractMessageLite.Builder.addAll(values, disallowTogglingShuffleReasons_);
        bitField0_ |= 0x00000200;
        onChanged();
        return this;
      }

      /** repeated string disallow_toggling_shuffle_reasons = 10; */
      public Builder clearDisallowTogglingShuffleReasons() {
        // Installs the shared empty list.
        disallowTogglingShuffleReasons_ = LazyStringArrayList.emptyList();
        // Example: 0x00000300 becomes 0x00000100.
        bitField0_ = (bitField0_ & ~0x00000200);
        onChanged();
        return this;
      }

      /** repeated string disallow_toggling_shuffle_reasons = 10; */
      public Builder addDisallowTogglingShuffleReasonsBytes(ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureDisallowTogglingShuffleReasonsIsMutable();
        // Adds the raw bytes.
        disallowTogglingShuffleReasons_.add(value);
        bitField0_ |= 0x00000200;
        onChanged();
        return this;
      }

      /**
       * Field 11's builder list.
       */
      private LazyStringArrayList disallowSetQueueReasons_ =
          LazyStringArrayList.emptyList();

      /**
       * Guard for field 11; sets mask 1 << 10 = 0x00000400.
       */
      private void ensureDisallowSetQueueReasonsIsMutable() {
        if (!disallowSetQueueReasons_.isModifiable()) {
          disallowSetQueueReasons_ =
              new LazyStringArrayList(disallowSetQueueReasons_);
        }
        bitField0_ |= 0x00000400;
      }

      /**
       * Freezes and returns field 11's list.
       */
      public ProtocolStringList getDisallowSetQueueReasonsList() {
        disallowSetQueueReasons_.makeImmutable();
        return disallowSetQueueReasons_;
      }

      /** repeated string disallow_set_queue_reasons = 11; */
      public int getDisallowSetQueueReasonsCount() {
        return disallowSetQueueReasons_.size();
      }

      /** repeated string disallow_set_queue_reasons = 11; */
      public String getDisallowSetQueueReasons(int index) {
        // Position must be within 0 to count minus one.
        return disallowSetQueueReasons_.get(index);
      }

      /** repeated string disallow_set_queue_reasons = 11; */
      public ByteString getDisallowSetQueueReasonsBytes(int index) {
        return disallowSetQueueReasons_.getByteString(index);
      }

      /** repeated string disallow_set_queue_reasons = 11; */
      public Builder setDisallowSetQueueReasons(int index, String value) {
        // Null rejected up front.
        if (value == null) {
          throw new NullPointerException();
        }
        ensureDisallowSetQueueReasonsIsMutable();
        // Replaces an existing element of field 11.
        disallowSetQueueReasons_.set(index, value);
        bitField0_ |= 0x00000400;
        onChanged();
        return this;
      }

      /** repeated string disallow_set_queue_reasons = 11; */
      public Builder addDisallowSetQueueReasons(String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureDisallowSetQueueReasonsIsMutable();
        // Appends one element.
        disallowSetQueueReasons_.add(value);
        bitField0_ |= 0x00000400;
        onChanged();
        return this;
      }

      /** repeated string disallow_set_queue_reasons = 11; */
      public Builder addAllDisallowSetQueueReasons(
          Iterable<String> values) {
        ensureDisallowSetQueueReasonsIsMutable();
        // Appends each value in order.
        AbstractMessageLite.Builder.addAll(values, disallowSetQueueReasons_);
        bitField0_ |= 0x00000400;
        onChanged();
        return this;
      }

      /** repeated string disallow_set_queue_reasons = 11; */
      public Builder clearDisallowSetQueueReasons() {
        // Resets by replacing the reference.
        disallowSetQueueReasons_ = LazyStringArrayList.emptyList();
        // Clears mask 0x00000400 only.
        bitField0_ = (bitField0_ & ~0x00000400);
        onChanged();
        return this;
      }

      /** repeated string disallow_set_queue_reasons = 11; */
      public Builder addDisallowSetQueueReasonsBytes(ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureDisallowSetQueueReasonsIsMutable();
        // Adds bytes unchanged.
        disallowSetQueueReasons_.add(value);
        bitField0_ |= 0x00000400;
        onChanged();
        return this;
      }

      /**
       * Field 12's builder list.
       */
      private LazyStringArrayList disallowInterruptingPlaybackReasons_ =
          LazyStringArrayList.emptyList();

      /**
       * Guard for field 12; sets mask 1 << 11 = 0x00000800.
       */
      private void ensureDisallowInterruptingPlaybackReasonsIsMutable() {
        if (!disallowInterruptingPlaybackReasons_.isModifiable()) {
          disallowInterruptingPlaybackReasons_ =
              new LazyStringArrayList(disallowInterruptingPlaybackReasons_);
        }
        bitField0_ |= 0x00000800;
      }

      /**
       * Freezes and returns field 12's list.
       */
      public ProtocolStringList getDisallowInterruptingPlaybackReasonsList() {
        disallowInterruptingPlaybackReasons_.makeImmutable();
        return disallowInterruptingPlaybackReasons_;
      }

      /** repeated string disallow_interrupting_playback_reasons = 12; */
      public int getDisallowInterruptingPlaybackReasonsCount() {
        return disallowInterruptingPlaybackReasons_.size();
      }

      /** repeated string disallow_interrupting_playback_reasons = 12; */
      public String getDisallowInterruptingPlaybackReasons(int index) {
        // Reads field 12's element at index.
        return disallowInterruptingPlaybackReasons_.get(index);
      }

      /** repeated string disallow_interrupting_playback_reasons = 12; */
      public ByteString getDisallowInterruptingPlaybackReasonsBytes(int index) {
        return disallowInterruptingPlaybackReasons_.getByteString(index);
      }

      /** repeated string disallow_interrupting_playback_reasons = 12; */
      public Builder setDisallowInterruptingPlaybackReasons(int index, String value) {
        // Null rejected before the guard.
        if (value == null) {
          throw new NullPointerException();
        }
        ensureDisallowInterruptingPlaybackReasonsIsMutable();
        // Overwrites an existing element.
        disallowInterruptingPlaybackReasons_.set(index, value);
        bitField0_ |= 0x00000800;
        onChanged();
        return this;
      }

      /** repeated string disallow_interrupting_playback_reasons = 12; */
      public Builder addDisallowInterruptingPlaybackReasons(String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureDisallowInterruptingPlaybackReasonsIsMutable();
        // Appends at the end.
        disallowInterruptingPlaybackReasons_.add(value);
        bitField0_ |= 0x00000800;
        onChanged();
        return this;
      }

      /** repeated string disallow_interrupting_playback_reasons = 12; */
      public Builder addAllDisallowInterruptingPlaybackReasons(
          Iterable<String> values) {
        ensureDisallowInterruptingPlaybackReasonsIsMutable();
        // Appends all values, preserving order.
        AbstractMessageLite.Builder.addAll(values, disallowInterruptingPlaybackReasons_);
        bitField0_ |= 0x00000800;
        onChanged();
        return this;
      }

      /** repeated string disallow_interrupting_playback_reasons = 12; */
      public Builder clearDisallowInterruptingPlaybackReasons() {
        // Shared empty list replaces the current one.
        disallowInterruptingPlaybackReasons_ = LazyStringArrayList.emptyList();
        // Example: 0x00000801 becomes 0x00000001.
        bitField0_ = (bitField0_ & ~0x00000800);
        onChanged();
        return this;
      }

      /** repeated string disallow_interrupting_playback_reasons = 12; */
      public Builder addDisallowInterruptingPlaybackReasonsBytes(ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureDisallowInterruptingPlaybackReasonsIsMutable();
        // Stores the bytes as given.
        disallowInterruptingPlaybackReasons_.add(value);
        bitField0_ |= 0x00000800;
        onChanged();
        return this;
      }

      /**
       * Field 13's builder list.
       */
      private LazyStringArrayList disallowTransferringPlaybackReasons_ =
          LazyStringArrayList.emptyList();

      /**
       * Guard for field 13; sets mask 1 << 12 = 0x00001000.
       */
      private void ensureDisallowTransferringPlaybackReasonsIsMutable() {
        if (!disallowTransferringPlaybackReasons_.isModifiable()) {
          disallowTransferringPlaybackReasons_ =
              new LazyStringArrayList(disallowTransferringPlaybackReasons_);
        }
        bitField0_ |= 0x00001000;
      }

      /**
       * Freezes and returns field 13's list.
       */
      public ProtocolStringList getDisallowTransferringPlaybackReasonsList() {
        disallowTransferringPlaybackReasons_.makeImmutable();
        return disallowTransferringPlaybackReasons_;
      }

      /** repeated string disallow_transferring_playback_reasons = 13; */
      public int getDisallowTransferringPlaybackReasonsCount() {
        return disallowTransferringPlaybackReasons_.size();
      }

      /** repeated string disallow_transferring_playback_reasons = 13; */
      public String getDisallowTransferringPlaybackReasons(int index) {
        // Out-of-range positions throw IndexOutOfBoundsException.
        return disallowTransferringPlaybackReasons_.get(index);
      }

      /** repeated string disallow_transferring_playback_reasons = 13; */
      public ByteString getDisallowTransferringPlaybackReasonsBytes(int index) {
        return disallowTransferringPlaybackReasons_.getByteString(index);
      }

      /** repeated string disallow_transferring_playback_reasons = 13; */
      public Builder setDisallowTransferringPlaybackReasons(int index, String value) {
        // Null rejected first.
        if (value == null) {
          throw new NullPointerException();
        }
        ensureDisallowTransferringPlaybackReasonsIsMutable();
        // Replaces the element at an existing index.
        disallowTransferringPlaybackReasons_.set(index, value);
        bitField0_ |= 0x00001000;
        onChanged();
        return this;
      }

      /** repeated string disallow_transferring_playback_reasons = 13; */
      public Builder addDisallowTransferringPlaybackReasons(String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureDisallowTransferringPlaybackReasonsIsMutable();
        // Appends one element.
        disallowTransferringPlaybackReasons_.add(value);
        bitField0_ |= 0x00001000;
        onChanged();
        return this;
      }

      /** repeated string disallow_transferring_playback_reasons = 13; */
      public Builder addAllDisallowTransferringPlaybackReasons(
          Iterable<String> values) {
        ensureDisallowTransferringPlaybackReasonsIsMutable();
        // Appends each element of values.
        AbstractMessageLite.Builder.addAll(values, disallowTransferringPlaybackReasons_);
        bitField0_ |= 0x00001000;
        onChanged();
        return this;
      }

      /** repeated string disallow_transferring_playback_reasons = 13; */
      public Builder clearDisallowTransferringPlaybackReasons() {
        // Resets to the shared empty list.
        disallowTransferringPlaybackReasons_ = LazyStringArrayList.emptyList();
        // Clears mask 0x00001000 only.
        bitField0_ = (bitField0_ & ~0x00001000);
        onChanged();
        return this;
      }

      /** repeated string disallow_transferring_playback_reasons = 13; */
      public Builder addDisallowTransferringPlaybackReasonsBytes(ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureDisallowTransferringPlaybackReasonsIsMutable();
        // Adds the raw bytes.
        disallowTransferringPlaybackReasons_.add(value);
        bitField0_ |= 0x00001000;
        onChanged();
        return this;
      }

      /**
       * Field 14's builder list.
       */
      private LazyStringArrayList disallowRemoteControlReasons_ =
          LazyStringArrayList.emptyList();

      /**
       * Guard for field 14; sets mask 1 << 13 = 0x00002000.
       */
      private void ensureDisallowRemoteControlReasonsIsMutable() {
        if (!disallowRemoteControlReasons_.isModifiable()) {
          disallowRemoteControlReasons_ =
              new LazyStringArrayList(disallowRemoteControlReasons_);
        }
        bitField0_ |= 0x00002000;
      }

      /**
       * Freezes and returns field 14's list.
       */
      public ProtocolStringList getDisallowRemoteControlReasonsList() {
        disallowRemoteControlReasons_.makeImmutable();
        return disallowRemoteControlReasons_;
      }

      /** repeated string disallow_remote_control_reasons = 14; */
      public int getDisallowRemoteControlReasonsCount() {
        return disallowRemoteControlReasons_.size();
      }

      /** repeated string disallow_remote_control_reasons = 14; */
      public String getDisallowRemoteControlReasons(int index) {
        // Reads field 14's element at index.
        return disallowRemoteControlReasons_.get(index);
      }

      /** repeated string disallow_remote_control_reasons = 14; */
      public ByteString getDisallowRemoteControlReasonsBytes(int index) {
        return disallowRemoteControlReasons_.getByteString(index);
      }

      /** repeated string disallow_remote_control_reasons = 14; */
      public Builder setDisallowRemoteControlReasons(int index, String value) {
        // Null rejected before any state change.
        if (value == null) {
          throw new NullPointerException();
        }
        ensureDisallowRemoteControlReasonsIsMutable();
        // Replaces an existing element.
        disallowRemoteControlReasons_.set(index, value);
        bitField0_ |= 0x00002000;
        onChanged();
        return this;
      }

      /** repeated string disallow_remote_control_reasons = 14; */
      public Builder addDisallowRemoteControlReasons(String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureDisallowRemoteControlReasonsIsMutable();
        // Appends at the end.
        disallowRemoteControlReasons_.add(value);
        bitField0_ |= 0x00002000;
        onChanged();
        return this;
      }

      /** repeated string disallow_remote_control_reasons = 14; */
      public Builder addAllDisallowRemoteControlReasons(
          Iterable<String> values) {
        ensureDisallowRemoteControlReasonsIsMutable();
        // Appends values in iteration order.
        AbstractMessageLite.Builder.addAll(values, disallowRemoteControlReasons_);
        bitField0_ |= 0x00002000;
        onChanged();
        return this;
      }

      /** repeated string disallow_remote_control_reasons = 14; */
      public Builder clearDisallowRemoteControlReasons() {
        // Replaces the reference rather than emptying the list.
        disallowRemoteControlReasons_ = LazyStringArrayList.emptyList();
        // Example: 0x00003000 becomes 0x00001000.
        bitField0_ = (bitField0_ & ~0x00002000);
        onChanged();
        return this;
      }

      /** repeated string disallow_remote_control_reasons = 14; */
      public Builder addDisallowRemoteControlReasonsBytes(ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureDisallowRemoteControlReasonsIsMutable();
        // Adds bytes without conversion.
        disallowRemoteControlReasons_.add(value);
        bitField0_ |= 0x00002000;
        onChanged();
        return this;
      }

      /**
       * Field 15's builder list.
       */
      private LazyStringArrayList disallowInsertingIntoNextTracksReasons_ =
          LazyStringArrayList.emptyList();

      /**
       * Guard for field 15; sets mask 1 << 14 = 0x00004000.
       */
      private void ensureDisallowInsertingIntoNextTracksReasonsIsMutable() {
        if (!disallowInsertingIntoNextTracksReasons_.isModifiable()) {
          disallowInsertingIntoNextTracksReasons_ =
              new LazyStringArrayList(disallowInsertingIntoNextTracksReasons_);
        }
        bitField0_ |= 0x00004000;
      }

      /**
       * Freezes and returns field 15's list.
       */
      public ProtocolStringList getDisallowInsertingIntoNextTracksReasonsList() {
        disallowInsertingIntoNextTracksReasons_.makeImmutable();
        return disallowInsertingIntoNextTracksReasons_;
      }

      /** repeated string disallow_inserting_into_next_tracks_reasons = 15; */
      public int getDisallowInsertingIntoNextTracksReasonsCount() {
        return disallowInsertingIntoNextTracksReasons_.size();
      }

      /** repeated string disallow_inserting_into_next_tracks_reasons = 15; */
      public String getDisallowInsertingIntoNextTracksReasons(int index) {
        // Position must lie within the list.
        return disallowInsertingIntoNextTracksReasons_.get(index);
      }

      /** repeated string disallow_inserting_into_next_tracks_reasons = 15; */
      public ByteString getDisallowInsertingIntoNextTracksReasonsBytes(int index) {
        return disallowInsertingIntoNextTracksReasons_.getByteString(index);
      }

      /** repeated string disallow_inserting_into_next_tracks_reasons = 15; */
      public Builder setDisallowInsertingIntoNextTracksReasons(int index, String value) {
        // Null rejected up front.
        if (value == null) {
          throw new NullPointerException();
        }
        ensureDisallowInsertingIntoNextTracksReasonsIsMutable();
        // Overwrites an existing element.
        disallowInsertingIntoNextTracksReasons_.set(index, value);
        bitField0_ |= 0x00004000;
        onChanged();
        return this;
      }

      /** repeated string disallow_inserting_into_next_tracks_reasons = 15; */
      public Builder addDisallowInsertingIntoNextTracksReasons(String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureDisallowInsertingIntoNextTracksReasonsIsMutable();
        // Appends one element.
        disallowInsertingIntoNextTracksReasons_.add(value);
        bitField0_ |= 0x00004000;
        onChanged();
        return this;
      }

      /** repeated string disallow_inserting_into_next_tracks_reasons = 15; */
      public Builder addAllDisallowInsertingIntoNextTracksReasons(
          Iterable<String> values) {
        ensureDisallowInsertingIntoNextTracksReasonsIsMutable();
        // Appends all values in order.
        AbstractMessageLite.Builder.addAll(values, disallowInsertingIntoNextTracksReasons_);
        bitField0_ |= 0x00004000;
        onChanged();
        return this;
      }

      /** repeated string disallow_inserting_into_next_tracks_reasons = 15; */
      public Builder clearDisallowInsertingIntoNextTracksReasons() {
        // Installs the shared empty list.
        disallowInsertingIntoNextTracksReasons_ = LazyStringArrayList.emptyList();
        // Clears mask 0x00004000 only.
        bitField0_ = (bitField0_ & ~0x00004000);
        onChanged();
        return this;
      }

      /** repeated string disallow_inserting_into_next_tracks_reasons = 15; */
      public Builder addDisallowInsertingIntoNextTracksReasonsBytes(ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureDisallowInsertingIntoNextTracksReasonsIsMutable();
        // Stores the bytes as given.
        disallowInsertingIntoNextTracksReasons_.add(value);
        bitField0_ |= 0x00004000;
        onChanged();
        return this;
      }

      /**
       * Field 16's builder list.
       */
      private LazyStringArrayList disallowInsertingIntoContextTracksReasons_ =
          LazyStringArrayList.emptyList();

      /**
       * Guard for field 16; sets mask 1 << 15 = 0x00008000.
       */
      private void ensureDisallowInsertingIntoContextTracksReasonsIsMutable() {
        if (!disallowInsertingIntoContextTracksReasons_.isModifiable()) {
          disallowInsertingIntoContextTracksReasons_ =
              new LazyStringArrayList(disallowInsertingIntoContextTracksReasons_);
        }
        bitField0_ |= 0x00008000;
      }

      /**
       * Freezes and returns field 16's list.
       */
      public ProtocolStringList getDisallowInsertingIntoContextTracksReasonsList() {
        disallowInsertingIntoContextTracksReasons_.makeImmutable();
        return disallowInsertingIntoContextTracksReasons_;
      }

      /** repeated string disallow_inserting_into_context_tracks_reasons = 16; */
      public int getDisallowInsertingIntoContextTracksReasonsCount() {
        return disallowInsertingIntoContextTracksReasons_.size();
      }

      /** repeated string disallow_inserting_into_context_tracks_reasons = 16; */
      public String getDisallowInsertingIntoContextTracksReasons(int index) {
        // Reads field 16's element at index.
        return disallowInsertingIntoContextTracksReasons_.get(index);
      }

      /** repeated string disallow_inserting_into_context_tracks_reasons = 16; */
      public ByteString getDisallowInsertingIntoContextTracksReasonsBytes(int index) {
        return disallowInsertingIntoContextTracksReasons_.getByteString(index);
      }

      /** repeated string disallow_inserting_into_context_tracks_reasons = 16; */
      public Builder setDisallowInsertingIntoContextTracksReasons(int index, String value) {
        // Null rejected before the guard.
        if (value == null) {
          throw new NullPointerException();
        }
        ensureDisallowInsertingIntoContextTracksReasonsIsMutable();
        // Replaces an existing element.
        disallowInsertingIntoContextTracksReasons_.set(index, value);
        bitField0_ |= 0x00008000;
        onChanged();
        return this;
      }

      /** repeated string disallow_inserting_into_context_tracks_reasons = 16; */
      public Builder addDisallowInsertingIntoContextTracksReasons(String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureDisallowInsertingIntoContextTracksReasonsIsMutable();
        // Appends at the end.
        disallowInsertingIntoContextTracksReasons_.add(value);
        bitField0_ |= 0x00008000;
        onChanged();
        return this;
      }

      /** repeated string disallow_inserting_into_context_tracks_reasons = 16; */
      public Builder addAllDisallowInsertingIntoContextTracksReasons(
          Iterable<String> values) {
        ensureDisallowInsertingIntoContextTracksReasonsIsMutable();
        // Appends each value in turn.
        AbstractMessageLite.Builder.addAll(values, disallowInsertingIntoContextTracksReasons_);
        bitField0_ |= 0x00008000;
        onChanged();
        return this;
      }

      /** repeated string disallow_inserting_into_context_tracks_reasons = 16; */
      public Builder clearDisallowInsertingIntoContextTracksReasons() {
        // Resets to the shared empty list.
        disallowInsertingIntoContextTracksReasons_ = LazyStringArrayList.emptyList();
        // Example: 0x0000C000 becomes 0x00004000.
        bitField0_ = (bitField0_ & ~0x00008000);
        onChanged();
        return this;
      }

      /** repeated string disallow_inserting_into_context_tracks_reasons = 16; */
      public Builder addDisallowInsertingIntoContextTracksReasonsBytes(ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureDisallowInsertingIntoContextTracksReasonsIsMutable();
        // Adds the raw bytes.
        disallowInsertingIntoContextTracksReasons_.add(value);
        bitField0_ |= 0x00008000;
        onChanged();
        return this;
      }

      /**
       * Field 17's builder list.
       */
      private LazyStringArrayList disallowReorderingInNextTracksReasons_ =
          LazyStringArrayList.emptyList();

      /**
       * Guard for field 17; sets mask 1 << 16 = 0x00010000.
       */
      private void ensureDisallowReorderingInNextTracksReasonsIsMutable() {
        if (!disallowReorderingInNextTracksReasons_.isModifiable()) {
          disallowReorderingInNextTracksReasons_ =
              new LazyStringArrayList(disallowReorderingInNextTracksReasons_);
        }
        bitField0_ |= 0x00010000;
      }

      /**
       * Freezes and returns field 17's list.
       */
      public ProtocolStringList getDisallowReorderingInNextTracksReasonsList() {
        disallowReorderingInNextTracksReasons_.makeImmutable();
        return disallowReorderingInNextTracksReasons_;
      }

      /** repeated string disallow_reordering_in_next_tracks_reasons = 17; */
      public int getDisallowReorderingInNextTracksReasonsCount() {
        return disallowReorderingInNextTracksReasons_.size();
      }

      /** repeated string disallow_reordering_in_next_tracks_reasons = 17; */
      public String getDisallowReorderingInNextTracksReasons(int index) {
        // Out-of-range positions throw.
        return disallowReorderingInNextTracksReasons_.get(index);
      }

      /** repeated string disallow_reordering_in_next_tracks_reasons = 17; */
      public ByteString getDisallowReorderingInNextTracksReasonsBytes(int index) {
        return disallowReorderingInNextTracksReasons_.getByteString(index);
      }

      /** repeated string disallow_reordering_in_next_tracks_reasons = 17; */
      public Builder setDisallowReorderingInNextTracksReasons(int index, String value) {
        // Null rejected first.
        if (value == null) {
          throw new NullPointerException();
        }
        ensureDisallowReorderingInNextTracksReasonsIsMutable();
        // Overwrites an existing element.
        disallowReorderingInNextTracksReasons_.set(index, value);
        bitField0_ |= 0x00010000;
        onChanged();
        return this;
      }

      /** repeated string disallow_reordering_in_next_tracks_reasons = 17; */
      public Builder addDisallowReorderingInNextTracksReasons(String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureDisallowReorderingInNextTracksReasonsIsMutable();
        // Appends one element.
        disallowReorderingInNextTracksReasons_.add(value);
        bitField0_ |= 0x00010000;
        onChanged();
        return this;
      }

      /** repeated string disallow_reordering_in_next_tracks_reasons = 17; */
      public Builder addAllDisallowReorderingInNextTracksReasons(
          Iterable<String> values) {
        ensureDisallowReorderingInNextTracksReasonsIsMutable();
        // Appends values in order.
        AbstractMessageLite.Builder.addAll(values, disallowReorderingInNextTracksReasons_);
        bitField0_ |= 0x00010000;
        onChanged();
        return this;
      }

      /** repeated string disallow_reordering_in_next_tracks_reasons = 17; */
      public Builder clearDisallowReorderingInNextTracksReasons() {
        // Replaces the reference with the shared empty list.
        disallowReorderingInNextTracksReasons_ = LazyStringArrayList.emptyList();
        // Clears mask 0x00010000 only.
        bitField0_ = (bitField0_ & ~0x00010000);
        onChanged();
        return this;
      }

      /** repeated string disallow_reordering_in_next_tracks_reasons = 17; */
      public Builder addDisallowReorderingInNextTracksReasonsBytes(ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureDisallowReorderingInNextTracksReasonsIsMutable();
        // Stores the given bytes.
        disallowReorderingInNextTracksReasons_.add(value);
        bitField0_ |= 0x00010000;
        onChanged();
        return this;
      }

      /**
       * Field 18's builder list.
       */
      private LazyStringArrayList disallowReorderingInContextTracksReasons_ =
          LazyStringArrayList.emptyList();

      /**
       * Guard for field 18; sets mask 1 << 17 = 0x00020000.
       */
      private void ensureDisallowReorderingInContextTracksReasonsIsMutable() {
        if (!disallowReorderingInContextTracksReasons_.isModifiable()) {
          disallowReorderingInContextTracksReasons_ =
              new LazyStringArrayList(disallowReorderingInContextTracksReasons_);
        }
        bitField0_ |= 0x00020000;
      }

      /**
       * Freezes and returns field 18's list.
       */
      public ProtocolStringList getDisallowReorderingInContextTracksReasonsList() {
        disallowReorderingInContextTracksReasons_.makeImmutable();
        return disallowReorderingInContextTracksReasons_;
      }

      /** repeated string disallow_reordering_in_context_tracks_reasons = 18; */
      public int getDisallowReorderingInContextTracksReasonsCount() {
        return disallowReorderingInContextTracksReasons_.size();
      }

      /** repeated string disallow_reordering_in_context_tracks_reasons = 18; */
      public String getDisallowReorderingInContextTracksReasons(int index) {
        // Reads field 18's element at index.
        return disallowReorderingInContextTracksReasons_.get(index);
      }

      /** repeated string disallow_reordering_in_context_tracks_reasons = 18; */
      public ByteString getDisallowReorderingInContextTracksReasonsBytes(int index) {
        return disallowReorderingInContextTracksReasons_.getByteString(index);
      }

      /** repeated string disallow_reordering_in_context_tracks_reasons = 18; */
      public Builder setDisallowReorderingInContextTracksReasons(int index, String value) {
        // Null rejected before any copy.
        if (value == null) {
          throw new NullPointerException();
        }
        ensureDisallowReorderingInContextTracksReasonsIsMutable();
        // Replaces an existing element.
        disallowReorderingInContextTracksReasons_.set(index, value);
        bitField0_ |= 0x00020000;
        onChanged();
        return this;
      }

      /** repeated string disallow_reordering_in_context_tracks_reasons = 18; */
      public Builder addDisallowReorderingInContextTracksReasons(String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureDisallowReorderingInContextTracksReasonsIsMutable();
        // Appends at the end.
        disallowReorderingInContextTracksReasons_.add(value);
        bitField0_ |= 0x00020000;
        onChanged();
        return this;
      }

      /** repeated string disallow_reordering_in_context_tracks_reasons = 18; */
      public Builder addAllDisallowReorderingInContextTracksReasons(
          Iterable<String> values) {
        ensureDisallowReorderingInContextTracksReasonsIsMutable();
        // Appends all of values.
        AbstractMessageLite.Builder.addAll(values, disallowReorderingInContextTracksReasons_);
        bitField0_ |= 0x00020000;
        onChanged();
        return this;
      }

      /** repeated string disallow_reordering_in_context_tracks_reasons = 18; */
      public Builder clearDisallowReorderingInContextTracksReasons() {
        // Resets by replacing the reference.
        disallowReorderingInContextTracksReasons_ = LazyStringArrayList.emptyList();
        // Example: 0x00030000 becomes 0x00010000.
        bitField0_ = (bitField0_ & ~0x00020000);
        onChanged();
        return this;
      }

      /** repeated string disallow_reordering_in_context_tracks_reasons = 18; */
      public Builder addDisallowReorderingInContextTracksReasonsBytes(ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureDisallowReorderingInContextTracksReasonsIsMutable();
        // Adds bytes unchanged.
        disallowReorderingInContextTracksReasons_.add(value);
        bitField0_ |= 0x00020000;
        onChanged();
        return this;
      }

      /**
       * Field 19's builder list.
       */
      private LazyStringArrayList disallowRemovingFromNextTracksReasons_ =
          LazyStringArrayList.emptyList();

      /**
       * Guard for field 19; sets mask 1 << 18 = 0x00040000.
       */
      private void ensureDisallowRemovingFromNextTracksReasonsIsMutable() {
        if (!disallowRemovingFromNextTracksReasons_.isModifiable()) {
          disallowRemovingFromNextTracksReasons_ =
              new LazyStringArrayList(disallowRemovingFromNextTracksReasons_);
        }
        bitField0_ |= 0x00040000;
      }

      /**
       * Freezes and returns field 19's list.
       */
      public ProtocolStringList getDisallowRemovingFromNextTracksReasonsList() {
        disallowRemovingFromNextTracksReasons_.makeImmutable();
        return disallowRemovingFromNextTracksReasons_;
      }

      /** repeated string disallow_removing_from_next_tracks_reasons = 19; */
      public int getDisallowRemovingFromNextTracksReasonsCount() {
        return disallowRemovingFromNextTracksReasons_.size();
      }

      /** repeated string disallow_removing_from_next_tracks_reasons = 19; */
      public String getDisallowRemovingFromNextTracksReasons(int index) {
        // Position must lie in 0 to count minus one.
        return disallowRemovingFromNextTracksReasons_.get(index);
      }

      /** repeated string disallow_removing_from_next_tracks_reasons = 19; */
      public ByteString getDisallowRemovingFromNextTracksReasonsBytes(int index) {
        return disallowRemovingFromNextTracksReasons_.getByteString(index);
      }

      /** repeated string disallow_removing_from_next_tracks_reasons = 19; */
      public Builder setDisallowRemovingFromNextTracksReasons(int index, String value) {
        // Null rejected up front.
        if (value == null) {
          throw new NullPointerException();
        }
        ensureDisallowRemovingFromNextTracksReasonsIsMutable();
        // Overwrites an existing element.
        disallowRemovingFromNextTracksReasons_.set(index, value);
        bitField0_ |= 0x00040000;
        onChanged();
        return this;
      }

      /** repeated string disallow_removing_from_next_tracks_reasons = 19; */
      public Builder addDisallowRemovingFromNextTracksReasons(String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureDisallowRemovingFromNextTracksReasonsIsMutable();
        // Appends one element.
        disallowRemovingFromNextTracksReasons_.add(value);
        bitField0_ |= 0x00040000;
        onChanged();
        return this;
      }

      /** repeated string disallow_removing_from_next_tracks_reasons = 19; */
      public Builder addAllDisallowRemovingFromNextTracksReasons(
          Iterable<String> values) {
        ensureDisallowRemovingFromNextTracksReasonsIsMutable();
        // Appends each element in order.
        AbstractMessageLite.Builder.addAll(values, disallowRemovingFromNextTracksReasons_);
        bitField0_ |= 0x00040000;
        onChanged();
        return this;
      }

      /** repeated string disallow_removing_from_next_tracks_reasons = 19; */
      public Builder clearDisallowRemovingFromNextTracksReasons() {
        // Installs the shared empty list.
        disallowRemovingFromNextTracksReasons_ = LazyStringArrayList.emptyList();
        // Clears mask 0x00040000 only.
        bitField0_ = (bitField0_ & ~0x00040000);
        onChanged();
        return this;
      }

      /** repeated string disallow_removing_from_next_tracks_reasons = 19; */
      public Builder addDisallowRemovingFromNextTracksReasonsBytes(ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureDisallowRemovingFromNextTracksReasonsIsMutable();
        // Stores the bytes as given.
        disallowRemovingFromNextTracksReasons_.add(value);
        bitField0_ |= 0x00040000;
        onChanged();
        return this;
      }

      /**
       * Field 20's builder list.
       */
      private LazyStringArrayList disallowRemovingFromContextTracksReasons_ =
          LazyStringArrayList.emptyList();

      /**
       * Guard for field 20; sets mask 1 << 19 = 0x00080000.
       */
      private void ensureDisallowRemovingFromContextTracksReasonsIsMutable() {
        if (!disallowRemovingFromContextTracksReasons_.isModifiable()) {
          disallowRemovingFromContextTracksReasons_ =
              new LazyStringArrayList(disallowRemovingFromContextTracksReasons_);
        }
        bitField0_ |= 0x00080000;
      }

      /**
       * Freezes and returns field 20's list.
       */
      public ProtocolStringList getDisallowRemovingFromContextTracksReasonsList() {
        disallowRemovingFromContextTracksReasons_.makeImmutable();
        return disallowRemovingFromContextTracksReasons_;
      }

      /** repeated string disallow_removing_from_context_tracks_reasons = 20; */
      public int getDisallowRemovingFromContextTracksReasonsCount() {
        return disallowRemovingFromContextTracksReasons_.size();
      }

      /** repeated string disallow_removing_from_context_tracks_reasons = 20; */
      public String getDisallowRemovingFromContextTracksReasons(int index) {
        // Reads field 20's element at index.
        return disallowRemovingFromContextTracksReasons_.get(index);
      }

      /** repeated string disallow_removing_from_context_tracks_reasons = 20; */
      public ByteString getDisallowRemovingFromContextTracksReasonsBytes(int index) {
        return disallowRemovingFromContextTracksReasons_.getByteString(index);
      }

      /** repeated string disallow_removing_from_context_tracks_reasons = 20; */
      public Builder setDisallowRemovingFromContextTracksReasons(int index, String value) {
        // Null rejected before the guard.
        if (value == null) {
          throw new NullPointerException();
        }
        ensureDisallowRemovingFromContextTracksReasonsIsMutable();
        // Replaces an existing element.
        disallowRemovingFromContextTracksReasons_.set(index, value);
        bitField0_ |= 0x00080000;
        onChanged();
        return this;
      }

      /** repeated string disallow_removing_from_context_tracks_reasons = 20; */
      public Builder addDisallowRemovingFromContextTracksReasons(String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureDisallowRemovingFromContextTracksReasonsIsMutable();
        // Appends at the end.
        disallowRemovingFromContextTracksReasons_.add(value);
        bitField0_ |= 0x00080000;
        onChanged();
        return this;
      }

      /** repeated string disallow_removing_from_context_tracks_reasons = 20; */
      public Builder addAllDisallowRemovingFromContextTracksReasons(
          Iterable<String> values) {
        ensureDisallowRemovingFromContextTracksReasonsIsMutable();
        // Appends values in iteration order.
        AbstractMessageLite.Builder.addAll(values, disallowRemovingFromContextTracksReasons_);
        bitField0_ |= 0x00080000;
        onChanged();
        return this;
      }

      /** repeated string disallow_removing_from_context_tracks_reasons = 20; */
      public Builder clearDisallowRemovingFromContextTracksReasons() {
        // Resets to the shared empty list.
        disallowRemovingFromContextTracksReasons_ = LazyStringArrayList.emptyList();
        // Example: 0x000C0000 becomes 0x00040000.
        bitField0_ = (bitField0_ & ~0x00080000);
        onChanged();
        return this;
      }

      /** repeated string disallow_removing_from_context_tracks_reasons = 20; */
      public Builder addDisallowRemovingFromContextTracksReasonsBytes(ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureDisallowRemovingFromContextTracksReasonsIsMutable();
        // Adds the raw bytes.
        disallowRemovingFromContextTracksReasons_.add(value);
        bitField0_ |= 0x00080000;
        onChanged();
        return this;
      }

      /**
       * Field 21's builder list, the last field.
       */
      private LazyStringArrayList disallowUpdatingContextReasons_ =
          LazyStringArrayList.emptyList();

      /**
       * Guard for field 21; sets mask 1 << 20 = 0x00100000, the highest bit used.
       */
      private void ensureDisallowUpdatingContextReasonsIsMutable() {
        if (!disallowUpdatingContextReasons_.isModifiable()) {
          disallowUpdatingContextReasons_ =
              new LazyStringArrayList(disallowUpdatingContextReasons_);
        }
        bitField0_ |= 0x00100000;
      }

      /**
       * Freezes and returns field 21's list.
       */
      public ProtocolStringList getDisallowUpdatingContextReasonsList() {
        disallowUpdatingContextReasons_.makeImmutable();
        return disallowUpdatingContextReasons_;
      }

      /** repeated string disallow_updating_context_reasons = 21; */
      public int getDisallowUpdatingContextReasonsCount() {
        return disallowUpdatingContextReasons_.size();
      }

      /** repeated string disallow_updating_context_reasons = 21; */
      public String getDisallowUpdatingContextReasons(int index) {
        // Out-of-range positions throw IndexOutOfBoundsException.
        return disallowUpdatingContextReasons_.get(index);
      }

      /** repeated string disallow_updating_context_reasons = 21; */
      public ByteString getDisallowUpdatingContextReasonsBytes(int index) {
        return disallowUpdatingContextReasons_.getByteString(index);
      }

      /** repeated string disallow_updating_context_reasons = 21; */
      public Builder setDisallowUpdatingContextReasons(int index, String value) {
        // Null rejected before any state change.
        if (value == null) {
          throw new NullPointerException();
        }
        ensureDisallowUpdatingContextReasonsIsMutable();
        // Overwrites an existing element.
        disallowUpdatingContextReasons_.set(index, value);
        bitField0_ |= 0x00100000;
        onChanged();
        return this;
      }

      /** repeated string disallow_updating_context_reasons = 21; */
      public Builder addDisallowUpdatingContextReasons(String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureDisallowUpdatingContextReasonsIsMutable();
        // Appends one element.
        disallowUpdatingContextReasons_.add(value);
        bitField0_ |= 0x00100000;
        onChanged();
        return this;
      }

      /** repeated string disallow_updating_context_reasons = 21; */
      public Builder addAllDisallowUpdatingContextReasons(
          Iterable<String> values) {
        ensureDisallowUpdatingContextReasonsIsMutable();
        // Appends all of values in order.
        AbstractMessageLite.Builder.addAll(values, disallowUpdatingContextReasons_);
        bitField0_ |= 0x00100000;
        onChanged();
        return this;
      }

      /** repeated string disallow_updating_context_reasons = 21; */
      public Builder clearDisallowUpdatingContextReasons() {
        // Replaces the reference with the shared empty list.
        disallowUpdatingContextReasons_ = LazyStringArrayList.emptyList();
        // Clears mask 0x00100000 only; for example 0x00100001 becomes 0x00000001.
        bitField0_ = (bitField0_ & ~0x00100000);
        onChanged();
        return this;
      }

      /** repeated string disallow_updating_context_reasons = 21; */
      public Builder addDisallowUpdatingContextReasonsBytes(ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureDisallowUpdatingContextReasonsIsMutable();
        // Stores the bytes unchanged until they are read as a String.
        disallowUpdatingContextReasons_.add(value);
        bitField0_ |= 0x00100000;
        onChanged();
        return this;
      }
    }

    /**
     * Returns the shared PARSER, the same object parser() returns.
     */
    @Override
    public Parser<Restrictions> getParserForType() {
      return PARSER;
    }

    /**
     * The shared empty message serves as this type's blank prototype.
     */
    @Override
    public Restrictions getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }

    /**
     * Serialization version for this Serializable message class.
     */
    private static final long serialVersionUID = 0L;

    /**
     * Shared empty message returned by getDefaultInstance and recognised by toBuilder to skip
     * merging.
     */
    private static final Restrictions DEFAULT_INSTANCE;

    static {
      // Built with the private no-argument constructor, so all 21 lists are empty; it is created
      // before PARSER is initialized, which construction doesn't need.
      DEFAULT_INSTANCE = new Restrictions();
    }

    /**
     * Every call returns the same instance.
     */
    public static Restrictions getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    /**
     * Marked deprecated for direct use; parser() returns the same instance. parsePartialFrom skips
     * the initialization check, and the library's parseFrom entry points apply it afterwards.
     */
    @Deprecated
    public static final Parser<Restrictions> PARSER =
        new AbstractParser<Restrictions>() {
          @Override
          public Restrictions parsePartialFrom(
              CodedInputStream input, ExtensionRegistryLite extensionRegistry)
              throws InvalidProtocolBufferException {

            // Each parse starts from a fresh, empty builder.
            Builder builder = newBuilder();
            try {
              // Each occurrence of a string field in the input appends one element, so a field
              // repeated on the wire accumulates in its input order.
              builder.mergeFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
              // Attaches whatever was read before the error, so callers can inspect it through
              // getUnfinishedMessage.
              throw e.setUnfinishedMessage(builder.buildPartial());
            } catch (UninitializedMessageException e) {
              // Converted so callers deal with a single exception type, again carrying the partial
              // message.
              throw e.asInvalidProtocolBufferException()
                  .setUnfinishedMessage(builder.buildPartial());
            } catch (IOException e) {
              // Other I/O failures are wrapped the same way, with the original exception as the
              // cause.
              throw new InvalidProtocolBufferException(e)
                  .setUnfinishedMessage(builder.buildPartial());
            }
            // Skips the initialization check so a partial parse result can still be returned.
            return builder.buildPartial();
          }
        };

    /**
     * Preferred accessor for the parser; returns the same object as the deprecated PARSER field.
     */
    public static Parser<Restrictions> parser() {
      return PARSER;
    }
  }

  /**
   * Read-only view implemented by both Restrictions and its Builder, so code can read either
   * without building a message. On a Builder, each list getter freezes the current list, so the
   * builder's next edit to that field copies it first.
   */
  public interface RestrictionsOrBuilder
      extends
      MessageOrBuilder {

    /** repeated string disallow_pausing_reasons = 1; */
    List<String> getDisallowPausingReasonsList();

    /** repeated string disallow_pausing_reasons = 1; */
    int getDisallowPausingReasonsCount();

    /** repeated string disallow_pausing_reasons = 1; */
    String getDisallowPausingReasons(int index);

    /** repeated string disallow_pausing_reasons = 1; */
    ByteString getDisallowPausingReasonsBytes(int index);

    /** repeated string disallow_resuming_reasons = 2; */
    List<String> getDisallowResumingReasonsList();

    /** repeated string disallow_resuming_reasons = 2; */
    int getDisallowResumingReasonsCount();

    /** repeated string disallow_resuming_reasons = 2; */
    String getDisallowResumingReasons(int index);

    /** repeated string disallow_resuming_reasons = 2; */
    ByteString getDisallowResumingReasonsBytes(int index);

    /** repeated string disallow_seeking_reasons = 3; */
    List<String> getDisallowSeekingReasonsList();

    /** repeated string disallow_seeking_reasons = 3; */
    int getDisallowSeekingReasonsCount();

    /** repeated string disallow_seeking_reasons = 3; */
    String getDisallowSeekingReasons(int index);

    /** repeated string disallow_seeking_reasons = 3; */
    ByteString getDisallowSeekingReasonsBytes(int index);

    /** repeated string disallow_peeking_prev_reasons = 4; */
    List<String> getDisallowPeekingPrevReasonsList();

    /** repeated string disallow_peeking_prev_reasons = 4; */
    int getDisallowPeekingPrevReasonsCount();

    /** repeated string disallow_peeking_prev_reasons = 4; */
    String getDisallowPeekingPrevReasons(int index);

    /** repeated string disallow_peeking_prev_reasons = 4; */
    ByteString getDisallowPeekingPrevReasonsBytes(int index);

    /** repeated string disallow_peeking_next_reasons = 5; */
    List<String> getDisallowPeekingNextReasonsList();

    /** repeated string disallow_peeking_next_reasons = 5; */
    int getDisallowPeekingNextReasonsCount();

    /** repeated string disallow_peeking_next_reasons = 5; */
    String getDisallowPeekingNextReasons(int index);

    /** repeated string disallow_peeking_next_reasons = 5; */
    ByteString getDisallowPeekingNextReasonsBytes(int index);

    /** repeated string disallow_skipping_prev_reasons = 6; */
    List<String> getDisallowSkippingPrevReasonsList();

    /** repeated string disallow_skipping_prev_reasons = 6; */
    int getDisallowSkippingPrevReasonsCount();

    /** repeated string disallow_skipping_prev_reasons = 6; */
    String getDisallowSkippingPrevReasons(int index);

    /** repeated string disallow_skipping_prev_reasons = 6; */
    ByteString getDisallowSkippingPrevReasonsBytes(int index);

    /** repeated string disallow_skipping_next_reasons = 7; */
    List<String> getDisallowSkippingNextReasonsList();

    /** repeated string disallow_skipping_next_reasons = 7; */
    int getDisallowSkippingNextReasonsCount();

    /** repeated string disallow_skipping_next_reasons = 7; */
    String getDisallowSkippingNextReasons(int index);

    /** repeated string disallow_skipping_next_reasons = 7; */
    ByteString getDisallowSkippingNextReasonsBytes(int index);

    /** repeated string disallow_toggling_repeat_context_reasons = 8; */
    List<String> getDisallowTogglingRepeatContextReasonsList();

    /** repeated string disallow_toggling_repeat_context_reasons = 8; */
    int getDisallowTogglingRepeatContextReasonsCount();

    /** repeated string disallow_toggling_repeat_context_reasons = 8; */
    String getDisallowTogglingRepeatContextReasons(int index);

    /** repeated string disallow_toggling_repeat_context_reasons = 8; */
    ByteString getDisallowTogglingRepeatContextReasonsBytes(int index);

    /** repeated string disallow_toggling_repeat_track_reasons = 9; */
    List<String> getDisallowTogglingRepeatTrackReasonsList();

    /** repeated string disallow_toggling_repeat_track_reasons = 9; */
    int getDisallowTogglingRepeatTrackReasonsCount();

    /** repeated string disallow_toggling_repeat_track_reasons = 9; */
    String getDisallowTogglingRepeatTrackReasons(int index);

    /** repeated string disallow_toggling_repeat_track_reasons = 9; */
    ByteString getDisallowTogglingRepeatTrackReasonsBytes(int index);

    /** repeated string disallow_toggling_shuffle_reasons = 10; */
    List<String> getDisallowTogglingShuffleReasonsList();

    /** repeated string disallow_toggling_shuffle_reasons = 10; */
    int getDisallowTogglingShuffleReasonsCount();

    /** repeated string disallow_toggling_shuffle_reasons = 10; */
    String getDisallowTogglingShuffleReasons(int index);

    /** repeated string disallow_toggling_shuffle_reasons = 10; */
    ByteString getDisallowTogglingShuffleReasonsBytes(int index);

    /** repeated string disallow_set_queue_reasons = 11; */
    List<String> getDisallowSetQueueReasonsList();

    /** repeated string disallow_set_queue_reasons = 11; */
    int getDisallowSetQueueReasonsCount();

    /** repeated string disallow_set_queue_reasons = 11; */
    String getDisallowSetQueueReasons(int index);

    /** repeated string disallow_set_queue_reasons = 11; */
    ByteString getDisallowSetQueueReasonsBytes(int index);

    /** repeated string disallow_interrupting_playback_reasons = 12; */
    List<String> getDisallowInterruptingPlaybackReasonsList();

    /** repeated string disallow_interrupting_playback_reasons = 12; */
    int getDisallowInterruptingPlaybackReasonsCount();

    /** repeated string disallow_interrupting_playback_reasons = 12; */
    String getDisallowInterruptingPlaybackReasons(int index);

    /** repeated string disallow_interrupting_playback_reasons = 12; */
    ByteString getDisallowInterruptingPlaybackReasonsBytes(int index);

    /** repeated string disallow_transferring_playback_reasons = 13; */
    List<String> getDisallowTransferringPlaybackReasonsList();

    /** repeated string disallow_transferring_playback_reasons = 13; */
    int getDisallowTransferringPlaybackReasonsCount();

    /** repeated string disallow_transferring_playback_reasons = 13; */
    String getDisallowTransferringPlaybackReasons(int index);

    /** repeated string disallow_transferring_playback_reasons = 13; */
    ByteString getDisallowTransferringPlaybackReasonsBytes(int index);

    /** repeated string disallow_remote_control_reasons = 14; */
    List<String> getDisallowRemoteControlReasonsList();

    /** repeated string disallow_remote_control_reasons = 14; */
    int getDisallowRemoteControlReasonsCount();

    /** repeated string disallow_remote_control_reasons = 14; */
    String getDisallowRemoteControlReasons(int index);

    /** repeated string disallow_remote_control_reasons = 14; */
    ByteString getDisallowRemoteControlReasonsBytes(int index);

    /** repeated string disallow_inserting_into_next_tracks_reasons = 15; */
    List<String> getDisallowInsertingIntoNextTracksReasonsList();

    /** repeated string disallow_inserting_into_next_tracks_reasons = 15; */
    int getDisallowInsertingIntoNextTracksReasonsCount();

    /** repeated string disallow_inserting_into_next_tracks_reasons = 15; */
    String getDisallowInsertingIntoNextTracksReasons(int index);

    /** repeated string disallow_inserting_into_next_tracks_reasons = 15; */
    ByteString getDisallowInsertingIntoNextTracksReasonsBytes(int index);

    /** repeated string disallow_inserting_into_context_tracks_reasons = 16; */
    List<String> getDisallowInsertingIntoContextTracksReasonsList();

    /** repeated string disallow_inserting_into_context_tracks_reasons = 16; */
    int getDisallowInsertingIntoContextTracksReasonsCount();

    /** repeated string disallow_inserting_into_context_tracks_reasons = 16; */
    String getDisallowInsertingIntoContextTracksReasons(int index);

    /** repeated string disallow_inserting_into_context_tracks_reasons = 16; */
    ByteString getDisallowInsertingIntoContextTracksReasonsBytes(int index);

    /** repeated string disallow_reordering_in_next_tracks_reasons = 17; */
    List<String> getDisallowReorderingInNextTracksReasonsList();

    /** repeated string disallow_reordering_in_next_tracks_reasons = 17; */
    int getDisallowReorderingInNextTracksReasonsCount();

    /** repeated string disallow_reordering_in_next_tracks_reasons = 17; */
    String getDisallowReorderingInNextTracksReasons(int index);

    /** repeated string disallow_reordering_in_next_tracks_reasons = 17; */
    ByteString getDisallowReorderingInNextTracksReasonsBytes(int index);

    /** repeated string disallow_reordering_in_context_tracks_reasons = 18; */
    List<String> getDisallowReorderingInContextTracksReasonsList();

    /** repeated string disallow_reordering_in_context_tracks_reasons = 18; */
    int getDisallowReorderingInContextTracksReasonsCount();

    /** repeated string disallow_reordering_in_context_tracks_reasons = 18; */
    String getDisallowReorderingInContextTracksReasons(int index);

    /** repeated string disallow_reordering_in_context_tracks_reasons = 18; */
    ByteString getDisallowReorderingInContextTracksReasonsBytes(int index);

    /** repeated string disallow_removing_from_next_tracks_reasons = 19; */
    List<String> getDisallowRemovingFromNextTracksReasonsList();

    /** repeated string disallow_removing_from_next_tracks_reasons = 19; */
    int getDisallowRemovingFromNextTracksReasonsCount();

    /** repeated string disallow_removing_from_next_tracks_reasons = 19; */
    String getDisallowRemovingFromNextTracksReasons(int index);

    /** repeated string disallow_removing_from_next_tracks_reasons = 19; */
    ByteString getDisallowRemovingFromNextTracksReasonsBytes(int index);

    /** repeated string disallow_removing_from_context_tracks_reasons = 20; */
    List<String> getDisallowRemovingFromContextTracksReasonsList();

    /** repeated string disallow_removing_from_context_tracks_reasons = 20; */
    int getDisallowRemovingFromContextTracksReasonsCount();

    /** repeated string disallow_removing_from_context_tracks_reasons = 20; */
    String getDisallowRemovingFromContextTracksReasons(int index);

    /** repeated string disallow_removing_from_context_tracks_reasons = 20; */
    ByteString getDisallowRemovingFromContextTracksReasonsBytes(int index);

    /** repeated string disallow_updating_context_reasons = 21; */
    List<String> getDisallowUpdatingContextReasonsList();

    /** repeated string disallow_updating_context_reasons = 21; */
    int getDisallowUpdatingContextReasonsCount();

    /** repeated string disallow_updating_context_reasons = 21; */
    String getDisallowUpdatingContextReasons(int index);

    /** repeated string disallow_updating_context_reasons = 21; */
    ByteString getDisallowUpdatingContextReasonsBytes(int index);
  }
}
