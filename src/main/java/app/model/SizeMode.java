/*
 * Two sizing choices, Small and Extended, with no data of their own.
 */
package app.model;

public enum SizeMode {
    Small, Extended
}
