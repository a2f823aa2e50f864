// Stand-in for Flutter's MessageCodec: the codec a platform view factory is given for its creation arguments; this stand-in passes them on unencoded.
package io.flutter.plugin.common;

/**
 * No encode or decode methods here.
 */
public interface MessageCodec<T> {
}
