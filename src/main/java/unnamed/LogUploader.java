/*
 * Collects app log lines and uploads them as one gzip body over HTTPS. log only appends
 * timestamped entries to a bounded in-memory deque. Uploading reads the log files in the logs
 * directory, picks lines by sequence number against a cursor kept in SharedPreferences, and posts
 * them behind a text header. upload ties these steps together: it reads the cursor, calls
 * collectPayload, then postGzip, and advances the cursor on success. The static prefs and context
 * fields must be set first; while they are null the cursor stays 0, no files are read and no
 * install id is produced.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.SystemClock;
import android.provider.Settings;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;
import java.util.zip.GZIPOutputStream;

import javax.net.ssl.HttpsURLConnection;

public final class LogUploader {
    public static final LogUploader INSTANCE = new LogUploader();

    // Bounded buffer; when it is full the oldest lines are dropped.
    public static final LinkedBlockingDeque queue = new LinkedBlockingDeque(1024);
    /**
     * Counts entries: log adds one per new entry and subtracts one per entry it evicts.
     */
    public static final AtomicInteger queueSize = new AtomicInteger();
    public static volatile boolean enabled;
    public static volatile SharedPreferences prefs;
    public static volatile Context context;
    public static final AtomicLong sequence = new AtomicLong(0L);
    public static volatile String lastError;
    public static final Object lock = new Object();

    public static void log(char level, String tag, String msg) {
        LogEntry entry = new LogEntry(System.currentTimeMillis(), SystemClock.elapsedRealtime(), level, tag, msg);
        queueSize.incrementAndGet();
        // Drop the oldest entries until the new one fits.
        while (!queue.offerLast(entry)) {
            if (queue.pollFirst() != null) queueSize.decrementAndGet();
        }
    }

    // Payloads are built in memory; the upload cursor only advances after the server accepts them,
    // nothing here marks files as consumed.
    public static Pair collectPayload(FeedType mode, long cursor) throws IOException {
        List empty = EmptyList.INSTANCE;
        LogUploader uploader = INSTANCE;
        Context context2 = context;
        ArrayList allLines = new ArrayList();
        List files;
        // Without a context no files are read, and the payload carries only the header and the
        // batch text.
        if (context2 != null) {
            File dir = new File(context2.getFilesDir(), "logs");
            files = listLogFiles(dir);
        } else {
            files = null;
        }
        for (Object entry : files == null ? empty : files) {
            File file2 = (File) entry;
            // A file that cannot be read is skipped, and the remaining files are still collected.
            try {
                String text = FileIo.readText(file2, Charsets.UTF_8);
                // Only complete lines (up to the last newline) are taken.
                int lineEnd = StringUtils.getLineEndIndex(text, '\n');
                List lines;
                if (lineEnd >= 0) {
                    lines = StringUtils.split(text.substring(0, lineEnd), new char[]{'\n'});
                } else {
                    lines = empty;
                }
                allLines.addAll(lines);
            } catch (IOException ignored) {
            }
        }
        ArrayList selectedLines = new ArrayList(allLines.size());
        ArrayList newSeqs = new ArrayList();
        Long firstSeq = null;
        Long lastSeq = null;
        for (Object entry : allLines) {
            String line = (String) entry;
            if (StringUtils.isBlank(line)) continue;
            Long seq = ArrayUtils2.parseSeq(line);
            // FULL takes every non-blank line. Otherwise a line needs a sequence above the cursor,
            // and a line with no parsable sequence is taken only while the cursor is still 0. With
            // cursor 10 and lines carrying seq 9, 11 and 14, the selection is 11 and 14.
            if (mode == FeedType.FULL || (seq != null ? seq.longValue() > cursor : cursor == 0)) {
                selectedLines.add(line);
                if (seq != null) {
                    // firstSeq and lastSeq span every selected line, so in FULL mode they can lie
                    // below the cursor, while newSeqs only receives values above it.
                    firstSeq = Long.valueOf(Math.min(firstSeq != null ? firstSeq.longValue() : seq.longValue(), seq.longValue()));
                    lastSeq = Long.valueOf(Math.max(lastSeq != null ? lastSeq.longValue() : seq.longValue(), seq.longValue()));
                    if (seq.longValue() > cursor) newSeqs.add(seq);
                }
            }
        }
        // Sequence ranges after the cursor that are missing from the selected lines.
        ArrayList result = new ArrayList();
        Iterator iterator = ListUtils.sortedDistinct(newSeqs).iterator();
        // Example: with cursor 10 and sequences 11 and 14, 11 only moves next to 12; 14 then
        // records the missing range 12-13 and moves next to 15.
        long next = cursor + 1;
        while (iterator.hasNext()) {
            long seq2 = ((Number) iterator.next()).longValue();
            if (seq2 > next) result.add(new LongInterval(next, seq2 - 1));
            if (seq2 >= next) next = seq2 + 1;
        }
        LogBatch logBatch = new LogBatch(selectedLines, firstSeq, lastSeq, result);

        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The body is the header, then the batch text, then each selected line followed by a
        // newline, all in one gzip stream.
        GZIPOutputStream gzip = new GZIPOutputStream(out);
        try {
            byte[] bytes = buildHeader(context2).getBytes(Charsets.UTF_8);
            gzip.write(bytes);
            String installId = uploader.getInstallId();
            Integer bootCount;
            if (context2 != null) {
                // Read from global settings; the -1 default, or any other negative value, is sent
                // as no boot count.
                int count = Settings.Global.getInt(context2.getContentResolver(), "boot_count", -1);
                bootCount = count < 0 ? null : Integer.valueOf(count);
            } else {
                bootCount = null;
            }
            byte[] bytes2 = ArrayUtils2.buildBatchText(installId, bootCount, mode, logBatch).getBytes(Charsets.UTF_8);
            gzip.write(bytes2);
            for (Object element : selectedLines) {
                String line = (String) element;
                byte[] bytes3 = (line + "\n").getBytes(Charsets.UTF_8);
                gzip.write(bytes3);
            }
        } catch (Throwable th) {
            try {
                throw th;
            } finally {
                MathUtils.closeFinally(gzip, th);
            }
        }
        // Closing writes the gzip trailer, which is why the bytes are taken only afterwards.
        gzip.close();
        byte[] body = out.toByteArray();
        return new Pair(body, logBatch);
    }

    /**
     * Builds the plain-text lines that start each payload, each one beginning with '#'.
     */
    public static String buildHeader(Context context2) {
        String tenDigits;
        String str;
        if (context2 != null && (str = DeviceIdentity.getImei(context2)) != null) {
            // Only the part kept by lastDigits is sent, shown after an ellipsis; with no context
            // or no IMEI the line reads unknown.
            tenDigits = StringUtils.lastDigits(str);
        } else {
            tenDigits = null;
        }
        String tenDigitsDisplay = tenDigits != null ? "…".concat(tenDigits) : "unknown";
        StringBuilder sb = new StringBuilder();
        sb.append("# minotia device log\n");
        sb.append("# app 27.0.116 (2027000116) flavor shared\n");
        String str2 = "# device " + Build.MODEL + " android " + Build.VERSION.RELEASE + " sdk " + Build.VERSION.SDK_INT + "\n";
        sb.append(str2);
        sb.append("# imei " + tenDigitsDisplay + "\n");
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        TimeZone timeZone = TimeZone.getTimeZone("UTC");
        simpleDateFormat.setTimeZone(timeZone);
        String impl = simpleDateFormat.format(new Date());
        sb.append("# bundled " + impl + " mono " + SystemClock.elapsedRealtime() + "\n");
        return sb.toString();
    }

    public static File newSegmentFile(File dir) {
        // The new number is one above the newest segment (sorted last). No file, or an unparsable
        // name, gives seg-0000000001.log. The 10-digit padding keeps name order equal to numeric
        // order, e.g. seg-0000000041.log, then seg-0000000042.log.
        File lastSegment = (File) ListUtils.lastOrNull(listLogFiles(dir));
        long value = lastSegment != null ? parseSegmentNumber(lastSegment) : 0L;
        Locale locale = Locale.US;
        Object[] args = new Object[1];
        args[0] = Long.valueOf(value + 1);
        String format = String.format(locale, "%010d", Arrays.copyOf(args, args.length));
        return new File(dir, "seg-" + format + ".log");
    }

    // Maps the response code to a short outcome: 200/204 = uploaded, 401 = bad/used/expired token,
    // 413 = too large, 415 = not gzip; any 2xx counts as success.
    public static Pair postGzip(URL url, String token, byte[] body) throws IOException {
        URLConnection openConnection = url.openConnection();
        // The cast requires an https URL; a plain http connection would throw ClassCastException
        // here.
        HttpsURLConnection conn = (HttpsURLConnection) openConnection;
        try {
            conn.setConnectTimeout(30000);
            conn.setReadTimeout(30000);
            // Redirects are not followed, so a 3xx reply comes back as a failure with the
            // unexpected response text.
            conn.setInstanceFollowRedirects(false);
            conn.setUseCaches(false);
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            conn.setRequestProperty("Authorization", "Bearer ".concat(token));
            conn.setRequestProperty("Content-Type", "application/gzip");
            // The body length is declared up front, so the request is sent with a fixed
            // Content-Length rather than chunked.
            conn.setFixedLengthStreamingMode(body.length);
            OutputStream out = conn.getOutputStream();
            try {
                out.write(body);
            } catch (Throwable th) {
                MathUtils.closeFinally(out, th);
                throw th;
            }
            out.close();
            int status = conn.getResponseCode();
            String detail = "unexpected response";
            if (status == 200 || status == 204) {
                detail = "uploaded";
            } else if (status == 401) {
                detail = "token rejected (bad, used or expired)";
            } else if (status == 413) {
                detail = "log too large for the server";
            } else if (status == 415) {
                detail = "server refused the body as not gzip";
            }
            // So a 201 reply returns true with the text unexpected response: http 201, followed by
            // the body size in bytes.
            boolean success = status >= 200 && status < 300;
            return new Pair(Boolean.valueOf(success), detail + ": http " + status + ", " + body.length + " bytes");
        } finally {
            // Runs on every path, including a failed write or a failed read of the response.
            conn.disconnect();
        }
    }

    /**
     * Deletes log files in two passes, first by age and then by total size, and never deletes
     * keep; StorageQuota.disable is called if at least one file was deleted.
     */
    public static void pruneLogs(File dir, File keep) {
        long now = System.currentTimeMillis();
        ArrayList survivors = new ArrayList();
        List files = listLogFiles(dir);
        boolean deleted = false;
        // Files older than a day are deleted, unless they are the kept file or their timestamp predates 2024-01-01.
        for (Object entry : files) {
            File file2 = (File) entry;
            long timestamp = file2.lastModified();
            if (file2.equals(keep) || timestamp <= 1704067200000L || now - timestamp <= 86400000) {
                survivors.add(file2);
            } else if (file2.delete()) {
                deleted = true;
            }
        }
        long total = 0;
        for (Object f : survivors) {
            total += ((File) f).length();
        }
        // Trim from the front of the list until the total fits 512000 bytes.
        for (Object f2 : survivors) {
            if (total <= 512000) break;
            File survivor = (File) f2;
            // Reaching keep ends the trim even if the total is still over the limit, so files
            // after it are not removed here.
            if (survivor.equals(keep)) break;
            // The size is subtracted whether or not delete succeeds, so a file that could not be
            // deleted still counts as freed.
            total -= survivor.length();
            if (survivor.delete()) {
                deleted = true;
            }
        }
        if (deleted) {
            StorageQuota.disable();
        }
    }

    public static List listLogFiles(File dir) {
        // listFiles gives null when dir is missing or cannot be read, and that ends up as the
        // empty list.
        File[] files = dir.listFiles(new RecordingFileFilter((byte) 1));
        List list;
        if (files != null) {
            File[] sorted = files;
            SortComparator comparator = new SortComparator((byte) 0);
            if (sorted.length != 0) {
                // The sorted copy is wrapped by Arrays.asList, a fixed-size list, so callers
                // cannot add or remove entries.
                sorted = Arrays.copyOf(sorted, sorted.length);
                if (sorted.length > 1) {
                    Arrays.sort(sorted, comparator);
                }
            }
            list = Arrays.asList(sorted);
        } else {
            list = null;
        }
        return list == null ? EmptyList.INSTANCE : list;
    }

    public static long parseSegmentNumber(File file) {
        // seg-0000000042.log gives 42; a name that does not parse gives 0, the same as having no
        // segment.
        Long it = NumberParser.parseLong(StringUtils.removeSuffix(StringUtils.removePrefix(file.getName(), "seg-"), ".log"));
        return it != null ? it.longValue() : 0L;
    }

    // Uploads the payload past the stored cursor; the cursor only moves forward when the server accepts it.
    public static Pair upload(String server, String token, String endpoint, FeedType mode) {
        URL url = Objects2.httpsUrl(server, endpoint);
        if (url == null) {
            return new Pair(Boolean.FALSE, "refused: not https on the server host");
        }
        SharedPreferences prefs2 = prefs;
        long cursor = 0L;
        // Without prefs the cursor is 0, and since nothing can be stored, it never advances.
        if (prefs2 != null) {
            cursor = prefs2.getLong("upload_cursor", 0L);
        }
        try {
            Pair payload = collectPayload(mode, cursor);
            byte[] body = (byte[]) payload.first;
            LogBatch batch = (LogBatch) payload.second;
            Pair response = postGzip(url, token, body);
            Boolean ok = (Boolean) response.first;
            String detail = (String) response.second;
            if (ok.booleanValue()) {
                SharedPreferences prefs3 = prefs;
                if (prefs3 != null) {
                    SharedPreferences.Editor editor = prefs3.edit();
                    if (editor != null) {
                        Long lastSeq = batch.lastSeq;
                        SharedPreferences.Editor editor1 = editor.putLong("upload_cursor",
                                Math.max(cursor, lastSeq != null ? lastSeq.longValue() : cursor));
                        if (editor1 != null) {
                            // apply writes to disk asynchronously, so a crash right after can lose
                            // the advance, and the same lines are then sent again.
                            editor1.apply();
                        }
                    }
                }
            }
            Long lastSeq = batch.lastSeq;
            // The seq range is appended only when the batch has sequence numbers.
            String range = lastSeq != null ? " seq " + batch.firstSeq + "-" + lastSeq.longValue() : "";
            return new Pair(ok, detail + ", mode " + mode.value + ", " + batch.lines.size() + " lines" + range);
        } catch (IOException e) {
            // Failures report only the exception class, and the cursor stays where it was.
            return new Pair(Boolean.FALSE, "upload failed: ".concat(e.getClass().getSimpleName()));
        } catch (SecurityException e) {
            return new Pair(Boolean.FALSE, "upload failed: ".concat(e.getClass().getSimpleName()));
        }
    }

    /**
     * Stores one less than seq.value under seq_high.
     */
    public static final void persistSeqHigh(LongBox lastPersist, SharedPreferences prefs2, LongBox seq, boolean force) {
        long now = SystemClock.elapsedRealtime();
        // Persist at most every 5 s unless forced.
        if (force || now - lastPersist.value >= 5000) {
            // The throttle clock advances even when prefs2 is null, so a further call within 5
            // seconds is skipped as well.
            lastPersist.value = now;
            if (prefs2 != null) {
                SharedPreferences.Editor editor = prefs2.edit();
                if (editor != null) {
                    SharedPreferences.Editor editor1 = editor.putLong("seq_high", seq.value - 1);
                    if (editor1 != null) {
                        editor1.apply();
                    }
                }
            }
        }
    }

    // Returns the stored 32-character install id, creating one from 16 random bytes if needed.
    public final synchronized String getInstallId() throws IOException {
        // synchronized so that concurrent first calls cannot each create and store a different id.
        SharedPreferences prefs2 = prefs;
        if (prefs2 == null) {
            return null;
        }
        String stored = prefs2.getString("install_id", null);
        // A stored value of any other length is treated as absent and replaced.
        if (stored != null && stored.length() == 32) {
            return stored;
        }
        byte[] bytes = new byte[16];
        new SecureRandom().nextBytes(bytes);
        String id = ArrayUtils.joinBytes(bytes, new ValueConverter((byte) 3));
        // commit writes synchronously and reports success; on failure null is returned, and the
        // next call creates another id.
        return prefs2.edit().putString("install_id", id).commit() ? id : null;
    }
}
