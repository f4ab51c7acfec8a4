/*
 * An empty message that only carries unknown fields. Two instances are equal exactly when their
 * unknown field bytes match, so all freshly built instances are equal. The adapter's encoded form
 * is nothing but those unknown bytes, so a new instance encodes to zero bytes. On decode every tag
 * that is read is kept as unknown.
 */
package galvarix.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.ReverseProtoWriter;
import com.squareup.wire.Syntax;

import java.io.IOException;

import okio.ByteString;

/**
 * Sent by the Agent as it disconnects; it has no fields, its presence is the signal.
 */
public final class AgentDisconnect extends Message<AgentDisconnect, AgentDisconnect.Builder> {
  public static final ProtoAdapter<AgentDisconnect> ADAPTER = new ProtoAdapter_AgentDisconnect();

  private static final long serialVersionUID = 0L;

  public AgentDisconnect() {
    // With empty unknown fields there is nothing to encode; the payload is zero bytes.
    this(ByteString.EMPTY);
  }

  public AgentDisconnect(ByteString unknownFields) {
    super(ADAPTER, unknownFields);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof AgentDisconnect)) return false;
    // No declared fields exist, so unknown fields are the only thing to compare.
    return unknownFields().equals(((AgentDisconnect) other).unknownFields());
  }

  @Override
  public int hashCode() {
    // The hash comes from the unknown fields alone and is cached once it is non-zero.
    int result = super.hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      super.hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // The builder is empty, so replace() inserts the type name at index 0 and the text is always
    // "AgentDisconnect{}".
    return builder.replace(0, 2, "AgentDisconnect{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<AgentDisconnect, Builder> {
    public Builder() {
    }

    @Override
    public AgentDisconnect build() {
      return new AgentDisconnect(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_AgentDisconnect extends ProtoAdapter<AgentDisconnect> {
    public ProtoAdapter_AgentDisconnect() {
      super(FieldEncoding.LENGTH_DELIMITED, AgentDisconnect.class, "type.googleapis.com/galvarix.proto.AgentDisconnect", Syntax.PROTO_3, null, "galvarix.proto");
    }

    @Override
    public int encodedSize(AgentDisconnect value) {
      int result = 0;
      // The size is just the length of the kept unknown bytes.
      result += value.unknownFields().size();
      return result;
    }

    @Override
    public void encode(ProtoWriter writer, AgentDisconnect value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public void encode(ReverseProtoWriter writer, AgentDisconnect value) throws IOException {
      // The reverse writer fills from the end, so unknown fields go first and tags run down; the
      // bytes match the forward encode.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public AgentDisconnect decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // There is no known tag, so every field read lands here and is preserved as unknown.
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public AgentDisconnect redact(AgentDisconnect value) {
      Builder builder = value.newBuilder();
      // Redaction drops the unknown fields, which leaves an instance equal to a new
      // AgentDisconnect().
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
