/*
 * Carries one message of a custom capability: the capability name, a type name within it and an
 * opaque payload, under tags 1, 2 and 3. All three must be non-null. The Builder starts them at
 * "", "" and empty bytes, which are also the values ADAPTER leaves off the wire. A message with
 * nothing set therefore encodes to its unknown bytes alone. decode fills a Builder tag by tag,
 * keeps other tags as unknown fields, and build passes everything to the checking constructor.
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

/**
 * A message of a custom capability.
 */
public final class CustomMessage extends Message<CustomMessage, CustomMessage.Builder> {
  public static final ProtoAdapter<CustomMessage> ADAPTER = new ProtoAdapter_CustomMessage();

  private static final long serialVersionUID = 0L;

  /**
   * The custom capability this message belongs to.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.OMIT_IDENTITY
  )
  public final String capability;

  /**
   * The type of the message within its capability.
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.OMIT_IDENTITY
  )
  public final String type;

  /**
   * The content of the message.
   */
  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#BYTES",
      label = WireField.Label.OMIT_IDENTITY
  )
  public final ByteString data;

  public CustomMessage(String capability, String type, ByteString data) {
    this(capability, type, data, ByteString.EMPTY);
  }

  public CustomMessage(String capability, String type, ByteString data, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    // A Builder setter accepts null, so the failure only shows up here when build runs. The checks
    // run in field order, so capability is reported first if several are null.
    if (capability == null) {
      throw new IllegalArgumentException("capability == null");
    }
    this.capability = capability;
    if (type == null) {
      throw new IllegalArgumentException("type == null");
    }
    this.type = type;
    if (data == null) {
      throw new IllegalArgumentException("data == null");
    }
    this.data = data;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.capability = capability;
    builder.type = type;
    builder.data = data;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof CustomMessage)) return false;
    CustomMessage o = (CustomMessage) other;
    // data is compared by content, and unknown fields must match too.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(capability, o.capability)
        && Internal.equals(type, o.type)
        && Internal.equals(data, o.data);
  }

  @Override
  public int hashCode() {
    int result = super.hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Fields are folded in tag order with multiplier 37, so swapping the capability and type
      // values changes the hash.
      result = result * 37 + (capability != null ? capability.hashCode() : 0);
      result = result * 37 + (type != null ? type.hashCode() : 0);
      result = result * 37 + (data != null ? data.hashCode() : 0);
      super.hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (capability != null) builder.append(", capability=").append(Internal.sanitize(capability));
    if (type != null) builder.append(", type=").append(Internal.sanitize(type));
    // No field can be null after the constructor, so the leading ", " is always there for replace.
    // Only the two strings are sanitized; data prints as the ByteString's own text.
    if (data != null) builder.append(", data=").append(data);
    return builder.replace(0, 2, "CustomMessage{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<CustomMessage, Builder> {
    public String capability;

    public String type;

    public ByteString data;

    public Builder() {
      capability = "";
      type = "";
      // A decoded message with all three fields absent therefore equals new Builder().build().
      data = ByteString.EMPTY;
    }

    /**
     * The custom capability this message belongs to.
     */
    public Builder capability(String capability) {
      this.capability = capability;
      return this;
    }

    /**
     * The type of the message within its capability.
     */
    public Builder type(String type) {
      this.type = type;
      return this;
    }

    /**
     * The content of the message.
     */
    public Builder data(ByteString data) {
      this.data = data;
      return this;
    }

    @Override
    public CustomMessage build() {
      return new CustomMessage(capability, type, data, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_CustomMessage extends ProtoAdapter<CustomMessage> {
    public ProtoAdapter_CustomMessage() {
      super(FieldEncoding.LENGTH_DELIMITED, CustomMessage.class, "type.googleapis.com/galvarix.proto.CustomMessage", Syntax.PROTO_3, null, "galvarix.proto");
    }

    @Override
    public int encodedSize(CustomMessage value) {
      int result = 0;
      // Each field is counted only when it is not its default, mirroring encode. For example,
      // capability "x", type "y" and 2 data bytes give 3 + 3 + 4 = 10 bytes, while all defaults
      // give just the unknown-field size.
      if (!Objects.equals(value.capability, "")) result += ProtoAdapter.STRING.encodedSizeWithTag(1, value.capability);
      if (!Objects.equals(value.type, "")) result += ProtoAdapter.STRING.encodedSizeWithTag(2, value.type);
      if (!Objects.equals(value.data, ByteString.EMPTY)) result += ProtoAdapter.BYTES.encodedSizeWithTag(3, value.data);
      result += value.unknownFields().size();
      return result;
    }

    @Override
    public void encode(ProtoWriter writer, CustomMessage value) throws IOException {
      // An empty capability or type is not written, so the reader sees it as absent and restores
      // "".
      if (!Objects.equals(value.capability, "")) ProtoAdapter.STRING.encodeWithTag(writer, 1, value.capability);
      if (!Objects.equals(value.type, "")) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.type);
      if (!Objects.equals(value.data, ByteString.EMPTY)) ProtoAdapter.BYTES.encodeWithTag(writer, 3, value.data);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public void encode(ReverseProtoWriter writer, CustomMessage value) throws IOException {
      // The reverse writer fills from the end, so unknown fields go first and tags run down; the
      // bytes match the forward encode.
      writer.writeBytes(value.unknownFields());
      if (!Objects.equals(value.data, ByteString.EMPTY)) ProtoAdapter.BYTES.encodeWithTag(writer, 3, value.data);
      if (!Objects.equals(value.type, "")) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.type);
      if (!Objects.equals(value.capability, "")) ProtoAdapter.STRING.encodeWithTag(writer, 1, value.capability);
    }

    @Override
    public CustomMessage decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // If a tag repeats, the last occurrence wins for each of the three fields.
          case 1: builder.capability(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.type(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.data(ProtoAdapter.BYTES.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      // The unknown bytes are collected after the loop and added before build, so unrecognised
      // tags survive into the message and back out through encode.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public CustomMessage redact(CustomMessage value) {
      // Capability, type and the payload are kept unchanged; only the unknown fields are dropped.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
