/*
 * Holds one set of detector settings as a message type built on the bundled zzec base, with a
 * single shared default instance created and registered in the static block. Each new object
 * starts with empty label and tag strings, both model fields set to zzdb.zzb, and fixed numeric
 * defaults. Callers get builders from newBuilder, which goes through the default instance, while
 * zzg answers the base class's numbered requests. The static setters replace a model field and
 * record it with a bit in flags.
 */
package barcode2;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzdb;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzec;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzfm;

public final class DetectorOptions extends zzec implements zzfm {
    private static final DetectorOptions DEFAULT_INSTANCE;
    private int flags;
    private String label_;
    private zzdb model_;
    private String tag_;
    private zzdb fallbackModel_;

    private float minConfidence_;
    private float minSize_;
    private float threshold_;
    private float maxConfidence_;
    private int maxCount_;
    static {
        DetectorOptions detectoroptions = new DetectorOptions();
        DEFAULT_INSTANCE = detectoroptions;
        // The class and its default object are handed to zzec.zzS once, when the class loads, so
        // later calls reuse this same object.
        zzec.zzS(DetectorOptions.class, detectoroptions);
    }


   public DetectorOptions(){
        zzdb default_model = zzdb.zzb;
        this.label_ = "";
        this.model_ = default_model;
        this.tag_ = "";
        this.fallbackModel_ = default_model;
        // Worked defaults: minConfidence and minSize 0.25, threshold 0.5, maxConfidence 0.85,
        // maxCount 1.
        this.minConfidence_ = 0.25f;
        this.minSize_ = 0.25f;
        this.threshold_ = 0.5f;
        this.maxConfidence_ = 0.85f;
        this.maxCount_ = 1;
   }   
    
    
   
    public final Object zzg(int i, Object obj, Object obj2) {
        // The request number is shifted down by one: i of 1 returns the byte 1, 3 returns what zzR
        // gives, 4 a fresh object, 5 a new builder, 6 the default instance, and any other value
        // null.
        int i2 = i - 1;
        if (i2 == 0) {
            return (byte) 1;
        }
        if (i2 == 2) {
            Object[] objArr = {"", "", "", "", "", "", "", "", "", ""};
            return zzec.zzR(DEFAULT_INSTANCE, "", objArr);
        } else if (i2 == 3) {
            return new DetectorOptions();
        } else {
            if (i2 == 4) {
                return new DetectorOptionsBuilder();
            }
            if (i2 != 5) {
                return null;
            }
            return DEFAULT_INSTANCE;
        }
    }

    public static DetectorOptionsBuilder newBuilder() {
        return (DetectorOptionsBuilder) DEFAULT_INSTANCE.zzF();
    }

    public static DetectorOptions getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void setModel(DetectorOptions detectoroptions, zzdb model) {
        // getClass makes a null model throw NullPointerException before flags or the field change.
        model.getClass();
        detectoroptions.flags |= 2;
        detectoroptions.model_ = model;
    }
    
    public static void setFallbackModel(DetectorOptions detectoroptions, zzdb fallbackModel) {
        fallbackModel.getClass();
        // Bit 8 marks the fallback model as set, next to bit 2 for the main model; the OR leaves
        // every other bit as it was.
        detectoroptions.flags |= 8;
        detectoroptions.fallbackModel_ = fallbackModel;
    }
    
}
