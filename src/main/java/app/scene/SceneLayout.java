package app.scene;

import com.luma_touch.lumafusion.edu.R;

/**
 * Enum representing various possible scene layouts.
 *
 * @property id The internal identifier for the scene layout.
 * @property projectConstraintSetId The resource ID for the layout's constraint set associated with the project.
 * @property storylineConstraintSetId The resource ID for the layout's constraint set associated with the storyline.
 * @property resizeIconResId The resource ID of the resize icon for this layout.
 */
public enum SceneLayout {
    /**
     * Scene 1 layout for landscape mode and wide aspect ratio.
     */
    LandscapeWide1(
        1,
        R.id.projectLandscapeWideScene1,
        R.id.storylineFullScene,
        R.drawable.ic_resize_horizont_vert
    ),

    /**
     * Scene 2 layout for landscape mode and wide aspect ratio.
     */
    LandscapeWide2(
        2,
        R.id.projectLandscapeWideScene2,
        R.id.storylineFullScene,
        R.drawable.ic_resize_horizont_vert
    ),

    /**
     * Scene 3 layout for landscape mode and wide aspect ratio.
     */
    LandscapeWide3(
        3,
        R.id.projectLandscapeWideScene3,
        R.id.storylineLandscapeWideScene3,
        R.drawable.ic_resize_vert_right
    ),

    /**
     * Scene 4 layout for landscape mode and wide aspect ratio.
     */
    LandscapeWide4(
        4,
        R.id.projectLandscapeWideScene4,
        R.id.storylineLandscapeWideScene4,
        R.drawable.ic_resize_vert_left
    ),

    /**
     * Scene 5 layout for landscape mode and wide aspect ratio.
     */
    LandscapeWide5(
        5,
        R.id.projectLandscapeWideScene5,
        R.id.storylineFullScene,
        R.drawable.ic_resize_horizont
    ),

    /**
     * Scene 6 layout for landscape mode and wide aspect ratio.
     */
    LandscapeWide6(
        6,
        R.id.projectLandscapeWideScene6,
        R.id.storylineHideScene,
        R.drawable.ic_resize_horizont
    ),

    /**
     * Scene 1 layout for landscape mode and narrow aspect ratio.
     */
    LandscapeNarrow1(
        7,
        R.id.projectLandscapeNarrowScene1,
        R.id.storylineFullScene,
        R.drawable.ic_resize_horizont_vert
    ),

    /**
     * Scene 2 layout for landscape mode and narrow aspect ratio.
     */
    LandscapeNarrow2(
        8,
        R.id.projectLandscapeNarrowScene2,
        R.id.storylineFullScene,
        R.drawable.ic_resize_horizont_vert
    ),

    /**
     * Scene 3 layout for landscape mode and narrow aspect ratio.
     */
    LandscapeNarrow3(
        9,
        R.id.projectLandscapeNarrowScene3,
        R.id.storylineLandscapeNarrowScene5,
        R.drawable.ic_resize_vert_left
    ),

    /**
     * Scene 4 layout for landscape mode and narrow aspect ratio.
     */
    LandscapeNarrow4(
        10,
        R.id.projectLandscapeNarrowScene4,
        R.id.storylineLandscapeNarrowScene6,
        R.drawable.ic_resize_vert_right
    ),

    /**
     * Scene 5 layout for landscape mode and narrow aspect ratio.
     */
    LandscapeNarrow5(
        11,
        R.id.projectLandscapeNarrowScene5,
        R.id.storylineLandscapeNarrowScene5,
        R.drawable.ic_resize_vert
    ),

    /**
     * Scene 6 layout for landscape mode and narrow aspect ratio.
     */
    LandscapeNarrow6(
        12,
        R.id.projectLandscapeNarrowScene6,
        R.id.storylineHideScene,
        R.drawable.ic_resize_vert
    ),

    /**
     * Landscape project list view without other components.
     */
    LandscapeProjectListOnly(
        31,
        R.id.landscapeProjectListOnly,
        R.id.storylineHideScene,
        R.drawable.ic_resize_horizont
    ),

    /**
     * Portrait mode scene layout: Scene 1 and wide aspect ratio.
     */
    PortraitWide1(
        13,
        R.id.projectPortraitWideScene1,
        R.id.storylineFullScene,
        R.drawable.ic_resize_horizont
    ),

    /**
     * Portrait mode scene layout: Scene 2 and wide aspect ratio.
     */
    PortraitWide2(
        14,
        R.id.projectPortraitWideScene2,
        R.id.storylineFullScene,
        R.drawable.ic_resize_horizont
    ),

    /**
     * Portrait mode scene layout: Scene 3 and wide aspect ratio.
     */
    PortraitWide3(
        15,
        R.id.projectPortraitWideScene3,
        R.id.storylineLandscapeWideScene3,
        R.drawable.ic_resize_horizont
    ),

    /**
     * Portrait mode scene layout: Scene 4 and wide aspect ratio.
     */
    PortraitWide4(
        16,
        R.id.projectPortraitWideScene4,
        R.id.storylineLandscapeWideScene4,
        R.drawable.ic_resize_horizont
    ),

