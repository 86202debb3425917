package kr.co.pritevia.bigcensa.elasticsearch.client.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import lombok.Data;

/**
 * Body of has_child, holding the child relation name and the inner query the children must match.
 */
@Data
public class HasChildField {

    /**
     * The child relation name from a join mapping, not a mapping type; the tests' qa index uses
     * answer.
     */
    @SerializedName("type")
    @Expose
    private String type;

    @SerializedName("query")
    @Expose
    private Query query;

    /**
     * Note the argument order: the child type first, then the query.
     */
    public HasChildField(String type, Query query) {
        this.type = type;
        this.query = query;
    }
}
