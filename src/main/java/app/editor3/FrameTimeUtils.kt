package app.editor3

import app.async.AsyncUtils

/** The frame-time helpers the editor's inserts call as FrameTimeUtils.adjustForFrameRate. */
typealias FrameTimeUtils = AsyncUtils
