/*
 * Holds two fixed lists of category names, one for video and one for audio, each built once by
 * ListFactory.listOf when the class is first used and then shared as static constants. The class
 * is abstract and only holds data, so the lists are read directly from the class and never through
 * an instance.
 */
package app.media4;

import app.media2.ListFactory;

import java.util.List;

abstract public class StockCategories {

    /**
     * Forty video names, sorted by their text as written, so the entries that start with digits,
     * "4th Of July - Tt" and "9 To 5: The Business Collection", come first. Suffixes such as " -
     * Tt" and " - Hoopla" are part of the strings, and any edit changes exactly what callers
     * receive. Keep the alphabetical order when adding an entry so the list stays easy to scan and
     * to compare with the audio list.
     */
    public static final List<String> videoCategories = ListFactory.listOf(new String[]{
            "4th Of July - Tt",
            "9 To 5: The Business Collection",
            "Abstract Motion Backgrounds",
            "Back To School",
            "Best Timelapses",
            "Calm",
            "Celebrate",
            "City Skyline - Hoopla",
            "Coronavirus: Life In A Pandemic",
            "Countdown To Spring",
            "Drone Footage",
            "Eat, Drink And Be Merry",
            "Fall Foliage",
            "Flower - Tt",
            "Halloween",
            "Health Care",
            "Holiday Shopping",
            "Landmark Footage",
            "Life At Home",
            "Mindfulness And Tranquility",
            "Mountains - Hoopla",
            "Musicians - Tt",
            "Nature Documentary",
            "Out Of This World",
            "Outdoor Recreation",
            "People Talking",
            "Picnic - Tt",
            "Planet Earth",
            "Science And Tech Mbs",
            "Sea Creatures",
            "Summer",
            "The Feeling Of Peace",
            "The Feeling Of Wonder",
            "The Future Of Creativity",
            "Tracking Shots - Tt",
            "Transportation - Hoopla",
            "Video Conferencing Backgrounds",
            "Wanderlust",
            "Winter",
            "Winter Holidays"
    });

    /**
     * Forty audio names, also in alphabetical order by their text as written. "Halloween" and
     * "Wanderlust" appear in both lists, so a name alone does not tell whether it came from the
     * video or the audio list. Suffixes such as "-mbf", " - Homepage" and " Sfx" are part of the
     * stored text, and "Sport Sfx" sorts before "Sports And Fitness-mbf" because the space comes
     * before the letter s.
     */
    public static final List<String> audioCategories = ListFactory.listOf(new String[]{
            "Ab Holiday",
            "Action/sport",
            "Blissful Music",
            "Classical",
            "Country Nights",
            "Cozy Coffee Shop",
            "Dark Music",
            "Dinner Party Jazz",
            "Electro Pop",
            "Empowering Music",
            "Epic And Beautiful",
            "Epic Battle Music",
            "Epic Gaming",
            "Exercise Music",
            "Halloween",
            "Heroic Theme Music",
            "Hip Hop Instrumental",
            "Holiday Sfx",
            "Hype Music",
            "Inspiring Tracks",
            "Intro-mbf",
            "Latin Dance",
            "Lofi - Homepage",
            "Movie Trailers",
            "Music For Explainer Videos",
            "Piano In The Background",
            "Podcast Soundboard",
            "Promo Music - 15 Secs",
            "Relaxing Guitar Music",
            "Sport Sfx",
            "Sports And Fitness-mbf",
            "Summer Sfx",
            "Suspense - Homepage",
            "The Holidays",
            "Trap - Homepage",
            "Under The Sea",
            "Wanderlust",
            "Weddings",
            "Wild",
            "Zen"
    });
}
