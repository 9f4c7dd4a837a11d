package app.preview3;

import layouts.ScreenLayout;
import projects.ProjectScreen;

/**
 * Maps enum ordinals to dense case numbers starting at 1; an entry left at 0 means that constant
 * has no case.
 */
public abstract class SwitchMaps {
    public static final int[] $SwitchMap$projects$ProjectScreen;
    public static final int[] $SwitchMap$layouts$ScreenLayout;

    static {
        // Sized from values() at run time, so the ordinals index this array even if constants are
        // added or reordered.
        int[] screens = new int[ProjectScreen.values().length];
        try {
            // NoSuchFieldError is swallowed so that a constant missing at run time leaves its slot
            // 0 instead of failing class setup.
            screens[ProjectScreen.Project.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            screens[ProjectScreen.ProjectList.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$projects$ProjectScreen = screens;
        // The numbers 1 to 27 follow declaration order here, not enum order; switches on them must
        // use these values.
        int[] layouts = new int[ScreenLayout.values().length];
        try {
            layouts[ScreenLayout.LandscapeWide1.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            layouts[ScreenLayout.LandscapeWide2.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            layouts[ScreenLayout.LandscapeWide3.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            layouts[ScreenLayout.LandscapeWide4.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            layouts[ScreenLayout.LandscapeWide5.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            layouts[ScreenLayout.LandscapeWide6.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            layouts[ScreenLayout.LandscapeNarrow1.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            layouts[ScreenLayout.LandscapeNarrow2.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            layouts[ScreenLayout.LandscapeNarrow3.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            layouts[ScreenLayout.LandscapeNarrow4.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            layouts[ScreenLayout.LandscapeNarrow5.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            layouts[ScreenLayout.LandscapeNarrow6.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            layouts[ScreenLayout.LandscapeProjectListOnly.ordinal()] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            layouts[ScreenLayout.PortraitWide1.ordinal()] = 14;
        } catch (NoSuchFieldError e) {}
        try {
            layouts[ScreenLayout.PortraitWide2.ordinal()] = 15;
        } catch (NoSuchFieldError e) {}
        try {
            layouts[ScreenLayout.PortraitWide3.ordinal()] = 16;
        } catch (NoSuchFieldError e) {}
        try {
            layouts[ScreenLayout.PortraitWide4.ordinal()] = 17;
        } catch (NoSuchFieldError e) {}
        try {
            layouts[ScreenLayout.PortraitWide5.ordinal()] = 18;
        } catch (NoSuchFieldError e) {}
        try {
            layouts[ScreenLayout.PortraitWide6.ordinal()] = 19;
        } catch (NoSuchFieldError e) {}
        try {
            layouts[ScreenLayout.PortraitNarrow1.ordinal()] = 20;
        } catch (NoSuchFieldError e) {}
        try {
            layouts[ScreenLayout.PortraitNarrow2.ordinal()] = 21;
        } catch (NoSuchFieldError e) {}
        try {
            layouts[ScreenLayout.PortraitNarrow3.ordinal()] = 22;
        } catch (NoSuchFieldError e) {}
        try {
            layouts[ScreenLayout.PortraitNarrow4.ordinal()] = 23;
        } catch (NoSuchFieldError e) {}
        try {
            layouts[ScreenLayout.PortraitNarrow5.ordinal()] = 24;
        } catch (NoSuchFieldError e) {}
        try {
            layouts[ScreenLayout.PortraitNarrow6.ordinal()] = 25;
        } catch (NoSuchFieldError e) {}
        try {
            layouts[ScreenLayout.PortraitProjectListOnly.ordinal()] = 26;
        } catch (NoSuchFieldError e) {}
        try {
            layouts[ScreenLayout.FullScreen.ordinal()] = 27;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$layouts$ScreenLayout = layouts;
    }
}
