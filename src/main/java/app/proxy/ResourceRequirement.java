/*
 * Two-valued marker that tells whether a resource is Required or not needed (None).
 */
package app.proxy;

public enum ResourceRequirement {
   Required,
   None
}
