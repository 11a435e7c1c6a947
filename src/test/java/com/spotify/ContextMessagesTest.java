/*
 * Checks the generated protocol buffer classes for player context messages. It builds a context
 * holding metadata, restrictions and one page of two tracks. It writes that context to bytes,
 * parses it back from both a byte array and a ByteString, and reads fields through the generated
 * accessors, including the text form.
 */
package com.spotify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.spotify.context.ContextOuterClass.Context;
import com.spotify.context.ContextPageOuterClass.ContextPage;
import com.spotify.context.ContextTrackOuterClass.ContextTrack;
import com.spotify.context.RestrictionsOuterClass.Restrictions;
import java.util.List;
import org.junit.Test;

/** The player context messages: built, written, parsed back and read. */
public class ContextMessagesTest {

    /**
     * The first track is added as a builder and the second as a built message, so both addTracks
     * overloads are used.
     */
    static Context context() {
        ContextPage page = ContextPage.newBuilder()
                .setPageUrl("hm://page/1")
                .setNextPageUrl("hm://page/2")
                .putMetadata("title", "Morning")
                .addTracks(ContextTrack.newBuilder().setUri("spotify:track:one").setUid("u1"))
                .addTracks(ContextTrack.newBuilder().setUri("spotify:track:two").setUid("u2").build())
                .build();
        return Context.newBuilder()
                .setUri("spotify:playlist:abc")
                .setUrl("context://spotify:playlist:abc")
                .putMetadata("context_description", "Wake up")
                .putMetadata("zelda.context_uri", "spotify:playlist:abc")
                .setRestrictions(Restrictions.newBuilder().addDisallowPausingReasons("ad"))
                .addPages(page)
                .setLoading(true)
                .build();
    }

    @Test
    public void contextWithMetadataAndPageOfTracksRoundTrips() throws Exception {
        Context original = context();
        // A round trip through the wire format. The generated equals then compares the messages
        // field by field.
        Context parsed = Context.parseFrom(original.toByteArray());

        assertEquals(original, parsed);
        assertEquals("spotify:playlist:abc", parsed.getUri());
        assertEquals("Wake up", parsed.getMetadataOrThrow("context_description"));
        // Two metadata entries were put on the context, so the parsed map holds two.
        assertEquals(2, parsed.getMetadataCount());
        assertEquals(List.of("ad"), parsed.getRestrictions().getDisallowPausingReasonsList());
        assertTrue(parsed.getLoading());
        ContextPage page = parsed.getPages(0);
        assertEquals("hm://page/2", page.getNextPageUrl());
        // getMetadataOrDefault returns the stored value when the key is present.
        assertEquals("Morning", page.getMetadataOrDefault("title", ""));
        assertEquals(2, page.getTracksCount());
        assertEquals("spotify:track:two", page.getTracks(1).getUri());
        assertEquals("u1", page.getTracks(0).getUid());
        // the text form goes through the same reflective accessors
        assertTrue(parsed.toString().contains("spotify:track:one"));
        // Parsing from a ByteString gives a message equal to the one parsed from the byte array.
        assertEquals(parsed, Context.parseFrom(original.toByteString()));
    }
}
