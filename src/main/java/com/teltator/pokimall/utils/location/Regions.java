/*
 * Builds, once at class load, lists of every Country and StateProvince in declaration order. Both
 * getters hand out the same shared mutable list, so changes made by one caller are seen by all
 * others.
 */
package com.teltator.pokimall.utils.location;

import java.util.ArrayList;
import java.util.List;

public class Regions
{
    private static List<Country> countries;
    private static List<StateProvince> stateProvinces;

    static
    {
        countries = new ArrayList<Country>();
        for(Country country : Country.values())
            countries.add(country);

        stateProvinces = new ArrayList<StateProvince>();
        for(StateProvince sp : StateProvince.values())
            stateProvinces.add(sp);
    }

    public static List<Country> getCountries()
    {
        return countries;
    }

    public static List<StateProvince> getStateProvinces()
    {
        return stateProvinces;
    }
}
