package com.jalterel.xupdate;

/**
 * Stand-in for the parser interface of an app-update library: turns the body of the
 * check request into an update entity.
 */
public interface IUpdateParser {

    UpdateEntity parseJson(String body) throws Exception;
}
