/*
 * Callback that receives true or false whenever the loading state changes.
 */
package app.common;

public interface LoadingListener {
   void onLoadingChanged(boolean loading);
}
