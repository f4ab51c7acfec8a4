/*
 * Carries one package's state as a proto3 message. The state is a name, the version and hash the
 * agent holds, the version and hash the server offered, a status enum, an error text and optional
 * download details. Instances are immutable and come either from the constructors, which reject
 * null for every field except the download details, or from Builder, whose constructor seeds the
 * proto3 default values. The nested adapter writes only the fields that differ from those
 * defaults. It reads bytes back by filling a Builder tag by tag, and it keeps unrecognised tags as
 * unknown fields so they are written again when the message is re-encoded.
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
 * Represents the status for a particular package as reported by Agent to the Server.
 */
public final class PackageStatus extends Message<PackageStatus, PackageStatus.Builder> {
  /**
   * Shared adapter handed to the superclass in the constructor, so every instance encodes, decodes
   * and redacts through ProtoAdapter_PackageStatus.
   */
  public static final ProtoAdapter<PackageStatus> ADAPTER = new ProtoAdapter_PackageStatus();

  private static final long serialVersionUID = 0L;

  /**
   * "name" identifies the package.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.OMIT_IDENTITY
  )
  public final String name;

  /**
   * "agent_has_version" specifies the version of the package that the Agent reports that it
   * currently has.
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.OMIT_IDENTITY,
      jsonName = "agentHasVersion"
  )
  public final String agent_has_version;

  /**
   * "agent_has_hash" specifies the hash of the package that the Agent reports that it
   * currently has.
   */
  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#BYTES",
      label = WireField.Label.OMIT_IDENTITY,
      jsonName = "agentHasHash"
  )
  public final ByteString agent_has_hash;

  /**
   * "server_offered_version" specifies the version of the package that the Server last told the
   * Agent to install.
   */
  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.OMIT_IDENTITY,
      jsonName = "serverOfferedVersion"
  )
  public final String server_offered_version;

  /**
   * "server_offered_hash" specifies the hash of the package that the Server last told the
   * Agent to install.
   */
  @WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#BYTES",
      label = WireField.Label.OMIT_IDENTITY,
      jsonName = "serverOfferedHash"
  )
  public final ByteString server_offered_hash;

  /**
   * "status" is the status of this package as determined by the Agent.
   */
  @WireField(
      tag = 6,
      adapter = "galvarix.proto.PackageStatusEnum#ADAPTER",
      label = WireField.Label.OMIT_IDENTITY
  )
  public final PackageStatusEnum status;

  /**
   * "error_message" is an optional error message for this package.
   */
  @WireField(
      tag = 7,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.OMIT_IDENTITY,
      jsonName = "errorMessage"
  )
  public final String error_message;

  /**
   * "download_details" is an optional field with details about downloading
   * this particular package.
   */
  @WireField(
      tag = 8,
      adapter = "galvarix.proto.PackageDownloadDetails#ADAPTER",
      label = WireField.Label.OMIT_IDENTITY,
      jsonName = "downloadDetails"
  )
  public final PackageDownloadDetails download_details;

  /**
   * Convenience constructor for messages with no unknown fields; it delegates with
   * ByteString.EMPTY.
   */
  public PackageStatus(String name, String agent_has_version, ByteString agent_has_hash,
      String server_offered_version, ByteString server_offered_hash, PackageStatusEnum status,
      String error_message, PackageDownloadDetails download_details) {
    this(name, agent_has_version, agent_has_hash, server_offered_version, server_offered_hash, status, error_message, download_details, ByteString.EMPTY);
  }

  /**
   * Every field but download_details must be non-null, so an absent string or hash is expressed as
   * an empty value rather than null. A null argument fails with IllegalArgumentException before
   * the remaining fields are assigned. unknownFields holds tags that were read but not recognised,
   * and the adapter writes them back out unchanged.
   */
  public PackageStatus(String name, String agent_has_version, ByteString agent_has_hash,
      String server_offered_version, ByteString server_offered_hash, PackageStatusEnum status,
      String error_message, PackageDownloadDetails download_details, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    if (name == null) {
      throw new IllegalArgumentException("name == null");
    }
    this.name = name;
    if (agent_has_version == null) {
      throw new IllegalArgumentException("agent_has_version == null");
    }
    this.agent_has_version = agent_has_version;
    if (agent_has_hash == null) {
      throw new IllegalArgumentException("agent_has_hash == null");
    }
    this.agent_has_hash = agent_has_hash;
    if (server_offered_version == null) {
      throw new IllegalArgumentException("server_offered_version == null");
    }
    this.server_offered_version = server_offered_version;
    if (server_offered_hash == null) {
      throw new IllegalArgumentException("server_offered_hash == null");
    }
    this.server_offered_hash = server_offered_hash;
    if (status == null) {
      throw new IllegalArgumentException("status == null");
    }
    this.status = status;
    if (error_message == null) {
      throw new IllegalArgumentException("error_message == null");
    }
    this.error_message = error_message;
    // download_details is the only nullable field; null means the message has no tag 8 and the
    // adapter skips it.
    this.download_details = download_details;
  }

  @Override
    public Builder newBuilder() {
    Builder builder = new Builder();
    builder.name = name;
    builder.agent_has_version = agent_has_version;
    builder.agent_has_hash = agent_has_hash;
    builder.server_offered_version = server_offered_version;
    builder.server_offered_hash = server_offered_hash;
    builder.status = status;
    builder.error_message = error_message;
    builder.download_details = download_details;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) {
      return true;
    }
    if (!(other instanceof PackageStatus)) {
      return false;
    }
    PackageStatus o = (PackageStatus) other;
    // Unknown fields take part in equality, so two messages with identical known fields but
    // different unrecognised tags compare unequal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(name, o.name)
        && Internal.equals(agent_has_version, o.agent_has_version)
        && Internal.equals(agent_has_hash, o.agent_has_hash)
        && Internal.equals(server_offered_version, o.server_offered_version)
        && Internal.equals(server_offered_hash, o.server_offered_hash)
        && Internal.equals(status, o.status)
        && Internal.equals(error_message, o.error_message)
        && Internal.equals(download_details, o.download_details);
  }

  @Override
  public int hashCode() {
    // The hash is cached in the inherited hashCode field, with zero meaning not yet computed. A
    // message whose computed hash happens to be zero is recomputed on each call, which gives the
    // same result because every field is final.
    int result = super.hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Each field folds in as result * 37 + fieldHash in declaration order, starting from the
      // unknown-field hash, so the hash covers the same values that equals compares.
      result = result * 37 + (name != null ? name.hashCode() : 0);
      result = result * 37 + (agent_has_version != null ? agent_has_version.hashCode() : 0);
      result = result * 37 + (agent_has_hash != null ? agent_has_hash.hashCode() : 0);
      result = result * 37 + (server_offered_version != null ? server_offered_version.hashCode() : 0);
      result = result * 37 + (server_offered_hash != null ? server_offered_hash.hashCode() : 0);
      result = result * 37 + (status != null ? status.hashCode() : 0);
      result = result * 37 + (error_message != null ? error_message.hashCode() : 0);
      result = result * 37 + (download_details != null ? download_details.hashCode() : 0);
      super.hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Every part is prefixed with ", ". Since the constructor forbids a null name, this part is
    // always present, which the replace below relies on.
    if (name != null) builder.append(", name=").append(Internal.sanitize(name));
    if (agent_has_version != null) builder.append(", agent_has_version=").append(Internal.sanitize(agent_has_version));
    if (agent_has_hash != null) builder.append(", agent_has_hash=").append(agent_has_hash);
    if (server_offered_version != null) builder.append(", server_offered_version=").append(Internal.sanitize(server_offered_version));
    if (server_offered_hash != null) builder.append(", server_offered_hash=").append(server_offered_hash);
    if (status != null) builder.append(", status=").append(status);
    if (error_message != null) builder.append(", error_message=").append(Internal.sanitize(error_message));
    if (download_details != null) builder.append(", download_details=").append(download_details);
    // Swaps the leading ", " of the first part for the type name and closes the brace, giving text
    // of the form "PackageStatus{name=..., ...}".
    return builder.replace(0, 2, "PackageStatus{").append('}').toString();
  }

  /**
   * Mutable holder whose public fields and chained setters are filled by callers or by the
   * adapter's decode. build() hands them to the validating constructor, so a required field set to
   * null surfaces only there, as IllegalArgumentException.
   */
  public static final class Builder extends Message.Builder<PackageStatus, Builder> {
    public String name;

    public String agent_has_version;

    public ByteString agent_has_hash;

    public String server_offered_version;

    public ByteString server_offered_hash;

    public PackageStatusEnum status;

    public String error_message;

    public PackageDownloadDetails download_details;

    /**
     * Seeds the proto3 defaults that the adapter treats as absent: empty strings, empty byte
     * strings and PackageStatusEnum_Installed for status, while download_details stays null. A
     * Builder with only name set therefore encodes to tag 1 alone.
     */
    public Builder() {
      name = "";
      agent_has_version = "";
      agent_has_hash = ByteString.EMPTY;
      server_offered_version = "";
      server_offered_hash = ByteString.EMPTY;
      // This value must stay equal to the identity checked in encodedSize and in both encode
      // methods; otherwise a default-built message would write tag 6.
      status = PackageStatusEnum.PackageStatusEnum_Installed;
      error_message = "";
    }

    /**
     * "name" identifies the package.
     */
    public Builder name(String name) {
      // Setters do no null check; a null reaches the constructor at build() and is rejected there
      // for every field except download_details.
      this.name = name;
      return this;
    }

    /**
     * "agent_has_version" specifies the version of the package that the Agent reports that it
     * currently has.
     */
    public Builder agent_has_version(String agent_has_version) {
      this.agent_has_version = agent_has_version;
      return this;
    }

    /**
     * "agent_has_hash" specifies the hash of the package that the Agent reports that it
     * currently has.
     */
    public Builder agent_has_hash(ByteString agent_has_hash) {
      this.agent_has_hash = agent_has_hash;
      return this;
    }

    /**
     * "server_offered_version" specifies the version of the package that the Server last told the
     * Agent to install.
     */
    public Builder server_offered_version(String server_offered_version) {
      this.server_offered_version = server_offered_version;
      return this;
    }

    /**
     * "server_offered_hash" specifies the hash of the package that the Server last told the
     * Agent to install.
     */
    public Builder server_offered_hash(ByteString server_offered_hash) {
      this.server_offered_hash = server_offered_hash;
      return this;
    }

    /**
     * "status" is the status of this package as determined by the Agent.
     */
    public Builder status(PackageStatusEnum status) {
      this.status = status;
      return this;
    }

    /**
     * "error_message" is an optional error message for this package.
     */
    public Builder error_message(String error_message) {
      this.error_message = error_message;
      return this;
    }

    /**
     * "download_details" is an optional field with details about downloading
     * this particular package.
     */
    public Builder download_details(PackageDownloadDetails download_details) {
      // Null is accepted here and leaves tag 8 out of the encoding.
      this.download_details = download_details;
      return this;
    }

    @Override
    public PackageStatus build() {
      // Passes the unknown fields gathered through addUnknownField and addUnknownFields, so they
      // survive a decode followed by a rebuild.
      return new PackageStatus(name, agent_has_version, agent_has_hash, server_offered_version, server_offered_hash, status, error_message, download_details, super.buildUnknownFields());
    }
  }

  /**
   * Encodes and decodes PackageStatus in proto3 form, where a field equal to its default is left
   * off the wire and reads back as that default.
   */
  private static final class ProtoAdapter_PackageStatus extends ProtoAdapter<PackageStatus> {
    public ProtoAdapter_PackageStatus() {
      // Declares the message as length-delimited, with its type URL and proto3 syntax.
      super(FieldEncoding.LENGTH_DELIMITED, PackageStatus.class, "type.googleapis.com/galvarix.proto.PackageStatus", Syntax.PROTO_3, null, "galvarix.proto");
    }

    @Override
    public int encodedSize(PackageStatus value) {
      int result = 0;
      // Sums the tagged size of each field that encode actually writes, so the skip conditions
      // here must match encode's. For example, a name of "abc" adds 5 bytes: one key byte for tag
      // 1, one length byte and three UTF-8 bytes.
      if (!Objects.equals(value.name, "")) result += ProtoAdapter.STRING.encodedSizeWithTag(1, value.name);
      if (!Objects.equals(value.agent_has_version, "")) result += ProtoAdapter.STRING.encodedSizeWithTag(2, value.agent_has_version);
      if (!Objects.equals(value.agent_has_hash, ByteString.EMPTY)) result += ProtoAdapter.BYTES.encodedSizeWithTag(3, value.agent_has_hash);
      if (!Objects.equals(value.server_offered_version, "")) result += ProtoAdapter.STRING.encodedSizeWithTag(4, value.server_offered_version);
      if (!Objects.equals(value.server_offered_hash, ByteString.EMPTY)) result += ProtoAdapter.BYTES.encodedSizeWithTag(5, value.server_offered_hash);
      if (!Objects.equals(value.status, PackageStatusEnum.PackageStatusEnum_Installed)) result += PackageStatusEnum.ADAPTER.encodedSizeWithTag(6, value.status);
      if (!Objects.equals(value.error_message, "")) result += ProtoAdapter.STRING.encodedSizeWithTag(7, value.error_message);
      if (!Objects.equals(value.download_details, null)) result += PackageDownloadDetails.ADAPTER.encodedSizeWithTag(8, value.download_details);
      // Unknown fields are stored already encoded with their tags, so their byte count is added as
      // it stands.
      result += value.unknownFields().size();
      return result;
    }

    @Override
    public void encode(ProtoWriter writer, PackageStatus value) throws IOException {
      // Fields go out in ascending tag order, each skipped when it equals the Builder default, and
      // the raw unknown-field bytes follow last.
      if (!Objects.equals(value.name, "")) ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name);
      if (!Objects.equals(value.agent_has_version, "")) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.agent_has_version);
      if (!Objects.equals(value.agent_has_hash, ByteString.EMPTY)) ProtoAdapter.BYTES.encodeWithTag(writer, 3, value.agent_has_hash);
      if (!Objects.equals(value.server_offered_version, "")) ProtoAdapter.STRING.encodeWithTag(writer, 4, value.server_offered_version);
      if (!Objects.equals(value.server_offered_hash, ByteString.EMPTY)) ProtoAdapter.BYTES.encodeWithTag(writer, 5, value.server_offered_hash);
      if (!Objects.equals(value.status, PackageStatusEnum.PackageStatusEnum_Installed)) PackageStatusEnum.ADAPTER.encodeWithTag(writer, 6, value.status);
      if (!Objects.equals(value.error_message, "")) ProtoAdapter.STRING.encodeWithTag(writer, 7, value.error_message);
      if (!Objects.equals(value.download_details, null)) PackageDownloadDetails.ADAPTER.encodeWithTag(writer, 8, value.download_details);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public void encode(ReverseProtoWriter writer, PackageStatus value) throws IOException {
      // ReverseProtoWriter lays bytes down from the end backwards. Writing the unknown fields
      // first and then tags 8 down to 1 therefore produces the same byte order as the forward
      // encode.
      writer.writeBytes(value.unknownFields());
      if (!Objects.equals(value.download_details, null)) PackageDownloadDetails.ADAPTER.encodeWithTag(writer, 8, value.download_details);
      if (!Objects.equals(value.error_message, "")) ProtoAdapter.STRING.encodeWithTag(writer, 7, value.error_message);
      if (!Objects.equals(value.status, PackageStatusEnum.PackageStatusEnum_Installed)) PackageStatusEnum.ADAPTER.encodeWithTag(writer, 6, value.status);
      if (!Objects.equals(value.server_offered_hash, ByteString.EMPTY)) ProtoAdapter.BYTES.encodeWithTag(writer, 5, value.server_offered_hash);
      if (!Objects.equals(value.server_offered_version, "")) ProtoAdapter.STRING.encodeWithTag(writer, 4, value.server_offered_version);
      if (!Objects.equals(value.agent_has_hash, ByteString.EMPTY)) ProtoAdapter.BYTES.encodeWithTag(writer, 3, value.agent_has_hash);
      if (!Objects.equals(value.agent_has_version, "")) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.agent_has_version);
      if (!Objects.equals(value.name, "")) ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name);
    }

    @Override
    public PackageStatus decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token marks where this message began; nextTag returns -1 once the message's bytes are
      // used up, which ends the loop.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // A repeated scalar tag overwrites the earlier value through the setter, so the last
          // occurrence wins.
          case 1: builder.name(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.agent_has_version(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.agent_has_hash(ProtoAdapter.BYTES.decode(reader)); break;
          case 4: builder.server_offered_version(ProtoAdapter.STRING.decode(reader)); break;
          case 5: builder.server_offered_hash(ProtoAdapter.BYTES.decode(reader)); break;
          case 6: {
            try {
              builder.status(PackageStatusEnum.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              // An enum number that PackageStatusEnum does not recognise is kept as a varint
              // unknown field under tag 6. Re-encoding then writes it back, while status keeps its
              // builder value.
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 7: builder.error_message(ProtoAdapter.STRING.decode(reader)); break;
          // A repeated tag 8 is merged into the details already decoded rather than replacing
          // them; on the first occurrence the builder value is null.
          case 8: builder.download_details(Internal.decodeMessageOrMerge(PackageDownloadDetails.ADAPTER, reader, builder.download_details)); break;
          default: {
            // Skips the field's bytes; the reader retains them so endMessageAndGetUnknownFields
            // can return them below.
            reader.readUnknownField(tag);
          }
        }
      }
      // Attaches every unknown field gathered since beginMessage before build() runs the
      // constructor's checks.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public PackageStatus redact(PackageStatus value) {
      // Scalar fields are kept as they are. Only the nested download details go through their own
      // adapter's redact, and all unknown fields are dropped.
      Builder builder = value.newBuilder();
      if (builder.download_details != null) builder.download_details = PackageDownloadDetails.ADAPTER.redact(builder.download_details);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
