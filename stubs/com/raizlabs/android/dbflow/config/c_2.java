// Stand-in for DBFlow's DatabaseDefinition (mangled com.raizlabs.android.dbflow.config.c_2): not the real library.
// One SQLite database (android.database.sqlite) with its tables' adapters and its migrations.
// Creating the database creates the tables, then runs the migrations; so does a version upgrade.
package com.raizlabs.android.dbflow.config;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import c.h.a.a.e.e.a_2;
import c.h.a.a.f.f_2;
import c.h.a.a.f.j.h_2;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class c_2 {
    /** ITransaction */
    public interface Transaction {
        void execute(h_2 databaseWrapper);
    }

    final Class<?> key;
    final String name;
    final Map<Class<?>, f_2<?>> adapters = new LinkedHashMap<>();
    final List<a_2> migrations = new ArrayList<>();
    private final SQLiteOpenHelper helper;
    private SQLiteDatabase database;
    private h_2 wrapper;

    c_2(Context context, Class<?> key, String name, int version) {
        this.key = key;
        this.name = name;
        helper = new SQLiteOpenHelper(context, name + ".db", null, version) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                setUp(new h_2(db));
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                setUp(new h_2(db));
            }
        };
    }

    private void setUp(h_2 databaseWrapper) {
        for (f_2<?> adapter : adapters.values()) {
            databaseWrapper.c(adapter.y());
        }
        for (a_2 migration : migrations) {
            migration.a(databaseWrapper);
        }
    }

    void add(f_2<?> adapter) {
        adapters.put(adapter.h(), adapter);
    }

    public synchronized h_2 wrapper() {
        if (wrapper == null) {
            database = helper.getWritableDatabase();
            wrapper = new h_2(database);
        }
        return wrapper;
    }

    synchronized void close() {
        helper.close();
        wrapper = null;
    }

    /** executeTransaction: runs the transaction, committed unless it throws */
    public void g(Transaction transaction) {
        h_2 databaseWrapper = wrapper();
        database.beginTransaction();
        try {
            transaction.execute(databaseWrapper);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /** getModelClasses */
    public List<Class<?>> q() {
        return new ArrayList<>(adapters.keySet());
    }
}
