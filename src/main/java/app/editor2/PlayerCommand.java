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
    /*
     * The names the Kotlin callers use (FrameRateAdjuster sends INITIAL_VALUE and instance6; PlayerCallback 20 handles
     * instance2 and instance6). Behaviour not shown by any caller: which of the ten singletons each stands for; they
     * are taken by their number (the first, second and sixth).
     */
    public static final PlayerCommand INITIAL_VALUE = first;
    public static final PlayerCommand instance2 = second;
    public static final PlayerCommand instance6 = sixth;
}
