/*
 * Mutable holder for an integer event code, a string extra and an arbitrary object payload.
 */
package com.fenbelor.painting.main;

public class MessageEvent {
    public int eventCode;
    public String extra;
    public Object eventObject;
}
