// Stand-in for Umeng feedback, which is not served: sync() has no replies to fetch, and
// startFeedbackActivity() opens a plain feedback screen whose text goes nowhere.
package com.umeng.fb;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

public class FeedbackAgent {
    private final Context context;

    public FeedbackAgent(Context context) {
        this.context = context;
    }

    public void sync() {
    }

    public void startFeedbackActivity() {
        context.startActivity(new Intent(context, FeedbackActivity.class));
    }

    public static class FeedbackActivity extends Activity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setTitle("意见反馈");
            EditText text = new EditText(this);
            text.setHint("请输入您的意见");
            setContentView(text);
        }
    }
}
