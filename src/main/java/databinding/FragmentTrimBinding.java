package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the views its users read; fields as the code that reads them names them.
 */
public final class FragmentTrimBinding implements ViewBinding
{
  @NonNull
  private final View rootView;

  @NonNull
  public final FrameLayout surfaceContainer;

  @NonNull
  public final View slider;

  @NonNull
  public final TextView tvWrongMessage;

  @NonNull
  public final View markerEditor;

  public FragmentTrimBinding(@NonNull View rootView, @NonNull FrameLayout surfaceContainer, @NonNull View slider, @NonNull TextView tvWrongMessage, @NonNull View markerEditor)
  {
    this.rootView = rootView;
    this.surfaceContainer = surfaceContainer;
    this.slider = slider;
    this.tvWrongMessage = tvWrongMessage;
    this.markerEditor = markerEditor;
  }

  @Override
  @NonNull
  public View getRoot()
  {
    return rootView;
  }
}
