package com.pelrora.sercurity.internet.netcut.adlibary;

import android.view.ViewGroup;

/**
 * Holds the container an ad is shown in; null while no ad is shown.
 */
public class AdManager {
    public ViewGroup adContainer;
}
