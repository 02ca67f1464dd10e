/*
 * Checks for, downloads and installs updates of this app. startUpdate claims the static running
 * flag and starts an UpdateTask on a new thread. performUpdate checks the request, downloads
 * through downloadFile with retries into a resumable partial file, verifies the sha256, package
 * name, version and signers, records the pending update and commits a package installer session.
 * finishUpdate and reportResult end an update: they release running and notify the consumer, and
 * reportResult also clears the pending preferences and the cached package. The static fields
 * running, updating, sessionId and callback are shared by all of these.
 */
package unnamed;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageInstaller;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;

import com.minotia.UpdateReceiver;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.net.ssl.HttpsURLConnection;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Downloads an over-the-air update, checks its sha256, package name, version
 * and signer against the installed app, and hands it to the platform's
 * package installer.
 */
public abstract class UpdateManager {

    private static final String TAG = "AppUpdater";

    // version code of this build
    private static final long CURRENT_VERSION_CODE = 2027000116L;

    // install session committed
    private static final long RESULT_FINISHED = 1;
    // failed before install
    private static final long RESULT_FAILED = 2;
    // refused
    private static final long RESULT_BLOCKED = 3;
    /**
     * finishUpdate handles this result on its own: it releases running and notifies, but keeps the
     * pending preferences and the cached package.
     */
    private static final long RESULT_BUSY = 4;

    /**
     * Both keys are written just before the install session is created and removed in
     * reportResult.
     */
    private static final String PREF_PENDING_ID = "pending_update_id";
    private static final String PREF_PENDING_FROM = "pending_update_from";

    private static final String APK_FILE = "update.apk";

    // partial download, and the file recording its sha256 and ETag
    private static final String PART_FILE = APK_FILE + ".part";
    /**
     * Holds two lines, the lowercased expected sha256 and the server's ETag, as written by
     * downloadFile.
     */
    private static final String ETAG_META_FILE = PART_FILE + ".meta";

    // largest package accepted
    private static final long COMPLETE_APK_MAX_BYTES = 64L * 1024 * 1024;

    // Download pause between attempts: ramps up
    public static final long[] RETRY_DELAYS_MS = { 2000, 5000, 10000 };

    /**
     * Accepts either letter case; performUpdate lowercases the value for the metadata and parses
     * it in pairs into 32 bytes.
     */
    public static final RegexFilter sha256Pattern = new RegexFilter("^[0-9a-fA-F]{64}$");

    // only one update runs at a time
    public static final AtomicBoolean running = new AtomicBoolean(false);

    // set once an update has been started
    public static volatile boolean updating = false;
    /**
     * Reset to -1 by startUpdate and set to the created installer session.
     */
    public static volatile int sessionId = -1;

    /**
     * Runs the follow-up task on the main looper.
     */
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    // callback of the update whose install session was committed
    public static volatile FileConsumer callback;

    public static void finishUpdate(Context context, long result, String cause) {
        FileConsumer consumer = callback;
        if (result == RESULT_BUSY) {
            running.set(false);
            if (consumer != null) consumer.accept(result, cause);
            return;
        }
        reportResult(context, result, cause, consumer);
    }

    /**
     * running is released before the consumer runs, so the consumer can start another update at
     * once.
     */
    public static void reportResult(Context context, long result, String cause, FileConsumer consumer) {
        callback = null;
        SharedPreferences prefs = context.getSharedPreferences("radio", 0);
        // commit() writes synchronously, so the keys are gone before the result is reported.
        RadioPrefs.editPrefs(prefs).remove(PREF_PENDING_ID).remove(PREF_PENDING_FROM).commit();
        new File(context.getCacheDir(), APK_FILE).delete();
        running.set(false);
        String log = "update result " + result + ": " + cause;
        Log.i(TAG, log);
        LogUploader.log('I', TAG, log);
        if (consumer != null) consumer.accept(result, cause);
    }

