/*
 * Dialog fragment base that adds an initialize step in onCreate, a main-thread coroutine scope for
 * each view and a hidden progress overlay appended to the root layout. The scope is created in
 * onViewCreated and cancelled in onDestroyView before the parent clears the binding. Subclasses
 * get onBindView once the overlay is in place.
 */
package app.ui

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import app.async.ContextScope

import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.luma_touch.lumafusion.edu.R

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel

import androidx.viewbinding.ViewBinding

abstract class BindingDialogFragment <ViewBindingType : ViewBinding> :
    BaseBindingFragment<ViewBindingType>() {

    var viewScope: ContextScope? = null

    protected var progressView: View? = null
    val glide: RequestManager by lazy { Glide.with(this) }

    abstract fun initialize()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initialize()
    }

    open fun onBindView(view: View) {
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Shows the dialog as soon as it is created instead of waiting for the fragment to start.
        return super.onCreateDialog(savedInstanceState)
            .also { dialog -> dialog.show() }
    }

    override fun onDestroyView() {
        // Cancels the work started in viewScope so that none of it touches the view after the view
        // is gone.
        viewScope?.cancel()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewScope = ContextScope(SupervisorJob() + Dispatchers.Main.immediate)

        (view as? ViewGroup)?.apply {
            removeView(progressView)
            progressView = null

            progressView = (layoutInflater.inflate(R.layout.progress_view, this, false))
                ?.also { pv -> pv.visibility = View.GONE }
            addView(progressView)
            progressView?.findViewById<TextView>(R.id.tvProgressPercent)
        }
        onBindView(view)
    }
}
