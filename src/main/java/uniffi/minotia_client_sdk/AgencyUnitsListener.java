package uniffi.minotia_client_sdk;

import java.util.List;

/**
 * Units of the own agency.
 * Methods are in vtable order.
 */
public interface AgencyUnitsListener {
    void onAgencyUnits(List<AgencyUnitUi> units);
}
