/*
 * Holds seven int constants, numbered 0 to 6 in alphabetical order of their names, starting with
 * _all.
 */
package it.candy.nfclibrary;

public class BR {
    public static final int _all = 0;
    public static final int presenter = 1;
    public static final int status = 2;
    public static final int viewModel = 3;
    public static final int viewModelInstructions = 4;
    public static final int wcbottle = 5;
    public static final int wineProgram = 6;
}
