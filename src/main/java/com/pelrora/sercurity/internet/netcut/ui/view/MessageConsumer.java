/*
 * Callback that takes one PointerMessage for each accept call.
 */
package com.pelrora.sercurity.internet.netcut.ui.view;

import com.pelrora.sercurity.internet.netcut.model.PointerMessage;

public interface MessageConsumer {
    void accept(final PointerMessage msg);
}
