/*
 * Holds one downloadable file's location, content hash, signature and optional headers as an
 * immutable proto3 message, and converts it to and from the protobuf wire format. Instances come
 * from the constructors, from Builder.build, or from ADAPTER.decode, which fills a Builder tag by
 * tag and then builds it. newBuilder copies an instance back into a Builder for edits. ADAPTER is
 * shared by all instances, and its encodedSize and both encode methods skip the same
 * default-valued fields, so a computed size matches the bytes written.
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
 * DownloadableFile represents a single file that can be downloaded.
 */
public final class DownloadableFile extends Message<DownloadableFile, DownloadableFile.Builder> {
  /**
   * Passed to the superclass by the constructor, so serialization of any instance goes through
   * this one adapter.
   */
  public static final ProtoAdapter<DownloadableFile> ADAPTER = new ProtoAdapter_DownloadableFile();

  private static final long serialVersionUID = 0L;

  /**
   * Identity values: a scalar field equal to its default counts as unset and is left out of the
   * encoded bytes.
   */
  public static final String DEFAULT_DOWNLOAD_URL = "";

  public static final ByteString DEFAULT_CONTENT_HASH = ByteString.EMPTY;

  public static final ByteString DEFAULT_SIGNATURE = ByteString.EMPTY;

  /**
   * OMIT_IDENTITY marks a proto3 field with no presence, so an empty string and an absent field
   * look the same on the wire.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.OMIT_IDENTITY,
      jsonName = "downloadUrl"
  )
  public final String download_url;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#BYTES",
      label = WireField.Label.OMIT_IDENTITY,
      jsonName = "contentHash"
  )
  public final ByteString content_hash;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#BYTES",
      label = WireField.Label.OMIT_IDENTITY
  )
  public final ByteString signature;

  /**
   * The only field allowed to be null; null means no headers, and nothing is written for tag 4.
   */
  @WireField(
      tag = 4,
      adapter = "galvarix.proto.Headers#ADAPTER",
      label = WireField.Label.OMIT_IDENTITY
  )
  public final Headers headers;

  public DownloadableFile(String download_url, ByteString content_hash, ByteString signature,
      Headers headers) {
    this(download_url, content_hash, signature, headers, ByteString.EMPTY);
  }

  /**
   * Rejects null for the three scalar fields with IllegalArgumentException, while headers is
   * stored as given. unknownFields keeps the bytes of tags this class does not know, so they
   * survive a decode and re-encode.
   */
  public DownloadableFile(String download_url, ByteString content_hash, ByteString signature,
      Headers headers, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    if (download_url == null) {
      throw new IllegalArgumentException("download_url == null");
    }
    this.download_url = download_url;
    if (content_hash == null) {
      throw new IllegalArgumentException("content_hash == null");
    }
    this.content_hash = content_hash;
    if (signature == null) {
      throw new IllegalArgumentException("signature == null");
    }
    this.signature = signature;
    this.headers = headers;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.download_url = download_url;
    builder.content_hash = content_hash;
    builder.signature = signature;
    builder.headers = headers;
    // Copying the unknown fields keeps them in any message rebuilt from this one.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof DownloadableFile)) return false;
    DownloadableFile o = (DownloadableFile) other;
    // Unknown fields take part, so two messages with equal known fields but different unread tags
    // are not equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(download_url, o.download_url)
        && Internal.equals(content_hash, o.content_hash)
        && Internal.equals(signature, o.signature)
        && Internal.equals(headers, o.headers);
  }

