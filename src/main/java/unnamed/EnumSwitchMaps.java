/*
 * Builds switch tables that map an enum constant's ordinal to a 1-based case number. Constants
 * that are not listed stay 0. Each store is wrapped in a NoSuchFieldError catch, so a constant
 * missing from the enum at runtime leaves its slot 0 instead of failing class init.
 */
package unnamed;

import uniffi.minotia_client_sdk.HoldReasonUi;
import uniffi.minotia_client_sdk.SatPolicyMode;

public abstract class EnumSwitchMaps {
  public static final int[] $SwitchMap$unnamed$HoldReason;
  public static final int[] $SwitchMap$unnamed$SatPolicy;

  static {
    int[] holdReasonMap = new int[ResendMode.values().length];
    try {
      holdReasonMap[0] = 1;
    } catch (NoSuchFieldError e) {}
    try {
      holdReasonMap[1] = 2;
    } catch (NoSuchFieldError e) {}
    try {
      holdReasonMap[2] = 3;
    } catch (NoSuchFieldError e) {}
    try {
      holdReasonMap[3] = 4;
    } catch (NoSuchFieldError e) {}
    int[] holdReasonUiMap = new int[HoldReasonUi.values().length];
    try {
      // RECEIVERS_CATCHING_UP maps to case 1 and TALKER_RESENDING maps to case 2.
      holdReasonUiMap[HoldReasonUi.RECEIVERS_CATCHING_UP.ordinal()] = 1;
    } catch (NoSuchFieldError e) {}
    try {
      holdReasonUiMap[HoldReasonUi.TALKER_RESENDING.ordinal()] = 2;
    } catch (NoSuchFieldError e) {}
    $SwitchMap$unnamed$HoldReason = holdReasonUiMap;
    int[] satPolicyMap = new int[SatPolicy.values().length];
    try {
      satPolicyMap[0] = 1;
    } catch (NoSuchFieldError e) {}
    try {
      satPolicyMap[1] = 2;
    } catch (NoSuchFieldError e) {}
    try {
      satPolicyMap[2] = 3;
    } catch (NoSuchFieldError e) {}
    int[] satPolicyModeMap = new int[SatPolicyMode.values().length];
    try {
      // AUTO maps to case 1 and FORCED maps to case 2.
      satPolicyModeMap[SatPolicyMode.AUTO.ordinal()] = 1;
    } catch (NoSuchFieldError e) {}
    try {
      satPolicyModeMap[SatPolicyMode.FORCED.ordinal()] = 2;
    } catch (NoSuchFieldError e) {}
    $SwitchMap$unnamed$SatPolicy = satPolicyModeMap;
  }

}
