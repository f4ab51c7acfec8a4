/*
 * Reports on the last connection settings offer: the offer's hash as bytes (tag 1), a
 * ConnectionSettingsStatusEnum state (tag 2) and an error text (tag 3). The type is immutable and
 * is built through its Builder, while ADAPTER moves it to and from the Wire protobuf format,
 * skipping any field that holds its proto3 default. decode walks the tags into a Builder and has
 * one special path. A status number that ConnectionSettingsStatusEnum does not define is stored as
 * an unknown varint under tag 2, while status itself keeps whatever value it already had.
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
 * The status of the connection settings that the Server last offered.
 */
public final class ConnectionSettingsStatus extends Message<ConnectionSettingsStatus, ConnectionSettingsStatus.Builder> {
  public static final ProtoAdapter<ConnectionSettingsStatus> ADAPTER = new ProtoAdapter_ConnectionSettingsStatus();

  private static final long serialVersionUID = 0L;

  /**
   * The hash of the ConnectionSettingsOffers this status is about.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#BYTES",
      label = WireField.Label.OMIT_IDENTITY,
      jsonName = "lastConnectionSettingsHash"
  )
  public final ByteString last_connection_settings_hash;

  /**
   * Where the connection settings stand.
   */
  @WireField(
      tag = 2,
      adapter = "galvarix.proto.ConnectionSettingsStatusEnum#ADAPTER",
      label = WireField.Label.OMIT_IDENTITY
  )
  public final ConnectionSettingsStatusEnum status;

