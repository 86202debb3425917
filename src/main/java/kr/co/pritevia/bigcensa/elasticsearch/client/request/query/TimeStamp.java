/*
 * Sort clause keyed by @timestamp that Gson writes with its order, descending unless changed
 * through the Lombok setter, so the newest documents come first.
 */
package kr.co.pritevia.bigcensa.elasticsearch.client.request.query;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import kr.co.pritevia.bigcensa.elasticsearch.client.request.SortOrder;

import lombok.Data;

/**
 * Sort clause on @timestamp, newest first: {"@timestamp": "desc"}.
 */
@Data
public final class TimeStamp {

    @SerializedName("@timestamp")
    @Expose
    private SortOrder order = SortOrder.DESC;
}
