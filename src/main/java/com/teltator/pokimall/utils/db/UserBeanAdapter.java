package com.teltator.pokimall.utils.db;

import c.h.a.a.e.d.j_2;
import c.h.a.a.e.d.m;
import c.h.a.a.e.d.q.a_2;
import c.h.a.a.f.j.g_2;
import c.h.a.a.f.j.h_2;
import c.h.a.a.f.j.i_2;
import com.raizlabs.android.dbflow.config.c_2;

/**
 * Maps UserBean to the `UserBean` table, where every column other than id is TEXT.
 */
public final class UserBeanAdapter extends c.h.a.a.f.f_2<UserBean> {
   public static final c.h.a.a.e.d.q.b_2<Integer> idColumn;
   public static final c.h.a.a.e.d.q.b_2<String> nameColumn;
   public static final c.h.a.a.e.d.q.b_2<String> phoneColumn;
   public static final c.h.a.a.e.d.q.b_2<String> addressColumn;
   public static final c.h.a.a.e.d.q.b_2<String> doorNumColumn;
   public static final c.h.a.a.e.d.q.b_2<String> zipCodeColumn;
   public static final c.h.a.a.e.d.q.b_2<String> areaLevel1Column;
   public static final c.h.a.a.e.d.q.b_2<String> localityColumn;
   public static final c.h.a.a.e.d.q.b_2<String> countryColumn;
   public static final a_2[] ALL_COLUMN_PROPERTIES;

   static {
      idColumn = new c.h.a.a.e.d.q.b_2<>(UserBean.class, "id");
      nameColumn = new c.h.a.a.e.d.q.b_2<>(UserBean.class, "name");
      phoneColumn = new c.h.a.a.e.d.q.b_2<>(UserBean.class, "phone");
      addressColumn = new c.h.a.a.e.d.q.b_2<>(UserBean.class, "address");
      doorNumColumn = new c.h.a.a.e.d.q.b_2<>(UserBean.class, "doorNum");
      zipCodeColumn = new c.h.a.a.e.d.q.b_2<>(UserBean.class, "zipCode");
      areaLevel1Column = new c.h.a.a.e.d.q.b_2<>(UserBean.class, "areaLevel1");
      localityColumn = new c.h.a.a.e.d.q.b_2<>(UserBean.class, "locality");
      countryColumn = new c.h.a.a.e.d.q.b_2<>(UserBean.class, "country");
      ALL_COLUMN_PROPERTIES = new a_2[] {
              idColumn, nameColumn, phoneColumn, addressColumn, doorNumColumn, zipCodeColumn, areaLevel1Column, localityColumn, countryColumn
      };
   }

   public UserBeanAdapter(c_2 definition) {
      super(definition);
   }

   @Override
   public final void a(g_2 statement, UserBean model) {
      statement.f(1, model.getId());
   }

   /**
    * Binds the eight text fields at start+1 to start+8. That is positions 1..8 of D() when start
    * is 0, or 2..9 of x() after q has bound the id at 1.
    */
   @Override
   public final void d(g_2 statement, UserBean model, int start) {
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
   public final void q(g_2 statement, UserBean model) {
      statement.f(1, model.getId());
      this.d(statement, model, 1);
   }

   /**
    * H() has ten positions: id plus the eight text fields in the SET list, and the id once more at
    * 10 for the WHERE clause. Both id bindings use the same value, so the key does not change.
    */
   @Override
   public final void b(g_2 statement, UserBean model) {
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
   public final boolean f(UserBean model, h_2 wrapper) {
      return model.getId() > 0 && m.b().a(UserBean.class).k(this.j(model)).c(wrapper);
   }

   @Override
   public final Number v(UserBean model) {
      return model.getId();
   }

   @Override
   public final j_2 j(UserBean model) {
      j_2 group = j_2.u();
      group.r(idColumn.a(model.getId()));
      return group;
   }

   /**
    * Values are looked up by column name, so field order here need not follow the table.
    */
   @Override
   public final void l(i_2 cursor, UserBean model) {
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
   public final c.h.a.a.e.g.b_2<UserBean> r() {
      return new c.h.a.a.e.g.a_2<>();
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
