/*
 * An immutable Wire protobuf message for telemetry connection settings, with a mutable Builder to
 * assemble it and a nested ProtoAdapter that turns it into bytes and back. Every instance passes
 * through the six-argument constructor, which rejects a null endpoint. The Builder starts the
 * endpoint at "", so build() succeeds unless the endpoint is set to null. The adapter leaves out
 * an empty endpoint and any null nested message, and writes unknown fields back out so tags not
 * known here survive a round trip. Decoding fills a Builder one tag at a time and then builds.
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
 * Settings an Agent uses to send its telemetry: the destination endpoint and
 * the headers, client certificate, TLS and proxy settings that go with it.
 */
public final class TelemetryConnectionSettings extends Message<TelemetryConnectionSettings, TelemetryConnectionSettings.Builder> {
  /**
   * This shared adapter is handed to Message through the constructor, so serialization of any
   * instance runs through it.
   */
  public static final ProtoAdapter<TelemetryConnectionSettings> ADAPTER = new ProtoAdapter_TelemetryConnectionSettings();

  private static final long serialVersionUID = 0L;

  /**
   * Endpoint to send the telemetry to. Must not be null.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.OMIT_IDENTITY,
      jsonName = "destinationEndpoint"
  )
  public final String destination_endpoint;

  /**
   * Additional headers to send with telemetry requests.
   */
  @WireField(
      tag = 2,
      adapter = "galvarix.proto.Headers#ADAPTER",
      label = WireField.Label.OMIT_IDENTITY
  )
  public final Headers headers;

  /**
   * Client-side certificate to use when sending telemetry.
   */
  @WireField(
      tag = 3,
      adapter = "galvarix.proto.TLSCertificate#ADAPTER",
      label = WireField.Label.OMIT_IDENTITY
  )
  public final TLSCertificate certificate;

  /**
   * TLS settings to use when sending telemetry.
   */
  @WireField(
      tag = 4,
      adapter = "galvarix.proto.TLSConnectionSettings#ADAPTER",
      label = WireField.Label.OMIT_IDENTITY
  )
  public final TLSConnectionSettings tls;

  /**
   * Proxy settings to use when sending telemetry.
   */
  @WireField(
      tag = 5,
      adapter = "galvarix.proto.ProxyConnectionSettings#ADAPTER",
      label = WireField.Label.OMIT_IDENTITY
  )
  public final ProxyConnectionSettings proxy;

  public TelemetryConnectionSettings(String destination_endpoint, Headers headers, TLSCertificate certificate, TLSConnectionSettings tls, ProxyConnectionSettings proxy) {
    // Starting with empty unknown fields means an instance built this way re-encodes only its five
    // known fields.
    this(destination_endpoint, headers, certificate, tls, proxy, ByteString.EMPTY);
  }

  public TelemetryConnectionSettings(String destination_endpoint, Headers headers, TLSCertificate certificate, TLSConnectionSettings tls, ProxyConnectionSettings proxy, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    // The endpoint is the only field checked here; any of the other four may be null, which means
    // absent. A Builder whose endpoint was set to null throws IllegalArgumentException from
    // build().
    if (destination_endpoint == null) {
      throw new IllegalArgumentException("destination_endpoint == null");
    }
    this.destination_endpoint = destination_endpoint;
    this.headers = headers;
    this.certificate = certificate;
    this.tls = tls;
    this.proxy = proxy;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.destination_endpoint = destination_endpoint;
    builder.headers = headers;
    builder.certificate = certificate;
    builder.tls = tls;
    builder.proxy = proxy;
    // Copying the unknown fields lets a message rebuilt from this Builder keep the tags this class
    // does not recognise.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof TelemetryConnectionSettings)) return false;
    TelemetryConnectionSettings o = (TelemetryConnectionSettings) other;
    // Unknown fields take part in equality, so two messages with the same known fields but
    // different unknown bytes are not equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(destination_endpoint, o.destination_endpoint)
        && Internal.equals(headers, o.headers)
        && Internal.equals(certificate, o.certificate)
        && Internal.equals(tls, o.tls)
        && Internal.equals(proxy, o.proxy);
  }

