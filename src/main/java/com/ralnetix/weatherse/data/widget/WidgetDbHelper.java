/*
 * Creates and upgrades the SQLite database that stores widget configurations, and defines the
 * table and column names shared with SqliteWidgetRepository. SQLiteOpenHelper calls onCreate for a
 * new database and onUpgrade when the stored version is lower than DATABASE_VERSION.
 */
package com.ralnetix.weatherse.data.widget;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Helper class for using SQLite DB storage
 */
public class WidgetDbHelper extends SQLiteOpenHelper {

    public static final String TABLE_NAME = "table_widgets";

    public static final String COLUMN_ID = "_id";
    public static final String COLUMN_ID_WIDGET = "id_widget";
    public static final String COLUMN_USE_GPS = "use_gps";
    public static final String COLUMN_COLOR_BACKGROUND = "color_background";
    public static final String COLUMN_COLOR_TEXT = "color_text";
    public static final String COLUMN_SHOW_HOURS = "show_hours";
    /**
     * The location name is stored in a column called just name.
     */
    public static final String COLUMN_LOCATION_NAME = "name";
    public static final String COLUMN_DOMAIN_NAME = "domain_name";
    public static final String COLUMN_COUNTRY_NAME = "country_name";
    public static final String COLUMN_PLACE_ID = "place_id";
    public static final String COLUMN_LATITUDE = "latitude";
    public static final String COLUMN_LONGITUDE = "longitude";

    private static final String DATABASE_NAME = "widgets.db";
    /**
     * Raising this makes SQLiteOpenHelper call onUpgrade on existing databases, so each increase
     * needs a matching step there.
     */
    private static final int DATABASE_VERSION = 2;

    public WidgetDbHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase database) {
        // Builds the full current schema, so a fresh install never runs onUpgrade; _id
        // autoincrements, while id_widget carries no uniqueness constraint.
        database.execSQL("create table " + TABLE_NAME + "(" + COLUMN_ID + " integer primary key autoincrement, " + COLUMN_ID_WIDGET + " integer, " + COLUMN_USE_GPS + " integer, " + COLUMN_COLOR_BACKGROUND + " integer, " + COLUMN_COLOR_TEXT + " integer, " + COLUMN_SHOW_HOURS + " integer, " + COLUMN_LOCATION_NAME + " text, " + COLUMN_DOMAIN_NAME + " text, " + COLUMN_COUNTRY_NAME + " text, " + COLUMN_PLACE_ID + " integer, " + COLUMN_LATITUDE + " real, " + COLUMN_LONGITUDE + " real);");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Databases at version 1 gain the four columns added here, and existing rows hold null in
        // them since no default is given.
        if (oldVersion < 2) {
            db.execSQL("ALTER TABLE " + TABLE_NAME + " ADD COLUMN " + COLUMN_COUNTRY_NAME + " text;");
            db.execSQL("ALTER TABLE " + TABLE_NAME + " ADD COLUMN " + COLUMN_PLACE_ID + " integer;");
            db.execSQL("ALTER TABLE " + TABLE_NAME + " ADD COLUMN " + COLUMN_COLOR_BACKGROUND + " integer;");
            db.execSQL("ALTER TABLE " + TABLE_NAME + " ADD COLUMN " + COLUMN_COLOR_TEXT + " integer;");
        }
    }

}
