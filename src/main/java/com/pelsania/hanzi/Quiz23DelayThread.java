/*
 * Waits about one second on its own thread, then sends an empty message to the quiz handler; an
 * interrupt only cuts the wait short, and the message is still sent.
 */
package com.pelsania.hanzi;

import android.os.Message;

final class Quiz23DelayThread extends Thread {
    final Quiz23 quiz;

    Quiz23DelayThread(Quiz23 quiz) {
        this.quiz = quiz;
    }

    @Override
    public final void run() {
        try {
            Thread.sleep(1000L);
        } catch (InterruptedException interruptedException) {
            interruptedException.printStackTrace();
        }
        quiz.handler.sendMessage(Message.obtain());
    }
}
