/*
 * Holds a country's name, set once at construction and read back through getName for display in
 * the list.
 */
package com.mitalio.model;

public class Country {

    private String name;
    private String urlcountry;

    public Country(String name, String urlcountry) {
        this.name = name;
        this.urlcountry = urlcountry;
    }

    public String getName() {
        return name;
    }
}
