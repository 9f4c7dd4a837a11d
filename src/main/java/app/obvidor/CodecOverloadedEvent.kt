package app.obvidor

import com.pelnodor.luma.domain.entity.MediaAsset

/**
 * Sent by VeldaDexViewModel when grabbing a frame of [video] failed because the codec was busy (after
 * it has asked for a reload and waited): the frame is to be grabbed again.
 */
class CodecOverloadedEvent(val video: MediaAsset.Video)
