/*
 * Presenter for the main screen. It fetches columns, channel lists, favorite changes and the start
 * configuration through ApiService, and it reads and writes the last channel and column through
 * AppPrefs. Every result is observed on the main thread and handed to the view. Every subscription
 * is registered with BasePresenter.addDisposable. loadDefaultChannel chains calls: it tries the
 * saved channel first, then the first channel of the first column's first page, and any failing
 * step reports null. apiService and appPrefs are field-injected after construction, so no method
 * may run before injection completes.
 */
package com.jalterel.live.ui.main;

import android.text.TextUtils;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import com.jalterel.api.response.ChannelListResponse;
import com.jalterel.api.response.ColumnsResponse;
import com.jalterel.api.response.ProgramListResponse;
import com.jalterel.live.application.rx.RxSchedulers;
import com.jalterel.contract.ApiService;
import com.jalterel.contract.AppPrefs;
import com.jalterel.live.application.scheduler.AppSchedulers;
import com.jalterel.live.ui.base.presenter.BasePresenter;
import com.jalterel.live.ui.main.channel.ChannelDialog;
import com.jalterel.support.viewer.delegate.UiHost;
import com.jalterel.support.rx.ValueObserver;
import com.jalterel.support.rx.exception.SupportResult;

import java.lang.ref.WeakReference;

import javax.inject.Inject;

public class MainPresenter extends BasePresenter implements MainContract.Presenter {
    @Inject
    ApiService apiService;

    @Inject
    AppPrefs appPrefs;

    /**
     * Held weakly so the presenter does not keep the view reachable on its own.
     */
    private WeakReference<MainContract.View2> viewRef;

    @Inject
    public MainPresenter(UiHost view) {
        // The UiHost must also implement MainContract.View2; otherwise this cast throws
        // ClassCastException.
        viewRef = new WeakReference<>((MainContract.View2) view);
    }

    @Override
    public void loadColumns() {
        apiService.getColumns()
                .observeOn(AppSchedulers.mainThread())
                .subscribe(new ValueObserver() {
                    @Override
                    public void onNextValue(Object value) {
                        handleColumns((ColumnsResponse) value);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Gives the subscription to BasePresenter.
                        MainPresenter.this.addDisposable(d);
                    }

                    private void handleColumns(ColumnsResponse value) {
                        // The index reported to the view is one-based. For example, a saved value
                        // equal to the name of column 2 gives selectedColumn 3; no match or an
                        // empty list gives 1.
                        int selectedColumn = 0;
                        String id = appPrefs.getColumns();
                        if (value.getData() != null && value.getData().size() > 0) {
                            int i = 0;
                            while (value.getData().size() > i) {
                                // The saved preference is compared against each column's name, and
                                // the first match wins.
                                if (id.equals(((ColumnsResponse.ColumnBean) value.getData().get(i)).getColumnName())) {
                                    selectedColumn = i;
                                    viewRef.get().onColumnsLoaded(value, selectedColumn + 1);
                                    return;
                                }
                                i++;
                            }
                        }
                        viewRef.get().onColumnsLoaded(value, selectedColumn + 1);
                    }

                    @Override
                    public void onApiError(SupportResult error) {
                        // Only the base error handling runs, so the view receives no callback when
                        // columns fail to load.
                        super.onApiError(error);
                    }
                });
    }

