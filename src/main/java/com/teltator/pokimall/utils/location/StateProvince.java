/*
 * Canadian provinces and US states, each tagged with its country's display name and a two-letter
 * code. The country string is the same text Country.getName returns, and that text is the only
 * link between the two enums, so renaming a Country's display name means changing these entries
 * too. Constants are named by a two-letter country prefix followed by the code. values() and the
 * Regions list keep this declaration order, with Canada first and NL listed before NB.
 */
package com.teltator.pokimall.utils.location;

public enum StateProvince
{
    CAAB("Canada", "AB"),
    CABC("Canada", "BC"),
    CAMB("Canada", "MB"),
    CANL("Canada", "NL"),
    CANB("Canada", "NB"),
    CANS("Canada", "NS"),
    CAON("Canada", "ON"),
    CAPE("Canada", "PE"),
    CAQC("Canada", "QC"),
    CASK("Canada", "SK"),

    USAL("United States", "AL"),
    USAK("United States", "AK"),
    USAZ("United States", "AZ"),
    USAR("United States", "AR"),
    USCA("United States", "CA"),
    USCO("United States", "CO"),
    USCT("United States", "CT"),
    USDE("United States", "DE"),
    USFL("United States", "FL"),
    USGA("United States", "GA"),
    USHI("United States", "HI"),
    USID("United States", "ID"),
    USIL("United States", "IL"),
    USIN("United States", "IN"),
    USIA("United States", "IA"),
    USKS("United States", "KS"),
    USKY("United States", "KY"),
    USLA("United States", "LA"),
    USME("United States", "ME"),
    USMD("United States", "MD"),
    USMA("United States", "MA"),
    USMI("United States", "MI"),
    USMN("United States", "MN"),
    USMS("United States", "MS"),
    USMO("United States", "MO"),
    USMT("United States", "MT"),
    USNE("United States", "NE"),
    USNV("United States", "NV"),
    USNH("United States", "NH"),
    USNJ("United States", "NJ"),
    USNM("United States", "NM"),
    USNY("United States", "NY"),
    USNC("United States", "NC"),
    USND("United States", "ND"),
    USOH("United States", "OH"),
    USOK("United States", "OK"),
    USOR("United States", "OR"),
    USPA("United States", "PA"),
    USRI("United States", "RI"),
    USSC("United States", "SC"),
    USSD("United States", "SD"),
    USTN("United States", "TN"),
    USTX("United States", "TX"),
    USUT("United States", "UT"),
    USVT("United States", "VT"),
    USVA("United States", "VA"),
    USWA("United States", "WA"),
    USWV("United States", "WV"),
    USWI("United States", "WI"),
    USWY("United States", "WY");

    /**
     * Plain text such as "Canada", compared against Country names rather than typed as a Country.
     */
    private String country;
    /**
     * Region abbreviation only, without the country, so "CA" here means California.
     */
    private String code;

    StateProvince(String country, String code)
    {
        this.country = country;
        this.code = code;
    }

    public String getCountry()
    {
        return country;
    }

    public String getCode()
    {
        return code;
    }
}
