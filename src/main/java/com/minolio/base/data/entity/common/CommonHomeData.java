package com.minolio.base.data.entity.common;

import java.util.ArrayList;

/**
 * 공통 :: 기본 응답 리스트 데이터( 헤더 배너 위의 리스트 레이어 )
 */
public class CommonHomeData<T>{

    /**
     * Paging flag kept as a string; it has no setter and stays null until filled.
     */
    private String hasNext;

    ArrayList<T> dataList;

    public ArrayList<T> getDataList() {
        return dataList;
    }

    public String getHasNext() {
        return hasNext;
    }
}
