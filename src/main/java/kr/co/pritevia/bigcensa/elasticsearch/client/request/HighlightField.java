/*
 * Per-field highlight options. The three counts default to a fragment size of 100, 5 fragments and
 * a no-match size of 0. The tag lists stay null, and a Gson that does not serialize nulls leaves
 * them out of the JSON.
 */
package kr.co.pritevia.bigcensa.elasticsearch.client.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import lombok.Data;

@Data
public class HighlightField {

    @SerializedName("fragment_size")
    @Expose
    private Long fragmentSize = 100L;

    @SerializedName("number_of_fragments")
    @Expose
    private Long numberOfFragments = 5L;

    @SerializedName("no_match_size")
    @Expose
    private Long noMatchSize = 0L;

    @SerializedName("pre_tags")
    @Expose
    private List<String> preTags;

    @SerializedName("post_tags")
    @Expose
    private List<String> postTags;
}
