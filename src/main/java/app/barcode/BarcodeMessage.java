/*
 * Holds a barcode message with name, label and note strings, four zzek list fields and an optional
 * zzcd options value, and answers the runtime's zzg operation requests. One shared default
 * instance is built in the static initializer and registered with zzec.zzS, and both static
 * getters and the last zzg case hand back that same object.
 */
package app.barcode;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzcb;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzcd;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzci;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzec;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzek;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzfm;

public final class BarcodeMessage extends zzec implements zzfm {
   private static final BarcodeMessage defaultInstance;
   private int bitField;
   private byte memoizedInitialized;
   private String name;
   private String label;
   private zzek entriesA;
   private zzek entriesB;
   private zzek entriesC;
   private zzek entriesD;
   private String note;
   private zzcd options;

   public BarcodeMessage() {
      // 2 means not yet recorded; zzg later stores 0 or 1 in its place.
      this.memoizedInitialized = 2;
      this.name = "";
      this.label = "";
      this.entriesA = zzec.zzO();
      this.entriesB = zzec.zzO();
      this.entriesC = zzec.zzO();
      this.entriesD = zzec.zzO();
      this.note = "";
   }

   // Dispatches on the requested operation of the message runtime.
   @Override
   public final Object zzg(int operation, Object input, Object extra) {
      // Operations are 1-based: operation 1 reaches case 0, and operation 3 reaches case 2, which
      // passes the shared default instance and an object array to zzR.
      switch(operation - 1) {
      case 0:
         return this.memoizedInitialized;
      case 1:
      default:
         byte initialized;
         // A null input records 0 and any other input records 1, which operation 1 then reads
         // back.
         if (input == null) {
            initialized = 0;
         } else {
            initialized = 1;
         }

         this.memoizedInitialized = initialized;
         return null;
      case 2:
         Object[] objects = new Object[]{"", "", "", "", "", zzci.class, "", SubMessage.class, "", "", zzcb.class, ""};
         return zzR(defaultInstance, "", objects);
      case 3:
         return new BarcodeMessage();
      case 4:
         return new MethodDispatcher(8);
      case 5:
         return defaultInstance;
      }
   }

   public static BarcodeMessage getDefaultInstance() {
      return defaultInstance;
   }

   public static BarcodeMessage getSharedDefaultInstance() {
      return defaultInstance;
   }

   public final zzek getEntriesD() {
      return this.entriesD;
   }

   public final zzek getEntriesB() {
      return this.entriesB;
   }

   public final zzek getEntriesA() {
      return this.entriesA;
   }

   public final zzek getEntriesC() {
      return this.entriesC;
   }

   public final zzcd getOptions() {
      // Unset options fall back to the result of zzcd.zzb() instead of the raw null field.
      zzcd currentOptions = this.options;
      return currentOptions == null ? zzcd.zzb() : currentOptions;
   }

   public final String getName() {
      return this.name;
   }

   public final String getLabel() {
      return this.label;
   }

   static {
      BarcodeMessage instance = new BarcodeMessage();
      defaultInstance = instance;
      zzec.zzS(BarcodeMessage.class, instance);
   }
}
