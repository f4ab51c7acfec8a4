/*
 * Holds a certificate signing request as one bytes field under tag 1 and carries it to and from
 * the protobuf wire format through the Wire library. Instances are immutable: a Builder collects
 * the value, and build() hands it to the constructor, which rejects null. ADAPTER does the wire
 * work. Its decode fills a Builder tag by tag and keeps tags it does not recognise as unknown
 * fields. Its encode writes those unknown fields back after csr, so they survive a round trip.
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
 * A request for a client certificate.
 */
public final class CertificateRequest extends Message<CertificateRequest, CertificateRequest.Builder> {
  /**
   * Every instance is tied to this one adapter through the superclass constructor, whether it came
   * from a Builder or from decode.
   */
  public static final ProtoAdapter<CertificateRequest> ADAPTER = new ProtoAdapter_CertificateRequest();

  private static final long serialVersionUID = 0L;

  /**
   * A PEM-encoded certificate signing request.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#BYTES",
      label = WireField.Label.OMIT_IDENTITY
  )
  public final ByteString csr;

  public CertificateRequest(ByteString csr) {
    this(csr, ByteString.EMPTY);
  }

  public CertificateRequest(ByteString csr, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    // Null is rejected rather than turned into empty bytes. A Builder whose csr was set to null
    // therefore fails here, when build() runs, while an absent wire field arrives as
    // ByteString.EMPTY instead.
    if (csr == null) {
      throw new IllegalArgumentException("csr == null");
    }
    this.csr = csr;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.csr = csr;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof CertificateRequest)) return false;
    CertificateRequest o = (CertificateRequest) other;
    // Unknown fields count, so two requests with the same csr but different unrecognised bytes are
    // not equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(csr, o.csr);
  }

  @Override
  public int hashCode() {
    // A cached value of 0 means the hash has not been computed yet. A hash that really comes out
    // as 0 is therefore computed again on each call.
    int result = super.hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (csr != null ? csr.hashCode() : 0);
      super.hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (csr != null) builder.append(", csr=").append(csr);
    // csr is never null after the constructor, so the leading ", " is always there for replace to
    // swap for the class name.
    return builder.replace(0, 2, "CertificateRequest{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<CertificateRequest, Builder> {
    public ByteString csr;

    public Builder() {
      csr = ByteString.EMPTY;
    }

    /**
     * A PEM-encoded certificate signing request.
     */
    public Builder csr(ByteString csr) {
      this.csr = csr;
      return this;
    }

    @Override
    public CertificateRequest build() {
      return new CertificateRequest(csr, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_CertificateRequest extends ProtoAdapter<CertificateRequest> {
    public ProtoAdapter_CertificateRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, CertificateRequest.class, "type.googleapis.com/galvarix.proto.CertificateRequest", Syntax.PROTO_3, null, "galvarix.proto");
    }

    @Override
    public int encodedSize(CertificateRequest value) {
      int result = 0;
      // Proto3 leaves the empty value off the wire, and encode applies the same test so the size
      // matches what is written. For example, a 300-byte csr costs 1 key byte, 2 length bytes and
      // 300 data bytes, 303 in all.
      if (!Objects.equals(value.csr, ByteString.EMPTY)) result += ProtoAdapter.BYTES.encodedSizeWithTag(1, value.csr);
      result += value.unknownFields().size();
      return result;
    }

    @Override
    public void encode(ProtoWriter writer, CertificateRequest value) throws IOException {
      if (!Objects.equals(value.csr, ByteString.EMPTY)) ProtoAdapter.BYTES.encodeWithTag(writer, 1, value.csr);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public void encode(ReverseProtoWriter writer, CertificateRequest value) throws IOException {
      // The reverse writer fills from the end, so unknown fields go first and tags run down; the
      // bytes match the forward encode.
      writer.writeBytes(value.unknownFields());
      if (!Objects.equals(value.csr, ByteString.EMPTY)) ProtoAdapter.BYTES.encodeWithTag(writer, 1, value.csr);
    }

    @Override
    public CertificateRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // If tag 1 appears twice, the later value overwrites the earlier one.
          case 1: builder.csr(ProtoAdapter.BYTES.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public CertificateRequest redact(CertificateRequest value) {
      // csr is kept as it is; only the unknown fields are dropped.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