  @Override
  public int hashCode() {
    // The inherited hashCode field caches the result, and 0 means not yet computed. A hash that
    // comes out as 0 is recomputed on each call, which gives the same value because every field is
    // final.
    int result = super.hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Each field is folded in by multiplying by 37 and adding. With an unknown-field hash of 0,
      // an endpoint hash of 1 and no other fields set, the result is 1*37^4 = 1874161.
      result = result * 37 + (destination_endpoint != null ? destination_endpoint.hashCode() : 0);
      result = result * 37 + (headers != null ? headers.hashCode() : 0);
      result = result * 37 + (certificate != null ? certificate.hashCode() : 0);
      result = result * 37 + (tls != null ? tls.hashCode() : 0);
      result = result * 37 + (proxy != null ? proxy.hashCode() : 0);
      super.hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (destination_endpoint != null) builder.append(", destination_endpoint=").append(Internal.sanitize(destination_endpoint));
    if (headers != null) builder.append(", headers=").append(headers);
    if (certificate != null) builder.append(", certificate=").append(certificate);
    if (tls != null) builder.append(", tls=").append(tls);
    if (proxy != null) builder.append(", proxy=").append(proxy);
    // Each appended part starts with ", ", and this replaces the first two characters with the
    // class name. Because a built endpoint is never null, at least one part is always present.
    return builder.replace(0, 2, "TelemetryConnectionSettings{").append('}').toString();
  }

  /**
   * Its fields are public, so they can be set directly or through the chained setters. build()
   * passes their current values to the validating constructor.
   */
  public static final class Builder extends Message.Builder<TelemetryConnectionSettings, Builder> {
    public String destination_endpoint;

    public Headers headers;

    public TLSCertificate certificate;

    public TLSConnectionSettings tls;

    public ProxyConnectionSettings proxy;

    public Builder() {
      // "" is the proto3 default for strings, so a fresh Builder builds without error and its
      // endpoint is omitted on encode.
      destination_endpoint = "";
    }

    /**
     * Endpoint to send the telemetry to. Must not be null.
     */
    public Builder destination_endpoint(String destination_endpoint) {
      // Null is accepted here and only rejected when build() runs.
      this.destination_endpoint = destination_endpoint;
      return this;
    }

    /**
     * Additional headers to send with telemetry requests.
     */
    public Builder headers(Headers headers) {
      this.headers = headers;
      return this;
    }

    /**
     * Client-side certificate to use when sending telemetry.
     */
    public Builder certificate(TLSCertificate certificate) {
      this.certificate = certificate;
      return this;
    }

    /**
     * TLS settings to use when sending telemetry.
     */
    public Builder tls(TLSConnectionSettings tls) {
      this.tls = tls;
      return this;
    }

    /**
     * Proxy settings to use when sending telemetry.
     */
    public Builder proxy(ProxyConnectionSettings proxy) {
      this.proxy = proxy;
      return this;
    }

