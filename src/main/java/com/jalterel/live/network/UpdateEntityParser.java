/*
 * Turns the raw version-check body into an UpdateEntity: Gson maps it to VersionResponse, and that
 * response's data fills the entity.
 */
package com.jalterel.live.network;

import com.google.gson.Gson;
import com.jalterel.api.response.VersionResponse;
import com.jalterel.core.common.info.AppInfo;
import com.jalterel.xupdate.IUpdateParser;
import com.jalterel.xupdate.UpdateEntity;

/**
 * Reads the version answer for the update library. There is an update when the answer reports
 * success and its version code is above the installed one; a failed answer means no update.
 */
public class UpdateEntityParser implements IUpdateParser {

    private final Gson gson = new Gson();

    @Override
    public UpdateEntity parseJson(String body) throws Exception {
        VersionResponse response = gson.fromJson(body, VersionResponse.class);
        UpdateEntity entity = new UpdateEntity();
        // On failure the new entity is returned untouched, so every field keeps UpdateEntity's own
        // default.
        if (!response.resolveSuccess(false)) {
            return entity;
        }
        VersionResponse.VersionBean data = response.getData();
        // The comparison is strict: a server code of 13 over an installed 12 gives an update, and
        // equal codes of 12 and 12 do not.
        entity.setHasUpdate(data.getVersionCode() > AppInfo.getInstance().getVersionCode());
        entity.setVersionName(data.getVersionName());
        entity.setDescription(data.getDescription());
        entity.setDownloadUrl(data.getDownloadUrl());
        return entity;
    }
}
