/*
 * Serves two SQLite tables through content URIs: a list URI for each table and an item URI ending
 * in a row id. Each call maps its URI to a table with getTable, and for item URIs the row id is
 * added as an extra condition, so query, update and delete share one path. The helper is built in
 * onCreate, and the database opens on the first call that needs it. Foreign keys are switched on
 * for every connection so the instances table's cascade takes effect.
 */
package com.solvobex.alarmclock.provider;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;

import com.solvobex.alarmclock.provider.ClockContract.AlarmsColumns;
import com.solvobex.alarmclock.provider.ClockContract.InstancesColumns;

/**
 * Stores alarms and alarm instances in SQLite. Deleting an alarm deletes its instances. Ids are
 * never reused, so an old instance URI, as in a stale alarm screen or exact alarm, cannot name a
 * newer instance.
 */
public final class ClockProvider extends ContentProvider {
    private static final String ALARMS_TABLE = "alarms";
    private static final String INSTANCES_TABLE = "instances";

    private static final int ALARMS = 1;
    private static final int ALARMS_ID = 2;
    private static final int INSTANCES = 3;
    private static final int INSTANCES_ID = 4;

    /**
     * Matches the content URIs of both tables; "#" accepts only a numeric last segment, so
     * "alarms/abc" matches nothing and getTable throws.
     */
    private static final UriMatcher sURIMatcher = new UriMatcher(UriMatcher.NO_MATCH);

    static {
        sURIMatcher.addURI(ClockContract.AUTHORITY, ALARMS_TABLE, ALARMS);
        sURIMatcher.addURI(ClockContract.AUTHORITY, ALARMS_TABLE + "/#", ALARMS_ID);
        sURIMatcher.addURI(ClockContract.AUTHORITY, INSTANCES_TABLE, INSTANCES);
        sURIMatcher.addURI(ClockContract.AUTHORITY, INSTANCES_TABLE + "/#", INSTANCES_ID);
    }

    private SQLiteOpenHelper mOpenHelper;

