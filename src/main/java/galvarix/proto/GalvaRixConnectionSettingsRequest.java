/*
 * Holds a proto3 message with one optional nested field, a CertificateRequest, together with its
 * Wire adapter. Decoding fills a Builder and builds it, while redact starts from newBuilder,
 * redacts the nested request and drops unknown fields. A null request means the field is absent:
 * it is left out of both the encoding and the computed size.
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
 * Request for GalvaRix connection settings, optionally carrying a certificate request.
 */
public final class GalvaRixConnectionSettingsRequest extends Message<GalvaRixConnectionSettingsRequest, GalvaRixConnectionSettingsRequest.Builder> {
  /**
   * A single adapter is shared by every instance; the constructor passes it to the Message
   * superclass.
   */
  public static final ProtoAdapter<GalvaRixConnectionSettingsRequest> ADAPTER = new ProtoAdapter_GalvaRixConnectionSettingsRequest();

  private static final long serialVersionUID = 0L;

  /**
   * Null is the only value omitted for this message field; an empty but non-null
   * CertificateRequest is still written as tag 1 with zero length.
   */
  @WireField(
      tag = 1,
      adapter = "galvarix.proto.CertificateRequest#ADAPTER",
      label = WireField.Label.OMIT_IDENTITY,
      jsonName = "certificateRequest"
  )
  public final CertificateRequest certificate_request;

  public GalvaRixConnectionSettingsRequest(CertificateRequest certificate_request) {
    this(certificate_request, ByteString.EMPTY);
  }

  /**
   * There is no null check here, because a null request is valid and means the field is absent.
   */
  public GalvaRixConnectionSettingsRequest(CertificateRequest certificate_request,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.certificate_request = certificate_request;
  }

  /**
   * Copies the request reference and the unknown-field bytes into a fresh Builder, so an edited
   * copy keeps fields this class does not declare.
   */
  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.certificate_request = certificate_request;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GalvaRixConnectionSettingsRequest)) return false;
    GalvaRixConnectionSettingsRequest o = (GalvaRixConnectionSettingsRequest) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(certificate_request, o.certificate_request);
  }

  /**
   * The result is cached in super.hashCode, where zero means not yet computed, and unknown fields
   * take part in the hash just as they do in equals.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (certificate_request != null ? certificate_request.hashCode() : 0);
      super.hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    // With no request set the builder is empty; replace clamps its end to the length, giving
    // "GalvaRixConnectionSettingsRequest{}".
    StringBuilder builder = new StringBuilder();
    if (certificate_request != null) builder.append(", certificate_request=").append(certificate_request);
    return builder.replace(0, 2, "GalvaRixConnectionSettingsRequest{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<GalvaRixConnectionSettingsRequest, Builder> {
    public CertificateRequest certificate_request;

    public Builder() {
    }

    public Builder certificate_request(CertificateRequest certificate_request) {
      this.certificate_request = certificate_request;
      return this;
    }

    @Override
    public GalvaRixConnectionSettingsRequest build() {
      return new GalvaRixConnectionSettingsRequest(certificate_request, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_GalvaRixConnectionSettingsRequest extends ProtoAdapter<GalvaRixConnectionSettingsRequest> {
    public ProtoAdapter_GalvaRixConnectionSettingsRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, GalvaRixConnectionSettingsRequest.class, "type.googleapis.com/galvarix.proto.GalvaRixConnectionSettingsRequest", Syntax.PROTO_3, null, "galvarix.proto");
    }

    /**
     * An empty request costs 2 bytes (one tag byte and a zero length byte), plus the unknown
     * bytes; this must match what encode writes.
     */
    @Override
    public int encodedSize(GalvaRixConnectionSettingsRequest value) {
      int result = 0;
      if (!Objects.equals(value.certificate_request, null)) result += CertificateRequest.ADAPTER.encodedSizeWithTag(1, value.certificate_request);
      result += value.unknownFields().size();
      return result;
    }

    @Override
    public void encode(ProtoWriter writer, GalvaRixConnectionSettingsRequest value) throws IOException {
      if (!Objects.equals(value.certificate_request, null)) CertificateRequest.ADAPTER.encodeWithTag(writer, 1, value.certificate_request);
      writer.writeBytes(value.unknownFields());
    }

    /**
     * Unknown bytes are written first because the reverse writer fills from the end, which leaves
     * them after tag 1, exactly as in the forward encode.
     */
    @Override
    public void encode(ReverseProtoWriter writer, GalvaRixConnectionSettingsRequest value) throws IOException {
      writer.writeBytes(value.unknownFields());
      if (!Objects.equals(value.certificate_request, null)) CertificateRequest.ADAPTER.encodeWithTag(writer, 1, value.certificate_request);
    }

    /**
     * Starts from an empty Builder, so input without tag 1 decodes to a message whose request is
     * null.
     */
    @Override
    public GalvaRixConnectionSettingsRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // Repeated tag 1 entries are merged into the request already held rather than replacing
          // it.
          case 1: builder.certificate_request(Internal.decodeMessageOrMerge(CertificateRequest.ADAPTER, reader, builder.certificate_request)); break;
          // Unrecognised tags are read and kept, then attached once the message ends.
          default: reader.readUnknownField(tag); break;
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    /**
     * Returns a copy whose request, if present, is redacted by CertificateRequest's adapter and
     * whose unknown fields are cleared.
     */
    @Override
    public GalvaRixConnectionSettingsRequest redact(GalvaRixConnectionSettingsRequest value) {
      Builder builder = value.newBuilder();
      if (builder.certificate_request != null) builder.certificate_request = CertificateRequest.ADAPTER.redact(builder.certificate_request);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
