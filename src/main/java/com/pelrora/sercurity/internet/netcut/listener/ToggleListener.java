package com.pelrora.sercurity.internet.netcut.listener;

/**
 * Implemented by the screen that holds the Wi-Fi switch. The Wi-Fi list page reports the radio
 * state and whether it can show its list, and asks for the switch to flip.
 */
public interface ToggleListener {
    void onEnabledChanged(boolean enabled);

    void onSelectedChanged(boolean selected);

    void onSwitchChanged();
}
