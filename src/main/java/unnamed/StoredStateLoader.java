/*
 * call() restores one piece of saved state into RadioCore, chosen by the kind byte. Each branch
 * reads a fixed file under the app's files directory. The clip, contact and emergency bytes first
 * pass through a keystore-backed open() of their store, while the channel-list bytes go to the
 * core as read. Being a Callable, it can be run off the calling thread, and its Object result
 * depends on kind: a ChannelList, a list of ClipUi, the contacts result or null, or an emergency
 * state. Failures are logged both through Log and LogUploader. Files that the core refuses or that
 * fail to open are mostly deleted, but a plain read IOException leaves the file in place.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.ProviderException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import uniffi.minotia_client_sdk.ClipUi;
import uniffi.minotia_client_sdk.RadioCore;
import uniffi.minotia_client_sdk.RadioException;

/**
 * Restores one piece of saved state into the radio core: kind 0 the channel list,
 * 1 the outbox clips, 2 the contacts, anything else the emergency state.
 */
public final class StoredStateLoader implements Callable {
    public final byte kind;
    public final Context context;
    public final RadioCore core;

    /**
     * The context only supplies getFilesDir(), and the core turns the stored bytes back into live
     * state.
     */
    public StoredStateLoader(Context context, RadioCore radioCore, byte b) {
        this.kind = b;
        this.context = context;
        this.core = radioCore;
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0:
                Context context = this.context;
                RadioCore radioCore = this.core;
                File file = new File(context.getFilesDir(), "channel_list.bin");
                // When no file exists, the core is not touched and the empty list is returned.
                if (!file.isFile()) {
                    return ChannelList.EMPTY;
                }
                try {
                    byte[] readBytes = FileIo.readBytes(file);
                    try {
                        return ChannelList.fromUi(radioCore.restoreChannelList(readBytes));
                    } catch (RadioException e) {
                        String str = "core refused the saved channel list: " + e.getClass().getSimpleName();
                        Log.w("ChannelStore", str);
                        LogUploader.log('W', "ChannelStore", str);
                        // A refused list is deleted so the next start does not offer it again.
                        // StorageQuota.disable runs only when that delete succeeds.
                        if (new File(context.getFilesDir(), "channel_list.bin").delete()) {
                            StorageQuota.disable();
                        }
                        return ChannelList.EMPTY;
                    }
                } catch (IOException e2) {
                    String str = "channel list unreadable: " + e2.getClass().getSimpleName();
                    Log.w("ChannelStore", str);
                    LogUploader.log('W', "ChannelStore", str);
                    return ChannelList.EMPTY;
                }
            case 1:
                Context context2 = this.context;
                RadioCore radioCore2 = this.core;
                ArrayList arrayList = new ArrayList();
                // Names whose kind does not parse are never read. restoreClip stays null for them,
                // so they fall through to the delete step below.
                for (File file2 : (List<File>) ClipStore.outboxFiles(context2)) {
                    String name = file2.getName();
                    ClipUi restoreClip = null;
                    if (ClipStore.parseKind(name) != null) {
                        try {
                            byte[] readBytes = FileIo.readBytes(file2);
                            byte[] decrypted;
                            try {
                                decrypted = ClipStoreLog.keystoreLazy.open(readBytes);
                            } catch (GeneralSecurityException | ProviderException | IllegalStateException
                                    | IllegalArgumentException | IOException e) {
                                ClipStoreLog.logOutboxFailure("open", e);
                                // Any listed open failure counts as unreadable. restoreClip stays
                                // null, and the file is deleted below.
                                decrypted = null;
                            }
                            if (decrypted != null) {
                                try {
                                    restoreClip = radioCore2.restoreClip(decrypted);
                                } catch (RadioException e3) {
                                    String str = "core refused a saved clip: " + e3.getClass().getSimpleName();
                                    Log.w("ClipStore", str);
                                    LogUploader.log('W', "ClipStore", str);
                                }
                            }
                        } catch (IOException e5) {
                            String str = "outbox file unreadable: " + e5.getClass().getSimpleName();
                            Log.w("ClipStore", str);
                            LogUploader.log('W', "ClipStore", str);
                        }
                    }
                    // Only a clip the core accepted is kept. It also updates the static pendingIds
                    // set that ClipStore shares.
                    if (restoreClip != null) {
                        arrayList.add(restoreClip);
                        String transmissionId = restoreClip.getTransmissionId();
                        boolean uploadFirst = restoreClip.getUploadFirst();
                        // pendingIds follows each restored clip's upload-first flag. When the flag
                        // is false, the entry is removed, which clears one left from an earlier
                        // run.
                        if (uploadFirst) {
                            ClipStore.pendingIds.add(transmissionId);
                        } else {
                            ClipStore.pendingIds.remove(transmissionId);
                        }
                        String name2 = file2.getName();
                        Long parseTimestamp = ClipStore.parseTimestamp(name2);
                        String buildName = null;
                        // The rename happens only when the name carries a timestamp and the
                        // trimmed middle part, left after removing the "clip-" prefix and ".bin"
                        // suffix, ends with "-e". The new name comes from ClipStore.buildName,
                        // with an unparsed kind passed as an empty string.
                        if (parseTimestamp != null
                                && StringUtils.trim(StringUtils.removeSuffix(StringUtils.removePrefix(name2, "clip-"), ".bin")).endsWith("-e")) {
                            String clipKind = ClipStore.parseKind(name2);
                            if (clipKind == null) {
                                clipKind = "";
                            }
                            buildName = ClipStore.buildName(parseTimestamp.longValue(), clipKind, ClipStore.parseSuffix(name2));
                        }
                        if (buildName != null) {
                            file2.renameTo(new File(file2.getParentFile(), buildName));
                        }
                        // This skips the delete step, so a restored clip's file stays on disk
                        // under its old or new name.
                        continue;
                    }
                    // Files that could not be restored are dropped
                    long length = file2.length();
                    if (file2.delete()) {
                        DiskCache byteCounter = StorageQuota.quota;
                        if (byteCounter != null) {
                            byteCounter.pendingBytes.addAndGet(length);
                        }
                    }
                }
                // The count is logged only when at least one clip came back. The returned list can
                // be empty but is never null.
                if (!arrayList.isEmpty()) {
                    String str = arrayList.size() + " outbox clips restored";
                    Log.i("ClipStore", str);
                    LogUploader.log('I', "ClipStore", str);
                }
                return arrayList;
            case 2:
                Context context3 = this.context;
                RadioCore radioCore3 = this.core;
                File file3 = new File(context3.getFilesDir(), "contacts.bin");
                // Every path other than a successful restore ends at the final null, and a missing
                // file returns null at once.
                if (file3.isFile()) {
                    try {
                        byte[] readBytes = FileIo.readBytes(file3);
                        byte[] decrypted2;
                        try {
                            decrypted2 = ContactStore.keystoreKeyProvider.open(readBytes);
                        } catch (GeneralSecurityException | ProviderException | IllegalStateException
                                | IllegalArgumentException | IOException e) {
                            ContactStore.reportFailure("open", e);
                            decrypted2 = null;
                        }
                        // Contacts that fail to open are deleted, so later starts stop retrying
                        // them.
                        if (decrypted2 == null) {
                            ContactStore.deleteContactsFile(context3);
                        } else {
                            try {
                                return radioCore3.restoreContacts(decrypted2);
                            } catch (RadioException e6) {
                                String str = "saved contacts not restored: " + e6.getClass().getSimpleName();
                                Log.i("ContactStore", str);
                                LogUploader.log('I', "ContactStore", str);
                                // A refusal by the core is logged at info level rather than
                                // warning, and the file is still deleted.
                                ContactStore.deleteContactsFile(context3);
                            }
                        }
                    } catch (IOException e7) {
                        String str2 = "contacts unreadable: " + e7.getClass().getSimpleName();
                        Log.w("ContactStore", str2);
                        LogUploader.log('W', "ContactStore", str2);
                    }
                }
                return null;
            default:
                Context context4 = this.context;
                RadioCore radioCore4 = this.core;
                // Every failure path here falls back to the core's current emergencyState(), so
                // this branch returns an emergency state on every path shown.
                File file4 = new File(context4.getFilesDir(), "emergency.bin");
                if (!file4.isFile()) {
                    return radioCore4.emergencyState();
                }
                try {
                    byte[] readBytes2 = FileIo.readBytes(file4);
                    byte[] decrypted3;
                    try {
                        decrypted3 = EmergencyStore.keystoreKey.open(readBytes2);
                    } catch (GeneralSecurityException | ProviderException | IllegalStateException
                            | IllegalArgumentException | IOException e) {
                        EmergencyStore.logFailure("open", e);
                        decrypted3 = null;
                    }
                    // A file that fails to open is deleted before falling back, so it is not tried
                    // again.
                    if (decrypted3 == null) {
                        EmergencyStore.deleteEmergencyFile(context4);
                        return radioCore4.emergencyState();
                    }
                    try {
                        return radioCore4.restoreEmergency(decrypted3);
                    } catch (RadioException e8) {
                        String str3 = "saved emergency unreadable: " + e8.getClass().getSimpleName();
                        Log.w("EmergencyStore", str3);
                        LogUploader.log('W', "EmergencyStore", str3);
                        EmergencyStore.deleteEmergencyFile(context4);
                        return radioCore4.emergencyState();
                    }
                } catch (IOException e9) {
                    String str4 = "emergency unreadable: " + e9.getClass().getSimpleName();
                    Log.w("EmergencyStore", str4);
                    LogUploader.log('W', "EmergencyStore", str4);
                    return radioCore4.emergencyState();
                }
        }
    }
}
