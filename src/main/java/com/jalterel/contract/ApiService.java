/*
 * Declares the reactive calls ApiServiceImpl provides. One group fetches remote responses that are
 * checked for success before subscribers see them. The other group saves, updates, removes, checks
 * and lists channel records held in the local ChannelDao.
 */
package com.jalterel.contract;

import io.reactivex.Observable;

import com.jalterel.api.response.ChannelListResponse;
import com.jalterel.api.response.ColumnsResponse;
import com.jalterel.api.response.LineListResponse;
import com.jalterel.api.response.ProgramListResponse;
import com.jalterel.api.response.StringDataResponse;
import com.jalterel.api.response.TopicListResponse;
import com.jalterel.api.response.VersionResponse;

public interface ApiService {
    Observable<ColumnsResponse> getColumns();

    Observable<ChannelListResponse> getChannels(String columnCode, int pageNumber);

    Observable<ChannelListResponse> getAllChannels(String columnCode);

    Observable<LineListResponse> getLines(String id);

    Observable<VersionResponse> getVersion();

    /**
     * In ApiServiceImpl the String item is always "" on success, and a failed save arrives as an
     * error.
     */
    Observable<String> saveRecord(ChannelListResponse.ChannelBean channelBean);

    Observable<ChannelListResponse> getLocalChannels();

    Observable<Boolean> checkRecord(ChannelListResponse.ChannelBean channelBean);

    Observable<String> updateRecord(ChannelListResponse.ChannelBean channelBean);

    Observable<String> removeRecord(ChannelListResponse.ChannelBean channelBean);

    Observable<ProgramListResponse> getAppStart();

    /**
     * ApiServiceImpl sends the first argument under the parameter name code.
     */
    Observable<StringDataResponse> checkShareCode(String userTokenId, String shareCode);

    /**
     * ApiServiceImpl sends beginTime under the parameter name playTime.
     */
    Observable<StringDataResponse> reportStatistics(String tvChannelCode, String beginTime);

    Observable<TopicListResponse> getMovies(int pageNum);
}
