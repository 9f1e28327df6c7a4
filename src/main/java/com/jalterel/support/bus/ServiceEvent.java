/*
 * Carries one notice text across the bus; the message is stored as given, null included, and never
 * changes.
 */
package com.jalterel.support.bus;

import java.io.Serializable;

/**
 * A notice from the service side, shown in the main screen's notice line.
 */
public class ServiceEvent implements Serializable {

    private final String message;

    public ServiceEvent(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
