/*
 * Binds the project settings layout to typed fields. An inflate overload builds the tree from
 * R.layout.project_settings, adds it to a parent when asked, and passes the root to bind. bind
 * resolves each required child by id in a fixed order and returns a binding only when all of them
 * are present; otherwise it throws. The fields are final and set once in the constructor.
 * selectorView is a second name for the frame rate selector, not a separate view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.luma_touch.lumafusion.edu.R;
import com.pelnodor.luma.ui.custom.rotator.RotatorDrumView;
import com.pelnodor.luma.ui.custom.selectorview.SelectorView;

/**
 * Holds the views of R.layout.project_settings; fields as the code that reads them names them.
 */
public final class ProjectSettingsBinding implements ViewBinding
{
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView tvCurrentProjectSettings;

  @NonNull
  public final SelectorView nptFrameRate;

  @NonNull
  public final SelectorView nptAspectRatio;

  @NonNull
  public final SelectorView nptColorSpace;

  @NonNull
  public final TextView tvBackgroundColor;

  @NonNull
  public final ImageView ivColorDropper;

  @NonNull
  public final ImageView ivBackgroundColorIcon;

  @NonNull
  public final RotatorDrumView firstDrum;

  @NonNull
  public final RotatorDrumView secondDrum;

  @NonNull
  public final RotatorDrumView thirdDrum;

  /** The project frame rate selector as the window's frame-rate event resets it (SettingsObserver: nptFrameRate). */
  @NonNull
  public final SelectorView selectorView;

  /**
   * Takes ten views but fills eleven fields, since selectorView has no parameter of its own.
   */
  public ProjectSettingsBinding(@NonNull View rootView, @NonNull TextView tvCurrentProjectSettings, @NonNull SelectorView nptFrameRate, @NonNull SelectorView nptAspectRatio, @NonNull SelectorView nptColorSpace, @NonNull TextView tvBackgroundColor, @NonNull ImageView ivColorDropper, @NonNull ImageView ivBackgroundColorIcon, @NonNull RotatorDrumView firstDrum, @NonNull RotatorDrumView secondDrum, @NonNull RotatorDrumView thirdDrum)
  {
    this.rootView = rootView;
    this.tvCurrentProjectSettings = tvCurrentProjectSettings;
    this.nptFrameRate = nptFrameRate;
    this.nptAspectRatio = nptAspectRatio;
    this.nptColorSpace = nptColorSpace;
    this.tvBackgroundColor = tvBackgroundColor;
    this.ivColorDropper = ivColorDropper;
    this.ivBackgroundColorIcon = ivBackgroundColorIcon;
    this.firstDrum = firstDrum;
    this.secondDrum = secondDrum;
    this.thirdDrum = thirdDrum;
    // Both fields hold one object, so a listener or value set through selectorView is the same one
    // nptFrameRate shows.
    this.selectorView = nptFrameRate;
  }

  @Override
  @NonNull
  public View getRoot()
  {
    return rootView;
  }

  @NonNull
  public static ProjectSettingsBinding inflate(@NonNull LayoutInflater inflater)
  {
    // With no parent the inflater has nothing to build layout parameters from, so the layout_
    // attributes on the layout's root are dropped and the tree comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProjectSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent)
  {
    return inflate(inflater, parent, false);
  }

  @NonNull
  public static ProjectSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent)
  {
    // Always inflates with attach false. parent only supplies layout parameters, and the tree is
    // added separately below, so bind receives the layout's own root. Inflating with attach true
    // would return the parent instead.
    View root = inflater.inflate(R.layout.project_settings, parent, false);
    if (attachToParent)
    {
      // A true attachToParent needs a non-null parent; with null, this line throws
      // NullPointerException before any lookup runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProjectSettingsBinding bind(@NonNull View rootView)
  {
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the id that
    // failed; the return inside the block is the only exit that does not reach the throw below.
    missingId:
    {
      id = R.id.tvCurrentProjectSettings;
      // Searches the root's descendants only, never rootView itself, and casts the match to the
      // declared type. A root that is not a ViewGroup makes this first lookup fail, and a view of
      // another type under this id throws ClassCastException.
      TextView tvCurrentProjectSettings = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentProjectSettings == null)
      {
        break missingId;
      }

      id = R.id.nptFrameRate;
      SelectorView nptFrameRate = ViewBindings.findChildViewById(rootView, id);
      if (nptFrameRate == null)
      {
        break missingId;
      }

      id = R.id.nptAspectRatio;
      SelectorView nptAspectRatio = ViewBindings.findChildViewById(rootView, id);
      if (nptAspectRatio == null)
      {
        break missingId;
      }

      id = R.id.nptColorSpace;
      SelectorView nptColorSpace = ViewBindings.findChildViewById(rootView, id);
      if (nptColorSpace == null)
      {
        break missingId;
      }

      id = R.id.tvBackgroundColor;
      TextView tvBackgroundColor = ViewBindings.findChildViewById(rootView, id);
      if (tvBackgroundColor == null)
      {
        break missingId;
      }

      id = R.id.ivColorDropper;
      ImageView ivColorDropper = ViewBindings.findChildViewById(rootView, id);
      if (ivColorDropper == null)
      {
        break missingId;
      }

      id = R.id.ivBackgroundColorIcon;
      ImageView ivBackgroundColorIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivBackgroundColorIcon == null)
      {
        break missingId;
      }

      id = R.id.firstDrum;
      RotatorDrumView firstDrum = ViewBindings.findChildViewById(rootView, id);
      if (firstDrum == null)
      {
        break missingId;
      }

      id = R.id.secondDrum;
      RotatorDrumView secondDrum = ViewBindings.findChildViewById(rootView, id);
      if (secondDrum == null)
      {
        break missingId;
      }

      id = R.id.thirdDrum;
      RotatorDrumView thirdDrum = ViewBindings.findChildViewById(rootView, id);
      if (thirdDrum == null)
      {
        break missingId;
      }

      return new ProjectSettingsBinding(rootView, tvCurrentProjectSettings, nptFrameRate, nptAspectRatio, nptColorSpace, tvBackgroundColor, ivColorDropper, ivBackgroundColorIcon, firstDrum, secondDrum, thirdDrum);
    }
    // Turns the numeric id into its full resource name for the message. Lookups run in a fixed
    // order, so only the first missing view is named: with nptAspectRatio and thirdDrum both
    // absent, the message names nptAspectRatio.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means bind never returns a binding with a null field, so a missing view shows
    // up at bind time rather than at a later field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
