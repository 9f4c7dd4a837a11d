/*
 * Routes each value this collector receives to upstream according to the kind fixed at
 * construction, so one class can act as any of several flow operators. Each kind casts the value
 * to the type it expects and then drops it, forwards it, forwards one part of it, or forwards a
 * grouped map. A value of the wrong type throws ClassCastException instead of being dropped. Kinds
 * not listed forward any non-null value.
 */
package app.flow

import app.playback4.PlayerState
import app.presets3.CustomTitleAccessor
import app.presets3.TitleCustomFlagProperty
import app.title.TitleImageCustomProperty
import app.title.TitleModelIsCustomRef
import app.title.TitleStyleIsCustomRef
import com.pelnodor.luma.domain.entity.title.TitleImage
import com.pelnodor.luma.domain.entity.title.TitleModel
import com.pelnodor.luma.domain.entity.title.TitleStyle
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector that filters, maps or groups each value according to [kind]
 * before passing it on to [upstream].
 */
class FlowOperator(
    val upstream: FlowCollector<Any>,
    val kind: Int
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            // A value of -1 is dropped, while 0 and higher pass through.
            0    -> { if ((value as PositionUpdate).timeMs >= 0L) upstream.emit(value) }

            1  -> {
                // Only the pair's first component is kept and forwarded, so the second is
                // discarded.
                val (first) = value as Pair<*, *>
                val state = first as PositionUpdate
                upstream.emit(state)
            }

            2 -> {
                val state = value as PlayerState
                // Every other state passes, including Buffering.
                if (state != PlayerState.Idle && state != PlayerState.Canceled) {
                    upstream.emit(value)
                }
            }

            // Kinds 3 and 4 behave the same, dropping only Buffering.
            3 -> if (value as PlayerState != PlayerState.Buffering) upstream.emit(value)
            4 -> if (value as PlayerState != PlayerState.Buffering) upstream.emit(value)
            5 -> if (value as Boolean)            upstream.emit(value)
            // Kinds 6 to 10 differ only in element type and key accessor, and groupBy keeps the
            // order in which items arrive.
            6 -> { val list = value as List<TitleModel>; upstream.emit(list.groupBy { CustomTitleAccessor.INSTANCE.get(it) }) }
            7 -> { val list = value as List<TitleModel>; upstream.emit(list.groupBy { TitleCustomFlagProperty.INSTANCE.get(it) }) }
            8 -> { val list = value as List<TitleModel>; upstream.emit(list.groupBy { TitleModelIsCustomRef.INSTANCE.get(it) }) }
            9 -> { val list = value as List<TitleStyle>; upstream.emit(list.groupBy { TitleStyleIsCustomRef.INSTANCE.get(it) }) }
            10 -> { val list = value as List<TitleImage>; upstream.emit(list.groupBy { TitleImageCustomProperty.INSTANCE.get(it) }) }

            // Kinds 11, 14, 15 and 16 pass only false, while 5 and 12 pass only true.
            11 -> if (!(value as Boolean))            upstream.emit(value)
            12 -> if (value as Boolean)            upstream.emit(value)

            // The whole pair is forwarded, not just its flag, and only when the flag is false.
            13 -> { val (_, flag) = value as Pair<*, *>; if (!(flag as Boolean)) upstream.emit(value) }
            14 -> if (!(value as Boolean))            upstream.emit(value)
            15 -> if (!(value as Boolean))            upstream.emit(value)
            16 -> if (!(value as Boolean))            upstream.emit(value)
            else -> { if (value != null)              upstream.emit(value) }
        }
    }
}
