/*
 * Binds the list_gallery_item row layout. inflate creates the view tree and looks up every
 * required child by id in a fixed order. When all are found, it passes them to the constructor,
 * which stores each view under two field names. If any lookup fails, inflate throws, naming the
 * first missing id, instead of returning a partly filled binding. getRoot returns the row's
 * ConstraintLayout to ViewBinding callers.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.luma_touch.lumafusion.edu.R;
import com.pelnodor.luma.ui.custom.ClipDurationView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class GalleryItemBinding implements ViewBinding {
    /**
     * The fields from here down to vListTimelinePart keep the layout's id names; every one is
     * non-null once inflate returns.
     */
    public final MaterialButton btnListSelectionNumber;
    /**
     * The inflated row itself, cast from the view LayoutInflater returned.
     */
    public final ConstraintLayout root;
    public final ImageView ivListCachedIcon, ivListMarkersIcon, ivListMediaTypeIcon, ivListNotesIcon, ivListSelectedIcon, ivListThumb;
    public final ConstraintLayout layListRight;
    public final TextView tvFree, tvListInfo, tvListTitle, tvListTrimInfo;
    public final View vListSelector;
    public final ClipDurationView vListTimelinePart;
    // The same views under the names the list holder reads them by.
    public final TextView titleText;
    /**
     * Each alias is final and receives the same reference as its id-named twin, so the two names
     * can never point at different views.
     */
    public final TextView infoText;
    public final TextView trimInfoText;
    public final View selectorView;
    public final ConstraintLayout rightLayout;
    public final MaterialButton selectionButton;
    public final ImageView markersIcon;
    public final ImageView notesIcon;
    public final ImageView selectedIcon;
    public final ImageView mediaTypeIcon;
    public final ImageView cachedIcon;
    public final ClipDurationView timelineView;
    public final ImageView thumb;
    public final TextView freeText;

    /**
     * Takes the views in the layout's id order. The alias fields are filled from these same
     * arguments, not looked up again.
     */
    public GalleryItemBinding(ConstraintLayout root, MaterialButton btnListSelectionNumber, ImageView ivListCachedIcon, ImageView ivListMarkersIcon, ImageView ivListMediaTypeIcon, ImageView ivListNotesIcon, ImageView ivListSelectedIcon, ImageView ivListThumb, ConstraintLayout layListRight, TextView tvFree, TextView tvListInfo, TextView tvListTitle, TextView tvListTrimInfo, View vListSelector, ClipDurationView vListTimelinePart) {
        this.root = root;
        this.btnListSelectionNumber = btnListSelectionNumber;
        this.ivListCachedIcon = ivListCachedIcon;
        this.ivListMarkersIcon = ivListMarkersIcon;
        this.ivListMediaTypeIcon = ivListMediaTypeIcon;
        this.ivListNotesIcon = ivListNotesIcon;
        this.ivListSelectedIcon = ivListSelectedIcon;
        this.ivListThumb = ivListThumb;
        this.layListRight = layListRight;
        this.tvFree = tvFree;
        this.tvListInfo = tvListInfo;
        this.tvListTitle = tvListTitle;
        this.tvListTrimInfo = tvListTrimInfo;
        this.vListSelector = vListSelector;
        this.vListTimelinePart = vListTimelinePart;
        // The aliases reuse the parameters just stored: titleText is tvListTitle, infoText is
        // tvListInfo, and so on down to freeText, which is tvFree.
        this.titleText = tvListTitle;
        this.infoText = tvListInfo;
        this.trimInfoText = tvListTrimInfo;
        this.selectorView = vListSelector;
        this.rightLayout = layListRight;
        this.selectionButton = btnListSelectionNumber;
        this.markersIcon = ivListMarkersIcon;
        this.notesIcon = ivListNotesIcon;
        this.selectedIcon = ivListSelectedIcon;
        this.mediaTypeIcon = ivListMediaTypeIcon;
        this.cachedIcon = ivListCachedIcon;
        this.timelineView = vListTimelinePart;
        this.thumb = ivListThumb;
        this.freeText = tvFree;
    }

    /**
     * attachToRoot is false, so parent only supplies layout parameters and the row is not added to
     * parent here.
     */
    public static GalleryItemBinding inflate(LayoutInflater inflater, RecyclerView parent) {
        View root = inflater.inflate(R.layout.list_gallery_item, parent, false);
        // id is updated before each lookup. When a lookup returns null, id already holds that
        // view's id for the error message.
        int id = R.id.btnListSelectionNumber;

        MaterialButton btnListSelectionNumber = ViewBindings.findChildViewById(root, R.id.btnListSelectionNumber);

        if(btnListSelectionNumber != null) {
            // guideline2 must exist for inflate to succeed, but it is neither passed to the
            // constructor nor stored.
            id = R.id.guideline2;
            Guideline guideline = ViewBindings.findChildViewById(root, R.id.guideline2);

            if(guideline != null) {
                id = R.id.ivListCachedIcon;
                ImageView ivListCachedIcon = ViewBindings.findChildViewById(root, R.id.ivListCachedIcon);

                if(ivListCachedIcon != null) {
                    id = R.id.ivListMarkersIcon;
                    ImageView ivListMarkersIcon = ViewBindings.findChildViewById(root, R.id.ivListMarkersIcon);

                    if(ivListMarkersIcon != null) {
                        id = R.id.ivListMediaTypeIcon;
                        ImageView ivListMediaTypeIcon = ViewBindings.findChildViewById(root, R.id.ivListMediaTypeIcon);

                        if(ivListMediaTypeIcon != null) {
                            id = R.id.ivListNotesIcon;
                            ImageView ivListNotesIcon = ViewBindings.findChildViewById(root, R.id.ivListNotesIcon);

                            if(ivListNotesIcon != null) {
                                id = R.id.ivListSelectedIcon;
                                ImageView ivListSelectedIcon = ViewBindings.findChildViewById(root, R.id.ivListSelectedIcon);

                                if(ivListSelectedIcon != null) {
                                    id = R.id.ivListThumb;
                                    ImageView ivListThumb = ViewBindings.findChildViewById(root, R.id.ivListThumb);

                                    if(ivListThumb != null) {
                                        id = R.id.layListRight;
                                        ConstraintLayout layListRight = ViewBindings.findChildViewById(root, R.id.layListRight);

                                        if(layListRight != null) {
                                            id = R.id.tvFree;
                                            TextView tvFree = ViewBindings.findChildViewById(root, R.id.tvFree);

                                            if(tvFree != null) {
                                                id = R.id.tvListInfo;
                                                TextView tvListInfo = ViewBindings.findChildViewById(root, R.id.tvListInfo);

                                                if(tvListInfo != null) {
                                                    id = R.id.tvListTitle;
                                                    TextView tvListTitle = ViewBindings.findChildViewById(root, R.id.tvListTitle);

                                                    if(tvListTitle != null) {
                                                        id = R.id.tvListTrimInfo;
                                                        TextView tvListTrimInfo = ViewBindings.findChildViewById(root, R.id.tvListTrimInfo);

                                                        if(tvListTrimInfo != null) {
                                                            id = R.id.vListSelector;
                                                            View vListSelector = ViewBindings.findChildViewById(root, R.id.vListSelector);

                                                            if(vListSelector != null) {
                                                                id = R.id.vListTimelinePart;
                                                                ClipDurationView vListTimelinePart = ViewBindings.findChildViewById(root, R.id.vListTimelinePart);

                                                                // The binding is built only when all fifteen lookups
                                                                // succeed. The root is then cast to
                                                                // ConstraintLayout, which throws ClassCastException
                                                                // if the layout's top view is of another type.
                                                                if(vListTimelinePart != null)
                                                                    return new GalleryItemBinding((ConstraintLayout) root, btnListSelectionNumber, ivListCachedIcon, ivListMarkersIcon, ivListMediaTypeIcon, ivListNotesIcon, ivListSelectedIcon, ivListThumb, layListRight, tvFree, tvListInfo, tvListTitle, tvListTrimInfo, vListSelector, vListTimelinePart);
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

        // Reached only after a null lookup. getResourceName returns the full package:type/entry
        // form, so a missing thumbnail gives a message ending in id/ivListThumb.
        String missingId = root.getResources().getResourceName(id);
        // Throws instead of returning null, so callers never receive a binding with an empty
        // field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Returns the same ConstraintLayout that inflate created.
     */
    @Override
    public final View getRoot() { return root; }
}
