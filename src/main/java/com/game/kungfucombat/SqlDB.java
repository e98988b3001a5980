/*
 * Stores byte arrays under a store name in SQLite, using ten fixed blob tables plus a storeNames
 * table that maps each name to one of them by rowid. A caller first resolves a name with
 * getStoreTableName, then passes the returned table name to the record methods, whose record ids
 * are keyValues values. Each method opens its own database through the helper and closes it in
 * finally, so no connection is held between calls.
 */
package com.game.kungfucombat;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class SqlDB extends SQLiteOpenHelper {
    private static final int DATABASE_VERSION = 1;
    public static String dbName = "xtpl_kungfucombat";
    static final String key = "keyValues";
    /**
     * All of these are created once, in onCreate.
     */
    static final String[] tableNames = {"db0", "db1", "db2", "db3", "db4", "db5", "db6", "db7", "db8", "db9"};
    static final String value = "dbValues";

    public SqlDB(Context context) {
        super(context, dbName, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        // AUTOINCREMENT keeps deleted keys from being handed out again, which addRecord relies on
        // when it reads back the maximum key.
        for (String name : tableNames) {
            sqLiteDatabase.execSQL("CREATE TABLE " + name + " (" + key + " INTEGER PRIMARY KEY AUTOINCREMENT," + value + " BLOB);");
        }
        // No key column is declared; the implicit rowid supplies the table index.
        sqLiteDatabase.execSQL("create table storeNames (storeName String not null);");
    }

    // A store's table is "db" followed by its name's rowid in storeNames less one, so deleting
    // another store's name moves no table; unknown names are appended.
    String getStoreTableName(String strName) {
        String tableName = null;
        // Names are stored lowercased and matched case-insensitively, so "Scores" and "scores"
        // share a table.
        String lowerName = strName.toLowerCase();
        Cursor cur = null;
        SQLiteDatabase myDB = null;
        try {
            myDB = getReadableDatabase();
            cur = myDB.rawQuery("SELECT rowid, storeName FROM storeNames ORDER BY rowid", null);
            int recnum = 0;
            while (true) {
                // Rows come in rowid order and recnum keeps the last rowid read. With no match it
                // is the highest, so the name appended next gets the following rowid: names at
                // rowids 1 to 3 give a new name "db3".
                if (!cur.moveToNext()) {
                    break;
                } else if (cur.getString(1).equalsIgnoreCase(lowerName)) {
                    tableName = "db" + (cur.getInt(0) - 1);
                    break;
                } else {
                    recnum = cur.getInt(0);
                }
            }
            if (tableName == null) {
                // The read cursor is closed before the insert on the same connection.
                cur.close();
                cur = null;
                myDB.execSQL("insert into storeNames values (?);", new Object[]{lowerName});
                tableName = "db" + recnum;
            }
        } catch (Exception e) {
            // After a failure the method returns whatever table was chosen so far, null if none.
            e.printStackTrace();
        } finally {
            if (cur != null) {
                try {
                    cur.close();
                } catch (Exception e3) {
                }
            }
            if (myDB != null) {
                myDB.close();
            }
        }
        return tableName;
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public byte[] getRecord(String tableName, int key1) {
        byte[] b = null;
        SQLiteDatabase myDB = null;
        Cursor cur = null;
        try {
            myDB = getReadableDatabase();
            // Scans every row and compares column 0 (the key) to key1, returning column 1's blob.
            // It returns null when no row matches or on error.
            cur = myDB.rawQuery("SELECT * FROM " + tableName, null);
            while (true) {
                if (!cur.moveToNext()) {
                    break;
                } else if (key1 == cur.getInt(0)) {
                    b = cur.getBlob(1);
                    break;
                }
            }
            cur.close();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cur != null) {
                try {
                    cur.close();
                } catch (Exception e3) {
                }
            }
            if (myDB != null) {
                myDB.close();
            }
        }
        return b;
    }

    public int addRecord(String tableName, byte[] values, int offset, int length) throws Exception {
        int retcode = 0;
        SQLiteDatabase myDB = null;
        Cursor cur = null;
        try {
            byte[] tmp = new byte[length];
            // Only the slice from offset for length bytes is stored; a range outside values throws
            // here.
            System.arraycopy(values, offset, tmp, 0, length);
            myDB = getWritableDatabase();
            ContentValues cv = new ContentValues();
            cv.put(value, tmp);
            myDB.insert(tableName, null, cv);
            // The new row holds the highest key, so max gives its id. With keys 1 and 2 and key 2
            // deleted, the insert gets 3, and max returns 3.
            cur = myDB.rawQuery("SELECT max(keyValues) FROM " + tableName, null);
            if (cur.moveToNext()) {
                retcode = cur.getInt(0);
            }
        } catch (Exception e2) {
            e2.printStackTrace();
            // Unlike the other methods, failures reach the caller, after finally closes the cursor
            // and database.
            throw e2;
        } finally {
            if (cur != null) {
                try {
                    cur.close();
                } catch (Exception e3) {
                }
            }
            if (myDB != null) {
                myDB.close();
            }
        }
        return retcode;
    }

    public int getNumRecords(String tableName) {
        int retValue = 0;
        SQLiteDatabase myDB = null;
        Cursor cur = null;
        try {
            myDB = getReadableDatabase();
            cur = myDB.rawQuery("SELECT COUNT(*) FROM " + tableName, null);
            if (cur.moveToFirst()) {
                // COUNT(*) yields 0 for an empty table; an error also leaves 0.
                retValue = cur.getInt(0);
            }
            cur.close();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cur != null) {
                try {
                    cur.close();
                } catch (Exception e3) {
                }
            }
            if (myDB != null) {
                myDB.close();
            }
        }
        return retValue;
    }

    public boolean setRecord(String tableName, int recordId, byte[] data, int offset, int length) {
        SQLiteDatabase myDB = null;
        try {
            byte[] tmp = new byte[length];
            System.arraycopy(data, offset, tmp, 0, length);
            myDB = getWritableDatabase();
            ContentValues cv = new ContentValues();
            cv.put(value, tmp);
            // An id with no row updates nothing, yet the method still returns true; only an
            // exception gives false.
            myDB.update(tableName, cv, "keyValues = " + recordId, new String[0]);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            if (myDB != null) {
                myDB.close();
            }
        }
        return true;
    }

    public void deleteRecord(String tableName, int recordId) {
        SQLiteDatabase myDB = null;
        try {
            myDB = getWritableDatabase();
            // Deleting an id that does not exist changes nothing and raises no error.
            myDB.delete(tableName, "keyValues = " + recordId, new String[0]);
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            if (myDB != null) {
                myDB.close();
            }
        }
    }

    public void deleteRecordStore(String rsName) {
        // An unknown name is registered here first, and that runs on its own connection, which is
        // closed before this one opens.
        String tableName = getStoreTableName(rsName);
        SQLiteDatabase myDB = null;
        try {
            myDB = getWritableDatabase();
            // The table is emptied, not dropped, and other names keep their rowids, so no other
            // store moves. Exceptions are not caught here.
            myDB.execSQL("delete from " + tableName);
            myDB.execSQL("delete from storeNames where storeName=?;", new Object[]{rsName.toLowerCase()});
        } finally {
            if (myDB != null) {
                myDB.close();
            }
        }
    }
}
