/*
 * Converts the five MessageTargetUi variants handled here to and from a 4-byte tag from 1 to 5,
 * followed by one field. That field is a string for Conversation, User, Alias and Incident, and an
 * unsigned long for Talkgroup. allocationSize, write and read must agree on tag numbers and field
 * encoding. read checks tags with a chain of ifs, while write checks types with instanceof in the
 * same order. Only INSTANCE exists because the constructor is private, and the lift and lower
 * overrides forward to the FfiConverterRustBuffer defaults.
 */
package uniffi.minotia_client_sdk;

import java.nio.ByteBuffer;

import unnamed.Assertions;

public final class FfiConverterTypeMessageTargetUi implements FfiConverterRustBuffer<MessageTargetUi> {
    public static final int $stable = 0;
    public static final FfiConverterTypeMessageTargetUi INSTANCE = new FfiConverterTypeMessageTargetUi();

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(MessageTargetUi ui) {
        return FfiConverterRustBuffer.super.lowerIntoRustBuffer(ui);
    }

    @Override
    public MessageTargetUi lift(RustBuffer.ByValue byValue) {
        return FfiConverterRustBuffer.super.lift(byValue);
    }

    @Override
    public RustBuffer.ByValue lower(MessageTargetUi ui) {
        return FfiConverterRustBuffer.super.lower(ui);
    }

    private FfiConverterTypeMessageTargetUi() {
    }

    @Override
    public long allocationSize(MessageTargetUi messageTargetUi) {
        // Every variant carries one field, so each size is that field's converter size plus 4 for
        // the tag. For example, a Talkgroup adds 4 to whatever allocationSize_PUiSbYQ reports.
        if (messageTargetUi instanceof MessageTargetUi.Conversation) {
            return FfiConverterString.INSTANCE.allocationSize(((MessageTargetUi.Conversation) messageTargetUi).getConversationId()) + 4;
        }
        if (messageTargetUi instanceof MessageTargetUi.User) {
            return FfiConverterString.INSTANCE.allocationSize(((MessageTargetUi.User) messageTargetUi).getUserId()) + 4;
        }
        if (messageTargetUi instanceof MessageTargetUi.Alias) {
            return FfiConverterString.INSTANCE.allocationSize(((MessageTargetUi.Alias) messageTargetUi).getAliasId()) + 4;
        }
        if (messageTargetUi instanceof MessageTargetUi.Talkgroup) {
            return FfiConverterULong.INSTANCE.allocationSize_PUiSbYQ(((MessageTargetUi.Talkgroup) messageTargetUi).getTalkgroupId()) + 4;
        }
        if (messageTargetUi instanceof MessageTargetUi.Incident) {
            return FfiConverterString.INSTANCE.allocationSize(((MessageTargetUi.Incident) messageTargetUi).getIncidentId()) + 4;
        }
        // An unlisted subtype reaches this call; 0 is returned only if the call returns.
        Assertions.noWhenBranchMatched();
        return 0L;
    }

    @Override
    public MessageTargetUi liftFromRustBuffer(RustBuffer.ByValue byValue) {
        return FfiConverterRustBuffer.super.liftFromRustBuffer(byValue);
    }

    @Override
    public MessageTargetUi read(ByteBuffer buf) {
        // The tag is consumed before any field, so buf must be positioned at the start of an
        // encoded target.
        int variant = buf.getInt();
        if (variant == 1) {
            return new MessageTargetUi.Conversation(FfiConverterString.INSTANCE.read(buf));
        }
        if (variant == 2) {
            return new MessageTargetUi.User(FfiConverterString.INSTANCE.read(buf));
        }
        if (variant == 3) {
            return new MessageTargetUi.Alias(FfiConverterString.INSTANCE.read(buf));
        }
        if (variant == 4) {
            // Talkgroup is the only variant whose field is read with read_I7RO_PI rather than the
            // string converter.
            return new MessageTargetUi.Talkgroup(FfiConverterULong.INSTANCE.read_I7RO_PI(buf), null);
        }
        if (variant == 5) {
            return new MessageTargetUi.Incident(FfiConverterString.INSTANCE.read(buf));
        }
        // Tags outside 1 to 5, such as 0 or 6, end here.
        Assertions.fail("invalid enum value, something is very wrong!!");
        return null;
    }

    @Override
    public void write(MessageTargetUi ui, ByteBuffer buf) {
        if (ui instanceof MessageTargetUi.Conversation) {
            buf.putInt(1);
            FfiConverterString.INSTANCE.write(((MessageTargetUi.Conversation) ui).getConversationId(), buf);
            return;
        }
        if (ui instanceof MessageTargetUi.User) {
            buf.putInt(2);
            FfiConverterString.INSTANCE.write(((MessageTargetUi.User) ui).getUserId(), buf);
            return;
        }
        // From Alias on, the branches use if-else instead of an early return, so at most one tag
        // and field are written per value.
        if (ui instanceof MessageTargetUi.Alias) {
            buf.putInt(3);
            FfiConverterString.INSTANCE.write(((MessageTargetUi.Alias) ui).getAliasId(), buf);
        } else if (ui instanceof MessageTargetUi.Talkgroup) {
            buf.putInt(4);
            FfiConverterULong.INSTANCE.write_4PLdz1A(((MessageTargetUi.Talkgroup) ui).getTalkgroupId(), buf);
        } else if (ui instanceof MessageTargetUi.Incident) {
            buf.putInt(5);
            FfiConverterString.INSTANCE.write(((MessageTargetUi.Incident) ui).getIncidentId(), buf);
        } else {
            Assertions.noWhenBranchMatched();
        }
    }
}
