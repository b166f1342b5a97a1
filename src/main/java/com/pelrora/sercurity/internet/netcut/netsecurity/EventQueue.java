/*
 * Process-wide singleton holding a bounded FIFO of CheckTask items shared between threads. enqueue
 * never blocks, while takeItem waits until a task arrives.
 */
package com.pelrora.sercurity.internet.netcut.netsecurity;

import com.pelrora.sercurity.internet.netcut.netsecurity.b.CheckTask;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

public class EventQueue {
    private static volatile EventQueue instance = null;
    /**
     * Capacity 20; adding a 21st task overflows, and enqueue handles that by clearing.
     */
    private final BlockingQueue<CheckTask> queue = new LinkedBlockingQueue<CheckTask>(20);

    private EventQueue() {
    }

    public static EventQueue getInstance() {
        if (instance == null) {
            synchronized (EventQueue.class) {
                if (instance == null) {
                    instance = new EventQueue();
                }
            }
        }
        return instance;
    }

    /**
     * 加入队列；队列已满时add抛出异常，此时清空队列
     * @param task 任务
     */
    public void enqueue(CheckTask task) {
        try {
            queue.add(task);
        } catch (Exception e) {
            e.printStackTrace();
            // Clearing drops every pending task, and the task that failed to go in is not added
            // either.
            queue.clear();
        }
    }

    /**
     * 取出队首任务，队列为空时阻塞等待
     * @return 队首任务
     * @throws InterruptedException
     */
    public CheckTask takeItem() throws InterruptedException {
        return queue.take();
    }

    /**
     * 查看队首任务但不移除，队列为空时返回null
     * @return 队首任务
     */
    public CheckTask peekItem() {
        return queue.peek();
    }

    public void clearAll() {
        if (queue != null) {
            queue.clear();
        }
    }

    /**
     * @return 队列中的任务数
     */
    public int count() {
        return queue.size();
    }
}
