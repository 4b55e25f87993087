/*
 * Runnable that closes the activity's loading dialog when it runs after a delay.
 */
package com.evmeria.android.guestfeedback;

final class DismissDialogTask implements Runnable {
  final GuestFeedbackActivity activity;

  DismissDialogTask(GuestFeedbackActivity activity) {
    this.activity = activity;
  }

  public final void run() {
    activity.dismissLoading();
  }
}
