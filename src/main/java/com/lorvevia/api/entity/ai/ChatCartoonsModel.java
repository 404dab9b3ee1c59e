/*
 * Serializable record with display strings, nested settings objects and a list of AiActionLottie,
 * plus one computed value. getNextOnlineTime turns online_time, parsed as ISO 8601, into a day
 * count measured against today.
 */
package com.lorvevia.api.entity.ai;

import com.google.gson.internal.bind.util.ISO8601Utils;
import com.lorvevia.api.util.DateUtils;

import java.io.Serializable;
import java.text.ParseException;
import java.text.ParsePosition;
import java.util.ArrayList;
import java.util.Date;

public class ChatCartoonsModel implements Serializable {
    private static final long serialVersionUID = 2599005347318636620L;
    public int id;
    public String name;
    public String avatar;
    public String image;
    public String bg_image;
    public String bg_color;
    public String bg_lottie;
    public String riddle_image;
    public String online_time;
    public String language;
    public ChatCartoonsAttModel attributes;
    public ChatRtcModel rtc;
    public ChatConversationModel conversation;
    public ChatCharacterModel character;
    public ChatPartnerAttModel partner;
    public ChatPartnerAttModel riddle;
    public int status;
    public int support_riddle;
    public ArrayList<AiActionLottie> action_lotties;
    //是否选中
    public String selected;
    /**
     * Formats today and the parsed online_time as yyyy-MM-dd and passes both to
     * DateUtils.daysBetween, so the sign and order of the count come from that method. A
     * ParseException is rethrown unchecked as RuntimeException, so a malformed online_time reaches
     * the caller.
     */
    public int getNextOnlineTime(){
        int time = 0;

        try {
            time = DateUtils.daysBetween(DateUtils.formatDate(new Date(), "yyyy-MM-dd"), DateUtils.formatDate(ISO8601Utils.parse(online_time, new ParsePosition(0)), "yyyy-MM-dd"));
        } catch (ParseException e) {
            throw new RuntimeException(e);
        }
        return time;
    }

    public String getSelected() {
        return selected;
    }

    public void setSelected(String selected) {
        this.selected = selected;
    }
}
