/*
 * Stores searched locations in the SQLite table defined by LatestSearchSqliteOpenHelper and reads
 * them back. Saving writes a row only when no row has the same name and domain, and clearing
 * deletes every row. Reading waits for a subscriber, then emits rows from the cursor's last to its
 * first. Each operation opens its own database handle from the shared helper and closes it before
 * returning.
 */
package com.ralnetix.weatherse.data.location;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import rx.Observable;
import rx.Subscriber;

public class LatestLocationApiImpl implements LatestLocationApi {

    /**
     * Columns requested when reading; cursorToLocation looks values up by name, so their order
     * here does not matter.
     */
    private static final String[] mAllColumns = {
            LatestSearchSqliteOpenHelper.COLUMN_ID,
            LatestSearchSqliteOpenHelper.COLUMN_NAME,
            LatestSearchSqliteOpenHelper.COLUMN_DOMAIN,
            LatestSearchSqliteOpenHelper.COLUMN_COUNTRY,
            LatestSearchSqliteOpenHelper.COLUMN_PLACE_ID,
            LatestSearchSqliteOpenHelper.COLUMN_LATITUDE,
            LatestSearchSqliteOpenHelper.COLUMN_LONGITUDE};

    private final LatestSearchSqliteOpenHelper mDbHelper;

    public LatestLocationApiImpl(Context context) {
        mDbHelper = new LatestSearchSqliteOpenHelper(context);
    }

    @Override
    public long saveLatestSearch(LocationEntity location) {
        SQLiteDatabase db = mDbHelper.getWritableDatabase();

        // Stays -1 when a matching row already exists, so callers get -1 for a duplicate as well
        // as for a failed insert, which SQLiteDatabase.insert also reports as -1.
        long newSearchId = -1;

        String selectQuery = "SELECT * FROM " + LatestSearchSqliteOpenHelper.TABLE_SEARCHES + " WHERE " +
                LatestSearchSqliteOpenHelper.COLUMN_NAME + " = ?" + " AND " +
                LatestSearchSqliteOpenHelper.COLUMN_DOMAIN + " = ?";

        Cursor cursor = db.rawQuery(selectQuery, new String[]{location.getLocationName(), location.getDomainName()});

        // An empty result means this name and domain pair is new; only then is a row written, so
        // saving the same place twice keeps one row.
        if (cursor == null || !cursor.moveToFirst()) {
            newSearchId = db.insert(LatestSearchSqliteOpenHelper.TABLE_SEARCHES, null, getLocationContentValues(location));
        }

        if (cursor != null) cursor.close();
        if (db != null) db.close();
        return newSearchId;
    }

    @Override
    public Observable<LocationEntity> getLatestSearches() {
        // The database is not touched until a subscriber arrives, and each subscription runs a
        // fresh query.
        return Observable.create(new Observable.OnSubscribe<LocationEntity>() {
            @Override
            public void call(Subscriber<? super LocationEntity> subscriber) {

                SQLiteDatabase database = mDbHelper.getReadableDatabase();
                Cursor cursor = database.query(LatestSearchSqliteOpenHelper.TABLE_SEARCHES, mAllColumns, null, null, null, null, null);

                if (cursor != null) {
                    cursor.moveToLast();
                    try {
                        cursor.moveToLast();
                        // On an empty table moveToLast fails and leaves the cursor before the
                        // first row, so the loop emits nothing and the Observable just completes.
                        while (!cursor.isBeforeFirst()) {
                            subscriber.onNext(cursorToLocation(cursor));
                            cursor.moveToPrevious();
                        }
                    } finally {
                        // Closing in finally releases the cursor and database even when a
                        // subscriber's onNext throws.
                        cursor.close();
                        database.close();
                    }
                }
                // Completion is skipped for a subscriber that has already unsubscribed.
                if(!subscriber.isUnsubscribed()) {
                    subscriber.onCompleted();
                }
            }
        });
    }

    @Override
    public void dropDatabase() {
        SQLiteDatabase db = mDbHelper.getWritableDatabase();
        // Deletes all rows but keeps the table, so later saves work without recreating the schema.
        db.delete(LatestSearchSqliteOpenHelper.TABLE_SEARCHES, null, null);
        db.close();
    }

    private ContentValues getLocationContentValues(LocationEntity location) {
        // _id is left out so SQLite assigns it through autoincrement.
        ContentValues values = new ContentValues();
        values.put(LatestSearchSqliteOpenHelper.COLUMN_NAME, location.getLocationName());
        values.put(LatestSearchSqliteOpenHelper.COLUMN_DOMAIN, location.getDomainName());
        values.put(LatestSearchSqliteOpenHelper.COLUMN_COUNTRY, location.getCountryName());
        values.put(LatestSearchSqliteOpenHelper.COLUMN_PLACE_ID, location.getPlaceId());
        values.put(LatestSearchSqliteOpenHelper.COLUMN_LATITUDE, location.getLatitude());
        values.put(LatestSearchSqliteOpenHelper.COLUMN_LONGITUDE, location.getLongitude());
        return values;
    }

    private LocationEntity cursorToLocation(Cursor cursor) {
        ContentValues values = new ContentValues();
        // Copies the current row into ContentValues keyed by column name. A NULL latitude,
        // longitude or place_id yields a null wrapper, and unboxing it into the LocationEntity
        // constructor throws NullPointerException.
        DatabaseUtils.cursorRowToContentValues(cursor, values);
        return new LocationEntity(
                values.getAsDouble(LatestSearchSqliteOpenHelper.COLUMN_LATITUDE),
                values.getAsDouble(LatestSearchSqliteOpenHelper.COLUMN_LONGITUDE),
                values.getAsString(LatestSearchSqliteOpenHelper.COLUMN_NAME),
                values.getAsString(LatestSearchSqliteOpenHelper.COLUMN_DOMAIN),
                values.getAsString(LatestSearchSqliteOpenHelper.COLUMN_COUNTRY),
                values.getAsLong(LatestSearchSqliteOpenHelper.COLUMN_PLACE_ID)
        );
    }
}
