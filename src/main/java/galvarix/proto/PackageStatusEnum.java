/*
 * Defines the five numbered states a package can be in and maps each state to and from its wire
 * number. fromValue is the path from a number back to a constant, and the adapter delegates to it
 * while decoding, so both share one mapping.
 */
package galvarix.proto;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireEnum;

/**
 * Where a package stands on the Agent.
 */
public enum PackageStatusEnum implements WireEnum {
  /**
   * The Agent has the package the Server offered.
   */
  PackageStatusEnum_Installed(0),

  /**
   * The Agent will install the offered version but has not started.
   */
  PackageStatusEnum_InstallPending(1),

  /**
   * The Agent is installing the offered version.
   */
  PackageStatusEnum_Installing(2),

  /**
   * Installing failed; error_message tells why.
   */
  PackageStatusEnum_InstallFailed(3),

  /**
   * The Agent is downloading the package; download_details tells how far it got.
   */
  PackageStatusEnum_Downloading(4);

  public static final ProtoAdapter<PackageStatusEnum> ADAPTER = new ProtoAdapter_PackageStatusEnum();

  private final int value;

  PackageStatusEnum(int value) {
    this.value = value;
  }

  /**
   * Returns the constant for value, or null for a number this build does not know.
   */
  public static PackageStatusEnum fromValue(int value) {
    // Values 0 through 4 match the constructor arguments above. Any other number, including a
    // negative one, returns null, and the adapter reports that as an unknown constant.
    switch (value) {
      case 0: return PackageStatusEnum_Installed;
      case 1: return PackageStatusEnum_InstallPending;
      case 2: return PackageStatusEnum_Installing;
      case 3: return PackageStatusEnum_InstallFailed;
      case 4: return PackageStatusEnum_Downloading;
      default: return null;
    }
  }

  @Override
  public int getValue() {
    return value;
  }

  private static final class ProtoAdapter_PackageStatusEnum extends EnumAdapter<PackageStatusEnum> {
    ProtoAdapter_PackageStatusEnum() {
      // The 0 constant is the proto3 identity, which the messages leave off the wire.
      super(PackageStatusEnum.class, Syntax.PROTO_3, PackageStatusEnum.PackageStatusEnum_Installed);
    }

    @Override
    protected PackageStatusEnum fromValue(int value) {
      // Delegates, so decoding and direct callers resolve numbers the same way.
      return PackageStatusEnum.fromValue(value);
    }
  }
}
