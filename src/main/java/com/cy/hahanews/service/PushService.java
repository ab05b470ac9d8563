/*
 * Runs two timed jobs in the background. In onCreate, a Handler message re-posts itself every 60
 * seconds and, whenever WebClient.getAPNType returns anything but -1, starts a
 * CrashHandler.PostErrorLogThread. onStartCommand starts one worker thread that calls checkNotice
 * about every 56 seconds until stopTimer clears isRunning. At 8:30, 12:00 and 18:30, checkNotice
 * asks BaseTools.findHotNews for hot news and notifies the first item Db.findFromRead reports as
 * unread. onDestroy starts the service again.
 */
package com.cy.hahanews.service;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;

import com.cy.hahanews.ContentActivity;
import com.cy.hahanews.common.CrashHandler;
import com.cy.hahanews.common.Db;
import com.cy.hahanews.common.ICallBack;
import com.cy.hahanews.common.Json;
import com.cy.hahanews.common.WebClient;
import com.cy.hahanews.tool.BaseTools;
import com.jx.hehequwen.R;

import java.util.Date;

public class PushService extends Service {
    public static Handler handler;
    private boolean isRunning;
    Thread mainThread;
    /**
     * Minute of the last check, -1 before the first. With a 56-second sleep, one clock minute can
     * be checked twice, and this guard keeps a push minute from firing twice.
     */
    private int lastTime = - 1 ;
    private Boolean pushTime;

    @Override
    public void onCreate() {
        super.onCreate();
        handler = new Handler() {
            public void handleMessage(Message msg) {
                if (msg.what == 0) {
                    int apnType = WebClient.getAPNType(PushService.this);
                    if (apnType != -1) {
                        CrashHandler.PostErrorLogThread postErrorLogThread = new CrashHandler.PostErrorLogThread(PushService.this);
                        postErrorLogThread.start();
                    }
                    // Re-posting the same message keeps the one-minute loop alive on the main
                    // thread's Looper.
                    handler.sendEmptyMessageDelayed(0, 1000 * 60);
                }
            }
        };
        handler.sendEmptyMessage(0);
    }

    public int onStartCommand(Intent intent, int flags, int startId) {
        startTimer();
        return super.onStartCommand(intent, flags, startId);
    }

    public void onDestroy() {
        Intent intent = new Intent(this, PushService.class);
        startService(intent);
        super.onDestroy();
    }

    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * 开启线程，定时检测推送
     */
    public void startTimer() {
        // Repeated onStartCommand calls reuse the thread already created.
        if (mainThread == null) {
            isRunning = true;
            mainThread = new Thread(new Runnable() {
                public void run() {
                    while (isRunning) {
                        checkNotice();
                        try {
                            // Sleeping less than a minute means no clock minute passes unchecked.
                            Thread.sleep(1000*56);
                        } catch (Exception e) {
                        }
                    }
                }
            });
            mainThread.start();
        }
    }

    // 检测是否推送
    private void checkNotice() {
        Date d = new Date();
        int m = d.getMinutes();
        if (lastTime != m){
            // The Date getters use the device's default time zone; pushTime is true only at 8:30,
            // 12:00 and 18:30.
            pushTime = (d.getHours() == 8 && m == 30) || (d.getHours() == 12 && m == 0) || (d.getHours() == 18 && m == 30);
            lastTime = m;
            if (pushTime) {
                BaseTools.findHotNews(new ICallBack() {
                    @Override
                    public void result(Json json) {
                        notice(json.getJSonArray("items"));
                    }
                });
            }
        }
    }

    // 通知提示
    private void notice(Json[] arr) {
        for (Json news : arr) {
            // Only the first unread item is notified, then the loop stops; if every item is read,
            // nothing is shown.
            if (!Db.findFromRead(news.getString("newsid"))) {
                BaseTools.sendNotification(getApplicationContext(), getResources().getString(R.string.app_name),
                        news.getString("title"), ContentActivity.class, news.getString("url"), news.toString());
                break;
            }
        }
    }

    public void stopTimer() {
        isRunning = false;
    }
}
