/*
 * Checks how generated messages handle data this build does not define. redact must strip injected
 * unknown fields at every depth. Decoding hand-written bytes and encoding them again must
 * reproduce them exactly, both through the adapter's own encode and through
 * Fixtures.encodeForward. Fixtures.raw assembles those bytes, nesting payloads with unknown enum
 * numbers inside map entries and top-level fields.
 */
package galvarix.proto;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import okio.ByteString;
import org.junit.jupiter.api.Test;

class UnknownFieldsTest {
  @Test
  @SuppressWarnings({"rawtypes", "unchecked"})
  void redactDropsUnknownFieldsAtEveryDepthAndKeepsKnownOnes() {
    for (Message tree : List.<Message>of(Fixtures.fullAgentToServer(), Fixtures.fullServerToAgent())) {
      // rebuild hands every builder in the tree to this lambda, so each nested message gets
      // unknown tag 99 holding the varint 5.
      Message withUnknowns = Fixtures.rebuild(tree, b -> b.addUnknownField(99, FieldEncoding.VARINT, 5L));
      assertNotEquals(tree, withUnknowns);
      // redact is called through the runtime adapter, hence the raw cast. Equality with the
      // untouched tree shows that every depth lost its unknown field and that no known field
      // changed.
      assertEquals(tree, ((ProtoAdapter) tree.adapter()).redact(withUnknowns));
    }
  }

  @Test
  void unknownTagsAndEnumNumbersSurviveDecodeAndEncode() throws IOException {
    // Each message that holds an enum, with a number and a tag that this build does not know.
    Map<ProtoAdapter<?>, Integer> enumTags = Map.of(
        PackageStatus.ADAPTER, 6, PackageAvailable.ADAPTER, 1, ServerErrorResponse.ADAPTER, 1,
        RemoteConfigStatus.ADAPTER, 2, ConnectionSettingsStatus.ADAPTER, 2, ServerToAgentCommand.ADAPTER, 1);
    for (Map.Entry<ProtoAdapter<?>, Integer> entry : enumTags.entrySet()) {
      // Each payload puts enum number 99 on the message's enum tag, followed by unknown tag 100,
      // and the exact bytes must come back.
      assertRoundTrip(entry.getKey(), future(entry.getValue()));
    }

    // Tag 1 of PackageStatuses holds one map entry whose value is a PackageStatus carrying the
    // unknown enum number at tag 6.
    ByteString packageStatuses = Fixtures.raw(w -> ProtoAdapter.BYTES.encodeWithTag(w, 1, mapEntry(future(6))));
    // Tags 7 and 15 each hold a nested message with its enum at tag 2, tag 8 holds the package
    // statuses, and tag 100 is unknown at the top level.
    assertRoundTrip(AgentToServer.ADAPTER, Fixtures.raw(w -> {
      ProtoAdapter.BYTES.encodeWithTag(w, 7, future(2));
      ProtoAdapter.BYTES.encodeWithTag(w, 8, packageStatuses);
      ProtoAdapter.BYTES.encodeWithTag(w, 15, future(2));
      ProtoAdapter.STRING.encodeWithTag(w, 100, "later");
    }));
    ByteString packagesAvailable = Fixtures.raw(w -> ProtoAdapter.BYTES.encodeWithTag(w, 1, mapEntry(future(1))));
    // Tags 2 and 9 hold nested messages with their enum at tag 1, tag 5 holds packages available,
    // and tag 100 is unknown at the top level.
    assertRoundTrip(ServerToAgent.ADAPTER, Fixtures.raw(w -> {
      ProtoAdapter.BYTES.encodeWithTag(w, 2, future(1));
      ProtoAdapter.BYTES.encodeWithTag(w, 5, packagesAvailable);
      ProtoAdapter.BYTES.encodeWithTag(w, 9, future(1));
      ProtoAdapter.STRING.encodeWithTag(w, 100, "later");
    }));
  }

  /**
   * An enum number that no constant has, then an unknown tag: decode keeps the number ahead of the
   * tags the reader skips.
   */
  private static ByteString future(int enumTag) throws IOException {
    return Fixtures.raw(w -> {
      ProtoAdapter.INT32.encodeWithTag(w, enumTag, 99);
      ProtoAdapter.STRING.encodeWithTag(w, 100, "future");
    });
  }

  /**
   * A map field travels as entries with the key at tag 1 and the value at tag 2, so this builds
   * one entry keyed "p".
   */
  private static ByteString mapEntry(ByteString value) throws IOException {
    return Fixtures.raw(w -> {
      ProtoAdapter.STRING.encodeWithTag(w, 1, "p");
      ProtoAdapter.BYTES.encodeWithTag(w, 2, value);
    });
  }

  private static <M> void assertRoundTrip(ProtoAdapter<M> adapter, ByteString bytes) throws IOException {
    M message = adapter.decode(bytes);
    // The reverse writer and the forward writer must each give back the original bytes, keeping
    // the unknown enum number and unknown tags in order.
    assertEquals(bytes, adapter.encodeByteString(message));
    assertEquals(bytes, Fixtures.encodeForward(adapter, message));
  }
}
