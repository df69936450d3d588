/*
 * Stores and queries two kinds of rows, cart products and saved searches, through DBFlow, running
 * every read and write inside a transaction on the database FlowManager resolves for
 * Migrations.class. Queries copy their results out of the transaction lambda into a final list,
 * because the lambda cannot assign outer locals; list queries therefore return an empty list
 * rather than null when nothing matches. Cart writes go through upsert, which looks a row up by
 * product id, type and parameter id and then either updates that row or inserts a new one.
 */
package com.teltator.pokimall.utils.database;

import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.structure.BaseModel;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.teltator.pokimall.utils.db.CartProductBean;
import com.teltator.pokimall.utils.db.CartProductBeanAdapter;
import com.teltator.pokimall.utils.db.SearchBean;
import com.teltator.pokimall.utils.db.SearchBeanAdapter;

import java.util.ArrayList;
import java.util.List;

public class DbOperations
{
    public static void delete(final BaseModel action){
        FlowManager.getDatabase(Migrations.class).executeTransaction(databaseWrapper -> {
            action.delete(databaseWrapper);
        });
    }

    /**
     * Removes only cart rows; saved searches stay. The rows are loaded by getAllEntries, which
     * runs its own transaction from inside this one, and each is then deleted through the outer
     * wrapper.
     */
    public static void deleteAll(){
        FlowManager.getDatabase(Migrations.class).executeTransaction(databaseWrapper -> {
            List<CartProductBean> list = getAllEntries();
            for(CartProductBean child : list)
                child.delete(databaseWrapper);
        });
    }

    public static void insert(final BaseModel action){
        FlowManager.getDatabase(Migrations.class).executeTransaction(databaseWrapper -> {
            action.insert(databaseWrapper);
        });
    }

    /**
     * productCountryId is stored through setProductClass. Because the write goes through upsert,
     * calling this twice with the same id, type and parameter id, say with counts 1 and then 3,
     * leaves one row with count 3, not 4.
     */
    public static void addEntry(int productId, int productCountryId, String productType, int productNum, int productParaId, int productParaNameId){
        CartProductBean child = new CartProductBean();
        child.setProductId(productId);
        child.setProductClass(productCountryId);
        child.setProductType(productType);
        child.setProductNum(productNum);
        child.setProductParaId(productParaId);
        child.setProductParaNameId(productParaNameId);
        upsert(child);
    }

    /**
     * The three lookup keys pick the row. On a hit, all six fields are copied onto the stored
     * object so that the update targets the existing row, and the object passed in is never saved.
     * The lookup and the write run as separate transactions.
     */
    public static void upsert(CartProductBean cpb){
        CartProductBean child = findByKeys(cpb.getProductId(), cpb.getProductType(), cpb.getProductParaId());
        if(child != null){
            child.setProductId(cpb.getProductId());
            child.setProductClass(cpb.getProductClass());
            child.setProductType(cpb.getProductType());
            child.setProductNum(cpb.getProductNum());
            child.setProductParaId(cpb.getProductParaId());
            child.setProductParaNameId(cpb.getProductParaNameId());
            update(child);
        }
        else
            insert(cpb);
    }

    public static void update(final BaseModel action){
        FlowManager.getDatabase(Migrations.class).executeTransaction(databaseWrapper -> {
            action.update(databaseWrapper);
        });
    }

    public static List<CartProductBean> getAllEntries(){
        final List<CartProductBean> result = new ArrayList<>();
        FlowManager.getDatabase(Migrations.class).executeTransaction(databaseWrapper -> {
            List<CartProductBean> tmp = SQLite.select().from(CartProductBean.class).where().queryList();
            result.addAll(tmp);
        });
        return result;
    }

    /**
     * Matches on id and type only, so several parameter variants can match; the first row the
     * query returns is chosen, and null comes back when none match.
     */
    public static CartProductBean findByCodeAndName(int productId, String productType){
        final List<CartProductBean> result = new ArrayList<>();
        FlowManager.getDatabase(Migrations.class).executeTransaction(databaseWrapper -> {
            List<CartProductBean> tmp = SQLite.select().from(CartProductBean.class)
                    .where(CartProductBeanAdapter.productIdColumn.eq(Integer.valueOf(productId)),
                    CartProductBeanAdapter.productTypeColumn.eq(productType)).queryList();
            result.addAll(tmp);
        });
        if(result.size() == 0)
            return null;
        else
            return result.get(0);
    }

    /**
     * Same as findByCodeAndName but narrowed by parameter id; this is the key set upsert relies on
     * to decide between update and insert.
     */
    public static CartProductBean findByKeys(int productId, String productType, int productParaId){
        final List<CartProductBean> result = new ArrayList<>();
        FlowManager.getDatabase(Migrations.class).executeTransaction(databaseWrapper -> {
            List<CartProductBean> tmp = SQLite.select().from(CartProductBean.class)
                    .where(CartProductBeanAdapter.productIdColumn.eq(Integer.valueOf(productId)),
                            CartProductBeanAdapter.productTypeColumn.eq(productType),
                            CartProductBeanAdapter.productParaIdColumn.eq(Integer.valueOf(productParaId))).queryList();
            result.addAll(tmp);
        });
        if(result.size() == 0)
            return null;
        else
            return result.get(0);
    }

    /**
     * Exact equality on the search column, not a pattern match.
     */
    public static List<SearchBean> getEntriesByName(final String key){
        final List<SearchBean> result = new ArrayList<>();
        FlowManager.getDatabase(Migrations.class).executeTransaction(databaseWrapper -> {
            List<SearchBean> list = SQLite.select().from(SearchBean.class).where(SearchBeanAdapter.searchColumn.eq(key)).queryList();
            result.addAll(list);
        });
        return result;
    }

    public static List<SearchBean> getAllSorted(){
        final List<SearchBean> result = new ArrayList<>();
        FlowManager.getDatabase(Migrations.class).executeTransaction(databaseWrapper -> {
            // Passing false to orderBy sorts descending, so the largest timestamp comes first.
            List<SearchBean> list = SQLite.select().from(SearchBean.class).where().orderBy(SearchBeanAdapter.timeStampColumn, false).queryList();
            result.addAll(list);
        });
        return result;
    }
}
