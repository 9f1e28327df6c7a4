/*
 * Shows an ad image full screen in a dialog. onCreate sets up the layout, makes the text view
 * close the dialog, and records an analytics event. show then loads the URL passed to the
 * constructor into the image view through Glide, with a cross-fade.
 */
package com.jalterel.live.ui.ad;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.jalterel.live.control.view.ZuiImageView;
import com.jalterel.live.ui.base.BaseDialog;
import com.jalterel.live.util.Analytics;
import com.pp.elephant.live.R;

public class AdDialog extends BaseDialog {

    ZuiImageView adImage;
    String imageUrl;

    public AdDialog(Context context, String imageUrl) {
        super(context);
        this.imageUrl = imageUrl;
    }

    public AdDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The content is set before super.onCreate, which then stretches the window to fill the
        // screen.
        setContentView(R.layout.dialog_ad);
        super.onCreate(savedInstanceState);
        adImage = (ZuiImageView) findViewById(R.id.dialog_ad_iv);
        findViewById(R.id.dialog_ad_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        Analytics.onEvent(getContext(), "ad_1");
    }

    @Override
    public void show() {
        super.show();
        // The load runs after super.show because the first show runs onCreate, which assigns
        // adImage. Each later show starts a new load.
        Glide.with(getContext()).load(imageUrl).transition(DrawableTransitionOptions.withCrossFade()).into(adImage);
    }
}
