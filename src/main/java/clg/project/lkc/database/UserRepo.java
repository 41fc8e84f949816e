/*
 * Stores a single user record in one SQLite table and reads it back. insert clears the table and
 * writes the new row inside one transaction, and getUser reads the first row into a UserAcc. Each
 * call opens the database through the private helper and closes it again in its finally block, so
 * no connection stays open between calls.
 */
package clg.project.lkc.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Keeps the one signed-in student in the app's SQLite database.
 */
public class UserRepo {
    private static final String DATABASE_NAME = "lkc.db";
    /**
     * Raising this makes the helper call onUpgrade on the next open, which drops the table along
     * with the stored user.
     */
    private static final int DATABASE_VERSION = 1;
    private static final String TABLE_USER = "user";

    /**
     * These strings are the real column names, used by the CREATE statement, insert and getUser
     * alike. Renaming one without a version change leaves existing databases with the old name,
     * and getUser then throws when looking it up.
     */
    private static final String COLUMN_ID = "getId";
    private static final String COLUMN_EMAIL = "getEmail";
    private static final String COLUMN_PASSWORD = "getPassword";
    private static final String COLUMN_CLASS_ID = "getMyClassid";
    private static final String COLUMN_SEMESTER_ID = "getSemesterID";
    private static final String COLUMN_TOKEN = "getToken";
    private static final String COLUMN_FCM_TOKEN = "getFcmtoken";

    private DbHelper helper;

    public UserRepo(Context context) {
        helper = new DbHelper(context);
    }

    /**
     * Replaces the stored user with this one.
     */
    public void insert(UserAcc userAcc) {
        // A null field is stored as SQL NULL and comes back as null from getUser.
        ContentValues values = new ContentValues();
        values.put(COLUMN_ID, userAcc.id);
        values.put(COLUMN_EMAIL, userAcc.email);
        values.put(COLUMN_PASSWORD, userAcc.password);
        values.put(COLUMN_CLASS_ID, userAcc.myClassid);
        values.put(COLUMN_SEMESTER_ID, userAcc.semesterID);
        values.put(COLUMN_TOKEN, userAcc.token);
        values.put(COLUMN_FCM_TOKEN, userAcc.fcmtoken);

        SQLiteDatabase db = helper.getWritableDatabase();
        db.beginTransaction();
        try {
            // Deleting every row first keeps the table at one row at most. If an exception is
            // thrown before setTransactionSuccessful, endTransaction rolls the delete back too, so
            // the previous user stays.
            db.delete(TABLE_USER, null, null);
            db.insert(TABLE_USER, null, values);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            // Closing the helper closes the database; the next call opens it again.
            helper.close();
        }
    }

    /**
     * Returns the stored user, or null when none is stored.
     */
    public UserAcc getUser() {
        SQLiteDatabase db = helper.getReadableDatabase();
        // The last argument is the LIMIT clause, so at most one row comes back. Which row is first
        // is not defined without ORDER BY, but insert keeps only one.
        Cursor cursor = db.query(TABLE_USER, null, null, null, null, null, null, "1");
        try {
            // An empty table, such as before the first insert or after an upgrade, gives null, so
            // callers must check for it.
            if (!cursor.moveToFirst()) {
                return null;
            }
            UserAcc userAcc = new UserAcc();
            // getColumnIndexOrThrow throws IllegalArgumentException if the column is missing from
            // the table.
            userAcc.id = cursor.getString(cursor.getColumnIndexOrThrow(COLUMN_ID));
            userAcc.email = cursor.getString(cursor.getColumnIndexOrThrow(COLUMN_EMAIL));
            userAcc.password = cursor.getString(cursor.getColumnIndexOrThrow(COLUMN_PASSWORD));
            userAcc.myClassid = cursor.getString(cursor.getColumnIndexOrThrow(COLUMN_CLASS_ID));
            userAcc.semesterID = cursor.getString(cursor.getColumnIndexOrThrow(COLUMN_SEMESTER_ID));
            userAcc.token = cursor.getString(cursor.getColumnIndexOrThrow(COLUMN_TOKEN));
            userAcc.fcmtoken = cursor.getString(cursor.getColumnIndexOrThrow(COLUMN_FCM_TOKEN));
            return userAcc;
        } finally {
            // The cursor is closed before the helper on both the null path and the normal path.
            cursor.close();
            helper.close();
        }
    }

    private static class DbHelper extends SQLiteOpenHelper {

        DbHelper(Context context) {
            super(context, DATABASE_NAME, null, DATABASE_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            // Every column is TEXT with no key or constraint; the one-row rule is kept by insert
            // alone.
            db.execSQL("CREATE TABLE " + TABLE_USER + " ("
                    + COLUMN_ID + " TEXT, "
                    + COLUMN_EMAIL + " TEXT, "
                    + COLUMN_PASSWORD + " TEXT, "
                    + COLUMN_CLASS_ID + " TEXT, "
                    + COLUMN_SEMESTER_ID + " TEXT, "
                    + COLUMN_TOKEN + " TEXT, "
                    + COLUMN_FCM_TOKEN + " TEXT)");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            // Any version change drops the stored user rather than migrating it, so the user must
            // sign in again.
            db.execSQL("DROP TABLE IF EXISTS " + TABLE_USER);
            onCreate(db);
        }
    }
}
