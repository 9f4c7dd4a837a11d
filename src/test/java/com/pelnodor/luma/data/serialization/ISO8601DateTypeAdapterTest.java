/*
 * Checks ISO8601DateTypeAdapter through a Gson that uses it for Date. Writing gives a UTC string
 * in whole seconds, and reading it back restores the time without its milliseconds. A JSON object
 * in place of a string fails with JsonParseException.
 */
package com.pelnodor.luma.data.serialization;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;
import java.util.Date;
import org.junit.Test;

public class ISO8601DateTypeAdapterTest {
    private final Gson gson = new GsonBuilder()
            .registerTypeAdapter(Date.class, new ISO8601DateTypeAdapter())
            .create();

    @Test
    public void datesAreWrittenInUtcWholeSecondsAndReadBack() {
        Date date = new Date(1_700_000_000_123L);
        String json = gson.toJson(date, Date.class);
        assertEquals("\"2023-11-14T22:13:20Z\"", json);
        // The 123 ms are lost on writing, so the time read back ends in 000.
        assertEquals(1_700_000_000_000L, gson.fromJson(json, Date.class).getTime());
    }

    @Test
    public void aDateThatIsNotAStringIsRefused() {
        assertThrows(JsonParseException.class, () -> gson.fromJson("{\"t\":1}", Date.class));
    }
}
