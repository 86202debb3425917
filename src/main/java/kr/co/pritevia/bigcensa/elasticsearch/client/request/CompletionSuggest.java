/*
 * A suggest whose Completion serializes under the key "completion-suggest". The Completion is
 * built from the suggestion text and either a field name or a CompletionField.
 */
package kr.co.pritevia.bigcensa.elasticsearch.client.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import lombok.Data;

@Data
public class CompletionSuggest extends Suggest {

    @SerializedName("completion-suggest")
    @Expose
    Completion completion;

    public CompletionSuggest(String text, String field) {
        completion = new Completion(text, field);
    }

    public CompletionSuggest(String text, CompletionField completionField) {
        completion = new Completion(text, completionField);
    }

}
