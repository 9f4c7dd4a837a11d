/*
 * Routes each media selection to the preview area of a project fragment. An empty selection starts
 * a player-preview coroutine once the fragment is started, and video and audio go to
 * showVideoPreview. Image, title and transition selections either add a new preview fragment into
 * R.id.layPlayerPreview or refresh the one already there. Reuse depends on the tag of the fragment
 * in that container, and for titles and transitions on its type as well. Afterwards the play/pause
 * control is enabled for any non-empty selection, unless the view state records that a preview was
 * opened.
 */
package app.preview3

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import app.editor3.AudioSelection
import app.editor3.EmptySelection
import app.editor3.ImageSelection
import app.editor3.MediaSelection
import app.editor3.TitleSelection
import app.editor3.TransitionSelection
import app.editor3.VideoSelection
import app.player.ui.ImagePreviewFragment
import app.player.ui2.TitlePreviewFragment
import app.player5.TransitionPreviewFragment
import app.player4.copy
import com.luma_touch.lumafusion.edu.R

/**
 * Implements a function type, so an instance is called directly with a selection; all mutable
 * state lives in the owner's view model and child fragment manager.
 */
internal class PreviewStateHandler(val owner: ProjectFragment) : (MediaSelection) -> Unit {
    override fun invoke(previewState: MediaSelection) {
        when {
            // Matched by equality against the singleton instance; launchWhenStarted defers the
            // coroutine until the owner is at least started.
            previewState == EmptySelection.INSTANCE ->
                owner.lifecycleScope.launchWhenStarted { app.preview3.PlayerPreviewCoroutine(owner, null).invokeSuspend(Unit) }
            // Every non-empty branch first reports the selection to the view model and turns
            // preview mode off before showing anything.
            previewState is VideoSelection -> {
                owner.projectViewModel.onPreviewSelected()
                owner.projectViewModel.setPreviewMode(false)
                owner.showVideoPreview(previewState.video)
            }
            // Audio goes through the same showVideoPreview call as video.
            previewState is AudioSelection -> {
                owner.projectViewModel.onPreviewSelected()
                owner.projectViewModel.setPreviewMode(false)
                owner.showVideoPreview(previewState.audio)
            }
            previewState is ImageSelection -> {
                owner.projectViewModel.onPreviewSelected()
                owner.projectViewModel.setPreviewMode(false)
                val currentPlayerFragment = owner.childFragmentManager.findFragmentById(R.id.layPlayerPreview)
                val currentTag = currentPlayerFragment?.tag
                // The fragment is reused only when the one in the container is tagged "a0"; an
                // empty container (null tag) or any other tag means a new ImagePreviewFragment is
                // added.
                val needInitImagePreviewFragment = currentTag != "a0"
                if (needInitImagePreviewFragment) {
                    owner.childFragmentManager.beginTransaction().apply {
                        // hidePreview runs only when the container already holds a fragment, and
                        // before the add, so an empty container is never hidden.
                        if (currentTag != null)
                            owner.hidePreview()
                        add(
                            R.id.layPlayerPreview,
                            ImagePreviewFragment().apply {
                                arguments = Bundle().apply {
                                    putSerializable(
                                        "ImagePreviewFragment.ARG_GALLERY_IMAGE_MODEL",
                                        previewState.image
                                    )
                                }
                            },
                            "a0"
                        )

                        // The back stack entry uses the same name as the tag, and
                        // commitAllowingStateLoss lets the commit go through even after the
                        // owner's state was saved, in which case the change can be lost on
                        // restore.
                        addToBackStack("a0")
                        commitAllowingStateLoss()
                    }
                } else {
                    (currentPlayerFragment as ImagePreviewFragment).apply {
                        // On reuse the arguments are replaced too, so they match the image that
                        // loadImage now shows.
                        arguments = Bundle().apply {
                            putSerializable(
                                "ImagePreviewFragment.ARG_GALLERY_IMAGE_MODEL",
                                previewState.image
                            )
                        }
                        loadImage(previewState.image)
                    }

                }
            }
            previewState is TitleSelection -> {
                owner.projectViewModel.onPreviewSelected()
                owner.projectViewModel.setPreviewMode(false)
                val currentPlayerFragment = owner.childFragmentManager.findFragmentById(R.id.layPlayerPreview)
                val currentTag = currentPlayerFragment?.tag
                // Builds a new title whose model holds a new list of layers, each made by
                // sealedCopy, so the fragment gets this copy rather than previewState.title
                // itself.
                val title = previewState.title.run {
                    copy(
                        titleModel = titleModel.run {
                            copy(
                                titleLayers = titleModel.titleLayers.map { it.sealedCopy() })
                        }
                    )
                }
                // Both the tag "z" and the type must match for reuse; for example, a
                // TransitionPreviewFragment tagged "z" fails the type test, so a new
                // TitlePreviewFragment is added.
                val needInitTitlePreviewFragment =
                    currentTag != "z" || currentPlayerFragment !is TitlePreviewFragment
                if (needInitTitlePreviewFragment) {
                    owner.childFragmentManager.beginTransaction().apply {
                        if (currentTag != null)
                            owner.hidePreview()
                        add(
                            R.id.layPlayerPreview,
                            TitlePreviewFragment().apply {
                                arguments = Bundle().apply {
                                    putSerializable(
                                        "TitlePreviewFragment.ARG_GALLERY_IMAGE_MODEL",
                                        title
                                    )
                                }
                            },
                            "z"
                        )
                        addToBackStack("z")
                        commitAllowingStateLoss()
                    }
                } else {
                    (currentPlayerFragment as TitlePreviewFragment).apply {
                        arguments = Bundle().apply {
                            putSerializable(
                                "TitlePreviewFragment.ARG_GALLERY_IMAGE_MODEL",
                                title
                            )
                        }
                        loadTitlePreview(title)
                    }

                }
            }
            previewState is TransitionSelection -> {
                owner.projectViewModel.onPreviewSelected()
                owner.projectViewModel.setPreviewMode(false)
                val currentPlayerFragment = owner.childFragmentManager.findFragmentById(R.id.layPlayerPreview)
                val currentTag = currentPlayerFragment?.tag
                // The tag "z" is shared with title previews, so the type test is what tells the
                // two apart.
                val needInitTransitionFragment =
                    currentTag != "z" || currentPlayerFragment !is TransitionPreviewFragment
                if (needInitTransitionFragment) {
                    owner.childFragmentManager.beginTransaction().apply {
                        if (currentTag != null)
                            owner.hidePreview()
                        add(
                            R.id.layPlayerPreview,
                            TransitionPreviewFragment().apply {
                                arguments = Bundle().apply {
                                    putInt(
                                        "TransitionPlayerFragment.TRANSITION_EFFECT_ID",
                                        previewState.transitionEffectId
                                    )
                                    // The duration goes in as a Long next to the Int effect id;
                                    // the reuse path below writes the same two keys.
                                    putLong(
                                        "TransitionPlayerFragment.DURATION_MS",
                                        previewState.durationMs
                                    )
                                }
                            },
                            "z"
                        )
                        addToBackStack("z")
                        commitAllowingStateLoss()
                    }
                } else {
                    (currentPlayerFragment as TransitionPreviewFragment).apply {
                        arguments = Bundle().apply {
                            putInt(
                                "TransitionPlayerFragment.TRANSITION_EFFECT_ID",
                                previewState.transitionEffectId
                            )
                            putLong(
                                "TransitionPlayerFragment.DURATION_MS",
                                previewState.durationMs
                            )
                        }
                        // On reuse the new effect and duration are applied directly instead of
                        // adding another fragment.
                        applyTransitionEffect(
                            previewState.transitionEffectId,
                            previewState.durationMs
                        )
                    }
                }
            }
        }
        // Runs after every branch, including an empty selection or a type not matched above; once
        // previewWasOpened is set, the play/pause flag is left unchanged.
        if (!owner.projectViewModel.currentValue.previewWasOpened)
            owner.projectViewModel.setViewState(
                owner.projectViewModel.currentValue.copy(isPlayPauseControlEnabled = previewState != EmptySelection.INSTANCE)
            )
    }
}
