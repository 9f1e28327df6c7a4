package com.jalterel.contract;

import b.a.y;

import com.jalterel.api.response.ChannelListResponse;
import com.jalterel.api.response.ColumnsResponse;
import com.jalterel.api.response.LineListResponse;
import com.jalterel.api.response.ProgramListResponse;
import com.jalterel.api.response.StringDataResponse;
import com.jalterel.api.response.TopicListResponse;
import com.jalterel.api.response.VersionResponse;

/**
 * In ApiServiceImpl, saveRecord, updateRecord, checkRecord and getLocalChannels use the local
 * ChannelDao. The other methods send requests through ResponseParser.
 */
public interface ApiService {
    y<ColumnsResponse> getColumns();

    y<ChannelListResponse> getChannels(String columnCode, int pageNumber);

    y<ChannelListResponse> getAllChannels(String columnCode);

    y<LineListResponse> getLines(String id);

    y<VersionResponse> getVersion();

    y<String> saveRecord(ChannelListResponse.ChannelBean channelBean);

    y<ChannelListResponse> getLocalChannels();

    y<Boolean> checkRecord(ChannelListResponse.ChannelBean channelBean);

    y<String> updateRecord(ChannelListResponse.ChannelBean channelBean);

    y<String> removeRecord(ChannelListResponse.ChannelBean channelBean);

    y<ProgramListResponse> getAppStart();

    y<StringDataResponse> checkShareCode(String userTokenId, String shareCode);

    y<StringDataResponse> reportStatistics(String tvChannelCode, String beginTime);

    y<TopicListResponse> getMovies(int pageNum);
}
