/*
 * Reports whether an upload succeeded, along with the exception when one was kept.
 */
package com.pelnodor.luma.domain.entity

data class AWSUploadResult(
    val isSuccess: Boolean,
    val error: Exception?
)
