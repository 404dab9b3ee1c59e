/*
 * Integer codes grouped by screen area in nested interfaces; only MeCode defines any, the
 * news-type codes 4000 to 4004.
 */
package com.lorvevia.lib_common.event;

public interface EventCode {
    interface MainCode{

    }
    interface FindCode{

    }
    interface MeCode{
        int NEWS_TYPE_ADD = 4000;// 新增新闻类型
        int NEWS_TYPE_DELETE = 4001;// 删除新闻类型
        int NEWS_TYPE_UPDATE = 4002;// 修改新闻类型
        int NEWS_TYPE_QUERY = 4003;// 查询新闻类型
        int news_detail_add = 4004;
    }

    interface NewsCode{

    }
}
