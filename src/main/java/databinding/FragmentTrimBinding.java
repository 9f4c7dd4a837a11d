/*
 * Binds R.layout.fragment_trim, checking four required children in a fixed order: tvWrongMessage,
 * markerEditor, surfaceContainer, slider. inflate builds the root detached and optionally adds it
 * to parent before bind. bind stops at the first id it cannot find and throws with that id's
 * resource name, so later ids are not checked. Every public field is non-null in any binding bind
 * returns.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.luma_touch.lumafusion.edu.R;
import com.pelnodor.luma.ui.custom.markers.MarkerEditWindowView;

/**
 * Holds the views of R.layout.fragment_trim; fields as the code that reads them names them.
 */
public final class FragmentTrimBinding implements ViewBinding
{
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView tvWrongMessage;

  @NonNull
  public final MarkerEditWindowView markerEditor;

  @NonNull
  public final FrameLayout surfaceContainer;

  /**
   * Typed as plain View, so the layout may use any view class for slider.
   */
  @NonNull
  public final View slider;

  public FragmentTrimBinding(@NonNull View rootView, @NonNull TextView tvWrongMessage, @NonNull MarkerEditWindowView markerEditor, @NonNull FrameLayout surfaceContainer, @NonNull View slider)
  {
    this.rootView = rootView;
    this.tvWrongMessage = tvWrongMessage;
    this.markerEditor = markerEditor;
    this.surfaceContainer = surfaceContainer;
    this.slider = slider;
  }

  @Override
  @NonNull
  public View getRoot()
  {
    return rootView;
  }

  @NonNull
  public static FragmentTrimBinding inflate(@NonNull LayoutInflater inflater)
  {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTrimBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent)
  {
    return inflate(inflater, parent, false);
  }

  @NonNull
  public static FragmentTrimBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent)
  {
    // Detached inflation, then addView below, so root (not parent) is what bind searches.
    View root = inflater.inflate(R.layout.fragment_trim, parent, false);
    if (attachToParent)
    {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTrimBinding bind(@NonNull View rootView)
  {
    int id;
    // Each lookup sets id before searching, so a break leaves id naming the view that was missing.
    missingId:
    {
      id = R.id.tvWrongMessage;
      TextView tvWrongMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvWrongMessage == null)
      {
        break missingId;
      }

      id = R.id.markerEditor;
      // Example: if tvWrongMessage is found but markerEditor is absent, the break here leaves id
      // as R.id.markerEditor and the exception message ends with its entry name markerEditor.
      MarkerEditWindowView markerEditor = ViewBindings.findChildViewById(rootView, id);
      if (markerEditor == null)
      {
        break missingId;
      }

      id = R.id.surfaceContainer;
      FrameLayout surfaceContainer = ViewBindings.findChildViewById(rootView, id);
      if (surfaceContainer == null)
      {
        break missingId;
      }

      id = R.id.slider;
      // Assigned to View, so no cast can fail here, unlike the typed lookups above.
      View slider = ViewBindings.findChildViewById(rootView, id);
      if (slider == null)
      {
        break missingId;
      }

      return new FragmentTrimBinding(rootView, tvWrongMessage, markerEditor, surfaceContainer, slider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
