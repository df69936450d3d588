package com.teltator.pokimall.utils.db;

import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;
import com.raizlabs.android.dbflow.config.DatabaseDefinition;

/**
 * Maps UserBean to the `UserBean` table, where every column other than id is TEXT.
 */
public final class UserBeanAdapter extends com.raizlabs.android.dbflow.structure.ModelAdapter<UserBean> {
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
      ALL_COLUMN_PROPERTIES = new IProperty[] {
              idColumn, nameColumn, phoneColumn, addressColumn, doorNumColumn, zipCodeColumn, areaLevel1Column, localityColumn, countryColumn
      };
   }

   public UserBeanAdapter(DatabaseDefinition definition) {
      super(definition);
   }

   @Override
   public final void a(DatabaseStatement statement, UserBean model) {
      statement.f(1, model.getId());
   }

   /**
    * Binds the eight text fields at start+1 to start+8. That is positions 1..8 of D() when start
    * is 0, or 2..9 of x() after q has bound the id at 1.
    */
   @Override
   public final void d(DatabaseStatement statement, UserBean model, int start) {
      statement.d(start + 1, model.name);
      statement.d(start + 2, model.phone);
      statement.d(start + 3, model.address);
      statement.d(start + 4, model.doorNum);
      statement.d(start + 5, model.zipCode);
      statement.d(start + 6, model.getAreaLevel1());
      statement.d(start + 7, model.getLocality());
      statement.d(start + 8, model.getCountry());

   }

   /**
    * The id goes at position 1 first, then d runs with an offset of 1, giving the nine values x()
    * expects.
    */
   @Override
   public final void q(DatabaseStatement statement, UserBean model) {
      statement.f(1, model.getId());
      this.d(statement, model, 1);
   }

   /**
    * H() has ten positions: id plus the eight text fields in the SET list, and the id once more at
    * 10 for the WHERE clause. Both id bindings use the same value, so the key does not change.
    */
   @Override
   public final void b(DatabaseStatement statement, UserBean model) {
      statement.f(1, model.getId());
      statement.d(2, model.name);
      statement.d(3, model.phone);
      statement.d(4, model.address);
      statement.d(5, model.doorNum);
      statement.d(6, model.zipCode);
      statement.d(7, model.getAreaLevel1());
      statement.d(8, model.getLocality());
      statement.d(9, model.getCountry());
      statement.f(10, model.getId());
   }

   /**
    * Skips the lookup and returns false when id is 0 or less.
    */
   @Override
   public final boolean f(UserBean model, DatabaseWrapper wrapper) {
      return model.getId() > 0 && SQLite.b().a(UserBean.class).k(this.j(model)).c(wrapper);
   }

   @Override
   public final Number v(UserBean model) {
      return model.getId();
   }

   @Override
   public final OperatorGroup j(UserBean model) {
      OperatorGroup group = OperatorGroup.u();
      group.r(idColumn.a(model.getId()));
      return group;
   }

   /**
    * Values are looked up by column name, so field order here need not follow the table.
    */
   @Override
   public final void l(FlowCursor cursor, UserBean model) {
      model.setId(cursor.i("id"));
      model.name = cursor.r("name");
      model.phone = cursor.r("phone");
      model.address = cursor.r("address");
      model.doorNum = cursor.r("doorNum");
      model.zipCode = cursor.r("zipCode");
      model.setAreaLevel1(cursor.r("areaLevel1"));
      model.setLocality(cursor.r("locality"));
      model.setCountry(cursor.r("country"));

   }

   @Override
   public final UserBean o() {
      return new UserBean();
   }

   /**
    * Copies the key into the model as an int, so only values within int range are kept exactly.
    */
   @Override
   public final void O(UserBean model, Number id) {
      model.setId(id.intValue());
   }

   @Override
   public final Class<UserBean> h() {
      return UserBean.class;
   }

   @Override
   public final com.raizlabs.android.dbflow.sql.saveable.ModelSaver<UserBean> r() {
      return new com.raizlabs.android.dbflow.sql.saveable.AutoIncrementModelSaver<>();
   }

   @Override
   public final String A() {
      return "DELETE FROM `UserBean` WHERE `id`=?";
   }

   @Override
   public final String D() {
      return "INSERT INTO `UserBean`(`name`,`phone`,`address`,`doorNum`,`zipCode`,`areaLevel1`,`locality`,`country`) VALUES (?,?,?,?,?,?,?,?)";
   }

   @Override
   public final String H() {
      return "UPDATE `UserBean` SET `id`=?,`name`=?,`phone`=?,`address`=?,`doorNum`=?,`zipCode`=?,`areaLevel1`=?,`locality`=?,`country`=? WHERE `id`=?";
   }

   @Override
   public final String c() {
      return "`UserBean`";
   }

   @Override
   public final String x() {
      return "INSERT INTO `UserBean`(`id`,`name`,`phone`,`address`,`doorNum`,`zipCode`,`areaLevel1`,`locality`,`country`) VALUES (?,?,?,?,?,?,?,?,?)";
   }

   /**
    * With AUTOINCREMENT, SQLite never reuses an id freed by a delete. D() leaves id out, and x()
    * binds it explicitly.
    */
   @Override
   public final String y() {
      return "CREATE TABLE IF NOT EXISTS `UserBean`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `name` TEXT, `phone` TEXT, `address` TEXT, `doorNum` TEXT, `zipCode` TEXT, `areaLevel1` TEXT, `locality` TEXT, `country` TEXT)";
   }
}
