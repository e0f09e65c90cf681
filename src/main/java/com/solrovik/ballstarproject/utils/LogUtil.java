/*
 * Logs long text at error level in 2000-character chunks. For 4500 characters it logs under tag0
 * and tag1, then under the plain tag for the last 500. Text beyond 100 chunks is never logged.
 */
package com.solrovik.ballstarproject.utils;

import android.util.Log;

public class LogUtil {

	private static int LOG_MAXLENGTH = 2000;//打印最长的长度
	public static void e(String strTag, String strInfo) {
		int strLength = strInfo.length();
		int start = 0;
		int end = LOG_MAXLENGTH;
		for (int i = 0; i < 100; i++) {
			//剩下的文本还是大于限定长度
			if (strLength > end) {
				Log.e(strTag + i, strInfo.substring(start, end));
				start = end;//字符串的截取位置
				end = end + LOG_MAXLENGTH;//下一段的结束位置
			} else {
				Log.e(strTag, strInfo.substring(start, strLength));
				break;
			}
		}
	}
}
