package app.barcode

/** The encoded barcode modules: ZXing's bit matrix. */
typealias EncodedResult = com.google.zxing.common.BitMatrix
