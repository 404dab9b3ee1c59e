/*
 * Generic BaseEvent subclass whose constructor only forwards the integer code to BaseEvent.
 */
package com.lorvevia.lib_common.event.common;

import com.lorvevia.lib_common.event.BaseEvent;

public class BaseFragmentEvent<T> extends BaseEvent<T>{
    public BaseFragmentEvent(int code) {
        super(code);
    }

}
