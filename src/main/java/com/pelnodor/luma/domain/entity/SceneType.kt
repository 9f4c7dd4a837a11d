/*
 * Six scene kinds keyed by numeric id; any unknown id falls back to Scene1.
 */
package com.pelnodor.luma.domain.entity

enum class SceneType(val id: Int) {
    Scene1(1),
    Scene2(2),
    Scene3(3),
    Scene4(4),
    Scene5(5),
    Scene6(6);

    companion object {
        fun fromId(id: Int) = values().firstOrNull { value -> value.id == id } ?: Scene1
    }
}
