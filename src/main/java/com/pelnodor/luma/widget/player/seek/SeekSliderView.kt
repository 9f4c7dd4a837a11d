package com.pelnodor.luma.widget.player.seek

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import android.widget.SeekBar
import com.luma_touch.lumafusion.edu.R
import events.createPlayerEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import app.audio.filters3.SliderSeekBarListener
import seeking.RestartTimerTask
import player.seek.tasks.SetPositionAndEmit
import java.util.Timer

/**
 * [View], содержащий [SeekBar]. Позиция, установленная вручную, обрабатывается
 * отдельно и отправляется с задержкой.
 *
 * @constructor создание вью
 */
class SeekSliderView(
    context: Context,
    attrs: AttributeSet?,
) : RelativeLayout(
    context,
    attrs,
    0
) {

    /**
     * Supervisor job lets one failed emit leave other launched work running; it is cancelled on
     * detach.
     */
    @JvmField val job = SupervisorJob()

    private val ioScope by lazy { CoroutineScope(Dispatchers.IO + job) }

    private val view: View = LayoutInflater.from(context).inflate(R.layout.seek_slider_view, this, true)
    internal val seekBar = view.findViewById<SeekBar>(R.id.seekBar)

    internal var dragging: Boolean = false

    internal val dragStartState = createPlayerEvent()
    internal val dragEndState = createPlayerEvent()
    internal val seekState = createPlayerEvent()

    internal var pendingSeek: Boolean = false

    init {
        seekBar.setOnSeekBarChangeListener(SliderSeekBarListener(this, 4))
    }

    /**
     * Список точек, имеющих эффекты.
     */
    var effectPointList: List<Long>? = null

    /**
     * Геттер текущей позиции.
     */
    var currentPositionMs: Long = 0L
        internal set

    /**
     * Начальное значение [SeekBar].
     */
    var valueFrom: Int = 0
        set(value) {
            field = value
            seekBar.min = value
        }

    /**
     * Значение [SeekBar] сейчас.
     */
    var value: Int = 0
        set(value) {
            field = value
            // While the finger drags, external updates do not move the thumb.
            if (!dragging) {
                seekBar.progress = value
            }
        }

    /**
     * Конечное значение [SeekBar].
     */
    var valueTo: Int = 10000
        set(value) {
            field = value
            seekBar.max = value
        }

    private var delayTimer: Timer? = null

    /**
     * Двигается ли ползунок [SeekBar] с помощью пальца.
     *
     * @param value - [Boolean]
     */
    fun setDraggable(value: Boolean) {
        seekBar.isEnabled = value
    }

    /**
     * Установка позиции потока.
     *
     * @param value новая позиция потока
     */
    fun seekTo(value: Long) {
        // An explicit seek cancels any delayed seek still waiting.
        if (pendingSeek) {
            pendingSeek = false
            delayTimer?.cancel()
        }
        dragging = false
        this.value = value.toInt()
        // The position is published and recorded on the IO dispatcher, so currentPositionMs lags
        // the call.
        ioScope.launch {
            seekState.emit(value)
            currentPositionMs = value
        }
    }

    /**
     * Обновление превью во время драга.
     */
    fun updateDuringDrag(position: Long) {
        // Only acts while a delayed seek is pending; dragging is briefly cleared so the value
        // setter moves the thumb.
        if (pendingSeek) {
            dragging = false
            value = position.toInt()
            dragging = true
            currentPositionMs = position
        }
    }

    /**
     * Перезапуск таймера задержки.
     */
    fun restartTimer() {
        // Each call clears the pending flag and reschedules the task 100 ms ahead, so rapid calls
        // debounce to one run.
        if (pendingSeek) {
            pendingSeek = false
            delayTimer?.cancel()
            delayTimer = Timer().apply {
                schedule(RestartTimerTask(this@SeekSliderView, 1), 100)
            }
        }
    }

    /**
     * Listeners, timer and coroutines are released before the view leaves the window; after detach
     * ioScope cannot launch new work.
     */
    override fun onDetachedFromWindow() {
        dragStartState.setListener(null)
        dragEndState.setListener(null)
        seekState.setListener(null)

        delayTimer?.cancel()

        job.cancel()

        super.onDetachedFromWindow()
    }

    /**
     * Задание кастомного [Drawable] для фона [SeekBar].
     *
     * @param drawable [Drawable]
     */
    fun setProgressDrawable(drawable: Drawable) {
        seekBar.progressDrawable = drawable
    }

    /**
     * Задание offset от краев [View] для драга [SeekBar].
     *
     * @param offset - [Int]
     */
    fun setThumbOffset(offset: Int) {
        seekBar.thumbOffset = offset
    }

    /** The [SeekBar]'s progress drawable as a property (the player view updater sets it, null for the default track). */
    var progressDrawable: Drawable?
        get() = seekBar.progressDrawable
        @JvmName("setProgressDrawableOrNull")
        set(value) {
            seekBar.progressDrawable = value
        }

    /** The [SeekBar]'s thumb offset as a property (the player view updater sets it). */
    var thumbOffset: Int
        get() = seekBar.thumbOffset
        @JvmName("setThumbOffsetValue")
        set(value) = setThumbOffset(value)

    /** Whether the slider is being dragged (the play button's long press marks it so). */
    var isDragging: Boolean
        get() = dragging
        set(value) {
            dragging = value
        }

    /** Moves the player to [position] (the jump buttons' taps, PlayerFragmentLambda 0/3/4): the first-commit SetPositionAndEmit. */
    fun setPosition(position: Long) {
        ioScope.launch { SetPositionAndEmit(this@SeekSliderView, position).run() }
    }

    /** The drag flag, position and delay timer as the Java seek-bar listener sets them (SliderSeekBarListener). */
    fun setDraggingFromListener(value: Boolean) {
        dragging = value
    }

    fun setPositionFromListener(positionMs: Long) {
        currentPositionMs = positionMs
    }

    fun getDelayTimerForListener(): Timer? = delayTimer

    fun setDelayTimerForListener(timer: Timer?) {
        delayTimer = timer
    }

    companion object {
        /** The view's IO scope (SliderSeekBarListener launches the drag-start emit in it). */
        @JvmStatic
        fun ioScopeOf(view: SeekSliderView): CoroutineScope = view.ioScope
    }
}
