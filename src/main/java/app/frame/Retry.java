/*
 * Shared singleton GrabResult that handleState matches through equals to either relaunch or
 * cancel.
 */
package app.frame;

import com.google.gson.internal.r_2;

public final class Retry extends GrabResult {

    public static final Retry INSTANCE = new Retry();
}
