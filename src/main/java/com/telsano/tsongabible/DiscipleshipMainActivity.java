/*
 * Shows one discipleship topic: reads the int extra number, defaulting to 1, loads that entry's
 * definition and title through the shared DbManager, and shows them in scrollable text with an ad
 * banner.
 */
package com.telsano.tsongabible;

import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.appodeal.ads.Appodeal;

public class DiscipleshipMainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_discipleship_main);

        TextView tvText = findViewById(R.id.tvText);
        TextView tvTitle = findViewById(R.id.tvTitle);
        int topicId = getIntent().getIntExtra("number",1);
        // Builds a manager only when MainActivity has none, so databases are not reopened.
        if (MainActivity.dbManager == null)
            MainActivity.dbManager = new DbManager(this, "", null, 1);
        // "definition%%%topic" splits into index 0, the body, and index 1, the title.
        String[] topicAndDefinition = MainActivity.dbManager.getDiscipleshipDefinition(topicId).split("%%%");
        String topicDefinition = topicAndDefinition[0];
        String topicName = topicAndDefinition[1];
        tvText.setMovementMethod(new ScrollingMovementMethod());
        tvText.setText(topicDefinition);
        tvTitle.setText(topicName);
        Appodeal.setBannerViewId(R.id.appodealBannerView);
        Appodeal.show(this, Appodeal.BANNER_VIEW);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

    }


    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return super.onSupportNavigateUp();
    }
}