  @Override
  public int hashCode() {
    // The hash is stored in the superclass's field after the first call; 0 means not yet computed,
    // so a message whose real hash is 0 recomputes it on every call.
    int result = super.hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (download_url != null ? download_url.hashCode() : 0);
      result = result * 37 + (content_hash != null ? content_hash.hashCode() : 0);
      result = result * 37 + (signature != null ? signature.hashCode() : 0);
      result = result * 37 + (headers != null ? headers.hashCode() : 0);
      super.hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Internal.sanitize escapes the string so separators inside it cannot be confused with the
    // ones between fields.
    if (download_url != null) builder.append(", download_url=").append(Internal.sanitize(download_url));
    if (content_hash != null) builder.append(", content_hash=").append(content_hash);
    if (signature != null) builder.append(", signature=").append(signature);
    if (headers != null) builder.append(", headers=").append(headers);
    // Each part starts with ", ", so replacing the first two characters turns ", download_url=a"
    // into "DownloadableFile{download_url=a}". Three fields can never be null, so the buffer is
    // never empty here.
    return builder.replace(0, 2, "DownloadableFile{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<DownloadableFile, Builder> {
    public String download_url;

    public ByteString content_hash;

    public ByteString signature;

    public Headers headers;

    /**
     * Starts at the proto3 defaults so build() succeeds without any setter call; headers stays
     * null. Setting a scalar to null makes build() throw.
     */
    public Builder() {
      download_url = "";
      content_hash = ByteString.EMPTY;
      signature = ByteString.EMPTY;
    }

    public Builder download_url(String download_url) {
      this.download_url = download_url;
      return this;
    }

    public Builder content_hash(ByteString content_hash) {
      this.content_hash = content_hash;
      return this;
    }

    public Builder signature(ByteString signature) {
      this.signature = signature;
      return this;
    }

    public Builder headers(Headers headers) {
      this.headers = headers;
      return this;
    }

    @Override
    public DownloadableFile build() {
      return new DownloadableFile(download_url, content_hash, signature, headers,
          super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_DownloadableFile extends ProtoAdapter<DownloadableFile> {
    public ProtoAdapter_DownloadableFile() {
      // Length-delimited proto3 message with a type URL, as used when packing into Any, and no
      // identity instance.
      super(FieldEncoding.LENGTH_DELIMITED, DownloadableFile.class, "type.googleapis.com/galvarix.proto.DownloadableFile", Syntax.PROTO_3, null, "galvarix.proto");
    }

    @Override
    public int encodedSize(DownloadableFile value) {
      int result = 0;
      // A field equal to its default adds nothing; otherwise tag, length and payload are counted.
      // For example, download_url "ab" costs 1 tag byte + 1 length byte + 2 bytes = 4.
      result += !Objects.equals(value.download_url, DEFAULT_DOWNLOAD_URL) ? ProtoAdapter.STRING.encodedSizeWithTag(1, value.download_url) : 0;
      result += !Objects.equals(value.content_hash, DEFAULT_CONTENT_HASH) ? ProtoAdapter.BYTES.encodedSizeWithTag(2, value.content_hash) : 0;
      result += !Objects.equals(value.signature, DEFAULT_SIGNATURE) ? ProtoAdapter.BYTES.encodedSizeWithTag(3, value.signature) : 0;
      result += !Objects.equals(value.headers, null) ? Headers.ADAPTER.encodedSizeWithTag(4, value.headers) : 0;
      // Unknown fields are written back verbatim, so their raw byte length is added as is.
      result += value.unknownFields().size();
      return result;
    }

    @Override
    public void encode(ProtoWriter writer, DownloadableFile value) throws IOException {
      // Writes fields in ascending tag order and then the unknown bytes, using the same skip
      // conditions as encodedSize.
      if (!Objects.equals(value.download_url, DEFAULT_DOWNLOAD_URL)) ProtoAdapter.STRING.encodeWithTag(writer, 1, value.download_url);
      if (!Objects.equals(value.content_hash, DEFAULT_CONTENT_HASH)) ProtoAdapter.BYTES.encodeWithTag(writer, 2, value.content_hash);
      if (!Objects.equals(value.signature, DEFAULT_SIGNATURE)) ProtoAdapter.BYTES.encodeWithTag(writer, 3, value.signature);
      if (!Objects.equals(value.headers, null)) Headers.ADAPTER.encodeWithTag(writer, 4, value.headers);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public void encode(ReverseProtoWriter writer, DownloadableFile value) throws IOException {
      // ReverseProtoWriter fills its buffer from the end, so the steps run backwards: unknown
      // fields written first end up last, and tag 1 written last ends up first, giving the same
      // bytes as the forward encode.
      writer.writeBytes(value.unknownFields());
      if (!Objects.equals(value.headers, null)) Headers.ADAPTER.encodeWithTag(writer, 4, value.headers);
      if (!Objects.equals(value.signature, DEFAULT_SIGNATURE)) ProtoAdapter.BYTES.encodeWithTag(writer, 3, value.signature);
      if (!Objects.equals(value.content_hash, DEFAULT_CONTENT_HASH)) ProtoAdapter.BYTES.encodeWithTag(writer, 2, value.content_hash);
      if (!Objects.equals(value.download_url, DEFAULT_DOWNLOAD_URL)) ProtoAdapter.STRING.encodeWithTag(writer, 1, value.download_url);
    }

    @Override
    public DownloadableFile decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token marks this message's bounds. nextTag returns -1 at its end, and the unknown
      // fields collected in between are handed back by endMessageAndGetUnknownFields.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // If a scalar tag appears more than once, the last value read wins, because each case
          // overwrites the builder field.
          case 1: builder.download_url(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.content_hash(ProtoAdapter.BYTES.decode(reader)); break;
          case 3: builder.signature(ProtoAdapter.BYTES.decode(reader)); break;
          // A second tag 4 in the same input is merged into the headers read earlier instead of
          // replacing them.
          case 4: builder.headers(Internal.decodeMessageOrMerge(Headers.ADAPTER, reader, builder.headers)); break;
          default: {
            // Unrecognized tags are skipped but recorded, so they are kept when the message is
            // encoded again.
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      // Fields absent from the input keep the Builder defaults.
      return builder.build();
    }

    @Override
    public DownloadableFile redact(DownloadableFile value) {
      // Scalar fields are kept unchanged, headers goes through its own adapter's redact, and
      // unknown fields are dropped.
      Builder builder = value.newBuilder();
      if (builder.headers != null) builder.headers = Headers.ADAPTER.redact(builder.headers);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
