/*
 * Holds one immutable proto3 message describing connection settings: a required endpoint string,
 * optional nested messages for headers, certificate, TLS and proxy, and a string-to-string map.
 * Values are assembled in the nested Builder, and build() checks and copies them into the message.
 * ADAPTER turns messages into bytes and back. Decoding feeds each tag into a Builder. Encoding
 * writes only fields that differ from their proto3 defaults, then appends any unknown fields kept
 * from decoding. The hash code is computed once and cached in the inherited hashCode field.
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

/**
 * OtherConnectionSettings is a group of settings related to specific connection.
 */
public final class OtherConnectionSettings extends Message<OtherConnectionSettings, OtherConnectionSettings.Builder> {
  /**
   * One adapter instance is shared by every message. It is passed to super() in the constructor
   * and holds the lazily created map adapter.
   */
  public static final ProtoAdapter<OtherConnectionSettings> ADAPTER = new ProtoAdapter_OtherConnectionSettings();

  private static final long serialVersionUID = 0L;

  /**
   * Destination endpoint for the messages.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.OMIT_IDENTITY,
      jsonName = "destinationEndpoint"
  )
  public final String destination_endpoint;

  /**
   * Headers to add to the request.
   */
  @WireField(
      tag = 2,
      adapter = "galvarix.proto.Headers#ADAPTER",
      label = WireField.Label.OMIT_IDENTITY
  )
  public final Headers headers;

  /**
   * TLS certificate for the connection.
   */
  @WireField(
      tag = 3,
      adapter = "galvarix.proto.TLSCertificate#ADAPTER",
      label = WireField.Label.OMIT_IDENTITY
  )
  public final TLSCertificate certificate;

  /**
   * Other related settings as key:value pairs.
   */
  @WireField(
      tag = 4,
      keyAdapter = "com.squareup.wire.ProtoAdapter#STRING",
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      jsonName = "otherSettings"
  )
  public final Map<String, String> other_settings;

  /**
   * TLS related settings.
   */
  @WireField(
      tag = 5,
      adapter = "galvarix.proto.TLSConnectionSettings#ADAPTER",
      label = WireField.Label.OMIT_IDENTITY
  )
  public final TLSConnectionSettings tls;

  /**
   * Proxy related settings.
   */
  @WireField(
      tag = 6,
      adapter = "galvarix.proto.ProxyConnectionSettings#ADAPTER",
      label = WireField.Label.OMIT_IDENTITY
  )
  public final ProxyConnectionSettings proxy;

  public OtherConnectionSettings(String destination_endpoint, Headers headers, TLSCertificate certificate,
      Map<String, String> other_settings, TLSConnectionSettings tls, ProxyConnectionSettings proxy) {
    this(destination_endpoint, headers, certificate, other_settings, tls, proxy, ByteString.EMPTY);
  }

  public OtherConnectionSettings(String destination_endpoint, Headers headers, TLSCertificate certificate,
      Map<String, String> other_settings, TLSConnectionSettings tls, ProxyConnectionSettings proxy,
      ByteString unknownFields) {
    // Unknown fields are kept so that re-encoding a decoded message preserves tags this class does
    // not model.
    super(ADAPTER, unknownFields);
    // Only the endpoint is required; the nested message fields may be null, meaning absent. The
    // Builder starts the endpoint at "", so build() only throws here if the setter was given null.
    if (destination_endpoint == null) {
      throw new IllegalArgumentException("destination_endpoint == null");
    }
    this.destination_endpoint = destination_endpoint;
    this.headers = headers;
    this.certificate = certificate;
    // The message keeps its own immutable copy, so a Builder map changed after build() cannot
    // alter this message.
    this.other_settings = Internal.immutableCopyOf("other_settings", other_settings);
    this.tls = tls;
    this.proxy = proxy;
  }

