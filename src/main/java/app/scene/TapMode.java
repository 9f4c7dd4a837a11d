package app.scene;

/**
 * An enum class that defines the tap gesture mode
 */
public enum TapMode {
    /**
     * Double tap
     **/
    DoubleTap,

    /**
     * Triple tap
     **/
    TripleTap,

    /**
     * No tap mode
     **/
    Non
}
