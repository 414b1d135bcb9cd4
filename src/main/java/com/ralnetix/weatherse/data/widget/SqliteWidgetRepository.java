/*
 * Persists widget configurations as rows of one SQLite table managed by WidgetDbHelper.
 * toContentValues and readWidget convert between a WidgetConfig and a row, storing booleans as 1
 * or 0 and flattening the location into its own columns. Each public method opens a connection
 * through the helper and closes it before returning or completing, so no connection is held
 * between calls. Saving inserts only when no row has the same widget id, and loading emits rows as
 * a stream.
 */
package com.ralnetix.weatherse.data.widget;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import com.ralnetix.weatherse.data.location.LocationEntity;

import rx.Observable;
import rx.Subscriber;

/**
 * Implements {@link WidgetRepository} using an SQLite database
 */
public class SqliteWidgetRepository implements WidgetRepository {

    /**
     * Projection for loadWidgets; it includes every column that readWidget reads back.
     */
    private static final String[] columnNames = {
            WidgetDbHelper.COLUMN_ID,
            WidgetDbHelper.COLUMN_ID_WIDGET,
            WidgetDbHelper.COLUMN_USE_GPS,
            WidgetDbHelper.COLUMN_COLOR_BACKGROUND,
            WidgetDbHelper.COLUMN_COLOR_TEXT,
            WidgetDbHelper.COLUMN_SHOW_HOURS,
            WidgetDbHelper.COLUMN_LOCATION_NAME,
            WidgetDbHelper.COLUMN_DOMAIN_NAME,
            WidgetDbHelper.COLUMN_COUNTRY_NAME,
            WidgetDbHelper.COLUMN_PLACE_ID,
            WidgetDbHelper.COLUMN_LATITUDE,
            WidgetDbHelper.COLUMN_LONGITUDE,
    };

    private final WidgetDbHelper dbHelper;

    public SqliteWidgetRepository(Context context) {
        dbHelper = new WidgetDbHelper(context);
    }

    @Override
    public long saveWidget(WidgetConfig widget) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();

        // Stays -1 when a row for this widget id already exists, so callers get -1 for a skipped
        // insert as well as for an insert that db.insert reports as failed.
        long id = -1;

        Cursor cursor = db.rawQuery("SELECT * FROM table_widgets WHERE id_widget = ?", new String[]{String.valueOf(widget.getWidgetId())});
        // An existing row is left unchanged, so a second save of the same widget id does not
        // update its settings.
        if (cursor == null || !cursor.moveToFirst()) {
            id = db.insert(WidgetDbHelper.TABLE_NAME, null, toContentValues(widget));
        }

        if (cursor != null) {
            cursor.close();
        }

        if (db != null) {
            db.close();
        }

        return id;
    }

    @Override
    public Observable<WidgetConfig> loadWidgets() {
        // The query runs again on every subscription, on the subscribing thread.
        return Observable.create(new Observable.OnSubscribe<WidgetConfig>() {
            @Override
            public void call(Subscriber<? super WidgetConfig> subscriber) {
                loadAll(subscriber);
            }

            public void loadAll(Subscriber<? super WidgetConfig> subscriber) {
                SQLiteDatabase db = dbHelper.getReadableDatabase();
                Cursor cursor = db.query(WidgetDbHelper.TABLE_NAME, columnNames, null, null, null, null, null);

                if (cursor != null) {
                    cursor.moveToLast();

                    try {
                        cursor.moveToLast();
                        // Walks from the last row back to the first, so rows come out in reverse
                        // cursor order; on an empty cursor isBeforeFirst is already true and
                        // nothing is emitted.
                        while (!cursor.isBeforeFirst()) {
                            WidgetConfig widget = readWidget(cursor);
                            subscriber.onNext(widget);
                            cursor.moveToPrevious();
                        }
                    } finally {
                        // The cursor is closed even if readWidget or a subscriber throws.
                        cursor.close();
                    }
                }

                if (!subscriber.isUnsubscribed()) {
                    subscriber.onCompleted();
                }

                db.close();
            }
        });
    }

    @Override
    public boolean deleteWidget(int widgetId) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();

        // Removes every row with this widget id and returns true when at least one row went.
        int rowCount = db.delete(WidgetDbHelper.TABLE_NAME, WidgetDbHelper.COLUMN_ID_WIDGET + "=" + widgetId, null);

        db.close();

        return rowCount > 0;
    }


    private WidgetConfig readWidget(Cursor cursor) {
        ContentValues values = new ContentValues();
        // Copies each projected column of the current row into values by column name, which the
        // typed getters below then read.
        DatabaseUtils.cursorRowToContentValues(cursor, values);

        return new WidgetConfig(
                values.getAsInteger(WidgetDbHelper.COLUMN_ID_WIDGET),
                values.getAsInteger(WidgetDbHelper.COLUMN_USE_GPS) == 1,
                values.getAsInteger(WidgetDbHelper.COLUMN_COLOR_BACKGROUND),
                values.getAsInteger(WidgetDbHelper.COLUMN_COLOR_TEXT),
                values.getAsInteger(WidgetDbHelper.COLUMN_SHOW_HOURS) == 1,
                new LocationEntity(
                        values.getAsDouble(WidgetDbHelper.COLUMN_LATITUDE),
                        values.getAsDouble(WidgetDbHelper.COLUMN_LONGITUDE),
                        values.getAsString(WidgetDbHelper.COLUMN_LOCATION_NAME),
                        values.getAsString(WidgetDbHelper.COLUMN_DOMAIN_NAME),
                        values.getAsString(WidgetDbHelper.COLUMN_COUNTRY_NAME),
                        values.getAsLong(WidgetDbHelper.COLUMN_PLACE_ID)));
    }

    private ContentValues toContentValues(WidgetConfig widget) {
        ContentValues values = new ContentValues();

        values.put(WidgetDbHelper.COLUMN_ID_WIDGET, widget.getWidgetId());
        values.put(WidgetDbHelper.COLUMN_USE_GPS, widget.getUseGps() ? 1 : 0);
        values.put(WidgetDbHelper.COLUMN_COLOR_BACKGROUND, widget.getBackgroundColor());
        values.put(WidgetDbHelper.COLUMN_COLOR_TEXT, widget.getTextColor());
        values.put(WidgetDbHelper.COLUMN_SHOW_HOURS, widget.getShowHours() ? 1 : 0);

        // getLocation never returns null, because WidgetConfig substitutes a placeholder, so these
        // calls need no null checks.
        values.put(WidgetDbHelper.COLUMN_LOCATION_NAME, widget.getLocation().getLocationName());
        values.put(WidgetDbHelper.COLUMN_DOMAIN_NAME, widget.getLocation().getDomainName());
        values.put(WidgetDbHelper.COLUMN_COUNTRY_NAME, widget.getLocation().getCountryName());
        values.put(WidgetDbHelper.COLUMN_PLACE_ID, widget.getLocation().getPlaceId());

        values.put(WidgetDbHelper.COLUMN_LATITUDE, widget.getLocation().getLatitude());
        values.put(WidgetDbHelper.COLUMN_LONGITUDE, widget.getLocation().getLongitude());

        return values;
    }
}
