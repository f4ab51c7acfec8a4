/*
 * Holds TLS connection settings, a CA certificate as raw bytes plus an insecure_skip_verify flag,
 * and converts them to and from the protobuf wire format. The certificate is never null, and empty
 * bytes mean not set; the flag defaults to false. The adapter writes tag 1 for a non-empty ca_cert
 * and tag 2 only when the flag is true. Tags it does not recognise are kept as unknown fields and
 * written back after the known fields. New values come from newBuilder and build, which yield a
 * fresh immutable instance.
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
 * TLS settings for a connection.
 */
public final class TLSConnectionSettings extends Message<TLSConnectionSettings, TLSConnectionSettings.Builder> {
  /**
   * Passed to the Message constructor, so all encoding and decoding of instances runs through it.
   */
  public static final ProtoAdapter<TLSConnectionSettings> ADAPTER = new ProtoAdapter_TLSConnectionSettings();

  private static final long serialVersionUID = 0L;

  /**
   * The PEM-encoded CA certificate to check the peer against.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#BYTES",
      label = WireField.Label.OMIT_IDENTITY,
      jsonName = "caCert"
  )
  public final ByteString ca_cert;

  /**
   * Whether the peer's certificate is left unchecked.
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL",
      label = WireField.Label.OMIT_IDENTITY,
      jsonName = "insecureSkipVerify"
  )
  public final boolean insecure_skip_verify;

  public TLSConnectionSettings(ByteString ca_cert, boolean insecure_skip_verify) {
    this(ca_cert, insecure_skip_verify, ByteString.EMPTY);
  }

  public TLSConnectionSettings(ByteString ca_cert, boolean insecure_skip_verify, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    // Calling Builder.ca_cert(null) and then build fails here with IllegalArgumentException; the
    // boolean needs no check.
    if (ca_cert == null) {
      throw new IllegalArgumentException("ca_cert == null");
    }
    this.ca_cert = ca_cert;
    this.insecure_skip_verify = insecure_skip_verify;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.ca_cert = ca_cert;
    builder.insecure_skip_verify = insecure_skip_verify;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof TLSConnectionSettings)) return false;
    TLSConnectionSettings o = (TLSConnectionSettings) other;
    // Internal.equals compares the boolean as boxed values. Unknown fields also count, so two
    // settings with the same known fields but different unknown bytes are not equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(ca_cert, o.ca_cert)
        && Internal.equals(insecure_skip_verify, o.insecure_skip_verify);
  }

  @Override
  public int hashCode() {
    int result = super.hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (ca_cert != null ? ca_cert.hashCode() : 0);
      // Boolean.hashCode gives 1231 for true and 1237 for false, so the flag always changes the
      // hash; the total is cached unless it comes out 0.
      result = result * 37 + Boolean.hashCode(insecure_skip_verify);
      super.hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (ca_cert != null) builder.append(", ca_cert=").append(ca_cert);
    // The flag part is appended every time, so even without a ca_cert part the replace below finds
    // a leading ", " to swap for the class name.
    builder.append(", insecure_skip_verify=").append(insecure_skip_verify);
    return builder.replace(0, 2, "TLSConnectionSettings{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<TLSConnectionSettings, Builder> {
    public ByteString ca_cert;

    public boolean insecure_skip_verify;

    public Builder() {
      ca_cert = ByteString.EMPTY;
      insecure_skip_verify = false;
    }

    /**
     * The PEM-encoded CA certificate to check the peer against.
     */
    public Builder ca_cert(ByteString ca_cert) {
      this.ca_cert = ca_cert;
      return this;
    }

    /**
     * Whether the peer's certificate is left unchecked.
     */
    public Builder insecure_skip_verify(boolean insecure_skip_verify) {
      this.insecure_skip_verify = insecure_skip_verify;
      return this;
    }

    @Override
    public TLSConnectionSettings build() {
      return new TLSConnectionSettings(ca_cert, insecure_skip_verify, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_TLSConnectionSettings extends ProtoAdapter<TLSConnectionSettings> {
    public ProtoAdapter_TLSConnectionSettings() {
      super(FieldEncoding.LENGTH_DELIMITED, TLSConnectionSettings.class, "type.googleapis.com/galvarix.proto.TLSConnectionSettings", Syntax.PROTO_3, null, "galvarix.proto");
    }

    @Override
    public int encodedSize(TLSConnectionSettings value) {
      int result = 0;
      // ca_cert costs a key byte, a varint length and its bytes, and a true flag costs 2 bytes,
      // one key and one value. A false flag and an empty certificate cost nothing.
      if (!Objects.equals(value.ca_cert, ByteString.EMPTY)) result += ProtoAdapter.BYTES.encodedSizeWithTag(1, value.ca_cert);
      if (!Objects.equals(value.insecure_skip_verify, false)) result += ProtoAdapter.BOOL.encodedSizeWithTag(2, value.insecure_skip_verify);
      result += value.unknownFields().size();
      return result;
    }

    @Override
    public void encode(ProtoWriter writer, TLSConnectionSettings value) throws IOException {
      if (!Objects.equals(value.ca_cert, ByteString.EMPTY)) ProtoAdapter.BYTES.encodeWithTag(writer, 1, value.ca_cert);
      if (!Objects.equals(value.insecure_skip_verify, false)) ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.insecure_skip_verify);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public void encode(ReverseProtoWriter writer, TLSConnectionSettings value) throws IOException {
      // The reverse writer fills from the end, so unknown fields go first and tags run down; the
      // bytes match the forward encode.
      writer.writeBytes(value.unknownFields());
      if (!Objects.equals(value.insecure_skip_verify, false)) ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.insecure_skip_verify);
      if (!Objects.equals(value.ca_cert, ByteString.EMPTY)) ProtoAdapter.BYTES.encodeWithTag(writer, 1, value.ca_cert);
    }

    @Override
    public TLSConnectionSettings decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // A repeated tag overwrites the earlier value, so for tag 2 the last bool read decides the
      // flag.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.ca_cert(ProtoAdapter.BYTES.decode(reader)); break;
          case 2: builder.insecure_skip_verify(ProtoAdapter.BOOL.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      // Unknown fields gathered while skipping unrecognised tags are attached here, after the
      // loop, so a re-encode writes them after tags 1 and 2.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public TLSConnectionSettings redact(TLSConnectionSettings value) {
      // Only unknown fields are cleared; ca_cert and insecure_skip_verify keep their values.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
