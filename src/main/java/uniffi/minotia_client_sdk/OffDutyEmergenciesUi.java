package uniffi.minotia_client_sdk;

import unnamed.ArrayUtils2;
import unnamed.DefaultMarker;
import unnamed.EntryList;

public enum OffDutyEmergenciesUi {
   USER,
   ALWAYS,
   NEVER;

   private static final EntryList ENTRIES;
   public static final Companion Companion = new Companion((DefaultMarker)null);

   static {
      // Built once from values() in declaration order. getEntries always returns this same list.
      ENTRIES = ArrayUtils2.asEntryList(values());
   }

   public static EntryList getEntries() {
      return ENTRIES;
   }

   public static final class Companion {
      private Companion() {
      }

      public Companion(DefaultMarker marker) {
         this();
      }
   }
}
