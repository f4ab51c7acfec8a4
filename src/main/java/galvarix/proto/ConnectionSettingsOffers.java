/*
 * Holds a proto3 message that bundles a required settings hash, one optional
 * GalvaRixConnectionSettings, three optional TelemetryConnectionSettings and a string-keyed map of
 * OtherConnectionSettings, along with any unknown fields read from the wire. Instances are
 * immutable: callers fill a Builder and call build, and newBuilder copies an instance back into a
 * Builder for editing. The nested adapter sizes, encodes, decodes and redacts instances. Because
 * decode fills a Builder and then calls build, the constructor's hash check and its immutable map
 * copy also apply to decoded messages.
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
import java.util.Map;
import java.util.Objects;

import okio.ByteString;

public final class ConnectionSettingsOffers extends Message<ConnectionSettingsOffers, ConnectionSettingsOffers.Builder> {
  /**
   * Created during class initialization and handed to the Message base class by every constructor,
   * so all instances share this one adapter.
   */
  public static final ProtoAdapter<ConnectionSettingsOffers> ADAPTER = new ProtoAdapter_ConnectionSettingsOffers();

  private static final long serialVersionUID = 0L;

  /**
   *  An opaque hash of all settings. This field MUST be set.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#BYTES",
      label = WireField.Label.OMIT_IDENTITY
  )
  public final ByteString hash;

  /**
   * Null means the field is not set; encode and encodedSize skip it in that case.
   */
  @WireField(
      tag = 2,
      adapter = "galvarix.proto.GalvaRixConnectionSettings#ADAPTER",
      label = WireField.Label.OMIT_IDENTITY
  )
  public final GalvaRixConnectionSettings galvarix;

  /**
   * Nested messages tagged 3, 4 and 5 share one adapter type and differ only in tag and JSON name,
   * so swapping their tags would silently move data between them.
   */
  @WireField(
      tag = 3,
      adapter = "galvarix.proto.TelemetryConnectionSettings#ADAPTER",
      label = WireField.Label.OMIT_IDENTITY,
      jsonName = "ownMetrics"
  )
  public final TelemetryConnectionSettings own_metrics;

  @WireField(
      tag = 4,
      adapter = "galvarix.proto.TelemetryConnectionSettings#ADAPTER",
      label = WireField.Label.OMIT_IDENTITY,
      jsonName = "ownTraces"
  )
  public final TelemetryConnectionSettings own_traces;

  @WireField(
      tag = 5,
      adapter = "galvarix.proto.TelemetryConnectionSettings#ADAPTER",
      label = WireField.Label.OMIT_IDENTITY,
      jsonName = "ownLogs"
  )
  public final TelemetryConnectionSettings own_logs;

  /**
   *  Map from a destination name to the corresponding destination settings.
   */
  @WireField(
      tag = 6,
      keyAdapter = "com.squareup.wire.ProtoAdapter#STRING",
      adapter = "galvarix.proto.OtherConnectionSettings#ADAPTER",
      jsonName = "otherConnections"
  )
  public final Map<String, OtherConnectionSettings> other_connections;

  public ConnectionSettingsOffers(ByteString hash, GalvaRixConnectionSettings galvarix,
      TelemetryConnectionSettings own_metrics, TelemetryConnectionSettings own_traces,
      TelemetryConnectionSettings own_logs,
      Map<String, OtherConnectionSettings> other_connections) {
    this(hash, galvarix, own_metrics, own_traces, own_logs, other_connections, ByteString.EMPTY);
  }

  /**
   * Every other construction path ends here, including Builder.build and ADAPTER.decode, so a null
   * hash is rejected for all of them with IllegalArgumentException.
   */
  public ConnectionSettingsOffers(ByteString hash, GalvaRixConnectionSettings galvarix,
      TelemetryConnectionSettings own_metrics, TelemetryConnectionSettings own_traces,
      TelemetryConnectionSettings own_logs,
      Map<String, OtherConnectionSettings> other_connections, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    if (hash == null) {
      throw new IllegalArgumentException("hash == null");
    }
    this.hash = hash;
    this.galvarix = galvarix;
    this.own_metrics = own_metrics;
    this.own_traces = own_traces;
    this.own_logs = own_logs;
    // The stored map is an immutable copy; later changes to the caller's or the builder's map do
    // not reach this message.
    this.other_connections = Internal.immutableCopyOf("other_connections", other_connections);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.hash = hash;
    builder.galvarix = galvarix;
    builder.own_metrics = own_metrics;
    builder.own_traces = own_traces;
    builder.own_logs = own_logs;
    // The builder gets its own mutable copy so it can be edited without touching this message's
    // immutable map; redact depends on this.
    builder.other_connections = Internal.copyOf(other_connections);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof ConnectionSettingsOffers)) return false;
    ConnectionSettingsOffers o = (ConnectionSettingsOffers) other;
    // Unknown fields take part in equality, so two messages with identical known fields but
    // different unread wire data are not equal. other_connections is compared directly because the
    // constructor never leaves it null.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(hash, o.hash)
        && Internal.equals(galvarix, o.galvarix)
        && Internal.equals(own_metrics, o.own_metrics)
        && Internal.equals(own_traces, o.own_traces)
        && Internal.equals(own_logs, o.own_logs)
        && other_connections.equals(o.other_connections);
  }

  @Override
  public int hashCode() {
    // The inherited hashCode field caches the result, with 0 meaning not yet computed; a result
    // that happens to be 0 is recomputed on each call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (hash != null ? hash.hashCode() : 0);
      result = result * 37 + (galvarix != null ? galvarix.hashCode() : 0);
      result = result * 37 + (own_metrics != null ? own_metrics.hashCode() : 0);
      result = result * 37 + (own_traces != null ? own_traces.hashCode() : 0);
      result = result * 37 + (own_logs != null ? own_logs.hashCode() : 0);
      result = result * 37 + other_connections.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (hash != null) builder.append(", hash=").append(hash);
    if (galvarix != null) builder.append(", galvarix=").append(galvarix);
    if (own_metrics != null) builder.append(", own_metrics=").append(own_metrics);
    if (own_traces != null) builder.append(", own_traces=").append(own_traces);
    if (own_logs != null) builder.append(", own_logs=").append(own_logs);
    if (!other_connections.isEmpty()) builder.append(", other_connections=").append(other_connections);
    // Each present field appends a leading ", ", and replace(0, 2, ...) swaps the first one for
    // the class prefix. For example, ", own_logs=X" becomes
    // "ConnectionSettingsOffers{own_logs=X}".
    return builder.replace(0, 2, "ConnectionSettingsOffers{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<ConnectionSettingsOffers, Builder> {
    public ByteString hash;

    public GalvaRixConnectionSettings galvarix;

    public TelemetryConnectionSettings own_metrics;

    public TelemetryConnectionSettings own_traces;

    public TelemetryConnectionSettings own_logs;

    public Map<String, OtherConnectionSettings> other_connections;

    /**
     * hash starts as ByteString.EMPTY, the proto3 default, so building without setting it passes
     * the constructor's null check; explicitly calling hash(null) makes build throw instead.
     */
    public Builder() {
      hash = ByteString.EMPTY;
      other_connections = Internal.newMutableMap();
    }

    public Builder hash(ByteString hash) {
      this.hash = hash;
      return this;
    }

    public Builder galvarix(GalvaRixConnectionSettings galvarix) {
      this.galvarix = galvarix;
      return this;
    }

    public Builder own_metrics(TelemetryConnectionSettings own_metrics) {
      this.own_metrics = own_metrics;
      return this;
    }

    public Builder own_traces(TelemetryConnectionSettings own_traces) {
      this.own_traces = own_traces;
      return this;
    }

    public Builder own_logs(TelemetryConnectionSettings own_logs) {
      this.own_logs = own_logs;
      return this;
    }

    public Builder other_connections(Map<String, OtherConnectionSettings> other_connections) {
      // Rejects null keys or values up front; the map is then stored as given, not copied, until
      // build makes the immutable copy.
      Internal.checkElementsNotNull(other_connections);
      this.other_connections = other_connections;
      return this;
    }

    @Override
    public ConnectionSettingsOffers build() {
      // buildUnknownFields collects the bytes added with addUnknownFields, so a decoded message
      // keeps fields this class does not define.
      return new ConnectionSettingsOffers(hash, galvarix, own_metrics, own_traces, own_logs, other_connections, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_ConnectionSettingsOffers extends ProtoAdapter<ConnectionSettingsOffers> {
    private ProtoAdapter<Map<String, OtherConnectionSettings>> other_connections;

    public ProtoAdapter_ConnectionSettingsOffers() {
      // Messages are length-delimited on the wire; the type URL identifies this type when it is
      // packed into an Any, and the null identity value reflects that a message field has no
      // default value to omit.
      super(FieldEncoding.LENGTH_DELIMITED, ConnectionSettingsOffers.class, "type.googleapis.com/galvarix.proto.ConnectionSettingsOffers", Syntax.PROTO_3, null, "galvarix.proto");
    }

    @Override
    public int encodedSize(ConnectionSettingsOffers value) {
      // Each term must match exactly what encode writes. An empty hash or a null nested message
      // adds 0 bytes, and an empty map adds nothing because each entry is sized as its own tag-6
      // record.
      return (!Objects.equals(value.hash, ByteString.EMPTY) ? ProtoAdapter.BYTES.encodedSizeWithTag(1, value.hash) : 0)
          + (!Objects.equals(value.galvarix, null) ? GalvaRixConnectionSettings.ADAPTER.encodedSizeWithTag(2, value.galvarix) : 0)
          + (!Objects.equals(value.own_metrics, null) ? TelemetryConnectionSettings.ADAPTER.encodedSizeWithTag(3, value.own_metrics) : 0)
          + (!Objects.equals(value.own_traces, null) ? TelemetryConnectionSettings.ADAPTER.encodedSizeWithTag(4, value.own_traces) : 0)
          + (!Objects.equals(value.own_logs, null) ? TelemetryConnectionSettings.ADAPTER.encodedSizeWithTag(5, value.own_logs) : 0)
          + other_connectionsAdapter().encodedSizeWithTag(6, value.other_connections)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, ConnectionSettingsOffers value) throws IOException {
      if (!Objects.equals(value.hash, ByteString.EMPTY)) ProtoAdapter.BYTES.encodeWithTag(writer, 1, value.hash);
      if (!Objects.equals(value.galvarix, null)) GalvaRixConnectionSettings.ADAPTER.encodeWithTag(writer, 2, value.galvarix);
      if (!Objects.equals(value.own_metrics, null)) TelemetryConnectionSettings.ADAPTER.encodeWithTag(writer, 3, value.own_metrics);
      if (!Objects.equals(value.own_traces, null)) TelemetryConnectionSettings.ADAPTER.encodeWithTag(writer, 4, value.own_traces);
      if (!Objects.equals(value.own_logs, null)) TelemetryConnectionSettings.ADAPTER.encodeWithTag(writer, 5, value.own_logs);
      // The map adapter writes one tag-6 entry per key, so an empty map writes nothing and needs
      // no guard.
      other_connectionsAdapter().encodeWithTag(writer, 6, value.other_connections);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public void encode(ReverseProtoWriter writer, ConnectionSettingsOffers value) throws IOException {
      writer.writeBytes(value.unknownFields());
      other_connectionsAdapter().encodeWithTag(writer, 6, value.other_connections);
      if (!Objects.equals(value.own_logs, null)) TelemetryConnectionSettings.ADAPTER.encodeWithTag(writer, 5, value.own_logs);
      if (!Objects.equals(value.own_traces, null)) TelemetryConnectionSettings.ADAPTER.encodeWithTag(writer, 4, value.own_traces);
      if (!Objects.equals(value.own_metrics, null)) TelemetryConnectionSettings.ADAPTER.encodeWithTag(writer, 3, value.own_metrics);
      if (!Objects.equals(value.galvarix, null)) GalvaRixConnectionSettings.ADAPTER.encodeWithTag(writer, 2, value.galvarix);
      if (!Objects.equals(value.hash, ByteString.EMPTY)) ProtoAdapter.BYTES.encodeWithTag(writer, 1, value.hash);
    }

    @Override
    public ConnectionSettingsOffers decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.hash(ProtoAdapter.BYTES.decode(reader)); break;
          // Repeated occurrences of a message field are merged into the value read so far.
          case 2: builder.galvarix(Internal.decodeMessageOrMerge(GalvaRixConnectionSettings.ADAPTER, reader, builder.galvarix)); break;
          case 3: builder.own_metrics(Internal.decodeMessageOrMerge(TelemetryConnectionSettings.ADAPTER, reader, builder.own_metrics)); break;
          case 4: builder.own_traces(Internal.decodeMessageOrMerge(TelemetryConnectionSettings.ADAPTER, reader, builder.own_traces)); break;
          case 5: builder.own_logs(Internal.decodeMessageOrMerge(TelemetryConnectionSettings.ADAPTER, reader, builder.own_logs)); break;
          // Each tag-6 record holds one entry, so decode returns a one-entry map that putAll
          // merges in; a repeated key keeps the value read last.
          case 6: builder.other_connections.putAll(other_connectionsAdapter().decode(reader)); break;
          // Unrecognized tags are read off and kept, so re-encoding the built message writes them
          // back after the known fields.
          default: reader.readUnknownField(tag); break;
        }
      }
      // The token pairs this call with beginMessage; endMessageAndGetUnknownFields also returns
      // the bytes skipped in the default branch.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public ConnectionSettingsOffers redact(ConnectionSettingsOffers value) {
      Builder builder = value.newBuilder();
      // Only the nested messages are redacted; hash is copied unchanged because no redaction rule
      // applies to it here.
      if (builder.galvarix != null) builder.galvarix = GalvaRixConnectionSettings.ADAPTER.redact(builder.galvarix);
      if (builder.own_metrics != null) builder.own_metrics = TelemetryConnectionSettings.ADAPTER.redact(builder.own_metrics);
      if (builder.own_traces != null) builder.own_traces = TelemetryConnectionSettings.ADAPTER.redact(builder.own_traces);
      if (builder.own_logs != null) builder.own_logs = TelemetryConnectionSettings.ADAPTER.redact(builder.own_logs);
      // Values are replaced in place in the builder's own map copy, leaving the original message's
      // map untouched.
      Internal.redactElements(builder.other_connections, OtherConnectionSettings.ADAPTER);
      // Unknown fields are dropped because their contents cannot be checked for data that should
      // be redacted.
      builder.clearUnknownFields();
      return builder.build();
    }

    /**
     * Builds the map adapter on first use and caches it, so OtherConnectionSettings.ADAPTER is not
     * read while this class is being initialized. Without locking, two threads may each build an
     * equivalent adapter, and the last one stored is kept.
     */
    private ProtoAdapter<Map<String, OtherConnectionSettings>> other_connectionsAdapter() {
      ProtoAdapter<Map<String, OtherConnectionSettings>> result = other_connections;
      if (result == null) {
        result = ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, OtherConnectionSettings.ADAPTER);
        other_connections = result;
      }
      return result;
    }
  }
}
