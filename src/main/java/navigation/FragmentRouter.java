/*
 * Turns navigation commands into FragmentManager transactions on the attached FragmentHost. Start
 * and Open commands both build the fragment through the manager's FragmentFactory, attach any
 * arguments and replace the content of the host container. Only Open adds the change to the back
 * stack. A later BackCommand pops that stack, and runs the host's empty-stack callback when there
 * is nothing to pop.
 */
package navigation;

import android.os.Bundle;

import androidx.fragment.app.FragmentFactory;

import androidx.fragment.app.FragmentManager;
import kotlin.NoWhenBranchMatchedException;
import androidx.fragment.app.Fragment;

import app.filters.animation.CommonUtils;

import kotlin.jvm.internal.Intrinsics;
import com.luma_touch.lumafusion.edu.R;

import java.util.ArrayList;
import java.util.LinkedList;
import androidx.fragment.app.FragmentTransaction;

public abstract class FragmentRouter {
  public FragmentHost host;
  public final LinkedList<FragmentCommand> pendingCommands = new LinkedList<>();

  /**
   * Attempts applying of navigation command; queues it while no host is attached.
   **/
  public final void navigate(FragmentCommand command) {
    if (host != null) {
      resolveCommand(command, host);
    } else {
      pendingCommands.add(command);
    }
  }

  /**
   * Dispatches on the command's type. Any type other than the three handled throws
   * NoWhenBranchMatchedException.
   */
  private void resolveCommand(FragmentCommand command, FragmentHost host) {
    int containerId = host.containerId;
    FragmentManager fragmentManager = host.fragmentManager;

    if (command instanceof StartFragmentCommand) {
      /* Replacing the current fragment without adding to the back stack */

      StartFragmentCommand startFragmentCommand = (StartFragmentCommand) command;
      Class fragment = startFragmentCommand.fragmentClass;
      Intrinsics.checkNotNullParameter(fragment, "fragment");
      FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
      FragmentFactory fragmentFactory = fragmentManager.getFragmentFactory();
      if (fragmentFactory == null) {
        throw new IllegalStateException("Creating a Fragment requires that this FragmentTransaction was built with FragmentManager.beginTransaction()");
      } else {
        ClassLoader classLoader = fragment.getClassLoader();
        if (classLoader == null) {
          throw new IllegalStateException("The FragmentManager must be attached to itshost to create a Fragment");
        } else {
          // Creation goes through the manager's FragmentFactory rather than a constructor, so
          // whatever factory is set on the manager decides how the class is built.
          Fragment fragment2 = fragmentFactory.instantiate(classLoader, fragment.getName());
          Bundle arguments = startFragmentCommand.arguments;
          if (arguments != null) {
            fragment2.setArguments(arguments);
          }

          // replace removes the fragments in containerId and adds the new one. With no back-stack
          // entry, a BackCommand cannot return to them.
          fragmentTransaction.replace(containerId, fragment2, (String)null);
          fragmentTransaction.setCustomAnimations(R.anim.slide_in_right,
                  R.anim.zoom_fade_out,
                  R.anim.zoom_fade_in,
                  R.anim.slide_out_left);
          // Reordering lets the FragmentManager optimise this transaction together with others
          // that are pending.
          fragmentTransaction.setReorderingAllowed(true);
          // commit schedules the transaction on the main thread rather than running it now, and
          // throws if the manager's state is already saved.
          fragmentTransaction.commit();
        }
      }
    }
    else if (command instanceof OpenFragmentCommand) {

      OpenFragmentCommand startFragmentCommand = (OpenFragmentCommand) command;
      Class fragment = startFragmentCommand.fragmentClass;
      Intrinsics.checkNotNullParameter(fragment, "fragment");
      FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
      FragmentFactory fragmentFactory = fragmentManager.getFragmentFactory();
      if (fragmentFactory == null) {
        throw new IllegalStateException("Creating a Fragment requires that this FragmentTransaction was built with FragmentManager.beginTransaction()");
      } else {
        ClassLoader classLoader = fragment.getClassLoader();
        if (classLoader == null) {
          throw new IllegalStateException("The FragmentManager must be attached to itshost to create a Fragment");
        } else {
          Fragment fragment2 = fragmentFactory.instantiate(classLoader, fragment.getName());
          Bundle arguments = startFragmentCommand.arguments;
          if (arguments != null) {
            fragment2.setArguments(arguments);
          }

          fragmentTransaction.replace(containerId, fragment2, (String)null);
          // Unnamed back-stack entry: a later BackCommand's popBackStack undoes this replace and
          // restores the previous fragment.
          fragmentTransaction.addToBackStack((String)null);
          fragmentTransaction.setCustomAnimations(R.anim.slide_in_right,
                  R.anim.zoom_fade_out,
                  R.anim.zoom_fade_in,
                  R.anim.slide_out_left);
          fragmentTransaction.setReorderingAllowed(true);
          fragmentTransaction.commit();
        }
      }
    }
    else if (Intrinsics.areEqual(command, BackCommand.INSTANCE)) {
      /* Returning from fragment stack */

      FragmentHost it = this.host;

      // Reads this.host rather than the parameter. The two match when reached from navigate.
      FragmentHost host1 = it;
      FragmentManager fm = host1.fragmentManager;
      int backStackEntryCount = fm.getBackStackEntryCount();
      int entryCount = backStackEntryCount;
      // Example: after one Open the count is 1, so Back pops it. After only Start commands the
      // count is 0 and onBackStackEmpty runs.
      if (entryCount > 0) {
        fm.popBackStack();
      } else {
        host1.onBackStackEmpty.invoke();
      }
    } else {
      throw new NoWhenBranchMatchedException();
    }
  }

}
