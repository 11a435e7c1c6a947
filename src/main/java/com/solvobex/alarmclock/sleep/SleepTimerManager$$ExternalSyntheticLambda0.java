package com.solvobex.alarmclock.sleep;

import com.solvobex.alarmclock.timer.CountdownTimerConfig;

import java.util.function.Predicate;

/**
 * Id-matching predicate. Class id 0 tests SleepTimerConfig; any other value tests
 * CountdownTimerConfig.
 */
public final /* synthetic */ class SleepTimerManager$$ExternalSyntheticLambda0 implements Predicate {
    public final /* synthetic */ int f$0;
    public final /* synthetic */ int $r8$classId;

    public /* synthetic */ SleepTimerManager$$ExternalSyntheticLambda0(int id, int classId) {
        this.$r8$classId = classId;
        this.f$0 = id;
    }

    @Override
    public final boolean test(Object obj) {
        // Elements must be of the type selected by the class id, or the cast throws
        // ClassCastException.
        switch ($r8$classId) {
            case 0:
                if (((SleepTimerConfig) obj).mId != this.f$0) {
                    return false;
                }
                return true;
            default:
                if (((CountdownTimerConfig) obj).mId != this.f$0) {
                    return false;
                }
                return true;
        }
    }
}
