package app.media3

import androidx.fragment.app.Fragment
import kotlinx.coroutines.flow.MutableStateFlow

/** The storyboard pager as ImageLoadAction reads it: its UI settings, the storyboard image settings among them. */
class StoryBoardPagerFragment : Fragment() {
    val uiSettingsV2 = MutableStateFlow(UiSettingsV2())
}

/** The storyboard pager's UI settings (ImageLoadAction). */
data class UiSettingsV2(val storyBoardImageSettings: StoryBoardImageSettings = StoryBoardImageSettings())

/** How far the storyboard's images are loaded, null when not set (ImageLoadAction). */
data class StoryBoardImageSettings(val imageLoad: Float? = null)
