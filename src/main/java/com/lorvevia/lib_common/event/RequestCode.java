/*
 * Request codes grouped by screen area; only Me defines one, NEWS_TYPE_ADD, equal to 4000.
 */
package com.lorvevia.lib_common.event;

public interface RequestCode {

    interface Main{
    }
    interface Find{

    }
    interface Me{
        // request code
        int NEWS_TYPE_ADD = 4000;// 新增新闻类型
    }

    interface News{

    }
}
