/*
 * Keeps a repeating alarm that opens AppAgentTmpActivity, driven by string settings in
 * PreferenceHelper. saveAutoRunConfig copies a JsonMap into "autorun_" keys. scheduleAutoRun reads
 * those keys and takes one of two paths. It either writes a stopAll.ini marker under basePath and
 * cancels the alarm, or it deletes the marker and arms the alarm at a random time inside the
 * configured hour window.
 */
package com.evmeria.android.common.util.regulard;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;

import com.evmeria.android.common.data.JsonMap;
import com.evmeria.android.common.prefs.PreferenceHelper;
import com.evmeria.android.common.util.StringUtils;

import java.io.File;
import java.io.IOException;
import java.util.Calendar;
import java.util.Random;

/**
 * 定时启动
 * 
 */
public final class AutoRun {
	/**
	 * Directory on external storage that holds the stopAll.ini marker; saveAutoRunConfig creates
	 * it.
	 */
	public static final String basePath = Environment.getExternalStorageDirectory().getPath() + "/aps/common/";

	/**
	 * 取定时启动的开始时间
	 */
	private static int getRunStartHour() {
		int result = -1;
		// The setting has the form "start-end" in hours, so "9-21" gives 9. An empty value, a
		// missing dash or a split other than two parts gives -1, and a non-numeric part makes
		// parseInt throw NumberFormatException.
		String time = PreferenceHelper.getString("autorun_app_run_time", "");
		if (!StringUtils.isEmpty(time) && time.contains("-")) {
			String[] timeArr = time.split("-");
			if (timeArr.length == 2) {
				result = Integer.parseInt(timeArr[0]);
			}
		}
		return result;
	}

	/**
	 * 定时运行
	 * 
	 * @param context
	 */
	public static void scheduleAutoRun(Context context) {
		if ("1".equals(PreferenceHelper.getString("autorun_global_delete_all",
				"0"))) {
			// 停止全部程序文件
			File f = new File(basePath + "stopAll.ini");
			try {
				// createNewFile leaves an existing marker as it is; an IOException, such as for a
				// missing basePath directory, is only printed.
				f.createNewFile();
			} catch (IOException e) {
				e.printStackTrace();
			}

			// 取消定时启动
			AutoRunCanceller.cancelAutoRun(context);
		} else {
			// 删除停止全部程序文件
			File f = new File(basePath + "stopAll.ini");
			f.delete();
			// 处理定时启动程序
			String app_enable = PreferenceHelper
					.getString("autorun_app_enable", "");
			if ("1".equals(app_enable)) {
				int start_hour = AutoRun.getRunStartHour();
				int end_hour = AutoRun.getRunEndHour();
				
				// Arming needs 0 < start < end: "9-21" passes, while "0-6" or "21-9" arm nothing.
				if(start_hour >= end_hour || end_hour <=0 || start_hour <= 0) {
				}else {
					// Request code 0, this activity and FLAG_UPDATE_CURRENT match
					// AutoRunCanceller, so either class cancels the alarm armed here.
					PendingIntent sender = PendingIntent.getActivity(context, 0,
							new Intent(context, AppAgentTmpActivity.class),
							PendingIntent.FLAG_UPDATE_CURRENT);
					if (!"1".equals(PreferenceHelper.getString(
							"autorun_global_delete_all", "0"))) {// 全局不是全部删除
						if ("1".equals(PreferenceHelper.getString(
								"autorun_app_enable", ""))) {	// 定时启动可用
							// 空跑可用
							if ("1".equals(PreferenceHelper.getString(
									"autorun_app_empty_run_enable", ""))) {
								int _start_hour = AutoRun.getRunStartHour();
								int _end_hour = AutoRun.getRunEndHour();
								int interval = Integer.parseInt(PreferenceHelper
										.getString("autorun_app_run_interval",
												"2"));
								if (interval > 0 && _start_hour < _end_hour && _end_hour > 0
										&& sender != null && interval > 0) {
									// 开启定时任务
									AlarmManager am = (AlarmManager) context
											.getSystemService(Context.ALARM_SERVICE);
									// Drops any alarm armed earlier with this PendingIntent before
									// the new one is set.
									am.cancel(sender);
									Calendar cal = Calendar.getInstance();
									// Calendar is lenient by default, so a day past the month's
									// end rolls into the next month; seconds and milliseconds keep
									// their current values.
									cal.set(Calendar.DAY_OF_MONTH,
											cal.get(Calendar.DAY_OF_MONTH)
													+ interval);
									Random rand = new Random();
									// nextInt(end - start) yields 0 to end-start-1, so for "9-12"
									// the hour is 9, 10 or 11, never 12.
									int _hour = _start_hour
											+ rand.nextInt(_end_hour - _start_hour);
									rand = new Random();
									int _min = rand.nextInt(60);
									cal.set(Calendar.HOUR_OF_DAY, _hour);
									cal.set(Calendar.MINUTE, _min);
									// For interval 2 this is 2 * 86,400,000 = 172,800,000 ms; the
									// 1000L factor makes the last multiply long.
									long intervalMillis = interval * 24 * 60 * 60
											* 1000L;
									// First fires interval days from now at the random hour and
									// minute, then repeats every interval days; RTC_WAKEUP wakes
									// the device.
									am.setRepeating(AlarmManager.RTC_WAKEUP,
											cal.getTimeInMillis(),
											intervalMillis, sender);
								}
							}
						}
					}
				}
			} else if ("0".equals(app_enable)) {
			} else if ("-1".equals(app_enable)) {
				// 取消定时启动
				AutoRunCanceller.cancelAutoRun(context);
			}
		}
	}

