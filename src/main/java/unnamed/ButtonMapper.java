/*
 * Builds a per-layout table of button bindings and turns a key and press type into an action.
 * bindingsFor picks one of five fixed default tables by the registry's ordinal and swaps in any
 * matching overrides. resolveAction first rejects keys that a layout reserves while active, then
 * searches that merged table. Nothing is cached, so each resolveAction call rebuilds the bindings
 * list. intentKeyMap and knownIntentActions hold the intent action strings that stand for keys.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import uniffi.minotia_client_sdk.ButtonActionUi;
import uniffi.minotia_client_sdk.ButtonBindingUi;
import uniffi.minotia_client_sdk.ButtonKeyUi;
import uniffi.minotia_client_sdk.ButtonPressUi;

// Maps hardware button events to actions, based on the active registry.
public abstract class ButtonMapper {
    /**
     * Three intent actions, one for each camera key from CAM1 to CAM3; these keys have bindings
     * only in the layout with ordinal 4.
     */
    public static final Map intentKeyMap = MapHelpers.mapOf(new Pair[]{new Pair("com.siyata.intent.action.camera.key1", ButtonKeyUi.CAM1), new Pair("com.siyata.intent.action.camera.key2", ButtonKeyUi.CAM2), new Pair("com.siyata.intent.action.camera.key3", ButtonKeyUi.CAM3)});

    /**
     * P1 to P4 are exactly the keys that make up the default table for ordinal 2.
     */
    public static final List programmableKeys = ListFactory.listOf(new ButtonKeyUi[]{ButtonKeyUi.P1, ButtonKeyUi.P2, ButtonKeyUi.P3, ButtonKeyUi.P4});

    /**
     * Returns a new list with one entry per default binding, in default order. An override whose
     * key and press match no default is dropped, and null overrides give the defaults unchanged.
     * Example: for ordinal 2 with overrides [(P3, SHORT, SCAN)], the result is P1 SCAN, P2 SAT, P3
     * SCAN, P4 NONE.
     */
    public static final ArrayList bindingsFor(ButtonKeyMap registry, List overrides) {
        Iterable defaults;
        // Defaults follow the registry's ordinal, so reordering the ButtonKeyMap constants
        // silently swaps layouts.
        switch (registry.ordinal()) {
            // Layouts 0 and 3 bind F1 to F3 the same way, except that BATTERY sits on F2 short
            // here and on F1 short in layout 3.
            case 0:
                defaults = ListFactory.listOf(new ButtonBindingUi[]{new ButtonBindingUi(ButtonKeyUi.F1, ButtonPressUi.SHORT, ButtonActionUi.NONE), new ButtonBindingUi(ButtonKeyUi.F1, ButtonPressUi.LONG, ButtonActionUi.NONE), new ButtonBindingUi(ButtonKeyUi.F2, ButtonPressUi.SHORT, ButtonActionUi.BATTERY), new ButtonBindingUi(ButtonKeyUi.F2, ButtonPressUi.LONG, ButtonActionUi.MISSED_LIST), new ButtonBindingUi(ButtonKeyUi.F3, ButtonPressUi.SHORT, ButtonActionUi.SCAN), new ButtonBindingUi(ButtonKeyUi.F3, ButtonPressUi.LONG, ButtonActionUi.SAT)});
                break;
            case 1:
                defaults = ListFactory.listOf(new ButtonBindingUi[]{new ButtonBindingUi(ButtonKeyUi.F1, ButtonPressUi.SHORT, ButtonActionUi.LMR_MODE), new ButtonBindingUi(ButtonKeyUi.F1, ButtonPressUi.LONG, ButtonActionUi.REPEATER), new ButtonBindingUi(ButtonKeyUi.OK, ButtonPressUi.SHORT, ButtonActionUi.SCAN), new ButtonBindingUi(ButtonKeyUi.OK, ButtonPressUi.LONG, ButtonActionUi.SAT), new ButtonBindingUi(ButtonKeyUi.BACK, ButtonPressUi.SHORT, ButtonActionUi.MISSED_LIST), new ButtonBindingUi(ButtonKeyUi.BACK, ButtonPressUi.LONG, ButtonActionUi.NONE)});
                break;
            case 2:
                // Only short presses are bound here, so a long press of P1 to P4 resolves to no
                // action.
                defaults = ListFactory.listOf(new ButtonBindingUi[]{new ButtonBindingUi(ButtonKeyUi.P1, ButtonPressUi.SHORT, ButtonActionUi.SCAN), new ButtonBindingUi(ButtonKeyUi.P2, ButtonPressUi.SHORT, ButtonActionUi.SAT), new ButtonBindingUi(ButtonKeyUi.P3, ButtonPressUi.SHORT, ButtonActionUi.NONE), new ButtonBindingUi(ButtonKeyUi.P4, ButtonPressUi.SHORT, ButtonActionUi.NONE)});
                break;
            case 3:
                defaults = ListFactory.listOf(new ButtonBindingUi[]{new ButtonBindingUi(ButtonKeyUi.F1, ButtonPressUi.SHORT, ButtonActionUi.BATTERY), new ButtonBindingUi(ButtonKeyUi.F1, ButtonPressUi.LONG, ButtonActionUi.NONE), new ButtonBindingUi(ButtonKeyUi.F2, ButtonPressUi.SHORT, ButtonActionUi.NONE), new ButtonBindingUi(ButtonKeyUi.F2, ButtonPressUi.LONG, ButtonActionUi.MISSED_LIST), new ButtonBindingUi(ButtonKeyUi.F3, ButtonPressUi.SHORT, ButtonActionUi.SCAN), new ButtonBindingUi(ButtonKeyUi.F3, ButtonPressUi.LONG, ButtonActionUi.SAT)});
                break;
            case 4:
                // The camera keys default to NONE, so they get an action only through an override.
                defaults = ListFactory.listOf(new ButtonBindingUi[]{new ButtonBindingUi(ButtonKeyUi.FN1, ButtonPressUi.SHORT, ButtonActionUi.REPLAY_LAST), new ButtonBindingUi(ButtonKeyUi.FN1, ButtonPressUi.LONG, ButtonActionUi.SCAN), new ButtonBindingUi(ButtonKeyUi.FN2, ButtonPressUi.SHORT, ButtonActionUi.CALL_BACK), new ButtonBindingUi(ButtonKeyUi.FN2, ButtonPressUi.LONG, ButtonActionUi.ALERT_LAST), new ButtonBindingUi(ButtonKeyUi.SCAN_KEY, ButtonPressUi.SHORT, ButtonActionUi.SCAN), new ButtonBindingUi(ButtonKeyUi.CAM1, ButtonPressUi.SHORT, ButtonActionUi.NONE), new ButtonBindingUi(ButtonKeyUi.CAM2, ButtonPressUi.SHORT, ButtonActionUi.NONE), new ButtonBindingUi(ButtonKeyUi.CAM3, ButtonPressUi.SHORT, ButtonActionUi.NONE)});
                break;
            default:
                Assertions.noWhenBranchMatched();
                return null;
        }
        // The capacity comes from the defaults because the result never holds more entries than
        // they do.
        ArrayList destination = new ArrayList(CollectionCapacity.collectionSizeOrDefault(defaults));
        for (ButtonBindingUi b : (Iterable<ButtonBindingUi>) defaults) {
            // An override with the same key and press replaces the default binding
            if (overrides != null) {
                Iterator it = overrides.iterator();
                // When several overrides share a key and press, the first one in list order wins.
                ButtonBindingUi override = null;
                while (it.hasNext()) {
                    ButtonBindingUi o = (ButtonBindingUi) it.next();
                    if (o.getKey() == b.getKey() && o.getPress() == b.getPress()) {
                        override = o;
                        break;
                    }
                }
                if (override != null) {
                    b = override;
                }
            }
            destination.add(b);
        }
        return destination;
    }

    /**
     * The five fixed action strings, followed by the camera-key actions that are the keys of
     * intentKeyMap.
     */
    public static final ArrayList knownIntentActions = ListUtils.plus(ListFactory.listOf(new String[]{"android.intent.action.fn.short", "android.intent.action.fn.long", "android.intent.action.fn2.short", "android.intent.action.fn2.long", "com.siyata.intent.action.ptt.scan"}), intentKeyMap.keySet());

    public static final ButtonActionUi resolveAction(ButtonKeyMap registry, ButtonKeyUi key, ButtonPressUi press, List overrides, boolean active) {
        // While active, a layout's reserved keys return null before any lookup: F2 for layouts 0
        // and 3, and OK and BACK for layout 1. Layouts 2 and 4 reserve no keys, an inactive call
        // reserves none, and overrides cannot lift a reservation.
        if (active) {
            switch (registry.ordinal()) {
                case 0:
                case 3:
                    if (key == ButtonKeyUi.F2) {
                        return null;
                    }
                    break;
                case 1:
                    if (key == ButtonKeyUi.OK || key == ButtonKeyUi.BACK) {
                        return null;
                    }
                    break;
                case 2:
                case 4:
                    break;
                default:
                    Assertions.noWhenBranchMatched();
                    return null;
            }
        }
        // Rebuilt from the registry and overrides on every call, so a changed override applies on
        // the next lookup.
        List bindings = bindingsFor(registry, overrides);
        int index = 0;
        int size = bindings.size();
        Object obj;
        while (true) {
            if (index >= size) {
                obj = null;
                break;
            }
            Object element = bindings.get(index);
            index++;
            ButtonBindingUi binding = (ButtonBindingUi) element;
            // Each default table has one entry per key and press, so at most one binding matches.
            // Example: in layout 4, FN2 LONG gives ALERT_LAST, while F1 gives null because layout
            // 4 has no F1 binding.
            if (binding.getKey() == key && binding.getPress() == press) {
                obj = element;
                break;
            }
        }
        ButtonBindingUi match = (ButtonBindingUi) obj;
        if (match != null) {
            return match.getAction();
        }
        return null;
    }
}
