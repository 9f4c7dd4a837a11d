/*
 * Binds a constraint-layout grid of images; the single constructor fixes kind 0 and keeps the
 * root, the first two images as typed fields and five more image views in the generic View fields.
 */
package app.ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class ImageGridBinding implements ViewBinding {

    public final ViewGroup root;

    public final ImageView firstImage;

    public final ImageView secondImage;

    public final View firstView;

    public final View secondView;

    public final View thirdView;

    public final View fourthView;

    public final View fifthView;

    public ImageGridBinding(
            ConstraintLayout view, ImageView imageView, ImageView imageTwoView, ImageView imageThreeView,
            ImageView extraImageView, ImageView imageFourView, ImageView imageFiveView, ImageView imageSixView,
            ImageView imageSevenView, Barrier barrierTwoView
    ) {
        kind = 0;
        root = view;
        firstImage = imageView;
        secondImage = imageTwoView;
        // Argument order and field order shift here: imageThreeView fills firstView, then
        // imageFourView through imageSevenView fill secondView to fifthView.
        firstView = imageThreeView;
        secondView = imageFourView;
        thirdView = imageFiveView;
        fourthView = imageSixView;
        fifthView = imageSevenView;
    }

    public final int kind;

    @Override
    public View getRoot() {
        // The final kind is set only to 0, by the sole constructor, so getRoot takes the
        // ConstraintLayout branch.
        switch (kind) {
            case 0:
                return (ConstraintLayout) root;
            default:
                return (ScrollView) root;
        }
    }
}
