package app.editor2;

/**
 * Ten distinct singleton commands. They carry no data, so callers tell them apart only by
 * identity.
 */
public final class PlayerCommand extends UpdateFileExtractorType {
    public static final PlayerCommand first = new PlayerCommand();
    public static final PlayerCommand tenth = new PlayerCommand();
    public static final PlayerCommand second = new PlayerCommand();
    public static final PlayerCommand third = new PlayerCommand();
    public static final PlayerCommand fourth = new PlayerCommand();
    public static final PlayerCommand fifth = new PlayerCommand();
    public static final PlayerCommand sixth = new PlayerCommand();
    public static final PlayerCommand seventh = new PlayerCommand();
    public static final PlayerCommand eighth = new PlayerCommand();
    public static final PlayerCommand ninth = new PlayerCommand();

    // Names the Kotlin callers use (FrameRateAdjuster, player3 PlayerCallback case 20): the n-th command; which
    // screen action each stands for is not shown beyond those callers.
    public static final PlayerCommand INITIAL_VALUE = first;
    public static final PlayerCommand instance2 = second;
    public static final PlayerCommand instance6 = sixth;
}
