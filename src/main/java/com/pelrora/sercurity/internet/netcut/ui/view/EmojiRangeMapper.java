package com.pelrora.sercurity.internet.netcut.ui.view;

import d.c.d_2;
import d.e_2;

class EmojiRangeMapper implements d_2<Long, e_2<?>> {
    final EmojiRainLayout layout;

    EmojiRangeMapper(EmojiRainLayout layout) {
        this.layout = layout;
    }

    public e_2<?> a(Long paramLong) {
        return e_2.a(0, this.layout.emojiCount / 2);
    }
}
