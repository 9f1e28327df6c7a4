/*
 * Fetches the list of playback lines for a channel and hands it to the view this presenter was
 * built for. The host given to the constructor is cast to VideoContract.View2 and held only
 * through a weak reference. apiService and appPrefs are set by field injection after construction.
 * Each request's subscription is passed to the base presenter through addDisposable.
 */
package com.jalterel.live.ui.main.video;

import com.jalterel.api.response.LineListResponse;
import com.jalterel.contract.ApiService;
import com.jalterel.contract.AppPrefs;
import com.jalterel.live.application.rx.RxSchedulers;
import com.jalterel.live.ui.base.presenter.BasePresenter;
import com.jalterel.support.mvp.view.UiHost;
import com.jalterel.support.rx.ValueObserver;
import com.jalterel.support.rx.exception.SupportResult;

import java.lang.ref.WeakReference;

import javax.inject.Inject;

import io.reactivex.disposables.Disposable;

public class VideoPresenter extends BasePresenter implements VideoContract.Presenter {

    @Inject
    ApiService apiService;

    @Inject
    AppPrefs appPrefs;

    private WeakReference<VideoContract.View2> viewRef;

    @Inject
    public VideoPresenter(UiHost host) {
        // The cast throws ClassCastException at construction when the host does not implement
        // VideoContract.View2.
        viewRef = new WeakReference<>((VideoContract.View2) host);
    }

    @Override
    public void loadLines(String channelId) {
        // apiService is set by field injection, so a presenter built without
        // VideoPresenterMembersInjector has no service to call here.
        apiService.getLines(channelId)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ValueObserver<LineListResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        VideoPresenter.this.addDisposable(d);
                    }

                    @Override
                    public void onError(SupportResult result) {
                        super.onError(result);
                    }

                    @Override
                    public void onNextValue(LineListResponse response) {
                        // ValueObserver.onNext catches and logs anything thrown here, so a failure
                        // inside showLines is logged and does not reach the stream as an error.
                        viewRef.get().showLines(response);
                    }
                });
    }

}
