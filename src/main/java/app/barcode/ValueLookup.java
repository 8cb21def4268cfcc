/*
 * Provides a shared zzeg predicate, used in SubMessage's zzR array, for the same 0 to 2 range that
 * getKind translates.
 */
package app.barcode;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzeg;

public final class ValueLookup implements zzeg {
   public static final ValueLookup INSTANCE = new ValueLookup();

   public ValueLookup() {
   }

   // Accepts only the values 0, 1 and 2.
   @Override
   public final boolean zza(int value) {
      int number;
      if (value != 0) {
         if (value != 1) {
            if (value != 2) {
               number = 0;
            } else {
               number = 3;
            }
         } else {
            number = 2;
         }
      } else {
         number = 1;
      }

      // For example 1 maps to 2 and passes, while 5 maps to 0 and fails.
      return number != 0;
   }
}
