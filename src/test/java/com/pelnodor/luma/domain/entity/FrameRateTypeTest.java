/*
 * Exercises FrameRateType's companion lookups. fromValue maps a measured fps to a listed rate,
 * fromId maps a stored id, and getList gives the choices. Each result is checked with assertSame
 * against a singleton INSTANCE, so rates are compared by identity.
 */
package com.pelnodor.luma.domain.entity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import java.util.List;
import org.junit.Test;

/** The project frame-rate rules that saved projects and imported clips rest on. */
public class FrameRateTypeTest {
    private static FrameRateType fromValue(float fps) {
        return FrameRateType.Companion.fromValue(fps);
    }

    @Test
    public void aClipRateIsTakenAsTheListedRateItRoundsTo() {
        assertSame(FrameRateType.FrameRate2997.INSTANCE, fromValue(29.97f));
        // A probed NTSC rate with float noise is rounded to three places first.
        assertSame(FrameRateType.FrameRate2398.INSTANCE, fromValue(23.9760003f));
        assertSame(FrameRateType.FrameRate5994.INSTANCE, fromValue(59.94f));
    }

    @Test
    public void anUnlistedRateBecomesTheNearestListedRate() {
        // 31 goes to 30 and 55 goes to 59.94. 300 and 1000 both give 240 and 1 gives 18, so those
        // act as the top and bottom of the list.
        assertSame(FrameRateType.FrameRate30.INSTANCE, fromValue(31f));
        assertSame(FrameRateType.FrameRate5994.INSTANCE, fromValue(55f));
        assertSame(FrameRateType.FrameRate240.INSTANCE, fromValue(300f));
        assertSame(FrameRateType.FrameRate240.INSTANCE, fromValue(1000f));
        assertSame(FrameRateType.FrameRate18.INSTANCE, fromValue(1f));
    }

    @Test
    public void aStoredIdGivesItsRateAndAnUnknownIdTheAutomaticSetting() {
        // Id 4 gives 25 fps, while ids 99 and 0 both give BasedOnFirstVideoClipAdded.
        assertSame(FrameRateType.FrameRate25.INSTANCE, FrameRateType.Companion.fromId(4));
        assertSame(FrameRateType.BasedOnFirstVideoClipAdded.INSTANCE, FrameRateType.Companion.fromId(99));
        assertSame(FrameRateType.BasedOnFirstVideoClipAdded.INSTANCE, FrameRateType.Companion.fromId(0));
    }

    @Test
    public void theChoiceListIsInIdOrderAndLeavesOutTheAutomaticSettingWhenAsked() {
        List<FrameRateType> all = FrameRateType.Companion.getList(true);
        List<FrameRateType> fixed = FrameRateType.Companion.getList(false);
        // 13 entries with the automatic setting and 12 without. Since it is entry 0 and the ids
        // rise by exactly one, leaving it out keeps the fixed rates in the same order.
        assertEquals(13, all.size());
        assertSame(FrameRateType.BasedOnFirstVideoClipAdded.INSTANCE, all.get(0));
        assertEquals(12, fixed.size());
        assertFalse(fixed.contains(FrameRateType.BasedOnFirstVideoClipAdded.INSTANCE));
        // Starting at 1 lets each entry be compared with the one before it.
        for (int i = 1; i < all.size(); i++) {
            assertEquals(all.get(i - 1).getId() + 1, all.get(i).getId());
        }
    }
}
