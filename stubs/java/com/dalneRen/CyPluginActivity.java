// Stand-in for the app-wall plug-in, which is not served: a plain page titled by its "title"
// extra.
package com.dalneRen;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

public class CyPluginActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String title = getIntent().getStringExtra("title");
        setTitle(title);
        TextView text = new TextView(this);
        text.setText(title);
        setContentView(text);
    }
}
