package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the views its users read; fields as the code that reads them names them.
 */
public final class ProjectFragmentBinding implements ViewBinding
{
  @NonNull
  private final View rootView;

  @NonNull
  public final View shield;

  @NonNull
  public final MotionLayout motionLayout;

  @NonNull
  public final ImageView resizeButton;

  public ProjectFragmentBinding(@NonNull View rootView, @NonNull View shield, @NonNull MotionLayout motionLayout, @NonNull ImageView resizeButton)
  {
    this.rootView = rootView;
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
}
