/*
 * Binds the gesture view: inflate loads the gestures layout with no parent, requires its gesture
 * image by id and wraps it with kind 1 and the RelativeLayout root. getRoot then casts root by
 * kind, sending kinds 0 and 2 through asLinearLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.luma_touch.lumafusion.edu.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class GesturesBinding implements ViewBinding {

    public final ViewGroup root;

    public final View image;

    /**
     * The argument order is kind, child, root, unlike the other bindings here; the root must be of
     * the class getRoot casts to for the given kind.
     */
    public GesturesBinding(
            int kind, View view, ViewGroup rootLayoutView
    ) {
        this.kind = kind;
        root = rootLayoutView;
        image = view;
    }

    public final int kind;

    /**
     * Inflate the XML, create a Binding object, and assign the root.
     */
    public static GesturesBinding inflate(LayoutInflater inflater) {
        // inflate the XML into a view hierarchy
        View root = inflater.inflate(R.layout.gestures_view, null, false);

        // grab the gesture ImageView
        ImageView image = (ImageView) ViewBindings.findChildViewById(root, R.id.ivGesture);
        // Without the image no binding is built, and the exception text carries the resource name
        // of the missing id.
        if (image == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + root.getResources().getResourceName(R.id.ivGesture)
            );
        }

        // construct the Binding
        return new GesturesBinding(1, image, (RelativeLayout) root);
    }

    @Override
    public View getRoot() {
         switch (kind){
             case 0: return asLinearLayout();
             case 1: return (RelativeLayout)root;
             case 2: return asLinearLayout();
             case 4: return (FrameLayout)root;
             // Kind 3 expects a ConstraintLayout root, and kind 4 and every unlisted kind a
             // FrameLayout.
             case 3: return (ConstraintLayout)root;
             default: return (FrameLayout)root;
         }
    }

    public LinearLayout asLinearLayout() {
        switch (kind){
            case 0:
                return (LinearLayout) root;
            case 1: return (LinearLayout) root;
            case 2: return (LinearLayout) root;
            default: return (LinearLayout) root;
        }
    }

}
