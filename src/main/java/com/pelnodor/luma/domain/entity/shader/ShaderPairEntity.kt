package com.pelnodor.luma.domain.entity.shader

/** The GLSL sources of one shader program. */
data class ShaderPairEntity(
    val vertexShaderCode: String,
    val fragmentShaderCode: String,
)
