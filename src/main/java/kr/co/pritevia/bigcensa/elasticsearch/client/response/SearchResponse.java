package kr.co.pritevia.bigcensa.elasticsearch.client.response;

import com.google.gson.JsonObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import lombok.Data;

/**
 * The reply of a search: its hits and, when the request asked for them, its aggregations as
 * sent by the server.
 */
@Data
public class SearchResponse {

    @SerializedName("hits")
    @Expose
    private Hits hits;

    /**
     * Raw JSON, since bucket shapes vary by aggregation type; null when none were requested.
     */
    @SerializedName("aggregations")
    @Expose
    private JsonObject aggregations;
}
