/*
 * Holds one completion suggestion, which Gson writes as the text to complete plus a completion
 * object naming the field to suggest from.
 */
package kr.co.pritevia.bigcensa.elasticsearch.client.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import lombok.Data;

/**
 * One completion suggester: {"text": "...", "completion": {"field": "..."}}.
 */
@Data
public class Completion {

    @SerializedName("text")
    @Expose
    private String text;

    @SerializedName("completion")
    @Expose
    private CompletionField completionField;

    /**
     * Shortcut that wraps a plain field name in a new CompletionField.
     */
    public Completion(String text, String field) {
        this(text, new CompletionField(field));
    }

    public Completion(String text, CompletionField completionField) {
        this.text = text;
        this.completionField = completionField;
    }
}
