/*
 * A full-screen channel picker view that lists columns beside the channels of the chosen column,
 * and fetches both through the injected presenter. Building the view requests the columns at once.
 * onColumnsLoaded then adds a favourites column, selects the entry after it and asks for its first
 * channel page, and onChannelsLoaded fills or extends the channel list. The scroll listener,
 * column clicks and both callbacks share loading, page, hasMore and currentColumnId. Each request
 * sets loading, so this view sends one channel request at a time. A picked channel goes to
 * whichever listeners are set, and then the panel hides.
 */
package com.jalterel.live.ui.main.channel;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.airbnb.lottie.LottieAnimationView;
import com.jalterel.api.response.ChannelListResponse;
import com.jalterel.api.response.ColumnsResponse;
import com.jalterel.api.response.ProgramListResponse;
import com.jalterel.live.application.LiveApplication;
import com.jalterel.live.control.view.ZuiImageView;
import com.jalterel.live.control.view.ZuiVerticalRecyclerView;
import com.jalterel.live.ui.base.BaseRelativeLayout;
import com.jalterel.live.ui.base.adapter.AdapterFactory;
import com.jalterel.live.ui.main.MainContract;
import com.jalterel.live.ui.main.MainPresenter;
import com.jalterel.live.ui.main.channel2.ChannelAdapter;
import com.jalterel.live.ui.main.column.ColumnAdapter;
import com.jalterel.support.leanback.widget.GridLayoutManager;
import com.pp.elephant.live.R;

import javax.inject.Inject;

/**
 * Column list on one side and a paged channel list on the other. Requests go through presenter,
 * and results come back through onColumnsLoaded and onChannelsLoaded.
 */
public class ChannelDialog extends BaseRelativeLayout implements View.OnClickListener, ColumnAdapter.ColumnListener, MainContract.View2, ChannelAdapter.ChannelListener {
    /**
     * Column code of the favourites entry inserted at index 0. onChannelsLoaded treats this column as
     * a single list with no paging.
     */
    public static final String COLLECTED_ID = "1314";
    /**
     * Filled by getViewerComponent().inject in initViews, and null until that call.
     */
    @Inject
    MainPresenter presenter;
    /**
     * True while a loadChannels request is pending. It blocks column clicks and scroll paging until
     * onChannelsLoaded clears it.
     */
    boolean loading;
    RecyclerView columnsList;
    ColumnAdapter columnAdapter;
    ChannelAdapter programAdapter;
    RecyclerView programList;
    // 当前请求的栏目编码
    String currentColumnId;
    LottieAnimationView loadingView;
    ZuiImageView emptyView;
    /**
     * The next page to request. It is incremented as it is passed, so after a column's first
     * request it is 2, which onChannelsLoaded uses to replace rather than append.
     */
    int          page    = 1;
    /**
     * Set back to true for each new column. It turns false when a page comes back empty or when
     * favourites load, and the scroll listener pages only while it is true.
     */
    boolean      hasMore = true;
    OnLeftViewClickListener leftClickListener;
    /**
     * Set only by the two-argument constructor, so it may be null.
     */
    ChannelDialogListener dialogListener;

    /**
     * The panel of a screen: show() lays it over the activity's content.
     */
    public ChannelDialog(Context context, ChannelDialogListener listener) {
        // this(context) has already run initViews and requested columns before the listener is
        // stored. onChannelClick is the only method that reads it.
        this(context);
        this.dialogListener = listener;
    }

    public ChannelDialog(Context context) {
        super(context);
        initViews();
    }

