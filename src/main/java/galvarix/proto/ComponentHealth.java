/*
 * Reports the Agent's health as a boolean under tag 1 and a last-error text under tag 2, moving
 * both to and from the protobuf wire through the Wire library. Values flow through the Builder
 * into the constructor, which accepts any boolean but rejects a null error text. ADAPTER writes
 * only the fields that differ from their proto3 defaults, false and "", then any unknown bytes.
 * Its decode starts from those same defaults, so an absent field reads back as its default. Tags
 * it does not recognise are carried along as unknown fields and written out again on encode.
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
 * The health of the Agent.
 */
public final class ComponentHealth extends Message<ComponentHealth, ComponentHealth.Builder> {
  public static final ProtoAdapter<ComponentHealth> ADAPTER = new ProtoAdapter_ComponentHealth();

  private static final long serialVersionUID = 0L;

  /**
   * Whether the Agent is healthy.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL",
      label = WireField.Label.OMIT_IDENTITY
  )
  public final boolean healthy;

  /**
   * The last error the Agent met, if any.
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.OMIT_IDENTITY,
      jsonName = "lastError"
  )
  public final String last_error;

  public ComponentHealth(boolean healthy, String last_error) {
    this(healthy, last_error, ByteString.EMPTY);
  }

  public ComponentHealth(boolean healthy, String last_error, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    // healthy is a primitive and needs no check. last_error can only be null if a Builder was
    // given null explicitly.
    this.healthy = healthy;
    if (last_error == null) {
      throw new IllegalArgumentException("last_error == null");
    }
    this.last_error = last_error;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.healthy = healthy;
    builder.last_error = last_error;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof ComponentHealth)) return false;
    ComponentHealth o = (ComponentHealth) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(healthy, o.healthy)
        && Internal.equals(last_error, o.last_error);
  }

  @Override
  public int hashCode() {
    int result = super.hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Boolean.hashCode gives 1231 for true and 1237 for false, so the two states hash apart even
      // when the error text is the same.
      result = result * 37 + Boolean.hashCode(healthy);
      result = result * 37 + (last_error != null ? last_error.hashCode() : 0);
      super.hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // healthy is always appended, which guarantees the leading ", " that replace below swaps for
    // the class name.
    builder.append(", healthy=").append(healthy);
    // Free text goes through Internal.sanitize before it is joined into the string; the boolean
    // does not need that.
    if (last_error != null) builder.append(", last_error=").append(Internal.sanitize(last_error));
    return builder.replace(0, 2, "ComponentHealth{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<ComponentHealth, Builder> {
    public boolean healthy;

    public String last_error;

    public Builder() {
      // These are exactly the values encode omits. A decoded message with both fields absent
      // therefore equals one built without calling any setter.
      healthy = false;
      last_error = "";
    }

    /**
     * Whether the Agent is healthy.
     */
    public Builder healthy(boolean healthy) {
      this.healthy = healthy;
      return this;
    }

    /**
     * The last error the Agent met, if any.
     */
    public Builder last_error(String last_error) {
      this.last_error = last_error;
      return this;
    }

    @Override
    public ComponentHealth build() {
      return new ComponentHealth(healthy, last_error, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_ComponentHealth extends ProtoAdapter<ComponentHealth> {
    public ProtoAdapter_ComponentHealth() {
      super(FieldEncoding.LENGTH_DELIMITED, ComponentHealth.class, "type.googleapis.com/galvarix.proto.ComponentHealth", Syntax.PROTO_3, null, "galvarix.proto");
    }

    @Override
    public int encodedSize(ComponentHealth value) {
      int result = 0;
      // false and "" are the proto3 identities and are not written. For example, healthy true with
      // last_error "disk full" gives 2 bytes for tag 1 and 1 + 1 + 9 = 11 for tag 2, 13 in all,
      // plus any unknown bytes.
      if (!Objects.equals(value.healthy, false)) result += ProtoAdapter.BOOL.encodedSizeWithTag(1, value.healthy);
      if (!Objects.equals(value.last_error, "")) result += ProtoAdapter.STRING.encodedSizeWithTag(2, value.last_error);
      result += value.unknownFields().size();
      return result;
    }

    @Override
    public void encode(ProtoWriter writer, ComponentHealth value) throws IOException {
      if (!Objects.equals(value.healthy, false)) ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.healthy);
      if (!Objects.equals(value.last_error, "")) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.last_error);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public void encode(ReverseProtoWriter writer, ComponentHealth value) throws IOException {
      // The reverse writer fills from the end, so unknown fields go first and tags run down; the
      // bytes match the forward encode.
      writer.writeBytes(value.unknownFields());
      if (!Objects.equals(value.last_error, "")) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.last_error);
      if (!Objects.equals(value.healthy, false)) ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.healthy);
    }

    @Override
    public ComponentHealth decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // A repeated tag overwrites the earlier value. Any other tag number, such as 3, goes
          // through readUnknownField and is kept.
          case 1: builder.healthy(ProtoAdapter.BOOL.decode(reader)); break;
          case 2: builder.last_error(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      // The token from beginMessage closes this message's scope and returns the unknown bytes
      // gathered in the loop. They must be added before build so that the result carries them.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public ComponentHealth redact(ComponentHealth value) {
      // Both known fields are kept unchanged; only the unknown fields are dropped.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
