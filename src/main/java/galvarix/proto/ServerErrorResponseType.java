/*
 * Names the three kinds of Server error with their proto3 wire numbers 0 to 2 and converts between
 * number and constant. The nested adapter treats Unknown (0) as the proto3 default. It relies on
 * fromValue for decoding, where any number outside 0 to 2 finds no constant.
 */
package galvarix.proto;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireEnum;

/**
 * The kind of error the Server reports in a ServerErrorResponse.
 */
public enum ServerErrorResponseType implements WireEnum {
  /**
   * The Server did not say what kind of error it was.
   */
  ServerErrorResponseType_Unknown(0),

  /**
   * The Agent's message was malformed or not allowed.
   */
  ServerErrorResponseType_BadRequest(1),

  /**
   * The Server cannot take the message now; retry_info may tell the Agent when to try again.
   */
  ServerErrorResponseType_Unavailable(2);

  /**
   * Adapter for message fields of this enum type; encoding writes getValue as a varint.
   */
  public static final ProtoAdapter<ServerErrorResponseType> ADAPTER = new ProtoAdapter_ServerErrorResponseType();

  private final int value;

  ServerErrorResponseType(int value) {
    this.value = value;
  }

  /**
   * Returns the constant for value, or null for a number this build does not know.
   */
  public static ServerErrorResponseType fromValue(int value) {
    // The cases must stay in step with the constructor numbers. A new constant needs a new case
    // here too, or decoding its number returns null.
    switch (value) {
      case 0: return ServerErrorResponseType_Unknown;
      case 1: return ServerErrorResponseType_BadRequest;
      case 2: return ServerErrorResponseType_Unavailable;
      default: return null;
    }
  }

  @Override
  public int getValue() {
    return value;
  }

  private static final class ProtoAdapter_ServerErrorResponseType extends EnumAdapter<ServerErrorResponseType> {
    ProtoAdapter_ServerErrorResponseType() {
      // The 0 constant is the proto3 identity, which the messages leave off the wire.
      super(ServerErrorResponseType.class, Syntax.PROTO_3, ServerErrorResponseType.ServerErrorResponseType_Unknown);
    }

    @Override
    protected ServerErrorResponseType fromValue(int value) {
      return ServerErrorResponseType.fromValue(value);
    }
  }
}
