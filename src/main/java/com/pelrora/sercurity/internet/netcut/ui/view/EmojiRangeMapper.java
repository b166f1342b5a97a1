/*
 * Rx mapper that turns each tick into a range of emojiCount / 2 integers starting at 0; for
 * example, 7 gives 0, 1 and 2.
 */
package com.pelrora.sercurity.internet.netcut.ui.view;

import rx.functions.Func1;
import rx.Observable;

class EmojiRangeMapper implements Func1<Long, Observable<?>> {
    final EmojiRainLayout layout;

    EmojiRangeMapper(EmojiRainLayout layout) {
        this.layout = layout;
    }

    public Observable<?> call(Long tick) {
        return Observable.range(0, this.layout.emojiCount / 2);
    }
}
