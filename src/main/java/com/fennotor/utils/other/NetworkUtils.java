/*
 * Classifies the active network by its transport and finds a non-loopback address of this device.
 * getNetworkType asks ConnectivityManager for the capabilities of the active network and maps them
 * to NetworkType, and isWifiConnected only compares that result. getIPAddress works on its own by
 * walking the network interfaces. Nothing is cached, so each call reads the current system state.
 */
package com.fennotor.utils.other;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;

/**
 * 网络状态与本机 IP
 */
public class NetworkUtils {

    /**
     * NETWORK_NO means no capabilities could be read for an active network; NETWORK_UNKNOWN means
     * a network exists but has none of the three transports checked below.
     */
    public enum NetworkType {
        NETWORK_WIFI, NETWORK_MOBILE, NETWORK_ETHERNET, NETWORK_UNKNOWN, NETWORK_NO
    }

    private static NetworkCapabilities capabilities(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager and an active network without capabilities both reach the
        // caller as null.
        return cm == null ? null : cm.getNetworkCapabilities(cm.getActiveNetwork());
    }

    public static NetworkType getNetworkType(Context context) {
        NetworkCapabilities caps = capabilities(context);
        if (caps == null) return NetworkType.NETWORK_NO;
        // The order of the checks decides the result when several transports are present: Wi-Fi
        // wins over cellular, and cellular over Ethernet.
        if (caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) return NetworkType.NETWORK_WIFI;
        if (caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) return NetworkType.NETWORK_MOBILE;
        if (caps.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) return NetworkType.NETWORK_ETHERNET;
        return NetworkType.NETWORK_UNKNOWN;
    }

    public static boolean isWifiConnected(Context context) {
        return getNetworkType(context) == NetworkType.NETWORK_WIFI;
    }

    /**
     * 本机第一个非回环地址；useIPv4 为 true 时只取 IPv4。没有时为 ""
     */
    public static String getIPAddress(boolean useIPv4) {
        try {
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                // Interfaces that are down or loopback are skipped before any of their addresses
                // are looked at.
                if (!ni.isUp() || ni.isLoopback()) continue;
                for (InetAddress address : Collections.list(ni.getInetAddresses())) {
                    if (address.isLoopbackAddress()) continue;
                    boolean isIPv4 = address instanceof Inet4Address;
                    if (useIPv4 == isIPv4) {
                        String host = address.getHostAddress();
                        // IPv6 link-local addresses carry a zone suffix such as "fe80::1%wlan0";
                        // everything from '%' on is cut, giving "fe80::1".
                        int scope = host.indexOf('%');
                        // The first matching address in enumeration order is returned, and the
                        // search stops there.
                        return scope < 0 ? host : host.substring(0, scope);
                    }
                }
            }
        } catch (SocketException | NullPointerException ignored) {
        }
        return "";
    }
}
