package com.pelnodor.luma.domain.entity

/** Whether the app runs on a ChromeOS device (some codecs and folders differ there). */
class ChromeOSDevice(private val chromeOs: Boolean) {
    fun isChromeOs(): Boolean = chromeOs
}
