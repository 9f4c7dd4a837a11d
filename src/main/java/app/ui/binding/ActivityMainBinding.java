/*
 * Holds the activity's root ConstraintLayout and its three overlay views as final fields, each set
 * once by the constructor. No lookup or null check happens here, so whatever the caller passes,
 * null included, is what the fields and getRoot return.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelnodor.luma.ui.custom.PipetteView;
import com.pelnodor.luma.ui.custom.gestures.CloseAppView;
import com.pelnodor.luma.widget.ShowTouchesView;

/**
 * Holds the views of R.layout.activity_main; BaseActivity builds it after looking each view up.
 */
public final class ActivityMainBinding implements ViewBinding
{
  public final ConstraintLayout root;

  public final CloseAppView closeAppView;

  public final PipetteView pipetteView;

  public final ShowTouchesView showTouchesView;

  public ActivityMainBinding(ConstraintLayout root, CloseAppView closeAppView, PipetteView pipetteView,
      ShowTouchesView showTouchesView)
  {
    this.root = root;
    this.closeAppView = closeAppView;
    this.pipetteView = pipetteView;
    this.showTouchesView = showTouchesView;
  }

  @NonNull
  @Override
  public View getRoot()
  {
    // Returns the same root field, widened to View as the ViewBinding interface asks.
    return root;
  }
}
