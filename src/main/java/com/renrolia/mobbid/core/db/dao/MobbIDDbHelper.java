/*
 * Opens MobbID.db at schema version 1 and creates both tables. SQLiteOpenHelper calls onCreate
 * only when the database is opened for the first time.
 */
package com.renrolia.mobbid.core.db.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The local MobbID database: users and their biometric templates.
 */
class MobbIDDbHelper extends SQLiteOpenHelper {

    static final String TABLE_USER = "user";
    static final String TABLE_TEMPLATE = "biometric_template";

    MobbIDDbHelper(Context context) {
        // Version 1 with the default cursor factory; the file is opened lazily, on the first
        // getReadableDatabase or getWritableDatabase call.
        super(context, "MobbID.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // uuid is the primary key; language and gender hold enum names, and last_access holds
        // epoch milliseconds, as UserDAO writes them.
        db.execSQL("CREATE TABLE " + TABLE_USER + " (uuid TEXT PRIMARY KEY, id_license TEXT, language TEXT,"
                + " gender TEXT, status INTEGER, last_access INTEGER)");
        // There is no primary key; the DAO finds rows by id_user and id_biometric_method.
        db.execSQL("CREATE TABLE " + TABLE_TEMPLATE + " (id_user TEXT, id_biometric_method INTEGER, template BLOB,"
                + " platform_version TEXT, time_stamp INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
