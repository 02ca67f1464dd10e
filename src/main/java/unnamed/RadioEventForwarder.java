/*
 * Receives radio SDK callbacks and turns each one into a task that is posted to the service's
 * getEventHandler, so no callback handles the event itself. A byte code passed to each task class
 * picks the branch that task runs. Clip deletion and clip storage first also queue work on
 * RadioPrefs.executor with the application context. onStoreUpdate posts nothing.
 */
package unnamed;

import android.content.Context;

import com.minotia.RadioService;

import java.util.List;

import uniffi.minotia_client_sdk.BurstResultUi;
import uniffi.minotia_client_sdk.ChannelListUi;
import uniffi.minotia_client_sdk.ClipUi;
import uniffi.minotia_client_sdk.DeviceCommandUi;
import uniffi.minotia_client_sdk.FloorUi;
import uniffi.minotia_client_sdk.LinkState;
import uniffi.minotia_client_sdk.RadioListener;
import uniffi.minotia_client_sdk.RadioTone;
import uniffi.minotia_client_sdk.SatModeUi;
import uniffi.minotia_client_sdk.SatReason;
import uniffi.minotia_client_sdk.StoreUpdateUi;

public final class RadioEventForwarder implements RadioListener {
    public final RadioService service;
    public final int code;

    /**
     * The code comes first and the service second, which is the reverse of the field order.
     */
    public RadioEventForwarder(int code, RadioService radioService) {
        this.service = radioService;
        this.code = code;
    }

    @Override
    public void onAnnounce(String text) {

        RadioService radioService = this.service;
        // DeferredRadioTask is also posted by onClipDeleted; code 1 here and code 0 there tell the
        // two uses apart.
        radioService.getEventHandler.post(new DeferredRadioTask(this, radioService, text, (byte) 1));
    }

    @Override
    public void onBurstResult(BurstResultUi burstResultUi) {

        RadioService radioService = this.service;
        radioService.getEventHandler.post(new RadioEventTask(this, radioService, burstResultUi, (byte) 12));
    }

    @Override
    public void onChannelList(ChannelListUi channelListUi, byte[] data) {

        RadioService radioService = this.service;
        // The channel list and its raw bytes go into a single RadioActionTask with code 2.
        radioService.getEventHandler.post(new RadioActionTask(this, radioService, data, channelListUi, (byte) 2));
    }

    @Override
    public void onClipDeleted(String clipId) {

        RadioService radioService = this.service;
        Context applicationContext = radioService.getApplicationContext();
        // The executor job gets the application context rather than the service, and the handler
        // post follows it; the shown code does not order the two jobs against each other.
        RadioPrefs.executor.execute(new BackgroundTask(applicationContext, clipId, (byte) 4));
        radioService.getEventHandler.post(new DeferredRadioTask(this, radioService, clipId, (byte) 0));
    }

    @Override
    public void onClipStatus(ClipUi clipUi) {

        RadioService radioService = this.service;
        radioService.getEventHandler.post(new ClipPlaybackTask(this, radioService, clipUi, (byte) 0));
    }

    @Override
    public void onClipStored(ClipUi clipUi, byte[] data) {

        RadioService radioService = this.service;
        Context applicationContext = radioService.getApplicationContext();
        // The stored clip's bytes go only to the background job, and the posted task receives just
        // the ClipUi.
        RadioPrefs.executor.execute(new RadioEventTask(applicationContext, clipUi, data, (byte) 1));
        radioService.getEventHandler.post(new ClipPlaybackTask(this, radioService, clipUi, (byte) 1));
    }

    @Override
    public void onDeviceCommand(DeviceCommandUi deviceCommandUi) {

        RadioService radioService = this.service;
        // RadioEventTask is posted from six callbacks here with codes 8 to 13, and is built with
        // code 1 for the background clip store.
        radioService.getEventHandler.post(new RadioEventTask(this, radioService, deviceCommandUi, (byte) 13));
    }

    @Override
    public void onFloor(FloorUi floorUi) {

        RadioService radioService = this.service;
        radioService.getEventHandler.post(new RadioEventTask(this, radioService, floorUi, (byte) 11));
    }

    @Override
    public void onLink(LinkState linkState) {

        RadioService radioService = this.service;
        radioService.getEventHandler.post(new RadioEventTask(this, radioService, linkState, (byte) 9));
    }

    @Override
    public void onLocationWanted_VKZWuLQ(long value) {
        RadioService radioService = this.service;
        // DispatchTask takes the long value as it is and has no code byte.
        radioService.getEventHandler.post(new DispatchTask(this, radioService, value));
    }

    @Override
    public void onMissed(List list) {

        RadioService radioService = this.service;
        radioService.getEventHandler.post(new RadioEventTask(this, radioService, list, (byte) 8));
    }

    @Override
    public void onSatMode(SatModeUi satModeUi, SatReason satReason) {

        RadioService radioService = this.service;
        // Both the new mode and its reason are carried in one RadioActionTask with code 3.
        radioService.getEventHandler.post(new RadioActionTask(this, radioService, satModeUi, satReason, (byte) 3));
    }

    /**
     * Store updates are ignored; no task is posted.
     */
    @Override
    public void onStoreUpdate(StoreUpdateUi storeUpdateUi) {

    }

    @Override
    public void onTone(RadioTone radioTone) {

        RadioService radioService = this.service;
        radioService.getEventHandler.post(new RadioEventTask(this, radioService, radioTone, (byte) 10));
    }

    @Override
    public void onWipe() {
        RadioService radioService = this.service;
        // A wipe needs only the service, so this listener is not passed to the task.
        radioService.getEventHandler.post(new RadioServiceTask3(radioService, (byte) 10));
    }
}
