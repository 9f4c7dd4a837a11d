/*
 * Binds the fragment_image_preview layout. inflate looks up each required child in sequence and
 * builds the binding when all exist; otherwise it throws, naming the first id it could not find.
 * The preview image, transport buttons, info window and time text are exposed as fields. One extra
 * view, btnShowHidePlayer, is not resolved during inflate but looked up on every call to its
 * getter.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.luma_touch.lumafusion.edu.R;
import com.pelnodor.luma.ui.custom.project.window.ProjectInfoWindow;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ImagePreviewBinding implements ViewBinding {
    /**
     * When built by inflate, this is the same object as rootLayout, because the one cast root view
     * is passed for both parameters.
     */
    public final ConstraintLayout root;
    public final ConstraintLayout bottomLayout;
    public final View bottomPlayerRect;
    /**
     * All nine image views, ivPreview included, are required by inflate and are never null after
     * it returns.
     */
    public final ImageView btnExternalMonitor, btnInsertClip, btnJumpBack, btnJumpForward, btnPlayPause, btnProjectInfo, btnRedo, btnUndo, ivPreview;
    public final View layControlRect;
    public final RelativeLayout layInfo, previewLayout;
    public final ProjectInfoWindow projectInfoWindow;
    public final ConstraintLayout rootLayout;
    /**
     * Bound from the view with id tvTimePosition, so the field name differs from the layout id.
     */
    public final TextView timeText;

    /**
     * Stores each argument as given. root and rootLayout are separate parameters, so a caller
     * other than inflate could pass two different views.
     */
    public ImagePreviewBinding(ConstraintLayout root, ConstraintLayout bottomLayout, View bottomPlayerRect, ImageView btnExternalMonitor, ImageView btnInsertClip, ImageView btnJumpBack, ImageView btnJumpForward, ImageView btnPlayPause, ImageView btnProjectInfo, ImageView btnRedo, ImageView btnUndo, ImageView ivPreview, View layControlRect, RelativeLayout layInfo, RelativeLayout previewLayout, ProjectInfoWindow projectInfoWindow, ConstraintLayout rootLayout, TextView timeText) {
        this.root = root;
        this.bottomLayout = bottomLayout;
        this.bottomPlayerRect = bottomPlayerRect;
        this.btnExternalMonitor = btnExternalMonitor;
        this.btnInsertClip = btnInsertClip;
        this.btnJumpBack = btnJumpBack;
        this.btnJumpForward = btnJumpForward;
        this.btnPlayPause = btnPlayPause;
        this.btnProjectInfo = btnProjectInfo;
        this.btnRedo = btnRedo;
        this.btnUndo = btnUndo;
        this.ivPreview = ivPreview;
        this.layControlRect = layControlRect;
        this.layInfo = layInfo;
        this.previewLayout = previewLayout;
        this.projectInfoWindow = projectInfoWindow;
        this.rootLayout = rootLayout;
        this.timeText = timeText;
    }

    public static ImagePreviewBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // attachToRoot is false: parent only lends layout parameters, and the returned tree is not
        // yet placed in the hierarchy.
        View root = inflater.inflate(R.layout.fragment_image_preview, parent, false);
        // id follows each lookup, so the exception below names the view whose lookup came back
        // null.
        int id = R.id.bottomLayout;

        ConstraintLayout bottomLayout = ViewBindings.findChildViewById(root, R.id.bottomLayout);
        if(bottomLayout != null) {
            id = R.id.bottomPlayerRect;
            View bottomPlayerRect = ViewBindings.findChildViewById(root, R.id.bottomPlayerRect);

            if(bottomPlayerRect != null) {
                id = R.id.btnExternalMonitor;
                ImageView btnExternalMonitor = ViewBindings.findChildViewById(root, R.id.btnExternalMonitor);

                if(btnExternalMonitor != null) {
                    id = R.id.btnInsertClip;
                    ImageView btnInsertClip = ViewBindings.findChildViewById(root, R.id.btnInsertClip);

                    if(btnInsertClip != null) {
                        id = R.id.btnJumpBack;
                        ImageView btnJumpBack = ViewBindings.findChildViewById(root, R.id.btnJumpBack);

                        if(btnJumpBack != null) {
                            id = R.id.btnJumpForward;
                            ImageView btnJumpForward = ViewBindings.findChildViewById(root, R.id.btnJumpForward);

                            if(btnJumpForward != null) {
                                id = R.id.btnPlayPause;
                                ImageView btnPlayPause = ViewBindings.findChildViewById(root, R.id.btnPlayPause);

                                if(btnPlayPause != null) {
                                    id = R.id.btnProjectInfo;
                                    ImageView btnProjectInfo = ViewBindings.findChildViewById(root, R.id.btnProjectInfo);

                                    if(btnProjectInfo != null) {
                                        id = R.id.btnRedo;
                                        ImageView btnRedo = ViewBindings.findChildViewById(root, R.id.btnRedo);

                                        if(btnRedo != null) {
                                            id = R.id.btnUndo;
                                            ImageView btnUndo = ViewBindings.findChildViewById(root, R.id.btnUndo);

                                            if(btnUndo != null) {
                                                id = R.id.ivPreview;
                                                ImageView ivPreview = ViewBindings.findChildViewById(root, R.id.ivPreview);

                                                if(ivPreview != null) {
                                                    id = R.id.layControlRect;
                                                    View layControlRect = ViewBindings.findChildViewById(root, R.id.layControlRect);

                                                    if(layControlRect != null) {
                                                        // layControls must be present for inflate to
                                                        // succeed, but it is neither stored nor passed to
                                                        // the constructor.
                                                        id = R.id.layControls;
                                                        ConstraintLayout layControls = ViewBindings.findChildViewById(root, R.id.layControls);

                                                        if(layControls != null) {
                                                            id = R.id.layInfo;
                                                            RelativeLayout layInfo = ViewBindings.findChildViewById(root, R.id.layInfo);

                                                            if(layInfo != null) {
                                                                id = R.id.previewLayout;
                                                                RelativeLayout previewLayout = ViewBindings.findChildViewById(root, R.id.previewLayout);

                                                                if(previewLayout != null) {
                                                                    id = R.id.projectInfoWindow;
                                                                    ProjectInfoWindow projectInfoWindow = ViewBindings.findChildViewById(root, R.id.projectInfoWindow);

                                                                    if(projectInfoWindow != null) {
                                                                        // This cast runs only after sixteen lookups have
                                                                        // succeeded. A top view that is not a
                                                                        // ConstraintLayout throws ClassCastException here,
                                                                        // before tvTimePosition is checked.
                                                                        ConstraintLayout rootLayout = (ConstraintLayout) root;
                                                                        id = R.id.tvTimePosition;
                                                                        TextView timeText = ViewBindings.findChildViewById(root, R.id.tvTimePosition);

                                                                        // rootLayout is passed twice, filling both the root
                                                                        // and rootLayout fields.
                                                                        if(timeText != null)
                                                                            return new ImagePreviewBinding(rootLayout, bottomLayout, bottomPlayerRect, btnExternalMonitor, btnInsertClip, btnJumpBack, btnJumpForward, btnPlayPause, btnProjectInfo, btnRedo, btnUndo, ivPreview, layControlRect, layInfo, previewLayout, projectInfoWindow, rootLayout, timeText);
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // id still holds the last lookup attempted, so a missing play button, for instance, gives
        // a message ending in id/btnPlayPause.
        String missingId = root.getResources().getResourceName(id);
        // The lookup chain never returns a binding with a null field; any missing view ends here
        // instead.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Returns the root field, the same view as rootLayout when the binding comes from inflate.
     */
    @Override
    public final View getRoot() { return root; }

    /** The title preview's show/hide player button: the layout's btnShowHidePlayer view. */
    public final ImageView getBtnShowHidePlayer() { return root.findViewById(R.id.btnShowHidePlayer); }
}
