/*
 * Rx error action that prints each Throwable it receives to standard error and does nothing else.
 */
package com.pelrora.sercurity.internet.netcut.ui.view;

import rx.functions.Action1;

class ErrorLogConsumer implements Action1<Throwable>
{
    final EmojiRainLayout layout;

    ErrorLogConsumer(EmojiRainLayout layout) {
        this.layout = layout;
    }

    public void call(Throwable error) {
        error.printStackTrace();
    }
}
