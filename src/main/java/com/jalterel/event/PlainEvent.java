/*
 * Empty serializable event type with no inheritance link to BaseEvent.
 */
package com.jalterel.event;

import java.io.Serializable;

public class PlainEvent implements Serializable{

}
