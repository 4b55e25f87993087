/*
 * Looks up the current character's pinyin from the database on a worker thread and sends it to
 * pinyinHandler as message.obj. A failed lookup is logged and sends no message.
 */
package com.pelsania.hanzi;

import android.os.Message;

import com.pelsania.hanzi.db.HanziDatabase;

final class Study67TextLoadThread extends Thread
{
	Study67TextLoadThread(Study67 study)
	{
		super();
		this.study = study;
	}
	
	@Override
	public final void run()
	{
		try
		{
			String pinyin = HanziDatabase.queryPinyin(Study67.characters[Study67.groupIndex][Study67.itemIndex]);
			Message message = Message.obtain();
			message.obj = pinyin;
			study.pinyinHandler.sendMessage(message);
		} 
		catch (Exception error)
		{
			error.printStackTrace();
		}
	}
	
	final Study67 study;
}
