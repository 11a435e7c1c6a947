/*
 * Filters config lists by id: test matches an object whose mId equals the given id, reading it as
 * a SleepTimerConfig when classId is 0 and as a CountdownTimerConfig for any other classId.
 */
package com.solvobex.alarmclock.sleep;

import com.solvobex.alarmclock.timer.CountdownTimerConfig;

import java.util.function.Predicate;

public final class ConfigIdPredicate implements Predicate {
    public final int mId;
    public final int classId;

    public ConfigIdPredicate(int id, int classId) {
        this.classId = classId;
        this.mId = id;
    }

    @Override
    public final boolean test(Object obj) {
        // The object must be the type that classId selects, or the cast throws ClassCastException.
        switch (classId) {
            case 0:
                if (((SleepTimerConfig) obj).mId != this.mId) {
                    return false;
                }
                return true;
            default:
                if (((CountdownTimerConfig) obj).mId != this.mId) {
                    return false;
                }
                return true;
        }
    }
}
