/*
 * FragmentFactory that constructs ProjectFragment and GarvaToFragment directly and builds any
 * other class name reflectively through its public no-argument constructor. Reflection failures
 * are rethrown as Fragment.InstantiationException, with a message naming the class and the kind of
 * failure.
 */
package navigation;

import androidx.fragment.app.FragmentFactory;

import androidx.fragment.app.Fragment;

import app.garvato.GarvaToFragment;
import app.filters.animation.CommonUtils;
import app.preview3.ProjectFragment;

import kotlin.jvm.internal.Intrinsics;

import java.lang.reflect.InvocationTargetException;

public final class AppFragmentFactory extends FragmentFactory {

  @Override
  public final Fragment instantiate(ClassLoader classLoader, String className) {
    Fragment fragment;
    // Class names are compared exactly, so a subclass of either fragment takes the reflective
    // path.
    if (Intrinsics.areEqual(className, ProjectFragment.class.getName())) {
      fragment = new ProjectFragment();
    }
    else if (Intrinsics.areEqual(className, GarvaToFragment.class.getName())) {
      fragment = new GarvaToFragment();
    }
    else {
      try {
        // loadFragmentClass resolves the name with the given loader. getConstructor finds only a
        // public no-argument constructor, so a non-public one ends in NoSuchMethodException.
        fragment = (Fragment) FragmentFactory.loadFragmentClass(classLoader, className).getConstructor().newInstance();
      } catch (InstantiationException e) {
        throw new Fragment.InstantiationException(CommonUtils.concat("Unable to instantiate fragment ", className,
                ": make sure class name exists, is public, and has an empty constructor that is public"), e);
      } catch (IllegalAccessException e) {
        throw new Fragment.InstantiationException(CommonUtils.concat("Unable to instantiate fragment ", className,
                ": make sure class name exists, is public, and has an empty constructor that is public"), e);
      } catch (NoSuchMethodException e) {
        throw new Fragment.InstantiationException(CommonUtils.concat("Unable to instantiate fragment ", className,
                ": could not find Fragment constructor"), e);
      } catch (InvocationTargetException e) {
        throw new Fragment.InstantiationException(CommonUtils.concat("Unable to instantiate fragment ", className,
                ": calling Fragment constructor caused an exception"), e);
      }
    }
    return fragment;
  }
}
