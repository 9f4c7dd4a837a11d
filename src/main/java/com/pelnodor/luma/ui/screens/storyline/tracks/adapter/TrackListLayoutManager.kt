/*
 * A horizontal, non-reversed LinearLayoutManager built without a Context; its onLayoutCompleted
 * only calls the parent.
 */
package com.pelnodor.luma.ui.screens.storyline.tracks.adapter

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class TrackListLayoutManager : LinearLayoutManager(null, RecyclerView.HORIZONTAL, false) {
    override fun onLayoutCompleted(state: RecyclerView.State) {
        super.onLayoutCompleted(state)
    }
}
