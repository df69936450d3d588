/*
 * Selectable option with an id and a display name; the enabled flag is the only field that can
 * change after construction.
 */
package com.teltator.pokimall.entity.option;

public class OptionItem {

    int id;
    String name;
    boolean enabled;

    public OptionItem(int id, String name, boolean enabled) {
        this.id = id;
        this.name = name;
        this.enabled = enabled;
    }

    public String getName() {
        return name;
    }

    public int getId() {
        return id;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
