/*
 * Moves UserBean objects into and out of the UserBean SQLite table for DBFlow's ModelAdapter. The
 * Property objects name the nine columns for query building. The binding methods fill the
 * placeholders of the insert, compiled insert, update and delete SQL returned below, and
 * loadFromCursor copies a result row back into a bean by column name. getPrimaryConditionClause
 * gives an id-only match, which exists uses. The saver from createModelSaver, together with
 * getAutoIncrementingId and updateAutoIncrement, handles the id SQLite assigns.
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
 * Placeholder positions in every binding method must match the column list of the SQL string they
 * serve, and that list follows getCreationQuery(). Moving one column in only one place shifts each
 * later text value into the wrong column.
 */
public final class UserBeanAdapter extends com.raizlabs.android.dbflow.structure.ModelAdapter<UserBean> {
   /**
    * Each Property uses the bare field name, the same string that loadFromCursor looks up and the
    * SQL names.
    */
   public static final com.raizlabs.android.dbflow.sql.language.property.Property<Integer> idColumn;
   public static final com.raizlabs.android.dbflow.sql.language.property.Property<String> nameColumn;
   public static final com.raizlabs.android.dbflow.sql.language.property.Property<String> phoneColumn;
   public static final com.raizlabs.android.dbflow.sql.language.property.Property<String> addressColumn;
   public static final com.raizlabs.android.dbflow.sql.language.property.Property<String> doorNumColumn;
   public static final com.raizlabs.android.dbflow.sql.language.property.Property<String> zipCodeColumn;
   public static final com.raizlabs.android.dbflow.sql.language.property.Property<String> areaLevel1Column;
   public static final com.raizlabs.android.dbflow.sql.language.property.Property<String> localityColumn;
   public static final com.raizlabs.android.dbflow.sql.language.property.Property<String> countryColumn;
   public static final IProperty[] ALL_COLUMN_PROPERTIES;

   static {
      idColumn = new com.raizlabs.android.dbflow.sql.language.property.Property<>(UserBean.class, "id");
      nameColumn = new com.raizlabs.android.dbflow.sql.language.property.Property<>(UserBean.class, "name");
      phoneColumn = new com.raizlabs.android.dbflow.sql.language.property.Property<>(UserBean.class, "phone");
      addressColumn = new com.raizlabs.android.dbflow.sql.language.property.Property<>(UserBean.class, "address");
      doorNumColumn = new com.raizlabs.android.dbflow.sql.language.property.Property<>(UserBean.class, "doorNum");
      zipCodeColumn = new com.raizlabs.android.dbflow.sql.language.property.Property<>(UserBean.class, "zipCode");
      areaLevel1Column = new com.raizlabs.android.dbflow.sql.language.property.Property<>(UserBean.class, "areaLevel1");
      localityColumn = new com.raizlabs.android.dbflow.sql.language.property.Property<>(UserBean.class, "locality");
      countryColumn = new com.raizlabs.android.dbflow.sql.language.property.Property<>(UserBean.class, "country");
      // Nine entries in table order, with id first.
      ALL_COLUMN_PROPERTIES = new IProperty[] {
              idColumn, nameColumn, phoneColumn, addressColumn, doorNumColumn, zipCodeColumn, areaLevel1Column, localityColumn, countryColumn
      };
   }

   public UserBeanAdapter(DatabaseDefinition definition) {
      super(definition);
   }

   @Override
   public final void bindToDeleteStatement(DatabaseStatement statement, UserBean model) {
      // Fills the single id placeholder of getDeleteStatementQuery().
      statement.bindLong(1, model.getId());
   }

   /**
    * Binds the eight text fields at start+1 to start+8. That is positions 1..8 of getInsertStatementQuery() when start
    * is 0, or 2..9 of getCompiledStatementQuery() after bindToStatement has bound the id at 1.
    */
   @Override
   public final void bindToInsertValues(DatabaseStatement statement, UserBean model, int start) {
      // All eight values are text, so each goes through bindStringOrNull, and a null field becomes
      // SQL NULL.
      statement.bindStringOrNull(start + 1, model.name);
      statement.bindStringOrNull(start + 2, model.phone);
      statement.bindStringOrNull(start + 3, model.address);
      statement.bindStringOrNull(start + 4, model.doorNum);
      statement.bindStringOrNull(start + 5, model.zipCode);
      statement.bindStringOrNull(start + 6, model.getAreaLevel1());
      statement.bindStringOrNull(start + 7, model.getLocality());
      statement.bindStringOrNull(start + 8, model.getCountry());

   }

   /**
    * The id goes at position 1 first, then bindToInsertValues runs with an offset of 1, giving the nine values getCompiledStatementQuery()
    * expects.
    */
   @Override
   public final void bindToStatement(DatabaseStatement statement, UserBean model) {
      statement.bindLong(1, model.getId());
      this.bindToInsertValues(statement, model, 1);
   }

