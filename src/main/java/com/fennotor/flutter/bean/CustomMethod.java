/*
 * Holds a single MethodChannel reference, set and read through accessors; it is null until
 * setChannel is called.
 */
package com.fennotor.flutter.bean;

import io.flutter.plugin.common.MethodChannel;

public class CustomMethod {

    private MethodChannel channel;

    public MethodChannel getChannel() {
        return channel;
    }

    public void setChannel(MethodChannel channel) {
        this.channel = channel;
    }
}
