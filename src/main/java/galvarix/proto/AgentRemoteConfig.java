/*
 * Defines an immutable proto3 message carrying a nested config map and a byte-string hash of that
 * config, along with any unknown fields seen while parsing. Instances are built either directly or
 * through the nested Builder, and the private adapter turns them into wire bytes and back.
 * Decoding fills a Builder tag by tag and then calls build. Equality and hashing take the
 * preserved unknown fields into account, so two messages with the same known fields can still
 * differ.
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

public final class AgentRemoteConfig extends Message<AgentRemoteConfig, AgentRemoteConfig.Builder> {
  public static final ProtoAdapter<AgentRemoteConfig> ADAPTER = new ProtoAdapter_AgentRemoteConfig();

  private static final long serialVersionUID = 0L;

  /**
   * The remote config itself.
   */
  @WireField(
      tag = 1,
      adapter = "galvarix.proto.AgentConfigMap#ADAPTER",
      label = WireField.Label.OMIT_IDENTITY
  )
  public final AgentConfigMap config;

  /**
   * Hash of the config.
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#BYTES",
      label = WireField.Label.OMIT_IDENTITY,
      jsonName = "configHash"
  )
  public final ByteString config_hash;

  public AgentRemoteConfig(AgentConfigMap config, ByteString config_hash) {
    this(config, config_hash, ByteString.EMPTY);
  }

  /**
   * Only the hash is checked for null; a null config is allowed and means the field is absent. The
   * Builder and decoder default the hash to ByteString.EMPTY, so a null reaches this check only
   * when passed explicitly.
   */
  public AgentRemoteConfig(AgentConfigMap config, ByteString config_hash, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.config = config;
    if (config_hash == null) {
      throw new IllegalArgumentException("config_hash == null");
    }
    this.config_hash = config_hash;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.config = config;
    builder.config_hash = config_hash;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof AgentRemoteConfig)) return false;
    AgentRemoteConfig o = (AgentRemoteConfig) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(config, o.config)
        && Internal.equals(config_hash, o.config_hash);
  }

  @Override
  public int hashCode() {
    // The hash is cached in the inherited field, with 0 meaning not yet computed. A message whose
    // hash really comes out as 0 is therefore recomputed on every call, which costs time but gives
    // the same answer.
    int result = super.hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (config != null ? config.hashCode() : 0);
      result = result * 37 + (config_hash != null ? config_hash.hashCode() : 0);
      super.hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (config != null) builder.append(", config=").append(config);
    if (config_hash != null) builder.append(", config_hash=").append(config_hash);
    // Each appended part starts with ", ", so replacing the first two characters swaps the leading
    // separator for the class name. For example, ", config_hash=[size=0]" becomes
    // "AgentRemoteConfig{config_hash=[size=0]}".
    return builder.replace(0, 2, "AgentRemoteConfig{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<AgentRemoteConfig, Builder> {
    public AgentConfigMap config;

    public ByteString config_hash;

    /**
     * Starting the hash at EMPTY lets build() succeed when no hash is set. Calling
     * config_hash(null) and then build() throws IllegalArgumentException from the constructor.
     */
    public Builder() {
      config_hash = ByteString.EMPTY;
    }

    /**
     * The remote config itself.
     */
    public Builder config(AgentConfigMap config) {
      this.config = config;
      return this;
    }

    /**
     * Hash of the config.
     */
    public Builder config_hash(ByteString config_hash) {
      this.config_hash = config_hash;
      return this;
    }

    @Override
    public AgentRemoteConfig build() {
      return new AgentRemoteConfig(config, config_hash, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_AgentRemoteConfig extends ProtoAdapter<AgentRemoteConfig> {
    public ProtoAdapter_AgentRemoteConfig() {
      // LENGTH_DELIMITED is the encoding used when this message is nested inside another. The
      // string is the type URL that Any-style packing relies on.
      super(FieldEncoding.LENGTH_DELIMITED, AgentRemoteConfig.class, "type.googleapis.com/galvarix.proto.AgentRemoteConfig", Syntax.PROTO_3, null, "galvarix.proto");
    }

    @Override
    public int encodedSize(AgentRemoteConfig value) {
      int size = 0;
      // Proto3 omits fields holding their identity value, so a null config and an empty hash add
      // nothing here. These checks must stay the same as in both encode methods, or the computed
      // size will not match the bytes written.
      if (!Objects.equals(value.config, null)) size += AgentConfigMap.ADAPTER.encodedSizeWithTag(1, value.config);
      if (!Objects.equals(value.config_hash, ByteString.EMPTY)) size += ProtoAdapter.BYTES.encodedSizeWithTag(2, value.config_hash);
      size += value.unknownFields().size();
      return size;
    }

    @Override
    public void encode(ProtoWriter writer, AgentRemoteConfig value) throws IOException {
      if (!Objects.equals(value.config, null)) AgentConfigMap.ADAPTER.encodeWithTag(writer, 1, value.config);
      if (!Objects.equals(value.config_hash, ByteString.EMPTY)) ProtoAdapter.BYTES.encodeWithTag(writer, 2, value.config_hash);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public void encode(ReverseProtoWriter writer, AgentRemoteConfig value) throws IOException {
      // The reverse writer builds output from the end backward. Writing unknown fields first, then
      // field 2, then field 1 gives the same byte order as the forward encoder.
      writer.writeBytes(value.unknownFields());
      if (!Objects.equals(value.config_hash, ByteString.EMPTY)) ProtoAdapter.BYTES.encodeWithTag(writer, 2, value.config_hash);
      if (!Objects.equals(value.config, null)) AgentConfigMap.ADAPTER.encodeWithTag(writer, 1, value.config);
    }

    @Override
    public AgentRemoteConfig decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // If tag 1 appears more than once, each occurrence is merged into the config decoded so
          // far instead of replacing it, following protobuf rules for embedded messages.
          case 1: builder.config(Internal.decodeMessageOrMerge(AgentConfigMap.ADAPTER, reader, builder.config)); break;
          // A repeated tag 2 simply overwrites the earlier value, so the last hash in the input
          // wins.
          case 2: builder.config_hash(ProtoAdapter.BYTES.decode(reader)); break;
          default: {
            // Unrecognised tags are read into the reader's buffer so they are kept and later
            // re-emitted on encode.
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public AgentRemoteConfig redact(AgentRemoteConfig value) {
      Builder builder = value.newBuilder();
      // Redaction recurses into the nested config and then drops unknown fields, since their
      // contents cannot be inspected. The hash is kept as it is.
      if (builder.config != null) builder.config = AgentConfigMap.ADAPTER.redact(builder.config);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
