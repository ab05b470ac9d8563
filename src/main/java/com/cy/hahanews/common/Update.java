/*
 * Checks a server for a newer build of the running app and, when one is offered, downloads and
 * starts installing its APK. checkUpdate builds a query from the package name, version name and
 * stored language, and sends it through WebClient.ajax. A reply with a non-empty "url" opens a
 * confirm dialog whose yes button calls downLoadApk. That method streams the file through
 * getFileFromServer on a background thread, then calls installApk, which finishes the activities
 * and opens the package installer. The fields _downUrl and _showNotNewest carry state from
 * checkUpdate into these later callbacks.
 */
package com.cy.hahanews.common;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Environment;
import android.preference.PreferenceManager;

import com.jx.hehequwen.R;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class Update {

	/**
	 * Must be an Activity, because installApk casts it to one.
	 */
	private Context _context;
	private Activity _parent;
	private String _pkName;
	private String _versionName;
	private String _downUrl;
	private ProgressDialog loading;
	public final String LANGUAGE_DEFAULT="zh-cn";
	public final String Store = "";

	/**
	 * If the package lookup throws, the exception is swallowed and _versionName stays null, which
	 * string concatenation in checkUpdate writes as the text null.
	 */
	public Update(Context context, Activity parent) {
		_context = context;
		_parent = parent;
		try {
			_pkName = context.getPackageName();
			_versionName = context.getPackageManager().getPackageInfo(_pkName, 0).versionName;
		} catch (Exception e) {
		}
	}

	/**
	 * Set on each check, so the callbacks know whether to report "already newest" and errors; a
	 * false check stays silent unless an update exists.
	 */
	private boolean _showNotNewest;

	public void checkUpdate() {
		checkUpdate(true);
	}

	public void checkUpdate(boolean showNotNewest) {
		_showNotNewest = showNotNewest;
		loading = new ProgressDialog(_context);
		loading.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		// The spinner is shown only for a visible check; silent checks give no feedback while
		// waiting.
		if (showNotNewest) {
			loading.setMessage(_context.getText(R.string.update_dialog_newest_check));
			loading.show();
		}
		// 向服务器查询是否有新版本
		SharedPreferences sp=PreferenceManager.getDefaultSharedPreferences(_context);
		// The language comes from the default shared preferences and falls back to
		// LANGUAGE_DEFAULT when none is stored.
		String nowLanguage = sp.getString("language",LANGUAGE_DEFAULT);
		String url = "http://news.example/Update/Update.aspx?package=" + _pkName
				+ "&version=" + _versionName +"&language="+nowLanguage+"&store=" + Store;
		WebClient.ajax(url, new ICallBack() {

			@Override
			public void result(Json json) {
				loading.dismiss();
				_downUrl = json.getString("url");
				// A non-empty url means the server offers an update; an empty one means the
				// current version is the newest.
				if (_downUrl.length() > 0) {
					new AlertDialog.Builder(_context)
							.setTitle(_context.getString(R.string.update_dialog_title))
							.setMessage(json.getString("message"))
							.setPositiveButton(_context.getString(R.string.update_dialog_yes),
									new DialogInterface.OnClickListener() {

										@Override
										public void onClick(DialogInterface dialog,
												int which) {
											downLoadApk();
										}
									})
							.setNegativeButton(_context.getString(R.string.update_dialog_no),
									new DialogInterface.OnClickListener() {

										@Override
										public void onClick(DialogInterface dialog,
												int which) {
										}
									}).show();
				} else if (_showNotNewest) {
					new AlertDialog.Builder(_context).setTitle(_context.getString(R.string.update_dialog_newest_title))
							.setMessage(_context.getString(R.string.update_dialog_newest_message))
							.setPositiveButton(_context.getString(R.string.update_dialog_newest_ok), null).show();
				}
			}
		}, new ICallBack() {
			@Override
			public void result(Json json) {
				// Network failures are reported only for visible checks.
				if (_showNotNewest) {
					new AlertDialog.Builder(_context).setTitle(_context.getString(R.string.update_dialog_newest_title))
							.setMessage(_context.getString(R.string.update_dialog_newest_error))
							.setPositiveButton(_context.getString(R.string.update_dialog_newest_ok), null).show();
					loading.dismiss();
				}
			}
		});
	}

	/**
	 * Returns null when external storage is not mounted. Otherwise it writes the whole response to
	 * updata.apk in the external storage root, replacing any earlier file.
	 */
	public File getFileFromServer(String path, ProgressDialog pd)
			throws Exception {
		// 外部存储可用时才下载
		if (Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED)) {
			URL url = new URL(path);
			HttpURLConnection conn = (HttpURLConnection) url.openConnection();
			conn.setConnectTimeout(5 * 1000);
			// The progress maximum is the reported Content-Length, which HttpURLConnection gives
			// as -1 when the length is unknown.
			pd.setMax(conn.getContentLength());
			InputStream is = conn.getInputStream();
			File file = new File(Environment.getExternalStorageDirectory(),
					"updata.apk");
			FileOutputStream fos = new FileOutputStream(file);
			BufferedInputStream bis = new BufferedInputStream(is);
			byte[] buffer = new byte[1024];
			int len;
			int total = 0;
			try {
				while ((len = bis.read(buffer)) != -1) {
					fos.write(buffer, 0, len);
					// Progress counts the bytes written so far, so after three full 1024-byte
					// reads it stands at 3072.
					total += len;
					pd.setProgress(total);
				}
			} finally {
				fos.close();
				bis.close();
				is.close();
				conn.disconnect();
			}
			return file;
		} else {
			return null;
		}
	}

	protected void downLoadApk() {
		final ProgressDialog pd = new ProgressDialog(_context);
		pd.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
		pd.setMessage("\u6b63\u5728\u4e0b\u8f7d\u66f4\u65b0");
		// The dialog cannot be cancelled, so it stays up until the thread's finally dismisses it,
		// whether the download succeeds or fails.
		pd.setCancelable(false);
		pd.show();
		new Thread() {
			@Override
			public void run() {
				try {
					File file = getFileFromServer(_downUrl, pd);
					// Waits 3000 ms after the download before handing the file to the installer.
					sleep(3000);
					installApk(file);
				} catch (Exception e) {
					e.printStackTrace();
				} finally {
					pd.dismiss();
				}
			}
		}.start();
	}

	// 安装下载好的APK
	protected void installApk(File file) {
		// ACTION_VIEW with the package-archive MIME type hands the file to the system installer.
		Intent intent = new Intent();
		intent.setAction(Intent.ACTION_VIEW);
		intent.setDataAndType(Uri.fromFile(file),
				"application/vnd.android.package-archive");
		((Activity)_context).finish();
		
		// With a parent, the installer is started from the parent; otherwise it is started from
		// _context, which was already finished above.
		if(_parent!=null){
			_parent.finish();
			_parent.startActivity(intent);
		}
		else
			((Activity)_context).startActivity(intent);
	}
}
