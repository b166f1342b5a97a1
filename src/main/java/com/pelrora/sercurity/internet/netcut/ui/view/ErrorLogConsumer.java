package com.pelrora.sercurity.internet.netcut.ui.view;

import d.c.b_2;

class ErrorLogConsumer implements b_2<Throwable>
{
    final EmojiRainLayout layout;

    ErrorLogConsumer(EmojiRainLayout paramEmojiRainLayout) {
        this.layout = paramEmojiRainLayout;
    }

    public void a(Throwable localThrowable) {
        localThrowable.printStackTrace();
    }
}
