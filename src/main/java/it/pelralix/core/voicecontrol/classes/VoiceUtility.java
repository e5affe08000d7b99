/*
 * Splits recognized speech into words, either keeping every token or dropping repeats, and wraps
 * words as RichWords.
 */
package it.pelralix.core.voicecontrol.classes;

import it.pelralix.core.voicecontrol.models.RichWords;

import java.util.ArrayList;

public class VoiceUtility {

    /**
     * Strips commas, splits on single spaces and keeps only the first occurrence of each token, in
     * order and case-sensitively, so "a, b a" gives [a, b]. Double spaces yield an empty token,
     * which is kept once.
     */
    public static ArrayList<String> wordsWithoutRepetition(String __speech)
    {
        String[] rawWords = __speech.replace(",","").split(" ");
        ArrayList<String> words = new ArrayList<>();

        for (String word : rawWords)
        {
            if (words.contains(word))
                continue;

            words.add(word);
        }

        return words;
    }

    /**
     * Splits on single spaces only, so commas and duplicates are kept.
     */
    public static ArrayList<String> wordsArray(String __speech)
    {
        String[] rawWords = __speech.split(" ");
        ArrayList<String> words = new ArrayList<>();

        for (String word : rawWords)
            words.add(word);

        return words;
    }

    public static ArrayList<RichWords> getRichWords(ArrayList<String>__words)
    {
        ArrayList<RichWords> words = new ArrayList<>();
        for (String w : __words)
            words.add(RichWords.with(w));

        return words;
    }
}
