/*
 * Moves CardBean objects into and out of rows of the CardBean SQLite table for DBFlow's
 * ModelAdapter. The static Property objects name each column for query building, and idColumn
 * supplies the id match that getPrimaryConditionClause builds and exists uses. Writes go through
 * the binding methods, which fill the placeholders of the SQL strings returned further down.
 * loadFromCursor goes the other way and copies a result row into a bean by column name. Saving
 * relies on AutoIncrementModelSaver together with getAutoIncrementingId and updateAutoIncrement,
 * which read and set the id SQLite assigns.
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
 * Maps CardBean to the `CardBean` table. Each binding method below must keep its parameter
 * positions in step with the matching SQL string and with the column order in getCreationQuery().
 */
public final class CardBeanAdapter extends com.raizlabs.android.dbflow.structure.ModelAdapter<CardBean> {
   /**
    * Each Property uses the bare field name, the same string that loadFromCursor reads and the SQL
    * uses, so renaming a column means changing all three places.
    */
   public static final com.raizlabs.android.dbflow.sql.language.property.Property<Integer> idColumn;
   public static final com.raizlabs.android.dbflow.sql.language.property.Property<Integer> userIdColumn;
   public static final com.raizlabs.android.dbflow.sql.language.property.Property<String> cardNumColumn;
   public static final com.raizlabs.android.dbflow.sql.language.property.Property<String> brandColumn;
   public static final com.raizlabs.android.dbflow.sql.language.property.Property<Integer> monthColumn;
   public static final com.raizlabs.android.dbflow.sql.language.property.Property<Integer> yearColumn;
   public static final com.raizlabs.android.dbflow.sql.language.property.Property<Long> timeStampColumn;
   public static final IProperty[] ALL_COLUMN_PROPERTIES;

   static {
      idColumn = new com.raizlabs.android.dbflow.sql.language.property.Property<>(CardBean.class, "id");
      userIdColumn = new com.raizlabs.android.dbflow.sql.language.property.Property<>(CardBean.class, "userId");
      cardNumColumn = new com.raizlabs.android.dbflow.sql.language.property.Property<>(CardBean.class, "cardNum");
      brandColumn = new com.raizlabs.android.dbflow.sql.language.property.Property<>(CardBean.class, "brand");
      monthColumn = new com.raizlabs.android.dbflow.sql.language.property.Property<>(CardBean.class, "month");
      yearColumn = new com.raizlabs.android.dbflow.sql.language.property.Property<>(CardBean.class, "year");
      timeStampColumn = new com.raizlabs.android.dbflow.sql.language.property.Property<>(CardBean.class, "timeStamp");
      // Same order as the columns in getCreationQuery(), with id first.
      ALL_COLUMN_PROPERTIES = new IProperty[]{
              idColumn, userIdColumn, cardNumColumn, brandColumn, monthColumn, yearColumn, timeStampColumn
      };
   }

   public CardBeanAdapter(DatabaseDefinition definition) {
      super(definition);
   }

   @Override
   public final void bindToDeleteStatement(DatabaseStatement statement, CardBean model) {
      // Only the id is bound, matching the single placeholder in getDeleteStatementQuery().
      statement.bindLong(1, model.getId());
   }

   /**
    * Binds the six non-id columns at start+1 to start+6. With start 0 they fill positions 1..6 of
    * getInsertStatementQuery(). bindToStatement passes start 1, so they land at 2..7, after the id, as getCompiledStatementQuery() expects.
    */
   @Override
   public final void bindToInsertValues(DatabaseStatement statement, CardBean model, int start) {
      statement.bindLong(start + 1, model.getUserId());
      // A null cardNum or brand is bound as SQL NULL, while the int fields are widened to long by
      // bindLong.
      statement.bindStringOrNull(start + 2, model.getCardNum());
      statement.bindStringOrNull(start + 3, model.getBrand());
      statement.bindLong(start + 4, model.getMonth());
      statement.bindLong(start + 5, model.getYear());
      statement.bindLong(start + 6, model.getTimeStamp());

   }

   @Override
   public final void bindToStatement(DatabaseStatement statement, CardBean model) {
      // For id 5 and userId 2, position 1 gets 5, position 2 gets 2 and position 3 gets cardNum,
      // matching the column list of getCompiledStatementQuery().
      statement.bindLong(1, model.getId());
      this.bindToInsertValues(statement, model, 1);
   }

