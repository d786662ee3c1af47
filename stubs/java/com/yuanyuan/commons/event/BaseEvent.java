// Stand-in for the yuanyuan commons library's BaseEvent: the common base of the app's EventBus events.
package com.yuanyuan.commons.event;

public class BaseEvent {
}
