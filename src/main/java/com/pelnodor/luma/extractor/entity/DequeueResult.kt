/*
 * Fields returned together by the native output dequeue, including the buffer id used to fetch and
 * release it.
 */
package com.pelnodor.luma.extractor.entity

internal data class DequeueResult(
    val offset: Int,
    val size: Int,
    val presentationTimeUs: Long,
    val flags: Int,
    val outBufferId: Int,
)
