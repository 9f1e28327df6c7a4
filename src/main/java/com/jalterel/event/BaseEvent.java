/*
 * Empty serializable event type with no fields or methods.
 */
package com.jalterel.event;

import java.io.Serializable;

public class BaseEvent implements Serializable{

}