   /**
    * getUpdateStatementQuery() has ten positions: id plus the eight text fields in the SET list, and the id once more at
    * 10 for the WHERE clause. Both id bindings use the same value, so the key does not change.
    */
   @Override
   public final void bindToUpdateStatement(DatabaseStatement statement, UserBean model) {
      statement.bindLong(1, model.getId());
      statement.bindStringOrNull(2, model.name);
      statement.bindStringOrNull(3, model.phone);
      statement.bindStringOrNull(4, model.address);
      statement.bindStringOrNull(5, model.doorNum);
      statement.bindStringOrNull(6, model.zipCode);
      statement.bindStringOrNull(7, model.getAreaLevel1());
      statement.bindStringOrNull(8, model.getLocality());
      statement.bindStringOrNull(9, model.getCountry());
      // If no row holds this id, the UPDATE changes nothing.
      statement.bindLong(10, model.getId());
   }

   @Override
   public final boolean exists(UserBean model, DatabaseWrapper wrapper) {
      // An id of 0 or below returns false with no query. Otherwise a COUNT filtered by the id
      // clause decides.
      return model.getId() > 0 && SQLite.selectCountOf().from(UserBean.class).where(this.getPrimaryConditionClause(model)).hasData(wrapper);
   }

   @Override
   public final Number getAutoIncrementingId(UserBean model) {
      // Boxes the int id; a user that has never been stored reports 0.
      return model.getId();
   }

   @Override
   public final OperatorGroup getPrimaryConditionClause(UserBean model) {
      OperatorGroup group = OperatorGroup.clause();
      // The clause is only id = model id; as the primary key, this matches at most one row.
      group.and(idColumn.eq(model.getId()));
      return group;
   }

   @Override
   public final void loadFromCursor(FlowCursor cursor, UserBean model) {
      // Public fields are assigned directly and the last three through setters. Every value is
      // looked up by column name, and a missing or NULL column leaves the cursor's default.
      model.setId(cursor.getIntOrDefault("id"));
      model.name = cursor.getStringOrDefault("name");
      model.phone = cursor.getStringOrDefault("phone");
      model.address = cursor.getStringOrDefault("address");
      model.doorNum = cursor.getStringOrDefault("doorNum");
      model.zipCode = cursor.getStringOrDefault("zipCode");
      model.setAreaLevel1(cursor.getStringOrDefault("areaLevel1"));
      model.setLocality(cursor.getStringOrDefault("locality"));
      model.setCountry(cursor.getStringOrDefault("country"));

   }

   @Override
   public final UserBean newInstance() {
      return new UserBean();
   }

   @Override
   public final void updateAutoIncrement(UserBean model, Number id) {
      // intValue keeps the low 32 bits of the id SQLite returned, to fit the int field.
      model.setId(id.intValue());
   }

   @Override
   public final Class<UserBean> getModelClass() {
      return UserBean.class;
   }

   @Override
   public final com.raizlabs.android.dbflow.sql.saveable.ModelSaver<UserBean> createModelSaver() {
      // The saver variant for generated keys, matching getAutoIncrementingId and
      // updateAutoIncrement.
      return new com.raizlabs.android.dbflow.sql.saveable.AutoIncrementModelSaver<>();
   }

   @Override
   public final String getDeleteStatementQuery() {
      // Deletes at most one row, matched by primary key.
      return "DELETE FROM `UserBean` WHERE `id`=?";
   }

   @Override
   public final String getInsertStatementQuery() {
      // Leaves out id so SQLite assigns it; the eight placeholders follow bindToInsertValues with
      // start 0.
      return "INSERT INTO `UserBean`(`name`,`phone`,`address`,`doorNum`,`zipCode`,`areaLevel1`,`locality`,`country`) VALUES (?,?,?,?,?,?,?,?)";
   }

   @Override
   public final String getUpdateStatementQuery() {
      // SET order must match positions 1 to 9 of bindToUpdateStatement, with the WHERE id at 10.
      return "UPDATE `UserBean` SET `id`=?,`name`=?,`phone`=?,`address`=?,`doorNum`=?,`zipCode`=?,`areaLevel1`=?,`locality`=?,`country`=? WHERE `id`=?";
   }

   @Override
   public final String getTableName() {
      // Backquoted, like the table name inside every SQL string of this adapter.
      return "`UserBean`";
   }

   @Override
   public final String getCompiledStatementQuery() {
      // Nine placeholders with id first, all filled by bindToStatement.
      return "INSERT INTO `UserBean`(`id`,`name`,`phone`,`address`,`doorNum`,`zipCode`,`areaLevel1`,`locality`,`country`) VALUES (?,?,?,?,?,?,?,?,?)";
   }

   /**
    * With AUTOINCREMENT, SQLite never reuses an id freed by a delete. getInsertStatementQuery() leaves id out, and getCompiledStatementQuery()
    * binds it explicitly.
    */
   @Override
   public final String getCreationQuery() {
      return "CREATE TABLE IF NOT EXISTS `UserBean`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `name` TEXT, `phone` TEXT, `address` TEXT, `doorNum` TEXT, `zipCode` TEXT, `areaLevel1` TEXT, `locality` TEXT, `country` TEXT)";
   }
}
