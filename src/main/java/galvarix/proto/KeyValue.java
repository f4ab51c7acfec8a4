/*
 * Pairs a string key with an optional AnyValue as an immutable proto3 message and converts it to
 * and from wire bytes. The Builder and the constructors create it; the key must be non-null and
 * defaults to empty. ADAPTER's size and encode methods leave out an empty key and a null value
 * under the same conditions, so sizes match output. decode rebuilds a KeyValue through a Builder
 * and merges any repeated value entries.
 */
package galvarix.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.ReverseProtoWriter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.io.IOException;
import java.util.Objects;

import okio.ByteString;

public final class KeyValue extends Message<KeyValue, KeyValue.Builder> {
  public static final ProtoAdapter<KeyValue> ADAPTER = new ProtoAdapter_KeyValue();

  private static final long serialVersionUID = 0L;

  /**
   * An empty key is the proto3 default and is not written; decoding such bytes gives back the
   * empty key.
   */
  public static final String DEFAULT_KEY = "";

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.OMIT_IDENTITY
  )
  public final String key;

  @WireField(
      tag = 2,
      adapter = "galvarix.proto.AnyValue#ADAPTER",
      label = WireField.Label.OMIT_IDENTITY
  )
  public final AnyValue value;

  public KeyValue(String key, AnyValue value) {
    this(key, value, ByteString.EMPTY);
  }

  /**
   * Only key is checked; value may be null, meaning unset.
   */
  public KeyValue(String key, AnyValue value, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    if (key == null) {
      throw new IllegalArgumentException("key == null");
    }
    this.key = key;
    this.value = value;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.key = key;
    builder.value = value;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof KeyValue)) return false;
    KeyValue o = (KeyValue) other;
    // Equality also compares unknown fields.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(key, o.key)
        && Internal.equals(value, o.value);
  }

  @Override
  public int hashCode() {
    // The hash is cached in the superclass's field after the first computation; a stored 0
    // triggers recomputation.
    int result = super.hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (key != null ? key.hashCode() : 0);
      result = result * 37 + (value != null ? value.hashCode() : 0);
      super.hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // The key is escaped by Internal.sanitize. Since key is never null, the buffer always starts
    // with ", key=" for the replace below; key "a" with no value gives "KeyValue{key=a}".
    if (key != null) builder.append(", key=").append(Internal.sanitize(key));
    if (value != null) builder.append(", value=").append(value);
    return builder.replace(0, 2, "KeyValue{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<KeyValue, Builder> {
    public String key;

    public AnyValue value;

    /**
     * The key starts empty so build() works without calling key(); value starts null.
     */
    public Builder() {
      key = "";
    }

    public Builder key(String key) {
      this.key = key;
      return this;
    }

    public Builder value(AnyValue value) {
      this.value = value;
      return this;
    }

    @Override
    public KeyValue build() {
      return new KeyValue(key, value, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_KeyValue extends ProtoAdapter<KeyValue> {
    public ProtoAdapter_KeyValue() {
      super(FieldEncoding.LENGTH_DELIMITED, KeyValue.class, "type.googleapis.com/galvarix.proto.KeyValue", Syntax.PROTO_3, null, "anyvalue.proto");
    }

    @Override
    public int encodedSize(KeyValue value) {
      int result = 0;
      // An empty key adds 0 bytes. Key "id" adds 1 tag byte, 1 length byte and 2 bytes, 4 in
      // total.
      result += !Objects.equals(value.key, DEFAULT_KEY) ? ProtoAdapter.STRING.encodedSizeWithTag(1, value.key) : 0;
      result += !Objects.equals(value.value, null) ? AnyValue.ADAPTER.encodedSizeWithTag(2, value.value) : 0;
      result += value.unknownFields().size();
      return result;
    }

    @Override
    public void encode(ProtoWriter writer, KeyValue value) throws IOException {
      if (!Objects.equals(value.key, DEFAULT_KEY)) ProtoAdapter.STRING.encodeWithTag(writer, 1, value.key);
      if (!Objects.equals(value.value, null)) AnyValue.ADAPTER.encodeWithTag(writer, 2, value.value);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public void encode(ReverseProtoWriter writer, KeyValue value) throws IOException {
      // Written back to front: unknown fields first and the key last, so the output reads key,
      // value, unknown fields.
      writer.writeBytes(value.unknownFields());
      if (!Objects.equals(value.value, null)) AnyValue.ADAPTER.encodeWithTag(writer, 2, value.value);
      if (!Objects.equals(value.key, DEFAULT_KEY)) ProtoAdapter.STRING.encodeWithTag(writer, 1, value.key);
    }

    @Override
    public KeyValue decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.key(ProtoAdapter.STRING.decode(reader)); break;
          // A repeated tag 2 merges into the value read before it, while a repeated tag 1 just
          // replaces the key.
          case 2: builder.value(Internal.decodeMessageOrMerge(AnyValue.ADAPTER, reader, builder.value)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      // Unknown tags skipped in the loop are attached here, so re-encoding keeps them.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public KeyValue redact(KeyValue value) {
      Builder builder = value.newBuilder();
      // Only the nested value is redacted; the key is kept as it is and unknown fields are
      // dropped.
      if (builder.value != null) builder.value = AnyValue.ADAPTER.redact(builder.value);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
