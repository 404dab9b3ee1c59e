/*
 * Pairs resultTxt with asrAudioFilePath, two public strings with no behavior.
 */
package com.lorvevia.api.entity.ai;

public class ChatAstObservableModel {
    public String resultTxt;
    public String asrAudioFilePath;
}
