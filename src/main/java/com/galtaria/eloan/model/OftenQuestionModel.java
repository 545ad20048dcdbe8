/*
 * One question category: an id, a name and the questions filed under it, held as a list of
 * QuestionListModel entries.
 */
package com.galtaria.eloan.model;

import java.util.ArrayList;
import java.util.List;

/**
 * 常见问题，外层类
 */
public class OftenQuestionModel {

    /***题ID*/
    private String dictId;
    /***
     * 题目名字
     */
    private String dictName;
    /***
     * 某个题目下面的问题
     */
    private List<QuestionListModel> questionList = new ArrayList<>();

    /**
     * Keeps the field defaults: dictId and dictName are null, and questionList is an empty
     * ArrayList.
     */
    public OftenQuestionModel() {

    }

    /**
     * dictId stays null, and the passed list is stored as given, so passing null makes
     * getQuestionList return null.
     */
    public OftenQuestionModel(String dictName, List<QuestionListModel> questionList) {
        this.dictName = dictName;
        this.questionList = questionList;
    }

    public String getDictId() {
        return dictId;
    }

    public void setDictId(String dictId) {
        this.dictId = dictId;
    }

    public String getDictName() {
        return dictName;
    }

    /**
     * Returns the stored list itself, so adding to or removing from it changes this model.
     */
    public List<QuestionListModel> getQuestionList() {
        return questionList;
    }

    public void setDictName(String dictName) {
        this.dictName = dictName;
    }

    public void setQuestionList(List<QuestionListModel> questionList) {
        this.questionList = questionList;
    }

    @Override
    public String toString() {
        return "OftenQuestionModel{" +
                "dictName='" + dictName + '\'' +
                ", dictId='" + dictId + '\'' +
                ", questionList=" + questionList +
                '}';
    }
}
