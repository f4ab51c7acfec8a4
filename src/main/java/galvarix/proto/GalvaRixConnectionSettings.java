/*
 * Holds an immutable proto3 message with six fields (an endpoint string, a heartbeat interval and
 * four nested messages) and the Wire adapter that converts it to and from bytes. Instances come
 * from the constructors, from Builder.build, or from the adapter's decode, which fills a Builder
 * tag by tag and then builds it. newBuilder copies every field back into a Builder, and redact
 * uses that copy to swap nested messages for their redacted forms. Both encode paths and
 * encodedSize skip the same default values, so the reported size matches the bytes written.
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
 * Connection settings for an GalvaRix destination: endpoint, headers, client certificate, heartbeat
 * interval, TLS and proxy settings.
 */
public final class GalvaRixConnectionSettings extends Message<GalvaRixConnectionSettings, GalvaRixConnectionSettings.Builder> {
  /**
   * A single adapter is shared by every instance for encoding, decoding and redaction; the
   * constructor hands it to the Message superclass.
   */
  public static final ProtoAdapter<GalvaRixConnectionSettings> ADAPTER = new ProtoAdapter_GalvaRixConnectionSettings();

  private static final long serialVersionUID = 0L;

  /**
   * OMIT_IDENTITY marks a proto3 field whose default value, here the empty string, is not written
   * on the wire; the adapter below performs the same check by hand.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.OMIT_IDENTITY,
      jsonName = "destinationEndpoint"
  )
  public final String destination_endpoint;

  @WireField(
      tag = 2,
      adapter = "galvarix.proto.Headers#ADAPTER",
      label = WireField.Label.OMIT_IDENTITY
  )
  public final Headers headers;

  @WireField(
      tag = 3,
      adapter = "galvarix.proto.TLSCertificate#ADAPTER",
      label = WireField.Label.OMIT_IDENTITY
  )
  public final TLSCertificate certificate;

  /**
   * Declared UINT64 but held in a signed long, so wire values above Long.MAX_VALUE read back as
   * negative numbers; zero is the omitted default.
   */
  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#UINT64",
      label = WireField.Label.OMIT_IDENTITY,
      jsonName = "heartbeatIntervalSeconds"
  )
  public final long heartbeat_interval_seconds;

  @WireField(
      tag = 5,
      adapter = "galvarix.proto.TLSConnectionSettings#ADAPTER",
      label = WireField.Label.OMIT_IDENTITY
  )
  public final TLSConnectionSettings tls;

  @WireField(
      tag = 6,
      adapter = "galvarix.proto.ProxyConnectionSettings#ADAPTER",
      label = WireField.Label.OMIT_IDENTITY
  )
  public final ProxyConnectionSettings proxy;

  public GalvaRixConnectionSettings(String destination_endpoint, Headers headers,
      TLSCertificate certificate, long heartbeat_interval_seconds, TLSConnectionSettings tls,
      ProxyConnectionSettings proxy) {
    this(destination_endpoint, headers, certificate, heartbeat_interval_seconds, tls, proxy, ByteString.EMPTY);
  }

  /**
   * Every other construction path, including build and decode, ends here; only
   * destination_endpoint is rejected when null, while a null nested message means that field is
   * absent.
   */
  public GalvaRixConnectionSettings(String destination_endpoint, Headers headers,
      TLSCertificate certificate, long heartbeat_interval_seconds, TLSConnectionSettings tls,
      ProxyConnectionSettings proxy, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    if (destination_endpoint == null) {
      throw new IllegalArgumentException("destination_endpoint == null");
    }
    this.destination_endpoint = destination_endpoint;
    this.headers = headers;
    this.certificate = certificate;
    this.heartbeat_interval_seconds = heartbeat_interval_seconds;
    this.tls = tls;
    this.proxy = proxy;
  }

  /**
   * Copies each field by reference into a fresh Builder, together with the unknown-field bytes, so
   * an edited copy still carries fields this class does not declare.
   */
  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.destination_endpoint = destination_endpoint;
    builder.headers = headers;
    builder.certificate = certificate;
    builder.heartbeat_interval_seconds = heartbeat_interval_seconds;
    builder.tls = tls;
    builder.proxy = proxy;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  /**
   * Unknown fields are compared too, so two messages that differ only in unrecognised bytes are
   * not equal.
   */
  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GalvaRixConnectionSettings)) return false;
    GalvaRixConnectionSettings o = (GalvaRixConnectionSettings) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(destination_endpoint, o.destination_endpoint)
        && Internal.equals(headers, o.headers)
        && Internal.equals(certificate, o.certificate)
        && Internal.equals(heartbeat_interval_seconds, o.heartbeat_interval_seconds)
        && Internal.equals(tls, o.tls)
        && Internal.equals(proxy, o.proxy);
  }

  /**
   * The result is cached in super.hashCode, where zero means not yet computed; a hash that
   * genuinely comes out as zero is recomputed on each call, giving the same value because every
   * field is final.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (destination_endpoint != null ? destination_endpoint.hashCode() : 0);
      result = result * 37 + (headers != null ? headers.hashCode() : 0);
      result = result * 37 + (certificate != null ? certificate.hashCode() : 0);
      result = result * 37 + Long.hashCode(heartbeat_interval_seconds);
      result = result * 37 + (tls != null ? tls.hashCode() : 0);
      result = result * 37 + (proxy != null ? proxy.hashCode() : 0);
      super.hashCode = result;
    }
    return result;
  }

  /**
   * Each field appends a leading ", " and replace(0, 2, ...) swaps the first one for the class
   * name, so ", destination_endpoint=a, heartbeat_interval_seconds=5" becomes
   * "GalvaRixConnectionSettings{destination_endpoint=a, heartbeat_interval_seconds=5}"; the
   * heartbeat is always appended, so the buffer is never empty.
   */
  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (destination_endpoint != null) builder.append(", destination_endpoint=").append(Internal.sanitize(destination_endpoint));
    if (headers != null) builder.append(", headers=").append(headers);
    if (certificate != null) builder.append(", certificate=").append(certificate);
    builder.append(", heartbeat_interval_seconds=").append(heartbeat_interval_seconds);
    if (tls != null) builder.append(", tls=").append(tls);
    if (proxy != null) builder.append(", proxy=").append(proxy);
    return builder.replace(0, 2, "GalvaRixConnectionSettings{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<GalvaRixConnectionSettings, Builder> {
    public String destination_endpoint;

    public Headers headers;

    public TLSCertificate certificate;

    public long heartbeat_interval_seconds;

    public TLSConnectionSettings tls;

    public ProxyConnectionSettings proxy;

    /**
     * Starts the two scalar fields at their proto3 defaults so that a build with no setters passes
     * the constructor's null check; the message fields start null, meaning absent.
     */
    public Builder() {
      destination_endpoint = "";
      heartbeat_interval_seconds = 0L;
    }

    /**
     * Accepts null, but build then fails with IllegalArgumentException from the constructor.
     */
    public Builder destination_endpoint(String destination_endpoint) {
      this.destination_endpoint = destination_endpoint;
      return this;
    }

    public Builder headers(Headers headers) {
      this.headers = headers;
      return this;
    }

    public Builder certificate(TLSCertificate certificate) {
      this.certificate = certificate;
      return this;
    }

    public Builder heartbeat_interval_seconds(long heartbeat_interval_seconds) {
      this.heartbeat_interval_seconds = heartbeat_interval_seconds;
      return this;
    }

    public Builder tls(TLSConnectionSettings tls) {
      this.tls = tls;
      return this;
    }

    public Builder proxy(ProxyConnectionSettings proxy) {
      this.proxy = proxy;
      return this;
    }

    /**
     * buildUnknownFields returns the bytes gathered through addUnknownFields, such as those decode
     * collects for tags it does not recognise.
     */
    @Override
    public GalvaRixConnectionSettings build() {
      return new GalvaRixConnectionSettings(destination_endpoint, headers, certificate,
          heartbeat_interval_seconds, tls, proxy, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_GalvaRixConnectionSettings extends ProtoAdapter<GalvaRixConnectionSettings> {
    public ProtoAdapter_GalvaRixConnectionSettings() {
      // LENGTH_DELIMITED lets the message nest inside a parent as a length-prefixed field; PROTO_3
      // selects proto3 rules for defaults.
      super(FieldEncoding.LENGTH_DELIMITED, GalvaRixConnectionSettings.class, "type.googleapis.com/galvarix.proto.GalvaRixConnectionSettings", Syntax.PROTO_3, null, "galvarix.proto");
    }

    /**
     * Must skip exactly the fields that encode skips, because writers rely on this figure for
     * length prefixes; for example, with only the endpoint "ab" set the result is 1 tag byte + 1
     * length byte + 2 = 4 bytes, plus any unknown bytes.
     */
    @Override
    public int encodedSize(GalvaRixConnectionSettings value) {
      int result = 0;
      if (!Objects.equals(value.destination_endpoint, "")) result += ProtoAdapter.STRING.encodedSizeWithTag(1, value.destination_endpoint);
      if (!Objects.equals(value.headers, null)) result += Headers.ADAPTER.encodedSizeWithTag(2, value.headers);
      if (!Objects.equals(value.certificate, null)) result += TLSCertificate.ADAPTER.encodedSizeWithTag(3, value.certificate);
      if (!Objects.equals(value.heartbeat_interval_seconds, 0L)) result += ProtoAdapter.UINT64.encodedSizeWithTag(4, value.heartbeat_interval_seconds);
      if (!Objects.equals(value.tls, null)) result += TLSConnectionSettings.ADAPTER.encodedSizeWithTag(5, value.tls);
      if (!Objects.equals(value.proxy, null)) result += ProxyConnectionSettings.ADAPTER.encodedSizeWithTag(6, value.proxy);
      result += value.unknownFields().size();
      return result;
    }

    /**
     * Writes the declared fields in ascending tag order, then the unknown bytes kept from
     * decoding, so a round trip preserves fields this class does not declare.
     */
    @Override
    public void encode(ProtoWriter writer, GalvaRixConnectionSettings value) throws IOException {
      if (!Objects.equals(value.destination_endpoint, "")) ProtoAdapter.STRING.encodeWithTag(writer, 1, value.destination_endpoint);
      if (!Objects.equals(value.headers, null)) Headers.ADAPTER.encodeWithTag(writer, 2, value.headers);
      if (!Objects.equals(value.certificate, null)) TLSCertificate.ADAPTER.encodeWithTag(writer, 3, value.certificate);
      if (!Objects.equals(value.heartbeat_interval_seconds, 0L)) ProtoAdapter.UINT64.encodeWithTag(writer, 4, value.heartbeat_interval_seconds);
      if (!Objects.equals(value.tls, null)) TLSConnectionSettings.ADAPTER.encodeWithTag(writer, 5, value.tls);
      if (!Objects.equals(value.proxy, null)) ProxyConnectionSettings.ADAPTER.encodeWithTag(writer, 6, value.proxy);
      writer.writeBytes(value.unknownFields());
    }

    /**
     * ReverseProtoWriter fills its buffer back to front, so the steps run in reverse (unknown
     * bytes first, tag 1 last), leaving the same byte order as the forward encode.
     */
    @Override
    public void encode(ReverseProtoWriter writer, GalvaRixConnectionSettings value) throws IOException {
      writer.writeBytes(value.unknownFields());
      if (!Objects.equals(value.proxy, null)) ProxyConnectionSettings.ADAPTER.encodeWithTag(writer, 6, value.proxy);
      if (!Objects.equals(value.tls, null)) TLSConnectionSettings.ADAPTER.encodeWithTag(writer, 5, value.tls);
      if (!Objects.equals(value.heartbeat_interval_seconds, 0L)) ProtoAdapter.UINT64.encodeWithTag(writer, 4, value.heartbeat_interval_seconds);
      if (!Objects.equals(value.certificate, null)) TLSCertificate.ADAPTER.encodeWithTag(writer, 3, value.certificate);
      if (!Objects.equals(value.headers, null)) Headers.ADAPTER.encodeWithTag(writer, 2, value.headers);
      if (!Objects.equals(value.destination_endpoint, "")) ProtoAdapter.STRING.encodeWithTag(writer, 1, value.destination_endpoint);
    }

    /**
     * Starts from a fresh Builder, so any field missing from the input keeps its proto3 default.
     */
    @Override
    public GalvaRixConnectionSettings decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of this message's bytes, whose range beginMessage marked.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.destination_endpoint(ProtoAdapter.STRING.decode(reader)); break;
          // If tag 2 occurs more than once, decodeMessageOrMerge merges the new value into the one
          // already held instead of replacing it; scalar tags such as 1 and 4 simply keep the last
          // value read.
          case 2: builder.headers(Internal.decodeMessageOrMerge(Headers.ADAPTER, reader, builder.headers)); break;
          case 3: builder.certificate(Internal.decodeMessageOrMerge(TLSCertificate.ADAPTER, reader, builder.certificate)); break;
          case 4: builder.heartbeat_interval_seconds(ProtoAdapter.UINT64.decode(reader)); break;
          case 5: builder.tls(Internal.decodeMessageOrMerge(TLSConnectionSettings.ADAPTER, reader, builder.tls)); break;
          case 6: builder.proxy(Internal.decodeMessageOrMerge(ProxyConnectionSettings.ADAPTER, reader, builder.proxy)); break;
          // Unrecognised tags are read and retained, then attached to the builder once the message
          // ends.
          default: reader.readUnknownField(tag); break;
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public GalvaRixConnectionSettings redact(GalvaRixConnectionSettings value) {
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