  /**
   * Every field and the unknown fields are carried over, so calling build() on an unchanged
   * builder yields an equal message.
   */
  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.destination_endpoint = destination_endpoint;
    builder.headers = headers;
    builder.certificate = certificate;
    // The builder gets its own mutable copy, because decode and callers may add entries to
    // builder.other_settings.
    builder.other_settings = Internal.copyOf(other_settings);
    builder.tls = tls;
    builder.proxy = proxy;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof OtherConnectionSettings)) return false;
    OtherConnectionSettings o = (OtherConnectionSettings) other;
    // Unknown fields take part in equality, so two messages with identical known fields but
    // different unknown bytes are unequal. other_settings is compared directly because the
    // constructor never leaves it null.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(destination_endpoint, o.destination_endpoint)
        && Internal.equals(headers, o.headers)
        && Internal.equals(certificate, o.certificate)
        && other_settings.equals(o.other_settings)
        && Internal.equals(tls, o.tls)
        && Internal.equals(proxy, o.proxy);
  }

  @Override
  public int hashCode() {
    // A cached value of 0 means not yet computed. A message whose hash really comes out as 0 is
    // recomputed on each call, with the same result. Each field is folded in with a multiplier of
    // 37, and a null field adds 0.
    int result = super.hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (destination_endpoint != null ? destination_endpoint.hashCode() : 0);
      result = result * 37 + (headers != null ? headers.hashCode() : 0);
      result = result * 37 + (certificate != null ? certificate.hashCode() : 0);
      result = result * 37 + other_settings.hashCode();
      result = result * 37 + (tls != null ? tls.hashCode() : 0);
      result = result * 37 + (proxy != null ? proxy.hashCode() : 0);
      super.hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Every part starts with ", " and the replace below swaps the first two characters for the
    // type name. For example, an endpoint of "a" alone gives ", destination_endpoint=a", which
    // becomes "OtherConnectionSettings{destination_endpoint=a}". The endpoint is never null, so
    // there is always a leading part to replace.
    if (destination_endpoint != null) builder.append(", destination_endpoint=").append(Internal.sanitize(destination_endpoint));
    if (headers != null) builder.append(", headers=").append(headers);
    if (certificate != null) builder.append(", certificate=").append(certificate);
    if (!other_settings.isEmpty()) builder.append(", other_settings=").append(other_settings);
    if (tls != null) builder.append(", tls=").append(tls);
    if (proxy != null) builder.append(", proxy=").append(proxy);
    return builder.replace(0, 2, "OtherConnectionSettings{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<OtherConnectionSettings, Builder> {
    public String destination_endpoint;

    public Headers headers;

    public TLSCertificate certificate;

    public Map<String, String> other_settings;

    public TLSConnectionSettings tls;

    public ProxyConnectionSettings proxy;

    /**
     * These defaults match the proto3 identity values that encode skips: an empty endpoint, an
     * empty mutable map and null nested messages.
     */
    public Builder() {
      destination_endpoint = "";
      other_settings = Internal.newMutableMap();
    }

    /**
     * Destination endpoint for the messages.
     */
    public Builder destination_endpoint(String destination_endpoint) {
      this.destination_endpoint = destination_endpoint;
      return this;
    }

    /**
     * Headers to add to the request.
     */
    public Builder headers(Headers headers) {
      this.headers = headers;
      return this;
    }

    /**
     * TLS certificate for the connection.
     */
    public Builder certificate(TLSCertificate certificate) {
      this.certificate = certificate;
      return this;
    }

    /**
     * Other related settings as key:value pairs.
     */
    public Builder other_settings(Map<String, String> other_settings) {
      // The entries are checked for nulls when they are set. The caller's map is stored as given
      // until build() copies it.
      Internal.checkElementsNotNull(other_settings);
      this.other_settings = other_settings;
      return this;
    }

    /**
     * TLS related settings.
     */
    public Builder tls(TLSConnectionSettings tls) {
      this.tls = tls;
      return this;
    }

    /**
     * Proxy related settings.
     */
    public Builder proxy(ProxyConnectionSettings proxy) {
      this.proxy = proxy;
      return this;
    }

    @Override
    public OtherConnectionSettings build() {
      // Any unknown fields gathered by decode or addUnknownFields are attached to the new message.
      return new OtherConnectionSettings(destination_endpoint, headers, certificate, other_settings, tls, proxy, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_OtherConnectionSettings extends ProtoAdapter<OtherConnectionSettings> {
    /**
     * Caches the map adapter; other_settingsAdapter() fills it on first use.
     */
    private ProtoAdapter<Map<String, String>> other_settings;

    public ProtoAdapter_OtherConnectionSettings() {
      // Length-delimited encoding and the proto3 syntax flag mark this as a message type. The type
      // URL identifies it, for example when it is packed into an Any.
      super(FieldEncoding.LENGTH_DELIMITED, OtherConnectionSettings.class, "type.googleapis.com/galvarix.proto.OtherConnectionSettings", Syntax.PROTO_3, null, "galvarix.proto");
    }

    @Override
    public int encodedSize(OtherConnectionSettings value) {
      int size = 0;
      // The skip rules here must mirror encode exactly, or the size would disagree with the bytes
      // written. An empty endpoint and null messages add nothing. The map adapter writes one
      // tagged entry per pair, so an empty map adds 0.
      if (!Objects.equals(value.destination_endpoint, "")) size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.destination_endpoint);
      if (!Objects.equals(value.headers, null)) size += Headers.ADAPTER.encodedSizeWithTag(2, value.headers);
      if (!Objects.equals(value.certificate, null)) size += TLSCertificate.ADAPTER.encodedSizeWithTag(3, value.certificate);
      size += other_settingsAdapter().encodedSizeWithTag(4, value.other_settings);
      if (!Objects.equals(value.tls, null)) size += TLSConnectionSettings.ADAPTER.encodedSizeWithTag(5, value.tls);
      if (!Objects.equals(value.proxy, null)) size += ProxyConnectionSettings.ADAPTER.encodedSizeWithTag(6, value.proxy);
      size += value.unknownFields().size();
      return size;
    }

    @Override
    public void encode(ProtoWriter writer, OtherConnectionSettings value) throws IOException {
      // Fields are written in ascending tag order, followed by the raw unknown-field bytes.
      if (!Objects.equals(value.destination_endpoint, "")) ProtoAdapter.STRING.encodeWithTag(writer, 1, value.destination_endpoint);
      if (!Objects.equals(value.headers, null)) Headers.ADAPTER.encodeWithTag(writer, 2, value.headers);
      if (!Objects.equals(value.certificate, null)) TLSCertificate.ADAPTER.encodeWithTag(writer, 3, value.certificate);
      other_settingsAdapter().encodeWithTag(writer, 4, value.other_settings);
      if (!Objects.equals(value.tls, null)) TLSConnectionSettings.ADAPTER.encodeWithTag(writer, 5, value.tls);
      if (!Objects.equals(value.proxy, null)) ProxyConnectionSettings.ADAPTER.encodeWithTag(writer, 6, value.proxy);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public void encode(ReverseProtoWriter writer, OtherConnectionSettings value) throws IOException {
      // The reverse writer fills its buffer from the end. Writing unknown fields first and then
      // tags 6 down to 1 therefore gives the same byte order as the forward encode.
      writer.writeBytes(value.unknownFields());
      if (!Objects.equals(value.proxy, null)) ProxyConnectionSettings.ADAPTER.encodeWithTag(writer, 6, value.proxy);
      if (!Objects.equals(value.tls, null)) TLSConnectionSettings.ADAPTER.encodeWithTag(writer, 5, value.tls);
      other_settingsAdapter().encodeWithTag(writer, 4, value.other_settings);
      if (!Objects.equals(value.certificate, null)) TLSCertificate.ADAPTER.encodeWithTag(writer, 3, value.certificate);
      if (!Objects.equals(value.headers, null)) Headers.ADAPTER.encodeWithTag(writer, 2, value.headers);
      if (!Objects.equals(value.destination_endpoint, "")) ProtoAdapter.STRING.encodeWithTag(writer, 1, value.destination_endpoint);
    }

    @Override
    public OtherConnectionSettings decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token from beginMessage must be handed back to endMessageAndGetUnknownFields to close
      // this message and collect skipped tags.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // A repeated scalar tag overwrites the earlier value. Repeated message tags are merged
          // into the value already in the builder. Map entries accumulate through putAll, so a
          // later duplicate key replaces the earlier value.
          case 1: builder.destination_endpoint(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.headers(Internal.decodeMessageOrMerge(Headers.ADAPTER, reader, builder.headers)); break;
          case 3: builder.certificate(Internal.decodeMessageOrMerge(TLSCertificate.ADAPTER, reader, builder.certificate)); break;
          case 4: builder.other_settings.putAll(other_settingsAdapter().decode(reader)); break;
          case 5: builder.tls(Internal.decodeMessageOrMerge(TLSConnectionSettings.ADAPTER, reader, builder.tls)); break;
          case 6: builder.proxy(Internal.decodeMessageOrMerge(ProxyConnectionSettings.ADAPTER, reader, builder.proxy)); break;
          default: {
            // Unrecognised tags are read and buffered by the reader; they are attached to the
            // builder after the loop.
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public OtherConnectionSettings redact(OtherConnectionSettings value) {
      // Nested messages are redacted through their own adapters. The endpoint and the map are kept
      // as they are, and unknown fields are dropped because their content cannot be inspected.
      Builder builder = value.newBuilder();
      if (builder.headers != null) builder.headers = Headers.ADAPTER.redact(builder.headers);
      if (builder.certificate != null) builder.certificate = TLSCertificate.ADAPTER.redact(builder.certificate);
      if (builder.tls != null) builder.tls = TLSConnectionSettings.ADAPTER.redact(builder.tls);
      if (builder.proxy != null) builder.proxy = ProxyConnectionSettings.ADAPTER.redact(builder.proxy);
      builder.clearUnknownFields();
      return builder.build();
    }

    /**
     * The map adapter is created on first use without locking. Two threads may each create one;
     * both are equivalent and whichever write lands last is kept.
     */
    private ProtoAdapter<Map<String, String>> other_settingsAdapter() {
      ProtoAdapter<Map<String, String>> result = other_settings;
      if (result == null) {
        result = ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, ProtoAdapter.STRING);
        other_settings = result;
      }
      return result;
    }
  }
}
