package com.jalterel.live.network;

import com.google.gson.Gson;
import com.jalterel.api.response.VersionResponse;
import com.jalterel.core.common.info.AppInfo;
import com.jalterel.xupdate.b_2;
import com.jalterel.xupdate.c_2;

/**
 * Reads the version answer for the update library. There is an update when the answer reports
 * success and its version code is above the installed one; a failed answer means no update.
 */
public class UpdateEntityParser implements b_2 {

    private final Gson gson = new Gson();

    @Override
    public c_2 a(String body) throws Exception {
        VersionResponse response = gson.fromJson(body, VersionResponse.class);
        c_2 entity = new c_2();
        if (!response.resolveSuccess(false)) {
            return entity;
        }
        VersionResponse.VersionBean data = response.getData();
        entity.setHasUpdate(data.getVersionCode() > AppInfo.getInstance().getVersionCode());
        entity.setVersionName(data.getVersionName());
        entity.setDescription(data.getDescription());
        entity.setDownloadUrl(data.getDownloadUrl());
        return entity;
    }
}
