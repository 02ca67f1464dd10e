/*
 * Encodes AccountDeleteException variants as a 4-byte code from 1 to 4: NoAccount, Unavailable,
 * NotSignedIn and Timeout, in that order. Decoding turns the code back into a new instance of the
 * matching variant. The variants are written with no fields, so only the code travels. write, read
 * and allocationSize_I7RO_PI each list the four variants separately, so adding a variant means
 * updating all three together.
 */
package uniffi.minotia_client_sdk;

import java.nio.ByteBuffer;

import unnamed.Assertions;

public final class FfiConverterTypeAccountDeleteError implements FfiConverterRustBuffer<AccountDeleteException> {
    public static final FfiConverterTypeAccountDeleteError INSTANCE = new FfiConverterTypeAccountDeleteError();
    public static final int $stable = 0;

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(AccountDeleteException value) {
        return FfiConverterRustBuffer.super.lowerIntoRustBuffer(value);
    }

    @Override
    public AccountDeleteException lift(RustBuffer.ByValue rbuf) {
        return FfiConverterRustBuffer.super.lift(rbuf);
    }

    @Override
    public RustBuffer.ByValue lower(AccountDeleteException value) {
        return FfiConverterRustBuffer.super.lower(value);
    }

    private FfiConverterTypeAccountDeleteError() {
    }

    @Override
    public long allocationSize_I7RO_PI(AccountDeleteException value) {
        value.getClass();
        // Each of the four known variants takes exactly the 4-byte code.
        if ((value instanceof AccountDeleteException.NoAccount) || (value instanceof AccountDeleteException.Unavailable)
                || (value instanceof AccountDeleteException.NotSignedIn) || (value instanceof AccountDeleteException.Timeout)) {
            return 4;
        }
        // An unrecognized subclass reaches Assertions.noWhenBranchMatched; 0 is returned if that
        // call comes back.
        Assertions.noWhenBranchMatched();
        return 0L;
    }

    @Override
    public AccountDeleteException liftFromRustBuffer(RustBuffer.ByValue rbuf) {
        return FfiConverterRustBuffer.super.liftFromRustBuffer(rbuf);
    }

    @Override
    public AccountDeleteException read(ByteBuffer buf) {
        buf.getClass();
        int errNum = buf.getInt();
        // The numbers must match write: code 3 read here gives NotSignedIn, the variant write
        // encodes as 3. Each read builds a fresh exception object.
        switch (errNum) {
            case 1:
                return new AccountDeleteException.NoAccount();
            case 2:
                return new AccountDeleteException.Unavailable();
            case 3:
                return new AccountDeleteException.NotSignedIn();
            case 4:
                return new AccountDeleteException.Timeout();
            default:
                // Any other code, such as 0 or 5, goes to Assertions.fail; null is returned if
                // that call comes back.
                Assertions.fail("invalid error enum value, something is very wrong!!");
                return null;
        }
    }

    @Override
    public void write(AccountDeleteException value, ByteBuffer buf) {
        value.getClass();
        buf.getClass();
        if (value instanceof AccountDeleteException.NoAccount) {
            buf.putInt(1);
        } else if (value instanceof AccountDeleteException.Unavailable) {
            buf.putInt(2);
        } else if (value instanceof AccountDeleteException.NotSignedIn) {
            buf.putInt(3);
        } else if (value instanceof AccountDeleteException.Timeout) {
            buf.putInt(4);
        } else {
            // An unrecognized subclass writes nothing to buf and goes to
            // Assertions.noWhenBranchMatched.
            Assertions.noWhenBranchMatched();
        }
    }
}
