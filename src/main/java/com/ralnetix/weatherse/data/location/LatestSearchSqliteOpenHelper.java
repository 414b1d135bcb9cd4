/*
 * Defines the schema of the single searches table and opens searches.db at schema version 2. A
 * fresh database gets every column from DATABASE_CREATE in onCreate. A version 1 database instead
 * gains the country and place id columns through onUpgrade.
 */
package com.ralnetix.weatherse.data.location;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class LatestSearchSqliteOpenHelper extends SQLiteOpenHelper {

    /**
     * Package-private names shared with LatestLocationApiImpl, which uses them for queries and as
     * ContentValues keys.
     */
    static final String TABLE_SEARCHES = "table_searches";
    static final String COLUMN_ID = "_id";
    static final String COLUMN_NAME = "name";
    static final String COLUMN_DOMAIN = "domain_name";
    static final String COLUMN_COUNTRY = "country_name";
    static final String COLUMN_PLACE_ID = "place_id";
    static final String COLUMN_LATITUDE = "latitude";
    static final String COLUMN_LONGITUDE = "longitude";

    private static final String DATABASE_NAME = "searches.db";
    private static final int DATABASE_VERSION = 2;

    private static final String DATABASE_CREATE =
            "create table "
                    + TABLE_SEARCHES + "("
                    + COLUMN_ID + " integer primary key autoincrement, "
                    + COLUMN_NAME + " text, " + COLUMN_DOMAIN + " text, " + COLUMN_COUNTRY + " text, " + COLUMN_PLACE_ID + " integer, "
                    + COLUMN_LATITUDE + " real, " + COLUMN_LONGITUDE + " real);";

    private static final String DATABASE_ALTER_V_2_ADD_COUNTRY =
            "ALTER TABLE " + TABLE_SEARCHES + " ADD COLUMN " + COLUMN_COUNTRY + " text;";

    private static final String DATABASE_ALTER_V_2_ADD_PLACE_ID =
            "ALTER TABLE " + TABLE_SEARCHES + " ADD COLUMN " + COLUMN_PLACE_ID + " integer;";

    public LatestSearchSqliteOpenHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase database) {
        database.execSQL(DATABASE_CREATE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
        // SQLiteOpenHelper calls this only when the stored version is below DATABASE_VERSION. With
        // oldVersion 1 both ALTER statements run, while a database already at 2 never reaches this
        // method.
        if(oldVersion < 2) {
            database.execSQL(DATABASE_ALTER_V_2_ADD_COUNTRY);
            database.execSQL(DATABASE_ALTER_V_2_ADD_PLACE_ID);
        }
    }
}
