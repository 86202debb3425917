/*
 * Body of a has_parent query: the parent type is serialized as "parent_type", and the Query
 * matched against parents as "query".
 */
package kr.co.pritevia.bigcensa.elasticsearch.client.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import lombok.Data;

@Data
public class HasParentField {

    @SerializedName("query")
    @Expose
    private Query query;

    @SerializedName("parent_type")
    @Expose
    private String parentType;

    /**
     * Fields stay null until set, and Util.serialization leaves them out because its Gson does not
     * serialize nulls.
     */
    public HasParentField() {
    }

    public HasParentField(String parentType, Query query) {
        this.parentType = parentType;
        this.query = query;
    }

    public Query getQuery() {
        return query;
    }

    public String getParentType() {
        return parentType;
    }

    public void setQuery(Query query) {
        this.query = query;
    }

    public void setParentType(String parentType) {
        this.parentType = parentType;
    }
}
