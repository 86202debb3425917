package kr.co.pritevia.bigcensa.elasticsearch.client.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import lombok.Data;

/**
 * Serialized as {"filter": {...}}, the body of a constant_score query.
 */
@Data
public class Filter {

    /**
     * Only hits matching this query pass, and all of them score alike.
     */
    @SerializedName("filter")
    @Expose
    private Query query;

    public Filter(Query query) {
        this.query = query;
    }
}
