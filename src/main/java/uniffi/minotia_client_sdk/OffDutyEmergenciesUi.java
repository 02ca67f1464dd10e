/*
 * Defines the three off-duty emergency choices as fixed constants, with ENTRIES captured once from
 * values() at class load. Reordering or inserting constants changes ordinals and the order
 * getEntries() reports.
 */
package uniffi.minotia_client_sdk;

import unnamed.ArrayUtils2;
import unnamed.DefaultConstructorMarker;
import unnamed.EnumEntries;

public enum OffDutyEmergenciesUi {
   USER,
   ALWAYS,
   NEVER;

   private static final EnumEntries ENTRIES;
   public static final Companion Companion = new Companion((DefaultConstructorMarker)null);

   static {
      ENTRIES = ArrayUtils2.enumEntries(values());
   }

   public static EnumEntries getEntries() {
      return ENTRIES;
   }

   public static final class Companion {
      private Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }
}
