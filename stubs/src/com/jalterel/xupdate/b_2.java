package com.jalterel.xupdate;

/**
 * Stand-in for the obfuscated parser interface of an app-update library: turns the body of the
 * check request into an update entity.
 */
public interface b_2 {

    c_2 a(String body) throws Exception;
}
