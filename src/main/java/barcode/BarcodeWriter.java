/*
 * Contract that turns text into a ZXing BitMatrix for a given format, width, height and raw option
 * map.
 */
package barcode;

import java.util.Map;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;

/**
 * Encodes contents into a barcode.
 *
 */
public interface BarcodeWriter {

  BitMatrix encode(String contents, BarcodeFormat encoding, int width, int height, Map container);

}
