package tabs;

/**
 * The Custom Tabs browser package CustomTabsLauncher found, kept for the process; null until
 * found (the lookup then runs again on the next launch).
 */
public final class PlayerEvent {
    private PlayerEvent() {
    }

    public static String packageName;
}
