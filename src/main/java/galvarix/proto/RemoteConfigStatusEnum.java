/*
 * Maps the four remote config states to their proto3 wire numbers 0 to 3 and back. getValue gives
 * the number written for a constant, and fromValue turns a number read from the wire into a
 * constant. The nested adapter calls fromValue when a message field of this type is decoded, so a
 * number outside 0 to 3 yields no constant there.
 */
package galvarix.proto;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireEnum;

/**
 * Where the last remote config stands on the Agent.
 */
public enum RemoteConfigStatusEnum implements WireEnum {
  /**
   * No status has been set.
   */
  RemoteConfigStatusEnum_Unset(0),

  /**
   * The remote config was applied.
   */
  RemoteConfigStatusEnum_Applied(1),

  /**
   * The Agent is applying the remote config.
   */
  RemoteConfigStatusEnum_Applying(2),

  /**
   * Applying the remote config failed; error_message tells why.
   */
  RemoteConfigStatusEnum_Failed(3);

  /**
   * Shared adapter that message classes name in their field annotations to read and write this
   * enum as a varint of getValue.
   */
  public static final ProtoAdapter<RemoteConfigStatusEnum> ADAPTER = new ProtoAdapter_RemoteConfigStatusEnum();

  private final int value;

  RemoteConfigStatusEnum(int value) {
    this.value = value;
  }

  /**
   * Returns the constant for value, or null for a number this build does not know.
   */
  public static RemoteConfigStatusEnum fromValue(int value) {
    // Each case must match the number passed to that constant's constructor, or decoding and
    // encoding disagree; for example 3 must map back to Failed.
    switch (value) {
      case 0: return RemoteConfigStatusEnum_Unset;
      case 1: return RemoteConfigStatusEnum_Applied;
      case 2: return RemoteConfigStatusEnum_Applying;
      case 3: return RemoteConfigStatusEnum_Failed;
      default: return null;
    }
  }

  @Override
  public int getValue() {
    return value;
  }

  private static final class ProtoAdapter_RemoteConfigStatusEnum extends EnumAdapter<RemoteConfigStatusEnum> {
    ProtoAdapter_RemoteConfigStatusEnum() {
      // The 0 constant is the proto3 identity, which the messages leave off the wire.
      super(RemoteConfigStatusEnum.class, Syntax.PROTO_3, RemoteConfigStatusEnum.RemoteConfigStatusEnum_Unset);
    }

    @Override
    protected RemoteConfigStatusEnum fromValue(int value) {
      return RemoteConfigStatusEnum.fromValue(value);
    }
  }
}
