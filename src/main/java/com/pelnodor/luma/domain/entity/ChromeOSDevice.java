package com.pelnodor.luma.domain.entity;

/**
 * Whether the app runs on a Chrome OS device; LumaApp binds one instance into the app component.
 */
public final class ChromeOSDevice {
    private final boolean isChromeOs;

    public ChromeOSDevice(boolean isChromeOs) {
        this.isChromeOs = isChromeOs;
    }

    public final boolean isChromeOs() {
        return this.isChromeOs;
    }
}