    /**
     * Returns the ETag recorded in {@code file} when its first line is
     * {@code expectedSha}, otherwise null.
     */
    public static String readEtagMeta(File file, String expectedSha) {
        try {
            if (file.exists()) {
                ArrayList<String> lines = FileIo.readLines(file);
                if (lines.size() >= 2 && Objects2.areEqual(lines.get(0), expectedSha) && lines.get(1).length() > 0) {
                    return lines.get(1);
                }
            }
        } catch (IOException x) {}
        return null;
    }

    /**
     * Starts the update on a background thread and returns. If another update
     * is running, reports that to {@code callback} instead.
     */
    public static void startUpdate(Context context, long updateId, String server, String sha256,
                                   Long version, String otaHost, FileConsumer callback) {
        // The application context is kept because the thread outlives the caller.
        Context appContext = context.getApplicationContext();
        // Only one caller can switch false to true. A caller that loses gets RESULT_BLOCKED, and
        // running stays set for the update that is already under way.
        if (!running.compareAndSet(false, true)) {
            callback.accept(RESULT_BLOCKED, "update already in progress");
            return;
        }
        updating = true;
        sessionId = -1;
        new Thread(new UpdateTask(appContext, updateId, server, sha256, version, otaHost, callback),
            "minotia-update").start();
    }