  /**
   * Why applying the settings failed, if it did.
   */
  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.OMIT_IDENTITY,
      jsonName = "errorMessage"
  )
  public final String error_message;

  public ConnectionSettingsStatus(ByteString last_connection_settings_hash, ConnectionSettingsStatusEnum status, String error_message) {
    this(last_connection_settings_hash, status, error_message, ByteString.EMPTY);
  }

  public ConnectionSettingsStatus(ByteString last_connection_settings_hash, ConnectionSettingsStatusEnum status, String error_message, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    // All three fields must be non-null. The Builder starts them at their proto3 defaults, so only
    // an explicit null set on the Builder reaches these checks.
    if (last_connection_settings_hash == null) {
      throw new IllegalArgumentException("last_connection_settings_hash == null");
    }
    this.last_connection_settings_hash = last_connection_settings_hash;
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
    builder.last_connection_settings_hash = last_connection_settings_hash;
    builder.status = status;
    builder.error_message = error_message;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof ConnectionSettingsStatus)) return false;
    ConnectionSettingsStatus o = (ConnectionSettingsStatus) other;
    // An unrecognised status number lives in unknownFields. Two messages that both show Unset
    // still differ if they carried different unknown numbers.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(last_connection_settings_hash, o.last_connection_settings_hash)
        && Internal.equals(status, o.status)
        && Internal.equals(error_message, o.error_message);
  }

  @Override
  public int hashCode() {
    int result = super.hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (last_connection_settings_hash != null ? last_connection_settings_hash.hashCode() : 0);
      // Enum constants use the identity hash from Object, so this value is not stable across JVM
      // runs.
      result = result * 37 + (status != null ? status.hashCode() : 0);
      result = result * 37 + (error_message != null ? error_message.hashCode() : 0);
      super.hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (last_connection_settings_hash != null) builder.append(", last_connection_settings_hash=").append(last_connection_settings_hash);
    if (status != null) builder.append(", status=").append(status);
    if (error_message != null) builder.append(", error_message=").append(Internal.sanitize(error_message));
    // None of the fields can be null here, so the leading ", " is always present for replace.
    return builder.replace(0, 2, "ConnectionSettingsStatus{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<ConnectionSettingsStatus, Builder> {
    public ByteString last_connection_settings_hash;

    public ConnectionSettingsStatusEnum status;

    public String error_message;

    public Builder() {
      last_connection_settings_hash = ByteString.EMPTY;
      // Unset is the 0 constant. It is the value encode leaves off, and the one status keeps when
      // tag 2 is absent or only unknown numbers arrive.
      status = ConnectionSettingsStatusEnum.ConnectionSettingsStatusEnum_Unset;
      error_message = "";
    }

    /**
     * The hash of the ConnectionSettingsOffers this status is about.
     */
    public Builder last_connection_settings_hash(ByteString last_connection_settings_hash) {
      this.last_connection_settings_hash = last_connection_settings_hash;
      return this;
    }

    /**
     * Where the connection settings stand.
     */
    public Builder status(ConnectionSettingsStatusEnum status) {
      this.status = status;
      return this;
    }

    /**
     * Why applying the settings failed, if it did.
     */
    public Builder error_message(String error_message) {
      this.error_message = error_message;
      return this;
    }

    @Override
    public ConnectionSettingsStatus build() {
      return new ConnectionSettingsStatus(last_connection_settings_hash, status, error_message, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_ConnectionSettingsStatus extends ProtoAdapter<ConnectionSettingsStatus> {
    public ProtoAdapter_ConnectionSettingsStatus() {
      super(FieldEncoding.LENGTH_DELIMITED, ConnectionSettingsStatus.class, "type.googleapis.com/galvarix.proto.ConnectionSettingsStatus", Syntax.PROTO_3, null, "galvarix.proto");
    }

    @Override
    public int encodedSize(ConnectionSettingsStatus value) {
      int result = 0;
      if (!Objects.equals(value.last_connection_settings_hash, ByteString.EMPTY)) result += ProtoAdapter.BYTES.encodedSizeWithTag(1, value.last_connection_settings_hash);
      // Each field is counted only when it differs from its default, matching encode. For example,
      // a 32-byte hash, status Failed and error "timeout" give 1 + 1 + 32 = 34, then a 1-byte key
      // plus varint 3 = 2, then 1 + 1 + 7 = 9, so 45 bytes.
      if (!Objects.equals(value.status, ConnectionSettingsStatusEnum.ConnectionSettingsStatusEnum_Unset)) result += ConnectionSettingsStatusEnum.ADAPTER.encodedSizeWithTag(2, value.status);
      if (!Objects.equals(value.error_message, "")) result += ProtoAdapter.STRING.encodedSizeWithTag(3, value.error_message);
      result += value.unknownFields().size();
      return result;
    }

    @Override
    public void encode(ProtoWriter writer, ConnectionSettingsStatus value) throws IOException {
      if (!Objects.equals(value.last_connection_settings_hash, ByteString.EMPTY)) ProtoAdapter.BYTES.encodeWithTag(writer, 1, value.last_connection_settings_hash);
      // The enum is written as its getValue() number, not its ordinal.
      if (!Objects.equals(value.status, ConnectionSettingsStatusEnum.ConnectionSettingsStatusEnum_Unset)) ConnectionSettingsStatusEnum.ADAPTER.encodeWithTag(writer, 2, value.status);
      if (!Objects.equals(value.error_message, "")) ProtoAdapter.STRING.encodeWithTag(writer, 3, value.error_message);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public void encode(ReverseProtoWriter writer, ConnectionSettingsStatus value) throws IOException {
      // The reverse writer fills from the end, so unknown fields go first and tags run down; the
      // bytes match the forward encode.
      writer.writeBytes(value.unknownFields());
      if (!Objects.equals(value.error_message, "")) ProtoAdapter.STRING.encodeWithTag(writer, 3, value.error_message);
      if (!Objects.equals(value.status, ConnectionSettingsStatusEnum.ConnectionSettingsStatusEnum_Unset)) ConnectionSettingsStatusEnum.ADAPTER.encodeWithTag(writer, 2, value.status);
      if (!Objects.equals(value.last_connection_settings_hash, ByteString.EMPTY)) ProtoAdapter.BYTES.encodeWithTag(writer, 1, value.last_connection_settings_hash);
    }

    @Override
    public ConnectionSettingsStatus decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // If a tag repeats, the last occurrence wins for the hash and for the error text.
          case 1: builder.last_connection_settings_hash(ProtoAdapter.BYTES.decode(reader)); break;
          case 2: {
            try {
              // For a wire number such as 7, the exception carries 7 and status is not touched. It
              // stays Unset, or keeps a known value decoded from an earlier tag 2. If an earlier
              // known value was kept, re-encoding then writes tag 2 twice: the known value plus
              // the kept 7.
              builder.status(ConnectionSettingsStatusEnum.ADAPTER.decode(reader));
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
      // Unknown status numbers were already added to the builder inside the loop. The tags skipped
      // by readUnknownField are appended after them here, before build.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public ConnectionSettingsStatus redact(ConnectionSettingsStatus value) {
      // Dropping unknown fields also drops any unrecognised status number. status keeps whatever
      // known value it holds.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
