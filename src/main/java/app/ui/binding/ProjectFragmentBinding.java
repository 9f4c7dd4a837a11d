/*
 * Binds the project screen's layout, holding the shield view, the motion layout and the resize
 * button. The class is left open, and ProjectBinding extends it to return a narrower root type.
 * The static inflate and bind methods always build this base class, never a subclass.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.luma_touch.lumafusion.edu.R;

/**
 * Holds the views of R.layout.project_fragment; fields as the code that reads them names them.
 */
public class ProjectFragmentBinding implements ViewBinding
{
  @NonNull
  private final View rootView;

  /** The root view, as ProjectFragmentHandler reads it (binding.root). */
  @NonNull
  public final View root;

  @NonNull
  public final View shield;

  @NonNull
  public final MotionLayout motionLayout;

  @NonNull
  public final ImageView resizeButton;

  /**
   * Stores rootView in both rootView and root, so the two names always refer to the same view.
   */
  public ProjectFragmentBinding(@NonNull View rootView, @NonNull View shield, @NonNull MotionLayout motionLayout, @NonNull ImageView resizeButton)
  {
    this.rootView = rootView;
    this.root = rootView;
    this.shield = shield;
    this.motionLayout = motionLayout;
    this.resizeButton = resizeButton;
  }

  @Override
  @NonNull
  public View getRoot()
  {
    return rootView;
  }

  @NonNull
  public static ProjectFragmentBinding inflate(@NonNull LayoutInflater inflater)
  {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProjectFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent)
  {
    return inflate(inflater, parent, false);
  }

  @NonNull
  public static ProjectFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent)
  {
    // Inflates unattached and adds the view to parent only when asked; parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.project_fragment, parent, false);
    if (attachToParent)
    {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProjectFragmentBinding bind(@NonNull View rootView)
  {
    // id names the view being searched for, so the error after the block reports the first absent
    // one of shield, motionLayout and resizeButton, checked in that order.
    int id;
    missingId:
    {
      id = R.id.shield;
      View shield = ViewBindings.findChildViewById(rootView, id);
      if (shield == null)
      {
        break missingId;
      }

      id = R.id.motionLayout;
      MotionLayout motionLayout = ViewBindings.findChildViewById(rootView, id);
      if (motionLayout == null)
      {
        break missingId;
      }

      id = R.id.resizeButton;
      ImageView resizeButton = ViewBindings.findChildViewById(rootView, id);
      if (resizeButton == null)
      {
        break missingId;
      }

      return new ProjectFragmentBinding(rootView, shield, motionLayout, resizeButton);
    }
    // Converts the failed id to its resource name; bind reaches this line only when a required
    // view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
