/*
 * Opens the SQLite file of a BaseDatabase under the given name and version and keeps a reference
 * to that database; onCreate and onUpgrade do nothing, so a version bump alters no table here.
 */
package com.zx.network;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Opens a {@link BaseDatabase}'s file; its modules create their own tables.
 */
public class DbInitializer extends SQLiteOpenHelper {
    public final BaseDatabase database;

    public DbInitializer(BaseDatabase database, Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
        this.database = database;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
