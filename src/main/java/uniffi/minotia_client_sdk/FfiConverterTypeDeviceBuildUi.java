/*
 * Serializes the DeviceBuildUi record as its eleven fields laid end to end, with no tag and no
 * field names. Strings go through FfiConverterString, the getApiLevel_7PGSa80 and
 * getCameras_7PGSa80 values go through the optional unsigned-byte converter, and the
 * survey-support flag goes through the optional boolean converter. Position alone identifies each
 * field, so allocationSize, write and read must list the fields in the same order.
 */
package uniffi.minotia_client_sdk;

import java.nio.ByteBuffer;

public final class FfiConverterTypeDeviceBuildUi implements FfiConverterRustBuffer<DeviceBuildUi> {
   public static final int $stable = 0;
   public static final FfiConverterTypeDeviceBuildUi INSTANCE = new FfiConverterTypeDeviceBuildUi();
   private FfiConverterTypeDeviceBuildUi() {
   }
   
   @Override
   public long allocationSize_I7RO_PI(DeviceBuildUi value) { 
      // The total is the sum of the eleven field sizes. Unlike the tagged types, a record adds no
      // header bytes of its own.
      return FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getManufacturer()) + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getModel()) + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getHardware()) + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getAndroidRelease()) + FfiConverterOptionalUByte.INSTANCE.allocationSize_I7RO_PI(value.getApiLevel_7PGSa80()) + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getSecurityPatch()) + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getFingerprint()) + FfiConverterOptionalBoolean.INSTANCE.allocationSize_I7RO_PI(value.getSurveySupported()) + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getBuildDisplay()) + FfiConverterOptionalUByte.INSTANCE.allocationSize_I7RO_PI(value.getCameras_7PGSa80()) + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getAppPackage());
   }
   
   @Override
   public void write(DeviceBuildUi value, ByteBuffer buf) { 
      // Fields are written in this order: manufacturer, model, hardware, Android release,
      // getApiLevel_7PGSa80, security patch, fingerprint, survey flag, build display,
      // getCameras_7PGSa80 and app package. Inserting a field mid-list shifts every later field
      // for the reader unless read changes in step.
      FfiConverterString.INSTANCE.write(value.getManufacturer(), buf);
      FfiConverterString.INSTANCE.write(value.getModel(), buf);
      FfiConverterString.INSTANCE.write(value.getHardware(), buf);
      FfiConverterString.INSTANCE.write(value.getAndroidRelease(), buf);
      FfiConverterOptionalUByte.INSTANCE.write(value.getApiLevel_7PGSa80(), buf);
      FfiConverterString.INSTANCE.write(value.getSecurityPatch(), buf);
      FfiConverterString.INSTANCE.write(value.getFingerprint(), buf);
      FfiConverterOptionalBoolean.INSTANCE.write(value.getSurveySupported(), buf);
      FfiConverterString.INSTANCE.write(value.getBuildDisplay(), buf);
      FfiConverterOptionalUByte.INSTANCE.write(value.getCameras_7PGSa80(), buf);
      FfiConverterString.INSTANCE.write(value.getAppPackage(), buf);
   }
   
   @Override
   public DeviceBuildUi read(ByteBuffer buf) { 
      // Java evaluates constructor arguments left to right, so each read call consumes the next
      // field in the order write used. The twelfth argument is null and is not taken from the
      // buffer.
      return new DeviceBuildUi(FfiConverterString.INSTANCE.read(buf), FfiConverterString.INSTANCE.read(buf), FfiConverterString.INSTANCE.read(buf), FfiConverterString.INSTANCE.read(buf), FfiConverterOptionalUByte.INSTANCE.read(buf), FfiConverterString.INSTANCE.read(buf), FfiConverterString.INSTANCE.read(buf), FfiConverterOptionalBoolean.INSTANCE.read(buf), FfiConverterString.INSTANCE.read(buf), FfiConverterOptionalUByte.INSTANCE.read(buf), FfiConverterString.INSTANCE.read(buf), null);
   }
}
