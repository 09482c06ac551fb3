/*
 * Holds one parsed lipid test record as plain strings: a test time, a unit label and five values.
 * It is Serializable so a record can be passed on as a whole. Each setter returns the same object
 * so calls can be chained, as CardioChekBlack.buildBaseData does when it fills a record from a
 * reading.
 */
package com.mirilio.cardiocbeklib;

import java.io.Serializable;

public class BaseData implements Serializable {

    /**
     * Built by CardioChekBlack from the three date parts joined with hyphens, followed by two
     * further fields joined by a colon; it is never parsed into a date type.
     */
    public String testTime;
    /**
     * Holds one of the unit texts CardioChekBlack detects; the same text is stripped from the
     * value fields when they are filled.
     */
    public String unit;
    public String valueChol;
    public String valueTrig;
    public String valueHdlChol;
    public String valueCalcLdl;
    public String valueTcHdl;

    /**
     * Leaves every field null until the setters fill it.
     */
    public BaseData() {
    }

    public BaseData(String testTime, String unit, String valueChol, String valueTrig, String valueHdlChol, String valueCalcLdl, String valueTcHdl) {
        this.testTime = testTime;
        this.unit = unit;
        this.valueChol = valueChol;
        this.valueTrig = valueTrig;
        this.valueHdlChol = valueHdlChol;
        this.valueCalcLdl = valueCalcLdl;
        this.valueTcHdl = valueTcHdl;
    }

    public String getTestTime() {
        return testTime;
    }

    public BaseData setTestTime(String testTime) {
        this.testTime = testTime;
        return this;
    }

    public String getValueChol() {
        return valueChol;
    }

    public BaseData setValueChol(String valueChol) {
        this.valueChol = valueChol;
        return this;
    }

    public String getValueTrig() {
        return valueTrig;
    }

    public BaseData setValueTrig(String valueTrig) {
        this.valueTrig = valueTrig;
        return this;
    }

    public String getValueHdlChol() {
        return valueHdlChol;
    }

    public BaseData setValueHdlChol(String valueHdlChol) {
        this.valueHdlChol = valueHdlChol;
        return this;
    }

    public String getValueCalcLdl() {
        return valueCalcLdl;
    }

    public BaseData setValueCalcLdl(String valueCalcLdl) {
        this.valueCalcLdl = valueCalcLdl;
        return this;
    }

    public String getValueTcHdl() {
        return valueTcHdl;
    }

    public BaseData setValueTcHdl(String valueTcHdl) {
        this.valueTcHdl = valueTcHdl;
        return this;
    }

    public String getUnit() {
        return unit;
    }

    public BaseData setUnit(String unit) {
        this.unit = unit;
        return this;
    }

	/**
	 * Each field is wrapped in single quotes, so a null field prints as 'null'.
	 */
	@Override
    public String toString() {
        return "BaseData{" +
                "testTime='" + testTime + '\'' +
                ", unit='" + unit + '\'' +
                ", valueChol='" + valueChol + '\'' +
                ", valueTrig='" + valueTrig + '\'' +
                ", valueHdlChol='" + valueHdlChol + '\'' +
                ", valueCalcLdl='" + valueCalcLdl + '\'' +
                ", valueTcHdl='" + valueTcHdl + '\'' +
                '}';
    }
}
