/*
 * An immutable message object. The constructor fixes an int colour, a key string and two
 * background image strings, and the getters hand them back unchanged to whoever receives the
 * event.
 */
package com.teltator.pokimall.event;

/**
 * The home header's colour and background images for one area tab.
 */
public class ColorChangeEvent {

    private int color;
    private String key;
    private String bgImage;
    private String bgImage1;

    public ColorChangeEvent(int color, String key, String bgImage, String bgImage1) {
        this.color = color;
        this.key = key;
        this.bgImage = bgImage;
        this.bgImage1 = bgImage1;
    }

    public int getColor() {
        return color;
    }

    public String getKey() {
        return key;
    }

    public String getBgImage() {
        return bgImage;
    }

    public String getBgImage1() {
        return bgImage1;
    }
}
