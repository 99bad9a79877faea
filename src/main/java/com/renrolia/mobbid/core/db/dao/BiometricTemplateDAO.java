/*
 * Reads and writes rows of the biometric_template table through a MobbIDDbHelper. Queries map each
 * cursor row into a BiometricTemplate, and writes turn a template into ContentValues with the same
 * column names. Rows are addressed by user id alone, or by user id plus biometric method.
 * Timestamps are stored as epoch milliseconds, and a null time stays SQL NULL.
 */
package com.renrolia.mobbid.core.db.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.renrolia.mobbid.core.db.vo.BiometricTemplate;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;

/**
 * Biometric templates of the local database, one per user and biometric method. Writes return -1
 * (insert) or the rows changed, as SQLiteDatabase does.
 */
public class BiometricTemplateDAO {

    /**
     * Values are bound to the ? placeholders as arguments; the method number is passed as its
     * decimal string.
     */
    private static final String BY_USER = "id_user = ?";
    private static final String BY_USER_AND_METHOD = "id_user = ? AND id_biometric_method = ?";

    private final MobbIDDbHelper helper;

    /**
     * Each DAO creates its own helper on the given context.
     */
    public BiometricTemplateDAO(Context context) {
        helper = new MobbIDDbHelper(context);
    }

    public List<BiometricTemplate> findTemplatesByUserId(String userId) {
        return find(BY_USER, new String[]{userId});
    }

    public List<BiometricTemplate> findTemplatesByUserIdAndBiometricMethod(String userId, int biometricMethod) {
        // The method number goes in as text; the INTEGER affinity of id_biometric_method makes
        // SQLite compare it as a number.
        return find(BY_USER_AND_METHOD, new String[]{userId, String.valueOf(biometricMethod)});
    }

    public long insert(BiometricTemplate template) {
        // Returns the new rowid, or -1 on failure, as SQLiteDatabase.insert does.
        return helper.getWritableDatabase().insert(MobbIDDbHelper.TABLE_TEMPLATE, null, toValues(template));
    }

    public int update(BiometricTemplate template) {
        // The template's own user and method select the rows, so a template whose user or method
        // differs from the stored row matches nothing and returns 0.
        return helper.getWritableDatabase().update(MobbIDDbHelper.TABLE_TEMPLATE, toValues(template), BY_USER_AND_METHOD,
                new String[]{template.getIdUser(), String.valueOf(template.getIdBiometricMethod())});
    }

    public int deleteTemplatesByUserId(String userId) {
        return helper.getWritableDatabase().delete(MobbIDDbHelper.TABLE_TEMPLATE, BY_USER, new String[]{userId});
    }

    public int deleteTemplatesByUserIdAndBiometricMethod(String userId, int biometricMethod) {
        return helper.getWritableDatabase().delete(MobbIDDbHelper.TABLE_TEMPLATE, BY_USER_AND_METHOD,
                new String[]{userId, String.valueOf(biometricMethod)});
    }

    private List<BiometricTemplate> find(String selection, String[] args) {
        List<BiometricTemplate> templates = new ArrayList<>();
        // A null column list returns all columns; the cursor is closed by try-with-resources.
        try (Cursor cursor = helper.getReadableDatabase().query(MobbIDDbHelper.TABLE_TEMPLATE, null, selection, args,
                null, null, null)) {
            while (cursor.moveToNext()) {
                BiometricTemplate template = new BiometricTemplate();
                template.setIdUser(cursor.getString(cursor.getColumnIndexOrThrow("id_user")));
                template.setIdBiometricMethod(cursor.getInt(cursor.getColumnIndexOrThrow("id_biometric_method")));
                template.setTemplate(cursor.getBlob(cursor.getColumnIndexOrThrow("template")));
                template.setPlatformVersion(cursor.getString(cursor.getColumnIndexOrThrow("platform_version")));
                // The isNull check keeps a NULL time stamp null instead of turning it into epoch 0
                // through getLong.
                int timeStamp = cursor.getColumnIndexOrThrow("time_stamp");
                template.setTimeStamp(cursor.isNull(timeStamp) ? null : new Timestamp(cursor.getLong(timeStamp)));
                templates.add(template);
            }
        }
        // The list is empty, never null, when no row matches.
        return templates;
    }

    private static ContentValues toValues(BiometricTemplate template) {
        ContentValues values = new ContentValues();
        values.put("id_user", template.getIdUser());
        values.put("id_biometric_method", template.getIdBiometricMethod());
        values.put("template", template.getTemplate());
        values.put("platform_version", template.getPlatformVersion());
        // Stores epoch milliseconds from Timestamp.getTime, which find reads back with getLong.
        values.put("time_stamp", template.getTimeStamp() != null ? template.getTimeStamp().getTime() : null);
        return values;
    }
}
