/*
 * Represents the query that matches every document, written by Gson as {"match_all": {}} from an
 * always-present empty object.
 */
package kr.co.pritevia.bigcensa.elasticsearch.client.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * MatchAllQuery
 *
 * return all documents, {"match_all" : {}}
 */
public class MatchAll extends Query {
    @SerializedName("match_all")
    @Expose
    private Object matchAll = new Object();

}
