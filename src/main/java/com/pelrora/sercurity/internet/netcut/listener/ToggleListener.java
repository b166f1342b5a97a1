package com.pelrora.sercurity.internet.netcut.listener;

/**
 * Implemented by the screen that holds the Wi-Fi switch. The Wi-Fi list page reports the radio
 * state and whether it has the location permission its list needs, and asks for the switch to
 * flip.
 */
public interface ToggleListener {
    void onEnabledChanged(boolean enabled);

    void onLocationPermissionChanged(boolean granted);

    void onSwitchChanged();
}
