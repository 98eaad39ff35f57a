/*
 * Holds one flight journey as plain fields, each with a getter and setter, and no logic ties them
 * together. Departure and arrival each keep a machine date and a shown date side by side. The
 * recent-search fields sit on the same object, so one instance serves both a shown journey and a
 * kept search.
 */
package com.minolio.base.data.entity.trip.flight;

/**
 * A flight journey: its departure and arrival (nation, code, city), dates (date: yyyyMMdd; dt: as
 * shown), and, for a search kept as recent, its type, passenger counts, cabin class and search URL.
 */
public class JourneyInfo {
    /**
     * Every String field starts as an empty string, so an unset value reads "" rather than null;
     * only a setter that is handed null makes it null.
     */
    String selectedType = "";
    String dparNation = "";
    String dparCode = "";
    String dparCity = "";
    /**
     * depDate and depDt are stored separately, and no setter keeps them in step, so changing the
     * date means setting both; the same holds for arrDate and arrDt.
     */
    String depDate = "";
    String depDt = "";
    String arvlNation = "";
    String arvlCode = "";
    String arvlCity = "";
    String arrDate = "";
    String arrDt = "";
    /**
     * The three counts start at 0, and their setters store any int as given, with no range check
     * and no total.
     */
    int adtcount;
    int chdcount;
    int infcount;
    String cabinclassName = "";
    /**
     * All fields have package access, so code outside this package reads and writes them only
     * through the accessors.
     */
    String searchUrl = "";

    public String getSelectedType() {
        return selectedType;
    }

    public void setSelectedType(String selectedType) {
        this.selectedType = selectedType;
    }

    public String getDparNation() {
        return dparNation;
    }

    public void setDparNation(String dparNation) {
        this.dparNation = dparNation;
    }

    public String getDparCode() {
        return dparCode;
    }

    public void setDparCode(String dparCode) {
        this.dparCode = dparCode;
    }

    public String getDparCity() {
        return dparCity;
    }

    public void setDparCity(String dparCity) {
        this.dparCity = dparCity;
    }

    public String getDepDate() {
        return depDate;
    }

    public void setDepDate(String depDate) {
        this.depDate = depDate;
    }

    public String getDepDt() {
        return depDt;
    }

    public void setDepDt(String depDt) {
        this.depDt = depDt;
    }

    public String getArvlNation() {
        return arvlNation;
    }

    public void setArvlNation(String arvlNation) {
        this.arvlNation = arvlNation;
    }

    public String getArvlCode() {
        return arvlCode;
    }

    public void setArvlCode(String arvlCode) {
        this.arvlCode = arvlCode;
    }

    public String getArvlCity() {
        return arvlCity;
    }

    public void setArvlCity(String arvlCity) {
        this.arvlCity = arvlCity;
    }

    public String getArrDate() {
        return arrDate;
    }

    public void setArrDate(String arrDate) {
        this.arrDate = arrDate;
    }

    public String getArrDt() {
        return arrDt;
    }

    public void setArrDt(String arrDt) {
        this.arrDt = arrDt;
    }

    public int getAdtcount() {
        return adtcount;
    }

    public void setAdtcount(int adtcount) {
        this.adtcount = adtcount;
    }

    public int getChdcount() {
        return chdcount;
    }

    public void setChdcount(int chdcount) {
        this.chdcount = chdcount;
    }

    public int getInfcount() {
        return infcount;
    }

    public void setInfcount(int infcount) {
        this.infcount = infcount;
    }

    public String getCabinclassName() {
        return cabinclassName;
    }

    public void setCabinclassName(String cabinclassName) {
        this.cabinclassName = cabinclassName;
    }

    public String getSearchUrl() {
        return searchUrl;
    }

    public void setSearchUrl(String searchUrl) {
        this.searchUrl = searchUrl;
    }
}
