/*
 * Lists three push delivery services by constant name only, with no data attached.
 */
package app.push;

public enum PushProvider {
    FCM,
    PUSH_KIT,
    MI_PUSH
}
