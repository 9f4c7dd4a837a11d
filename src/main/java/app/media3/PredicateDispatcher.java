/*
 * Adapts a Kotlin Function1 to java.util.function.Predicate, with id choosing how test() evaluates
 * it. Ids 11 to 15 hand the function and the argument to one of five Project helpers. Every other
 * id calls the function directly and unboxes its Boolean result, and that includes ids above 27
 * and negative ids.
 */
package app.media3;

import app.playback4.AudioPlayerController;
import com.pelnodor.luma.domain.entity.Project;
import kotlin.jvm.functions.Function1;

import java.util.function.Predicate;

public final class PredicateDispatcher implements Predicate<Object> {
    /**
     * Fixed at construction; it chooses the branch in test() but never changes the function.
     */
    public final int id;
    public final Function1 function;

    public PredicateDispatcher(int id, Function1 function) {
        this.id = id;
        this.function = function;
    }

    @Override
    public final boolean test(Object obj) {
        int i = this.id;
        Function1 function1 = this.function;
        switch (i) {
            case 0:
                return ((Boolean) function1.invoke(obj)).booleanValue();
            case 1:
                return ((Boolean) function1.invoke(obj)).booleanValue();
            case 2:
                return ((Boolean) function1.invoke(obj)).booleanValue();
            case 3:
                return ((Boolean) function1.invoke(obj)).booleanValue();
            case 4:
                return ((Boolean) function1.invoke(obj)).booleanValue();
            case 5:
                return ((Boolean) function1.invoke(obj)).booleanValue();
            case 6:
                return ((Boolean) function1.invoke(obj)).booleanValue();
            case 7:
                return ((Boolean) function1.invoke(obj)).booleanValue();
            case 8:
                return ((Boolean) function1.invoke(obj)).booleanValue();
            case 9:
                return ((Boolean) function1.invoke(obj)).booleanValue();
            case 10:
                return ((Boolean) function1.invoke(obj)).booleanValue();
            case 11:
                // Ids 11 to 15 pass the function itself to a Project helper, so the helper decides
                // how the function's result turns into the answer.
                return Project.testTransitionReAddTrack(function1, obj);
            case 12:
                return Project.testEmptyTrackForAdd(function1, obj);
            case 13:
                return Project.testEmptyTrackForDelete(function1, obj);
            case 14:
                return Project.testEmptyTrackForRemoval(function1, obj);
            case 15:
                return Project.testRemoveTransition(function1, obj);
            case 16:
                return ((Boolean) function1.invoke(obj)).booleanValue();
            case 17:
                return ((Boolean) function1.invoke(obj)).booleanValue();
            case 18:
                return ((Boolean) function1.invoke(obj)).booleanValue();
            case 19:
                return ((Boolean) function1.invoke(obj)).booleanValue();
            case 20:
                return ((Boolean) function1.invoke(obj)).booleanValue();
            case 21:
                return ((Boolean) function1.invoke(obj)).booleanValue();
            case 22:
                return ((Boolean) function1.invoke(obj)).booleanValue();
            case 23: {
                int i2 = AudioPlayerController.NO_TRACK_ID;
                return ((Boolean) function1.invoke(obj)).booleanValue();
            }
            case 24:
                return ((Boolean) function1.invoke(obj)).booleanValue();
            case 25:
                return ((Boolean) function1.invoke(obj)).booleanValue();
            case 26:
                return ((Boolean) function1.invoke(obj)).booleanValue();
            case 27:
                return ((Boolean) function1.invoke(obj)).booleanValue();
            // Ids that are not listed still test by calling the function, so an unexpected id
            // never fails on its own.
            default:
                return ((Boolean) function1.invoke(obj)).booleanValue();
        }
    }
}
