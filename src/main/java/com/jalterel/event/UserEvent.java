/*
 * Serializable event carrying a User and, optionally, a class simple name, which the one-argument
 * constructor leaves null.
 */
package com.jalterel.event;

import android.support.annotation.NonNull;

import com.jalterel.db.entity.User;

import java.io.Serializable;

public class UserEvent implements Serializable {

    private User user;

    private String classSimpleName;

    public UserEvent(@NonNull User user) {
        this(user, null);
    }

    public UserEvent(@NonNull User user, String classSimpleName) {
        this.user = user;
        this.classSimpleName = classSimpleName;
    }

    @NonNull
    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public String getClassSimpleName() {
        return classSimpleName;
    }
}
