package databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.pelnodor.luma.ui.custom.voiceover.VoiceoverScaleView;

/**
 * Holds the views its users read; fields as the code that reads them names them.
 */
public final class VoiceOverBinding implements ViewBinding
{
  @NonNull
  private final View rootView;

  @NonNull
  public final VoiceoverScaleView voiceoverScale;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final View btnPlay;

  public VoiceOverBinding(@NonNull View rootView, @NonNull VoiceoverScaleView voiceoverScale, @NonNull TextView tvState, @NonNull View btnPlay)
  {
    this.rootView = rootView;
    this.voiceoverScale = voiceoverScale;
    this.tvState = tvState;
    this.btnPlay = btnPlay;
  }

  @Override
  @NonNull
  public View getRoot()
  {
    return rootView;
  }
}
