/*
 * Holds one immutable protobuf message with fifteen fields, along with a mutable Builder and a
 * binary adapter that converts the message to and from proto3 wire bytes. Instances come from the
 * constructors or from setting Builder fields and calling build, which passes the Builder's
 * collected unknown fields to the constructor. ADAPTER is the one codec. encodedSize and both
 * encode methods skip every field that holds its default (empty bytes, 0 or null). decode fills a
 * fresh Builder tag by tag, and redact rebuilds a copy through newBuilder. Unknown tags read while
 * decoding are kept as raw bytes, written back after the known fields, and count in equals and
 * hashCode.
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
 * An AgentToServer message is sent from the Agent to the Server.
 */
public final class AgentToServer extends Message<AgentToServer, AgentToServer.Builder> {
  /**
   * The codec handed to the Message superclass by every constructor call; it is the first static,
   * so it is initialized before any instance can be built.
   */
  public static final ProtoAdapter<AgentToServer> ADAPTER = new ProtoAdapter_AgentToServer();

  /**
   * Pins the Java serialization version so it doesn't drift with the class's computed default; the
   * value 0 carries no meaning of its own.
   */
  private static final long serialVersionUID = 0L;

  /**
   * Identifier of the running instance of the Agent.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#BYTES",
      label = WireField.Label.OMIT_IDENTITY,
      jsonName = "instanceUid"
  )
  public final ByteString instance_uid;

  /**
   * Sequence number of the message sent by the Agent.
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#UINT64",
      label = WireField.Label.OMIT_IDENTITY,
      jsonName = "sequenceNum"
  )
  public final long sequence_num;

  /**
   * Description of the Agent.
   */
  @WireField(
      tag = 3,
      adapter = "galvarix.proto.AgentDescription#ADAPTER",
      label = WireField.Label.OMIT_IDENTITY,
      jsonName = "agentDescription"
  )
  public final AgentDescription agent_description;

