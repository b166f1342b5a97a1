/*
 * startDropping builds emojiCount image views with randomly chosen emoji drawables, parks them
 * above the top edge and puts them all in a pool, then subscribes an Rx interval on this layout.
 * Each tick is mapped to pooled views, nulls are filtered out, and each remaining view gets
 * startDropAnimation with a recycling listener. stopDropping unsubscribes and removes every child;
 * it runs before each start and on detach.
 */
package com.pelrora.sercurity.internet.netcut.ui.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.util.Pools;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.schedulers.Schedulers;

/**
 * Lets emojis fall from the top edge. Every drop tick takes up to emojiCount / 2 views from the
 * pool and drops each; a view goes back to the pool when its fall ends. The ticks run on the main
 * thread (this layout is the executor, through post).
 */
public class EmojiRainLayout extends FrameLayout implements Executor {
    int emojiCount = 8;
    Pools.SynchronizedPool<ImageView> viewPool;
    private final List<Drawable> emojis = new ArrayList<>();
    private final Random random = new Random();
    private Subscription subscription;
    private int emojiSize;
    private long dropFrequency = 500;
    private long dropDuration = 2400;

    public EmojiRainLayout(Context context) {
        this(context, null);
    }

    public EmojiRainLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EmojiRainLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        emojiSize = (int) (32 * getResources().getDisplayMetrics().density);
    }

    public void addEmoji(Drawable emoji) {
        emojis.add(emoji);
    }

    public void setEmojiCount(int count) {
        emojiCount = count;
    }

    public void startDropping() {
        stopDropping();
        // With no emojis there are no views to make, and random.nextInt(0) below would throw.
        if (emojis.isEmpty()) {
            return;
        }
        // Capacity equals the number of views made below, so all of them fit.
        viewPool = new Pools.SynchronizedPool<>(emojiCount);
        for (int i = 0; i < emojiCount; i++) {
            ImageView view = new ImageView(getContext());
            // The drawable is chosen once per view, so a view keeps the same emoji on every drop.
            view.setImageDrawable(emojis.get(random.nextInt(emojis.size())));
            LayoutParams params = new LayoutParams(emojiSize, emojiSize);
            // Parked above the top edge, so a view shows only while it falls.
            params.topMargin = -emojiSize;
            addView(view, params);
            viewPool.release(view);
        }
        // An initial delay of 0 sends the first batch at once, then one every dropFrequency ms,
        // 500 by default.
        subscription = Observable.interval(0, dropFrequency, TimeUnit.MILLISECONDS, Schedulers.from(this))
                .flatMap(new EmojiRangeMapper(this))
                .map(new PooledViewFactory(this))
                .filter(new NonNullViewFilter(this))
                .subscribe(new EmojiRainAddConsumer(this), new ErrorLogConsumer(this));
    }

    public void stopDropping() {
        if (subscription != null) {
            subscription.unsubscribe();
            subscription = null;
        }
        if (viewPool != null) {
            // This runs after the unsubscribe above, so no new fall starts while the running ones
            // are cleared and the children removed.
            for (int i = getChildCount() - 1; i >= 0; i--) {
                getChildAt(i).clearAnimation();
            }
            removeAllViews();
            viewPool = null;
        }
    }

    void startDropAnimation(ImageView view) {
        // nextInt needs a positive bound, so when the layout is no wider than one emoji every view
        // lands at x 0. For a 1080 px width and a 96 px emoji, x lies between 0 and 983.
        int range = Math.max(getWidth() - emojiSize, 1);
        view.setTranslationX(random.nextInt(range));
        view.setVisibility(View.VISIBLE);
        // Falls from its parked top margin of -emojiSize by height + emojiSize, ending just below
        // the bottom edge.
        TranslateAnimation drop = new TranslateAnimation(0, 0, 0, getHeight() + emojiSize);
        // With the default 2400 ms this gives 1200 to 3599 ms, so emojis fall at varied speeds.
        drop.setDuration(dropDuration / 2 + random.nextInt((int) dropDuration));
        drop.setAnimationListener(new RecycleOnAnimationEnd(this, view));
        view.startAnimation(drop);
    }

    @Override
    public void execute(Runnable command) {
        post(command);
    }

    @Override
    protected void onDetachedFromWindow() {
        stopDropping();
        super.onDetachedFromWindow();
    }
}
