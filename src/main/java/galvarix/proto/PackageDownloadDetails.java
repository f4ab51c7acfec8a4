/*
 * Carries one proto3 double, the download progress in percent, as field tag 1 plus any
 * unrecognized fields, in an immutable message whose Builder starts at 0.0. The adapter leaves the
 * field off the wire when it equals 0.0, so a fresh message encodes to just its unknown bytes, and
 * decoding a message without the field yields 0.0 from the Builder default. newBuilder() and
 * build() move the value and the unknown bytes between message and Builder. redact keeps the value
 * and drops only the unknown bytes.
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
 * Details about a package that is being downloaded.
 */
public final class PackageDownloadDetails extends Message<PackageDownloadDetails, PackageDownloadDetails.Builder> {
  public static final ProtoAdapter<PackageDownloadDetails> ADAPTER = new ProtoAdapter_PackageDownloadDetails();

  private static final long serialVersionUID = 0L;

  /**
   * How much of the package has been downloaded, in percent.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#DOUBLE",
      label = WireField.Label.OMIT_IDENTITY,
      jsonName = "downloadPercent"
  )
  public final double download_percent;

  public PackageDownloadDetails(double download_percent) {
    this(download_percent, ByteString.EMPTY);
  }

  public PackageDownloadDetails(double download_percent, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.download_percent = download_percent;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.download_percent = download_percent;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof PackageDownloadDetails)) return false;
    PackageDownloadDetails o = (PackageDownloadDetails) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(download_percent, o.download_percent);
  }

  @Override
  public int hashCode() {
    // The value is cached in super.hashCode, with 0 meaning not yet computed; it is recomputed
    // whenever the real hash is 0.
    int result = super.hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + Double.hashCode(download_percent);
      super.hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // The value is always printed, even at 0.0; for 42.5 the result is
    // "PackageDownloadDetails{download_percent=42.5}".
    builder.append(", download_percent=").append(download_percent);
    return builder.replace(0, 2, "PackageDownloadDetails{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<PackageDownloadDetails, Builder> {
    public double download_percent;

    public Builder() {
      download_percent = 0.0D;
    }

    /**
     * How much of the package has been downloaded, in percent.
     */
    public Builder download_percent(double download_percent) {
      this.download_percent = download_percent;
      return this;
    }

    @Override
    public PackageDownloadDetails build() {
      return new PackageDownloadDetails(download_percent, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_PackageDownloadDetails extends ProtoAdapter<PackageDownloadDetails> {
    public ProtoAdapter_PackageDownloadDetails() {
      super(FieldEncoding.LENGTH_DELIMITED, PackageDownloadDetails.class, "type.googleapis.com/galvarix.proto.PackageDownloadDetails", Syntax.PROTO_3, null, "galvarix.proto");
    }

    @Override
    public int encodedSize(PackageDownloadDetails value) {
      int result = 0;
      // This is a boxed comparison, so 0.0 is skipped but -0.0 and NaN fail the test and are
      // written. A written value costs 9 bytes: one tag byte plus eight fixed bytes.
      if (!Objects.equals(value.download_percent, 0.0D)) result += ProtoAdapter.DOUBLE.encodedSizeWithTag(1, value.download_percent);
      result += value.unknownFields().size();
      return result;
    }

    @Override
    public void encode(ProtoWriter writer, PackageDownloadDetails value) throws IOException {
      // Same test as encodedSize, which keeps the computed size and the written bytes in step.
      if (!Objects.equals(value.download_percent, 0.0D)) ProtoAdapter.DOUBLE.encodeWithTag(writer, 1, value.download_percent);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public void encode(ReverseProtoWriter writer, PackageDownloadDetails value) throws IOException {
      // The reverse writer fills from the end, so unknown fields go first and tags run down; the
      // bytes match the forward encode.
      writer.writeBytes(value.unknownFields());
      if (!Objects.equals(value.download_percent, 0.0D)) ProtoAdapter.DOUBLE.encodeWithTag(writer, 1, value.download_percent);
    }

    @Override
    public PackageDownloadDetails decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // If tag 1 appears more than once, the last value read wins.
          case 1: builder.download_percent(ProtoAdapter.DOUBLE.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public PackageDownloadDetails redact(PackageDownloadDetails value) {
      Builder builder = value.newBuilder();
      // Only the unknown bytes are removed; the percentage stays as it was.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
