/*
 * Stores and reads per-package statistics through the stat provider, using the app's
 * ContentResolver. saveStat keeps one row per package by checking for an existing row first.
 * getAllStats turns every row with a non-empty package name into a TestResult, and one instance is
 * built on first use.
 */
package com.pelrora.sercurity.internet.netcut.sqlite.stat;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.text.TextUtils;

import com.pelrora.sercurity.internet.netcut.BoosterApplication;
import com.pelrora.sercurity.internet.netcut.log.Logger;
import com.pelrora.sercurity.internet.netcut.model.data.TestResult;

import java.util.ArrayList;
import java.util.List;

public class StatDao {
	
	String[] projection = new String[] {StatContract.StatTable._ID, 
			StatContract.StatTable.COLUMN_PKG_NAME, 
			StatContract.StatTable.COLUMN_LAST_REBOOT_STAT,
			StatContract.StatTable.MONTH_STAT,
			StatContract.StatTable.COLUMN_UPDATE_TIME };
	
	private final ContentResolver resolver;
	
	private StatDao() {
		resolver = BoosterApplication.getAppContext().getContentResolver();
	}

	public static StatDao getInstance() {
		return StatDao.StatDaoHolder.INSTANCE;
	}
	
	/**
	 * The holder class is loaded, and the instance built, only when getInstance first reads it,
	 * and the JVM's class initialization makes that thread-safe.
	 */
	private static class StatDaoHolder {
		private static final StatDao INSTANCE = new StatDao();
	}

	/**
	 * 保存某个包名的统计数据：已有记录则更新，否则插入
	 *
	 * @param pkg 包名
	 * @param totalStat 写入 last_reboot_stat
	 * @param monthStat 写入 month_stat
	 */
	public void saveStat(String pkg, double totalStat, double monthStat) {
		Cursor cursor = null;
		try {
			Logger.logTagged("task", "addPkgStat pkg = " + pkg);
			ContentValues values = new ContentValues();
			values.put(StatContract.StatTable.COLUMN_PKG_NAME, pkg);
			values.put(StatContract.StatTable.COLUMN_LAST_REBOOT_STAT, totalStat);
			values.put(StatContract.StatTable.MONTH_STAT, monthStat);
			// The time is set to now on every save, whether the save updates or inserts.
			values.put(StatContract.StatTable.COLUMN_UPDATE_TIME, System.currentTimeMillis());
			
			// Queries first, then updates or inserts; any exception is swallowed, so a failed save
			// is silent.
			cursor = resolver.query(StatContract.StatTable.CONTENT_URI, projection, StatContract.StatTable.COLUMN_PKG_NAME + "=?",
					new String[] { pkg }, null);
			if (cursor != null && cursor.getCount() > 0) {
				resolver.update(StatContract.StatTable.CONTENT_URI, values, StatContract.StatTable.COLUMN_PKG_NAME + "=?", new String[] { pkg });
			} else {
				resolver.insert(StatContract.StatTable.CONTENT_URI, values);
			}
		} catch (Exception e) {
			e.getMessage();
		} finally {
			if (cursor != null && !cursor.isClosed()) {
				cursor.close();
			}
		}
	}
	
	public List<TestResult> getAllStats() {
		List<TestResult> list = new ArrayList<>();
		
		Cursor cursor = null;
		try {
			// A null cursor, which StatProvider returns when its query fails, ends the loop at
			// once and yields an empty list.
			cursor = resolver.query(StatContract.StatTable.CONTENT_URI, projection, null, null, null);
			while (cursor != null && cursor.moveToNext()) {
				String pkgName = cursor.getString(cursor.getColumnIndexOrThrow(StatContract.StatTable.COLUMN_PKG_NAME));
				double lastRebootStat = cursor.getDouble(cursor.getColumnIndexOrThrow(StatContract.StatTable.COLUMN_LAST_REBOOT_STAT));
				double monthStat = cursor.getDouble(cursor.getColumnIndexOrThrow(StatContract.StatTable.MONTH_STAT));
				long update = cursor.getLong(cursor.getColumnIndexOrThrow(StatContract.StatTable.COLUMN_UPDATE_TIME));
				if (!TextUtils.isEmpty(pkgName)) {
					// The fields are reused: the package name goes to server, last_reboot_stat to
					// download speed, month_stat to upload speed and update_time to duration.
					TestResult result = new TestResult();
					result.setServer(pkgName);
					result.setDownloadSpeed(lastRebootStat);
					result.setUploadSpeed(monthStat);
					result.setDuration(update);
					list.add(result);
				}
			}
		} catch (IllegalArgumentException e) {
			// Only IllegalArgumentException, as thrown by getColumnIndexOrThrow, is caught, and
			// rows added before it stay in the returned list.
			e.printStackTrace();
		} finally {
			if (cursor != null && !cursor.isClosed()) {
				cursor.close();
			}
		}
		
		return list;
	}
}
