/*
 * Whether an OAuth flow is for importing or for exporting.
 */
package app.common;

public enum OAuthTarget {
   Import,
   Export
}
