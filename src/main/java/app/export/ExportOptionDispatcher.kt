/*
 * Passes a picked export option to one of the owner's default handlers and returns the option
 * unchanged. The handler is chosen by kind: 0 casts to FrameRateType for frameRateDefault, 1 to
 * AspectRatioType for aspectRatioDefault, and any other value to ColorSpaceType for
 * colorSpaceDefault. An argument of the wrong type throws ClassCastException.
 */
package app.export

import com.pelnodor.luma.domain.entity.AspectRatioType
import com.pelnodor.luma.domain.entity.ColorSpaceType
import com.pelnodor.luma.domain.entity.FrameRateType

class ExportOptionDispatcher(
    @JvmField val owner: NewProjectDialog,
    @JvmField val kind: Int,
) : Function1<Any?, Any> {
    override fun invoke(p1: Any?): Any {
        when (kind) {
            0 -> {
                val selected = p1 as FrameRateType
                owner.frameRateDefault.invoke(selected)
                return selected
            }
            1 -> {
                val selected = p1 as AspectRatioType
                owner.aspectRatioDefault.invoke(selected)
                return selected
            }
            else -> {
                val selected = p1 as ColorSpaceType
                owner.colorSpaceDefault.invoke(selected)
                return selected
            }
        }
    }
}
