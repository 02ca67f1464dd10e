package uniffi.minotia_client_sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * RadioCore's calls and its RadioListener's callbacks through the binding, against the radio
 * core's stand-in (stubs/minotia_client_sdk), which the build compiles and surefire hands to JNA.
 * Listener calls come from the core's own thread, so the tests wait for them.
 */
public class RadioCoreTest {
    private final Recorder listener = new Recorder();
    private RadioCore core;

    @Before
    public void signIn() {
        core = new RadioCore(settings(), listener, null);
        // As the app does once it has applied its sign-in; the server's answers follow.
        core.keepaliveIntervalMs_s_VKNKU();
    }

    @After
    public void close() {
        core.close();
    }

    @Test
    public void newCoreReportsLinkOnlineAndTheChannelFile() throws Exception {
        assertTrue(listener.next() instanceof LinkState.Online);
        ChannelListUi list = (ChannelListUi) listener.next();
        assertEquals(channelFileNames(), names(list));
    }

    @Test
    public void pttDownThenUpBringTalkingThenIdle() throws Exception {
        listener.next();
        listener.next();

        core.pttDown();
        assertTrue(listener.next() instanceof FloorUi.Talking);
        assertSame(RadioTone.TALK_PERMIT, listener.next());
        core.pttUp();
        assertSame(FloorUi.Idle.INSTANCE, listener.next());
        assertTrue(String.valueOf(listener.next()).startsWith("Tx("));
        assertEquals(List.of(), core.lastNotReached());
    }

    @Test
    public void gettersLiftWhatTheCoreHolds() throws Exception {
        assertEquals(List.of(), core.clips());
        assertEquals(channelFileNames(), names(core.channelList()));
    }

    private static RadioSettings settings() {
        return new RadioSettings("127.0.0.1", "", 0L, 0L, "", "", 0L, "", "", "", "", "", null, null,
                null, "", "", "", false, false, "", null, false, false, null, false, null);
    }

    /** The channel names in the stand-in's channel file, which the same setting can move. */
    private static List<String> channelFileNames() throws IOException {
        String setting = System.getenv("MINOTIA_STAND_IN_CHANNELS");
        Path file = Path.of(setting != null && !setting.isEmpty() ? setting : "stubs/minotia_client_sdk/channels.txt");
        List<String> names = Files.readAllLines(file).stream()
                .map(String::strip)
                .filter(line -> !line.isEmpty() && !line.startsWith("#"))
                .map(line -> line.split("\\|")[1].strip())
                .toList();
        assertFalse("no channel in " + file, names.isEmpty());
        return names;
    }

    private static List<String> names(ChannelListUi list) {
        return list.getChannels().stream().map(ChannelUi::getName).toList();
    }

    /** Keeps every listener call in order of arrival. */
    private static final class Recorder implements RadioListener {
        private final BlockingQueue<Object> calls = new LinkedBlockingQueue<>();

        Object next() throws InterruptedException {
            Object call = calls.poll(5, TimeUnit.SECONDS);
            assertNotNull("no listener call", call);
            return call;
        }

        @Override public void onLink(LinkState state) { calls.add(state); }
        @Override public void onFloor(FloorUi floor) { calls.add(floor); }
        @Override public void onTone(RadioTone tone) { calls.add(tone); }
        @Override public void onDeviceCommand(DeviceCommandUi command) { calls.add(command); }
        @Override public void onLocationWanted_VKZWuLQ(long seq) { calls.add(seq); }
        @Override public void onSatMode(SatModeUi mode, SatReason reason) { calls.add(mode); }
        @Override public void onClipStored(ClipUi clip, byte[] audio) { calls.add(clip); }
        @Override public void onClipStatus(ClipUi clip) { calls.add(clip); }
        @Override public void onClipDeleted(String clipId) { calls.add(clipId); }
        @Override public void onMissed(List<MissedUi> items) { calls.add(items); }
        @Override public void onBurstResult(BurstResultUi result) { calls.add(String.valueOf(result)); }
        @Override public void onWipe() { calls.add("wipe"); }
        @Override public void onChannelList(ChannelListUi list, byte[] blob) { calls.add(list); }
        @Override public void onAnnounce(String text) { calls.add(text); }
        @Override public void onStoreUpdate(StoreUpdateUi update) { calls.add(update); }
    }
}