    /**
     * Portrait mode scene layout: Scene 5 and wide aspect ratio.
     */
    PortraitWide5(
        17,
        R.id.projectPortraitWideScene5,
        R.id.storylineFullScene,
        R.drawable.ic_resize_horizont
    ),

    /**
     * Portrait mode scene layout: Scene 6 and wide aspect ratio.
     */
    PortraitWide6(
        18,
        R.id.projectPortraitWideScene6,
        R.id.storylineHideScene,
        R.drawable.ic_resize_horizont
    ),

    /**
     * Portrait mode scene layout: Scene 1 and narrow aspect ratio.
     */
    PortraitNarrow1(
        19,
        R.id.projectPortraitNarrowScene1,
        R.id.storylineFullScene,
        R.drawable.ic_resize_horizont
    ),

    /**
     * Portrait mode scene layout: Scene 2 and narrow aspect ratio.
     */
    PortraitNarrow2(
        20,
        R.id.projectPortraitNarrowScene2,
        R.id.storylineFullScene,
        R.drawable.ic_resize_horizont
    ),

    /**
     * Portrait mode scene layout: Scene 3 and narrow aspect ratio.
     */
    PortraitNarrow3(
        21,
        R.id.projectPortraitNarrowScene3,
        R.id.storylineLandscapeWideScene3,
        R.drawable.ic_resize_horizont
    ),

    /**
     * Portrait mode scene layout: Scene 4 and narrow aspect ratio.
     */
    PortraitNarrow4(
        22,
        R.id.projectPortraitNarrowScene4,
        R.id.storylineLandscapeWideScene4,
        R.drawable.ic_resize_horizont
    ),

    /**
     * Portrait mode scene layout: Scene 5 and narrow aspect ratio.
     */
    PortraitNarrow5(
        23,
        R.id.projectPortraitNarrowScene5,
        R.id.storylineFullScene,
        R.drawable.ic_resize_horizont
    ),

    /**
     * Portrait mode scene layout: Scene 6 and narrow aspect ratio.
     */
    PortraitNarrow6(
        24,
        R.id.projectPortraitNarrowScene6,
        R.id.storylineHideScene,
        R.drawable.ic_resize_horizont
    ),

    /**
     * Portrait project list view without other components.
     */
    PortraitProjectListOnly(
        32,
        R.id.projectProjectListOnly,
        R.id.storylineHideScene,
        R.drawable.ic_resize_horizont
    ),

    /**
     * Scene displayed in full-screen mode.
     */
    FullScreen(
        25,
        R.id.projectFullScreenScene,
        R.id.storylineHideScene,
        0
    );

    /**
     * Companion object for accessing factory methods.
     */
    public static final SceneLayoutFactory Companion = new SceneLayoutFactory();

    /**
     * Ids are explicit values, not ordinals: landscape 1 to 12, portrait 13 to 24, full screen 25,
     * list only 31 and 32, so reordering the constants keeps them stable.
     */
    private final int id;
    /**
     * Resource id of the project constraint set applied for this layout; each constant has its
     * own.
     */
    private final int projectConstraintSetId;
    /**
     * FullScreen stores 0 here, so callers must treat 0 as no icon rather than a resource id.
     */
    private final int resizeIconResId;
    /**
     * Several layouts share one storyline set, for example storylineFullScene for scenes 1, 2 and
     * 5 and storylineHideScene for scene 6 and the full screen and list only layouts.
     */
    private final int storylineConstraintSetId;

    /**
     * Constructor for a scene layout enum value.
     *
     * @param id The internal identifier for the scene layout.
     * @param projectConstraintSetId The constraint set ID for the project layout.
     * @param storylineConstraintSetId The constraint set ID for the storyline layout.
     * @param resizeIconResId The resource ID of the resize icon for this layout.
     */
    SceneLayout(int id, int projectConstraintSetId, int storylineConstraintSetId, int resizeIconResId) {
        // Values are fixed per constant at class load and never change afterwards.
        this.id = id;
        this.projectConstraintSetId = projectConstraintSetId;
        this.storylineConstraintSetId = storylineConstraintSetId;
        this.resizeIconResId = resizeIconResId;
    }

    /**
     * Returns the internal identifier for the scene layout.
     */
    public final int getId() {
        // Unique across constants; a gap from 25 to 31 separates full screen from the list only
        // layouts, so values cannot be used as dense array indices.
        return this.id;
    }

    /**
     * Returns the constraint set ID for the project layout.
     */
    public final int getProjectConstraintSetId() {
        // Always a real resource id; unlike the resize icon it is never 0 in the constants shown.
        return this.projectConstraintSetId;
    }

    /**
     * Returns the resource ID of the resize icon for this layout.
     */
    public final int getResizeIconResId() {
        // Returns 0 for FullScreen, which has no resize icon.
        return this.resizeIconResId;
    }

    /**
     * Returns the constraint set ID for the storyline layout.
     */
    public final int getStorylineConstraintSetId() {
        // Narrow landscape scenes 3 and 5 share storylineLandscapeNarrowScene5, and portrait
        // scenes 3 and 4 reuse the wide landscape storyline sets.
        return this.storylineConstraintSetId;
    }
}