    public ChannelDialog(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public ChannelDialog(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        // Phones get their own layout, and both lists get a vertical LinearLayoutManager.
        // Otherwise the layout managers come from the inflated layout.
        if (LiveApplication.isPhone) {
            View.inflate(getContext(), R.layout.phone_dialog_channel, this);
        } else {
            View.inflate(getContext(), R.layout.dialog_channel, this);
        }
        // Injection must run before loadColumns, which needs presenter.
        getViewerComponent().inject(this);
        presenter.loadColumns();
        loadingView = (LottieAnimationView) findViewById(R.id.loading);
        emptyView = (ZuiImageView) findViewById(R.id.dialog_channel_null_collect_iv);
        columnsList = (RecyclerView) findViewById(R.id.dialog_channel_colums_rv);
        if (LiveApplication.isPhone) {
            LinearLayoutManager ll = new LinearLayoutManager(getContext());
            columnsList.setLayoutManager(ll);
        }
        programList = (RecyclerView) findViewById(R.id.dialog_channel_pid_rv);
        if (LiveApplication.isPhone) {
            LinearLayoutManager ll = new LinearLayoutManager(getContext());
            programList.setLayoutManager(ll);
        }
        columnsList.setFocusableInTouchMode(false);
        columnAdapter = new ColumnAdapter();
        columnAdapter.setListener(this);
        // Each adapter is wrapped by AdapterFactory.create, with this view as its listener. Column
        // clicks reach onColumnClick and channel clicks reach onChannelClick.
        columnsList.setAdapter(AdapterFactory.create(columnAdapter));
        programAdapter = new ChannelAdapter();
        programAdapter.setListener(this);
        programList.setAdapter(AdapterFactory.create(programAdapter));
        // 滚动到接近底部时加载下一页
        programList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // The two branches differ only in where lastVisibleItem comes from: af() of the
                // leanback GridLayoutManager here, findLastVisibleItemPosition of
                // LinearLayoutManager in the other branch.
                if (programList instanceof ZuiVerticalRecyclerView) {
                    GridLayoutManager lm = (GridLayoutManager) recyclerView.getLayoutManager();
                    int itemCount = recyclerView.getAdapter().getItemCount();
                    int lastVisibleItem = lm.af();
                    int visibleItemCount = recyclerView.getChildCount();
                    // State 0 is RecyclerView.SCROLL_STATE_IDLE, so the paging check runs once a
                    // scroll settles, not during it.
                    if (newState == 0) {
                        // With 40 channels loaded, a value of 32 or more requests the next page.
                        // visibleItemCount > 0 skips an empty list, and loading and hasMore block
                        // a second request and one past the last page.
                        if (lastVisibleItem >= itemCount - 8 && visibleItemCount > 0 && !loading && hasMore) {
                            // 请求
                            presenter.loadChannels(currentColumnId, page++);
                            loading = true;
                        }
                    }
                } else {
                    LinearLayoutManager lm = (LinearLayoutManager) recyclerView.getLayoutManager();
                    int itemCount = recyclerView.getAdapter().getItemCount();
                    int lastVisibleItem = lm.findLastVisibleItemPosition();
                    int visibleItemCount = recyclerView.getChildCount();
                    if (newState == 0) {
                        if (lastVisibleItem >= itemCount - 8 && visibleItemCount > 0 && !loading && hasMore) {
                            // 请求
                            presenter.loadChannels(currentColumnId, page++);
                            loading = true;
                        }
                    }
                }
            }
        });
    }

    /**
     * Acts only on a non-empty column list. After favourites go in at index 0 there are at least
     * two entries, so get(1) is the first column from the response.
     */
    @Override
    public void onColumnsLoaded(ColumnsResponse columnsResponse, int column) {
        if (columnsResponse != null
                && columnsResponse.getData() != null
                && columnsResponse.getData().size() > 0) {
            // 栏目
            ColumnsResponse.ColumnBean bean = new ColumnsResponse.ColumnBean();
            bean.setColumnName("我的收藏");
            bean.setColumnCode(COLLECTED_ID);
            // The response's own list is changed in place, so favourites takes index 0 and every
            // server column shifts up by one.
            columnsResponse.getData().add(0, bean);
            columnAdapter.setData(columnsResponse.getData());
            if (columnsList instanceof ZuiVerticalRecyclerView) {
                ((ZuiVerticalRecyclerView) columnsList).setSelectedPosition(1);
            }
            // The default column is the first server column. It is marked selected both by
            // position in the list and on its bean.
            currentColumnId = columnsResponse.getData().get(1).getColumnCode();
            columnsResponse.getData().get(1).setSelect(true);
            // 节目
            page = 1;
            hasMore = true;
            // If a channel request is already pending, page and hasMore are still reset, but no
            // new request goes out.
            if (!loading) {
                programList.setVisibility(View.GONE);
                loadingView.setVisibility(View.VISIBLE);
                // 请求
                presenter.loadChannels(currentColumnId, page++);
                loading = true;
            }
        }
    }

    /**
     * page is already one past the page that was requested, so page == 2 marks a column's first
     * page. onColumnClick sets page to 1, sends 1 and leaves 2, so the reply replaces the list. A
     * scroll request then sends 2 and leaves 3, so its reply is appended.
     */
    @Override
    public void onChannelsLoaded(ChannelListResponse response) {
        // Cleared before any checks, so the next request can go out whether this reply had data or
        // not.
        loading = false;
        // Compares against the column current when the reply arrives.
        if (!COLLECTED_ID.equals(currentColumnId)) {
            if (response != null
                    && response.getData() != null
                    && response.getData().size() > 0) {
                programList.setVisibility(View.VISIBLE);
                loadingView.setVisibility(View.GONE);
                emptyView.setVisibility(View.GONE);
                if (page == 2) {
                    programAdapter.setData(response.getData());
                    programAdapter.notifyDataSetChanged();
                    // A new list: the next DOWN selects its first channel.
                    programList.setSelectedPosition(-1);
                } else {
                    programAdapter.addData(response.getData());
                    programAdapter.notifyDataSetChanged();
                }
            } else {
                // An empty or missing page ends paging for this column; an empty first page shows
                // emptyView instead of the spinner.
                hasMore = false;
                if (page == 2) {
                    loadingView.setVisibility(View.GONE);
                    emptyView.setVisibility(View.VISIBLE);
                }
            }
        } else {
            // Favourites arrive as one list. hasMore false keeps the scroll listener from asking
            // for more pages, and the list is always replaced.
            hasMore = false;
            // 我的收藏
            if (response != null
                    && response.getData() != null
                    && response.getData().size() > 0) {
                programAdapter.setData(response.getData());
                programAdapter.notifyDataSetChanged();
                programList.setSelectedPosition(-1);
                programList.setVisibility(View.VISIBLE);
                loadingView.setVisibility(View.GONE);
                emptyView.setVisibility(View.GONE);
            } else {
                // Empty favourites hide both the list and the spinner and show emptyView.
                programList.setVisibility(View.GONE);
                loadingView.setVisibility(View.GONE);
                emptyView.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Picking a channel hands it to both listeners and closes the panel.
     */
    @Override
    public void onChannelClick(ChannelListResponse.ChannelBean channelBean, int index) {
        // Either listener may be null and is then skipped. leftClickListener comes from
        // setOnLeftViewClickListener, and dialogListener comes from the two-argument constructor.
        if (leftClickListener != null) {
            leftClickListener.onLeftViewClick(channelBean);
        }
        if (dialogListener != null) {
            dialogListener.onChannelPicked(channelBean);
        }
        dismiss();
    }

    @Override
    public void onChannelSelected(ChannelListResponse.ChannelBean channelBean) {

    }

    @Override
    public void onChannelFocusChange(boolean hasFocus, ChannelListResponse.ChannelBean channelBean) {

    }

    /**
     * A column click does nothing while a request is pending, and the previous column stays
     * current. Otherwise it shows the spinner, resets paging and asks for page 1 of the clicked
     * column.
     */
    @Override
    public void onColumnClick(ColumnsResponse.ColumnBean backResponse) {
        if (!loading) {
            programList.setVisibility(View.GONE);
            loadingView.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
            currentColumnId = backResponse.getColumnCode();
            hasMore = true;
            page = 1;
            // 请求
            presenter.loadChannels(currentColumnId, page++);
            loading = true;
        }
    }

    @Override
    public void onLoadingChanged(boolean isLoading) {

    }

    @Override
    public void onDefaultChannelLoaded(ChannelListResponse.ChannelBean channel) {
    }

    @Override
    public void onPanelFocus(boolean focus) {
    }

    @Override
    public void onAppStartLoaded(ProgramListResponse response) {
    }

    /**
     * The first call adds this view to the activity's content at full size. Later calls only make
     * it visible again, since dismiss hides the view without removing it. getContext() must be an
     * Activity, or the cast throws ClassCastException.
     */
    public void show() {
        if (getParent() == null) {
            ((Activity) getContext()).addContentView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        setVisibility(View.VISIBLE);
    }

    public void dismiss() {
        setVisibility(View.GONE);
    }

    /**
     * A dismissed panel stays attached but is GONE, so this returns false for it.
     */
    public boolean isShowing() {
        return getParent() != null && getVisibility() == View.VISIBLE;
    }

    /**
     * Moves the channel selection one up, staying on the first channel.
     */
    public void selectPrevious() {
        selectChannel(programList.getSelectedPosition() - 1);
    }

    /**
     * Moves the channel selection one down, staying on the last channel.
     */
    public void selectNext() {
        selectChannel(programList.getSelectedPosition() + 1);
    }

    /**
     * Positions outside 0 to itemCount - 1 are ignored, which keeps selectPrevious and selectNext
     * at the ends. With 5 channels and position 4 selected, selectNext asks for 5 and nothing
     * changes.
     */
    private void selectChannel(int position) {
        if (position >= 0 && position < programAdapter.getItemCount()) {
            programList.setSelectedPosition(position);
            // The focused channel takes ENTER, which picks it.
            programList.getChildAt(position).requestFocus();
        }
    }

    public void setOnLeftViewClickListener(OnLeftViewClickListener listener) {
        this.leftClickListener = listener;
    }


    /**
     * Receives the picked channel and is set through setOnLeftViewClickListener.
     */
    public interface OnLeftViewClickListener {
        void onLeftViewClick(ChannelListResponse.ChannelBean bean);
    }

    /**
     * Passed to the two-argument constructor. onChannelClick calls onChannelPicked on it.
     */
    public interface ChannelDialogListener {
        void onChannelPicked(ChannelListResponse.ChannelBean channel);

        void onMenuPressed();
    }
}
