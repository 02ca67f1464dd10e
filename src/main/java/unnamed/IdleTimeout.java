/*
 * Runs one of sixteen jobs, chosen by a kind byte given at construction: cases 0 to 14, with every
 * other value falling to the default. Each job casts the shared target to the type it needs. Four
 * jobs are long-running worker loops: microphone capture that feeds the radio with muting windows
 * and level logging, a log writer that drains a queue into rotating UTF-8 segment files, a
 * loudness tap detector, and a monitor loop gated by a lock and condition. The rest are short
 * tasks, such as restarting a probe or preview, finishing activities, checking for cellular beside
 * Wi-Fi, closing a cable, describing a key store entry and publishing a storage snapshot. Any
 * throwable, checked ones included, leaves run() unwrapped.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.AudioDeviceInfo;
import android.media.AudioRecord;
import android.media.AudioTimestamp;
import android.os.Build;
import android.os.Process;
import android.os.SystemClock;
import android.security.keystore.KeyInfo;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.journeyapps.barcodescanner.BarcodeView;
import com.minotia.RadioService;
import com.minotia.SatListActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.charset.Charset;
import java.security.GeneralSecurityException;
import java.security.Key;
import java.security.KeyFactory;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.security.PrivateKey;
import java.security.ProviderException;
import java.security.cert.Certificate;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Iterator;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.locks.ReentrantLock;

import uniffi.minotia_client_sdk.RadioCore;

public final class IdleTimeout implements Runnable {
    /**
     * Selects the job in run(). Values 0 to 14 pick a case, and any other value runs the default
     * job, which treats target as a StorageSnapshot.
     */
    public final byte $kind;
    /**
     * The object the chosen job casts and works on. Its type must match the kind, or run() fails
     * with a ClassCastException.
     */
    public final Object target;

    /**
     * Nothing is checked here, so a kind and target that do not match only fail once run()
     * executes.
     */
    public IdleTimeout(Object obj, byte b) {
        this.$kind = b;
        this.target = obj;
    }

    @Override
    public final void run() {
        // One try around every case lets checked exceptions, such as InterruptedException from
        // waits and takes, leave run() through sneakyThrow.
        try {
            // Used only by case 6, as the counter for its repeated writes.
            int i = 0;
            switch (this.$kind) {
                case 0: {
                    ProbeRunner probeRunner = ((HandlerHolder) this.target).runner;
                    // The runner's running flag is set to false before probe() is called on this
                    // thread, so probe() starts with the flag already false.
                    probeRunner.running = false;
                    probeRunner.probe();
                    break;
                }
                case 1:
                    // The display turned: an open preview is restarted in the new orientation.
                    BarcodeView rotatedView = (BarcodeView) ((ActivityRef) this.target).view;
                    // Without a camera instance there is no open preview, so nothing is done.
                    if (rotatedView.getCameraInstance() != null) {
                        rotatedView.pause();
                        rotatedView.resume();
                    }
                    break;
                case 2: {
                    CaptureSession captureSession = (CaptureSession) this.target;
                    // -19 is Process.THREAD_PRIORITY_URGENT_AUDIO, the priority for threads that
                    // move audio in real time.
                    Process.setThreadPriority(-19);
                    // Counts consecutive FAILED attempts. Any BROKEN or DONE result resets it, and
                    // three in a row give up.
                    int failures = 0;
                    // Each pass opens a fresh AudioRecord and records until the attempt ends. The
                    // loop leaves only through the return below or a thrown exception.
                    while (true) {
                        // Called before every attempt, retries included.
                        captureSession.prepare.get();
                        // 16000 Hz, CHANNEL_IN_MONO (16), ENCODING_PCM_16BIT (2). A zero or
                        // negative result means the format is unsupported or an error occurred,
                        // and the attempt is counted as FAILED.
                        int minBufferSize = AudioRecord.getMinBufferSize(16000, 16, 2);
                        AudioRecord record = null;
                        if (minBufferSize > 0) {
                            // GET_DEVICES_INPUTS (1). Only the first wired headset found is kept
                            // as the preferred input.
                            AudioDeviceInfo[] devices = captureSession.audioManager.getDevices(1);
                            AudioDeviceInfo headset = null;
                            for (AudioDeviceInfo device : devices) {
                                // 3 = wired headset
                                if (device.getType() == 3) {
                                    headset = device;
                                    break;
                                }
                            }
                            try {
                                // Source 7 is VOICE_COMMUNICATION. The buffer is twice the minimum
                                // but at least 2560 bytes, which is 80 ms of 16-bit mono at 16
                                // kHz. For example, a minimum of 1000 gives 2560, and a minimum of
                                // 3840 gives 7680.
                                record = new AudioRecord(7, 16000, 16, 2, Math.max(minBufferSize * 2, 2560));
                            } catch (IllegalArgumentException e) {
                                Log.w("Capture", "AudioRecord rejected", e);
                                LogUploader.log('W', "Capture", "AudioRecord rejected: " + e.getClass().getSimpleName());
                            } catch (SecurityException e) {
                                Log.w("Capture", "AudioRecord not permitted", e);
                                LogUploader.log('W', "Capture", "AudioRecord not permitted: " + e.getClass().getSimpleName());
                            }
                            if (record != null) {
                                // STATE_INITIALIZED (1). An instance that did not initialize is
                                // released at once and treated like a failed open.
                                if (record.getState() == 1) {
                                    // A refused headset route is only logged. Capture goes on with
                                    // the default input.
                                    if (headset != null && !record.setPreferredDevice(headset)) {
                                        Log.w("Capture", "wired headset mic not selected");
                                        LogUploader.log('W', "Capture", "wired headset mic not selected");
                                    }
                                } else {
                                    record.release();
                                    record = null;
                                }
                            }
                        }
                        CaptureResult captureResult;
                        if (record == null) {
                            captureResult = CaptureResult.FAILED;
                        } else {
                            // Resets the published level to -91 at the start of each attempt.
                            captureSession.level = -91;
                            CaptureLogger captureLogger = new CaptureLogger();
                            // Extra guard time passed to the window checks, 200 ms when the device
                            // quirk flag is set and 0 otherwise.
                            long guardMs = DeviceQuirks.isSonimXp5900 ? 200L : 0L;
                            // Holds 15 consecutive dBFS readings of 20 ms each, 300 ms in all,
                            // taken after a status line is logged.
                            int[] levels = new int[15];
                            LevelMeter levelMeter = new LevelMeter();
                            // Stays "unrouted" if startRecording throws before routeName runs, and
                            // appears that way in the closing level summary.
                            String route = "unrouted";
                            // One-based number of the first frame that held any nonzero byte, or
                            // -1 while every frame so far was silent.
                            int firstNonZero = -1;
                            int frames = 0;
                            boolean failed = false;
                            try {
                                long startedAt = SystemClock.elapsedRealtime();
                                record.startRecording();
                                route = CaptureSession.routeName(record);
                                String routed = "capture routed to " + route;
                                Log.i("Capture", routed);
                                LogUploader.log('I', "Capture", routed);
                                // RECORDSTATE_RECORDING (3). If recording did not start, the
                                // attempt is FAILED with no frames read.
                                if (record.getRecordingState() != 3) {
                                    captureResult = CaptureResult.FAILED;
                                } else {
                                    // One 20 ms frame, the unit for reading, muting, metering and
                                    // pushing.
                                    byte[] frame = new byte[640];
                                    // Duration of the record buffer in ms. For example, 1280
                                    // frames give 1280 * 1000 / 16000 = 80 ms.
                                    long bufferMs = record.getBufferSizeInFrames() * 1000L / 16000L;
                                    AudioTimestamp timestamp = new AudioTimestamp();
                                    int levelIndex = -1;
                                    long framePosition = 0L;
                                    // The label lets a failed read inside the inner loop end the
                                    // whole attempt.
                                    capture:
                                    while (true) {
                                        // Checked before every frame, so closing ends the attempt
                                        // within about one frame as DONE.
                                        if (captureSession.closing) {
                                            captureResult = CaptureResult.DONE;
                                            break;
                                        }
                                        int read;
                                        // Repeats reads until 640 bytes arrive, since read may
                                        // return fewer. A zero or negative result, which is an
                                        // error code or no data, ends the attempt: FAILED if no
                                        // full frame was read, BROKEN otherwise.
                                        for (int offset = 0; offset < 640; offset += read) {
                                            read = record.read(frame, offset, 640 - offset);
                                            if (read <= 0) {
                                                captureResult = frames == 0 ? CaptureResult.FAILED : CaptureResult.BROKEN;
                                                break capture;
                                            }
                                        }
                                        // 640 bytes of 16-bit mono PCM are 320 frames
                                        framePosition += 320L;
                                        long now = SystemClock.elapsedRealtime();
                                        // Runs only until the first nonzero frame is found, after
                                        // which the byte scan is skipped.
                                        if (firstNonZero < 0) {
                                            for (int index = 0; index < 640; index++) {
                                                if (frame[index] != 0) {
                                                    // frames is not yet incremented for the current
                                                    // frame, so the first frame is numbered 1.
                                                    firstNonZero = frames + 1;
                                                    String first = "first non-zero capture " + (now - startedAt)
                                                            + " ms after startRecording, frame " + firstNonZero;
                                                    Log.i("Capture", first);
                                                    LogUploader.log('I', "Capture", first);
                                                    break;
                                                }
                                            }
                                        }
                                        CaptureStatus captureStatus = (CaptureStatus) captureSession.statusRef.get();
                                        // The window is tested twice. This first test passes
                                        // Long.MIN_VALUE as the capture time, and only if it
                                        // passes is a hardware timestamp fetched for the second,
                                        // timed test.
                                        boolean inWindow = Capture.isWindowOpen(now, Long.MIN_VALUE, bufferMs, captureStatus, guardMs);
                                        long capturedAt = Long.MIN_VALUE;
                                        // getTimestamp with TIMEBASE_MONOTONIC (0) returns SUCCESS
                                        // (0) when a timestamp is available. Otherwise capturedAt
                                        // stays Long.MIN_VALUE.
                                        if (inWindow && record.getTimestamp(timestamp, 0) == 0) {
                                            // convert the timestamp's monotonic nanos to the elapsedRealtime clock
                                            long stampMs = (SystemClock.elapsedRealtimeNanos() + timestamp.nanoTime
                                                    - System.nanoTime()) / 1000000L;
                                            // Shifts the stamped moment by the frames read since
                                            // then. For example, with framePosition 3200 and a
                                            // stamp at frame 2880, the 320-frame gap adds 20 ms to
                                            // stampMs.
                                            capturedAt = (framePosition - timestamp.framePosition) * 1000L / 16000L + stampMs;
                                        }
                                        // A frame is muted only when a status exists and both
                                        // window tests pass.
                                        if (captureStatus != null && inWindow
                                                && Capture.isWindowOpen(now, capturedAt, bufferMs, captureStatus, guardMs)) {
                                            // mute frames recorded while the window is open
                                            Arrays.fill(frame, 0, 640, (byte) 0);
                                            // The flag is true when the derived capture time lies
                                            // within the last bufferMs before now. It is false
                                            // when no timestamp was obtained, because
                                            // Long.MIN_VALUE is below that range.
                                            String transition = captureLogger.describeTransition(captureStatus,
                                                    now - bufferMs <= capturedAt && capturedAt <= now);
                                            if (transition != null) {
                                                Log.i("Capture", transition);
                                                LogUploader.log('I', "Capture", transition);
                                            }
                                        } else {
                                            // Returns a line when the status is worth logging.
                                            // That restarts the 15-reading collection at index 0,
                                            // overwriting any partial run.
                                            String status = captureLogger.status(captureStatus);
                                            if (status != null) {
                                                Log.i("Capture", status);
                                                LogUploader.log('I', "Capture", status);
                                                levelIndex = 0;
                                            }
                                            // Muted frames skip the meter and leave the level
                                            // unchanged, so the published level and summary
                                            // describe only frames actually sent.
                                            levelMeter.feed(frame);
                                            captureSession.level = Capture.dbfs(frame);
                                            if (levelIndex >= 0) {
                                                int next = levelIndex + 1;
                                                levels[levelIndex] = captureSession.level;
                                                // After the 15th reading one line of all 15 values
                                                // is logged and collection stops until the next
                                                // status line.
                                                if (next == 15) {
                                                    String levelLine = "after start tone, dBFS per 20 ms: "
                                                            + ArrayUtils.joinInts(levels);
                                                    Log.i("Capture", levelLine);
                                                    LogUploader.log('I', "Capture", levelLine);
                                                    levelIndex = -1;
                                                } else {
                                                    levelIndex = next;
                                                }
                                            }
                                        }
                                        // Every frame is pushed, muted or not, so the radio
                                        // receives an even stream of 20 ms frames.
                                        captureSession.radio.pushCapture(frame);
                                        frames++;
                                        // Recording continues while stopping is set, or while the
                                        // radio is still capturing and lastFrameMs is under 1000
                                        // ms old. Otherwise the attempt ends as DONE.
                                        if (!(captureSession.stopping || captureSession.radio.isCapturing()
                                                && SystemClock.elapsedRealtime() - captureSession.lastFrameMs < 1000L)) {
                                            captureResult = CaptureResult.DONE;
                                            break;
                                        }
                                    }
                                }
                            } catch (IllegalStateException e) {
                                // An IllegalStateException from the recorder ends the attempt
                                // without escaping. The summary lines are then logged after the
                                // release below.
                                RadioActions.logWarning("Capture", "capture failed", e);
                                captureResult = frames == 0 ? CaptureResult.FAILED : CaptureResult.BROKEN;
                                failed = true;
                            } catch (Throwable th) {
                                // Any other throwable releases the recorder, logs the same summary
                                // lines and is rethrown, so this run ends without the retry and
                                // finish steps below.
                                record.release();
                                String status = captureLogger.status((CaptureStatus) captureSession.statusRef.get());
                                if (status != null) {
                                    Log.i("Capture", status);
                                    LogUploader.log('I', "Capture", status);
                                }
                                if (firstNonZero < 0 && frames > 0) {
                                    String allZero = "capture all zero for " + frames + " frames";
                                    Log.w("Capture", allZero);
                                    LogUploader.log('W', "Capture", allZero);
                                }
                                String describe = levelMeter.describe();
                                if (describe != null) {
                                    String levelLine = "capture level " + route + ": " + describe;
                                    Log.i("Capture", levelLine);
                                    LogUploader.log('I', "Capture", levelLine);
                                }
                                throw th;
                            }
                            // On the normal and IllegalStateException paths the recorder is
                            // released here, once, before the summaries.
                            record.release();
                            // Both branches log the same status, all-zero and level lines. The
                            // failed branch sends them through the RadioActions helpers instead of
                            // Log and LogUploader.
                            if (failed) {
                                String status = captureLogger.status((CaptureStatus) captureSession.statusRef.get());
                                if (status != null) {
                                    RadioActions.logInfo("Capture", status);
                                }
                                if (firstNonZero < 0 && frames > 0) {
                                    RadioActions.logWarning("Capture", "capture all zero for " + frames + " frames", null);
                                }
                                String describe = levelMeter.describe();
                                if (describe != null) {
                                    RadioActions.logInfo("Capture", "capture level " + route + ": " + describe);
                                }
                            } else {
                                String status = captureLogger.status((CaptureStatus) captureSession.statusRef.get());
                                if (status != null) {
                                    Log.i("Capture", status);
                                    LogUploader.log('I', "Capture", status);
                                }
                                if (firstNonZero < 0 && frames > 0) {
                                    String allZero = "capture all zero for " + frames + " frames";
                                    Log.w("Capture", allZero);
                                    LogUploader.log('W', "Capture", allZero);
                                }
                                String describe = levelMeter.describe();
                                if (describe != null) {
                                    String levelLine = "capture level " + route + ": " + describe;
                                    Log.i("Capture", levelLine);
                                    LogUploader.log('I', "Capture", levelLine);
                                }
                            }
                        }
                        if (captureResult == CaptureResult.FAILED) {
                            failures++;
                        } else {
                            failures = 0;
                        }
                        // For example, FAILED, FAILED, FAILED gives up, while FAILED, BROKEN,
                        // FAILED resets the count to 1 after the BROKEN.
                        boolean giveUp = failures >= 3;
                        boolean finished;
                        // The end decision and the clearing of worker happen together under the
                        // session lock, so code reading worker under that lock sees it cleared
                        // only when the loop is really ending.
                        synchronized (captureSession.lock) {
                            // The loop repeats only while stopping is set, closing is not set and
                            // the failure limit has not been reached.
                            finished = captureSession.closing || !captureSession.stopping || giveUp;
                            if (finished) {
                                captureSession.worker = null;
                            }
                        }
                        if (finished) {
                            // onStop runs only when the limit was reached and the session is not
                            // closing. onFinish runs on every exit through this path.
                            if (giveUp && !captureSession.closing) {
                                captureSession.onStop.get();
                            }
                            captureSession.onFinish.get();
                            return;
                        }
                        // FAILED and BROKEN attempts wait 100 ms before reopening. A DONE attempt
                        // reopens at once.
                        if (captureResult != CaptureResult.DONE) {
                            SystemClock.sleep(100L);
                        }
                    }
                }
                case 3: {
                    // The directory that holds the log segment files.
                    File file = (File) this.target;
                    // ISO-8601 style time with milliseconds and a literal Z, formatted in UTC with
                    // Locale.US so digits and separators do not depend on the device locale.
                    DateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
                    simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
                    ArrayList<LogEntry> arrayList = new ArrayList<>();
                    StringBuilder sb = new StringBuilder();
                    SharedPreferences sharedPreferences = LogUploader.prefs;
                    // Holds the next sequence number to assign. Each log line takes one number,
                    // and the value is published to LogUploader.sequence.
                    LongBox sequence = new LongBox();
                    // newest segment first: walk the list from its end
                    ReverseIterator files = (ReverseIterator) new GroupList(
                            LogUploader.listLogFiles(file), (byte) 1).iterator();
                    Long lastSeq = null;
                    while (true) {
                        // When every file has been tried without a parsed sequence, lastSeq ends
                        // as null and the persisted values alone decide the start.
                        if (!files.delegate.hasPrevious()) {
                            lastSeq = null;
                            break;
                        }
                        File next = (File) files.delegate.previous();
                        RandomAccessFile randomAccessFile;
                        try {
                            // A segment that cannot be opened is skipped and the next older one is
                            // tried.
                            randomAccessFile = new RandomAccessFile(next, "r");
                        } catch (IOException e) {
                            continue;
                        }
                        try {
                            try {
                                // Only the last 8192 bytes are read. A 20000-byte file is read
                                // from offset 11808, while a 3000-byte file is read whole and the
                                // parser is told, through start == 0, that it has the file from
                                // its beginning.
                                long start = Math.max(0L, randomAccessFile.length() - 8192L);
                                byte[] tail = new byte[(int) (randomAccessFile.length() - start)];
                                randomAccessFile.seek(start);
                                randomAccessFile.readFully(tail);
                                lastSeq = LogParser.parseLastSeq(new String(tail, Charsets.UTF_8), start == 0L);
                            } catch (Throwable th) {
                                // Closes the file while keeping the original throwable, which is
                                // then rethrown.
                                MathUtils.closeFinally(randomAccessFile, th);
                                throw th;
                            }
                            randomAccessFile.close();
                            // The newest segment with a parsable last sequence wins. Older
                            // segments are read only when newer ones give none, and an IOException
                            // on one file moves on to the next.
                            if (lastSeq != null) {
                                break;
                            }
                        } catch (IOException e) {
                        }
                    }
                    // Without preferences all three stored values count as 0.
                    long seqHigh = sharedPreferences != null ? sharedPreferences.getLong("seq_high", 0L) : 0L;
                    long uploadCursor = sharedPreferences != null ? sharedPreferences.getLong("upload_cursor", 0L) : 0L;
                    long seqFloor = sharedPreferences != null ? sharedPreferences.getLong("seq_floor", 0L) : 0L;
                    // The first number is one past the largest of the file's last sequence and the
                    // three stored values. For example, file 120, seq_high 150, upload_cursor 90
                    // and seq_floor 0 start at 151, so no earlier number is assigned again.
                    long highest = lastSeq != null ? lastSeq.longValue() : 0L;
                    for (long value : new long[]{seqHigh, uploadCursor, seqFloor}) {
                        highest = Math.max(highest, value);
                    }
                    sequence.value = highest + 1L;
                    LogUploader.sequence.set(sequence.value);
                    LongBox persisted = new LongBox();
                    FileOutputStream fileOutputStream = null;
                    File segment = null;
                    // With 0 here, pruning also happens when the first segment is opened.
                    long lastPruneMs = 0L;
                    long segmentBytes = 0L;
                    // Runs until the thread is interrupted while waiting for entries.
                    while (true) {
                        LinkedBlockingDeque<LogEntry> queue;
                        try {
                            queue = LogUploader.queue;
                            // takeFirst blocks until at least one entry exists. An interrupt
                            // closes any open segment and ends the writer.
                            arrayList.add(queue.takeFirst());
                        } catch (InterruptedException e) {
                            if (fileOutputStream != null) {
                                try {
                                    fileOutputStream.close();
                                } catch (IOException e1) {
                                }
                            }
                            return;
                        }
                        // Takes whatever else is queued, so a burst is written as one batch with
                        // one write call.
                        queue.drainTo(arrayList);
                        // Kept before the list is cleared. queueSize is lowered by this amount
                        // whether the batch is written, fails or is dropped.
                        int batchSize = arrayList.size();
                        sb.setLength(0);
                        for (LogEntry logEntry : arrayList) {
                            String stamp = simpleDateFormat.format(new Date(logEntry.timeMillis));
                            long number = sequence.value;
                            sequence.value = number + 1L;
                            // Format: time, space, threadId:sequence, priority, tag, message.
                            // Newlines in the message become spaces so each entry stays on one
                            // line.
                            String line = stamp + " " + logEntry.threadId + ":" + number + " " + logEntry.priority + " "
                                    + logEntry.tag + " " + logEntry.message.replace('\n', ' ');
                            Charset charset = Charsets.UTF_8;
                            byte[] bytes = line.getBytes(charset);
                            // Lines over 4096 UTF-8 bytes are cut at a code point boundary. The
                            // 12-byte " [truncated]" suffix leaves a limit of 4084 bytes for the
                            // text.
                            if (bytes.length > 4096) {
                                byte[] suffix = " [truncated]".getBytes(charset);
                                int limit = 4096 - suffix.length;
                                StringBuilder truncated = new StringBuilder(4096);
                                int encoded = 0;
                                int codePoint;
                                // Stepping by Character.charCount keeps surrogate pairs whole, so
                                // no code point is split.
                                for (int index = 0; index < line.length(); index += Character.charCount(codePoint)) {
                                    codePoint = line.codePointAt(index);
                                    // UTF-8 length of the code point
                                    encoded += codePoint < 128 ? 1 : codePoint < 2048 ? 2 : codePoint < 65536 ? 3 : 4;
                                    // The code point that would cross the limit is dropped whole,
                                    // so the text plus suffix never exceeds 4096 bytes.
                                    if (encoded > limit) {
                                        break;
                                    }
                                    truncated.appendCodePoint(codePoint);
                                }
                                line = truncated.append(" [truncated]").toString();
                            }
                            sb.append(line);
                            sb.append('\n');
                        }
                        arrayList.clear();
                        // Published after numbering, even if the write below fails or the batch is
                        // dropped, so those numbers are not reused.
                        LogUploader.sequence.set(sequence.value);
                        byte[] bytes = sb.toString().getBytes(Charsets.UTF_8);
                        // A set enabled flag is a one-time request: the current segment is closed
                        // and forgotten so the next write reopens one, and lastError, which
                        // otherwise holds the open segment's path, is cleared.
                        if (LogUploader.enabled) {
                            LogUploader.enabled = false;
                            if (fileOutputStream != null) {
                                try {
                                    fileOutputStream.close();
                                } catch (IOException e) {
                                }
                            }
                            LogUploader.lastError = null;
                            segment = null;
                            fileOutputStream = null;
                        }
                        // When space cannot be reserved the batch is dropped, but seq_high is
                        // still persisted with true so the numbers it used stay accounted for.
                        if (!StorageQuota.reserveSpace(bytes.length, LogCategory.LOG)) {
                            LogUploader.persistSeqHigh(persisted, sharedPreferences, sequence, true);
                            LogUploader.queueSize.addAndGet(-batchSize);
                        } else {
                            try {
                                // A new stream is opened when none is open or the segment has
                                // reached 65536 bytes. The check runs before writing, so one batch
                                // can take a segment past that size.
                                if (fileOutputStream == null || segmentBytes >= 65536L) {
                                    if (fileOutputStream != null) {
                                        fileOutputStream.close();
                                    }
                                    fileOutputStream = null;
                                    file.mkdirs();
                                    // The newest segment (listed last) is reused in append mode if
                                    // it is still under 65536 bytes. segmentBytes starts from its
                                    // current length so rotation counts the existing content.
                                    File nextSegment = (File) ListUtils.lastOrNull(LogUploader.listLogFiles(file));
                                    if (nextSegment != null && nextSegment.length() >= 65536L) {
                                        nextSegment = null;
                                    }
                                    if (nextSegment == null) {
                                        nextSegment = LogUploader.newSegmentFile(file);
                                    }
                                    fileOutputStream = new FileOutputStream(nextSegment, true);
                                    segment = nextSegment;
                                    // While a segment is open, lastError holds its path.
                                    LogUploader.lastError = nextSegment.getPath();
                                    segmentBytes = nextSegment.length();
                                    // Pruning runs on every open and is given the segment now in
                                    // use.
                                    LogUploader.pruneLogs(file, nextSegment);
                                    lastPruneMs = SystemClock.elapsedRealtime();
                                }
                                fileOutputStream.write(bytes);
                                segmentBytes += (long) bytes.length;
                                // Persisted with false after a successful write and with true
                                // after a failure or drop.
                                LogUploader.persistSeqHigh(persisted, sharedPreferences, sequence, false);
                            } catch (IOException e) {
                                Log.w("DeviceLog", "device log write failed: " + e.getClass().getSimpleName());
                                if (fileOutputStream != null) {
                                    try {
                                        fileOutputStream.close();
                                    } catch (IOException e1) {
                                    }
                                }
                                LogUploader.persistSeqHigh(persisted, sharedPreferences, sequence, true);
                                fileOutputStream = null;
                            }
                            LogUploader.queueSize.addAndGet(-batchSize);
                            // Even without a new segment, pruning repeats at least every 600000
                            // ms, which is 10 minutes, while batches keep arriving.
                            if (SystemClock.elapsedRealtime() - lastPruneMs > 600000L) {
                                LogUploader.pruneLogs(file, segment);
                                lastPruneMs = SystemClock.elapsedRealtime();
                            }
                        }
                    }
                }
                case 4:
                    // A hybrid list left untouched for 30 s closes back to the main screen.
                    ((HybridListActivity) this.target).finish();
                    break;
                case 5: {
                    CapabilityState unable = CapabilityState.UNABLE;
                    ProbeOutcome capable = ProbeOutcome.CAPABLE;
                    LinkSplitBinder linkSplitBinder = (LinkSplitBinder) this.target;
                    Context context = linkSplitBinder.context;
                    TelephonyManager telephonyManager = linkSplitBinder.telephony;
                    // Nothing happens unless the feature is enabled and Wi-Fi is available.
                    if (linkSplitBinder.enabled && linkSplitBinder.wifiAvailable) {
                        boolean hasCellular = linkSplitBinder.cellularNetwork != null;
                        // Time since the last recorded change.
                        long sinceChange = SystemClock.elapsedRealtime() - linkSplitBinder.lastChangeMillis;
                        // 5 = SIM_STATE_READY
                        boolean simReady = telephonyManager != null && telephonyManager.getSimState() == 5;
                        boolean dataEnabled;
                        if (telephonyManager != null) {
                            try {
                                // isDataEnabled can throw SecurityException without the needed
                                // permission, and that counts as data disabled.
                                dataEnabled = telephonyManager.isDataEnabled();
                            } catch (SecurityException e) {
                                dataEnabled = false;
                            }
                        } else {
                            dataEnabled = false;
                        }
                        boolean probeAllowed = (Boolean) linkSplitBinder.config.get();
                        ProbeOutcome probeOutcome;
                        // A cellular network beside Wi-Fi marks the link as capable. Its absence
                        // counts as a failed probe only after 10000 ms with a ready SIM, mobile
                        // data on and probing allowed. Anything else decides nothing yet.
                        if (hasCellular) {
                            probeOutcome = capable;
                        } else if (sinceChange >= 10000L && simReady && dataEnabled && probeAllowed) {
                            probeOutcome = ProbeOutcome.FAILED;
                        } else {
                            probeOutcome = null;
                        }
                        if (probeOutcome != null) {
                            if (probeOutcome == capable) {
                                linkSplitBinder.setCapability(CapabilityState.CAPABLE);
                            } else if (!linkSplitBinder.pending) {
                                linkSplitBinder.pending = true;
                                String fingerprint = Build.FINGERPRINT;
                                // A null build fingerprint becomes an empty string so the stored
                                // and current builds can still be compared.
                                if (fingerprint == null) {
                                    fingerprint = "";
                                }
                                SharedPreferences prefs = context.getSharedPreferences("radio", 0);
                                // Failures are counted per build. The stored count is used only
                                // when the stored build matches this one, so after an update the
                                // count restarts at 1.
                                int sessionFailures = (!Objects2.areEqual(prefs.getString("link_split_build", null), fingerprint) ? 0
                                        : prefs.getInt("link_split_failures", 0)) + 1;
                                SharedPreferences.Editor editor = RadioPrefs.editPrefs(context.getSharedPreferences("radio", 0));
                                SharedPreferences buildPrefs = context.getSharedPreferences("radio", 0);
                                // On a different build the stored capability is reset to UNKNOWN
                                // in the same edit that stores the new build and count.
                                if (!Objects2.areEqual(buildPrefs.getString("link_split_build", null), fingerprint)) {
                                    editor.putString("link_split_capability", "UNKNOWN");
                                }
                                editor.putString("link_split_build", fingerprint).putInt("link_split_failures", sessionFailures).apply();
                                // The second failing session on the same build marks the link
                                // UNABLE. The first gives 1 and leaves the capability unchanged.
                                // The second gives 2, sets UNABLE and updates the split with
                                // "probe_unable".
                                CapabilityState networkCapability = sessionFailures >= 2 ? unable : CapabilityState.UNKNOWN;
                                String message = "no cellular beside Wi-Fi within 10000 ms (session " + sessionFailures + " of 2)";
                                Log.i("LinkSplit", message);
                                LogUploader.log('I', "LinkSplit", message);
                                if (networkCapability == unable) {
                                    linkSplitBinder.setCapability(networkCapability);
                                    linkSplitBinder.updateLinkSplit("probe_unable", true);
                                }
                            }
                        }
                    }
                    break;
                }
                case 6: {
                    LmrCable lmrCable = (LmrCable) this.target;
                    // The scheduled closeTask is removed so it does not run again after this
                    // close.
                    lmrCable.handler.removeCallbacks(lmrCable.closeTask);
                    if (lmrCable.port != null) {
                        // With a port open, AT+PTTOFF is written three times before closing.
                        // Without a port the cable is closed straight away.
                        for (; i < 3; i++) {
                            lmrCable.writeLine("AT+PTTOFF");
                        }
                    }
                    lmrCable.close();
                    break;
                }
                case 7: {
                    MicTapController micTapController = (MicTapController) this.target;
                    // -16 is Process.THREAD_PRIORITY_AUDIO.
                    Process.setThreadPriority(-16);
                    int minBufferSize = AudioRecord.getMinBufferSize(16000, 16, 2);
                    AudioRecord record = null;
                    if (minBufferSize > 0) {
                        AudioRecord opened = null;
                        try {
                            // Same source, format and buffer rule as the capture worker:
                            // VOICE_COMMUNICATION, 16 kHz mono 16-bit, and at least 2560 bytes.
                            opened = new AudioRecord(7, 16000, 16, 2, Math.max(minBufferSize * 2, 2560));
                        } catch (IllegalArgumentException e) {
                            String message = "mic tap rejected: " + e.getClass().getSimpleName();
                            Log.w("MicTap", message);
                            LogUploader.log('W', "MicTap", message);
                        } catch (SecurityException e) {
                            Log.w("MicTap", "mic tap not permitted");
                            LogUploader.log('W', "MicTap", "mic tap not permitted");
                        }
                        if (opened != null) {
                            // An instance that is not STATE_INITIALIZED is released and the tap
                            // gives up with a warning.
                            if (opened.getState() != 1) {
                                opened.release();
                            } else {
                                record = opened;
                            }
                        }
                    }
                    if (record == null) {
                        Log.w("MicTap", "mic tap could not open the microphone");
                        LogUploader.log('W', "MicTap", "mic tap could not open the microphone");
                    } else {
                        boolean triggered = false;
                        try {
                            record.startRecording();
                            byte[] frame = new byte[640];
                            int loudFrames = 0;
                            // running is polled between reads. A frame counts only when a full 640
                            // bytes arrive and an owner is set, and a short read leaves the count
                            // unchanged.
                            while (micTapController.running) {
                                if (record.read(frame, 0, 640) == 640 && micTapController.owner != null) {
                                    // Three consecutive frames at or above -55 dBFS, 60 ms of
                                    // sound, trigger the tap. For example, -50, -52, -54 triggers,
                                    // while -50, -40, -60 resets the count on the third frame.
                                    if (Capture.dbfs(frame) >= -55) {
                                        loudFrames++;
                                    } else {
                                        loudFrames = 0;
                                    }
                                    if (loudFrames >= 3) {
                                        triggered = true;
                                        break;
                                    }
                                }
                            }
                        } catch (IllegalStateException e) {
                            String message = "mic tap failed: " + e.getClass().getSimpleName();
                            Log.w("MicTap", message);
                            LogUploader.log('W', "MicTap", message);
                        } finally {
                            // Released on every exit: trigger, stop or IllegalStateException.
                            record.release();
                        }
                        // onTap fires only when the tap triggered and the controller is still
                        // running. The owner is read again and checked for null.
                        if (triggered && micTapController.running) {
                            MicTapListener owner = micTapController.owner;
                            if (owner != null) {
                                owner.onTap();
                            }
                        }
                    }
                    break;
                }
                case 8: {
                    MonitorGate monitorEngine = (MonitorGate) this.target;
                    Process.setThreadPriority(-19);
                    byte[] frame = new byte[640];
                    boolean started = false;
                    int failures = 0;
                    // Each pass waits until the monitor is no longer released, opens the
                    // microphone, reads until released or stopped, then frees the microphone.
                    while (monitorEngine.running) {
                        ReentrantLock reentrantLock = monitorEngine.lock;
                        reentrantLock.lock();
                        try {
                            // await gives up the lock while waiting. The loop guards against
                            // wakeups that leave the state unchanged, and an interrupt escapes
                            // through sneakyThrow.
                            while (monitorEngine.running && monitorEngine.released) {
                                monitorEngine.signal.await();
                            }
                        } finally {
                            reentrantLock.unlock();
                        }
                        if (!monitorEngine.running) {
                            break;
                        }
                        int minBufferSize = AudioRecord.getMinBufferSize(16000, 16, 2);
                        AudioRecord record = null;
                        if (minBufferSize > 0) {
                            // MIC (1) is tried before VOICE_COMMUNICATION (7). A rejected source
                            // moves on to the next, and a SecurityException stops trying at once
                            // since neither source would be allowed.
                            int[] sources = {1, 7};
                            for (int index = 0; index < 2; index++) {
                                int source = sources[index];
                                AudioRecord candidate;
                                try {
                                    candidate = new AudioRecord(source, 16000, 16, 2, Math.max(minBufferSize * 2, 2560));
                                } catch (IllegalArgumentException e) {
                                    String message = "monitor: AudioRecord source " + source + " rejected";
                                    Log.w("MonitorEngine", message, e);
                                    LogUploader.log('W', "MonitorEngine", message + ": " + e.getClass().getSimpleName());
                                    continue;
                                } catch (SecurityException e) {
                                    Log.w("MonitorEngine", "monitor: AudioRecord not permitted", e);
                                    LogUploader.log('W', "MonitorEngine",
                                            "monitor: AudioRecord not permitted: " + e.getClass().getSimpleName());
                                    break;
                                }
                                // STATE_INITIALIZED (1). An uninitialized candidate is released
                                // and logged before the next source is tried.
                                if (candidate.getState() == 1) {
                                    record = candidate;
                                    break;
                                }
                                candidate.release();
                                String message = "monitor: AudioRecord source " + source + " not initialized";
                                Log.w("MonitorEngine", message);
                                LogUploader.log('W', "MonitorEngine", message);
                            }
                        }
                        // failures grows with each consecutive failed open. onStop gets true as
                        // its second argument only when monitoring has never started and this is
                        // at least the third failure, then the loop waits in awaitReady before
                        // trying again.
                        if (record == null) {
                            failures++;
                            monitorEngine.onStop.apply("AudioRecord did not open", !started && failures >= 3);
                            monitorEngine.awaitReady();
                            continue;
                        }
                        ReentrantLock reentrantLock2 = monitorEngine.lock;
                        reentrantLock2.lock();
                        try {
                            // micHeld is set under the lock once a recorder exists. The finally
                            // below clears it and wakes every waiter on signal.
                            monitorEngine.micHeld = true;
                        } finally {
                            reentrantLock2.unlock();
                        }
                        try {
                            boolean recording = false;
                            try {
                                record.startRecording();
                                if (record.getRecordingState() != 3) {
                                    failures++;
                                    // A refused start counts toward the same failure limit as a
                                    // failed open.
                                    monitorEngine.onStop.apply("startRecording refused", !started && failures >= 3);
                                } else {
                                    recording = true;
                                }
                            } catch (IllegalStateException e) {
                                // An IllegalStateException from startRecording is reported with
                                // false and does not raise the failure count.
                                monitorEngine.onStop.apply(e.getClass().getSimpleName(), Boolean.FALSE);
                            }
                            if (recording) {
                                try {
                                    // onStart is called once per run of this job, on the first
                                    // successful start.
                                    if (!started) {
                                        started = true;
                                        monitorEngine.onStart.get();
                                    }
                                    reading:
                                    while (monitorEngine.running) {
                                        ReentrantLock reentrantLock3 = monitorEngine.lock;
                                        reentrantLock3.lock();
                                        boolean released;
                                        try {
                                            released = monitorEngine.released;
                                        } finally {
                                            reentrantLock3.unlock();
                                        }
                                        if (released) {
                                            break;
                                        }
                                        int offset = 0;
                                        while (offset < 640) {
                                            int read = record.read(frame, offset, 640 - offset);
                                            // A zero or negative read reports "read failed" and
                                            // leaves the reading loop. The recorder is then
                                            // released and the outer loop decides whether to
                                            // reopen.
                                            if (read <= 0) {
                                                monitorEngine.onStop.apply("read failed", Boolean.FALSE);
                                                break reading;
                                            }
                                            offset += read;
                                        }
                                        monitorEngine.radio.pushMonitorAudio(frame);
                                    }
                                    // Any session that started recording resets the failure count,
                                    // however it ended.
                                    failures = 0;
                                } catch (IllegalStateException e) {
                                    failures = 0;
                                    monitorEngine.onStop.apply(e.getClass().getSimpleName(), Boolean.FALSE);
                                }
                            }
                        } finally {
                            record.release();
                            ReentrantLock reentrantLock4 = monitorEngine.lock;
                            reentrantLock4.lock();
                            try {
                                monitorEngine.micHeld = false;
                                monitorEngine.signal.signalAll();
                            } finally {
                                reentrantLock4.unlock();
                            }
                        }
                        // When still running and not released, awaitReady is called before
                        // reopening. When released, the wait at the top of the outer loop blocks
                        // instead.
                        if (monitorEngine.running) {
                            ReentrantLock reentrantLock5 = monitorEngine.lock;
                            reentrantLock5.lock();
                            boolean released;
                            try {
                                released = monitorEngine.released;
                            } finally {
                                reentrantLock5.unlock();
                            }
                            if (!released) {
                                monitorEngine.awaitReady();
                            }
                        }
                    }
                    break;
                }
                case 9: {
                    RadioService radioService = ((NetworkBearerMonitor) this.target).host.service;
                    CoreSession radioClient = radioService.session;
                    // Without a session nothing is logged or reported.
                    if (radioClient != null) {
                        LinkStats linkStats = radioService.linkStats;
                        if (linkStats == null) {
                            // throwUninitialized is expected to throw, and the throw null after it
                            // keeps the compiler from continuing past it with a null linkStats.
                            Objects2.throwUninitialized("linkStats");
                            throw null;
                        }
                        // The log line carries the link statistics as they stand when the change
                        // is handled, before the core is notified.
                        String message = "network changed, " + linkStats.describe();
                        Log.i("RadioService", message);
                        LogUploader.log('I', "RadioService", message);
                        ((RadioCore) radioClient.core).networkChanged();
                    }
                    break;
                }
                case 10:
                    ((NetworkRecoveryMonitor) this.target).reconcile();
                    break;
                case 11:
                    ((InhibitOverlay) this.target).updateOverlay();
                    break;
                case 12: {
                    SatListActivity satListActivity = (SatListActivity) this.target;
                    satListActivity.finish();
                    break;
                }
                case 13: {
                    SettingsScreen settingsScreen = (SettingsScreen) this.target;
                    RadioStatusNotifier radioStatusNotifier = null;
                    try {
                        // The Android key store must be loaded with a null parameter before
                        // entries can be read.
                        KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
                        keyStore.load(null);
                        // The AndroidKeyStore entry "minotia-device" is described only when both its
                        // private key and certificate exist.
                        Key key = keyStore.getKey("minotia-device", null);
                        PrivateKey privateKey = key instanceof PrivateKey ? (PrivateKey) key : null;
                        if (privateKey != null) {
                            Certificate certificate = keyStore.getCertificate("minotia-device");
                            if (certificate != null) {
                                // KeyInfo is obtained through a KeyFactory of the key's own
                                // algorithm from the Android key store provider, and then gives
                                // the security level.
                                KeyInfo keyInfo = KeyFactory.getInstance(privateKey.getAlgorithm(), "AndroidKeyStore")
                                        .getKeySpec(privateKey, KeyInfo.class);
                                // SHA-256 over the encoded public key of the entry's certificate,
                                // 32 bytes.
                                byte[] digest = MessageDigest.getInstance("SHA-256").digest(certificate.getPublicKey().getEncoded());
                                KeySecurityLevel securityLevel = Capture.securityLevel(keyInfo);
                                Certificate[] certificateChain = keyStore.getCertificateChain("minotia-device");
                                // The entry counts as attested when its certificate chain holds
                                // more than one certificate. A null chain counts as length 0.
                                boolean attested = (certificateChain != null ? certificateChain.length : 0) > 1;
                                // The digest bytes are joined with no separator, each converted by
                                // ValueConverter kind 4, with 30 passed as the last argument.
                                String fingerprint = ListUtils.joinToString(ArrayUtils.toList(digest), "",
                                        new ValueConverter((byte) 4), 30);
                                radioStatusNotifier = new RadioStatusNotifier(securityLevel, attested, fingerprint);
                            }
                        }
                    } catch (GeneralSecurityException e) {
                        // Each of the four failure types is logged the same way, and the notifier
                        // stays null.
                        Objects2.logKeyFailure("describe", e);
                    } catch (ProviderException e) {
                        Objects2.logKeyFailure("describe", e);
                    } catch (IllegalStateException e) {
                        Objects2.logKeyFailure("describe", e);
                    } catch (IOException e) {
                        Objects2.logKeyFailure("describe", e);
                    }
                    // Always posted to the UI thread, with a null notifier when the entry is
                    // missing or could not be described.
                    settingsScreen.activity.runOnUiThread(new PostedTask(settingsScreen, radioStatusNotifier, (byte) 17));
                    break;
                }
                case 14:
                    ((SiyataDisplayController) this.target).refresh();
                    break;
                default: {
                    // The snapshot is stored as AppState.config before any listener runs, so
                    // listeners reading config see the new value.
                    StorageSnapshot storageSnapshot = AppState.config = (StorageSnapshot) this.target;
                    // The listeners are iterated through the list returned by ListUtils.toList.
                    Iterator iterator = ListUtils.toList(AppState.listeners).iterator();
                    while (iterator.hasNext()) {
                        ((Action) iterator.next()).invoke();
                    }
                    RadioService radioService = RadioService.instance;
                    // The running service, if any, gets the same snapshot.
                    if (radioService != null) {
                        radioService.reportStorage(storageSnapshot);
                    }
                    break;
                }
            }
        } catch (Throwable throwable) {
            // The throwable is passed on unchanged, checked or not, instead of being wrapped.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions (such as InterruptedException from await) without wrapping them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown as is. The
        // RuntimeException return type only lets callers write throw sneakyThrow(...) so the
        // compiler sees the branch end.
        throw (T) thrown;
    }
}