    /**
     * Returns (result code, cause) for each refusal or outcome. Any exception, checked ones
     * included, is rethrown unchanged through sneakyThrow.
     */
    public static Pair performUpdate(Context context, long updateId, String server, String sha256,
                                          Long version, String otaHost, FileConsumer callback) {
        try {
            // only https on the server or OTA host is accepted
            URL url = Objects2.httpsUrl(otaHost, server);
            if (url == null) {
                return new Pair(RESULT_BLOCKED, "refused: not https on the server or OTA host");
            }
            if (!sha256Pattern.matches2(sha256)) {
                return new Pair(RESULT_BLOCKED, "refused: sha256 is not 64 hex digits");
            }
            long currentVersion = CURRENT_VERSION_CODE;
            // A null version skips this check; the version code of the downloaded package is
            // checked at the later step either way.
            if (version != null && version <= currentVersion) {
                return new Pair(RESULT_BLOCKED, "not newer");
            }

            String log = "update to version " + (version != null ? version : "unannounced")
                + " from " + currentVersion + ": downloading";
            Log.i(TAG, log);
            LogUploader.log('I', TAG, log);

            File apkFile = new File(context.getCacheDir(), APK_FILE);
            String expectedSha = sha256.toLowerCase(Locale.ROOT);
            File partFile = new File(context.getCacheDir(), PART_FILE);
            File etagFile = new File(context.getCacheDir(), ETAG_META_FILE);
            // partial download for another sha256: start over
            if (readEtagMeta(etagFile, expectedSha) == null) {
                partFile.delete();
                etagFile.delete();
            }

            // Fifteen minutes on the elapsed-realtime clock, which is monotonic; each attempt and
            // each retry pause is bounded by it.
            long deadlineMs = SystemClock.elapsedRealtime() + 15L * 60 * 1000;
            DownloadProgress progress = new DownloadProgress();
            progress.total = -1;
            int attemptsDone = 0;
            // attempts in a row that received no bytes
            int stalledAttempts = 0;
            byte[] sha = null;
            while (true) {
                int attempt = attemptsDone + 1;
                // Reset on each attempt so that stall counting looks only at this attempt.
                progress.downloaded = 0;
                String logStart = "download attempt " + attempt + " from " + partFile.length() + " bytes";
                Log.i(TAG, logStart);
                LogUploader.log('I', TAG, logStart);
                UnitValue finished;
                try {
                    finished = downloadFile(url, partFile, etagFile, expectedSha, deadlineMs, progress);
                } catch (InsufficientStorageException x) {
                    // not retried
                    throw x;
                } catch (IOException x) {
                    long progressEnd = partFile.length();
                    // Any received byte resets the stall count; three attempts in a row with no
                    // bytes give up.
                    stalledAttempts = progress.downloaded > 0 ? 0 : stalledAttempts + 1;
                    // attemptsDone 0 waits 2000 ms, 1 waits 5000 ms, and 2 or more wait 10000 ms.
                    long delayMs = RETRY_DELAYS_MS[Math.min(attemptsDone, RETRY_DELAYS_MS.length - 1)];
                    boolean permanent = (x instanceof HttpStatusException && ((HttpStatusException) x).permanent)
                        || x instanceof DownloadTimeoutException;
                    String detail;
                    if (x instanceof HttpStatusException || x instanceof DownloadTimeoutException) {
                        detail = x.getMessage() != null ? x.getMessage() : "";
                    } else {
                        detail = x.getClass().getSimpleName();
                    }
                    String logStopped = "download attempt " + attempt + " stopped at " + progressEnd + " bytes: " + detail;
                    Log.i(TAG, logStopped);
                    LogUploader.log('I', TAG, logStopped);
                    // Also gives up when the pause would pass the deadline; for example, with 4 s
                    // left a 5000 ms pause ends the download.
                    if (permanent || stalledAttempts >= 3 || SystemClock.elapsedRealtime() + delayMs > deadlineMs) {
                        // give up
                        long total = progress.total;
                        attemptsDone = attempt;
                        // For example, "short body after 2 attempts, 12.3 of 40.0 MB".
                        throw new UpdateException(detail + " after " + attempts(attemptsDone) + ", "
                            + mb(progressEnd) + (total > 0 ? " of " + mb(total) : "") + " MB");
                    }
                    attemptsDone = attempt;
                    // An interrupt here throws InterruptedException, which reaches the outer catch
                    // and is rethrown.
                    Thread.sleep(delayMs);
                    continue;
                }
                // downloadFile returns null when the announced or written size exceeds the 64 MB
                // limit.
                if (finished == null) {
                    // larger than 64 MB
                    partFile.delete();
                    etagFile.delete();
                    sha = null;
                    break;
                }
                if (partFile.length() == 0) {
                    // empty download
                    partFile.delete();
                    etagFile.delete();
                    sha = null;
                    break;
                }

                MessageDigest digest = MessageDigest.getInstance("SHA-256");
                // The hash covers the whole partial file, including bytes kept from earlier
                // resumed attempts.
                try (InputStream in = new FileInputStream(partFile)) {
                    byte[] buf = new byte[65536];
                    int n;
                    while ((n = in.read(buf)) >= 0) digest.update(buf, 0, n);
                }
                // An older package is removed first so that the rename finds no file in its place.
                apkFile.delete();
                if (!partFile.renameTo(apkFile)) throw new IOException("could not move the download into place");
                // The metadata no longer describes a partial download once the rename has
                // succeeded.
                etagFile.delete();
                String logDone = "download complete, " + apkFile.length() + " bytes in " + attempt + " attempts";
                Log.i(TAG, logDone);
                LogUploader.log('I', TAG, logDone);
                sha = digest.digest();
                break;
            }
            // sha stays null only on the two break paths above.
            if (sha == null) {
                return new Pair(RESULT_FAILED, "download larger than 64 MB or empty");
            }

            byte[] expected = new byte[sha256.length() / 2];
            for (int i = 0; i < expected.length; i++) {
                // Each pair of hex digits becomes one byte, so "a3" gives 0xa3; 64 digits give 32
                // bytes.
                expected[i] = (byte) Integer.parseInt(sha256.substring(i * 2, i * 2 + 2), 16);
            }
            // isEqual compares the whole arrays, including their lengths.
            if (!MessageDigest.isEqual(sha, expected)) {
                return new Pair(RESULT_FAILED, "sha256 mismatch");
            }

            // check the downloaded package against the installed app
            PackageManager pkgManager = context.getPackageManager();
            PackageInfo newPackage = pkgManager.getPackageArchiveInfo(apkFile.getPath(),
                PackageManager.GET_SIGNATURES);
            // A null result means the platform could not parse the file as a package.
            if (newPackage == null) {
                return new Pair(RESULT_BLOCKED, "refused: not a readable package");
            }

            if (!Objects2.areEqual(newPackage.packageName, context.getPackageName())) {
                return new Pair(RESULT_BLOCKED, "refused: different package");
            }

            // This compares the version the package itself declares, which also covers an
            // unannounced version.
            long newVersion = newPackage.getLongVersionCode();
            if (newVersion <= CURRENT_VERSION_CODE) {
                return new Pair(RESULT_BLOCKED, "not newer");
            }

            Signature[] installedSigners = pkgManager.getPackageInfo(
                context.getPackageName(), PackageManager.GET_SIGNATURES).signatures;
            Signature[] archiveSigners = newPackage.signatures;
            // Both lists must be non-empty and equal as sets, so order and duplicates do not
            // matter.
            if (installedSigners == null || installedSigners.length == 0
                || archiveSigners == null || archiveSigners.length == 0
                || !ArrayUtils.toSet(installedSigners).equals(ArrayUtils.toSet(archiveSigners))) {
                return new Pair(RESULT_BLOCKED, "refused: different signer");
            }

            // Stored before the commit so that finishUpdate can find the consumer when the install
            // result arrives.
            UpdateManager.callback = callback;
            SharedPreferences prefs = context.getSharedPreferences("radio", 0);
            // The id is stored unsigned, so -1L becomes "18446744073709551615".
            if (!RadioPrefs.editPrefs(prefs).putString(PREF_PENDING_ID, Long.toUnsignedString(updateId))
                    .putLong(PREF_PENDING_FROM, CURRENT_VERSION_CODE).commit()) {
                return new Pair(RESULT_FAILED, "could not record the update");
            }

            // abandon our own earlier sessions before creating a new one
            PackageInstaller installer = context.getPackageManager().getPackageInstaller();
            // A session that cannot be abandoned is logged and skipped; the new session is created
            // anyway.
            for (PackageInstaller.SessionInfo old : installer.getMySessions()) {
                try {
                    installer.abandonSession(old.getSessionId());
                } catch (SecurityException x) {
                    String logAbandon = "could not abandon an earlier update session: " + x.getClass().getSimpleName();
                    Log.w(TAG, logAbandon);
                    LogUploader.log('W', TAG, logAbandon);
                }
            }

            // write the package into a new session and commit it
            PackageInstaller.SessionParams params = new PackageInstaller.SessionParams(
                PackageInstaller.SessionParams.MODE_FULL_INSTALL);
            params.setAppPackageName(context.getPackageName());
            params.setSize(apkFile.length());
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) InstallerCompat.applyCompat(params);
            // Also published in the static field for code that follows up on this session.
            int sessionId = installer.createSession(params);
            UpdateManager.sessionId = sessionId;
            try (PackageInstaller.Session session = installer.openSession(sessionId)) {
                try (OutputStream out = session.openWrite("base.apk", 0, apkFile.length())) {
                    try (InputStream in = new FileInputStream(apkFile)) {
                        MathUtils.copyTo(in, out);
                    }
                    // fsync runs before the stream closes so that the written bytes reach storage
                    // before the commit.
                    session.fsync(out);
                }
                int flags = PendingIntent.FLAG_UPDATE_CURRENT;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) flags |= 0x02000000;
                // The session id is used as the request code, so each session has its own
                // PendingIntent for the UpdateReceiver broadcast.
                PendingIntent status = PendingIntent.getBroadcast(context, sessionId,
                    new Intent(context, UpdateReceiver.class).setAction("com.minotia.UPDATE_COMMIT"), flags);
                session.commit(status.getIntentSender());
            }