   /**
    * getUpdateStatementQuery() has eight placeholders. Positions 1 to 7 are the SET list, including id, and position 8
    * is the WHERE id. Both get the same id, so the row key does not change.
    */
   @Override
   public final void bindToUpdateStatement(DatabaseStatement statement, CardBean model) {
      statement.bindLong(1, model.getId());
      statement.bindLong(2, model.getUserId());
      statement.bindStringOrNull(3, model.getCardNum());
      statement.bindStringOrNull(4, model.getBrand());
      statement.bindLong(5, model.getMonth());
      statement.bindLong(6, model.getYear());
      statement.bindLong(7, model.getTimeStamp());
      // If no row holds this id, the UPDATE matches nothing and changes no data.
      statement.bindLong(8, model.getId());
   }

   @Override
   public final boolean exists(CardBean model, DatabaseWrapper wrapper) {
      // The id > 0 test short-circuits, so a bean with id 0 answers false without touching the
      // database. Otherwise a COUNT query filtered by the id clause decides.
      return model.getId() > 0 && SQLite.selectCountOf().from(CardBean.class).where(this.getPrimaryConditionClause(model)).hasData(wrapper);
   }

   @Override
   public final Number getAutoIncrementingId(CardBean model) {
      // Boxes the int id; a bean that has never been stored reports 0.
      return model.getId();
   }

   @Override
   public final OperatorGroup getPrimaryConditionClause(CardBean model) {
      OperatorGroup group = OperatorGroup.clause();
      // The clause holds only id = model id. Because id is the primary key, id 7 matches at most
      // the one row with id 7.
      group.and(idColumn.eq(model.getId()));
      return group;
   }

   @Override
   public final void loadFromCursor(FlowCursor cursor, CardBean model) {
      // Each value is looked up by column name rather than position, so the cursor's column order
      // does not matter. A missing or NULL column leaves the cursor's default value in the bean.
      model.setId(cursor.getIntOrDefault("id"));
      model.setUserId(cursor.getIntOrDefault("userId"));
      model.setCardNum(cursor.getStringOrDefault("cardNum"));
      model.setBrand(cursor.getStringOrDefault("brand"));
      model.setMonth(cursor.getIntOrDefault("month"));
      model.setYear(cursor.getIntOrDefault("year"));
      model.setTimeStamp(cursor.getLongOrDefault("timeStamp"));

   }

   @Override
   public final CardBean newInstance() {
      return new CardBean();
   }

   @Override
   public final void updateAutoIncrement(CardBean model, Number id) {
      // intValue keeps only the low 32 bits of the id SQLite returned, matching the int id field.
      model.setId(id.intValue());
   }

   @Override
   public final Class<CardBean> getModelClass() {
      return CardBean.class;
   }

   @Override
   public final com.raizlabs.android.dbflow.sql.saveable.ModelSaver<CardBean> createModelSaver() {
      // Returns a new saver of the variant meant for keys SQLite generates, which pairs with
      // getAutoIncrementingId and updateAutoIncrement above.
      return new com.raizlabs.android.dbflow.sql.saveable.AutoIncrementModelSaver<>();
   }

   @Override
   public final String getDeleteStatementQuery() {
      // Removes at most one row, since id is the primary key.
      return "DELETE FROM `CardBean` WHERE `id`=?";
   }

   @Override
   public final String getInsertStatementQuery() {
      // Six columns and six placeholders, in the order bindToInsertValues fills them when start is
      // 0.
      return "INSERT INTO `CardBean`(`userId`,`cardNum`,`brand`,`month`,`year`,`timeStamp`) VALUES (?,?,?,?,?,?)";
   }

   @Override
   public final String getUpdateStatementQuery() {
      // The SET order must match positions 1 to 7 of bindToUpdateStatement; the trailing id is
      // position 8.
      return "UPDATE `CardBean` SET `id`=?,`userId`=?,`cardNum`=?,`brand`=?,`month`=?,`year`=?,`timeStamp`=? WHERE `id`=?";
   }

   @Override
   public final String getTableName() {
      return "`CardBean`";
   }

   @Override
   public final String getCompiledStatementQuery() {
      // Seven placeholders with id first, all filled by bindToStatement.
      return "INSERT INTO `CardBean`(`id`,`userId`,`cardNum`,`brand`,`month`,`year`,`timeStamp`) VALUES (?,?,?,?,?,?,?)";
   }

   /**
    * AUTOINCREMENT stops SQLite from reusing ids of deleted rows. getInsertStatementQuery() leaves id out so SQLite
    * assigns one, while getCompiledStatementQuery() supplies it explicitly.
    */
   @Override
   public final String getCreationQuery() {
      return "CREATE TABLE IF NOT EXISTS `CardBean`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `userId` INTEGER, `cardNum` TEXT, `brand` TEXT, `month` INTEGER, `year` INTEGER, `timeStamp` INTEGER)";
   }
}
