// Stand-in for Flutter's StandardMessageCodec: the shared codec instance that a platform view factory names.
package io.flutter.plugin.common;

/**
 * Encodes nothing here.
 */
public class StandardMessageCodec implements MessageCodec<Object> {
    public static final StandardMessageCodec INSTANCE = new StandardMessageCodec();
}
