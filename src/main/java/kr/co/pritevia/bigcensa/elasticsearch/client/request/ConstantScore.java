package kr.co.pritevia.bigcensa.elasticsearch.client.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import lombok.Data;

/**
 * Serialized as {"constant_score": {"filter": {...}}}: the filter restricts the hits without
 * weighting their score.
 */
@Data
public class ConstantScore extends Query {

    /**
     * The key is constant_score, but the value is the Filter object, which adds the inner filter
     * key itself.
     */
    @SerializedName("constant_score")
    @Expose
    private Filter filter;

    public ConstantScore(Filter filter) {
        this.filter = filter;
    }
}
