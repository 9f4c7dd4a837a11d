package app.settings;

/**
 * Identifies which setting the color picker is opened for.
 */
public enum SettingsTarget {

    /**
     * Help Settings
     */
    HelpSettings,

    /**
     * Title Text Color
     */
    TitleFaceColor,

    /**
     * Title Border Color
     */
    TitleEdgeColor,

    /**
     * Title Shadow Color
     */
    TitleShadowColor,

    /**
     * Video Filter Settings
     */
    VideoFilter
}
