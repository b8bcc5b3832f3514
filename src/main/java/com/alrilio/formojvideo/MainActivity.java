package com.alrilio.formojvideo;

import android.app.Activity;
import android.os.Bundle;

import com.alrilio.formojvideo.resources.AppResources;

/**
 * The launcher activity. Shows the sdp example screen, whose layout id comes from
 * AppResources.ExampleDimens.
 */
public final class MainActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(AppResources.ExampleDimens.sdp_example);
    }
}
