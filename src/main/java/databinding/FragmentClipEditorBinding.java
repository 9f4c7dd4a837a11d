package databinding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the views its users read; fields as the code that reads them names them.
 */
public final class FragmentClipEditorBinding implements ViewBinding
{
  @NonNull
  private final View rootView;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final FrameLayout layPlayer;

  @NonNull
  public final FrameLayout layEditor;

  @NonNull
  public final FrameLayout laySpeed;

  @NonNull
  public final View btnVideoSolo;

  @NonNull
  public final View btnVideoHide;

  @NonNull
  public final View btnAudioSolo;

  @NonNull
  public final View btnAudioHide;

  public FragmentClipEditorBinding(@NonNull View rootView, @NonNull Guideline guideline, @NonNull FrameLayout layPlayer, @NonNull FrameLayout layEditor, @NonNull FrameLayout laySpeed, @NonNull View btnVideoSolo, @NonNull View btnVideoHide, @NonNull View btnAudioSolo, @NonNull View btnAudioHide)
  {
    this.rootView = rootView;
    this.guideline = guideline;
    this.layPlayer = layPlayer;
    this.layEditor = layEditor;
    this.laySpeed = laySpeed;
    this.btnVideoSolo = btnVideoSolo;
    this.btnVideoHide = btnVideoHide;
    this.btnAudioSolo = btnAudioSolo;
    this.btnAudioHide = btnAudioHide;
  }

  @Override
  @NonNull
  public View getRoot()
  {
    return rootView;
  }
}
