/*
 * Reports on one offered remote config with three proto3 fields plus any unrecognized fields: the
 * config's hash as bytes (tag 1), a RemoteConfigStatusEnum state (tag 2) and an error text (tag
 * 3). The Builder starts each field at its identity value (empty bytes,
 * RemoteConfigStatusEnum_Unset, empty string), and the constructor rejects null, so a built
 * message always has all three fields set. The adapter writes a field only when it differs from
 * that identity value. Decoding a message without a field falls back to the Builder default, so a
 * round trip gives back an equal message. Redaction drops only the unknown bytes.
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
 * The status of the remote config that the Server last offered.
 */
public final class RemoteConfigStatus extends Message<RemoteConfigStatus, RemoteConfigStatus.Builder> {
  /**
   * The shared adapter; every instance passes it to Message, and the enum field is encoded through
   * RemoteConfigStatusEnum.ADAPTER.
   */
  public static final ProtoAdapter<RemoteConfigStatus> ADAPTER = new ProtoAdapter_RemoteConfigStatus();

  private static final long serialVersionUID = 0L;

  /**
   * The config_hash of the AgentRemoteConfig this status is about.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#BYTES",
      label = WireField.Label.OMIT_IDENTITY,
      jsonName = "lastRemoteConfigHash"
  )
  public final ByteString last_remote_config_hash;

  /**
   * Where the remote config stands.
   */
  @WireField(
      tag = 2,
      adapter = "galvarix.proto.RemoteConfigStatusEnum#ADAPTER",
      label = WireField.Label.OMIT_IDENTITY
  )
  public final RemoteConfigStatusEnum status;

