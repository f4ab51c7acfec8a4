/*
 * Holds one server-to-agent message as an immutable proto3 value and converts it to and from the
 * protobuf wire format. Callers assemble instances through Builder, whose build() hands every
 * field plus any buffered unknown bytes to the full constructor; newBuilder() goes the other way
 * for copy-and-modify. The nested adapter, exposed as ADAPTER, sizes and writes a message while
 * skipping every field that still holds its default (empty bytes, zero or null). It also reads
 * tags back into a fresh Builder and produces redacted copies. Unknown fields seen while decoding
 * are carried through the builder into the message and written back out on encode, so unrecognized
 * tags survive a round trip.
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
 * Represents a message from an GalvaRix Server to an GalvaRix Client.
 */
public final class ServerToAgent extends Message<ServerToAgent, ServerToAgent.Builder> {
  /**
   * Pinned to 0 so Java serialization does not derive a version from the class shape; changing it
   * stops previously serialized instances from being read back.
   */
  private static final long serialVersionUID = 0L;

  /**
   * The single adapter handed to Message by the constructor and used for every size, encode,
   * decode and redact call on this type.
   */
  public static final ProtoAdapter<ServerToAgent> ADAPTER = new ProtoAdapter_ServerToAgent();

  /**
   * Opaque byte array that identifies the agent.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#BYTES",
      label = WireField.Label.OMIT_IDENTITY,
      jsonName = "instanceUid"
  )
  public final ByteString instance_uid;

  /**
   * Optional ServerErrorResponse.
   */
  @WireField(
      tag = 2,
      adapter = "galvarix.proto.ServerErrorResponse#ADAPTER",
      label = WireField.Label.OMIT_IDENTITY,
      jsonName = "errorResponse"
  )
  public final ServerErrorResponse error_response;

  /**
   * Remote configuration offered to the Agent.
   */
  @WireField(
      tag = 3,
      adapter = "galvarix.proto.AgentRemoteConfig#ADAPTER",
      label = WireField.Label.OMIT_IDENTITY,
      jsonName = "remoteConfig"
  )
  public final AgentRemoteConfig remote_config;

  /**
   * Connection settings offered to the Agent.
   */
  @WireField(
      tag = 4,
      adapter = "galvarix.proto.ConnectionSettingsOffers#ADAPTER",
      label = WireField.Label.OMIT_IDENTITY,
      jsonName = "connectionSettings"
  )
  public final ConnectionSettingsOffers connection_settings;

  /**
   * Packages available
   */
  @WireField(
      tag = 5,
      adapter = "galvarix.proto.PackagesAvailable#ADAPTER",
      label = WireField.Label.OMIT_IDENTITY,
      jsonName = "packagesAvailable"
  )
  public final PackagesAvailable packages_available;

  /**
   * Bit mask of flags.
   */
  @WireField(
      tag = 6,
      adapter = "com.squareup.wire.ProtoAdapter#UINT64",
      label = WireField.Label.OMIT_IDENTITY
  )
  public final long flags;

  /**
   * Bit mask of the Server's capabilities.
   */
  @WireField(
      tag = 7,
      adapter = "com.squareup.wire.ProtoAdapter#UINT64",
      label = WireField.Label.OMIT_IDENTITY
  )
  public final long capabilities;

  /**
   * New agent identification offered by the Server.
   */
  @WireField(
      tag = 8,
      adapter = "galvarix.proto.AgentIdentification#ADAPTER",
      label = WireField.Label.OMIT_IDENTITY,
      jsonName = "agentIdentification"
  )
  public final AgentIdentification agent_identification;

  /**
   * Server communication commands to the Agent.
   */
  @WireField(
      tag = 9,
      adapter = "galvarix.proto.ServerToAgentCommand#ADAPTER",
      label = WireField.Label.OMIT_IDENTITY
  )
  public final ServerToAgentCommand command;

  /**
   * Custom capabilities supported by server.
   */
  @WireField(
      tag = 10,
      adapter = "galvarix.proto.CustomCapabilities#ADAPTER",
      label = WireField.Label.OMIT_IDENTITY,
      jsonName = "customCapabilities"
  )
  public final CustomCapabilities custom_capabilities;

