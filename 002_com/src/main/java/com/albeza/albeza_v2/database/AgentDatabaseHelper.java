/*
 * Opens a per-user SQLite database through SQLiteOpenHelper and keeps the local device-management
 * list and a transfer cart in it. getWritableDatabase or getReadableDatabase opens the file
 * lazily, running onCreate for a new file or onUpgrade when the stored version is lower.
 * saveDevManage replaces the whole devmanage_table in one transaction, and loadDevManage reads it
 * back in insertion order. toggleCart, cartSns and clearCart keep devcanback_table and
 * devcanback_sn_table in step, both keyed by SN.
 */
package com.albeza.albeza_v2.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.albeza.albeza_v2.api.UserData;

import java.util.ArrayList;
import java.util.List;

/**
 * 负责创建代理商数据库。大部分工作由超类处理。
 */
public class AgentDatabaseHelper extends SQLiteOpenHelper {
	/**
	 * SQLiteOpenHelper compares this with the version stored in the file. Raising it makes the
	 * helper call onUpgrade with the old value and this one.
	 */
	private static final int DB_VERSION = 101;
	private static final String DB_NAME_PREFIX = "PerAgent_";
	private String LOG_TAG = "DatabaseHelper";

	public AgentDatabaseHelper(Context context, String accountID) {
		// The file name is the prefix plus the user number from UserData.getUserDataInSP(), so
		// each user number gets its own database file.
		super(context, DB_NAME_PREFIX + UserData.getUserDataInSP().getUserNo(), null, DB_VERSION);
		Log.v(LOG_TAG, "创建数据库---> " + DB_NAME_PREFIX + UserData.getInstance().getId());
	}

	/**
	 * 当数据库第一次创建时，创建所有表
	 * 
	 * @param sqLiteDatabase
	 */
	@Override
	public void onCreate(SQLiteDatabase sqLiteDatabase) {
		// The schemas run in one transaction, so a new file gets all four tables or none of them.
		if (sqLiteDatabase != null) {
			sqLiteDatabase.beginTransaction();
			sqLiteDatabase.execSQL(TableSchemas.SCHEMA_ONE.toString());
			sqLiteDatabase.execSQL(TableSchemas.SCHEMA_TWO.toString());
			sqLiteDatabase.execSQL(TableSchemas.SCHEMA_THREE.toString());
			sqLiteDatabase.execSQL(TableSchemas.SCHEMA_FOUR.toString());
			// 最后，执行所有升级。
			onUpgrade(sqLiteDatabase, 100, DB_VERSION);
			// Marking the transaction successful before ending it is what commits it. Without this
			// call, endTransaction rolls back every table created above.
			sqLiteDatabase.setTransactionSuccessful();
			sqLiteDatabase.endTransaction();
		}
	}