    @Override
    public TelemetryConnectionSettings build() {
      // buildUnknownFields returns whatever addUnknownFields has gathered, for example from decode
      // or newBuilder.
      return new TelemetryConnectionSettings(destination_endpoint, headers, certificate, tls, proxy, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_TelemetryConnectionSettings extends ProtoAdapter<TelemetryConnectionSettings> {
    public ProtoAdapter_TelemetryConnectionSettings() {
      // Length-delimited encoding is used because this is a nested message type. The type URL and
      // package identify it, for example when it is packed into a google.protobuf.Any.
      super(FieldEncoding.LENGTH_DELIMITED, TelemetryConnectionSettings.class, "type.googleapis.com/galvarix.proto.TelemetryConnectionSettings", Syntax.PROTO_3, null, "galvarix.proto");
    }

    @Override
    public int encodedSize(TelemetryConnectionSettings value) {
      int size = 0;
      // The conditions here must match encode exactly, or the declared length will disagree with
      // the bytes written. For an endpoint "abc" the size is 1 tag byte, 1 length byte and 3 data
      // bytes, 5 in all.
      if (!Objects.equals(value.destination_endpoint, "")) size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.destination_endpoint);
      if (!Objects.equals(value.headers, null)) size += Headers.ADAPTER.encodedSizeWithTag(2, value.headers);
      if (!Objects.equals(value.certificate, null)) size += TLSCertificate.ADAPTER.encodedSizeWithTag(3, value.certificate);
      if (!Objects.equals(value.tls, null)) size += TLSConnectionSettings.ADAPTER.encodedSizeWithTag(4, value.tls);
      if (!Objects.equals(value.proxy, null)) size += ProxyConnectionSettings.ADAPTER.encodedSizeWithTag(5, value.proxy);
      size += value.unknownFields().size();
      return size;
    }

    @Override
    public void encode(ProtoWriter writer, TelemetryConnectionSettings value) throws IOException {
      // Fields are written in ascending tag order, with unknown fields appended after them.
      if (!Objects.equals(value.destination_endpoint, "")) ProtoAdapter.STRING.encodeWithTag(writer, 1, value.destination_endpoint);
      if (!Objects.equals(value.headers, null)) Headers.ADAPTER.encodeWithTag(writer, 2, value.headers);
      if (!Objects.equals(value.certificate, null)) TLSCertificate.ADAPTER.encodeWithTag(writer, 3, value.certificate);
      if (!Objects.equals(value.tls, null)) TLSConnectionSettings.ADAPTER.encodeWithTag(writer, 4, value.tls);
      if (!Objects.equals(value.proxy, null)) ProxyConnectionSettings.ADAPTER.encodeWithTag(writer, 5, value.proxy);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public void encode(ReverseProtoWriter writer, TelemetryConnectionSettings value) throws IOException {
      // ReverseProtoWriter fills its output from the back, so the steps run in the reverse order
      // of the forward encode. Unknown fields come first and tag 1 last, which gives the same
      // final byte order.
      writer.writeBytes(value.unknownFields());
      if (!Objects.equals(value.proxy, null)) ProxyConnectionSettings.ADAPTER.encodeWithTag(writer, 5, value.proxy);
      if (!Objects.equals(value.tls, null)) TLSConnectionSettings.ADAPTER.encodeWithTag(writer, 4, value.tls);
      if (!Objects.equals(value.certificate, null)) TLSCertificate.ADAPTER.encodeWithTag(writer, 3, value.certificate);
      if (!Objects.equals(value.headers, null)) Headers.ADAPTER.encodeWithTag(writer, 2, value.headers);
      if (!Objects.equals(value.destination_endpoint, "")) ProtoAdapter.STRING.encodeWithTag(writer, 1, value.destination_endpoint);
    }

    @Override
    public TelemetryConnectionSettings decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token from beginMessage must be handed back to endMessageAndGetUnknownFields. nextTag
      // returns -1 once this message's bytes are used up.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // If tag 1 appears more than once, the last value read wins.
          case 1: builder.destination_endpoint(ProtoAdapter.STRING.decode(reader)); break;
          // The value decoded so far is passed in, so that a repeated occurrence of tag 2 can be
          // merged into it rather than replace it.
          case 2: builder.headers(Internal.decodeMessageOrMerge(Headers.ADAPTER, reader, builder.headers)); break;
          case 3: builder.certificate(Internal.decodeMessageOrMerge(TLSCertificate.ADAPTER, reader, builder.certificate)); break;
          case 4: builder.tls(Internal.decodeMessageOrMerge(TLSConnectionSettings.ADAPTER, reader, builder.tls)); break;
          case 5: builder.proxy(Internal.decodeMessageOrMerge(ProxyConnectionSettings.ADAPTER, reader, builder.proxy)); break;
          default: {
            // Unrecognised tags are read and kept by the reader, then attached to the message at
            // the end so they are written back on encode.
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public TelemetryConnectionSettings redact(TelemetryConnectionSettings value) {
      // Each nested message that is present is redacted by its own adapter, and unknown fields are
      // cleared. The endpoint is copied through unchanged.
      Builder builder = value.newBuilder();
      if (builder.headers != null) builder.headers = Headers.ADAPTER.redact(builder.headers);
      if (builder.certificate != null) builder.certificate = TLSCertificate.ADAPTER.redact(builder.certificate);
      if (builder.tls != null) builder.tls = TLSConnectionSettings.ADAPTER.redact(builder.tls);
      if (builder.proxy != null) builder.proxy = ProxyConnectionSettings.ADAPTER.redact(builder.proxy);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
