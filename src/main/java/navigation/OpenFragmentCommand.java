/*
 * Command to open GarvaToFragment over the current fragment; FragmentRouter replaces the container
 * and adds a back-stack entry. Both fields are fixed, so every instance is equal to every other
 * and shares one hash.
 */
package navigation;

import android.os.Bundle;

import app.garvato.GarvaToFragment;

import kotlin.jvm.internal.Intrinsics;

public final class OpenFragmentCommand extends FragmentCommand {
  public final Class fragmentClass = GarvaToFragment.class;
  public final Bundle arguments = null;

  @Override
  public final boolean equals(Object other) {
    if (this == other) return true;

    if (!(other instanceof OpenFragmentCommand)) return false;

    OpenFragmentCommand openFragmentCommand = (OpenFragmentCommand) other;

    Class fragmentClass1 = openFragmentCommand.fragmentClass;

    if (!Intrinsics.areEqual(this.fragmentClass, fragmentClass1)) return false;

    if (!Intrinsics.areEqual(arguments, openFragmentCommand.arguments)) return false;

    return true;
  }

  @Override
  public final int hashCode() {
    int result = fragmentClass.hashCode();
    Bundle bundle = this.arguments;

    // Null arguments add 0, so the hash is 31 times the class hash.
    int result2 = (result * 31) + (bundle == null ? 0 : bundle.hashCode());
    return result2;
  }

  @Override
  public final String toString() {
    return "Open(fragment=" + this.fragmentClass + ", arguments=" + this.arguments + ")";
  }
}
