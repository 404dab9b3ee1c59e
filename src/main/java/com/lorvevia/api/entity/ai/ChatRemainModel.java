/*
 * Three remaining counts; call_remain is a long, while the other two are ints.
 */
package com.lorvevia.api.entity.ai;

import java.io.Serializable;

public class ChatRemainModel implements Serializable {
    public int chat_remain;
    public int riddle_remain;
    public long call_remain;
}
