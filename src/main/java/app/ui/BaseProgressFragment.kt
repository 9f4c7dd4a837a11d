/*
 * Base for screens that own a view binding, a coroutine scope tied to the view, and a progress
 * overlay added over the root layout. onCreate runs initialize, the final onCreateView stores the
 * binding from createBinding, and onViewCreated builds the scope and the overlay and then calls
 * onBindView and each setup hook in turn. The delay helpers and progress methods rely on that
 * scope and overlay, so they do nothing before onViewCreated. onDestroyView cancels the scope and
 * drops the overlay and binding references.
 */
package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView

import app.async.ContextScope

import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.luma_touch.lumafusion.edu.R
import com.pelnodor.luma.widget.SpinnerView

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch

import androidx.fragment.app.Fragment

import androidx.viewbinding.ViewBinding

import app.viewmodel.DiffDispatcher

abstract class BaseProgressFragment<ViewBindingType: ViewBinding> : ViewBindingHolderFragment<ViewBindingType>() {


    /**
     * Created fresh in each onViewCreated on the main dispatcher with a SupervisorJob, so one
     * failing child does not cancel the others. It is cancelled in onDestroyView.
     */
    var viewScope: ContextScope? = null

    val glide: RequestManager by lazy { Glide.with(this) }
    /**
     * Holds the pending job of scheduleDelayed so that a newer call can cancel it.
     */
    private var loadingJob: Job? = null

    protected var progressView: View? = null
    protected var spinner: SpinnerView? = null
    protected var percentText: TextView? = null

    protected open fun onBindView(view: View) {}

    abstract fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ViewBindingType

    open fun initialize() = inject()

    /** Screens that call their setup step inject() override this instead of initialize(). */
    open fun inject() {}

    /** The [binding] under the name some screens use. */
    val viewBinding: ViewBindingType get() = binding

    /*
     * The state dispatcher of a screen goes by several names in the screens: ViewModelFragment's
     * getStateView() hands on whichever one the screen overrides.
     */
    open val dispatcher: DiffDispatcher? get() = null
    open val diffDispatcher: DiffDispatcher? get() = null
    open val stateEmitter: DiffDispatcher? get() = null
    open fun stateRenderer(): DiffDispatcher? = null

    /*
     * The view setup step after onBindView, under the names some screens give it; each runs
     * once per created view, and a screen overrides one of them.
     */
    open fun setupViews(view: View) {}
    open fun initViews(view: View) {}
    open fun initUi(view: View) {}
    open fun initView(view: View) {}
    open fun onViewCreated(view: View) {}

    fun hasBinding() = isAdded && binding != null

    fun withBinding(action: (Context) -> Unit) {
        // Skips the action when detached or viewless. The actions take the attached context (their receiver,
        // "$this$checkIfFragmentAttached": ProjectListFragmentLambda 4, TitleEditLambda 0).
        if (!isAdded || view == null)
            return

        action(requireContext())
    }

    fun sendToActivity(title: String?, message: String) {
        (activity as? BaseActivity)?.showMessageDialog(title, message)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initialize()
    }

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val newBinding = createBinding(
            inflater,
            container
        )
        binding = newBinding
        return newBinding.root
    }

    /**
     * Each call starts its own timer, and earlier pending actions still run. Nothing is scheduled
     * while viewScope is null.
     */
    fun scheduleDelayedOnce(delayTime: Long, action: () -> Any?) {
        viewScope?.launch {
            delay(delayTime)
            ensureActive()
            action.invoke()
        }
    }

    fun scheduleDelayed(delayTime: Long, action: () -> Any?) {
        // Cancelling the previous job first leaves at most one action pending. For example, calls
        // at 0 ms and 100 ms with 500 ms delays run only the second action, at 600 ms.
        loadingJob?.apply { cancel() }
        loadingJob = viewScope?.launch {
            delay(delayTime)
            ensureActive()
            action.invoke()
        }
    }

    /**
     * isDownload decides whether percentText is shown alongside the spinner.
     */
    fun showProgress(isDownload: Boolean = false) {
        spinner?.startSpinning()
        progressView?.visibility = View.VISIBLE
        if (isDownload) percentText?.visibility = View.VISIBLE else percentText?.visibility = View.GONE
    }

    fun hideProgress() {
        spinner?.stopSpinning()
        progressView?.visibility = View.GONE
    }

    fun keepScreenOn() {
        activity?.window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    open fun clearKeepScreenOn() {
        activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    override fun onDestroyView() {
        // Cancels delayed actions so that none of them runs against a destroyed view.
        viewScope?.cancel()
        super.onDestroyView()
        binding = null // Clear ViewBinding reference.
        progressView = null
        spinner = null
        percentText = null
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewScope = ContextScope(SupervisorJob() + Dispatchers.Main.immediate)

        (view as? ViewGroup)?.apply {
            // Drops any earlier overlay before inflating a fresh one, which stays hidden until
            // showProgress and is appended as the last child of the root.
            removeView(progressView)
            progressView = null

            progressView = (layoutInflater.inflate(R.layout.progress_view, this, false))
                ?.also { pv -> pv.visibility = View.GONE }
            addView(progressView)
            spinner = progressView?.findViewById(R.id.spinnerProgressView)
            percentText = progressView?.findViewById(R.id.tvProgressPercent)
        }
        // The hooks run in this fixed order after the overlay exists, so each of them can already
        // use spinner and percentText.
        onBindView(view)
        setupViews(view)
        initViews(view)
        initUi(view)
        initView(view)
        onViewCreated(view)
    }

    // members other files call
    fun isBindingAvailable() = hasBinding()
}
