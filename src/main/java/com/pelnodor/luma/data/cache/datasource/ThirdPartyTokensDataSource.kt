/*
 * Reads and writes OAuth tokens for seven services in one SharedPreferences instance, and
 * implements each per-service token interface so that every caller sees only its own service. Each
 * service has its own access key, and all but Vimeo also have a refresh getter. Reads return null
 * when a key is missing. Every write opens a new editor and ends with apply(), which updates the
 * in-memory values at once and writes to disk later.
 */
package com.pelnodor.luma.data.cache.datasource

import android.content.SharedPreferences

/**
 * The OAuth tokens of the cloud and video-host accounts, kept in the given preferences under one
 * access and one refresh key per service. Clearing removes both keys.
 */
class ThirdPartyTokensDataSource(
    private val preferences: SharedPreferences,
) : IBoxTokensDataSource, IDropboxTokensDataSource, IOneDriveTokensDataSource,
    IGoogleDriveTokensDataSource, IGooglePhotosTokensDataSource, IYoutubeTokensDataSource, IVimeoTokensDataSource {

    /**
     * getString with a null default returns null for a missing key, which the interfaces treat as
     * signed out.
     */
    override fun getBoxAccessToken(): String? = preferences.getString(KEY_BOX_ACCESS, null)

    /**
     * Replaces only the access key and leaves any stored refresh token as it was.
     */
    override fun setBoxAccessToken(token: String) {
        // apply() returns at once and reports no error. The disk write happens in the background,
        // so a process kill before it finishes can lose the value.
        preferences.edit().putString(KEY_BOX_ACCESS, token).apply()
    }

    /**
     * Stays null after setBoxAccessToken alone, because only saveBoxTokens writes the refresh key.
     */
    override fun getBoxRefreshToken(): String? = preferences.getString(KEY_BOX_REFRESH, null)

    /**
     * Both keys go through one editor and one apply, so a reader never sees the new access token
     * paired with the old refresh token.
     */
    override fun saveBoxTokens(accessToken: String, refreshToken: String) {
        preferences.edit().putString(KEY_BOX_ACCESS, accessToken).putString(KEY_BOX_REFRESH, refreshToken).apply()
    }

    /**
     * Removing keys that are not there has no effect, so clearing twice or while signed out is
     * harmless.
     */
    override fun clearBoxTokens() {
        preferences.edit().remove(KEY_BOX_ACCESS).remove(KEY_BOX_REFRESH).apply()
    }

    /**
     * The Dropbox, OneDrive, Google Drive, Google Photos and YouTube groups below follow the same
     * get, set, save and clear pattern as Box, each with its own keys.
     */
    override fun getDropboxAccessToken(): String? = preferences.getString(KEY_DROPBOX_ACCESS, null)

    override fun setDropboxAccessToken(token: String) {
        preferences.edit().putString(KEY_DROPBOX_ACCESS, token).apply()
    }

    override fun getDropboxRefreshToken(): String? = preferences.getString(KEY_DROPBOX_REFRESH, null)

    override fun saveDropboxTokens(accessToken: String, refreshToken: String) {
        preferences.edit().putString(KEY_DROPBOX_ACCESS, accessToken).putString(KEY_DROPBOX_REFRESH, refreshToken).apply()
    }

    override fun clearDropboxTokens() {
        preferences.edit().remove(KEY_DROPBOX_ACCESS).remove(KEY_DROPBOX_REFRESH).apply()
    }

    override fun getOneDriveAccessToken(): String? = preferences.getString(KEY_ONE_DRIVE_ACCESS, null)

    override fun setOneDriveAccessToken(token: String) {
        preferences.edit().putString(KEY_ONE_DRIVE_ACCESS, token).apply()
    }

    override fun getOneDriveRefreshToken(): String? = preferences.getString(KEY_ONE_DRIVE_REFRESH, null)

    override fun saveOneDriveTokens(accessToken: String, refreshToken: String) {
        preferences.edit().putString(KEY_ONE_DRIVE_ACCESS, accessToken).putString(KEY_ONE_DRIVE_REFRESH, refreshToken).apply()
    }

    override fun clearOneDriveTokens() {
        preferences.edit().remove(KEY_ONE_DRIVE_ACCESS).remove(KEY_ONE_DRIVE_REFRESH).apply()
    }

    override fun getGoogleDriveAccessToken(): String? = preferences.getString(KEY_GOOGLE_DRIVE_ACCESS, null)

    override fun setGoogleDriveAccessToken(token: String) {
        preferences.edit().putString(KEY_GOOGLE_DRIVE_ACCESS, token).apply()
    }

    override fun getGoogleDriveRefreshToken(): String? = preferences.getString(KEY_GOOGLE_DRIVE_REFRESH, null)

    override fun saveGoogleDriveTokens(accessToken: String, refreshToken: String) {
        preferences.edit().putString(KEY_GOOGLE_DRIVE_ACCESS, accessToken).putString(KEY_GOOGLE_DRIVE_REFRESH, refreshToken).apply()
    }

    override fun clearGoogleDriveTokens() {
        preferences.edit().remove(KEY_GOOGLE_DRIVE_ACCESS).remove(KEY_GOOGLE_DRIVE_REFRESH).apply()
    }

    override fun getGooglePhotoAccessToken(): String? = preferences.getString(KEY_GOOGLE_PHOTOS_ACCESS, null)

    override fun setGooglePhotoAccessToken(token: String) {
        preferences.edit().putString(KEY_GOOGLE_PHOTOS_ACCESS, token).apply()
    }

    override fun getGooglePhotoRefreshToken(): String? = preferences.getString(KEY_GOOGLE_PHOTOS_REFRESH, null)

    override fun saveGooglePhotoTokens(accessToken: String, refreshToken: String) {
        preferences.edit().putString(KEY_GOOGLE_PHOTOS_ACCESS, accessToken).putString(KEY_GOOGLE_PHOTOS_REFRESH, refreshToken).apply()
    }

    override fun clearGooglePhotoTokens() {
        preferences.edit().remove(KEY_GOOGLE_PHOTOS_ACCESS).remove(KEY_GOOGLE_PHOTOS_REFRESH).apply()
    }

    override fun getYouTubeAccessToken(): String? = preferences.getString(KEY_YOUTUBE_ACCESS, null)

    override fun setYouTubeAccessToken(token: String) {
        preferences.edit().putString(KEY_YOUTUBE_ACCESS, token).apply()
    }

    override fun getYouTubeRefreshToken(): String? = preferences.getString(KEY_YOUTUBE_REFRESH, null)

    override fun saveYoutubeTokens(accessToken: String, refreshToken: String) {
        preferences.edit().putString(KEY_YOUTUBE_ACCESS, accessToken).putString(KEY_YOUTUBE_REFRESH, refreshToken).apply()
    }

    override fun clearYouTubeTokens() {
        preferences.edit().remove(KEY_YOUTUBE_ACCESS).remove(KEY_YOUTUBE_REFRESH).apply()
    }

    /**
     * Vimeo has only an access token to set and read; there is no refresh getter or saver.
     */
    override fun getVimeoAccessToken(): String? = preferences.getString(KEY_VIMEO_ACCESS, null)

    override fun setVimeoAccessToken(token: String) {
        preferences.edit().putString(KEY_VIMEO_ACCESS, token).apply()
    }

    override fun clearVimeoTokens() {
        preferences.edit().remove(KEY_VIMEO_ACCESS).remove(KEY_VIMEO_REFRESH).apply()
    }

    /**
     * These strings are the stored key names. Renaming one leaves the values saved under the old
     * name unread, so existing sign-ins would seem signed out.
     */
    private companion object {
        /**
         * Each service has its own pair of keys, so clearing one service never touches another's
         * tokens.
         */
        const val KEY_BOX_ACCESS = "box_access_token"
        const val KEY_BOX_REFRESH = "box_refresh_token"
        const val KEY_DROPBOX_ACCESS = "dropbox_access_token"
        const val KEY_DROPBOX_REFRESH = "dropbox_refresh_token"
        const val KEY_ONE_DRIVE_ACCESS = "one_drive_access_token"
        const val KEY_ONE_DRIVE_REFRESH = "one_drive_refresh_token"
        const val KEY_GOOGLE_DRIVE_ACCESS = "google_drive_access_token"
        const val KEY_GOOGLE_DRIVE_REFRESH = "google_drive_refresh_token"
        const val KEY_GOOGLE_PHOTOS_ACCESS = "google_photos_access_token"
        const val KEY_GOOGLE_PHOTOS_REFRESH = "google_photos_refresh_token"
        const val KEY_YOUTUBE_ACCESS = "youtube_access_token"
        const val KEY_YOUTUBE_REFRESH = "youtube_refresh_token"
        const val KEY_VIMEO_ACCESS = "vimeo_access_token"
        const val KEY_VIMEO_REFRESH = "vimeo_refresh_token"
    }
}
