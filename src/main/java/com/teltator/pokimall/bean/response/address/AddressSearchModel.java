/*
 * Search result entry whose capitalised fields match the keys of the sample JSON above, plus a
 * country value supplied by the client. No setters exist, so the response fields can only be
 * filled by reflection.
 */
package com.teltator.pokimall.bean.response.address;

import androidx.annotation.Keep;

import java.io.Serializable;

/**
    {
        "Id": "CA|CP|O46|170",
        "Next": "Retrieve",
        "Highlight": "0-2",
        "Cursor": 2,
        "Text": "Ottawa, ONT",
        "Description": "20145 items"
    }
 */
@Keep
public class AddressSearchModel implements Serializable {
    private String Id;
    private String Next;
    private String Highlight;
    private String Cursor;
    private String Text;
    private String Description;

    /*
      user set
     */

    private String country;

    /**
     * The only constructor takes country alone and leaves every response field null.
     */
    public AddressSearchModel(String country){
        this.country=country;
    }

    public String getCountry() {
        return country;
    }

    public String getCursor() {
        return Cursor;
    }

    public String getDescription() {
        return Description;
    }

    public String getHighlight() {
        return Highlight;
    }

    public String getId() {
        return Id;
    }

    public String getNext() {
        return Next;
    }

    public String getText() {
        return Text;
    }

    @Override
    public String toString() {
        // Prints every field, country included, and a null field shows as null inside its quotes.
        return "AddressSearchModel{" +
                "Id='" + Id + '\'' +
                ", Next='" + Next + '\'' +
                ", Highlight='" + Highlight + '\'' +
                ", Cursor='" + Cursor + '\'' +
                ", Text='" + Text + '\'' +
                ", Description='" + Description + '\'' +
                ", country='" + country + '\'' +
                '}';
    }
}
