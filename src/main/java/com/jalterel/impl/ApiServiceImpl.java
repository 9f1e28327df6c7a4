/*
 * Implements ApiService in two groups of calls. Remote calls build an ApiRequest for a path
 * through the injected ResponseParser and decode it into a response class. They then go through
 * ioToMain and then loginCheck, so a response that does not report success reaches the subscriber
 * as an error. Local calls wrap a private helper in Observable.defer, so the ChannelDao work
 * happens at subscription. A saved channel is a Channel row holding the code, the name and the
 * Gson JSON of the whole bean, and loadLocalChannels rebuilds the beans from that JSON.
 */
package com.jalterel.impl;

import io.reactivex.Observable;

import com.jalterel.app.core.rx.transformer.SchedulerTransformers;
import com.jalterel.api.base.ApiBase;
import com.jalterel.contract.ApiService;
import com.jalterel.api.ResponseParser;
import com.jalterel.base.api.request.ApiRequest;
import com.jalterel.api.response.ChannelListResponse;
import com.jalterel.api.response.ColumnsResponse;
import com.jalterel.api.response.LineListResponse;
import com.jalterel.api.response.ProgramListResponse;
import com.jalterel.api.response.StringDataResponse;
import com.jalterel.api.response.TopicListResponse;
import com.jalterel.api.response.VersionResponse;
import com.jalterel.db.dao.api.ChannelDao;
import com.jalterel.db.entity.Channel;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class ApiServiceImpl extends ApiBase implements ApiService {
    public static final String TAG = "ApiServiceImpl";

    /**
     * Builds and runs every remote request; it is null until the constructor's inject call fills
     * it.
     */
    @Inject
    ResponseParser client;

    /**
     * Gives access to the Channel rows that the record helpers read and write.
     */
    @Inject
    ChannelDao dao;
    /**
     * Turns beans into the Channel json and back; the constructor creates it, while client and dao
     * are injected.
     */
    Gson gson;

    public ApiServiceImpl() {
        // Must run before any call, because every method uses client or dao; it also requires the
        // user store to exist when this class is built.
        getUserStore().inject(this);
        gson = new Gson();
    }

    @Override
    public Observable<ColumnsResponse> getColumns() {
        // Takes no parameters; loginCheck turns a response whose resolveSuccess(false) is false
        // into the error from toSupportResult.
        return client.newRequest(ApiRequest.of("/api/1.0/online/columns"))
                .build()
                .execute(ColumnsResponse.class)
                .compose(SchedulerTransformers.ioToMain())
                .compose(loginCheck());
    }

    @Override
    public Observable<ChannelListResponse> getChannels(String columnCode, int pageNumber) {
        // The page number is sent as a string, for example 2 becomes "2", whereas getMovies passes
        // a boxed Integer.
        return client.newRequest(ApiRequest.of("/api/1.0/online/channels"))
                .addParam("pageNumber", pageNumber + "")
                .addParam("columnCode", columnCode)
                .build()
                .execute(ChannelListResponse.class)
                .compose(SchedulerTransformers.ioToMain())
                .compose(loginCheck());
    }

    @Override
    public Observable<ChannelListResponse> getAllChannels(String columnCode) {
        // Same columnCode parameter as getChannels but with no page parameter, and a different
        // path.
        return client.newRequest(ApiRequest.of("/api/1.0/online/allChannels"))
                .addParam("columnCode", columnCode)
                .build()
                .execute(ChannelListResponse.class)
                .compose(SchedulerTransformers.ioToMain())
                .compose(loginCheck());
    }

    @Override
    public Observable<LineListResponse> getLines(String channelCode) {
        // The interface names this argument id, but it is sent as channelCode.
        return client.newRequest(ApiRequest.of("/api/1.0/online/lines"))
                .addParam("channelCode", channelCode)
                .build()
                .execute(LineListResponse.class)
                .compose(SchedulerTransformers.ioToMain())
                .compose(loginCheck());
    }

    @Override
    public Observable<VersionResponse> getVersion() {
        // Also passes through loginCheck, so a version response that does not report success
        // arrives as an error.
        return client.newRequest(ApiRequest.of("/api/1.0/version"))
                .build()
                .execute(VersionResponse.class)
                .compose(SchedulerTransformers.ioToMain())
                .compose(loginCheck());
    }

    @Override
    public Observable<String> saveRecord(ChannelListResponse.ChannelBean channelBean) {
        // Deferred: uploadRecord runs on io when subscribed, and a failed save ends the stream as
        // an error.
        return Observable.defer(() -> Observable.just(uploadRecord(channelBean)))
                .compose(SchedulerTransformers.ioToMain());
    }

    @Override
    public Observable<String> updateRecord(ChannelListResponse.ChannelBean channelBean) {
        // As in saveRecord, the update runs on io when subscribed.
        return Observable.defer(() -> Observable.just(putRecord(channelBean)))
                .compose(SchedulerTransformers.ioToMain());
    }

    @Override
    public Observable<String> removeRecord(ChannelListResponse.ChannelBean channelBean) {
        // Only the channel code is filled in before the delete; a failure ends the stream as an
        // error.
        return Observable.defer(() -> Observable.just(deleteRecord(channelBean)))
                .compose(SchedulerTransformers.ioToMain());
    }

    @Override
    public Observable<ChannelListResponse> getLocalChannels() {
        // The rows load on io when subscribed; loadLocalChannels catches Exception itself, and
        // another Throwable ends the stream. This catch would return a response whose data was
        // never set, not the empty list loadLocalChannels would set.
        try {
            return Observable.defer(() -> Observable.just(loadLocalChannels()))
                    .compose(SchedulerTransformers.ioToMain());
        } catch (Throwable e) {
            return Observable.just(new ChannelListResponse())
                    .compose(SchedulerTransformers.ioToMain());
        }
    }

    @Override
    public Observable<Boolean> checkRecord(ChannelListResponse.ChannelBean channelBean) {
        // The DAO lookup runs on io when subscribed.
        return Observable.defer(() -> Observable.just(isRecordSaved(channelBean)))
                .compose(SchedulerTransformers.ioToMain());
    }

    @Override
    public Observable<ProgramListResponse> getAppStart() {
        return client.newRequest(ApiRequest.of("/api/1.0/appStart"))
                .build()
                .execute(ProgramListResponse.class)
                .compose(SchedulerTransformers.ioToMain())
                .compose(loginCheck());
    }

    @Override
    public Observable<StringDataResponse> checkShareCode(String code, String shareCode) {
        // The first argument goes out as the parameter code, next to shareCode.
        return client.newRequest(ApiRequest.of("/api/1.0/shareCode/check"))
                .addParam("code", code)
                .addParam("shareCode", shareCode)
                .build()
                .execute(StringDataResponse.class)
                .compose(SchedulerTransformers.ioToMain())
                .compose(loginCheck());
    }

    @Override
    public Observable<StringDataResponse> reportStatistics(String tvChannelCode, String beginTime) {

        // beginTime is sent under the parameter name playTime.
        return client.newRequest(ApiRequest.of("/api/1.0/statistics"))
                .addParam("tvChannelCode", tvChannelCode)
                .addParam("playTime", beginTime)
                .build()
                .execute(StringDataResponse.class)
                .compose(SchedulerTransformers.ioToMain())
                .compose(loginCheck());
    }

    @Override
    public Observable<TopicListResponse> getMovies(int pageNumber) {
        // The page number is passed as a boxed Integer rather than as a string.
        return client.newRequest(ApiRequest.of("/api/1.0/movie"))
                .addParam("pageNumber", Integer.valueOf(pageNumber))
                .build()
                .execute(TopicListResponse.class)
                .compose(SchedulerTransformers.ioToMain())
                .compose(loginCheck());
    }

    /**
     * Stores code and name plus the whole bean as Gson JSON. A null bean or a failing save is
     * printed and thrown on to the caller's stream; a save returns "".
     */
    private String uploadRecord(ChannelListResponse.ChannelBean channelBean) throws Exception {
        Channel channel = new Channel();
        try {
            channel.setChannelCode(channelBean.getChannelCode());
            channel.setChannelName(channelBean.getChannelName());
            channel.setJson(gson.toJson(channelBean));
            // Whether this inserts a row or replaces one with the same code depends on
            // ChannelDao.save; updateRecord calls dao.update instead.
            dao.save(channel);
        } catch (Exception e) {
            e.printStackTrace();
            throw e;
        }
        return "";
    }

    /**
     * Builds the same Channel as uploadRecord but passes it to dao.update. A null bean throws
     * NullPointerException at getChannelCode, which is printed and rethrown into updateRecord's
     * stream. Returns "" on success.
     */
    private String putRecord(ChannelListResponse.ChannelBean channelBean) throws Exception {
        Channel channel = new Channel();
        try {
            channel.setChannelCode(channelBean.getChannelCode());
            channel.setChannelName(channelBean.getChannelName());
            channel.setJson(gson.toJson(channelBean));
            dao.update(channel);
        } catch (Exception e) {
            e.printStackTrace();
            throw e;
        }
        return "";
    }

    /**
     * Sets only the code before dao.delete. Any Exception, including one from a null bean, is
     * printed and rethrown so removeRecord's stream ends with it. Returns "" on success.
     */
    private String deleteRecord(ChannelListResponse.ChannelBean channelBean) throws Exception {
        Channel channel = new Channel();
        try {
            channel.setChannelCode(channelBean.getChannelCode());
            dao.delete(channel);
        } catch (Exception e) {
            e.printStackTrace();
            throw e;
        }
        return "";
    }

    /**
     * Rebuilds the saved beans from each row's json, in the order loadAll returns the rows. The
     * list is attached before the query, so on any Exception the response still holds the beans
     * parsed so far, or an empty list.
     */
    private ChannelListResponse loadLocalChannels() {
        ChannelListResponse channelListResponse = new ChannelListResponse();
        List<ChannelListResponse.ChannelBean> list = new ArrayList<>();
        channelListResponse.setData(list);
        try {
            List<Channel> lists = dao.loadAll();
            for (int i = 0; i < lists.size(); i++) {
                Channel channel = lists.get(i);
                // A row with null json makes Gson return null, which is added as a null entry;
                // malformed json throws and ends the loop, keeping the earlier beans.
                ChannelListResponse.ChannelBean channelBean = gson.fromJson(channel.getJson(), ChannelListResponse.ChannelBean.class);
                list.add(channelBean);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return channelListResponse;
    }

    /**
     * Returns false when the record is absent; a null bean or a failing lookup is thrown on to
     * the caller's stream.
     */
    private Boolean isRecordSaved(ChannelListResponse.ChannelBean channelBean) throws Exception {
        // Stays false only if the try does not finish; otherwise the value is whatever dao.exists
        // returns, and any throw skips the return entirely.
        Boolean isValid = false;
        Channel channel = new Channel();
        try {
            channel.setChannelCode(channelBean.getChannelCode());
            channel.setChannelName(channelBean.getChannelName());
            channel.setJson(gson.toJson(channelBean));
            isValid = dao.exists(channel);
        } catch (Throwable e) {
            e.printStackTrace();
            throw e;
        }
        return isValid;
    }
}
