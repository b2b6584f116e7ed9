/*
 * Writes log lines prefixed with the class, method and line number of a stack frame chosen by
 * depth, at the requested Android log level.
 */
package com.talvero.ults;

import android.util.Log;

public class Logger {

	private static String buildLogMessage(String message, int depth) {
		// depth indexes the result of getStackTrace; log always passes 5, so adding or removing a
		// call between the caller and this method changes which frame is named.
		StringBuilder format = new StringBuilder(Thread.currentThread().getStackTrace()[depth].getClassName());
		format.append(".");
		format.append(Thread.currentThread().getStackTrace()[depth].getMethodName());
		format.append("():");
		format.append(Thread.currentThread().getStackTrace()[depth].getLineNumber());
		if (message != null && !"".equals(message)) {
			format.append("\n=> ");
			format.append(message);

		}
		return format.toString();
	}

	/**
	 * 
	 * @param logLevel - Log.DEBUG as default
	 */
	public static void log(int logLevel, String tag, String message) {
		if (!isLoggingEnabled()) {
			return;
		}

		if (tag == null) {
			tag = "Xcite";
		}

		switch (logLevel) {
		case Log.VERBOSE:
			Log.v(tag, buildLogMessage(message, 5));
			break;
		case Log.INFO:
			Log.i(tag, buildLogMessage(message, 5));
			break;
		case Log.WARN:
			Log.w(tag, buildLogMessage(message, 5));
			break;
		case Log.ERROR:
			Log.e(tag, buildLogMessage(message, 5));
			break;
		case Log.DEBUG:
		default:
			Log.d(tag, buildLogMessage(message, 5));
			break;
		}
	}

	public static void logMessage(String message) {
		// 0 matches none of the Log level constants, so the default case logs at debug level under
		// the default tag.
		log(0, null, message);
	}

	private static boolean isLoggingEnabled() {
		// logging is always enabled
		return true;
	}

}
