/*
 * Carries one parsed barcode: text, format, url, email and phone strings plus primary and
 * secondary DetailMessage parts, and answers zzg operation requests for the message runtime.
 * Strings start empty and the detail parts start null, with their getters substituting
 * DetailMessage's default instance. A shared default instance is created and registered through
 * zzS when the class initialises.
 */
package app.barcode;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzec;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzfm;

public final class ParsedBarcode extends zzec implements zzfm {
   private static final ParsedBarcode defaultInstance;
   private int bitField;
   private DetailMessage primaryDetails;
   private String text;
   private String format;
   private String url;
   private String email;
   private String phone;
   private DetailMessage secondaryDetails;

   public ParsedBarcode() {
      this.text = "";
      this.format = "";
      this.url = "";
      this.email = "";
      this.phone = "";
   }

   // Dispatches on the requested operation of the message runtime.
   @Override
   public final Object zzg(int operation, Object input, Object extra) {
      // Operation 1 reports a fixed 1 here, unlike BarcodeMessage, which tracks a memoized value;
      // operation 2 and unknown codes return null.
      switch(operation - 1) {
      case 0:
         return (byte)1;
      case 1:
      default:
         return null;
      case 2:
         Object[] objects = new Object[]{"", "", "", "", "", "", "", ""};
         return zzR(defaultInstance, "", objects);
      case 3:
         return new ParsedBarcode();
      case 4:
         return new MethodDispatcher(7);
      case 5:
         return defaultInstance;
      }
   }

   public static ParsedBarcode getDefaultInstance() {
      return defaultInstance;
   }

   public static ParsedBarcode getSharedDefaultInstance() {
      return defaultInstance;
   }

   public final DetailMessage getSecondaryDetails() {
      // An unset part yields DetailMessage's shared default instead of the raw null field.
      DetailMessage details = this.secondaryDetails;
      return details == null ? DetailMessage.getDefaultInstance() : details;
   }

   public final DetailMessage getPrimaryDetails() {
      DetailMessage details = this.primaryDetails;
      return details == null ? DetailMessage.getDefaultInstance() : details;
   }

   public final String getFormat() {
      return this.format;
   }

   public final String getUrl() {
      return this.url;
   }

   public final String getEmail() {
      return this.email;
   }

   public final String getPhone() {
      return this.phone;
   }

   public final String getText() {
      return this.text;
   }

   static {
      ParsedBarcode instance = new ParsedBarcode();
      defaultInstance = instance;
      zzS(ParsedBarcode.class, instance);
   }
}
