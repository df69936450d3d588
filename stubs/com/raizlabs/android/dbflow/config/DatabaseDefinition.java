// Stand-in for DBFlow's DatabaseDefinition: not the real library.
// One SQLite database (android.database.sqlite) with its tables' adapters and its migrations.
// Creating the database creates the tables, then runs the migrations; so does a version upgrade.
package com.raizlabs.android.dbflow.config;

import com.raizlabs.android.dbflow.sql.language.SQLite;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.raizlabs.android.dbflow.sql.migration.BaseMigration;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class DatabaseDefinition {
    public interface ITransaction {
        void execute(DatabaseWrapper databaseWrapper);
    }

    final Class<?> key;
    final String name;
    final Map<Class<?>, ModelAdapter<?>> adapters = new LinkedHashMap<>();
    final List<BaseMigration> migrations = new ArrayList<>();
    private final SQLiteOpenHelper helper;
    private SQLiteDatabase database;
    private DatabaseWrapper wrapper;

    DatabaseDefinition(Context context, Class<?> key, String name, int version) {
        this.key = key;
        this.name = name;
        helper = new SQLiteOpenHelper(context, name + ".db", null, version) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                setUp(new DatabaseWrapper(db));
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                // On an upgrade this stub runs every migration again, whatever the old version;
                // DBFlow runs only the migrations declared for versions above the old one.
                setUp(new DatabaseWrapper(db));
            }
        };
    }

    private void setUp(DatabaseWrapper databaseWrapper) {
        for (ModelAdapter<?> adapter : adapters.values()) {
            databaseWrapper.execSQL(adapter.getCreationQuery());
        }
        for (BaseMigration migration : migrations) {
            migration.migrate(databaseWrapper);
        }
    }

    void add(ModelAdapter<?> adapter) {
        adapters.put(adapter.getModelClass(), adapter);
    }

    public synchronized DatabaseWrapper wrapper() {
        if (wrapper == null) {
            database = helper.getWritableDatabase();
            wrapper = new DatabaseWrapper(database);
        }
        return wrapper;
    }

    synchronized void close() {
        helper.close();
        wrapper = null;
    }

    /** Runs the transaction, committed unless it throws. */
    public void executeTransaction(ITransaction transaction) {
        DatabaseWrapper databaseWrapper = wrapper();
        database.beginTransaction();
        try {
            transaction.execute(databaseWrapper);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    public List<Class<?>> getModelClasses() {
        return new ArrayList<>(adapters.keySet());
    }
}
