package app.viewmodel;

import java.util.Iterator;
import java.util.List;

public final class DiffDispatcher {
    public final List rules;
    public Object lastValue;

    public DiffDispatcher(List rules) {
        this.rules = rules;
    }

    /**
     * The last dispatched state; set to null so the next dispatch fires every rule again (a new
     * view gets the whole state).
     */
    public final Object getLastState() {
        return lastValue;
    }

    public final void setLastState(Object state) {
        lastValue = state;
    }

    /** dispatch under the name the screens' function references give it ("render"). */
    public final void render(Object data) {
        dispatch(data);
    }

    /** The last dispatched state under the name the screens clear it by (same as getLastState). */
    public final Object getPreviousState() {
        return lastValue;
    }

    public final void setPreviousState(Object state) {
        lastValue = state;
    }

    /**
     * Each rule fires on the first dispatch, then only when its comparator returns true for old
     * and new field values.
     */
    public final void dispatch(Object data) {
        Object previousValue = lastValue;
        for (Iterator i = rules.iterator(); i.hasNext(); ) {
            DiffRule rule = (DiffRule) i.next();
            Object newValue = rule.extractor.invoke(data);
            if (previousValue != null) {
                Object oldValue = rule.extractor.invoke(previousValue);
                if (!(Boolean) rule.comparator.invoke(oldValue, newValue)) {
                    continue;
                }
            }
            rule.consumer.invoke(newValue);
        }
        // Stored after all rules run, so every rule compares against the same previous object.
        lastValue = data;
    }
}
