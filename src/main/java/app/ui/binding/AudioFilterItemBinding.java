/*
 * Bundles one audio filter row: a RelativeLayout root plus eleven child views, six of them also
 * exposed under a second name. No lookup is done here; the constructor stores the views it is
 * given. Each alias is assigned from the same parameter as its original, so both names always
 * refer to the one view object.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import net.cachapa.expandablelayout.ExpandableLayout;

/**
 * Holds the views its users look up and pass in (one constructor per call site; fields named by
 * the ids they are looked up under).
 */
public final class AudioFilterItemBinding implements ViewBinding
{
  private final RelativeLayout rootView;

  public final ExpandableLayout audioExpandableLayout;
  public final RelativeLayout audioSettingContainer;
  public final LinearLayout audioShowHideLayout;
  public final RelativeLayout audioToggleLayout;
  public final ImageView ivArrow;
  public final ImageView ivDelete;
  public final ImageView ivDisabled;
  public final ImageView ivEnabled;
  public final ImageView ivReset;
  public final TextView tvIsModified;
  public final TextView tvTitle;

  // The same views under the names other users read them by.
  public final TextView titleText;
  public final ImageView arrow;
  public final ExpandableLayout expansion;
  public final RelativeLayout container;
  public final LinearLayout header;
  public final RelativeLayout itemRow;

  public AudioFilterItemBinding(RelativeLayout rootView, ExpandableLayout audioExpandableLayout, RelativeLayout audioSettingContainer, LinearLayout audioShowHideLayout, RelativeLayout audioToggleLayout, ImageView ivArrow, ImageView ivDelete, ImageView ivDisabled, ImageView ivEnabled, ImageView ivReset, TextView tvIsModified, TextView tvTitle)
  {
    this.rootView = rootView;
    this.audioExpandableLayout = audioExpandableLayout;
    this.audioSettingContainer = audioSettingContainer;
    this.audioShowHideLayout = audioShowHideLayout;
    this.audioToggleLayout = audioToggleLayout;
    this.ivArrow = ivArrow;
    this.ivDelete = ivDelete;
    this.ivDisabled = ivDisabled;
    this.ivEnabled = ivEnabled;
    this.ivReset = ivReset;
    this.tvIsModified = tvIsModified;
    this.tvTitle = tvTitle;
    // The six aliases are titleText/tvTitle, arrow/ivArrow, expansion/audioExpandableLayout,
    // container/audioSettingContainer, header/audioShowHideLayout and itemRow/audioToggleLayout.
    // Changing which view is passed changes both names at once.
    this.titleText = tvTitle;
    this.arrow = ivArrow;
    this.expansion = audioExpandableLayout;
    this.container = audioSettingContainer;
    this.header = audioShowHideLayout;
    this.itemRow = audioToggleLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot()
  {
    // Returned as RelativeLayout, narrower than ViewBinding's View, so callers get the root's
    // layout type without a cast.
    return rootView;
  }
}
