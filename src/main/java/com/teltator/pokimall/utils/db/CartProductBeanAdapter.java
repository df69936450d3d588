/*
 * Moves CartProductBean objects into and out of the CartProductBean SQLite table for DBFlow's
 * ModelAdapter. The static Property objects name each column. The binding methods fill the
 * placeholders of the insert, compiled insert, update and delete SQL returned further down, and
 * loadFromCursor copies a result row back by column name. getPrimaryConditionClause builds an
 * id-only match, which exists uses. getAutoIncrementingId, updateAutoIncrement and the
 * AutoIncrementModelSaver from createModelSaver together handle the id SQLite generates.
 */
package com.teltator.pokimall.utils.db;

import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;
import com.raizlabs.android.dbflow.config.DatabaseDefinition;

/**
 * Placeholder positions in every binding method must stay in step with the matching SQL string and
 * the column order of getCreationQuery(). Moving a column in only one place shifts every later
 * value into the wrong column.
 */
public final class CartProductBeanAdapter extends com.raizlabs.android.dbflow.structure.ModelAdapter<CartProductBean> {
   /**
    * Each Property carries the bare field name, the same string that loadFromCursor reads and that
    * appears in the SQL.
    */
   public static final com.raizlabs.android.dbflow.sql.language.property.Property<Integer> idColumn;
   public static final com.raizlabs.android.dbflow.sql.language.property.Property<Integer> productIdColumn;
   public static final com.raizlabs.android.dbflow.sql.language.property.Property<Integer> productClassColumn;
   public static final com.raizlabs.android.dbflow.sql.language.property.Property<String> productTypeColumn;
   public static final com.raizlabs.android.dbflow.sql.language.property.Property<Integer> productNumColumn;
   public static final com.raizlabs.android.dbflow.sql.language.property.Property<Integer> productParaIdColumn;
   public static final com.raizlabs.android.dbflow.sql.language.property.Property<Integer> productParaNameIdColumn;
   public static final com.raizlabs.android.dbflow.sql.language.property.IProperty[] ALL_COLUMN_PROPERTIES;

   static {
      idColumn = new com.raizlabs.android.dbflow.sql.language.property.Property<>(CartProductBean.class, "id");
      productIdColumn = new com.raizlabs.android.dbflow.sql.language.property.Property<>(CartProductBean.class, "productId");
      productClassColumn = new com.raizlabs.android.dbflow.sql.language.property.Property<>(CartProductBean.class, "productClass");
      productTypeColumn = new com.raizlabs.android.dbflow.sql.language.property.Property<>(CartProductBean.class, "productType");
      productNumColumn = new com.raizlabs.android.dbflow.sql.language.property.Property<>(CartProductBean.class, "productNum");
      productParaIdColumn = new com.raizlabs.android.dbflow.sql.language.property.Property<>(CartProductBean.class, "productParaId");
      productParaNameIdColumn = new com.raizlabs.android.dbflow.sql.language.property.Property<>(CartProductBean.class, "productParaNameId");
      // Same order as the table columns in getCreationQuery(), with id first.
      ALL_COLUMN_PROPERTIES = new IProperty[]{
              idColumn, productIdColumn, productClassColumn, productTypeColumn, productNumColumn, productParaIdColumn, productParaNameIdColumn
      };
   }

   public CartProductBeanAdapter(DatabaseDefinition definition) {
      super(definition);
   }

   @Override
   public final void bindToDeleteStatement(DatabaseStatement statement, CartProductBean model) {
      // Binds the one placeholder of getDeleteStatementQuery(), the id.
      statement.bindLong(1, model.getId());
   }

   /**
    * Binds productId through productParaNameId at start+1 to start+6. That is positions 1..6 of
    * getInsertStatementQuery() when start is 0, or 2..7 of getCompiledStatementQuery() when bindToStatement has put the id at 1.
    */
   @Override
   public final void bindToInsertValues(DatabaseStatement statement, CartProductBean model, int start) {
      statement.bindLong(start + 1, model.productId);
      statement.bindLong(start + 2, model.productClass);
      // productType is the only text value. A null is bound as SQL NULL, and the int values are
      // widened to long by bindLong.
      statement.bindStringOrNull(start + 3, model.productType);
      statement.bindLong(start + 4, model.productNum);
      statement.bindLong(start + 5, model.getProductParaId());
      statement.bindLong(start + 6, model.getProductParaNameId());

   }

   /**
    * The id goes first so that the offset of 1 given to bindToInsertValues lines up with the column list of getCompiledStatementQuery().
    */
   @Override
   public final void bindToStatement(DatabaseStatement statement, CartProductBean model) {
      statement.bindLong(1, model.getId());
      this.bindToInsertValues(statement, model, 1);
   }

