// Stand-in for Flutter's BinaryMessenger: carries method calls by channel name, unencoded, between the app and the side that plays Dart.
package io.flutter.plugin.common;

import java.util.List;

/**
 * Carries MethodCall objects, not Flutter's encoded ByteBuffers.
 */
public interface BinaryMessenger {

    void setMethodCallHandler(String channel, MethodChannel.MethodCallHandler handler);

    void send(String channel, MethodCall call);

    void handleCall(String channel, MethodCall call, MethodChannel.Result result);

    List<MethodCall> getSentCalls(String channel);
}
