/*
 * Loads CSV tables from the app's bundled assets with opencsv and turns rows into cleaned lists of
 * cells. Each reader method opens an asset path, parses every row at once and returns the rows as
 * string arrays. If opening or parsing throws, the exception is dropped and an empty list comes
 * back instead. arrayToList and listToString then turn a row's tail into a list and a list back
 * into text.
 */
package it.pelralix.core.voicecontrol.classes;

import android.content.Context;

import com.opencsv.CSVReader;

import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public class CSVUtils {

    public static List<String[]> readCVSLines(String fileName, Context ctx)
    {
        List<String[]> dataSet = new ArrayList<>();
        try
        {
            String path = "" + fileName;
            CSVReader reader = new CSVReader(new InputStreamReader(ctx.getAssets().open(path)));
            dataSet = reader.readAll();
        }
        catch (Exception e){}

        return dataSet;
    }

    /**
     * Works like readCVSLines, but splits cells on the given separator instead of opencsv's
     * default comma.
     */
    public static List<String[]> readCVSLinesWithSeparator(String fileName, char separator, Context ctx)
    {
        List<String[]> dataSet = new ArrayList<>();
        try
        {
            String path = "" + fileName;
            CSVReader reader = new CSVReader(new InputStreamReader(ctx.getAssets().open(path)), separator);
            dataSet = reader.readAll();
        }
        catch (Exception e){}

        return dataSet;
    }

    public static List<String[]> readLines(String fileName, Context ctx, String folderType)
    {
        List<String[]> dataSet = new ArrayList<>();
        try
        {
            // Builds the asset path from the folder type and the file name. For example,
            // folderType "_it" and fileName "words.csv" give "voicecontrol_it/words.csv".
            String path = "voicecontrol" + folderType + "/"+fileName;
            CSVReader reader = new CSVReader(new InputStreamReader(ctx.getAssets().open(path)));
            dataSet = reader.readAll();
        }
        catch (Exception e){}

        return dataSet;
    }

    /**
     * Collects cells from index start to the end, trimmed, and skips any that are empty or only
     * whitespace. For example, ["k", " a ", "", "  "] with start 1 gives ["a"]. A start past the
     * end yields an empty list, and a null cell throws.
     */
    public static List arrayToList(String[] __data, int start)
    {
        List<String> tmp = new ArrayList<>();
        for (int i = start; i < __data.length; i++)
        {
            if (!__data[i].isEmpty()) {
                String value = __data[i].trim();
                if (!value.isEmpty())
                    tmp.add(value);
            }
        }

        return tmp;
    }

    /**
     * Appends a space after each value, so ["a","b"] gives "a b " with a trailing space, and an
     * empty list gives "".
     */
    public static String listToString(List<String> __data) {
        StringBuilder builder = new StringBuilder();

        for (String value : __data) {
            builder.append(value);
            builder.append(" ");
        }

        return builder.toString();
    }
}
