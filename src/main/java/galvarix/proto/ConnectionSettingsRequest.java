/*
 * Holds a proto3 message whose only known field is an optional GalvaRixConnectionSettingsRequest,
 * plus any unknown fields read from the wire. Callers build instances through Builder, and the
 * nested adapter sizes, encodes, decodes and redacts them. Decoding collects fields into a Builder
 * and finishes with build, so decoded and hand-built instances take the same construction path.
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

public final class ConnectionSettingsRequest extends Message<ConnectionSettingsRequest, ConnectionSettingsRequest.Builder> {
  /**
   * Handed to the Message base class by each constructor, so every instance uses this one adapter.
   */
  public static final ProtoAdapter<ConnectionSettingsRequest> ADAPTER = new ProtoAdapter_ConnectionSettingsRequest();

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "galvarix.proto.GalvaRixConnectionSettingsRequest#ADAPTER",
      label = WireField.Label.OMIT_IDENTITY
  )
  public final GalvaRixConnectionSettingsRequest galvarix;

  /**
   * Delegates with empty unknown fields; unlike ConnectionSettingsOffers, there is no required
   * field and a null galvarix is allowed.
   */
  public ConnectionSettingsRequest(GalvaRixConnectionSettingsRequest galvarix) {
    this(galvarix, ByteString.EMPTY);
  }

  public ConnectionSettingsRequest(GalvaRixConnectionSettingsRequest galvarix, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.galvarix = galvarix;
  }

  @Override
  public Builder newBuilder() {
    // Carries the unknown fields over, so a message rebuilt without changes keeps any wire data
    // this class does not define.
    Builder builder = new Builder();
    builder.galvarix = galvarix;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof ConnectionSettingsRequest)) return false;
    ConnectionSettingsRequest o = (ConnectionSettingsRequest) other;
    // Unknown fields count toward equality, so messages that differ only in unread wire data are
    // not equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(galvarix, o.galvarix);
  }

  @Override
  public int hashCode() {
    // The inherited hashCode field caches the result; 0 means not yet computed, so a computed
    // value of 0 is recalculated on every call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (galvarix != null ? galvarix.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (galvarix != null) builder.append(", galvarix=").append(galvarix);
    // When galvarix is null, nothing has been appended. replace(0, 2, ...) on the empty builder
    // clamps its end to 0, which yields "ConnectionSettingsRequest{}".
    return builder.replace(0, 2, "ConnectionSettingsRequest{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<ConnectionSettingsRequest, Builder> {
    public GalvaRixConnectionSettingsRequest galvarix;

    public Builder() {
    }

    public Builder galvarix(GalvaRixConnectionSettingsRequest galvarix) {
      this.galvarix = galvarix;
      return this;
    }

    @Override
    public ConnectionSettingsRequest build() {
      return new ConnectionSettingsRequest(galvarix, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_ConnectionSettingsRequest extends ProtoAdapter<ConnectionSettingsRequest> {
    public ProtoAdapter_ConnectionSettingsRequest() {
      // Messages are length-delimited, and the type URL names this type when it is packed into an
      // Any.
      super(FieldEncoding.LENGTH_DELIMITED, ConnectionSettingsRequest.class, "type.googleapis.com/galvarix.proto.ConnectionSettingsRequest", Syntax.PROTO_3, null, "galvarix.proto");
    }

    @Override
    public int encodedSize(ConnectionSettingsRequest value) {
      // A null galvarix adds 0 bytes, so an empty message with no unknown fields has size 0. This
      // must match what encode writes.
      return (!Objects.equals(value.galvarix, null) ? GalvaRixConnectionSettingsRequest.ADAPTER.encodedSizeWithTag(1, value.galvarix) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, ConnectionSettingsRequest value) throws IOException {
      if (!Objects.equals(value.galvarix, null)) GalvaRixConnectionSettingsRequest.ADAPTER.encodeWithTag(writer, 1, value.galvarix);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public void encode(ReverseProtoWriter writer, ConnectionSettingsRequest value) throws IOException {
      // The reverse writer prepends bytes, so unknown fields go first here and end up after field
      // 1, the same layout that the forward encode produces.
      writer.writeBytes(value.unknownFields());
      if (!Objects.equals(value.galvarix, null)) GalvaRixConnectionSettingsRequest.ADAPTER.encodeWithTag(writer, 1, value.galvarix);
    }

    @Override
    public ConnectionSettingsRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // Repeated occurrences are merged into the value read so far.
          case 1: builder.galvarix(Internal.decodeMessageOrMerge(GalvaRixConnectionSettingsRequest.ADAPTER, reader, builder.galvarix)); break;
          default: reader.readUnknownField(tag); break;
        }
      }
      // endMessageAndGetUnknownFields returns the tags skipped by the default branch, so they
      // survive a decode and re-encode round trip.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public ConnectionSettingsRequest redact(ConnectionSettingsRequest value) {
      Builder builder = value.newBuilder();
      // The nested request is redacted by its own adapter, and null stays null.
      if (builder.galvarix != null) builder.galvarix = GalvaRixConnectionSettingsRequest.ADAPTER.redact(builder.galvarix);
      // Unknown fields are cleared because their contents cannot be checked for data that must be
      // redacted.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
