/*
 * Empty interface that HiltSettingsFragment casts its generated component to before injection.
 */
package app.outfit;

public interface StateHolderMarker {
}
