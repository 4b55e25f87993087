/*
 * Fills toneView from a message. A non-empty string is shown as HTML pinyin in heitiTypeface. A
 * null or empty one shows a radical name, chosen by the static group index, in kaitiTypeface.
 */
package com.pelsania.hanzi;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Html;

import com.pelsania.hanzi.common.AppConfig;

final class Study67TypefaceHandler extends Handler
{
	public Study67TypefaceHandler(Study67 study, Looper looper)
	{
		super(looper);
		this.study = study;
	}
	
	@Override
	public final void handleMessage(Message message)
	{
		if (message.obj == null || "".equals(message.obj))
		{
			String radical = "";
			// Ten group indices have their own radical name. For example, group 23 shows 三点水,
			// while any other index shows the generic 偏旁.
			switch (Study67.groupIndex)
			{
			case 2:
				radical = "反犬旁";
				break;
			case 6:
				radical = "言字旁";
				break;
			case 15:
				radical = "提手旁";
				break;
			case 23:
				radical = "三点水";
				break;
			case 26:
				radical = "两点水";
				break;
			case 35:
				radical = "金字旁";
				break;
			case 41:
				radical = "食字旁";
				break;
			case 45:
				radical = "走之旁";
				break;
			case 46:
				radical = "利刀旁";
				break;
			case 48:
				radical = "草字头";
				break;
			default:
				radical = "偏旁";
				break;
			}
			
			study.toneView.setText(radical);
			study.toneView.setTypeface(AppConfig.kaitiTypeface);
		}
		else
		{
			// Any non-empty obj must be a String here, or this cast throws.
			String pinyin = (String) message.obj;
			study.toneView.setText(Html.fromHtml(pinyin));
			study.toneView.setTypeface(AppConfig.heitiTypeface);
		}
	}
	
	private final Study67 study;
}
