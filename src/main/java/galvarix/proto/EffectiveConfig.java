/*
 * Wraps one optional AgentConfigMap as an immutable proto3 message. A Builder or a constructor
 * creates it; ADAPTER sizes, writes, reads and redacts it; newBuilder copies it back for edits.
 * Because its only field may be null, an instance with no config map encodes to just its unknown
 * fields, which is zero bytes when none were read.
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
 * EffectiveConfig represent the current effective configuration.
 */
public final class EffectiveConfig extends Message<EffectiveConfig, EffectiveConfig.Builder> {
  public static final ProtoAdapter<EffectiveConfig> ADAPTER = new ProtoAdapter_EffectiveConfig();

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "galvarix.proto.AgentConfigMap#ADAPTER",
      label = WireField.Label.OMIT_IDENTITY,
      jsonName = "configMap"
  )
  public final AgentConfigMap config_map;

  public EffectiveConfig(AgentConfigMap config_map) {
    this(config_map, ByteString.EMPTY);
  }

  /**
   * No checks: a null config_map is a valid unset field.
   */
  public EffectiveConfig(AgentConfigMap config_map, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.config_map = config_map;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.config_map = config_map;
    // Unknown fields are copied so a rebuilt message encodes them again.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof EffectiveConfig)) return false;
    EffectiveConfig o = (EffectiveConfig) other;
    // Unknown fields count toward equality, not just config_map.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(config_map, o.config_map);
  }

  @Override
  public int hashCode() {
    int result = super.hashCode;
    // Computed once and stored in the superclass's field; a real hash of 0 is recomputed on every
    // call.
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (config_map != null ? config_map.hashCode() : 0);
      super.hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (config_map != null) builder.append(", config_map=").append(config_map);
    // When config_map is null the buffer is empty, and StringBuilder.replace clamps the end index
    // to the length, so the result is "EffectiveConfig{}".
    return builder.replace(0, 2, "EffectiveConfig{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<EffectiveConfig, Builder> {
    public AgentConfigMap config_map;

    /**
     * config_map starts null, meaning unset.
     */
    public Builder() {
    }

    public Builder config_map(AgentConfigMap config_map) {
      this.config_map = config_map;
      return this;
    }

    @Override
    public EffectiveConfig build() {
      return new EffectiveConfig(config_map, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_EffectiveConfig extends ProtoAdapter<EffectiveConfig> {
    public ProtoAdapter_EffectiveConfig() {
      super(FieldEncoding.LENGTH_DELIMITED, EffectiveConfig.class, "type.googleapis.com/galvarix.proto.EffectiveConfig", Syntax.PROTO_3, null, "galvarix.proto");
    }

    @Override
    public int encodedSize(EffectiveConfig value) {
      int result = 0;
      // A null map adds 0 bytes; otherwise the tag, the length prefix and the map's own encoded
      // size are counted.
      result += !Objects.equals(value.config_map, null) ? AgentConfigMap.ADAPTER.encodedSizeWithTag(1, value.config_map) : 0;
      result += value.unknownFields().size();
      return result;
    }

    @Override
    public void encode(ProtoWriter writer, EffectiveConfig value) throws IOException {
      if (!Objects.equals(value.config_map, null)) AgentConfigMap.ADAPTER.encodeWithTag(writer, 1, value.config_map);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public void encode(ReverseProtoWriter writer, EffectiveConfig value) throws IOException {
      // Reverse writer: unknown fields are written first so they end up after tag 1 in the output.
      writer.writeBytes(value.unknownFields());
      if (!Objects.equals(value.config_map, null)) AgentConfigMap.ADAPTER.encodeWithTag(writer, 1, value.config_map);
    }

    @Override
    public EffectiveConfig decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // Repeated tag 1 entries are merged into one map instead of the last one replacing the
          // rest.
          case 1: builder.config_map(Internal.decodeMessageOrMerge(AgentConfigMap.ADAPTER, reader, builder.config_map)); break;
          default: {
            // Unknown tags are recorded and reattached to the builder when the message ends.
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public EffectiveConfig redact(EffectiveConfig value) {
      Builder builder = value.newBuilder();
      // The nested map is redacted by its own adapter, and unknown fields are dropped.
      if (builder.config_map != null) builder.config_map = AgentConfigMap.ADAPTER.redact(builder.config_map);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
