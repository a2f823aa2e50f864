// Stand-in for Andromeda's EventListener: receives the events published under the names it subscribed to.
package org.qiyi.video.svg.event;

public interface EventListener {

    void onNotify(Event event);
}
