// Stand-in for DBFlow's FlowManager (com.raizlabs.android.dbflow.config.FlowManager, members mangled):
// not the real library. p(Context) opens the app's databases (GeneratedDatabaseHolder); d/e find them.
package com.raizlabs.android.dbflow.config;

import android.content.Context;

import c.h.a.a.f.d_2;
import c.h.a.a.f.f_2;

import java.util.HashMap;
import java.util.Map;

public class FlowManager {
    private static final Map<Object, c_2> DATABASES = new HashMap<>();

    /** init */
    public static synchronized void p(Context context) {
        c_2 definition = GeneratedDatabaseHolder.database(context.getApplicationContext());
        c_2 old = DATABASES.put(definition.key, definition);
        if (old != null) {
            old.close();
        }
        DATABASES.put(definition.name, definition);
        definition.wrapper();
    }

    /** getDatabase(Class) */
    public static c_2 d(Class<?> database) {
        return find(database);
    }

    /** getDatabase(String) */
    public static c_2 e(String name) {
        return find(name);
    }

    private static synchronized c_2 find(Object key) {
        c_2 definition = DATABASES.get(key);
        if (definition == null) {
            throw new d_2("Database " + key + " is not open: FlowManager.p(Context) opens it");
        }
        return definition;
    }

    /** getModelAdapter */
    @SuppressWarnings("unchecked")
    public static synchronized <T> f_2<T> adapter(Class<T> model) {
        for (c_2 definition : DATABASES.values()) {
            f_2<?> adapter = definition.adapters.get(model);
            if (adapter != null) {
                return (f_2<T>) adapter;
            }
        }
        throw new d_2("No table for " + model.getName());
    }
}
