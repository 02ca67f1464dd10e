/*
 * Immutable value describing one call: its id, peer, direction, emergency flag, start time,
 * optional connect and end times, UI cause with a numeric code, and whether it was answered
 * elsewhere. equals, hashCode and toString each cover all ten fields in declaration order.
 */
package unnamed;

import uniffi.minotia_client_sdk.CallCauseUi;

public final class CallRecord {
   public final String callId;
   public final Party peer;
   public final boolean outgoing;
   public final boolean emergency;
   public final long startedAtMs;
   public final Long connectedAtMs;
   public final Long endedAtMs;
   public final CallCauseUi cause;
   public final UnsignedLong causeCode;
   public final boolean answeredElsewhere;

   /**
    * No argument is checked, so any reference field may arrive null; hashCode needs callId to be
    * non-null.
    */
   public CallRecord(String callId, Party peer, boolean outgoing, boolean emergency, long startedAtMs, Long connectedAtMs, Long endedAtMs, CallCauseUi cause, UnsignedLong causeCode, boolean answeredElsewhere) {
      this.callId = callId;
      this.peer = peer;
      this.outgoing = outgoing;
      this.emergency = emergency;
      this.startedAtMs = startedAtMs;
      this.connectedAtMs = connectedAtMs;
      this.endedAtMs = endedAtMs;
      this.cause = cause;
      this.causeCode = causeCode;
      this.answeredElsewhere = answeredElsewhere;
   }

   /**
    * cause is compared by reference. The other reference fields go through Objects2.areEqual, so two
    * nulls count as equal.
    */
   public final boolean equals(Object other) {
      boolean result;
      if(this == other) {
         result = true;
      } else {
         // instanceof is false for null, so equals(null) returns false before any field is read.
         if(!(other instanceof CallRecord)) {
            return false;
         }

         CallRecord record = (CallRecord)other;
         // Fields are checked in declaration order and the first mismatch returns false;
         // startedAtMs, being primitive, is compared with !=.
         if(!Objects2.areEqual(this.callId, record.callId)) {
            return false;
         }

         if(!Objects2.areEqual(this.peer, record.peer)) {
            return false;
         }

         if(this.outgoing != record.outgoing) {
            return false;
         }

         if(this.emergency != record.emergency) {
            return false;
         }

         if(this.startedAtMs != record.startedAtMs) {
            return false;
         }

         if(!Objects2.areEqual(this.connectedAtMs, record.connectedAtMs)) {
            return false;
         }

         if(!Objects2.areEqual(this.endedAtMs, record.endedAtMs)) {
            return false;
         }

         if(this.cause != record.cause) {
            return false;
         }

         if(!Objects2.areEqual(this.causeCode, record.causeCode)) {
            return false;
         }

         if(this.answeredElsewhere != record.answeredElsewhere) {
            return false;
         }

         result = true;
      }

      return result;
   }

   public final int hashCode() {
      // Each field's hash is folded as (previous + fieldHash) * 31, with null fields contributing
      // 0; callId alone is dereferenced directly, so a null callId makes hashCode throw.
      int idHash = this.callId.hashCode() * 31;
      int peerHash;
      if(this.peer == null) {
         peerHash = 0;
      } else {
         peerHash = this.peer.hashCode();
      }

      // The two booleans and startedAtMs are folded by MiscUtils helpers, which are given the
      // running value and the multiplier 31.
      int flagsHash = MiscUtils.hashBoolCombine(MiscUtils.hashBoolCombine((idHash + peerHash) * 31, 31, this.outgoing), 31, this.emergency);
      int startedHash = MiscUtils.hashLongCombine(this.startedAtMs, flagsHash, 31);
      Long connectedAt = this.connectedAtMs;
      int connectedHash;
      if(connectedAt == null) {
         connectedHash = 0;
      } else {
         connectedHash = connectedAt.hashCode();
      }

      int hash = (startedHash + connectedHash) * 31;
      Long endedAt = this.endedAtMs;
      int endedHash;
      if(endedAt == null) {
         endedHash = 0;
      } else {
         endedHash = endedAt.hashCode();
      }

      hash = (hash + endedHash) * 31;
      CallCauseUi callCause = this.cause;
      int causeHash;
      if(callCause == null) {
         causeHash = 0;
      } else {
         causeHash = callCause.hashCode();
      }

      hash = (hash + causeHash) * 31;
      UnsignedLong code = this.causeCode;
      int codeHash = 0;
      if(code != null) {
         // The code hashes by its raw 64-bit value through Long.hashCode, that is (int)(value ^
         // (value >>> 32)), so a code of 5 adds 5.
         codeHash = Long.hashCode(code.value);
      }

      hash = (hash + codeHash) * 31;
      // The last field is added without a further multiply; Boolean.hashCode gives 1231 for true
      // and 1237 for false.
      return Boolean.hashCode(this.answeredElsewhere) + hash;
   }

   /**
    * Null fields print as the text null, since StringBuilder.append(Object) writes that for a null
    * reference.
    */
   public String toString() {
      StringBuilder builder = new StringBuilder("CallRecord(callId=");
      builder.append(this.callId);
      builder.append(", peer=");
      builder.append(this.peer);
      builder.append(", outgoing=");
      builder.append(this.outgoing);
      builder.append(", emergency=");
      builder.append(this.emergency);
      builder.append(", startedAtMs=");
      builder.append(this.startedAtMs);
      builder.append(", connectedAtMs=");
      builder.append(this.connectedAtMs);
      builder.append(", endedAtMs=");
      builder.append(this.endedAtMs);
      builder.append(", cause=");
      builder.append(this.cause);
      builder.append(", causeCode=");
      builder.append(this.causeCode);
      builder.append(", answeredElsewhere=");
      builder.append(this.answeredElsewhere);
      builder.append(")");
      return builder.toString();
   }
}
