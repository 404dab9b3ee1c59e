/*
 * String keys grouped by screen area; only News defines any, for a news type and id.
 */
package com.lorvevia.lib_common.event;

public interface KeyCode {

    interface Main{

    }
    interface Find{

    }

    interface News{
        String NEWS_TYPE = "newstype";
        String NEWS_ID = "newsid";
    }
    interface Me{

    }
}
