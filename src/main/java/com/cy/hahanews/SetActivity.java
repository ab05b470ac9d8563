/*
 * Shows the settings screen: a back header plus a three-row list for the app version, user
 * feedback and clearing the cache. initView builds one ListItemData per row, pairing a label, a
 * value text and an ICallBack. It hands them to ListClickItem together with the list view. The
 * feedback row opens the feedback agent's screen. The cache row runs clearCahe, which empties the
 * WebView cache and the internal and external cache folders, then stores a font size of 100 under
 * the "config" preferences.
 */
package com.cy.hahanews;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.cy.hahanews.common.ICallBack;
import com.cy.hahanews.common.Json;
import com.cy.hahanews.logic.ListClickItem;
import com.cy.hahanews.logic.ListItemData;
import com.jx.hehequwen.R;
import com.umeng.fb.FeedbackAgent;

import java.io.File;

public class SetActivity extends Activity {
    private ListView setList;
    /**
     * Created in initView before the rows are built, because the feedback row's callback reads it.
     */
    private FeedbackAgent agent;
    private Context mContext;
    private RelativeLayout rl_set_back;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set);
        mContext = this;
        initTile();
        initView();
    }

    private void initTile() {
        rl_set_back = (RelativeLayout) findViewById(R.id.rl_set_back);
        rl_set_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SetActivity.this.finish();
                // Called after finish so the side_in/side_out pair animates this closing
                // transition instead of the default one.
                SetActivity.this.overridePendingTransition(R.anim.side_in,
                        R.anim.side_out);
            }
        });
    }

    private void initView() {
        this.agent = new FeedbackAgent(this);
        // Syncs feedback each time the settings screen is created, not only when the feedback row
        // is tapped.
        agent.sync();
        setList = (ListView) findViewById(R.id.set_list1);
        ListItemData[] listItemDatas = {
                new ListItemData(getString(R.string.setpage_version), getVersion(), new ICallBack() {
                    @Override
                    public void result(Json json) {
                    }
                }),
                new ListItemData(getString(R.string.setpage_fb), "",
                        new ICallBack() {
                            @Override
                            public void result(Json json) {
                                agent.startFeedbackActivity();
                            }
                        }),
                new ListItemData(getString(R.string.setpage_clearcahe), "",
                        new ICallBack() {
                            @Override
                            public void result(Json json) {
                                clearCahe();
                            }
                        })};
        new ListClickItem(this, setList, listItemDatas);
    }

    // 清除数据信息
    public void clearCahe() {
        // WebView's disk cache is shared by the whole app, so a temporary instance is enough to
        // clear it; passing true also removes the cached files on disk.
        WebView webView = new WebView(mContext);
        webView.clearCache(true);
        webView.clearHistory();

        // 应用包下清理
        deleteFile(mContext.getCacheDir());
        // 外部存储器
        if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
            // Only read when external storage is mounted; getExternalCacheDir may still return
            // null, which deleteFile ignores.
            deleteFile(mContext.getExternalCacheDir());
        }
        // 字体大小 100
        getSharedPreferences("config", MODE_PRIVATE).edit()
                .putInt("fontsize", 100).commit();
        // Reports success unconditionally, since deleteFile gives no result back.
        Toast.makeText(getApplicationContext(),
                R.string.setpage_clearcahe_success, Toast.LENGTH_SHORT).show();
    }

    // 递归删除目录下面的缓存
    public static void deleteFile(File file) {
        // A null or missing path returns quietly, so callers can pass unchecked directory results.
        if (file == null || !file.exists()) {
            return;
        }
        // Only files are removed; folders are walked but left in place, so for cache/a/b.txt the
        // file b.txt goes and the empty folder a stays. The result of delete is ignored, so a file
        // that cannot be removed is skipped silently.
        if (file.isFile()) {
            file.delete();
        } else if (file.isDirectory()) {
            File[] cacheArray = file.listFiles();
            // listFiles gives null when the folder cannot be read; that case and an empty folder
            // both end the walk here.
            if (cacheArray == null || cacheArray.length == 0) {
                return;
            }
            for (int i = 0; i < cacheArray.length; i++) {
                deleteFile(cacheArray[i]);
            }
        }
    }

    /**
     * 获取版本号
     */
    private String getVersion() {
        PackageManager pm = this.getPackageManager();
        String version;
        try {
            // Flag 0 asks only for basic package data, which includes versionName.
            PackageInfo packageInfo = pm.getPackageInfo(this.getPackageName(), 0);
            version = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            version = getString(R.string.setup_name_version_value);
        }
        // The version string resource is appended in both paths, so the result always ends with
        // it.
        return version + getString(R.string.setup_name_version_value);
    }

    public interface ClearWebviewCache {
        // 清理缓存
        void clearWebviewCache();
    }
}
