/*
 * Binds the preferences layout: the static inflate methods build the view tree, and bind checks
 * the three required views and builds the binding. The constructor then looks up the remaining
 * preference rows itself. The toggle group and the PNG and JPEG buttons are final and checked by
 * bind. Every other row is fetched with findViewById and is null when the inflated tree has no
 * view with that id, so callers check before use.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButtonToggleGroup;
import com.luma_touch.lumafusion.edu.R;

/**
 * Holds the views of R.layout.preferences; fields as the code that reads them names them.
 */
public final class PreferencesBinding implements ViewBinding
{
  @NonNull
  private final View rootView;

  @NonNull
  public final MaterialButtonToggleGroup toggleGroup;

  @NonNull
  public final View pngButton;

  @NonNull
  public final View jpegButton;

  /** The app folder row and the backups row (SettingsObserver, ProjectSettingsHandler 9 and 22). */
  @Nullable
  public final View tvExternalFolder;

  /**
   * Not final, like the rows below, so callers may reassign it after construction.
   */
  @Nullable
  public View fsvNumberProjectBackup;

  @Nullable
  public android.widget.NumberPicker numberOfBackupsPicker;

  /*
   * The preference rows ProjectSettingsHandler 17 to 19, 21, 23 to 29 fill, under the names it reads. Its modes follow
   * the settings' order (ViewState, SaveProjectLauncher): 17 to 19 the new projects' frame rate, aspect and colour
   * space, 21 follow the first clip, 23 clip style, 24 show touches, 25 reverse frame step gestures, 26 seek to the
   * selected clip, 27 preview, 28 ripple on the main track, 29 unlink a locked track.
   */
  public com.pelnodor.luma.ui.custom.selectorview.SelectorView audioCleanupSelector;
  public com.pelnodor.luma.ui.custom.selectorview.SelectorView videoCleanupSelector;
  public com.pelnodor.luma.ui.custom.selectorview.SelectorView unusedCleanupSelector;
  public com.pelnodor.luma.ui.custom.selectorview.SelectorView fitModeSelector;
  public com.pelnodor.luma.ui.custom.selectorview.SelectorView clipStyleSelector;
  public android.widget.CompoundButton adjustBasedOnFirstClipToggle;
  public android.widget.CompoundButton showTouchesToggle;
  public android.widget.CompoundButton allowRippleToggle;
  public android.widget.CompoundButton cleanupToggle;
  public android.widget.CompoundButton highlightToggle;
  public android.widget.CompoundButton autoSaveToggle;

  /**
   * Callers other than bind must pass a rootView whose tree holds the optional rows, because the
   * lookups below search only from rootView down.
   */
  public PreferencesBinding(@NonNull View rootView, @NonNull MaterialButtonToggleGroup toggleGroup, @NonNull View pngButton, @NonNull View jpegButton)
  {
    this.rootView = rootView;
    this.toggleGroup = toggleGroup;
    this.pngButton = pngButton;
    this.jpegButton = jpegButton;
    // Each optional lookup returns null when no view in rootView's tree has the id. The generic
    // result is cast to the field's type on assignment, so a view of another class under that id
    // throws ClassCastException here.
    this.tvExternalFolder = rootView.findViewById(R.id.tvExternalFolder);
    this.fsvNumberProjectBackup = rootView.findViewById(R.id.fsvNumberProjectBackup);
    this.numberOfBackupsPicker = rootView.findViewById(R.id.numberOfBackupsPicker);
    this.audioCleanupSelector = rootView.findViewById(R.id.audioCleanupSelector);
    this.videoCleanupSelector = rootView.findViewById(R.id.videoCleanupSelector);
    this.unusedCleanupSelector = rootView.findViewById(R.id.unusedCleanupSelector);
    this.fitModeSelector = rootView.findViewById(R.id.fitModeSelector);
    this.clipStyleSelector = rootView.findViewById(R.id.clipStyleSelector);
    this.adjustBasedOnFirstClipToggle = rootView.findViewById(R.id.adjustBasedOnFirstClipToggle);
    this.showTouchesToggle = rootView.findViewById(R.id.showTouchesToggle);
    this.allowRippleToggle = rootView.findViewById(R.id.allowRippleToggle);
    this.cleanupToggle = rootView.findViewById(R.id.cleanupToggle);
    this.highlightToggle = rootView.findViewById(R.id.highlightToggle);
    this.autoSaveToggle = rootView.findViewById(R.id.autoSaveToggle);
  }

  @Override
  @NonNull
  public View getRoot()
  {
    return rootView;
  }

  @NonNull
  public static PreferencesBinding inflate(@NonNull LayoutInflater inflater)
  {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PreferencesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent)
  {
    return inflate(inflater, parent, false);
  }

  @NonNull
  public static PreferencesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent)
  {
    // Always inflates with attachToParent false and adds the view afterwards; passing parent still
    // lets the inflater build layout params for it. When attachToParent is true, parent must not
    // be null, or addView throws.
    View root = inflater.inflate(R.layout.preferences, parent, false);
    if (attachToParent)
    {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreferencesBinding bind(@NonNull View rootView)
  {
    // id always holds the id being checked, so after a break it names the first required view that
    // was not found.
    int id;
    missingId:
    {
      // The checks run in a fixed order: toggleGroup, pngButton, jpegButton. The first one not
      // found ends the block, and the later ones are not looked up.
      id = R.id.toggleGroup;
      MaterialButtonToggleGroup toggleGroup = ViewBindings.findChildViewById(rootView, id);
      if (toggleGroup == null)
      {
        break missingId;
      }

      id = R.id.pngButton;
      View pngButton = ViewBindings.findChildViewById(rootView, id);
      if (pngButton == null)
      {
        break missingId;
      }

      id = R.id.jpegButton;
      View jpegButton = ViewBindings.findChildViewById(rootView, id);
      if (jpegButton == null)
      {
        break missingId;
      }

      return new PreferencesBinding(rootView, toggleGroup, pngButton, jpegButton);
    }
    // Turns the numeric id into its resource name so the message shows which view was not found;
    // bind therefore never returns null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
