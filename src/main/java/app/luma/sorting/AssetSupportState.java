/*
 * Four support states; TrackTypeStateMap gives case numbers to the last three by ordinal and
 * leaves Supported at 0.
 */
package app.luma.sorting;

public enum AssetSupportState {
   Supported,
   ProxyRequired,
   DownloadRequired,
   Unsupported;


}
