/*
 * Pairs a name with an int resource value; both are fixed in the constructor and returned
 * unchanged by the getters.
 */
package com.teltator.pokimall.bean.response.mine;

public class MineModel {
    private String name;
    private int resource;

    public MineModel(String name, int resource) {
        this.name = name;
        this.resource = resource;
    }

    public String getName() {
        return name;
    }

    public int getResource() {
        return resource;
    }
}