    @Override
    public boolean onCreate() {
        // Schema version 1 in "alarms.db". Building the helper does not open the database, so
        // onCreate stays cheap and returns true at once.
        mOpenHelper = new SQLiteOpenHelper(getContext(), "alarms.db", null, 1) {
            @Override
            public void onConfigure(SQLiteDatabase db) {
                // SQLite leaves foreign keys off by default. onConfigure runs on every open,
                // before onCreate, so ON DELETE CASCADE and the alarm_id reference are enforced on
                // each connection.
                db.setForeignKeyConstraintsEnabled(true);
            }

            @Override
            public void onCreate(SQLiteDatabase db) {
                // Only label, ringtone and ringtone_name may be null. An insert missing any other
                // column fails, and insertOrThrow turns that into an exception.
                db.execSQL("CREATE TABLE " + ALARMS_TABLE + " ("
                        + AlarmsColumns._ID + " INTEGER PRIMARY KEY AUTOINCREMENT,"
                        + AlarmsColumns.HOUR + " INTEGER NOT NULL,"
                        + AlarmsColumns.MINUTES + " INTEGER NOT NULL,"
                        + AlarmsColumns.DAYS_OF_WEEK + " INTEGER NOT NULL,"
                        + AlarmsColumns.ENABLED + " INTEGER NOT NULL,"
                        + AlarmsColumns.DELETE_AFTER_USE + " INTEGER NOT NULL,"
                        + AlarmsColumns.LABEL + " TEXT,"
                        + AlarmsColumns.VIBRATE + " INTEGER NOT NULL,"
                        + AlarmsColumns.RINGTONE + " TEXT,"
                        + AlarmsColumns.RINGTONE_NAME + " TEXT,"
                        + AlarmsColumns.VOLUME + " INTEGER NOT NULL,"
                        + AlarmsColumns.INCREASING_VOLUME + " INTEGER NOT NULL,"
                        + AlarmsColumns.RANDOM + " INTEGER NOT NULL)");
                // alarm_id must name an existing alarm row; with foreign keys on, any other value
                // makes the insert fail.
                db.execSQL("CREATE TABLE " + INSTANCES_TABLE + " ("
                        + InstancesColumns._ID + " INTEGER PRIMARY KEY AUTOINCREMENT,"
                        + InstancesColumns.ALARM_ID + " INTEGER NOT NULL REFERENCES "
                        + ALARMS_TABLE + "(" + AlarmsColumns._ID + ") ON DELETE CASCADE,"
                        + InstancesColumns.YEAR + " INTEGER NOT NULL,"
                        + InstancesColumns.MONTH + " INTEGER NOT NULL,"
                        + InstancesColumns.DAY + " INTEGER NOT NULL,"
                        + InstancesColumns.HOUR + " INTEGER NOT NULL,"
                        + InstancesColumns.MINUTES + " INTEGER NOT NULL,"
                        + InstancesColumns.ALARM_STATE + " INTEGER NOT NULL)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                // version 1 is the only one
            }
        };
        return true;
    }

    /**
     * The list and item URIs of a table both give its name; an unmatched URI throws instead of
     * reaching SQL.
     */
    private static String getTable(Uri uri) {
        switch (sURIMatcher.match(uri)) {
            case ALARMS:
            case ALARMS_ID:
                return ALARMS_TABLE;
            case INSTANCES:
            case INSTANCES_ID:
                return INSTANCES_TABLE;
            default:
                throw new IllegalArgumentException("Unknown URI " + uri);
        }
    }

    /**
     * For a URI that ends in an id the selection is narrowed to that row.
     */
    private static boolean isItemUri(Uri uri) {
        int match = sURIMatcher.match(uri);
        return match == ALARMS_ID || match == INSTANCES_ID;
    }

    /**
     * concatenateWhere wraps both parts in parentheses joined by AND. For alarms/5 with
     * "enabled=?" and ["1"], the where becomes "(enabled=?) AND (_id=?)".
     */
    private static String getSelection(Uri uri, String selection) {
        return isItemUri(uri) ? DatabaseUtils.concatenateWhere(selection, "_id=?") : selection;
    }

    /**
     * The id is appended last, matching the "_id=?" placeholder that getSelection put last; the
     * example above gets ["1", "5"].
     */
    private static String[] getSelectionArgs(Uri uri, String[] selectionArgs) {
        return isItemUri(uri) ? DatabaseUtils.appendSelectionArgs(selectionArgs,
                new String[]{uri.getLastPathSegment()}) : selectionArgs;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
            String sortOrder) {
        // No grouping; the caller owns the returned cursor and must close it.
        return mOpenHelper.getReadableDatabase().query(getTable(uri), projection,
                getSelection(uri, selection), getSelectionArgs(uri, selectionArgs), null, null,
                sortOrder);
    }

    /**
     * No MIME types: intents that carry an instance URI, like the ALARM_FIRE one, then match
     * intent filters by the URI's scheme alone.
     */
    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // insertOrThrow raises SQLException rather than returning -1. The new id is appended to
        // the given URI, so inserting on "alarms" yields "alarms/<id>".
        long id = mOpenHelper.getWritableDatabase().insertOrThrow(getTable(uri), null, values);
        return ContentUris.withAppendedId(uri, id);
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        // Returns rows deleted directly. Instances removed by the cascade are not counted, so
        // deleting one alarm gives 1.
        return mOpenHelper.getWritableDatabase().delete(getTable(uri),
                getSelection(uri, selection), getSelectionArgs(uri, selectionArgs));
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        // On a list URI with a null selection, every row of the table is updated.
        return mOpenHelper.getWritableDatabase().update(getTable(uri), values,
                getSelection(uri, selection), getSelectionArgs(uri, selectionArgs));
    }
}
