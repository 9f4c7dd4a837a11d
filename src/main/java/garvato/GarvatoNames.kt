package garvato

import app.model.transform.TransformationState
import com.pelnodor.luma.domain.entity.veldadex.VeldaDex
import app.model.transform.copy as copyState

/** The size-position gesture handlers' copy of a clip's transformation state with a new size and position. */
fun TransformationState.copy(sizePosition: VeldaDex.SizePosition): TransformationState = copyState(sizePosition = sizePosition)
