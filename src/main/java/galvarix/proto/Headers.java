/*
 * Carries a map from header name to header value as proto3 field tag 1, alongside any unrecognized
 * fields read from the wire, in an immutable message. Changes go through newBuilder(), which
 * copies the map into a Builder, and build(), which copies it back into a new message. ADAPTER
 * does the wire work: encode and encodedSize walk the map and then append the saved unknown bytes,
 * decode fills a Builder one entry at a time, and redact drops the unknown bytes. equals and
 * hashCode cover both the map and the unknown bytes, while toString shows only the map.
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

import okio.ByteString;

/**
 * HTTP headers to send with a request.
 */
public final class Headers extends Message<Headers, Headers.Builder> {
  /**
   * One shared adapter; the constructor hands it to Message, so every instance encodes through it.
   */
  public static final ProtoAdapter<Headers> ADAPTER = new ProtoAdapter_Headers();

  private static final long serialVersionUID = 0L;

  /**
   * Map from a header name to its value.
   */
  @WireField(
      tag = 1,
      keyAdapter = "com.squareup.wire.ProtoAdapter#STRING",
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final Map<String, String> headers;

  public Headers(Map<String, String> headers) {
    this(headers, ByteString.EMPTY);
  }

  public Headers(Map<String, String> headers, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    // Keeps an unmodifiable copy, so later changes to the caller's map or to a Builder's map do
    // not reach this message.
    this.headers = Internal.immutableCopyOf("headers", headers);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    // A mutable copy, so edits made on the Builder leave this message unchanged.
    builder.headers = Internal.copyOf(headers);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof Headers)) return false;
    Headers o = (Headers) other;
    return unknownFields().equals(o.unknownFields())
        && headers.equals(o.headers);
  }

  @Override
  public int hashCode() {
    // super.hashCode caches the result, with 0 meaning not yet computed; a message whose combined
    // hash really is 0 is recomputed on every call.
    int result = super.hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + headers.hashCode();
      super.hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (!headers.isEmpty()) builder.append(", headers=").append(headers);
    // Each printed field starts with ", ", and replacing the first two characters turns that into
    // the prefix. With an empty map the builder is empty, replace clamps to its length, and the
    // result is "Headers{}".
    return builder.replace(0, 2, "Headers{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<Headers, Builder> {
    public Map<String, String> headers;

    public Builder() {
      headers = Internal.newMutableMap();
    }

    /**
     * Map from a header name to its value.
     */
    public Builder headers(Map<String, String> headers) {
      // Checks the entries, then keeps the caller's map itself rather than a copy, so changes to
      // that map before build() still show up in the message; build() takes the copy.
      Internal.checkElementsNotNull(headers);
      this.headers = headers;
      return this;
    }

    @Override
    public Headers build() {
      return new Headers(headers, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_Headers extends ProtoAdapter<Headers> {
    private ProtoAdapter<Map<String, String>> headers;

    public ProtoAdapter_Headers() {
      super(FieldEncoding.LENGTH_DELIMITED, Headers.class, "type.googleapis.com/galvarix.proto.Headers", Syntax.PROTO_3, null, "galvarix.proto");
    }

    @Override
    public int encodedSize(Headers value) {
      int result = 0;
      // The map adapter sizes each entry as its own tag-1 record. This must agree with encode,
      // because a writer uses the size as the length prefix when this message is nested.
      result += headersAdapter().encodedSizeWithTag(1, value.headers);
      result += value.unknownFields().size();
      return result;
    }

    @Override
    public void encode(ProtoWriter writer, Headers value) throws IOException {
      headersAdapter().encodeWithTag(writer, 1, value.headers);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public void encode(ReverseProtoWriter writer, Headers value) throws IOException {
      // The reverse writer fills from the end, so unknown fields go first and tags run down; the
      // bytes match the forward encode.
      writer.writeBytes(value.unknownFields());
      headersAdapter().encodeWithTag(writer, 1, value.headers);
    }

    @Override
    public Headers decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // Each tag-1 record holds one entry and putAll merges them, so a header name seen twice
          // keeps the later value.
          case 1: builder.headers.putAll(headersAdapter().decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      // The reader collects the fields the loop skipped, and they are attached here before
      // build().
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public Headers redact(Headers value) {
      // Only the unknown bytes are dropped; the header map is copied through unchanged.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }

    private ProtoAdapter<Map<String, String>> headersAdapter() {
      // Built on first use; a race only builds an equal adapter twice.
      ProtoAdapter<Map<String, String>> result = headers;
      if (result == null) {
        result = ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, ProtoAdapter.STRING);
        headers = result;
      }
      return result;
    }
  }
}
