/*
 * Binds the main news feed to list rows. The constructor removes duplicates through
 * BaseTools.array_unique. Each row shows an image and the title with &nbsp; turned into spaces.
 * Titles already marked read in Db use a muted colour. When the host activity's TimeModeAP reports
 * disguise mode, the time field shows a fixed background instead of a relative time. Tapping a row
 * clears MainActivity.check_mask and opens ContentActivity with the url, the full Json and back=1.
 * It then redraws the list one second later and records a click event through St.onEvent. The host
 * Activity must implement TimeModeAP.
 */
package com.cy.hahanews.adpater;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.androidquery.AQuery;
import com.cy.hahanews.ContentActivity;
import com.cy.hahanews.MainActivity;
import com.cy.hahanews.common.Db;
import com.cy.hahanews.common.ImageLoader;
import com.cy.hahanews.common.Json;
import com.cy.hahanews.common.St;
import com.cy.hahanews.common.WebClient;
import com.cy.hahanews.tool.BaseTools;
import com.jx.hehequwen.R;

import java.util.ArrayList;
import java.util.Date;

public class NewsListAdapter extends BaseAdapter {
    public String url;
    private Activity context;
    private Json[] data;
    private LayoutInflater inflater;
    /**
     * Replaced on every getView call, so it only ever refers to the most recently bound row.
     */
    private AQuery aq;

    public NewsListAdapter(Activity context, Json[] data) {
        super();
        this.context = context;
        // Duplicates are removed only here; arrays passed to setNewData are stored as given.
        this.data = BaseTools.array_unique(data);
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return data == null ? 0 : data.length;
    }

    @Override
    public Object getItem(int i) {
        return data[i];
    }

    @Override
    public long getItemId(int i) {
        // A negative position returns -1 instead of indexing the array.
        return i >= 0 ? data[i].getInt("newsid") : -1;
    }

    public void setNewData(Json[] data) {
        // Does not redraw; callers must call notifyDataSetChanged afterwards.
        this.data = data;
    }

    @Override
    public View getView(final int index, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.xlistview_item, null);
            convertView.setTag(index);
        }
        final Json item = data[index];

        aq = new AQuery(convertView);

        // 字体颜色判断
        if (Db.findFromRead(item.getString("newsid"))) {
            aq.id(R.id.news_content).textColor(
                    context.getResources().getColor(R.color.news_content_read));
        } else {
            aq.id(R.id.news_content).textColor(
                    context.getResources().getColor(R.color.news_content));
        }

        aq.id(R.id.main_layout).tag(item);
        aq.id(R.id.main_layout).clicked(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The static flag on MainActivity is cleared before the content screen opens.
                MainActivity.check_mask = false;
                Json item = (Json) v.getTag();
                Intent intent = new Intent(context, ContentActivity.class);
                intent.putExtra("url", item.getString("url"));
                intent.putExtra("json", item.toString());
                // Unlike the collect adapter, this path adds a back extra of 1 to the intent.
                intent.putExtra("back", 1);
                context.startActivity(intent);
                context.overridePendingTransition(R.anim.slide_in_right,
                        R.anim.slide_out_left);
                // Rebinding after 1000 ms lets rows pick up any read state stored in Db while the
                // content screen opens.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        notifyDataSetChanged();
                    }
                }, 1000);
                // The title's &nbsp; is replaced with a space for the event, just as for the
                // displayed text.
                St.onEvent(context, "点击新闻", item.getString("title").replace("&nbsp;", " "), item.getString("url"));
            }
        });
        // When online, the default picture is set first so a recycled row does not keep its
        // previous image while the new one loads.
        if (WebClient.getAPNType(context) != -1) { // 判断网络是否连接
            // 默认图片
            aq.id(R.id.news_image).image(R.drawable.defaultpic);
            // 加载图片
            ImageLoader.image(aq.id(R.id.news_image).getImageView(), item.getString("image"));
        } else
            // 默认图片
            aq.id(R.id.news_image).image(R.drawable.defaultpic);
        aq.id(R.id.news_content).text(item.getString("title").replace("&nbsp;", " "));
        // 伪时间模式
        if (((TimeModeAP) context).getTimeModeAP())
            aq.id(R.id.news_time).background(R.drawable.item_time_travel);
        else
            aq.id(R.id.news_time).text(tranTime(St.getDate(item.getString("addtime"))));

        ArrayList<Json> list = new ArrayList<Json>();
        for (int i = 0; i < data.length; i++) {
            list.add(data[i]);
        }

        data = list.toArray(new Json[data.length]);
        setNewData(data);

        return convertView;
    }

    /**
     * Same buckets as the collect adapter: 7200 s elapsed gives 2 plus the hour and ago strings,
     * and four days gives a yyyy-MM-dd date.
     */
    private String tranTime(Date date) {
        long d = new Date().getTime() - date.getTime();
        String time = "";
        if (d / 1000 < 60) {
            time = context.getResources().getString(R.string.time_just);
        } else if (d / 1000 < 3600) {
            time = (d / 1000) / 60
                    + context.getResources().getString(R.string.time_minute_ago);
        } else if (d / 1000 < 24 * 3600) {
            int hour = (int) (d / 1000) / 3600;
            time = hour
                    + context.getResources().getString(R.string.time_hour)
                    + context.getResources().getString(R.string.time_ago);
        } else if (d / 1000 < 24 * 3600 * 3) {
            int day = (int) (d / 1000) / (24 * 3600);
            time = day == 1 ? context.getResources().getString(
                    R.string.time_yesterday) : context.getResources().getString(
                    R.string.time_day_before_yesterday);
        } else {
            time = St.getDateString(date, "yyyy-MM-dd");
        }
        return time;
    }

    // 是否为伪装模式
    public interface TimeModeAP {
        boolean getTimeModeAP();
    }
}
