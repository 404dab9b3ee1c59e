/*
 * Serializable holder of four values, breakpoint, mode, prompt and a trigger flag, exposed through
 * getters and setters that do no checks.
 */
package com.lorvevia.api.entity.ai;

import java.io.Serializable;

public class Breakpoint implements Serializable {
    private String breakpoint;
    private String mode;
    /**
     * Read by isTrigger() and written by setTrigger(); a new object starts with it false.
     */
    private boolean isTrigger;
    private String prompt;

    public String getBreakpoint() {
        return breakpoint;
    }

    public String getMode() {
        return mode;
    }

    public String getPrompt() {
        return prompt;
    }

    public boolean isTrigger() {
        return isTrigger;
    }

    public void setBreakpoint(String breakpoint) {
        this.breakpoint = breakpoint;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public void setPrompt(String prompt) {
        this.prompt = prompt;
    }

    public void setTrigger(boolean trigger) {
        this.isTrigger = trigger;
    }
}
