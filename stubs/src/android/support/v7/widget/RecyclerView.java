package android.support.v7.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the support library's RecyclerView on the framework: one child view per adapter
 * item, index = adapter position, stacked vertically with no recycling. It scrolls vertically,
 * keeps a selected position, and tells its OnScrollListeners with SCROLL_STATE_IDLE once a scroll
 * has settled.
 */
public class RecyclerView extends ViewGroup {
    public static final int SCROLL_STATE_IDLE = 0;

    private final List<ViewHolder> holders = new ArrayList<>();
    private final List<OnScrollListener> scrollListeners = new ArrayList<>();
    private final int touchSlop;
    /**
     * This stub only ever reports SCROLL_STATE_IDLE. The support library's RecyclerView also
     * reports SCROLL_STATE_DRAGGING when a drag starts and SCROLL_STATE_SETTLING while a fling or
     * smooth scroll runs.
     */
    private final Runnable settled = new Runnable() {
        @Override
        public void run() {
            for (OnScrollListener l : new ArrayList<>(scrollListeners)) {
                l.onScrollStateChanged(RecyclerView.this, SCROLL_STATE_IDLE);
            }
        }
    };
    private Adapter<?> adapter;
    private LayoutManager layoutManager;
    private int selectedPosition = -1;
    /** Item to bring into view at the next layout, or -1. */
    private int pendingScrollPosition = -1;
    private int contentHeight;
    private float lastTouchY;
    private boolean dragging;

    public RecyclerView(Context context) {
        this(context, null);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // Every instance here starts with a LinearLayoutManager. The library's RecyclerView has no
        // LayoutManager until one is set or named in XML, and lays out no children without one.
        setLayoutManager(new LinearLayoutManager(context));
    }

    public void setLayoutManager(LayoutManager layout) {
        if (layoutManager != null) {
            layoutManager.recyclerView = null;
        }
        layoutManager = layout;
        if (layout != null) {
            layout.recyclerView = this;
        }
        requestLayout();
    }

    public LayoutManager getLayoutManager() {
        return layoutManager;
    }

    public void setAdapter(Adapter<?> newAdapter) {
        if (adapter != null) {
            adapter.recyclerView = null;
        }
        adapter = newAdapter;
        if (newAdapter != null) {
            newAdapter.recyclerView = this;
        }
        removeAllViews();
        holders.clear();
        dataSetChanged();
    }

    public Adapter<?> getAdapter() {
        return adapter;
    }

    public void addOnScrollListener(OnScrollListener listener) {
        scrollListeners.add(listener);
    }

    /**
     * The library's RecyclerView has no selected position; this getter and setSelectedPosition
     * exist only in the stub.
     */
    public int getSelectedPosition() {
        return selectedPosition;
    }