            // follow up on the session after three minutes
            mainHandler.postDelayed(new AppUpdateTask(sessionId, context), 180000);

            // The bytes now live in the session, so the cached copy is no longer needed.
            apkFile.delete();
            String logCommit = "update to " + newVersion + " committed";
            Log.i(TAG, logCommit);
            LogUploader.log('I', TAG, logCommit);
            // RESULT_FINISHED means the session was committed, not that the install succeeded.
            return new Pair(RESULT_FINISHED, "installing");
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Downloads {@code url} into {@code part}. A partial file is resumed with a
     * range request only when {@code etagFile} records {@code expectedSha} and
     * an ETag, which is sent as If-Range; any other partial response deletes
     * the partial and throws.
     *
     * @return null when the download is larger than 64 MB, otherwise
     *     {@link UnitValue#INSTANCE}
     */
    public static UnitValue downloadFile(URL url, File part, File etagFile, String expectedSha,
                                          long deadlineMs, DownloadProgress progress)
            throws IOException {
        long resumeFrom = part.length();
        // A resume is tried only if bytes exist and the metadata matches this sha256 and holds an
        // ETag.
        String resumeEtag = resumeFrom > 0 ? readEtagMeta(etagFile, expectedSha) : null;
        HttpsURLConnection conn = (HttpsURLConnection) url.openConnection();
        try {
            conn.setConnectTimeout(30000);
            conn.setReadTimeout(30000);
            // Redirect responses are not followed, so they reach the default branch and throw.
            conn.setInstanceFollowRedirects(false);
            conn.setUseCaches(false);
            // plain bytes, so lengths and ranges refer to the file itself
            conn.setRequestProperty("Accept-Encoding", "identity");
            if (resumeEtag != null) {
                conn.setRequestProperty("Range", "bytes=" + resumeFrom + "-");
                conn.setRequestProperty("If-Range", resumeEtag);
            }

            int code = conn.getResponseCode();
            boolean resuming = false;
            switch (code) {
                case HttpURLConnection.HTTP_OK -> {
                    // whole file: written from the start
                }
                case HttpURLConnection.HTTP_PARTIAL -> {
                    // accepted only as the range this client asked for
                    if (resumeEtag == null) {
                        part.delete();
                        etagFile.delete();
                        throw new IOException("unexpected content range");
                    }
                    String contentRange = conn.getHeaderField("Content-Range");
                    // For example, with resumeFrom 1000, "bytes 1000-4999/5000" is accepted and
                    // "bytes 0-4999/5000" is not.
                    if (contentRange == null || !contentRange.startsWith("bytes " + resumeFrom + "-")) {
                        part.delete();
                        etagFile.delete();
                        throw new IOException("unexpected content range");
                    }
                    resuming = true;
                    etagFile.setLastModified(System.currentTimeMillis());
                }
                case 416 -> {
                    // range not satisfiable: drop the partial download
                    part.delete();
                    etagFile.delete();
                    throw new HttpStatusException(code);
                }
                default ->
                    throw new HttpStatusException(code);
            }
            long remaining = conn.getContentLengthLong();
            // size of the whole file, or -1 when unknown
            long bodyTotal = remaining >= 0 ? (resuming ? resumeFrom + remaining : remaining) : -1;
            progress.total = bodyTotal;
            // Returns before anything is written; an unknown length is caught while streaming
            // instead.
            if (bodyTotal > COMPLETE_APK_MAX_BYTES) {
                return null;
            }
            // An unknown size reserves the 64 MB limit.
            if (!StorageQuota.reserveSpace(bodyTotal > 0 ? bodyTotal : COMPLETE_APK_MAX_BYTES,
                    LogCategory.UPDATE)) {
                throw new InsufficientStorageException("not enough free storage");
            }
            // A full response replaces any partial file. Without an ETag no metadata is written,
            // so the next attempt cannot resume.
            if (!resuming) {
                part.delete();
                etagFile.delete();
                // record the ETag so that a later attempt can resume
                String etag = conn.getHeaderField("ETag");
                if (etag != null) {
                    FileIo.writeText(etagFile, expectedSha + "\n" + etag + "\n");
                }
            }
            try (InputStream in = conn.getInputStream();
                 FileOutputStream out = new FileOutputStream(part, resuming)) {
                byte[] buf = new byte[65536];
                int n;
                while ((n = in.read(buf)) >= 0) {
                    out.write(buf, 0, n);
                    progress.downloaded += n;
                    // The limit is checked on the file length after each chunk.
                    if (part.length() > COMPLETE_APK_MAX_BYTES) return null;
                    if (SystemClock.elapsedRealtime() > deadlineMs) {
                        throw new DownloadTimeoutException("out of time");
                    }
                }
            }
            // Checked only when the size is known; with -1, any length passes.
            if (bodyTotal > 0 && part.length() != bodyTotal) {
                throw new IOException("short body");
            }
        } finally {
            // Runs on every path, including the early null returns and the exceptions.
            conn.disconnect();
        }
        return UnitValue.INSTANCE;
    }

    /**
     * The manual check from Settings: asks the first host of the server list for the newest
     * release (GET /app/update, answered with JSON: version_code, version_name, url, sha256).
     * Returns the release as (url, sha256, version code) with its version name, or null when it
     * is not newer than this app; a failed request or an unreadable answer throws. Installing it
     * goes through startUpdate, which checks the URL, the sha256 and the package again.
     */
    public static Pair checkUpdate(String serverList) throws IOException {
        ArrayList hosts = EndpointUtils.splitList(serverList);
        // Only the first host of the list is asked.
        if (hosts.isEmpty() || ((String) hosts.get(0)).isEmpty()) {
            throw new IOException("no server");
        }
        URL url = new URL("https://" + hosts.get(0) + "/app/update");
        HttpsURLConnection conn = (HttpsURLConnection) url.openConnection();
        try {
            conn.setConnectTimeout(30000);
            conn.setReadTimeout(30000);
            // Redirects are not followed, as for the download.
            conn.setInstanceFollowRedirects(false);
            conn.setUseCaches(false);
            conn.setRequestProperty("Accept", "application/json");
            int code = conn.getResponseCode();
            // Any status other than 200 throws, including redirects.
            if (code != HttpURLConnection.HTTP_OK) {
                throw new HttpStatusException(code);
            }
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (InputStream in = conn.getInputStream()) {
                byte[] buf = new byte[4096];
                int n;
                while ((n = in.read(buf)) >= 0) {
                    body.write(buf, 0, n);
                    // The answer is a few lines; anything much larger is not one.
                    if (body.size() > 65536) throw new IOException("answer too large");
                }
            }
            JSONObject release = new JSONObject(body.toString("UTF-8"));
            // A missing or mistyped field throws JSONException, which becomes "unreadable answer".
            long version = release.getLong("version_code");
            if (version <= CURRENT_VERSION_CODE) {
                return null;
            }
            // The url and sha256 are not checked here.
            Triple pending = new Triple(release.getString("url"), release.getString("sha256"), Long.valueOf(version));
            // A missing version_name falls back to the decimal version code.
            return new Pair(pending, release.optString("version_name", Long.toString(version)));
        } catch (JSONException x) {
            throw new IOException("unreadable answer");
        } finally {
            conn.disconnect();
        }
    }

    private static String mb(long bytes) {
        // For example, 12582912 bytes give "12.0"; Locale.ROOT keeps a dot as the decimal
        // separator.
        return String.format(Locale.ROOT, "%.1f", bytes / 1_048_576.0);
    }

    private static String attempts(int n) {
        // 1 gives "1 attempt" and 3 gives "3 attempts".
        return n + " attempt" + (n == 1 ? "" : "s");
    }

    // throws a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased, so the original throwable leaves unchanged, and callers write throw
        // sneakyThrow(t).
        throw (T) thrown;
    }
}
