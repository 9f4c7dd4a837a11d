/*
 * Holds what FragmentRouter needs to run commands: the fragment manager, a container id fixed to
 * R.id.fragment, and a callback invoked when a BackCommand finds the back stack empty.
 */
package navigation;

import androidx.fragment.app.FragmentManager;

import kotlin.jvm.functions.Function0;

import com.luma_touch.lumafusion.edu.R;

import kotlin.jvm.functions.Function0;

public final class FragmentHost {
  public final int containerId;
  public final FragmentManager fragmentManager;
  public final Function0 onBackStackEmpty;

  public FragmentHost(FragmentManager fragmentManager, Function0 onBackStackEmpty) {
    this.containerId = R.id.fragment;
    this.fragmentManager = fragmentManager;
    this.onBackStackEmpty = onBackStackEmpty;
  }
}
