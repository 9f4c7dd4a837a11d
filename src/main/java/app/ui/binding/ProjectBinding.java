package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of R.layout.fragment_project; ProjectFragment.createBinding looks them up and builds
 * it.
 */
public final class ProjectBinding implements ViewBinding
{
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivResize;

  @NonNull
  public final MotionLayout layMotion;

  @NonNull
  public final View shield;

  public ProjectBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivResize,
      @NonNull MotionLayout layMotion, @NonNull View shield)
  {
    this.rootView = rootView;
    this.ivResize = ivResize;
    this.layMotion = layMotion;
    this.shield = shield;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot()
  {
    return rootView;
  }
}
