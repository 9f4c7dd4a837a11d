package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Holds the views of R.layout.fragment_project; ProjectFragment.createBinding looks them up and builds
 * it. It is the project screen's ProjectFragmentBinding (shield, motionLayout, resizeButton, root) under the
 * names ProjectFragment reads (layMotion, ivResize).
 */
public final class ProjectBinding extends ProjectFragmentBinding
{
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivResize;

  @NonNull
  public final MotionLayout layMotion;

  public ProjectBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivResize,
      @NonNull MotionLayout layMotion, @NonNull View shield)
  {
    super(rootView, shield, layMotion, ivResize);
    this.rootView = rootView;
    this.ivResize = ivResize;
    this.layMotion = layMotion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot()
  {
    return rootView;
  }
}
