/*
 * Concrete FragmentRouter, also a NavigationTarget, adding no members.
 */
package navigation;

public final class AppFragmentRouter extends FragmentRouter implements NavigationTarget {
}
