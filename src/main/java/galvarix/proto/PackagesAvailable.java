/*
 * Carries a proto3 map from package name to PackageAvailable message as field tag 1, plus
 * unrecognized fields, in an immutable message. encode and encodedSize emit one tag-1 record per
 * entry, with each value written through PackageAvailable.ADAPTER, and then append the unknown
 * bytes. decode merges the records into a fresh Builder map. newBuilder() and build() copy the map
 * in each direction. redact redacts every PackageAvailable value with its own adapter and drops
 * the unknown bytes.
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
 * The packages that the Server offers to the Agent.
 */
public final class PackagesAvailable extends Message<PackagesAvailable, PackagesAvailable.Builder> {
  public static final ProtoAdapter<PackagesAvailable> ADAPTER = new ProtoAdapter_PackagesAvailable();

  private static final long serialVersionUID = 0L;

  /**
   * Map from a package name to the package.
   */
  @WireField(
      tag = 1,
      keyAdapter = "com.squareup.wire.ProtoAdapter#STRING",
      adapter = "galvarix.proto.PackageAvailable#ADAPTER"
  )
  public final Map<String, PackageAvailable> packages;

  public PackagesAvailable(Map<String, PackageAvailable> packages) {
    this(packages, ByteString.EMPTY);
  }

  public PackagesAvailable(Map<String, PackageAvailable> packages, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    // An unmodifiable copy, so later edits to the source map do not change this message.
    this.packages = Internal.immutableCopyOf("packages", packages);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    // A mutable copy; Builder edits, including the in-place rewrite done by redact, do not reach
    // this message.
    builder.packages = Internal.copyOf(packages);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof PackagesAvailable)) return false;
    PackagesAvailable o = (PackagesAvailable) other;
    return unknownFields().equals(o.unknownFields())
        && packages.equals(o.packages);
  }

  @Override
  public int hashCode() {
    // The result is cached in super.hashCode, where 0 means not yet computed; a real hash of 0 is
    // computed again on every call.
    int result = super.hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + packages.hashCode();
      super.hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // The leading ", " of the first field becomes the prefix. With no packages the result is
    // "PackagesAvailable{}".
    if (!packages.isEmpty()) builder.append(", packages=").append(packages);
    return builder.replace(0, 2, "PackagesAvailable{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<PackagesAvailable, Builder> {
    public Map<String, PackageAvailable> packages;

    public Builder() {
      packages = Internal.newMutableMap();
    }

    /**
     * Map from a package name to the package.
     */
    public Builder packages(Map<String, PackageAvailable> packages) {
      // Checks the entries and keeps the caller's map itself; build() is where the copy is made,
      // so changes to that map before build() are included.
      Internal.checkElementsNotNull(packages);
      this.packages = packages;
      return this;
    }

    @Override
    public PackagesAvailable build() {
      return new PackagesAvailable(packages, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_PackagesAvailable extends ProtoAdapter<PackagesAvailable> {
    private ProtoAdapter<Map<String, PackageAvailable>> packages;

    public ProtoAdapter_PackagesAvailable() {
      super(FieldEncoding.LENGTH_DELIMITED, PackagesAvailable.class, "type.googleapis.com/galvarix.proto.PackagesAvailable", Syntax.PROTO_3, null, "galvarix.proto");
    }

    @Override
    public int encodedSize(PackagesAvailable value) {
      int result = 0;
      // One tag-1 record per entry, each value sized by PackageAvailable.ADAPTER. It must match
      // encode byte for byte, because the size becomes the length prefix when this message is
      // nested.
      result += packagesAdapter().encodedSizeWithTag(1, value.packages);
      result += value.unknownFields().size();
      return result;
    }

    @Override
    public void encode(ProtoWriter writer, PackagesAvailable value) throws IOException {
      packagesAdapter().encodeWithTag(writer, 1, value.packages);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public void encode(ReverseProtoWriter writer, PackagesAvailable value) throws IOException {
      // The reverse writer fills from the end, so unknown fields go first and tags run down; the
      // bytes match the forward encode.
      writer.writeBytes(value.unknownFields());
      packagesAdapter().encodeWithTag(writer, 1, value.packages);
    }

    @Override
    public PackagesAvailable decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // Every record holds a single entry; putAll merges them, so a repeated package name ends
          // up with the value read last.
          case 1: builder.packages.putAll(packagesAdapter().decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      // The unknown fields the reader gathered while the loop skipped them are attached before
      // build().
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public PackagesAvailable redact(PackagesAvailable value) {
      Builder builder = value.newBuilder();
      // Swaps each value in the Builder's copy for its redacted form from
      // PackageAvailable.ADAPTER; the argument itself is left as it was.
      Internal.redactElements(builder.packages, PackageAvailable.ADAPTER);
      builder.clearUnknownFields();
      return builder.build();
    }

    private ProtoAdapter<Map<String, PackageAvailable>> packagesAdapter() {
      // Built on first use; a race only builds an equal adapter twice.
      ProtoAdapter<Map<String, PackageAvailable>> result = packages;
      // Created on first use and then reused by this adapter instance.
      if (result == null) {
        result = ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, PackageAvailable.ADAPTER);
        packages = result;
      }
      return result;
    }
  }
}
