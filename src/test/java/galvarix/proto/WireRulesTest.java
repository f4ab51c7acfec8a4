/*
 * Checks rules that must hold across every generated message class rather than for single fields.
 * These cover default encoding, agreement between the two writers, merging when tags repeat, null
 * handling in builders, equals and hashCode coverage, and AnyValue's one-value rule. Most tests
 * iterate over instances(), which uses Fixtures.rebuild as a visitor to gather every message class
 * found in the two full trees. Reflection over builder fields makes each check apply automatically
 * to any field or class present in those trees.
 */
package galvarix.proto;

import static galvarix.proto.Fixtures.bytes;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import okio.Buffer;
import okio.ByteString;
import org.junit.jupiter.api.Test;

@SuppressWarnings({"rawtypes", "unchecked"})
class WireRulesTest {
  /** Every message instance in the two full trees, by class. */
  private static Map<Class<?>, List<Message>> instances() {
    Map<Class<?>, List<Message>> byClass = new LinkedHashMap<>();
    for (Message tree : List.<Message>of(Fixtures.fullAgentToServer(), Fixtures.fullServerToAgent())) {
      // rebuild passes every builder in both trees here, children before parents, and building
      // each one collects a node grouped by class in first-seen order.
      Fixtures.rebuild(tree, b -> {
        Message built = b.build();
        byClass.computeIfAbsent(built.getClass(), c -> new ArrayList<>()).add(built);
      });
    }
    // 36 distinct message classes occur across both trees, so a class added to or dropped from the
    // fixtures changes this count and must be noticed.
    assertEquals(36, byClass.size());
    return byClass;
  }

  @Test
  void defaultMessagesEncodeToNothingAndDecodeToDefaults() throws Exception {
    for (List<Message> messages : instances().values()) {
      // The builder's no-argument constructor yields only defaults, unlike newBuilder, which
      // copies the instance's values.
      Message.Builder empty = messages.get(0).newBuilder().getClass().getConstructor().newInstance();
      Message defaults = empty.build();
      ProtoAdapter adapter = defaults.adapter();
      // A message with every field at its default writes no bytes, so decoding an empty array must
      // give an equal message.
      assertEquals(0, adapter.encode(defaults).length, defaults.getClass().getSimpleName());
      assertEquals(defaults, adapter.decode(new byte[0]));
    }
  }

  @Test
  void forwardAndReverseEncodersWriteTheSameBytes() throws IOException {
    for (Message tree : List.<Message>of(Fixtures.fullAgentToServer(), Fixtures.fullServerToAgent())) {
      assertEquals(tree.encodeByteString(), Fixtures.encodeForward(tree.adapter(), tree));
    }
  }

  @Test
  void repeatedTagsMergeMessagesWhileTheLastScalarWins() throws IOException {
    // Decoding two concatenated encodings at once applies protobuf merge rules. A repeated scalar
    // tag keeps its last value, nested messages merge field by field, and list and map entries
    // accumulate.
    AgentToServer first = new AgentToServer.Builder()
        .instance_uid(bytes("one"))
        .sequence_num(1)
        .health(new ComponentHealth.Builder().healthy(true).build())
        .agent_description(new AgentDescription(List.of(new KeyValue("a", Fixtures.string("1")))))
        .package_statuses(new PackageStatuses(Map.of("a", new PackageStatus.Builder().name("a").build())))
        .build();
    AgentToServer second = new AgentToServer.Builder()
        .instance_uid(bytes("two"))
        .sequence_num(2)
        .health(new ComponentHealth.Builder().last_error("oom").build())
        .agent_description(new AgentDescription(List.of(new KeyValue("b", Fixtures.string("2")))))
        .package_statuses(new PackageStatuses(Map.of("b", new PackageStatus.Builder().name("b").build())))
        .build();
    Buffer both = new Buffer().write(first.encode()).write(second.encode());

    AgentToServer merged = AgentToServer.ADAPTER.decode(both);
    assertEquals(bytes("two"), merged.instance_uid);
    assertEquals(2, merged.sequence_num);
    // healthy comes from first and last_error from second, because each left the other field at
    // its default, which is never written.
    assertEquals(new ComponentHealth(true, "oom"), merged.health);
    // Attribute order follows the byte order, so entries from first come before those from second.
    assertEquals(List.of("a", "b"), merged.agent_description.attributes.stream().map(kv -> kv.key).toList());
    assertEquals(Map.of("a", first.package_statuses.packages.get("a"), "b", second.package_statuses.packages.get("b")),
        merged.package_statuses.packages);
  }

