/*
 * Wraps one command type for the Agent and converts it to and from the protobuf wire format. The
 * only known command, Restart, is also the proto3 default. A message holding it therefore writes
 * no bytes for tag 1, and decoding an empty message yields Restart again. A command number this
 * build does not know survives a decode and re-encode as an unknown field instead of being
 * dropped. type is never null, because the constructor rejects null.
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
 * A command that the Server gives the Agent.
 */
public final class ServerToAgentCommand extends Message<ServerToAgentCommand, ServerToAgentCommand.Builder> {
  /**
   * Handed to the Message constructor, so every instance encodes and decodes through this adapter.
   */
  public static final ProtoAdapter<ServerToAgentCommand> ADAPTER = new ProtoAdapter_ServerToAgentCommand();

  private static final long serialVersionUID = 0L;

  /**
   * The command to carry out.
   */
  @WireField(
      tag = 1,
      adapter = "galvarix.proto.ServerToAgentCommandType#ADAPTER",
      label = WireField.Label.OMIT_IDENTITY
  )
  public final ServerToAgentCommandType type;

  public ServerToAgentCommand(ServerToAgentCommandType type) {
    this(type, ByteString.EMPTY);
  }

  public ServerToAgentCommand(ServerToAgentCommandType type, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    // Calling Builder.type(null) and then build ends here with IllegalArgumentException, so no
    // instance ever holds a null type.
    if (type == null) {
      throw new IllegalArgumentException("type == null");
    }
    this.type = type;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.type = type;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof ServerToAgentCommand)) return false;
    ServerToAgentCommand o = (ServerToAgentCommand) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(type, o.type);
  }

  @Override
  public int hashCode() {
    // A hash of 0 doubles as not computed yet, so the value is worked out once and then written
    // back to the base class field.
    int result = super.hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (type != null ? type.hashCode() : 0);
      super.hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // type is never null after construction, so this part is always present and the replace below
    // always finds the leading ", " to swap for the class name.
    if (type != null) builder.append(", type=").append(type);
    return builder.replace(0, 2, "ServerToAgentCommand{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<ServerToAgentCommand, Builder> {
    public ServerToAgentCommandType type;

    public Builder() {
      // Starting at Restart matches the wire default, so a decoded message without tag 1 ends up
      // with type Restart.
      type = ServerToAgentCommandType.ServerToAgentCommandType_Restart;
    }

    /**
     * The command to carry out.
     */
    public Builder type(ServerToAgentCommandType type) {
      this.type = type;
      return this;
    }

    @Override
    public ServerToAgentCommand build() {
      return new ServerToAgentCommand(type, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_ServerToAgentCommand extends ProtoAdapter<ServerToAgentCommand> {
    public ProtoAdapter_ServerToAgentCommand() {
      super(FieldEncoding.LENGTH_DELIMITED, ServerToAgentCommand.class, "type.googleapis.com/galvarix.proto.ServerToAgentCommand", Syntax.PROTO_3, null, "galvarix.proto");
    }

    @Override
    public int encodedSize(ServerToAgentCommand value) {
      int result = 0;
      // Restart is both the only constant and the identity, so this test is false for every
      // instance. The size is therefore just the byte count of the unknown fields, which is where
      // a kept unknown command number sits.
      if (!Objects.equals(value.type, ServerToAgentCommandType.ServerToAgentCommandType_Restart)) result += ServerToAgentCommandType.ADAPTER.encodedSizeWithTag(1, value.type);
      result += value.unknownFields().size();
      return result;
    }

    @Override
    public void encode(ProtoWriter writer, ServerToAgentCommand value) throws IOException {
      if (!Objects.equals(value.type, ServerToAgentCommandType.ServerToAgentCommandType_Restart)) ServerToAgentCommandType.ADAPTER.encodeWithTag(writer, 1, value.type);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public void encode(ReverseProtoWriter writer, ServerToAgentCommand value) throws IOException {
      // The reverse writer fills from the end, so unknown fields go first and tags run down; the
      // bytes match the forward encode.
      writer.writeBytes(value.unknownFields());
      if (!Objects.equals(value.type, ServerToAgentCommandType.ServerToAgentCommandType_Restart)) ServerToAgentCommandType.ADAPTER.encodeWithTag(writer, 1, value.type);
    }

    @Override
    public ServerToAgentCommand decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Tag 1 holds a varint enum number; if it repeats, the last readable value wins in the
      // builder.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: {
            try {
              builder.type(ServerToAgentCommandType.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              // A number this build does not know is kept as an unknown varint, so re-encoding
              // keeps it.
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public ServerToAgentCommand redact(ServerToAgentCommand value) {
      // Clearing unknown fields also drops any unrecognised command number kept by decode, so type
      // stays at what the builder held, Restart by default.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