  /**
   * Bitmask of capabilities supported by the Agent.
   */
  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#UINT64",
      label = WireField.Label.OMIT_IDENTITY
  )
  public final long capabilities;

  /**
   * The Agent's current health.
   */
  @WireField(
      tag = 5,
      adapter = "galvarix.proto.ComponentHealth#ADAPTER",
      label = WireField.Label.OMIT_IDENTITY
  )
  public final ComponentHealth health;

  /**
   * Effective config reported by the Agent.
   */
  @WireField(
      tag = 6,
      adapter = "galvarix.proto.EffectiveConfig#ADAPTER",
      label = WireField.Label.OMIT_IDENTITY,
      jsonName = "effectiveConfig"
  )
  public final EffectiveConfig effective_config;

  /**
   * Tag 7, a nested message. Null means absent and nothing is written for it, and decode merges
   * repeated occurrences on the wire instead of replacing them.
   */
  @WireField(
      tag = 7,
      adapter = "galvarix.proto.RemoteConfigStatus#ADAPTER",
      label = WireField.Label.OMIT_IDENTITY,
      jsonName = "remoteConfigStatus"
  )
  public final RemoteConfigStatus remote_config_status;

  /**
   * Tag 8, handled like tag 7: omitted when null, merged across repeated occurrences when
   * decoding, and passed through its own adapter by redact.
   */
  @WireField(
      tag = 8,
      adapter = "galvarix.proto.PackageStatuses#ADAPTER",
      label = WireField.Label.OMIT_IDENTITY,
      jsonName = "packageStatuses"
  )
  public final PackageStatuses package_statuses;

  /**
   * Signals that the Agent disconnects from the Server.
   */
  @WireField(
      tag = 9,
      adapter = "galvarix.proto.AgentDisconnect#ADAPTER",
      label = WireField.Label.OMIT_IDENTITY,
      jsonName = "agentDisconnect"
  )
  public final AgentDisconnect agent_disconnect;

  /**
   * A bit field of flags.
   */
  @WireField(
      tag = 10,
      adapter = "com.squareup.wire.ProtoAdapter#UINT64",
      label = WireField.Label.OMIT_IDENTITY
  )
  public final long flags;

  /**
   * Request for connection settings sent by the Agent.
   */
  @WireField(
      tag = 11,
      adapter = "galvarix.proto.ConnectionSettingsRequest#ADAPTER",
      label = WireField.Label.OMIT_IDENTITY,
      jsonName = "connectionSettingsRequest"
  )
  public final ConnectionSettingsRequest connection_settings_request;

  /**
   * Custom capabilities supported by this Agent.
   */
  @WireField(
      tag = 12,
      adapter = "galvarix.proto.CustomCapabilities#ADAPTER",
      label = WireField.Label.OMIT_IDENTITY,
      jsonName = "customCapabilities"
  )
  public final CustomCapabilities custom_capabilities;

  /**
   * A custom message sent by the Agent.
   */
  @WireField(
      tag = 13,
      adapter = "galvarix.proto.CustomMessage#ADAPTER",
      label = WireField.Label.OMIT_IDENTITY,
      jsonName = "customMessage"
  )
  public final CustomMessage custom_message;

  /**
   * Components available on the Agent.
   */
  @WireField(
      tag = 14,
      adapter = "galvarix.proto.AvailableComponents#ADAPTER",
      label = WireField.Label.OMIT_IDENTITY,
      jsonName = "availableComponents"
  )
  public final AvailableComponents available_components;

  /**
   * Status of the connection settings.
   */
  @WireField(
      tag = 15,
      adapter = "galvarix.proto.ConnectionSettingsStatus#ADAPTER",
      label = WireField.Label.OMIT_IDENTITY,
      jsonName = "connectionSettingsStatus"
  )
  public final ConnectionSettingsStatus connection_settings_status;

  /**
   * Convenience constructor for callers with no unknown fields to carry. It delegates with
   * ByteString.EMPTY, so the same null check on instance_uid applies.
   */
  public AgentToServer(ByteString instance_uid, long sequence_num,
      AgentDescription agent_description, long capabilities, ComponentHealth health,
      EffectiveConfig effective_config, RemoteConfigStatus remote_config_status,
      PackageStatuses package_statuses, AgentDisconnect agent_disconnect, long flags,
      ConnectionSettingsRequest connection_settings_request,
      CustomCapabilities custom_capabilities, CustomMessage custom_message,
      AvailableComponents available_components,
      ConnectionSettingsStatus connection_settings_status) {
    this(instance_uid, sequence_num, agent_description, capabilities, health, effective_config, remote_config_status, package_statuses, agent_disconnect, flags, connection_settings_request, custom_capabilities, custom_message, available_components, connection_settings_status, ByteString.EMPTY);
  }

  /**
   * Primary constructor, reached by build() and so also by decode. Nested messages and the
   * unknown-field bytes are stored by reference, and any message-typed argument may be null to
   * mean absent. Only instance_uid is checked: null throws IllegalArgumentException before any
   * field is assigned, so a Builder whose instance_uid was set to null fails in build().
   */
  public AgentToServer(ByteString instance_uid, long sequence_num,
      AgentDescription agent_description, long capabilities, ComponentHealth health,
      EffectiveConfig effective_config, RemoteConfigStatus remote_config_status,
      PackageStatuses package_statuses, AgentDisconnect agent_disconnect, long flags,
      ConnectionSettingsRequest connection_settings_request,
      CustomCapabilities custom_capabilities, CustomMessage custom_message,
      AvailableComponents available_components,
      ConnectionSettingsStatus connection_settings_status, ByteString unknownFields) {
    // The superclass keeps the adapter and the unknown-field bytes, and unknownFields() later
    // returns those bytes for encoding, equals and hashCode.
    super(ADAPTER, unknownFields);
    // An absent uid is represented by an empty ByteString, not null, matching both the Builder
    // default and the test the encoder uses to skip tag 1.
    if (instance_uid == null) {
      throw new IllegalArgumentException("instance_uid == null");
    }
    this.instance_uid = instance_uid;
    this.sequence_num = sequence_num;
    this.agent_description = agent_description;
    this.capabilities = capabilities;
    this.health = health;
    this.effective_config = effective_config;
    this.remote_config_status = remote_config_status;
    this.package_statuses = package_statuses;
    this.agent_disconnect = agent_disconnect;
    this.flags = flags;
    this.connection_settings_request = connection_settings_request;
    this.custom_capabilities = custom_capabilities;
    this.custom_message = custom_message;
    this.available_components = available_components;
    this.connection_settings_status = connection_settings_status;
  }

  /**
   * Copies every field into a fresh Builder so a caller can change a few values and build a new
   * message while this one stays as it is; redact depends on this copy.
   */
  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.instance_uid = instance_uid;
    builder.sequence_num = sequence_num;
    builder.agent_description = agent_description;
    builder.capabilities = capabilities;
    builder.health = health;
    builder.effective_config = effective_config;
    builder.remote_config_status = remote_config_status;
    builder.package_statuses = package_statuses;
    builder.agent_disconnect = agent_disconnect;
    builder.flags = flags;
    builder.connection_settings_request = connection_settings_request;
    builder.custom_capabilities = custom_capabilities;
    builder.custom_message = custom_message;
    builder.available_components = available_components;
    builder.connection_settings_status = connection_settings_status;
    // Unknown fields are carried over too, so a message rebuilt from this Builder still re-encodes
    // tags this class doesn't recognise.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  /**
   * Value equality over all fifteen fields plus the unknown-field bytes. Scalars carry no presence
   * bit, so a message built with sequence_num 0 equals one decoded from bytes that lack tag 2.
   * Unknown fields are compared first, so two messages that differ only in unrecognised tags are
   * unequal.
   */
  @Override
  public boolean equals(Object other) {
    // Identity shortcut; the instanceof test that follows also returns false for null.
    if (other == this) return true;
    if (!(other instanceof AgentToServer)) return false;
    AgentToServer o = (AgentToServer) other;
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(instance_uid, o.instance_uid)
        && Internal.equals(sequence_num, o.sequence_num)
        && Internal.equals(agent_description, o.agent_description)
        && Internal.equals(capabilities, o.capabilities)
        && Internal.equals(health, o.health)
        && Internal.equals(effective_config, o.effective_config)
        && Internal.equals(remote_config_status, o.remote_config_status)
        && Internal.equals(package_statuses, o.package_statuses)
        && Internal.equals(agent_disconnect, o.agent_disconnect)
        && Internal.equals(flags, o.flags)
        && Internal.equals(connection_settings_request, o.connection_settings_request)
        && Internal.equals(custom_capabilities, o.custom_capabilities)
        && Internal.equals(custom_message, o.custom_message)
        && Internal.equals(available_components, o.available_components)
        && Internal.equals(connection_settings_status, o.connection_settings_status);
  }

  /**
   * Computes the hash once and caches it in the superclass field, using 0 as the "not yet
   * computed" marker. A message whose hash happens to come out as 0 is recomputed on every call.
   * Null message fields contribute 0.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode;
    // Concurrent callers may each compute and store the result, but since every field is final
    // they all store the same number.
    if (result == 0) {
      result = unknownFields().hashCode();
      // Each step multiplies the running value by 37 and adds one field's hash. For example, a
      // running result of 5 and a uid hash of 2 give 5*37+2 = 187; int overflow just wraps.
      result = result * 37 + (instance_uid != null ? instance_uid.hashCode() : 0);
      result = result * 37 + Long.hashCode(sequence_num);
      result = result * 37 + (agent_description != null ? agent_description.hashCode() : 0);
      result = result * 37 + Long.hashCode(capabilities);
      result = result * 37 + (health != null ? health.hashCode() : 0);
      result = result * 37 + (effective_config != null ? effective_config.hashCode() : 0);
      result = result * 37 + (remote_config_status != null ? remote_config_status.hashCode() : 0);
      result = result * 37 + (package_statuses != null ? package_statuses.hashCode() : 0);
      result = result * 37 + (agent_disconnect != null ? agent_disconnect.hashCode() : 0);
      result = result * 37 + Long.hashCode(flags);
      result = result * 37 + (connection_settings_request != null ? connection_settings_request.hashCode() : 0);
      result = result * 37 + (custom_capabilities != null ? custom_capabilities.hashCode() : 0);
      result = result * 37 + (custom_message != null ? custom_message.hashCode() : 0);
      result = result * 37 + (available_components != null ? available_components.hashCode() : 0);
      result = result * 37 + (connection_settings_status != null ? connection_settings_status.hashCode() : 0);
      super.hashCode = result;
    }
    return result;
  }

  /**
   * Builds a readable form by writing each part with a leading comma and space, then swapping the
   * first two characters for the type name and an opening brace. With only sequence_num 7 set, the
   * text reads AgentToServer{instance_uid=..., sequence_num=7, capabilities=0, flags=0}: the three
   * long fields always print, and message fields print only when non-null.
   */
  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (instance_uid != null) builder.append(", instance_uid=").append(instance_uid);
    builder.append(", sequence_num=").append(sequence_num);
    if (agent_description != null) builder.append(", agent_description=").append(agent_description);
    builder.append(", capabilities=").append(capabilities);
    if (health != null) builder.append(", health=").append(health);
    if (effective_config != null) builder.append(", effective_config=").append(effective_config);
    if (remote_config_status != null) builder.append(", remote_config_status=").append(remote_config_status);
    if (package_statuses != null) builder.append(", package_statuses=").append(package_statuses);
    if (agent_disconnect != null) builder.append(", agent_disconnect=").append(agent_disconnect);
    builder.append(", flags=").append(flags);
    if (connection_settings_request != null) builder.append(", connection_settings_request=").append(connection_settings_request);
    if (custom_capabilities != null) builder.append(", custom_capabilities=").append(custom_capabilities);
    if (custom_message != null) builder.append(", custom_message=").append(custom_message);
    if (available_components != null) builder.append(", available_components=").append(available_components);
    if (connection_settings_status != null) builder.append(", connection_settings_status=").append(connection_settings_status);
    // The constructor guarantees instance_uid is non-null, so the buffer always begins with the
    // two characters this replace removes.
    return builder.replace(0, 2, "AgentToServer{").append('}').toString();
  }

  /**
   * Mutable accumulator used by callers and by decode. Its public fields start at the same
   * defaults the encoder omits, so an untouched Builder with no unknown fields builds a message
   * that encodes to zero bytes. Setters don't validate and return this for chaining, and each
   * build() call constructs a new immutable message.
   */
  public static final class Builder extends Message.Builder<AgentToServer, Builder> {
    /**
     * Starts empty rather than null because the constructor rejects null here; setting it to null
     * through the setter makes build() throw.
     */
    public ByteString instance_uid = ByteString.EMPTY;

    /**
     * Longs start at 0, the proto3 default the encoder skips. After a round trip, a value set to 0
     * can't be told apart from one never set.
     */
    public long sequence_num = 0L;

    public AgentDescription agent_description;

    public long capabilities = 0L;

    public ComponentHealth health;

    public EffectiveConfig effective_config;

    public RemoteConfigStatus remote_config_status;

    public PackageStatuses package_statuses;

    public AgentDisconnect agent_disconnect;

    public long flags = 0L;

    public ConnectionSettingsRequest connection_settings_request;

    public CustomCapabilities custom_capabilities;

    public CustomMessage custom_message;

    public AvailableComponents available_components;

    public ConnectionSettingsStatus connection_settings_status;

    /**
     * Stores the reference as given; nothing checks for null until build().
     */
    public Builder instance_uid(ByteString instance_uid) {
      this.instance_uid = instance_uid;
      return this;
    }

    public Builder sequence_num(long sequence_num) {
      this.sequence_num = sequence_num;
      return this;
    }

    public Builder agent_description(AgentDescription agent_description) {
      this.agent_description = agent_description;
      return this;
    }

    public Builder capabilities(long capabilities) {
      this.capabilities = capabilities;
      return this;
    }

    public Builder health(ComponentHealth health) {
      this.health = health;
      return this;
    }

    public Builder effective_config(EffectiveConfig effective_config) {
      this.effective_config = effective_config;
      return this;
    }

    public Builder remote_config_status(RemoteConfigStatus remote_config_status) {
      this.remote_config_status = remote_config_status;
      return this;
    }

    public Builder package_statuses(PackageStatuses package_statuses) {
      this.package_statuses = package_statuses;
      return this;
    }

    public Builder agent_disconnect(AgentDisconnect agent_disconnect) {
      this.agent_disconnect = agent_disconnect;
      return this;
    }

    public Builder flags(long flags) {
      this.flags = flags;
      return this;
    }

    public Builder connection_settings_request(
        ConnectionSettingsRequest connection_settings_request) {
      this.connection_settings_request = connection_settings_request;
      return this;
    }

    public Builder custom_capabilities(CustomCapabilities custom_capabilities) {
      this.custom_capabilities = custom_capabilities;
      return this;
    }

    public Builder custom_message(CustomMessage custom_message) {
      this.custom_message = custom_message;
      return this;
    }

    public Builder available_components(AvailableComponents available_components) {
      this.available_components = available_components;
      return this;
    }

    public Builder connection_settings_status(
        ConnectionSettingsStatus connection_settings_status) {
      this.connection_settings_status = connection_settings_status;
      return this;
    }

    /**
     * Passes along the unknown fields collected through addUnknownFields, which is how decode and
     * newBuilder preserve tags this class doesn't know.
     */
    @Override
    public AgentToServer build() {
      return new AgentToServer(instance_uid, sequence_num, agent_description, capabilities, health, effective_config, remote_config_status, package_statuses, agent_disconnect, flags, connection_settings_request, custom_capabilities, custom_message, available_components, connection_settings_status, super.buildUnknownFields());
    }
  }

  /**
   * Binary codec behind ADAPTER. The superclass is given length-delimited encoding, since this
   * message nested in another is written as a length followed by its bytes, plus the type URL,
   * proto3 syntax and package for identification.
   */
  private static final class ProtoAdapter_AgentToServer extends ProtoAdapter<AgentToServer> {
    public ProtoAdapter_AgentToServer() {
      super(FieldEncoding.LENGTH_DELIMITED, AgentToServer.class, "type.googleapis.com/galvarix.proto.AgentToServer", Syntax.PROTO_3, null, "galvarix.proto");
    }

    /**
     * Must agree byte for byte with both encode methods, because a writer of an enclosing message
     * uses this number as the length prefix. Each field adds nothing at its default and otherwise
     * adds its key plus payload. For example, sequence_num 300 costs one key byte for tag 2 plus
     * two varint bytes, so 3; a negative long treated as UINT64 costs one key byte plus ten varint
     * bytes.
     */
    @Override
    public int encodedSize(AgentToServer value) {
      int result = 0;
      result += Objects.equals(value.instance_uid, ByteString.EMPTY) ? 0 : ProtoAdapter.BYTES.encodedSizeWithTag(1, value.instance_uid);
      // Objects.equals boxes the long and compares it with 0L, so only an exact zero is skipped.
      result += Objects.equals(value.sequence_num, 0L) ? 0 : ProtoAdapter.UINT64.encodedSizeWithTag(2, value.sequence_num);
      result += Objects.equals(value.agent_description, null) ? 0 : AgentDescription.ADAPTER.encodedSizeWithTag(3, value.agent_description);
      result += Objects.equals(value.capabilities, 0L) ? 0 : ProtoAdapter.UINT64.encodedSizeWithTag(4, value.capabilities);
      result += Objects.equals(value.health, null) ? 0 : ComponentHealth.ADAPTER.encodedSizeWithTag(5, value.health);
      result += Objects.equals(value.effective_config, null) ? 0 : EffectiveConfig.ADAPTER.encodedSizeWithTag(6, value.effective_config);
      result += Objects.equals(value.remote_config_status, null) ? 0 : RemoteConfigStatus.ADAPTER.encodedSizeWithTag(7, value.remote_config_status);
      result += Objects.equals(value.package_statuses, null) ? 0 : PackageStatuses.ADAPTER.encodedSizeWithTag(8, value.package_statuses);
      result += Objects.equals(value.agent_disconnect, null) ? 0 : AgentDisconnect.ADAPTER.encodedSizeWithTag(9, value.agent_disconnect);
      result += Objects.equals(value.flags, 0L) ? 0 : ProtoAdapter.UINT64.encodedSizeWithTag(10, value.flags);
      result += Objects.equals(value.connection_settings_request, null) ? 0 : ConnectionSettingsRequest.ADAPTER.encodedSizeWithTag(11, value.connection_settings_request);
      result += Objects.equals(value.custom_capabilities, null) ? 0 : CustomCapabilities.ADAPTER.encodedSizeWithTag(12, value.custom_capabilities);
      result += Objects.equals(value.custom_message, null) ? 0 : CustomMessage.ADAPTER.encodedSizeWithTag(13, value.custom_message);
      result += Objects.equals(value.available_components, null) ? 0 : AvailableComponents.ADAPTER.encodedSizeWithTag(14, value.available_components);
      result += Objects.equals(value.connection_settings_status, null) ? 0 : ConnectionSettingsStatus.ADAPTER.encodedSizeWithTag(15, value.connection_settings_status);
      // Unknown fields are stored already encoded with their own keys, so their raw byte count is
      // added unchanged.
      result += value.unknownFields().size();
      return result;
    }

    /**
     * Writes known fields in ascending tag order, then appends the raw unknown bytes. A decoded
     * then re-encoded message keeps unrecognised data, but places it after the known fields rather
     * than at its original position.
     */
    @Override
    public void encode(ProtoWriter writer, AgentToServer value) throws IOException {
      if (!Objects.equals(value.instance_uid, ByteString.EMPTY)) ProtoAdapter.BYTES.encodeWithTag(writer, 1, value.instance_uid);
      if (!Objects.equals(value.sequence_num, 0L)) ProtoAdapter.UINT64.encodeWithTag(writer, 2, value.sequence_num);
      if (!Objects.equals(value.agent_description, null)) AgentDescription.ADAPTER.encodeWithTag(writer, 3, value.agent_description);
      if (!Objects.equals(value.capabilities, 0L)) ProtoAdapter.UINT64.encodeWithTag(writer, 4, value.capabilities);
      if (!Objects.equals(value.health, null)) ComponentHealth.ADAPTER.encodeWithTag(writer, 5, value.health);
      if (!Objects.equals(value.effective_config, null)) EffectiveConfig.ADAPTER.encodeWithTag(writer, 6, value.effective_config);
      if (!Objects.equals(value.remote_config_status, null)) RemoteConfigStatus.ADAPTER.encodeWithTag(writer, 7, value.remote_config_status);
      if (!Objects.equals(value.package_statuses, null)) PackageStatuses.ADAPTER.encodeWithTag(writer, 8, value.package_statuses);
      if (!Objects.equals(value.agent_disconnect, null)) AgentDisconnect.ADAPTER.encodeWithTag(writer, 9, value.agent_disconnect);
      if (!Objects.equals(value.flags, 0L)) ProtoAdapter.UINT64.encodeWithTag(writer, 10, value.flags);
      if (!Objects.equals(value.connection_settings_request, null)) ConnectionSettingsRequest.ADAPTER.encodeWithTag(writer, 11, value.connection_settings_request);
      if (!Objects.equals(value.custom_capabilities, null)) CustomCapabilities.ADAPTER.encodeWithTag(writer, 12, value.custom_capabilities);
      if (!Objects.equals(value.custom_message, null)) CustomMessage.ADAPTER.encodeWithTag(writer, 13, value.custom_message);
      if (!Objects.equals(value.available_components, null)) AvailableComponents.ADAPTER.encodeWithTag(writer, 14, value.available_components);
      if (!Objects.equals(value.connection_settings_status, null)) ConnectionSettingsStatus.ADAPTER.encodeWithTag(writer, 15, value.connection_settings_status);
      writer.writeBytes(value.unknownFields());
    }

    /**
     * ReverseProtoWriter fills its buffer from the end toward the start, so fields are emitted in
     * exactly the opposite order: unknown bytes first, then tags 15 down to 1. The finished bytes
     * match the forward encoder. Any change to the field list must be mirrored here in reverse, or
     * the two encoders will disagree.
     */
    @Override
    public void encode(ReverseProtoWriter writer, AgentToServer value) throws IOException {
      writer.writeBytes(value.unknownFields());
      if (!Objects.equals(value.connection_settings_status, null)) ConnectionSettingsStatus.ADAPTER.encodeWithTag(writer, 15, value.connection_settings_status);
      if (!Objects.equals(value.available_components, null)) AvailableComponents.ADAPTER.encodeWithTag(writer, 14, value.available_components);
      if (!Objects.equals(value.custom_message, null)) CustomMessage.ADAPTER.encodeWithTag(writer, 13, value.custom_message);
      if (!Objects.equals(value.custom_capabilities, null)) CustomCapabilities.ADAPTER.encodeWithTag(writer, 12, value.custom_capabilities);
      if (!Objects.equals(value.connection_settings_request, null)) ConnectionSettingsRequest.ADAPTER.encodeWithTag(writer, 11, value.connection_settings_request);
      if (!Objects.equals(value.flags, 0L)) ProtoAdapter.UINT64.encodeWithTag(writer, 10, value.flags);
      if (!Objects.equals(value.agent_disconnect, null)) AgentDisconnect.ADAPTER.encodeWithTag(writer, 9, value.agent_disconnect);
      if (!Objects.equals(value.package_statuses, null)) PackageStatuses.ADAPTER.encodeWithTag(writer, 8, value.package_statuses);
      if (!Objects.equals(value.remote_config_status, null)) RemoteConfigStatus.ADAPTER.encodeWithTag(writer, 7, value.remote_config_status);
      if (!Objects.equals(value.effective_config, null)) EffectiveConfig.ADAPTER.encodeWithTag(writer, 6, value.effective_config);
      if (!Objects.equals(value.health, null)) ComponentHealth.ADAPTER.encodeWithTag(writer, 5, value.health);
      if (!Objects.equals(value.capabilities, 0L)) ProtoAdapter.UINT64.encodeWithTag(writer, 4, value.capabilities);
      if (!Objects.equals(value.agent_description, null)) AgentDescription.ADAPTER.encodeWithTag(writer, 3, value.agent_description);
      if (!Objects.equals(value.sequence_num, 0L)) ProtoAdapter.UINT64.encodeWithTag(writer, 2, value.sequence_num);
      // Written last here, so it lands first in the output, where the forward encoder also puts
      // tag 1.
      if (!Objects.equals(value.instance_uid, ByteString.EMPTY)) ProtoAdapter.BYTES.encodeWithTag(writer, 1, value.instance_uid);
    }

    /**
     * Reads one message body into a fresh Builder. beginMessage returns a token marking where this
     * message's bytes end, and nextTag returns -1 once that end is reached. Scalar tags overwrite,
     * so if tag 2 appears twice the last value wins. Message tags hand the current Builder value
     * to decodeMessageOrMerge.
     */
    @Override
    public AgentToServer decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.instance_uid(ProtoAdapter.BYTES.decode(reader)); break;
          case 2: builder.sequence_num(ProtoAdapter.UINT64.decode(reader)); break;
          // If tag 3 arrives twice, the second AgentDescription is merged onto the first rather
          // than replacing it, so fields set only in the first occurrence are kept.
          case 3: builder.agent_description(Internal.decodeMessageOrMerge(AgentDescription.ADAPTER, reader, builder.agent_description)); break;
          case 4: builder.capabilities(ProtoAdapter.UINT64.decode(reader)); break;
          case 5: builder.health(Internal.decodeMessageOrMerge(ComponentHealth.ADAPTER, reader, builder.health)); break;
          case 6: builder.effective_config(Internal.decodeMessageOrMerge(EffectiveConfig.ADAPTER, reader, builder.effective_config)); break;
          case 7: builder.remote_config_status(Internal.decodeMessageOrMerge(RemoteConfigStatus.ADAPTER, reader, builder.remote_config_status)); break;
          case 8: builder.package_statuses(Internal.decodeMessageOrMerge(PackageStatuses.ADAPTER, reader, builder.package_statuses)); break;
          case 9: builder.agent_disconnect(Internal.decodeMessageOrMerge(AgentDisconnect.ADAPTER, reader, builder.agent_disconnect)); break;
          case 10: builder.flags(ProtoAdapter.UINT64.decode(reader)); break;
          case 11: builder.connection_settings_request(Internal.decodeMessageOrMerge(ConnectionSettingsRequest.ADAPTER, reader, builder.connection_settings_request)); break;
          case 12: builder.custom_capabilities(Internal.decodeMessageOrMerge(CustomCapabilities.ADAPTER, reader, builder.custom_capabilities)); break;
          case 13: builder.custom_message(Internal.decodeMessageOrMerge(CustomMessage.ADAPTER, reader, builder.custom_message)); break;
          case 14: builder.available_components(Internal.decodeMessageOrMerge(AvailableComponents.ADAPTER, reader, builder.available_components)); break;
          case 15: builder.connection_settings_status(Internal.decodeMessageOrMerge(ConnectionSettingsStatus.ADAPTER, reader, builder.connection_settings_status)); break;
          // Unrecognised tags are read and buffered by the reader instead of dropped, so fields
          // this class doesn't define survive a decode and re-encode.
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      // The token must be the one from beginMessage. It closes this message's scope and returns
      // the buffered unknown tags, which the Builder attaches before build() constructs the
      // message.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    /**
     * Produces a copy in which each non-null nested message has gone through its own adapter's
     * redact. The four scalars (instance_uid, sequence_num, capabilities and flags) are copied
     * unchanged, since none of their annotations marks them redacted.
     */
    @Override
    public AgentToServer redact(AgentToServer value) {
      Builder builder = value.newBuilder();
      if (builder.agent_description != null) builder.agent_description = AgentDescription.ADAPTER.redact(builder.agent_description);
      if (builder.health != null) builder.health = ComponentHealth.ADAPTER.redact(builder.health);
      if (builder.effective_config != null) builder.effective_config = EffectiveConfig.ADAPTER.redact(builder.effective_config);
      if (builder.remote_config_status != null) builder.remote_config_status = RemoteConfigStatus.ADAPTER.redact(builder.remote_config_status);
      if (builder.package_statuses != null) builder.package_statuses = PackageStatuses.ADAPTER.redact(builder.package_statuses);
      if (builder.agent_disconnect != null) builder.agent_disconnect = AgentDisconnect.ADAPTER.redact(builder.agent_disconnect);
      if (builder.connection_settings_request != null) builder.connection_settings_request = ConnectionSettingsRequest.ADAPTER.redact(builder.connection_settings_request);
      if (builder.custom_capabilities != null) builder.custom_capabilities = CustomCapabilities.ADAPTER.redact(builder.custom_capabilities);
      if (builder.custom_message != null) builder.custom_message = CustomMessage.ADAPTER.redact(builder.custom_message);
      if (builder.available_components != null) builder.available_components = AvailableComponents.ADAPTER.redact(builder.available_components);
      if (builder.connection_settings_status != null) builder.connection_settings_status = ConnectionSettingsStatus.ADAPTER.redact(builder.connection_settings_status);
      // Clearing unknown fields means no raw bytes from unrecognised tags reach the redacted copy,
      // so it can differ from the original even when no nested message changes.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
