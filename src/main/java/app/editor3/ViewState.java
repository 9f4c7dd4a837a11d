/*
 * Holds a snapshot of the editor screen's state in final fields: the project, aspect ratio,
 * default fit mode, playback positions, preview selection, player, scene and layout state,
 * full-screen and dialog flags, and payment window state. A change is made by building a new
 * instance through copy, whose bit mask decides for each field whether the old value is kept or
 * the argument is used. FitModeCollector, for example, replaces only defaultFitModeType this way.
 * equals, hashCode and toString cover all thirteen fields in declaration order.
 */
package app.editor3;

import com.google.android.gms.internal.measurement.g6_2;
import app.projects2.ProjectListPlayerState;
import app.scene.SceneLayout;
import app.scene.SceneTypeState;
import kotlin.jvm.internal.Intrinsics;
import com.pelnodor.luma.domain.entity.Project;
import com.pelnodor.luma.domain.entity.veldadex.FitModeType;
import com.pelnodor.luma.domain.entity.storyblocks.ValsaraPaymentWindowState;
import util.FloatHashUtil;

public final class ViewState {
    /**
     * This is the only field that may be null, and equals and hashCode both handle that case.
     */
    public final Project project;
    public final float aspectRatio;
    public final FitModeType defaultFitModeType;
    public final long currentPositionMs;
    public final MediaSelection previewState;
    public final boolean isPreviewStateChangeLocked;
    public final ProjectListPlayerState projectListPlayerState;
    public final SceneTypeState currentSceneTypeState;
    public final SceneLayout currentLayoutScheme;
    public final boolean isFullScreenMode;
    public final boolean isOpenUnableInsertClipDialog;
    public final ValsaraPaymentWindowState valsaraPaymentWindowState;
    public final long onStopAppPositionMs;

    /**
     * Every reference argument except project is checked by Intrinsics.checkNotNullParameter, so project is the only one
     * allowed to be null.
     */
    public ViewState(Project project, float aspectRatio, FitModeType defaultFitModeType, long currentPositionMs, MediaSelection previewState, boolean isPreviewStateChangeLocked, ProjectListPlayerState projectListPlayerState, SceneTypeState currentSceneTypeState, SceneLayout currentLayoutScheme, boolean isFullScreenMode, boolean isOpenUnableInsertClipDialog, ValsaraPaymentWindowState valsaraPaymentWindowState, long onStopAppPositionMs) {
        // These checks keep the six reference fields other than project non-null for the object's
        // whole life, which hashCode relies on.
        Intrinsics.checkNotNullParameter(defaultFitModeType, "defaultFitModeType");
        Intrinsics.checkNotNullParameter(previewState, "previewState");
        Intrinsics.checkNotNullParameter(projectListPlayerState, "projectListPlayerState");
        Intrinsics.checkNotNullParameter(currentSceneTypeState, "currentSceneTypeState");
        Intrinsics.checkNotNullParameter(currentLayoutScheme, "currentLayoutScheme");
        Intrinsics.checkNotNullParameter(valsaraPaymentWindowState, "valsaraPaymentWindowState");
        this.project = project;
        this.aspectRatio = aspectRatio;
        this.defaultFitModeType = defaultFitModeType;
        this.currentPositionMs = currentPositionMs;
        this.previewState = previewState;
        this.isPreviewStateChangeLocked = isPreviewStateChangeLocked;
        this.projectListPlayerState = projectListPlayerState;
        this.currentSceneTypeState = currentSceneTypeState;
        this.currentLayoutScheme = currentLayoutScheme;
        this.isFullScreenMode = isFullScreenMode;
        this.isOpenUnableInsertClipDialog = isOpenUnableInsertClipDialog;
        this.valsaraPaymentWindowState = valsaraPaymentWindowState;
        this.onStopAppPositionMs = onStopAppPositionMs;
    }

    /** {@link #copy} under the name the decompiled Java callers use (ProjectFragmentHandler 5, 8, 9). */
    public static ViewState copy$default(ViewState viewState, Project project, float aspectRatio, FitModeType defaultFitModeType, long currentPositionMs, MediaSelection previewState, boolean isPreviewStateChangeLocked, ProjectListPlayerState projectListPlayerState, SceneLayout currentLayoutScheme, boolean isFullScreenMode, boolean isOpenUnableInsertClipDialog, ValsaraPaymentWindowState valsaraPaymentWindowState, long onStopAppPositionMs, int mask) {
        // This is pure delegation, so the mask bits and the null rule for currentSceneTypeState
        // are exactly those of copy.
        return copy(viewState, project, aspectRatio, defaultFitModeType, currentPositionMs, previewState, isPreviewStateChangeLocked, projectListPlayerState, currentLayoutScheme, isFullScreenMode, isOpenUnableInsertClipDialog, valsaraPaymentWindowState, onStopAppPositionMs, mask);
    }

