/*
 * Sets an empty FrameLayout as the content view and stores the application context for JNI. It
 * then initializes the ad SDK, passes it this Activity and the frame, and asks for the splash ad.
 */
package com.telmenia.util;

import android.app.Activity;
import android.os.Bundle;
import android.widget.FrameLayout;

/** The launcher Activity: the main layout, the ad SDKs, then the open-screen ad. */
public class MainActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout frame = new FrameLayout(this);
        setContentView(frame);
        JNI.gContext = getApplicationContext();
        ATAdUtil.initSDk(getApplication());
        ATAdUtil.init(this, frame);
        ATAdUtil.loadAndShowSplash();
    }
}
