/*
 * A two-argument callback that, by its $id, turns its arguments into a task for the talkgroup
 * given at construction. It posts that task to the service's getEventHandler instead of running it
 * inline, and returns UnitValue.INSTANCE.
 */
package unnamed;

import com.minotia.RadioService;

public final class ServiceCallback implements FileConsumer {
    public final byte $id;
    public final RadioService service;
    public final long talkgroupId;

    public ServiceCallback(RadioService service, long talkgroupId, byte id) {
        this.$id = id;
        this.service = service;
        this.talkgroupId = talkgroupId;
    }

    @Override
    public Object apply(Object one, Object two) {
        byte id = this.$id;
        UnitValue unit = UnitValue.INSTANCE;
        switch (id) {
            case 0: {
                // id 0 expects a Boolean and a String, and any other id expects a Long and a
                // String. A wrong type or a null that must be unboxed throws before anything is
                // posted.
                boolean enabled = (Boolean) one;
                String name = (String) two;
                RadioService service = this.service;
                service.getEventHandler.post(new TalkgroupFlagTask(service, this.talkgroupId, enabled, name));
                return unit;
            }
            default: {
                long count = (Long) one;
                String text = (String) two;
                RadioService service = this.service;
                service.getEventHandler.post(new TalkgroupValueTask(service, this.talkgroupId, count, text));
                return unit;
            }
        }
    }
}
