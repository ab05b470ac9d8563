/*
 * Downloads over HttpURLConnection, either into a string or into a file under /sdcard/cyring/.
 * getHttpInputString validates the URL and method, checks for an active network and opens the
 * connection, and it accepts only status 200. loadData and loadDataToLocal pass the stream to
 * inputStreamToOutpuStream, which copies and closes it. load runs loadDataToLocal on a background
 * AsyncTask and hands the resulting Bundle to UiCallBack on the UI thread.
 */
package com.cy.hahanews.common;

import android.accounts.NetworkErrorException;
import android.annotation.SuppressLint;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;

import org.apache.http.HttpException;

public class DownLoadHelper {

	
	/**
	 * Bundle keys used by load and by the callback. path must be an http URL and ringname is the
	 * target file name.
	 */
	public final String PATH_KEY="path"; 
	public final String LOAD_IS_OK_KEY="isok"; 
	public final String RINGNAME_KEY="ringname"; 
	public static final String REQUEST_METHOD_POST="POST";
	public static final String REQUEST_METHOD_GET="GET";
	public static final int  TIMEOUT_CODE=504;
	public static final int  SUCCEED_CODE=200;// 成功
	public static final String RING_PATH = "/cyring/";
	public static final String FILE_NAME="cyring";
	private UiCallBack uiCallBack;
	private Context context;
	
	public interface UiCallBack{
		/**
		 * 回掉方法参数如下 ： 下载路径path、是否下载成功isok、下载文件名ringname
		 * @param b
		 */
		public void  doInUi(Bundle b);
	}
	
	public DownLoadHelper(Context context,UiCallBack uiCallBack){
		this.uiCallBack=uiCallBack;
		this.context=context;
	}
	public void load(Bundle bundle){
		asyncTask.execute(bundle);
	}
	/**
	 * One task per helper. Since an AsyncTask can execute only once, a second load call on the
	 * same instance throws IllegalStateException.
	 */
	private AsyncTask<Bundle, Integer, Bundle> asyncTask=new AsyncTask<Bundle, Integer, Bundle>() {

		@Override
		protected Bundle doInBackground(Bundle... params) {
			Bundle data=params[0];
			// A null request yields an empty Bundle, so the callback sees no isok flag.
			if(data==null){
				data=new Bundle();
			}else{
				String ringName=data.getString(RINGNAME_KEY);
				String path=data.getString(PATH_KEY);
				try {
					// Downloads with POST, the default method of this overload.
					boolean succeed=loadDataToLocal(context, path, ringName);
					if(succeed){
						data.putBoolean(LOAD_IS_OK_KEY, true);
					}else{
						data.putString(RINGNAME_KEY, ringName);
						data.putBoolean(LOAD_IS_OK_KEY, false);
					}
				} catch (NetworkErrorException e) {
					e.printStackTrace();
				} catch (FileNotFoundException e) {
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
				} catch (HttpException e) {
					e.printStackTrace();
				}
			}
			return data;
		}
		
		@Override
		protected void onPostExecute(Bundle result) {
			// Runs on the UI thread after doInBackground returns.
			uiCallBack.doInUi(result);
			super.onPostExecute(result);
		}
		
	};
	
	
	
