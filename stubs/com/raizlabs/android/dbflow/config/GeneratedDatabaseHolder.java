// Stand-in for the database holder that DBFlow's annotation processor generates: not the real library.
// Declares the app's one database as its code names it: the Migrations class, named "AppDataBase",
// version 1, the four tables of utils/db and the column migration.
package com.raizlabs.android.dbflow.config;

import android.content.Context;

import com.teltator.pokimall.utils.database.Migrations;
import com.teltator.pokimall.utils.db.CardBeanAdapter;
import com.teltator.pokimall.utils.db.CartProductBeanAdapter;
import com.teltator.pokimall.utils.db.SearchBeanAdapter;
import com.teltator.pokimall.utils.db.UserBeanAdapter;

final class GeneratedDatabaseHolder {
    static DatabaseDefinition database(Context context) {
        DatabaseDefinition definition = new DatabaseDefinition(context, Migrations.class, "AppDataBase", 1);
        definition.add(new CardBeanAdapter(definition));
        definition.add(new CartProductBeanAdapter(definition));
        definition.add(new SearchBeanAdapter(definition));
        definition.add(new UserBeanAdapter(definition));
        definition.migrations.add(new Migrations.AppDatabaseMigration());
        return definition;
    }
}
