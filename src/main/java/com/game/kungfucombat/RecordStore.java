package com.game.kungfucombat;

import android.app.Activity;

public class RecordStore {
    static Activity activityInstance;
    static SqlDB sqlDb;
    String storeName;
    String tableName;

    /**
     * Returns a handle for storeName's table; the store name is matched without regard to case.
     * The database helper is built again only when MainActivity.instance differs from the one last
     * used.
     */
    static RecordStore openRecordStore(String storeName, boolean open) {
        // Recreate the database helper whenever the main activity instance changes
        if (activityInstance != MainActivity.instance) {
            sqlDb = new SqlDB(MainActivity.instance);
            activityInstance = MainActivity.instance;
        }
        RecordStore rst = new RecordStore();
        rst.tableName = sqlDb.getStoreTableName(storeName);
        rst.storeName = storeName;
        return rst;
    }

    int getNumRecords() {
        return sqlDb.getNumRecords(this.tableName);
    }

    int addRecord(byte[] data, int offset, int numBytes) throws Exception {
        return sqlDb.addRecord(this.tableName, data, offset, numBytes);
    }

    void setRecord(int recordId, byte[] data, int offset, int numBytes) {
        sqlDb.setRecord(this.tableName, recordId, data, offset, numBytes);
    }

    byte[] getRecord(int recordId) {
        return sqlDb.getRecord(this.tableName, recordId);
    }

    /**
     * Copies the whole stored blob into data starting at offset, so data needs room for offset
     * plus the blob's length. Returns the number of bytes copied, 0 when there is no such record.
     */
    int getRecord(int recordId, byte[] data, int offset) {
        byte[] blob = sqlDb.getRecord(this.tableName, recordId);
        if (blob == null)
            return 0;
        for (int ctr = 0; ctr < blob.length; ctr++) {
            data[ctr + offset] = blob[ctr];
        }
        return blob.length;
    }

    void deleteRecord(int recordId) {
        sqlDb.deleteRecord(this.tableName, recordId);
    }

    static void deleteRecordStore(String strName) {
        sqlDb.deleteRecordStore(strName);
    }

    static void closeRecordStore() {
        // Builds a helper if none exists, so a close before any open still has an object to call.
        if (sqlDb == null) {
            sqlDb = new SqlDB(MainActivity.instance);
        }
        sqlDb.close();
    }
}
