/*
 * Wraps a HasParentField under the "has_parent" key. The field is either passed in ready-made or
 * set later through the Lombok setter.
 */
package kr.co.pritevia.bigcensa.elasticsearch.client.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import lombok.Data;

@Data
public class HasParent extends Query {

    @SerializedName("has_parent")
    @Expose
    private HasParentField hasParentField;

    public HasParent() {
    }

    public HasParent(HasParentField hasParentField) {
        this.hasParentField = hasParentField;
    }
}
