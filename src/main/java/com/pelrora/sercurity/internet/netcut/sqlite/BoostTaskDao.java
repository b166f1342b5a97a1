/*
 * Singleton that the app uses to record and check, per package name, when that package was last
 * boosted. It goes through BoostProvider's content URI rather than the database. recordTask stores
 * the current time for a package, and isBoostDue reads that time back and compares it with a
 * 15-minute window. putValue does not touch the table and only passes speed values on to
 * SettingsStore.
 */
package com.pelrora.sercurity.internet.netcut.sqlite;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;

import com.pelrora.sercurity.internet.netcut.BoosterApplication;
import com.pelrora.sercurity.internet.netcut.utils.SettingsStore;

public class BoostTaskDao {
    /**
     * The three columns the provider's projection map accepts; asking for any other column would
     * make the provider's query fail.
     */
    String[] projection = new String[]{
            BoostContract.BoostTaskTable._ID,
            BoostContract.BoostTaskTable.COLUMN_PK_NAME,
            BoostContract.BoostTaskTable.COLUMN_TIME,
    };

    private SettingsStore prefStore = SettingsStore.getInstance();

    private static volatile BoostTaskDao instance=null;

    /**
     * Double-checked locking on a volatile field yields one instance. The constructor reads the
     * application context, so that context must exist before the first call.
     */
    public static BoostTaskDao getInstance(){
        if (instance==null){
            synchronized (BoostTaskDao.class){
                if (instance==null){
                    instance=new BoostTaskDao();
                }
            }
        }
        return instance;
    }
    private ContentResolver resolver;

    private BoostTaskDao() {
        this.resolver = BoosterApplication.getAppContext().getContentResolver();
    }

    public void putValue(String pkgName, double speed){
        // Null or empty package names are ignored.
        if (pkgName!=null && !pkgName.isEmpty()){
            prefStore.setSpeedTest(pkgName, speed);
        }
    }

    // Returns false while the package's record is younger than 15 minutes, true otherwise.
    public boolean isBoostDue(String pkg) {
        Cursor cursor = null;
        try {
            // If several rows share the package name, only the first is read. The window is
            // 1000*60*15 = 900000 ms: a time stored 10 minutes ago gives 600000, which returns
            // false, and one stored 20 minutes ago returns true.
            cursor = resolver.query(BoostContract.BoostTaskTable.CONTENT_URI, projection, "pk_name=?", new String[]{pkg}, null);
            if (cursor != null && cursor.moveToFirst()) {
                long time = cursor.getLong(cursor.getColumnIndex(BoostContract.BoostTaskTable.COLUMN_TIME));
                return System.currentTimeMillis() - time >= 1000 * 60 * 15;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }

        // A missing row, a null cursor or an exception all count as due.
        return true;
    }

    public void recordTask(String pkg) {
        Cursor cursor = null;
        try {
            ContentValues values = new ContentValues();
            values.put("pk_name", pkg);
            values.put("time", System.currentTimeMillis());

            // The existence check and the write below are separate provider calls, not one
            // transaction.
            cursor = resolver.query(BoostContract.BoostTaskTable.CONTENT_URI, projection, "pk_name=?", new String[]{pkg}, null);
            if (cursor != null && cursor.getCount() > 0) {
                // Updates through the whole-table URI, so every row with this package name gets
                // the new time.
                resolver.update(BoostContract.BoostTaskTable.CONTENT_URI, values, "pk_name=?", new String[]{pkg});
            } else {
                resolver.insert(BoostContract.BoostTaskTable.CONTENT_URI, values);
            }
        } catch (Exception e) {
            // The exception's message is discarded, and the caller gets no sign that nothing was
            // recorded.
            e.getMessage();
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
    }
}