  /**
   * Custom message to send to the Agent.
   */
  @WireField(
      tag = 11,
      adapter = "galvarix.proto.CustomMessage#ADAPTER",
      label = WireField.Label.OMIT_IDENTITY,
      jsonName = "customMessage"
  )
  public final CustomMessage custom_message;

  /**
   * For callers with no unknown fields to keep: it supplies ByteString.EMPTY for them and
   * delegates, so the null check on instance_uid still applies.
   */
  public ServerToAgent(ByteString instance_uid, ServerErrorResponse error_response,
      AgentRemoteConfig remote_config, ConnectionSettingsOffers connection_settings,
      PackagesAvailable packages_available, long flags, long capabilities,
      AgentIdentification agent_identification, ServerToAgentCommand command,
      CustomCapabilities custom_capabilities, CustomMessage custom_message) {
    this(instance_uid, error_response, remote_config, connection_settings, packages_available, flags, capabilities, agent_identification, command, custom_capabilities, custom_message, ByteString.EMPTY);
  }

  /**
   * Full constructor used by Builder.build(). Only instance_uid is checked, because the
   * message-typed fields may be null to mean absent and flags and capabilities are primitives.
   * ByteString.EMPTY is the proto3 default for instance_uid, so a caller that wants it unset
   * passes that value rather than null.
   */
  public ServerToAgent(ByteString instance_uid, ServerErrorResponse error_response,
      AgentRemoteConfig remote_config, ConnectionSettingsOffers connection_settings,
      PackagesAvailable packages_available, long flags, long capabilities,
      AgentIdentification agent_identification, ServerToAgentCommand command,
      CustomCapabilities custom_capabilities, CustomMessage custom_message, ByteString unknownFields) {
    // The super call must come before any field assignment; the base class keeps the unknown bytes
    // that unknownFields(), encode and equals read later.
    super(ADAPTER, unknownFields);
    if (instance_uid == null) {
      throw new IllegalArgumentException("instance_uid == null");
    }
    this.instance_uid = instance_uid;
    this.error_response = error_response;
    this.remote_config = remote_config;
    this.connection_settings = connection_settings;
    this.packages_available = packages_available;
    this.flags = flags;
    this.capabilities = capabilities;
    this.agent_identification = agent_identification;
    this.command = command;
    this.custom_capabilities = custom_capabilities;
    this.custom_message = custom_message;
  }

