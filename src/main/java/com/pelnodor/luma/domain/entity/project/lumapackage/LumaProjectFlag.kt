/*
 * Defines project flags as Int constants, each a distinct power of two, so several can be combined
 * with or; for example, SUB_COMP or AUTO_FPS gives 1 or 4 = 5.
 */
package com.pelnodor.luma.domain.entity.project.lumapackage

import androidx.annotation.IntDef

/**
 * flag = true lets lint accept such or-combined values wherever this annotation is used.
 */
@IntDef(flag = true, value = [
  LumaProjectFlag.NONE,
  LumaProjectFlag.SUB_COMP,
  LumaProjectFlag.AUTO_ASPECT,
  LumaProjectFlag.AUTO_FPS,
  LumaProjectFlag.AUTO_COLOR_SPACE,
  LumaProjectFlag.AUTO_MULTICAM_ASSET,
  LumaProjectFlag.AUTO_MULTICAM_CLIP
])
@Retention(AnnotationRetention.SOURCE)
annotation class LumaProjectFlag {

  companion object {
    const val NONE = 0
    const val SUB_COMP = 1
    const val AUTO_ASPECT = 1 shl 1
    const val AUTO_FPS = 1 shl 2
    const val AUTO_COLOR_SPACE = 1 shl 3
    const val AUTO_MULTICAM_ASSET = 1 shl 4
    const val AUTO_MULTICAM_CLIP = 1 shl 5
  }
}
