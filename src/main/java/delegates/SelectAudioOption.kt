package delegates

import androidx.fragment.app.Fragment
import kotlin.properties.ReadOnlyProperty

/** The audio filters screen's name of [viewLifecycleBound]: a window made on first use for each view. */
fun <T : Any> Fragment.selectAudioOption(create: () -> T): ReadOnlyProperty<Fragment, T> = viewLifecycleBound(create)
