/*
 * Channel player screen: it picks a starting channel (from the launching intent or from the
 * presenter), asks the video view to load that channel's playback lines, and maps remote-control
 * keys and two on-screen click areas to the channel list dialog, the menu dialog and line
 * switching. The video view reports back through the HqVideoViewListener and OnChannelListener
 * callbacks, which drive the loading spinner, the status text and the channel banner.
 * currentChannel, currentLine, totalLines and statusText are shared state read and written by the
 * key handler, the dialog callbacks and the player callbacks. onCreate starts bus subscriptions, a
 * network speed monitor feeding the Handler, an update check and the start-configuration load.
 */
package com.jalterel.live.ui.main;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import com.airbnb.lottie.LottieAnimationView;
import com.jalterel.api.response.ChannelListResponse;
import com.jalterel.api.response.ColumnsResponse;
import com.jalterel.api.response.ProgramListResponse;
import com.jalterel.api.data.url.ApiUrls;
import com.jalterel.core.common.info.AppInfo;
import com.jalterel.event.PushMessageEvent;
import com.jalterel.live.application.LiveApplication;
import com.jalterel.live.application.scheduler.AppSchedulers;
import com.jalterel.live.control.view.ZuiMarqueeTextView;
import com.jalterel.live.control.view.ZuiTextView;
import com.jalterel.live.control.view.ZuiView;
import com.jalterel.live.ui.ad.AdDialog;
import com.jalterel.live.ui.base.BaseActivity;
import com.jalterel.live.ui.exit.ExitDialog;
import com.jalterel.live.ui.main.channel.ChannelDialog;
import com.jalterel.live.ui.main.dialog.MenuDialog;
import com.jalterel.live.ui.main.video.ZuiVideoView;
import com.jalterel.live.util.Analytics;
import com.jalterel.live.util.ChannelUtils;
import com.jalterel.live.util.FastClickUtil;
import com.jalterel.live.util.NetSpeedMonitor;
import com.jalterel.live.util.ProcessUtils;
import com.jalterel.live.network.UpdateEntityParser;
import com.jalterel.player.listener.HqVideoViewListener;
import com.jalterel.player.state.PlayerState;
import com.jalterel.support.bus.EventSubscription;
import com.jalterel.support.bus.RxBus;
import com.jalterel.support.bus.ServiceEvent;
import com.jalterel.support.crypto.StringHasher;
import com.jalterel.support.gonzalez.ScreenAdapter;
import com.jalterel.support.log.Logger;
import com.jalterel.support.rx.NoOpValueObserver;
import com.pp.elephant.live.R;
import com.umeng.analytics.MobclickAgent;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class MainActivity extends BaseActivity implements View.OnClickListener, HqVideoViewListener, MainContract.View2, ChannelDialog.ChannelDialogListener, MenuDialog.MenuListener, ZuiVideoView.OnChannelListener {
    private static final String TAG = "MainActView";

    /**
     * Set by buildComponent().inject(this) in onCreate, so it is null until that call returns.
     */
    @Inject
    MainPresenter presenter;

    /**
     * Click target that toggles the channel list dialog (see onClick).
     */
    ZuiView lv;

    /**
     * Click target that toggles the menu dialog, but only once a channel is set.
     */
    ZuiView rv;

    ZuiVideoView vv;

    LottieAnimationView loading;

    ZuiTextView loadingTv;

    View channelNameRl;

    ZuiMarqueeTextView channelTv;

    ZuiTextView rightTv;


    /**
     * Created lazily and then reused by the enter, up and down keys and by clicks on lv, so all of
     * them act on one dialog.
     */
    ChannelDialog channelListPopup;
    /**
     * Created lazily and reused by the menu key, clicks on rv and onMenuPressed; each of them
     * refreshes its play state before toggling it.
     */
    MenuDialog sourceListPopup;


    /**
     * Null until a channel comes from the intent, the presenter or the channel dialog; the toast,
     * menu and line-switch paths check it first.
     */
    ChannelListResponse.ChannelBean currentChannel;
    /**
     * Written only by onLineCountChanged, so it stays 0 until the video view reports its line
     * count.
     */
    int totalLines;
    /**
     * One-based index of the playing line, wrapped between 1 and totalLines by the left, right and
     * error paths.
     */
    int currentLine = 1;

    EventSubscription<PushMessageEvent> pushObservable;
    private EventSubscription<ServiceEvent> serviceObservable;
    /**
     * Index 0 is empty and means no loading text. Index 1 is shown after a channel pick. Index 2
     * is a prefix that gets "current/total" appended on a line switch.
     */
    String[] statusMessages = {"", "正在切换频道", "正在切换播放线路"};
    /**
     * Read by the preparing, prepared and seeking callbacks and by the speed handler; an empty
     * value hides the loading text.
     */
    String statusText = statusMessages[0];

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Injection has to come before attachView, because the presenter field is null until then.
        buildComponent().inject(this);
        presenter.attachView(this);
        // Views are bound before initData, which writes to rightTv and starts the speed monitor
        // whose messages update loadingTv.
        initViews();
        initData();
        checkUpdate();
        presenter.loadAppStart();
    }

    private void checkUpdate() {
        // The same timestamp is sent as "time" and is also hashed, together with
        // ProcessUtils.getTag(), into the "validate" parameter.
        long timeStamp = System.currentTimeMillis();
        com.jalterel.xupdate.XUpdate.newBuild(this)
                .showProgress(false)
                .param("channel", ChannelUtils.getChannel())
                .param("time", timeStamp)
                .param("validate", StringHasher.hash(timeStamp + ProcessUtils.getTag()))
                .param("version", AppInfo.getInstance().getVersionName())
                .updateUrl(ApiUrls.getUrl("/api/1.0/version"))
                .updateParser(new UpdateEntityParser())
                .update();
    }

    /**
     * Marquee text inside the channel banner; onVideoPreparing fills it with the current channel
     * name.
     */
    ZuiMarqueeTextView nameTV;

    private void initViews() {
        nameTV = findViewById(R.id.activity_main_channel_name_tv);
        rightTv = findViewById(R.id.rightTv);
        channelNameRl = findViewById(R.id.activity_main_channel_name_rl);
        loading = findViewById(R.id.loading);
        loadingTv = findViewById(R.id.loading_tv);
        channelTv = findViewById(R.id.activity_main_channel_tv);
        rv = findViewById(R.id.rv);
        lv = findViewById(R.id.lv);
        lv.setOnClickListener(this);
        rv.setOnClickListener(this);
        vv = findViewById(R.id.vv);
        vv.setHqVideoViewListener(this);
        vv.setOnChannelListener(this);
        // An Android TextView marquee scrolls only while the view is selected, so this enables the
        // scrolling.
        nameTV.setSelected(true);
        nameTV.setHorizontallyScrolling(true);
    }


    private void initData() {
        // Push texts are toasted only once a channel is playing; empty texts are dropped.
        pushObservable = RxBus.getDefault().register(PushMessageEvent.class);
        pushObservable.observe()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(pushObservable.new EventObserver() {
                    @Override
                    public void onEvent(PushMessageEvent value) {
                        if (currentChannel != null && !TextUtils.isEmpty(value.getText())) {
                            Toast.makeText(MainActivity.this, value.getText(), Toast.LENGTH_LONG).show();
                        }
                    }
                });
        // A non-empty service message replaces the rightTv text and makes it visible; an empty one
        // leaves rightTv unchanged.
        serviceObservable = RxBus.getDefault().register(ServiceEvent.class);
        serviceObservable.observe()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(serviceObservable.new EventObserver() {
                    @Override
                    public void onEvent(ServiceEvent value) {
                        if (!TextUtils.isEmpty(value.getMessage())) {
                            rightTv.setVisibility(View.VISIBLE);
                            rightTv.setText(value.getMessage());
                        }
                    }
                });
        // The handler field is set by its initializer when the activity object is built, so it is
        // already non-null here.
        new NetSpeedMonitor(MainActivity.this, handler).start();

        // A channel passed in the "bean" extra is played directly, and the presenter's
        // saved-channel lookup is skipped.
        currentChannel = (ChannelListResponse.ChannelBean) getIntent().getSerializableExtra("bean");
        if (currentChannel != null) {
            onDefaultChannelLoaded(currentChannel);
        } else {
            presenter.loadDefaultChannel();
        }

        // Uses whatever marquee text is already in LiveApplication; onAppStartLoaded calls this
        // again after it refreshes that text.
        showMarquee();
    }

    private void showMarquee() {
        // With no marquee text the bar is hidden, and no animation starts.
        if (TextUtils.isEmpty(LiveApplication.marqueeText)) {
            rightTv.setVisibility(View.GONE);
        } else {
            rightTv.setVisibility(View.VISIBLE);
            rightTv.setText(LiveApplication.marqueeText);
            // Slides the text from ScreenAdapter's scaled 1920 width on the right to the same
            // distance on the left. The animation runs once over 40 seconds, because no repeat is
            // set.
            ObjectAnimator animator = ObjectAnimator.ofFloat(rightTv, "translationX", ScreenAdapter.getInstance().scaleWidth(1920), -ScreenAdapter.getInstance().scaleWidth(1920));
            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.play(animator);
            animatorSet.setDuration(40 * 1000);
            animatorSet.start();
        }
    }

    /**
     * The start configuration fills the app-wide fields; an ad image in it opens the ad.
     */
    @Override
    public void onAppStartLoaded(ProgramListResponse response) {
        // These static fields are read later by showMarquee and by the back-key handling in
        // onKeyDown.
        ProgramListResponse.ProgramBean start = response.getData();
        LiveApplication.marqueeText = start.getMarqueeText();
        LiveApplication.exitImageUrl = start.getExitImageUrl();
        LiveApplication.contactInfo = start.getContactInfo();
        showMarquee();
        if (!TextUtils.isEmpty(start.getAdImageUrl())) {
            new AdDialog(this, start.getAdImageUrl()).show();
        }
    }

    @Override
    public void onDefaultChannelLoaded(ChannelListResponse.ChannelBean channel) {
        // A null channel, which is what the presenter reports on every failure, leaves the current
        // state untouched.
        if (channel != null) {
            currentChannel = channel;
            // The video view answers through onLineCountChanged, which sets totalLines and
            // currentLine.
            vv.loadLines(channel.getChannelCode());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ends the bus subscriptions and the speed monitor, which posts itself to the handler.
        pushObservable.unregister();
        serviceObservable.unregister();
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Time of the last back press that showed the exit toast, in milliseconds.
     */
    long lastBackPressTime;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // Without an exit image, two presses within 1500 ms exit the process. For example,
                // a press at t=0 shows the toast, and a press at t=1000 exits; a press at t=2000
                // would only show the toast again. Only that first press returns true directly;
                // every other key falls through to super.
                if (TextUtils.isEmpty(LiveApplication.exitImageUrl)) {
                    long timeNow = System.currentTimeMillis();
                    if (timeNow - lastBackPressTime > 1500) {
                        Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
                        lastBackPressTime = timeNow;
                        return true;
                    } else {
                        System.exit(0);
                    }
                } else {
                    ExitDialog exitDialog = new ExitDialog(this);
                    exitDialog.setImageUrl(LiveApplication.exitImageUrl);
                    exitDialog.show();
                }
                break;

            case KeyEvent.KEYCODE_MENU:
                // The dialog is built once. It is shown or hidden only when a channel exists, and
                // its line state is refreshed first.
                if (sourceListPopup == null) {
                    sourceListPopup = new MenuDialog(this);
                    sourceListPopup.setListener(this);
                }
                if (currentChannel != null) {
                    sourceListPopup.setPlayState(totalLines, currentLine, currentChannel);
                    if (sourceListPopup.isShowing()) {
                        sourceListPopup.dismiss();
                    } else {
                        sourceListPopup.show();
                    }
                }
                break;
            case KeyEvent.KEYCODE_ENTER:
            case KeyEvent.KEYCODE_DPAD_CENTER:
                // Enter and center both toggle the same lazily built channel list.
                if (channelListPopup == null) {
                    channelListPopup = new ChannelDialog(this, this);
                }
                if (channelListPopup.isShowing()) {
                    channelListPopup.dismiss();
                } else {
                    channelListPopup.show();
                }
                break;
            case KeyEvent.KEYCODE_DPAD_LEFT:
                // Lines change only once a channel is set.
                if (!FastClickUtil.checkFastClick() && currentChannel != null) {
                    currentLine = currentLine == 1 ? totalLines : currentLine - 1;
                    channelTv.setText("线路" + currentLine + "/" + totalLines + "  " + currentChannel.getChannelName());
                    vv.playSelectedLine(currentLine);
                    statusText = statusMessages[2] + currentLine + "/" + totalLines;
                }
                break;
            case KeyEvent.KEYCODE_DPAD_RIGHT:
                if (!FastClickUtil.checkFastClick() && currentChannel != null) {
                    currentLine = currentLine == totalLines ? 1 : currentLine + 1;
                    channelTv.setText("线路" + currentLine + "/" + totalLines + "  " + currentChannel.getChannelName());
                    vv.playLineFromMenu(currentLine);
                    statusText = statusMessages[2] + currentLine + "/" + totalLines;
                }
                break;
            case KeyEvent.KEYCODE_DPAD_UP:
                if (!FastClickUtil.checkFastClick()) {
                    // Same pattern as the down key: the first press creates and opens the list,
                    // and later presses call selectPrevious on it.
                    if (channelListPopup == null) {
                        channelListPopup = new ChannelDialog(this, this);
                        channelListPopup.show();
                    } else {
                        channelListPopup.selectPrevious();
                    }
                }
                break;
            case KeyEvent.KEYCODE_DPAD_DOWN:
                if (!FastClickUtil.checkFastClick()) {
                    // The first down press only creates and opens the channel list. Later presses
                    // call selectNext on the existing dialog.
                    if (channelListPopup == null) {
                        channelListPopup = new ChannelDialog(this, this);
                        channelListPopup.show();
                    } else {
                        channelListPopup.selectNext();
                    }
                }
                break;
        }

        // Every key, the handled ones included, is also passed to the superclass; only the first
        // back press returns early.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Umeng session tracking needs onPause and onResume called in pairs.
        MobclickAgent.onPause(this);

        if (vv != null) {
            vv.pausePlayback();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Playback resumes only if the player still reports a paused state; any other state is
        // left alone.
        if (vv != null && vv.getPlayerState() == PlayerState.PLAYER_STATE_PAUSED) {
            vv.resumePlayback();
        }
        MobclickAgent.onResume(this);
    }

    /**
     * Required by MainContract.View2; this screen does nothing with channel and column lists.
     */
    @Override
    public void onChannelsLoaded(ChannelListResponse channels) {
    }

    @Override
    public void onColumnsLoaded(ColumnsResponse columns, int selectedColumn) {
    }

    /**
     * Also receives the setFavorite result from the presenter, so onCollect and onUncollect show
     * nothing here.
     */
    @Override
    public void onPanelFocus(boolean hasFocus) {
    }

    @Override
    public void onClick(View v) {
        // Saves lv's touch-mode flag in LiveApplication before any dialog opens.
        LiveApplication.isTouchMode = lv.isInTouchMode();
        if (v == lv) {
            if (channelListPopup == null) {
                channelListPopup = new ChannelDialog(this, this);
            }
            if (channelListPopup.isShowing()) {
                channelListPopup.dismiss();
            } else {
                channelListPopup.show();
            }
        } else if (v == rv) {
            if (sourceListPopup == null) {
                sourceListPopup = new MenuDialog(this);
                sourceListPopup.setListener(this);
            }
            if (currentChannel != null) {
                sourceListPopup.setPlayState(totalLines, currentLine, currentChannel);
                if (sourceListPopup.isShowing()) {
                    sourceListPopup.dismiss();
                } else {
                    sourceListPopup.show();
                }
            }
        }
    }

    @Override
    public void onChannelPicked(ChannelListResponse.ChannelBean channel) {
        statusText = statusMessages[1];
        currentLine = 1;
        currentChannel = channel;
        presenter.saveLastChannel(channel.getChannelCode() + "," + channel.getChannelName());
        vv.loadLines(channel.getChannelCode());
    }

    @Override
    public void onMenuPressed() {
        // Same toggle as the menu key and the rv click.
        if (sourceListPopup == null) {
            sourceListPopup = new MenuDialog(this);
            sourceListPopup.setListener(this);
        }
        if (currentChannel != null) {
            sourceListPopup.setPlayState(totalLines, currentLine, currentChannel);
            if (sourceListPopup.isShowing()) {
                sourceListPopup.dismiss();
            } else {
                sourceListPopup.show();
            }
        }
    }

    @Override
    public void onVideoError(Throwable e) {
        Logger.d("MainActView", "onVideoError:" + e.getMessage());
        Analytics.onEvent(this, "bf_cw");
        if (currentLine == totalLines) {
            currentLine = 1;
        } else {
            currentLine++;
        }
        channelTv.setText("线路" + currentLine + "/" + totalLines + "  " + currentChannel.getChannelName());
        vv.playLineFromMenu(currentLine);

        statusText = statusMessages[2] + currentLine + "/" + totalLines;
    }

    @Override
    public void onVideoCompleted() {
        Logger.d("MainActView", "onVideoCompleted :" + vv.getVideoUrl());
    }

    @Override
    public void onVideoPaused() {

        Logger.d("MainActView", "onVideoPaused :" + vv.getVideoUrl());

    }

    @Override
    public void onVideoPlaying() {
        // Playback started: the loading spinner, the status text and the line label are hidden,
        // while the banner stays up until the timer below ends.
        loading.setVisibility(View.GONE);
        loadingTv.setVisibility(View.GONE);
        channelTv.setVisibility(View.GONE);
        // hide the channel name banner five seconds after playback starts
        Observable.timer(5L, TimeUnit.SECONDS).observeOn(AppSchedulers.mainThread()).subscribe(new NoOpValueObserver<Long>() {
            @Override
            public void onCompleteAction() {
                // Hides the banner; onVideoPreparing shows it again for the next load.
                channelNameRl.setVisibility(View.GONE);
            }

            @Override
            public void onSubscribe(Disposable d) {

            }
        });
        Logger.d("MainActView", "onVideoPlaying :" + vv.getVideoUrl());

    }

    @Override
    public void onVideoPrepared() {
        Analytics.onEvent(this, "bf_zx");
        // The preparing, prepared and seeking callbacks all show the spinner, plus statusText when
        // it is non-empty.
        loading.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(statusText)) {
            loadingTv.setText(statusText);
            loadingTv.setVisibility(View.VISIBLE);
        } else {
            loadingTv.setVisibility(View.GONE);
        }
        channelTv.setVisibility(View.VISIBLE);
        Logger.d("MainActView", "onVideoPrepared :" + vv.getVideoUrl());
    }

    @Override
    public void onVideoPreparing() {
        loading.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(statusText)) {
            loadingTv.setText(statusText);
            loadingTv.setVisibility(View.VISIBLE);
        } else {
            loadingTv.setVisibility(View.GONE);
        }
        channelTv.setVisibility(View.VISIBLE);
        // Only the preparing state re-shows the banner and refreshes the channel name in it.
        channelNameRl.setVisibility(View.VISIBLE);
        if (currentChannel != null) {
            nameTV.setText(currentChannel.getChannelName());
        }
        Logger.d("MainActView", "onVideoPreparing :" + vv.getVideoUrl());
    }

    @Override
    public void onVideoSeeking() {
        loading.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(statusText)) {
            loadingTv.setText(statusText);
            loadingTv.setVisibility(View.VISIBLE);
        } else {
            loadingTv.setVisibility(View.GONE);
        }
        channelTv.setVisibility(View.VISIBLE);
        Logger.d("MainActView", "onVideoSeeking :" + vv.getVideoUrl());
    }

    @Override
    public void onVideoStopped() {
        Logger.d("MainActView", "onVideoStopped :" + vv.getVideoUrl());
    }

    @Override
    public void onShowSettings() {
        // Clearing statusText hides the loading text while the current URL plays again from the
        // start of its load.
        statusText = statusMessages[0];
        vv.playUrl(vv.getVideoUrl());
    }


    /**
     * Last speed text received from NetSpeedMonitor.
     */
    String latencyText;
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // network speed update from NetSpeedMonitor
                case NetSpeedMonitor.MSG_SPEED:
                    // Speed is shown only while a status is active, as statusText + "(" + speed +
                    // ")"; otherwise the message is ignored.
                    if (!TextUtils.isEmpty(statusText)) {
                        latencyText = msg.obj.toString();
                        loadingTv.setText(statusText + "(" + latencyText + ")");
                    }
                    break;
            }
            super.handleMessage(msg);
        }
    };

    @Override
    public void onCollect() {
        // Both favorite actions pass currentChannel as it is at the time of the call.
        presenter.setFavorite(true, currentChannel);
    }

    @Override
    public void onUncollect() {
        presenter.setFavorite(false, currentChannel);
    }

    @Override
    public void onLineChanged(int line) {
        // A line picked in the menu dialog; it is played through playLineFromTab.
        currentLine = line;
        channelTv.setText("线路" + line + "/" + totalLines + "  " + currentChannel.getChannelName());
        vv.playLineFromTab(line);
        statusText = statusMessages[2] + currentLine + "/" + totalLines;
    }

    @Override
    public void onLineCountChanged(int total, int selectedLine) {
        // The video view sets both counters here; the left, right and error wrap-around paths
        // depend on totalLines being set.
        currentLine = selectedLine;
        totalLines = total;
        channelTv.setText("线路" + selectedLine + "/" + total + "  " + currentChannel.getChannelName());
    }
}
