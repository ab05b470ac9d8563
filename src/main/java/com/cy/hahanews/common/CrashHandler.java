package com.cy.hahanews.common;

import android.content.Context;

import java.io.OutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Date;

/**
 * Stores each uncaught exception as a cy_errorlog row (invalid 0: not yet sent), then hands it on
 * to the handler that was there before. PostErrorLogThread sends the unsent rows.
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {
	private static final String ERRORLOG_URL = "http://news-api.example/HeheNews/service/data.asmx/errorlog";
	private static CrashHandler instance = new CrashHandler();
	private Thread.UncaughtExceptionHandler previous;

	public static CrashHandler getInstance() {
		return instance;
	}

	/** CyApplication opens DbErrorLog right after this, before anything can crash. */
	public void init(Context context) {
		if (Thread.getDefaultUncaughtExceptionHandler() != this) {
			previous = Thread.getDefaultUncaughtExceptionHandler();
			Thread.setDefaultUncaughtExceptionHandler(this);
		}
	}

	@Override
	public void uncaughtException(Thread thread, Throwable ex) {
		StringWriter trace = new StringWriter();
		ex.printStackTrace(new PrintWriter(trace));
		DbErrorLog.execSQL("insert into cy_errorlog (errortype, error_content, error_time, invalid) values (?, ?, ?, '0')",
				new Object[] { ex.getClass().getName(), trace.toString(), St.getDateString(new Date()) });
		if (previous != null) {
			previous.uncaughtException(thread, ex);
		}
	}

	/** Posts the rows not yet sent and marks each one sent once the server takes it. */
	public static class PostErrorLogThread extends Thread {
		private Context context;

		public PostErrorLogThread(Context context) {
			this.context = context;
		}

		@Override
		public void run() {
			for (Json row : DbErrorLog.query("select * from cy_errorlog where invalid = '0'")) {
				try {
					String body = "errortype=" + URLEncoder.encode(row.getString("errortype"), "UTF-8")
							+ "&error_content=" + URLEncoder.encode(row.getString("error_content"), "UTF-8")
							+ "&error_time=" + URLEncoder.encode(row.getString("error_time"), "UTF-8")
							+ St.getPVM(context);
					HttpURLConnection conn = (HttpURLConnection) new URL(ERRORLOG_URL).openConnection();
					conn.setConnectTimeout(6000);
					conn.setDoOutput(true);
					conn.setRequestMethod("POST");
					conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
					OutputStream os = conn.getOutputStream();
					os.write(body.getBytes("UTF-8"));
					os.close();
					if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
						DbErrorLog.execSQL("update cy_errorlog set invalid = '1' where id = ?", new Object[] { row.getString("id") });
					}
					conn.disconnect();
				} catch (Exception e) {
					St.OutPutLog(e.toString());
				}
			}
		}
	}
}
