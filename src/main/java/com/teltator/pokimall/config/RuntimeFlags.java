/*
 * Static mutable cart values any code may read or change; cartCount starts at 0, selectedCartType
 * at -1.
 */
package com.teltator.pokimall.config;

public class RuntimeFlags {
    public static int cartCount = 0;
    public static int selectedCartType = -1;
}
