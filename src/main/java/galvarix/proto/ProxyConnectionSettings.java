/*
 * Holds a proxy URL and optional connect headers as a proto3 message: an immutable value built
 * through the constructors or Builder, plus a nested adapter. The adapter writes only the fields
 * that differ from their defaults and reads bytes back into a Builder. The URL must be non-null
 * but may be empty, which the adapter treats as absent; a null connect_headers means tag 2 is not
 * present.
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
 * ProxyConnectionSettings specifies the URL and optional HTTP headers to be used for
 * GalvaRix Agent connections to its GalvaRix Server via proxy.
 */
public final class ProxyConnectionSettings extends Message<ProxyConnectionSettings, ProxyConnectionSettings.Builder> {
  /**
   * Shared adapter passed to the superclass in the constructor, used for all encoding, decoding
   * and redaction of this type.
   */
  public static final ProtoAdapter<ProxyConnectionSettings> ADAPTER = new ProtoAdapter_ProxyConnectionSettings();

  private static final long serialVersionUID = 0L;

  /**
   * The url of the proxy.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.OMIT_IDENTITY
  )
  public final String url;

  /**
   * Optional headers to send when connecting to the proxy.
   */
  @WireField(
      tag = 2,
      adapter = "galvarix.proto.Headers#ADAPTER",
      label = WireField.Label.OMIT_IDENTITY,
      jsonName = "connectHeaders"
  )
  public final Headers connect_headers;

  public ProxyConnectionSettings(String url, Headers connect_headers) {
    this(url, connect_headers, ByteString.EMPTY);
  }

  /**
   * Only url is checked for null; connect_headers may be null. unknownFields carries the tags not
   * recognised during decode and is written back out by the adapter.
   */
  public ProxyConnectionSettings(String url, Headers connect_headers, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    if (url == null) {
      throw new IllegalArgumentException("url == null");
    }
    this.url = url;
    this.connect_headers = connect_headers;
  }

  @Override
    public Builder newBuilder() {
    Builder builder = new Builder();
    builder.url = url;
    builder.connect_headers = connect_headers;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof ProxyConnectionSettings)) return false;
    ProxyConnectionSettings o = (ProxyConnectionSettings) other;
    // Unknown fields count toward equality alongside url and headers.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(url, o.url)
        && Internal.equals(connect_headers, o.connect_headers);
  }

  @Override
  public int hashCode() {
    // The hash is cached in the inherited field, with zero meaning not yet computed, so a zero
    // result is recomputed on each call.
    int result = super.hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (url != null ? url.hashCode() : 0);
      result = result * 37 + (connect_headers != null ? connect_headers.hashCode() : 0);
      super.hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (url != null) builder.append(", url=").append(Internal.sanitize(url));
    if (connect_headers != null) builder.append(", connect_headers=").append(connect_headers);
    // Because url is never null, at least one ", "-prefixed part exists, and replace(0, 2, ...)
    // swaps its prefix for the type name.
    return builder.replace(0, 2, "ProxyConnectionSettings{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<ProxyConnectionSettings, Builder> {
    public String url;

    public Headers connect_headers;

    public Builder() {
      // url starts as the empty proto3 default, which the adapter omits; connect_headers starts
      // null.
      url = "";
    }

    /**
     * The url of the proxy.
     */
    public Builder url(String url) {
      this.url = url;
      return this;
    }

    /**
     * Optional headers to send when connecting to the proxy.
     */
    public Builder connect_headers(Headers connect_headers) {
      this.connect_headers = connect_headers;
      return this;
    }

    @Override
    public ProxyConnectionSettings build() {
      // A null url set through the builder fails here with IllegalArgumentException from the
      // constructor.
      return new ProxyConnectionSettings(url, connect_headers, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_ProxyConnectionSettings extends ProtoAdapter<ProxyConnectionSettings> {
    public ProtoAdapter_ProxyConnectionSettings() {
      super(FieldEncoding.LENGTH_DELIMITED, ProxyConnectionSettings.class, "type.googleapis.com/galvarix.proto.ProxyConnectionSettings", Syntax.PROTO_3, null, "galvarix.proto");
    }

    @Override
    public int encodedSize(ProxyConnectionSettings value) {
      int result = 0;
      // Counts only the fields encode writes, and an empty url adds nothing. For example, url
      // "abcdefgh" adds 10 bytes: one key byte, one length byte and eight characters.
      if (!Objects.equals(value.url, "")) result += ProtoAdapter.STRING.encodedSizeWithTag(1, value.url);
      if (!Objects.equals(value.connect_headers, null)) result += Headers.ADAPTER.encodedSizeWithTag(2, value.connect_headers);
      result += value.unknownFields().size();
      return result;
    }

    @Override
    public void encode(ProtoWriter writer, ProxyConnectionSettings value) throws IOException {
      if (!Objects.equals(value.url, "")) ProtoAdapter.STRING.encodeWithTag(writer, 1, value.url);
      if (!Objects.equals(value.connect_headers, null)) Headers.ADAPTER.encodeWithTag(writer, 2, value.connect_headers);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public void encode(ReverseProtoWriter writer, ProxyConnectionSettings value) throws IOException {
      // The reverse writer builds from the end, so writing unknown fields first, then tag 2, then
      // tag 1 gives the same byte order as the forward encode.
      writer.writeBytes(value.unknownFields());
      if (!Objects.equals(value.connect_headers, null)) Headers.ADAPTER.encodeWithTag(writer, 2, value.connect_headers);
      if (!Objects.equals(value.url, "")) ProtoAdapter.STRING.encodeWithTag(writer, 1, value.url);
    }

    @Override
    public ProxyConnectionSettings decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.url(ProtoAdapter.STRING.decode(reader)); break;
          // A repeated tag 2 merges into the headers decoded so far instead of replacing them.
          case 2: builder.connect_headers(Internal.decodeMessageOrMerge(Headers.ADAPTER, reader, builder.connect_headers)); break;
          default: {
            // Unrecognised tags are skipped here, and their bytes are retrieved below through
            // endMessageAndGetUnknownFields.
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public ProxyConnectionSettings redact(ProxyConnectionSettings value) {
      // Keeps url, redacts the nested headers through their own adapter, and drops the unknown
      // fields.
      Builder builder = value.newBuilder();
      if (builder.connect_headers != null) builder.connect_headers = Headers.ADAPTER.redact(builder.connect_headers);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