	public String loadData(Context context,String path) throws NetworkErrorException, IOException, HttpException{
		return loadData(context,path,REQUEST_METHOD_POST);
	}
	public String loadData(Context context,String path,String method) throws IOException, NetworkErrorException, HttpException{
		InputStream is=getHttpInputString(context, path, method);
		if(is==null){
			throw new IOException("输入流为空");
		}
		ByteArrayOutputStream os=new ByteArrayOutputStream();
		inputStreamToOutpuStream(is, os);
		// The whole body is kept in memory and decoded as UTF-8.
		return os.toString("UTF-8");
	}
	public boolean loadDataToLocal(Context context,String path,String ringName) throws NetworkErrorException, IOException, HttpException, FileNotFoundException{
		return loadDataToLocal(context,path,REQUEST_METHOD_POST,ringName);
	}
	public boolean loadDataToLocal(Context context,String path,String method,String ringName) throws NetworkErrorException, IOException, HttpException, FileNotFoundException{
		InputStream is=getHttpInputString(context, path, method);
		if(is==null){
			throw new IOException("输入流为空");
		}
		// The connection is already open here, so the stream is closed before throwing.
		if(ringName==null||ringName.length()==0){
			is.close();
			throw new FileNotFoundException("铃声名为空");
		}
		// For example, ringName "a.mp3" gives the file /sdcard/cyring/a.mp3, which is created or
		// overwritten.
		File f=new File(getCachePath(ringName));
		OutputStream os;
		try {
			os=new FileOutputStream(f);
		} catch (FileNotFoundException e) {
			is.close();
			throw e;
		}
		BufferedOutputStream bos=new BufferedOutputStream(os);
		return inputStreamToOutpuStream(is, bos);
	}
	/**
	 * Copies in 1024-byte chunks and closes both streams in finally either way. Returns true only
	 * when the end of input was reached and flushed, and false for a null stream.
	 */
	public boolean inputStreamToOutpuStream(InputStream is,OutputStream os){
		byte[] buffer=new byte[1024];
		int len=0;
		if(is!=null&&os!=null){
			try {
				while((len=is.read(buffer))!=-1){
					os.write(buffer, 0, len);
				}
				os.flush();
				return true;
			} catch (IOException e) {
				e.printStackTrace();
			}finally{
			
				try {
					is.close();
					os.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return false;
	}
	// 若服务器504 连接服务器超时
	public InputStream getHttpInputString(Context context,String path,String method) throws IOException, NetworkErrorException, HttpException{
		// The "http" prefix also lets https URLs through.
		if(path==null||!path.startsWith("http")){
			throw new IOException("连接地址为空或不是http请求");
		}
		// Only the exact upper-case strings "POST" and "GET" are accepted.
		if(method==null||(!method.equals(REQUEST_METHOD_POST)&&!method.equals(REQUEST_METHOD_GET))){
			throw new IOException("请求方式不对");
		}
		ConnectivityManager  connectivityManager=(ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo networkInfo=connectivityManager.getActiveNetworkInfo();
		if(networkInfo==null){
			throw new NetworkErrorException("网络连接错误");
		}
		// 判断是否可用
		if(!networkInfo.isAvailable()){
			throw new NetworkErrorException("无网络连接");
		}
		URL url=new URL(path);
		HttpURLConnection conn=(HttpURLConnection) url.openConnection();
		// Output is enabled only for POST, and no request body is written.
		conn.setDoOutput(method.equals(REQUEST_METHOD_POST));// 允许写出。
		conn.setDoInput(true);// 允许写入。
		conn.setRequestMethod(method);
		conn.setUseCaches(false);// post 方式不能缓存
		conn.setInstanceFollowRedirects(true);
		conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
		// Waits at most 6000 ms to connect. No read timeout is set.
		conn.setConnectTimeout(6000);
		conn.connect();
		final int responseCode=conn.getResponseCode();
		// Any status other than 200 fails, including other 2xx codes. 504 becomes a
		// SocketTimeoutException, and everything else an HttpException with the server's message.
		if(responseCode!=SUCCEED_CODE){
			conn.disconnect();
			if(responseCode==TIMEOUT_CODE){
				throw new SocketTimeoutException("连接服务器超时");
			}else{
				throw new HttpException(conn.getResponseMessage());
			}
		}
		// The caller owns this stream and must close it.
		return conn.getInputStream();
	}

	/**
	 * 
	 * @param fileName 文件名
	 * @return 文件地址(完整路径)
	 */
	public String getCachePath(String fileName){
		return new StringBuilder(getCachePath()).append(fileName).toString();
	}
	
	/**
	 * 
	 * @return 没有文件产生的路径
	 */
	@SuppressLint("SdCardPath")
	public String getCachePath(){
		// Fixed path under /sdcard. The folder is created when missing, and the result of mkdirs
		// is not checked.
		String path="/sdcard";
		path=new StringBuilder(path).append(RING_PATH).toString();
		File f=new File(path);
		if(!f.exists()){
			f.mkdirs();
		}
		return path;
	}
}
