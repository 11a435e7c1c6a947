package com.solvobex.alarmclock.provider;

/**
 * The sound and label settings of an alarm. NO_RINGTONE stands in a sound column for "no
 * sound", for alarms as for countdown timers.
 */
public interface ClockContract$AlarmSettingColumns {
    String NO_RINGTONE = "silent";

    String LABEL = "label";
    String VIBRATE = "vibrate";
    /** The sound's URI; null for the system's default alarm sound. */
    String RINGTONE = "ringtone";
    String RINGTONE_NAME = "ringtone_name";
    /** -1 leaves the alarm volume as it is. */
    String VOLUME = "volume";
    String INCREASING_VOLUME = "increasing_volume";
    /** Shuffles a list of songs. */
    String RANDOM = "random";
}