    /** Records the position and marks that item view selected, the others not. */
    public void setSelectedPosition(int position) {
        selectedPosition = position;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(i == position);
        }
    }

    /** Scrolls just enough to show the item, now or after the next layout. */
    public void scrollToPosition(int position) {
        View child = getChildAt(position);
        if (child == null || isLayoutRequested() || getHeight() == 0) {
            pendingScrollPosition = position;
            return;
        }
        MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
        int top = child.getTop() - lp.topMargin - getPaddingTop();
        int bottom = child.getBottom() + lp.bottomMargin + getPaddingBottom();
        if (top < getScrollY()) {
            scrollTo(0, top);
        } else if (bottom > getScrollY() + getHeight()) {
            scrollTo(0, bottom - getHeight());
        }
    }

    /** Re-binds the views still of the right type, makes the missing ones and drops the extra. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    void dataSetChanged() {
        int count = adapter == null ? 0 : adapter.getItemCount();
        for (int i = 0; i < count; i++) {
            int type = adapter.getItemViewType(i);
            ViewHolder holder = i < holders.size() ? holders.get(i) : null;
            if (holder == null || holder.itemViewType != type) {
                holder = ((Adapter) adapter).onCreateViewHolder(this, type);
                holder.itemViewType = type;
                if (i < holders.size()) {
                    removeViewAt(i);
                    holders.set(i, holder);
                } else {
                    holders.add(holder);
                }
                addView(holder.itemView, i);
            }
            ((Adapter) adapter).onBindViewHolder(holder, i);
        }
        while (holders.size() > count) {
            holders.remove(holders.size() - 1);
            removeViewAt(holders.size());
        }
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int unspecified = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        int width = 0;
        contentHeight = getPaddingTop() + getPaddingBottom();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            measureChildWithMargins(child, widthMeasureSpec, 0, unspecified, 0);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            width = Math.max(width, child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin);
            contentHeight += child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
        }
        width += getPaddingLeft() + getPaddingRight();
        setMeasuredDimension(resolveSize(Math.max(width, getSuggestedMinimumWidth()), widthMeasureSpec),
                resolveSize(Math.max(contentHeight, getSuggestedMinimumHeight()), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int y = getPaddingTop();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int left = getPaddingLeft() + lp.leftMargin;
            int top = y + lp.topMargin;
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            y = top + child.getMeasuredHeight() + lp.bottomMargin;
        }
        scrollTo(0, getScrollY());
        if (pendingScrollPosition >= 0) {
            int position = pendingScrollPosition;
            pendingScrollPosition = -1;
            scrollToPosition(position);
        }
    }

    /** Clamps to the content, tells onScrolled at once and the idle state once settled. */
    @Override
    public void scrollTo(int x, int y) {
        // The library's RecyclerView ignores scrollTo and only logs a warning pointing to
        // scrollToPosition. This stub scrolls to the clamped offset and calls onScrolled.
        int clamped = Math.max(0, Math.min(y, contentHeight - getHeight()));
        int dy = clamped - getScrollY();
        if (dy == 0) {
            return;
        }
        super.scrollTo(0, clamped);
        for (OnScrollListener l : new ArrayList<>(scrollListeners)) {
            l.onScrolled(this, 0, dy);
        }
        if (!dragging) {
            postSettled();
        }
    }

    /** A focused item is selected and scrolled into view, as D-pad moves need. */
    @Override
    public void requestChildFocus(View child, View focused) {
        super.requestChildFocus(child, focused);
        int position = indexOfChild(child);
        if (position >= 0) {
            selectedPosition = position;
            scrollToPosition(position);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return drag(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        drag(ev);
        return true;
    }

    /** Scrolls with the finger once it has moved past the touch slop; returns whether dragging. */
    private boolean drag(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            lastTouchY = ev.getY();
            dragging = false;
        } else if (action == MotionEvent.ACTION_MOVE
                && (dragging || Math.abs(ev.getY() - lastTouchY) > touchSlop)) {
            dragging = true;
            scrollBy(0, Math.round(lastTouchY - ev.getY()));
            lastTouchY = ev.getY();
        } else if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && dragging) {
            // Lifting the finger ends the scroll here, whereas the library measures the velocity
            // and may fling.
            dragging = false;
            postSettled();
        }
        return dragging;
    }

    private void postSettled() {
        removeCallbacks(settled);
        post(settled);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams ? new MarginLayoutParams((MarginLayoutParams) p) : new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }

    public abstract static class ViewHolder {
        public final View itemView;
        int itemViewType;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        /**
         * One field holds the attached view, so notifyDataSetChanged reaches only the RecyclerView
         * that set this adapter last. The library's adapter notifies every RecyclerView it is
         * attached to.
         */
        RecyclerView recyclerView;

        public abstract int getItemCount();

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public int getItemViewType(int position) {
            return 0;
        }

        /** Re-binds every item of the attached RecyclerView, if any. */
        public final void notifyDataSetChanged() {
            if (recyclerView != null) {
                recyclerView.dataSetChanged();
            }
        }
    }

    /** Tracks its RecyclerView; the RecyclerView itself stacks the items vertically. */
    public abstract static class LayoutManager {
        RecyclerView recyclerView;

        /** The adapter position of the last item whose top is above the visible bottom, or -1. */
        protected int lastVisiblePosition() {
            RecyclerView rv = recyclerView;
            if (rv == null) {
                return -1;
            }
            int bottom = rv.getScrollY() + rv.getHeight();
            for (int i = rv.getChildCount() - 1; i >= 0; i--) {
                if (rv.getChildAt(i).getTop() < bottom) {
                    return i;
                }
            }
            return -1;
        }
    }

    public abstract static class OnScrollListener {
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        }

        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        }
    }
}
