/*
 * Callback that takes one ChatMessage per call.
 */
package com.pelrora.sercurity.internet.netcut.ui.view;

import com.pelrora.sercurity.internet.netcut.model.ChatMessage;

public interface MessageConsumer {
    void accept(final ChatMessage msg);
}
