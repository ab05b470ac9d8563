/*
 * Binds an array of collected news Json items to list rows, each showing an image, a title and an
 * elapsed-time label. An edit flag set through setState shows or hides a delete icon on every row.
 * Tapping that icon removes the item through Db, rebuilds the array without that row, calls the
 * host activity's IRefreshText, and redraws the list. Tapping a row opens ContentActivity with the
 * item's url and its full Json. The host Activity must implement IRefreshText, or the delete tap
 * fails on a cast.
 */
package com.cy.hahanews.adpater;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.androidquery.AQuery;
import com.cy.hahanews.ContentActivity;
import com.cy.hahanews.common.Db;
import com.cy.hahanews.common.ImageLoader;
import com.cy.hahanews.common.Json;
import com.cy.hahanews.common.St;
import com.cy.hahanews.common.WebClient;
import com.jx.hehequwen.R;

import java.util.ArrayList;
import java.util.Date;

public class NewsCollectListAdapter extends BaseAdapter {
    public String url;
    public Activity context;
    private Json[] data;
    private LayoutInflater inflater;
    /**
     * refreshText is only stored and returned for callers; isClick decides whether rows show the
     * delete icon.
     */
    private boolean refreshText, isClick;

    public NewsCollectListAdapter(Activity context, Json[] data) {
        super();
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.data = data;
    }

    @Override
    public int getCount() {
        return data == null ? 0 : data.length;
    }

    @Override
    public Object getItem(int index) {
        return data[index];
    }

    @Override
    public long getItemId(int index) {
        // The row id is the item's numeric newsid, not its position.
        return data[index].getInt("newsid");
    }

    public void setNewData(Json[] data) {
        this.data = data;
    }

    public void setState(boolean isClick) {
        // Only records the flag; the icons change the next time rows are bound, so callers need
        // notifyDataSetChanged.
        this.isClick = isClick;
        Log.i("isClick", isClick + "");
    }

    public void setRefresh(boolean fresh) {
        this.refreshText = fresh;
    }

    public boolean getRefresh() {
        return this.refreshText;
    }

    @Override
    public View getView(final int index, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.xlistview_item, null);
            convertView.setTag(index);
        }
        // The item is looked up again on every call, so a recycled row always shows data for the
        // current index.
        final Json item = data[index];
        AQuery aq = new AQuery(convertView);
        // The Json is stored as the row's tag, so the click handler reads it from the clicked
        // view.
        aq.id(R.id.main_layout).tag(item);
        // 删除按钮
        AQuery img_el = aq.id(R.id.delete).visibility(isClick ? View.VISIBLE : View.INVISIBLE);
        img_el.clicked(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // 删除对应的id
                String newsid = item.getString("newsid");
                Db.deleteFromCollect(newsid);
                // Example: with three items and index 1 tapped, the list keeps items 0 and 2 and
                // becomes a two-element array; remove(int) drops by position.
                if (data != null && data.length > 0) {
                    ArrayList<Json> list = new ArrayList<Json>();
                    for (int i = 0; i < data.length; i++) {
                        list.add(data[i]);
                    }
                    list.remove(index);
                    data = list.toArray(new Json[data.length - 1]);
                    setNewData(data);
                }
                ((IRefreshText) context).RefreshText();
                notifyDataSetChanged();
            }
        });
        aq.id(R.id.main_layout).clicked(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Json item = (Json) v.getTag();
                Intent intent = new Intent(context, ContentActivity.class);
                intent.putExtra("url", item.getString("url"));
                intent.putExtra("json", item.toString());
                context.startActivity(intent);
                context.overridePendingTransition(R.anim.slide_in_right,
                        R.anim.slide_out_left);
            }
        });
        // A result of -1 means no connection; offline rows show the default picture instead of
        // loading one.
        if (WebClient.getAPNType(context) != -1) { // 判断网络是否连接
            ImageLoader.image(aq.id(R.id.news_image).getImageView(), item.getString("image"));
        } else {
            aq.id(R.id.news_image).image(R.drawable.defaultpic);
        }
        aq.id(R.id.news_content).text(item.getString("title"));
        // addtime is parsed to a Date and then turned into a relative label by tranTime.
        aq.id(R.id.news_time).text(tranTime(St.getDate(item.getString("addtime"))));
        return convertView;
    }

    /**
     * Buckets the elapsed milliseconds since the date. Under 60 s gives "just now"; under an hour
     * gives whole minutes (150 s gives 2 plus the minute-ago string); under a day gives whole
     * hours. Under three days gives yesterday when the day count is 1 (30 h) and
     * day-before-yesterday when it is 2 (50 h). Anything older shows yyyy-MM-dd. A future date
     * gives a negative difference and so "just now".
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

    /**
     * Implemented by the host activity so a deletion can update text outside the list.
     */
    public interface IRefreshText {
        void RefreshText();
    }
}
