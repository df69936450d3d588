/*
 * Supported countries, each holding the display name that StateProvince entries use to name their
 * country.
 */
package com.teltator.pokimall.utils.location;

public enum Country
{
    CANADA("Canada"),
    AMERICA("United States");

    private String name;
    Country(String name){
        this.name = name;
    }

    public String getName()
    {
        return name;
    }
}
