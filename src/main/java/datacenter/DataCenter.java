/*
 * Five constants; ordinals run from 0 for DATA_CENTER_1 to 4 for DATA_CENTER_5.
 */
package datacenter;

// Available data centers.
public enum DataCenter
{
    DATA_CENTER_1,
    DATA_CENTER_2,
    DATA_CENTER_3,
    DATA_CENTER_4,
    DATA_CENTER_5;
}
