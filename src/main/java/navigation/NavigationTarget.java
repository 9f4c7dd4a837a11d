package navigation;

/** The app's fragment router (AppFragmentRouter) as the screens' view models receive it. */
public interface NavigationTarget {
}
