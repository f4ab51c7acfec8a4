/*
 * An immutable message holding a map from file name to file bytes, written to the protobuf wire as
 * field 1. The Builder collects entries, and build() copies them into the message.
 * ProtoAdapter_AgentConfigMap turns the message into bytes and back. It writes one tag-1 record
 * per map entry, and on decode it merges those records back into the Builder's map. Tags it does
 * not know are kept as unknown fields and written again on encode, so a round trip preserves them.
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
 * A set of config files, each by its name.
 */
public final class AgentConfigMap extends Message<AgentConfigMap, AgentConfigMap.Builder> {
  /**
   * The single adapter that encode, decode and the Message base class use for every instance of
   * this type.
   */
  public static final ProtoAdapter<AgentConfigMap> ADAPTER = new ProtoAdapter_AgentConfigMap();

  private static final long serialVersionUID = 0L;

  /**
   * Map from a config name to its content.
   */
  @WireField(
      tag = 1,
      keyAdapter = "com.squareup.wire.ProtoAdapter#STRING",
      adapter = "com.squareup.wire.ProtoAdapter#BYTES",
      jsonName = "configMap"
  )
  public final Map<String, ByteString> config_map;

  public AgentConfigMap(Map<String, ByteString> config_map) {
    this(config_map, ByteString.EMPTY);
  }

  public AgentConfigMap(Map<String, ByteString> config_map, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    // The map is copied into an unmodifiable one, so later changes to the caller's or the
    // Builder's map never reach the message.
    this.config_map = Internal.immutableCopyOf("config_map", config_map);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    // The Builder gets its own mutable copy, so editing it leaves this message unchanged.
    builder.config_map = Internal.copyOf(config_map);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof AgentConfigMap)) return false;
    AgentConfigMap o = (AgentConfigMap) other;
    return unknownFields().equals(o.unknownFields())
        && config_map.equals(o.config_map);
  }

  @Override
  public int hashCode() {
    // A value of 0 means not yet computed. The result is cached once and is safe to reuse because
    // every field is final; a hash that truly comes out as 0 is simply recomputed on each call.
    int result = super.hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + config_map.hashCode();
      super.hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (!config_map.isEmpty()) builder.append(", config_map=").append(config_map);
    // Each field entry starts with ", ", which replace(0, 2, ...) overwrites with the type name.
    // On an empty builder the end index is clamped, so an empty map prints "AgentConfigMap{}".
    return builder.replace(0, 2, "AgentConfigMap{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<AgentConfigMap, Builder> {
    public Map<String, ByteString> config_map;

    public Builder() {
      config_map = Internal.newMutableMap();
    }

    /**
     * Map from a config name to its content.
     */
    public Builder config_map(Map<String, ByteString> config_map) {
      Internal.checkElementsNotNull(config_map);
      // The caller's map is stored as is, not copied; the copy happens in build().
      this.config_map = config_map;
      return this;
    }

    @Override
    public AgentConfigMap build() {
      return new AgentConfigMap(config_map, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_AgentConfigMap extends ProtoAdapter<AgentConfigMap> {
    private ProtoAdapter<Map<String, ByteString>> config_map;

    public ProtoAdapter_AgentConfigMap() {
      super(FieldEncoding.LENGTH_DELIMITED, AgentConfigMap.class, "type.googleapis.com/galvarix.proto.AgentConfigMap", Syntax.PROTO_3, null, "galvarix.proto");
    }

    @Override
    public int encodedSize(AgentConfigMap value) {
      int result = 0;
      // The map adapter counts each entry as its own tag-1 record, so an empty map adds 0 bytes.
      result += config_mapAdapter().encodedSizeWithTag(1, value.config_map);
      result += value.unknownFields().size();
      return result;
    }

    @Override
    public void encode(ProtoWriter writer, AgentConfigMap value) throws IOException {
      config_mapAdapter().encodeWithTag(writer, 1, value.config_map);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public void encode(ReverseProtoWriter writer, AgentConfigMap value) throws IOException {
      // The reverse writer fills from the end, so unknown fields go first and tags run down; the
      // bytes match the forward encode.
      writer.writeBytes(value.unknownFields());
      config_mapAdapter().encodeWithTag(writer, 1, value.config_map);
    }

    @Override
    public AgentConfigMap decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // Each wire record holds one entry, so entries accumulate across records. If a key
          // repeats, the later record's value replaces the earlier one.
          case 1: builder.config_map.putAll(config_mapAdapter().decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public AgentConfigMap redact(AgentConfigMap value) {
      Builder builder = value.newBuilder();
      // Only unknown fields are dropped; the config contents stay in the redacted copy.
      builder.clearUnknownFields();
      return builder.build();
    }

    private ProtoAdapter<Map<String, ByteString>> config_mapAdapter() {
      // Built on first use; a race only builds an equal adapter twice.
      ProtoAdapter<Map<String, ByteString>> result = config_map;
      if (result == null) {
        result = ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, ProtoAdapter.BYTES);
        config_map = result;
      }
      return result;
    }
  }
}
