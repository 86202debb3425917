package kr.co.pritevia.bigcensa.elasticsearch.client.request.query;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Map;

import kr.co.pritevia.bigcensa.elasticsearch.client.request.Query;
import kr.co.pritevia.bigcensa.elasticsearch.client.request.SortOrder;
import kr.co.pritevia.bigcensa.elasticsearch.client.request.Term;
import kr.co.pritevia.bigcensa.elasticsearch.client.request.TermField;
import kr.co.pritevia.bigcensa.elasticsearch.client.request.Terms;

import lombok.Data;

/**
 * Request body for a single exact-value condition on one field, with sort, paging and optional
 * aggregations.
 */
@Data
public final class TermQuery {
    @SerializedName("query")
    @Expose
	private Query query;

    @SerializedName("sort")
    @Expose
	private List<Map<String, SortOrder>> sortList;

    /**
     * Zero-based offset of the first hit; from 20 with size 10 returns hits 21 to 30.
     */
    @SerializedName("from")
    @Expose
	private long from = 0;

    @SerializedName("size")
    @Expose
	private long size = 10;

    /**
     * Null leaves aggs out of the body, since Gson skips null fields by default.
     */
    @SerializedName("aggs")
    @Expose
	private Map<String, Terms> aggsMap;

	/**
	 * The query is a Term on the given field, matching the word without analysis.
	 */
	public TermQuery(String field, String word, List<Map<String, SortOrder>> sortList, long from, long size, Map<String, Terms> aggsMap) {
		// Term compares the stored value unanalysed, so on dynamically mapped text use the keyword
		// subfield, as the example's genre.keyword does.
		this.query = new Term(field, new TermField(word));
		this.sortList = sortList;
		this.from = from;
		this.size = size;
		this.aggsMap = aggsMap;
	}
}
