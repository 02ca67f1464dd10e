/*
 * Runs one save job chosen by mode: 0 writes the channel list as given, 1 seals and writes
 * contacts, and any other value seals and writes emergency data. Each write goes to a .tmp file,
 * is synced, then renamed over the target, so an I/O failure before the rename leaves the existing
 * target as it was. Empty data deletes the file instead. StorageQuota.disable follows each write
 * attempt whose bytes were ready, whether or not the write succeeded.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.ProviderException;

/**
 * Writes a store's bytes to its file, or deletes the file when the bytes are empty.
 * Contacts and emergency data are sealed before they are written.
 */
public final class FileSaveTask implements Runnable {
    /**
     * Selects the store: 0 is the channel list, 1 is contacts, and every other value is emergency
     * data.
     */
    public final byte mode;
    /**
     * Bytes to persist, where a zero-length array means delete; it must not be null, since every
     * branch reads data.length.
     */
    public final byte[] data;
    public final Context context;

    public FileSaveTask(byte[] data, Context context, byte mode) {
        this.mode = mode;
        this.data = data;
        this.context = context;
    }

    @Override
    public final void run() {
        Context context = this.context;
        byte[] data = this.data;
        switch(this.mode) {
            case 0:
                if (data.length == 0) {
                    // The quota is touched only when a file was really removed, because delete
                    // returns false when channel_list.bin does not exist.
                    if ((new File(context.getFilesDir(), "channel_list.bin")).delete()) {
                        StorageQuota.disable();
                    }
                } else {
                    File target = new File(context.getFilesDir(), "channel_list.bin");
                    File temp = new File(context.getFilesDir(), "channel_list.bin.tmp");

                    // Written to a temporary file first, which then replaces the target.
                    try {
                        // The stream is opened outside the inner try, so a failure to open goes
                        // straight to the IOException handler with nothing to close.
                        FileOutputStream stream = new FileOutputStream(temp);

                        try {
                            stream.write(data);
                            // Syncing forces the bytes to storage before the rename, so the target
                            // is never replaced by a file whose data is still only buffered.
                            stream.getFD().sync();
                        } catch (Throwable error) {
                            MathUtils.closeFinally(stream, error);
                            throw error;
                        }

                        stream.close();
                        // renameTo reports failure by returning false instead of throwing, so it
                        // is turned into an IOException to share the cleanup path.
                        if (!temp.renameTo(target)) {
                            throw new IOException("rename failed");
                        }
                    } catch (IOException e) {
                        // The partial temp file is removed; the logged message carries only the
                        // exception's class name, not its message text.
                        temp.delete();
                        String message = "channel list not saved: ".concat(e.getClass().getSimpleName());
                        Log.w("ChannelStore", message);
                        LogUploader.log('W', "ChannelStore", message);
                    }

                    // This runs after both a successful and a failed write, unlike the delete
                    // branch above.
                    StorageQuota.disable();
                }

                return;
            case 1:
                byte[] sealedContacts = null;
                if (data.length == 0) {
                    ContactStore.deleteContactsFile(context);
                } else {
                    try {
                        // If any of the five caught exception types occurs, sealedContacts stays
                        // null; the failure is reported under "seal" and nothing is written.
                        sealedContacts = ContactStore.keystoreKeyProvider.seal(data);
                    } catch (GeneralSecurityException e) {
                        ContactStore.reportFailure("seal", e);
                    } catch (ProviderException e) {
                        ContactStore.reportFailure("seal", e);
                    } catch (IllegalStateException e) {
                        ContactStore.reportFailure("seal", e);
                    } catch (IllegalArgumentException e) {
                        ContactStore.reportFailure("seal", e);
                    } catch (IOException e) {
                        ContactStore.reportFailure("seal", e);
                    }

                    // When sealing failed, contacts.bin keeps its previous contents and the quota
                    // is not touched.
                    if (sealedContacts != null) {
                        File target = new File(context.getFilesDir(), "contacts.bin");
                        File temp = new File(context.getFilesDir(), "contacts.bin.tmp");

                        // This uses the same temp-write, sync and rename sequence as the channel
                        // list, but writes the sealed bytes rather than the raw data.
                        try {
                            FileOutputStream stream = new FileOutputStream(temp);

                            try {
                                stream.write(sealedContacts);
                                stream.getFD().sync();
                            } catch (Throwable error) {
                                MathUtils.closeFinally(stream, error);
                                throw error;
                            }

                            stream.close();
                            if (!temp.renameTo(target)) {
                                throw new IOException("rename failed");
                            }
                        } catch (IOException e) {
                            temp.delete();
                            String message = "contacts not saved: ".concat(e.getClass().getSimpleName());
                            Log.w("ContactStore", message);
                            LogUploader.log('W', "ContactStore", message);
                        }

                        // This is reached only when sealing produced bytes, whatever the outcome
                        // of the write.
                        StorageQuota.disable();
                    }
                }

                return;
            // Every mode other than 0 and 1, for example 2, lands here.
            default:
                byte[] sealedEmergency = null;
                if (data.length == 0) {
                    EmergencyStore.deleteEmergencyFile(context);
                } else {
                    try {
                        // A failure is logged through EmergencyStore.logFailure, and
                        // sealedEmergency stays null, which skips the write below.
                        sealedEmergency = EmergencyStore.keystoreKey.seal(data);
                    } catch (GeneralSecurityException e) {
                        EmergencyStore.logFailure("seal", e);
                    } catch (ProviderException e) {
                        EmergencyStore.logFailure("seal", e);
                    } catch (IllegalStateException e) {
                        EmergencyStore.logFailure("seal", e);
                    } catch (IllegalArgumentException e) {
                        EmergencyStore.logFailure("seal", e);
                    } catch (IOException e) {
                        EmergencyStore.logFailure("seal", e);
                    }

                    // When sealing fails, emergency.bin is left unchanged and StorageQuota.disable
                    // is not called.
                    if (sealedEmergency != null) {
                        File target = new File(context.getFilesDir(), "emergency.bin");
                        File temp = new File(context.getFilesDir(), "emergency.bin.tmp");

                        try {
                            FileOutputStream stream = new FileOutputStream(temp);

                            try {
                                stream.write(sealedEmergency);
                                stream.getFD().sync();
                            } catch (Throwable error) {
                                MathUtils.closeFinally(stream, error);
                                throw error;
                            }

                            stream.close();
                            if (!temp.renameTo(target)) {
                                throw new IOException("rename failed");
                            }
                        } catch (IOException e) {
                            temp.delete();
                            String message = "emergency not saved: ".concat(e.getClass().getSimpleName());
                            Log.w("EmergencyStore", message);
                            LogUploader.log('W', "EmergencyStore", message);
                        }

                        StorageQuota.disable();
                    }
                }

                return;
        }
    }
}
