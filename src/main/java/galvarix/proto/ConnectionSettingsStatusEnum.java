/*
 * Lists the states a connection settings offer can be in, each tied to a fixed wire number, and
 * supplies the adapter that ConnectionSettingsStatus uses for its tag 2. Lookup by number goes
 * through fromValue, where null marks any number outside 0 to 3.
 */
package galvarix.proto;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireEnum;

/**
 * Where the last connection settings offer stands on the Agent.
 */
public enum ConnectionSettingsStatusEnum implements WireEnum {
  /**
   * No status has been set.
   */
  ConnectionSettingsStatusEnum_Unset(0),

  /**
   * The connection settings were applied.
   */
  ConnectionSettingsStatusEnum_Applied(1),

  /**
   * The Agent is applying the connection settings.
   */
  ConnectionSettingsStatusEnum_Applying(2),

  /**
   * Applying the connection settings failed; error_message tells why.
   */
  ConnectionSettingsStatusEnum_Failed(3);

  public static final ProtoAdapter<ConnectionSettingsStatusEnum> ADAPTER = new ProtoAdapter_ConnectionSettingsStatusEnum();

  /**
   * This is the wire number that getValue returns and encoding uses; it is independent of the
   * declaration order.
   */
  private final int value;

  ConnectionSettingsStatusEnum(int value) {
    this.value = value;
  }

  /**
   * Returns the constant for value, or null for a number this build does not know.
   */
  public static ConnectionSettingsStatusEnum fromValue(int value) {
    switch (value) {
      case 0: return ConnectionSettingsStatusEnum_Unset;
      case 1: return ConnectionSettingsStatusEnum_Applied;
      case 2: return ConnectionSettingsStatusEnum_Applying;
      case 3: return ConnectionSettingsStatusEnum_Failed;
      // EnumAdapter turns this null into the EnumConstantNotFoundException that
      // ConnectionSettingsStatus.decode catches. Both 4 and -1 land here.
      default: return null;
    }
  }

  @Override
  public int getValue() {
    return value;
  }

  private static final class ProtoAdapter_ConnectionSettingsStatusEnum extends EnumAdapter<ConnectionSettingsStatusEnum> {
    ProtoAdapter_ConnectionSettingsStatusEnum() {
      // The 0 constant is the proto3 identity, which the messages leave off the wire.
      super(ConnectionSettingsStatusEnum.class, Syntax.PROTO_3, ConnectionSettingsStatusEnum.ConnectionSettingsStatusEnum_Unset);
    }

    @Override
    protected ConnectionSettingsStatusEnum fromValue(int value) {
      // Delegating keeps a single switch, so a new constant needs only one new case, in the public
      // fromValue.
      return ConnectionSettingsStatusEnum.fromValue(value);
    }
  }
}