    @Override
    public void loadChannels(String columnId, int pageNumber) {
        if (columnId.equals(ChannelDialog.COLLECTED_ID)) {
            // The favorites id is served from local storage instead of a column request.
            apiService.getLocalChannels().observeOn(AppSchedulers.mainThread())
                    .subscribe(new ValueObserver() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            MainPresenter.this.addDisposable(d);
                        }

                        @Override
                        public void onNextValue(Object value) {
                            handleChannels((ChannelListResponse) value);
                        }

                        private void handleChannels(ChannelListResponse value) {
                            viewRef.get().onChannelsLoaded(value);
                        }

                        @Override
                        public void onApiError(SupportResult error) {
                            super.onApiError(error);
                            // A failure is passed on as null, so onChannelsLoaded must accept a
                            // null response.
                            viewRef.get().onChannelsLoaded(null);
                        }
                    });
        } else {
            // A positive pageNumber is forwarded as a second argument. Zero or negative falls
            // back to the single-argument call.
            if (pageNumber > 0) {
                apiService.getChannels(columnId, pageNumber)
                        .observeOn(AppSchedulers.mainThread())
                        .subscribe(new ValueObserver() {
                            @Override
                            public void onSubscribe(Disposable d) {
                                MainPresenter.this.addDisposable(d);
                            }

                            @Override
                            public void onNextValue(Object value) {
                                handleChannels((ChannelListResponse) value);
                            }

                            private void handleChannels(ChannelListResponse value) {
                                viewRef.get().onChannelsLoaded(value);
                            }

                            @Override
                            public void onApiError(SupportResult error) {
                                super.onApiError(error);
                                viewRef.get().onChannelsLoaded(null);
                            }
                        });
            } else {
                // Single-argument request that fetches the whole column.
                apiService.getAllChannels(columnId)
                        .observeOn(AppSchedulers.mainThread())
                        .subscribe(new ValueObserver() {
                            @Override
                            public void onSubscribe(Disposable d) {
                                MainPresenter.this.addDisposable(d);
                            }

                            @Override
                            public void onNextValue(Object value) {
                                handleChannels((ChannelListResponse) value);
                            }

                            private void handleChannels(ChannelListResponse value) {
                                viewRef.get().onChannelsLoaded(value);
                            }

                            @Override
                            public void onApiError(SupportResult error) {
                                super.onApiError(error);
                                viewRef.get().onChannelsLoaded(null);
                            }
                        });
            }
        }
    }

    @Override
    public void setFavorite(boolean isCol, ChannelListResponse.ChannelBean channel) {
        if (isCol) {
            // true saves the record and false removes it. On success the view gets onPanelFocus
            // with the same flag, and the returned string is not used.
            apiService.saveRecord(channel)
                    .observeOn(AppSchedulers.mainThread())
                    .subscribe(new ValueObserver() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            MainPresenter.this.addDisposable(d);
                        }

                        @Override
                        public void onNextValue(Object value) {
                            handleSaved((String) value);
                        }

                        private void handleSaved(String result) {
                            viewRef.get().onPanelFocus(isCol);
                        }

                        @Override
                        public void onApiError(SupportResult error) {
                            // A failed save or removal reaches only the base handler; the view is
                            // not told.
                            super.onApiError(error);
                        }
                    });
        } else {
            apiService.removeRecord(channel)
                    .observeOn(AppSchedulers.mainThread())
                    .subscribe(new ValueObserver() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            MainPresenter.this.addDisposable(d);
                        }

                        @Override
                        public void onNextValue(Object value) {
                            handleSaved((String) value);
                        }

                        private void handleSaved(String result) {
                            viewRef.get().onPanelFocus(isCol);
                        }

                        @Override
                        public void onApiError(SupportResult error) {
                            super.onApiError(error);
                        }
                    });
        }
    }

    @Override
    public void loadDefaultChannel() {
        // just() reads the preference when the chain is assembled, on the caller's thread;
        // subscribeOn moves only the emission.
        Observable
                .just(appPrefs.getChannelCode())
                .subscribeOn(RxSchedulers.io())
                .observeOn(AppSchedulers.mainThread())
                .subscribe(new ValueObserver() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        MainPresenter.this.addDisposable(d);
                    }

                    @Override
                    public void onNextValue(Object value) {
                        handleLastPlayed((String) value);
                    }

                    // the saved value is "channelCode,channelName"
                    private void handleLastPlayed(String value) {
                        if (!TextUtils.isEmpty(value)) {
                            ChannelListResponse.ChannelBean c = new ChannelListResponse.ChannelBean();
                            // "42,News" yields code "42" and name "News".
                            c.setChannelCode(value.split(",")[0]);
                            c.setChannelName(value.split(",")[1]);
                            // A saved channel goes to the view directly, without a network
                            // request.
                            viewRef.get().onDefaultChannelLoaded(c);
                        } else {
                            apiService.getColumns()
                                    .observeOn(AppSchedulers.mainThread())
                                    .subscribe(new ValueObserver() {
                                        @Override
                                        public void onSubscribe(Disposable d) {
                                            MainPresenter.this.addDisposable(d);
                                        }

                                        @Override
                                        public void onNextValue(Object value) {
                                            handleColumns((ColumnsResponse) value);
                                        }


                                        private void handleColumns(ColumnsResponse value) {
                                            // No columns means no default channel, and the view
                                            // receives null.
                                            if (value.getData().isEmpty()) {
                                                viewRef.get().onDefaultChannelLoaded(null);
                                                return;
                                            }
                                            // Falls back to page 1 of the first column's channel
                                            // list.
                                            apiService.getChannels(((ColumnsResponse.ColumnBean) value.getData().get(0)).getColumnCode(), 1)
                                                    .observeOn(AppSchedulers.mainThread())
                                                    .subscribe(new ValueObserver() {
                                                        @Override
                                                        public void onSubscribe(Disposable d) {
                                                            MainPresenter.this.addDisposable(d);
                                                        }

                                                        @Override
                                                        public void onNextValue(Object value) {
                                                            handleChannels((ChannelListResponse) value);
                                                        }

                                                        private void handleChannels(ChannelListResponse value) {
                                                            // Takes the first channel of that page, or null if
                                                            // the page is empty.
                                                            viewRef.get().onDefaultChannelLoaded(value.getData().isEmpty() ? null : (ChannelListResponse.ChannelBean) value.getData().get(0));
                                                        }

                                                        @Override
                                                        public void onApiError(SupportResult error) {
                                                            super.onApiError(error);
                                                            viewRef.get().onDefaultChannelLoaded(null);
                                                        }
                                                    });
                                        }

                                        @Override
                                        public void onApiError(SupportResult error) {
                                            super.onApiError(error);
                                            viewRef.get().onDefaultChannelLoaded(null);
                                        }
                                    });
                        }
                    }

                    @Override
                    public void onApiError(SupportResult error) {
                        super.onApiError(error);
                        viewRef.get().onDefaultChannelLoaded(null);
                    }
                });
    }

    @Override
    public void saveLastChannel(String channel) {
        // Stores the string unchanged; loadDefaultChannel later splits it at the comma.
        appPrefs.setChannelCode(channel);
    }

    @Override
    public void saveLastColumn(String id) {
        // The value stored here is what loadColumns compares with each column name.
        appPrefs.setColumns(id);
    }

    /**
     * Errors stop at the base handler, so the screen keeps its defaults.
     */
    @Override
    public void loadAppStart() {
        apiService.getAppStart()
                .observeOn(AppSchedulers.mainThread())
                .subscribe(new ValueObserver() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        MainPresenter.this.addDisposable(d);
                    }

                    @Override
                    public void onNextValue(Object value) {
                        // The response goes to the view unchanged; MainActivity copies its fields
                        // into LiveApplication.
                        viewRef.get().onAppStartLoaded((ProgramListResponse) value);
                    }
                });
    }


}
