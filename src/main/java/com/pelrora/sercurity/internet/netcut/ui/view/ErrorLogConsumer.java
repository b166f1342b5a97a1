package com.pelrora.sercurity.internet.netcut.ui.view;

import rx.functions.Action1;

class ErrorLogConsumer implements Action1<Throwable>
{
    final EmojiRainLayout layout;

    ErrorLogConsumer(EmojiRainLayout paramEmojiRainLayout) {
        this.layout = paramEmojiRainLayout;
    }

    public void call(Throwable localThrowable) {
        localThrowable.printStackTrace();
    }
}
