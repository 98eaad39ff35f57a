/*
 * Holds one detection entry: four strings (corLst, two accuracy values and a recognized text
 * value) and a list of android.graphics.Point. The accuracy values stay as text, so comparing them
 * requires parsing first. corLst and points are set independently, and nothing here parses one
 * into the other. The point list is kept by reference and is null until set.
 */
package com.minolio.base.data.entity.style;

import android.graphics.Point;

import java.util.ArrayList;

public class StyleTextDetect {
    String corLst;
    String cvDetecAccu;
    String cvTextDetecRcogAccu;
    String cvTextDetecRcogVal;
    ArrayList<Point> points;

    public String getCorLst() {
        return corLst;
    }

    public String getCvDetecAccu() {
        return cvDetecAccu;
    }

    public String getCvTextDetecRcogAccu() {
        return cvTextDetecRcogAccu;
    }

    public String getCvTextDetecRcogVal() {
        return cvTextDetecRcogVal;
    }

    public ArrayList<Point> getPoints() {
        return points;
    }

    public void setCorLst(String corLst) {
        this.corLst = corLst;
    }

    public void setCvDetecAccu(String cvDetecAccu) {
        this.cvDetecAccu = cvDetecAccu;
    }

    public void setCvTextDetecRcogAccu(String cvTextDetecRcogAccu) {
        this.cvTextDetecRcogAccu = cvTextDetecRcogAccu;
    }

    public void setCvTextDetecRcogVal(String cvTextDetecRcogVal) {
        this.cvTextDetecRcogVal = cvTextDetecRcogVal;
    }

    public void setPoints(ArrayList<Point> points) {
        this.points = points;
    }
}
