/*
 * An immutable message with one bytes field, new_instance_uid, as tag 1. It is never null: the
 * Builder starts it at ByteString.EMPTY, and the constructor throws if given null. The adapter
 * writes the field only when it is non-empty. A decode of bytes without tag 1 leaves it at EMPTY,
 * so an empty uid and an absent one read back the same. Unknown tags are kept and written again
 * after the known field.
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
 * A new identification that the Server offers to the Agent.
 */
public final class AgentIdentification extends Message<AgentIdentification, AgentIdentification.Builder> {
  public static final ProtoAdapter<AgentIdentification> ADAPTER = new ProtoAdapter_AgentIdentification();

  private static final long serialVersionUID = 0L;

  /**
   * The instance_uid the Agent uses from now on.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#BYTES",
      label = WireField.Label.OMIT_IDENTITY,
      jsonName = "newInstanceUid"
  )
  public final ByteString new_instance_uid;

  public AgentIdentification(ByteString new_instance_uid) {
    this(new_instance_uid, ByteString.EMPTY);
  }

  public AgentIdentification(ByteString new_instance_uid, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    // Builder.new_instance_uid(null) is accepted, but build() then ends here with
    // IllegalArgumentException.
    if (new_instance_uid == null) {
      throw new IllegalArgumentException("new_instance_uid == null");
    }
    this.new_instance_uid = new_instance_uid;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    // ByteString values cannot be changed, so the Builder can share this one directly.
    builder.new_instance_uid = new_instance_uid;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof AgentIdentification)) return false;
    AgentIdentification o = (AgentIdentification) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(new_instance_uid, o.new_instance_uid);
  }

  @Override
  public int hashCode() {
    // 0 means not yet computed; the null branch below never fires for a built instance because the
    // constructor rejects null.
    int result = super.hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (new_instance_uid != null ? new_instance_uid.hashCode() : 0);
      super.hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (new_instance_uid != null) builder.append(", new_instance_uid=").append(new_instance_uid);
    return builder.replace(0, 2, "AgentIdentification{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<AgentIdentification, Builder> {
    public ByteString new_instance_uid;

    public Builder() {
      // Starting at EMPTY means a Builder that never sets the field still builds without the null
      // check firing.
      new_instance_uid = ByteString.EMPTY;
    }

    /**
     * The instance_uid the Agent uses from now on.
     */
    public Builder new_instance_uid(ByteString new_instance_uid) {
      this.new_instance_uid = new_instance_uid;
      return this;
    }

    @Override
    public AgentIdentification build() {
      return new AgentIdentification(new_instance_uid, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_AgentIdentification extends ProtoAdapter<AgentIdentification> {
    public ProtoAdapter_AgentIdentification() {
      super(FieldEncoding.LENGTH_DELIMITED, AgentIdentification.class, "type.googleapis.com/galvarix.proto.AgentIdentification", Syntax.PROTO_3, null, "galvarix.proto");
    }

    @Override
    public int encodedSize(AgentIdentification value) {
      int result = 0;
      // Empty bytes count as the default and take 0 bytes. A 16-byte uid takes 1 tag byte, 1
      // length byte and 16 data bytes, so 18 in all.
      if (!Objects.equals(value.new_instance_uid, ByteString.EMPTY)) result += ProtoAdapter.BYTES.encodedSizeWithTag(1, value.new_instance_uid);
      result += value.unknownFields().size();
      return result;
    }

    @Override
    public void encode(ProtoWriter writer, AgentIdentification value) throws IOException {
      // This uses the same EMPTY test as encodedSize, so the size it predicts and the bytes
      // actually written agree.
      if (!Objects.equals(value.new_instance_uid, ByteString.EMPTY)) ProtoAdapter.BYTES.encodeWithTag(writer, 1, value.new_instance_uid);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public void encode(ReverseProtoWriter writer, AgentIdentification value) throws IOException {
      // The reverse writer fills from the end, so unknown fields go first and tags run down; the
      // bytes match the forward encode.
      writer.writeBytes(value.unknownFields());
      if (!Objects.equals(value.new_instance_uid, ByteString.EMPTY)) ProtoAdapter.BYTES.encodeWithTag(writer, 1, value.new_instance_uid);
    }

    @Override
    public AgentIdentification decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // If tag 1 appears more than once, the last value read replaces the earlier ones.
          case 1: builder.new_instance_uid(ProtoAdapter.BYTES.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public AgentIdentification redact(AgentIdentification value) {
      Builder builder = value.newBuilder();
      // The uid itself is kept; only the unknown fields are removed.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
