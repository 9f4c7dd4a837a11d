/*
 * Shared singleton GrabResult; handleState has no branch for it, so it changes nothing.
 */
package app.frame;

import com.google.gson.internal.r_2;

public final class Idle extends GrabResult {

    public static final Idle INSTANCE = new Idle();
}
