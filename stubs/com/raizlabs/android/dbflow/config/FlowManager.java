// Stand-in for DBFlow's FlowManager:
// not the real library. init(Context) opens the app's databases (GeneratedDatabaseHolder);
// getDatabase finds them.
package com.raizlabs.android.dbflow.config;

import android.content.Context;

import com.raizlabs.android.dbflow.structure.InvalidDBConfiguration;
import com.raizlabs.android.dbflow.structure.ModelAdapter;

import java.util.HashMap;
import java.util.Map;

public class FlowManager {
    private static final Map<Object, DatabaseDefinition> DATABASES = new HashMap<>();

    public static synchronized void init(Context context) {
        DatabaseDefinition definition = GeneratedDatabaseHolder.database(context.getApplicationContext());
        DatabaseDefinition old = DATABASES.put(definition.key, definition);
        if (old != null) {
            old.close();
        }
        DATABASES.put(definition.name, definition);
        definition.wrapper();
    }

    public static DatabaseDefinition getDatabase(Class<?> database) {
        return find(database);
    }

    public static DatabaseDefinition getDatabase(String name) {
        return find(name);
    }

    private static synchronized DatabaseDefinition find(Object key) {
        DatabaseDefinition definition = DATABASES.get(key);
        if (definition == null) {
            throw new InvalidDBConfiguration("Database " + key + " is not open: FlowManager.init(Context) opens it");
        }
        return definition;
    }

    @SuppressWarnings("unchecked")
    public static synchronized <T> ModelAdapter<T> getModelAdapter(Class<T> model) {
        for (DatabaseDefinition definition : DATABASES.values()) {
            ModelAdapter<?> adapter = definition.adapters.get(model);
            if (adapter != null) {
                return (ModelAdapter<T>) adapter;
            }
        }
        throw new InvalidDBConfiguration("No table for " + model.getName());
    }
}
