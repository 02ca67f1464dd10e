/*
 * Produces the 32-byte history key as the Callable's result, or null when no key can be stored. An
 * existing key file is read and opened through the keystore cipher, and a 32-byte result is
 * returned as it is. If a key file existed but gave no usable key, the history directory is
 * deleted. A fresh random key is then sealed, written to a temporary file, synced and renamed onto
 * the key file before it is returned.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.ProviderException;
import java.security.SecureRandom;
import java.util.concurrent.Callable;

// Loads the sealed history key, or creates, seals and stores a new one when none can be opened.
public final class HistoryKeyLoader implements Callable {
    public final Context context;

    public HistoryKeyLoader(Context context) {
        this.context = context;
    }

    @Override
    public final Object call() throws IOException {
        CipherProvider keyEncryption = KeystoreHolder.keystoreKeyLazy;
        Context ctx = context;
        // Kept in the no-backup directory, so Android's automatic backup does not copy the sealed
        // key.
        File keyFile = new File(ctx.getNoBackupFilesDir(), "history.key");
        if (keyFile.isFile()) {
            byte[] sealed;
            try {
                sealed = FileIo.readBytes(keyFile);
            } catch (IOException e) {
                String msg = "history key unreadable: " + e.getClass().getSimpleName();
                Log.w("LocalHistory", msg);
                LogUploader logger = LogUploader.INSTANCE;
                LogUploader.log('W', "LocalHistory", msg);
                // A read failure is handled like a key that cannot be opened: the history is
                // dropped and a new key is made.
                sealed = null;
            }
            byte[] historyKey = null;
            if (sealed != null) {
                try {
                    historyKey = keyEncryption.open(sealed);
                } catch (GeneralSecurityException e) {
                    KeystoreHolder.logFailure("open", e);
                } catch (ProviderException e2) {
                    KeystoreHolder.logFailure("open", e2);
                } catch (IllegalStateException e3) {
                    KeystoreHolder.logFailure("open", e3);
                } catch (IllegalArgumentException e4) {
                    KeystoreHolder.logFailure("open", e4);
                } catch (Exception e5) {
                    // An IOException may be thrown without being declared
                    if (!(e5 instanceof IOException)) {
                        // Any exception other than the listed ones and IOException propagates out
                        // of call.
                        throw e5;
                    }
                    KeystoreHolder.logFailure("open", e5);
                }
            }
            // A key of any other length counts as unusable and falls through to regeneration, just
            // as a failed open does.
            if (historyKey != null && historyKey.length == 32) {
                return historyKey;
            }

            // History sealed with a key that can no longer be opened is dropped
            File staleHistory = new File(ctx.getNoBackupFilesDir(), "history");
            FileIo.deleteRecursively(staleHistory);
        }
        // Reached when no key file existed or when its key could not be used.
        byte[] fresh = new byte[32];
        new SecureRandom().nextBytes(fresh);
        byte[] sealedFresh = null;
        try {
            sealedFresh = keyEncryption.seal(fresh);
        } catch (GeneralSecurityException e6) {
            KeystoreHolder.logFailure("seal", e6);
        } catch (ProviderException e7) {
            KeystoreHolder.logFailure("seal", e7);
        } catch (IllegalStateException e8) {
            KeystoreHolder.logFailure("seal", e8);
        } catch (IllegalArgumentException e9) {
            KeystoreHolder.logFailure("seal", e9);
        } catch (Exception e10) {
            // An IOException may be thrown without being declared
            if (!(e10 instanceof IOException)) {
                throw e10;
            }
            KeystoreHolder.logFailure("seal", e10);
        }
        // Sealing failed, so nothing is written and the next call tries again; history deleted
        // above stays deleted.
        if (sealedFresh == null) {
            return null;
        }

        // The key is written under a temporary name and renamed last, so the key file never holds
        // a partly written key.
        File tmp = new File(ctx.getNoBackupFilesDir(), "history.key.tmp");
        try {
            FileOutputStream out = new FileOutputStream(tmp);
            try {
                out.write(sealedFresh);
                out.getFD().sync();
            } catch (Throwable t) {
                MathUtils.closeFinally(out, t);
                throw t;
            }
            out.close();
            if (!tmp.renameTo(keyFile)) {
                throw new IOException("rename failed");
            }
            return fresh;
        } catch (IOException e) {
            // Removes the partial temporary file. The unsaved fresh key is discarded, and a later
            // call generates another.
            tmp.delete();
            String msg = "history key not saved: " + e.getClass().getSimpleName();
            Log.w("LocalHistory", msg);
            LogUploader logger = LogUploader.INSTANCE;
            LogUploader.log('W', "LocalHistory", msg);
            return null;
        }
    }
}
