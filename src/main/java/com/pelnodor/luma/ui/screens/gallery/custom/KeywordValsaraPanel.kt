/*
 * Combines a keyword list with a counter of selected keywords. The constructor inflates the
 * layout, attaches an adapter whose item taps go to onKeywordClicked, and routes the counter's
 * clear tap to clearKeywordsSelection. setValsaraKeywords is the way data gets in: it hands the
 * list to the adapter and sets the counter to the number of selected keywords.
 */
package com.pelnodor.luma.ui.screens.gallery.custom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.luma_touch.lumafusion.edu.R
import com.pelnodor.luma.domain.entity.storyblocks.ValsaraKeyword
import com.pelnodor.luma.domain.entity.storyblocks.getSelectedKeywords
import app.gallery.adapter.KeywordAdapter
import app.ui.binding.EditNotesBinding
import androidx.viewbinding.ViewBindings

class KeywordValsaraPanel : FrameLayout {

    private val binding: EditNotesBinding
    private val adapter: KeywordAdapter

    /** The keyword list's adapter as GalleryFragmentHandler reads it (a Java field: lateinit). */
    lateinit var keywordAdapter: KeywordAdapter

    /**
     * Both callbacks are read when the event fires, so assigning them after construction takes
     * effect.
     */
    var onKeywordClicked: (ValsaraKeyword) -> Unit = { }
    var clearKeywordsSelection: () -> Unit = { }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0) {
        val view = LayoutInflater.from(context).inflate(R.layout.keyword_valsara_panel, this, false)
        addView(view)
        val counterView = ViewBindings.findChildViewById<KeywordCounterView>(view, R.id.keywordCounterView)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.keywordCounterView)
            )
        val keywordsView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.rvKeywords)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.rvKeywords)
            )
        // the last argument tells which layout the shared binding holds
        binding = EditNotesBinding(view as ConstraintLayout, counterView, keywordsView, 3)
        adapter = KeywordAdapter { keyword ->
            onKeywordClicked(keyword)
        }
        keywordsView.adapter = adapter
        // keywordAdapter and adapter are the same instance, so changes made through either one
        // show in the list.
        keywordAdapter = adapter
        counterView.onClearCountClicked = {
            clearKeywordsSelection()
        }
    }

    fun setValsaraKeywords(keywords: List<ValsaraKeyword>) {
        adapter.setKeywords(keywords)
        (binding.firstView as KeywordCounterView).count = keywords.getSelectedKeywords().size
    }
}