   /**
    * getUpdateStatementQuery() has eight placeholders: seven SET values starting with id, then id again for the WHERE
    * clause.
    */
   @Override
   public final void bindToUpdateStatement(DatabaseStatement statement, CartProductBean model) {
      statement.bindLong(1, model.getId());
      statement.bindLong(2, model.productId);
      statement.bindLong(3, model.productClass);
      statement.bindStringOrNull(4, model.productType);
      statement.bindLong(5, model.productNum);
      statement.bindLong(6, model.getProductParaId());
      statement.bindLong(7, model.getProductParaNameId());
      // If no stored row has this id, the UPDATE matches nothing.
      statement.bindLong(8, model.getId());
   }

   @Override
   public final boolean exists(CartProductBean model, DatabaseWrapper wrapper) {
      // With id 0 or below the && stops early and returns false with no query. Otherwise a COUNT
      // over the id clause decides.
      return model.getId() > 0 && SQLite.selectCountOf().from(CartProductBean.class).where(this.getPrimaryConditionClause(model)).hasData(wrapper);
   }

   @Override
   public final Number getAutoIncrementingId(CartProductBean model) {
      // Boxes the int id; an entry that has never been stored reports 0.
      return model.getId();
   }

   @Override
   public final OperatorGroup getPrimaryConditionClause(CartProductBean model) {
      OperatorGroup group = OperatorGroup.clause();
      // Only id = model id; because id is the primary key, this matches at most one row.
      group.and(idColumn.eq(model.getId()));
      return group;
   }

   @Override
   public final void loadFromCursor(FlowCursor cursor, CartProductBean model) {
      // Public fields are assigned directly and private ones through setters. Lookups are by
      // column name, and a missing or NULL column leaves the cursor's default value.
      model.setId(cursor.getIntOrDefault("id"));
      model.productId = cursor.getIntOrDefault("productId");
      model.productClass = cursor.getIntOrDefault("productClass");
      model.productType = cursor.getStringOrDefault("productType");
      model.productNum = cursor.getIntOrDefault("productNum");
      model.setProductParaId(cursor.getIntOrDefault("productParaId"));
      model.setProductParaNameId(cursor.getIntOrDefault("productParaNameId"));

   }

   @Override
   public final CartProductBean newInstance() {
      return new CartProductBean();
   }

   @Override
   public final void updateAutoIncrement(CartProductBean model, Number id) {
      // intValue keeps the low 32 bits of the id SQLite returned, to fit the int field.
      model.setId(id.intValue());
   }

   @Override
   public final Class<CartProductBean> getModelClass() {
      return CartProductBean.class;
   }

   @Override
   public final com.raizlabs.android.dbflow.sql.saveable.ModelSaver<CartProductBean> createModelSaver() {
      // The saver variant for keys SQLite generates, which matches the id handling above.
      return new com.raizlabs.android.dbflow.sql.saveable.AutoIncrementModelSaver<>();
   }

   @Override
   public final String getDeleteStatementQuery() {
      // Deletes at most one row, matched by primary key.
      return "DELETE FROM `CartProductBean` WHERE `id`=?";
   }

   @Override
   public final String getInsertStatementQuery() {
      // Leaves out id so SQLite assigns one; the six placeholders follow bindToInsertValues with
      // start 0.
      return "INSERT INTO `CartProductBean`(`productId`,`productClass`,`productType`,`productNum`,`productParaId`,`productParaNameId`) VALUES (?,?,?,?,?,?)";
   }

   @Override
   public final String getUpdateStatementQuery() {
      // SET order must match positions 1 to 7 of bindToUpdateStatement, with the WHERE id at 8.
      return "UPDATE `CartProductBean` SET `id`=?,`productId`=?,`productClass`=?,`productType`=?,`productNum`=?,`productParaId`=?,`productParaNameId`=? WHERE `id`=?";
   }

   @Override
   public final String getTableName() {
      return "`CartProductBean`";
   }

   @Override
   public final String getCompiledStatementQuery() {
      // Seven placeholders with id first, filled by bindToStatement.
      return "INSERT INTO `CartProductBean`(`id`,`productId`,`productClass`,`productType`,`productNum`,`productParaId`,`productParaNameId`) VALUES (?,?,?,?,?,?,?)";
   }

   @Override
   public final String getCreationQuery() {
      // AUTOINCREMENT keeps SQLite from handing a deleted entry's id to a new row. productType is
      // the only TEXT column; every other column is INTEGER.
      return "CREATE TABLE IF NOT EXISTS `CartProductBean`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `productId` INTEGER, `productClass` INTEGER, `productType` TEXT, `productNum` INTEGER, `productParaId` INTEGER, `productParaNameId` INTEGER)";
   }
}
