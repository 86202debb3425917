/*
 * Wraps a HasChildField under the "has_child" key. The (type, query) constructor builds that field
 * from a child type and the query to run against it.
 */
package kr.co.pritevia.bigcensa.elasticsearch.client.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import lombok.Data;

@Data
public class HasChild extends Query {

    @SerializedName("has_child")
    @Expose
    private HasChildField hasChildField;

    public HasChild() {
    }

    public HasChild(HasChildField hasChildField) {
        this.hasChildField = hasChildField;
    }

    public HasChild(String type, Query query) {
        this.hasChildField  = new HasChildField(type, query);
    }
}
