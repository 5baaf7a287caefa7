/*
 * Shows a fixed SGMalls screen whose download button gets a DownloadAppClickListener; the layout
 * and title text are set before the superclass onCreate runs.
 */
package com.elvelor.defind;

import android.os.Bundle;
import android.view.Window;
import android.widget.ImageButton;

public class ActivitySGMalls extends BaseActivity {
    /** Called when the activity is first created. */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.sgmalls);
        setTitleText("SGMalls");
        ((ImageButton) findViewById(R.id.btnDownload)).setOnClickListener(new DownloadAppClickListener(this));
        super.onCreate(savedInstanceState);
    }
}
