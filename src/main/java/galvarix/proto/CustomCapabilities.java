/*
 * Carries a list of capability names as the repeated string field under tag 1. The constructor
 * stores an unmodifiable copy of the list, and newBuilder hands out a mutable copy. ADAPTER writes
 * each name as its own tag 1 entry in list order and appends each decoded entry to the Builder's
 * list. Order and duplicates therefore survive a round trip, and unrecognised tags ride along as
 * unknown fields.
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
 * The custom capabilities that one side supports.
 */
public final class CustomCapabilities extends Message<CustomCapabilities, CustomCapabilities.Builder> {
  public static final ProtoAdapter<CustomCapabilities> ADAPTER = new ProtoAdapter_CustomCapabilities();

  private static final long serialVersionUID = 0L;

  /**
   * The names of the custom capabilities.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REPEATED
  )
  public final List<String> capabilities;

  public CustomCapabilities(List<String> capabilities) {
    this(capabilities, ByteString.EMPTY);
  }

  public CustomCapabilities(List<String> capabilities, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    // The copy means later changes to a Builder's list do not reach a message that has already
    // been built.
    this.capabilities = Internal.immutableCopyOf("capabilities", capabilities);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    // A mutable copy, so adding to the Builder's list leaves this message unchanged.
    builder.capabilities = Internal.copyOf(capabilities);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof CustomCapabilities)) return false;
    CustomCapabilities o = (CustomCapabilities) other;
    return unknownFields().equals(o.unknownFields())
        && capabilities.equals(o.capabilities);
  }

  @Override
  public int hashCode() {
    int result = super.hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + capabilities.hashCode();
      super.hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // An empty list appends nothing. replace then clamps its end index 2 on an empty
    // StringBuilder, giving "CustomCapabilities{}".
    if (!capabilities.isEmpty()) builder.append(", capabilities=").append(Internal.sanitize(capabilities));
    return builder.replace(0, 2, "CustomCapabilities{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<CustomCapabilities, Builder> {
    public List<String> capabilities;

    public Builder() {
      // decode adds straight to this list, so it must start out mutable.
      capabilities = Internal.newMutableList();
    }

    /**
     * The names of the custom capabilities.
     */
    public Builder capabilities(List<String> capabilities) {
      // Null elements are refused here, before build. The caller's list is then kept by reference
      // until build copies it.
      Internal.checkElementsNotNull(capabilities);
      this.capabilities = capabilities;
      return this;
    }

    @Override
    public CustomCapabilities build() {
      return new CustomCapabilities(capabilities, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_CustomCapabilities extends ProtoAdapter<CustomCapabilities> {
    public ProtoAdapter_CustomCapabilities() {
      super(FieldEncoding.LENGTH_DELIMITED, CustomCapabilities.class, "type.googleapis.com/galvarix.proto.CustomCapabilities", Syntax.PROTO_3, null, "galvarix.proto");
    }

    @Override
    public int encodedSize(CustomCapabilities value) {
      int result = 0;
      // There is no emptiness check, and an empty list simply counts 0 bytes. For example, with
      // ["a", "bc"] each name takes a 1-byte key, a 1-byte length and its text, so 3 + 4 = 7
      // bytes.
      result += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(1, value.capabilities);
      result += value.unknownFields().size();
      return result;
    }

    @Override
    public void encode(ProtoWriter writer, CustomCapabilities value) throws IOException {
      ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 1, value.capabilities);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public void encode(ReverseProtoWriter writer, CustomCapabilities value) throws IOException {
      // The reverse writer fills from the end, so unknown fields go first and tags run down; the
      // bytes match the forward encode.
      writer.writeBytes(value.unknownFields());
      ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 1, value.capabilities);
    }

    @Override
    public CustomCapabilities decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // Every occurrence of tag 1 appends, so names spread across the stream are joined in
          // arrival order.
          case 1: builder.capabilities.add(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public CustomCapabilities redact(CustomCapabilities value) {
      // Every name is kept; only the unknown fields are dropped.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
