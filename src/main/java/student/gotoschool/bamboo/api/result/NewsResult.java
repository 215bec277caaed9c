package student.gotoschool.bamboo.api.result;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.ArrayList;

import student.gotoschool.bamboo.api.model.News;

/**
 * One page of news. totalNum is the number of pages.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class NewsResult {
    private int totalNum;
    private ArrayList<News> list;

    public int getTotalNum() {
        return totalNum;
    }

    public ArrayList<News> getList() {
        return list;
    }
}
