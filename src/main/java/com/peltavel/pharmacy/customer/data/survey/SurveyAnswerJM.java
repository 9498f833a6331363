/*
 * One selectable survey answer, mapped by Gson from the JSON keys Asnwer and Id, with plain
 * getters and setters.
 */
package com.peltavel.pharmacy.customer.data.survey;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SurveyAnswerJM {

    @Expose
    @SerializedName("Asnwer")
    public String mAnswer;
    @Expose
    @SerializedName("Id")
    public int mId;

    public String getAnswer() {
        return mAnswer;
    }

    public int getId() {
        return mId;
    }

    public void setAnswer(String answer) {
        this.mAnswer = answer;
    }

    public void setId(int id) {
        this.mId = id;
    }
}
