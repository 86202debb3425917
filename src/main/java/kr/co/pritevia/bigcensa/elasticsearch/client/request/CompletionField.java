package kr.co.pritevia.bigcensa.elasticsearch.client.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import lombok.Data;

/**
 * Settings of a completion suggester: the completion field to suggest from.
 */
@Data
public class CompletionField {

    @SerializedName("field")
    @Expose
    private String field;

    /**
     * Must name a field mapped with the completion type in the searched index.
     */
    public CompletionField(String field) {
        this.field = field;
    }
}
