/*
 * Defines the two kinds of offered package with wire numbers 0 and 1; fromValue and the adapter
 * turn numbers back into constants.
 */
package galvarix.proto;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireEnum;

/**
 * The kind of a package offered to the Agent.
 */
public enum PackageType implements WireEnum {
  /**
   * A package that stands on its own.
   */
  PackageType_TopLevel(0),

  /**
   * A package that adds to another package.
   */
  PackageType_Addon(1);

  public static final ProtoAdapter<PackageType> ADAPTER = new ProtoAdapter_PackageType();

  private final int value;

  PackageType(int value) {
    this.value = value;
  }

  /**
   * Returns the constant for value, or null for a number this build does not know.
   */
  public static PackageType fromValue(int value) {
    // Returns null for any number other than 0 or 1, and the adapter surfaces that as an unknown
    // constant while decoding.
    switch (value) {
      case 0: return PackageType_TopLevel;
      case 1: return PackageType_Addon;
      default: return null;
    }
  }

  @Override
  public int getValue() {
    return value;
  }

  private static final class ProtoAdapter_PackageType extends EnumAdapter<PackageType> {
    ProtoAdapter_PackageType() {
      // The 0 constant is the proto3 identity, which the messages leave off the wire.
      super(PackageType.class, Syntax.PROTO_3, PackageType.PackageType_TopLevel);
    }

    @Override
    protected PackageType fromValue(int value) {
      // Shares one number-to-constant mapping with direct callers of the public method.
      return PackageType.fromValue(value);
    }
  }
}