    // Each set bit in mask keeps the current value; currentSceneTypeState has no override and is null otherwise.
    public static ViewState copy(ViewState viewState, Project project, float aspectRatio, FitModeType defaultFitModeType, long currentPositionMs, MediaSelection previewState, boolean isPreviewStateChangeLocked, ProjectListPlayerState projectListPlayerState, SceneLayout currentLayoutScheme, boolean isFullScreenMode, boolean isOpenUnableInsertClipDialog, ValsaraPaymentWindowState valsaraPaymentWindowState, long onStopAppPositionMs, int mask) {
        // Bits follow field order, from 1 for project up to 4096 for onStopAppPositionMs. Mask
        // 8191 sets all thirteen bits, so every argument is ignored and the result equals
        // viewState. Mask 8187 clears only bit 4, so only defaultFitModeType comes from the
        // argument.
        Project newProject = (mask & 1) != 0 ? viewState.project : project;
        float newAspectRatio = (mask & 2) != 0 ? viewState.aspectRatio : aspectRatio;
        FitModeType newFitModeType = (mask & 4) != 0 ? viewState.defaultFitModeType : defaultFitModeType;
        long newPositionMs = (mask & 8) != 0 ? viewState.currentPositionMs : currentPositionMs;
        MediaSelection newPreviewState = (mask & 16) != 0 ? viewState.previewState : previewState;
        boolean newPreviewLocked = (mask & 32) != 0 ? viewState.isPreviewStateChangeLocked : isPreviewStateChangeLocked;
        ProjectListPlayerState newPlayerState = (mask & 64) != 0 ? viewState.projectListPlayerState : projectListPlayerState;
        // With bit 128 clear this yields null and the Intrinsics.checkNotNullParameter check below rejects it, so callers
        // must always set 128.
        SceneTypeState sceneTypeState = (mask & 128) != 0 ? viewState.currentSceneTypeState : null;
        SceneLayout newLayoutScheme = (mask & 256) != 0 ? viewState.currentLayoutScheme : currentLayoutScheme;
        boolean newFullScreen = (mask & 512) != 0 ? viewState.isFullScreenMode : isFullScreenMode;
        boolean newOpenDialog = (mask & 1024) != 0 ? viewState.isOpenUnableInsertClipDialog : isOpenUnableInsertClipDialog;
        ValsaraPaymentWindowState newPaymentState = (mask & 2048) != 0 ? viewState.valsaraPaymentWindowState : valsaraPaymentWindowState;
        long newStopPositionMs = (mask & 4096) != 0 ? viewState.onStopAppPositionMs : onStopAppPositionMs;
        // The null checks run on the merged values. A null argument therefore passes when its mask
        // bit keeps the old value, but throws when its bit is clear.
        Intrinsics.checkNotNullParameter(newFitModeType, "defaultFitModeType");
        Intrinsics.checkNotNullParameter(newPreviewState, "previewState");
        Intrinsics.checkNotNullParameter(newPlayerState, "projectListPlayerState");
        Intrinsics.checkNotNullParameter(sceneTypeState, "currentSceneTypeState");
        Intrinsics.checkNotNullParameter(newLayoutScheme, "currentLayoutScheme");
        Intrinsics.checkNotNullParameter(newPaymentState, "valsaraPaymentWindowState");
        // The constructor repeats the same checks on the same values.
        return new ViewState(newProject, newAspectRatio, newFitModeType, newPositionMs, newPreviewState, newPreviewLocked, newPlayerState, sceneTypeState, newLayoutScheme, newFullScreen, newOpenDialog, newPaymentState, newStopPositionMs);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // A null argument or one of another type is unequal here.
        if (!(obj instanceof ViewState)) {
            return false;
        }
        ViewState viewState = (ViewState) obj;
        // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals, so a null
        // project matches only another null project.
        if (!Intrinsics.areEqual(this.project, viewState.project)) {
            return false;
        }
        // Float.compare, unlike ==, makes NaN equal to itself and keeps 0.0f unequal to -0.0f.
        if (Float.compare(this.aspectRatio, viewState.aspectRatio) != 0) {
            return false;
        }
        // defaultFitModeType, projectListPlayerState and currentLayoutScheme are compared by
        // reference, not with equals, so distinct instances count as different even when their
        // equals would agree.
        if (this.defaultFitModeType != viewState.defaultFitModeType) {
            return false;
        }
        if (this.currentPositionMs != viewState.currentPositionMs) {
            return false;
        }
        if (!Intrinsics.areEqual(this.previewState, viewState.previewState)) {
            return false;
        }
        if (this.isPreviewStateChangeLocked != viewState.isPreviewStateChangeLocked) {
            return false;
        }
        if (this.projectListPlayerState != viewState.projectListPlayerState) {
            return false;
        }
        // currentSceneTypeState, by contrast, is compared with equals through Intrinsics.areEqual.
        if (!Intrinsics.areEqual(this.currentSceneTypeState, viewState.currentSceneTypeState)) {
            return false;
        }
        if (this.currentLayoutScheme != viewState.currentLayoutScheme) {
            return false;
        }
        if (this.isFullScreenMode != viewState.isFullScreenMode) {
            return false;
        }
        if (this.isOpenUnableInsertClipDialog != viewState.isOpenUnableInsertClipDialog) {
            return false;
        }
        if (!Intrinsics.areEqual(this.valsaraPaymentWindowState, viewState.valsaraPaymentWindowState)) {
            return false;
        }
        // The long field comes last, so once every earlier field has matched, this check alone
        // decides the result.
        return this.onStopAppPositionMs == viewState.onStopAppPositionMs;
    }

