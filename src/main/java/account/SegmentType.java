/*
 * Declares an enum whose only constant is SEGMENT.
 */
package account;

public enum SegmentType {
  SEGMENT
}
