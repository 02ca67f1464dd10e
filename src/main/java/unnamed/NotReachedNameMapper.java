/*
 * Maps a NotReachedUi to a display name. The alias is used unless it is blank or null, in which
 * case the formatted UE id, uppercased, is used.
 */
package unnamed;

import java.util.Locale;

import uniffi.minotia_client_sdk.NotReachedUi;

public final class NotReachedNameMapper extends NativeCall implements Transform {
    /**
     * This single shared instance passes its constructor arguments unchanged to NativeCall.
     */
    public static final NotReachedNameMapper NOT_REACHED_NAME = new NotReachedNameMapper(MathUtils.class, "notReachedName", "notReachedName(Luniffi/minotia_client_sdk/NotReachedUi;)Ljava/lang/String;", 1);

    public NotReachedNameMapper(Class cls, String str, String str2, int i) {
        super(cls, str, str2, i);
    }

    @Override
    public final Object apply(Object obj) {
        NotReachedUi notReachedUi = (NotReachedUi) obj;
        String alias = notReachedUi.getAlias();
        // Without a usable alias the name is derived from the UE id.
        if (StringUtils.isBlankOrNull(alias)) {
            // Locale.ROOT keeps the uppercasing independent of the device language.
            alias = StringUtils.formatUeId(notReachedUi.getUeId()).toUpperCase(Locale.ROOT);
        }
        return alias;
    }
}
