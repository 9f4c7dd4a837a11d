package com.pelnodor.luma.domain.entity.project.lumapackage

/**
 * The parameter values of one effect in the project package, by parameter name (for example
 * "epBlendWithOriginal"); each value may carry key frames.
 */
class ParmValues : LinkedHashMap<String, SpryParmValue<*>>()
