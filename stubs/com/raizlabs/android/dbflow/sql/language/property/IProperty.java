// Stand-in for DBFlow's IProperty: not the real library.
package com.raizlabs.android.dbflow.sql.language.property;

public interface IProperty {
    /** the quoted column name */
    String column();
}
