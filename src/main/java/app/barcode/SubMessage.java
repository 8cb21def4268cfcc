/*
 * Holds a small message with an int kind and value, label and code strings, and answers zzg
 * operation requests, placing ValueLookup.INSTANCE inside the array handed to zzR. getKind turns
 * the raw stored int into a number from 1 to 3 rather than returning it directly. A default
 * instance is built and registered with zzec.zzS at class initialisation.
 */
package app.barcode;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzec;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzfm;

public final class SubMessage extends zzec implements zzfm {
   private static final SubMessage defaultInstance;
   private int bitField;
   private int kind;
   private String value;
   private String label;
   private String code;

   public SubMessage() {
      this.value = "";
      this.label = "";
      this.code = "";
   }

   // Dispatches on the requested operation of the message runtime.
   @Override
   public final Object zzg(int operation, Object input, Object extra) {
      // Operation 1 reports a fixed 1; operations 4 and 5 build a fresh SubMessage and a
      // MethodDispatcher with argument 10.
      switch(operation - 1) {
      case 0:
         return (byte)1;
      case 1:
      default:
         return null;
      case 2:
         Object[] objects = new Object[]{"", "", ValueLookup.INSTANCE, "", "", ""};
         return zzR(defaultInstance, "", objects);
      case 3:
         return new SubMessage();
      case 4:
         return new MethodDispatcher(10);
      case 5:
         return defaultInstance;
      }
   }

   public static SubMessage getDefaultInstance() {
      return defaultInstance;
   }

   public static SubMessage getSharedDefaultInstance() {
      return defaultInstance;
   }

   // Maps the stored kind 0, 1, 2 to 1, 2, 3; anything else falls back to 1.
   public final int getKind() {
      int storedKind = this.kind;
      int fallback = 1;
      int number;
      switch(storedKind) {
      case 1:
         number = 2;
         return number;
      case 2:
         number = 3;
         return number;
      default:
         // Stored 0 and any unknown value both land here; for example kind 7 gives number 0 and so
         // returns the fallback 1.
         number = 0;
         return number == 0 ? fallback : number;
      }
   }

   public final String getValue() {
      return this.value;
   }

   public final String getCode() {
      return this.code;
   }

   public final String getLabel() {
      return this.label;
   }

   static {
      SubMessage instance = new SubMessage();
      defaultInstance = instance;
      zzec.zzS(SubMessage.class, instance);
   }
}
