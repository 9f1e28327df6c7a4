/*
 * Serializable generic holder for one model object, with a type code that is 0 in this class and
 * can be overridden by subclasses.
 */
package com.jalterel.model2;

import android.support.annotation.NonNull;

import java.io.Serializable;

public class ModelHolder<T> implements Serializable {

    public static final int DEFAULT_COLOR = 0xFFFCBABC;

    private T model;

    public ModelHolder(@NonNull T model) {
        this.model = model;
    }

    @NonNull
    public T getModel() {
        return model;
    }

    public void setModel(@NonNull T model) {
        this.model = model;
    }

    public int getType() {
        return 0;
    }
}
