/*
 * An immutable message holding an ordered list of strings as repeated field 1. The Builder gathers
 * names, and build() copies them into an unmodifiable list. The adapter writes each name as its
 * own tag-1 record and, on decode, appends them in the order read. Duplicates and empty strings
 * are kept as they are. Tags it does not know are saved as unknown fields and written back out on
 * encode.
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
 * The components available on the Agent.
 */
public final class AvailableComponents extends Message<AvailableComponents, AvailableComponents.Builder> {
  public static final ProtoAdapter<AvailableComponents> ADAPTER = new ProtoAdapter_AvailableComponents();

  private static final long serialVersionUID = 0L;

  /**
   * The names of the components.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REPEATED
  )
  public final List<String> components;

  public AvailableComponents(List<String> components) {
    this(components, ByteString.EMPTY);
  }

  public AvailableComponents(List<String> components, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    // The list is copied and frozen, so later changes to the Builder's list do not reach the
    // message.
    this.components = Internal.immutableCopyOf("components", components);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    // The Builder gets a separate mutable copy that can be edited without affecting this message.
    builder.components = Internal.copyOf(components);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof AvailableComponents)) return false;
    AvailableComponents o = (AvailableComponents) other;
    return unknownFields().equals(o.unknownFields())
        && components.equals(o.components);
  }

  @Override
  public int hashCode() {
    // 0 signals an empty cache; the list hash is folded in after the unknown field hash by
    // multiplying by 37.
    int result = super.hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + components.hashCode();
      super.hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // The names pass through Internal.sanitize before they are printed. An empty list prints
    // "AvailableComponents{}".
    if (!components.isEmpty()) builder.append(", components=").append(Internal.sanitize(components));
    return builder.replace(0, 2, "AvailableComponents{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<AvailableComponents, Builder> {
    public List<String> components;

    public Builder() {
      components = Internal.newMutableList();
    }

    /**
     * The names of the components.
     */
    public Builder components(List<String> components) {
      // Null names are rejected at once, while the list itself stays shared with the caller until
      // build() copies it.
      Internal.checkElementsNotNull(components);
      this.components = components;
      return this;
    }

    @Override
    public AvailableComponents build() {
      return new AvailableComponents(components, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_AvailableComponents extends ProtoAdapter<AvailableComponents> {
    public ProtoAdapter_AvailableComponents() {
      super(FieldEncoding.LENGTH_DELIMITED, AvailableComponents.class, "type.googleapis.com/galvarix.proto.AvailableComponents", Syntax.PROTO_3, null, "galvarix.proto");
    }

    @Override
    public int encodedSize(AvailableComponents value) {
      int result = 0;
      // Strings are not packed, so each name costs its own tag, length and UTF-8 bytes. For
      // example, "otlp" takes 1 + 1 + 4 = 6 bytes, and an empty list adds 0.
      result += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(1, value.components);
      result += value.unknownFields().size();
      return result;
    }

    @Override
    public void encode(ProtoWriter writer, AvailableComponents value) throws IOException {
      ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 1, value.components);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public void encode(ReverseProtoWriter writer, AvailableComponents value) throws IOException {
      // The reverse writer fills from the end, so unknown fields go first and tags run down; the
      // bytes match the forward encode.
      writer.writeBytes(value.unknownFields());
      ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 1, value.components);
    }

    @Override
    public AvailableComponents decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // Each tag-1 record adds one name at the end. A name repeated on the wire shows up twice
          // in the list.
          case 1: builder.components.add(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public AvailableComponents redact(AvailableComponents value) {
      Builder builder = value.newBuilder();
      // Component names are kept; redact removes only the unknown fields.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
