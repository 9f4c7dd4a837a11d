/*
 * Exception with a fixed format-error message that can wrap the underlying cause.
 */
package com.pelnodor.luma.domain.exception

class InvalidLumaProjectFormatException(cause: Throwable? = null) : Exception("Invalid LumaFusion package format!", cause)
