package com.pelrora.sercurity.internet.netcut.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.pelrora.sercurity.internet.netcut.model.PointerMessage;

import java.util.ArrayList;
import java.util.List;

/**
 * A view fed by a message queue. A worker thread (SpeedDataConsumer) hands one queued message per
 * pass to messageConsumer and redraws the view.
 */
public class CustomView extends View {

    volatile boolean running;
    volatile boolean paused;
    final List messages = new ArrayList();
    MessageConsumer messageConsumer;

    public CustomView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setMessageConsumer(MessageConsumer consumer) {
        messageConsumer = consumer;
    }

    public void addMessage(PointerMessage message) {
        synchronized (messages) {
            messages.add(message);
            messages.notify();
        }
    }

    public void clearMessages() {
        synchronized (messages) {
            messages.clear();
        }
    }

    /**
     * Starts the worker thread once; a second call while it runs does nothing.
     */
    public void start() {
        if (running) {
            return;
        }
        running = true;
        paused = false;
        new Thread(new SpeedDataConsumer(this)).start();
    }

    public void pause() {
        paused = true;
    }

    public void resume() {
        synchronized (messages) {
            paused = false;
            messages.notify();
        }
    }

    public void stop() {
        synchronized (messages) {
            running = false;
            messages.notify();
        }
    }
}
