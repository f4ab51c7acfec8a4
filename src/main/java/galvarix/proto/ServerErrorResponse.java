/*
 * Holds an immutable proto3 message with an enum type, a text string and an optional RetryInfo
 * inside the "Details" oneof. Callers build it through the nested Builder or decode it with
 * ADAPTER. The adapter fills a Builder tag by tag and then calls build(), and the constructor's
 * null checks run on every path. When encoding, fields equal to their proto3 zero value are left
 * out. Unknown fields are kept as raw bytes so they survive a decode and re-encode.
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

public final class ServerErrorResponse extends Message<ServerErrorResponse, ServerErrorResponse.Builder> {
  /**
   * The superclass constructor receives this adapter, so every instance shares it for encoding,
   * size and redaction.
   */
  public static final ProtoAdapter<ServerErrorResponse> ADAPTER = new ProtoAdapter_ServerErrorResponse();

  private static final long serialVersionUID = 0L;

  /**
   * Indicates the type of the error.
   */
  @WireField(
      tag = 1,
      adapter = "galvarix.proto.ServerErrorResponseType#ADAPTER",
      label = WireField.Label.OMIT_IDENTITY
  )
  public final ServerErrorResponseType type;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.OMIT_IDENTITY,
      jsonName = "errorMessage"
  )
  public final String error_message;

  /**
   * Unlike the two fields above, this one has no OMIT_IDENTITY label and may be null, which means
   * the oneof is unset.
   */
  @WireField(
      tag = 3,
      adapter = "galvarix.proto.RetryInfo#ADAPTER",
      oneofName = "Details",
      jsonName = "retryInfo"
  )
  public final RetryInfo retry_info;

  public ServerErrorResponse(ServerErrorResponseType type, String error_message,
      RetryInfo retry_info) {
    this(type, error_message, retry_info, ByteString.EMPTY);
  }

  public ServerErrorResponse(ServerErrorResponseType type, String error_message,
      RetryInfo retry_info, ByteString unknownFields) {
    // Only type and error_message are checked for null. A Builder starts with non-null defaults,
    // so the exception happens only if a caller explicitly sets one of them to null.
    super(ADAPTER, unknownFields);
    if (type == null) {
      throw new IllegalArgumentException("type == null");
    }
    this.type = type;
    if (error_message == null) {
      throw new IllegalArgumentException("error_message == null");
    }
    this.error_message = error_message;
    this.retry_info = retry_info;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.type = type;
    builder.error_message = error_message;
    builder.retry_info = retry_info;
    // Copying the unknown fields means a message rebuilt from this builder still re-encodes fields
    // this class does not model.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof ServerErrorResponse)) return false;
    ServerErrorResponse o = (ServerErrorResponse) other;
    // Unknown fields take part in equality, so two messages with the same known values but
    // different preserved bytes are not equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(type, o.type)
        && Internal.equals(error_message, o.error_message)
        && Internal.equals(retry_info, o.retry_info);
  }

  @Override
  public int hashCode() {
    // The hash is cached in the inherited field, with 0 meaning "not yet computed". A hash that
    // truly works out to 0 is therefore recomputed on each call.
    int result = super.hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (type != null ? type.hashCode() : 0);
      result = result * 37 + (error_message != null ? error_message.hashCode() : 0);
      result = result * 37 + (retry_info != null ? retry_info.hashCode() : 0);
      super.hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (type != null) builder.append(", type=").append(type);
    if (error_message != null) builder.append(", error_message=").append(Internal.sanitize(error_message));
    if (retry_info != null) builder.append(", retry_info=").append(retry_info);
    // Each present field adds a ", name=" prefix, and the first two characters are then swapped
    // for the class name. Because the constructor forbids a null type, the buffer always begins
    // with ", type=", giving for example ServerErrorResponse{type=X, error_message=...}.
    return builder.replace(0, 2, "ServerErrorResponse{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<ServerErrorResponse, Builder> {
    public ServerErrorResponseType type;

    public String error_message;

    public RetryInfo retry_info;

    public Builder() {
      // These defaults match the values that encoding skips, so an untouched builder encodes to an
      // empty body.
      type = ServerErrorResponseType.ServerErrorResponseType_Unknown;
      error_message = "";
    }

    /**
     * Indicates the type of the error.
     */
    public Builder type(ServerErrorResponseType type) {
      this.type = type;
      return this;
    }

    public Builder error_message(String error_message) {
      this.error_message = error_message;
      return this;
    }

    public Builder retry_info(RetryInfo retry_info) {
      this.retry_info = retry_info;
      return this;
    }

    @Override
    public ServerErrorResponse build() {
      return new ServerErrorResponse(type, error_message, retry_info, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_ServerErrorResponse extends ProtoAdapter<ServerErrorResponse> {
    public ProtoAdapter_ServerErrorResponse() {
      super(FieldEncoding.LENGTH_DELIMITED, ServerErrorResponse.class, "type.googleapis.com/galvarix.proto.ServerErrorResponse", Syntax.PROTO_3, null, "galvarix.proto");
    }

    @Override
    public int encodedSize(ServerErrorResponse value) {
      int size = 0;
      // The skip conditions must match encode exactly, or the computed length would disagree with
      // the bytes written. A null retry_info is passed straight to the adapter's WithTag call,
      // which handles null as absent.
      if (!Objects.equals(value.type, ServerErrorResponseType.ServerErrorResponseType_Unknown)) size += ServerErrorResponseType.ADAPTER.encodedSizeWithTag(1, value.type);
      if (!Objects.equals(value.error_message, "")) size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.error_message);
      size += RetryInfo.ADAPTER.encodedSizeWithTag(3, value.retry_info);
      size += value.unknownFields().size();
      return size;
    }

    @Override
    public void encode(ProtoWriter writer, ServerErrorResponse value) throws IOException {
      if (!Objects.equals(value.type, ServerErrorResponseType.ServerErrorResponseType_Unknown)) ServerErrorResponseType.ADAPTER.encodeWithTag(writer, 1, value.type);
      if (!Objects.equals(value.error_message, "")) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.error_message);
      RetryInfo.ADAPTER.encodeWithTag(writer, 3, value.retry_info);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public void encode(ReverseProtoWriter writer, ServerErrorResponse value) throws IOException {
      // The reverse writer emits fields back to front, so the order here is the mirror of the
      // forward encode and yields the same byte layout.
      writer.writeBytes(value.unknownFields());
      RetryInfo.ADAPTER.encodeWithTag(writer, 3, value.retry_info);
      if (!Objects.equals(value.error_message, "")) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.error_message);
      if (!Objects.equals(value.type, ServerErrorResponseType.ServerErrorResponseType_Unknown)) ServerErrorResponseType.ADAPTER.encodeWithTag(writer, 1, value.type);
    }

    @Override
    public ServerErrorResponse decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: {
            try {
              builder.type(ServerErrorResponseType.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              // An enum number this build does not recognise is kept as an unknown varint under
              // tag 1, so re-encoding reproduces it instead of falling back to the default.
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 2: builder.error_message(ProtoAdapter.STRING.decode(reader)); break;
          // If tag 3 appears more than once, later occurrences are merged into the RetryInfo
          // already decoded, not substituted for it.
          case 3: builder.retry_info(Internal.decodeMessageOrMerge(RetryInfo.ADAPTER, reader, builder.retry_info)); break;
          default: {
            // Skipped tags are buffered by the reader and collected by
            // endMessageAndGetUnknownFields below.
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public ServerErrorResponse redact(ServerErrorResponse value) {
      Builder builder = value.newBuilder();
      // Redaction recurses into retry_info and drops all unknown bytes. Type and error_message are
      // copied as they are.
      if (builder.retry_info != null) builder.retry_info = RetryInfo.ADAPTER.redact(builder.retry_info);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
