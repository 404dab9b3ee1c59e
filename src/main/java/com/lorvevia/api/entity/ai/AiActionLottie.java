/*
 * Serializable pair of strings, action_type and lottie, read and written only through plain
 * getters and setters with no checks.
 */
package com.lorvevia.api.entity.ai;

import java.io.Serializable;

public class AiActionLottie implements Serializable {
    private String action_type;
    private String lottie;

    public String getAction_type() {
        return action_type;
    }

    public String getLottie() {
        return lottie;
    }

    public void setAction_type(String action_type) {
        this.action_type = action_type;
    }

    public void setLottie(String lottie) {
        this.lottie = lottie;
    }
}
