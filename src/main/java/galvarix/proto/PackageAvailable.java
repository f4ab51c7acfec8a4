/*
 * Holds one immutable proto3 message announcing a package: an enum type, a version string, an
 * optional downloadable file and a hash as raw bytes. The nested Builder collects values, and
 * build() rejects a null type, version or hash. ADAPTER encodes only non-default fields followed
 * by preserved unknown fields. It decodes tag by tag into a Builder and keeps an unrecognised enum
 * number as an unknown field. The hash code is computed once and cached in the inherited hashCode
 * field.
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

public final class PackageAvailable extends Message<PackageAvailable, PackageAvailable.Builder> {
  /**
   * One adapter is shared by all instances and is passed to super() in the constructor.
   */
  public static final ProtoAdapter<PackageAvailable> ADAPTER = new ProtoAdapter_PackageAvailable();

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "galvarix.proto.PackageType#ADAPTER",
      label = WireField.Label.OMIT_IDENTITY
  )
  public final PackageType type;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.OMIT_IDENTITY
  )
  public final String version;

  @WireField(
      tag = 3,
      adapter = "galvarix.proto.DownloadableFile#ADAPTER",
      label = WireField.Label.OMIT_IDENTITY
  )
  public final DownloadableFile file;

  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#BYTES",
      label = WireField.Label.OMIT_IDENTITY
  )
  public final ByteString hash;

  /**
   * Used when creating a message directly, with no unknown fields to carry.
   */
  public PackageAvailable(PackageType type, String version, DownloadableFile file, ByteString hash) {
    this(type, version, file, hash, ByteString.EMPTY);
  }

  public PackageAvailable(PackageType type, String version, DownloadableFile file, ByteString hash,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    // Type, version and hash must be non-null, while file may be null, meaning absent. The Builder
    // defaults keep the first three non-null unless a setter is given null.
    if (type == null) {
      throw new IllegalArgumentException("type == null");
    }
    this.type = type;
    if (version == null) {
      throw new IllegalArgumentException("version == null");
    }
    this.version = version;
    this.file = file;
    if (hash == null) {
      throw new IllegalArgumentException("hash == null");
    }
    this.hash = hash;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.type = type;
    builder.version = version;
    builder.file = file;
    builder.hash = hash;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof PackageAvailable)) return false;
    PackageAvailable o = (PackageAvailable) other;
    // Unknown fields are compared first, so messages that differ only in unknown bytes are
    // unequal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(type, o.type)
        && Internal.equals(version, o.version)
        && Internal.equals(file, o.file)
        && Internal.equals(hash, o.hash);
  }

  @Override
  public int hashCode() {
    // A cached 0 means not yet computed. Fields are folded in with a multiplier of 37, and null
    // contributes 0.
    int result = super.hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (type != null ? type.hashCode() : 0);
      result = result * 37 + (version != null ? version.hashCode() : 0);
      result = result * 37 + (file != null ? file.hashCode() : 0);
      result = result * 37 + (hash != null ? hash.hashCode() : 0);
      super.hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // type is never null, so there is always a leading ", " for the replace below to turn into
    // "PackageAvailable{".
    if (type != null) builder.append(", type=").append(type);
    if (version != null) builder.append(", version=").append(Internal.sanitize(version));
    if (file != null) builder.append(", file=").append(file);
    if (hash != null) builder.append(", hash=").append(hash);
    return builder.replace(0, 2, "PackageAvailable{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<PackageAvailable, Builder> {
    public PackageType type;

    public String version;

    public DownloadableFile file;

    public ByteString hash;

    /**
     * These are the proto3 identity values that encode omits. A decoded message with no tag 1
     * therefore reports PackageType_TopLevel.
     */
    public Builder() {
      type = PackageType.PackageType_TopLevel;
      version = "";
      hash = ByteString.EMPTY;
    }

    public Builder type(PackageType type) {
      this.type = type;
      return this;
    }

    public Builder version(String version) {
      this.version = version;
      return this;
    }

    public Builder file(DownloadableFile file) {
      this.file = file;
      return this;
    }

    public Builder hash(ByteString hash) {
      this.hash = hash;
      return this;
    }

    @Override
    public PackageAvailable build() {
      return new PackageAvailable(type, version, file, hash, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_PackageAvailable extends ProtoAdapter<PackageAvailable> {
    public ProtoAdapter_PackageAvailable() {
      super(FieldEncoding.LENGTH_DELIMITED, PackageAvailable.class, "type.googleapis.com/galvarix.proto.PackageAvailable", Syntax.PROTO_3, null, "galvarix.proto");
    }

    @Override
    public int encodedSize(PackageAvailable value) {
      int size = 0;
      // The conditions match encode so the computed size equals the bytes written. A type of
      // PackageType_TopLevel, an empty version, a null file or an empty hash each add 0.
      if (!Objects.equals(value.type, PackageType.PackageType_TopLevel)) size += PackageType.ADAPTER.encodedSizeWithTag(1, value.type);
      if (!Objects.equals(value.version, "")) size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.version);
      if (!Objects.equals(value.file, null)) size += DownloadableFile.ADAPTER.encodedSizeWithTag(3, value.file);
      if (!Objects.equals(value.hash, ByteString.EMPTY)) size += ProtoAdapter.BYTES.encodedSizeWithTag(4, value.hash);
      size += value.unknownFields().size();
      return size;
    }

    @Override
    public void encode(ProtoWriter writer, PackageAvailable value) throws IOException {
      // Fields are written by ascending tag, followed by unknown-field bytes.
      if (!Objects.equals(value.type, PackageType.PackageType_TopLevel)) PackageType.ADAPTER.encodeWithTag(writer, 1, value.type);
      if (!Objects.equals(value.version, "")) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.version);
      if (!Objects.equals(value.file, null)) DownloadableFile.ADAPTER.encodeWithTag(writer, 3, value.file);
      if (!Objects.equals(value.hash, ByteString.EMPTY)) ProtoAdapter.BYTES.encodeWithTag(writer, 4, value.hash);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public void encode(ReverseProtoWriter writer, PackageAvailable value) throws IOException {
      // The reverse writer builds the output from the end, so the steps run in the opposite order
      // to the forward encode to produce the same bytes.
      writer.writeBytes(value.unknownFields());
      if (!Objects.equals(value.hash, ByteString.EMPTY)) ProtoAdapter.BYTES.encodeWithTag(writer, 4, value.hash);
      if (!Objects.equals(value.file, null)) DownloadableFile.ADAPTER.encodeWithTag(writer, 3, value.file);
      if (!Objects.equals(value.version, "")) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.version);
      if (!Objects.equals(value.type, PackageType.PackageType_TopLevel)) PackageType.ADAPTER.encodeWithTag(writer, 1, value.type);
    }

    @Override
    public PackageAvailable decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token pairs with endMessageAndGetUnknownFields below to close this message.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // An enum number this code does not know is caught and stored as an unknown varint under
          // tag 1, so re-encoding keeps it. The builder's type then keeps its previous value,
          // PackageType_TopLevel if no earlier tag 1 was read.
          case 1: {
            try {
              builder.type(PackageType.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 2: builder.version(ProtoAdapter.STRING.decode(reader)); break;
          // A repeated tag 3 is merged into the file already decoded rather than replacing it.
          case 3: builder.file(Internal.decodeMessageOrMerge(DownloadableFile.ADAPTER, reader, builder.file)); break;
          case 4: builder.hash(ProtoAdapter.BYTES.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public PackageAvailable redact(PackageAvailable value) {
      Builder builder = value.newBuilder();
      // Only the nested file is redacted. Type, version and hash are kept as they are, and unknown
      // fields are dropped.
      if (builder.file != null) builder.file = DownloadableFile.ADAPTER.redact(builder.file);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
