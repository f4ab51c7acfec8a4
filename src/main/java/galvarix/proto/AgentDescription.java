/*
 * An immutable message holding an ordered list of KeyValue attributes as repeated field 1. The
 * Builder collects the list, and build() freezes a copy of it into the message.
 * ProtoAdapter_AgentDescription writes each attribute as its own tag-1 record through
 * KeyValue.ADAPTER. On decode it appends records in the order they arrive, so order survives a
 * round trip. Unrecognized tags are carried along as unknown fields.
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
import java.util.List;

import okio.ByteString;

/**
 * The Agent describes itself as key/value attributes.
 */
public final class AgentDescription extends Message<AgentDescription, AgentDescription.Builder> {
  public static final ProtoAdapter<AgentDescription> ADAPTER = new ProtoAdapter_AgentDescription();

  private static final long serialVersionUID = 0L;

  /**
   * Attributes that describe the Agent, such as its name and version.
   */
  @WireField(
      tag = 1,
      adapter = "galvarix.proto.KeyValue#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<KeyValue> attributes;

  public AgentDescription(List<KeyValue> attributes) {
    this(attributes, ByteString.EMPTY);
  }

  public AgentDescription(List<KeyValue> attributes, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    // Copies into an unmodifiable list, so the message cannot change after construction.
    this.attributes = Internal.immutableCopyOf("attributes", attributes);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    // The Builder gets a mutable copy, leaving this message's list untouched.
    builder.attributes = Internal.copyOf(attributes);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof AgentDescription)) return false;
    AgentDescription o = (AgentDescription) other;
    return unknownFields().equals(o.unknownFields())
        && attributes.equals(o.attributes);
  }

  @Override
  public int hashCode() {
    // A value of 0 marks the cache as empty; it is filled once per instance, which works because
    // the fields are final.
    int result = super.hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + attributes.hashCode();
      super.hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (!attributes.isEmpty()) builder.append(", attributes=").append(attributes);
    // The leading ", " of the first entry is overwritten by the type name; with no attributes the
    // result is "AgentDescription{}".
    return builder.replace(0, 2, "AgentDescription{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<AgentDescription, Builder> {
    public List<KeyValue> attributes;

    public Builder() {
      attributes = Internal.newMutableList();
    }

    /**
     * Attributes that describe the Agent, such as its name and version.
     */
    public Builder attributes(List<KeyValue> attributes) {
      // Null elements are rejected here, but the list itself is kept by reference until build()
      // copies it.
      Internal.checkElementsNotNull(attributes);
      this.attributes = attributes;
      return this;
    }

    @Override
    public AgentDescription build() {
      return new AgentDescription(attributes, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_AgentDescription extends ProtoAdapter<AgentDescription> {
    public ProtoAdapter_AgentDescription() {
      super(FieldEncoding.LENGTH_DELIMITED, AgentDescription.class, "type.googleapis.com/galvarix.proto.AgentDescription", Syntax.PROTO_3, null, "galvarix.proto");
    }

    @Override
    public int encodedSize(AgentDescription value) {
      int result = 0;
      // Each element's size comes from KeyValue.ADAPTER with its own tag and length prefix; an
      // empty list adds nothing.
      result += KeyValue.ADAPTER.asRepeated().encodedSizeWithTag(1, value.attributes);
      result += value.unknownFields().size();
      return result;
    }

    @Override
    public void encode(ProtoWriter writer, AgentDescription value) throws IOException {
      KeyValue.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.attributes);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public void encode(ReverseProtoWriter writer, AgentDescription value) throws IOException {
      // The reverse writer fills from the end, so unknown fields go first and tags run down; the
      // bytes match the forward encode.
      writer.writeBytes(value.unknownFields());
      KeyValue.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.attributes);
    }

    @Override
    public AgentDescription decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // One tag-1 record decodes to one KeyValue, appended at the end. Three records in a row
          // yield a list of three in wire order.
          case 1: builder.attributes.add(KeyValue.ADAPTER.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public AgentDescription redact(AgentDescription value) {
      Builder builder = value.newBuilder();
      // Each attribute is passed through KeyValue's own redact, so any redaction rules of KeyValue
      // apply to every element before unknown fields are cleared.
      Internal.redactElements(builder.attributes, KeyValue.ADAPTER);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
