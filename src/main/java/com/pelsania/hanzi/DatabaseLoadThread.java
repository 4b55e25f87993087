/*
 * Background thread that calls HanziDatabase.getDatabase() away from the UI thread, discards the
 * result, and prints any exception instead of rethrowing it.
 */
package com.pelsania.hanzi;

import com.pelsania.hanzi.db.HanziDatabase;

final class DatabaseLoadThread extends Thread {
    final MenuActivity activity;

    DatabaseLoadThread(MenuActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        try {
            HanziDatabase.getDatabase();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }
}
