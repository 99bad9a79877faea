/*
 * Maps rows of the user table, keyed by uuid, to User objects and back. Language and gender are
 * stored as enum names and read back with valueOf. Last access is stored as epoch milliseconds,
 * and status as an INTEGER narrowed to a byte on read.
 */
package com.renrolia.mobbid.core.db.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.renrolia.mobbid.core.MobbIDBaseAPI.MobbIDAPIGender;
import com.renrolia.mobbid.core.MobbIDBaseAPI.MobbIDAPISupportedLanguage;
import com.renrolia.mobbid.core.db.vo.User;

import java.sql.Timestamp;

/**
 * Users of the local database. Writes return -1 (insert) or the rows changed, as SQLiteDatabase does.
 */
public class UserDAO {

    private final MobbIDDbHelper helper;

    public UserDAO(Context context) {
        helper = new MobbIDDbHelper(context);
    }

    /**
     * Loads and maps the whole row just to test whether it exists.
     */
    public boolean userExists(String userId) {
        return getUserByUserId(userId) != null;
    }

    public User getUserByUserId(String userId) {
        SQLiteDatabase db = helper.getReadableDatabase();
        try (Cursor cursor = db.query(MobbIDDbHelper.TABLE_USER, null, "uuid = ?", new String[]{userId},
                null, null, null)) {
            // With uuid as the primary key, at most one row matches; no row gives null.
            if (!cursor.moveToFirst()) {
                return null;
            }
            User user = new User();
            user.setUuid(cursor.getString(cursor.getColumnIndexOrThrow("uuid")));
            user.setIdLicense(cursor.getString(cursor.getColumnIndexOrThrow("id_license")));
            String language = cursor.getString(cursor.getColumnIndexOrThrow("language"));
            // valueOf throws IllegalArgumentException for a stored name that is not one of the
            // enum's constants.
            user.setLanguage(language != null ? MobbIDAPISupportedLanguage.valueOf(language) : null);
            String gender = cursor.getString(cursor.getColumnIndexOrThrow("gender"));
            user.setGender(gender != null ? MobbIDAPIGender.valueOf(gender) : null);
            // The cast keeps the low 8 bits, so a stored 300 reads as 44.
            user.setStatus((byte) cursor.getInt(cursor.getColumnIndexOrThrow("status")));
            int lastAccess = cursor.getColumnIndexOrThrow("last_access");
            // The isNull check stops a NULL from becoming epoch 0.
            user.setLastAccess(cursor.isNull(lastAccess) ? null : new Timestamp(cursor.getLong(lastAccess)));
            return user;
        }
    }

    public long insert(User user) {
        // Returns -1 on failure, for example on a uuid that already exists, since insert reports
        // errors that way rather than throwing.
        return helper.getWritableDatabase().insert(MobbIDDbHelper.TABLE_USER, null, toValues(user));
    }

    public int updateUser(User user) {
        // Rows are matched by the user's current uuid, so a User whose uuid is not stored matches
        // nothing and returns 0.
        return helper.getWritableDatabase().update(MobbIDDbHelper.TABLE_USER, toValues(user), "uuid = ?",
                new String[]{user.getUuid()});
    }

    public int deleteUsersByUserId(String userId) {
        return helper.getWritableDatabase().delete(MobbIDDbHelper.TABLE_USER, "uuid = ?", new String[]{userId});
    }

    private static ContentValues toValues(User user) {
        ContentValues values = new ContentValues();
        values.put("uuid", user.getUuid());
        values.put("id_license", user.getIdLicense());
        values.put("language", user.getLanguage() != null ? user.getLanguage().name() : null);
        values.put("gender", user.getGender() != null ? user.getGender().name() : null);
        values.put("status", user.getStatus());
        values.put("last_access", user.getLastAccess() != null ? user.getLastAccess().getTime() : null);
        return values;
    }
}
