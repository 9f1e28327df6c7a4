/*
 * Exit confirmation dialog with continue and exit buttons over a background image. show focuses
 * the continue button, loads the URL stored through setImageUrl and records an analytics event. A
 * click on continue dismisses the dialog and a click on exit ends the process, each with its own
 * event. One focus listener restyles whichever button gains or loses focus.
 */
package com.jalterel.live.ui.exit;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.bumptech.glide.Glide;
import com.jalterel.live.control.view.ZuiImageView;
import com.jalterel.live.control.view.ZuiTextView;
import com.jalterel.live.ui.base.BaseDialog;
import com.jalterel.live.util.Analytics;
import com.pp.elephant.live.R;

public class ExitDialog extends BaseDialog implements View.OnClickListener, View.OnFocusChangeListener {

    private ZuiTextView continueButton;
    private ZuiTextView exitButton;
    private ZuiImageView backgroundImage;
    String imageUrl;

    public ExitDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.dialog_exit);
        super.onCreate(savedInstanceState);
        exitButton = (ZuiTextView) findViewById(R.id.dialog_exit_exit_ftv);
        continueButton = (ZuiTextView) findViewById(R.id.dialog_exit_continue_ftv);
        backgroundImage = (ZuiImageView) findViewById(R.id.dialog_exit_bg_fiv);
        continueButton.setOnClickListener(this);
        exitButton.setOnClickListener(this);
        continueButton.setOnFocusChangeListener(this);
        exitButton.setOnFocusChangeListener(this);
    }

    @Override
    public void show() {
        super.show();
        // The guard covers buttons that onCreate has not yet assigned. Focusing continue first
        // makes it the starting point for key navigation.
        if (continueButton != null) continueButton.requestFocus();
        // imageUrl is read on every show, so a setImageUrl call takes effect on the next show.
        Glide.with(getContext()).load(imageUrl).into(backgroundImage);
        Analytics.onEvent(getContext(), "tc_tc_tc");
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    @Override
    public void onClick(View v) {
        if (v == exitButton) {
            Analytics.onEvent(getContext(), "tc_tc_gb");
            // System.exit stops the whole process with status 0, so the event is issued before it
            // and no code after this line runs.
            System.exit(0);
        } else if (v == continueButton) {
            this.dismiss();
            Analytics.onEvent(getContext(), "tc_tc_ok");
        }
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Only ZuiTextView views get the swap: the focused text color with btn_foc, or the
        // unfocused one with btn_nor.
        if (v instanceof ZuiTextView) {
            ZuiTextView btn = (ZuiTextView) v;
            if (hasFocus) {
                btn.setTextColor(0xFF121212);
                btn.setBackgroundResource(R.drawable.btn_foc);
            } else {
                btn.setTextColor(0x99F2F2F2);
                btn.setBackgroundResource(R.drawable.btn_nor);
            }
        }
    }
}
