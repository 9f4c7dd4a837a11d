/*
 * Lookup tables that turn enum ordinals into fixed case numbers, built once when the class is
 * first used. Each array is indexed by a constant's ordinal and holds its case number, or 0 for
 * constants not listed, so switch code can branch on these numbers without depending on
 * declaration order.
 */
package app.preview3;

import app.scene.SceneLayout;
import app.projects2.ProjectListPlayerState;

public abstract class SwitchMaps {
    /**
     * Indexed by ProjectListPlayerState ordinal: Project gives 1, ProjectList gives 2, anything
     * else 0.
     */
    public static final int[] $SwitchMap$projects$ProjectScreen;
    /**
     * Indexed by SceneLayout ordinal, with case numbers 1 to 27 in the order listed below.
     */
    public static final int[] $SwitchMap$layouts$ScreenLayout;

    static {
        // Sized from values() so every ordinal is a valid index; Java zero-fills the array, and 0
        // is the value for unlisted constants.
        int[] screens = new int[ProjectListPlayerState.values().length];
        // If the enum on the runtime classpath lacks a constant named here, NoSuchFieldError is
        // swallowed and that slot stays 0 instead of failing class initialization.
        try {
            screens[ProjectListPlayerState.Project.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            screens[ProjectListPlayerState.ProjectList.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$projects$ProjectScreen = screens;
        int[] layouts = new int[SceneLayout.values().length];
        try {
            // Case numbers follow this listing, not the enum: if LandscapeWide1 had ordinal 4,
            // layouts[4] would be 1.
            layouts[SceneLayout.LandscapeWide1.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            layouts[SceneLayout.LandscapeWide2.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            layouts[SceneLayout.LandscapeWide3.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            layouts[SceneLayout.LandscapeWide4.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            layouts[SceneLayout.LandscapeWide5.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            layouts[SceneLayout.LandscapeWide6.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            layouts[SceneLayout.LandscapeNarrow1.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            layouts[SceneLayout.LandscapeNarrow2.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            layouts[SceneLayout.LandscapeNarrow3.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            layouts[SceneLayout.LandscapeNarrow4.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            layouts[SceneLayout.LandscapeNarrow5.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            layouts[SceneLayout.LandscapeNarrow6.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            // The landscape project-list-only layout gets 13, closing the landscape group numbered
            // 1 to 13.
            layouts[SceneLayout.LandscapeProjectListOnly.ordinal()] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            layouts[SceneLayout.PortraitWide1.ordinal()] = 14;
        } catch (NoSuchFieldError e) {}
        try {
            layouts[SceneLayout.PortraitWide2.ordinal()] = 15;
        } catch (NoSuchFieldError e) {}
        try {
            layouts[SceneLayout.PortraitWide3.ordinal()] = 16;
        } catch (NoSuchFieldError e) {}
        try {
            layouts[SceneLayout.PortraitWide4.ordinal()] = 17;
        } catch (NoSuchFieldError e) {}
        try {
            layouts[SceneLayout.PortraitWide5.ordinal()] = 18;
        } catch (NoSuchFieldError e) {}
        try {
            layouts[SceneLayout.PortraitWide6.ordinal()] = 19;
        } catch (NoSuchFieldError e) {}
        try {
            layouts[SceneLayout.PortraitNarrow1.ordinal()] = 20;
        } catch (NoSuchFieldError e) {}
        try {
            layouts[SceneLayout.PortraitNarrow2.ordinal()] = 21;
        } catch (NoSuchFieldError e) {}
        try {
            layouts[SceneLayout.PortraitNarrow3.ordinal()] = 22;
        } catch (NoSuchFieldError e) {}
        try {
            layouts[SceneLayout.PortraitNarrow4.ordinal()] = 23;
        } catch (NoSuchFieldError e) {}
        try {
            layouts[SceneLayout.PortraitNarrow5.ordinal()] = 24;
        } catch (NoSuchFieldError e) {}
        try {
            layouts[SceneLayout.PortraitNarrow6.ordinal()] = 25;
        } catch (NoSuchFieldError e) {}
        try {
            // Portrait layouts take 14 to 26, in the same wide, narrow, list-only sequence as
            // landscape.
            layouts[SceneLayout.PortraitProjectListOnly.ordinal()] = 26;
        } catch (NoSuchFieldError e) {}
        try {
            // FullScreen is last at 27, the largest case number in this table.
            layouts[SceneLayout.FullScreen.ordinal()] = 27;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$layouts$ScreenLayout = layouts;
    }
}
