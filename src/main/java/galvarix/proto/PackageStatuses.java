/*
 * Carries a proto3 map from package name to PackageStatus message as field tag 1, alongside
 * unrecognized fields, in an immutable message. The adapter writes each map entry as its own tag-1
 * record, with the value written by PackageStatus.ADAPTER, and then appends the saved unknown
 * bytes. decode merges those records into a Builder map. Redaction goes one level into the map:
 * each PackageStatus value is redacted by its own adapter before the unknown bytes are dropped.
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
 * The statuses of the packages on the Agent.
 */
public final class PackageStatuses extends Message<PackageStatuses, PackageStatuses.Builder> {
  public static final ProtoAdapter<PackageStatuses> ADAPTER = new ProtoAdapter_PackageStatuses();

  private static final long serialVersionUID = 0L;

  /**
   * Map from a package name to its status.
   */
  @WireField(
      tag = 1,
      keyAdapter = "com.squareup.wire.ProtoAdapter#STRING",
      adapter = "galvarix.proto.PackageStatus#ADAPTER"
  )
  public final Map<String, PackageStatus> packages;

  public PackageStatuses(Map<String, PackageStatus> packages) {
    this(packages, ByteString.EMPTY);
  }

  public PackageStatuses(Map<String, PackageStatus> packages, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    // Keeps an unmodifiable copy, so the caller's map or a Builder's map can change afterwards
    // without affecting this message.
    this.packages = Internal.immutableCopyOf("packages", packages);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    // A mutable copy; redact rewrites this Builder map in place, and the copy keeps the original
    // message untouched.
    builder.packages = Internal.copyOf(packages);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof PackageStatuses)) return false;
    PackageStatuses o = (PackageStatuses) other;
    return unknownFields().equals(o.unknownFields())
        && packages.equals(o.packages);
  }

  @Override
  public int hashCode() {
    // super.hashCode caches the result, with 0 meaning not yet computed; a real hash of 0 is
    // recomputed on each call.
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
    // The first field's leading ", " is replaced by the prefix. An empty map leaves the builder
    // empty, so the output is "PackageStatuses{}".
    if (!packages.isEmpty()) builder.append(", packages=").append(packages);
    return builder.replace(0, 2, "PackageStatuses{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<PackageStatuses, Builder> {
    public Map<String, PackageStatus> packages;

    public Builder() {
      packages = Internal.newMutableMap();
    }

    /**
     * Map from a package name to its status.
     */
    public Builder packages(Map<String, PackageStatus> packages) {
      // Checks the entries, then stores the caller's map itself, so later changes to it before
      // build() are picked up; build() makes the copy.
      Internal.checkElementsNotNull(packages);
      this.packages = packages;
      return this;
    }

    @Override
    public PackageStatuses build() {
      return new PackageStatuses(packages, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_PackageStatuses extends ProtoAdapter<PackageStatuses> {
    private ProtoAdapter<Map<String, PackageStatus>> packages;

    public ProtoAdapter_PackageStatuses() {
      super(FieldEncoding.LENGTH_DELIMITED, PackageStatuses.class, "type.googleapis.com/galvarix.proto.PackageStatuses", Syntax.PROTO_3, null, "galvarix.proto");
    }

    @Override
    public int encodedSize(PackageStatuses value) {
      int result = 0;
      // Sums the tag-1 record for every entry, each value sized through PackageStatus.ADAPTER. It
      // must equal what encode writes, because nested writers rely on the size.
      result += packagesAdapter().encodedSizeWithTag(1, value.packages);
      result += value.unknownFields().size();
      return result;
    }

    @Override
    public void encode(ProtoWriter writer, PackageStatuses value) throws IOException {
      packagesAdapter().encodeWithTag(writer, 1, value.packages);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public void encode(ReverseProtoWriter writer, PackageStatuses value) throws IOException {
      // The reverse writer fills from the end, so unknown fields go first and tags run down; the
      // bytes match the forward encode.
      writer.writeBytes(value.unknownFields());
      packagesAdapter().encodeWithTag(writer, 1, value.packages);
    }

    @Override
    public PackageStatuses decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // Each record carries one entry, and putAll merges them, so a package name that appears
          // twice keeps the later status.
          case 1: builder.packages.putAll(packagesAdapter().decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      // Fields the loop skipped were gathered by the reader and are attached here before build().
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public PackageStatuses redact(PackageStatuses value) {
      Builder builder = value.newBuilder();
      // Replaces each value in the Builder's copy with its redacted form from
      // PackageStatus.ADAPTER; the message passed in is not modified.
      Internal.redactElements(builder.packages, PackageStatus.ADAPTER);
      builder.clearUnknownFields();
      return builder.build();
    }

    private ProtoAdapter<Map<String, PackageStatus>> packagesAdapter() {
      // Built on first use; a race only builds an equal adapter twice.
      ProtoAdapter<Map<String, PackageStatus>> result = packages;
      // Built on the first call, so each adapter instance creates the map adapter at most once,
      // unless two threads race.
      if (result == null) {
        result = ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, PackageStatus.ADAPTER);
        packages = result;
      }
      return result;
    }
  }
}
