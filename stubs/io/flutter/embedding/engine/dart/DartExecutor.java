// Stand-in for Flutter's DartExecutor: runs no Dart; as the engine's messenger it keeps one handler per channel, hands calls made on a channel's name to it, and records what the app sends.
package io.flutter.embedding.engine.dart;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DartExecutor implements BinaryMessenger {

    private final Map<String, MethodChannel.MethodCallHandler> handlers = new HashMap<>();
    private final Map<String, List<MethodCall>> sentCalls = new HashMap<>();

    /**
     * Runs nothing here, unlike Flutter, which starts the Dart entrypoint.
     */
    public void executeDartEntrypoint(DartEntrypoint dartEntrypoint) {
    }

    @Override
    public synchronized void setMethodCallHandler(String channel, MethodChannel.MethodCallHandler handler) {
        if (handler == null) {
            handlers.remove(channel);
        } else {
            handlers.put(channel, handler);
        }
    }

    @Override
    public synchronized void send(String channel, MethodCall call) {
        // Sent calls are only recorded per channel for getSentCalls, not delivered to Dart as in
        // Flutter.
        List<MethodCall> calls = sentCalls.get(channel);
        if (calls == null) {
            calls = new ArrayList<>();
            sentCalls.put(channel, calls);
        }
        calls.add(call);
    }

    @Override
    public void handleCall(String channel, MethodCall call, MethodChannel.Result result) {
        MethodChannel.MethodCallHandler handler;
        synchronized (this) {
            handler = handlers.get(channel);
        }
        if (handler == null) {
            result.notImplemented();
        } else {
            handler.onMethodCall(call, result);
        }
    }

    @Override
    public synchronized List<MethodCall> getSentCalls(String channel) {
        List<MethodCall> calls = sentCalls.get(channel);
        return calls == null ? new ArrayList<MethodCall>() : new ArrayList<>(calls);
    }

    public static class DartEntrypoint {

        public static DartEntrypoint createDefault() {
            return new DartEntrypoint();
        }
    }
}