	/**
	 * 保存定时启动配置
	 * 
	 * @param context
	 * @param dataSource
	 */
	public static void saveAutoRunConfig(Context context, JsonMap dataSource) {
		// A null dataSource changes nothing; nothing is rescheduled here, scheduleAutoRun applies
		// the stored values.
		if (dataSource != null) {
			// check dir
			File dir = new File(basePath);
			// A plain file at basePath is deleted and replaced by a directory; when nothing
			// exists, delete does nothing and mkdirs creates the whole path.
			if (!dir.isDirectory()) {
				dir.delete();
				dir.mkdirs();
			}

			PreferenceHelper.init(context);
			PreferenceHelper.putString("autorun_global_delete_all",
					dataSource.getString("global_delete_all"));
			PreferenceHelper.putString("autorun_global_down_file_enable",
					dataSource.getString("global_down_file_enable"));
			PreferenceHelper.putString("autorun_app_enable",
					dataSource.getString("app_enable"));
			PreferenceHelper.putString("autorun_app_run_time",
					dataSource.getString("app_run_time"));
			PreferenceHelper.putString("autorun_app_empty_run_enable",
					dataSource.getString("app_empty_run_enable"));
			PreferenceHelper.putString("autorun_app_run_interval",
					dataSource.getString("app_run_interval"));
			PreferenceHelper.putString("autorun_app_upgrade_notify_enable",
					dataSource.getString("app_upgrade_notify_enable"));
			PreferenceHelper.putString("autorun_app_upgrade_notify_format",
					dataSource.getString("app_upgrade_notify_format"));
		}
	}

	/**
	 * 取定时启动的结束时间
	 */
	private static int getRunEndHour() {
		// Same "start-end" parsing as getRunStartHour but takes the second part, so "9-21" gives
		// 21, otherwise -1.
		int result = -1;
		String time = PreferenceHelper.getString("autorun_app_run_time", "");
		if (!StringUtils.isEmpty(time) && time.contains("-")) {
			String[] timeArr = time.split("-");
			if (timeArr.length == 2) {
				result = Integer.parseInt(timeArr[1]);
			}
		}
		return result;
	}

}
