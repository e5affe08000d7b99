/*
 * Pairs a spoken word with a recognized flag that starts false, and with is a shorthand for the
 * constructor.
 */
package it.pelralix.core.voicecontrol.models;

public class RichWords {
    public String word;

    public boolean recognized;

    public RichWords(String w)
    {
        this.recognized = false;
        this.word = w;
    }

    public static RichWords with(String w)
    {
        return new RichWords(w);
    }
}
