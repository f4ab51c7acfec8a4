/*
 * Lists the commands the Server can send, each with its proto3 wire number, and converts numbers
 * to constants for the nested adapter. Restart, the one constant, carries number 0, so it is also
 * the proto3 default that messages leave unwritten.
 */
package galvarix.proto;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireEnum;

/**
 * A command the Server gives the Agent.
 */
public enum ServerToAgentCommandType implements WireEnum {
  /**
   * The Agent restarts.
   */
  ServerToAgentCommandType_Restart(0);

  public static final ProtoAdapter<ServerToAgentCommandType> ADAPTER = new ProtoAdapter_ServerToAgentCommandType();

  private final int value;

  ServerToAgentCommandType(int value) {
    this.value = value;
  }

  /**
   * Returns the constant for value, or null for a number this build does not know.
   */
  public static ServerToAgentCommandType fromValue(int value) {
    // Any number but 0 returns null, which the adapter reports as an unknown constant when
    // decoding.
    switch (value) {
      case 0: return ServerToAgentCommandType_Restart;
      default: return null;
    }
  }

  @Override
  public int getValue() {
    return value;
  }

  private static final class ProtoAdapter_ServerToAgentCommandType extends EnumAdapter<ServerToAgentCommandType> {
    ProtoAdapter_ServerToAgentCommandType() {
      // The 0 constant is the proto3 identity, which the messages leave off the wire.
      super(ServerToAgentCommandType.class, Syntax.PROTO_3, ServerToAgentCommandType.ServerToAgentCommandType_Restart);
    }

    @Override
    protected ServerToAgentCommandType fromValue(int value) {
      return ServerToAgentCommandType.fromValue(value);
    }
  }
}
