package unnamed;

import java.io.PrintWriter;
import java.io.StringWriter;

public abstract class Throwables {
    /**
     * The text printStackTrace would print: the throwable, its frames and its causes.
     */
    public static String stackTraceToString(Throwable thrown) {
        StringWriter text = new StringWriter();
        PrintWriter writer = new PrintWriter(text);
        thrown.printStackTrace(writer);
        writer.flush();
        return text.toString();
    }
}
