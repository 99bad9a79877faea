/*
 * Stores license usage records in a single SQLite table, license_usage, in MobbLicense.db, which
 * is created the first time the database is opened. Rows are inserted from ContentValues and read
 * back as a JSON array for reporting. Each method opens and closes the database itself, so no
 * connection is held between calls.
 */
package com.renrolia.mobblicense;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * SQLite helper used for the usages reports.
 */
public class LicenseDbHelper {

    public static final int DATABASE_VERSION = 1;
    public static final String DATABASE_NAME = "MobbLicense.db";
    /**
     * The log tag is taken from the LicenseUtils class name.
     */
    private static final String logTag = LicenseUtils.class.getSimpleName();
    SQLiteOpenHelper openHelper;


    /**
     * Arguments go straight to SQLiteDatabase.query; the result must include the columns
     * usage_date, product_version, deviceInfo and success, or getColumnIndexOrThrow throws an
     * IllegalArgumentException that is not caught here.
     */
    public JSONArray queryUsages(String tableName,
                            String[] projection,
                            String selection,
                            String[] selectionArgs,
                            String groupBy,
                            String having,
                            String sortOrder) {

        SQLiteDatabase db = openHelper.getReadableDatabase();
        String dateValue = null;
        String productVersionValue = null;
        String deviceInfoValue = null;
        String successValue = null;

        JSONArray usagesReportJSON = new JSONArray();

        Cursor c = db.query(
                tableName,                            // The table to query
                projection,                             // The array of columns to return (pass null to get all)
                selection,                              // The columns for the WHERE clause
                selectionArgs,                          // The values for the WHERE clause
                groupBy,                                // The GROUP BY clause
                having,                                 // The HAVING clause
                sortOrder                               // The sort order
        );

        // Each row becomes one object; usage_date is renamed to "date" and deviceInfo to
        // "device_info", and values are read as strings. No rows give an empty array.
        if (c != null) {
            // iterate table
            while (c.moveToNext()) {
                // Find colum with that tag name
                try {
                    JSONObject usageReportJSON = new JSONObject();
                    int dateCol = c.getColumnIndexOrThrow("usage_date");
                    dateValue = c.getString(dateCol);
                    int productCol = c.getColumnIndexOrThrow("product_version");
                    productVersionValue = c.getString(productCol);
                    int deviceInfoCol = c.getColumnIndexOrThrow("deviceInfo");
                    deviceInfoValue = c.getString(deviceInfoCol);
                    int successCol = c.getColumnIndexOrThrow("success");
                    successValue = c.getString(successCol);

                    usageReportJSON.put("date", dateValue);
                    usageReportJSON.put("product_version", productVersionValue);
                    usageReportJSON.put("device_info", deviceInfoValue);
                    usageReportJSON.put("success", successValue);


                    usagesReportJSON.put(usageReportJSON);
                } catch (JSONException e) {
                    // Only JSON errors skip a row; the remaining rows are still added.
                    Log.d(logTag, "Problem adding usage to the report, ignoring it");
                }

            } // while
        }

        // The JSON is fully built before closing, so the returned array does not depend on the
        // cursor.
        db.close();
        return usagesReportJSON;
    }

    public void deleteValue(String tablename, String whereClause, String[] whereArgs) {
        SQLiteDatabase db = openHelper.getReadableDatabase();
        // Always deletes from the usage table; the given table name is not used
        db.delete("license_usage", whereClause, whereArgs);
        db.close();
    }

    /**
     * SQLiteDatabase.insert returns the new row id, or -1 if the insert fails.
     */
    public long writeValues(ContentValues  values, String table) {
        SQLiteDatabase db = openHelper.getWritableDatabase();

        long newRowId = db.insert( table, null, values);


        db.close();

        return newRowId;
    }

    /**
     * Creating the helper opens nothing; the file is opened, and onCreate runs, on the first
     * get*Database call.
     */
    public LicenseDbHelper(Context context) {
        openHelper = new SQLiteOpenHelper(context, DATABASE_NAME, null, DATABASE_VERSION) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                // _id INTEGER PRIMARY KEY aliases the rowid, so the id returned by writeValues is
                // this column; success is stored as TEXT.
                String SQL_CREATE_ENTRIES =
                        "CREATE TABLE " + "license_usage" + " (" +
                                "_id"      + " INTEGER PRIMARY KEY," +
                                "license_id"  + " TEXT," +
                                "usage_date"         + " TEXT" + "," +
                                "ip_address" + " TEXT" + "," +
                                "product_version" + " TEXT" + "," +
                                "deviceInfo" + " TEXT" + "," +
                                "success" + " TEXT" +
                                " )";


                db.execSQL(SQL_CREATE_ENTRIES);
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

            }
        };

    }

}