	@Override
	public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVer, int newVer) {
		// Steps run for each version from oldVer up to newVer minus one. With oldVer 100 and
		// DB_VERSION 101 only case 100 runs, so the case 101 step is reached only once newVer is
		// above 101.
		for (int i = oldVer; i < newVer; i++) {
			switch (i) {
			case 100:
				applyUpgrade100(sqLiteDatabase);
				break;
			case 101:
				applyUpgrade101(sqLiteDatabase);
				break;
			default:
				break;
			}
		}
	}

	/**
	 * Runs for a file created at version 100, both from onCreate and when an existing file is
	 * upgraded from there.
	 */
	private void applyUpgrade100(SQLiteDatabase db) {
		db.execSQL(TableSchemas.SCHEMA_ONE.toString());
	}

	private void applyUpgrade101(SQLiteDatabase db) {
		db.execSQL(TableSchemas.SCHEMA_ONE.toString());
		db.execSQL(TableSchemas.SCHEMA_TWO.toString());
		db.execSQL(TableSchemas.SCHEMA_FOUR.toString());
	}

	@Override
	public SQLiteDatabase getReadableDatabase() {
		return super.getReadableDatabase();
	}

	@Override
	public SQLiteDatabase getWritableDatabase() {
		return super.getWritableDatabase();
	}

	/**
	 * Keeps these terminals (SN, model, activation status, stock-in time) as the device-management
	 * list, in place of the ones kept before.
	 */
	public void saveDevManage(List<String[]> rows) {
		// The delete and all inserts share one transaction. If any insert throws, endTransaction
		// in the finally block rolls back, and the previously saved list remains.
		SQLiteDatabase db = getWritableDatabase();
		db.beginTransaction();
		try {
			db.delete("devmanage_table", null, null);
			ContentValues cv = new ContentValues();
			// Each row needs at least four elements, or the index access throws. An empty list
			// leaves the table empty.
			for (String[] row : rows) {
				// One ContentValues is reused; clearing it keeps values from the previous row out
				// of the next insert.
				cv.clear();
				cv.put("SN", row[0]);
				cv.put("type", row[1]);
				cv.put("open_status", row[2]);
				cv.put("create_time", row[3]);
				db.insert("devmanage_table", null, cv);
			}
			db.setTransactionSuccessful();
		} finally {
			db.endTransaction();
		}
	}

	/** The kept device-management list, in the order saved: SN, model, activation status, stock-in time. */
	public List<String[]> loadDevManage() {
		List<String[]> rows = new ArrayList<>();
		// Ordering by rowid returns rows in the order saveDevManage inserted them. An empty table
		// gives an empty list.
		Cursor c = getReadableDatabase().query("devmanage_table", new String[]{"SN", "type", "open_status", "create_time"},
				null, null, null, null, "rowid");
		while (c.moveToNext()) {
			rows.add(new String[]{c.getString(0), c.getString(1), c.getString(2), c.getString(3)});
		}
		c.close();
		return rows;
	}

	/** Puts the terminal in the transfer cart, or takes it out when it is there; true when it is in now. */
	public boolean toggleCart(String sn, String typeName) {
		SQLiteDatabase db = getWritableDatabase();
		// delete returns the number of rows removed. More than zero means the SN was already in
		// the cart, so its row in the second table is removed too and the call reports it as out.
		if (db.delete("devcanback_table", "sn = ?", new String[]{sn}) > 0) {
			db.delete("devcanback_sn_table", "sn = ?", new String[]{sn});
			return false;
		}
		ContentValues cv = new ContentValues();
		// The SN is stored as terminalId and as sn, so both columns carry the same value.
		cv.put("terminalId", sn);
		cv.put("typeName", typeName);
		cv.put("sn", sn);
		cv.put("isClickSelection", true);
		cv.put("isClickCart", true);
		db.insert("devcanback_table", null, cv);
		cv.clear();
		// The same SN goes into the second table. cartSns reads this table, not devcanback_table.
		cv.put("snId", sn);
		cv.put("sn", sn);
		db.insert("devcanback_sn_table", null, cv);
		return true;
	}

	/** The SNs in the transfer cart, in the order they were put in. */
	public List<String> cartSns() {
		List<String> sns = new ArrayList<>();
		// Rows come back in rowid order, which is the order toggleCart inserted them.
		Cursor c = getReadableDatabase().query("devcanback_sn_table", new String[]{"sn"}, null, null, null, null, "rowid");
		while (c.moveToNext()) {
			sns.add(c.getString(0));
		}
		c.close();
		return sns;
	}

	/** Empties the transfer cart (after the transfer is done). */
	public void clearCart() {
		// Both cart tables are emptied together, so devcanback_table and devcanback_sn_table stay
		// in step.
		SQLiteDatabase db = getWritableDatabase();
		db.delete("devcanback_table", null, null);
		db.delete("devcanback_sn_table", null, null);
	}

	private void insertDefaultRows(SQLiteDatabase db) {
		db.beginTransaction();
		ContentValues cv = new ContentValues();
		cv.clear();
		cv.put("collection_code", "");
		cv.put("create_time", "");
		cv.put("agent_name", "");
		cv.put("cashier_no", "");
		cv.put("agent_no", "");
		cv.put("need_check", 0);
		cv.put("type", "");
		cv.put("open_status", "");
		cv.put("activity_type", "");
		cv.put("last_check_in_time", "");
		cv.put("id", 0);
		cv.put("SN", "");
		cv.put("PSAM_NO", "");
		cv.put("agent_node", "");
		db.insert("devmanage_table", null, cv);
		cv.clear();
		cv.put("terminalId", "");
		cv.put("typeName", "");
		cv.put("sn", "");
		cv.put("isClickSelection", false);
		cv.put("isClickCart", false);
		db.insert("devcanback_table", null, cv);

		cv.clear();
		cv.put("snId", "");
		cv.put("sn", "");
		db.insert("devcanback_sn_table", null, cv);
		db.setTransactionSuccessful();
		db.endTransaction();
	}
}