  /**
   * Why applying the config failed, if it did.
   */
  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.OMIT_IDENTITY,
      jsonName = "errorMessage"
  )
  public final String error_message;

  public RemoteConfigStatus(ByteString last_remote_config_hash, RemoteConfigStatusEnum status, String error_message) {
    this(last_remote_config_hash, status, error_message, ByteString.EMPTY);
  }

  public RemoteConfigStatus(ByteString last_remote_config_hash, RemoteConfigStatusEnum status, String error_message, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    // The three checks run in field order, so when several fields are null the message names the
    // first. A Builder setter given null fails here, at build().
    if (last_remote_config_hash == null) {
      throw new IllegalArgumentException("last_remote_config_hash == null");
    }
    this.last_remote_config_hash = last_remote_config_hash;
    if (status == null) {
      throw new IllegalArgumentException("status == null");
    }
    this.status = status;
    if (error_message == null) {
      throw new IllegalArgumentException("error_message == null");
    }
    this.error_message = error_message;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    // ByteString and String are immutable, so the Builder can share these references without
    // copying.
    builder.last_remote_config_hash = last_remote_config_hash;
    builder.status = status;
    builder.error_message = error_message;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof RemoteConfigStatus)) return false;
    RemoteConfigStatus o = (RemoteConfigStatus) other;
    // All three fields and the unknown bytes must match, so two messages that differ only in a
    // status number kept among the unknown bytes are not equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(last_remote_config_hash, o.last_remote_config_hash)
        && Internal.equals(status, o.status)
        && Internal.equals(error_message, o.error_message);
  }

  @Override
  public int hashCode() {
    int result = super.hashCode;
    // The value is cached in super.hashCode, with 0 meaning not yet computed. Each step multiplies
    // by 37 before adding the next field's hash, so field order affects the result.
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (last_remote_config_hash != null ? last_remote_config_hash.hashCode() : 0);
      result = result * 37 + (status != null ? status.hashCode() : 0);
      result = result * 37 + (error_message != null ? error_message.hashCode() : 0);
      super.hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (last_remote_config_hash != null) builder.append(", last_remote_config_hash=").append(last_remote_config_hash);
    if (status != null) builder.append(", status=").append(status);
    // The error text goes through Internal.sanitize before it is printed. None of the fields can
    // be null after construction, so all three always appear.
    if (error_message != null) builder.append(", error_message=").append(Internal.sanitize(error_message));
    return builder.replace(0, 2, "RemoteConfigStatus{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<RemoteConfigStatus, Builder> {
    public ByteString last_remote_config_hash;

    public RemoteConfigStatusEnum status;

    public String error_message;

    public Builder() {
      // These defaults equal the identity values the adapter skips, so build() with no setters
      // succeeds and the message encodes to zero bytes.
      last_remote_config_hash = ByteString.EMPTY;
      status = RemoteConfigStatusEnum.RemoteConfigStatusEnum_Unset;
      error_message = "";
    }

    /**
     * The config_hash of the AgentRemoteConfig this status is about.
     */
    public Builder last_remote_config_hash(ByteString last_remote_config_hash) {
      // There is no null check here; a null value reaches the constructor and fails in build().
      this.last_remote_config_hash = last_remote_config_hash;
      return this;
    }

    /**
     * Where the remote config stands.
     */
    public Builder status(RemoteConfigStatusEnum status) {
      // Accepts null, which then fails in build().
      this.status = status;
      return this;
    }

    /**
     * Why applying the config failed, if it did.
     */
    public Builder error_message(String error_message) {
      // Accepts null, which build() then rejects.
      this.error_message = error_message;
      return this;
    }

    @Override
    public RemoteConfigStatus build() {
      return new RemoteConfigStatus(last_remote_config_hash, status, error_message, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_RemoteConfigStatus extends ProtoAdapter<RemoteConfigStatus> {
    public ProtoAdapter_RemoteConfigStatus() {
      super(FieldEncoding.LENGTH_DELIMITED, RemoteConfigStatus.class, "type.googleapis.com/galvarix.proto.RemoteConfigStatus", Syntax.PROTO_3, null, "galvarix.proto");
    }

    @Override
    public int encodedSize(RemoteConfigStatus value) {
      int result = 0;
      // Each field adds its tag and value only when it is not the identity value; with all
      // defaults and no unknown bytes the size is 0. For example, a 32-byte hash alone gives 1 tag
      // byte + 1 length byte + 32 = 34.
      if (!Objects.equals(value.last_remote_config_hash, ByteString.EMPTY)) result += ProtoAdapter.BYTES.encodedSizeWithTag(1, value.last_remote_config_hash);
      if (!Objects.equals(value.status, RemoteConfigStatusEnum.RemoteConfigStatusEnum_Unset)) result += RemoteConfigStatusEnum.ADAPTER.encodedSizeWithTag(2, value.status);
      if (!Objects.equals(value.error_message, "")) result += ProtoAdapter.STRING.encodedSizeWithTag(3, value.error_message);
      result += value.unknownFields().size();
      return result;
    }

    @Override
    public void encode(ProtoWriter writer, RemoteConfigStatus value) throws IOException {
      // Fields go out in tag order 1, 2, 3, followed by the unknown bytes. The checks mirror
      // encodedSize, so the size and the bytes agree.
      if (!Objects.equals(value.last_remote_config_hash, ByteString.EMPTY)) ProtoAdapter.BYTES.encodeWithTag(writer, 1, value.last_remote_config_hash);
      if (!Objects.equals(value.status, RemoteConfigStatusEnum.RemoteConfigStatusEnum_Unset)) RemoteConfigStatusEnum.ADAPTER.encodeWithTag(writer, 2, value.status);
      if (!Objects.equals(value.error_message, "")) ProtoAdapter.STRING.encodeWithTag(writer, 3, value.error_message);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public void encode(ReverseProtoWriter writer, RemoteConfigStatus value) throws IOException {
      // The reverse writer fills from the end, so unknown fields go first and tags run down; the
      // bytes match the forward encode.
      writer.writeBytes(value.unknownFields());
      if (!Objects.equals(value.error_message, "")) ProtoAdapter.STRING.encodeWithTag(writer, 3, value.error_message);
      if (!Objects.equals(value.status, RemoteConfigStatusEnum.RemoteConfigStatusEnum_Unset)) RemoteConfigStatusEnum.ADAPTER.encodeWithTag(writer, 2, value.status);
      if (!Objects.equals(value.last_remote_config_hash, ByteString.EMPTY)) ProtoAdapter.BYTES.encodeWithTag(writer, 1, value.last_remote_config_hash);
    }

    @Override
    public RemoteConfigStatus decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // For each of the three fields, a repeated tag keeps the last value read.
          case 1: builder.last_remote_config_hash(ProtoAdapter.BYTES.decode(reader)); break;
          case 2: {
            try {
              // Status stays at the Builder default unless a known number is read, so an unknown
              // number leaves it at RemoteConfigStatusEnum_Unset.
              builder.status(RemoteConfigStatusEnum.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              // A number this build does not know is kept as an unknown varint, so re-encoding
              // keeps it.
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 3: builder.error_message(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      // The reader's unknown bytes are added after any status number saved in the catch above, and
      // both are carried into build().
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public RemoteConfigStatus redact(RemoteConfigStatus value) {
      // Hash, status and error text are kept as they are. Only the unknown bytes go, so an unknown
      // status number saved during decode is lost here.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
