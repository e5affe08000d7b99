/*
 * Static helpers that write a String as bytes to an output stream and read a whole input stream
 * back into a String. Overloads taking a Charset or no charset forward to the charset-name
 * versions, with UTF-8 as the default. Reading wraps the stream in an InputStreamReader and drains
 * it through a 4096-char buffer into a StringWriter.
 */
package it.candy.common.bot;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.io.StringWriter;
import java.io.Writer;
import java.nio.charset.Charset;

public class IOUtils {


    /**
     * The default buffer size to use for the copy() methods.
     */
    private static final int DEFAULT_BUFFER_SIZE = 1024 * 4;

    /**
     * Charset name used when the caller gives none. DataService2 relies on it for both the request
     * and the reply.
     */
    private static final String DEFAULT_CHARSET = "UTF-8";

    public static void writeAll(String text, OutputStream output, Charset charset) throws IOException {
        writeAll(text, output, charset.name());
    }

    public static void writeAll(String text, OutputStream output, String charsetName) throws IOException {
        // Null or empty text writes nothing, and the stream is neither flushed nor closed here.
        if (text != null && text.length() > 0) {
            output.write(text.getBytes(charsetName));
        }
    }

    public static void writeAll(String text, OutputStream output) throws IOException {
        writeAll(text, output, DEFAULT_CHARSET);
    }


    public static String readAll(InputStream input, Charset charset) throws IOException {
        return readAll(input, charset.name());
    }

    public static String readAll(InputStream input, String charsetName) throws IOException {
        // Try-with-resources closes the reader, which also closes the caller's stream.
        try (InputStreamReader inputStreamReader = new InputStreamReader(input, charsetName)) {
            return readAll(inputStreamReader);
        }
    }

    public static String readAll(InputStream input) throws IOException {
        return readAll(input, DEFAULT_CHARSET);
    }

    /**
     * This overload does not close the reader it is given.
     */
    public static String readAll(InputStreamReader input) throws IOException {
        final StringWriter sw = new StringWriter();
        copy(input, sw);
        return sw.toString();
    }

    private static long copy(Reader input, Writer output) throws IOException {
        final char[] buffer = new char[DEFAULT_BUFFER_SIZE];
        return copy(input, output, buffer);
    }

    private static long copy(Reader input, Writer output, char[] buffer) throws IOException {
        long count = 0;
        int n;
        // Loops until read returns -1 at the end of input. For example, a 10000-char input takes
        // at least three reads, such as 4096, 4096 and 1808.
        while ((n = input.read(buffer)) > 0) {
            output.write(buffer, 0, n);
            count += n;
        }
        return count;
    }
}