  @Test
  void nullScalarsFailAtBuildAndNullElementsWhenSet() throws Exception {
    for (List<Message> messages : instances().values()) {
      Message message = messages.get(0);
      for (Field field : message.newBuilder().getClass().getFields()) {
        Class<?> type = field.getType();
        Message.Builder builder = message.newBuilder();
        // Non-oneof strings, bytes and enums must be non-null at build. Oneof members are skipped
        // because null marks them unset.
        if (type == String.class || type == ByteString.class || type.isEnum()) {
          WireField wire = message.getClass().getField(field.getName()).getAnnotation(WireField.class);
          if (!wire.oneofName().isEmpty()) continue;
          field.set(builder, null);
          assertThrows(IllegalArgumentException.class, builder::build, field.toString());
        } else if (type == List.class || type == Map.class) {
          // A collection holding null is rejected when it is passed to the builder setter.
          // Reflection wraps that NullPointerException in an InvocationTargetException.
          Object withNull = type == List.class ? Collections.singletonList(null) : Collections.singletonMap("k", null);
          InvocationTargetException thrown = assertThrows(InvocationTargetException.class,
              () -> builder.getClass().getMethod(field.getName(), type).invoke(builder, withNull));
          assertInstanceOf(NullPointerException.class, thrown.getCause(), field.toString());
        }
      }
    }
  }

  @Test
  void equalsAndHashCodeSeeEveryField() throws Exception {
    for (List<Message> messages : instances().values()) {
      for (Message message : messages) {
        for (Field field : message.newBuilder().getClass().getFields()) {
          Message.Builder builder = message.newBuilder();
          Object changed = changed(field.get(builder));
          // NO_CHANGE means no other value of the type exists, so the field cannot be tested for
          // equality coverage.
          if (changed == NO_CHANGE) continue;
          field.set(builder, changed);
          Message other = builder.build();
          assertNotEquals(message, other, field.toString());
          // The hash must also differ for each single-field edit that changed makes.
          assertNotEquals(message.hashCode(), other.hashCode(), field.toString());
        }
      }
    }
  }

  private static final Object NO_CHANGE = new Object();

  /** Another value of the same type, or NO_CHANGE where there is none. */
  private static Object changed(Object value) {
    if (value == null) return NO_CHANGE; // an unset oneof field
    if (value instanceof String) return value + "!";
    if (value instanceof ByteString) return new Buffer().write((ByteString) value).writeByte(0).readByteString();
    if (value instanceof Long) return (Long) value + 1;
    if (value instanceof Double) return (Double) value + 1;
    if (value instanceof Boolean) return !(Boolean) value;
    // A nested message becomes null, that is, unset, which differs from any set value.
    if (value instanceof Message) return null;
    // Lists and maps become empty, which differs only where the fixture value had entries.
    if (value instanceof List) return List.of();
    if (value instanceof Map) return Map.of();
    Object[] constants = value.getClass().getEnumConstants();
    // Enums step to the next constant and wrap around: ordinal 2 of 3 constants becomes 0. An enum
    // with a single constant has no other value.
    return constants.length > 1 ? constants[(((Enum) value).ordinal() + 1) % constants.length] : NO_CHANGE;
  }

  @Test
  void anyValueHoldsAtMostOneValue() {
    Map<Consumer<AnyValue.Builder>, AnyValue> setters = Map.of(
        b -> b.string_value("a"), new AnyValue("a", null, null, null),
        b -> b.bool_value(true), new AnyValue(null, true, null, null),
        b -> b.int_value(3L), new AnyValue(null, null, 3L, null),
        b -> b.double_value(1.5), new AnyValue(null, null, null, 1.5));
    for (Map.Entry<Consumer<AnyValue.Builder>, AnyValue> setter : setters.entrySet()) {
      AnyValue.Builder builder = new AnyValue.Builder();
      // All four fields are set directly, skipping the setters, and each setter must then clear
      // the other three.
      builder.string_value = "s";
      builder.bool_value = false;
      builder.int_value = 1L;
      builder.double_value = 2.0;
      setter.getKey().accept(builder);
      assertEquals(setter.getValue(), builder.build());
    }
    // The constructor rejects two values at once instead of clearing one of them.
    assertThrows(IllegalArgumentException.class, () -> new AnyValue("a", true, null, null));
  }
}
