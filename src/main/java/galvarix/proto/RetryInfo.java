/*
 * Holds one retry delay in seconds and converts it to and from the protobuf wire format. Instances
 * are immutable; a change goes through newBuilder, which copies the field and any unknown fields,
 * and then build. The nested adapter decides the layout: the delay is written under tag 1 as an
 * unsigned varint only when it is not 0. Tags the decoder does not know are kept as unknown fields
 * so they come back out on the next encode.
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
 * Tells the Agent when to try again.
 */
public final class RetryInfo extends Message<RetryInfo, RetryInfo.Builder> {
  /**
   * Passed to the Message constructor, so every instance is encoded and decoded through this one
   * adapter.
   */
  public static final ProtoAdapter<RetryInfo> ADAPTER = new ProtoAdapter_RetryInfo();

  private static final long serialVersionUID = 0L;

  /**
   * How long the Agent waits before it tries again, in seconds.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#UINT64",
      label = WireField.Label.OMIT_IDENTITY,
      jsonName = "retryAfterSeconds"
  )
  public final long retry_after_seconds;

  public RetryInfo(long retry_after_seconds) {
    this(retry_after_seconds, ByteString.EMPTY);
  }

  public RetryInfo(long retry_after_seconds, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.retry_after_seconds = retry_after_seconds;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.retry_after_seconds = retry_after_seconds;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof RetryInfo)) return false;
    RetryInfo o = (RetryInfo) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(retry_after_seconds, o.retry_after_seconds);
  }

  @Override
  public int hashCode() {
    // The hash is cached in the base class field and 0 means not yet computed, so a message whose
    // hash really works out to 0 is recomputed on every call.
    int result = super.hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + Long.hashCode(retry_after_seconds);
      super.hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    builder.append(", retry_after_seconds=").append(retry_after_seconds);
    // Each part starts with ", ", so replacing the first two characters turns ",
    // retry_after_seconds=30" into "RetryInfo{retry_after_seconds=30}".
    return builder.replace(0, 2, "RetryInfo{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<RetryInfo, Builder> {
    public long retry_after_seconds;

    public Builder() {
      retry_after_seconds = 0L;
    }

    /**
     * How long the Agent waits before it tries again, in seconds.
     */
    public Builder retry_after_seconds(long retry_after_seconds) {
      this.retry_after_seconds = retry_after_seconds;
      return this;
    }

    @Override
    public RetryInfo build() {
      return new RetryInfo(retry_after_seconds, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_RetryInfo extends ProtoAdapter<RetryInfo> {
    public ProtoAdapter_RetryInfo() {
      super(FieldEncoding.LENGTH_DELIMITED, RetryInfo.class, "type.googleapis.com/galvarix.proto.RetryInfo", Syntax.PROTO_3, null, "galvarix.proto");
    }

    @Override
    public int encodedSize(RetryInfo value) {
      int result = 0;
      // Tag 1 costs one key byte plus the varint: 30 takes 2 bytes in all and 300 takes 3, while a
      // negative long, read as unsigned, takes 11. Zero adds nothing because it is left off the
      // wire.
      if (!Objects.equals(value.retry_after_seconds, 0L)) result += ProtoAdapter.UINT64.encodedSizeWithTag(1, value.retry_after_seconds);
      result += value.unknownFields().size();
      return result;
    }

    @Override
    public void encode(ProtoWriter writer, RetryInfo value) throws IOException {
      if (!Objects.equals(value.retry_after_seconds, 0L)) ProtoAdapter.UINT64.encodeWithTag(writer, 1, value.retry_after_seconds);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public void encode(ReverseProtoWriter writer, RetryInfo value) throws IOException {
      // The reverse writer fills from the end, so unknown fields go first and tags run down; the
      // bytes match the forward encode.
      writer.writeBytes(value.unknownFields());
      if (!Objects.equals(value.retry_after_seconds, 0L)) ProtoAdapter.UINT64.encodeWithTag(writer, 1, value.retry_after_seconds);
    }

    @Override
    public RetryInfo decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of this message; if tag 1 shows up twice, the later value
      // overwrites the earlier one in the builder.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.retry_after_seconds(ProtoAdapter.UINT64.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      // The reader collects the unknown fields skipped in the loop and hands them over here, after
      // all known tags are done.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public RetryInfo redact(RetryInfo value) {
      // Only unknown fields are dropped; retry_after_seconds is kept as it is.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
