/*
 * Room entity for one stored conversation turn. It holds the spoken input and its translation,
 * each with its own language code, language name and country code, plus a speaker side, a speaking
 * value and a group key. Room builds rows through the empty constructor and the setters. The click
 * handlers in SharedClickListener read getId to delete a turn, and the two word getters to copy it
 * or show it full screen.
 */
package com.alvolor.all.language.speech.text.translator.models;

import androidx.annotation.Keep;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One turn of a conversation: a row of table conversation. origin "left" is the left speaker.
 */
@Keep
@Entity(tableName = "conversation")
public class ConversationModel {
    /**
     * With autoGenerate, an id of 0 on insert counts as unset and Room assigns the next row id. A
     * model made with new starts at 0, so inserting it gets a fresh id.
     */
    @PrimaryKey(autoGenerate = true)
    private int id;
    private String inputWord;
    private String translatedWord;
    private String origin;
    private String translatedWordLangCode;
    private String translatedWordLangName;
    private String translatedWordCountryCode;
    private String inputWordLangCode;
    private String inputWordLangName;
    private String inputWordCountryCode;
    /**
     * Stored as an int column; a new model holds 0 until setSpeaking is called.
     */
    private int speaking;
    private String groupPair;

    /**
     * Room needs a constructor it can call; this empty one, plus the setters, lets it fill every
     * private field.
     */
    public ConversationModel() {
    }

    public int getId() {
        return id;
    }

    /**
     * Lets Room, or a caller, put the row id back on a model read from or meant for the table; the
     * delete buttons later pass this value to deleteTurn.
     */
    public void setId(int id) {
        this.id = id;
    }

    public String getInputWord() {
        return inputWord;
    }

    public void setInputWord(String inputWord) {
        this.inputWord = inputWord;
    }

    public String getTranslatedWord() {
        return translatedWord;
    }

    public void setTranslatedWord(String translatedWord) {
        this.translatedWord = translatedWord;
    }

    public String getOrigin() {
        return origin;
    }

    public void setOrigin(String origin) {
        this.origin = origin;
    }

    public String getTranslatedWordLangCode() {
        return translatedWordLangCode;
    }

    public void setTranslatedWordLangCode(String translatedWordLangCode) {
        this.translatedWordLangCode = translatedWordLangCode;
    }

    public String getTranslatedWordLangName() {
        return translatedWordLangName;
    }

    public void setTranslatedWordLangName(String translatedWordLangName) {
        this.translatedWordLangName = translatedWordLangName;
    }

    public String getTranslatedWordCountryCode() {
        return translatedWordCountryCode;
    }

    public void setTranslatedWordCountryCode(String translatedWordCountryCode) {
        this.translatedWordCountryCode = translatedWordCountryCode;
    }

    public String getInputWordLangCode() {
        return inputWordLangCode;
    }

    public void setInputWordLangCode(String inputWordLangCode) {
        this.inputWordLangCode = inputWordLangCode;
    }

    public String getInputWordLangName() {
        return inputWordLangName;
    }

    public void setInputWordLangName(String inputWordLangName) {
        this.inputWordLangName = inputWordLangName;
    }

    public String getInputWordCountryCode() {
        return inputWordCountryCode;
    }

    public void setInputWordCountryCode(String inputWordCountryCode) {
        this.inputWordCountryCode = inputWordCountryCode;
    }

    public int getSpeaking() {
        return speaking;
    }

    public void setSpeaking(int speaking) {
        this.speaking = speaking;
    }

    public String getGroupPair() {
        return groupPair;
    }

    public void setGroupPair(String groupPair) {
        this.groupPair = groupPair;
    }
}