    @Override
    public final int hashCode() {
        Project project = this.project;
        // Each step folds in one field and multiplies by 31, in declaration order. A null project
        // contributes 0, and int overflow simply wraps.
        int result = (project == null ? 0 : project.hashCode()) * 31;
        result = FloatHashUtil.hash(this.aspectRatio, result, 31);
        // The remaining reference fields are dereferenced without a null check, which relies on
        // the constructor's non-null checks.
        result = (this.defaultFitModeType.hashCode() + result) * 31;
        result = g6_2.b(this.currentPositionMs, result, 31);
        result = (this.previewState.hashCode() + result) * 31;
        // A boolean adds 1 for true and 0 for false before the next multiply.
        result = (result + (this.isPreviewStateChangeLocked ? 1 : 0)) * 31;
        result = (this.projectListPlayerState.hashCode() + result) * 31;
        result = (this.currentSceneTypeState.hashCode() + result) * 31;
        result = (this.currentLayoutScheme.hashCode() + result) * 31;
        result = (result + (this.isFullScreenMode ? 1 : 0)) * 31;
        result = (result + (this.isOpenUnableInsertClipDialog ? 1 : 0)) * 31;
        result = (this.valsaraPaymentWindowState.hashCode() + result) * 31;
        // The last term is added without a further multiply by 31.
        return Long.hashCode(this.onStopAppPositionMs) + result;
    }

    @Override
    public final String toString() {
        // Lists all fields in declaration order, and a null project prints as null.
        return "ViewState(project=" + this.project + ", aspectRatio=" + this.aspectRatio + ", defaultFitModeType=" + this.defaultFitModeType + ", currentPositionMs=" + this.currentPositionMs + ", previewState=" + this.previewState + ", isPreviewStateChangeLocked=" + this.isPreviewStateChangeLocked + ", projectListPlayerState=" + this.projectListPlayerState + ", currentSceneTypeState=" + this.currentSceneTypeState + ", currentLayoutScheme=" + this.currentLayoutScheme + ", isFullScreenMode=" + this.isFullScreenMode + ", isOpenUnableInsertClipDialog=" + this.isOpenUnableInsertClipDialog + ", valsaraPaymentWindowState=" + this.valsaraPaymentWindowState + ", onStopAppPositionMs=" + this.onStopAppPositionMs + ")";
    }

    /** The current layout scheme, under the name ProjectFragment reads. */
    public final SceneLayout getScene() {
        return this.currentLayoutScheme;
    }

    /** The current layout scheme, under the name SaveLayoutSchemeSizeCoroutine reads. */
    public final SceneLayout getLayoutScheme() {
        // Returns the same field as getScene, so the two accessors always agree.
        return this.currentLayoutScheme;
    }
}
