/*
 * Installs a prebuilt SQLite file, shipped as an asset, in the app's database directory and opens
 * it directly. createDataBase copies the asset when no readable file exists, and onUpgrade
 * recopies it when the stored version is below dbVersion. openDataBase sets the public db field
 * that query uses, so it must run first; close releases that handle and the helper's own.
 */
package com.talvero.core;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Build;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class DatabaseHelper extends SQLiteOpenHelper {
	private static String dbPath = "/data/data/com.talvero/databases/";
	private static String dbName = "japanese.sqlite";
	private static int dbVersion = 4;
	private final Context context;
	public SQLiteDatabase db;

	public DatabaseHelper(Context context) {
		super(context, dbName, null, dbVersion);
		this.context = context;
		// The hard-coded default is replaced by this context's real database directory, with a
		// trailing slash so the file name can be appended.
		dbPath = this.context.getDatabasePath(dbName).getParent() + "/";
	}

	private boolean checkDatabase() {
		SQLiteDatabase checkDB = null;
		try {
			String myPath = dbPath + dbName;
			checkDB = SQLiteDatabase.openDatabase(myPath, null, SQLiteDatabase.OPEN_READONLY);
		} catch (SQLiteException e) {
		}
		if (checkDB != null)
			checkDB.close();
		return checkDB != null;
	}

	private void copyDatabase() throws IOException {
		String outFileName = dbPath + dbName;
		// the streams are closed on leaving the block, also when a read or write fails
		try (InputStream myInput = context.getAssets().open(dbName);
				OutputStream myOutput = new FileOutputStream(outFileName)) {
			// transfer bytes from the inputfile to the outputfile
			byte[] buffer = new byte[1024];
			int length;
			while ((length = myInput.read(buffer)) > 0) {
				myOutput.write(buffer, 0, length);
			}
			myOutput.flush();
		}
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
	}

	@Override
	public void onOpen(SQLiteDatabase db) {
		super.onOpen(db);
		// Turning off write-ahead logging keeps the open database in one file, without the extra
		// write-ahead log files.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
			db.disableWriteAheadLogging();
		}
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		if (newVersion > oldVersion) {
			try {
				this.context.deleteDatabase(dbName);
				copyDatabase();
			} catch (IOException e) {
				throw new Error("Error copying database");
			}
		}
	}

	public void createDataBase() throws IOException {
		boolean dbExist = checkDatabase();
		// Opening writable lets SQLiteOpenHelper compare the stored version with dbVersion and run
		// onUpgrade if it is lower; the handle is closed again right away.
		if (dbExist) {
			db = getWritableDatabase();
			close();
		} else {
			// Opening once creates the database directory and an empty file, which copyDatabase
			// then overwrites with the asset.
			getReadableDatabase();
			close();
			try {
				copyDatabase();
			} catch (IOException e) {
				throw new Error("Error copying database");
			}
		}
	}

	public void openDataBase() {
		String myPath = dbPath + dbName;
		db = SQLiteDatabase.openDatabase(myPath, null, SQLiteDatabase.OPEN_READWRITE);
	}

	@Override
	public synchronized void close() {
		if (db != null) {
			db.close();
		}
		super.close();
	}

	public Cursor query(String sql, String[] selectionArgs) {
		return db.rawQuery(sql, selectionArgs);
	}

}
