package com.alvaza.tdlibrary.models;

/**
 * One entry of the timed drying spinner: the level key sent to the dryer and the duration text
 * shown. The spinner's ArrayAdapter shows toString().
 */
public class TimeLevelDryer {
    private final String id;
    private final String text;

    public TimeLevelDryer(String id, String text) {
        this.id = id;
        this.text = text;
    }

    public String getId() {
        return id;
    }

    @Override
    public String toString() {
        return text;
    }
}