  /**
   * Copies every field and the retained unknown bytes into a new Builder, so calling build() on an
   * untouched result yields a message equal to this one. Changes to the builder never reach this
   * instance, because its fields are final.
   */
  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.instance_uid = instance_uid;
    builder.error_response = error_response;
    builder.remote_config = remote_config;
    builder.connection_settings = connection_settings;
    builder.packages_available = packages_available;
    builder.flags = flags;
    builder.capabilities = capabilities;
    builder.agent_identification = agent_identification;
    builder.command = command;
    builder.custom_capabilities = custom_capabilities;
    builder.custom_message = custom_message;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  /**
   * Value equality over the unknown bytes plus all eleven declared fields, so two messages that
   * differ only in unknown fields are unequal. Internal.equals tolerates null message fields, and
   * the long fields are boxed before comparison.
   */
  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof ServerToAgent)) return false;
    ServerToAgent o = (ServerToAgent) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(instance_uid, o.instance_uid)
        && Internal.equals(error_response, o.error_response)
        && Internal.equals(remote_config, o.remote_config)
        && Internal.equals(connection_settings, o.connection_settings)
        && Internal.equals(packages_available, o.packages_available)
        && Internal.equals(flags, o.flags)
        && Internal.equals(capabilities, o.capabilities)
        && Internal.equals(agent_identification, o.agent_identification)
        && Internal.equals(command, o.command)
        && Internal.equals(custom_capabilities, o.custom_capabilities)
        && Internal.equals(custom_message, o.custom_message);
  }

  /**
   * The hash is computed lazily and cached in the base-class field, where 0 means "not yet
   * computed". A message whose hash is exactly 0 is therefore recomputed on each call, which gives
   * the same answer because the fields are immutable. Each step folds result * 37 + fieldHash; for
   * example, a running 5 followed by a field hash of 2 gives 187. Null message fields contribute
   * 0.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (instance_uid != null ? instance_uid.hashCode() : 0);
      result = result * 37 + (error_response != null ? error_response.hashCode() : 0);
      result = result * 37 + (remote_config != null ? remote_config.hashCode() : 0);
      result = result * 37 + (connection_settings != null ? connection_settings.hashCode() : 0);
      result = result * 37 + (packages_available != null ? packages_available.hashCode() : 0);
      result = result * 37 + Long.hashCode(flags);
      result = result * 37 + Long.hashCode(capabilities);
      result = result * 37 + (agent_identification != null ? agent_identification.hashCode() : 0);
      result = result * 37 + (command != null ? command.hashCode() : 0);
      result = result * 37 + (custom_capabilities != null ? custom_capabilities.hashCode() : 0);
      result = result * 37 + (custom_message != null ? custom_message.hashCode() : 0);
      super.hashCode = result;
    }
    return result;
  }

  /**
   * Each entry is prefixed with ", ". Null message fields are left out, but instance_uid, flags
   * and capabilities always appear, so a default message prints as ServerToAgent{instance_uid=...,
   * flags=0, capabilities=0}. Flags and capabilities print as signed longs, so a uint64 value
   * above Long.MAX_VALUE shows as negative.
   */
  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (instance_uid != null) builder.append(", instance_uid=").append(instance_uid);
    if (error_response != null) builder.append(", error_response=").append(error_response);
    if (remote_config != null) builder.append(", remote_config=").append(remote_config);
    if (connection_settings != null) builder.append(", connection_settings=").append(connection_settings);
    if (packages_available != null) builder.append(", packages_available=").append(packages_available);
    builder.append(", flags=").append(flags);
    builder.append(", capabilities=").append(capabilities);
    if (agent_identification != null) builder.append(", agent_identification=").append(agent_identification);
    if (command != null) builder.append(", command=").append(command);
    if (custom_capabilities != null) builder.append(", custom_capabilities=").append(custom_capabilities);
    if (custom_message != null) builder.append(", custom_message=").append(custom_message);
    // Replacing the first two characters swaps the leading ", " of the first entry for the class
    // name and brace. There is always at least one entry to trim, because flags and capabilities
    // are appended unconditionally.
    return builder.replace(0, 2, "ServerToAgent{").append('}').toString();
  }

  /**
   * Mutable accumulator used both by callers and by decode. Its public fields and setters accept
   * any value, including null, and nothing is checked until build().
   */
  public static final class Builder extends Message.Builder<ServerToAgent, Builder> {
    public ByteString instance_uid;

    public ServerErrorResponse error_response;

    public AgentRemoteConfig remote_config;

    public ConnectionSettingsOffers connection_settings;

    public PackagesAvailable packages_available;

    public long flags;

    public long capabilities;

    public AgentIdentification agent_identification;

    public ServerToAgentCommand command;

    public CustomCapabilities custom_capabilities;

    public CustomMessage custom_message;

    /**
     * Starts from the proto3 defaults, so a builder nobody touches produces a message that encodes
     * to zero bytes; the message-typed fields stay null, meaning absent.
     */
    public Builder() {
      instance_uid = ByteString.EMPTY;
      flags = 0L;
      capabilities = 0L;
    }

    /**
     * Opaque byte array that identifies the agent.
     */
    public Builder instance_uid(ByteString instance_uid) {
      // Null is accepted here but makes build() throw IllegalArgumentException; pass
      // ByteString.EMPTY to leave the identifier unset.
      this.instance_uid = instance_uid;
      return this;
    }

    /**
     * Optional ServerErrorResponse.
     */
    public Builder error_response(ServerErrorResponse error_response) {
      this.error_response = error_response;
      return this;
    }

    /**
     * Remote configuration offered to the Agent.
     */
    public Builder remote_config(AgentRemoteConfig remote_config) {
      this.remote_config = remote_config;
      return this;
    }

    /**
     * Connection settings offered to the Agent.
     */
    public Builder connection_settings(ConnectionSettingsOffers connection_settings) {
      this.connection_settings = connection_settings;
      return this;
    }

    /**
     * Packages available
     */
    public Builder packages_available(PackagesAvailable packages_available) {
      this.packages_available = packages_available;
      return this;
    }

    /**
     * Bit mask of flags.
     */
    public Builder flags(long flags) {
      // Held as a signed long: a uint64 with the top bit set is stored as a negative number and
      // round-trips unchanged through encode and decode.
      this.flags = flags;
      return this;
    }

    /**
     * Bit mask of the Server's capabilities.
     */
    public Builder capabilities(long capabilities) {
      this.capabilities = capabilities;
      return this;
    }

    /**
     * New agent identification offered by the Server.
     */
    public Builder agent_identification(AgentIdentification agent_identification) {
      this.agent_identification = agent_identification;
      return this;
    }

    /**
     * Server communication commands to the Agent.
     */
    public Builder command(ServerToAgentCommand command) {
      this.command = command;
      return this;
    }

    /**
     * Custom capabilities supported by server.
     */
    public Builder custom_capabilities(CustomCapabilities custom_capabilities) {
      this.custom_capabilities = custom_capabilities;
      return this;
    }

    /**
     * Custom message to send to the Agent.
     */
    public Builder custom_message(CustomMessage custom_message) {
      this.custom_message = custom_message;
      return this;
    }

    /**
     * Passes the unknown bytes gathered through addUnknownFields, from newBuilder() or from
     * decode, into the new message. Throws IllegalArgumentException when instance_uid is null.
     */
    @Override
    public ServerToAgent build() {
      return new ServerToAgent(instance_uid, error_response, remote_config, connection_settings, packages_available, flags, capabilities, agent_identification, command, custom_capabilities, custom_message, super.buildUnknownFields());
    }
  }

  /**
   * LENGTH_DELIMITED makes an enclosing message length-prefix this one when it is nested. The type
   * URL names this message type, and PROTO_3 marks its scalars as having implicit presence.
   */
  private static final class ProtoAdapter_ServerToAgent extends ProtoAdapter<ServerToAgent> {
    public ProtoAdapter_ServerToAgent() {
      super(FieldEncoding.LENGTH_DELIMITED, ServerToAgent.class, "type.googleapis.com/galvarix.proto.ServerToAgent", Syntax.PROTO_3, null, "galvarix.proto");
    }

    /**
     * Must mirror encode exactly, skipping the same fields under the same default checks, or a
     * length prefix written for a nested instance would not match its bytes. Example: a message
     * with only flags = 1 sizes to 2 bytes, one for the tag-6 varint key (6 << 3 = 48, which fits
     * in one byte) and one for the value. A negative flags value needs ten value bytes, giving 11.
     * Unknown bytes count at their raw length because they are copied back verbatim.
     */
    @Override
    public int encodedSize(ServerToAgent value) {
      int result = 0;
      if (!Objects.equals(value.instance_uid, ByteString.EMPTY)) result += ProtoAdapter.BYTES.encodedSizeWithTag(1, value.instance_uid);
      if (!Objects.equals(value.error_response, null)) result += ServerErrorResponse.ADAPTER.encodedSizeWithTag(2, value.error_response);
      if (!Objects.equals(value.remote_config, null)) result += AgentRemoteConfig.ADAPTER.encodedSizeWithTag(3, value.remote_config);
      if (!Objects.equals(value.connection_settings, null)) result += ConnectionSettingsOffers.ADAPTER.encodedSizeWithTag(4, value.connection_settings);
      if (!Objects.equals(value.packages_available, null)) result += PackagesAvailable.ADAPTER.encodedSizeWithTag(5, value.packages_available);
      // Objects.equals boxes both sides to Long, so this is a plain value test against zero. Zero
      // is never written, matching how proto3 treats unset scalars.
      if (!Objects.equals(value.flags, 0L)) result += ProtoAdapter.UINT64.encodedSizeWithTag(6, value.flags);
      if (!Objects.equals(value.capabilities, 0L)) result += ProtoAdapter.UINT64.encodedSizeWithTag(7, value.capabilities);
      if (!Objects.equals(value.agent_identification, null)) result += AgentIdentification.ADAPTER.encodedSizeWithTag(8, value.agent_identification);
      if (!Objects.equals(value.command, null)) result += ServerToAgentCommand.ADAPTER.encodedSizeWithTag(9, value.command);
      if (!Objects.equals(value.custom_capabilities, null)) result += CustomCapabilities.ADAPTER.encodedSizeWithTag(10, value.custom_capabilities);
      if (!Objects.equals(value.custom_message, null)) result += CustomMessage.ADAPTER.encodedSizeWithTag(11, value.custom_message);
      result += value.unknownFields().size();
      return result;
    }

    /**
     * Writes known fields in ascending tag order, then appends the retained unknown bytes after
     * them.
     */
    @Override
    public void encode(ProtoWriter writer, ServerToAgent value) throws IOException {
      if (!Objects.equals(value.instance_uid, ByteString.EMPTY)) ProtoAdapter.BYTES.encodeWithTag(writer, 1, value.instance_uid);
      if (!Objects.equals(value.error_response, null)) ServerErrorResponse.ADAPTER.encodeWithTag(writer, 2, value.error_response);
      if (!Objects.equals(value.remote_config, null)) AgentRemoteConfig.ADAPTER.encodeWithTag(writer, 3, value.remote_config);
      if (!Objects.equals(value.connection_settings, null)) ConnectionSettingsOffers.ADAPTER.encodeWithTag(writer, 4, value.connection_settings);
      if (!Objects.equals(value.packages_available, null)) PackagesAvailable.ADAPTER.encodeWithTag(writer, 5, value.packages_available);
      if (!Objects.equals(value.flags, 0L)) ProtoAdapter.UINT64.encodeWithTag(writer, 6, value.flags);
      if (!Objects.equals(value.capabilities, 0L)) ProtoAdapter.UINT64.encodeWithTag(writer, 7, value.capabilities);
      if (!Objects.equals(value.agent_identification, null)) AgentIdentification.ADAPTER.encodeWithTag(writer, 8, value.agent_identification);
      if (!Objects.equals(value.command, null)) ServerToAgentCommand.ADAPTER.encodeWithTag(writer, 9, value.command);
      if (!Objects.equals(value.custom_capabilities, null)) CustomCapabilities.ADAPTER.encodeWithTag(writer, 10, value.custom_capabilities);
      if (!Objects.equals(value.custom_message, null)) CustomMessage.ADAPTER.encodeWithTag(writer, 11, value.custom_message);
      writer.writeBytes(value.unknownFields());
    }

    /**
     * The reverse writer fills its buffer from the end backwards, so the steps run opposite to the
     * forward encode: unknown bytes first, then tags 11 down to 1. The finished bytes therefore
     * come out in the same order as the forward encode's output; reordering these lines would
     * reorder the serialized fields.
     */
    @Override
    public void encode(ReverseProtoWriter writer, ServerToAgent value) throws IOException {
      writer.writeBytes(value.unknownFields());
      if (!Objects.equals(value.custom_message, null)) CustomMessage.ADAPTER.encodeWithTag(writer, 11, value.custom_message);
      if (!Objects.equals(value.custom_capabilities, null)) CustomCapabilities.ADAPTER.encodeWithTag(writer, 10, value.custom_capabilities);
      if (!Objects.equals(value.command, null)) ServerToAgentCommand.ADAPTER.encodeWithTag(writer, 9, value.command);
      if (!Objects.equals(value.agent_identification, null)) AgentIdentification.ADAPTER.encodeWithTag(writer, 8, value.agent_identification);
      if (!Objects.equals(value.capabilities, 0L)) ProtoAdapter.UINT64.encodeWithTag(writer, 7, value.capabilities);
      if (!Objects.equals(value.flags, 0L)) ProtoAdapter.UINT64.encodeWithTag(writer, 6, value.flags);
      if (!Objects.equals(value.packages_available, null)) PackagesAvailable.ADAPTER.encodeWithTag(writer, 5, value.packages_available);
      if (!Objects.equals(value.connection_settings, null)) ConnectionSettingsOffers.ADAPTER.encodeWithTag(writer, 4, value.connection_settings);
      if (!Objects.equals(value.remote_config, null)) AgentRemoteConfig.ADAPTER.encodeWithTag(writer, 3, value.remote_config);
      if (!Objects.equals(value.error_response, null)) ServerErrorResponse.ADAPTER.encodeWithTag(writer, 2, value.error_response);
      if (!Objects.equals(value.instance_uid, ByteString.EMPTY)) ProtoAdapter.BYTES.encodeWithTag(writer, 1, value.instance_uid);
    }

    /**
     * Reads tags until nextTag returns -1 at the end of the current message. A repeated scalar tag
     * simply overwrites the earlier value in the builder. An unrecognized tag is read by
     * readUnknownField and kept by the reader instead of being discarded.
     */
    @Override
    public ServerToAgent decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token marks where this message began, so endMessageAndGetUnknownFields can close it
      // and return only the unknown bytes read inside it, keeping nested decodes separate.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.instance_uid(ProtoAdapter.BYTES.decode(reader)); break;
          // Passing the builder's current value means a second occurrence of tag 2 is merged into
          // the first rather than replacing it; on the first occurrence that value is null, so the
          // field is decoded fresh. The other message-typed cases work the same way.
          case 2: builder.error_response(Internal.decodeMessageOrMerge(ServerErrorResponse.ADAPTER, reader, builder.error_response)); break;
          case 3: builder.remote_config(Internal.decodeMessageOrMerge(AgentRemoteConfig.ADAPTER, reader, builder.remote_config)); break;
          case 4: builder.connection_settings(Internal.decodeMessageOrMerge(ConnectionSettingsOffers.ADAPTER, reader, builder.connection_settings)); break;
          case 5: builder.packages_available(Internal.decodeMessageOrMerge(PackagesAvailable.ADAPTER, reader, builder.packages_available)); break;
          case 6: builder.flags(ProtoAdapter.UINT64.decode(reader)); break;
          case 7: builder.capabilities(ProtoAdapter.UINT64.decode(reader)); break;
          case 8: builder.agent_identification(Internal.decodeMessageOrMerge(AgentIdentification.ADAPTER, reader, builder.agent_identification)); break;
          case 9: builder.command(Internal.decodeMessageOrMerge(ServerToAgentCommand.ADAPTER, reader, builder.command)); break;
          case 10: builder.custom_capabilities(Internal.decodeMessageOrMerge(CustomCapabilities.ADAPTER, reader, builder.custom_capabilities)); break;
          case 11: builder.custom_message(Internal.decodeMessageOrMerge(CustomMessage.ADAPTER, reader, builder.custom_message)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      // Runs after the loop, so every unknown field read in the message is attached before build()
      // copies the unknown bytes into the new instance.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    /**
     * Produces a copy in which each non-null nested message is replaced by its own adapter's
     * redacted form and all unknown bytes are dropped. instance_uid, flags and capabilities are
     * carried over unchanged because they are not message-typed. The input is left untouched
     * because the work happens on a fresh builder from newBuilder().
     */
    @Override
    public ServerToAgent redact(ServerToAgent value) {
      Builder builder = value.newBuilder();
      if (builder.error_response != null) builder.error_response = ServerErrorResponse.ADAPTER.redact(builder.error_response);
      if (builder.remote_config != null) builder.remote_config = AgentRemoteConfig.ADAPTER.redact(builder.remote_config);
      if (builder.connection_settings != null) builder.connection_settings = ConnectionSettingsOffers.ADAPTER.redact(builder.connection_settings);
      if (builder.packages_available != null) builder.packages_available = PackagesAvailable.ADAPTER.redact(builder.packages_available);
      if (builder.agent_identification != null) builder.agent_identification = AgentIdentification.ADAPTER.redact(builder.agent_identification);
      if (builder.command != null) builder.command = ServerToAgentCommand.ADAPTER.redact(builder.command);
      if (builder.custom_capabilities != null) builder.custom_capabilities = CustomCapabilities.ADAPTER.redact(builder.custom_capabilities);
      if (builder.custom_message != null) builder.custom_message = CustomMessage.ADAPTER.redact(builder.custom_message);
      // Without this, the raw unknown bytes copied in by newBuilder() would pass unchanged into
      // the redacted copy.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
