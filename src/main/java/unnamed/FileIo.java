package unnamed;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

/**
 * Whole-file reads and writes, and removal of a file tree.
 */
public abstract class FileIo {
    /** The whole content of file. */
    public static byte[] readBytes(File file) throws IOException {
        FileInputStream in = new FileInputStream(file);
        try {
            return MathUtils.readBytes(in);
        } finally {
            in.close();
        }
    }

    /** The whole content of file, decoded with charset. */
    public static String readText(File file, Charset charset) throws IOException {
        return new String(readBytes(file), charset);
    }

    /** The lines of a UTF-8 file, without their line breaks. */
    public static ArrayList readLines(File file) throws IOException {
        ArrayList lines = new ArrayList();
        BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8));
        try {
            for (String line = reader.readLine(); line != null; line = reader.readLine()) {
                lines.add(line);
            }
        } finally {
            reader.close();
        }
        return lines;
    }

    /** Replaces the content of file with text in UTF-8, creating the file if needed. */
    public static void writeText(File file, String text) throws IOException {
        FileOutputStream out = new FileOutputStream(file);
        try {
            out.write(text.getBytes(StandardCharsets.UTF_8));
        } finally {
            out.close();
        }
    }

    /**
     * Deletes file and, for a directory, everything below it, children first. True when nothing
     * of it is left; a part that cannot be deleted makes it false but the rest is still tried.
     */
    public static boolean deleteRecursively(File file) {
        boolean deleted = true;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleted = deleteRecursively(child) && deleted;
            }
        }
        return (file.delete() || !file.exists()) && deleted;
    }
}
