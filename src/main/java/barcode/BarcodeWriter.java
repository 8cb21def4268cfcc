package barcode;

import java.util.Map;

import common.EncodedResult;

/**
 * Encodes contents into a barcode.
 *
 */
public interface BarcodeWriter {

  /**
   * The map is raw, so hint keys and value types go unchecked at compile time.
   */
  EncodedResult encode(String contents, BarcodeType encoding, int width, int height, Map container);

}
