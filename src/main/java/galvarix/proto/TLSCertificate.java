/*
 * Carries a certificate and its private key as raw bytes and converts them to and from the
 * protobuf wire format. Both fields are non-null, and empty bytes stand for not set. The adapter
 * writes tag 1 for cert and tag 2 for private_key only when they are non-empty. Tags it does not
 * read are kept as unknown fields and written back after the known ones. Changes go through
 * newBuilder and build, which produce a new immutable instance.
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
 * A client certificate and its private key.
 */
public final class TLSCertificate extends Message<TLSCertificate, TLSCertificate.Builder> {
  /**
   * Passed to the Message constructor, so this adapter does all encoding and decoding of
   * instances.
   */
  public static final ProtoAdapter<TLSCertificate> ADAPTER = new ProtoAdapter_TLSCertificate();

  private static final long serialVersionUID = 0L;

  /**
   * The PEM-encoded certificate.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#BYTES",
      label = WireField.Label.OMIT_IDENTITY
  )
  public final ByteString cert;

  /**
   * The PEM-encoded private key of the certificate.
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#BYTES",
      label = WireField.Label.OMIT_IDENTITY,
      jsonName = "privateKey"
  )
  public final ByteString private_key;

  public TLSCertificate(ByteString cert, ByteString private_key) {
    this(cert, private_key, ByteString.EMPTY);
  }

  public TLSCertificate(ByteString cert, ByteString private_key, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    // Both checks run in the constructor, so calling Builder.cert(null) or
    // Builder.private_key(null) and then build throws here.
    if (cert == null) {
      throw new IllegalArgumentException("cert == null");
    }
    this.cert = cert;
    if (private_key == null) {
      throw new IllegalArgumentException("private_key == null");
    }
    this.private_key = private_key;
  }

  @Override
  public Builder newBuilder() {
    // The builder starts with this message's byte strings and unknown fields, so calling build
    // with no changes gives an equal message.
    Builder builder = new Builder();
    builder.cert = cert;
    builder.private_key = private_key;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof TLSCertificate)) return false;
    TLSCertificate o = (TLSCertificate) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(cert, o.cert)
        && Internal.equals(private_key, o.private_key);
  }

  @Override
  public int hashCode() {
    // 0 marks the hash as not computed. The result folds in unknown fields, cert and private_key
    // with multiplier 37 and is cached for later calls.
    int result = super.hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (cert != null ? cert.hashCode() : 0);
      result = result * 37 + (private_key != null ? private_key.hashCode() : 0);
      super.hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (cert != null) builder.append(", cert=").append(cert);
    if (private_key != null) builder.append(", private_key=").append(private_key);
    // Both fields are always non-null after construction, so the string always starts with ",
    // cert=" and the replace swaps the leading ", " for the class name.
    return builder.replace(0, 2, "TLSCertificate{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<TLSCertificate, Builder> {
    public ByteString cert;

    public ByteString private_key;

    public Builder() {
      // The empty defaults match the proto3 identity, so a decoded message that lacks a tag keeps
      // empty bytes for that field.
      cert = ByteString.EMPTY;
      private_key = ByteString.EMPTY;
    }

    /**
     * The PEM-encoded certificate.
     */
    public Builder cert(ByteString cert) {
      this.cert = cert;
      return this;
    }

    /**
     * The PEM-encoded private key of the certificate.
     */
    public Builder private_key(ByteString private_key) {
      this.private_key = private_key;
      return this;
    }

    @Override
    public TLSCertificate build() {
      return new TLSCertificate(cert, private_key, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_TLSCertificate extends ProtoAdapter<TLSCertificate> {
    public ProtoAdapter_TLSCertificate() {
      super(FieldEncoding.LENGTH_DELIMITED, TLSCertificate.class, "type.googleapis.com/galvarix.proto.TLSCertificate", Syntax.PROTO_3, null, "galvarix.proto");
    }

    @Override
    public int encodedSize(TLSCertificate value) {
      int result = 0;
      // Each present bytes field costs one key byte, a varint length and the bytes: a 1200-byte
      // cert adds 1 + 2 + 1200 = 1203, while an empty one adds nothing.
      if (!Objects.equals(value.cert, ByteString.EMPTY)) result += ProtoAdapter.BYTES.encodedSizeWithTag(1, value.cert);
      if (!Objects.equals(value.private_key, ByteString.EMPTY)) result += ProtoAdapter.BYTES.encodedSizeWithTag(2, value.private_key);
      result += value.unknownFields().size();
      return result;
    }

    @Override
    public void encode(ProtoWriter writer, TLSCertificate value) throws IOException {
      if (!Objects.equals(value.cert, ByteString.EMPTY)) ProtoAdapter.BYTES.encodeWithTag(writer, 1, value.cert);
      if (!Objects.equals(value.private_key, ByteString.EMPTY)) ProtoAdapter.BYTES.encodeWithTag(writer, 2, value.private_key);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public void encode(ReverseProtoWriter writer, TLSCertificate value) throws IOException {
      // The reverse writer fills from the end, so unknown fields go first and tags run down; the
      // bytes match the forward encode.
      writer.writeBytes(value.unknownFields());
      if (!Objects.equals(value.private_key, ByteString.EMPTY)) ProtoAdapter.BYTES.encodeWithTag(writer, 2, value.private_key);
      if (!Objects.equals(value.cert, ByteString.EMPTY)) ProtoAdapter.BYTES.encodeWithTag(writer, 1, value.cert);
    }

    @Override
    public TLSCertificate decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // A repeated tag overwrites the earlier value, so the last cert or private_key read is the
      // one kept.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.cert(ProtoAdapter.BYTES.decode(reader)); break;
          case 2: builder.private_key(ProtoAdapter.BYTES.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      // Everything skipped by readUnknownField is handed back here and attached, so it is written
      // out again on the next encode.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public TLSCertificate redact(TLSCertificate value) {
      // Only unknown fields are removed; cert and private_key are copied over unchanged.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
