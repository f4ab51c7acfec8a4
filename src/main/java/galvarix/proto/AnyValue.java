/*
 * An immutable value holding at most one of four kinds: string, bool, 64-bit integer or double, as
 * tags 1 to 4. Each Builder setter clears the other three, so the last call decides which kind is
 * held. The constructor throws if more than one is non-null. The adapter writes only the field
 * that is set and reads fields back through the same setters, so a run of several value tags
 * collapses to the last one rather than failing. All four being null is allowed and encodes as an
 * empty message.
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

import okio.ByteString;

/**
 * A value of one of several types; at most one of them is set.
 */
public final class AnyValue extends Message<AnyValue, AnyValue.Builder> {
  /**
   * Shared by every AnyValue; KeyValue's own adapter is what carries these values inside
   * attributes.
   */
  public static final ProtoAdapter<AnyValue> ADAPTER = new ProtoAdapter_AnyValue();

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      oneofName = "value",
      jsonName = "stringValue"
  )
  public final String string_value;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL",
      oneofName = "value",
      jsonName = "boolValue"
  )
  public final Boolean bool_value;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#INT64",
      oneofName = "value",
      jsonName = "intValue"
  )
  public final Long int_value;

  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#DOUBLE",
      oneofName = "value",
      jsonName = "doubleValue"
  )
  public final Double double_value;

  public AnyValue(String string_value, Boolean bool_value, Long int_value, Double double_value) {
    this(string_value, bool_value, int_value, double_value, ByteString.EMPTY);
  }

  public AnyValue(String string_value, Boolean bool_value, Long int_value, Double double_value, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    // Only direct constructor calls can reach this throw. Going through the Builder always leaves
    // at most one field set. For example, new AnyValue("a", true, null, null) throws.
    if (Internal.countNonNull(string_value, bool_value, int_value, double_value) > 1) {
      throw new IllegalArgumentException("at most one of string_value, bool_value, int_value, double_value may be non-null");
    }
    this.string_value = string_value;
    this.bool_value = bool_value;
    this.int_value = int_value;
    this.double_value = double_value;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.string_value = string_value;
    builder.bool_value = bool_value;
    builder.int_value = int_value;
    builder.double_value = double_value;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof AnyValue)) return false;
    AnyValue o = (AnyValue) other;
    // All four fields are compared. A value holding string "1" and one holding int 1 are not
    // equal, because they differ in which field is set.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(string_value, o.string_value)
        && Internal.equals(bool_value, o.bool_value)
        && Internal.equals(int_value, o.int_value)
        && Internal.equals(double_value, o.double_value);
  }

  @Override
  public int hashCode() {
    // A cached value of 0 means not computed yet. Each null field adds 0 before the next multiply
    // by 37.
    int result = super.hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (string_value != null ? string_value.hashCode() : 0);
      result = result * 37 + (bool_value != null ? bool_value.hashCode() : 0);
      result = result * 37 + (int_value != null ? int_value.hashCode() : 0);
      result = result * 37 + (double_value != null ? double_value.hashCode() : 0);
      super.hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // The string goes through Internal.sanitize before it is added; the other kinds are appended
    // as they are.
    if (string_value != null) builder.append(", string_value=").append(Internal.sanitize(string_value));
    if (bool_value != null) builder.append(", bool_value=").append(bool_value);
    if (int_value != null) builder.append(", int_value=").append(int_value);
    if (double_value != null) builder.append(", double_value=").append(double_value);
    // Only the set field is printed. For example, a value holding int 5 prints
    // "AnyValue{int_value=5}", and an empty one prints "AnyValue{}".
    return builder.replace(0, 2, "AnyValue{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<AnyValue, Builder> {
    public String string_value;

    public Boolean bool_value;

    public Long int_value;

    public Double double_value;

    public Builder() {
    }

    /**
     * string_value("x").int_value(5L) leaves only int_value = 5, because each setter nulls the
     * other three.
     */
    public Builder string_value(String string_value) {
      this.string_value = string_value;
      this.bool_value = null;
      this.int_value = null;
      this.double_value = null;
      return this;
    }

    /**
     * Passing null here clears all four fields, which leaves the value empty.
     */
    public Builder bool_value(Boolean bool_value) {
      this.bool_value = bool_value;
      this.string_value = null;
      this.int_value = null;
      this.double_value = null;
      return this;
    }

    public Builder int_value(Long int_value) {
      this.int_value = int_value;
      this.string_value = null;
      this.bool_value = null;
      this.double_value = null;
      return this;
    }

    public Builder double_value(Double double_value) {
      this.double_value = double_value;
      this.string_value = null;
      this.bool_value = null;
      this.int_value = null;
      return this;
    }

    @Override
    public AnyValue build() {
      return new AnyValue(string_value, bool_value, int_value, double_value, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_AnyValue extends ProtoAdapter<AnyValue> {
    public ProtoAdapter_AnyValue() {
      // Declared beside KeyValue in anyvalue.proto, unlike the other messages in this package.
      super(FieldEncoding.LENGTH_DELIMITED, AnyValue.class, "type.googleapis.com/galvarix.proto.AnyValue", Syntax.PROTO_3, null, "anyvalue.proto");
    }

    @Override
    public int encodedSize(AnyValue value) {
      int result = 0;
      // The oneof fields are written whenever they are non-null, even at their default, so a set
      // false or 0 survives a round trip.
      result += ProtoAdapter.STRING.encodedSizeWithTag(1, value.string_value);
      result += ProtoAdapter.BOOL.encodedSizeWithTag(2, value.bool_value);
      result += ProtoAdapter.INT64.encodedSizeWithTag(3, value.int_value);
      result += ProtoAdapter.DOUBLE.encodedSizeWithTag(4, value.double_value);
      result += value.unknownFields().size();
      return result;
    }

    @Override
    public void encode(ProtoWriter writer, AnyValue value) throws IOException {
      // The adapters skip a null value, so at most one of these four calls writes bytes.
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.string_value);
      ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.bool_value);
      ProtoAdapter.INT64.encodeWithTag(writer, 3, value.int_value);
      ProtoAdapter.DOUBLE.encodeWithTag(writer, 4, value.double_value);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public void encode(ReverseProtoWriter writer, AnyValue value) throws IOException {
      // The reverse writer fills from the end, so unknown fields go first and tags run down; the
      // bytes match the forward encode.
      writer.writeBytes(value.unknownFields());
      // Tags are written from 4 down to 1 so that, filled from the end, they come out in the same
      // order as the forward encode.
      ProtoAdapter.DOUBLE.encodeWithTag(writer, 4, value.double_value);
      ProtoAdapter.INT64.encodeWithTag(writer, 3, value.int_value);
      ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.bool_value);
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.string_value);
    }

    @Override
    public AnyValue decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // The oneof setters are used here too. If tag 1 and then tag 3 both arrive, the value
          // ends up holding only the integer, so the constructor's check cannot fail on decode.
          case 1: builder.string_value(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.bool_value(ProtoAdapter.BOOL.decode(reader)); break;
          case 3: builder.int_value(ProtoAdapter.INT64.decode(reader)); break;
          case 4: builder.double_value(ProtoAdapter.DOUBLE.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public AnyValue redact(AnyValue value) {
      Builder builder = value.newBuilder();
      // The held value survives redaction; only unknown fields are dropped.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
