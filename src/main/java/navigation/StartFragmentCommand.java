/*
 * Command to show ProjectFragment; FragmentRouter replaces the container without a back-stack
 * entry. Both fields are fixed, so every instance is equal to every other and shares one hash.
 */
package navigation;

import android.os.Bundle;

import app.preview3.ProjectFragment;

import kotlin.jvm.internal.Intrinsics;

public final class StartFragmentCommand extends FragmentCommand {
  public final Class fragmentClass = ProjectFragment.class;
  public final Bundle arguments = null;

  @Override
  public final boolean equals(Object other) {
    if (this == other) return true;

    if (!(other instanceof StartFragmentCommand)) return false;

    StartFragmentCommand startFragmentCommand = (StartFragmentCommand) other;

    Class fragmentClass1 = startFragmentCommand.fragmentClass;

    if (!Intrinsics.areEqual(this.fragmentClass, fragmentClass1)) return false;

    if (!Intrinsics.areEqual(arguments, startFragmentCommand.arguments)) return false;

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
    return "Start(fragment=" + this.fragmentClass + ", arguments=" + this.arguments + ")";
  }
}
