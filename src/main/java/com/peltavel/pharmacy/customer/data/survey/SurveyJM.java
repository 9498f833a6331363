/*
 * One survey question with its id, name, question text and list of possible answers, mapped by
 * Gson from capitalized JSON keys; getSurveyList returns a list of these.
 */
package com.peltavel.pharmacy.customer.data.survey;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SurveyJM {

    /**
     * Key Answer holds the nested answer objects; the field has no initializer, so it stays null
     * when the key is absent.
     */
    @Expose
    @SerializedName("Answer")
    public List<SurveyAnswerJM> mAnswer;

    @Expose
    @SerializedName("Id")
    public int mId;
    @Expose
    @SerializedName("Name")
    public String mName;
    @Expose
    @SerializedName("Question")
    public String mQuestion;

    public List<SurveyAnswerJM> getAnswerList() {
        return mAnswer;
    }

    public int getId() {
        return mId;
    }

    public String getName() {
        return mName;
    }

    public String getQuestion() {
        return mQuestion;
    }

    public void setAnswer(List<SurveyAnswerJM> answer) {
        this.mAnswer = answer;
    }

    public void setId(int id) {
        this.mId = id;
    }

    public void setName(String name) {
        this.mName = name;
    }

    public void setQuestion(String question) {
        this.mQuestion = question;
    }
}
