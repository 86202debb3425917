package kr.co.pritevia.bigcensa.elasticsearch.client.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import lombok.Data;

/**
 * Body of multi_match: the query text searched in every listed field.
 */
@Data
public class MultiMatchField {

    @SerializedName("query")
    @Expose
    private String query;

    @SerializedName("fields")
    @Expose
    private List<String> fields;

    /**
     * Fields come first here, the reverse of their JSON order; swapping the two arguments still
     * compiles.
     */
    public MultiMatchField(List<String> fields, String query) {
        this.fields = fields;
        this.query = query;
    }
}
