package meter

import com.pelnodor.luma.ui.screens.storyline.StorylineFragment

/** The storyline's voice-over level meter: the fragment whose binding holds [levelMeter][app.ui.binding.StorylineBinding.levelMeter]. */
class AudioLevelMeterController(val fragment: StorylineFragment)
