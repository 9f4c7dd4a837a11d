/*
 * Routes one two-argument invoke call to one of several owners, chosen by the function selector.
 * Selectors 0 and 1 pass an index pair to a PlaybackController double-click or a
 * StorylineAssetView long-tap. Selectors 2 and 3 pass an id pair to a ProjectInfoWindow or a
 * ProjectInfoExtendedView. Selector 4 changes one band gain in a GraphicEqSettingsView, and 5 and
 * 6 go to a StorylineViewModel or a LumaRangeView. Any other selector checks one emission context
 * element against a SafeCollector. target must be of the type its selector expects, or the cast
 * throws ClassCastException.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package app.player

import app.audio.settings.GraphicEqSettingsView
import app.util.replaceItem
import app.storyline.StoryLineViewModel as StorylineViewModel
import com.pelnodor.luma.domain.entity.filters.audio.model.GraphicBandEQ
import com.pelnodor.luma.ui.custom.StorylineAssetView
import com.pelnodor.luma.ui.custom.project.window.ProjectInfoWindow
import com.pelnodor.luma.ui.custom.project.window.infowindow.ProjectInfoExtendedView
import com.pelnodor.luma.widget.filters.range.LumaRangeView
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.Job

/**
 * Two-argument callback shared by several owners; [function] selects what it does
 * with [target].
 */
class DistortionRingModBalanceListener(
    val target: Any,
    val function: Int
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {
  /**
   * Any selector other than 0 takes the long-tap branch, which receives both values as floats, so
   * (3, 7) becomes (3.0, 7.0); a null callback means nothing happens.
   */
  fun notifyIndexPair(p1: Int, p2: Int) {
    when(this.function) {
      0 ->       {
        val controller = target as PlaybackController
        controller.onDoubleClicked?.invoke(p1, p2)
      }
      else ->       {
        val assetView = target as StorylineAssetView
        assetView.onLongTapListener?.invoke(p1.toFloat(), p2.toFloat())
      }
    }
  }

  /**
   * Selector 2 goes to the window; every other selector, which from invoke means 3, goes to the
   * extended view.
   */
  fun notifyValsaRaId(p1: Int, p2: String) {
    when(this.function) {
      2 -> {
        (target as ProjectInfoWindow).onValsaRaIdClicked.invoke(p1, p2)
      }
      else -> {
        (target as ProjectInfoExtendedView).onValsaRaIdClicked.invoke(p1, p2)
      }
    }
  }

  /**
   * Selector 5 keeps only p1, truncated toward zero so 12.9 becomes 12, as the state's
   * investedBlockTimeLimit and ignores p2; every other selector, 6 from invoke, forwards both to
   * the range view's listener.
   */
  fun notifyRangesChanged(p1: Float, p2: Float) {
    when (this.function) {
      5 -> {
        val viewModel = target as StorylineViewModel
        // The state is read and replaced with a copy in two steps, so only investedBlockTimeLimit
        // changes.
        val state = viewModel.stateOf()
        viewModel.updateState(
          state.copy(
            investedBlockTimeLimit = p1.toInt()
          )
        )
      }
      else -> {
        val ctx = target as LumaRangeView

        ctx.onChangeRangesListener?.invoke(p1, p2)
      }
    }
  }

  override fun invoke(p1: Any?, p2: Any?): Any? {
    when (function) {
      0 -> {
        notifyIndexPair((p1 as Number).toInt(), (p2 as Number).toInt())

        return Unit
      }

      1 -> {
        notifyIndexPair((p1 as Number).toInt(), (p2 as Number).toInt())

        return Unit
      }

      2 -> {
        notifyValsaRaId((p1 as Number).toInt(), p2 as String)

        return Unit
      }

      3 -> {
        notifyValsaRaId((p1 as Number).toInt(), p2 as String)

        return Unit
      }

      4 -> {
        // p1 is the band with the new settings and p2 its new gain. The first band in the list
        // with the same number is replaced by p1 copied with that gain, so band 3 with p2 2.5 ends
        // up with gain 2.5 and p1's other fields. With no matching number nothing is replaced and
        // onBandListChanged is not called.
        val eq = p1 as GraphicBandEQ
        val floatValue = (p2 as Number).toFloat()
        val settingsView = target as GraphicEqSettingsView
        val existing = (settingsView.bandsHolder.e as List<*>)
            .firstOrNull { (it as GraphicBandEQ).number == eq.number } as GraphicBandEQ?
        if (existing != null) {
          val holder = settingsView.bandsHolder
          (holder.e as MutableList<GraphicBandEQ>).replaceItem(existing, eq.copy(gain = floatValue))
          settingsView.onBandListChanged?.invoke(holder.e as List<GraphicBandEQ>)
        }

        return Unit
      }

      5 -> {
        notifyRangesChanged((p1 as Number).toFloat(), (p2 as Number).toFloat())

        return Unit
      }

      6 -> {
        notifyRangesChanged((p1 as Number).toFloat(), (p2 as Number).toFloat())

        return Unit
      }

      else -> {
        // This branch has the shape of a CoroutineContext fold step: acc is the running count and
        // element one entry of the emission context. A matching element adds one, so acc 2 becomes
        // 3. An element that differs from the collector's entry under the same key yields
        // Int.MIN_VALUE.
        val acc: Int = (p1 as Number).toInt()
        val element = p2 as CoroutineContext.Element
        val key = element.key
        val collectElement = (target as kotlinx.coroutines.flow.internal.SafeCollector<*>).collectContext[key]
        if (key === Job) {
          // Emissions must come from the collecting job or a scope coroutine nested in it
          val collectorJob = collectElement as Job?
          var emissionParentJob: Job? = null
          var job: Job? = element as Job
          // This walks up the parents, skipping jobs of type ScopeCoroutine, and stops at the collector
          // job or at the first job of any other type.
          while (job != null) {
            if (job === collectorJob || job !is kotlinx.coroutines.internal.ScopeCoroutine<*>) {
              emissionParentJob = job
              break
            }
            job = job.parent
          }
          // error throws IllegalStateException when the walk ends anywhere but at the collector's
          // job, for example at a job launched elsewhere.
          if (emissionParentJob !== collectorJob) {
            error(
                "Flow invariant is violated:\n" +
                    "\t\tEmission from another coroutine is detected.\n" +
                    "\t\tChild of $emissionParentJob, expected child of $collectorJob.\n" +
                    "\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n" +
                    "\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'",
                )
          }
          // A Job element is counted only when the collector's context has a Job as well.
          return if (collectorJob != null) acc + 1 else acc
        }
        return if (element !== collectElement) {
          Int.MIN_VALUE
        } else acc + 1
      }
    }
  }
}
